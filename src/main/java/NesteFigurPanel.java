/*
 * Shows the next figure in a centred 84 by 84 white square on the blue background. SpillPanel
 * passes each new preview in through setFigur, which places the figure at the origin so the
 * translation alone positions it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class NesteFigurPanel extends JPanel implements FargeInterface{

	private Figur nesteFigur;
	public NesteFigurPanel(){
		setLayout(new BorderLayout());
		setBackground(WEB_BLÅ);
	}
	
	public void paintComponent(Graphics g) {
		final int PANEL_BREDDE = 84;
		final int PANEL_HØYDE = 84;
		
		int bredde = getSize().width;
		int høyde = getSize().height;
		
		int x = bredde/2 - PANEL_BREDDE/2;
		int y = høyde/2 - PANEL_HØYDE/2;
		
		super.paintComponent(g);
		g.setColor(Color.white);
		g.fillRect(x, y, PANEL_BREDDE, PANEL_HØYDE);
		
		if (nesteFigur != null) {
			g.translate(x + 2, y + 2); //Figuren tegnes inne i den hvite ruten, med 2 pixler marg
			nesteFigur.tegn(g);
			// Undoes the translation so later painting with this Graphics uses panel coordinates
			// again.
			g.translate(-x - 2, -y - 2);
		}
	}

	public void setFigur (Figur figur) {
		nesteFigur = figur;
		nesteFigur.setPlassering(new Point(0,0));
		repaint();
	}
	
}

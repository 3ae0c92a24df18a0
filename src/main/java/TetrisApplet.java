/*
 * Applet that places the game panel and the control panel side by side and turns arrow keys into
 * game actions. Field order matters: spillPanel must exist before KontrollPanel's constructor
 * passes its preview panel and score label into it.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BoxLayout;
import javax.swing.JApplet;

@SuppressWarnings("serial")
public class TetrisApplet extends JApplet{
	SpillPanel spillPanel = new SpillPanel();
	KontrollPanel kontrollPanel = new KontrollPanel(spillPanel);
	
	public void init () {
		Container c= getContentPane();
		c.setLayout(new BoxLayout(c,BoxLayout.X_AXIS));
		
		c.add(spillPanel);
		c.add(kontrollPanel);
		setSize(500,400);
		
		// The listener is on the applet itself, so the applet must keep keyboard focus for keys to
		// reach the game.
		addKeyListener (new SpilltastListener());
	}
	
	public void paint (Graphics g) {
		super.paint(g);
		// The border is drawn after the children are painted so the black frame stays on top of
		// them.
		tegnBorder (g);
	}

	private void tegnBorder (Graphics g) { //Tegner bestandig en border rundt hele tingen med svart farge
		int width = getSize().width;
		int height = getSize().height;
		g.setColor(Color.black);
		g.drawRect(0, 0, width-1, height-1);
	}
	
	class SpilltastListener implements KeyListener {

		public void keyPressed(KeyEvent e) {
			// Directions 0, 1 and 2 match the cases in lovligFlytt.
			switch (e.getKeyCode()) {
			case KeyEvent.VK_LEFT : //Venstrepil
				spillPanel.flyttFigur(0);
				break;
			case KeyEvent.VK_UP : //Oppilen
				spillPanel.snuFigur();
				break;
			case KeyEvent.VK_RIGHT : //høyrepil
				spillPanel.flyttFigur(1);
				break;
			case KeyEvent.VK_DOWN : //Nedpil
				spillPanel.flyttFigur(2);
				break;
			}
		}

		public void keyReleased(KeyEvent e) {
			
		}

		public void keyTyped(KeyEvent e) {
			
		}
		
	}
}

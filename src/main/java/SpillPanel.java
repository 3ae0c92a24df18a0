/*
 * Runs the game on a board of 20 Rad rows, each 15 columns wide, with a falling figur and a queued
 * nesteFigur. A Swing timer fires every 1000 ms: it moves the figure down one step, checks for
 * landing and full rows, then repaints. Arrow keys reach flyttFigur and snuFigur, which change the
 * figure only after a legality check. setKontroller must run before nyttSpill or any full row,
 * because both write to poengLabel.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

@SuppressWarnings("serial")
public class SpillPanel extends JPanel {
	private Figur figur;
	private Figur nesteFigur = new Figur();
	private NesteFigurPanel nesteFigurPanel;
	private JLabel poengLabel;
	private int poeng;
	private int bps = 1000; //Actionlistener frekvens
	private Rad [] rad;
	private Timer timer;
	
	public SpillPanel(){
		rad = new Rad [20]; //20 radene er fast. 
		
		//Lager Actionlistener
		timer = new Timer (bps, new TimerListener());
		
		//Sette størrelse og bakgrunnsfarge
		setPreferredSize(new Dimension(15*Rute.RUTESTØRRELSE, 20*Rute.RUTESTØRRELSE)); // 15*20 X 20*20 rute grid
		setBackground(Color.white);
		
		for (int i = 0; i < rad.length; i++) {
			rad[i] = new Rad();
		}
		
		// This runs before setKontroller, so nesteFigurPanel is still null here; the null check in
		// lagNyFigur handles that, and setKontroller shows the preview later.
		lagNyFigur(); //lager første figur
		
		timer.start();
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		
		for (int i = 0; i < rad.length; i++) {
			rad[i].tegn(g);
		}
		
		figur.tegn(g);
		tegnBorder(g);
	}
	
	//Metoder
	private void tegnBorder (Graphics g) { //Tegner bestandig en border rundt hele tingen med svart farge
		int width = getSize().width;
		int height = getSize().height;
		g.setColor(Color.black);
		g.drawRect(0, 0, width-1, height-1);
	}
	
	public void lagNyFigur () {
		//Figuren som ble vist som neste kommer i spill, og en ny vises
		figur = nesteFigur;
		figur.setPlassering(new Point(Figur.START_X, Figur.START_Y));
		nesteFigur = new Figur();
		if (nesteFigurPanel != null)
			nesteFigurPanel.setFigur(nesteFigur);
	}
	
	public void setKontroller (NesteFigurPanel nesteFigurPanel, JLabel poengLabel) {
		this.nesteFigurPanel = nesteFigurPanel;
		this.poengLabel = poengLabel;
		nesteFigurPanel.setFigur(nesteFigur);
	}
	
	public void nyttSpill () {
		for (int i = 0; i < rad.length; i++) {
			rad[i] = new Rad();
		}
		poeng = 0;
		poengLabel.setText("Poeng: 0");
		lagNyFigur();
		timer.restart();
		repaint();
	}
	
	
	public void flyttFigur (int retning) {
		if (lovligFlytt (retning)) {
			figur.flytt (retning);
			this.repaint();
		}
	}
	
	public void snuFigur () {
		if (lovligSnu()) {
			figur.snu();
			this.repaint();
		}
	}
	
	/**
	 * Every square is tested one step ahead in the given direction (0 left, 1 right, 2 down). Any
	 * square that would leave the 15 columns or 20 rows, or hit a stored square, blocks the move.
	 * Squares above the board (negative y) are checked only against the edges.
	 */
	private boolean lovligFlytt(int retning) {
		Rute[] r;
		r = figur.getRuter();
		for (int i = 0; i < r.length; i++) {
			int x = r[i].getX();
			int y = r[i].getY();
			switch (retning) {
			case 0: //venstre
				if (x-1<0)
					return false;
				else if ( y >= 0 && y < 20 && rad[y].isRute(x-1)) //Sjekker om ruten er opptatt
					return false;
				break;
			case 1: //høyre
				if (x+1>14)
					return false;
				else if ( y >= 0 && y < 20 && rad[y].isRute(x+1)) //Sjekker om ruten er opptatt
					return false;
				break;
			case 2: //ned
				if (y +1 > 19)
					return false;
				else if (y >= 0 && y < 20 && rad[y+1].isRute(x))
					return false;
				break;
			default:
				break;
			}
		}
		return true;
	}
	
	/**
	 * The turn is tried on the figure itself and every square is tested. Three more turns then
	 * undo it, which restores the starting orientation when four turns make a full cycle.
	 */
	private boolean lovligSnu () {
		figur.snu();
		Rute [] rutene = figur.getRuter();
		boolean lovlig = true;
		for (int i = 0; i < rutene.length; i++) {
			int x,y;
			x = rutene[i].getX();
			y = rutene[i].getY();
			if (x < 0 || x > 14 || y > 19 || (y >= 0 && rad[y].isRute(x))) //Utenfor brettet eller opptatt
				lovlig = false;
		}
		for (int i = 0; i < 3; i++) //Snur figuren tilbake
			figur.snu();
		return lovlig;
	}
	
	class TimerListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The figure moves down without a legality check. Landing is found afterwards from the
			// new position, when a square has reached y 20 or overlaps a stored square.
			figur.flytt(2);
			skjekkOmFigurenHarLandet();
			skjekkForFulleRader();
			repaint();
		}
	}

	private void skjekkOmFigurenHarLandet(){
		Rute [] r;
		r = figur.getRuter();
		boolean landet = false;
		for (int i=0; i < r.length; i++) {
			int x,y;
			x = r[i].getX();
			y = r[i].getY();
			if (y == 20) {//Skjekker om bunnen er nådd, er et stort tall avhengig av spillstørrelsessen(rader), 20 i dette tilfellet
				landet = true;
			}
			else if ( y >= 0 && y < 20 && rad[y].isRute(x)) {
				landet = true;
				// An overlap at the top row or above stops the timer. The figure is still stored
				// and a new one created further down this method.
				if (y <= 0) {
					timer.stop();
					System.out.println("Game Over!");
				}
			}
		}
		if (landet) { //Figuren lagres én gang, og én ny figur kommer
			lagreFigur();
			lagNyFigur();
		}
	}
	/**
	 * Stores the figure one row above where it ended, which undoes the last downward step.
	 * Example: a square at y=20 goes into rad[19], and Rad.setRute also saves it with y=19.
	 * Squares at y 0 or above the board are dropped.
	 */
	private void lagreFigur() {
		Rute [] r;
		r = figur.getRuter();
		for (int i = 0; i < r.length; i++) {
			if (r[i].getY() > 0 && r[i].getY() <= 20)
				rad[r[i].getY()-1].setRute(r[i]);
		}
	}
	
	private void skjekkForFulleRader () {
		for (int i = 0; i < rad.length; i++) {
			if (rad[i].isFull()) {
				poeng++;
				poengLabel.setText("Poeng: " + poeng);
				// Each row above i moves down one index and its squares get y+1, and a fresh empty
				// row fills index 0. Rows 0 to i-1 were already checked, and the loop goes on at
				// i+1, which the shift does not touch.
				for (int j = i; j > 0; j--) {
					rad[j] = rad[j-1];
					rad[j].flyttRuterNed();
				}
				rad[0] = new Rad();
			}
		}
	}
}

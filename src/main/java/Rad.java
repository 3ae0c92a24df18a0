import java.awt.Graphics;

public class Rad {
	//En rad består av Rute-objekter, der null betyr tom rute.
	//Rutene settes i setRute når en tetris-figur har landet.
	Rute [] rute;
	
	public Rad () {
		int kolonner = 15;
		
		rute = new Rute [kolonner];
	}
	
	//Metoder
	public void setRute(Rute r) {
		//Lagrer en kopi av ruten, flyttet 1 opp i y
		// The array is indexed by the square's column, so x must be 0-14. The stored copy sits one
		// row higher than the square that was passed in.
		rute[r.getX()] = new Rute (r.getX(),r.getY()-1, r.getFarge());
	}
	
	public boolean isFull() {
		//Sjekker om raden er full. Sjekker kun om det har verdi i slot, dvs.
		//om det er er null.
		for (int i=0; i<rute.length;i++) {
			if (rute[i] == null) //dersom tom celle blir rad ikkeFull = false
				return false;
		}
		return true;
	}
	
	public boolean isRute(int slot) {
		if (rute[slot] == null)
			return false;
		else
			return true;
	}
	
	/**
	 * Each square is replaced by a new Rute one row lower. Empty (null) slots stay null.
	 */
	public void flyttRuterNed () {
		//Flytter hele raden ned 1 i y.
		for (int i = 0; i < rute.length; i++) {
			if (rute[i] != null) {
				rute[i] = new Rute (rute[i].getX(),rute[i].getY()+1,rute[i].getFarge());
			}
		}
	}
	
	public void tegn (Graphics g) {
		for (int i = 0; i < rute.length; i++) {
			if (rute[i] != null)
				rute[i].tegn(g);
		}
	}
}

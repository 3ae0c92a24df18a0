import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A falling piece: four squares in a 4x4 box. The plassering is the top left of the box, in board
 * squares. A new piece is a random one of I, O, T, S, Z, J and L, each in its own SPILL_ colour.
 */
public class Figur implements FargeInterface {
	//Start øverst i midten av brettet, med den øverste raden av rutene over rad 0
	final static int START_X = 6, START_Y = -2;
	
	//Rutene (x,y) i boksen for I, O, T, S, Z, J og L
	private final static int [][][] FORMER = {
		{{0,1},{1,1},{2,1},{3,1}},
		{{1,1},{2,1},{1,2},{2,2}},
		{{0,1},{1,1},{2,1},{1,2}},
		{{1,1},{2,1},{0,2},{1,2}},
		{{0,1},{1,1},{1,2},{2,2}},
		{{0,1},{1,1},{2,1},{2,2}},
		{{0,1},{1,1},{2,1},{0,2}}
	};
	/**
	 * Index i gives the colour of FORMER[i], so each shape always has one colour.
	 */
	private final static Color [] FARGER = {SPILL_RØD, SPILL_ORANGE, SPILL_GUL, SPILL_GRØNN,
			SPILL_BLÅ, SPILL_INDIGO, SPILL_FIOLETT};
	
	private Rute [] ruter = new Rute [4]; //Rutene, med x og y inne i boksen
	private Point plassering;
	
	public Figur () {
		// Math.random() is below 1, so type is 0 to 6 and never 7.
		int type = (int) (Math.random() * FORMER.length);
		for (int i = 0; i < ruter.length; i++) {
			ruter[i] = new Rute();
			ruter[i].setX(FORMER[type][i][0]);
			ruter[i].setY(FORMER[type][i][1]);
			ruter[i].setFarge(FARGER[type]);
		}
		// Each piece gets its own Point because flytt changes it in place.
		plassering = new Point(START_X, START_Y);
	}
	
	/**
	 * flytt moves the Point given here, so the caller's Point moves with the piece.
	 */
	public void setPlassering (Point plassering) {
		this.plassering = plassering;
	}
	
	/**
	 * Any retning other than 0, 1 or 2 leaves the piece where it is.
	 */
	public void flytt (int retning) {
		switch (retning) {
		case 0: //venstre
			plassering.x--;
			break;
		case 1: //høyre
			plassering.x++;
			break;
		case 2: //ned
			plassering.y++;
			break;
		default:
			break;
		}
	}
	
	public void snu () {
		//Kvart omdreining med klokka inne i boksen: (x,y) blir (3-y,x)
		for (int i = 0; i < ruter.length; i++) {
			// The old x is kept because the new y is the old x. Example: (0,1) turns into (2,0).
			int x = ruter[i].getX();
			ruter[i].setX(3 - ruter[i].getY());
			ruter[i].setY(x);
		}
	}
	
	public Rute [] getRuter () {
		//Rutene på brettet: boksens plassering pluss rutens plass i boksen
		Rute [] r = new Rute [ruter.length];
		for (int i = 0; i < r.length; i++) {
			// Example: plassering (6,-2) and box square (0,1) give board square (6,-1).
			r[i] = new Rute(plassering.x + ruter[i].getX(), plassering.y + ruter[i].getY(), ruter[i].getFarge());
		}
		return r;
	}
	
	public void tegn (Graphics g) {
		Rute [] r = getRuter();
		for (int i = 0; i < r.length; i++) {
			r[i].tegn(g);
		}
	}
}

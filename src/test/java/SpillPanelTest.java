/*
 * Builds a fresh SpillPanel and KontrollPanel for each test and reads their private fields by name
 * through reflection. Ticks come only from tikk, which calls the timer's listener directly. Boards
 * are set up by writing squares straight into rad, and piece positions are compared as coordinate
 * strings.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The game's jobs, through SpillPanel and KontrollPanel joined as TetrisApplet joins them. The Swing
 * timer is stopped and its ticks are given by the tests.
 */
class SpillPanelTest implements FargeInterface {
	SpillPanel spill = new SpillPanel();
	KontrollPanel kontroll = new KontrollPanel(spill);
	Timer timer = felt(spill, "timer");
	Rad [] rad = felt(spill, "rad");
	/**
	 * Field initializers and the block below run in textual order, so this records whether the
	 * constructor itself started the timer before the block stops it.
	 */
	boolean startet = timer.isRunning();
	{ timer.stop(); }

	@AfterEach
	void stopp() {
		timer.stop();
	}

	@SuppressWarnings("unchecked")
	static <T> T felt(Object o, String navn) {
		try {
			Field f = o.getClass().getDeclaredField(navn);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	Figur figur() {
		return felt(spill, "figur");
	}

	/** The falling piece's squares moved by (dx,dy), as "x,y x,y ...". */
	String ruter(int dx, int dy) {
		String s = "";
		for (Rute r : figur().getRuter())
			s += (r.getX() + dx) + "," + (r.getY() + dy) + " ";
		return s;
	}

	/** Smallest x (retning 0), largest x (1) or largest y (2) of the falling piece. */
	int ytterst(int retning) {
		int verdi = retning == 0 ? 99 : -99;
		for (Rute r : figur().getRuter()) {
			int v = retning == 2 ? r.getY() : r.getX();
			verdi = retning == 0 ? Math.min(verdi, v) : Math.max(verdi, v);
		}
		return verdi;
	}

	void flytt(int retning, int ganger) {
		for (int i = 0; i < ganger; i++)
			spill.flyttFigur(retning);
	}

	void tikk() {
		// Runs the tick at once on this thread, with a null event, instead of waiting a second for
		// the timer.
		timer.getActionListeners()[0].actionPerformed(null);
	}

	/** Stores a square at (x,y) the way lagreFigur does: Rad gets the square below it. */
	void lagre(int x, int y) {
		rad[y].setRute(new Rute(x, y + 1, SPILL_RØD));
	}

	/** Brings an I piece into play, lying on the row above the board. */
	void spillI() throws Exception {
		Figur i;
		do {
			i = new Figur();
		} while (i.getRuter()[0].getY() != i.getRuter()[3].getY());
		Field neste = SpillPanel.class.getDeclaredField("nesteFigur");
		neste.setAccessible(true);
		neste.set(spill, i);
		// lagNyFigur makes the planted piece the falling one: columns 6 to 9 on row -1.
		spill.lagNyFigur();
	}

	void snuNektes() {
		String før = ruter(0, 0);
		spill.snuFigur();
		assertEquals(før, ruter(0, 0));
	}

	static BufferedImage tegn(JComponent k, int bredde, int høyde) {
		k.setSize(bredde, høyde);
		BufferedImage bilde = new BufferedImage(bredde, høyde, BufferedImage.TYPE_INT_RGB);
		Graphics g = bilde.getGraphics();
		k.paint(g);
		g.dispose();
		return bilde;
	}

	@Test
	void brikkeStarterØverstIMidtenOgFallerEnRadHvertSekund() {
		assertTrue(startet);
		assertEquals(1000, timer.getDelay());
		assertEquals(7, (ytterst(0) + ytterst(1)) / 2);
		assertTrue(ytterst(2) <= 0);
		String ettNed = ruter(0, 1);
		tikk();
		assertEquals(ettNed, ruter(0, 0));
	}

	@Test
	void pilTilSidenFlytterEnKolonneOgStopperVedVeggOgLagredeRuter() {
		tikk();
		String ettTilVenstre = ruter(-1, 0);
		spill.flyttFigur(0);
		assertEquals(ettTilVenstre, ruter(0, 0));
		flytt(0, 15);
		assertEquals(0, ytterst(0));
		flytt(1, 15);
		// The walls are at columns 0 and 14, and 15 presses are more than any shape needs to reach
		// them.
		assertEquals(14, ytterst(1));
		for (int y = 0; y < 20; y++)
			lagre(3, y);
		flytt(0, 15);
		assertEquals(4, ytterst(0));
	}

	@Test
	void pilNedFlytterEnRadOgStopperVedGulvetOgLagredeRuter() {
		String ettNed = ruter(0, 1);
		spill.flyttFigur(2);
		assertEquals(ettNed, ruter(0, 0));
		flytt(2, 25);
		assertEquals(19, ytterst(2));
		spill.lagNyFigur();
		for (int x = 0; x < 15; x++)
			lagre(x, 10);
		flytt(2, 25);
		assertEquals(9, ytterst(2));
	}

	@Test
	void pilOppSnurMenIkkeMotVeggGulvEllerLagredeRuter() throws Exception {
		spillI();
		flytt(2, 3);
		spill.snuFigur();
		// Three rows down puts the box at (6,1), and the quarter turn takes box squares (0..3,1)
		// to (2,0..3), which is board column 8, rows 1 to 4.
		assertEquals("8,1 8,2 8,3 8,4 ", ruter(0, 0));
		flytt(1, 15);
		// At the right wall the box sits at x 12, and turning back would put a square in column
		// 15.
		snuNektes();

		spillI();
		flytt(2, 25);
		snuNektes();

		spillI();
		flytt(2, 3);
		lagre(8, 4);
		// Row 4 of column 8 is where the turned piece's lowest square would go.
		snuNektes();
	}

	@Test
	void landetBrikkeLagresIFargenSinMedMørkKantOgNyBrikkeKommer() {
		Figur landet = figur();
		flytt(2, 25);
		Rute [] r = landet.getRuter();
		tikk();
		assertNotSame(landet, figur());
		BufferedImage bilde = tegn(spill, 300, 400);
		for (Rute rute : r) {
			assertTrue(rad[rute.getY()].isRute(rute.getX()));
			assertEquals(rute.getFarge().getRGB(), bilde.getRGB(rute.getX() * 20 + 10, rute.getY() * 20 + 10));
			assertNotEquals(Color.black.getRGB(), bilde.getRGB(rute.getX() * 20 + 10, rute.getY() * 20));
		}
	}

	@Test
	void fullRadFjernesOgRadeneOverFlyttesNed() {
		for (int x = 0; x < 15; x++)
			lagre(x, 19);
		lagre(0, 18);
		// Row 19 is full, so the tick removes it and the single square from row 18 drops to row
		// 19.
		tikk();
		assertTrue(rad[19].isRute(0));
		assertFalse(rad[19].isRute(1));
		assertFalse(rad[18].isRute(0));
		assertEquals(19, rad[19].rute[0].getY());
	}

	@Test
	void bunkenITopprekkaStopperTimerenMedGameOver() {
		// Every shape has a start square in column 7, so a full column 7 blocks the new piece.
		for (int y = 0; y < 20; y++)
			lagre(7, y);
		timer.start();
		PrintStream ut = System.out;
		ByteArrayOutputStream skrevet = new ByteArrayOutputStream();
		// Output is captured to find the message and is restored in finally, even if the tick
		// throws.
		System.setOut(new PrintStream(skrevet));
		try {
			tikk();
		} finally {
			System.setOut(ut);
		}
		assertFalse(timer.isRunning());
		assertTrue(skrevet.toString().contains("Game Over!"));
	}

	@Test
	void nesteBrikkeVisesOgErDenSomKommerNårBrikkenLander() throws Exception {
		spillI();
		NesteFigurPanel panel = felt(kontroll, "nesteFigur");
		Figur vist = felt(panel, "nesteFigur");
		BufferedImage bilde = tegn(panel, 200, 300); //Den hvite ruten starter i (58,108)
		// The +10 samples the centre of each 20-pixel square, inside the white square that starts
		// at (58,108).
		for (Rute r : vist.getRuter())
			assertEquals(r.getFarge().getRGB(), bilde.getRGB(60 + r.getX() * 20 + 10, 110 + r.getY() * 20 + 10));
		flytt(2, 25);
		tikk();
		assertSame(vist, figur());
		assertEquals(7, (ytterst(0) + ytterst(1)) / 2);
		assertNotSame(vist, felt(panel, "nesteFigur"));
	}

	@Test
	void hverFjernetRadGirEttPoeng() {
		JLabel poeng = felt(kontroll, "poengLabel");
		for (int x = 0; x < 15; x++)
			lagre(x, 19);
		tikk();
		assertEquals("Poeng: 1", poeng.getText());
		for (int x = 0; x < 15; x++) {
			lagre(x, 18);
			lagre(x, 19);
		}
		tikk();
		assertEquals("Poeng: 3", poeng.getText());
	}

	@Test
	void startGirNyttSpillOgsåEtterGameOver() {
		JButton start = felt(kontroll, "startKnapp");
		for (int x = 0; x < 15; x++)
			lagre(x, 19);
		for (int y = 0; y < 19; y++)
			lagre(7, y);
		timer.start();
		tikk();
		assertFalse(timer.isRunning());
		assertEquals("Poeng: 1", ((JLabel) felt(kontroll, "poengLabel")).getText());
		Figur vist = felt(felt(kontroll, "nesteFigur"), "nesteFigur");
		start.doClick();
		for (int y = 0; y < 20; y++)
			for (int x = 0; x < 15; x++)
				assertFalse(rad[y].isRute(x));
		assertEquals("Poeng: 0", ((JLabel) felt(kontroll, "poengLabel")).getText());
		assertTrue(timer.isRunning());
		assertSame(vist, figur());
		assertNotSame(vist, felt(felt(kontroll, "nesteFigur"), "nesteFigur"));
		// Not focusable, so clicking it leaves the keyboard focus where it was.
		assertFalse(start.isFocusable());
	}
}

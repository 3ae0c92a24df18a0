import java.awt.EventQueue;

import javax.swing.JFrame;

/**
 * Stands in for the applet viewer, which Java 17 no longer has: creates TetrisApplet, calls init()
 * and start(), shows it in a window sized to it, ends the program when the window closes and gives
 * the applet the keyboard focus.
 */
public class AppletViser {
	public static void main (String [] args) {
		EventQueue.invokeLater(() -> {
			TetrisApplet applet = new TetrisApplet();
			applet.init();
			applet.start();
			
			JFrame vindu = new JFrame("Tetris");
			vindu.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			vindu.add(applet);
			// pack sizes the window to the applet, so the applet must be added first.
			vindu.pack();
			vindu.setVisible(true);
			// Focus can only be given once the window is showing, so this comes after setVisible;
			// placed before it, the request fails.
			applet.requestFocusInWindow();
		});
	}
}

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class KontrollPanel extends JPanel implements FargeInterface{
	private JButton startKnapp;
	private JLabel poengLabel;
	private JPanel kontroller;
	private NesteFigurPanel nesteFigur;
	
	public KontrollPanel (SpillPanel spillPanel){
		//Initialiserer
		startKnapp = new JButton("Start");
		poengLabel = new JLabel("Poeng: 0");
		kontroller = new JPanel(); //Panel for kontrollene, for å legge de pent oppå hverandre
		nesteFigur = new NesteFigurPanel();
		spillPanel.setKontroller(nesteFigur, poengLabel);
		startKnapp.addActionListener(e -> spillPanel.nyttSpill());
		startKnapp.setFocusable(false); //Et klikk skal ikke ta tastaturet fra appleten
		
		//Setter størrelse:
		setPreferredSize(new Dimension(200,400));
		setBackground(WEB_BLÅ);
		
		//Setter layout
		setLayout(new BorderLayout());
		poengLabel.setForeground(WEB_GRØNN);
		
		// BoxLayout on Y_AXIS stacks the button, score label and next-piece panel vertically. The
		// rigid areas put 10 pixels between them.
		kontroller.setLayout(new BoxLayout(kontroller, BoxLayout.Y_AXIS));
		kontroller.setBackground(WEB_BLÅ);
		kontroller.add(startKnapp);
		kontroller.add(Box.createRigidArea(new Dimension(10,10)));
		kontroller.add(poengLabel);
		kontroller.add(Box.createRigidArea(new Dimension(10,10)));
		kontroller.add(nesteFigur);
		
		
		
		//Kontrollene legges i midten, med 10 pixler luft på toppen:
		add(Box.createRigidArea(new Dimension(10,10)),BorderLayout.NORTH);
		// The controls fill the centre. Glue on the east, west and south sides takes up the
		// leftover space around them.
		add(kontroller, BorderLayout.CENTER);
		add(Box.createGlue(),BorderLayout.EAST);
		add(Box.createGlue(),BorderLayout.WEST);
		add(Box.createGlue(),BorderLayout.SOUTH);
	}
}

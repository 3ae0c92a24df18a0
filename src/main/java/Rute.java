/*
 * One board square that keeps its position in grid units and draws itself as a 20-pixel filled
 * cell with a coloured outline. The outline colour is worked out again from the fill whenever the
 * fill is set.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Rute implements FargeInterface{
	private int x,y;
	private Color farge;
	private Color linjeFarge;
	
	public final static int RUTESTØRRELSE = 20;
	
	public Rute (){
		x = 0;
		y = 0;
		farge = null;
		linjeFarge = null;
	}
	public Rute(int x, int y, Color farge){
		this.x=x;
		this.y=y;
		this.farge=farge;
		
		linjeFarge = getLinjeFarge(farge);
	}

	/**
	 * The match is by reference: only the exact SPILL constants map to their dark partners, and
	 * any other Color, or null, gives black. Example: SPILL_GRØNN gives SPILL_GRØNN_MØRK.
	 */
	private Color getLinjeFarge (Color farge) { //For å sette en annen farge på kanten av boksene.
		Color linje = Color.black;
		if (farge == SPILL_RØD)
			linje = SPILL_RØD_MØRK;
		else if (farge == SPILL_ORANGE)
			linje = SPILL_ORANGE_MØRK;
		else if (farge == SPILL_GUL)
			linje = SPILL_GUL_MØRK;
		else if (farge == SPILL_GRØNN)
			linje = SPILL_GRØNN_MØRK;
		else if (farge == SPILL_BLÅ)
			linje = SPILL_BLÅ_MØRK;
		else if (farge == SPILL_INDIGO)
			linje = SPILL_INDIGO_MØRK;
		else if (farge == SPILL_FIOLETT)
			linje = SPILL_FIOLETT_MØRK;
		return linje;
	}
	
	public int getX () {
		return this.x;
	}
	public int getY () {
		return this.y;
	}
	public Color getFarge () {
		return this.farge;
	}
	public void setX (int x) {
		this.x=x;
	}
	public void setY (int y) {
		this.y=y;
	}
	public void setFarge (Color farge) {
		this.farge = farge;
		linjeFarge = getLinjeFarge (farge);
	}
	
	public void tegn (Graphics g) {
		g.setColor(farge);
		// Grid units become pixels here, so x=3, y=5 fills the 20 by 20 box starting at (60,100),
		// and the outline is drawn over the same box.
		g.fillRect(x*RUTESTØRRELSE,y*RUTESTØRRELSE,RUTESTØRRELSE,RUTESTØRRELSE);
		g.setColor(linjeFarge);
		g.drawRect(x*RUTESTØRRELSE,y*RUTESTØRRELSE,RUTESTØRRELSE,RUTESTØRRELSE);
	}
}

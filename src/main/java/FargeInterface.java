/*
 * Shared colour constants for the game's Swing components: the WEB colours style the panels and
 * labels, the light SPILL colours fill the squares, and each dark SPILL colour is the outline
 * partner that Rute picks for its light counterpart. Classes implement the interface so they can
 * use these names without a prefix.
 */
import java.awt.Color;

public interface FargeInterface {
	//Web (Digitale) farger:
	final public static Color WEB_GRØNN = new Color(96,207,47);
	final public static Color WEB_BLÅ = new Color(56,112,168);
	final public static Color WEB_GUL = new Color(255,173,0);
	final public static Color WEB_BLÅ_LYS = new Color(142,180,218);
	final public static Color WEB_GUL_LYS = new Color(255,222,148);
	
	//Spillfarger:
	final public static Color SPILL_RØD = new Color(255,181,190);
	final public static Color SPILL_ORANGE = new Color(255,225,180);
	final public static Color SPILL_GUL = new Color(255,251,181);
	final public static Color SPILL_GRØNN = new Color(190,255,181);
	final public static Color SPILL_BLÅ = new Color(181,216,255);
	final public static Color SPILL_INDIGO = new Color(198,181,255);
	final public static Color SPILL_FIOLETT = new Color(255,181,242);
	
	//Spillfarger mørke:
	final public static Color SPILL_RØD_MØRK = new Color(255,125,123);
	/**
	 * Rute matches fill colours by reference, so a square must be given these exact Color objects,
	 * not a new Color with the same RGB, to get its dark outline.
	 */
	final public static Color SPILL_ORANGE_MØRK = new Color(255,197,105);
	final public static Color SPILL_GUL_MØRK = new Color(255,246,105);
	final public static Color SPILL_GRØNN_MØRK = new Color(123,255,105);
	final public static Color SPILL_BLÅ_MØRK = new Color(105,176,255);
	final public static Color SPILL_INDIGO_MØRK = new Color(140,105,255);
	final public static Color SPILL_FIOLETT_MØRK = new Color(255,105,229);
}

/*
 * Shared fixed RGB colors, each named by its hex components; Diamond's single-Point constructor
 * uses xFF3300 as its default fill.
 */
import java.awt.Color;

class CustomColor {
    public final static Color x666666 = new Color(0x66, 0x66, 0x66);
    public final static Color x999999 = new Color(0x99, 0x99, 0x99);
    public final static Color xCCCCCC = new Color(0xcc, 0xcc, 0xcc);

    public final static Color xFF3300 = new Color(0xff, 0x33, 0x00);
    public final static Color xFFCC00 = new Color(0xff, 0xcc, 0x00);
    public final static Color x9999CC = new Color(0x99, 0x99, 0xcc);
    public final static Color x009900 = new Color(0x00, 0x99, 0x00);
    public final static Color x99CCFF = new Color(0x99, 0xcc, 0xff);
    public final static Color xCCCCFF = new Color(0xcc, 0xcc, 0xff);
}

/*
 * Holds the text and font settings of one label (size, color, style and type name), set once in
 * the constructor and read through accessors.
 */
import java.awt.Color;

class CmdLabel {
    String label;
    int size;
    Color color;
    int style;
    String type;

    CmdLabel(String label, int size, Color c, int style, String type) {
	this.label = label;
	this.size = size;
	this.color = c;
	this.style = style;
	this.type = type;
    }

    public String label() {
	return label;
    }

    public int size() {
	return size;
    }
    
    public Color color() {
	return color;
    }

    public int style() {
	return style;
    }

    public String type() {
	return type;
    }
}

/*
 * Draws a text caption at a point with a chosen font, color and alignment. Each constructor builds
 * a FontList, resolves a family name through it into fontMatch, creates the Font and caches its
 * FontMetrics; setStyle and setType repeat that resolve-and-rebuild step. draw and the size
 * queries read only the cached metrics, and type keeps the requested name while fontMatch keeps
 * the resolved one.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

public class Abc extends Symbol {
    int align, valign;
    int size, style;
    String caption;
    String type;
    Font font; FontMetrics metrics;

    /**
     * Guards initFontList so each instance builds its FontList once, even though every constructor
     * and both font setters call it.
     */
    boolean fListCreate = true; 
    /**
     * fontMatch is the name FontList.get returned, and the Font is always built from it rather
     * than from type.
     */
    FontList fontList; String fontMatch; 
    void initFontList() {
	if ( fListCreate ) {
	    fontList = new FontList();
	    fListCreate = false;
	}
    }

    final int DEFAULT_ALIGN = -1;
    final int DEFAULT_VALIGN = -1;
    final int DEFAULT_SIZE = 12;
    final int DEFAULT_STYLE = Font.PLAIN;
    String DEFAULT_TYPE = "Dialog"; 
    final Color DEFAULT_COLOR = Color.black;

    /**
     * Constructors without a style argument leave style at 0, the value of Font.PLAIN, which
     * setStyle or setType later reuse. Constructors without a Point do not assign position, so
     * setPosition must run before draw reads it.
     */
    Abc(){	
	initFontList(); 
	fontMatch = fontList.get(DEFAULT_TYPE); 
	
	align = DEFAULT_ALIGN;
	valign = DEFAULT_VALIGN;
	font = new Font(fontMatch, Font.PLAIN, DEFAULT_SIZE);
	metrics = getFontMetrics(font);
	color = DEFAULT_COLOR;
	caption = null;
	size = DEFAULT_SIZE;
	type = DEFAULT_TYPE; 
    }

    Abc(String s, Point p){	
	initFontList(); 
	fontMatch = fontList.get(DEFAULT_TYPE); 

	position = p;
	caption = s;
	size = DEFAULT_SIZE;
	align = DEFAULT_ALIGN;
	valign = DEFAULT_VALIGN;
	font = new Font(fontMatch, Font.PLAIN, DEFAULT_SIZE);
	metrics = getFontMetrics(font);
	color = DEFAULT_COLOR;	
	type = DEFAULT_TYPE; 
    }

    Abc(String s, int size){
	initFontList(); 
	fontMatch = fontList.get(DEFAULT_TYPE); 

	caption = s;
	this.size = size;
	align = DEFAULT_ALIGN;
	valign = DEFAULT_VALIGN;
	font = new Font(fontMatch, Font.PLAIN, size);
	metrics = getFontMetrics(font);
	color = DEFAULT_COLOR;
	type = DEFAULT_TYPE; 
    }  

    Abc(String s, Point p, int size){
	initFontList(); 
	fontMatch = fontList.get(DEFAULT_TYPE); 

	caption = s;
	position = p;
	this.size = size;
	align = DEFAULT_ALIGN;
	valign = DEFAULT_VALIGN;
	font = new Font(fontMatch, Font.PLAIN, size);
	metrics = getFontMetrics(font);
	color = DEFAULT_COLOR;
	type = DEFAULT_TYPE; 
    }  
		
    Abc(String s, Color c) {
	initFontList(); 
	fontMatch = fontList.get(DEFAULT_TYPE); 

	caption = s;
	color = c;
	size = DEFAULT_SIZE;
	align = DEFAULT_ALIGN;
	valign = DEFAULT_VALIGN;
	font = new Font(fontMatch, Font.PLAIN, DEFAULT_SIZE);
	metrics = getFontMetrics(font);
	type = DEFAULT_TYPE; 
    }

    /**
     * Only this constructor resolves a caller-given family; the others resolve DEFAULT_TYPE.
     */
    Abc(String s, int size, int style, String type) {
	initFontList(); 
	fontMatch = fontList.get(type); 

	caption = s;
	this.size = size;
	this.style = style;
	this.type = type;
	align = DEFAULT_ALIGN;
	valign = DEFAULT_VALIGN;
	font = new Font(fontMatch, style, size);
	metrics = getFontMetrics(font);
	color = DEFAULT_COLOR;
    }
    
    Abc(String s, int size, int style) {
	initFontList(); 
	fontMatch = fontList.get(DEFAULT_TYPE); 

	caption = s;
	this.size = size;
	this.style = style;
	align = DEFAULT_ALIGN;
	valign = DEFAULT_VALIGN;
	font = new Font(fontMatch, style, size);
	metrics = getFontMetrics(font);
	color = DEFAULT_COLOR;
	type = DEFAULT_TYPE; 
    }

    /**
     * This constructor stores size and style in their fields, so a later setStyle or
     * setType rebuilds the font with them.
     */
    Abc(Point p, int align, int valign, String s, int size, int style, Color c) {
	initFontList(); 
	fontMatch = fontList.get(DEFAULT_TYPE); 

	position = p;
	this.size = size;
	this.style = style;
	this.align = align;
	this.valign = valign;
	font = new Font(fontMatch, style, size);
	metrics = getFontMetrics(font);
	color  = c;
	caption = s;
	type = DEFAULT_TYPE; 
    }
    
    void setColor(Color c) {
	color = c;
    }

    /**
     * Re-resolves the stored type and rebuilds font and metrics at the stored size, so width,
     * ascent and draw see the new style.
     */
    void setStyle(int style) {
	initFontList();
	fontMatch = fontList.get(type);
	this.style = style;
      	font = new Font(fontMatch, style, size);
	metrics = getFontMetrics(font);
    }

    void setType(String type) {
	initFontList();
	fontMatch = fontList.get(type);
	this.type = type;
      	font = new Font(fontMatch, style, size);
	metrics = getFontMetrics(font);
    }

    void setPosition(Point p) {
	position = p;
    }

    void setPosition(int x, int y) {
	position = new Point(x, y);
    }
    
    void setAlign(int align, int valign) {
	this.align = align;
	this.valign = valign;
    }

    void setCaption(String s)
    {
	caption = s;
    }

    void draw(Graphics g) {
	// Works on a copy so the alignment shifts never move the stored position. Example: align 0
	// with a caption 40 pixels wide at x 100 draws from x 80; align 1 draws from x 60.
	Point p = new Point(position.x, position.y);
	// horizontal: 0 centers, 1 right-aligns, anything else leaves x as is
	switch(align) {
	case 0:
	    p.x -= metrics.stringWidth(caption)/2;
	    break;
	case 1:
	    p.x -= metrics.stringWidth(caption);
	    break;
	default:
	    break;
	}
	// vertical: 0 middle, 1 bottom, anything else leaves y as is
	switch(valign) {
	case 0:
	    // Example: ascent 10 and descent 2 move the baseline down 4, so the anchor sits near the
	    // glyphs' middle; valign 1 moves it down 8.
	    p.y += (ascent() - descent())/2;
	    break;
	case 1:
	    p.y += ascent() - descent() ;
	    break;
	default:
	    break;
	}

	// Restores the color and font afterwards so later drawing on the same Graphics is unaffected.
	Color savedColor = g.getColor();
	Font savedFont = g.getFont();
	g.setFont(font);
	g.setColor(color);
	g.drawString(caption, p.x, p.y);
	g.setColor(savedColor);
	g.setFont(savedFont);
    }
    
    /**
     * Measures with the cached metrics, so the result follows the font from the last constructor,
     * setStyle or setType call.
     */
    int width() {
	return metrics.stringWidth(caption);
    }

    int height() {
	return metrics.getHeight();
    }

    int ascent() {
	return metrics.getAscent();
    }

    int descent() {
	return metrics.getDescent();
    }

    int leading() {
	return metrics.getLeading();
    }
}

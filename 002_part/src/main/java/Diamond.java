/*
 * Paints a filled diamond legend mark of a given size and color, anchored at the stored position
 * by one of its corners. draw rebuilds the Polygon on every call from position, size and
 * alignment, so setPosition and setAlign take effect on the next paint.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;

public class Diamond extends LegendMark {
    int size;
    int alignment;
    Polygon diamond;

    /**
     * Constructors without an alignment argument leave it at 0, so they draw anchored at the top
     * corner. The size, color and alignment constructor sets no position, so setPosition must come
     * first.
     */
    Diamond(Point p) {
	size = 10;
	color = CustomColor.xFF3300;
	position = p;
    }

    Diamond(int size, Color color, int alignment) {
	this.size = size;
	this.color = color;
	this.alignment = alignment;
    }

    Diamond(Point position, int size, Color color) {
	this.position = position;
	this.size = size;
	this.color = color;
    }

    void setPosition(Point p) {
	position = p;
    }

    void setAlign(int align) {
	alignment = align;
    }

    void draw(Graphics g) {
	diamond = new Polygon();
	// -1 anchors the left corner, 0 the top corner, 1 the right corner
	switch(alignment) {
	case -1:
	    // Example: size 10 at (0,0) gives corners (0,5), (5,10), (10,5) and (5,0), so the shape
	    // extends right from its left corner.
	    diamond.addPoint(position.x, position.y + size/2);
	    diamond.addPoint(position.x + size/2, position.y + size);
	    diamond.addPoint(position.x + size, position.y + size/2);
	    diamond.addPoint(position.x + size/2, position.y);
	    break;
	case 0:
	    diamond.addPoint(position.x, position.y);
	    diamond.addPoint(position.x - size/2, position.y + size/2);
	    diamond.addPoint(position.x, position.y + size);
	    diamond.addPoint(position.x + size/2, position.y + size/2);
	    break;
	case 1:
	    diamond.addPoint(position.x, position.y + size/2);
	    diamond.addPoint(position.x - size/2, position.y + size);
	    diamond.addPoint(position.x - size, position.y + size/2);
	    diamond.addPoint(position.x - size/2, position.y);
	    break;
	// Any other alignment adds no points, so nothing is filled.
	default:
	    break;
	}
	
	Color savedColor = g.getColor();
	g.setColor(color);
	g.fillPolygon(diamond);
	g.setColor(savedColor);
    }

    /**
     * Always uses the left-corner layout of alignment -1, whatever alignment holds.
     */
    void drawOLD(Graphics g) {
	diamond = new Polygon();
	diamond.addPoint(position.x, position.y + size/2);
	diamond.addPoint(position.x + size/2, position.y + size);
	diamond.addPoint(position.x + size, position.y + size/2);
	diamond.addPoint(position.x + size/2, position.y);
	Color savedColor = g.getColor();
	g.setColor(color);
	g.fillPolygon(diamond);
	g.setColor(savedColor);
    }


    int width() {
	return size;
    }

    int height() {
	return size;
    }

    int x() {
	return position.x;
    }

    int y() {
	return position.y;
    }
    
}

/*
 * Draws a caption, a downward triangle and a dashed pole that mark one date. The constructor
 * stores the anchor 7 pixels below the given y. draw runs the pole from under the triangle down
 * through the given height plus the pole length.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;

public class TimeFlag extends Symbol {

    Abc caption;
    int height;
    int poleLength;

    final int UPPER_MARGIN = 7, MIDDLE_MARGIN = 5;

    TimeFlag(int x, int y, int iHeight, int iPoleLength,
	     String caption, Color color){

	position = new Point(x, y + UPPER_MARGIN);
	this.caption = new Abc(caption, position);
	height = iHeight;
	poleLength = iPoleLength;
	this.caption.setAlign(0, -1);
	this.color = color;

    }

    void draw(Graphics g, CoordinateMapper coord){
	Polygon flag = null;
	int diamondSize = 10;

	caption.draw(g);
 
	Color oldColor = g.getColor();
	g.setColor(color);
	g.setColor(Color.red);
	int flagSize = 10;
	int fY = position.y + MIDDLE_MARGIN,
	    fX = position.x;
	int beginY = position.y + MIDDLE_MARGIN + flagSize,
	    endY = position.y - UPPER_MARGIN + height + poleLength;
	// With y 130 from the chart, position.y is 137, the triangle spans 142 to 152 and the pole
	// runs from 152 to 210 plus the task frame height. Dashes start at 152, 166, 180 and so on,
	// each 10 long with 4-pixel gaps, and the last one is cut at endY.
	int lineIncr = 10;

	boolean line = true;

	int step = lineIncr;

	/*
	** drawPole (y0, y1)
	*/
	for(int i = beginY; i < endY; i += step){
	    if(line){
		if(i + step > endY){
		    step = endY - i;
		}
		g.drawLine(fX, i, fX, i + step);
	    }

	    line = !line;
	    if(line)
		step = lineIncr;
	    else
		step = 4;
	}

	// draw flag
	flag = new Polygon();
	flag.addPoint(fX - diamondSize,
		      fY);
	flag.addPoint(fX + diamondSize,
		      fY);
	flag.addPoint(fX,
		      fY + flagSize);

	g.fillPolygon(flag);

	g.setColor(oldColor);
    }
}

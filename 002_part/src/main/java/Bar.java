import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Filled rectangle of a task's estimate or current time span.
 */
public class Bar extends Symbol {

    int width, height;

    Bar(Point topLeft, int width, int height, Color color){
	position = topLeft;
	this.width = width;
	this.height = height;
	this.color = color;
    }

    void draw(Graphics g){
	Color oldColor = g.getColor();
	g.setColor(color);
	g.fillRect(position.x, position.y, width, height);
	g.setColor(oldColor);
    }

}

/*
 * A legend mark drawn as a filled square with one size for both width and height, 15 pixels unless
 * given. draw restores the previous colour, and the position must be set before it.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class Square extends LegendMark {

    int size;

    Square(Color color){
	size = 15;
	this.color = color;
    }

    Square(int size, Color color){
	this.size = size;
	this.color = color;
    }

    Square(Point point, int size, Color color){
	position = point;
	this.size = size;
	this.color = color;
    }

    void setPosition(Point point){
	position = point;
    }

    void draw(Graphics g){
	Color oldColor = g.getColor();
	g.setColor(color);
	g.fillRect(position.x, position.y, size, size);
	g.setColor(oldColor);
    }

    int width(){
	return size;
    }

    int height(){
	return size;
    }

}

/*
 * Abstract Canvas for legend marks, holding a position and color; subclasses report their size and
 * paint themselves.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

abstract class LegendMark extends Canvas {
    Point position;
    Color color;

    abstract int width();
    abstract int height();
    abstract void setPosition(Point p);
    abstract void draw(Graphics g);
}

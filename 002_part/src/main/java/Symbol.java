/*
 * Abstract base that gives drawable marks a screen position and colour.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Point;

abstract class Symbol extends Canvas {
    Point position;	/// x,y screen
    Color color;

}

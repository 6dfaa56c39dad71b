/*
 * Holds a start and end position with a colour.
 */
import java.awt.Color;

class TimeBar {

    int startPos;
    int endPos;
    Color color;

}

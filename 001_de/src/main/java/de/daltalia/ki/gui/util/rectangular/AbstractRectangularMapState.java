/*
 * Base class for interaction states of a JRectangularMap: it holds the map and turns raw mouse
 * events into hooks that subclasses override. Left clicks go to mouseSingleClicked or
 * mouseDoubleClicked, and right-button popup triggers go to mousePopupClicked. Each hook does
 * nothing here, and getIcon returns null until a subclass overrides it.
 */
package de.daltalia.ki.gui.util.rectangular;

import de.daltalia.ki.util.name.AbstractNamed;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

public abstract class AbstractRectangularMapState extends AbstractNamed implements IRectangularMapState {

    /**
     * Starts as a newly created map, so a state made with the no-argument constructor has a map
     * before setRectangularMap replaces it.
     */
    private JRectangularMap fieldRectangularMap = new JRectangularMap();

    public AbstractRectangularMapState() {
    }

    public AbstractRectangularMapState(JRectangularMap rectangularMap) {
        setRectangularMap(rectangularMap);
    }

    protected Point convertMousePointToModelPoint(Point point) {
        // Turns a pixel position into a model cell: the map's column lookup takes the x
        // coordinate, and getRowIndexAtX takes the y coordinate and gives the row.
        return new Point(getRectangularMap().getColumnIndexAtX(point.x), getRectangularMap().getRowIndexAtX(point.y));
    }

    public Icon getIcon() {
        return null;
    }

    public JRectangularMap getRectangularMap() {
        return fieldRectangularMap;
    }

    /**
     * Events already consumed and non-left buttons are ignored. AWT raises clickCount on each
     * click of a series, so a double click first calls mouseSingleClicked (count 1) and then
     * mouseDoubleClicked (count 2). Counts of 3 or more call neither hook.
     */
    public void mouseClicked(MouseEvent e) {
        if (!e.isConsumed()) {
            if (SwingUtilities.isLeftMouseButton(e)) {
                if (e.getClickCount() == 1) {
                    mouseSingleClicked(e);
                }
                else if (e.getClickCount() == 2) {
                    mouseDoubleClicked(e);
                }
            }
        }
    }

    protected void mouseDoubleClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    protected void mousePopupClicked(MouseEvent e) {
    }

    /**
     * Both pressed and released check isPopupTrigger, because platforms differ in which of the two
     * events reports the trigger.
     */
    public void mousePressed(MouseEvent e) {
        if (!e.isConsumed()) {
            if (SwingUtilities.isRightMouseButton(e)) {
                if (e.isPopupTrigger()) {
                    mousePopupClicked(e);
                }
            }
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (!e.isConsumed()) {
            if (SwingUtilities.isRightMouseButton(e)) {
                if (e.isPopupTrigger()) {
                    mousePopupClicked(e);
                }
            }
        }
    }

    protected void mouseSingleClicked(MouseEvent e) {
    }

    public void setRectangularMap(JRectangularMap rectangularMap) {
        fieldRectangularMap = rectangularMap;
    }
}

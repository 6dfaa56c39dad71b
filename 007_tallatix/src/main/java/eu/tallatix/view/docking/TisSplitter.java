/*
 * Turns mouse drags on a thin strip into signed offsets, delivered as property change events. The
 * offsets are measured in screen coordinates along the axis the strip moves on.
 */
package eu.tallatix.view.docking;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Strip between rows. Dragging it fires "splitDelta" with the distance moved since the last event
 * (across the strip) as an Integer; the listener resizes the row.
 */
public class TisSplitter extends JComponent
{
    public static final int THICKNESS = 5;

    private int orientation;

    /**
     * A horizontal splitter lies along a horizontal row and moves up and down.
     */
    public TisSplitter(int orientation)
    {
        this.orientation = orientation;
        setSize(THICKNESS, THICKNESS);
        setBorder(BorderFactory.createEtchedBorder());
        // Horizontal splitters get a north-south resize cursor, vertical ones an east-west cursor.
        setCursor(Cursor.getPredefinedCursor(orientation == SwingConstants.HORIZONTAL ? Cursor.N_RESIZE_CURSOR
                : Cursor.E_RESIZE_CURSOR));
        MouseInputAdapter listener = new MouseInputAdapter()
        {
            private Point last = null;

            public void mousePressed(MouseEvent e)
            {
                last = screenPoint(e);
            }

            public void mouseDragged(MouseEvent e)
            {
                if (last == null)
                    return;
                Point p = screenPoint(e);
                // Horizontal splitters use the y offset. Pressed at screen y 100 and dragged to
                // 107, the splitter fires 7; a further drag to 104 fires -3, because last moves on
                // each event.
                int delta = getOrientation() == SwingConstants.HORIZONTAL ? p.y - last.y : p.x - last.x;
                last = p;
                if (delta != 0)
                    firePropertyChange("splitDelta", null, new Integer(delta));
            }

            public void mouseReleased(MouseEvent e)
            {
                last = null;
            }
        };
        addMouseListener(listener);
        addMouseMotionListener(listener);
    }

    private Point screenPoint(MouseEvent e)
    {
        // Copied because convertPointToScreen changes its argument; screen coordinates stay valid
        // even when the resized row moves the splitter under the cursor.
        Point p = new Point(e.getPoint());
        SwingUtilities.convertPointToScreen(p, this);
        return p;
    }

    public int getOrientation()
    {
        return orientation;
    }

    protected void paintComponent(Graphics g)
    {
        // Fills the whole strip with the background colour; the etched border is painted
        // separately.
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}

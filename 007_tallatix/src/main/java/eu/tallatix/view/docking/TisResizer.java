/*
 * Grip panel that resizes its top-level window when dragged. One anonymous listener tracks whether
 * the pointer is inside the triangular grab area below the panel's diagonal. While the pointer is
 * there or a press that began there is held, it shows the south-east resize cursor. Drags from
 * such a press grow or shrink the root window.
 */
package eu.tallatix.view.docking;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

public class TisResizer extends JPanel
{
	/**
	 * Size of the grab area. With the default 16, a point counts when x + y >= panel height.
	 */
	private int	borderLength	= 16;

	public TisResizer()
	{
		initialize();
	}

	public TisResizer(int borderLength)
	{
		this.borderLength = borderLength;
		initialize();
	}

	public int getBorderLength()
	{
		return borderLength;
	}

	public String getUIClassID()
	{
		return "ResizerUI";
	}

	public void initialize()
	{
		MouseInputAdapter mna = new MouseInputAdapter() {
			private boolean	pressed		= false;
			private boolean	entered		= false;
			private boolean	inArea		= false;
			private Point	pressPoint	= null;

			// Each drag event changes the window size by the pointer's offset from the press
			// point. A press at (4,4) dragged to (10,7) adds 6 to the width and 3 to the height.
			public void mouseDragged(MouseEvent e)
			{
				Component window = SwingUtilities.getRoot(TisResizer.this);
				if (pressed && pressPoint != null && window != null && (window instanceof Window))
				{
					Point p = e.getPoint();
					int deltaX = p.x - pressPoint.x;
					int deltaY = p.y - pressPoint.y;

					Dimension size = window.getSize();
					window.setSize(size.width + deltaX, size.height + deltaY);
				}
				inArea = isInResizeArea(e);
			}

			public void mouseEntered(MouseEvent e)
			{
				entered = true;
				inArea = isInResizeArea(e);
				updateCursor();
			}

			public void mouseExited(MouseEvent e)
			{
				entered = false;
				inArea = false;
				updateCursor();
			}

			public void mouseMoved(MouseEvent e)
			{
				if (entered && inArea != isInResizeArea(e))
				{
					inArea = !inArea;
					updateCursor();
				}
			}

			public void mousePressed(MouseEvent e)
			{
				pressPoint = e.getPoint();
				// A resize happens only if the press started inside the grab area.
				pressed = inArea;
				updateCursor();
			}

			public void mouseReleased(MouseEvent e)
			{
				pressPoint = null;
				pressed = false;
				inArea = isInResizeArea(e);
				updateCursor();
			}

			public boolean isInResizeArea(MouseEvent evt)
			{
				Point p = evt.getPoint();
				int len = getBorderLength();
				// The test reduces to p.x + p.y >= panel height, a diagonal line across the
				// corner. In a 16-high panel, (10,8) is inside and (5,5) is not.
				int deltaX = p.y - (getSize().height - len);
				if (p.x + deltaX >= len)
					return true;
				return false;
			}

			public void updateCursor()
			{
				if (inArea || pressed)
					setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
				else
					setCursor(Cursor.getDefaultCursor());
			}
		};

		addMouseListener(mna);
		addMouseMotionListener(mna);
	}

	public void updateUI()
	{
		BasicResizerUI.installResizerUI();
		super.updateUI();
	}
}

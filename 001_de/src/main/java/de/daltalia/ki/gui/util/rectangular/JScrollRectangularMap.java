package de.daltalia.ki.gui.util.rectangular;

/**
 * JRectangularMap with a scrollpane.
 *
 */
public class JScrollRectangularMap extends javax.swing.JScrollPane {
	private JRectangularMap ivjJRectangularMapIntern = null;

	public JScrollRectangularMap() {
		super();
		// Only the no-argument constructor calls initialize. The other constructors leave the
		// viewport view as passed and build no inner map until getJRectangularMap is called.
		initialize();
	}

	public JScrollRectangularMap(int vsbPolicy, int hsbPolicy) {
		super(vsbPolicy, hsbPolicy);
	}

	public JScrollRectangularMap(java.awt.Component view) {
		super(view);
	}

	public JScrollRectangularMap(java.awt.Component view, int vsbPolicy, int hsbPolicy) {
		super(view, vsbPolicy, hsbPolicy);
	}

	/**
	 * Sets all rectangles to the same size. The size is calculated with the
	 * available space of the panel.
	 */
	public void doEqualSize() {
		if (this.getJRectangularMap() != null) {
			// The cell size is derived from the current size, so this gives no useful result
			// before the pane has been laid out.
			java.awt.Dimension scrollDim = this.getSize();
			java.awt.Insets scrollInsets = this.getInsets();
			java.awt.Insets mapInsets = this.getJRectangularMap().getInsets();

			// The usable area is the pane size minus the pane's and the map's insets, minus the
			// scrollbar thickness. A scrollbar that is not visible has size 0 here.
			double scrollHeight = scrollDim.getHeight() - scrollInsets.top - scrollInsets.bottom - mapInsets.top
					- mapInsets.bottom - this.getHorizontalScrollBar().getHeight();
			double scrollWidth = scrollDim.getWidth() - scrollInsets.left - scrollInsets.right - mapInsets.left
					- mapInsets.right - this.getVerticalScrollBar().getWidth();

			// all rectangles should be square, so if the scroll pane is high,
			// but not wide, the space is only given from the width, otherwise,
			// if the panel is wide, but not high, the space is only given from
			// the height
			int newRectHeight = (int) Math.floor(scrollHeight
					/ this.getJRectangularMap().getRectangularMapModel().getRowsCount());
			// Example: a width of 200 over 3 columns gives floor(66.67) = 66. Rounding down keeps
			// the grid within the space.
			int newRectWidth = (int) Math.floor(scrollWidth
					/ this.getJRectangularMap().getRectangularMapModel().getColsCount());
			// The smaller of the two values is used so the cells stay square and fit the tighter
			// dimension.
			int newRect = Math.max(1, Math.min(newRectHeight, newRectWidth));

			this.getJRectangularMap().setRectangleHeight(newRect);
			this.getJRectangularMap().setRectangleWidth(newRect);
		}
	}

	/**
	 * 
	 * @return the JRectangularMap
	 */
	public JRectangularMap getJRectangularMap() {
		return getJRectangularMapIntern();
	}

	/**
	 * 
	 * @return the JRectangularMap
	 */
	private JRectangularMap getJRectangularMapIntern() {
		if (ivjJRectangularMapIntern == null) {
			try {
				ivjJRectangularMapIntern = new de.daltalia.ki.gui.util.rectangular.JRectangularMap();
				ivjJRectangularMapIntern.setName("JRectangularMapIntern");
				// The map is pinned to the viewport origin so the view starts scrolled to the
				// top-left.
				ivjJRectangularMapIntern.setLocation(0, 0);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJRectangularMapIntern;
	}

	/**
	 * Handles the exception <code>ivjExc</code>
	 * 
	 * @param ivjExc
	 *            Throwable
	 */
	private void handleException(Throwable ivjExc) {

	}

	/**
	 * Initializes itself
	 */
	private void initialize() {
		try {
			this.setName("JScrollRectangularMap");
			this.setSize(278, 242);
			this.setViewportView(getJRectangularMapIntern());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Runs an example of this class
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame aFrame;
			aFrame = new javax.swing.JFrame();
			JScrollRectangularMap aJScrollRectangularMap;
			aJScrollRectangularMap = new JScrollRectangularMap();
			aFrame.setContentPane(aJScrollRectangularMap);
			aFrame.setSize(aJScrollRectangularMap.getSize());
			aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			aFrame.show();
			java.awt.Insets insets = aFrame.getInsets();
			aFrame.setSize(aFrame.getWidth() + insets.left + insets.right, aFrame.getHeight() + insets.top
					+ insets.bottom);
			aFrame.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of de.daltalia.ki.gui.util.rectangular.JScrollRectangularMap");
			exception.printStackTrace(System.out);
		}
	}
}

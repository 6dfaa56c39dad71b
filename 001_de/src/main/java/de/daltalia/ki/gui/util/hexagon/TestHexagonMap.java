/*
 * Demo panel that places a HexagonalTilesPanel in a scroll pane with both scrollbars always shown,
 * and gives it a 20 by 20 model whose tiles are all null. The model is held in a field and kept in
 * two-way sync with the panel's anHexagonalMapModelThis property. Setting the field pushes the
 * value to the panel through connPtoP1SetSource, and property-change events from the panel pull it
 * back through connPtoP1SetTarget. The shared aligning flag stops either direction from
 * re-triggering the other. main shows the panel in a frame that ends the JVM when closed.
 */
package de.daltalia.ki.gui.util.hexagon;

import java.awt.BorderLayout;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TestHexagonMap extends JPanel {

	private HexagonalTilesPanel ivjHexagonalTilesPanel = null;

	private JScrollPane ivjJScrollPane1 = null;

	private IHexagonalMapModel ivjanHexagonalMapModelThis1 = null;

	// guards against recursive updates between the model property and the panel
	private boolean ivjConnPtoP1Aligning = false;

	/**
	 * The single listener registered on the tiles panel in initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	class IvjEventHandler implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) {
			// Reacts only to this property and only to events from the tiles panel, so other
			// property changes are ignored.
			if (evt.getSource() == TestHexagonMap.this.getHexagonalTilesPanel()
					&& (evt.getPropertyName()
							.equals("anHexagonalMapModelThis")))
				connPtoP1SetTarget();
		};
	};

	/**
	 * TestHexagonMap constructor.
	 */
	public TestHexagonMap() {
		super();
		// Only this constructor builds the scroll pane, panel and model; the other constructors
		// leave the panel empty.
		initialize();
	}

	/**
	 * TestHexagonMap constructor.
	 * 
	 * @param layout
	 *            java.awt.LayoutManager
	 */
	public TestHexagonMap(LayoutManager layout) {
		super(layout);
	}

	/**
	 * TestHexagonMap constructor.
	 * 
	 * @param layout
	 *            java.awt.LayoutManager
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public TestHexagonMap(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * TestHexagonMap constructor.
	 * 
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public TestHexagonMap(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {

			// Create the frame window
			JFrame frame = new JFrame();
			TestHexagonMap aTestHexagonMap = new TestHexagonMap();
			frame.setContentPane(aTestHexagonMap);
			// getSize is the 480 by 529 set in initialize, so the frame takes that size.
			frame.setSize(aTestHexagonMap.getSize());
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			frame.getRootPane().setDoubleBuffered(true);

			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of "
					+ "javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Return the anHexagonalMapModelThis1 property value.
	 * 
	 * @return de.daltalia.ki.gui.util.hexagon.IHexagonalMapModel
	 */
	private IHexagonalMapModel getanHexagonalMapModelThis1() {
		return ivjanHexagonalMapModelThis1;
	}

	/**
	 * Set the anHexagonalMapModelThis1 property value.
	 * 
	 * @param newValue
	 *            de.daltalia.ki.gui.util.hexagon.IHexagonalMapModel
	 */
	private void setanHexagonalMapModelThis1(IHexagonalMapModel newValue) {
		// The comparison is by identity: setting the same instance again does not trigger a push
		// to the panel.
		if (ivjanHexagonalMapModelThis1 != newValue) {
			try {
				ivjanHexagonalMapModelThis1 = newValue;
				connPtoP1SetSource();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	};

	/**
	 * Return the HexagonalTilesPanel property value.
	 * 
	 * @return de.daltalia.ki.gui.util.hexagon.HexagonalTilesPanel
	 */

	private HexagonalTilesPanel getHexagonalTilesPanel() {
		// Lazy creation. If construction throws, the field stays null and the next call tries
		// again.
		if (ivjHexagonalTilesPanel == null) {
			try {
				ivjHexagonalTilesPanel = new HexagonalTilesPanel();
				ivjHexagonalTilesPanel.setName("HexagonalTilesPanel");
				ivjHexagonalTilesPanel.setLocation(0, 0);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHexagonalTilesPanel;
	}

	/**
	 * Return the JScrollPane1 property value.
	 * 
	 * @return javax.swing.JScrollPane
	 */

	private JScrollPane getJScrollPane1() {
		if (ivjJScrollPane1 == null) {
			try {
				ivjJScrollPane1 = new JScrollPane();
				ivjJScrollPane1.setName("JScrollPane1");
				ivjJScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				ivjJScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
				// This re-entrant call returns the field that was just assigned, so it does not
				// create a second scroll pane.
				getJScrollPane1().setViewportView(getHexagonalTilesPanel());
				ivjJScrollPane1.setAutoscrolls(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane1;
	}

	/**
	 * connPtoP1SetSource: (anHexagonalMapModelThis1 -->
	 * HexagonalTilesPanel.anHexagonalMapModelThis)
	 */
	private void connPtoP1SetSource() {
		try {
			// When this method is entered from connPtoP1SetTarget, the flag is already set, so the
			// value just pulled is not pushed back.
			if (!ivjConnPtoP1Aligning) {
				ivjConnPtoP1Aligning = true;
				// A null model is not pushed, so the panel keeps its current model.
				if ((getanHexagonalMapModelThis1() != null))
					this.getHexagonalTilesPanel().setAnHexagonalMapModelThis(
							getanHexagonalMapModelThis1());
				ivjConnPtoP1Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			// The flag is reset on failure as well, so one failed sync cannot block all later
			// ones.
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget: (HexagonalTilesPanel.anHexagonalMapModelThis -->
	 * anHexagonalMapModelThis1)
	 */
	private void connPtoP1SetTarget() {
		try {
			if (!ivjConnPtoP1Aligning) {
				ivjConnPtoP1Aligning = true;
				// While the flag is set, the setter's call to connPtoP1SetSource returns at once.
				// If the panel's setter fires a change while a push is in progress, this method
				// sees the flag and does nothing.
				setanHexagonalMapModelThis1(this.getHexagonalTilesPanel()
						.getAnHexagonalMapModelThis());
				ivjConnPtoP1Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * Exceptions that occur during the initialization of the bean are
	 * ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Initializes connections
	 * @exception java.lang.Exception The exception description.
	 */
	private void initConnections() throws java.lang.Exception {
		// The model is set before the listener is registered, so pushing it to the panel cannot
		// call back into this class.
		this.setanHexagonalMapModelThis1(new AbstractHexagonalMapModel() {
			public int getColsCount() {
				return 20;
			}

			public int getRowsCount() {
				return 20;
			}

			public ITile getTileAt(int x, int y) {
				return null;
			}
		});
		// After registration, the panel's model is read back into the field. If the panel returns
		// the instance just pushed, the identity check makes this a no-op.
		this.getHexagonalTilesPanel().addPropertyChangeListener(ivjEventHandler);
		this.connPtoP1SetTarget();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			this.setName("TestHexagonMap");
			this.setLayout(new BorderLayout());
			this.setSize(480, 529);
			// The scroll pane fills the BorderLayout center, so the tiles panel scrolls within the
			// whole area of this panel.
			this.add(getJScrollPane1(), "Center");
			// Runs last, after the panel exists inside the scroll pane, so the model is installed
			// on that same panel instance.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}

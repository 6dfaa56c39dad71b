/*
 * Builds a panel that places a toolbar above a scroll pane holding a rectangular map and acts as a
 * single component for both. The constructor runs initialize, which lays out both children. Those
 * children are created lazily by their private getters. initConnections then registers one shared
 * handler on both children and hands the toolbar the scroll pane. The handler re-fires selected
 * property changes from the children as property changes of this panel. The public getters and
 * setters for the add, remove and select states pass through to the toolbar and keep no state
 * here.
 */
package de.daltalia.ki.gui.util.rectangular;

import de.daltalia.ki.gui.util.DisposeablePanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * JRectangularMap with an additional toolbar. Holds the JRectangularMap as
 * JScrollRectangularMap.
 * 
 */
public class JRectangularWithToolbarMap extends DisposeablePanel {
	/**
	 * One instance is registered on both children, so a single propertyChange method sees every
	 * event from either of them.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JRectangularMapToolbar ivjJRectangularMapToolbar = null;
	private JScrollRectangularMap ivjJScrollRectangularMapIntern = null;

	class IvjEventHandler implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) {
			// Events are matched by source identity and exact property name, and any other event
			// is ignored. The four checks are independent ifs, but the names differ, so at most
			// one matches per event.
			if (evt.getSource() == JRectangularWithToolbarMap.this.getJScrollRectangularMapIntern()
					&& (evt.getPropertyName().equals("JRectangularMap")))
				connEtoC1(evt);
			if (evt.getSource() == JRectangularWithToolbarMap.this.getJRectangularMapToolbar()
					&& (evt.getPropertyName().equals("removeRectangularMapState")))
				connEtoC2(evt);
			if (evt.getSource() == JRectangularWithToolbarMap.this.getJRectangularMapToolbar()
					&& (evt.getPropertyName().equals("selectRectangularMapState")))
				connEtoC3(evt);
			if (evt.getSource() == JRectangularWithToolbarMap.this.getJRectangularMapToolbar()
					&& (evt.getPropertyName().equals("addRectangularMapState")))
				connEtoC4(evt);
		}
	}

	/**
	 * Creates a JRectangularMap with a toolbar.
	 */
	public JRectangularWithToolbarMap() {
		initialize();
	}

	/**
	 * connEtoC1: (JScrollRectangularMapIntern.propertyChange(java.beans.
	 * PropertyChangeEvent) --> JRectangularWithToolbarMap.firePropertyChange(
	 * Ljava.lang.String;Ljava.lang.Object;Ljava.lang.Object;)V)
	 * 
	 * @param evt
	 *            java.beans.PropertyChangeEvent
	 */
	private void connEtoC1(PropertyChangeEvent evt) {
		try {
			// The scroll pane reports "JRectangularMap" with a capital J, but it is re-fired as
			// "jRectangularMap". Listeners on this panel must use the lowercase name, while the
			// three toolbar state names pass through unchanged.
			this.firePropertyChange("jRectangularMap", evt.getOldValue(), evt.getNewValue());
		} catch (Throwable ivjExc) {
			// handleException has an empty body, so a Throwable thrown by this panel's listeners
			// goes no further and does not reach the child that fired the original event.
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2: (JRectangularMapToolbar.propertyChange(java.beans.
	 * PropertyChangeEvent) --> JRectangularWithToolbarMap.firePropertyChange(
	 * Ljava.lang.String;Ljava.lang.Object;Ljava.lang.Object;)V)
	 * 
	 * @param evt
	 *            java.beans.PropertyChangeEvent
	 */
	private void connEtoC2(PropertyChangeEvent evt) {
		try {
			this.firePropertyChange("removeRectangularMapState", evt.getOldValue(), evt.getNewValue());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: (JRectangularMapToolbar.propertyChange(java.beans.
	 * PropertyChangeEvent) --> JRectangularWithToolbarMap.firePropertyChange(
	 * Ljava.lang.String;Ljava.lang.Object;Ljava.lang.Object;)V)
	 * 
	 * @param evt
	 *            java.beans.PropertyChangeEvent
	 */
	private void connEtoC3(PropertyChangeEvent evt) {
		try {
			this.firePropertyChange("selectRectangularMapState", evt.getOldValue(), evt.getNewValue());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4: (JRectangularMapToolbar.propertyChange(java.beans.
	 * PropertyChangeEvent) --> JRectangularWithToolbarMap.firePropertyChange(
	 * Ljava.lang.String;Ljava.lang.Object;Ljava.lang.Object;)V)
	 * 
	 * @param evt
	 *            java.beans.PropertyChangeEvent
	 */
	private void connEtoC4(PropertyChangeEvent evt) {
		try {
			this.firePropertyChange("addRectangularMapState", evt.getOldValue(), evt.getNewValue());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget: (JRectangularWithToolbarMap.initialize() <-->
	 * JRectangularMapToolbar.jScrollRectangularMap)
	 */
	private void connPtoP1SetTarget() {
		try {
			// Gives the toolbar the same scroll pane instance that initialize adds in row 1, so
			// both refer to one map.
			this.getJRectangularMapToolbar().setJScrollRectangularMap(this.getJScrollRectangularMapIntern());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * 
	 * @return the RectangularMapState for adding
	 * @see JRectangularMapToolbar#getAddRectangularMapState()
	 */
	public IRectangularMapState getAddRectangularMapState() {
		// If creating the toolbar threw, the field stays null and this delegation throws
		// NullPointerException. The same holds for the other state getters and setters.
		return this.getJRectangularMapToolbar().getAddRectangularMapState();
	}

	/**
	 * 
	 * @return the JRectangularMap
	 * @see JScrollRectangularMap#getJRectangularMap()
	 */
	public JRectangularMap getJRectangularMap() {
		// The map is not held by this class. It is fetched from the scroll pane on every call.
		return this.getJScrollRectangularMapIntern().getJRectangularMap();
	}

	/**
	 * 
	 * @return the JRectangularMapToolbar
	 */
	private JRectangularMapToolbar getJRectangularMapToolbar() {
		// Lazy creation runs once. Later calls return the same toolbar, so the instance registered
		// with the handler is the one compared in propertyChange.
		if (ivjJRectangularMapToolbar == null) {
			try {
				ivjJRectangularMapToolbar = new de.daltalia.ki.gui.util.rectangular.JRectangularMapToolbar();
				ivjJRectangularMapToolbar.setName("JRectangularMapToolbar");
				ivjJRectangularMapToolbar.setFloatable(false);
				ivjJRectangularMapToolbar.setAddRemoveAndAddButtons(false);
			} catch (Throwable ivjExc) {
				// On failure the field stays null and the next call tries construction again.
				handleException(ivjExc);
			}
		}
		return ivjJRectangularMapToolbar;
	}

	/**
	 * 
	 * @return the JRectangularMap in the JScrollPane
	 */
	private JScrollRectangularMap getJScrollRectangularMapIntern() {
		// Follows the same lazy, create-once pattern as the toolbar getter, so identity
		// comparisons in the handler stay valid.
		if (ivjJScrollRectangularMapIntern == null) {
			try {
				ivjJScrollRectangularMapIntern = new de.daltalia.ki.gui.util.rectangular.JScrollRectangularMap();
				ivjJScrollRectangularMapIntern.setName("JScrollRectangularMapIntern");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollRectangularMapIntern;
	}

	/**
	 * 
	 * @return the RectangularMapState for removing
	 * @see JRectangularMapToolbar#getRemoveRectangularMapState()
	 */
	public IRectangularMapState getRemoveRectangularMapState() {
		return this.getJRectangularMapToolbar().getRemoveRectangularMapState();
	}

	/**
	 * 
	 * @return the RectangularMapState for selecting
	 * @see JRectangularMapToolbar#getSelectRectangularMapState()
	 */
	public IRectangularMapState getSelectRectangularMapState() {
		return this.getJRectangularMapToolbar().getSelectRectangularMapState();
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
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 */
	private void initConnections() throws java.lang.Exception {
		// The listeners are registered before connPtoP1SetTarget, so any event the toolbar fires
		// while receiving the scroll pane already passes through the handler.
		this.getJScrollRectangularMapIntern().addPropertyChangeListener(ivjEventHandler);
		this.getJRectangularMapToolbar().addPropertyChangeListener(ivjEventHandler);
		connPtoP1SetTarget();
	}

	/**
	 * Initializes the toolbar and the JScrollRectangularMap
	 */
	private void initialize() {
		try {
			this.setName("JRectangularWithToolbarMap");
			this.setLayout(new java.awt.GridBagLayout());
			// The size 270 by 358 is the starting size, and main copies it to the frame.
			this.setSize(270, 358);

			java.awt.GridBagConstraints constraintsJRectangularMapToolbar = new java.awt.GridBagConstraints();
			constraintsJRectangularMapToolbar.gridx = 0;
			constraintsJRectangularMapToolbar.gridy = 0;
			// The toolbar has no fill and zero weight, so it keeps its preferred size, pinned to
			// the top-left of row 0.
			constraintsJRectangularMapToolbar.anchor = java.awt.GridBagConstraints.NORTHWEST;
			this.add(getJRectangularMapToolbar(), constraintsJRectangularMapToolbar);

			java.awt.GridBagConstraints constraintsJScrollRectangularMapIntern = new java.awt.GridBagConstraints();
			constraintsJScrollRectangularMapIntern.gridx = 0;
			constraintsJScrollRectangularMapIntern.gridy = 1;
			// Fill BOTH with both weights at 1.0 gives the scroll pane all the extra width and
			// height of the panel.
			constraintsJScrollRectangularMapIntern.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJScrollRectangularMapIntern.weightx = 1.0;
			constraintsJScrollRectangularMapIntern.weighty = 1.0;
			this.add(getJScrollRectangularMapIntern(), constraintsJScrollRectangularMapIntern);
			// initConnections runs last, after both children exist and are added.
			initConnections();
		} catch (Throwable ivjExc) {
			// A failure at any step skips the steps after it, for example the connections, with no
			// report.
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
			JRectangularWithToolbarMap aJRectangularWithToolbarMap;
			aJRectangularWithToolbarMap = new JRectangularWithToolbarMap();
			aFrame.setContentPane(aJRectangularWithToolbarMap);
			aFrame.setSize(aJRectangularWithToolbarMap.getSize());
			aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			// The frame is shown first because its insets are known only once it is displayed.
			aFrame.show();
			java.awt.Insets insets = aFrame.getInsets();
			// Grows the frame by its decorations so that the content area keeps the panel's size.
			// For example, with insets of 8 on the left and right, 31 on top and 8 on the bottom,
			// 270 by 358 becomes 286 by 397.
			aFrame.setSize(aFrame.getWidth() + insets.left + insets.right, aFrame.getHeight() + insets.top
					+ insets.bottom);
			aFrame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of de.daltalia.ki.gui.util.DisposeablePanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * 
	 * @param addRectangularMapState
	 *            the RectangularMapState
	 * @see JRectangularMapToolbar#setAddRectangularMapState(IRectangularMapState)
	 */
	public void setAddRectangularMapState(IRectangularMapState addRectangularMapState) {
		// This panel stores nothing here; the toolbar holds the state.
		this.getJRectangularMapToolbar().setAddRectangularMapState(addRectangularMapState);
	}

	/**
	 * 
	 * @param removeRectangularMapState
	 *            the RectangularMapState
	 * @see JRectangularMapToolbar#setRemoveRectangularMapState(IRectangularMapState)
	 */
	public void setRemoveRectangularMapState(IRectangularMapState removeRectangularMapState) {
		this.getJRectangularMapToolbar().setRemoveRectangularMapState(removeRectangularMapState);
	}

	/**
	 * 
	 * @param selectRectangularMapState
	 *            the RectangularMapState
	 * @see JRectangularMapToolbar#setSelectRectangularMapState(IRectangularMapState)
	 */
	public void setSelectRectangularMapState(IRectangularMapState selectRectangularMapState) {
		this.getJRectangularMapToolbar().setSelectRectangularMapState(selectRectangularMapState);
	}
}

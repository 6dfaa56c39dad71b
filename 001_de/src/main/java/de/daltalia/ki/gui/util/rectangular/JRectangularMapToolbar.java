/*
 * Builds a Swing toolbar that drives a rectangular map shown inside a JScrollRectangularMap.
 * Toggle buttons switch the map between select, add and remove modes, plain buttons zoom, and a
 * check box stays in step with the map's grid drawing. Every component is created lazily by its
 * getter and reports to one shared IvjEventHandler, which routes each event through a connEto or
 * connPtoP wrapper that catches any Throwable and prints it. setJScrollRectangularMap has to be
 * called before modes or zoom are used, because it resolves the inner map, listens to its grid
 * property and builds the three mode states.
 */
package de.daltalia.ki.gui.util.rectangular;

import com.ibm.easyswing.BoundJCheckBox;
import com.ibm.easyswing.BoundJComboBox;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ComponentEvent;

import javax.swing.AbstractButton;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ListCellRenderer;

/**
 * The toolbar starts without the add and remove controls: select button, separator, zoom, zoom-in
 * and zoom-out buttons, separator, grid check box. setAddRemoveAndAddButtons(true) appends the
 * add-mode controls behind them.
 */
public class JRectangularMapToolbar extends JToolBar {

	//	true, if the Add and Remove Buttons shall be added to the toolbar
	//
	//	otherwise a JCheckBox with the grid visibility is added
	private boolean _addRemoveAndAddButtons = false;
	/**
	 * One handler instance is registered on every button, the check box, the combo box, its model
	 * and the map, so those registrations can later be removed by passing this same object.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * The mode states stay null until setJScrollRectangularMapIntern builds them against the
	 * current map, and are rebuilt whenever the scroll map changes.
	 */
	private IRectangularMapState ivjSelectRectangularMapStateIntern = null;
	private IRectangularMapState ivjAddRectangularMapStateIntern = null;
	private IRectangularMapState ivjRemoveRectangularMapStateIntern = null;
	private BoundJComboBox ivjAddBoundJComboBoxIntern = null;
	private JButton ivjDefaultToolBarButtonOut = null;
	private JToggleButton ivjDefaultToolBarButtonSelect = null;
	private JButton ivjDefaultToolBarButtonZoom = null;
	private JButton ivjDefaultToolBarButtonZoomIn = null;
	private JScrollRectangularMap ivjJScrollRectangularMapIntern = null;
	private JToggleButton ivjDefaultToolBarButtonAdd = null;
	private JToggleButton ivjDefaultToolBarButtonDelete = null;
	private BoundJCheckBox ivjJCheckBoxDrawGrid = null;
	/**
	 * Reentrancy guard for the two-way grid binding. While one direction is copying a value, the
	 * echo event coming back from the other side is ignored, which stops the copy from bouncing
	 * between the check box and the map.
	 */
	private boolean ivjConnPtoP2Aligning = false;
	/**
	 * The map whose drawingGrid property is mirrored. connEtoM1 derives it from the scroll map,
	 * and setJRectangularMapIntern2 moves the property listener onto it.
	 */
	private JRectangularMap ivjJRectangularMapIntern2 = null;
	/**
	 * The combo box model currently observed for list-data events. It stays null until the combo
	 * box reports a model property change, so list changes are only seen after a model has been
	 * set.
	 */
	private ComboBoxModel ivjAddComboBoxModelIntern = null;

	/**
	 * Central dispatcher: it tells events apart only by their source object and, for property
	 * events, by property name, then forwards each one to the matching wrapper.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.beans.PropertyChangeListener, javax.swing.event.ListDataListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Sources are compared by identity. The lazy getters return the same instance once it
			// exists, so these checks match the registered buttons.
			if (e.getSource() == JRectangularMapToolbar.this.getDefaultToolBarButtonOut()) 
				connEtoC13(e);
			if (e.getSource() == JRectangularMapToolbar.this.getDefaultToolBarButtonZoomIn()) 
				connEtoC14(e);
			if (e.getSource() == JRectangularMapToolbar.this.getDefaultToolBarButtonZoom()) 
				connEtoC15(e);
			if (e.getSource() == JRectangularMapToolbar.this.getDefaultToolBarButtonSelect()) 
				connEtoC10(e);
			if (e.getSource() == JRectangularMapToolbar.this.getDefaultToolBarButtonAdd()) 
				connEtoC11(e);
			if (e.getSource() == JRectangularMapToolbar.this.getDefaultToolBarButtonDelete()) 
				connEtoC2(e);
		};
		/**
		 * Any insert, removal or content change in the observed model re-runs the item-count
		 * check, which enables or disables the add and delete buttons.
		 */
		public void contentsChanged(javax.swing.event.ListDataEvent e) {
			if (e.getSource() == JRectangularMapToolbar.this.getAddComboBoxModelIntern()) 
				connEtoC4();
		};
		public void intervalAdded(javax.swing.event.ListDataEvent e) {
			if (e.getSource() == JRectangularMapToolbar.this.getAddComboBoxModelIntern()) 
				connEtoC4();
		};
		public void intervalRemoved(javax.swing.event.ListDataEvent e) {
			if (e.getSource() == JRectangularMapToolbar.this.getAddComboBoxModelIntern()) 
				connEtoC4();
		};
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			// The first two branches form the grid binding: a map drawingGrid change updates the
			// check box, and a check box selected change updates the map.
			if (evt.getSource() == JRectangularMapToolbar.this.getJRectangularMapIntern2() && (evt.getPropertyName().equals("drawingGrid"))) 
				connPtoP2SetTarget();
			if (evt.getSource() == JRectangularMapToolbar.this.getJCheckBoxDrawGrid() && (evt.getPropertyName().equals("selected"))) 
				connPtoP2SetSource();
			// A new combo box model triggers three steps in this order: the item-count check,
			// re-attaching the list-data listener to the new model, and re-firing the change as
			// addJComboBoxModel.
			if (evt.getSource() == JRectangularMapToolbar.this.getAddBoundJComboBoxIntern() && (evt.getPropertyName().equals("model"))) 
				connEtoC6(evt);
			if (evt.getSource() == JRectangularMapToolbar.this.getAddBoundJComboBoxIntern() && (evt.getPropertyName().equals("model"))) 
				connEtoM2(evt);
			if (evt.getSource() == JRectangularMapToolbar.this.getAddBoundJComboBoxIntern() && (evt.getPropertyName().equals("model"))) 
				connEtoC5(evt);
			// Selection changes in the combo box are passed on to this toolbar's listeners as
			// addJComboBoxSelectedItem.
			if (evt.getSource() == JRectangularMapToolbar.this.getAddBoundJComboBoxIntern() && (evt.getPropertyName().equals("selectedItem"))) 
				connEtoC7(evt);
		};
	};

	//	the Constructor of the Toolbar for the Rectangular Map Panel.
	public JRectangularMapToolbar() {
		super();
		// initialize builds and wires the components and reports its own errors through
		// handleException, so the constructor does not throw.
		initialize();
	}

	//	Repaints the combo box of the add mode.
	public void addJComboBoxRepaint() {
		getAddBoundJComboBoxIntern().repaint();
	}

	/**
	 * Like each connEto wrapper, this one swallows any Throwable after printing it, so a failing
	 * mode switch, for example one made without a map, never reaches the setter that caused it.
	 */
	private void connEtoC1(IRectangularMapState value) {
		try {
			this.eventSelectRectangularMapStateChanged();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC10(java.awt.event.ActionEvent arg1) {
		try {
			this.eventSelectRectangularMapStateChanged();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC11(java.awt.event.ActionEvent arg1) {
		try {
			this.eventAddRectangularMapStateChanged();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC12(IRectangularMapState value) {
		try {
			this.eventAddRectangularMapStateChanged();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC13(java.awt.event.ActionEvent arg1) {
		try {
			this.eventZoomOutButtonPressed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC14(java.awt.event.ActionEvent arg1) {
		try {
			this.eventZoomInButtonPressed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC15(java.awt.event.ActionEvent arg1) {
		try {
			this.eventZoomButtonPressed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The delete toggle button leads to remove mode.
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			this.eventRemoveRectangularMapStateChanged();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Reached from the remove-state setter, yet it switches to select mode, so installing a new
	 * remove state leaves the toolbar in select mode.
	 */
	private void connEtoC3(IRectangularMapState value) {
		try {
			this.eventSelectRectangularMapStateChanged();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4() {
		try {
			this.eventComboBoxItemCountChanged();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC5(java.beans.PropertyChangeEvent arg1) {
		try {
			// Forwards the combo box's own old and new model. setAddComboBoxModelIntern fires the
			// same property name, so listeners of addJComboBoxModel get notified from both places.
			this.firePropertyChange("addJComboBoxModel", arg1.getOldValue(), arg1.getNewValue());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC6(java.beans.PropertyChangeEvent arg1) {
		try {
			this.eventComboBoxItemCountChanged();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC7(java.beans.PropertyChangeEvent arg1) {
		try {
			this.firePropertyChange("addJComboBoxSelectedItem", arg1.getOldValue(), arg1.getNewValue());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM1(JScrollRectangularMap value) {
		try {
			// With no scroll map, the previously bound map is kept and stays hooked to the grid
			// check box.
			if ((getJScrollRectangularMapIntern() != null)) {
				this.setJRectangularMapIntern2(getJScrollRectangularMapIntern().getJRectangularMap());
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM2(java.beans.PropertyChangeEvent arg1) {
		try {
			// Re-reads the model from the combo box itself rather than from the event, then lets
			// the setter move the list-data listener.
			this.setAddComboBoxModelIntern(getAddBoundJComboBoxIntern().getModel());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connPtoP2SetSource() {
		/* Set the source from the target */
		try {
			// Setting the map's drawingGrid fires a drawingGrid event that would call
			// connPtoP2SetTarget. The flag turns that echo into a no-op.
			if (ivjConnPtoP2Aligning == false) {
				ivjConnPtoP2Aligning = true;
				if ((getJRectangularMapIntern2() != null)) {
					getJRectangularMapIntern2().setDrawingGrid(getJCheckBoxDrawGrid().isSelected());
				}
				ivjConnPtoP2Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			// The flag is also cleared on failure; if it stayed true, both directions of the grid
			// binding would stop working.
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	private void connPtoP2SetTarget() {
		/* Set the target from the source */
		try {
			if (ivjConnPtoP2Aligning == false) {
				ivjConnPtoP2Aligning = true;
				if ((getJRectangularMapIntern2() != null)) {
					// Without a bound map the check box keeps its current state. This is also the
					// case when initConnections runs, since no map exists yet.
					getJCheckBoxDrawGrid().setSelected(getJRectangularMapIntern2().isDrawingGrid());
				}
				ivjConnPtoP2Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * Each mode method sets all three toggle buttons explicitly so that only the active mode's
	 * button stays selected. It relies on getJRectangularMap being non-null.
	 */
	protected void eventAddRectangularMapStateChanged() {
		setAddCursor();
		getJRectangularMap().setRectangularMapState(getAddRectangularMapState());
		// The item combo box can be used only in add mode. The select and remove modes disable it
		// again.
		getAddBoundJComboBoxIntern().setEnabled(true);
		getDefaultToolBarButtonSelect().setSelected(false);
		getDefaultToolBarButtonAdd().setSelected(true);
		getDefaultToolBarButtonDelete().setSelected(false);
	}

	protected void eventComboBoxItemCountChanged() {
		// Reads the count from the combo box, not from the observed model field, so it is correct
		// even before that field has been set.
		if (getAddBoundJComboBoxIntern().getItemCount() > 0) {
			getDefaultToolBarButtonAdd().setEnabled(true);
			getDefaultToolBarButtonDelete().setEnabled(true);
			//	If the selected index is -1, select the first item.
			if (getAddBoundJComboBoxIntern().getSelectedIndex() == -1) {
				// Example: a model with three items and selected index -1 gets item 0 selected, so
				// add mode always has an item to place whenever items exist.
				getAddBoundJComboBoxIntern().setSelectedItem(getAddBoundJComboBoxIntern().getModel().getElementAt(0));
			}
		}
		else {
			getDefaultToolBarButtonAdd().setEnabled(false);
			getDefaultToolBarButtonDelete().setEnabled(false);
			// With an empty model the selection is cleared on the model directly, and both add and
			// delete buttons are disabled.
			getAddBoundJComboBoxIntern().getModel().setSelectedItem(null);
		}
	}

	protected void eventContainerEvents(ComponentEvent componentEvent) {
		// Any component event handled here just re-runs the equal-size fit from the zoom button.
		eventZoomButtonPressed();
	}

	protected void eventRemoveRectangularMapStateChanged() {
		setRemoveCursor();
		getJRectangularMap().setRectangularMapState(getRemoveRectangularMapState());
		getAddBoundJComboBoxIntern().setEnabled(false);
		getDefaultToolBarButtonSelect().setSelected(false);
		getDefaultToolBarButtonAdd().setSelected(false);
		getDefaultToolBarButtonDelete().setSelected(true);
	}

	protected void eventSelectRectangularMapStateChanged() {
		setSelectCursor();
		getJRectangularMap().setRectangularMapState(getSelectRectangularMapState());
		getAddBoundJComboBoxIntern().setEnabled(false);
		getDefaultToolBarButtonSelect().setSelected(true);
		getDefaultToolBarButtonAdd().setSelected(false);
		getDefaultToolBarButtonDelete().setSelected(false);
	}

	protected void eventZoomButtonPressed() {
		// Unlike zoom in and zoom out, this method checks for a missing scroll map, so it is the
		// one zoom action that does nothing instead of failing when no map is set.
		if (getJScrollRectangularMap() != null) {
			getJScrollRectangularMap().doEqualSize();
		}
	}

	protected void eventZoomInButtonPressed() {
		//		enlarges all rectangles by a tenth, rounding up
		getJRectangularMap().setRectangleHeight((int) Math.ceil((double) getJRectangularMap().getRectangleHeight() * 1.1));
		getJRectangularMap().setRectangleWidth((int) Math.ceil((double) getJRectangularMap().getRectangleWidth() * 1.1));
	}

	/**
	 * Because of rounding down, 15 becomes floor(13.5) = 13, and 1 would become floor(0.9) = 0.
	 * Sizes are therefore kept at 1 or more, so repeated zooming out ends at size 1.
	 */
	protected void eventZoomOutButtonPressed() {
		//		shrinks all rectangles by a tenth, rounding down
		getJRectangularMap().setRectangleHeight(Math.max(1, (int) Math.floor((double) getJRectangularMap().getRectangleHeight() * 0.9)));
		getJRectangularMap().setRectangleWidth(Math.max(1, (int) Math.floor((double) getJRectangularMap().getRectangleWidth() * 0.9)));
	}

	private BoundJComboBox getAddBoundJComboBoxIntern() {
		// Created disabled. eventAddRectangularMapStateChanged is the only shown method that
		// enables it.
		if (ivjAddBoundJComboBoxIntern == null) {
			try {
				ivjAddBoundJComboBoxIntern = new BoundJComboBox();
				ivjAddBoundJComboBoxIntern.setName("AddBoundJComboBoxIntern");
				ivjAddBoundJComboBoxIntern.setEnabled(false);
				// These fixed bounds do not last, because initialize switches the toolbar to a
				// FlowLayout that sets position and size when it lays out the components.
				ivjAddBoundJComboBoxIntern.setBounds(660, 701, 130, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAddBoundJComboBoxIntern;
	}

	private ComboBoxModel getAddComboBoxModelIntern() {
		return ivjAddComboBoxModelIntern;
	}

	/**
	 * The public combo box accessors read the combo box directly, so they work even before the
	 * observed-model field is set.
	 */
	public ComboBoxModel getAddJComboBoxModel() {
		return getAddBoundJComboBoxIntern().getModel();
	}

	public ListCellRenderer getAddJComboBoxRenderer() {
		return getAddBoundJComboBoxIntern().getRenderer();
	}

	public Object getAddJComboBoxSelectedItem() {
		return getAddBoundJComboBoxIntern().getSelectedItem();
	}

	/**
	 * Returns null until a scroll map has been installed.
	 */
	public IRectangularMapState getAddRectangularMapState() {
		return getAddRectangularMapStateIntern();
	}

	private IRectangularMapState getAddRectangularMapStateIntern() {
		return ivjAddRectangularMapStateIntern;
	}

	private JToggleButton getDefaultToolBarButtonAdd() {
		if (ivjDefaultToolBarButtonAdd == null) {
			try {
				ivjDefaultToolBarButtonAdd = new javax.swing.JToggleButton();
				ivjDefaultToolBarButtonAdd.setName("DefaultToolBarButtonAdd");
				ivjDefaultToolBarButtonAdd.setText("");
				ivjDefaultToolBarButtonAdd.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
				ivjDefaultToolBarButtonAdd.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
				ivjDefaultToolBarButtonAdd.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jlfgr/toolbarButtonGraphics/general/User24.gif")));
				ivjDefaultToolBarButtonAdd.setMargin(new java.awt.Insets(0, 0, 0, 0));
				ivjDefaultToolBarButtonAdd.setBounds(466, 689, 31, 31);
				// Starts disabled, and eventComboBoxItemCountChanged enables it only while the
				// combo box holds at least one item. The delete button follows the same rule.
				ivjDefaultToolBarButtonAdd.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultToolBarButtonAdd;
	}

	private JToggleButton getDefaultToolBarButtonDelete() {
		if (ivjDefaultToolBarButtonDelete == null) {
			try {
				ivjDefaultToolBarButtonDelete = new javax.swing.JToggleButton();
				ivjDefaultToolBarButtonDelete.setName("DefaultToolBarButtonDelete");
				ivjDefaultToolBarButtonDelete.setText("");
				ivjDefaultToolBarButtonDelete.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
				ivjDefaultToolBarButtonDelete.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
				ivjDefaultToolBarButtonDelete.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jlfgr/toolbarButtonGraphics/general/UserDelete24.gif")));
				ivjDefaultToolBarButtonDelete.setMargin(new java.awt.Insets(0, 0, 0, 0));
				ivjDefaultToolBarButtonDelete.setBounds(568, 697, 31, 31);
				ivjDefaultToolBarButtonDelete.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultToolBarButtonDelete;
	}

	private JButton getDefaultToolBarButtonOut() {
		if (ivjDefaultToolBarButtonOut == null) {
			try {
				ivjDefaultToolBarButtonOut = new javax.swing.JButton();
				ivjDefaultToolBarButtonOut.setName("DefaultToolBarButtonOut");
				ivjDefaultToolBarButtonOut.setText("");
				ivjDefaultToolBarButtonOut.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
				ivjDefaultToolBarButtonOut.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
				ivjDefaultToolBarButtonOut.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jlfgr/toolbarButtonGraphics/general/ZoomOut24.gif")));
				ivjDefaultToolBarButtonOut.setMargin(new java.awt.Insets(0, 0, 0, 0));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultToolBarButtonOut;
	}

	private JToggleButton getDefaultToolBarButtonSelect() {
		if (ivjDefaultToolBarButtonSelect == null) {
			try {
				ivjDefaultToolBarButtonSelect = new javax.swing.JToggleButton();
				ivjDefaultToolBarButtonSelect.setName("DefaultToolBarButtonSelect");
				ivjDefaultToolBarButtonSelect.setText("");
				ivjDefaultToolBarButtonSelect.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
				ivjDefaultToolBarButtonSelect.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
				ivjDefaultToolBarButtonSelect.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jlfgr/toolbarButtonGraphics/general/Select24.gif")));
				// Preselected because select is the starting mode, matching the state the map is
				// put into when the select state is installed.
				ivjDefaultToolBarButtonSelect.setSelected(true);
				ivjDefaultToolBarButtonSelect.setMargin(new java.awt.Insets(0, 0, 0, 0));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultToolBarButtonSelect;
	}

	private JButton getDefaultToolBarButtonZoom() {
		if (ivjDefaultToolBarButtonZoom == null) {
			try {
				ivjDefaultToolBarButtonZoom = new javax.swing.JButton();
				ivjDefaultToolBarButtonZoom.setName("DefaultToolBarButtonZoom");
				ivjDefaultToolBarButtonZoom.setText("");
				ivjDefaultToolBarButtonZoom.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
				ivjDefaultToolBarButtonZoom.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
				ivjDefaultToolBarButtonZoom.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jlfgr/toolbarButtonGraphics/general/Zoom24.gif")));
				ivjDefaultToolBarButtonZoom.setMargin(new java.awt.Insets(0, 0, 0, 0));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultToolBarButtonZoom;
	}

	private JButton getDefaultToolBarButtonZoomIn() {
		if (ivjDefaultToolBarButtonZoomIn == null) {
			try {
				ivjDefaultToolBarButtonZoomIn = new javax.swing.JButton();
				ivjDefaultToolBarButtonZoomIn.setName("DefaultToolBarButtonZoomIn");
				ivjDefaultToolBarButtonZoomIn.setText("");
				ivjDefaultToolBarButtonZoomIn.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
				ivjDefaultToolBarButtonZoomIn.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
				ivjDefaultToolBarButtonZoomIn.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jlfgr/toolbarButtonGraphics/general/ZoomIn24.gif")));
				ivjDefaultToolBarButtonZoomIn.setMargin(new java.awt.Insets(0, 0, 0, 0));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultToolBarButtonZoomIn;
	}

	private BoundJCheckBox getJCheckBoxDrawGrid() {
		if (ivjJCheckBoxDrawGrid == null) {
			try {
				ivjJCheckBoxDrawGrid = new BoundJCheckBox();
				ivjJCheckBoxDrawGrid.setName("JCheckBoxDrawGrid");
				ivjJCheckBoxDrawGrid.setText("Grid");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBoxDrawGrid;
	}

	protected JRectangularMap getJRectangularMap() {
		// Returns null when no scroll map is set. The mode methods, cursor setters and zoom in or
		// zoom out call methods on this result, so they require a scroll map.
		if (getJScrollRectangularMap() != null) {
			return getJScrollRectangularMap().getJRectangularMap();
		}
		else {
			return null;
		}
	}

	private JRectangularMap getJRectangularMapIntern2() {
		return ivjJRectangularMapIntern2;
	}

	public JScrollRectangularMap getJScrollRectangularMap() {
		return getJScrollRectangularMapIntern();
	}

	private JScrollRectangularMap getJScrollRectangularMapIntern() {
		return ivjJScrollRectangularMapIntern;
	}

	public IRectangularMapState getRemoveRectangularMapState() {
		return getRemoveRectangularMapStateIntern();
	}

	private IRectangularMapState getRemoveRectangularMapStateIntern() {
		return ivjRemoveRectangularMapStateIntern;
	}

	public IRectangularMapState getSelectRectangularMapState() {
		return getSelectRectangularMapStateIntern();
	}

	private IRectangularMapState getSelectRectangularMapStateIntern() {
		return ivjSelectRectangularMapStateIntern;
	}

	private void handleException(Throwable exception) {
		// Errors are only printed to standard output, and the caller then carries on.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Registers listeners only on the components built here. The map and combo box model listeners
	 * are attached later by their setters once those objects exist.
	 */
	private void initConnections() throws Exception {
		getDefaultToolBarButtonOut().addActionListener(ivjEventHandler);
		getDefaultToolBarButtonZoomIn().addActionListener(ivjEventHandler);
		getDefaultToolBarButtonZoom().addActionListener(ivjEventHandler);
		getDefaultToolBarButtonSelect().addActionListener(ivjEventHandler);
		getDefaultToolBarButtonAdd().addActionListener(ivjEventHandler);
		getDefaultToolBarButtonDelete().addActionListener(ivjEventHandler);
		getJCheckBoxDrawGrid().addPropertyChangeListener(ivjEventHandler);
		getAddBoundJComboBoxIntern().addPropertyChangeListener(ivjEventHandler);
		connPtoP2SetTarget();
	}

	private void initialize() {
		try {
			this.setName("JRectangularMapEditor");
			this.setSize(312, 39);
			// The add, delete and combo box controls are not added here. The grid check box is
			// last, which setAddRemoveAndAddButtons depends on.
			this.add(getDefaultToolBarButtonSelect(), getDefaultToolBarButtonSelect().getName());
			this.addSeparator();
			this.add(getDefaultToolBarButtonZoom());
			this.add(getDefaultToolBarButtonZoomIn());
			this.add(getDefaultToolBarButtonOut());
			this.addSeparator();
			this.add(getJCheckBoxDrawGrid(), getJCheckBoxDrawGrid().getName());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Both run even if building failed. The FlowLayout replaces the toolbar's own layout with
		// left alignment and zero gaps, and the client property turns on rollover button borders.
		this.putClientProperty("JToolBar.isRollover", Boolean.TRUE);
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 0,0));
	}

	/**
	 * @return true, if the Add and Remove Buttons shall be added to the toolbar
	 *         false, if a JCheckBox with the grid visibility is added
	 */
	public boolean isAddRemoveAndAddButtons() {
		return _addRemoveAndAddButtons;
	}

	/**
	 * Demo entry point that shows a JRectangularMapEditor in a frame and exits the JVM when the
	 * window closes.
	 */
	public static void main(String[] args) {
		try {
			JFrame frame;
			frame = new javax.swing.JFrame();
			JRectangularMapEditor aJRectangularMapEditor;
			aJRectangularMapEditor = new JRectangularMapEditor();
			frame.setContentPane(aJRectangularMapEditor);
			frame.setSize(aJRectangularMapEditor.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// The frame is first sized to the editor and then grown by the window decorations, so
			// the content area keeps the editor's size.
			frame.setSize(frame.getWidth() + insets.left + insets.right,
					frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	private void setAddComboBoxModelIntern(ComboBoxModel newValue) {
		// The identity check keeps the handler from being registered twice on the same model. The
		// listener moves from the old model to the new one, so only one model is observed at a
		// time.
		if (ivjAddComboBoxModelIntern != newValue) {
			try {
				ComboBoxModel oldValue = getAddComboBoxModelIntern();
				if (ivjAddComboBoxModelIntern != null) {
					ivjAddComboBoxModelIntern.removeListDataListener(ivjEventHandler);
				}
				ivjAddComboBoxModelIntern = newValue;
				if (ivjAddComboBoxModelIntern != null) {
					ivjAddComboBoxModelIntern.addListDataListener(ivjEventHandler);
				}
				firePropertyChange("addJComboBoxModel", oldValue, newValue);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	protected void setAddCursor() {
		// The select, add and remove modes all use the hand cursor. Subclasses can override these
		// protected methods to show distinct cursors.
		getJRectangularMap().setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	public void setAddJComboBoxModel(ComboBoxModel arg1) {
		getAddBoundJComboBoxIntern().setModel(arg1);
		// Runs the enable and selection check right after the model is replaced, in addition to
		// the run set off by the combo box's model property event.
		eventComboBoxItemCountChanged();
	}

	public void setAddJComboBoxRenderer(ListCellRenderer arg1) {
		getAddBoundJComboBoxIntern().setRenderer(arg1);
	}

	public void setAddJComboBoxSelectedItem(Object arg1) {
		getAddBoundJComboBoxIntern().setSelectedItem(arg1);
	}

	public void setAddRectangularMapState(IRectangularMapState arg1) {
		setAddRectangularMapStateIntern(arg1);
	}

	private void setAddRectangularMapStateIntern(IRectangularMapState newValue) {
		if (ivjAddRectangularMapStateIntern != newValue) {
			try {
				IRectangularMapState oldValue = getAddRectangularMapStateIntern();
				ivjAddRectangularMapStateIntern = newValue;
				// Installing an add state switches the toolbar and the map straight into add mode.
				connEtoC12(ivjAddRectangularMapStateIntern);
				firePropertyChange("addRectangularMapState", oldValue, newValue);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * @param newSettings
	 *            true, if the Add and Remove Buttons shall be added to the
	 *            toolbar false, if a JCheckBox with the grid visibility is
	 *            added
	 */
	public void setAddRemoveAndAddButtons(boolean newSettings) {
		// Nothing happens when the value does not change, so the component counting below always
		// starts from a known layout.
		if(newSettings != isAddRemoveAndAddButtons()) {
			_addRemoveAndAddButtons = newSettings;
			if (newSettings == false) {
				int size = this.getComponentCount();
				// The true branch appends exactly seven components: separator, add, delete,
				// separator, combo box, separator, check box. Removing the last seven from the end
				// takes all of them off, including the check box, which is then added back alone.
				for (int i = 0; i < 7; i++) {
					this.remove(size-1-i);
				}
				this.add(getJCheckBoxDrawGrid());
			}
			else {
				// The check box is taken off and appended again at the end, so it stays the last
				// component after the add-mode controls.
				this.remove(getJCheckBoxDrawGrid());
				this.addSeparator();
				this.add(getDefaultToolBarButtonAdd());
				this.add(getDefaultToolBarButtonDelete());
				this.addSeparator();
				this.add(getAddBoundJComboBoxIntern());
				this.addSeparator();
				this.add(getJCheckBoxDrawGrid());
			}	
		}	
	}

	protected void setIconOrText(IRectangularMapState rectangularMapState, javax.swing.JToggleButton button) {
		// Requires a non-null state. With no icon the state's name is shown as text; otherwise
		// only the icon is shown and the text is cleared.
		Icon icon = rectangularMapState.getIcon();
		if (icon == null) {
			button.setText(rectangularMapState.getName());
			button.setIcon(null);
		}
		else {
			button.setText("");
			button.setIcon(icon);
		}
	}

	private void setJRectangularMapIntern2(JRectangularMap newValue) {
		// Same listener handover as for the combo box model: the old map stops reporting grid
		// changes before the new one starts.
		if (ivjJRectangularMapIntern2 != newValue) {
			try {
				if (ivjJRectangularMapIntern2 != null) {
					ivjJRectangularMapIntern2.removePropertyChangeListener(ivjEventHandler);
				}
				ivjJRectangularMapIntern2 = newValue;
				if (ivjJRectangularMapIntern2 != null) {
					ivjJRectangularMapIntern2.addPropertyChangeListener(ivjEventHandler);
				}
				// Brings the check box in line with the newly bound map right away, before any
				// drawingGrid event arrives.
				connPtoP2SetTarget();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	public void setJScrollRectangularMap(JScrollRectangularMap arg1) {
		setJScrollRectangularMapIntern(arg1);
	}

	/**
	 * Steps run in order: store the scroll map, derive and bind the inner map, notify listeners,
	 * then build the states. The states must come after the field is set because
	 * getJRectangularMap reads it.
	 */
	private void setJScrollRectangularMapIntern(JScrollRectangularMap newValue) {
		if (ivjJScrollRectangularMapIntern != newValue) {
			try {
				JScrollRectangularMap oldValue = getJScrollRectangularMapIntern();
				ivjJScrollRectangularMapIntern = newValue;
				connEtoM1(ivjJScrollRectangularMapIntern);
				firePropertyChange("JScrollRectangularMap", oldValue, newValue);
				// Each setter also switches modes: select, then add, then remove, which returns to
				// select. The toolbar therefore ends in select mode with the new map.
				setSelectRectangularMapState(new SelectRectangularMapState(getJRectangularMap()));
				setAddRectangularMapState(new AddRectangularMapState(getJRectangularMap()));
				setRemoveRectangularMapState(new RemoveRectangularMapState(getJRectangularMap()));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	protected void setRemoveCursor() {
		getJRectangularMap().setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	public void setRemoveRectangularMapState(IRectangularMapState arg1) {
		setRemoveRectangularMapStateIntern(arg1);
	}

	private void setRemoveRectangularMapStateIntern(IRectangularMapState newValue) {
		if (ivjRemoveRectangularMapStateIntern != newValue) {
			try {
				IRectangularMapState oldValue = getRemoveRectangularMapStateIntern();
				ivjRemoveRectangularMapStateIntern = newValue;
				connEtoC3(ivjRemoveRectangularMapStateIntern);
				firePropertyChange("removeRectangularMapState", oldValue, newValue);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	protected void setSelectCursor() {
		getJRectangularMap().setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	public void setSelectRectangularMapState(IRectangularMapState arg1) {
		setSelectRectangularMapStateIntern(arg1);
	}

	private void setSelectRectangularMapStateIntern(IRectangularMapState newValue) {
		if (ivjSelectRectangularMapStateIntern != newValue) {
			try {
				IRectangularMapState oldValue = getSelectRectangularMapStateIntern();
				ivjSelectRectangularMapStateIntern = newValue;
				// Installing a select state immediately puts the map into select mode and selects
				// the select button.
				connEtoC1(ivjSelectRectangularMapStateIntern);
				firePropertyChange("selectRectangularMapState", oldValue, newValue);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * If the toolbarButton is null, select the "Select" toggle button.
	 */
	protected void toolbarButtonChanged(AbstractButton toolbarButton) {
		// Only a null argument has an effect. It falls back to the select button's selected look
		// without changing the map's state.
		if (toolbarButton == null) {
			getDefaultToolBarButtonSelect().setSelected(true);
		}
	}
}

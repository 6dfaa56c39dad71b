package de.daltalia.ki.gui.util.bound;

import com.ibm.easyswing.BoundJList;

import de.daltalia.ki.gui.util.IDisposeable;

import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;

import de.daltalia.ki.util.Assert;

/**
 * this component has correct listing of classes
 */
public class BetterBoundJList extends BoundJList implements IDisposeable {

    private boolean _emptySelection = true;
    private boolean _disposed = false;

    private java.lang.Object fieldClickedValue = null;

    IvjEventHandler ivjEventHandler = new IvjEventHandler();
	protected transient de.daltalia.ki.gui.util.bound.ClickedOnElementListener aClickedOnElementListener = null;
	private java.awt.Point fieldClickedPoint = new Point();
/**
 * BetterBoundJList constructor comment.
 */
public BetterBoundJList() {
	super();
	// Every constructor calls initialize, which registers the mouse and selection handling.
	initialize();
}
/**
 * BetterBoundJList constructor comment.
 * @param arg1 java.lang.Object[]
 */
public BetterBoundJList(Object[] arg1) {
	super(arg1);
	initialize();
}
/**
 * BetterBoundJList constructor comment.
 * @param arg1 java.util.Vector
 */
public BetterBoundJList(java.util.Vector arg1) {
	super(arg1);
	initialize();
}
/**
 * BetterBoundJList constructor comment.
 * @param arg1 javax.swing.ListModel
 */
public BetterBoundJList(javax.swing.ListModel arg1) {
	super(arg1);
	initialize();
}
/**
 * addClickedOnElementListener method comment.
 */
public void addClickedOnElementListener(ClickedOnElementListener newListener) {
	// The multicaster chains listeners, so the field stays null until the first listener is added.
	aClickedOnElementListener = ClickedOnElementEventMulticaster.add(aClickedOnElementListener,newListener);
}
/**
 * connect mouse click to double click handling
 */
private void connEtoC1(MouseEvent arg1) {
	try {
		this.doubleClicked(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connect mouse press to popup handling
 */
private void connEtoC2(MouseEvent arg1) {
	try {
		this.popupClicked(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connect mouse release to popup handling
 */
private void connEtoC3(MouseEvent arg1) {
	try {
		this.popupClicked(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connect list selection change to selection handling
 */
private void connEtoC4(ListSelectionEvent arg1) {
	try {
		this.eventValueChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * dispose method comment.
 */
public void dispose() {

	if (Assert.ASSERTION_ON) {
		// Runs only while the assertion flag is on; otherwise a second dispose goes through and
		// fires another clickedValue change.
		Assert.assertEquals(false, isDisposed());
	}
	// Clears the reference to the model element and fires a property change before the list is
	// marked disposed.
	setClickedValue(null);
	_disposed = true;
}
	/**
	 * respond to doubleclick mouse event
	 */ 
	protected void doubleClicked(MouseEvent mouseEvent) {
		if (mouseEvent.isConsumed() == false) {
			// Only a left-button double click counts; the event is dropped if another listener has
			// already consumed it.
			if (SwingUtilities.isLeftMouseButton(mouseEvent) && (mouseEvent.getClickCount() == 2)) {
					updateClickedValue(mouseEvent);
					// A double click below the last row leaves the clicked value null, and no
					// event is fired.
					if (getClickedValue() != null) {
						fireDoubleClick (new ClickedOnElementEvent (this, mouseEvent));		
					}
			}
		}
	}
/**
 * Scrolls the panel to make the requested object visible
 */
public void ensureObjectIsVisible(java.lang.Object obj) {
	// An object that is not in the model yields index -1.
	ensureIndexIsVisible(indexOfObject(obj));
}
/**
 * update empty selection state, fire property change
 * @param listSelectionEvent javax.swing.event.ListSelectionEvent
 */
protected void eventValueChanged(ListSelectionEvent listSelectionEvent) {

	boolean oldValue = _emptySelection;
	// The change fires only when emptiness actually flips, because firePropertyChange ignores
	// equal old and new values.
	_emptySelection = isSelectionEmpty();

	// fire property change
	firePropertyChange("selectionEmpty", oldValue, _emptySelection);
}
/**
 * fire double click listener event
 */
protected void fireDoubleClick(ClickedOnElementEvent event) {
	if (aClickedOnElementListener == null) {
		return;
	}
	aClickedOnElementListener.doubleClick(event);
}
/**
 * fire popup click listener event
 */
protected void firePopupClick(ClickedOnElementEvent event) {
	if (aClickedOnElementListener == null) {
		return;
	}
	aClickedOnElementListener.popupClick(event);
}
/**
 * provide acessor to fire property change
 */
protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	super.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Returns an the Point structure representing where the user has clicked
 * the mouse button last.
 */
public java.awt.Point getClickedPoint() {
	return fieldClickedPoint;
}
/**
 * Returns an Object representing the element of the jList the user has clicked
 * the mouse button last.
 * This will be the correct value except when a popup is active and the user 
 * has clicked on a different elemt than the one belonging to the popup.
 */
public java.lang.Object getClickedValue() {
	return fieldClickedValue;
}
/**
 * 
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * return index of object passed
 */
public int indexOfObject(Object object) {
	ListModel listModel = getModel();
	for (int i = 0; i < listModel.getSize(); i++) {
		// Compares by identity, not equals, so an equal but distinct object gives -1.
		if (listModel.getElementAt(i) == object)
			return i;
	}
	return -1;
}
/**
 * register the event handler at this list
 */
private void initConnections() throws java.lang.Exception {
	// Press and release are both routed to popup handling because the popup trigger arrives on
	// press on some platforms and on release on others.
	this.addMouseListener(ivjEventHandler);
	this.addListSelectionListener(ivjEventHandler);
}
/**
 * initialize the class
 */
private void initialize() {
	try {
		setName("BetterBoundJList");
		setSize(160, 120);
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	/**
	 * check disposition state
	 */
	public boolean isDisposed() {
		return _disposed;
	}
/**
 * show the list in a frame
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
	try {
		JFrame frame = new javax.swing.JFrame();
		BetterBoundJList aBetterBoundJList = new BetterBoundJList();
		frame.setContentPane(aBetterBoundJList);
		frame.setSize(aBetterBoundJList.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of de.daltalia.ki.gui.util.BetterBoundJList");
		exception.printStackTrace(System.out);
	}
}
	/**
	 * respond to right mouse button
	 */
	protected void popupClicked(MouseEvent mouseEvent) {
		if (mouseEvent.isConsumed() == false) {
			if (mouseEvent.isPopupTrigger()) {
				updateClickedValue(mouseEvent);
				// Unlike a double click, a popup fires even when no element was hit, and the
				// clicked value is then null.
				firePopupClick (new ClickedOnElementEvent (this, mouseEvent));
			}
		}
	}
	/**
	 * removeClickedOnElementListener method comment.
	 */
	public void removeClickedOnElementListener(ClickedOnElementListener newListener) {
		aClickedOnElementListener = ClickedOnElementEventMulticaster.remove(aClickedOnElementListener,newListener);
	}
	/**
	 * update clicked point field, fire property change
	 */
	protected void setClickedPoint(java.awt.Point clickedPoint) {
		Point oldValue = fieldClickedPoint;
		// Each click stores a new Point from the event, so the old and new values are distinct
		// objects and the change always fires.
		fieldClickedPoint = clickedPoint;
		firePropertyChange("clickedPoint", oldValue, clickedPoint);
	}
	/**
	 * update clicked Object field, fire property change
	 */
	protected void setClickedValue(Object clickedValue) {
		Object oldValue = fieldClickedValue;
		fieldClickedValue = clickedValue;
		firePropertyChange("clickedValue", oldValue, clickedValue);
	}
/**
 * Set the selected item in the JList.
 */
public void setSelectedValue(int newIndex) {
	// Despite its name, this selects by index and does not scroll.
	super.setSelectedIndex(newIndex);
}
	/**
	 * set the selection in the jList, scrolling to it;
	 * fires a property change if the old or the new value is null.
	 */
	public void setSelectedValue(Object newObject) {
		Object oldObject = getSelectedValue();
	
		super.setSelectedValue(newObject, true);
	
		// Fires only when the selection moves between null and non-null; a change from one object
		// to another relies on the list's own notifications.
		if ((newObject == null) || (oldObject == null)) {
	
			firePropertyChange("selectedValue", oldObject, newObject);
		}
	}
/**
 * provide common scheme to update values before firing clicked events !
 */
protected void updateClickedValue(MouseEvent mouseEvent) {
		
			/* save point where we clicked */
			setClickedPoint(mouseEvent.getPoint());
		
			/* find out what object we clicked on and store it */
			int index = locationToIndex(mouseEvent.getPoint());
			// locationToIndex returns -1 for an empty list; for a point below the last row it may
			// still return the nearest index.
			if (index >= 0) {
		
				ListModel listModel = getModel();
				Object element = listModel.getElementAt(index);
				setClickedValue(element);
		
				// Consuming the event stops later handlers from treating this click again, since
				// both click handlers skip consumed events.
				mouseEvent.consume();
				
			} else {
				setClickedValue(null);
			}
		}

			
	class IvjEventHandler implements java.awt.event.MouseListener, javax.swing.event.ListSelectionListener {
		public void mouseClicked(java.awt.event.MouseEvent e) {
			// Events from other components that share this handler are ignored.
			if (e.getSource() == BetterBoundJList.this)
				connEtoC1(e);
		}
		public void mouseEntered(java.awt.event.MouseEvent e) {};
		public void mouseExited(java.awt.event.MouseEvent e) {};
		public void mousePressed(java.awt.event.MouseEvent e) {
			if (e.getSource() == BetterBoundJList.this)
				connEtoC2(e);
		}
		public void mouseReleased(java.awt.event.MouseEvent e) {
			if (e.getSource() == BetterBoundJList.this)
				connEtoC3(e);
		}
		public void valueChanged(javax.swing.event.ListSelectionEvent e) {
			if (e.getSource() == BetterBoundJList.this)
				connEtoC4(e);
		}
	}
}

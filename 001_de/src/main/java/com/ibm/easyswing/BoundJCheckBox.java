package com.ibm.easyswing;

import com.ibm.easyswing.event.AdditionalItemStateChangedEvent;
import com.ibm.easyswing.event.AdditionalItemStateChangedListener;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.event.EventListenerList;

/**
 * <b> Extends Swing's <i>JCheckBox</i> and provides <i>ends</i> for Additional ItemStateChanged code from an ItemStateChanged event.</b>
 * <p>
 * <b>Access</b>
 * <br><i> JCheckBox </i>
 *             ---> <b> BoundJCheckBox </b>
 * <p>
 * <b> Comments </b>
 * <dl>
 * <li> It's Bean Title is <b>com.ibm.easyswing.BoundJCheckBox</b> </li>
 * <li> Only Properties Defined in JCheckBox are implemented. These Properties are <i>
 * <li> Selected
 * <p>
 * <b> Bean Properties </b>
 * <dl>
 * <li> additionalItemStateChanged </li>
 * <li> Operation performed when the JCheckBox is checked or unchecked</li>
 * <li> AdditionalItemStateChangedListener </li>
 * <li> <code>
 *                The Collection of AdditionalItemStateChanged's attached to this JCheckBox</li>
 */
public class BoundJCheckBox extends JCheckBox implements ItemListener {
	// ***
	// Properties
	// ***
	private boolean ivEnabled    = true;
	/**
	 * The last state that was fired. Events go out only when the model differs from it.
	 */
	private boolean ivSelected;
/** An option that can be selected */
public BoundJCheckBox() {
	super();
}
/**
 * Creates a CheckBox using the specified text and default
 * icon and selection state [false]
 *
 * @param text the text of the CheckBox
 */
public BoundJCheckBox(String text) {
	super(text);
}
/**
 * Creates a CheckBox using the specified text and default
 * selection state [false]
 *
 * @param text the text of the checkbox
 * @param icon the icon for the checkbox
 */
public BoundJCheckBox(String text, Icon icon) {
	super(text, icon);
}
/**
 * Creates a CheckBox using the specified text and selection state
 *
 * @param text the text of the checkbox
 * @param icon the icon for the checkbox
 * @param selected the selected state of the checkbox
 */
public BoundJCheckBox(String text, Icon icon, boolean selected) {
	super(text, icon, selected);
}
/**
 * Creates a CheckBox using the specified text and selection state
 *
 * @param text the text of the checkbox
 * @param selected the selected state of the checkbox
 */
public BoundJCheckBox(String text, boolean selected) {
	super(text, selected);
}
/**
 * Creates a CheckBox using the specified icon and default
 * text and selection state [false]
 *
 * @param icon the icon of the checkbox
 */
public BoundJCheckBox(Icon icon) {
	super(icon);
}
/**
 * Creates a CheckBox using the specified icon and text and selection state
 *
 * @param icon the icon for the checkbox
 * @param selected the selected state of the checkbox
 */
public BoundJCheckBox(Icon icon, boolean selected) {
	super(icon, selected);
}
public void addAdditionalItemStateChangedListener(AdditionalItemStateChangedListener listener) {
	// listenerList is the protected listener list inherited from JComponent.
	EventListenerList	listenerList	/* cannot be null */	= this.listenerList;
	Class                 listenerClass	= BoundJCheckBox.listenerClass;
	// The listener class is looked up once and kept in a static field for all instances.
	if (listenerClass==null) {
	  BoundJCheckBox.listenerClass = listenerClass = BoundJCheckBox.classForName("com.ibm.easyswing.event.AdditionalItemStateChangedListener");
	}
	listenerList.add(listenerClass, listener);
}
protected void fireAdditionalItemStateChanged(AdditionalItemStateChangedEvent e) {
	EventListenerList	listenerList	/* cannot be null */	= this.listenerList;
	Object[]              listeners		= listenerList.getListenerList();
	// listeners are stored as (class, listener) pairs, walked from the last pair
	for (int ii = listeners.length - 2; ii >= 0; ii -= 2) {
	  Class listenerClass = BoundJCheckBox.listenerClass;
	  if (listenerClass==null) {
		BoundJCheckBox.listenerClass = listenerClass = BoundJCheckBox.classForName("com.ibm.easyswing.event.AdditionalItemStateChangedListener");
	  }
	  // Compared by identity with the cached class, so other listener types in the shared list are
	  // skipped.
	  if (listenerClass==listeners[ii]) {
		if (e.getState()) {
		  ((AdditionalItemStateChangedListener) listeners[ii+1]).changedToSelected  (e);
		} else {
		  ((AdditionalItemStateChangedListener) listeners[ii+1]).changedToUnselected(e);
		}
	  }
	}
}
public java.lang.String getAboutThisBean() {
/**
 * Answers the bean AboutThisBean Info, which is in the following
 * format: <full class name>^<bean simple name>^<version>^<Help URL> (ie, java.lang.string^String^1.0^/impl/docs/index.html)
 * @return the bean AboutThisBean Info
 */
    return getClass().getName() +"^"+ "BoundJCheckBox" +"^"+ "2.0" +"^"+"/easyswing/docs/index.html";
}
public void itemStateChanged(ItemEvent e) {
	// only events from this check box's own model count
	if (getModel() != e.getSource())			return;

	// fire only when the model's state differs from the last known state
	if (ivSelected != getModel().isSelected()) {
	  boolean oldSelected = ivSelected;
	  // The state is flipped rather than read from the model; the check above ensures that equals
	  // the model's current state.
	  ivSelected=!ivSelected;

	  // The property event is fired before the additional listeners, each carrying the new state.
	  firePropertyChange("selected",  new Boolean(oldSelected),  new Boolean(ivSelected));
	  fireAdditionalItemStateChanged(new AdditionalItemStateChangedEvent(this, ivSelected));
	}
}
public void removeAdditionalItemStateChangedListener(AdditionalItemStateChangedListener listener) {
	EventListenerList	listenerList	/* cannot be null */	= this.listenerList;
	Class                 listenerClass	= BoundJCheckBox.listenerClass;
	if (listenerClass==null) {
	  BoundJCheckBox.listenerClass = listenerClass = BoundJCheckBox.classForName("com.ibm.easyswing.event.AdditionalItemStateChangedListener");
	}
	listenerList.remove(listenerClass, listener);
}
/**
 * Replaces the button model and moves this item listener from the
 * old model to the new one.
 *
 * @param newModel the new <code>ButtonModel</code>
 * @exception IllegalArgumentException if newModel is null
 */
public void setModel(ButtonModel newModel) throws IllegalArgumentException {
	if (newModel == null)
	  throw new IllegalArgumentException("null model");
	// Swing constructors call setModel before any model exists, so the old model can be null here.
	if (getModel() != null) getModel().removeItemListener(this);
	super.setModel(newModel);

	// The listener moves with the model, so only the current model's events keep ivSelected up to
	// date.
	newModel.addItemListener	(this);
}
public void setAboutThisBean(java.lang.String arg1) {/*
 * The about this bean info is read-only; the argument is ignored.
 */}
static Class listenerClass;
/**
 * Loads the named class.
 * @exception NoClassDefFoundError if the class cannot be found.
 */
static Class classForName(String className) {
	try {
	  return Class.forName(className);
	} catch (ClassNotFoundException e) {
	  // A missing listener class is turned into an error, because this class cannot work without
	  // it.
	  throw new NoClassDefFoundError(e.getMessage());
	}
}
}

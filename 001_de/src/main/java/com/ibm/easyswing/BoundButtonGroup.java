package com.ibm.easyswing;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Beans;
import java.beans.PropertyChangeSupport;
import java.util.NoSuchElementException;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JPanel;

/**
 * Represents a group of RadioButtons, Or CheckBoxes. Each Button must be added to the Panel.
 */
public class BoundButtonGroup extends JPanel implements ItemListener {
	protected PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	// ***
	// Attributes
	// ***
	private boolean isUserChange = false;	
	private SupportButtonGroup    buttonGroup           = new SupportButtonGroup(); // object for make possible unselect-state
	private int            		      selectedButtonIndex=-1;
	private AbstractButton       selectedButton;
	private String                fieldSelectedButtonText = "";	

	private boolean   nullFlag = false;
	private boolean   deSel = false;	  // contains true if last ItemEvent was a deselection
protected void addImpl(Component comp, Object constraints, int index) {
	// Buttons join the button group and are listened to by this panel.
	// A button that is already selected when added becomes the
	//   selected button of the group.

	boolean wasSelected = false;

	if (comp instanceof AbstractButton) {
	  AbstractButton abstractButton = (AbstractButton) comp;
	  // The state is read before the button joins the group, so the group cannot alter it first.
	  wasSelected = abstractButton.isSelected();
	  buttonGroup.add((AbstractButton) comp);
        abstractButton.addItemListener(this);
	}

	super.addImpl(comp, constraints, index);

	if (comp instanceof AbstractButton) {
	  AbstractButton abstractButton = (AbstractButton) comp;
	  if (wasSelected) { 
	    // Clearing first leaves only the added button selected once setSelectedButton runs.
	    buttonGroup.setSelected(null, true);  // clear the group's selection first
	    setSelectedButton(abstractButton);
	  } else if (selectedButton != null) {
	    // button indexes may have shifted, so recompute the selected index
	    setSelectedButton(selectedButton);
	  }
	}

	refresh();
}
public java.lang.String getAboutThisBean() {
/**
 * Answers the bean AboutThisBean Info, which is in the following
 * format: <full class name>^<bean simple name>^<version>^<Help URL> (ie, java.lang.string^String^1.0^/impl/docs/index.html)
 * @return the bean AboutThisBean Info
 */
    return getClass().getName() +"^"+ "BoundButtonGroup" +"^"+ "1.0" +"^"+"/easyswing/docs/index.html";
}
public AbstractButton getSelectedButton() {
	return this.selectedButton;
}
public int getSelectedButtonIndex() {
/**
 * Answers the index of the currently selected button, -1 if no button is selected.
 * @return selectedButtonIndex
 */
	return this.selectedButtonIndex;
}
public String getSelectedButtonText() {
	// If there is no selection, a blank string is returned; otherwise
	//   the text stored by setSelectedButton(AbstractButton).
	if (getSelectedButton() == null)
		return "";
	else
		return this.fieldSelectedButtonText;
}
public boolean isButtonIndexSelected(int buttonIndex) {
	return isButtonSelected(takeButton(buttonIndex));
}
public boolean isButtonSelected(AbstractButton button) {
  ButtonModel model = button.getModel();
  // throws NoSuchElementException if the button is not in this panel
  takeButtonIndex(button);
  // The check above throws NoSuchElementException for buttons outside this panel, so only the
  // panel's own buttons reach the group.
  return buttonGroup.isSelected(model);
}
public boolean isButtonTextSelected(String buttonText) {
	return isButtonSelected(takeSelectedButtonText(buttonText));
}
public void itemStateChanged(ItemEvent e) {
  Object source = e.getItem();
  if (source instanceof AbstractButton) {
	  AbstractButton selectedButton = (AbstractButton) source;

	  if(e.getStateChange() == ItemEvent.SELECTED) {
		// a button was selected by the user: make it the selected button
		//   unless it already is

		deSel = false;
		// The flag tells setSelectedButton not to push the selection back into the group.
		isUserChange = true;
		if (selectedButton != getSelectedButton())
		  setSelectedButton(selectedButton);
		isUserChange = false;
	  } else if(e.getStateChange() == ItemEvent.DESELECTED) {
		// a deselection is normally followed by the selection of another
		//   button; two deselections in a row mean the selected button
		//   was deselected without a replacement

		isUserChange=true;
		// The first deselection only sets deSel. A second one with no selection between them means
		// the selection went to nothing.
		if (deSel==true) { // hit two deselect states but no select in between
		  if (selectedButton == getSelectedButton())
		    // if de-selected this button AND it was selected, then go to null
		    setSelectedButton(null);
		  deSel = false;
		  isUserChange=false;
		  return;
		}

		deSel = true;
		// a pending null selection deselects the selected button
		if (this.nullFlag && selectedButton == getSelectedButton())
		  setSelectedButton(null);
		this.nullFlag = false;
		isUserChange=false;
	  }
  }
}
private void refresh() {
	// Refreshes the display
	invalidate();
	validate();
	repaint();
}
public void remove(int index) {
	// Remove (index) from the JPanel's list (this).
	// If the component is a button, its selection, listener and
	//   group membership are dropped as well.
	
	Component component = getComponent(index);
	if (component instanceof AbstractButton) {
		// de-reference selectedButton if it will be removed
		AbstractButton abstractButton = (AbstractButton) component;
		// The selection is cleared while the button is still a component, because takeButtonIndex
		// needs it there.
		if (isButtonSelected(abstractButton))
		  setSelectedButton(null);
	
        abstractButton.removeItemListener(this);
		buttonGroup.remove((AbstractButton) component);
	  if (selectedButton==component) {
		  selectedButton=null;
		  selectedButtonIndex=-1;
	  }
	}

	// After removal, button indexes shift, so the selected index is recomputed by the call below.
	super.remove(index); // stash it out of sight

	// the component list has changed, so recompute the selected
	//   button's index and text and fire the changes

	setSelectedButton(selectedButton);

	refresh();
}
public void remove(Component component) {
	// Remove Component (component) from the JPanel's list (this).
	// If the component is a button, its selection, listener and
	//   group membership are dropped as well.
	
	if (component instanceof AbstractButton) {
		// de-reference selectedButton if it will be removed
		AbstractButton abstractButton = (AbstractButton) component;
		if (isButtonSelected(abstractButton))
		  setSelectedButton(null);
	
        abstractButton.removeItemListener(this);
		buttonGroup.remove((AbstractButton) component);
	  if (selectedButton==component) {
		  selectedButton=null;
		  selectedButtonIndex=-1;
	  }
	}

	super.remove(component); // stash it out of sight

	// the component list has changed, so recompute the selected
	//   button's index and text and fire the changes

	setSelectedButton(selectedButton);

	refresh();
}
public void removeAll(){
	// The components are captured before removal so their listeners can still be detached
	// afterwards.
	Component[] removedComponents = getComponents();
	super.removeAll();
	
	// Runs after the components are gone; a null selection needs no index lookup.
	setSelectedButton(null);// don't forget the selectedButton.
	// listener(s) also need to be removed from the buttons they used
	//   to be registered on, in order for those specific buttons to
	//   be freed up and be able to be used elsewhere.

	boolean removalStillOpen = true;
	int countAll = removedComponents.length;
	for (int countMovable=0; removalStillOpen && countMovable<countAll; countMovable++) {
	  Component component = removedComponents[countMovable];
	  if (component instanceof AbstractButton) {
		((AbstractButton) component).removeItemListener(this);
		buttonGroup.remove((AbstractButton) component);
	  }
	}
	refresh();
}
public void setAboutThisBean(java.lang.String arg1) {/*
 * The about this bean info is read-only; the argument is ignored.
 */}
public void setSelectedButton(AbstractButton selectButton) {
	// Fetching the index also makes sure the button belongs to this
	//   panel (throws NoSuchElementException otherwise); null gives -1.
	  int newSelectedButtonIndex = takeButtonIndex(selectButton);
	
	/** nullFlag is set to true while a null selection is being applied */
	if (selectButton==null)
	  this.nullFlag = true;
	
	// Only update the button group when the change does not come from
	//   the user; a user change is already reflected by the buttons.
	if (isUserChange==false)
	  if (selectButton==null) {
		if (this.selectedButton == null) {
		  // if button already deselected, why fire PropertyChange?
		  this.nullFlag = false;
		  return;
		}
		buttonGroup.setSelected(null,true);
	  } else {
		buttonGroup.setSelected(selectButton.getModel(), true);
		selectButton.setSelected(true);
	  }
	// in anticipation of firing property change, temporarily read in
	//   variables
	AbstractButton oldSelectButton      = this.selectedButton;
	this.selectedButton             = selectButton;
	int            oldSelectButtonIndex = this.selectedButtonIndex;
	this.selectedButtonIndex=newSelectedButtonIndex;
	String         oldSelectButtonText  = this.fieldSelectedButtonText;
	// With no selection the stored text is null; getSelectedButtonText turns that into "".
	if (this.selectedButton!=null)
	  this.fieldSelectedButtonText=this.selectedButton.getText();
	else
	  this.fieldSelectedButtonText=null;

	// notify every property that changed
	if (oldSelectButton!=selectButton)
	  firePropertyChange("selectedButton",      oldSelectButton,      selectButton);
	if (oldSelectButtonIndex!=newSelectedButtonIndex)
	  firePropertyChange("selectedButtonIndex",new Integer(oldSelectButtonIndex),new Integer(newSelectedButtonIndex));
	// The old text may be null after a null selection, so it is compared null-safely. Both null
	// returns early, skipping the nullFlag reset and refresh below.
	if (oldSelectButtonText==null && this.fieldSelectedButtonText!=null)
	  firePropertyChange("selectedButtonText", oldSelectButtonText,  this.fieldSelectedButtonText);
	else if (oldSelectButtonText==null && this.fieldSelectedButtonText==null)
	  return;
	else if(oldSelectButtonText.equals(this.fieldSelectedButtonText)==false)
	  firePropertyChange("selectedButtonText", oldSelectButtonText,  this.fieldSelectedButtonText);
	
	// now reset nullFlag
	this.nullFlag=false;
	refresh();
}
public void setSelectedButtonIndex(int buttonIndex) {
	// -1 == null

	AbstractButton selectButton =takeButton(buttonIndex);			// remember that -1 is null stand-in
	setSelectedButton(selectButton);
}  // setSelectedbuttonIndex(int)
public void setSelectedButtonText(String buttonText) {
	// At design time a text given by a builder must not pick a button.
	if (Beans.isDesignTime())
	  return;
  AbstractButton findButton = takeSelectedButtonText(buttonText);

  // a null text clears the selection
  if (findButton == null)
	if (getSelectedButton()==null)
	  return;
	else
	  buttonGroup.setSelected(null,true);

  setSelectedButton(findButton);
}
private AbstractButton takeButton(int buttonIndex) {
/**
 * Take the specified button
 * Only buttons are counted when indexing the buttons.
 *
 * @param buttonIndex the index to use.
 */

	if (buttonIndex == -1)			return null;
	Component     component;
	int           componentCount    = getComponentCount();
	int           countButtons=0;
	boolean       searchOn   = true;

	component =null;
	// Only buttons count towards the index. With components [label, A, label, B], index 1 gives B.
	for (int ii=0; searchOn && ii<componentCount; ii++) {
	  component = getComponent(ii);
	  if (component instanceof AbstractButton) {
		// Negative indexes other than -1 never match and end up in the exception below.
		if (countButtons==buttonIndex)
		  searchOn=false;
		countButtons++;
	  }
	}
	// The loop stops right after the matching button, so component holds it; if the loop ran out
	// without a match, the index is past the last button.
	if (searchOn) { // a result of get through entire list, but not found
	  throw new ArrayIndexOutOfBoundsException();
	}

	return (AbstractButton) component;
}
private int takeButtonIndex(AbstractButton button) {
/**
 * Take the index of the specified button among the buttons of this panel
 * @param button the <code>AbstractButton</code> to use
 */
	// throws NoSuchElementException if the button is not in this panel

	Component     component;
	AbstractButton findButton;
	int           componentCount    = getComponentCount();
	int           buttonCount=0;
	boolean       searchOn   = true;
	int           returnIndex=-1;

	if (button == null)
	  return -1;
	findButton = button;

	component=null;
	// Indexes count buttons only, as in takeButton, so the two methods map to each other.
	for (int ii=0; ii<componentCount && searchOn; ii++) {
		try {
	  	component = getComponent(ii);
	  if (component instanceof AbstractButton) {
		if (component == findButton) {
		  returnIndex=buttonCount;
		  searchOn=false;
		}
		buttonCount++;
	  }
		} catch (ArrayIndexOutOfBoundsException ee) {
		  // the component is gone; skip it
		}
	}
	// A null button was already answered with -1, so -1 here always means the button is not a
	// component of this panel.
	if (returnIndex==-1)
	  throw new NoSuchElementException();
	return returnIndex;
}
private AbstractButton takeSelectedButtonText(String buttonText) {
/**
 * Take the specified button
 * @param buttonText the text of the button to take from this button group
 */

	if (buttonText == null)			return null;

	AbstractButton findButton  =null;
	Component     component   =null;
	int           countMovable=0;
	int           countAll    = getComponentCount();

	for (; countMovable<countAll; countMovable++) {
	  component = getComponent(countMovable);
	  if (component instanceof AbstractButton) {
		findButton=(AbstractButton) component;

		// The first button whose text matches wins. Duplicate texts make later buttons unreachable
		// by text.
		if (buttonText.equals(findButton.getText()))
		  return findButton;
		findButton=null;
	  }
	}
	// Reached only when no button's text matched. findButton is reset after every miss.
	if (findButton == null)
	  throw new NoSuchElementException();
	return findButton;
}
}

package de.daltalia.ki.gui.util;

import de.daltalia.ki.gui.util.bound.BetterBoundJTextField;
import de.daltalia.ki.util.name.INamed;

/**
 * Non-editable text field showing the name of an INamed object.
 */

public class JNamedPanel extends BetterBoundJTextField {

    /**
     * Current named object; null until setNamed is called, and the text is left unchanged while it
     * stays null.
     */
    private INamed ivjNamedIntern = null;

public JNamedPanel() {
	super();
	initialize();
}
/**
 * Shows the name of the current named object in the text field.
 */
private void connPtoP1SetTarget() {
	// A null object leaves the previous text in place rather than clearing it.
	try {

		if (getNamedIntern() != null)
		{
			setText(getNamedIntern().getName());
		}

	} catch (java.lang.Throwable ivjExc) {

		handleException(ivjExc);
	}
}
/**
 * @return INamed
 */
public INamed getNamed() {
	return getNamedIntern();
}
/**
 * Getter for property named.
 * @return INamed Value of property named.
 */
private INamed getNamedIntern() {
	return ivjNamedIntern;
}
/**
 * Ignores the exception.
 * @param exception Throwable
 */

private void handleException(java.lang.Throwable exception) {

}
/**
 * Initializes connections.
 *
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// Runs during construction, when the named object is still null, so the text stays empty.
	connPtoP1SetTarget();
}
/**
 * Initializes the class.
 */
private void initialize() {
	try {
		setName("JNamedPanel");
		setSize(73, 20);
		// Read-only display: the text only changes through setNamed or updateName.
		setEditable(false);
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Main entrypoint.
 *
 * @param args
 */
public static void main(java.lang.String[] args) {
	try {
		/* Create the frame. */
		javax.swing.JFrame frame = new javax.swing.JFrame();
		JNamedPanel aJNamedPanel;
		aJNamedPanel = new JNamedPanel();
		frame.setContentPane(aJNamedPanel);
		frame.setSize(aJNamedPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// The frame was sized to the panel before showing; the insets are only known once it is
		// shown, so they are added afterwards to keep the whole panel visible.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of de.daltalia.ki.gui.generic.JNamedPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Enables or disables the component.
 * @param newEnabled boolean
 */
public void setEnabled(boolean newEnabled) {
	super.setEnabled(newEnabled);
}

/**
 * @param named de.daltalia.ki.util.name.INamed
 */
public void setNamed(INamed named) {
	setNamedIntern(named);
}
/**
 * Setter for property namedIntern.
 * @param newValue New value of property namedIntern.
 */
private void setNamedIntern(INamed newValue) {
	// Identity check, so setting the same object again neither refreshes the text nor fires an
	// event.
	if (ivjNamedIntern != newValue) 
	{
	  try 
	  {
		INamed oldValue = getNamedIntern();
		ivjNamedIntern = newValue;
		// The text is updated before the "named" property change fires, so listeners already see
		// the new name.
		connPtoP1SetTarget();
		firePropertyChange("named", oldValue, newValue);
	  } catch (java.lang.Throwable ivjExc) 
	  {
		handleException(ivjExc);
	  }
	}
}
/**
 * Shows the current name of the named object.
 */
public void updateName() {
	// Re-reads the name for when it changed on the same object, which setNamed ignores; getNamed
	// must not be null here.
	setText(getNamed().getName());
}
}

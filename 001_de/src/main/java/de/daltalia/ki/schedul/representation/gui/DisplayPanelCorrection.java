/*
 * Swing panel that shows a conflict evaluator's name in a read-only text field and its active flag
 * in a disabled checkbox, placed at fixed pixel positions. The public displayedObject property is
 * mirrored into the private ivjdisplayedObject1, and only a change to that second field refreshes
 * the widgets. setDisplayedObject, setdisplayedObject1 and the property-change listener call back
 * into one another. The identity check in setdisplayedObject1 and the ivjConnPtoP1Aligning flag
 * stop the loop. Only the no-argument constructor builds the widgets and this wiring.
 */
package de.daltalia.ki.schedul.representation.gui;

import de.daltalia.ki.schedul.representation.IConflictEvaluator;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.StandardConflictEvaluator;

import java.awt.Color;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** 
 * Anzeige einer CorrectionRule (IConflictEvaluator)
 ****************************************************************************************/
public class DisplayPanelCorrection extends JPanel {
	private IConflictEvaluator displayedObject = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel5 = null;
	/**
	 * The internal copy that drives the text field and checkbox.
	 */
	private IConflictEvaluator ivjdisplayedObject1 = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JTextField ivjJTextField1 = null;
	/**
	 * Set while a value is being copied between the two fields, so that the copy in the other
	 * direction, started by the resulting change event, does nothing.
	 */
	private boolean ivjConnPtoP1Aligning = false;
	private JCheckBox ivjJCheckBox1 = null;
class IvjEventHandler implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) {
			// Reacts only to this panel's own "displayedObject" events, which setdisplayedObject1
			// fires, and copies the public value back into the internal field.
			if (evt.getSource() == DisplayPanelCorrection.this && (evt.getPropertyName().equals("displayedObject"))) 
				connPtoP1SetTarget();
		};
	};
/**
 * The other constructors never call initialize, so they leave the panel without children or
 * listener.
 */
public DisplayPanelCorrection() {
	super();
	initialize();
}
public DisplayPanelCorrection(LayoutManager layout) {
	super(layout);
}
public DisplayPanelCorrection(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
public DisplayPanelCorrection(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Gleicht die Checkbox an das angezeigte Objekt an.
 * @param value IConflictEvaluator
 */
private void connEtoC1(IConflictEvaluator value) {
	try {
		// Ignores its parameter and reads the internal field, which holds the same value when
		// called from setdisplayedObject1.
		this.updateActiveCheckbox(getdisplayedObject1());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Überträgt das intern angezeigte Objekt auf die displayedObject-Property.
 */
private void connPtoP1SetSource() {
	try {
		if (!ivjConnPtoP1Aligning) {
			ivjConnPtoP1Aligning = true;
			// A null internal value is not copied out, so clearing the display leaves the public
			// property as it was.
			if ((getdisplayedObject1() != null)) {
				this.setDisplayedObject(getdisplayedObject1());
			}
			ivjConnPtoP1Aligning = false;
		}
	} catch (Throwable ivjExc) {
		// The flag is also cleared on failure; otherwise every later copy would be skipped.
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Überträgt die displayedObject-Property auf das intern angezeigte Objekt.
 */
private void connPtoP1SetTarget() {
	try {
		if (!ivjConnPtoP1Aligning) {
			ivjConnPtoP1Aligning = true;
			setdisplayedObject1(this.getDisplayedObject());
			ivjConnPtoP1Aligning = false;
		}
	} catch (Throwable ivjExc) {
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Zeigt den Namen des angezeigten Objekts im Textfeld an.
 */
private void connPtoP3SetTarget() {
	try {
		// When the object is null the text field keeps the previous name.
		if ((getdisplayedObject1() != null)) {
			this.getJTextField1().setText(getdisplayedObject1().getName());
		}
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void connPtoP4_SourceExceptionOccurred(Throwable arg1) {
}
public ISupplyObject getAssignedObject() {
	return null;
}
private static void getBuilderData() {
}
/**
 * Returns the displayedObject property value.
 * @return de.daltalia.ki.schedul.representation.IConflictEvaluator
 */
public IConflictEvaluator getDisplayedObject() {
	getdisplayedObject1();
	return displayedObject;
}
/**
 * Liefert das intern angezeigte Objekt.
 * @return de.daltalia.ki.schedul.representation.IConflictEvaluator
 */
private IConflictEvaluator getdisplayedObject1() {
	return ivjdisplayedObject1;
}
/**
 * Return the JCheckBox1 property value.
 * @return javax.swing.JCheckBox
 */
private JCheckBox getJCheckBox1() {
	// Each widget getter creates its widget once and then returns the same instance. That lets
	// initialize call a getter twice in one add call.
	if (ivjJCheckBox1 == null) {
		try {
			ivjJCheckBox1 = new JCheckBox();
			ivjJCheckBox1.setName("JCheckBox1");
			ivjJCheckBox1.setText("activated");
			ivjJCheckBox1.setBounds(14, 66, 97, 25);
			// Disabled so the user cannot toggle it; only updateActiveCheckbox sets its state.
			ivjJCheckBox1.setEnabled(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJCheckBox1;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setText("Name");
			ivjJLabel2.setBounds(15, 40, 72, 17);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the JLabel5 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel5() {
	if (ivjJLabel5 == null) {
		try {
			ivjJLabel5 = new JLabel();
			ivjJLabel5.setName("JLabel5");
			ivjJLabel5.setFont(new Font("dialog.bold", Font.BOLD, 18));
			ivjJLabel5.setText("CorrectionRule");
			ivjJLabel5.setBounds(10, 9, 148, 31);
			ivjJLabel5.setForeground(new Color(102, 102, 153));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel5;
}
/**
 * Return the JTextField1 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField1() {
	if (ivjJTextField1 == null) {
		try {
			ivjJTextField1 = new JTextField();
			ivjJTextField1.setName("JTextField1");
			ivjJTextField1.setBounds(88, 38, 78, 22);
			ivjJTextField1.setEditable(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField1;
}
/**
 * Has no body, so every Throwable caught in this class ends here without being reported or
 * rethrown.
 */
private void handleException(Throwable exception) {
}
private void initConnections() throws Exception {
	// The listener is registered before the first sync so that later property changes reach it. At
	// construction both objects are still null, so the two calls change nothing visible.
	this.addPropertyChangeListener(ivjEventHandler);
	connPtoP1SetTarget();
	connPtoP3SetTarget();
}
private void initialize() {
	try {
		setName("DisplayPanelSupplier");
		// A null layout makes the setBounds values decide the positions inside the 177 by 120
		// panel.
		setLayout(null);
		setSize(177, 120);
		add(getJLabel2(), getJLabel2().getName());
		add(getJLabel5(), getJLabel5().getName());
		add(getJTextField1(), getJTextField1().getName());
		add(getJCheckBox1(), getJCheckBox1().getName());
		initConnections();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Stand-alone demo showing the StandardConflictEvaluator.
 */
public static void main(String[] args) {
	try {
		JFrame frame = new JFrame();
		DisplayPanelCorrection aDisplayPanel;
		aDisplayPanel = new DisplayPanelCorrection();
		// Shows the shared evaluator instance, which fills the name field and checkbox through
		// setdisplayedObject1.
		aDisplayPanel.setDisplayedObject(StandardConflictEvaluator.getInstance());
		frame.setContentPane(aDisplayPanel);
		frame.setSize(aDisplayPanel.getSize());
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window ends the whole JVM.
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Set the displayedObject to a new value.
 * @param newDisplayedObject de.daltalia.ki.schedul.representation.IConflictEvaluator
 */
public void setDisplayedObject(IConflictEvaluator newDisplayedObject) {
	// The public field is set first. When connPtoP1SetSource calls back into this method, it sets
	// the same value, and the nested setdisplayedObject1 call sees an unchanged object and
	// returns.
	displayedObject = newDisplayedObject;
	this.setdisplayedObject1(displayedObject);
}
/**
 * Setzt das intern angezeigte Objekt und aktualisiert die Anzeige.
 * @param newValue de.daltalia.ki.schedul.representation.IConflictEvaluator
 */
private void setdisplayedObject1(IConflictEvaluator newValue) {
	// Compares by identity. Passing the object already shown refreshes nothing and fires no event,
	// and this check ends the callback chain.
	if (ivjdisplayedObject1 != newValue) {
		try {
			IConflictEvaluator oldValue = getdisplayedObject1();
			ivjdisplayedObject1 = newValue;
			connPtoP1SetSource();
			connPtoP3SetTarget();
			connEtoC1(ivjdisplayedObject1);
			// Fired after the widgets are updated; the listener then copies the value into the
			// public field, which is already equal.
			firePropertyChange("displayedObject", oldValue, newValue);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * eine Methode, die die Checkbox auf das entsprechende Attribut abgleicht
 */
public void updateActiveCheckbox(IConflictEvaluator arg1) {
	// A null argument leaves the checkbox in its previous state.
	if (arg1 != null) {
		this.getJCheckBox1().setSelected(arg1.isActive());
	}
}
}

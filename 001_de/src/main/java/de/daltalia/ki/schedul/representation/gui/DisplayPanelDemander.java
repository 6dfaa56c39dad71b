package de.daltalia.ki.schedul.representation.gui;

import de.daltalia.ki.schedul.application.oskaraward.AwardDateFactory;
import de.daltalia.ki.schedul.application.oskaraward.DemandObjectOscar;
import de.daltalia.ki.schedul.application.oskaraward.SupplyObjectActor;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.ISupplyObject;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Class representing the GUI equivalent of a demand object. One used for displaying a object at a given time
 * 
 */
public class DisplayPanelDemander extends javax.swing.JPanel {
	/**
	 * Kept equal to ivjdisplayedObject1 by the two connPtoP1 methods, so either field can be read
	 * as the current object.
	 */
	private IDemandObject displayedObject = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel3 = null;
	private JLabel ivjJLabel5 = null;
	/**
	 * Working copy that drives the display; setdisplayedObject1 refreshes the fields and fires
	 * "displayedObject" only when this reference changes.
	 */
	private IDemandObject ivjdisplayedObject1 = null;
	DisplayPanelDemander.IvjEventHandler ivjEventHandler = new DisplayPanelDemander.IvjEventHandler();
	private JTextField ivjJTextField1 = null;
	private JTextField ivjJTextField11 = null;
	/**
	 * Reentrancy guard for the two-way link between displayedObject and ivjdisplayedObject1;
	 * without it the setter, the listener and connPtoP1SetSource would call each other without
	 * end.
	 */
	private boolean ivjConnPtoP1Aligning = false;

	class IvjEventHandler implements java.beans.PropertyChangeListener {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			// The panel listens to its own "displayedObject" events, so each change set on the
			// working copy is pushed back to displayedObject.
			if ((evt.getSource() == DisplayPanelDemander.this)
					&& (evt.getPropertyName().equals("displayedObject")))
				connPtoP1SetTarget();
		};
	};

	/**
	 * Only the no-argument constructor calls initialize(); panels built with these constructors
	 * get no child components and no listener.
	 */
	public DisplayPanelDemander(java.awt.LayoutManager layout) {
		super(layout);
	}

	public DisplayPanelDemander(java.awt.LayoutManager layout,
			boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public DisplayPanelDemander(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public DisplayPanelDemander() {
		super();
		initialize();
	}

	/**
	 * Method to handle events for the PropertyChangeListener interface.
	 * 
	 * @param value
	 *            unused; the currently displayed object is used instead
	 */
	private void connEtoC1(IDemandObject value) {
		try {
			// Reads the current working copy rather than the argument; both are the same object
			// when called from setdisplayedObject1.
			this.updateSupplyField(this.getdisplayedObject1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetSource: (displayedObject.property <---> displayedObject1.this)
	 */
	private void connPtoP1SetSource() {
		try {
			if (!ivjConnPtoP1Aligning) {
				ivjConnPtoP1Aligning = true;
				if (getdisplayedObject1() != null) {
					// Skipped when the working copy is null, so clearing the working copy alone
					// leaves displayedObject holding the old object.
					setDisplayedObject(getdisplayedObject1());
				}
				ivjConnPtoP1Aligning = false;
			}
		} catch (Throwable ivjExc) {
			// Reset here too, so a failed sync does not leave the guard set and block every later
			// update.
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget: (displayedObject.property <---> displayedObject1.this)
	 */
	private void connPtoP1SetTarget() {
		try {
			if (!ivjConnPtoP1Aligning) {
				ivjConnPtoP1Aligning = true;
				setdisplayedObject1(getDisplayedObject());
				ivjConnPtoP1Aligning = false;
			}
		} catch (Throwable ivjExc) {
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP3SetTarget: (displayedObject.this <---> JTextField1.text)
	 */
	private void connPtoP3SetTarget() {
		try {
			// A null object empties the name field, as updateSupplyField does for its field.
			if (this.getdisplayedObject1() != null) {
				this.getJTextField1().setText(getdisplayedObject1().getName());
			} else {
				this.getJTextField1().setText("");
			}
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP4_SourceExceptionOccurred: (displayedObject1.this <---> displayedObject.property)
	 * 
	 * @param arg1
	 *            java.lang.Throwable
	 */
	public void connPtoP4_SourceExceptionOccurred(Throwable arg1) {
	}

	/**
	 * @return always null
	 */
	
	public ISupplyObject getAssignedObject() {
		return null;
	}

	private static void getBuilderData() {
	}

	/**
	 * Returns the value of the property 'displayedObject'.
	 * 
	 * @return the value of the property 'displayedObject'.
	 * @see #setDisplayedObject
	 */
	public IDemandObject getDisplayedObject() {
		// The result of this call is discarded; only the field is returned.
		getdisplayedObject1();
		return displayedObject;
	}

	/**
	 * Returns the value of the property 'displayedObject1'.
	 * 
	 * @return the value of the property 'displayedObject1'.
	 * @see #setdisplayedObject1
	 */
	private IDemandObject getdisplayedObject1() {
		return ivjdisplayedObject1;
	}

	/**
	 * Return the JLabel2 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new javax.swing.JLabel();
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
	 * Return the JLabel3 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel3() {
		if (ivjJLabel3 == null) {
			try {
				ivjJLabel3 = new javax.swing.JLabel();
				ivjJLabel3.setName("JLabel3");
				ivjJLabel3.setText("Assigned to:");
				ivjJLabel3.setBounds(15, 60, 75, 18);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel3;
	}

	/**
	 * Return the JLabel5 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel5() {
		if (ivjJLabel5 == null) {
			try {
				ivjJLabel5 = new javax.swing.JLabel();
				ivjJLabel5.setName("JLabel5");
				ivjJLabel5.setFont(new java.awt.Font("dialog.bold", java.awt.Font.BOLD, 18));
				ivjJLabel5.setText("DemandObject");
				ivjJLabel5.setBounds(10, 9, 148, 31);
				ivjJLabel5.setForeground(new java.awt.Color(102, 102, 153));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel5;
	}

	/**
	 * Return the JTextField1 property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField1() {
		if (ivjJTextField1 == null) {
			try {
				ivjJTextField1 = new javax.swing.JTextField();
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
	 * Return the JTextField11 property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField11() {
		if (ivjJTextField11 == null) {
			try {
				ivjJTextField11 = new javax.swing.JTextField();
				ivjJTextField11.setName("JTextField11");
				ivjJTextField11.setBounds(88, 62, 78, 22);
				ivjJTextField11.setEditable(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextField11;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 *                The exception description.
	 */
	private void initConnections() throws java.lang.Exception {
		/* Set the property change listener */
		this.addPropertyChangeListener(ivjEventHandler);
		// Run after the listener is registered so both copies start out aligned; with both null,
		// nothing changes and no event fires.
		connPtoP1SetTarget();
		connPtoP3SetTarget();
	}

	/**
	 * Initializes the class.
	 */
	private void initialize() {
		try {
			// The name is shared with DisplayPanelProposal, so it cannot tell the two panels
			// apart.
			setName("DisplayPanelSupplier");
			// Null layout: every child is placed by the absolute bounds set in its getter, inside
			// a 177 x 120 panel.
			setLayout(null);
			setSize(177, 120);
			add(getJLabel2(), getJLabel2().getName());
			add(getJLabel3(), getJLabel3().getName());
			add(getJLabel5(), getJLabel5().getName());
			add(getJTextField1(), getJTextField1().getName());
			add(getJTextField11(), getJTextField11().getName());
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			de.daltalia.ki.schedul.representation.gui.DisplayPanelDemander aDisplayPanel;
			aDisplayPanel = new de.daltalia.ki.schedul.representation.gui.DisplayPanelDemander();
			SupplyObjectActor generatedActor = new SupplyObjectActor("Gillian Anderson");
			generatedActor.setBirthday(AwardDateFactory.parseDate("08.08.1968"));
			generatedActor.setGender(2);
			generatedActor.setCountry("USA");

			DemandObjectOscar generatedDemander = new DemandObjectOscar("Best female actor");
			generatedDemander.setAssignableToActor(true);
			generatedDemander.setAssignableToMovie(false);
			generatedDemander.setYear(2000);
			generatedDemander.setSex(2);
			generatedDemander.assign(generatedActor);

			aDisplayPanel.setDisplayedObject(generatedDemander);
			frame.setContentPane(aDisplayPanel);
			frame.setSize(aDisplayPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});

			frame.setVisible(true);
			// Setting the same object a second time does nothing, because setdisplayedObject1
			// ignores an unchanged reference.
			aDisplayPanel.setDisplayedObject(generatedDemander);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Sets the value of the property 'displayedObject'.
	 * 
	 * @param newDisplayedObject
	 *            The new value fo the property.
	 * @see #getDisplayedObject
	 */
	public void setDisplayedObject(IDemandObject newDisplayedObject) {
		this.displayedObject = newDisplayedObject;
		this.setdisplayedObject1(this.displayedObject);
	}

	/**
	 * Sets the value of the property 'displayedObject1'.
	 * 
	 * @param newValue
	 *            The new value fo the property.
	 * @see #getdisplayedObject1
	 */
	private void setdisplayedObject1(IDemandObject newValue) {
		// Compares references, not equals(), so an object that changed in place is not redrawn
		// until a different reference is set.
		if (ivjdisplayedObject1 != newValue) {
			try {
				IDemandObject oldValue = getdisplayedObject1();
				ivjdisplayedObject1 = newValue;
				// Order matters: the source is synced first, then the name and supply fields are
				// refreshed, and the event fires last with the old value.
				connPtoP1SetSource();
				connPtoP3SetTarget();
				connEtoC1(ivjdisplayedObject1);
				firePropertyChange("displayedObject", oldValue, newValue);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * update the textfield showing who or which object has been assigned to the given demander
	 */
	public void updateSupplyField(IDemandObject demander) {
		// Null demander or no assigned supply both empty the field, so a stale name never stays on
		// screen.
		if (demander == null) {
			this.getJTextField11().setText("");
			return;
		}
		ISupplyObject supply = demander.getAssignedObject();
		if (supply == null) {
			this.getJTextField11().setText("");
			return;
		}
		this.getJTextField11().setText(supply.getName());
	}

}

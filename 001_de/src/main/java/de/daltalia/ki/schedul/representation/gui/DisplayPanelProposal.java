package de.daltalia.ki.schedul.representation.gui;

import de.daltalia.ki.schedul.application.oskaraward.ProposalOscarAward;
import de.daltalia.ki.schedul.representation.IProposal;
import de.daltalia.ki.schedul.representation.IRestriction;
import de.daltalia.ki.schedul.representation.ISupplyObject;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Class representing the GUI equivalent of a proposal. One used for displaying a object at a given time
 */
public class DisplayPanelProposal extends javax.swing.JPanel {
	private IProposal displayedObject = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel5 = null;
	private IProposal ivjdisplayedObject1 = null;
	/**
	 * Registered on the panel itself in initConnections, which only the no-argument constructor
	 * reaches.
	 */
	DisplayPanelProposal.IvjEventHandler ivjEventHandler = new DisplayPanelProposal.IvjEventHandler();
	private JTextField ivjJTextField1 = null;
	/**
	 * Same reentrancy guard as in DisplayPanelDemander; it breaks the loop between
	 * setDisplayedObject, setdisplayedObject1 and the listener.
	 */
	private boolean ivjConnPtoP1Aligning = false;
	private JCheckBox ivjJCheckBox1 = null;

	class IvjEventHandler implements java.beans.PropertyChangeListener {
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			// Reacts only to the panel's own "displayedObject" events and copies the working value
			// back to displayedObject.
			if ((evt.getSource() == DisplayPanelProposal.this) && (evt.getPropertyName().equals("displayedObject")))
				connPtoP1SetTarget();
		};
	};

	public DisplayPanelProposal(java.awt.LayoutManager layout) {
		super(layout);
	}

	public DisplayPanelProposal(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public DisplayPanelProposal(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public DisplayPanelProposal() {
		super();
		initialize();
	}

	/**
	 * Method to handle events for the PropertyChangeListener interface.
	 * 
	 * @param value
	 *            unused; the currently displayed object is used instead
	 */
	private void connEtoC1(IProposal value) {
		try {
			// Uses the IProposal overload because the working copy is declared as IProposal.
			this.updateActiveCheckbox(this.getdisplayedObject1());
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
					// Reenters setdisplayedObject1 with the same reference; the identity check
					// there makes that a no-op.
					setDisplayedObject(getdisplayedObject1());
				}
				ivjConnPtoP1Aligning = false;
			}
		} catch (Throwable ivjExc) {
			// Cleared on failure so later syncs are not blocked forever.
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
			// With a null proposal the previous name stays in the text field.
			if (this.getdisplayedObject1() != null) {
				this.getJTextField1().setText(getdisplayedObject1().getName());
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
	public IProposal getDisplayedObject() {
		getdisplayedObject1();
		return displayedObject;
	}

	/**
	 * Returns the value of the property 'displayedObject1'.
	 * 
	 * @return the value of the property 'displayedObject1'.
	 * @see #setdisplayedObject1
	 */
	private IProposal getdisplayedObject1() {
		return ivjdisplayedObject1;
	}

	/**
	 * Return the JCheckBox1 property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBox1() {
		if (ivjJCheckBox1 == null) {
			try {
				ivjJCheckBox1 = new javax.swing.JCheckBox();
				ivjJCheckBox1.setName("JCheckBox1");
				ivjJCheckBox1.setText("activated");
				ivjJCheckBox1.setBounds(14, 66, 97, 25);
				// Disabled, so it only displays the proposal's active state and cannot be toggled
				// by the user.
				ivjJCheckBox1.setEnabled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBox1;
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
				ivjJLabel5.setText("Proposal");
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
		connPtoP1SetTarget();
		connPtoP3SetTarget();
	}

	/**
	 * Initializes the class.
	 */
	private void initialize() {
		try {
			// Same component name as DisplayPanelDemander.
			setName("DisplayPanelSupplier");
			// Absolute positioning; the checkbox sits at y 66 and fits inside the 120 pixel
			// height.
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

	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			DisplayPanelProposal aDisplayPanel;
			aDisplayPanel = new DisplayPanelProposal();

			IProposal aProposal = new ProposalOscarAward();
			aDisplayPanel.setDisplayedObject(aProposal);

			frame.setContentPane(aDisplayPanel);
			frame.setSize(aDisplayPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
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
	 * Sets the value of the property 'displayedObject'.
	 * 
	 * @param newDisplayedObject
	 *            The new value fo the property.
	 * @see #getDisplayedObject
	 */
	public void setDisplayedObject(IProposal newDisplayedObject) {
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
	private void setdisplayedObject1(IProposal newValue) {
		// Identity check: setting the same reference again skips the refresh and fires no event.
		if (ivjdisplayedObject1 != newValue) {
			try {
				IProposal oldValue = getdisplayedObject1();
				ivjdisplayedObject1 = newValue;
				// Syncs displayedObject, refreshes the name and then the checkbox, and fires the
				// change event last.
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
	 * update the checkbox showing whether the given proposal is active
	 */
	public void updateActiveCheckbox(IProposal proposal) {
		// With a null proposal the checkbox keeps its previous state instead of being cleared.
		if (proposal != null) {
			this.getJCheckBox1().setSelected(proposal.isActive());
		}
	}

	/**
	 * update the checkbox showing whether the given restriction is active
	 */
	public void updateActiveCheckbox(IRestriction restriction) {
		// Same behaviour for restrictions, which share this panel's single checkbox.
		if (restriction != null) {
			this.getJCheckBox1().setSelected(restriction.isActive());
		}
	}

}

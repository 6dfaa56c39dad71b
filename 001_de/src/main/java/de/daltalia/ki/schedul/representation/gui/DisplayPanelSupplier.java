/*
 * Shows one ISupplyObject in a fixed-layout, read-only Swing panel: its name and, beside "Assigned
 * to:", the text form of getDemanders, both in non-editable fields. setDisplayedObject stores the
 * object and calls setBoundObject, which refreshes both fields and fires an "assignedObject"
 * property change. EventHandler reacts only to "displayedObject" events from this panel, so that
 * change never triggers it and its pull runs only from initConnections. The aligning flag keeps
 * pushBoundObjectToDisplayed and pullDisplayedObject from re-entering each other, and only the
 * no-argument constructor builds the children.
 */
package de.daltalia.ki.schedul.representation.gui;

import de.daltalia.ki.schedul.application.oskaraward.AwardDateFactory;
import de.daltalia.ki.schedul.application.oskaraward.SupplyObjectActor;
import de.daltalia.ki.schedul.representation.ISupplyObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DisplayPanelSupplier extends JPanel {

	private ISupplyObject 	displayedObject 	= null;
	private JLabel 			nameLabel 			= null;
	private JLabel 			assignedLabel 		= null;
	private JLabel 			titleLabel 			= null;
	/**
	 * Set while a push or pull is in progress; the other helper checks it and returns at once.
	 */
	private boolean 		aligning 			= false;
	private ISupplyObject 	boundObject 		= null;
	EventHandler 			eventHandler 		= new EventHandler();
	private JTextField 		nameField 			= null;
	private JTextField 		demandersField 		= null;//Assignable wird angezeigt
	
	/**
	 * Listens for "displayedObject" events from this panel; setBoundObject fires "assignedObject"
	 * instead, so this handler is not reached by it.
	 */
	class EventHandler implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) {
			if ((evt.getSource() == DisplayPanelSupplier.this) && (evt.getPropertyName().equals("displayedObject")))
				pullDisplayedObject();
		};
	};
	
	public DisplayPanelSupplier() {
		super();
		initialize();
	};

	/**
	 * Without initialize these constructors leave the panel empty and unconnected.
	 */
	public DisplayPanelSupplier(LayoutManager layout) {
		super(layout);
	};

	public DisplayPanelSupplier(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	};

	public DisplayPanelSupplier(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	};

	private void updateNameField() {
		try {
			if (getBoundObject() != null)
				getNameField().setText(getBoundObject().getName());
			return;
		} catch (Throwable exc) {
			handleException(exc);
		}
	};
	
	/**
	 * Shows whatever getDemanders returns, turned into text by String.valueOf; a null supply
	 * object leaves the previous text in place.
	 */
	private void updateDemandersField() {
		try {
			if (getBoundObject() != null)
				getDemandersField().setText(String.valueOf(getBoundObject().getDemanders()));
			return;
		} catch (Throwable exc) {
			handleException(exc);
		}
	};

	/**
	 * Invoked from setBoundObject once the new value is stored; the nested setDisplayedObject
	 * reaches setBoundObject with an equal reference and returns without work.
	 */
	private void pushBoundObjectToDisplayed() {
		try {
			if (aligning)
				return;
			aligning = true;
			{
				if (getBoundObject() != null)
					setDisplayedObject(getBoundObject());
			}
			aligning = false;
			return;
		} catch (Throwable exc) {
			// Cleared before handling so the guard cannot remain set after a failure and block
			// later calls.
			aligning=false;
			handleException(exc);
		}
	}

	private void pullDisplayedObject() {
		try {
			if (aligning)
				return;
			aligning = true;
			{
				setBoundObject(getDisplayedObject());
			}
			aligning=false;
			return;
		} catch (Throwable exc) {
			aligning=false;
			handleException(exc);
		}
	}

	public ISupplyObject getAssignedObject() {
		return null;
	};

	public ISupplyObject getDisplayedObject() {
		getBoundObject();
		return displayedObject;
	};

	private ISupplyObject getBoundObject() {
		return boundObject;
	}

	private JLabel getNameLabel() {
		if (nameLabel == null) {
			try {
				nameLabel = new JLabel();
				nameLabel.setName("JLabel2");
				nameLabel.setText("Name");
				nameLabel.setBounds(15, 40, 72, 17);
			} catch (Throwable exc) {
				handleException(exc);
			}
		};
		return nameLabel;
	};

	/**
	 * Each widget getter creates its component on first call and reuses it afterwards; the bounds
	 * place it absolutely because initialize removes the layout manager.
	 */
	private JLabel getAssignedLabel() {
		if (assignedLabel == null) {
			try {
				assignedLabel = new JLabel();
				assignedLabel.setName("JLabel3");
				assignedLabel.setText("Assigned to:");
				assignedLabel.setBounds(15, 60, 75, 18);
			} catch (Throwable exc) {
				handleException(exc);
			}
		};
		return assignedLabel;
	};

	private JLabel getTitleLabel() {
		if (titleLabel == null) {
			try {
				titleLabel = new JLabel();
				titleLabel.setName("JLabel5");
				titleLabel.setFont(new Font("dialog.bold", Font.BOLD, 18));
				titleLabel.setText("Supplier");
				titleLabel.setBounds(10, 9, 96, 28);
				titleLabel.setForeground(new Color(102, 102, 153));
			} catch (Throwable exc) {
				handleException(exc);
			}
		};
		return titleLabel;
	};

	private JTextField getNameField() {
		if (nameField == null) {
			try {
				nameField = new JTextField();
				nameField.setName("JTextField1");
				nameField.setBounds(88, 38, 78, 22);
				nameField.setEditable(false);
			} catch (Throwable exc) {
				handleException(exc);
			}
		};
		return nameField;
	};
	
	private JTextField getDemandersField() {
		if (demandersField == null) {
			try {
				demandersField = new JTextField();
				demandersField.setName("JTextField11");
				demandersField.setBounds(88, 62, 78, 22);
				demandersField.setEditable(false);
			} catch (Throwable exc) {
				handleException(exc);
			}
		};
		return demandersField;
	};

	/**
	 * An empty body, so every exception sent here is silently dropped.
	 */
	private void handleException(Throwable exception) {
	};

	/**
	 * At construction both object fields are null, so the pull sees no change and both fields stay
	 * blank.
	 */
	private void initConnections() throws Exception {
		this.addPropertyChangeListener(eventHandler);
		pullDisplayedObject();
		updateNameField();
		updateDemandersField();
	}

	private void initialize() {
		try {
			setName("DisplayPanelSupplier");
			setLayout(null);
			setSize(177, 120);
			add(getNameLabel(), getNameLabel().getName());
			add(getAssignedLabel(), getAssignedLabel().getName());
			add(getTitleLabel(), getTitleLabel().getName());
			add(getNameField(), getNameField().getName());
			add(getDemandersField(), getDemandersField().getName());
			initConnections();
		} catch (Throwable exc) {
			handleException(exc);
		}
	}

	/**
	 * Demo: builds an actor with sample values, shows it in a frame and exits the JVM on close.
	 * The second setDisplayedObject passes the same reference, so setBoundObject does nothing.
	 */
	public static void main(String args[]) {
		try {
			JFrame frame = new JFrame();
			DisplayPanelSupplier aDisplayPanel = new DisplayPanelSupplier();
			SupplyObjectActor generatedActor = new SupplyObjectActor("Gillian Anderson");
			generatedActor.setBirthday(AwardDateFactory.parseDate("08.08.1968"));
			generatedActor.setGender(2);
			generatedActor.setCountry("USA");
			aDisplayPanel.setDisplayedObject(generatedActor);
			frame.setContentPane(aDisplayPanel);
			frame.setSize(aDisplayPanel.getSize());
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				};
			});
			frame.setVisible(true);
			aDisplayPanel.setDisplayedObject(generatedActor);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	public void setDisplayedObject(ISupplyObject newDisplayedObject) {
		displayedObject=newDisplayedObject;
		setBoundObject(displayedObject);
	}

	/**
	 * Example: with boundObject null, setDisplayedObject(a) stores a, fills the name field from
	 * a.getName() and the demanders field from a.getDemanders(), then fires "assignedObject" from
	 * null to a. A repeated reference skips every step.
	 */
	private void setBoundObject(ISupplyObject newValue) {
		if(boundObject != newValue){
			try {
				ISupplyObject oldValue = getBoundObject();
				boundObject = newValue;
				pushBoundObjectToDisplayed();
				updateNameField();
				updateDemandersField();
				firePropertyChange("assignedObject", oldValue, newValue);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
	}
}

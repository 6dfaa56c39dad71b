/*
 * Displays one ISelector in a read-only Swing panel under the title "SelectorRule", with its name
 * in a non-editable field and its active state in a disabled check box. A call to
 * setDisplayedObject records the selector and runs setBoundObject, which updates the field and box
 * and fires a "displayedObject" property change. EventHandler catches that event on this same
 * panel and pulls the displayed object back into setBoundObject, where the reference check ends
 * the round trip. The aligning flag stops the push and pull helpers from calling each other in a
 * loop.
 */
package de.daltalia.ki.schedul.representation.gui;

import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.selector.ISelector;
import de.daltalia.ki.schedul.representation.selector.StandardSelector;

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

public class DisplayPanelSelector extends JPanel {

	private ISelector 			displayedObject 	= null;
	private JLabel 				nameLabel 			= null;
	private JLabel 				titleLabel 			= null;
	/**
	 * Compared by reference in setBoundObject; only a different object triggers a refresh and an
	 * event.
	 */
	private ISelector 			boundObject 		= null;
	EventHandler 				eventHandler 		= new EventHandler();
	private JTextField 			nameField 			= null;
	private boolean 			aligning 			= false;
	private JCheckBox 			activeCheckBox 		= null;
	
	/**
	 * Only events whose source is this panel and whose name is "displayedObject" start a pull.
	 */
	class EventHandler implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) {
			if ((evt.getSource() == DisplayPanelSelector.this) && (evt.getPropertyName().equals("displayedObject")))
				pullDisplayedObject();
		};
	};
	
	public DisplayPanelSelector() {
		super();
		initialize();
	};

	/**
	 * No initialize call here: no widgets are added and the listener is never attached.
	 */
	public DisplayPanelSelector(LayoutManager layout) {
		super(layout);
	};

	public DisplayPanelSelector(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	};

	public DisplayPanelSelector(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	};

	private void onBoundObjectChanged(ISelector value) {
		try {
			updateActiveCheckbox(getBoundObject());
			return;
		} catch (Throwable exc) {
			handleException(exc);
		}
	};

	/**
	 * Runs after boundObject already holds the new value, so its nested setDisplayedObject finds
	 * no change in setBoundObject; null is never pushed.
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
			// Reset before handling so one failure does not block all later alignment.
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

	/**
	 * Skipped for null, so the field keeps the last selector's name.
	 */
	private void updateNameField() {
		try {
			if (getBoundObject() != null)
				getNameField().setText(getBoundObject().getName());
			return;
		} catch (Throwable exc) {
			handleException(exc);
		}
	};

	public void connPtoP4_SourceExceptionOccurred(Throwable arg1) {
	};

	public ISupplyObject getAssignedObject() {
		return null;
	};

	public ISelector getDisplayedObject() {
		getBoundObject();
		return displayedObject;
	};

	private ISelector getBoundObject() {
		return boundObject;
	}

	/**
	 * Built lazily and cached; disabled, so the user cannot change it and it only reflects
	 * isActive.
	 */
	private JCheckBox getActiveCheckBox() {
		if (activeCheckBox == null) {
			try {
				activeCheckBox = new JCheckBox();
				activeCheckBox.setName("JCheckBox1");
				activeCheckBox.setText("activated");
				activeCheckBox.setBounds(14, 66, 97, 25);
				activeCheckBox.setEnabled(false);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return activeCheckBox;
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

	
	private void refreshNameLabel(){
		nameLabel.setName("JLabel2");
		nameLabel.setText("Name");
		nameLabel.setBounds(15, 40, 72, 17);
	};
	
	private JLabel getTitleLabel() {
		if (titleLabel == null) {
			try {
				titleLabel = new JLabel();
				titleLabel.setName("JLabel5");
				titleLabel.setFont(new Font("dialog.bold", Font.BOLD, 18));
				titleLabel.setText("SelectorRule");
				titleLabel.setBounds(10, 9, 148, 31);
				titleLabel.setForeground(new Color(102, 102, 153));
			} catch (Throwable exc) {
				handleException(exc);
			}
		};
		return titleLabel;
	};

	/**
	 * Created once and made read-only; the panel never writes edits back to the selector.
	 */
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

	/**
	 * Empty, so exceptions passed here vanish and the calling method returns normally.
	 */
	private void handleException(Throwable exception) {
	};

	/**
	 * Runs at construction while both object fields are null, so the pull finds equal references
	 * and the name stays blank.
	 */
	private void initConnections() throws Exception {
		this.addPropertyChangeListener(eventHandler);
		pullDisplayedObject();
		updateNameField();
	}

	private void initialize() {
		try {
			setName("DisplayPanelSupplier");
			// A null layout means the bounds set in each getter decide where components appear.
			setLayout(null);
			setSize(177, 120);
			add(getNameLabel(), getNameLabel().getName());
			add(getTitleLabel(), getTitleLabel().getName());
			add(getNameField(), getNameField().getName());
			add(getActiveCheckBox(), getActiveCheckBox().getName());
			initConnections();
		} catch (Throwable exc) {
			handleException(exc);
		}
	}

	/**
	 * Standalone demo that shows a new StandardSelector in a frame the size of the panel and ends
	 * the JVM on close.
	 */
	public static void main(String args[]) {
		try {
			JFrame frame = new javax.swing.JFrame();
			DisplayPanelSelector aDisplayPanel = new DisplayPanelSelector();
			ISelector aSelector = new StandardSelector();
			aDisplayPanel.setDisplayedObject(aSelector);
			frame.setContentPane(aDisplayPanel);
			frame.setSize(aDisplayPanel.getSize());
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				};
			});
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	public void setDisplayedObject(ISelector newDisplayedObject) {
		displayedObject=newDisplayedObject;
		setBoundObject(displayedObject);
	}

	/**
	 * Order matters: the value is stored before pushing so the nested call sees no change, widgets
	 * are updated before the event fires, and the event reaches EventHandler last.
	 */
	private void setBoundObject(ISelector newValue) {
		if(boundObject != newValue){
			try {
				ISelector oldValue = getBoundObject();
				boundObject = newValue;
				pushBoundObjectToDisplayed();
				updateNameField();
				onBoundObjectChanged(boundObject);
				firePropertyChange("displayedObject", oldValue, newValue);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
	}
	/**
	 * A null selector leaves the check box unchanged.
	 */
	public void updateActiveCheckbox(ISelector object){
		if(object != null){
			getActiveCheckBox().setSelected(object.isActive());
		}
	}
}

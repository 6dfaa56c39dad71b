/*
 * Shows an IDocumentable's short description in a text field, with an optional check box bound to
 * its usesShortDescription flag, and writes edits in the field back into the documentable. One
 * inner handler listens to the check box, the text field and the current documentable. It routes
 * each event to a small connXxx method that either redraws the field through documentableChanged
 * or copies one value between a widget and the documentable. setDocumentable moves the listeners
 * from the old object to the new one before refreshing. When the documentable does not use a short
 * description, the field shows its name and is read-only.
 */
package de.daltalia.ki.gui.util;

import com.ibm.easyswing.BoundJCheckBox;

import de.daltalia.ki.gui.util.bound.BetterBoundJTextField;
import de.daltalia.ki.util.name.IDocumentable;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * 
 * Title:         JDocumentablePanel
 * Description:   A simple panel that shows/edits a IDocumentable
 * 
 */
public class JDocumentablePanel extends JPanel implements IDisposeable {
  private boolean _disposed=false;
  private boolean _editable = true;
  /**
   * Re-entrancy guard shared by connPtoP1SetSource and connPtoP1SetTarget; while one copies
   * between check box and documentable, the property event this fires back is ignored instead of
   * bouncing the value again.
   */
  private boolean ivjConnPtoP1Aligning = false;
  private IDocumentable ivjDocumentableIntern = null;
  /**
   * A single listener is registered on the check box, the text field and the current documentable;
   * setDocumentableIntern relies on this same instance to detach it from the old documentable.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private BoundJCheckBox ivjJCheckBox = null;
  private BetterBoundJTextField ivjJTextFieldShortDescription = null;
  /**
   * Starts true so the constructor's first addComponents lays out the check box; initialize then
   * switches it off.
   */
  private boolean fieldShowCheckBox = true;

/**
 * Dispatches by source identity and property name, so events from a documentable that is no longer
 * current fail the identity check and are dropped.
 */
class IvjEventHandler implements java.beans.PropertyChangeListener, javax.swing.event.ChangeListener {
        public void propertyChange(java.beans.PropertyChangeEvent evt) {
            if (evt.getSource() == JDocumentablePanel.this.getDocumentableIntern() && (evt.getPropertyName().equals("usesShortDescription"))) {
                JDocumentablePanel.this.connPtoP1SetTarget();
            }
            if (evt.getSource() == JDocumentablePanel.this.getJCheckBox() && (evt.getPropertyName().equals("selected"))) {
                JDocumentablePanel.this.connPtoP1SetSource();
            }
            if (evt.getSource() == JDocumentablePanel.this.getJTextFieldShortDescription() && (evt.getPropertyName().equals("text"))) {
                JDocumentablePanel.this.connPtoP2SetTarget();
            }
            // Matches the same check box event as the branch above, so the flag is written to the
            // documentable before the field is redrawn to reflect it.
            if (evt.getSource() == JDocumentablePanel.this.getJCheckBox() && (evt.getPropertyName().equals("selected"))) {
                JDocumentablePanel.this.connEtoC3(evt);
            }
        };
        public void stateChanged(javax.swing.event.ChangeEvent e) {
            // Any change event from the current documentable redraws the field.
            if (e.getSource() == JDocumentablePanel.this.getDocumentableIntern()) {
                JDocumentablePanel.this.connEtoC2();
            }
        };
    };
/**
 * Creates the panel without a documentable.
 */
public JDocumentablePanel() {
	super();
	initialize();
}

/**
 * Refreshes the view after a new documentable has been set.
 */
private void connEtoC1(IDocumentable value) {
    try {
        this.documentableChanged();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}

/**
 * connEtoC2:  (DocumentableIntern.changeEvents.changes(javax.swing.event.ChangeEvent) --> JDocumentablePanel.documentableChanged()V)
 */
private void connEtoC2() {
    try {
        this.documentableChanged();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}

/**
 * connEtoC3:  (JCheckBox.propertyChange.propertyChange(java.beans.PropertyChangeEvent) --> JDocumentablePanel.documentableChanged()V)
 */
private void connEtoC3(java.beans.PropertyChangeEvent evt) {
    try {
        this.documentableChanged();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}



/**
 * connPtoP1SetSource:  (JCheckBox.selected <--> DocumentableIntern.usesShortDescription)
 * Binds the state of the check box to the documentable
 */
private void connPtoP1SetSource() {
    try {
        if (!ivjConnPtoP1Aligning) {
            ivjConnPtoP1Aligning = true;
            if ((this.getDocumentableIntern() != null)) {
                // Writing the flag fires usesShortDescription back to the handler; the guard set
                // just above makes connPtoP1SetTarget skip it.
                this.getDocumentableIntern().setUsesShortDescription(this.getJCheckBox().isSelected());
            }
            ivjConnPtoP1Aligning = false;
        }
    } catch (java.lang.Throwable ivjExc) {
        // Clears the guard on failure; otherwise both directions of the check box binding would
        // stay blocked.
        ivjConnPtoP1Aligning = false;
        handleException(ivjExc);
    }
}

/**
 * connPtoP1SetTarget:  (JCheckBox.selected <--> DocumentableIntern.usesShortDescription)
 * Binds the state of the Documentable to the CheckBox
 */
private void connPtoP1SetTarget() {
    try {
        if (!ivjConnPtoP1Aligning) {
            ivjConnPtoP1Aligning = true;
            if ((this.getDocumentableIntern() != null)) {
                this.getJCheckBox().setSelected(this.getDocumentableIntern().getUsesShortDescription());
            }
            ivjConnPtoP1Aligning = false;
        }
    } catch (java.lang.Throwable ivjExc) {
        ivjConnPtoP1Aligning = false;
        handleException(ivjExc);
    }
}

/**
 * connPtoP2SetTarget:  (JTextFieldShortDescription.text <--> DocumentableIntern.shortDescription)
 * Copies the text field into the Documentable's short description
 */
private void connPtoP2SetTarget() {
    try {
        // Copies only when the documentable uses a short description, so a name shown in the
        // read-only field is never stored as shortDescription.
        if (this.getDocumentableIntern() != null && this.getDocumentableIntern().getUsesShortDescription()) {
            this.getDocumentableIntern().setShortDescription(this.getJTextFieldShortDescription().getText());
        }
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}


/**
 * Invoked when the documentable has changed
 */
protected void documentableChanged() {
    // Three display states: no documentable gives a read-only placeholder, a short description in
    // use is shown and editable per isEditable, and otherwise the name is shown read-only.
    if ( getDocumentable() == null ) {
        getJTextFieldShortDescription().setEditable(false);
        getJTextFieldShortDescription().setText("No documentable given");
    } else {
        if ( getDocumentable().getUsesShortDescription() ) {
            getJTextFieldShortDescription().setEditable(isEditable());
            getJTextFieldShortDescription().setText(getDocumentable().getShortDescription());
        } else {
            // can't edit, the getName will do...
            getJTextFieldShortDescription().setEditable(false);
            getJTextFieldShortDescription().setText(getDocumentable().getName());
        }
    }
}


/**
 * Returns the documentable
 */
public IDocumentable getDocumentable() {
    return getDocumentableIntern();
}

/**
 * Return the internal documentable property value.
 * @return IDocumentable
 */
private IDocumentable getDocumentableIntern() {
    return ivjDocumentableIntern;
}

/**
 * Return the JCheckBox property value.
 * @return BoundJCheckBox
 */
private BoundJCheckBox getJCheckBox() {
    // Built once on first call; initConnections and addComponents both go through here, so the
    // instance that is laid out is the one that is listened to, even while the check box is
    // hidden. It stays selected until a documentable supplies its flag.
    if (ivjJCheckBox == null) {
        try {
            ivjJCheckBox = new com.ibm.easyswing.BoundJCheckBox();
            ivjJCheckBox.setName("JCheckBox");
            ivjJCheckBox.setSelected(true);
            ivjJCheckBox.setText("");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJCheckBox;
}


/**
 * Return the JTextFieldShortDescription property value.
 * @return BetterBoundJTextField
 */
private de.daltalia.ki.gui.util.bound.BetterBoundJTextField getJTextFieldShortDescription()
{
    if (ivjJTextFieldShortDescription == null)
    {
        try
        {
            ivjJTextFieldShortDescription = new de.daltalia.ki.gui.util.bound.BetterBoundJTextField();
            ivjJTextFieldShortDescription.setName("JTextFieldShortDescription");
            ivjJTextFieldShortDescription.setText("No Documentable given");
            ivjJTextFieldShortDescription.setColumns(20);
            
            // Keeps the computed minimum height but allows a 40-pixel width, so GridBagLayout can
            // shrink the field below its 20-column preferred width.
            ivjJTextFieldShortDescription.setMinimumSize(new Dimension(40,ivjJTextFieldShortDescription.getMinimumSize().height));
        } catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJTextFieldShortDescription;
}




/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

    // Prints and returns, so every failure caught in the panel leaves it running in whatever state
    // it had reached.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
}


/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
    // Documentable listeners are attached later in setDocumentableIntern; with no documentable
    // yet, the two sync calls below do nothing.
    getJCheckBox().addPropertyChangeListener(ivjEventHandler);
    getJTextFieldShortDescription().addPropertyChangeListener(ivjEventHandler);
    connPtoP1SetTarget();
    connPtoP2SetTarget();
}


/**
 * Initializes the panel
 */
private void initialize() {
    try {
        setName("JDocumentablePanel");
        setLayout(new GridBagLayout());
        addComponents();
        initConnections();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    
    // Runs outside the try, so the check box is dropped even if setup failed; it clears the panel
    // and re-adds only the text field.
    setShowCheckBox(false);
}

/**
 * Expects an empty panel, because initialize calls it on a fresh panel and setShowCheckBox calls
 * removeAll first. The field in column 0 takes all extra width through weightx 1, while the check
 * box in column 1 keeps its preferred size after a 3-pixel gap.
 */
private void addComponents() {
    GridBagConstraints gridBagConstraints;
    
    {
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        add(getJTextFieldShortDescription(), gridBagConstraints);
    }

    if (isShowCheckBox()) {
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets.left = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        add(getJCheckBox(), gridBagConstraints);
    }

}


/**
 * Is this panel editable?
 * @return boolean
 */
public boolean isEditable() { return _editable; }


public boolean isShowCheckBox() {
    return fieldShowCheckBox;
}


/**
 * Starts the part when run as an application
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
    try {
        javax.swing.JFrame frame = new javax.swing.JFrame();
        JDocumentablePanel aJDocumentablePanel;
        aJDocumentablePanel = new JDocumentablePanel();
        frame.setContentPane(aJDocumentablePanel);
        frame.setSize(aJDocumentablePanel.getPreferredSize());
        frame.addWindowListener(
        new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                System.exit(0);
            }
        });
        frame.show();
        // Insets are only known once the frame is displayable, so the frame is grown after show to
        // give the content its preferred size.
        java.awt.Insets insets = frame.getInsets();
        frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
        frame.setVisible(true);
    } catch (java.lang.Throwable exception) {
        System.err.println("Exception occurred in main() of JPanel");
        exception.printStackTrace(System.out);
    }
}


/**
 * Sets the documentable
 */
public void setDocumentable(IDocumentable documentable) {
    setDocumentableIntern(documentable);
}


/**
 * Set the internal documentable property value.
 * @param newValue IDocumentable
 */
private void setDocumentableIntern(IDocumentable newValue) {
    // Setting the same instance again does nothing, so no listeners move and no event fires.
    if (ivjDocumentableIntern != newValue) {
        try {
            IDocumentable oldValue = getDocumentableIntern();
            /* Stop listening for events from the current object */
            if (oldValue != null) {
                oldValue.removeChangeListener(ivjEventHandler);
                oldValue.removePropertyChangeListener(ivjEventHandler);
            }
            ivjDocumentableIntern = newValue;
            /* Listen for events from the new object */
            if (ivjDocumentableIntern != null) {
                ivjDocumentableIntern.addChangeListener(ivjEventHandler);
                ivjDocumentableIntern.addPropertyChangeListener(ivjEventHandler);
            }
            // Order matters: redraw the field from the new documentable, set the check box from
            // its flag, then copy the field text back, which for a short-description documentable
            // stores the value it just supplied.
            connEtoC1(ivjDocumentableIntern);
            connPtoP1SetTarget();
            connPtoP2SetTarget();
            firePropertyChange("documentable", oldValue, newValue);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
}


/**
 * Can the description be edited?
 * @param isEditable boolean
 */
public void setEditable(boolean isEditable) {
    // Stored so that later redraws in documentableChanged apply it; with a documentable, the field
    // is editable only if it also uses a short description.
    _editable = isEditable;
    if ( getDocumentable() == null ) {
        getJTextFieldShortDescription().setEditable(isEditable);
    } else {
        // edit only, if we have a documentable that uses shortDescription
        getJTextFieldShortDescription().setEditable(isEditable && getDocumentable().getUsesShortDescription());
    }
}


public void setEnabled(boolean isEnabled) {
    super.setEnabled(isEnabled);
    // Forwards the enabled state to both children, including the check box while it is hidden.
    getJTextFieldShortDescription().setEnabled(isEnabled);
    getJCheckBox().setEnabled(isEnabled);
}


/**
 * Rebuilds the layout on every call, even when the value is unchanged; firePropertyChange skips
 * notification when old and new are equal.
 */
public void setShowCheckBox(boolean showCheckBox) {
    boolean oldValue = fieldShowCheckBox;
    fieldShowCheckBox = showCheckBox;
    removeAll();
    addComponents();
    // notify of the change
    firePropertyChange("showCheckBox", new Boolean(oldValue), new Boolean(showCheckBox));
}


public void dispose() {
    // Stores the field's text into the documentable one last time, only if it uses a short
    // description, before marking the panel disposed.
    connPtoP2SetTarget();
    _disposed=true;
}


public boolean isDisposed() {
    return _disposed;
}


}

/*
 * Builds a small Swing panel that shows an assignment problem's name and the integer its
 * evaluateOverallQuality returns, with Update and Close buttons below. initialize stacks three
 * subpanels made by lazy getters, then wires one shared event handler to both buttons.
 * openViolationWindow puts a fresh panel in a frame and hands it a problem; setMyAssignmentProblem
 * copies the name into a label and then calls update, which rereads the quality. Until a problem
 * is set, the labels keep placeholder text and update has no problem to read.
 */
package de.daltalia.ki.schedul.problemsolver.gui;

import de.daltalia.ki.schedul.representation.IAssignmentProblem;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the name and the overall quality of an assignment problem.
 */
public class ViolationInformationPanel
	extends javax.swing.JPanel
	{

	/**
	 * Each ivj component field starts null and is built once by its getter on first call; later
	 * calls return that same object.
	 */
	private JPanel ivjButtonBar = null;
	private JPanel ivjDescriptionPanel = null;
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel3 = null;
	private JPanel ivjViolationValuePanel = null;
	private JButton ivjCloseButton = null;
	/**
	 * Set only through setMyAssignmentProblem, and null until then.
	 */
	private IAssignmentProblem ivjMyAssignmentProblem = null;

/**
 * Updates the panel when the update button is pressed and closes its window on Close.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
	/**
	 * One handler serves both buttons, so it tells them apart by comparing the event source with
	 * the buttons. The comparison matches because each getter returns the same instance every
	 * time.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == ViolationInformationPanel.this.getUpdateButton()) 
			connEtoC1(e);
		// Close disposes whichever window holds this panel, found by walking up the component
		// tree.
		if (e.getSource() == ViolationInformationPanel.this.getCloseButton()) 
			javax.swing.SwingUtilities.getWindowAncestor(ViolationInformationPanel.this).dispose();
	};
};
private JButton ivjUpdateButton = null;
private JLabel ivjProblemNameLabel = null;
private JLabel ivjQualityLabel = null;
/**
 * Built during field initialization, which runs before the constructor body calls initialize, so
 * initConnections finds it ready to register.
 */
IvjEventHandler ivjEventHandler = new IvjEventHandler();

/**
 * Only this constructor calls initialize; the other three leave the panel empty, with no
 * subpanels, labels or listeners.
 */
public ViolationInformationPanel() {
	super();
	initialize();
}
/**
 * ViolationInformationPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public ViolationInformationPanel(java.awt.LayoutManager layout) {
	super(layout);
}
/**
 * ViolationInformationPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public ViolationInformationPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * ViolationInformationPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public ViolationInformationPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * connEtoC1:  (UpdateButton.action.actionPerformed(java.awt.event.ActionEvent) --> ViolationInformationPanel.update()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		// Any failure in update, including a missing problem, is passed to handleException, which
		// reports it on the error stream.
		this.update();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP1SetTarget:  (ViolationInformationPanel.MyAssignmentProblem <--> ProblemNameLabel.text)
 */
private void connPtoP1SetTarget() {
	try {
		// With no problem set, as during initialize, the label keeps its placeholder name.
		if ((this.getMyAssignmentProblem() != null)) {
			this.getProblemNameLabel().setText(this.getMyAssignmentProblem().getName());
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the ButtonBar property value.
 * @return JPanel
 */
private JPanel getButtonBar() {
	if (ivjButtonBar == null) {
		try {
			ivjButtonBar = new JPanel();
			ivjButtonBar.setName("ButtonBar");
			javax.swing.BoxLayout ivjLocalLayout;
			// The nested getButtonBar call returns the bar assigned just above, since the field is
			// no longer null. BoxLayout needs that same instance as its target. The same holds for
			// the nested calls in getDescriptionPanel and getViolationValuePanel.
			ivjLocalLayout = new javax.swing.BoxLayout(getButtonBar(), javax.swing.BoxLayout.X_AXIS);
			ivjButtonBar.setLayout(ivjLocalLayout);
			// The name is passed as an add constraint, but BoxLayout ignores constraints, so the
			// order of these two adds alone puts Update left of Close.
			getButtonBar().add(getUpdateButton(), getUpdateButton().getName());
			getButtonBar().add(getCloseButton(), getCloseButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonBar;
}
/**
 * Return the CloseButton property value.
 * @return javax.swing.JButton
 */
private JButton getCloseButton() {
	if (ivjCloseButton == null) {
		try {
			ivjCloseButton = new javax.swing.JButton();
			ivjCloseButton.setName("CloseButton");
			ivjCloseButton.setText("Close");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCloseButton;
}
/**
 * Return the DescriptionPanel property value.
 * @return JPanel
 */
private JPanel getDescriptionPanel() {
	if (ivjDescriptionPanel == null) {
		try {
			ivjDescriptionPanel = new JPanel();
			ivjDescriptionPanel.setName("DescriptionPanel");
			ivjDescriptionPanel.setBorder(new javax.swing.border.EtchedBorder());
			ivjDescriptionPanel.setLayout(new java.awt.BorderLayout());
			// BorderLayout puts the fixed caption in West and gives the problem name in Center the
			// remaining width.
			getDescriptionPanel().add(getJLabel1(), "West");
			getDescriptionPanel().add(getProblemNameLabel(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDescriptionPanel;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("ProblemInstance:   ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel3 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel3() {
	if (ivjJLabel3 == null) {
		try {
			ivjJLabel3 = new javax.swing.JLabel();
			ivjJLabel3.setName("JLabel3");
			ivjJLabel3.setBorder(new javax.swing.border.CompoundBorder());
			ivjJLabel3.setText("OverallQuality:   ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}
/**
 * Return the MyAssignmentProblem property value.
 * @return IAssignmentProblem
 */
private IAssignmentProblem getMyAssignmentProblem() {
	return ivjMyAssignmentProblem;
}
/**
 * Return the ProblemNameLabel property value.
 * @return javax.swing.JLabel
 */
private JLabel getProblemNameLabel() {
	if (ivjProblemNameLabel == null) {
		try {
			ivjProblemNameLabel = new javax.swing.JLabel();
			ivjProblemNameLabel.setName("ProblemNameLabel");
			// Placeholder shown until connPtoP1SetTarget finds a problem.
			ivjProblemNameLabel.setText("ExampleProblem");
			ivjProblemNameLabel.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjProblemNameLabel;
}
/**
 * Return the QualityLabel property value.
 * @return javax.swing.JLabel
 */
private JLabel getQualityLabel() {
	if (ivjQualityLabel == null) {
		try {
			ivjQualityLabel = new javax.swing.JLabel();
			ivjQualityLabel.setName("QualityLabel");
			// Placeholder quality, replaced by update with the problem's evaluateOverallQuality
			// result.
			ivjQualityLabel.setText("2000");
			ivjQualityLabel.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjQualityLabel;
}
/**
 * Return the UpdateButton property value.
 * @return javax.swing.JButton
 */
private JButton getUpdateButton() {
	if (ivjUpdateButton == null) {
		try {
			ivjUpdateButton = new javax.swing.JButton();
			ivjUpdateButton.setName("UpdateButton");
			ivjUpdateButton.setText("Update");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUpdateButton;
}
/**
 * Return the ViolationValuePanel property value.
 * @return JPanel
 */
private JPanel getViolationValuePanel() {
	if (ivjViolationValuePanel == null) {
		try {
			ivjViolationValuePanel = new JPanel();
			ivjViolationValuePanel.setName("ViolationValuePanel");
			ivjViolationValuePanel.setBorder(new javax.swing.border.EtchedBorder());
			ivjViolationValuePanel.setLayout(new java.awt.BorderLayout());
			getViolationValuePanel().add(getJLabel3(), "West");
			getViolationValuePanel().add(getQualityLabel(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjViolationValuePanel;
}
/**
 * Called for exceptions thrown inside the panel; they are reported on the error stream.
 */
private void handleException(java.lang.Throwable exception) {
	// Errors are only printed, never rethrown, so callers carry on after a failure, possibly with
	// a null or partly set-up component.
	exception.printStackTrace(System.err);
}

/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	this.getUpdateButton().addActionListener(ivjEventHandler);
	this.getCloseButton().addActionListener(ivjEventHandler);
	// Copies the name once at startup; with no problem yet, this leaves the placeholder.
	connPtoP1SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		this.setName("ViolationInformationPanel");
		// Stacks the description, quality and button subpanels top to bottom, in the order they
		// are added below.
		this.setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
		// This fixed size, not a preferred size, is what main and openViolationWindow copy onto
		// their frames.
		this.setSize(260, 142);
		this.add(getDescriptionPanel(), getDescriptionPanel().getName());
		this.add(getViolationValuePanel(), getViolationValuePanel().getName());
		this.add(getButtonBar(), getButtonBar().getName());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		ViolationInformationPanel aViolationInformationPanel;
		aViolationInformationPanel = new ViolationInformationPanel();
		frame.setContentPane(aViolationInformationPanel);
		frame.setSize(aViolationInformationPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closing this standalone frame ends the whole JVM.
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// The frame first gets the panel's size, but its insets are only known once it is shown,
		// so they are added afterwards to give the content pane the full 260 by 142. For example,
		// insets of 30 top and 4 on the other sides give 268 by 176.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("In main() von javax.swing.JPanel trat eine Ausnahmebedingung auf");
		exception.printStackTrace(System.out);
	}
}
/**
 * Unlike main, it registers no window listener, so closing this frame falls back to JFrame's
 * default close operation and does not exit the program.
 */
public static void openViolationWindow(IAssignmentProblem problemInstance) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		ViolationInformationPanel aViolationInformationPanel;
		aViolationInformationPanel = new ViolationInformationPanel();
		// Setting the problem before the frame is shown fills both labels. A null problem makes
		// update throw, which lands in the catch below, so no window appears.
		aViolationInformationPanel.setMyAssignmentProblem(problemInstance);
		frame.setContentPane(aViolationInformationPanel);
		frame.setSize(aViolationInformationPanel.getSize());
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("In main() von javax.swing.JPanel trat eine Ausnahmebedingung auf");
		exception.printStackTrace(System.out);
	}
}
/**
 * Set the MyAssignmentProblem property value.
 * @param newValue IAssignmentProblem
 */
private void setMyAssignmentProblem(IAssignmentProblem newValue) {
	// Passing the same reference skips the name copy, but update below still runs, so the quality
	// is always reread.
	if (ivjMyAssignmentProblem != newValue) {
		try {
			ivjMyAssignmentProblem = newValue;
			connPtoP1SetTarget();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	// This call is outside the try, so an exception from update reaches the caller rather than
	// handleException.
	this.update();
}
public void update() {
	// Reads the quality afresh on every call; nothing is cached, so pressing Update after the
	// problem changes shows the new value. It needs a problem set, since otherwise
	// getMyAssignmentProblem returns null and the call throws.
	this.getQualityLabel().setText(Integer.toString(this.getMyAssignmentProblem().evaluateOverallQuality()));
}
}

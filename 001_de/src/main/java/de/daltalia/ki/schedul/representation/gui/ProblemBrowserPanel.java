package de.daltalia.ki.schedul.representation.gui;

import de.daltalia.ki.gui.util.NamedCellRenderer;
import de.daltalia.ki.schedul.application.oskaraward.ProblemInstanceGenerator;
import de.daltalia.ki.schedul.problemsolver.gui.IAssignmentControler;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;
import de.daltalia.ki.schedul.representation.IAssignmentProblemForPAndE;
import de.daltalia.ki.schedul.representation.IConflictEvaluator;
import de.daltalia.ki.schedul.representation.IDemandObject;
import de.daltalia.ki.schedul.representation.IProposal;
import de.daltalia.ki.schedul.representation.IRestriction;
import de.daltalia.ki.schedul.representation.ISupplyObject;
import de.daltalia.ki.schedul.representation.selector.ISelector;

import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import junit.framework.Assert;

/**
 * Browser for one assignment problem. It shows six lists (demanders, suppliers, restrictions,
 * selectors, proposals, corrections) and, below them, one panel per list for the clicked entry.
 */
public class ProblemBrowserPanel extends JPanel implements IProblemVisualisator {
	private DisplayPanelCorrection ivjDisplayPanelCorrection1 = null;
	private DisplayPanelProposal ivjDisplayPanelProposal1 = null;
	private DisplayPanelSupplier ivjDisplayPanelSupplier1 = null;
	private JLabel ivjJLabel1 = null;
	private JList ivjJList1 = null;
	private JList ivjJList2 = null;
	private JList ivjJList3 = null;
	private JList ivjJList4 = null;
	private JList ivjJList41 = null;
	private JList ivjJList42 = null;
	private JScrollPane ivjJScrollPane2 = null;
	private JScrollPane ivjJScrollPane21 = null;
	private JScrollPane ivjJScrollPane22 = null;
	private JScrollPane ivjJScrollPane23 = null;
	private JScrollPane ivjJScrollPane231 = null;
	private JScrollPane ivjJScrollPane232 = null;
	private JLabel ivjLabelHeadLine = null;
	private DisplayPanelDemander ivjMyDemandPanel = null;
	private DisplayPanelRestriction ivjMyPanelRestriction = null;
	private DisplayPanelSelector ivjMyPanelSelector = null;
	private IAssignmentProblemForPAndE ivjthisAssignmentProblem = null;
	private javax.swing.JLabel ivjJLabel2 = null;
	private javax.swing.JLabel ivjJLabel21 = null;
	private javax.swing.JLabel ivjJLabel211 = null;
	private javax.swing.JLabel ivjJLabel2111 = null;
	private javax.swing.JLabel ivjJLabel21111 = null;
	private javax.swing.JLabel ivjJLabel211111 = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * Forwards list model changes and mouse clicks on the lists to the panel.
	 */
	class IvjEventHandler implements MouseListener, ListDataListener {
		/**
		 * Puts the changed model back into its list. This only happens for models this handler is
		 * registered on, which are those installed through the setListModel... setters.
		 */
		public void contentsChanged(ListDataEvent e) {
			if (e.getSource() == ProblemBrowserPanel.this.getListModelDemanders())
				connEtoM7(e);
			if (e.getSource() == ProblemBrowserPanel.this.getListModelSuppliers())
				connEtoM8(e);
			if (e.getSource() == ProblemBrowserPanel.this.getListModelRestriction())
				connEtoM9(e);
			if (e.getSource() == ProblemBrowserPanel.this.getListModelSelectors())
				connEtoM10(e);
			if (e.getSource() == ProblemBrowserPanel.this.getListModelProposals())
				connEtoM11(e);
			if (e.getSource() == ProblemBrowserPanel.this.getListModelCorrections())
				connEtoM12(e);
		};
		public void intervalAdded(ListDataEvent e) {};
		public void intervalRemoved(ListDataEvent e) {};
		/**
		 * Selection is taken from mouse clicks only. A selection changed with the keyboard does
		 * not update the display panels until the next click.
		 */
		public void mouseClicked(MouseEvent e) {
			if (e.getSource() == ProblemBrowserPanel.this.getJList1())
				connPtoP2SetTarget();
			if (e.getSource() == ProblemBrowserPanel.this.getJList2())
				connPtoP3SetTarget();
			if (e.getSource() == ProblemBrowserPanel.this.getJList3())
				connPtoP4SetTarget();
			if (e.getSource() == ProblemBrowserPanel.this.getJList4())
				connPtoP5SetTarget();
			if (e.getSource() == ProblemBrowserPanel.this.getJList41())
				connPtoP6SetTarget();
			if (e.getSource() == ProblemBrowserPanel.this.getJList42())
				connPtoP7SetTarget();
		};
		public void mouseEntered(MouseEvent e) {};
		public void mouseExited(MouseEvent e) {};
		public void mousePressed(MouseEvent e) {};
		public void mouseReleased(MouseEvent e) {};
	};
	private CokeKbObjectListModel ivjListModelDemanders = null;
	private CokeKbObjectListModel ivjListModelSuppliers = null;
	private CokeKbObjectListModel ivjListModelRestriction = null;
	private CokeKbObjectListModel ivjListModelCorrections = null;
	private CokeKbObjectListModel ivjListModelProposals = null;
	private CokeKbObjectListModel ivjListModelSelectors = null;
	/**
	 * Re-entry guards, one per list-to-panel connection. Each one is true only while its
	 * setDisplayedObject call runs.
	 */
	private boolean ivjConnPtoP2Aligning = false;
	private boolean ivjConnPtoP3Aligning = false;
	private boolean ivjConnPtoP4Aligning = false;
	private boolean ivjConnPtoP5Aligning = false;
	private boolean ivjConnPtoP6Aligning = false;
	private boolean ivjConnPtoP7Aligning = false;
/**
 * Only this constructor builds the child components and their connections. The other constructors
 * leave the panel empty.
 */
public ProblemBrowserPanel() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public ProblemBrowserPanel(LayoutManager layout) {
	// No initialize(): no lists, panels or listeners are created.
	super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public ProblemBrowserPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public ProblemBrowserPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Fills the demander list model from the current problem.
 */
private void connEtoM1(IAssignmentProblemForPAndE problem) {
	try {
	if (getthisAssignmentProblem() != null)
		getListModelDemanders().setObjectList(getthisAssignmentProblem().getAllDemandObjects());

	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shows the selector list model in its list.
 */
private void connEtoM10(ListDataEvent e) {
	try {
	if (getListModelSelectors() != null)
		getJList4().setModel(getListModelSelectors());
	;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shows the proposal list model in its list.
 */
private void connEtoM11(ListDataEvent e) {
	try {
	if (getListModelProposals() != null)
		getJList41().setModel(getListModelProposals());
	;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shows the correction list model in its list.
 */
private void connEtoM12(ListDataEvent e) {
	try {
	if (getListModelCorrections() != null)
		getJList42().setModel(getListModelCorrections());
	;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Fills the supplier list model from the current problem.
 */
private void connEtoM2(IAssignmentProblemForPAndE problem) {
	try {
	if (getthisAssignmentProblem() != null)
		getListModelSuppliers().setObjectList(getthisAssignmentProblem().getAllSupplyObjects());

	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Always returns null.
 * @return javax.swing.ListModel
 */
public javax.swing.ListModel connEtoM2_Value() {
	return null;
}
/**
 * Fills the restriction list model from the current problem.
 */
private void connEtoM3(IAssignmentProblemForPAndE problem) {
	try {
	if (getthisAssignmentProblem() != null)
		getListModelRestriction().setObjectList(getthisAssignmentProblem().getAllRestrictions());
	;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Fills the selector list model from the current problem.
 */
private void connEtoM4(IAssignmentProblemForPAndE problem) {
	try {
	if (getthisAssignmentProblem() != null)
		getListModelSelectors().setObjectList(getthisAssignmentProblem().getAllSelectors());
	;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Fills the proposal list model from the current problem.
 */
private void connEtoM5(IAssignmentProblemForPAndE problem) {
	try {
	if (getthisAssignmentProblem() != null)
		getListModelProposals().setObjectList(getthisAssignmentProblem().getAllProposals());
	;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Fills the correction list model from the current problem.
 */
private void connEtoM6(IAssignmentProblemForPAndE problem) {
	try {
	if (getthisAssignmentProblem() != null)
		getListModelCorrections().setObjectList(getthisAssignmentProblem().getAllConflictEvaluators());

	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shows the demander list model in its list.
 */
private void connEtoM7(ListDataEvent e) {
	try {
	if (getListModelDemanders() != null)
		getJList1().setModel(getListModelDemanders());
	;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shows the supplier list model in its list.
 */
private void connEtoM8(ListDataEvent e) {
	try {
	if (getListModelSuppliers() != null)
		getJList2().setModel(getListModelSuppliers());
	;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shows the restriction list model in its list.
 */
private void connEtoM9(ListDataEvent e) {
	try {
	if (getListModelRestriction() != null)
		getJList3().setModel(getListModelRestriction());
	;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shows the instance name of the current problem.
 */
private void connPtoP1SetTarget() {
	/* Set the target from the source */
	try {
		// With no problem set, the label keeps its current text, which is "JLabel1" right after
		// construction.
		if (getthisAssignmentProblem() != null)
		getJLabel1().setText(getthisAssignmentProblem().getInstanceName());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Displays the selected demand object.
 */
private void connPtoP2SetTarget() {
	/* Set the target from the source */
	try {
		// Skips the update if this connection is already running, so a call triggered from inside
		// setDisplayedObject cannot recurse.
		if (ivjConnPtoP2Aligning == false) {
			ivjConnPtoP2Aligning = true;
			// getSelectedValue() gives null when nothing is selected, and null passes the cast, so
			// the panel is handed null in that case.
			getMyDemandPanel().setDisplayedObject((IDemandObject)(getJList1().getSelectedValue()));
			ivjConnPtoP2Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		// The guard is cleared on failure too, otherwise one exception would block all later
		// updates for this list.
		ivjConnPtoP2Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Displays the selected supply object.
 */
private void connPtoP3SetTarget() {
	/* Set the target from the source */
	try {
		if (ivjConnPtoP3Aligning == false) {
			ivjConnPtoP3Aligning = true;
			getDisplayPanelSupplier1().setDisplayedObject((ISupplyObject)(getJList2().getSelectedValue()));
			ivjConnPtoP3Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP3Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Displays the selected restriction.
 */
private void connPtoP4SetTarget() {
	/* Set the target from the source */
	try {
		if (ivjConnPtoP4Aligning == false) {
			ivjConnPtoP4Aligning = true;
			getMyPanelRestriction().setDisplayedObject((IRestriction)(getJList3().getSelectedValue()));
			ivjConnPtoP4Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP4Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Displays the selected selector.
 */
private void connPtoP5SetTarget() {
	/* Set the target from the source */
	try {
		if (ivjConnPtoP5Aligning == false) {
			ivjConnPtoP5Aligning = true;
			getMyPanelSelector().setDisplayedObject((ISelector)(getJList4().getSelectedValue()));
			ivjConnPtoP5Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP5Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Displays the selected proposal.
 */
private void connPtoP6SetTarget() {
	/* Set the target from the source */
	try {
		if (ivjConnPtoP6Aligning == false) {
			ivjConnPtoP6Aligning = true;
			getDisplayPanelProposal1().setDisplayedObject((IProposal)(getJList41().getSelectedValue()));
			ivjConnPtoP6Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP6Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Displays the selected correction.
 */
private void connPtoP7SetTarget() {
	/* Set the target from the source */
	try {
		if (ivjConnPtoP7Aligning == false) {
			ivjConnPtoP7Aligning = true;
			getDisplayPanelCorrection1().setDisplayedObject((IConflictEvaluator)(getJList42().getSelectedValue()));
			ivjConnPtoP7Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP7Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Return the DisplayPanelCorrection1 property value.
 * @return DisplayPanelCorrection
 */
private DisplayPanelCorrection getDisplayPanelCorrection1() {
	if (ivjDisplayPanelCorrection1 == null) {
		try {
			ivjDisplayPanelCorrection1 = new DisplayPanelCorrection();
			ivjDisplayPanelCorrection1.setName("DisplayPanelCorrection1");
			// Only the location is set here. The panel's size is whatever its own class gives it,
			// and with the null layout of this panel nothing else sizes it.
			ivjDisplayPanelCorrection1.setLocation(399, 360);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDisplayPanelCorrection1;
}
/**
 * Return the DisplayPanelProposal1 property value.
 * @return DisplayPanelProposal
 */
private DisplayPanelProposal getDisplayPanelProposal1() {
	if (ivjDisplayPanelProposal1 == null) {
		try {
			ivjDisplayPanelProposal1 = new DisplayPanelProposal();
			ivjDisplayPanelProposal1.setName("DisplayPanelProposal1");
			ivjDisplayPanelProposal1.setLocation(199, 358);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDisplayPanelProposal1;
}
/**
 * Return the DisplayPanelSupplier1 property value.
 * @return DisplayPanelSupplier
 */
private DisplayPanelSupplier getDisplayPanelSupplier1() {
	if (ivjDisplayPanelSupplier1 == null) {
		try {
			ivjDisplayPanelSupplier1 = new DisplayPanelSupplier();
			ivjDisplayPanelSupplier1.setName("DisplayPanelSupplier1");
			ivjDisplayPanelSupplier1.setLocation(200, 221);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDisplayPanelSupplier1;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("JLabel1");
			// Absolute bounds (x, y, width, height). They work only because initialize() sets a
			// null layout.
			ivjJLabel1.setBounds(392, 16, 263, 35);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new javax.swing.JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setText("Demand Objects");
			ivjJLabel2.setBounds(13, 56, 101, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the JLabel21 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel21() {
	if (ivjJLabel21 == null) {
		try {
			ivjJLabel21 = new javax.swing.JLabel();
			ivjJLabel21.setName("JLabel21");
			ivjJLabel21.setText("Supply Objects");
			ivjJLabel21.setBounds(126, 57, 101, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel21;
}
/**
 * Return the JLabel211 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel211() {
	if (ivjJLabel211 == null) {
		try {
			ivjJLabel211 = new javax.swing.JLabel();
			ivjJLabel211.setName("JLabel211");
			ivjJLabel211.setText("Restrictions");
			ivjJLabel211.setBounds(237, 61, 101, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel211;
}
/**
 * Return the JLabel2111 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel2111() {
	if (ivjJLabel2111 == null) {
		try {
			ivjJLabel2111 = new javax.swing.JLabel();
			ivjJLabel2111.setName("JLabel2111");
			ivjJLabel2111.setText("Selector Rules");
			ivjJLabel2111.setBounds(352, 61, 101, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2111;
}
/**
 * Return the JLabel21111 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel21111() {
	if (ivjJLabel21111 == null) {
		try {
			ivjJLabel21111 = new javax.swing.JLabel();
			ivjJLabel21111.setName("JLabel21111");
			ivjJLabel21111.setText("Proposals");
			ivjJLabel21111.setBounds(472, 58, 101, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel21111;
}
/**
 * Return the JLabel211111 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel211111() {
	if (ivjJLabel211111 == null) {
		try {
			ivjJLabel211111 = new javax.swing.JLabel();
			ivjJLabel211111.setName("JLabel211111");
			ivjJLabel211111.setText("Corrections");
			ivjJLabel211111.setBounds(589, 58, 101, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel211111;
}
/**
 * Return the JList1 property value.
 * @return javax.swing.JList
 */
private JList getJList1() {
	if (ivjJList1 == null) {
		try {
			ivjJList1 = new javax.swing.JList();
			ivjJList1.setName("JList1");
			// Entries are drawn by NamedCellRenderer instead of by toString().
			ivjJList1.setCellRenderer(new NamedCellRenderer());
			// These bounds are replaced once the list becomes the viewport view of its scroll
			// pane.
			ivjJList1.setBounds(0, 0, 160, 120);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList1;
}
/**
 * Return the JList2 property value.
 * @return javax.swing.JList
 */
private JList getJList2() {
	if (ivjJList2 == null) {
		try {
			ivjJList2 = new javax.swing.JList();
			ivjJList2.setName("JList2");
			ivjJList2.setCellRenderer(new NamedCellRenderer());
			ivjJList2.setBounds(0, 0, 160, 120);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList2;
}
/**
 * Return the JList3 property value.
 * @return javax.swing.JList
 */
private JList getJList3() {
	if (ivjJList3 == null) {
		try {
			ivjJList3 = new javax.swing.JList();
			ivjJList3.setName("JList3");
			ivjJList3.setCellRenderer(new NamedCellRenderer());
			ivjJList3.setBounds(0, 0, 160, 120);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList3;
}
/**
 * Return the JList4 property value.
 * @return javax.swing.JList
 */
private JList getJList4() {
	if (ivjJList4 == null) {
		try {
			ivjJList4 = new javax.swing.JList();
			ivjJList4.setName("JList4");
			ivjJList4.setCellRenderer(new NamedCellRenderer());
			ivjJList4.setBounds(0, 0, 160, 120);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList4;
}
/**
 * Return the JList41 property value.
 * @return javax.swing.JList
 */
private JList getJList41() {
	if (ivjJList41 == null) {
		try {
			ivjJList41 = new javax.swing.JList();
			ivjJList41.setName("JList41");
			ivjJList41.setCellRenderer(new NamedCellRenderer());
			ivjJList41.setBounds(0, 0, 160, 120);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList41;
}
/**
 * Return the JList42 property value.
 * @return javax.swing.JList
 */
private JList getJList42() {
	if (ivjJList42 == null) {
		try {
			ivjJList42 = new javax.swing.JList();
			ivjJList42.setName("JList42");
			ivjJList42.setCellRenderer(new NamedCellRenderer());
			ivjJList42.setBounds(0, 0, 160, 120);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList42;
}
/**
 * Return the JScrollPane2 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane2() {
	if (ivjJScrollPane2 == null) {
		try {
			ivjJScrollPane2 = new javax.swing.JScrollPane();
			ivjJScrollPane2.setName("JScrollPane2");
			ivjJScrollPane2.setBounds(11, 74, 105, 130);
			// The getter calls itself here. The field is already assigned, so it returns the same
			// pane and does not build a second one.
			getJScrollPane2().setViewportView(getJList1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane2;
}
/**
 * Return the JScrollPane21 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane21() {
	if (ivjJScrollPane21 == null) {
		try {
			ivjJScrollPane21 = new javax.swing.JScrollPane();
			ivjJScrollPane21.setName("JScrollPane21");
			ivjJScrollPane21.setBounds(122, 73, 105, 130);
			getJScrollPane21().setViewportView(getJList2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane21;
}
/**
 * Return the JScrollPane22 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane22() {
	if (ivjJScrollPane22 == null) {
		try {
			ivjJScrollPane22 = new javax.swing.JScrollPane();
			ivjJScrollPane22.setName("JScrollPane22");
			ivjJScrollPane22.setBounds(237, 76, 102, 127);
			getJScrollPane22().setViewportView(getJList3());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane22;
}
/**
 * Return the JScrollPane23 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane23() {
	if (ivjJScrollPane23 == null) {
		try {
			ivjJScrollPane23 = new javax.swing.JScrollPane();
			ivjJScrollPane23.setName("JScrollPane23");
			ivjJScrollPane23.setBounds(351, 75, 105, 130);
			getJScrollPane23().setViewportView(getJList4());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane23;
}
/**
 * Return the JScrollPane231 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane231() {
	if (ivjJScrollPane231 == null) {
		try {
			ivjJScrollPane231 = new javax.swing.JScrollPane();
			ivjJScrollPane231.setName("JScrollPane231");
			ivjJScrollPane231.setBounds(472, 74, 105, 130);
			getJScrollPane231().setViewportView(getJList41());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane231;
}
/**
 * Return the JScrollPane232 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane232() {
	if (ivjJScrollPane232 == null) {
		try {
			ivjJScrollPane232 = new javax.swing.JScrollPane();
			ivjJScrollPane232.setName("JScrollPane232");
			ivjJScrollPane232.setBounds(587, 73, 105, 130);
			getJScrollPane232().setViewportView(getJList42());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane232;
}
/**
 * Return the LabelHeadLine property value.
 * @return javax.swing.JLabel
 */
private JLabel getLabelHeadLine() {
	if (ivjLabelHeadLine == null) {
		try {
			ivjLabelHeadLine = new javax.swing.JLabel();
			ivjLabelHeadLine.setName("LabelHeadLine");
			ivjLabelHeadLine.setFont(new Font("dialog.bold", Font.BOLD, 24));
			ivjLabelHeadLine.setText("Problembrowser");
			ivjLabelHeadLine.setBounds(21, 4, 285, 40);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelHeadLine;
}
/**
 * Return the ListModelCorrections property value.
 * @return CokeKbObjectListModel
 */
private CokeKbObjectListModel getListModelCorrections() {
	return ivjListModelCorrections;
}
/**
 * Return the ListModelDemanders property value.
 * @return CokeKbObjectListModel
 */
private CokeKbObjectListModel getListModelDemanders() {
	// Prints an empty string and so writes no visible output; the method still just returns the
	// field.
	System.out.print("");	
	return ivjListModelDemanders;
}
/**
 * Return the ListModelProposals property value.
 * @return CokeKbObjectListModel
 */
private CokeKbObjectListModel getListModelProposals() {
	return ivjListModelProposals;
}
/**
 * Return the ListModelRestriction property value.
 * @return CokeKbObjectListModel
 */
private CokeKbObjectListModel getListModelRestriction() {
	return ivjListModelRestriction;
}
/**
 * Return the ListModelSelectors property value.
 * @return CokeKbObjectListModel
 */
private CokeKbObjectListModel getListModelSelectors() {
	return ivjListModelSelectors;
}
/**
 * Return the ListModelSuppliers property value.
 * @return CokeKbObjectListModel
 */
private CokeKbObjectListModel getListModelSuppliers() {
	return ivjListModelSuppliers;
}
/**
 * Return the MyDemandPanel property value.
 * @return DisplayPanelDemander
 */
private DisplayPanelDemander getMyDemandPanel() {
	if (ivjMyDemandPanel == null) {
		try {
			ivjMyDemandPanel = new DisplayPanelDemander();
			ivjMyDemandPanel.setName("MyDemandPanel");
			ivjMyDemandPanel.setBorder(new CompoundBorder());
			ivjMyDemandPanel.setLocation(7, 220);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMyDemandPanel;
}
/**
 * Return the MyPanelRestriction property value.
 * @return DisplayPanelRestriction
 */
private DisplayPanelRestriction getMyPanelRestriction() {
	if (ivjMyPanelRestriction == null) {
		try {
			ivjMyPanelRestriction = new DisplayPanelRestriction();
			ivjMyPanelRestriction.setName("MyPanelRestriction");
			ivjMyPanelRestriction.setLocation(397, 220);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMyPanelRestriction;
}
/**
 * Return the MyPanelSelector property value.
 * @return DisplayPanelSelector
 */
private DisplayPanelSelector getMyPanelSelector() {
	if (ivjMyPanelSelector == null) {
		try {
			ivjMyPanelSelector = new DisplayPanelSelector();
			ivjMyPanelSelector.setName("MyPanelSelector");
			ivjMyPanelSelector.setLocation(9, 356);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMyPanelSelector;
}
/**
 * Return the thisAssignmentProblem property value.
 * @return de.daltalia.ki.schedul.representation.IAssignmentProblemForPAndE
 */
private IAssignmentProblemForPAndE getthisAssignmentProblem() {
	// May be null until a problem is set.
	return ivjthisAssignmentProblem;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	System.err.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// Clicks on the lists drive the display panels (see IvjEventHandler.mouseClicked).
	getJList1().addMouseListener(ivjEventHandler);
	getJList2().addMouseListener(ivjEventHandler);
	getJList3().addMouseListener(ivjEventHandler);
	getJList4().addMouseListener(ivjEventHandler);
	getJList41().addMouseListener(ivjEventHandler);
	getJList42().addMouseListener(ivjEventHandler);
	// Pushes the initial state to the targets. With no problem and no selection yet, the label
	// stays unchanged and each panel is handed null.
	connPtoP1SetTarget();
	connPtoP2SetTarget();
	connPtoP3SetTarget();
	connPtoP4SetTarget();
	connPtoP5SetTarget();
	connPtoP6SetTarget();
	connPtoP7SetTarget();
}
/**
 * Builds the panel and its components.
 */
private void initialize() {
	try {
		// The models start with a null object list. The setters register the event handler on
		// them, so a refilled model is put into its list.
		setListModelSuppliers(new CokeKbObjectListModel(null));
		setListModelDemanders(new CokeKbObjectListModel(null));
		setListModelCorrections(new CokeKbObjectListModel(null));
		setListModelProposals(new CokeKbObjectListModel(null));
		setListModelRestriction(new CokeKbObjectListModel(null));
		setListModelSelectors(new CokeKbObjectListModel(null));
		setName("ProblemBrowserPanel");
		// Null layout: every child is placed by its own setBounds/setLocation, and the panel is
		// fixed at 723 x 501.
		setLayout(null);
		setSize(723, 501);
		// Each child is added with its component name as the constraint. With a null layout the
		// name is not used for placement.
		add(getLabelHeadLine(), getLabelHeadLine().getName());
		add(getJScrollPane2(), getJScrollPane2().getName());
		add(getJScrollPane21(), getJScrollPane21().getName());
		add(getJScrollPane22(), getJScrollPane22().getName());
		add(getJScrollPane23(), getJScrollPane23().getName());
		add(getMyDemandPanel(), getMyDemandPanel().getName());
		add(getMyPanelRestriction(), getMyPanelRestriction().getName());
		add(getDisplayPanelSupplier1(), getDisplayPanelSupplier1().getName());
		add(getJScrollPane231(), getJScrollPane231().getName());
		add(getJScrollPane232(), getJScrollPane232().getName());
		add(getMyPanelSelector(), getMyPanelSelector().getName());
		add(getDisplayPanelProposal1(), getDisplayPanelProposal1().getName());
		add(getDisplayPanelCorrection1(), getDisplayPanelCorrection1().getName());
		add(getJLabel1(), getJLabel1().getName());
		add(getJLabel2(), getJLabel2().getName());
		add(getJLabel21(), getJLabel21().getName());
		add(getJLabel211(), getJLabel211().getName());
		add(getJLabel2111(), getJLabel2111().getName());
		add(getJLabel21111(), getJLabel21111().getName());
		add(getJLabel211111(), getJLabel211111().getName());
		// Runs last, because it uses the lists created by the add calls above.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void jList1_Model(ListModel model) {


}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		ProblemBrowserPanel aProblemBrowserPanel;
		aProblemBrowserPanel = new ProblemBrowserPanel();

		frame.setContentPane(aProblemBrowserPanel);
		// The frame takes the panel size set in initialize(), which includes no room for the frame
		// decorations.
		frame.setSize(aProblemBrowserPanel.getSize());
		frame.addWindowListener(new WindowAdapter()        {
			public void windowClosing(WindowEvent e)                {
				System.exit(0);
			};
		});
		frame.setVisible(true);

		
		// Test
		IAssignmentProblemForPAndE problemInstance = (IAssignmentProblemForPAndE)(new ProblemInstanceGenerator()).generateProblem();
		// Setting the problem fills all lists, which exercises the whole refresh path.
		aProblemBrowserPanel.setthisAssignmentProblem(problemInstance);
		
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Method needed to provide interface   
 * @see IProblemVisualisator#setAssignmentControler(IAssignmentControler)
 */
public void setAssignmentControler(IAssignmentControler controler) {
}
/**
 * @see IProblemVisualisator#setAssignmentProblem(IAssignmentProblem)
 */
public void setAssignmentProblem(IAssignmentProblem assignmentProblem) {
	// The cast picks the IAssignmentProblemForPAndE overload, so this is not a recursive call to
	// the same method. A null argument fails instanceof and goes to the else branch.
	if (assignmentProblem instanceof IAssignmentProblemForPAndE) {
		setAssignmentProblem((IAssignmentProblemForPAndE)assignmentProblem);
	}
	else {
		// Throws junit's AssertionFailedError, so a problem of another type aborts the call
		// instead of being ignored.
		Assert.fail("ProblemBrowserPanel:setAssignmentProblem() called with wrong type of problem");
	}
	
}
/**
 * @param assignmentProblem de.daltalia.ki.schedul.representation.IAssignmentProblemForPAndE
 */
public void setAssignmentProblem(IAssignmentProblemForPAndE assignmentProblem) {
	setthisAssignmentProblem(assignmentProblem);
}
/**
 * Set the ListModelCorrections to a new value.
 * @param newValue CokeKbObjectListModel
 */
private void setListModelCorrections(CokeKbObjectListModel newValue) {
	// Same-instance assignments do nothing. Otherwise the handler moves from the old model to the
	// new one, so only the current model notifies this panel.
	if (ivjListModelCorrections != newValue) {
		try {
			/* Stop listening for events from the current object */
			if (ivjListModelCorrections != null) {
				ivjListModelCorrections.removeListDataListener(ivjEventHandler);
			}
			ivjListModelCorrections = newValue;

			/* Listen for events from the new object */
			if (ivjListModelCorrections != null) {
				ivjListModelCorrections.addListDataListener(ivjEventHandler);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Set the ListModelDemanders to a new value.
 * @param newValue CokeKbObjectListModel
 */
private void setListModelDemanders(CokeKbObjectListModel newValue) {
	if (ivjListModelDemanders != newValue) {
		try {
			/* Stop listening for events from the current object */
			if (ivjListModelDemanders != null) {
				ivjListModelDemanders.removeListDataListener(ivjEventHandler);
			}
			ivjListModelDemanders = newValue;

			/* Listen for events from the new object */
			if (ivjListModelDemanders != null) {
				ivjListModelDemanders.addListDataListener(ivjEventHandler);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Set the ListModelProposals to a new value.
 * @param newValue CokeKbObjectListModel
 */
private void setListModelProposals(CokeKbObjectListModel newValue) {
	if (ivjListModelProposals != newValue) {
		try {
			/* Stop listening for events from the current object */
			if (ivjListModelProposals != null) {
				ivjListModelProposals.removeListDataListener(ivjEventHandler);
			}
			ivjListModelProposals = newValue;

			/* Listen for events from the new object */
			if (ivjListModelProposals != null) {
				ivjListModelProposals.addListDataListener(ivjEventHandler);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Set the ListModelRestriction to a new value.
 * @param newValue CokeKbObjectListModel
 */
private void setListModelRestriction(CokeKbObjectListModel newValue) {
	if (ivjListModelRestriction != newValue) {
		try {
			/* Stop listening for events from the current object */
			if (ivjListModelRestriction != null) {
				ivjListModelRestriction.removeListDataListener(ivjEventHandler);
			}
			ivjListModelRestriction = newValue;

			/* Listen for events from the new object */
			if (ivjListModelRestriction != null) {
				ivjListModelRestriction.addListDataListener(ivjEventHandler);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Set the ListModelSelectors to a new value.
 * @param newValue CokeKbObjectListModel
 */
private void setListModelSelectors(CokeKbObjectListModel newValue) {
	if (ivjListModelSelectors != newValue) {
		try {
			/* Stop listening for events from the current object */
			if (ivjListModelSelectors != null) {
				ivjListModelSelectors.removeListDataListener(ivjEventHandler);
			}
			ivjListModelSelectors = newValue;

			/* Listen for events from the new object */
			if (ivjListModelSelectors != null) {
				ivjListModelSelectors.addListDataListener(ivjEventHandler);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Set the ListModelSuppliers to a new value.
 * @param newValue CokeKbObjectListModel
 */
private void setListModelSuppliers(CokeKbObjectListModel newValue) {
	if (ivjListModelSuppliers != newValue) {
		try {
			/* Stop listening for events from the current object */
			if (ivjListModelSuppliers != null) {
				ivjListModelSuppliers.removeListDataListener(ivjEventHandler);
			}
			ivjListModelSuppliers = newValue;

			/* Listen for events from the new object */
			if (ivjListModelSuppliers != null) {
				ivjListModelSuppliers.addListDataListener(ivjEventHandler);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Set the thisAssignmentProblem to a new value.
 * @param newValue de.daltalia.ki.schedul.representation.IAssignmentProblemForPAndE
 */
private void setthisAssignmentProblem(IAssignmentProblemForPAndE newValue) {
	// Setting the same problem again does not refresh anything. Setting null clears the field, but
	// the label and the lists keep the previous problem's content, since every step checks for a
	// problem first.
	if (ivjthisAssignmentProblem != newValue) {
		try {
			ivjthisAssignmentProblem = newValue;
			// The label comes first, then the six lists in a fixed order; each refills its model
			// in place.
			connPtoP1SetTarget();
			/* Set the properties for the event-handling objects. */
			connEtoM1(ivjthisAssignmentProblem);
			connEtoM2(ivjthisAssignmentProblem);
			connEtoM3(ivjthisAssignmentProblem);
			connEtoM4(ivjthisAssignmentProblem);
			connEtoM5(ivjthisAssignmentProblem);
			connEtoM6(ivjthisAssignmentProblem);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Method needed to provide interface   
 * @see IProblemVisualisator#simulateSelect(IDemandObject)
 */
public void simulateSelect(IDemandObject demander) {
}
public void thisAssignmentProblem_This(IAssignmentProblemForPAndE problem) {


}
}

/*
 * Builds an editor panel that stacks a map toolbar, a row of controls for column count, row count
 * and a torus flag, and a scrolling map view, and keeps them all in step with one map model. The
 * model lives in one field and is synchronized both with the map inside the scroll pane and with
 * the three controls, all through property change events routed to one inner listener. Each
 * two-way link has its own boolean guard, so an update flowing one way does not echo back the
 * other way. Property changes from the map toolbar and from the map's cell renderer are re-fired
 * from this panel under the same property names.
 */
package de.daltalia.ki.gui.util.rectangular;

import com.ibm.easyswing.BoundJCheckBox;

import de.daltalia.ki.gui.util.DisposeablePanel;
import de.daltalia.ki.gui.util.bound.BoundJIntegerTextField;
import de.daltalia.ki.util.rectangular.IRectangularMapModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;

import javax.swing.ComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.ListCellRenderer;

/**
 * A graphical <code>IRectangularMapModel</code> editor. It uses a <code>JScrollRectangularMap</code> for showing
 * the editing area and a <code>JRectangularMapToolbar</code> for controlling the editing behavior.
 */
public class JRectangularMapEditor extends DisposeablePanel {

  /**
   * Guard for the link between this panel's model and the map's model: true while one side is
   * being copied to the other, so the change event that copy causes is ignored instead of being
   * copied back.
   */
  private boolean ivjConnPtoP1Aligning = false;
  /**
   * Single listener shared by every child and by the current model; it is added in
   * initConnections, and is moved from model to model in setRectangularMapModelIntern.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private BoundJIntegerTextField ivjJTextFieldCols = null;
  private BoundJIntegerTextField ivjJTextFieldRows = null;
  /**
   * Guards for the column-count link and the row-count link, used the same way as
   * ivjConnPtoP1Aligning.
   */
  private boolean ivjConnPtoP12Aligning = false;
  private boolean ivjConnPtoP13Aligning = false;
  private JLabel ivjJLabelCols = null;
  private JLabel ivjJLabelRows = null;
  /**
   * Current model shown and edited by the panel; may be null, in which case the column, row and
   * torus controls are left unchanged.
   */
  private IRectangularMapModel ivjRectangularMapModelIntern = null;
  private BoundJCheckBox ivjBoundJCheckBoxTorus = null;
  /**
   * Guard for the link between the torus checkbox and the model's torus flag.
   */
  private boolean ivjConnPtoP5Aligning = false;
  private JToolBar ivjJToolBar = null;
  private JScrollRectangularMap ivjJScrollRectangularMap = null;
  private JRectangularMapToolbar ivjJRectangularMapToolbar = null;

  /**
   * Turns component and property events from the children and the model into calls to the conn*
   * methods. Each event is matched on both its source object and its property name, so two sources
   * that use the same property name, such as the two text fields and their "integer" property,
   * reach different links.
   */
  class IvjEventHandler implements java.awt.event.ComponentListener, java.beans.PropertyChangeListener {

    @Override
    public void componentHidden(java.awt.event.ComponentEvent e) {
    }

    @Override
    public void componentMoved(java.awt.event.ComponentEvent e) {
    }

    @Override
    public void componentResized(java.awt.event.ComponentEvent e) {
    }

    @Override
    public void componentShown(java.awt.event.ComponentEvent e) {
      // Only the scroll pane being shown does anything; hide, move and resize events are ignored.
      if (e.getSource() == JRectangularMapEditor.this.getJScrollRectangularMap()) {
        JRectangularMapEditor.this.connEtoC6(e);
      }
    }

    @Override
    public void propertyChange(java.beans.PropertyChangeEvent evt) {
      // The map now holds a different model, so this panel adopts that model as its own.
      if (evt.getSource() == JRectangularMapEditor.this.getJRectangularMapIntern() && (evt.getPropertyName().equals("rectangularMapModel"))) {
        JRectangularMapEditor.this.connPtoP1SetTarget();
      }
      if (evt.getSource() == JRectangularMapEditor.this.getJRectangularMapIntern() && (evt.getPropertyName().equals("rectangularMapCellRenderer"))) {
        JRectangularMapEditor.this.connEtoC8(evt);
      }
      // Events from the model only arrive while that model is the current one, because the
      // listener is moved to each new model when the model changes.
      if (evt.getSource() == JRectangularMapEditor.this.getRectangularMapModelIntern() && (evt.getPropertyName().equals("colsCount"))) {
        JRectangularMapEditor.this.connPtoP12SetTarget();
      }
      if (evt.getSource() == JRectangularMapEditor.this.getJTextFieldCols() && (evt.getPropertyName().equals("integer"))) {
        JRectangularMapEditor.this.connPtoP12SetSource();
      }
      if (evt.getSource() == JRectangularMapEditor.this.getRectangularMapModelIntern() && (evt.getPropertyName().equals("rowsCount"))) {
        JRectangularMapEditor.this.connPtoP13SetTarget();
      }
      if (evt.getSource() == JRectangularMapEditor.this.getJTextFieldRows() && (evt.getPropertyName().equals("integer"))) {
        JRectangularMapEditor.this.connPtoP13SetSource();
      }
      if (evt.getSource() == JRectangularMapEditor.this.getRectangularMapModelIntern() && (evt.getPropertyName().equals("torus"))) {
        JRectangularMapEditor.this.connPtoP5SetTarget();
      }
      if (evt.getSource() == JRectangularMapEditor.this.getBoundJCheckBoxTorus() && (evt.getPropertyName().equals("selected"))) {
        JRectangularMapEditor.this.connPtoP5SetSource();
      }
      // The toolbar's add, remove and select events are forwarded unchanged so that code listening
      // on this panel sees them without knowing about the toolbar.
      if (evt.getSource() == JRectangularMapEditor.this.getJRectangularMapToolbar() && (evt.getPropertyName().equals("addJComboBoxModel"))) {
        JRectangularMapEditor.this.connEtoC3(evt);
      }
      if (evt.getSource() == JRectangularMapEditor.this.getJRectangularMapToolbar() && (evt.getPropertyName().equals("addJComboBoxRenderer"))) {
        JRectangularMapEditor.this.connEtoC4(evt);
      }
      if (evt.getSource() == JRectangularMapEditor.this.getJRectangularMapToolbar() && (evt.getPropertyName().equals("addJComboBoxSelectedItem"))) {
        JRectangularMapEditor.this.connEtoC5(evt);
      }
      if (evt.getSource() == JRectangularMapEditor.this.getJRectangularMapToolbar() && (evt.getPropertyName().equals("addRectangularMapState"))) {
        JRectangularMapEditor.this.connEtoC7(evt);
      }
      if (evt.getSource() == JRectangularMapEditor.this.getJRectangularMapToolbar() && (evt.getPropertyName().equals("removeRectangularMapState"))) {
        JRectangularMapEditor.this.connEtoC1(evt);
      }
      if (evt.getSource() == JRectangularMapEditor.this.getJRectangularMapToolbar() && (evt.getPropertyName().equals("selectRectangularMapState"))) {
        JRectangularMapEditor.this.connEtoC2(evt);
      }
    }
  }

  /**
   * All children are built and wired inside initialize, so the panel is fully connected once the
   * constructor returns.
   */
  public JRectangularMapEditor() {
    super();
    initialize();
  }

  /**
   * Re-fires the toolbar's event from this panel with the same old and new values; any failure is
   * only printed by handleException, and event delivery goes on.
   */
  private void connEtoC1(java.beans.PropertyChangeEvent arg1) {
    try {
      this.firePropertyChange("removeRectangularMapState", arg1.getOldValue(), arg1.getNewValue());
    } catch (Throwable ivjExc) {
      this.handleException(ivjExc);
    }
  }

  private void connEtoC2(java.beans.PropertyChangeEvent arg1) {
    try {
      this.firePropertyChange("selectRectangularMapState", arg1.getOldValue(), arg1.getNewValue());
    } catch (Throwable ivjExc) {
      this.handleException(ivjExc);
    }
  }

  private void connEtoC3(java.beans.PropertyChangeEvent arg1) {
    try {
      this.firePropertyChange("addJComboBoxModel", arg1.getOldValue(), arg1.getNewValue());
    } catch (Throwable ivjExc) {
      this.handleException(ivjExc);
    }
  }

  private void connEtoC4(java.beans.PropertyChangeEvent arg1) {
    try {
      this.firePropertyChange("addJComboBoxRenderer", arg1.getOldValue(), arg1.getNewValue());
    } catch (Throwable ivjExc) {
      this.handleException(ivjExc);
    }
  }

  private void connEtoC5(java.beans.PropertyChangeEvent arg1) {
    try {
      this.firePropertyChange("addJComboBoxSelectedItem", arg1.getOldValue(), arg1.getNewValue());
    } catch (Throwable ivjExc) {
      this.handleException(ivjExc);
    }
  }

  /**
   * Runs when the scroll pane is shown; the handling itself lives in the overridable
   * eventContainerEvents.
   */
  private void connEtoC6(java.awt.event.ComponentEvent arg1) {
    try {
      this.eventContainerEvents(arg1);
    } catch (Throwable ivjExc) {
      this.handleException(ivjExc);
    }
  }

  private void connEtoC7(java.beans.PropertyChangeEvent arg1) {
    try {
      this.firePropertyChange("addRectangularMapState", arg1.getOldValue(), arg1.getNewValue());
    } catch (Throwable ivjExc) {
      this.handleException(ivjExc);
    }
  }

  /**
   * Re-fires the map's cell renderer change, so listeners can watch this panel rather than the map
   * inside it.
   */
  private void connEtoC8(java.beans.PropertyChangeEvent arg1) {
    try {
      this.firePropertyChange("rectangularMapCellRenderer", arg1.getOldValue(), arg1.getNewValue());
    } catch (Throwable ivjExc) {
      this.handleException(ivjExc);
    }
  }

  /**
   * Pulls the map's current model into this panel without the guard. When it already matches the
   * stored model, setRectangularMapModelIntern finds the same reference and does nothing.
   */
  private void connEtoM1() {
    try {
      this.setRectangularMapModelIntern(this.getJRectangularMapIntern().getRectangularMapModel());
    } catch (Throwable ivjExc) {
      this.handleException(ivjExc);
    }
  }

  /**
   * Copies the column count typed into the field into the model. Example: the user enters 12, the
   * field fires "integer", this sets the guard and calls setColsCount(12), the model fires
   * "colsCount", and connPtoP12SetTarget sees the guard and returns, so the field is not rewritten
   * while it is being edited.
   */
  private void connPtoP12SetSource() {
    try {
      if (!this.ivjConnPtoP12Aligning) {
        this.ivjConnPtoP12Aligning = true;
        if (this.getRectangularMapModelIntern() != null) {
          this.getRectangularMapModelIntern().setColsCount(this.getJTextFieldCols().getIntegerValue());
        }
        this.ivjConnPtoP12Aligning = false;
      }
    } catch (Throwable ivjExc) {
      // The guard is cleared on failure as well; otherwise one failed update would leave the link
      // blocked for good.
      this.ivjConnPtoP12Aligning = false;
      this.handleException(ivjExc);
    }
  }

  /**
   * Shows the model's column count in the text field. When no model is set the field keeps its old
   * value.
   */
  private void connPtoP12SetTarget() {
    try {
      if (!this.ivjConnPtoP12Aligning) {
        this.ivjConnPtoP12Aligning = true;
        if (this.getRectangularMapModelIntern() != null) {
          this.getJTextFieldCols().setIntegerValue(this.getRectangularMapModelIntern().getColsCount());
        }
        this.ivjConnPtoP12Aligning = false;
      }
    } catch (Throwable ivjExc) {
      this.ivjConnPtoP12Aligning = false;
      this.handleException(ivjExc);
    }
  }

  /**
   * Row-count counterpart of connPtoP12SetSource: copies the row field into the model under its
   * own guard.
   */
  private void connPtoP13SetSource() {
    try {
      if (!this.ivjConnPtoP13Aligning) {
        this.ivjConnPtoP13Aligning = true;
        if (this.getRectangularMapModelIntern() != null) {
          this.getRectangularMapModelIntern().setRowsCount(this.getJTextFieldRows().getIntegerValue());
        }
        this.ivjConnPtoP13Aligning = false;
      }
    } catch (Throwable ivjExc) {
      this.ivjConnPtoP13Aligning = false;
      this.handleException(ivjExc);
    }
  }

  /**
   * Shows the model's row count in the row field, guarded so that the field's resulting "integer"
   * event is not written back to the model.
   */
  private void connPtoP13SetTarget() {
    try {
      if (!this.ivjConnPtoP13Aligning) {
        this.ivjConnPtoP13Aligning = true;
        if (this.getRectangularMapModelIntern() != null) {
          this.getJTextFieldRows().setIntegerValue(this.getRectangularMapModelIntern().getRowsCount());
        }
        this.ivjConnPtoP13Aligning = false;
      }
    } catch (Throwable ivjExc) {
      this.ivjConnPtoP13Aligning = false;
      this.handleException(ivjExc);
    }
  }

  /**
   * Pushes this panel's model into the map. A null model is not pushed, so the map keeps whatever
   * model it had before.
   */
  private void connPtoP1SetSource() {
    try {
      if (!this.ivjConnPtoP1Aligning) {
        this.ivjConnPtoP1Aligning = true;
        if (this.getRectangularMapModelIntern() != null) {
          this.getJRectangularMapIntern().setRectangularMapModel(this.getRectangularMapModelIntern());
        }
        this.ivjConnPtoP1Aligning = false;
      }
    } catch (Throwable ivjExc) {
      this.ivjConnPtoP1Aligning = false;
      this.handleException(ivjExc);
    }
  }

  /**
   * Adopts the map's model, null included. Holding the guard here makes the connPtoP1SetSource
   * call inside setRectangularMapModelIntern return at once, so the same model is not handed back
   * to the map.
   */
  private void connPtoP1SetTarget() {
    try {
      if (!this.ivjConnPtoP1Aligning) {
        this.ivjConnPtoP1Aligning = true;
        this.setRectangularMapModelIntern(this.getJRectangularMapIntern().getRectangularMapModel());
        this.ivjConnPtoP1Aligning = false;
      }
    } catch (Throwable ivjExc) {
      this.ivjConnPtoP1Aligning = false;
      this.handleException(ivjExc);
    }
  }

  /**
   * Copies the checkbox state into the model's torus flag when the box is toggled.
   */
  private void connPtoP5SetSource() {
    try {
      if (!this.ivjConnPtoP5Aligning) {
        this.ivjConnPtoP5Aligning = true;
        if (this.getRectangularMapModelIntern() != null) {
          this.getRectangularMapModelIntern().setTorus(this.getBoundJCheckBoxTorus().isSelected());
        }
        this.ivjConnPtoP5Aligning = false;
      }
    } catch (Throwable ivjExc) {
      this.ivjConnPtoP5Aligning = false;
      this.handleException(ivjExc);
    }
  }

  /**
   * Shows the model's torus flag in the checkbox, guarded so that the checkbox's "selected" event
   * does not write the flag back.
   */
  private void connPtoP5SetTarget() {
    try {
      if (!this.ivjConnPtoP5Aligning) {
        this.ivjConnPtoP5Aligning = true;
        if (this.getRectangularMapModelIntern() != null) {
          this.getBoundJCheckBoxTorus().setSelected(this.getRectangularMapModelIntern().isTorus());
        }
        this.ivjConnPtoP5Aligning = false;
      }
    } catch (Throwable ivjExc) {
      this.ivjConnPtoP5Aligning = false;
      this.handleException(ivjExc);
    }
  }

  /**
   * Gives the map toolbar the scroll pane it works on. This is a one-way link with no guard, set
   * once during initConnections.
   */
  private void connPtoP6SetTarget() {
    try {
      this.getJRectangularMapToolbar().setJScrollRectangularMap(this.getJScrollRectangularMap());
    } catch (Throwable ivjExc) {
      this.handleException(ivjExc);
    }
  }

  /**
   * Detaches the shared listener from the current model before disposing the map and the panel, so
   * that model no longer calls back into this editor. The model field itself stays set.
   */
  @Override
  public void dispose() {
    if (this.getRectangularMapModel() != null) {
      this.getRectangularMapModel().removePropertyChangeListener(this.ivjEventHandler);
    }
    this.getJRectangularMapIntern().dispose();
    super.dispose();
  }

  /**
   * Makes the map view size itself each time the scroll pane is shown. Because the method is
   * protected, subclasses can override it to change that behavior.
   */
  protected void eventContainerEvents(ComponentEvent e) {
    this.getJScrollRectangularMap().doEqualSize();
  }

  /**
   * The add, remove and select accessors below only delegate to the map toolbar; this panel stores
   * none of these values itself.
   */
  public ComboBoxModel getAddJComboBoxModel() {
    return this.getJRectangularMapToolbar().getAddJComboBoxModel();
  }

  public ListCellRenderer getAddJComboBoxRenderer() {
    return this.getJRectangularMapToolbar().getAddJComboBoxRenderer();
  }

  public Object getAddJComboBoxSelectedItem() {
    return this.getJRectangularMapToolbar().getAddJComboBoxSelectedItem();
  }

  public IRectangularMapState getAddRectangularMapState() {
    return this.getJRectangularMapToolbar().getAddRectangularMapState();
  }

  /**
   * Lazily creates the torus checkbox once; later calls return the same instance. If creation
   * throws, the error is printed and the field stays null.
   */
  private BoundJCheckBox getBoundJCheckBoxTorus() {
    if (this.ivjBoundJCheckBoxTorus == null) {
      try {
        this.ivjBoundJCheckBoxTorus = new BoundJCheckBox();
        this.ivjBoundJCheckBoxTorus.setName("BoundJCheckBoxTorus");
        this.ivjBoundJCheckBoxTorus.setText("Torus");
      } catch (Throwable ivjExc) {
        this.handleException(ivjExc);
      }
    }
    return this.ivjBoundJCheckBoxTorus;
  }

  private javax.swing.JLabel getJLabelCols() {
    if (this.ivjJLabelCols == null) {
      try {
        this.ivjJLabelCols = new javax.swing.JLabel();
        this.ivjJLabelCols.setName("JLabelCols");
        this.ivjJLabelCols.setText("Cols: ");
      } catch (Throwable ivjExc) {
        this.handleException(ivjExc);
      }
    }
    return this.ivjJLabelCols;
  }

  private javax.swing.JLabel getJLabelRows() {
    if (this.ivjJLabelRows == null) {
      try {
        this.ivjJLabelRows = new javax.swing.JLabel();
        this.ivjJLabelRows.setName("JLabelRows");
        this.ivjJLabelRows.setText("Rows: ");
      } catch (Throwable ivjExc) {
        this.handleException(ivjExc);
      }
    }
    return this.ivjJLabelRows;
  }

  public JRectangularMap getJRectangularMap() {
    return this.getJRectangularMapIntern();
  }

  /**
   * Not cached: the map is fetched from the scroll pane on every call, so it always follows
   * whatever map that pane currently holds.
   */
  protected JRectangularMap getJRectangularMapIntern() {
    return this.getJScrollRectangularMap().getJRectangularMap();
  }

  private JRectangularMapToolbar getJRectangularMapToolbar() {
    if (this.ivjJRectangularMapToolbar == null) {
      try {
        this.ivjJRectangularMapToolbar = new JRectangularMapToolbar();
        this.ivjJRectangularMapToolbar.setName("JRectangularMapToolbar");
        this.ivjJRectangularMapToolbar.setFloatable(false);
        // The toolbar is configured once when first created; it is not floatable, so it stays in
        // its grid cell.
        this.ivjJRectangularMapToolbar.setAddRemoveAndAddButtons(true);
      } catch (Throwable ivjExc) {
        this.handleException(ivjExc);
      }
    }
    return this.ivjJRectangularMapToolbar;
  }

  private JScrollRectangularMap getJScrollRectangularMap() {
    if (this.ivjJScrollRectangularMap == null) {
      try {
        this.ivjJScrollRectangularMap = new JScrollRectangularMap();
        this.ivjJScrollRectangularMap.setName("JScrollRectangularMap");
      } catch (Throwable ivjExc) {
        this.handleException(ivjExc);
      }
    }
    return this.ivjJScrollRectangularMap;
  }

  private BoundJIntegerTextField getJTextFieldCols() {
    if (this.ivjJTextFieldCols == null) {
      try {
        this.ivjJTextFieldCols = new BoundJIntegerTextField();
        this.ivjJTextFieldCols.setName("JTextFieldCols");
        // Three text columns with a 33 by 20 minimum size keep the count fields narrow but still
        // visible when the toolbar is squeezed.
        this.ivjJTextFieldCols.setMinimumSize(new java.awt.Dimension(33, 20));
        this.ivjJTextFieldCols.setColumns(3);
      } catch (Throwable ivjExc) {
        this.handleException(ivjExc);
      }
    }
    return this.ivjJTextFieldCols;
  }

  private BoundJIntegerTextField getJTextFieldRows() {
    if (this.ivjJTextFieldRows == null) {
      try {
        this.ivjJTextFieldRows = new BoundJIntegerTextField();
        this.ivjJTextFieldRows.setName("JTextFieldRows");
        this.ivjJTextFieldRows.setMinimumSize(new java.awt.Dimension(33, 20));
        this.ivjJTextFieldRows.setColumns(3);
      } catch (Throwable ivjExc) {
        this.handleException(ivjExc);
      }
    }
    return this.ivjJTextFieldRows;
  }

  /**
   * Builds the second toolbar, with column, row and torus controls separated by separators. Each
   * control is added with its name as the constraint.
   */
  private javax.swing.JToolBar getJToolBar() {
    if (this.ivjJToolBar == null) {
      try {
        this.ivjJToolBar = new javax.swing.JToolBar();
        this.ivjJToolBar.setName("JToolBar");
        this.ivjJToolBar.setFloatable(false);
        // Calling getJToolBar from inside itself is safe because the field is already assigned, so
        // these calls return the same toolbar instead of creating another one.
        this.getJToolBar().add(this.getJLabelCols(), this.getJLabelCols().getName());
        this.getJToolBar().add(this.getJTextFieldCols(), this.getJTextFieldCols().getName());
        this.ivjJToolBar.addSeparator();
        this.getJToolBar().add(this.getJLabelRows(), this.getJLabelRows().getName());
        this.getJToolBar().add(this.getJTextFieldRows(), this.getJTextFieldRows().getName());
        this.ivjJToolBar.addSeparator();
        this.getJToolBar().add(this.getBoundJCheckBoxTorus(), this.getBoundJCheckBoxTorus().getName());
        this.ivjJToolBar.addSeparator();
        this.ivjJToolBar.putClientProperty("JToolBar.isRollover", Boolean.TRUE);
      } catch (Throwable ivjExc) {
        this.handleException(ivjExc);
      }
    }
    return this.ivjJToolBar;
  }

  public IRectangularMapCellRenderer getRectangularMapCellRenderer() {
    return this.getJRectangularMapIntern().getRectangularMapCellRenderer();
  }

  /**
   * Public view of the internal model; returns null until a model has been set or taken from the
   * map.
   */
  public IRectangularMapModel getRectangularMapModel() {
    return this.getRectangularMapModelIntern();
  }

  private IRectangularMapModel getRectangularMapModelIntern() {
    return this.ivjRectangularMapModelIntern;
  }

  public IRectangularMapState getRemoveRectangularMapState() {
    return this.getJRectangularMapToolbar().getRemoveRectangularMapState();
  }

  public IRectangularMapState getSelectRectangularMapState() {
    return this.getJRectangularMapToolbar().getSelectRectangularMapState();
  }

  /**
   * Reports a failure on standard output and returns, so the calling method carries on from its
   * catch block; this is how every conn* and get* method deals with errors.
   */
  private void handleException(Throwable exception) {
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
  }

  /**
   * Order matters: listeners are added first so that later changes are seen, then the model is
   * taken from the map before the column, row and torus controls are filled from it, because those
   * steps skip when no model is set. Last, the scroll pane is handed to the map toolbar.
   */
  private void initConnections() throws Exception {
    this.getJRectangularMapIntern().addPropertyChangeListener(this.ivjEventHandler);
    this.getJTextFieldCols().addPropertyChangeListener(this.ivjEventHandler);
    this.getJTextFieldRows().addPropertyChangeListener(this.ivjEventHandler);
    this.getBoundJCheckBoxTorus().addPropertyChangeListener(this.ivjEventHandler);
    this.getJScrollRectangularMap().addComponentListener(this.ivjEventHandler);
    this.getJRectangularMapToolbar().addPropertyChangeListener(this.ivjEventHandler);
    this.connPtoP1SetTarget();
    this.connPtoP12SetTarget();
    this.connPtoP13SetTarget();
    this.connPtoP5SetTarget();
    this.connPtoP6SetTarget();
  }

  /**
   * Lays the panel out as one grid column: map toolbar at row 0, count and torus toolbar at row 1,
   * and at row 2 the scroll pane, which alone has weight and fill, so it takes all extra space.
   * Wiring runs only after all children are added.
   */
  private void initialize() {
    try {
      this.setName("JRectangularMapEditor");
      this.setLayout(new GridBagLayout());
      this.setSize(549, 454);
      GridBagConstraints constraintsJRectangularMapToolbar = new GridBagConstraints();
      constraintsJRectangularMapToolbar.gridx = 0;
      constraintsJRectangularMapToolbar.gridy = 0;
      constraintsJRectangularMapToolbar.anchor = java.awt.GridBagConstraints.NORTHWEST;
      this.add(this.getJRectangularMapToolbar(), constraintsJRectangularMapToolbar);
      GridBagConstraints constraintsJToolBar = new GridBagConstraints();
      constraintsJToolBar.gridx = 0;
      constraintsJToolBar.gridy = 1;
      constraintsJToolBar.anchor = java.awt.GridBagConstraints.NORTHWEST;
      this.add(this.getJToolBar(), constraintsJToolBar);
      GridBagConstraints constraintsJScrollRectangularMap = new GridBagConstraints();
      constraintsJScrollRectangularMap.gridx = 0;
      constraintsJScrollRectangularMap.gridy = 2;
      constraintsJScrollRectangularMap.fill = java.awt.GridBagConstraints.BOTH;
      constraintsJScrollRectangularMap.weightx = 1.0;
      constraintsJScrollRectangularMap.weighty = 1.0;
      constraintsJScrollRectangularMap.insets = new java.awt.Insets(4, 4, 4, 4);
      this.add(this.getJScrollRectangularMap(), constraintsJScrollRectangularMap);
      this.initConnections();
      this.connEtoM1();
    } catch (Throwable ivjExc) {
      this.handleException(ivjExc);
    }
  }

  /**
   * Stand-alone launcher that shows the editor in a frame and exits the JVM when the window
   * closes.
   */
  public static void main(java.lang.String[] args) {
    try {
      javax.swing.JFrame frame = new javax.swing.JFrame();
      JRectangularMapEditor aJRectangularMapEditor = new JRectangularMapEditor();
      frame.setContentPane(aJRectangularMapEditor);
      frame.setSize(aJRectangularMapEditor.getSize());
      frame.addWindowListener(new java.awt.event.WindowAdapter() {
        @Override
        public void windowClosing(java.awt.event.WindowEvent e) {
          System.exit(0);
        };
      });
      frame.show();
      // After showing, the frame is enlarged by its insets so the content area keeps the panel's
      // 549 by 454 size; for example, insets of 30 at the top and 8 on each other side give a
      // frame of 565 by 492.
      java.awt.Insets insets = frame.getInsets();
      frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
      frame.setVisible(true);
    } catch (Throwable exception) {
      System.err.println("Exception occurred in main() of javax.swing.JPanel");
      exception.printStackTrace(System.out);
    }
  }

  public void setAddJComboBoxModel(ComboBoxModel addJComboBoxModel) {
    this.getJRectangularMapToolbar().setAddJComboBoxModel(addJComboBoxModel);
  }

  public void setAddJComboBoxRenderer(ListCellRenderer addJComboBoxRenderer) {
    this.getJRectangularMapToolbar().setAddJComboBoxRenderer(addJComboBoxRenderer);
  }

  public void setAddJComboBoxSelectedItem(Object addJComboBoxSelectedItem) {
    this.getJRectangularMapToolbar().setAddJComboBoxSelectedItem(addJComboBoxSelectedItem);
  }

  public void setAddRectangularMapState(IRectangularMapState addRectangularMapState) {
    this.getJRectangularMapToolbar().setAddRectangularMapState(addRectangularMapState);
  }

  /**
   * Sets the renderer on the map; the map's change event is then re-fired from this panel by
   * connEtoC8.
   */
  public void setRectangularMapCellRenderer(IRectangularMapCellRenderer rectangularMapCellRenderer) {
    this.getJRectangularMapIntern().setRectangularMapCellRenderer(rectangularMapCellRenderer);
  }

  public void setRectangularMapModel(IRectangularMapModel rectangularMapModel) {
    this.setRectangularMapModelIntern(rectangularMapModel);
  }

  /**
   * Does nothing when the same reference is passed again. Otherwise it moves the shared listener
   * from the old model to the new one, pushes the model into the map, and refreshes the column,
   * row and torus controls. The event is fired only after all this, so listeners see the controls
   * already in step. Example: a model with 10 columns, 8 rows and torus on leaves the fields at 10
   * and 8 with the box checked.
   */
  private void setRectangularMapModelIntern(IRectangularMapModel newValue) {
    if (this.ivjRectangularMapModelIntern != newValue) {
      try {
        IRectangularMapModel oldValue = this.getRectangularMapModelIntern();
        if (this.ivjRectangularMapModelIntern != null) {
          this.ivjRectangularMapModelIntern.removePropertyChangeListener(this.ivjEventHandler);
        }
        this.ivjRectangularMapModelIntern = newValue;
        if (this.ivjRectangularMapModelIntern != null) {
          this.ivjRectangularMapModelIntern.addPropertyChangeListener(this.ivjEventHandler);
        }
        this.connPtoP1SetSource();
        this.connPtoP12SetTarget();
        this.connPtoP13SetTarget();
        this.connPtoP5SetTarget();
        this.firePropertyChange("rectangularMapModel", oldValue, newValue);
      } catch (Throwable ivjExc) {
        this.handleException(ivjExc);
      }
    }
  }

  public void setRemoveRectangularMapState(IRectangularMapState removeRectangularMapState) {
    this.getJRectangularMapToolbar().setRemoveRectangularMapState(removeRectangularMapState);
  }

  public void setSelectRectangularMapState(IRectangularMapState selectRectangularMapState) {
    this.getJRectangularMapToolbar().setSelectRectangularMapState(selectRectangularMapState);
  }
}

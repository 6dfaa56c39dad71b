/*
 * Keeps a central panel and up to four dock panels (codes 8 north, 2 west, 4 east, 1 south),
 * created lazily, and keeps a set of default dockable panels in step with a
 * DockablePanelFactoryManager. The first time the panel is added to a running component tree, it
 * moves itself into a new BorderLayout panel with the dock panels placed around it. Property
 * changes from the manager, or a call to one of its setters, lead to updateDefaultDockablePanels.
 * That method compares the manager's default infos with the local defaultInfos list and calls
 * showDockablePanel to dock new panels or remove dropped ones. A right click on a dock panel
 * builds actions from the manager's factories, and each action either toggles a dockable panel or
 * opens a customizer dialog.
 */
package eu.tallatix.view.docking;

import eu.tallatix.base.context.simple.ISimpleContext;
import eu.tallatix.base.context.simple.ISimpleContextSupport;
import eu.tallatix.view.IObjectConnector;
import eu.tallatix.view.IObjectConnectorSupport;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Container panel with dock panels on its four sides; the context menu is
 * shown through a replaceable ContextMenuHandler.
 * 
 */
public class TisContainerPanel extends JPanel implements IDockPanelContainer,
        AncestorListener, Serializable, IObjectConnectorSupport,
        ISimpleContextSupport, PropertyChangeListener
{
    /**
     * Transient and null until getDockPanel first asks for that side; after deserialization they
     * are rebuilt on demand.
     */
    private transient TisDockPanel northDockPanel = null;
    private transient TisDockPanel eastDockPanel = null;
    private transient TisDockPanel southDockPanel = null;
    private transient TisDockPanel westDockPanel = null;
    /**
     * These flags only decide whether getDockPanel may create a missing dock panel; they do not
     * hide one that already exists.
     */
    private boolean northDockPanelVisible = true;
    private boolean westDockPanelVisible = true;
    private boolean eastDockPanelVisible = true;
    private boolean southDockPanelVisible = true;
    /**
     * A single mouse listener, created with the first dock panel and attached to every dock panel
     * created after it.
     */
    private MouseListener dockListener = null;
    /**
     * Stops the reparenting in ancestorAdded from running more than once.
     */
    private boolean fInitialized = false;
    private IObjectConnector objectConnector = null;
    private DockablePanelFactoryManager manager;
    private ISimpleContext context;
    /**
     * Infos of the dockable panels currently shown as defaults; showDockablePanel and
     * updateDefaultDockablePanels both change it and pass it on to the manager.
     */
    private transient Vector defaultInfos = new Vector();
    /**
     * Created lazily by getContextMenuHandler; setContextMenuHandler can replace it to change how
     * the menu is shown.
     */
    private ContextMenuHandler contextMenuHandler = null;

    /**
     * This is the default constructor
     */
    public TisContainerPanel()
    {
        this(null, true);
    }

    /**
     * @param layout
     */
    public TisContainerPanel(LayoutManager layout)
    {
        this(layout, true);
    }

    /**
     * @param layout
     * @param isDoubleBuffered
     */
    public TisContainerPanel(LayoutManager layout, boolean isDoubleBuffered)
    {
        super(new BorderLayout(), isDoubleBuffered);
        // Registers this panel as its own ancestor listener, which triggers the one-time
        // reparenting in ancestorAdded.
        this.initialize();
    }

    /**
     * @param isDoubleBuffered
     */
    public TisContainerPanel(boolean isDoubleBuffered)
    {
        this(null, isDoubleBuffered);
    }

    /**
     * Wird ausgelöst, wenn dieses Panel entweder im DesignTime in den GUI-Editor
     * eingefügt wird oder auf einem Formular plaziert wird, welches zur Laufzeit
     * geöffnet wird.
     * 
     * Zur Laufzeit wird das Layout so modifiziert, dass die Randbedingungen des
     * umgebenden Layouts nicht wirksam werden.
     * 
     * @param event
     */
    public void ancestorAdded(AncestorEvent event)
    {
        // At run time, replaces this panel in its parent with a new BorderLayout panel that holds
        // this panel in the center and the dock panels on the sides.
        try
        {
            // Im Designtime wird das Layout nicht modifiziert,
            // damit man das Formular noch sehen kann.
            if (!Beans.isDesignTime())
            {
                if (!fInitialized)
                {
                    // Set before the remove and add calls, because putting this panel back into a
                    // displayed tree fires ancestorAdded again, and the flag makes that second
                    // call do nothing.
                    fInitialized = true;

                    Container topContainer = this.getParent();
                    topContainer.remove(this);

                    Container childContainer = new JPanel();
                    childContainer.setLayout(new BorderLayout());
                    childContainer.add(this, "Center");
                    // getDockPanel creates the dock panel here if it does not exist yet; a side
                    // whose visibility flag was false and which was never created returns null and
                    // stays empty.
                    if (this.getDockPanel(8) != null)
                        childContainer.add(
                                this.getDockPanel(8).getComponent(),
                                "North");
                    if (this.getDockPanel(4) != null)
                        childContainer.add(
                                this.getDockPanel(4).getComponent(),
                                "East");
                    if (this.getDockPanel(1) != null)
                        childContainer.add(
                                this.getDockPanel(1).getComponent(),
                                "South");
                    if (this.getDockPanel(2) != null)
                        childContainer.add(
                                this.getDockPanel(2).getComponent(),
                                "West");
                    // Added without a constraint, so its position depends on the layout of the
                    // former parent.
                    topContainer.add(childContainer);
                    topContainer.validate();
                }
            }
        } catch (Exception e)
        {
            // Any failure, such as a missing parent, is printed and ignored; the flag is already
            // true, so it is not tried again.
            e.printStackTrace();
        }
    }

    /**
     * @param event
     */
    public void ancestorMoved(AncestorEvent event)
    {
    }

    /**
     * @param event
     */
    public void ancestorRemoved(AncestorEvent event)
    {
    }

    /**
     * Builds the context-menu entries. There is one check-box action for each info of each public
     * factory, then a null separator marker, then one plain action for each customizer factory.
     */
    protected Action[] createConfigurationActions()
    {
        DockablePanelFactoryManager dpfManager = this.getDockablePanelFactoryManager();
        Collection factories = dpfManager.getDockablePanelFactoriesHierarchically();
        Collection customizerFactories = dpfManager
                .getDockablePanelCustomizerFactoriesHierarchically();

        Vector actions = new Vector();
        Iterator iter = factories.iterator();
        while (iter.hasNext())
        {
            AbstractDockablePanelFactory factory = (AbstractDockablePanelFactory) iter
                    .next();
            if (factory.isPublic())
            {
                Iterator infos = factory.getDockablePanelFactoryInfos().iterator();
                while (infos.hasNext())
                {
                    DockablePanelFactoryInfo info = (DockablePanelFactoryInfo) infos
                            .next();
                    // Every info of the same factory gets that factory's label, so a factory with
                    // several infos gives several entries with the same text.
                    String name = (String) factory.getName().getTextFacet("label");
                    // The entry is checked when the factory reports the panel as available;
                    // choosing a checked entry hides the panel, and choosing an unchecked one
                    // shows it.
                    actions.add(new ContextMenuAction(this, name, info, true, factory
                            .isDockablePanelAvailable(info)));
                }
            }
        }

        if (!customizerFactories.isEmpty())
        {
            // Null marks a separator, which ContextMenuHandler renders with addSeparator; it is
            // added only when customizer entries follow.
            actions.add(null);
            iter = customizerFactories.iterator();
            while (iter.hasNext())
            {
                AbstractDockablePanelCustomizerFactory factory = (AbstractDockablePanelCustomizerFactory) iter
                        .next();
                String name = (String) factory.getName().getTextFacet("label");
                actions.add(new ContextMenuAction(this, name, factory, false, false));
            }
        }

        Action[] actionArray = new Action[actions.size()];
        // Copies by index, so the array keeps the order of the Vector even though the loop runs
        // backwards.
        for (int i = actions.size() - 1; i >= 0; i--)
            actionArray[i] = (Action) actions.get(i);
        return actionArray;
    }

    protected TisDockPanel createDockPanel(int position)
    {
        TisDockPanel dockPanel = new TisDockPanel(position);
        // The anonymous listener is created once and shared by all dock panels.
        if (dockListener == null)
            dockListener = new MouseAdapter()
                {
                    public void mousePressed(MouseEvent ev)
                    {
                        if (SwingUtilities.isRightMouseButton(ev))
                        {
                            // The point is in the coordinates of the dock panel that was clicked,
                            // which is the coordinate system JPopupMenu.show expects.
                            showContextMenu((Component) ev.getSource(), ev.getPoint());
                        }
                    }
                };
        dockPanel.addMouseListener(dockListener);
        // The dock panel gets the manager that is set at the time it is created; a dock panel
        // created earlier keeps the manager it received then.
        dockPanel.setDockablePanelFactoryManager(manager);
        return dockPanel;
    }

    /**
     * @return eu.tallatix.base.context.simple.ISimpleContext
     */
    public ISimpleContext getContext()
    {
        ISimpleContext ctx = this.context;
        // Falls back to the manager's context only when none has been set on this panel.
        if (this.context == null && getDockablePanelFactoryManager() != null)
            ctx = getDockablePanelFactoryManager().getContext();
        return ctx;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        // defaultInfos is transient and would be null after reading, so it is recreated as an
        // empty list.
        defaultInfos = new Vector();
    }

    public ContextMenuHandler getContextMenuHandler()
    {
        // Gives a default handler on first use, so callers never receive null.
        if (contextMenuHandler == null)
            contextMenuHandler = new ContextMenuHandler();
        return contextMenuHandler;
    }

    /**
     * @return eu.tallatix.view.docking.DockablePanelFactoryManager
     */
    public DockablePanelFactoryManager getDockablePanelFactoryManager()
    {
        return manager;
    }

    /**
     * Positions: 8 = north, 2 = west, 4 = east, 1 = south.
     * 
     * @param position
     * @return eu.tallatix.view.docking.IDockPanel
     */
    public IDockPanel getDockPanel(int position)
    {
        // Any other code returns null. A missing dock panel is created and stored only when its
        // side is visible; if not, the stored value (possibly null) is returned.
        IDockPanel dockPanel = null;
        if (position == 8)
        {
            if (northDockPanel == null && this.isNorthDockPanelVisible() == true)
                northDockPanel = (TisDockPanel) (dockPanel = this
                        .createDockPanel(8));
            else
                dockPanel = northDockPanel;
        }
        else if (position == 2)
        {
            if (westDockPanel == null && this.isWestDockPanelVisible() == true)
                westDockPanel = (TisDockPanel) (dockPanel = this
                        .createDockPanel(2));
            else
                dockPanel = westDockPanel;
        }
        else if (position == 4)
        {
            if (eastDockPanel == null && this.isEastDockPanelVisible() == true)
                eastDockPanel = (TisDockPanel) (dockPanel = this
                        .createDockPanel(4));
            else
                dockPanel = eastDockPanel;
        }
        else if (position == 1)
        {
            if (southDockPanel == null && this.isSouthDockPanelVisible() == true)
                southDockPanel = (TisDockPanel) (dockPanel = this
                        .createDockPanel(1));
            else
                dockPanel = southDockPanel;
        }
        return dockPanel;
    }

    public IObjectConnector getObjectConnector()
    {
        IObjectConnector connector = this.objectConnector;

        if ((connector == null) && (getDockablePanelFactoryManager() != null))
        {
            connector = getDockablePanelFactoryManager().getObjectConnector();
        }

        return connector;
    }

    /**
     * Shows the bean info search path as tool tip.
     * 
     * @return java.lang.String
     */
    public String getToolTipText()
    {
        // Joins the entries with a trailing separator; for example, {"a", "b"} gives "a; b; ".
        String[] searchPath = Introspector.getBeanInfoSearchPath();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < searchPath.length; i++)
        {
            buffer.append(searchPath[i]);
            buffer.append("; ");
        }
        return buffer.toString();
    }

    /**
     * This method initializes this
     */
    public void initialize()
    {
        try
        {
            this.setName("TisContainerPanel");
            // The panel listens to its own ancestor events so that ancestorAdded can reparent it.
            this.addAncestorListener(this);
        } catch (Throwable t)
        {
            t.printStackTrace();
        }
    }

    /**
     * @return boolean
     */
    public boolean isEastDockPanelVisible()
    {
        return eastDockPanelVisible;
    }

    /**
     * @return boolean
     */
    public boolean isNorthDockPanelVisible()
    {
        return northDockPanelVisible;
    }

    /**
     * @return boolean
     */
    public boolean isSouthDockPanelVisible()
    {
        return southDockPanelVisible;
    }

    /**
     * @return boolean
     */
    public boolean isWestDockPanelVisible()
    {
        return westDockPanelVisible;
    }

    /**
     * @param e
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        // Without a manager there is nothing to compare against, so events are ignored.
        if (manager == null)
            return;
        // A null event is what the setters pass to force a resync; real events cause a resync only
        // for the two property names below.
        if (e == null)
            this.updateDefaultDockablePanels();
        else
        {
            String property = e.getPropertyName();
            if (property.equals("defaultInfos") || property.equals("commandPool"))
                this.updateDefaultDockablePanels();
        }
    }

    /**
     * @param context
     */
    public void setContext(ISimpleContext context)
    {
        this.context = context;
        // Resyncs at once, because the context can change what the manager supplies.
        this.propertyChange(null);
    }

    public void setContextMenuHandler(ContextMenuHandler handler)
    {
        contextMenuHandler = handler;
    }

    /**
     * @param manager
     */
    public void setDockablePanelFactoryManager(DockablePanelFactoryManager manager)
    {
        // Detaches the old manager before attaching the new one, so the old manager stops sending
        // events and no longer points at this container.
        if (this.manager != null)
        {
            this.manager.removePropertyChangeListener(this);
            this.manager.setDockPanelContainer(null);
        }
        this.manager = manager;
        if (this.manager != null)
        {
            this.manager.addPropertyChangeListener(this);
            this.manager.setDockPanelContainer(this);
        }
        // Resyncs the default panels against the new manager; with null, propertyChange returns at
        // once.
        this.propertyChange(null);
    }

    /**
     * @param b
     */
    public void setEastDockPanelVisible(boolean b)
    {
        eastDockPanelVisible = b;
    }

    /**
     * @param b
     */
    public void setNorthDockPanelVisible(boolean b)
    {
        northDockPanelVisible = b;
    }

    /**
     * @param objectConnector
     */
    public void setObjectConnector(IObjectConnector objectConnector)
    {
        this.objectConnector = objectConnector;
        this.propertyChange(null);
    }

    /**
     * @param b
     */
    public void setSouthDockPanelVisible(boolean b)
    {
        southDockPanelVisible = b;
    }

    /**
     * @param b
     */
    public void setWestDockPanelVisible(boolean b)
    {
        westDockPanelVisible = b;
    }

    /**
     * @param source
     * @param point
     */
    public void showContextMenu(Component source, Point point)
    {
        // No menu is shown while config mode is on, which lasts from opening a customizer dialog
        // until it closes.
        if (AbstractDockablePanel.isConfigMode())
            return;
        Action[] actions = createConfigurationActions();
        getContextMenuHandler().showContextMenu(source, point, actions);
    }

    /**
     * @param name
     * @param factory
     */
    protected void showCustomizer(String name, AbstractDockablePanelCustomizerFactory factory)
    {
        try
        {
            // The customizer is created before the root check, so it is still created even when no
            // window exists and the method returns.
            Component comp = factory.createDockablePanelCustomizer(this);
            Component root = SwingUtilities.getRoot(this);
            if (root == null || !(root instanceof Window))
                return;
            JDialog dialog = null;
            // The dialog is owned by the frame when the root is a Frame; any other window root
            // gets a dialog without an owner, titled with the factory's label.
            if (root instanceof java.awt.Frame)
                dialog = new JDialog(((Frame) root), (String) factory.getName()
                        .getTextFacet("label"));
            else
            {
                dialog = new JDialog();
                dialog.setTitle((String) factory.getName().getTextFacet("label"));
            }
            dialog.getContentPane().setLayout(new BorderLayout());
            dialog.getContentPane().add(comp, BorderLayout.CENTER);
            dialog.setResizable(false);
            dialog.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent e)
                    {
                        AbstractDockablePanel.setConfigMode(false);
                        e.getWindow().dispose();
                    }
                });
            dialog.pack();
            dialog.validate();
            // Placed at a fixed screen position rather than relative to the owner.
            dialog.setLocation(300, 200);
            dialog.setVisible(true);
            // The dialog is not modal, so setVisible returns at once and config mode turns on
            // while the dialog is open; the window listener turns it off when the dialog is
            // closed.
            AbstractDockablePanel.setConfigMode(true);

        } catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of JPanel");
            exception.printStackTrace(System.out);
        }

    }

    /**
     * @param info
     * @param show
     */
    public void showDockablePanel(DockablePanelFactoryInfo info, boolean show)
    {
        // Looks up the factory by the info's id; with no factory the call does nothing and fires
        // no event.
        AbstractDockablePanelFactory factory = this
                .getDockablePanelFactoryManager().getDockablePanelFactory(
                        info.getFactoryId());
        IDockablePanel dp = null;
        if (factory == null)
            return;
        boolean update = false;
        if (show)
        {
            dp = factory.createDockablePanel(info);
            // Uses the saved current position when the docking info exists and is valid, and
            // otherwise the panel's initial position; getDockPanel may return null for a hidden
            // side.
            DockingInfo dockingInfo = dp.getDockingInfo();
            IDockPanel dockPanel = this
                    .getDockPanel((dockingInfo == null || !dockingInfo.isValid()) ? dp
                            .getInitialPosition()
                            : dockingInfo.getCurrentPosition());
            // Only a newly listed info marks the call for an update, so showing an info that is
            // already a default pushes nothing and fires nothing.
            if (!defaultInfos.contains(info))
            {
                defaultInfos.add(info);
                update = true;
            }
            // A panel that already has a parent is left where it is; only an unplaced panel is
            // docked or made floating.
            if (dp.getComponent().getParent() == null)
            {
                if (dockPanel != null)
                    dockPanel.dockDockablePanel(dp, dockingInfo);
                else
                {
                    // With no dock panel on that side, the panel floats in its own window, visible
                    // only if this panel's root window is visible.
                    Window window = (Window) SwingUtilities.getRoot(this);
                    dp.getDockablePanelFactoryManager().createFloatingWindow(window, dp)
                            .setVisible(window != null && window.isVisible());
                }
            }
        }
        else
        {
            // Nothing happens when the factory reports the panel as not available, and in that
            // case the info also stays in defaultInfos.
            if (factory.isDockablePanelAvailable(info))
            {
                dp = factory.createDockablePanel(info);
                IDockPanel dockPanel = dp.getDockPanel();
                if (dockPanel != null)
                {
                    // When the saved offset is 0 but the panel sits away from the start (x for
                    // orientation 0, y for any other), the docking info is refreshed first; for
                    // example, a panel at x=120 with offset 0 gets its position recorded before
                    // undocking.
                    if (dp.getDockingInfo().getOffset().intValue() == 0
                            && (dockPanel.getOrientation() == 0 ? dp
                                    .getX() : dp.getY()) != 0)
                        dockPanel.updateDockingInfoFor(dp);
                    dockPanel.undockDockablePanel(dp);
                }
                else if (dp.isFloating())
                {
                    Component c = SwingUtilities.getRoot(dp.getComponent());
                    if (c instanceof java.awt.Window)
                        ((java.awt.Window) c).dispose();
                }
                // The info is removed from the defaults even when the panel was neither docked nor
                // floating.
                defaultInfos.remove(info);
                update = true;
            }
        }
        if (update)
        {
            // Passes the updated list to the manager, then fires "visibility" with the panel as
            // the new value, so listeners learn what was shown or hidden.
            getDockablePanelFactoryManager().setDefaultDockablePanelFactoryInfos(
                    defaultInfos);
            this.firePropertyChange("visibility", null, dp);
        }
    }

    public void updateDefaultDockablePanels()
    {
        // Compares the old defaults with the manager's list. For example, old [A, B] and new [B,
        // C, C] give hide {A}, show {C}, and defaults [B, C]. The comparison uses the infos'
        // equals and hashCode.
        HashSet hidePanels = new HashSet(defaultInfos);
        if (manager != null)
        {
            Vector newInfos = new Vector(
                    manager.getDefaultDockablePanelFactoryInfosHierarchically());
            HashSet availablePanels = new HashSet(newInfos);
            HashSet showPanels = new HashSet(newInfos);
            Vector toShow = new Vector();
            hidePanels.removeAll(newInfos);
            showPanels.removeAll(defaultInfos);
            // Removes duplicates while keeping first occurrences: availablePanels holds the infos
            // not seen yet, a later copy is removed, and i-- rechecks the element that moved into
            // its index.
            for (int i = 0; i < newInfos.size(); i++)
            {
                if (availablePanels.contains(newInfos.get(i)))
                {
                    availablePanels.remove(newInfos.get(i));
                    if (showPanels.contains(newInfos.get(i)))
                        toShow.add(newInfos.get(i));
                }
                else
                {
                    newInfos.remove(i);
                    i--;
                }
            }
            // defaultInfos is replaced before showing, so showDockablePanel finds each info
            // already listed and docks it without pushing or firing for it.
            defaultInfos = newInfos;
            for (Iterator iter = toShow.iterator(); iter.hasNext();)
            {
                DockablePanelFactoryInfo info = (DockablePanelFactoryInfo) iter.next();
                AbstractDockablePanelFactory dpf = manager
                        .getDockablePanelFactory(info.getFactoryId());
                // Only infos whose factory exists and is public are shown; the others stay in the
                // defaults list.
                if (dpf != null && dpf.isPublic())
                    showDockablePanel(info, true);
            }
            manager
                    .setDefaultDockablePanelFactoryInfos(new Vector(defaultInfos));
        }
        // Hiding runs after the manager gets the new list; each hidden info may push defaultInfos
        // again and fire "visibility".
        for (Iterator iter = hidePanels.iterator(); iter.hasNext();)
        {
            DockablePanelFactoryInfo info = (DockablePanelFactoryInfo) iter.next();
            showDockablePanel(info, false);
        }
    }

    public class ContextMenuHandler
    {
        public void showContextMenu(Component source, Point point, Action[] actions)
        {
            // A new popup is built on each call from the actions passed in, so check states always
            // match the actions just created.
            JPopupMenu popup = new JPopupMenu();
            for (int i = 0; i < actions.length; i++)
            {
                // A null entry becomes a separator.
                if (actions[i] != null)
                {
                    String name = (String) actions[i].getValue(Action.NAME);
                    JMenuItem item = null;
                    if (actions[i] instanceof TisContainerPanel.ContextMenuAction)
                    {
                        TisContainerPanel.ContextMenuAction action = (TisContainerPanel.ContextMenuAction) actions[i];
                        // Only ContextMenuAction entries can be check boxes; the check state is
                        // copied from the action.
                        if (action.isSelectable())
                        {
                            JCheckBoxMenuItem cbItem = new JCheckBoxMenuItem(name);
                            cbItem.setState(action.isSelected());
                            item = cbItem;
                        }
                        else
                            item = new JMenuItem(name);
                    }
                    else
                        item = new JMenuItem(name);
                    // The action itself handles the menu item's events.
                    item.addActionListener(actions[i]);
                    popup.add(item);
                }
                else
                    popup.addSeparator();
            }
            // The popup is placed at the point, given in the source's coordinates.
            popup.show(source, (int) point.getX(), (int) point.getY());
        }
    }

    public static class ContextMenuAction extends AbstractAction
    {
        /**
         * target is either a DockablePanelFactoryInfo or an
         * AbstractDockablePanelCustomizerFactory; selected records whether the panel was available
         * when the menu was built.
         */
        TisContainerPanel containerPanel;
        private Object target = null;
        private boolean selected = false;
        private boolean selectable = true;

        /**
         * @param containerPanel
         *            the panel the action works on
         * @param name
         *            java.lang.String
         * @param target
         *            a DockablePanelFactoryInfo or an AbstractDockablePanelCustomizerFactory
         * @param selectable
         *            whether the menu item is a check box
         * @param selected
         *            whether the check box is checked
         */
        public ContextMenuAction(TisContainerPanel containerPanel, String name,
                Object target, boolean selectable, boolean selected)
        {
            super(name);
            this.containerPanel = containerPanel;
            this.target = target;
            this.selected = selected;
            this.selectable = selectable;
        }

        /**
         * Opens the customizer or toggles the dockable panel of the target.
         * 
         * @param event
         *            java.awt.event.ActionEvent
         */
        public void actionPerformed(ActionEvent event)
        {
            // A customizer factory opens its dialog. An info is toggled by passing !selected, so
            // an entry that was checked hides its panel and an unchecked one shows it. Any other
            // target does nothing.
            if (target instanceof AbstractDockablePanelCustomizerFactory)
                containerPanel.showCustomizer(event.getActionCommand(),
                        (AbstractDockablePanelCustomizerFactory) target);
            else if (target instanceof DockablePanelFactoryInfo)
                containerPanel.showDockablePanel((DockablePanelFactoryInfo) target,
                        !selected);
        }

        /**
         * @return boolean
         */
        public boolean isSelected()
        {
            return selected;
        }

        /**
         * @return boolean
         */
        public boolean isSelectable()
        {
            return selectable;
        }
    }
}

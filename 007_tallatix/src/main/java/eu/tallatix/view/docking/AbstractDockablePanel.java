package eu.tallatix.view.docking;

import eu.tallatix.base.context.simple.ISimpleContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

/**
 * Base of all dockable panels: a gripper to drag the panel with, the drag listener, the docking
 * info kept in the manager's context, and a clone that stands in for the panel while it is
 * dragged. The gripper runs across the panel's orientation, which is that of its dock panel, and
 * is hidden while the panel floats.
 */
public abstract class AbstractDockablePanel extends JPanel implements IDockablePanel
{
    private static boolean configMode = false;
    private static boolean dragMode = false;

    private DockablePanelFactoryManager dockablePanelFactoryManager;
    private DockablePanelFactoryInfo dockablePanelFactoryInfo;
    private int initialPosition;
    private String title;
    private IDockPanel dockPanel = null;
    private DockingInfo dockingInfo;
    private TisGripper gripper;
    private MouseInputListener dockablePanelListener;
    private AbstractDockablePanel clone = null;
    private AbstractDockablePanel original = null;
    private int orientation = SwingConstants.HORIZONTAL;

    /**
     * The docking info stored in the manager's context for the info is taken over, if there is
     * one.
     */
    protected AbstractDockablePanel(DockablePanelFactoryManager manager, DockablePanelFactoryInfo info,
            int initialPosition, String title)
    {
        super(new LimitedBorderLayout());
        this.dockablePanelFactoryManager = manager;
        this.dockablePanelFactoryInfo = info;
        this.initialPosition = initialPosition;
        this.title = title;
        DockingInfo di = manager == null ? null : restoreDockingInfo(manager.getContext(), info);
        dockingInfo = di != null ? di : new DockingInfo();
        initialize(new TisDockablePanelListener(this));
    }

    /**
     * Clone constructor: the clone shares the original's info, docking info and drag listener.
     */
    protected AbstractDockablePanel(AbstractDockablePanel original)
    {
        super(new LimitedBorderLayout());
        this.original = original;
        this.dockablePanelFactoryManager = original.dockablePanelFactoryManager;
        this.dockablePanelFactoryInfo = original.dockablePanelFactoryInfo;
        this.initialPosition = original.initialPosition;
        this.title = original.title;
        this.dockingInfo = original.dockingInfo;
        initialize(original.dockablePanelListener);
    }

    private void initialize(MouseInputListener listener)
    {
        dockablePanelListener = listener;
        gripper = new TisGripper();
        gripper.addMouseListener(listener);
        gripper.addMouseMotionListener(listener);
        gripper.setVisible(false);
        add(gripper, BorderLayout.WEST);
    }

    /**
     * Makes the stand-in shown while the panel is dragged; by default a framed panel of the same
     * sizes showing the title.
     */
    protected AbstractDockablePanel createClone()
    {
        return new ClonePanel(this);
    }

    public IDockablePanel getClone()
    {
        if (isClone())
            return this;
        if (clone == null)
            clone = createClone();
        return clone;
    }

    public java.awt.Component getComponent()
    {
        return this;
    }

    public DockablePanelFactoryInfo getDockablePanelFactoryInfo()
    {
        return dockablePanelFactoryInfo;
    }

    public DockablePanelFactoryManager getDockablePanelFactoryManager()
    {
        return dockablePanelFactoryManager;
    }

    public MouseInputListener getDockablePanelListener()
    {
        return dockablePanelListener;
    }

    public IDockPanel getDockPanel()
    {
        return dockPanel;
    }

    public DockingInfo getDockingInfo()
    {
        return dockingInfo;
    }

    public int getInitialPosition()
    {
        return initialPosition;
    }

    public int getOrientation()
    {
        return orientation;
    }

    public IDockablePanel getOriginal()
    {
        return original != null ? original : this;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isClone()
    {
        return original != null;
    }

    public static boolean isConfigMode()
    {
        return configMode;
    }

    /**
     * False by default; panels that can be resized along the given orientation say so.
     */
    public boolean isCustomAdjustable(int orientation)
    {
        return false;
    }

    public boolean isDockingAllowed(IDockPanel dockPanel)
    {
        return true;
    }

    public static boolean isDragMode()
    {
        return dragMode;
    }

    public boolean isFloating()
    {
        return dockPanel == null && SwingUtilities.getRoot(this) instanceof TisFrameWindow;
    }

    /**
     * The clone has done its job; the next drag makes a new one.
     */
    public void mergeClone()
    {
        clone = null;
    }

    public boolean needsFullRow()
    {
        return false;
    }

    /**
     * Called after the orientation changed, so subclasses can lay out their content anew.
     */
    protected void orientationChanged(int orientation)
    {
    }

    /**
     * The docking info stored for the info, or null when the context holds none.
     */
    public static DockingInfo restoreDockingInfo(ISimpleContext context, DockablePanelFactoryInfo info)
    {
        if (context == null || info == null)
            return null;
        Object value = context.getValue(getContextKey(info));
        return value instanceof DockingInfo ? (DockingInfo) value : null;
    }

    private static String getContextKey(DockablePanelFactoryInfo info)
    {
        return "dockingInfo:" + info.getFactoryId() + ":" + info.getId();
    }

    public static void setConfigMode(boolean mode)
    {
        configMode = mode;
    }

    /**
     * Takes the orientation of the new dock panel; without one the panel floats and lies
     * horizontally.
     */
    public void setDockPanel(IDockPanel dockPanel)
    {
        this.dockPanel = dockPanel;
        int newOrientation = dockPanel != null ? dockPanel.getOrientation() : SwingConstants.HORIZONTAL;
        gripper.setVisible(dockPanel != null);
        if (newOrientation != orientation)
        {
            orientation = newOrientation;
            remove(gripper);
            add(gripper, orientation == SwingConstants.HORIZONTAL ? BorderLayout.WEST : BorderLayout.NORTH);
            orientationChanged(orientation);
        }
        revalidate();
    }

    /**
     * A docked panel keeps a new size in its docking info, since the row lays it out from there.
     */
    public void setSize(Dimension size)
    {
        super.setSize(size);
        if (dockPanel != null)
            updateDockingInfo();
    }

    public static void setDragMode(boolean mode)
    {
        dragMode = mode;
    }

    public static void storeDockingInfo(ISimpleContext context, DockablePanelFactoryInfo info, DockingInfo dockingInfo)
    {
        if (context != null && info != null)
            context.setValue(getContextKey(info), dockingInfo);
    }

    /**
     * Records where the panel is now, docked or floating, and stores it in the context. A floating
     * window hidden while it is dragged (sized 0x0, which X11 measures 1x1) keeps the last place.
     */
    public void updateDockingInfo()
    {
        if (isClone())
            return;
        if (dockPanel != null)
            dockPanel.updateDockingInfoFor(this);
        else if (isFloating())
        {
            Window window = (Window) SwingUtilities.getRoot(this);
            if (window.getWidth() > 1 && window.getHeight() > 1)
                dockingInfo.setFloating(window.getLocation(), window.getSize());
        }
        if (dockablePanelFactoryManager != null)
            storeDockingInfo(dockablePanelFactoryManager.getContext(), dockablePanelFactoryInfo, dockingInfo);
    }

    /**
     * Stand-in of a dragged panel: a frame of the original's size with its title. The size of a
     * panel that cannot be resized turns with the orientation, as a command bar does.
     */
    protected static class ClonePanel extends AbstractDockablePanel
    {
        private Dimension size;
        private int sizeOrientation;
        private boolean fixed;

        public ClonePanel(AbstractDockablePanel original)
        {
            super(original);
            setBorder(BorderFactory.createEtchedBorder());
            JLabel label = new JLabel(original.getTitle(), SwingConstants.CENTER);
            add(label, BorderLayout.CENTER);
            size = original.getSize().width > 0 ? original.getSize() : original.getPreferredSize();
            sizeOrientation = original.getOrientation();
            fixed = !original.isCustomAdjustable(SwingConstants.HORIZONTAL)
                    && !original.isCustomAdjustable(SwingConstants.VERTICAL);
        }

        public Dimension getMaximumSize()
        {
            return fixed ? getPreferredSize() : getOriginal().getMaximumSize();
        }

        public Dimension getMinimumSize()
        {
            return fixed ? getPreferredSize() : getOriginal().getMinimumSize();
        }

        public Dimension getPreferredSize()
        {
            return fixed && getOrientation() != sizeOrientation ? new Dimension(size.height, size.width)
                    : new Dimension(size);
        }

        public boolean isCustomAdjustable(int orientation)
        {
            return getOriginal().isCustomAdjustable(orientation);
        }

        public boolean needsFullRow()
        {
            return getOriginal().needsFullRow();
        }
    }
}

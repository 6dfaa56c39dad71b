package eu.tallatix.view.docking;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.event.MouseInputListener;

/**
 * A panel that can be docked on a dock panel or float in its own window. While it is dragged, a
 * clone stands in for it.
 */
public interface IDockablePanel
{
    Rectangle getBounds();

    IDockablePanel getClone();

    Component getComponent();

    DockablePanelFactoryInfo getDockablePanelFactoryInfo();

    DockablePanelFactoryManager getDockablePanelFactoryManager();

    MouseInputListener getDockablePanelListener();

    IDockPanel getDockPanel();

    DockingInfo getDockingInfo();

    int getHeight();

    int getInitialPosition();

    Point getLocation();

    Dimension getMaximumSize();

    Dimension getMinimumSize();

    IDockablePanel getOriginal();

    Dimension getPreferredSize();

    Dimension getSize();

    String getTitle();

    int getWidth();

    int getX();

    int getY();

    boolean isClone();

    /**
     * TisContentDockablePanel answers true for every orientation.
     */
    boolean isCustomAdjustable(int orientation);

    boolean isDockingAllowed(IDockPanel dockPanel);

    boolean isFloating();

    void mergeClone();

    /**
     * Command bar panels answer true only in menu bar style, and only then keep the inherited
     * minimum and maximum sizes.
     */
    boolean needsFullRow();

    void setBounds(Rectangle bounds);

    void setDockPanel(IDockPanel dockPanel);

    void setLocation(Point location);

    void setSize(Dimension size);

    void setSize(int width, int height);

    void updateDockingInfo();
}

package eu.tallatix.view.docking;

import java.awt.Component;
import java.awt.Point;

/**
 * One side of a container on which dockable panels are docked in rows.
 */
public interface IDockPanel
{
    boolean dockDockablePanel(IDockablePanel dockable, DockingInfo info);

    boolean dockDockablePanel(IDockablePanel dockable, Point dropPos);

    Component getComponent();

    int getOrientation();

    boolean isInsideUndockArea(Point pos);

    void moveDockablePanel(IDockablePanel dockable, Point pos, Point startPos, boolean initial);

    void restoreDockablePanel(IDockablePanel dockable);

    boolean undockDockablePanel(IDockablePanel dockable);

    void updateDockingInfoFor(IDockablePanel dockable);
}

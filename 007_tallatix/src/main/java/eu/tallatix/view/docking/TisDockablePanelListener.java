/*
 * Lets the user drag a dockable panel within its dock panel, into another dock panel, or out into
 * a floating window, and double-click a floating panel to send it back. mousePressed records the
 * screen point and resets the drag state. Each drag event goes to handleDragged, whose first call
 * switches on drag mode and, for a floating source, hides it and shows a copy in a new window.
 * Later calls move whichever panel is current by the pointer's movement since the previous event.
 * mouseReleased makes a final call with dragEnded set, puts the original panel where the copy
 * ended up, and clears the shared clonePanel, targetDockPanel and previousPoint.
 */
package eu.tallatix.view.docking;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

public class TisDockablePanelListener implements MouseInputListener
{
	/**
	 * Copy from getClone that is docked or floated in place of the hidden source panel during a
	 * drag. It is null while the source itself is being moved, and release clears it.
	 */
	private IDockablePanel  clonePanel	    = null;
	/**
	 * Dock panel that currently receives the drag. Null means a floating window is being dragged,
	 * which selects the window-moving branch in handleDragged.
	 */
	private IDockPanel	    targetDockPanel	= null;
	/**
	 * Screen point of the previous drag event. Each step moves by the difference between this
	 * point and the current one.
	 */
	private Point			previousPoint	= null;
	/**
	 * Weak reference, so this listener does not keep the panel reachable; getDockablePanel returns
	 * null once the panel is collected.
	 */
	private WeakReference	panelRef		= null;
	private Point			pressPoint		= null;
	/**
	 * Pointer offset from the floating window's origin, which undockAt uses to place new windows.
	 * Docked sources get a fixed (15,5).
	 */
	private Point			grabOffset		= null;
	/**
	 * True from the first drag event after a press until the release.
	 */
	private boolean			dragStarted		= false;

	public TisDockablePanelListener(IDockablePanel dockablePanel)
	{
		setDockablePanel(dockablePanel);
	}

	/**
	 * Shifts location in place by p2 - p1 and returns the same object. For example, (100,50) with
	 * p1 (10,10) and p2 (13,8) gives (103,48).
	 */
	private Point translate(Point location, Point p1, Point p2)
	{
		location.x += p2.x - p1.x;
		location.y += p2.y - p1.y;
		return location;
	}

	/**
	 * Works on a copy, so the caller's point is unchanged.
	 */
	private Point toComponentPoint(Point point, Component component)
	{
		Point point2 = new Point(point);
		SwingUtilities.convertPointFromScreen(point2, component);
		return point2;
	}

	private Point toScreenPoint(Point point, Component component)
	{
		Point point2 = new Point(point);
		SwingUtilities.convertPointToScreen(point2, component);
		return point2;
	}

	public IDockablePanel getDockablePanel()
	{
		return (IDockablePanel)panelRef.get();
	}

	/**
	 * Searches the main window rather than the floating window the panel sits in: for a
	 * TisFloatingWindow it takes the root of the window's parent. It then climbs from the deepest
	 * component under the point to the first IDockPanel, returning null if there is none.
	 */
	private IDockPanel getDockPanelUnderScreenPoint(Point point)
	{
		Window window = (Window)SwingUtilities.getRoot(getDockablePanel().getComponent());
		if (window instanceof TisFloatingWindow)
		{
			window = (Window)SwingUtilities.getRoot(window.getParent());
		}

		if (window != null)
		{
			final Point windowPoint = toComponentPoint(point, window);
			Component component = SwingUtilities.getDeepestComponentAt(window, windowPoint.x, windowPoint.y);
			while (component != null && !(component instanceof IDockPanel))
				component = component.getParent();
			if (component instanceof IDockPanel)
				return (IDockPanel)component;
		}
		return null;
	}

	public synchronized void handleDragged(MouseEvent e, boolean dragEnded)
	{
		final Component source = (Component)e.getSource();
		final Point screenPoint = toScreenPoint(e.getPoint(), source);

		final IDockablePanel sourcePanel = getDockablePanel();
		final IDockPanel sourceDockPanel = sourcePanel.getDockPanel();

		// First call
		if (!dragStarted)
		{
			if (!AbstractDockablePanel.isDragMode())
				AbstractDockablePanel.setDragMode(true);
			// previousPoint starts at the press point, so the first step covers the whole distance
			// moved since the press.
			clonePanel = null;
			targetDockPanel = sourceDockPanel;
			previousPoint = pressPoint;
			dragStarted = true;

			Point startPoint;
			// Create a clone of the panel in the DockPanel network
			if (sourcePanel.isFloating())
			{
				startPoint = SwingUtilities.getRoot(sourcePanel.getComponent()).getLocation();
				grabOffset = new Point(screenPoint.x - startPoint.x, screenPoint.y - startPoint.y);

				Window window = (Window)SwingUtilities.getRoot(sourcePanel.getComponent());

				startPoint = window.getLocation();
				Dimension startDimension = window.getSize();

				// Hides the floating source and shows a copy in a new window with the same owner,
				// location and size; later drags move that window.
				setPanelVisible(sourcePanel, false);
				clonePanel = sourcePanel.getClone();

				Window parentWindow = window.getOwner();

				TisDockableFloatingWindow floatingWindow = sourcePanel.getDockablePanelFactoryManager().createFloatingWindow(
						parentWindow, clonePanel);
				floatingWindow.setLocation(startPoint);
				floatingWindow.setSize(startDimension);
				floatingWindow.toFront();
				setPanelVisible(clonePanel, true);
				floatingWindow.validate();
			}
			else
			{
				// Fixed grab offset for docked panels
				grabOffset = new Point(15, 5);
			}

			sourcePanel.updateDockingInfo();
		}

		boolean doUndock = false;
		boolean doFloatingDrag = false;

		// Null when a dock panel is the target. Otherwise it is the floating source while it is
		// still visible, else the copy.
		final IDockablePanel panelToDrag = targetDockPanel != null ? null : (sourcePanel.isFloating() && sourcePanel
				.getComponent().isVisible()) ? sourcePanel : clonePanel;

		try
		{
			// Move floating win
			if (panelToDrag != null)
			{
				final Component component = (Window)SwingUtilities.getRoot(panelToDrag.getComponent());
				final Point p = component.getLocation();
				component.setLocation(translate(p, previousPoint, screenPoint));
				doFloatingDrag = true;
			}
			// Inside undock area
			else if (targetDockPanel != null
					&& targetDockPanel.isInsideUndockArea(toComponentPoint(screenPoint, targetDockPanel.getComponent())))
				doUndock = true;
			// Dock DnD
			else if (targetDockPanel != null)
			{
				// Move own DockablePanel
				if (targetDockPanel == sourceDockPanel)
				{
					// In its own dock panel the real panel is moved. pressPoint follows the
					// pointer.
					targetDockPanel.moveDockablePanel(sourcePanel, toComponentPoint(previousPoint,
							targetDockPanel.getComponent()), toComponentPoint(screenPoint, targetDockPanel.getComponent()),
							dragEnded);
					pressPoint = screenPoint;
				}
				// Move clone
				else
					targetDockPanel.moveDockablePanel(clonePanel, toComponentPoint(previousPoint, targetDockPanel
							.getComponent()), toComponentPoint(screenPoint, targetDockPanel.getComponent()), dragEnded);
			}

			// Snap into row
			if (doFloatingDrag)
			{
				// A floating window dragged over a dock panel that accepts the source snaps into
				// it, unless Ctrl is held, which keeps it floating.
				final IDockPanel dockPanel = getDockPanelUnderScreenPoint(screenPoint);

				if (dockPanel != null && sourcePanel.isDockingAllowed(dockPanel) && !e.isControlDown())
				{
					Window win = null;
					// Hide
					if (panelToDrag == sourcePanel)
					{
						// A floating source that was dragged directly becomes clonePanel, so the
						// code below handles both cases alike. No window is disposed then.
						clonePanel = sourcePanel;
						setPanelVisible(sourcePanel, false);
					}
					else
					{
						setPanelVisible(clonePanel, false);
						win = (Window)SwingUtilities.getRoot(clonePanel.getComponent());
					}

					// Move into own dock panel -> show
					if (dockPanel == sourceDockPanel)
					{
						targetDockPanel = sourceDockPanel;
						// Back over its own dock panel: the copy is merged into the source, which
						// is then moved and shown again.
						sourcePanel.mergeClone();
						clonePanel = null;
						targetDockPanel.moveDockablePanel(sourcePanel, toComponentPoint(previousPoint, targetDockPanel
								.getComponent()), toComponentPoint(screenPoint, targetDockPanel.getComponent()), dragEnded);
						pressPoint = screenPoint;
						setPanelVisible(sourcePanel, true);
					}
					// Dock into other target -> dock
					else
					{
						targetDockPanel = dockPanel;
						dockPanel.dockDockablePanel(clonePanel, toComponentPoint(screenPoint, dockPanel.getComponent()));
						setPanelVisible(clonePanel, true);
					}
					// Disposes the copy's former floating window now that its panel is docked
					// elsewhere.
					if (win != null)
						win.dispose();
				}
			}
			// Undock from/dock to other row
			if (doUndock)
			{
				// Leaving the undock area docks into the dock panel under the pointer. With none
				// there, it floats.
				IDockPanel newTargetDockPanel = getDockPanelUnderScreenPoint(screenPoint);
				if (newTargetDockPanel != null)
				{
					// Hide original
					if (targetDockPanel == sourceDockPanel)
					{
						// On leaving the source's own dock panel, the source is hidden and a copy
						// is made. Otherwise the copy is removed from the previous target.
						setPanelVisible(sourcePanel, false);
						clonePanel = sourcePanel.getClone();
					}
					else
						targetDockPanel.undockDockablePanel(clonePanel);

					// Own dock panel -> show
					if (newTargetDockPanel == sourceDockPanel)
					{
						targetDockPanel = newTargetDockPanel;
						sourcePanel.mergeClone();
						clonePanel = null;
						targetDockPanel.moveDockablePanel(sourcePanel, toComponentPoint(previousPoint, targetDockPanel
								.getComponent()), toComponentPoint(screenPoint, targetDockPanel.getComponent()), dragEnded);
						pressPoint = screenPoint;
						setPanelVisible(sourcePanel, true);
					}
					// Other dock panel
					else
					{
						targetDockPanel = newTargetDockPanel;

						// Dock DockablePanel
						if (clonePanel.isDockingAllowed(targetDockPanel) && !e.isControlDown())
						{
							newTargetDockPanel.dockDockablePanel(clonePanel, toComponentPoint(screenPoint,
									newTargetDockPanel.getComponent()));
							setPanelVisible(clonePanel, true);
						}
						// Floating window
						else
							undockAt(screenPoint);
					}
				}
				// Floating window
				else
					undockAt(screenPoint);
			}
		}
		catch (Exception ex)
		{
			// Errors are printed and the drag goes on; previousPoint is still updated.
			ex.printStackTrace();
		}

		previousPoint = screenPoint;
	}

	/**
	 * A left double-click on a floating panel docks it back at its recorded position. Nothing
	 * happens when that position is 0 or FLOATING, or when there is no container. The window is
	 * hidden before docking and disposed after.
	 */
	public void mouseClicked(MouseEvent e)
	{
		if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() > 1)
			if (getDockablePanel().isFloating())
			{
				IDockablePanel sourcePanel = getDockablePanel();
				if (sourcePanel != null)
				{
					int dockingPosition = sourcePanel.getDockingInfo().getDockedPosition();

					Window floatingWindow = (Window)SwingUtilities.getRoot(sourcePanel.getComponent());
					IDockPanelContainer dockPanelContainer = sourcePanel.getDockablePanelFactoryManager()
							.getDockPanelContainer();
					if (dockPanelContainer != null && dockingPosition != 0
							&& dockingPosition != DockingInfo.FLOATING)
					{
						if (floatingWindow != null)
							floatingWindow.setVisible(false);
						dockPanelContainer.getDockPanel(dockingPosition).dockDockablePanel(sourcePanel,
								sourcePanel.getDockingInfo());
						floatingWindow.dispose();
					}
				}
			}
	}

	public synchronized void mouseDragged(MouseEvent e)
	{
		handleDragged(e, false);
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mouseMoved(MouseEvent e)
	{
	}

	/**
	 * A right-button press is re-dispatched to the component of the panel's dock panel.
	 */
	public synchronized void mousePressed(MouseEvent e)
	{
		pressPoint = toScreenPoint(e.getPoint(), (Component)e.getSource());
		dragStarted = false;
		AbstractDockablePanel.setDragMode(false);

		IDockablePanel dockablePanel = getDockablePanel();
		if (SwingUtilities.isRightMouseButton(e))
		{
			Object listener = null;
			if (dockablePanel != null)
			{
				IDockPanel dockPanel = dockablePanel.getDockPanel();
				if (dockPanel != null)
				{
					Component component = dockPanel.getComponent();
					component.dispatchEvent(e);
				}
			}
		}
	}

	public synchronized void mouseReleased(MouseEvent e)
	{
		// A release without a drag is ignored.
		if (!dragStarted)
			return;
		handleDragged(e, true);

		// Drag complete
		AbstractDockablePanel.setDragMode(false);
		dragStarted = false;

		IDockablePanel panel = getDockablePanel();
		IDockPanel panelDockPanel = panel.getDockPanel();

		// A hidden source means the copy took its place. The original leaves its dock panel and is
		// restored into the target, or, for a floating copy, takes over the copy's bounds and its
		// place in the copy's container.
		if (!panel.getComponent().isVisible())
		{
			if (panelDockPanel != null)
				panelDockPanel.undockDockablePanel(panel);
			Component rootComponent = SwingUtilities.getRoot(panel.getComponent());

			if (targetDockPanel != null && clonePanel != null)
				targetDockPanel.restoreDockablePanel(panel);
			else if (clonePanel.isFloating())
			{
				panel.setDockPanel(null);
				panel.setLocation(clonePanel.getLocation());
				panel.setSize(clonePanel.getWidth(), clonePanel.getHeight());
				panel.mergeClone();

				Container panelParent = clonePanel.getComponent().getParent();
				panelParent.add(panel.getComponent());
				panelParent.remove(clonePanel.getComponent());
				panel.getComponent().setVisible(true);
				clonePanel.getComponent().setVisible(false);
				panelParent.validate();
			}

			// The original's old frame window is no longer needed.
			if (rootComponent != null && rootComponent instanceof TisFrameWindow)
				((TisFrameWindow)rootComponent).dispose();
		}

		panel.updateDockingInfo();

		targetDockPanel = null;
		clonePanel = null;
		previousPoint = null;
	}

	/**
	 * Moves the drag into a new floating window owned by the source window's owner. Place it so
	 * the grab offset is kept: a pointer at (500,300) with offset (15,5) gives a window at
	 * (485,295). Clearing targetDockPanel makes the following drags move this window.
	 */
	private void undockAt(Point screenPoint)
	{
		// Hide original if necessary
		IDockablePanel sourcePanel = getDockablePanel();
		if (sourcePanel.getDockPanel() == targetDockPanel)
		{
			setPanelVisible(sourcePanel, false);
			clonePanel = sourcePanel.getClone();
		}
		else
			targetDockPanel.undockDockablePanel(clonePanel);

		clonePanel = sourcePanel.getClone();
		Window sourceWindow = (Window)SwingUtilities.getRoot(sourcePanel.getComponent());
		if (sourceWindow instanceof TisFrameWindow)
			sourceWindow = sourceWindow.getOwner();

		clonePanel.setDockPanel(null);
		TisDockableFloatingWindow floatingWindow = clonePanel.getDockablePanelFactoryManager().createFloatingWindow(
				sourceWindow, clonePanel);

		floatingWindow.setLocation(new Point(screenPoint.x - grabOffset.x, screenPoint.y - grabOffset.y));
		floatingWindow.toFront();
		setPanelVisible(clonePanel, true);
		targetDockPanel = null;
	}

	public void setDockablePanel(IDockablePanel dockablePanel)
	{
		panelRef = new WeakReference(dockablePanel);
	}

	/**
	 * A floating panel is hidden by shrinking its root window to 0x0 at (-1,-1) rather than hiding
	 * the window. A docked panel changes only if its visibility differs, then lays out its parent
	 * and root again.
	 */
	private void setPanelVisible(IDockablePanel panel, boolean visible)
	{
		if (panel.isFloating())
		{
			final Component rootComponent = SwingUtilities.getRoot(panel.getComponent());
			if (visible)
				rootComponent.setVisible(true);
			else
			{
				rootComponent.setSize(0, 0);
				rootComponent.setLocation(-1, -1);
			}
			panel.getComponent().setVisible(visible);
		}
		else if (panel.getComponent().isVisible() != visible)
		{
			panel.getComponent().setVisible(visible);
			panel.getComponent().getParent().invalidate();
			panel.getComponent().getParent().repaint();
			SwingUtilities.getRoot(panel.getComponent()).validate();
		}
	}
}

/*
 * Runs DockableContentTest windows and moves their dockable panels by feeding mouse events
 * straight into a panel's docking listener or a splitter. Panels are dragged out to float, docked
 * back by a double-click, and dropped from a floating window onto another dock panel. A layout is
 * also restored from a context that two windows share. panel(factory, id) asks the window's
 * factory manager for a panel by its info; the asserts rely on repeated calls returning the same
 * panel. Listener calls run inside invokeAndWait so they happen on the event thread.
 */
package eu.tallatix.view.docking.commandbar.test;

import eu.tallatix.base.context.simple.ISimpleContext;
import eu.tallatix.base.context.simple.SimpleContext;
import eu.tallatix.view.docking.AbstractDockablePanel;
import eu.tallatix.view.docking.DockablePanelFactoryInfo;
import eu.tallatix.view.docking.DockablePanelFactoryManager;
import eu.tallatix.view.docking.IDockPanel;
import eu.tallatix.view.docking.IDockablePanel;
import eu.tallatix.view.docking.TisDockPanel;
import eu.tallatix.view.docking.TisDockableFloatingWindow;
import eu.tallatix.view.docking.TisGripper;
import eu.tallatix.view.docking.TisSplitter;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPool;
import eu.tallatix.view.docking.commandbar.sample.SampleProgramsTest;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

import junit.framework.TestCase;

/**
 * DockableContentTest's window: its panels and bars dragged, floated, docked again and laid out
 * anew from the stored docking infos. Needs a display.
 */
public class DockableContentWindowTest extends TestCase
{
    /**
     * One context shared by both windows in the layout test, so the second window finds what the
     * first one left there.
     */
    private static ISimpleContext shared;

    private DockableContentTest window;

    /**
     * The sample window, built on the shared context instead of a new one.
     */
    private static class SharedContextWindow extends DockableContentTest
    {
        /**
         * Passes the shared context to the factory manager in place of the one it is given.
         */
        SharedContextWindow()
        {
            super("shared");
        }

        protected DockablePanelFactoryManager createFactoryManager(ICommandFacetsPool pool, ISimpleContext context)
        {
            return super.createFactoryManager(pool, shared);
        }
    }

    protected void tearDown() throws Exception
    {
        // Disposes the window last passed to show.
        EventQueue.invokeAndWait(() -> window.dispose());
    }

    private DockableContentTest show(DockableContentTest w) throws Exception
    {
        window = w;
        EventQueue.invokeAndWait(() -> w.setVisible(true));
        EventQueue.invokeAndWait(() -> w.validate());
        return w;
    }

    private AbstractDockablePanel panel(String factoryId, String id)
    {
        return (AbstractDockablePanel) window.containerPanel.getDockablePanelFactoryManager()
                .getDockablePanelFactory(factoryId).createDockablePanel(new DockablePanelFactoryInfo(factoryId, id));
    }

    /**
     * Left button, with the button-down mask set, at a position relative to source.
     */
    private MouseEvent mouse(int id, Component source, int x, int y, int clicks)
    {
        return new MouseEvent(source, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, clicks, false,
                MouseEvent.BUTTON1);
    }

    /**
     * Drags the panel by its gripper from x = 5 to the given x, in steps of 50.
     */
    private void drag(AbstractDockablePanel panel, int to)
    {
        // Steps by 50 from x = 5 toward the target while at least 50 away, then goes to the target
        // exactly. To 305: drags at 5, 55, ... 255, then 305. To -150: 5, -45, -95, then -150.
        Component gripper = SampleProgramsTest.find(panel, TisGripper.class, null);
        MouseInputListener l = panel.getDockablePanelListener();
        // Pressed on the gripper, which is the part of a panel the listener starts a drag from.
        l.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, gripper, 5, 3, 1));
        for (int x = 5; Math.abs(x - to) >= 50; x += Integer.signum(to - x) * 50)
            l.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, gripper, x, 3, 0));
        l.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, gripper, to, 3, 0));
        l.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, gripper, to, 3, 1));
    }

    public void testPanelDraggedOutFloatsAndDocksBackOnDoubleClick() throws Exception
    {
        show(new DockableContentTest("drag"));
        final AbstractDockablePanel text = panel("panels2", "test2");
        // Dock panel 2 of this window; the text panel sits second in its row, after the tree.
        final TisDockPanel west = (TisDockPanel) window.containerPanel.getDockPanel(2);
        assertSame(west, text.getDockPanel());
        assertSame(text, west.getRowFor(text).getDockablePanelAt(1));

        // Dragging 300 px out floats the panel; the west panel keeps one row holding only the
        // tree.
        EventQueue.invokeAndWait(() -> drag(text, 305));
        assertTrue(text.isFloating());
        assertNull(text.getDockPanel());
        assertEquals(1, west.getRows().size());
        assertEquals(1, west.getRowFor(panel("panels1", "test1")).getDockablePanelCount());

        // A double-click (click count 2) on the floating window docks the panel back into its old
        // row and place.
        EventQueue.invokeAndWait(() -> text.getDockablePanelListener().mouseClicked(
                new MouseEvent(SwingUtilities.getRoot(text), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 20,
                        5, 2, false, MouseEvent.BUTTON1)));
        assertFalse(text.isFloating());
        assertSame(west, text.getDockPanel());
        assertEquals(0, west.getRowIndexFor(text));
        // back below the tree, where it was
        assertSame(text, west.getRowFor(text).getDockablePanelAt(1));
    }

    public void testPanelFloatedAgainAfterDockingKeepsItsWindowSize() throws Exception
    {
        show(new DockableContentTest("refloat"));
        final AbstractDockablePanel tree = panel("panels1", "test1");
        final Component east = window.containerPanel.getDockPanel(4).getComponent();
        // Size of the floating window before docking, and after floating it again.
        final Dimension[] sizes = new Dimension[2];
        EventQueue.invokeAndWait(() -> drag(tree, 305));
        EventQueue.invokeAndWait(() -> {
            Window floating = (Window) SwingUtilities.getRoot(tree);
            sizes[0] = floating.getSize();
            // Target point: the centre of the east dock panel, in screen coordinates.
            Point center = east.getLocationOnScreen();
            center.translate(east.getWidth() / 2, east.getHeight() / 2);
            MouseInputListener l = tree.getDockablePanelListener();
            l.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, floating, 20, 5, 1));
            Point to = new Point(center);
            SwingUtilities.convertPointFromScreen(to, floating);
            l.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, floating, to.x, to.y, 0));
            // the window under the mouse has moved away meanwhile
            to = new Point(center);
            // Converted again because the floating window has moved during the drag.
            SwingUtilities.convertPointFromScreen(to, floating);
            l.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, floating, to.x, to.y, 1));
        });
        assertSame(east, tree.getDockPanel());
        // Dragging 155 px to the left floats the panel again.
        EventQueue.invokeAndWait(() -> drag(tree, -150));
        EventQueue.invokeAndWait(() -> sizes[1] = SwingUtilities.getRoot(tree).getSize());
        assertTrue(tree.isFloating());
        assertEquals(sizes[0], sizes[1]);
    }

    public void testStoredLayoutComesBackInANewWindow() throws Exception
    {
        // A fresh context for each run, so no layout from earlier runs is found.
        shared = new SimpleContext();
        show(new SharedContextWindow());
        final IDockablePanel bar = panel("editCb", "editCb");
        final IDockablePanel form = panel("panels3", "test3");
        final IDockPanel south = window.containerPanel.getDockPanel(1);
        EventQueue.invokeAndWait(() -> {
            // The edit bar moves from dock panel 8 to dock panel 1 at (40, 1), and the form panel
            // floats at (300, 200); the second window must show both the same way.
            window.containerPanel.getDockPanel(8).undockDockablePanel(bar);
            south.dockDockablePanel(bar, new Point(40, 1));
            window.containerPanel.getDockPanel(4).undockDockablePanel(form);
            TisDockableFloatingWindow floating = form.getDockablePanelFactoryManager().createFloatingWindow(window, form);
            floating.setVisible(true);
            floating.setLocation(300, 200);
        });
        window.dispose();

        show(new SharedContextWindow());
        assertSame(window.containerPanel.getDockPanel(1), panel("editCb", "editCb").getDockPanel());
        assertTrue(panel("panels3", "test3").isFloating());
        assertEquals(new Point(300, 200), SwingUtilities.getRoot(panel("panels3", "test3")).getLocation());
        // The untouched tree panel stays in dock panel 2.
        assertSame(window.containerPanel.getDockPanel(2), panel("panels1", "test1").getDockPanel());
    }

    public void testSplitterWidensTheRowOfPanels() throws Exception
    {
        show(new DockableContentTest("split"));
        final TisDockPanel west = (TisDockPanel) window.containerPanel.getDockPanel(2);
        // The splitter is the west panel's first component.
        final Component splitter = west.getComponent(0);
        assertTrue(splitter instanceof TisSplitter);
        final int width = west.getWidth();

        EventQueue.invokeAndWait(() -> {
            // Pressed at x = 2 and dragged to x = 62, moving the splitter 60 px.
            splitter.dispatchEvent(new MouseEvent(splitter, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 2,
                    100, 1, false, MouseEvent.BUTTON1));
            splitter.dispatchEvent(new MouseEvent(splitter, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 62,
                    100, 0, false, MouseEvent.BUTTON1));
            splitter.dispatchEvent(new MouseEvent(splitter, MouseEvent.MOUSE_RELEASED, 0, 0, 62, 100, 1, false,
                    MouseEvent.BUTTON1));
        });
        EventQueue.invokeAndWait(() -> window.validate());

        // The west panel grows by the 60 px dragged; the panel inside gets that width less the
        // splitter's thickness.
        assertEquals(width + 60, west.getWidth());
        assertEquals(width + 60 - TisSplitter.THICKNESS, panel("panels1", "test1").getWidth());
    }
}

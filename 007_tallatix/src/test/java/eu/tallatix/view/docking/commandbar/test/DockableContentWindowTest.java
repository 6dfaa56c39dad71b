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
import eu.tallatix.view.docking.TisSplitter;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPool;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/**
 * DockableContentTest's window: its panels and bars dragged, floated, docked again and laid out
 * anew from the stored docking infos. Needs a display.
 */
public class DockableContentWindowTest extends TestCase
{
    private static ISimpleContext shared;

    private DockableContentTest window;

    /**
     * The sample window, built on the shared context instead of a new one.
     */
    private static class SharedContextWindow extends DockableContentTest
    {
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

    private MouseEvent mouse(int id, AbstractDockablePanel panel, int x, int clicks)
    {
        return new MouseEvent(panel.getGripper(), id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, 3,
                clicks, false, MouseEvent.BUTTON1);
    }

    public void testPanelDraggedOutFloatsAndDocksBackOnDoubleClick() throws Exception
    {
        show(new DockableContentTest("drag"));
        final AbstractDockablePanel text = panel("panels2", "test2");
        final TisDockPanel west = (TisDockPanel) window.containerPanel.getDockPanel(2);
        assertSame(west, text.getDockPanel());
        assertSame(text, west.getRowFor(text).getDockablePanelAt(1));

        EventQueue.invokeAndWait(() -> {
            text.getDockablePanelListener().mousePressed(mouse(MouseEvent.MOUSE_PRESSED, text, 5, 1));
            for (int x = 5; x <= 305; x += 50)
                text.getDockablePanelListener().mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, text, x, 0));
            text.getDockablePanelListener().mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, text, 305, 1));
        });
        assertTrue(text.isFloating());
        assertNull(text.getDockPanel());
        assertEquals(1, west.getRows().size());
        assertEquals(1, west.getRowFor(panel("panels1", "test1")).getDockablePanelCount());

        EventQueue.invokeAndWait(() -> text.getDockablePanelListener().mouseClicked(
                new MouseEvent(SwingUtilities.getRoot(text), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 20,
                        5, 2, false, MouseEvent.BUTTON1)));
        assertFalse(text.isFloating());
        assertSame(west, text.getDockPanel());
        assertEquals(0, west.getRowIndexFor(text));
        // back below the tree, where it was
        assertSame(text, west.getRowFor(text).getDockablePanelAt(1));
    }

    public void testStoredLayoutComesBackInANewWindow() throws Exception
    {
        shared = new SimpleContext();
        show(new SharedContextWindow());
        final IDockablePanel bar = panel("editCb", "editCb");
        final IDockablePanel form = panel("panels3", "test3");
        final IDockPanel south = window.containerPanel.getDockPanel(1);
        EventQueue.invokeAndWait(() -> {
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
        assertSame(window.containerPanel.getDockPanel(2), panel("panels1", "test1").getDockPanel());
    }

    public void testSplitterWidensTheRowOfPanels() throws Exception
    {
        show(new DockableContentTest("split"));
        final TisDockPanel west = (TisDockPanel) window.containerPanel.getDockPanel(2);
        final Component splitter = west.getComponent(0);
        assertTrue(splitter instanceof TisSplitter);
        final int width = west.getWidth();

        EventQueue.invokeAndWait(() -> {
            splitter.dispatchEvent(new MouseEvent(splitter, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 2,
                    100, 1, false, MouseEvent.BUTTON1));
            splitter.dispatchEvent(new MouseEvent(splitter, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 62,
                    100, 0, false, MouseEvent.BUTTON1));
            splitter.dispatchEvent(new MouseEvent(splitter, MouseEvent.MOUSE_RELEASED, 0, 0, 62, 100, 1, false,
                    MouseEvent.BUTTON1));
        });
        EventQueue.invokeAndWait(() -> window.validate());

        assertEquals(width + 60, west.getWidth());
        assertEquals(width + 60 - TisSplitter.THICKNESS, panel("panels1", "test1").getWidth());
    }
}

/*
 * Checks docking data and factory wiring without showing a window. It covers DockingInfo equality,
 * validity and updates, and docking infos kept in a context and looked up by factory info. Further
 * cases cover a child manager whose factories, default infos and context are reached through its
 * top manager, property events for the defaults, and a container with a hidden side. It also
 * checks LimitedBorderLayout maximum sizes and the bean method descriptors of both managers.
 */
package eu.tallatix.view.docking;

import eu.tallatix.base.context.simple.SimpleContext;
import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;
import eu.tallatix.view.docking.commandbar.CommandBarFactoryManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/**
 * Docking infos, factory infos and the factory manager's rules.
 */
public class DockingTest extends TestCase
{
    public void testDockingInfoEqualityAndUpdates()
    {
        // Equality uses both constructor values: changing either the position 8 or the value 1
        // gives an unequal info. The no-argument info is not valid, and the offset starts at 0.
        DockingInfo info = new DockingInfo(8, new Integer(1));
        assertEquals(new DockingInfo(8, new Integer(1)), info);
        assertFalse(info.equals(new DockingInfo(8, new Integer(2))));
        assertFalse(info.equals(new DockingInfo(4, new Integer(1))));
        assertTrue(info.isValid());
        assertFalse(new DockingInfo().isValid());
        assertEquals(0, info.getOffset().intValue());

        info.update(2, new Integer(0), new Integer(30), new Integer(2), new Dimension(100, 40));
        // The second update passes a null and a 0x0 size. Afterwards the docked size is still the
        // 100x40 of the first update, and the offset reads 0.
        info.update(2, new Integer(0), null, new Integer(1), new Dimension(0, 0));
        assertEquals(new Dimension(100, 40), info.getDockedSize());
        assertEquals(0, info.getOffset().intValue());

        // Floating changes the current position to FLOATING but keeps docked position 2. The info
        // is then no longer equal to a plain docked info with the same values.
        info.setFloating(new java.awt.Point(5, 6), new Dimension(70, 80));
        assertEquals(DockingInfo.FLOATING, info.getCurrentPosition());
        assertEquals(2, info.getDockedPosition());
        assertFalse(info.equals(new DockingInfo(2, new Integer(0))));
    }

    public void testDockingInfoIsKeptPerPanelInTheContext()
    {
        SimpleContext context = new SimpleContext();
        DockablePanelFactoryInfo info = new DockablePanelFactoryInfo("f", "p");
        assertNull(AbstractDockablePanel.restoreDockingInfo(context, info));

        DockingInfo stored = new DockingInfo(4, new Integer(0));
        AbstractDockablePanel.storeDockingInfo(context, info, stored);

        // The lookup uses the factory info's values, not its identity: a new equal info finds the
        // stored object, and a different second value finds nothing. A null context also gives
        // null.
        assertSame(stored, AbstractDockablePanel.restoreDockingInfo(context, new DockablePanelFactoryInfo("f", "p")));
        assertNull(AbstractDockablePanel.restoreDockingInfo(context, new DockablePanelFactoryInfo("f", "q")));
        assertNull(AbstractDockablePanel.restoreDockingInfo(null, info));
    }

    /** A factory "panels" of the manager that makes a JLabel for the info. */
    private static TisDockablePanelFactory labelFactory(DockablePanelFactoryManager manager, DockablePanelFactoryInfo info)
    {
        DefaultMultiLanguageTextFacets name = new DefaultMultiLanguageTextFacets();
        name.setTextFacet("label", "Panels");
        // The 4 given here becomes the initial position of each panel this factory creates.
        TisDockablePanelFactory factory = new TisDockablePanelFactory("panels", name, manager, 4);
        // Each panel for this info is a JLabel.
        factory.addDockablePanelFactoryInfo(info, JLabel.class);
        return factory;
    }

    public void testChildFactoriesAndDefaultsReachTheTopManager()
    {
        DockablePanelFactoryManager top = new DockablePanelFactoryManager("top");
        DockablePanelFactoryManager child = new DockablePanelFactoryManager("child");
        DockablePanelFactoryInfo info = new DockablePanelFactoryInfo("panels", "label");
        TisDockablePanelFactory factory = labelFactory(child, info);
        SimpleContext context = new SimpleContext();
        top.setContext(context);

        // The child is added after the top manager has its context, and the child then reports
        // that same context.
        top.addChildDockablePanelFactoryManager(child);

        assertSame(factory, top.getDockablePanelFactory("panels"));
        assertNull(top.getDockablePanelFactory("none"));
        assertEquals(1, top.getDockablePanelFactoriesHierarchically().size());
        // The factory's info appears in the top manager's defaults, while the child's own default
        // list stays empty.
        assertEquals(new Vector(java.util.Collections.singletonList(info)), top.getDefaultDockablePanelFactoryInfos());
        assertTrue(child.getDefaultDockablePanelFactoryInfos().isEmpty());
        assertSame(context, child.getContext());

        // A second request for the same info returns the same panel. Once that panel exists, the
        // info no longer counts as available.
        IDockablePanel panel = factory.createDockablePanel(info);
        assertSame(panel, factory.createDockablePanel(info));
        assertEquals(4, panel.getInitialPosition());
        assertTrue(panel.isCustomAdjustable(0));
        assertFalse(factory.isDockablePanelAvailable(info));
    }

    public void testDefaultsSetterFiresOnlyOnChange()
    {
        DockablePanelFactoryManager manager = new DockablePanelFactoryManager("m");
        final Vector events = new Vector();
        manager.addPropertyChangeListener(new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent e)
            {
                events.add(e.getPropertyName());
            }
        });
        DockablePanelFactoryInfo info = new DockablePanelFactoryInfo("a", "b");

        // Only the first add changes the list, so just one "defaultInfos" event fires. The
        // duplicate add and the setter with an equal list fire none.
        manager.addDefaultDockablePanelFactoryInfo(info);
        manager.addDefaultDockablePanelFactoryInfo(info);
        List same = new Vector(manager.getDefaultDockablePanelFactoryInfos());
        manager.setDefaultDockablePanelFactoryInfos(same);

        assertEquals("[defaultInfos]", events.toString());
        // Even when the setter fires nothing, it keeps the list object passed in.
        assertSame(same, manager.getDefaultDockablePanelFactoryInfos());
    }

    public void testAPanelForAHiddenSideFloatsHiddenWhileTheContainerHasNoWindow()
    {
        DockablePanelFactoryManager manager = new DockablePanelFactoryManager("m");
        DockablePanelFactoryInfo info = new DockablePanelFactoryInfo("panels", "label");
        TisDockablePanelFactory factory = labelFactory(manager, info);
        TisContainerPanel container = new TisContainerPanel();
        // The east side is hidden, and the container sits in no window.
        container.setEastDockPanelVisible(false);

        container.setDockablePanelFactoryManager(manager);

        // The panel is placed in a floating window that is not shown. That window is disposed
        // afterwards to free it.
        Component root = SwingUtilities.getRoot(factory.createDockablePanel(info).getComponent());
        assertTrue(root instanceof TisDockableFloatingWindow);
        assertFalse(root.isVisible());
        ((Window) root).dispose();
    }

    public void testLimitedBorderLayoutCapsAnUnboundedChildInsteadOfOverflowing()
    {
        JPanel panel = new JPanel(new LimitedBorderLayout());
        JLabel label = new JLabel("x");
        label.setMaximumSize(new Dimension(40, 20));
        panel.add(label, BorderLayout.EAST);
        panel.add(new JPanel(new BorderLayout()), BorderLayout.CENTER);

        // The centre child's maximum is unbounded and the label's is 40x20. The result caps the
        // width at Short.MAX_VALUE instead of adding 40 to an unbounded value, and the height
        // comes out at the label's 20.
        assertEquals(new Dimension(Short.MAX_VALUE, 20), panel.getMaximumSize());
    }

    public void testLimitedBorderLayoutCountsChildrenAtRelativePlaces()
    {
        JPanel panel = new JPanel(new LimitedBorderLayout());
        JLabel top = new JLabel("t");
        top.setMaximumSize(new Dimension(40, 20));
        JLabel side = new JLabel("s");
        side.setMaximumSize(new Dimension(30, 50));
        panel.add(top, BorderLayout.PAGE_START);
        panel.add(side, BorderLayout.LINE_END);

        // The relative places count like the absolute ones: the page-start height 20 and the
        // line-end height 50 add up to 70, and the width comes out at 30.
        assertEquals(new Dimension(30, 70), panel.getMaximumSize());
    }

    public void testBothManagersIntrospectWithTheirMethods() throws Exception
    {
        Class[] managers = {DockablePanelFactoryManager.class, CommandBarFactoryManager.class};
        for (int i = 0; i < managers.length; i++)
        {
            // CommandBarFactoryManager is a subclass, so both lists must include the methods it
            // gets from the base manager.
            MethodDescriptor[] methods = Introspector.getBeanInfo(managers[i]).getMethodDescriptors();
            Vector names = new Vector();
            for (int j = 0; j < methods.length; j++)
                names.add(methods[j].getName());
            assertTrue(names.containsAll(java.util.Arrays.asList(new String[] {"getAll", "getProductName", "getVersion",
                    "getDockablePanelFactory"})));
        }
    }
}

/*
 * Walks the pool's group list once in the constructor. Every group with the public visibility bit
 * gets a CommandBarFactory whose single info is added as a default panel, and every config group
 * is collected for one ConfigBarsCustomizerFactory. A CommandBarFactory hands out a
 * CommandBarPanel only for its own info; that panel wraps a TisCommandBar in menu bar or command
 * bar style and forwards the bar's mouse events to the dockable listener. Names come from
 * createName, which falls back from label to title to group id.
 */
package eu.tallatix.view.docking.commandbar;

import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;
import eu.tallatix.base.text.IMultiLanguageTextFacets;
import eu.tallatix.view.docking.AbstractDockablePanel;
import eu.tallatix.view.docking.AbstractDockablePanelCustomizerFactory;
import eu.tallatix.view.docking.AbstractDockablePanelFactory;
import eu.tallatix.view.docking.DockablePanelFactoryInfo;
import eu.tallatix.view.docking.DockablePanelFactoryManager;
import eu.tallatix.view.docking.IDockablePanel;
import eu.tallatix.view.docking.TisContainerPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Factory manager for the command bars of a pool: each public group becomes a dockable bar, made
 * by a factory whose id, like the id of its one panel info, is the group id. The group's style
 * decides between menu bar (a full row) and toolbar; its initial position is where the bar starts.
 * Groups marked config are offered in a customizer.
 */
public class CommandBarFactoryManager extends DockablePanelFactoryManager
{
    /**
     * Null when the manager was built without a pool; no factories are made then.
     */
    private ICommandFacetsPool commandFacetsPool;

    public CommandBarFactoryManager(String id, ICommandFacetsPool pool)
    {
        super(id);
        commandFacetsPool = pool;
        if (pool != null)
        {
            Vector configGroups = new Vector();
            for (Iterator i = pool.getCommandFacetsGroupList().iterator(); i.hasNext();)
            {
                ICommandFacetsGroup group = (ICommandFacetsGroup) i.next();
                // Only the public bit is tested, so other bits may be set too.
                if ((group.getVisibility() & ICommandFacetsGroup.VISIBILITY_PUBLIC) != 0)
                {
                    CommandBarFactory factory = new CommandBarFactory(group, this);
                    // Reads the private info field directly, which the enclosing class may do.
                    addDefaultDockablePanelFactoryInfo(factory.info);
                }
                // Tested apart from visibility, so a group can yield both a bar and a customizer
                // entry.
                if (group.isConfig())
                    configGroups.add(group);
            }
            // No customizer is made when no group is marked config.
            if (!configGroups.isEmpty())
                new ConfigBarsCustomizerFactory(configGroups, this);
        }
    }

    public ICommandFacetsPool getCommandFacetsPool()
    {
        return commandFacetsPool;
    }

    /**
     * The label of a bar: the group's label, else its title, else its id.
     */
    static IMultiLanguageTextFacets createName(ICommandFacetsGroup group)
    {
        IMultiLanguageTextFacets text = group.getTextFacets();
        Object label = text == null ? null : text.getTextFacet("label");
        if (label == null && text != null)
            label = text.getTextFacet("title");
        // A group with no text facets uses its id; a group with no label but the title "Edit" is
        // named "Edit".
        return createLabel(label != null ? (String) label : group.getId());
    }

    private static IMultiLanguageTextFacets createLabel(String label)
    {
        DefaultMultiLanguageTextFacets name = new DefaultMultiLanguageTextFacets();
        name.setTextFacet("label", label);
        return name;
    }

    /**
     * Makes the one bar of a group.
     */
    public static class CommandBarFactory extends AbstractDockablePanelFactory
    {
        private ICommandFacetsGroup group;
        private DockablePanelFactoryInfo info;

        public CommandBarFactory(ICommandFacetsGroup group, DockablePanelFactoryManager manager)
        {
            super(group.getId(), createName(group), manager, group.getInitialPosition());
            this.group = group;
            // Both ids are the group id, so equality with this info identifies the one panel this
            // factory makes.
            this.info = new DockablePanelFactoryInfo(group.getId(), group.getId());
        }

        protected IDockablePanel createNewDockablePanel(DockablePanelFactoryInfo info)
        {
            // Any other info gets null.
            return this.info.equals(info) ? new CommandBarPanel(this, info) : null;
        }

        public ICommandFacetsGroup getCommandFacetsGroup()
        {
            return group;
        }

        public Collection getDockablePanelFactoryInfos()
        {
            return Collections.singletonList(info);
        }
    }

    /**
     * Customizer that shows the config groups (visibility bit 4) as config bars, side by side.
     */
    public static class ConfigBarsCustomizerFactory extends AbstractDockablePanelCustomizerFactory
    {
        private Collection groups;

        public ConfigBarsCustomizerFactory(Collection groups, DockablePanelFactoryManager manager)
        {
            super(createLabel("Customize..."), manager);
            this.groups = groups;
        }

        public Component createDockablePanelCustomizer(TisContainerPanel containerPanel)
        {
            // One row, as many columns as groups, with 4 pixels between them.
            JPanel panel = new JPanel(new GridLayout(1, 0, 4, 0));
            for (Iterator i = groups.iterator(); i.hasNext();)
            {
                ICommandFacetsGroup group = (ICommandFacetsGroup) i.next();
                // Fresh bars on each call, always vertical, tied to the container panel's object
                // connector.
                TisCommandBar bar = new TisCommandBar(group, TisCommandBar.STYLE_CONFIGBAR, SwingConstants.VERTICAL,
                        containerPanel.getObjectConnector());
                bar.setBorder(BorderFactory.createTitledBorder((String) createName(group).getTextFacet("label")));
                panel.add(bar);
            }
            return panel;
        }
    }

    /**
     * Dockable panel of one command bar. A menu bar needs a full row. Bars keep their preferred
     * size and turn with the dock panel.
     */
    public static class CommandBarPanel extends AbstractDockablePanel
    {
        private TisCommandBar commandBar;

        public CommandBarPanel(CommandBarFactory factory, DockablePanelFactoryInfo info)
        {
            super(factory.getDockablePanelFactoryManager(), info, factory.getInitialPosition(),
                    (String) factory.getName().getTextFacet("label"));
            ICommandFacetsGroup group = factory.getCommandFacetsGroup();
            // Any style other than menu bar becomes a plain command bar.
            commandBar = new TisCommandBar(group, group.getStyle() == ICommandFacetsGroup.STYLE_MENUBAR
                    ? TisCommandBar.STYLE_MENUBAR : TisCommandBar.STYLE_COMMANDBAR, getOrientation(),
                    factory.getDockablePanelFactoryManager().getObjectConnector());
            // The bar covers the panel and receives mouse events itself, so they are also handed
            // to the dockable panel's listener.
            commandBar.addMouseListener(getDockablePanelListener());
            commandBar.addMouseMotionListener(getDockablePanelListener());
            add(commandBar, BorderLayout.CENTER);
        }

        public Dimension getMaximumSize()
        {
            // Non-menu bars also report their preferred size as their maximum and minimum, so the
            // row layout cannot stretch or shrink them.
            return needsFullRow() ? super.getMaximumSize() : getPreferredSize();
        }

        public Dimension getMinimumSize()
        {
            return needsFullRow() ? super.getMinimumSize() : getPreferredSize();
        }

        public boolean needsFullRow()
        {
            // Answers false until commandBar is assigned.
            return commandBar != null && commandBar.getStyle() == TisCommandBar.STYLE_MENUBAR;
        }

        protected void orientationChanged(int orientation)
        {
            // Keeps the bar's layout in line with the dock panel's orientation.
            commandBar.setOrientation(orientation);
        }
    }
}

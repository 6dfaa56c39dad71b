package eu.tallatix.view.docking;

import eu.tallatix.base.text.IMultiLanguageTextFacets;

import java.util.Collection;
import java.util.Hashtable;

/**
 * Makes the dockable panels named by its infos. Each panel is made once and then handed out
 * again, so showing and hiding reach the same panel. A factory registers with the manager given
 * to its constructor.
 */
public abstract class AbstractDockablePanelFactory
{
    private String id;
    private IMultiLanguageTextFacets name;
    private DockablePanelFactoryManager dockablePanelFactoryManager;
    private int initialPosition;
    private boolean fPublic = true;
    private Hashtable panels = new Hashtable();

    public AbstractDockablePanelFactory(String id, IMultiLanguageTextFacets name,
            DockablePanelFactoryManager manager, int initialPosition)
    {
        this.id = id;
        this.name = name;
        this.initialPosition = initialPosition;
        this.dockablePanelFactoryManager = manager;
        if (manager != null)
            manager.addDockablePanelFactory(this);
    }

    public IDockablePanel createDockablePanel(DockablePanelFactoryInfo info)
    {
        IDockablePanel panel = (IDockablePanel) panels.get(info);
        if (panel == null)
        {
            panel = createNewDockablePanel(info);
            if (panel != null)
                panels.put(info, panel);
        }
        return panel;
    }

    /**
     * Makes a new panel for the info; called once per info.
     */
    protected abstract IDockablePanel createNewDockablePanel(DockablePanelFactoryInfo info);

    public abstract Collection getDockablePanelFactoryInfos();

    public DockablePanelFactoryManager getDockablePanelFactoryManager()
    {
        return dockablePanelFactoryManager;
    }

    public String getId()
    {
        return id;
    }

    public int getInitialPosition()
    {
        return initialPosition;
    }

    public IMultiLanguageTextFacets getName()
    {
        return name;
    }

    /**
     * A panel is available while it is docked or floats in its window.
     */
    public boolean isDockablePanelAvailable(DockablePanelFactoryInfo info)
    {
        IDockablePanel panel = (IDockablePanel) panels.get(info);
        return panel != null && (panel.getDockPanel() != null || panel.isFloating());
    }

    /**
     * Only panels of public factories are offered in the container's menu and shown by default.
     */
    public boolean isPublic()
    {
        return fPublic;
    }
}

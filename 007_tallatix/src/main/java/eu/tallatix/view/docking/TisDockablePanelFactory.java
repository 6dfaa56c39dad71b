package eu.tallatix.view.docking;

import eu.tallatix.base.text.IMultiLanguageTextFacets;

import java.awt.Component;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Makes dockable panels around ordinary components: each info names a component class with a
 * public no-argument constructor. The panels start on the west side unless another initial
 * position is given.
 */
public class TisDockablePanelFactory extends AbstractDockablePanelFactory
{
    private LinkedHashMap panelClasses = new LinkedHashMap();

    public TisDockablePanelFactory(String id, IMultiLanguageTextFacets name, DockablePanelFactoryManager manager)
    {
        this(id, name, manager, 2);
    }

    public TisDockablePanelFactory(String id, IMultiLanguageTextFacets name, DockablePanelFactoryManager manager,
            int initialPosition)
    {
        super(id, name, manager, initialPosition);
    }

    /**
     * The panel is one of the manager's default panels from now on.
     */
    public void addDockablePanelFactoryInfo(DockablePanelFactoryInfo info, Class panelClass)
    {
        panelClasses.put(info, panelClass);
        if (getDockablePanelFactoryManager() != null && isPublic())
            getDockablePanelFactoryManager().addDefaultDockablePanelFactoryInfo(info);
    }

    protected IDockablePanel createNewDockablePanel(DockablePanelFactoryInfo info)
    {
        Class panelClass = (Class) panelClasses.get(info);
        if (panelClass == null)
            return null;
        try
        {
            Component content = (Component) panelClass.getConstructor(new Class[0]).newInstance(new Object[0]);
            String title = getName() == null ? null : (String) getName().getTextFacet("label");
            return new TisContentDockablePanel(getDockablePanelFactoryManager(), info, getInitialPosition(), title, content);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public Collection getDockablePanelFactoryInfos()
    {
        return panelClasses.keySet();
    }
}

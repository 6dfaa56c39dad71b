/*
 * Each setter stores its value and calls update, which drops the factory built from the earlier
 * settings. Once factory id, panel class name and manager are all set, update builds and registers
 * a new factory, so the properties may be set in any order. The factory label is the factory name,
 * or the id when no name is set.
 */
package eu.tallatix.view.docking;

import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;

/**
 * Bean that configures one TisDockablePanelFactory with one panel class: once factory id, panel
 * class name and factory manager are set, the factory is made and the panel is offered with the
 * info (factoryId, factoryId).
 */
public class TisDockablePanelFactoryConfig
{
    private String factoryId;
    private String factoryName;
    private String panelClassName;
    private DockablePanelFactoryManager factoryManager;
    /**
     * Same default as the short TisDockablePanelFactory constructor.
     */
    private int initialPosition = 2;
    private TisDockablePanelFactory factory = null;

    public String getFactoryId()
    {
        return factoryId;
    }

    public DockablePanelFactoryManager getFactoryManager()
    {
        return factoryManager;
    }

    public String getFactoryName()
    {
        return factoryName;
    }

    public int getInitialPosition()
    {
        return initialPosition;
    }

    public String getPanelClassName()
    {
        return panelClassName;
    }

    public void setFactoryId(String factoryId)
    {
        this.factoryId = factoryId;
        update();
    }

    public void setFactoryManager(DockablePanelFactoryManager factoryManager)
    {
        this.factoryManager = factoryManager;
        update();
    }

    public void setFactoryName(String factoryName)
    {
        this.factoryName = factoryName;
        update();
    }

    public void setInitialPosition(int initialPosition)
    {
        this.initialPosition = initialPosition;
        update();
    }

    public void setPanelClassName(String panelClassName)
    {
        this.panelClassName = panelClassName;
        update();
    }

    /**
     * Replaces the factory made from the previous settings.
     */
    private void update()
    {
        if (factory != null)
        {
            // Uses the factory's own manager rather than the field, because setFactoryManager has
            // already replaced the field by the time this runs.
            factory.getDockablePanelFactoryManager().removeDockablePanelFactory(factory);
            factory = null;
        }
        if (factoryId == null || panelClassName == null || factoryManager == null)
            return;
        try
        {
            // An unknown class name ends in an IllegalArgumentException from the calling setter;
            // by then the old factory is already removed and nothing has replaced it.
            Class<?> panelClass = Class.forName(panelClassName);
            DefaultMultiLanguageTextFacets name = new DefaultMultiLanguageTextFacets();
            name.setTextFacet("label", factoryName != null ? factoryName : factoryId);
            factory = new TisDockablePanelFactory(factoryId, name, factoryManager, initialPosition);
            // Also registers the info as a default panel when the new factory is public.
            factory.addDockablePanelFactoryInfo(new DockablePanelFactoryInfo(factoryId, factoryId),
                    panelClass);
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalArgumentException("Panel class cannot be loaded: " + panelClassName, e);
        }
    }
}

/*
 * An abstract base whose subclasses build the customizer component for a container panel; each
 * instance carries a multi-language name and registers with the manager it is given.
 */
package eu.tallatix.view.docking;

import eu.tallatix.base.text.IMultiLanguageTextFacets;

import java.awt.Component;

/**
 * Makes the component of a customizer dialog opened from the container's menu.
 */
public abstract class AbstractDockablePanelCustomizerFactory
{
    private IMultiLanguageTextFacets name;

    public AbstractDockablePanelCustomizerFactory(IMultiLanguageTextFacets name, DockablePanelFactoryManager manager)
    {
        this.name = name;
        // A null manager leaves the factory unregistered; the manager's contains check keeps a
        // repeated registration from listing it twice.
        if (manager != null)
            manager.addDockablePanelCustomizerFactory(this);
    }

    public abstract Component createDockablePanelCustomizer(TisContainerPanel containerPanel);

    public IMultiLanguageTextFacets getName()
    {
        return name;
    }
}

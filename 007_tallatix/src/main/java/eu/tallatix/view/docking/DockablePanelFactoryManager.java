package eu.tallatix.view.docking;

import eu.tallatix.base.context.simple.ISimpleContext;
import eu.tallatix.view.IObjectConnector;

import java.awt.Window;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Keeps the dockable-panel factories and customizer factories of one window, plus child managers
 * whose factories it offers as well. The list of panels shown by default lives in the top manager:
 * a child hands its defaults to its parent when it is added. Context, object connector and dock
 * panel container are taken from the parent when a manager has none of its own.
 */
public class DockablePanelFactoryManager
{
    private String id;
    private DockablePanelFactoryManager parent = null;
    private Vector children = new Vector();
    private Vector factories = new Vector();
    private Vector customizerFactories = new Vector();
    private List defaultInfos = new Vector();
    private ISimpleContext context = null;
    private IObjectConnector objectConnector = null;
    private IDockPanelContainer dockPanelContainer = null;
    private PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

    public DockablePanelFactoryManager(String id)
    {
        this.id = id;
    }

    /**
     * The child's default panels move to this manager's default list.
     */
    public void addChildDockablePanelFactoryManager(DockablePanelFactoryManager child)
    {
        if (child == null || children.contains(child))
            return;
        children.add(child);
        child.setParent(this);
        if (!child.defaultInfos.isEmpty())
        {
            List infos = new Vector(getDefaultDockablePanelFactoryInfos());
            for (Iterator i = child.defaultInfos.iterator(); i.hasNext();)
            {
                Object info = i.next();
                if (!infos.contains(info))
                    infos.add(info);
            }
            child.defaultInfos = new Vector();
            setDefaultDockablePanelFactoryInfos(infos);
        }
    }

    /**
     * Adds the info to the default panels of the top manager, unless it is there already.
     */
    public void addDefaultDockablePanelFactoryInfo(DockablePanelFactoryInfo info)
    {
        if (parent != null)
        {
            parent.addDefaultDockablePanelFactoryInfo(info);
        }
        else if (!defaultInfos.contains(info))
        {
            List infos = new Vector(defaultInfos);
            infos.add(info);
            setDefaultDockablePanelFactoryInfos(infos);
        }
    }

    public void addDockablePanelCustomizerFactory(AbstractDockablePanelCustomizerFactory factory)
    {
        if (!customizerFactories.contains(factory))
            customizerFactories.add(factory);
    }

    public void addDockablePanelFactory(AbstractDockablePanelFactory factory)
    {
        if (!factories.contains(factory))
            factories.add(factory);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        propertyChange.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
    {
        propertyChange.addPropertyChangeListener(propertyName, listener);
    }

    public TisDockableFloatingWindow createFloatingWindow(Window owner, IDockablePanel panel)
    {
        return new TisDockableFloatingWindow(owner, panel);
    }

    /**
     * Fires only when the old and new value differ.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
    {
        propertyChange.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * All factories the manager offers, of panels and of customizers, its children's included.
     */
    public Collection getAll()
    {
        Vector result = new Vector(getDockablePanelFactoriesHierarchically());
        result.addAll(getDockablePanelCustomizerFactoriesHierarchically());
        return result;
    }

    public Collection getChildren()
    {
        return children;
    }

    public ISimpleContext getContext()
    {
        if (context == null && parent != null)
            return parent.getContext();
        return context;
    }

    /**
     * The list itself, never null; callers may edit it and hand it back to the setter.
     */
    public List getDefaultDockablePanelFactoryInfos()
    {
        return defaultInfos;
    }

    public Collection getDefaultDockablePanelFactoryInfosHierarchically()
    {
        Vector result = new Vector(defaultInfos);
        for (Iterator i = children.iterator(); i.hasNext();)
            result.addAll(((DockablePanelFactoryManager) i.next()).getDefaultDockablePanelFactoryInfosHierarchically());
        return result;
    }

    public Collection getDockablePanelCustomizerFactories()
    {
        return customizerFactories;
    }

    public Collection getDockablePanelCustomizerFactoriesHierarchically()
    {
        Vector result = new Vector(customizerFactories);
        for (Iterator i = children.iterator(); i.hasNext();)
            result.addAll(((DockablePanelFactoryManager) i.next()).getDockablePanelCustomizerFactoriesHierarchically());
        return result;
    }

    public Collection getDockablePanelFactories()
    {
        return factories;
    }

    public Collection getDockablePanelFactoriesHierarchically()
    {
        Vector result = new Vector(factories);
        for (Iterator i = children.iterator(); i.hasNext();)
            result.addAll(((DockablePanelFactoryManager) i.next()).getDockablePanelFactoriesHierarchically());
        return result;
    }

    /**
     * Searches this manager first, then the children; null when no factory has the id.
     */
    public AbstractDockablePanelFactory getDockablePanelFactory(String factoryId)
    {
        for (Iterator i = factories.iterator(); i.hasNext();)
        {
            AbstractDockablePanelFactory factory = (AbstractDockablePanelFactory) i.next();
            if (factory.getId().equals(factoryId))
                return factory;
        }
        for (Iterator i = children.iterator(); i.hasNext();)
        {
            AbstractDockablePanelFactory factory = ((DockablePanelFactoryManager) i.next()).getDockablePanelFactory(factoryId);
            if (factory != null)
                return factory;
        }
        return null;
    }

    public IDockPanelContainer getDockPanelContainer()
    {
        if (dockPanelContainer == null && parent != null)
            return parent.getDockPanelContainer();
        return dockPanelContainer;
    }

    public String getId()
    {
        return id;
    }

    public IObjectConnector getObjectConnector()
    {
        if (objectConnector == null && parent != null)
            return parent.getObjectConnector();
        return objectConnector;
    }

    public DockablePanelFactoryManager getParent()
    {
        return parent;
    }

    /**
     * Name and version that the framework's jar manifest gives its package; null where the classes
     * come from a folder.
     */
    public String getProductName()
    {
        return DockablePanelFactoryManager.class.getPackage().getImplementationTitle();
    }

    public String getVersion()
    {
        return DockablePanelFactoryManager.class.getPackage().getImplementationVersion();
    }

    public void removeChildDockablePanelFactoryManager(DockablePanelFactoryManager child)
    {
        if (children.remove(child))
            child.setParent(null);
    }

    public void removeDockablePanelCustomizerFactory(AbstractDockablePanelCustomizerFactory factory)
    {
        customizerFactories.remove(factory);
    }

    public void removeDockablePanelFactory(AbstractDockablePanelFactory factory)
    {
        factories.remove(factory);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        propertyChange.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
    {
        propertyChange.removePropertyChangeListener(propertyName, listener);
    }

    public void setContext(ISimpleContext context)
    {
        ISimpleContext old = this.context;
        this.context = context;
        firePropertyChange("context", old, context);
    }

    /**
     * Fires "defaultInfos" when the new list differs from the old one, or is the same list handed back.
     */
    public void setDefaultDockablePanelFactoryInfos(List infos)
    {
        List old = defaultInfos;
        defaultInfos = infos == null ? new Vector() : infos;
        firePropertyChange("defaultInfos", old == defaultInfos ? null : old, defaultInfos);
    }

    public void setDockPanelContainer(IDockPanelContainer container)
    {
        dockPanelContainer = container;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setObjectConnector(IObjectConnector objectConnector)
    {
        IObjectConnector old = this.objectConnector;
        this.objectConnector = objectConnector;
        firePropertyChange("objectConnector", old, objectConnector);
    }

    public void setParent(DockablePanelFactoryManager parent)
    {
        this.parent = parent;
    }
}

package eu.tallatix.view.docking;

import java.io.Serializable;

/**
 * Names one dockable panel: the id of the factory that makes it and the panel's id within that
 * factory. Two infos are equal when both ids are.
 */
public class DockablePanelFactoryInfo implements Serializable
{
    private String factoryId;
    private String id;

    public DockablePanelFactoryInfo(String factoryId, String id)
    {
        this.factoryId = factoryId;
        this.id = id;
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof DockablePanelFactoryInfo))
            return false;
        DockablePanelFactoryInfo info = (DockablePanelFactoryInfo) obj;
        return equal(factoryId, info.factoryId) && equal(id, info.id);
    }

    private static boolean equal(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    public String getFactoryId()
    {
        return factoryId;
    }

    public String getId()
    {
        return id;
    }

    public int hashCode()
    {
        return (factoryId == null ? 0 : factoryId.hashCode()) * 31 + (id == null ? 0 : id.hashCode());
    }

    public String toString()
    {
        return factoryId + "/" + id;
    }
}

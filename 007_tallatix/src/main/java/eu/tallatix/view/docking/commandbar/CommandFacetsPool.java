package eu.tallatix.view.docking.commandbar;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * Pool of commands by id and of groups in the order they were added.
 */
public class CommandFacetsPool implements ICommandFacetsPool
{
    private static final long serialVersionUID = 1L;

    private LinkedHashMap commandFacets = new LinkedHashMap();
    private Vector groups = new Vector();
    private transient CommandFacetsFactoryManager commandFacetsFactoryManager;
    private transient CommandFacetsGroupFactoryManager commandFacetsGroupFactoryManager;

    /**
     * A command with the id of one already there replaces it; a renamed command added again
     * leaves its old id.
     */
    public void addCommandFacets(ICommandFacets facets)
    {
        commandFacets.values().remove(facets);
        commandFacets.put(facets.getId(), facets);
        if (facets instanceof CommandFacets)
            ((CommandFacets) facets).pool = this;
    }

    public void addCommandFacetsGroup(ICommandFacetsGroup group)
    {
        if (!groups.contains(group))
            groups.add(group);
        if (group instanceof CommandFacetsGroup)
            ((CommandFacetsGroup) group).pool = this;
    }

    /**
     * Looks the command up by its current id, so renamed commands are found under the new one.
     */
    public ICommandFacets getCommandFacets(String id)
    {
        for (Iterator i = commandFacets.values().iterator(); i.hasNext();)
        {
            ICommandFacets facets = (ICommandFacets) i.next();
            if (facets.getId().equals(id))
                return facets;
        }
        return null;
    }

    public Collection getCommandFacetsCollection()
    {
        return new Vector(commandFacets.values());
    }

    public CommandFacetsFactoryManager getCommandFacetsFactoryManager()
    {
        if (commandFacetsFactoryManager == null)
            commandFacetsFactoryManager = new CommandFacetsFactoryManager();
        return commandFacetsFactoryManager;
    }

    /**
     * The first command with this shortcut, or null; key 0 means no shortcut.
     */
    public ICommandFacets getCommandFacetsForShortcutKey(int key, int modifiers)
    {
        if (key == 0)
            return null;
        for (Iterator i = commandFacets.values().iterator(); i.hasNext();)
        {
            ICommandFacets facets = (ICommandFacets) i.next();
            if (facets.getShortcutKey() == key && facets.getShortcutModifiers() == modifiers)
                return facets;
        }
        return null;
    }

    public ICommandFacetsGroup getCommandFacetsGroup(String id)
    {
        for (Iterator i = groups.iterator(); i.hasNext();)
        {
            ICommandFacetsGroup group = (ICommandFacetsGroup) i.next();
            if (group.getId().equals(id))
                return group;
        }
        return null;
    }

    public CommandFacetsGroupFactoryManager getCommandFacetsGroupFactoryManager()
    {
        if (commandFacetsGroupFactoryManager == null)
            commandFacetsGroupFactoryManager = new CommandFacetsGroupFactoryManager();
        return commandFacetsGroupFactoryManager;
    }

    public Collection getCommandFacetsGroupList()
    {
        return new Vector(groups);
    }

    /**
     * The command also leaves every group that shows it.
     */
    public void removeCommandFacets(ICommandFacets facets)
    {
        commandFacets.values().remove(facets);
        for (Iterator i = groups.iterator(); i.hasNext();)
        {
            ICommandFacetsGroup group = (ICommandFacetsGroup) i.next();
            for (int j = group.getCommandFacetsCount() - 1; j >= 0; j--)
                if (group.getCommandFacetsAt(j) == facets)
                    group.removeCommandFacetsAt(j);
        }
    }

    /**
     * Commands that opened the group no longer manage a group.
     */
    public void removeCommandFacetsGroup(ICommandFacetsGroup group)
    {
        groups.remove(group);
        for (Iterator i = commandFacets.values().iterator(); i.hasNext();)
        {
            ICommandFacets facets = (ICommandFacets) i.next();
            if (facets.getManagedGroup() == group)
                facets.setManagedGroup(null);
        }
    }
}

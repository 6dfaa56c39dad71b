/*
 * Stores an application's commands and groups, finds them by id or by shortcut, and gives editors
 * factory managers for new ones. In CommandFacetsPool, removing a command also takes it out of
 * every group, and removing a group clears it from the commands that manage it.
 */
package eu.tallatix.view.docking.commandbar;

import java.io.Serializable;
import java.util.Collection;

/**
 * All commands and groups of an application. Pools are saved by Java serialization.
 */
public interface ICommandFacetsPool extends Serializable
{
    void addCommandFacets(ICommandFacets facets);

    void addCommandFacetsGroup(ICommandFacetsGroup group);

    ICommandFacets getCommandFacets(String id);

    Collection getCommandFacetsCollection();

    CommandFacetsFactoryManager getCommandFacetsFactoryManager();

    ICommandFacets getCommandFacetsForShortcutKey(int key, int modifiers);

    ICommandFacetsGroup getCommandFacetsGroup(String id);

    CommandFacetsGroupFactoryManager getCommandFacetsGroupFactoryManager();

    Collection getCommandFacetsGroupList();

    void removeCommandFacets(ICommandFacets facets);

    void removeCommandFacetsGroup(ICommandFacetsGroup group);
}

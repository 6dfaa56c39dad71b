package eu.tallatix.view.docking.commandbar;

import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;

import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Facets of one command. The label marks its mnemonic with '~' ("E~xit"); label and tooltip are
 * kept as the "label" and "tooltip" facets of the "text" facet.
 */
public class CommandFacets implements ICommandFacets
{
    private static final long serialVersionUID = 1L;

    private String id;
    private Hashtable facets = new Hashtable();
    private ICommandFacetsGroup managedGroup = null;
    private boolean stub = false;
    private int priority = 0;
    private int shortcutKey = 0;
    private int shortcutModifiers = 0;
    private String type = null;
    ICommandFacetsPool pool = null;

    public CommandFacets(String id, String label, String tooltip)
    {
        this(id, label, tooltip, null);
    }

    /**
     * A null icon URL means no icon.
     */
    public CommandFacets(String id, String label, String tooltip, URL icon)
    {
        this.id = id;
        DefaultMultiLanguageTextFacets text = new DefaultMultiLanguageTextFacets();
        text.setTextFacet(LABEL, label);
        text.setTextFacet(TOOLTIP, tooltip);
        setCommandFacet(TEXT, text);
        if (icon != null)
            setCommandFacet(DEFAULT_ICON, new ImageIcon(icon));
    }

    /**
     * True when the group shows this command, directly or in a group managed by one of its
     * commands.
     */
    static boolean reaches(ICommandFacetsGroup group, ICommandFacets facets, Set visited)
    {
        if (group == null || !visited.add(group))
            return false;
        for (int i = 0; i < group.getCommandFacetsCount(); i++)
        {
            ICommandFacets entry = group.getCommandFacetsAt(i);
            if (entry != null && (entry == facets || reaches(entry.getManagedGroup(), facets, visited)))
                return true;
        }
        return false;
    }

    public Object getCommandFacet(String name)
    {
        return facets.get(name);
    }

    /**
     * The pool's groups that may open from this command: those that do not show it, so no popup
     * opens itself again.
     */
    public Collection getCommandFacetsGroupsAvailableForManagedGroup()
    {
        Vector result = new Vector();
        if (pool != null)
        {
            for (Iterator i = pool.getCommandFacetsGroupList().iterator(); i.hasNext();)
            {
                ICommandFacetsGroup group = (ICommandFacetsGroup) i.next();
                if (!reaches(group, this, new HashSet()))
                    result.add(group);
            }
        }
        return result;
    }

    public String getId()
    {
        return id;
    }

    public ICommandFacetsGroup getManagedGroup()
    {
        return managedGroup;
    }

    public int getPriority()
    {
        return priority;
    }

    public int getShortcutKey()
    {
        return shortcutKey;
    }

    public int getShortcutModifiers()
    {
        return shortcutModifiers;
    }

    public String getType()
    {
        return type;
    }

    public boolean isStub()
    {
        return stub;
    }

    public void removeCommandFacet(String name)
    {
        facets.remove(name);
    }

    /**
     * A null value removes the facet.
     */
    public void setCommandFacet(String name, Object value)
    {
        if (value == null)
            facets.remove(name);
        else
            facets.put(name, value);
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setManagedGroup(ICommandFacetsGroup group)
    {
        managedGroup = group;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public void setShortcutKey(int key)
    {
        shortcutKey = key;
    }

    public void setShortcutModifiers(int modifiers)
    {
        shortcutModifiers = modifiers;
    }

    public void setStub(boolean stub)
    {
        this.stub = stub;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String toString()
    {
        return id;
    }
}

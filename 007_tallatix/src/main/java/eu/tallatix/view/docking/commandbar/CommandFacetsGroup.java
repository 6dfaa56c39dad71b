/*
 * Keeps a group's entries in order, with null entries as separators, along with its style,
 * visibility bits, dock position, type and texts. It also decides which pool commands may be added
 * without letting the group reach itself through managed groups. That check needs the pool field,
 * which CommandFacetsPool sets when the group is added to it; before that no command is offered.
 */
package eu.tallatix.view.docking.commandbar;

import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;
import eu.tallatix.base.text.IMultiLanguageTextFacets;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

/**
 * A group of commands; by default a private toolbar that starts north, shown only when a
 * command opens it. Its title is kept as the
 * "title" and "label" facets of its text facets.
 */
public class CommandFacetsGroup implements ICommandFacetsGroup
{
    /**
     * Pools are saved by Java serialization, so changing this value makes pools saved earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Stays null when the group is made with the id-only constructor.
     */
    private IMultiLanguageTextFacets textFacets = null;
    private Vector entries = new Vector();
    private String type = null;
    private int style = STYLE_TOOLBAR;
    private int visibility = VISIBILITY_PRIVATE;
    private int initialPosition = 8;
    /**
     * Package-private so that CommandFacetsPool.addCommandFacetsGroup can set it.
     */
    ICommandFacetsPool pool = null;

    public CommandFacetsGroup(String id)
    {
        this.id = id;
    }

    public CommandFacetsGroup(String id, String title)
    {
        this(id);
        DefaultMultiLanguageTextFacets text = new DefaultMultiLanguageTextFacets();
        text.setTextFacet("title", title);
        text.setTextFacet("label", title);
        textFacets = text;
    }

    public void addCommandFacets(ICommandFacets facets)
    {
        entries.add(facets);
    }

    /**
     * A null entry is a separator.
     */
    public void addCommandFacetsAt(ICommandFacets facets, int index)
    {
        // The index may run from 0 to the entry count; the entries from that index on move one
        // place back.
        entries.add(index, facets);
    }

    public ICommandFacets getCommandFacetsAt(int index)
    {
        return (ICommandFacets) entries.get(index);
    }

    /**
     * The pool's commands that may be shown in this group: all but those whose managed groups
     * lead back to this group.
     */
    public Collection getCommandFacetsAvailableForSubcommands()
    {
        // A new list on each call, and empty while the group belongs to no pool.
        Vector result = new Vector();
        if (pool != null)
        {
            for (Iterator i = pool.getCommandFacetsCollection().iterator(); i.hasNext();)
            {
                ICommandFacets facets = (ICommandFacets) i.next();
                // Each candidate gets a fresh visited set. Example: if command A manages group G
                // and an entry B of G manages this group, A is left out; a command without a
                // managed group is always kept.
                if (!leadsTo(facets.getManagedGroup(), new HashSet()))
                    result.add(facets);
            }
        }
        return result;
    }

    private boolean leadsTo(ICommandFacetsGroup group, HashSet visited)
    {
        // A group seen before ends the walk, so a cycle among other groups, such as G1 to G2 to
        // G1, cannot recurse forever. The set compares groups with equals and hashCode, which
        // CommandFacetsGroup inherits from Object.
        if (group == null || !visited.add(group))
            return false;
        if (group == this)
            return true;
        for (int i = 0; i < group.getCommandFacetsCount(); i++)
        {
            ICommandFacets entry = group.getCommandFacetsAt(i);
            // Null separator entries are skipped.
            if (entry != null && leadsTo(entry.getManagedGroup(), visited))
                return true;
        }
        return false;
    }

    public int getCommandFacetsCount()
    {
        return entries.size();
    }

    public String getId()
    {
        return id;
    }

    public int getInitialPosition()
    {
        return initialPosition;
    }

    public int getStyle()
    {
        return style;
    }

    public IMultiLanguageTextFacets getTextFacets()
    {
        return textFacets;
    }

    public String getType()
    {
        return type;
    }

    public int getVisibility()
    {
        return visibility;
    }

    public boolean isConfig()
    {
        // Visibility is a bit mask. A value of 5 (public and config) makes both isConfig and
        // isPublic true, while the default of 2 makes both false.
        return (visibility & VISIBILITY_CONFIG) != 0;
    }

    public boolean isPublic()
    {
        return (visibility & VISIBILITY_PUBLIC) != 0;
    }

    public void removeCommandFacetsAt(int index)
    {
        entries.remove(index);
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setInitialPosition(int position)
    {
        initialPosition = position;
    }

    public void setStyle(int style)
    {
        this.style = style;
    }

    public void setTextFacets(IMultiLanguageTextFacets textFacets)
    {
        this.textFacets = textFacets;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setVisibility(int visibility)
    {
        this.visibility = visibility;
    }

    public String toString()
    {
        return id;
    }
}

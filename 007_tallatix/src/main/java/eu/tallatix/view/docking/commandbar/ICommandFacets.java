package eu.tallatix.view.docking.commandbar;

import java.io.Serializable;
import java.util.Collection;

/**
 * Everything a command bar needs to show one command: its id (the command name), named facets
 * such as the texts ("text") and icons ("defaultIcon", "touchedIcon", "pressedIcon"), a shortcut,
 * a type ("combo" shows a combo box) and an optional managed group, opened as a popup. A stub has
 * no command of its own and only opens its managed group.
 */
public interface ICommandFacets extends Serializable
{
    static final String TEXT = "text";
    static final String MODIFIER_TEXT = "modifierText";
    static final String LABEL = "label";
    static final String TOOLTIP = "tooltip";
    static final String DEFAULT_ICON = "defaultIcon";
    static final String TOUCHED_ICON = "touchedIcon";
    static final String PRESSED_ICON = "pressedIcon";

    Object getCommandFacet(String name);

    Collection getCommandFacetsGroupsAvailableForManagedGroup();

    String getId();

    ICommandFacetsGroup getManagedGroup();

    int getPriority();

    int getShortcutKey();

    int getShortcutModifiers();

    String getType();

    boolean isStub();

    void removeCommandFacet(String name);

    void setCommandFacet(String name, Object value);

    void setId(String id);

    void setManagedGroup(ICommandFacetsGroup group);

    void setPriority(int priority);

    void setShortcutKey(int key);

    void setShortcutModifiers(int modifiers);

    void setStub(boolean stub);

    void setType(String type);
}

package eu.tallatix.view.docking.commandbar;

import eu.tallatix.base.text.IMultiLanguageTextFacets;

import java.io.Serializable;
import java.util.Collection;

/**
 * An ordered list of commands shown as one bar or popup; null entries are separators. Style: 1
 * toolbar, 2 menu bar, 4 popup. Visibility bits: 1 public (a bar of its own), 2 private (only
 * opened from a command), 4 config. The initial position is a dock position (8 north, 1 south, 2
 * west, 4 east, 256 floating).
 */
public interface ICommandFacetsGroup extends Serializable
{
    static final int STYLE_TOOLBAR = 1;
    static final int STYLE_MENUBAR = 2;
    static final int STYLE_POPUP = 4;
    static final int VISIBILITY_PUBLIC = 1;
    static final int VISIBILITY_PRIVATE = 2;
    static final int VISIBILITY_CONFIG = 4;

    void addCommandFacets(ICommandFacets facets);

    void addCommandFacetsAt(ICommandFacets facets, int index);

    ICommandFacets getCommandFacetsAt(int index);

    Collection getCommandFacetsAvailableForSubcommands();

    int getCommandFacetsCount();

    String getId();

    int getInitialPosition();

    int getStyle();

    IMultiLanguageTextFacets getTextFacets();

    String getType();

    int getVisibility();

    boolean isConfig();

    void removeCommandFacetsAt(int index);

    void setId(String id);

    void setInitialPosition(int position);

    void setStyle(int style);

    void setTextFacets(IMultiLanguageTextFacets textFacets);

    void setType(String type);

    void setVisibility(int visibility);
}

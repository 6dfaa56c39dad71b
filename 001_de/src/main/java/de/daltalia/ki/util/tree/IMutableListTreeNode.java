package de.daltalia.ki.util.tree;

import de.daltalia.ki.util.list.IMutableListModel;

/**
 * A tree node whose children show the entries of a mutable list.
 */
public interface IMutableListTreeNode extends IObjectTreeNode {
    IMutableListModel getMutableListModel();
}

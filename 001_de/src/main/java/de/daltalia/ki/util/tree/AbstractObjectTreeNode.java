/*
 * Base node whose fixed parent link yields the path from the root and whose user object yields the
 * label.
 */
package de.daltalia.ki.util.tree;

import java.util.ArrayList;
import java.util.List;
import javax.swing.tree.TreeNode;

/**
 * Holds the parent and the user object of a node; children and remove are up to subclasses.
 */
public abstract class AbstractObjectTreeNode implements IObjectTreeNode {
    private final IObjectTreeNode _parent;
    private final Object _userObject;

    public AbstractObjectTreeNode(IObjectTreeNode parent, Object userObject) {
        _parent = parent;
        _userObject = userObject;
    }

    public TreeNode getParent() {
        return _parent;
    }

    public Object getUserObject() {
        return _userObject;
    }

    /**
     * Each node is put at the front while climbing the parent links, so the array runs root first:
     * a node two levels deep gives root, parent, itself.
     */
    public TreeNode[] getPath() {
        final List path = new ArrayList();
        for (TreeNode node = this; node != null; node = node.getParent()) {
            path.add(0, node);
        }
        return (TreeNode[]) path.toArray(new TreeNode[path.size()]);
    }

    /**
     * String.valueOf turns a null user object into the text "null" instead of throwing.
     */
    public String toString() {
        return String.valueOf(_userObject);
    }
}

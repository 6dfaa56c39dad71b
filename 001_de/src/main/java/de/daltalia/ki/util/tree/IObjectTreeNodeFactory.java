package de.daltalia.ki.util.tree;

/**
 * Makes the tree node that shows a user object below a parent.
 */
public interface IObjectTreeNodeFactory {
    IObjectTreeNode createObjectTreeNode(IObjectTreeNode parent, Object userObject);
}

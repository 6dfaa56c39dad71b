package de.daltalia.ki.util.tree;

import de.daltalia.ki.util.IRemoveable;
import java.util.Iterator;
import javax.swing.tree.TreeNode;

/**
 * A tree node holding a user object; it iterates its children and can detach itself.
 */
public interface IObjectTreeNode extends TreeNode, IRemoveable {
    /**
     * The nodes from the root down to this node.
     */
    TreeNode[] getPath();

    Iterator iterator();

    Object getUserObject();
}

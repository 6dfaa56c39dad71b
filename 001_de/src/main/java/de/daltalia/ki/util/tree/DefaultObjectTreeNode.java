package de.daltalia.ki.util.tree;

import de.daltalia.ki.util.collection.CollectionsHelper;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * Has children of type IObjectTreeNode. It is OK to add that same element several times to a
 * parent node.
 *
 */
public class DefaultObjectTreeNode extends AbstractObjectTreeNode {

    /**
     * The given list is kept as is and changed in place by add and remove calls.
     */
    private final List _childrenList;

    public DefaultObjectTreeNode(IObjectTreeNode parent, Object userObject) {
        this(parent, userObject, new LinkedList());
    }

    public DefaultObjectTreeNode(IObjectTreeNode parent, Object userObject, Iterator childrens) {
        // Copies the iterator's elements into a new LinkedList.
        this(parent, userObject, CollectionsHelper.asLinkedList(childrens));
    }

    public DefaultObjectTreeNode(IObjectTreeNode parent, Object userObject, List childrenList) {
        super(parent, userObject);

        _childrenList = childrenList;
    }

    /**
     * Adds all elements of <code>Iterator</code> to the list of children of this node.
     */
    public void addChildrens(Iterator it) {
        CollectionsHelper.addAll(_childrenList, it);
    }

    /**
     * Adds this child to the list of children of this node.
     */
    public void addChild(IObjectTreeNode child) {
        _childrenList.add(child);
    }

    /**
     * Removes this child from the list of children of this node.
     */
    public void removeChild(IObjectTreeNode child) {
        // Tells the child to detach before removing it; with duplicates only the first equal entry
        // is removed.
        child.remove();
        _childrenList.remove(child);
    }

    public void removeChildren() {
        // Removes through the iterator, so the backing list must support Iterator.remove.
        for (Iterator it = iterator(); it.hasNext();) {
            IObjectTreeNode element = (IObjectTreeNode) it.next();
            element.remove();
            it.remove();
        }
    }

    public Enumeration children() {
        return CollectionsHelper.asEnumeration(_childrenList.iterator());
    }

    public Iterator iterator() {
        return _childrenList.iterator();
    }

    public boolean getAllowsChildren() {
        return true;
    }

    public TreeNode getChildAt(int childIndex) {
        return (IObjectTreeNode) _childrenList.get(childIndex);
    }

    public int getChildCount() {
        return _childrenList.size();
    }

    public int getIndex(TreeNode node) {
        // Throws ClassCastException if node is not an IObjectTreeNode; returns the first match for
        // duplicates.
        return _childrenList.indexOf((IObjectTreeNode) node);
    }

    public boolean isLeaf() {
        return false;
    }

    /**
     * Removing this node removes and detaches all of its children.
     */
    public void remove() {
        removeChildren();
    }
}

/*
 * Tree node whose children mirror the elements of a mutable list model, with each child built by
 * the factory from one element. The child list is built lazily on first access. After that, list
 * data events keep it in step: added intervals insert nodes at the same indexes, removed intervals
 * drop and detach nodes, and a content change rebuilds every node. Events that arrive before the
 * first build are ignored, because the later build reads the current model anyway. Subclasses
 * register the listener through addListener, and remove unregisters it and detaches all children.
 */
package de.daltalia.ki.util.tree;

import de.daltalia.ki.util.collection.CollectionsHelper;
import de.daltalia.ki.util.list.IMutableListModel;
import de.daltalia.ki.util.name.INamed;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.tree.TreeNode;

public abstract class AbstractMutableListTreeNode extends AbstractObjectTreeNode
        implements IMutableListTreeNode, INamed {

    private final IObjectTreeNodeFactory _treeNodeFactory;

    /**
     * Null means the children have not been built yet. The event handlers use this to skip work.
     */
    private List _childrenNodes = null;

    /**
     * Forwards to protected methods, so subclasses can override the handling.
     */
    private final ListDataListener _listDataListener = new ListDataListener() {
        public void intervalAdded(ListDataEvent e) {
            AbstractMutableListTreeNode.this.intervalAdded(e);
        }

        public void intervalRemoved(ListDataEvent e) {
            AbstractMutableListTreeNode.this.intervalRemoved(e);
        }

        public void contentsChanged(ListDataEvent e) {
            AbstractMutableListTreeNode.this.contentsChanged(e);
        }
    };

    public AbstractMutableListTreeNode(IObjectTreeNode parent, Object userObject,
            IObjectTreeNodeFactory treeNodeFactory) {
        super(parent, userObject);
        _treeNodeFactory = treeNodeFactory;
    }

    /**
     * This method has to called by subclasses.
     */
    protected void addListener(IMutableListModel mutableListModel) {
        mutableListModel.addListDataListener(_listDataListener);
    }

    public Enumeration children() {
        return CollectionsHelper.asEnumeration(iterator());
    }

    public Iterator iterator() {
        return getChildrenNodes().iterator();
    }

    protected void contentsChanged(ListDataEvent e) {
        if (isChildrenNodesCreated()) {
            removeChildren();
            // removeChildren empties the existing list in place, so the same list object is
            // refilled rather than replaced.
            _childrenNodes = createChildrenNodeList(_childrenNodes);
        }
    }

    private List createChildrenNodeList() {
        // Presized to the model's current size.
        return createChildrenNodeList(new ArrayList(getMutableListModel().size()));
    }

    private List createChildrenNodeList(List childrenNodeList) {
        Iterator it = getMutableListModel().iterator();
        while (it.hasNext()) {
            // One node per element, in iteration order, so that child index i corresponds to model
            // index i.
            childrenNodeList.add(_treeNodeFactory.createObjectTreeNode(this, it.next()));
        }

        return childrenNodeList;
    }

    public boolean getAllowsChildren() {
        return true;
    }

    public TreeNode getChildAt(int childIndex) {
        return (TreeNode) getChildrenNodes().get(childIndex);
    }

    public int getChildCount() {
        return getChildrenNodes().size();
    }

    protected final List getChildrenNodes() {
        if (!isChildrenNodesCreated()) {
            // Double-checked: the second test inside the lock stops a second thread from building
            // the list again after the first has finished.
            synchronized (this) {
                if (!isChildrenNodesCreated()) {
                    _childrenNodes = createChildrenNodeList();
                }
            }
        }
        return _childrenNodes;
    }

    public int getIndex(TreeNode node) {
        return getChildrenNodes().indexOf(node);
    }

    protected void intervalAdded(ListDataEvent e) {
        if (!isChildrenNodesCreated()) {
            return;
        }
        int index0 = e.getIndex0();
        int index1 = e.getIndex1();
        // The range is inclusive. For example, index0 = 2 and index1 = 3 creates nodes for model
        // elements 2 and 3 at positions 2 and 3, and later nodes move up by two. The model must
        // already hold the new elements when the event arrives.
        for (int i = index0; i <= index1; i++) {
            getChildrenNodes()
                    .add(i, _treeNodeFactory.createObjectTreeNode(this, getMutableListModel().get(i)));
        }
    }

    protected boolean isChildrenNodesCreated() {
        if (_childrenNodes != null) {
            return true;
        }
        return false;
    }

    protected void intervalRemoved(ListDataEvent e) {
        if (!isChildrenNodesCreated()) {
            return;
        }

        int index0 = e.getIndex0();
        int index1 = e.getIndex1();

        // Runs index1 - index0 + 1 times, always at index0, because each removal shifts the next
        // node down. For example, the range 2..4 removes three times at position 2.
        for (int i = 0; i <= index1 - index0; i++) {
            IObjectTreeNode objectTreeNode = (IObjectTreeNode) getChildrenNodes().remove(index0);
            objectTreeNode.remove();
        }
    }

    public boolean isLeaf() {
        return false;
    }

    public void remove() {
        // The null check is needed because removeListener requires a non-null model.
        if (getMutableListModel() != null) {
            removeListener(getMutableListModel());
        }
        removeChildren();
    }

    private void removeChildren() {
        if (_childrenNodes != null) {
            for (Iterator it = _childrenNodes.iterator(); it.hasNext();) {
                IObjectTreeNode currIObjectTreeNode = (IObjectTreeNode) it.next();
                currIObjectTreeNode.remove();
                // Removing through the iterator empties the list while it is being walked, without
                // a ConcurrentModificationException.
                it.remove();
            }

        }
    }

    /**
     * @param mutableListModel
     *      must not be <code>null</code>!
     */
    protected void removeListener(IMutableListModel mutableListModel) {
        mutableListModel.removeListDataListener(_listDataListener);
    }

    public abstract IMutableListModel getMutableListModel();
}

/*
 * Base TreeModel that only stores TreeModelListeners; the list is protected so subclasses can
 * notify them.
 */
package de.daltalia.ki.util.tree;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;

/**
 * Keeps the TreeModelListeners; the tree itself is up to subclasses.
 */
public abstract class AbstractTreeModel implements TreeModel {
    /**
     * Entries are keyed by TreeModelListener.class; EventListenerList ignores a null listener on
     * add and on remove.
     */
    protected final EventListenerList listenerList = new EventListenerList();

    public void addTreeModelListener(TreeModelListener l) {
        listenerList.add(TreeModelListener.class, l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        listenerList.remove(TreeModelListener.class, l);
    }
}

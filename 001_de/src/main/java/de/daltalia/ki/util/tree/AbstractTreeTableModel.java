package de.daltalia.ki.util.tree;

import javax.swing.tree.TreePath;

/**
 * Keeps the root and sort state; subclasses supply columns, values and children.
 */
public abstract class AbstractTreeTableModel extends AbstractTreeModel
        implements TreeTableModel {

    private Object _root;

    /**
     * -1 means no sorting column; nothing shown here ever changes it.
     */
    private int _sortingColum = -1;

    private boolean _ascending = true;

    /**
     * Constructs a TreeTableModel with a root node of null.
     */
    public AbstractTreeTableModel() {
    }

    /**
     * Constructs a TreeTabelModel with the specified root.
     */
    public AbstractTreeTableModel(Object root) {
        setRoot(root);
    }

    public Object getRoot() {
        return _root;
    }

    public boolean isLeaf(Object node) {
        // A node with zero children counts as a leaf, so an empty branch shows as a leaf.
        if (getChildCount(node) == 0)
            return true;
        else
            return false;
    }

    /**
     * Ignores edits; subclasses that allow editing have to override this.
     */
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    /**
     * Returns the index of the child in parent
     */
    public int getIndexOfChild(Object parent, Object child) {
        // Matches by identity, not equals, and calls getChildCount on each pass; -1 when the child
        // is absent.
        for (int i = 0; i < getChildCount(parent); i++)
            if (getChild(parent, i) == child)
                return i;
        return -1;
    }

    /**
     * Sets the root to root.
     */
    public void setRoot(Object root) {
        // Fires no tree event; views already showing the model are not told of the new root.
        _root = root;
    }

    /**
     * Returns the number of columns in the model.
     *
     * @return the number of columns in the model
     */
    public abstract int getColumnCount();

    /**
     * Returns the name for column number <code>column</code>.
     *
     * @return the name of column number <code>column</code>
     */
    public abstract String getColumnName(int column);

    /**
     * Returns the type for column number <code>column</code>.
     */
    public Class getColumnClass(int column) {
        // Columns default to Object; the tree column must return TreeTableModel.class to be
        // editable.
        return Object.class;
    }

    /**
     * Returns the value to be displayed for node <code>node</code>, column number <code>column</code>.
     *
     * @param node   the TreeNode whose value is to be queried
     * @param column the column number whose value is required
     * @return the value to be displayed for node <code>node</code>, column number <code>column</code>
     */
    public abstract Object getValueAt(Object node, int column);

    /**
     * Indicates whether the the value for node <code>node</code>,
     * column number <code>column</code> is editable.
     *
     * @param node   the TreeNode whose value is to be queried
     * @param column the column number to query
     * @return true if the value is editable
     */
    public boolean isCellEditable(Object node, int column) {

        // Only the component column is editable
        if (getColumnClass(column) == TreeTableModel.class)
            return true;
        else
            return false;
    }

    /**
     * Sets the value for node <code>node</code>,
     * column number <code>column</code>.
     *
     * @param aValue the new value
     * @param node   the node whose value is to be set
     * @param column the column number to update
     */
    public void setValueAt(Object aValue, Object node, int column) {
    }

    /**
     * Returns true if the model is sortable by the given (column).
     *
     * @param column the column number
     * @return true if the model is sortable
     */
    public boolean isSortable(int column) {
        // By default no column sorts, and sortByColumn does nothing.
        return false;
    }

    /**
     * Sorts the model by the given column in the given order.
     *
     * @param column    the column inde
     * @param ascending true if order is ascending, false if is is descending
     */
    public void sortByColumn(int column, boolean ascending) {
    }

    /**
     * Returns the ascending flag.
     *
     * @return true if the model is sorted ascending
     */
    public boolean getAscending() {
        return _ascending;
    }

    /**
     * Sets the ascending flag.
     *
     * @param ascending true if the model is sorted ascending
     */
    public void setAscending(boolean ascending) {
        // Only stores the flag; it does not resort the model.
        _ascending = ascending;
    }

    /**
     * Returns the current sorting column.
     *
     * @return the sorting column. -1 if no sorting column
     */
    public int getSortingColumn() {
        return _sortingColum;
    }

}

package de.daltalia.ki.util.tree;

import javax.swing.tree.TreeModel;

/**
 * A tree model whose nodes also have column values, shown as table rows; columns may sort.
 */
public interface TreeTableModel extends TreeModel {
    int getColumnCount();

    String getColumnName(int column);

    Class getColumnClass(int column);

    Object getValueAt(Object node, int column);

    boolean isCellEditable(Object node, int column);

    void setValueAt(Object aValue, Object node, int column);

    boolean isSortable(int column);

    void sortByColumn(int column, boolean ascending);

    boolean getAscending();

    void setAscending(boolean ascending);

    int getSortingColumn();
}

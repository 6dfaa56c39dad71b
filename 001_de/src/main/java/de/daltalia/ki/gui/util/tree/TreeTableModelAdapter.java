/*
 * Adapts a tree-shaped model to a sortable table. Each visible row of a JTree is a table row, and
 * cell values, editability and edits go to the TreeTableModel for the node shown in that row. Both
 * the tree and the model must be set before any cell is accessed; the row and column counts return
 * 0 while either is missing. Expanding or collapsing the tree refreshes the table at once, while
 * changes in the model refresh it later on the Swing event queue. Sorting calls are forwarded to
 * the model.
 */
package de.daltalia.ki.gui.util.tree;

import org.jfree.ui.SortableTableModel;

import de.daltalia.ki.util.tree.TreeTableModel;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

public class TreeTableModelAdapter extends SortableTableModel {
	private JTree _tree;
	private TreeTableModel _treeTableModel;

	public TreeTableModelAdapter(){
		super();
	}

	public TreeTableModelAdapter(TreeTableModel treeTableModel, JTree tree) {
		super();
		setTree(tree);
		setTreeTableModel(treeTableModel);
	}

	// Wrappers, implementing SortableTableModel interface.

	public JTree getTree() {
		return _tree;
	}

	public TreeTableModel getTreeTableModel() {
		return _treeTableModel;
	}
	public void setTreeTableModel(TreeTableModel treeModel) {
		_treeTableModel = treeModel;

		// Every kind of model change is treated as a full data change, since the mapping from rows
		// to nodes is taken from the tree on each read.
		treeModel.addTreeModelListener(new TreeModelListener() {
				public void treeNodesChanged(TreeModelEvent e) {
					delayedFireTableDataChanged();
				}
				public void treeNodesInserted(TreeModelEvent e) {
					delayedFireTableDataChanged();
				}
				public void treeNodesRemoved(TreeModelEvent e) {
					delayedFireTableDataChanged();
				}
				public void treeStructureChanged(TreeModelEvent e) {
					delayedFireTableDataChanged();
				}
			}
		);

		// Tell the Tree to redraw when the table model changes.
		fireTableStructureChanged();
	}
	public void setTree(JTree tree) {
		_tree = tree;
		// Expansion changes which nodes are visible rows, so the whole table's data is refreshed.
		tree.addTreeExpansionListener(new TreeExpansionListener() {
				public void treeExpanded(TreeExpansionEvent event) {
					fireTableDataChanged();
				}
				public void treeCollapsed(TreeExpansionEvent event) {
					fireTableDataChanged();
				}
			}
		);

		// Tell the Tree to redraw when the table model changes.
		fireTableStructureChanged();
	}

	public int getColumnCount() {
		if(getTreeTableModel() == null)
			return 0;
		return getTreeTableModel().getColumnCount();
	}
	public String getColumnName(int column) {
		return getTreeTableModel().getColumnName(column);
	}
	public Class getColumnClass(int column) {
		return getTreeTableModel().getColumnClass(column);
	}
	public int getRowCount() {
		if(getTree() == null)
			return 0;
		// Only visible rows count; children of collapsed nodes are not rows.
		return getTree().getRowCount();
	}

	protected Object nodeForRow(int row) {
		// JTree.getPathForRow returns null for a row outside 0 to getRowCount()-1, so callers must
		// stay in that range.
		TreePath treePath = getTree().getPathForRow(row);
		return treePath.getLastPathComponent();
	}

	public Object getValueAt(int row, int column) {
		return getTreeTableModel().getValueAt(nodeForRow(row), column);
	}
	public boolean isCellEditable(int row, int column) {
		return getTreeTableModel().isCellEditable(nodeForRow(row), column);
	}
	public void setValueAt(Object value, int row, int column) {
		getTreeTableModel().setValueAt(value, nodeForRow(row), column);
	}

	protected void delayedFireTableDataChanged() {
		// Deferring runs the refresh only after the current model event has been delivered to
		// every listener.
		SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					fireTableDataChanged();
				}
			}
		);
	}

	public boolean getAscending() {
		// Without a model the sort state defaults to ascending, column -1 and nothing sortable;
		// setAscending has no such guard and needs a model.
		if(getTreeTableModel() == null)
			return true;
		return getTreeTableModel().getAscending();
	}
	public int getSortingColumn() {
		if(getTreeTableModel() == null)
			return -1;
		return getTreeTableModel().getSortingColumn();
	}
	public boolean isSortable(int sortable) {
		if(getTreeTableModel() == null)
			return false;
		return getTreeTableModel().isSortable(sortable);
	}
	public void setAscending(boolean ascending) {
		getTreeTableModel().setAscending(ascending);
	}
	public void sortByColumn(int col,boolean status) {
		if(getTreeTableModel() != null)
			getTreeTableModel().sortByColumn(col,status);
	}
}

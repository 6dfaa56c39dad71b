/*
 * Two-dimensional table addressed by key objects instead of indices. A key's position in the
 * column or row header list picks the column list and the cell within it. Cells are stored column
 * by column, one ArrayList per column, each as long as the row header list; addColumn and addRow
 * keep that shape by filling new cells with a default value. Lookups use indexOf, so keys match by
 * equals and the first equal key wins; unknown keys read as null and writes to them are ignored.
 */
package de.daltalia.ki.schedul.util;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/** Table with objects to retrieve an object via key objects.
 * 	Be careful, if objects in sets require careful identity
 *  checking.
 *
 */

public class KeyObjectTable{
private ArrayList columns;
private ArrayList columnHeaderObjects;
private ArrayList rowHeaderObjects;

public KeyObjectTable() {
	columns=new ArrayList();
	columnHeaderObjects=new ArrayList();
	rowHeaderObjects=new ArrayList();
}

public KeyObjectTable(Collection columnKeys,Collection rowKeys) {
	initialize (columnKeys,rowKeys,null);
}

public KeyObjectTable(Collection columnKeys,Collection rowKeys,Object initValue) {
	initialize (columnKeys,rowKeys,initValue);
}

public void addColumn(Object keyObject,Object defaultInitValue) {
	columnHeaderObjects.add(keyObject);
	columns.add(makeNewCollumn(defaultInitValue));
}

public void addRow(Object keyObject,Object defaultInitValue) {
	rowHeaderObjects.add(keyObject);
	for (Iterator it=columns.iterator();it.hasNext();) {
		ArrayList currentColumn=(ArrayList) it.next();
		currentColumn.add(defaultInitValue);
	}
}

public ArrayList getColumnKeyObjects() {
	return columnHeaderObjects;
}

public int getColumnSize() {
	return columnHeaderObjects.size();
}

public Object getContent(Object columnKey,Object rowKey) {
	int indexCol=columnHeaderObjects.indexOf(columnKey);
	int indexRow=rowHeaderObjects.indexOf(rowKey);
	if (indexCol==-1 || indexRow==-1) {
		return null;
	} else {
		return	((ArrayList) columns.get(indexCol)).get(indexRow);
	}
}

public ArrayList getRowKeyObjects() {
	return rowHeaderObjects;
}

public int getRowSize() {
	return rowHeaderObjects.size();
}

public Dimension getSize() {
	return new Dimension(getColumnSize(),getRowSize());
}

public boolean hasColumnKey(Object obj) {
	return columnHeaderObjects.contains(obj);
}

public boolean hasRowKey(Object obj) {
	return rowHeaderObjects.contains(obj);
}

/**
 * Columns are added first while there are no rows, so each starts empty; each addRow then appends
 * one cell to every column.
 */
private void initialize(Collection columnKeys,Collection rowKeys,Object initValue) {
	columns=new ArrayList();
	columnHeaderObjects=new ArrayList();
	rowHeaderObjects=new ArrayList();
	for (Iterator it=columnKeys.iterator();it.hasNext();) {
		addColumn(it.next(),initValue);
	}
	for (Iterator it=rowKeys.iterator();it.hasNext();) {
		addRow(it.next(),initValue);
	}
}

/**
 * Builds one default cell per existing row; with no rows yet the column is empty.
 */
private ArrayList makeNewCollumn (Object defaultInitValue) {
	ArrayList retList=new ArrayList();
	for (Iterator it=rowHeaderObjects.iterator();it.hasNext();) {
		it.next();
		retList.add(defaultInitValue);
	}
	return retList;
}

public void setContent(Object columnKey,Object rowKey,Object content) {
	int indexCol=columnHeaderObjects.indexOf(columnKey);
	int indexRow=rowHeaderObjects.indexOf(rowKey);
	if (indexCol==-1 || indexRow==-1) {
		return;
	} else {
	((ArrayList) columns.get(indexCol)).set(indexRow,content);
	}
}

/**
 * Stores the given lists themselves; each column list must have one entry per row key and there
 * must be one per column key, or get and set can go out of range.
 */
public void setRawTableData(ArrayList newColumnHeaderObjects,ArrayList newRowHeaderObjects,ArrayList newColumns) {
	columnHeaderObjects=newColumnHeaderObjects;
	rowHeaderObjects=newRowHeaderObjects;
	columns=newColumns;
}
}

/*
 * JUnit 3 tests for KeyObjectTable that build a 3 by 3 table with Integer column keys 1 to 3 and
 * String row keys a to c, once at once from collections and once step by step. They check its
 * size, the default cells, unknown keys and set then get.
 */
package de.daltalia.ki.schedul.util;

import java.awt.Dimension;
import java.util.LinkedList;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

/**  KeyObjectTable Test
*/

public class KeyObjectTableTest extends TestCase {

public KeyObjectTableTest (String aName) {
	super (aName);
}
public static void main(String[] args) {

	TestRunner.run(KeyObjectTableTest.class);

}
public void testAtOnceCreation() {
	LinkedList colKeys=new LinkedList();
	LinkedList rowKeys=new LinkedList();
	Integer nuller=new Integer(0);
	Integer eins=new Integer(1);
	Integer zwei=new Integer(2);
	Integer drei=new Integer(3);

	colKeys.add(eins);
	colKeys.add(zwei);
	colKeys.add(drei);
	String aa="a";
	String bb="b";
	String cc="c";
	rowKeys.add(aa);
	rowKeys.add(bb);
	rowKeys.add(cc);

	KeyObjectTable myTable=new KeyObjectTable(colKeys,rowKeys,nuller);
	// getSize reports columns as width and rows as height.
	Assert.assertTrue("dimensiontest",myTable.getSize().equals(new Dimension(3,3)));
	// Compared by identity: the cell holds the very init object that was passed in.
	Assert.assertTrue("init-value correct?",myTable.getContent(eins,aa)==nuller);
	// A new Integer(6) equals no column key, so getContent returns null instead of failing.
	Assert.assertTrue("out of bounds",myTable.getContent(new Integer(6),aa)==null);
	myTable.setContent(eins,bb,eins);
	Assert.assertTrue("retreive eins,bb",myTable.getContent(eins,bb)==eins);

}

public void testDimension() {
	KeyObjectTable myTable=new KeyObjectTable();
	Integer nuller=new Integer(0);
	Integer eins=new Integer(1);
	Integer zwei=new Integer(2);
	Integer drei=new Integer(3);
	String aa="a";
	String bb="b";
	String cc="c";

	Assert.assertTrue("dimension 0,0",myTable.getSize().equals(new Dimension(0,0)));
	myTable.addColumn(eins,nuller);
	// Columns added with no rows make the table wider while its height stays 0.
	Assert.assertTrue("dimension",myTable.getSize().equals(new Dimension(1,0)));
	myTable.addColumn(zwei,nuller);
	Assert.assertTrue("dimension",myTable.getSize().equals(new Dimension(2,0)));
	myTable.addRow(aa,nuller);
	Assert.assertTrue("dimension",myTable.getSize().equals(new Dimension(2,1)));
	myTable.addRow(bb,nuller);
	Assert.assertTrue("dimension",myTable.getSize().equals(new Dimension(2,2)));
	// A column added after two rows gets two default cells, which keeps the table rectangular.
	myTable.addColumn(drei,nuller);
	Assert.assertTrue("dimension",myTable.getSize().equals(new Dimension(3,2)));
	myTable.addRow(cc,nuller);
	Assert.assertTrue("dimension",myTable.getSize().equals(new Dimension(3,3)));

}

public void testIncrementalCreation() {
	KeyObjectTable myTable=new KeyObjectTable();
	Integer nuller=new Integer(0);
	Integer eins=new Integer(1);
	Integer zwei=new Integer(2);
	Integer drei=new Integer(3);
	String aa="a";
	String bb="b";
	String cc="c";

	myTable.addColumn(eins,nuller);
	myTable.addColumn(zwei,nuller);
	myTable.addRow(aa,nuller);
	myTable.addRow(bb,nuller);
	myTable.addColumn(drei,nuller);
	myTable.addRow(cc,nuller);

	Assert.assertTrue("init-value correct?",myTable.getContent(eins,aa)==nuller);
	// Cell (1,a) was filled by addRow, since column 1 existed before row a.
	Assert.assertTrue("out of bounds",myTable.getContent(new Integer(6),aa)==null);

	myTable.setContent(eins,bb,eins);
	Assert.assertTrue("retreive eins,bb",myTable.getContent(eins,bb)==eins);
}

}

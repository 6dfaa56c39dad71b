/*
 * JUnit 3 tests for BeamSearchStateList, checking ascending pop order, the size cap, removal by
 * reference and the size counter, each on a fresh list of PlainSortable items built from the
 * numbers 4 to 7.
 */
package de.daltalia.ki.schedul.util;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

/**  BeamSearchStateList Test
 */

public class BeamSearchStateListTest extends TestCase {

public BeamSearchStateListTest (String aName) {
	super (aName);
}
/**
 * Runs this test case in the JUnit Swing runner window.
 */
public static void main(String[] args) {

	TestRunner.run(BeamSearchStateListTest.class);

}
public void testAdd() {
	BeamSearchStateList bList=new BeamSearchStateList (5);

	ISortable itemFour= new PlainSortable(4);
	ISortable itemFive= new PlainSortable(5);
	ISortable itemSix= new PlainSortable(6);

	Assert.assertTrue ("empty at beginning",bList.isEmpty());

	bList.add(itemFour);
	Assert.assertTrue ("notempty after add",!bList.isEmpty());
	Assert.assertEquals(bList.pop(),itemFour);
	Assert.assertTrue ("empty after pop",bList.isEmpty());

	bList.add(itemFour);
	bList.add(itemFive);
	bList.add(itemSix);

	Assert.assertEquals(itemFour,bList.pop());
	Assert.assertEquals(itemFive,bList.pop());
	Assert.assertEquals(itemSix,bList.pop());

	// Adding in descending order must still leave the list ascending, which verbalize shows as 4 5
	// 6.
	bList.add(itemSix);
	bList.add(itemFive);
	bList.add(itemFour);
	Assert.assertEquals("Stringcompare","<beamlist 4 5 6>", bList.verbalize());
}

public void testMaxLength() {
	BeamSearchStateList bList=new BeamSearchStateList (3);
	ISortable itemFour= new PlainSortable(4);
	ISortable itemFive= new PlainSortable(5);
	ISortable itemFiveTwo= new PlainSortable(5);
	ISortable itemSix= new PlainSortable(6);

	bList.add(itemFour);
	bList.pop();

	bList.add(itemFour);
	bList.add(itemFive);
	bList.add(itemSix);
	// Cap 3: the second 5 is placed before the first 5 and pushes out the 6, so three pops give
	// 4,5,5 and a fourth gives null.
	bList.add(itemFiveTwo);
	Assert.assertEquals(itemFour, bList.pop());
	Assert.assertEquals(5,bList.pop().getSortIndex());
	Assert.assertEquals(5,bList.pop().getSortIndex());
	Assert.assertEquals(null,bList.pop());

}

public void testRemove() {
	BeamSearchStateList bList=new BeamSearchStateList (4);
	ISortable itemFour= new PlainSortable(4);
	ISortable itemFive= new PlainSortable(5);
	ISortable itemFiveTwo= new PlainSortable(5);
	ISortable itemSix= new PlainSortable(6);

	bList.add(itemFour);
	bList.add(itemFive);
	bList.add(itemSix);
	bList.add(itemFiveTwo);

	// The list is 4, itemFiveTwo, itemFive, 6, so after removing the head a 5 is first.
	bList.remove(itemFour);
	Assert.assertEquals(5,bList.pop().getSortIndex());
	bList.pop();
	bList.add(itemFour);
	bList.add(itemFive);
	bList.add(itemFiveTwo);

	// After the pops and adds the list is 4, itemFiveTwo, itemFive, 6; removing itemFive by
	// reference leaves itemFiveTwo right after the 4.
	bList.remove(itemFive);
	bList.pop();
	Assert.assertEquals(itemFiveTwo, bList.pop());
	bList.add(itemFour);
	bList.add(itemFive);
	bList.add(itemFiveTwo);

	// Removing the tail item must also move lastItem back, leaving 4,5,5, which then pops to
	// empty.
	bList.remove(itemSix);
	Assert.assertEquals(4,bList.pop().getSortIndex());
	Assert.assertEquals(5,bList.pop().getSortIndex());
	Assert.assertEquals(5,bList.pop().getSortIndex());
	Assert.assertTrue("has to be empty now",bList.isEmpty());

}

public void testSize () {
	BeamSearchStateList bList=new BeamSearchStateList (4);
	ISortable itemFour= new PlainSortable(4);
	ISortable itemFive= new PlainSortable(5);
	ISortable itemFiveTwo= new PlainSortable(5);
	ISortable itemSix= new PlainSortable(6);
	ISortable itemSeven= new PlainSortable(7);

	bList.add(itemFour);
	Assert.assertEquals(1,bList.getSize());
	bList.add(itemFive);
	Assert.assertEquals(2,bList.getSize());
	bList.add(itemSix);
	Assert.assertEquals(3,bList.getSize());
	bList.add(itemFiveTwo);
	Assert.assertEquals(4,bList.getSize());

	bList.remove(itemFour);
	Assert.assertEquals(3,bList.getSize());
	bList.pop();
	bList.pop();
	Assert.assertEquals(1,bList.getSize());

	bList.add(itemFour);
	bList.add(itemFive);
	bList.add(itemFiveTwo);
	// Before these adds only the 6 is left; the fourth add makes five entries, so the cap of 4
	// drops the 7 and the size stays 4.
	bList.add(itemSeven);
	Assert.assertEquals(4,bList.getSize());

	bList.remove(itemFive);
	bList.pop();
	bList.pop();
	Assert.assertEquals(1,bList.getSize());
	bList.pop();
	Assert.assertEquals(0,bList.getSize());

}

}

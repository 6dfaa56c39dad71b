/*
 * Tests ListHelper.isFlatListOfType on a list of the project's Date objects, before and after a
 * java.awt.Point is appended.
 */
package de.daltalia.ki.schedul.util;

import de.daltalia.ki.schedul.time.Date;

import java.awt.Point;
import java.util.LinkedList;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

/**  ListHelper Test
 *
 */

public class ListHelperTest extends TestCase {

public ListHelperTest (String aName) {
	super (aName);
}
public static void main(String[] args) {

	TestRunner.run(ListHelperTest.class);

}

public void testIsFlatListOfType () {
	LinkedList list=new LinkedList();
	list.add(new Date(4,4,2001));
		list.add(new Date(7,7,2001));

	// The Date(1,1,2000) instance only serves to supply the Date class.
	Assert.assertTrue("pure Datelist",ListHelper.isFlatListOfType(list,new Date(1,1,2000).getClass()));
	Assert.assertTrue("pure Datelist",!ListHelper.isFlatListOfType(list,new Point(2,2).getClass()));
	list.add(new Point(3,3));
	// Once the list is mixed no single class matches, neither Point nor Date.
	Assert.assertTrue("mixed list",!ListHelper.isFlatListOfType(list,new Point(2,2).getClass()));
	Assert.assertTrue("mixed list",!ListHelper.isFlatListOfType(list,new Date(2,2,2001).getClass()));
}

}

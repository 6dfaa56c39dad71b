/*
 * Collects the four test classes of this package into one JUnit suite; main starts the Swing
 * runner with this class name, and the runner picks up the static suite method.
 */
package de.daltalia.ki.schedul.util;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.swingui.TestRunner;

/**
 *	TestSuite fuer die Objects und Tools dieses Pakets
 */

public class PackageTest extends TestSuite {

public static void main (String[] args) {
	String[] testCaseName={PackageTest.class.getName()};
    TestRunner.main(testCaseName);
}

public static Test suite () {

	TestSuite suite=new TestSuite();
	suite.addTest(new TestSuite(BeamSearchStateListTest.class));
	suite.addTest(new TestSuite(ListHelperTest.class));
	suite.addTest(new TestSuite(KeyObjectTableTest.class));
	suite.addTest(new TestSuite(ParseToolTest.class));

	return suite;
}

}

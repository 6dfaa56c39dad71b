/*
 * Builds the JUnit suite for the util package from the math and collection helper suites, the
 * Position2D angle test and the TokenReplacer tests, and main runs it in the Swing runner.
 * testPosition2D checks Position2D.angle for diagonal and axis directions, and checks that each
 * computed angle lies in [0, 2pi).
 */
package de.daltalia.ki.util;

import de.daltalia.ki.util.collection.TestCollectionHelper;
import de.daltalia.ki.util.math.TestMathHelper;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.swingui.TestRunner;

/**
 * Test class for gathering and executing all tests in this and all sublayers.
 */
public final class TestAllUtils extends TestCase {

  public TestAllUtils(String aName) {
    super(aName);
  }

  public static void main(String args[]) {
    TestRunner.run(TestAllUtils.class);
  }

  public static TestSuite suite() {
    TestSuite anSuite = new TestSuite("Utils");
    anSuite.addTest(TestMathHelper.suite());
    anSuite.addTest(TestCollectionHelper.suite());
    // This here is a test for the Position2D class
    anSuite.addTest(new TestAllUtils("testPosition2D"));
    anSuite.addTestSuite(de.daltalia.ki.util.file.TokenReplacerTest.class);

    return(anSuite);
  }

  // This is a test for the angle calculation method of the Position2D class
  public void testPosition2D() throws Exception {
    Assert.assertEquals(45.0, Math.toDegrees(Position2D.angle(0.0, 0.0, 1.0, 1.0)), 0.01);
    Assert.assertEquals(225.0, Math.toDegrees(Position2D.angle(1.0, 1.0, 0.0, 0.0)), 0.01);
    Assert.assertEquals(225.0, Math.toDegrees(Position2D.angle(0.0, 0.0, -1.0, -1.0)), 0.01);
    Assert.assertEquals(315.0, Math.toDegrees(Position2D.angle(0.0, 0.0, 1.0, -1.0)), 0.01);
    Assert.assertEquals(135.0, Math.toDegrees(Position2D.angle(0.0, 0.0, -1.0, 1.0)), 0.01);
    for (int x = 0; x < 10; x++) {
      // The origin is skipped because angle returns 0.0 for identical points, which would fail the
      // 90-degree check.
      if (x != 0) {
        Assert.assertEquals(0.0, Math.toDegrees(Position2D.angle(0.0, 0.0, x, 0.0)), 0.01);
        Assert.assertEquals(90.0, Math.toDegrees(Position2D.angle(0.0, 0.0, 0.0, x)), 0.01);
      }
      for (int y = 1; y < 10; y++) {
        if (x == y) {
          Assert.assertEquals(45.0, Math.toDegrees(Position2D.angle(0.0, 0.0, x, y)), 0.01);
        }
        else {
          // With x = 0, deltaX is 0, so atan receives +Infinity and yields pi/2.
          double resultAngle = Position2D.angle(0.0, 0.0, x, y);
          Assert.assertTrue(0.0 <= resultAngle);
          Assert.assertTrue(resultAngle < 2 * Math.PI);
          double inverseResultAngle = Position2D.angle(x, y, 0.0, 0.0);
          Assert.assertTrue(0.0 <= inverseResultAngle);
          Assert.assertTrue(inverseResultAngle < 2 * Math.PI);
          // Reversing the vector must turn the angle by pi. For example, (1,2) gives about 63.4
          // degrees and its reverse about 243.4 degrees.
          Assert.assertEquals((resultAngle + Math.PI) % (2 * Math.PI), inverseResultAngle, 0.01);
        }
      }
    }
  }

}

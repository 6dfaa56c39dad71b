package de.daltalia.ki.util.math;

import java.awt.geom.Point2D;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import de.daltalia.ki.util.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.swingui.TestRunner;

/**
 * Tests for {@link MathHelper}.
 *
 * Two main tests are available:
 * <ul>
 * <li>testIntersection: Tests the calculation of intersections of two lines</li>
 * <li>testDouble: Tests of the equality of two doubles</li>
 * </ul>
 *
 */
public final class TestMathHelper extends TestCase {

    /**
     * Holds the class looked up in main so the reflective lookup happens at most once.
     */
    static Class cachedClass;


    /**
     * Constructor for TestMathHelper. 
     *
     * @param aName the name of the testcase
     */
    public TestMathHelper(final String aName) {
        super(aName);
    }


    /**
     * Calculates the intersection of two lines
     * 
     * @param lineAx1 x component of first point defining line A
     * @param lineAy1 y component of first point defining line A
     * @param lineAx2 x component of second point defining line A
     * @param lineAy2 y component of second point defining line A
     * @param lineBx1 x component of first point defining line B
     * @param lineBy1 y component of first point defining line B
     * @param lineBx2 x component of second point defining line B
     * @param lineBy2 y component of second point defining line B
     *
     * @return point of intersection of line A and B
     */
    protected static Point2D calculateIntersectionPoint(final double lineAx1,
            final double lineAy1, final double lineAx2, final double lineAy2,
            final double lineBx1, final double lineBy1, final double lineBx2,
            final double lineBy2) {
        Point2D point;

        point = new Point2D.Double();
        MathHelper.calculateIntersection(point, lineAx1, lineAy1, lineAx2,
                lineAy2, lineBx1, lineBy1, lineBx2, lineBy2);

        return (point);
    }


    /**
     * Main method to start the tests standalone.
     * 
     * @param args the command line arguments
     */
    public static void main(final String[] args) {
        Class clazz;

        clazz = cachedClass;
        if (clazz == null) {
            try {
                clazz = Class
                        .forName("de.daltalia.ki.util.math.TestMathHelper");
            } catch (ClassNotFoundException e) {
                // A missing test class is rethrown as an Error, so main fails hard rather than
                // running no tests.
                throw (new NoClassDefFoundError(e.getMessage()));
            }
            cachedClass = clazz;
        }

        // graphical testrunner
        TestRunner.run(clazz);
    }


    /**
     * Creates a set of test cases for the to be tested class.
     *
     * @return the test suite
     */
    public static Test suite() {
        TestSuite anSuite;

        anSuite = new TestSuite("MathHelper");
        anSuite.addTest(new TestMathHelper("testIntersection"));
        // Only these two tests are in the suite; createDistributions is not part of it.
        anSuite.addTest(new TestMathHelper("testDouble"));

        return anSuite;
    }


    /**
     * Tests the equality of two doubles
     *
     * @exception Exception
     */
    public void testDouble() throws Exception {
        Assert.assertTrue(MathHelper.doubleEqual(0d, 0d));
        // Double.MIN_VALUE is the smallest positive double, so this checks that doubleEqual
        // tolerates a tiny absolute gap near zero.
        Assert.assertTrue(MathHelper.doubleEqual(0d, Double.MIN_VALUE));
        Assert.assertTrue(MathHelper.doubleEqual(1d, 1d));
        Assert.assertFalse(MathHelper.doubleEqual(1d, 0d));
        Assert.assertFalse(MathHelper.doubleEqual(0.001d, 0d));

        Assert.assertTrue(MathHelper.doubleEqual(2.71828182845905d,
                2.7182818284590504d));
        // Both literals round to the same double, as the trailing remark notes, so this case
        // checks identity, not tolerance.
        Assert.assertTrue(MathHelper.doubleEqual(2.718281828459050d,
                2.7182818284590400d)); // it is the same!
        Assert.assertTrue(MathHelper.doubleEqual(2.718281828454d,
                2.718281828455d));
        // A difference of 1e-7 must count as unequal, which bounds how loose the tolerance may be.
        Assert.assertFalse(MathHelper.doubleEqual(2.7182814d,
                2.7182815d));
    }
 
    
    /**
     * Samples an exponential distribution and writes the histogram to a
     * CSV file.
     *
     * @exception IOException
     */
    public void createDistributions() throws IOException {
        double lambda;
        long AMOUNT;
        double rand;
        double min;
        double max;
        double[] arr;
        double x;
        BufferedWriter bw;
        double step;
        double av;
        double var;
        int pos;
        RandomNumberGenerator rng;
        
        lambda = 0.9;
        AMOUNT = 1000000;
        min = 0d;
        max = 5d;
        av = var = 0d;
        step = 0.1d;
        // Bucket count is ceil((5 - 0) / 0.1) = 50; samples at or beyond max fall outside and are
        // dropped by the range check below.
        arr = new double[(int) Math.ceil((max - min) / step)];
        rng = new RandomNumberGenerator();
        for (int i = 0; i < AMOUNT; i++) {
            // The value passed to nextExp is handed over unchanged, unlike getRandomExp in
            // RandomHelper, which passes 1 / lambda.
            rand = rng.nextExp(lambda);            
            av += rand;
            var += rand * rand;
            pos = (int) Math.floor((rand - min) / step);
            if ((pos >= 0) && (pos < arr.length)) {
                arr[pos] += 1d;
            }
        }
        bw = new BufferedWriter(new FileWriter(new File("c:/temp/test.csv")));
        x = min;
        // Mean
        av /= AMOUNT;
        // The first row holds the sample mean and the variance computed as E[x^2] - mean^2 from
        // the running sums.
        bw.write(new StringBuffer(" ; ").append(av).append("; ").append(var / AMOUNT - av * av).append(" \n").toString());
        // Mean & Variance for exp distribution
        bw.write(new StringBuffer(" ; ").append(lambda).append("; ").append(lambda * lambda).append(" \n").toString());
        // The histogram loop only indexes within arr.length, so the catch below never fires for
        // the arrays built here.
        try {
            for (int i = 0; i < arr.length; i++) {
                bw.write(new StringBuffer(String.valueOf(x)).append(" ; ").toString());
                bw.write(new StringBuffer(String.valueOf(arr[i])).append(" ; ").toString());
                // exp Distribution, mean value between two steps
                bw.write(new StringBuffer(String.valueOf((lambda * Math.exp(-lambda * x) + 
                        lambda * Math.exp(-lambda * (x + step))) / 2d)).append(" \n").toString());
                x += step;
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            // ignore
        }
        bw.close();
    }


    /**
     * Tests the calculation of intersections of two lines
     *
     * @exception Exception
     */
    public void testIntersection() throws Exception {
        testIntersection(new double[] { 0, 0 }, new double[] { 0, 5 },
                new double[] { 0, 0 }, new double[] { 5, 0 }, new double[] {
                        0, 0 });
        testIntersection(new double[] { 0, 0 }, new double[] { 0, 1 },
                new double[] { 0, 0 }, new double[] { 5, 0 }, new double[] {
                        0, 0 });
        testIntersection(new double[] { 0, 0 }, new double[] { 0, -1 },
                new double[] { 0, 0 }, new double[] { 99, 0 }, new double[] {
                        0, 0 });
        testIntersection(new double[] { 0, 0 }, new double[] { 0, 2 },
                new double[] { 0, 0 }, new double[] { -5, 0 }, new double[] {
                        0, 0 });
        testIntersection(new double[] { 0, 0 }, new double[] { 0, -11 },
                new double[] { 0, 0 }, new double[] { -27, 0 }, new double[] {
                        0, 0 });
        // no intersection
        testNoIntersection(new double[] { 0, 0 }, new double[] { 0, -11 },
                new double[] { 0, -27 }, new double[] { -27, 0 }, new double[] {
                        0, 0 });
        testIntersection(new double[] { 0, 0 }, new double[] { 0, -11 },
                new double[] { 0, 0 }, new double[] { -27, -27 }, new double[] {
                        0, 0 });
        // The diagonals of the square (0,0)-(5,5) cross at its centre, (2.5, 2.5).
        testIntersection(new double[] { 0, 0 }, new double[] { 5, 5 },
                new double[] { 0, 5 }, new double[] { 5, 0 }, new double[] {
                        2.5, 2.5 });
        
        if (Assert.ASSERTION_ON) {
            Assert.assertEquals(calculateIntersectionPoint(0, 0, 5, 5, 0, 5,
                    5, 0), new Point2D.Double(2.5, 2.5));
        }
    }


    /**
     * Test if the intersection point of the lines {@code x1A - x2A} and
     * {@code x1B - x2B} equals {@code intersectionPoint}.
     * 
     * @param x1A start point of the first line
     * @param x2A end point of the first line
     * @param x1B start point of the second line
     * @param x2B end point of the second line
     * @param intersectionPoint expected intersection point
     *
     * @exception Exception
     */
    protected void testIntersection(final double[] x1A, final double[] x2A,
            final double[] x1B, final double[] x2B,
            final double[] intersectionPoint) throws Exception {
        // Point2D equality compares coordinates exactly, so the expected values must be hit
        // precisely, with no tolerance.
        Assert.assertEquals(calculateIntersectionPoint(x1A[0], x1A[1], x2A[0],
                x2A[1], x1B[0], x1B[1], x2B[0], x2B[1]), 
            new Point2D.Double(intersectionPoint[0], intersectionPoint[1]));
    }
    
    /**
     * Test if the intersection point of the lines {@code x1A - x2A} and
     * {@code x1B - x2B} differs from {@code intersectionPoint}.
     */
    protected void testNoIntersection(final double[] x1A, final double[] x2A,
            final double[] x1B, final double[] x2B,
            final double[] intersectionPoint) throws Exception {
        Assert.assertTrue(!calculateIntersectionPoint(x1A[0], x1A[1], x2A[0],
                x2A[1], x1B[0], x1B[1], x2B[0], x2B[1]).equals(
            new Point2D.Double(intersectionPoint[0], intersectionPoint[1])));
    }

}

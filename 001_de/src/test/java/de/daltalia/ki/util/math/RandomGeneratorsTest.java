/*
 * Runs every IRandomWrapper in GENERATORS through statistical checks with fixed tolerances: each
 * draw must stay in range, and the sample means of Poisson and beta draws must match their known
 * means. Invalid beta and gamma parameters must throw IllegalArgumentException. nextChiSq is
 * checked only on the four RandomElementHelper constants. Every test reuses the same instances, so
 * each generator's state carries over from one test to the next.
 */
package de.daltalia.ki.util.math;

import java.security.SecureRandom;
import junit.framework.TestCase;

/**
 * Each generator RandomHelper can be set to draws within the asked bounds and refuses invalid
 * distribution parameters.
 */
public class RandomGeneratorsTest extends TestCase {
	private static final IRandomWrapper[] GENERATORS = {
		RandomElementHelper.RANECU, RandomElementHelper.RANLUX_STD, RandomElementHelper.RANLUX_HIGHEST,
		RandomElementHelper.RANMAR, new RandomDistributionHelper(new SecureRandom()), new RandomNumberGenerator() };

	public void testDrawsStayInBounds() {
		for (int g = 0; g < GENERATORS.length; g++) {
			IRandomWrapper random = GENERATORS[g];
			// With 2000 draws, each value from 0 to 4 is expected about 400 times, so a value
			// never seen points to a skewed range.
			boolean[] seen = new boolean[5];
			double poissonSum = 0;
			for (int i = 0; i < 2000; i++) {
				int n = random.nextInt(5);
				assertTrue(n >= 0 && n < 5);
				seen[n] = true;
				double d = random.nextDouble(2.0, 3.0);
				assertTrue(d >= 2.0 && d < 3.0);
				double beta = random.nextBeta(2.0, 3.0);
				assertTrue(beta > 0.0 && beta < 1.0);
				assertTrue(random.nextExp(1.0) >= 0.0);
				poissonSum += random.nextPoisson(4.0);
			}
			for (int n = 0; n < 5; n++) {
				assertTrue(random + " never drew " + n, seen[n]);
			}
			// A Poisson mean equals its parameter, 4.0.
			assertEquals(random.toString(), 4.0, poissonSum / 2000, 0.3);
		}
	}

	public void testLargePoissonMeanAndBetaWithParameterOne() {
		for (int g = 0; g < GENERATORS.length; g++) {
			IRandomWrapper random = GENERATORS[g];
			double poissonSum = 0;
			double betaSum = 0;
			for (int i = 0; i < 2000; i++) {
				if (i < 20) {
					poissonSum += random.nextPoisson(1000.0);
				}
				betaSum += random.nextBeta(1.0, 5.0);
			}
			// One Poisson(1000) draw has a standard deviation of about 31.6, so a mean of 20 draws
			// has about 7.1, and 35 allows roughly five of those.
			assertEquals(random.toString(), 1000.0, poissonSum / 20, 35);
			// A Beta(1, 5) mean is 1 / (1 + 5) = 1/6.
			assertEquals(random.toString(), 1.0 / 6, betaSum / 2000, 0.015);
		}
	}

	public void testNoncentralChiSquareHasItsMeanAndVariance() {
		RandomElementHelper[] helpers = { RandomElementHelper.RANECU, RandomElementHelper.RANLUX_STD,
			RandomElementHelper.RANLUX_HIGHEST, RandomElementHelper.RANMAR };
		for (int g = 0; g < helpers.length; g++) {
			double sum = 0;
			double squares = 0;
			for (int i = 0; i < 4000; i++) {
				double x = helpers[g].nextChiSq(2, 4.0);
				sum += x;
				squares += x * x;
			}
			double mean = sum / 4000;
			// For 2 degrees of freedom and noncentrality 4, the expected mean is 2 + 4 = 6 and the
			// variance is 2 · (2 + 2 · 4) = 20.
			assertEquals(6.0, mean, 0.5);
			// The variance is computed as the mean of the squares minus the squared mean.
			assertEquals(20.0, squares / 4000 - mean * mean, 3.0);
		}
	}

	public void testInvalidParametersAreRefused() {
		for (int g = 0; g < GENERATORS.length; g++) {
			try {
				// A call that returns instead of throwing reaches fail; the expected exception is
				// swallowed.
				GENERATORS[g].nextBeta(0.0, 1.0);
				fail("beta with alpha 0 accepted");
			} catch (IllegalArgumentException expected) {
			}
			try {
				GENERATORS[g].nextGamma(1.0, -1.0);
				fail("gamma with negative beta accepted");
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}

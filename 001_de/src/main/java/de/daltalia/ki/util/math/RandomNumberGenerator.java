/*
 * Extends Random, so nextInt, nextBoolean and nextGaussian are inherited, while the other
 * distributions go to a helper built on this very generator.
 */
package de.daltalia.ki.util.math;

import java.util.Random;

/**
 * The standard generator: java.util.Random, with the further distributions of
 * RandomDistributionHelper drawn from itself.
 */
public class RandomNumberGenerator extends Random implements IRandomWrapper
{
	/**
	 * Passing this ties the helper's draws to this generator's nextDouble, so one setSeed fixes
	 * all sequences.
	 */
	private final RandomDistributionHelper _distributions = new RandomDistributionHelper(this);

	public RandomNumberGenerator()
	{
	}

	public boolean nextBoolean(double p)
	{
		return _distributions.nextBoolean(p);
	}

	public double nextDouble(double a)
	{
		return _distributions.nextDouble(a);
	}

	public double nextDouble(double a, double b)
	{
		return _distributions.nextDouble(a, b);
	}

	/** m is the mean, s2 the variance. */
	public double nextGaussian(double m, double s2)
	{
		// Scales by the standard deviation: for m = 5 and s2 = 4, a standard draw of 1 gives 1 * 2
		// + 5 = 7. A negative s2 yields NaN.
		return nextGaussian() * Math.sqrt(s2) + m;
	}

	public double nextExp(double beta)
	{
		return _distributions.nextExp(beta);
	}

	public double nextGamma(double alpha, double beta)
	{
		return _distributions.nextGamma(alpha, beta);
	}

	public double nextBeta(double alpha, double beta)
	{
		return _distributions.nextBeta(alpha, beta);
	}

	public int nextPoisson(double lambda)
	{
		return _distributions.nextPoisson(lambda);
	}
}

/*
 * Adapts a java.util.Random to the RngPack source that RandomElementHelper samples from, then
 * delegates each distribution method to that helper. Every draw therefore consumes values of the
 * given Random, and seeding it makes the sequence repeatable.
 */
package de.daltalia.ki.util.math;

import edu.cornell.lassp.houle.RngPack.RandomElement;
import java.util.Random;

/**
 * The distributions of RandomElementHelper drawn from a java.util.Random (e.g. a SecureRandom).
 */
public class RandomDistributionHelper implements IRandomWrapper
{
	private final RandomElementHelper _helper;

	public RandomDistributionHelper(final Random random)
	{
		_helper = new RandomElementHelper(new RandomElement()
		{
			// raw is the single value RngPack draws everything from; Random.nextDouble gives it
			// uniformly in [0, 1).
			public double raw()
			{
				return random.nextDouble();
			}
		});
	}

	/**
	 * Even nextInt and nextBoolean go through the helper rather than the Random's own methods.
	 */
	public int nextInt(int n)
	{
		return _helper.nextInt(n);
	}

	public boolean nextBoolean()
	{
		return _helper.nextBoolean();
	}

	public boolean nextBoolean(double p)
	{
		return _helper.nextBoolean(p);
	}

	public double nextDouble(double a)
	{
		return _helper.nextDouble(a);
	}

	public double nextDouble(double a, double b)
	{
		return _helper.nextDouble(a, b);
	}

	public double nextGaussian()
	{
		return _helper.nextGaussian();
	}

	public double nextGaussian(double m, double s2)
	{
		return _helper.nextGaussian(m, s2);
	}

	public double nextExp(double beta)
	{
		return _helper.nextExp(beta);
	}

	public double nextGamma(double alpha, double beta)
	{
		return _helper.nextGamma(alpha, beta);
	}

	public double nextBeta(double alpha, double beta)
	{
		return _helper.nextBeta(alpha, beta);
	}

	public int nextPoisson(double lambda)
	{
		return _helper.nextPoisson(lambda);
	}
}

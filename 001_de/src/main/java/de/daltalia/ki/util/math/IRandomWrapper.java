package de.daltalia.ki.util.math;

/**
 * A source of random numbers with the sampling distributions RandomHelper hands out.
 */
public interface IRandomWrapper
{
	int nextInt(int n);

	boolean nextBoolean();

	boolean nextBoolean(double p);

	double nextDouble(double a);

	double nextDouble(double a, double b);

	double nextGaussian();

	double nextGaussian(double m, double s2);

	double nextExp(double beta);

	double nextGamma(double alpha, double beta);

	double nextBeta(double alpha, double beta);

	int nextPoisson(double lambda);
}

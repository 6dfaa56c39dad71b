package de.daltalia.ki.util.math;

import edu.cornell.lassp.houle.RngPack.RandomElement;
import edu.cornell.lassp.houle.RngPack.Ranecu;
import edu.cornell.lassp.houle.RngPack.Ranlux;
import edu.cornell.lassp.houle.RngPack.Ranmar;

/** The RandomElementHelper provides an easy access to a rich set of random distributions from
 * any source of Random bits. It implements a set of standard sampling distributions, 
 * including the Poisson, Gaussian, chi-square, exponential, gamma, and beta distributions. */

public final class RandomElementHelper implements IRandomWrapper 
{
	/**
	 * All sampling goes through this one source; each method is synchronized, so the shared static
	 * instances can be used from several threads.
	 */
	private final RandomElement _randomElement;
	
	public final static RandomElementHelper RANECU = new RandomElementHelper(new Ranecu());
	
	public final static RandomElementHelper RANLUX_STD = new RandomElementHelper(new Ranlux());
	
	/**
	 * Two fixed values passed to the Ranlux constructor.
	 */
	public final static RandomElementHelper RANLUX_HIGHEST = new RandomElementHelper(new Ranlux(4,389)); 
	
	public final static RandomElementHelper RANMAR = new RandomElementHelper(new Ranmar());
	
	public RandomElementHelper(RandomElement randomElement)
	{
		_randomElement = randomElement;
	}
	
	/** Returns a random integer between 0 and n-1 (the meaning of the range in
	 *  this case is the 'discrete points') */
	public synchronized int nextInt(int n)
	{
		// RandomElement.choose(n) returns a value from 1 to n; subtracting 1 moves the range to
		// 0..n-1.
		return _randomElement.choose(n) - 1;
	}

	/**
	 * Returns a true or false randomly.
	 * It always possible to be true or false.
	 * 
	 */
	public synchronized boolean nextBoolean()
	{
		return nextBoolean(0.5);
	}
	
	/**
	 * Returns a true or false randomly
	 * 
	 * @param p
	 * 		Between 0 (absolutely impossible to be true) and 1 (absolutely possible to be true)
	 * @return
	 * 		true or false
	 */
	public synchronized boolean nextBoolean(double p)
	{
		// With p <= 0 the result is never true, and with p >= 1 it is always true, since
		// nextDouble is below 1.
		if(nextDouble() < p) return true;		
		return false;
	}
	
	/**
	 * Returns a random double in the range [0,1).
	 */
	public synchronized double nextDouble()
	{		
		return _randomElement.raw();
	}
	
	/**
	 * Samples a random double in the range [0,a)
	 */
	public synchronized double nextDouble(double a)
	{
		return _randomElement.uniform(0.0,a);
	}
	
	/**
	 * Samples a random double in the range [a,b)
	 */
	public synchronized double nextDouble(double a, double b)
	{
		return _randomElement.uniform(a,b);
	}
	
	/**
	 * Returns a Gaussian distributed pseudo-random number with mean 0
	 * and unit variance.
	 */
	public synchronized double nextGaussian()
	{
		return _randomElement.gaussian();
	}

	/**
	 * Returns a Gaussian distributed pseudo-random number
	 * 
	 * @param m 
	 * 		mean
	 * @param s2
	 * 		variance
	 */
	public synchronized double nextGaussian(double m, double s2)
	{
		// s2 is the variance, so the result is scaled by its square root, the standard deviation.
		return nextGaussian()*Math.sqrt(s2) + m;
	}
	
	/**
	 * Returns a Poisson distributed random number with mean = 1.0
	 */
	public synchronized int nextPoisson() 
	{
		return nextPoisson(1.0);
	}
	
	/**
	 * Returns a Poisson distributed random number
	 * 
	 * @param lambda 
	 * 		mean
	 */
	public synchronized int nextPoisson(double lambda) {
		// Multiplies uniform values until the product drops below e^-lambda; the number of factors
		// minus one is Poisson distributed. The expected number of loops grows with lambda; the
		// product is kept as a sum of logarithms so that it does not underflow for large lambda.
		int v = -1;
		double l = -lambda;
		double p = 0.0;
		while(p >= l)
		{
			p += Math.log(nextDouble());
			v++;
		}
		return v;
	}
	
	/** Beta distribution with parameters alpha and beta.
       Alpha and beta must be strictly positive.  (These are also
       called a and b, or theta and gamma.) */
   public synchronized double nextBeta(double alpha, double beta)
   {

       /* --------- SANITY CHECK  ----------------------- */
       if ((alpha <= 0) || (beta <= 0))
          throw new IllegalArgumentException("alpha and beta must be strictly positive.");

       /* ------------ TRIVIAL CASE --------------------- */
       if ((alpha == 1.0) && (beta == 1.0)) {
          // Beta(1,1) is the uniform distribution.
          return nextDouble();
       }
           
       /* ------------- IF BOTH PARAMS >= 1.0 ----------- */
       if ((alpha >= 1.0) && (beta >= 1.0)) {
           // Rejection sampling from a scaled Gaussian; only used when both parameters are at
           // least 1. If both are exactly 1 the case above returns first, so C > 0 here.
           double A = alpha - 1.0;
           double B = beta - 1.0;
           double C = A + B;
           double L;
           double mu;
           double sigma;
           double u, y, x;

           L = C * Math.log(C);
           mu = A / C;
           sigma = 0.5 / Math.sqrt(C);
           do {
               /*
                * I will loop until we have an x within [0,1]. This is an
                * algorithmic necessity. Since we know a "closed form solution"
                * exists for x, we will scale our normal distribution so that x
                * is always within [0,1].
                */
               do {
                   y = nextGaussian();
                   x = (sigma * y + mu);
               } while ((x < 0.0) || (x > 1.0));
               u = nextDouble();
           } while (Math.log(u) >= ((A == 0.0 ? 0.0 : A * Math.log(x / A)) +
                           (B == 0.0 ? 0.0 : B * Math.log((1.0 - x) / B)) +
                           L + 0.5 * y * y));

           return x;
       }

       /* ------------ OTHERWISE (AT LEAST ONE PARAM < 1) ------------- */
       double V1, V2;
       // At least one parameter is below 1: V1^(1/alpha) and V2^(1/beta) are drawn again until
       // their sum is at most 1, and the ratio is Beta distributed.
       V1 = Math.pow(nextDouble(), (1.0 / alpha));
       V2 = Math.pow(nextDouble(), (1.0 / beta));
       while (V1 + V2 > 1) {
           V1 = Math.pow(nextDouble(), (1.0 / alpha));
           V2 = Math.pow(nextDouble(), (1.0 / beta));
       }

       return V1 / (V1 + V2);
   }
   
   
   /** Chi Square distribution with 1 degree of freedom and noncentrality
    * parameter = 0. */
   public synchronized double nextChiSq() {
      // Chi-square with df degrees of freedom is Gamma(df/2, 2); a noncentrality lambda adds twice
      // a Poisson(lambda/2) draw to the degrees of freedom.
      return nextGamma(0.5, 2.0, 0.0);
   }

   /** Chi Square distribution with df degrees of freedom and noncentrality
    * parameter = 0. */
   public synchronized double nextChiSq(int df) {
      return nextGamma(0.5 * df, 2.0, 0.0);
   }

   /** Chi Square distribution with df degrees of freedom and noncentrality
    * parameter = lambda. */
   public synchronized double nextChiSq(int df, double lambda)
   {
      return nextGamma(0.5 * df + nextPoisson(0.5 * lambda), 2.0, 0.0);
   }

   /** Exponential distribution with mean = 1. For average = some
    *  other value, just multiply output by the average.  */
   public synchronized double nextExp()
   {   
      return nextGamma(1.0, 1.0, 0.0);
   }
   
   /** Exponential distribution.  */
   public synchronized double nextExp(double beta)
   {   
      return nextGamma(1.0, beta, 0.0);
   }
   
   /** Exponential distribution with a threshold parameter.  */
   public synchronized double nextExp(double beta, double lambda)
   {   
      return nextGamma(1.0, beta,lambda);
   }

   /** Function to calculate a gamma random number with shape parameter alpha
   	  = 1 and scale parameter beta = 1 and the threshold parameter = 0 */
   public synchronized double nextGamma()
   {
      return nextGamma(1.0, 1.0, 0.0);
   }
   
   /** Function to calculate a gamma random number with shape parameter
   	  alpha and scale parameter beta and the threshold parameter = 0 */
   public synchronized double nextGamma(double alpha, double beta) {
      return nextGamma(alpha, beta, 0.0);
   }
   
   
   /** Function to calculate a gamma random number with shape parameter
   	  alpha and scale parameter beta and the threshold parameter lambda */
   public synchronized double nextGamma(double alpha, double beta, double lambda)
   {
      /* --------- SANITY CHECK  ----------------------- */
      if ((alpha <= 0) || (beta <= 0))
         throw new IllegalArgumentException("alpha and beta must be strictly positive.");

      double b;
      double gamma = 0;

      if (alpha < 1) {
         boolean flag = false;
         // Rejection method for shape below 1 with bound b = 1 + alpha/e; the loop runs until a
         // draw is accepted.
         b = 1 + alpha * Math.exp(-1);
         while (!flag) {
            double p = b * nextDouble();
            if (p > 1) {
               gamma = -Math.log((b - p) / alpha);
               double u = nextDouble();
               if (u <= Math.pow(gamma, (alpha - 1))) {
                  flag = true;
               }
            } else {
               gamma = Math.pow(p, (1 / alpha));
               double u2 = nextDouble();
               if (u2 <= Math.exp(-gamma)) {
                  flag = true;
               }
            }
         }
      }
      else
      {
         if (alpha != 1)
         {
            boolean flag = false;
            // For shape above 1, y is an Exp(1) draw accepted with probability
            // (y*e^(1-y))^(alpha-1); the result is scaled by alpha.
            double u = nextDouble();
            double y = -Math.log(u);

            while (flag == false)
            {
               u = nextDouble();
               if (u <= Math.pow((y * Math.exp(1 - y)), (alpha - 1)))
               {
                  flag = true;
               }
               else
               {
                  u = nextDouble();
                  y = -Math.log(u);
               }
            }
            gamma = alpha * y;
         }
         else
         {
            // Shape exactly 1 is the exponential distribution, drawn straight as -ln(u).
            double u = nextDouble();
            gamma = -Math.log(u);
         }
      }

      // beta scales the sample and lambda shifts it, so no result is below lambda.
      return beta * gamma + lambda;
   }
}

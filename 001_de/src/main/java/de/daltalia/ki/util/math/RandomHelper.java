package de.daltalia.ki.util.math;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

import de.daltalia.ki.util.Assert;

/**
 * Helps to produce different random numbers with different distributions and
 * other random stuff. <br>
 * Different random number generators can be choosen, if you start with
 * property <i>de.daltalia.ki.util.math.RandomWrapper</i> set on one of this
 * keys:
 * <ul>
 * <li><i>standard</i> (default) </li>
 * <li><i>secureRandom</i>, also see {@link java.security.SecureRandom}</li>
 * <li><i>javaRandom</i>, also see {@link java.util.Random java.util.Random}</li>
 * <li><i>ranecu</i>, also see {@link RandomElementHelper#RANECU RANECU}</li>
 * <li><i>ranlux</i>, also see {@link RandomElementHelper#RANLUX_STD RANLUX_STD}</li>
 * <li><i>ranlux high</i>, also see
 * {@link RandomElementHelper#RANLUX_HIGHEST RANLUX_HIGHEST}</li>
 * <li><i>ranmar</i>, also see {@link RandomElementHelper#RANMAR RANMAR}</li>
 * </ul>
 *
 * @see RandomNumberGenerator
 * @see RandomDistributionHelper
 * @see RandomElementHelper
 */
public final class RandomHelper {

    /**
     * Chosen once in the static initializer from a system property, so the generator cannot change
     * for the lifetime of the class; every static method below draws from it.
     */
    private final static IRandomWrapper _randomWrapper;


    static {
        IRandomWrapper randomWrapper;
        String key = System.getProperty(
                "de.daltalia.ki.util.math.RandomWrapper", "standard");
        
        // Stays null only until one branch assigns it; every branch, including the fallback,
        // leaves a non-null wrapper.
        randomWrapper = null;
        if ("standard".equals(key)) {
            randomWrapper = new RandomNumberGenerator();
        } else if ("secureRandom".equals(key)) {
            randomWrapper = new RandomDistributionHelper(new SecureRandom());
        } else if ("javaRandom".equals(key)) {
            randomWrapper = new RandomDistributionHelper(new Random());
        } else if ("ranecu".equals(key)) {
            randomWrapper = RandomElementHelper.RANECU;
        } else if ("ranlux".equals(key)) {
            randomWrapper = RandomElementHelper.RANLUX_STD;
        } else if ("ranlux high".equals(key)) {
            randomWrapper = RandomElementHelper.RANLUX_HIGHEST;
        } else if ("ranmar".equals(key)) {
            randomWrapper = RandomElementHelper.RANMAR;
        } else {
            // An unknown key does not fail class loading: it prints an error, then falls back to
            // the standard generator and reports that name.
            System.out
                    .println(new StringBuffer(
                            "Error: Random number generator with name ").append(
                            key).append(" not know!").toString());
            key = "standard";
            randomWrapper = new RandomNumberGenerator();
        }
        System.out.println(new StringBuffer("Use '").append(key).append(
                "' as random number generator.").toString());

        _randomWrapper = randomWrapper;
    }


    private RandomHelper() {
        // all static methods here
    }


    /**
     * Chooses randomly an object from the list <i>objectList</i> or the
     * given object <i>anObject</i>.
     *
     * @param anObject the object added to the list
     * @param objectList a list of other objects
     * @return the chosen object
     */
    public static Object chooseObject(final Object anObject, final List objectList) {
        int randomPos;

        // Index 0 stands for anObject and 1..size map to list elements 0..size-1, so anObject is
        // picked with probability 1/(size+1); with an empty list anObject is always returned.
        randomPos = getRandomInt(objectList.size() + 1);
        if (randomPos == 0) {
            // my state
            return anObject;
        } else {
            // the others
            return objectList.get(randomPos - 1);
        }
    }


    /**
     * Chooses randomly an object from the list.
     *
     * @param objectList a list of objects
     * @return the chosen object<i>objectList</i>.
     */
    public static Object chooseObject(final List objectList) {
        // The non-empty check only runs when assertions are switched on; otherwise an empty list
        // reaches getRandomInt(0).
        if (Assert.ASSERTION_ON) {
            Assert.assertTrue(!objectList.isEmpty());
        }

        int randomPos = getRandomInt(objectList.size());
        return objectList.get(randomPos);
    }


    /**
     * Insert the elements of <i>list</i> in a random order into
     * <i>list</i>.
     *
     * @param list the list
     */
    public static void shuffle(List list) {
        // randomly permute by using a swap method
        if (!(_randomWrapper instanceof Random)) {
            Object[] arr;
            ListIterator it;

            // Shuffle array
            int size = list.size();
            // Work on an array copy so each swap is constant time even for linked lists, then
            // write the result back in order.
            arr = list.toArray();
            // Fisher-Yates from the end: position i-1 swaps with a uniform index in [0, i), e.g.
            // size 3 draws nextInt(3) then nextInt(2).
            for (int i = size; i > 1; i--) {
                swap(arr, i - 1, _randomWrapper.nextInt(i));
            }

            // Dump array back into list
            it = list.listIterator();
            // Write back through the list iterator's set so the list keeps its identity and size;
            // only element order changes.
            for (int i = 0; i < arr.length; i++) {
                it.next();
                it.set(arr[i]);
            }
        } else {
            // A wrapper that is itself a java.util.Random can use the library shuffle directly.
            Collections.shuffle(list, (Random) _randomWrapper);
        }
    }


    /**
     * Swap the p-th element with the q-th element in the <i>list</i>'s
     * array <i>a</i>.
     *
     * @param a
     * @param p the <i>p</i>-th element
     * @param q the <i>q</i>-th element
     */
    private static void swap(final Object[] a, final int p, final int q) {
        Object tmp;

        tmp = a[p];
        a[p] = a[q];
        a[q] = tmp;
    }


    /**
     * Random boolean with same probabilties for <i>true</i> and
     * <i>false</i>.
     *
     * @return boolean
     */
    public final static boolean getRandomBoolean() {
        return _randomWrapper.nextBoolean();
    }


    /**
     * Returns the random boolean with probability <i>p</i>.
     *
     * @param p Probability for <i>true</i> with 0 <= <i>p</i> <= 1
     *
     * @return <i>true</i> with probability <i>p</i>
     */
    public final static boolean getRandomBoolean(final double p) {
        return _randomWrapper.nextBoolean(p);
    }


    /**
     * Returns a random double with uniform distribution.
     *
     * @param to The end point value
     * @return A value between <i>0</i> and <i>to</i>
     */
    public final static double getRandomDouble(final double to) {
        if (Assert.ASSERTION_ON) {
            Assert.assertTrue(to > 0.0d);
        }

        return _randomWrapper.nextDouble(to);
    }


    /**
     * Returns a random double with uniform distribution.
     *
     * @param from The start point value
     * @param to The end point value
     * @return A value between <i>from</i> and <i>to</i>
     */
    public final static double getRandomDouble(final double from,
            final double to) {
        if (Assert.ASSERTION_ON) {
            Assert.assertTrue(to >= from);
        }

        return _randomWrapper.nextDouble(from, to);
    }


    /**
     * Returns a random int with uniform distribution.
     *
     * @param to The end point value
     * @return A value between <i>0</i> and <i>to</i>
     */
    public final static int getRandomInt(final int to) {
        if (Assert.ASSERTION_ON) {
            Assert.assertTrue(to > 0);
        }

        return _randomWrapper.nextInt(to);
    }


    /**
     * Returns a random int with uniform distribution.
     *
     * @param from The start point value
     * @param to The end point value
     * @return A value between <i>from</i> and <i>to</i>
     */
    public final static int getRandomInt(final int from, final int to) {
        if (Assert.ASSERTION_ON) {
            Assert.assertTrue(to > from);
        }

        // Shifted draw gives a value in [from, to): e.g. from 3, to 7 draws nextInt(4) and adds 3,
        // so 7 itself is never returned.
        return _randomWrapper.nextInt(to - from) + from;
    }


    /**
     * Returns a normal distributed double value. <br>
     *
     * @return a double which is normal distributed
     */
    public final static double getRandomNormalDouble() {
        return _randomWrapper.nextGaussian();
    }


    /**
     * Returns a normal distributed double value. <br>
     *
     * @param m The mean, often <i>mu</i>
     * @param s2 The squared standard derivation, often <i>sigma^2</i>
     * @return a double which is normal distributed
     */
    public final static double getRandomNormalDouble(final double m,
            final double s2) {
        // A zero variance yields the mean itself without asking the generator for a sample.
        if (MathHelper.doubleEqual(0.0d, s2)) {
            return (m);
        } else {
            return _randomWrapper.nextGaussian(m, s2);
        }
    }


    /**
     * Returns an exponential distributed value.
     *
     * @param lambda rate parameter, often <i>lambda</i>
     * @return a double which is exponentially distributed
     */
    public final static double getRandomExp(final double lambda) {
        // The wrapper takes the reciprocal of the rate, e.g. lambda 2 passes 0.5; lambda 0 gives
        // an infinite argument.
        return _randomWrapper.nextExp(1 / lambda);
    }


    /**
     * Returns an gamma distributed value.
     *
     * @param alpha rate parameter, often <i>alpha</i>
     * @param lambda rate parameter, often <i>lambda</i>
     * @return a double which is gamma distributed
     */
    public final static double getRandomGamma(final double alpha, 
            final double lambda) {
        // Same conversion as getRandomExp: the rate lambda is passed to the wrapper as 1 / lambda.
        return _randomWrapper.nextGamma(alpha, 1 / lambda);
    }


    /**
     * Returns an beta distributed value.
     *
     * @param alpha rate parameter, often <i>alpha</i>
     * @param beta rate parameter, often <i>beta</i>
     * @return a double which is beta distributed
     */
    public final static double getRandomBeta(final double alpha, 
            final double beta) {
        return _randomWrapper.nextBeta(alpha, beta);
    }


    /**
     * Returns an Poisson distributed value.
     *
     * @param lambda
     * @return a integer which is Poisson distributed
     */
    public final static int getRandomPoisson(final double lambda) {
        return _randomWrapper.nextPoisson(lambda);
    }

}

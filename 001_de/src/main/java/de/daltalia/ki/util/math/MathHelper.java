package de.daltalia.ki.util.math;

import java.awt.geom.Point2D;
import java.util.Comparator;

import de.daltalia.ki.util.Assert;

/**
 * Static helpers for geometry and for double comparisons that allow a relative tolerance.
 */
public class MathHelper
{
	/**
	 * Bildet Objekte auf double-Werte ab.
	 */
	public interface IMapDouble
	{
		/**
		 * Abbildung eines Eingabeobjekts auf einen double-Wert.
		 * 
		 * @param inputObject
		 * 			Eingabeobjekt
		 * @return
		 * 			Ausgabe-Wert für inputObject
		 */
		public double mapDouble(Object inputObject);
	}
	
	/**
	 * Erstellt aus einem {@link IMapDouble} eine Comparator-Instanz, die mapDouble für die Vergleiche der Eingabewerte verwendet.
	 * 
	 * @param mapDouble
	 * 			Abbildung, die für jedes Element einen double-Wert erstellt
	 * @return
	 * 			Instanz, die mapDouble für die Vergleiche der Eingabewerte verwendet
	 */
	public static final Comparator getDoubleComparator(final IMapDouble mapDouble)
	{
		// The comparator sorts in descending order of the mapped value, since compare returns -1
		// when a > b. Values within the relative tolerance count as equal, so this order need not
		// be transitive. A NaN value fails the check in doubleEqual.
		return new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				return MathHelper.compare(mapDouble.mapDouble(o1), mapDouble.mapDouble(o2));
			}
		};
	}
	
	/**
	 * Berechnet den Durchschnitt der zwei Geraden Gerade A und B. Die Prüfung der Geraden erfolgt mit gleitenden Punkten.
	 * 
	 * @param srcPoint
	 * 			Korrospondiert zu (x/y) des Punktes, der jeweils berechnet wurde
	 * @param lineAx1
	 * 			X-Position: Gerade A, 1. Punkt
	 * @param lineAy1
	 * 			Y-Position: Gerade A, 1. Punkt
	 * @param lineAx2
	 * 			X-Position: Gerade A, 2. Punkt
	 * @param lineAy2
	 * 			Y-Position: Gerade A, 2. Punkt
	 * @param lineBx1
	 * 			X-Position: Gerade B, 1. Punkt
	 * @param lineBy1
	 * 			Y-Position: Gerade B, 1. Punkt
	 * @param lineBx2
	 * 			X-Position: Gerade B, 2. Punkt
	 * @param lineBy2
	 * 			Y-Position: Gerade B, 2. Punkt
	 */
	// TODO x/y-Position zwischen den zwei Punkten prüfen der zwei Geraden
	public static void calculateIntersection(Point2D srcPoint, double lineAx1, double lineAy1, double lineAx2, double lineAy2, double lineBx1, double lineBy1, double lineBx2, double lineBy2)
	{
		// Delta berechnen
		final double lineADeltaX = lineAx2 - lineAx1;
		// Direction of each line as the difference between its two points; the lines count as
		// infinite, not as segments between their end points.
		final double lineADeltaY = lineAy2 - lineAy1;
		final double lineBDeltaX = lineBx2 - lineBx1;
		final double lineBDeltaY = lineBy2 - lineBy1;
		
		// Cross product of the two directions; zero means the lines are parallel, identical, or
		// built from two equal points.
		final double pointDenominator = (lineBDeltaY * lineADeltaX) - (lineADeltaY * lineBDeltaX);
		
		// Prüfen, ob die Geraden parallel verlaufen
		if (pointDenominator == 0)
		{
			// For parallel lines, Double.MAX_VALUE in both coordinates marks that there is no
			// intersection; callers must test for it. The exact test == 0 lets lines that are
			// almost parallel through, which gives very large coordinates.
			srcPoint.setLocation(Double.MAX_VALUE, Double.MAX_VALUE);
			return;
		}
		
		// Zählerwert
		final double pointNumerator =
			// x-Wert von Linie B
			lineADeltaX *	(
								(lineBx1 * lineBDeltaY) -
								(lineBy1 * lineBDeltaX)
							) +
			// y-Wert von Linie A
			lineBDeltaX *	(
								(lineAy1 * lineADeltaX) -
								(lineAx1 * lineADeltaY)
							);
		
		// x bestimmen
		final double x = pointNumerator / pointDenominator;
		
		// Example: A from (0,0) to (2,2) and B from (0,2) to (2,0) give a denominator of -8 and a
		// numerator of -8, so x = 1, and the line-A formula gives y = 1.
		double y = 0;
		
		// y bestimmen (immer von Linie A aus, kann durch senkrechte Linien nicht bestimmt werden)
		if (lineADeltaX != 0)
		{
			// Kann direkt von Linie A ermittelt werden
			y = ((x - lineAx1) * lineADeltaY / lineADeltaX) + lineAy1;
			
			// The check against line B runs only when ASSERTION_ON is set and B is not vertical,
			// with an absolute tolerance of 0.001.
			if (lineBDeltaX != 0 &&
				Assert.ASSERTION_ON)
			{
				// Prüfen, ob der Punkt auch der Linie B entspricht
				Assert.assertEquals(y, ((x - lineBx1) * lineBDeltaY / lineBDeltaX) + lineBy1, 0.001);
			}
		}
		else
		{
			// Wenn LinieA senkrecht steht, sollte LinieB auf keinen Fall senkrecht stehen (was aber bereits vor dem Zählerwert geprüft wurde)
			Assert.assertTrue(lineBDeltaX != 0);
			
			// Berechnung von der Linie B
			y = ((x - lineBx1) * lineBDeltaY / lineBDeltaX) + lineBy1;
		}
		srcPoint.setLocation(x, y);
	}
	
	/**
	 * Prüft ob die acht Zahlen sich auf zwei parallele Geraden beziehen.
	 * @param lineAx1
	 * 			X-Position: Gerade A, 1. Punkt
	 * @param lineAy1
	 * 			Y-Position: Gerade A, 1. Punkt
	 * @param lineAx2
	 * 			X-Position: Gerade A, 2. Punkt
	 * @param lineAy2
	 * 			Y-Position: Gerade A, 2. Punkt
	 * @param lineBx1
	 * 			X-Position: Gerade B, 1. Punkt
	 * @param lineBy1
	 * 			Y-Position: Gerade B, 1. Punkt
	 * @param lineBx2
	 * 			X-Position: Gerade B, 2. Punkt
	 * @param lineBy2
	 * 			Y-Position: Gerade B, 2. Punkt
	 * 
	 * @return
	 * 			true, wenn die Geraden parallel verlaufen, sonst false
	 */
	public static boolean isParallel(double lineAx1, double lineAy1, double lineAx2, double lineAy2, double lineBx1, double lineBy1, double lineBx2, double lineBy2)
	{
		// Delta berechnen
		final double lineADeltaX = lineAx2 - lineAx1;
		final double lineADeltaY = lineAy2 - lineAy1;
		final double lineBDeltaX = lineBx2 - lineBx1;
		final double lineBDeltaY = lineBy2 - lineBy1;
		
		// Same denominator as in calculateIntersection, so both methods agree on which lines count
		// as parallel: only an exact zero does.
		final double pointDenominator = (lineBDeltaY * lineADeltaX) - (lineADeltaY * lineBDeltaX);
		
		// Prüfen, ob die Geraden parallel verlaufen
		if (pointDenominator == 0)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * @param x
	 * 			Wert
	 * @param y
	 * 			Wert
	 * @return
	 * 			x, wenn x grösser als y
	 */
	public static final double max(final double x, final double y)
	{
		return Math.max(x, y);
	}
	
	/**
	 * 
	 * @param x
	 * 			Wert
	 * @param y
	 * 			Wert
	 * @param z
	 * 			Wert
	 * @return
	 * 			x, wenn x der grösste Wert ist
	 */
	public static final double max(final double x, final double y, final double z)
	{
		return max(x, max(y, z));
	}
	
	/**
	 * 
	 * @param a1
	 * 			Wert
	 * @param a2
	 * 			Wert
	 * @param a3
	 * 			Wert
	 * @param a4
	 * 			Wert
	 * @return
	 * 			Wert, wenn a1 der grösste Wert ist
	 */
	public static final double max(final double a1, final double a2, final double a3, final double a4)
	{
		return max(max(a1, a2), max(a3, a4));
	}
	
	/**
	 * @param x
	 * 			Wert
	 * @param y
	 * 			Wert
	 * @return
	 * 			x, wenn x grösser als y
	 */
	public static final long max(final long x, final long y)
	{
		return Math.max(x, y);
	}
	
	/**
	 * 
	 * @param x
	 * 			Wert
	 * @param y
	 * 			Wert
	 * @param z
	 * 			Wert
	 * @return
	 * 			x, wenn x der grösste Wert ist
	 */
	public static final long max(final long x, final long y, long z)
	{
		return max(x, max(y, z));
	}
	
	/**
	 * 
	 * @param a1
	 * 			Wert
	 * @param a2
	 * 			Wert
	 * @param a3
	 * 			Wert
	 * @param a4
	 * 			Wert
	 * @return
	 * 			Wert, wenn a1 der grösste Wert ist
	 */
	public static final long max(final long a1, final long a2, final long a3, final long a4)
	{
		return max(max(a1, a2), max(a3, a4));
	}
	
	/**
	 * @param x
	 * 			Wert
	 * @param y
	 * 			Wert
	 * @return
	 * 			x, wenn x kleiner als y
	 */
	public static final double min(final double x, final double y)
	{
		return Math.min(x, y);
	}
	
	/**
	 * @param x
	 * 			Wert
	 * @param y
	 * 			Wert
	 * @param z
	 * 			Wert
	 * @return
	 * 			x, wenn x der kleinste Wert ist
	 */
	public static final double min(final double x, final double y, final double z)
	{
		return min(x, min(y, z));
	}
	
	/**
	 * 
	 * @param a1
	 * 			Wert
	 * @param a2
	 * 			Wert
	 * @param a3
	 * 			Wert
	 * @param a4
	 * 			Wert
	 * @return
	 * 			Wert, wenn a1 der kleinste Wert ist
	 */
	public static final double min(final double a1, final double a2, final double a3, final double a4)
	{
		return min(min(a1, a2), min(a3, a4));
	}
	
	/**
	 * @param x
	 * 			Wert
	 * @param y
	 * 			Wert
	 * @return
	 * 			x, wenn x kleiner als y
	 */
	public static final long min(final long x, final long y)
	{
		return Math.min(x, y);
	}
	
	/**
	 * 
	 * @param x
	 * 			Wert
	 * @param y
	 * 			Wert
	 * @param z
	 * 			Wert
	 * @return
	 * 			x, wenn x der kleinste Wert ist
	 */
	public static final long min(final long x, final long y, final long z)
	{
		return min(x, min(y, z));
	}
	
	/**
	 * 
	 * @param a1
	 * 			Wert
	 * @param a2
	 * 			Wert
	 * @param a3
	 * 			Wert
	 * @param a4
	 * 			Wert
	 * @return
	 * 			Wert, wenn a1 der kleinste Wert ist
	 */
	public static final long min(final long a1, final long a2, final long a3, final long a4)
	{
		return min(min(a1, a2), min(a3, a4));
	}
	
	/**
	 * @param x
	 * 			Wert, dessen Vorzeichen abgefragt werden soll
	 * @return 1, wenn x nicht negativ ist, sonst -1
	 */
	public static final int sign(final long x)
	{
		// Zero counts as positive, so the result is never 0.
		if (x >= 0)
		{
			return 1;
		}
		return -1;
	}
	
	/**
	 * @param a
	 * 			Wert
	 * @param b
	 * 			Wert
	 * @return
	 * 			Vergleich von a und b: -1, wenn { a > b }, 0 falls { a = b }, ansonsten 1.
	 * 			<br>&nbsp;<br>
	 * 			Nota bene: Vorzicht bei Tests mit 0 oder Double.NaN.
	 */
	public static final int compare(final double a, final double b)
	{
		// Tested first so that values within the tolerance count as equal before the greater-than
		// test runs. Note the reversed sign: a larger a gives -1.
		if (doubleEqual(a, b))
		{
			return 0;
		}
		else if (doubleGreater(a, b))
		{
			return -1;
		}
		else
		{
			return 1;
		}
	}
	
	/**
	 * Vergleicht zwei Double-Werte auf relative Gleichheit.
	 * @param a
	 * 			Double-Wert (nicht NaN)
	 * @param b
	 * 			Double-Wert (nicht NaN)
	 * @return true, wenn a und b im Rahmen der numerischen Genauigkeit gleich sind
	 */
	public static final boolean doubleEqual(final double a, final double b)
	{
		// A NaN argument fails the assertion whenever this method is called; without the check,
		// NaN would be equal to nothing at all.
		Assert.assertFalse(Double.isNaN(a));
		Assert.assertFalse(Double.isNaN(b));
 		
		return DhbMath.equals(a, b);
	}
	
	/**
	 * Vergleicht Double a kleiner Double b
	 * 
	 * @param a
	 * 			Double-Wert
	 * @param b
	 * 			Double-Wert
	 * @return
	 * 			true, wenn a kleiner b ist
	 */
	public static final boolean doubleLower(final double a, final double b)
	{
		// Strictly lower means: neither equal within the tolerance nor greater.
		return !doubleGreaterEqual(a, b);
	}
	
	/**
	 * Vergleicht Double a grösser Double b
	 * 
	 * @param a
	 * 			Double-Wert
	 * @param b
	 * 			Double-Wert
	 * @return
	 * 			true, wenn a grösser b ist
	 */
	public static final boolean doubleGreater(final double a, final double b)
	{
		return !doubleLowerEqual(a, b);
	}
	
	/**
	 * Vergleicht Double a kleiner-gleich Double b
	 * 
	 * @param a
	 * 			Double-Wert
	 * @param b
	 * 			Double-Wert
	 * @return
	 * 			true, wenn a kleiner-gleich b ist
	 */
	public static final boolean doubleLowerEqual(final double a, final double b)
	{
		if (doubleEqual(a, b) ||
			a < b)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Vergleicht Double a grösser-gleich Double b
	 * 
	 * @param a
	 * 			Double-Wert
	 * @param b
	 * 			Double-Wert
	 * @return
	 * 			true, wenn a grösser-gleich b ist
	 */
	public static final boolean doubleGreaterEqual(final double a, final double b)
	{
		if (doubleEqual(a, b) ||
			a > b)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Diese Klasse mach die Methoden für die Vergleiche von Double-Zahlen. Für die verschiedenen Vergleiche wird mit 
	 * einer eigenene Definition von Gleichheit bei Double-Zahlen gearbeitet, um die Arbeit mit Double-Zahlen in der 
	 * Praxis zu erleichtern.
	 */
	private static final class DhbMath
	{
		/**
		 * Only static members are used; no instances are needed.
		 */
		DhbMath() {}
		
		/**
		 * The floating-point radix of the arithmetic.
		 */
		private static final int radix;
		
		/**
		 * The machine precision for doubles.
		 */
		private static final double machinePrecision;
		
		/**
		 * The default numerical precision for doubles.  This is
		 * the square root of the machine precision.
		 */
		private static final double defaultNumericalPrecision;
		
		static
		{
			// Order matters: computeMachinePrecision reads radix through getRadix, so radix must
			// be set first.
			radix = computeRadix();
			machinePrecision = computeMachinePrecision();
			// A relative tolerance of the square root of the machine epsilon, about 1.5e-8 for
			// IEEE doubles.
			defaultNumericalPrecision = Math.sqrt(machinePrecision);
		}
		
		/*
		 * Determines the floating-point radix experimentally.
		 */
		private static int computeRadix()
		{
			int radix = 0;
			
			double a = 1.0;
			double tmp1, tmp2;
			do
			{
				// Doubles a until a + 1 cannot be represented exactly any more, that is, until the
				// gap between neighbouring values above a is larger than 1.
				a += a;
				tmp1 = a + 1.0;
				tmp2 = tmp1 - a;
			}
			while ((tmp2 - 1.0) != 0.0);
			double b = 1.0;
			while (radix == 0)
			{
				// Raises b until a + b moves to the next value that can be represented; that step
				// is the radix, 2 for IEEE doubles.
				b += b;
				tmp1 = a + b;
				radix = (int)(tmp1 - a);
			}
			return radix;
		}
		
		/*
		 * Determines the machine precision experimentally.
		 */
		private static double computeMachinePrecision()
		{
			double floatingRadix = getRadix();
			double inverseRadix = 1.0 / floatingRadix;
			double machinePrecision = 1.0;
			double tmp = 1.0 + machinePrecision;
			// Divides by the radix until 1 + eps equals 1; the result is half the last eps that
			// still made a difference, 2^-53 with binary rounding to nearest.
			while ((tmp - 1.0) != 0.0)
			{
				machinePrecision *= inverseRadix;
				tmp = 1.0 + machinePrecision;
			}
			return machinePrecision;
		}
		
		/**
		 * getRadix
		 *
		 * Returns the floating-point radix that is used by this machine.
		 */
		public static int getRadix()
		{
			return radix;
		}
		
		/**
		 * getMachinePrecision
		 *
		 * This returns the value of machine precision as computed for
		 * doubles.
		 */
		public static double getMachinePrecision()
		{
			return machinePrecision;
		}
		
		/**
		 * defaultNumericalPrecision
		 *
		 * This returns the default numerical precision to be used in
		 * algorithms that use doubles.  This value was computed as
		 * the square root of the value returned by getMachinePrecision().
		 */
		public static double defaultNumericalPrecision()
		{
			return defaultNumericalPrecision;
		}
		
		/**
		 * equals
		 *
		 * This method tests the relative equality of two double-precision 
		 * numbers. */
		public static boolean equals(double a, double b)
		{
			return equals(a, b, defaultNumericalPrecision());
		}
		
		/**
		 * equals
		 *
		 * This method tests the relative equality of two double-precision 
		 * numbers. */
		public static boolean equals(double a, double b, double precision)
		{
			double norm = Math.max(Math.abs(a), Math.abs(b));
			// Values smaller than the precision count as equal to anything else that is small, so
			// near zero the test becomes absolute. Example: 1e-9 and -1e-9 are equal.
			if (norm < precision || Math.abs(a - b) < precision * norm)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		
	}
	
}

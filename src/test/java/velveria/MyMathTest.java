/*
 * Checks MyMath's segment helpers and angle helpers on small integer cases. These cover where two
 * segments meet, whether they cross within both, whether their slopes match, an arcsine, and the
 * angle between two sides. crossPointX/Y and angleSides are compared as whole numbers.
 */
package velveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyMathTest
{
	MyMath mm = new MyMath();

	@Test
	public void pointCrossFindsCrossingOnlyWithinBothSegments()
	{
		// The diagonals of the 10-by-10 square meet at its centre, (5, 5).
		assertEquals(5, mm.crossPointX(0, 0, 10, 10, 0, 10, 10, 0));
		assertEquals(5, mm.crossPointY(0, 0, 10, 10, 0, 10, 10, 0));
		// Swapping the first segment's endpoints still finds the crossing.
		assertTrue(mm.pointCross(10, 10, 0, 0, 0, 10, 10, 0));
		assertTrue(mm.pointCross(0, 5, 10, 5, 5, 0, 5, 10));
		// the lines meet at (25, 5), beyond the first segment's end
		assertFalse(mm.pointCross(0, 5, 10, 5, 20, 0, 30, 10));
	}

	@Test
	public void paralelsComparesSlopes()
	{
		// Slopes 1/2 and 2/4 match, while 2 and 1/2 do not.
		assertTrue(mm.paralels(0, 0, 2, 1, 0, 0, 4, 2));
		assertFalse(mm.paralels(0, 0, 1, 2, 0, 0, 2, 1));
	}

	/**
	 * The timeout fails the test if these calls run longer than five seconds.
	 */
	@Test(timeout = 5000)
	public void arcsineAndAngleBetweenSides()
	{
		assertEquals(0, mm.marcsin(0), 0);
		assertEquals(Math.asin(0.5), mm.marcsin(0.5), 1e-12);
		assertEquals(Math.asin(-0.5), mm.marcsin(-0.5), 1e-12);
		// the 3-4-5 triangle's angle at B, 0.64 radians, and its supplement, 2.50
		assertEquals(0, mm.angleSides(4, 0, 0, 0, 4, 3));
		assertEquals(2, mm.angleSides(-4, 0, 0, 0, 4, 3));
	}
}

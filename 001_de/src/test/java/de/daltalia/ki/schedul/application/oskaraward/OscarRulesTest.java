/*
 * Reassigns one Oscar step by step and checks each state against a restriction, which returns null
 * when the rule holds and otherwise a result whose value is the penalty. The date parser must read
 * dd.MM.yyyy and refuse a date without a year.
 */
package de.daltalia.ki.schedul.application.oskaraward;

import java.util.Calendar;

import junit.framework.TestCase;

/**
 * The Oscar restrictions on assignments that break and keep them, and the birthday parser.
 */
public class OscarRulesTest extends TestCase {

	/**
	 * Builds an Oscar of kind Oscar.BFA with the given sex.
	 */
	private Oscar oscar(int sex) {
		Oscar oscar = new Oscar(Oscar.BFA);
		oscar.setSex(sex);
		return oscar;
	}

	private Actor actor(int gender) {
		Actor actor = new Actor("actor");
		actor.setGender(gender);
		return actor;
	}

	private Movie movie(int profit) {
		Movie movie = new Movie("movie");
		movie.setProfit(profit);
		return movie;
	}

	public void testRestrictionFemale() {
		RestrictionFemale restriction = new RestrictionFemale();
		Oscar oscar = oscar(Actor.female);
		oscar.assign(actor(Actor.female));
		assertNull(restriction.test(null, oscar));
		oscar.assign(movie(0));
		assertNull(restriction.test(null, oscar));
		// A male actor on a female Oscar costs 5, while a movie passes this restriction.
		oscar.assign(actor(Actor.male));
		assertEquals(5, restriction.test(null, oscar).getValue());
	}

	public void testRestrictionMinProfit() {
		RestrictionMinProfit restriction = new RestrictionMinProfit();
		Oscar oscar = oscar(Actor.neutral);
		oscar.assign(movie(10001));
		assertNull(restriction.test(null, oscar));
		oscar.assign(actor(Actor.male));
		assertNull(restriction.test(null, oscar));
		// 10001 passes and 10000 costs 8, so the bound lies above 10000; an actor passes this
		// restriction.
		oscar.assign(movie(10000));
		assertEquals(8, restriction.test(null, oscar).getValue());
	}

	public void testParseDate() throws Exception {
		Calendar date = AwardDateFactory.parseDate("08.12.1968");
		assertEquals(8, date.get(Calendar.DAY_OF_MONTH));
		assertEquals(Calendar.DECEMBER, date.get(Calendar.MONTH));
		assertEquals(1968, date.get(Calendar.YEAR));
		try {
			AwardDateFactory.parseDate("08.12");
			fail("two parts accepted");
		} catch (Exception expected) {
		}
	}
}

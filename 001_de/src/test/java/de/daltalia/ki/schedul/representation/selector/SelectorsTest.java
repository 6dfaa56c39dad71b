/*
 * Puts three Oscars in a problem with no supply objects. It checks that StandardSelector and
 * SequencialSelector return the first unassigned Oscar in list order, that RandomSelector reaches
 * both unassigned ones, and that each selector throws CokeAssignableObjectNotFoundException once
 * none is left.
 */
package de.daltalia.ki.schedul.representation.selector;

import de.daltalia.ki.schedul.application.oskaraward.Movie;
import de.daltalia.ki.schedul.application.oskaraward.Oscar;
import de.daltalia.ki.schedul.application.oskaraward.OscarAwardProblem;
import de.daltalia.ki.schedul.exceptions.CokeAssignableObjectNotFoundException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import junit.framework.TestCase;

/**
 * The selectors pick among the unassigned Oscars only and throw once every one is assigned.
 */
public class SelectorsTest extends TestCase {

	private Oscar first = new Oscar("first");
	private Oscar second = new Oscar("second");
	private Oscar third = new Oscar("third");
	private OscarAwardProblem problem = new OscarAwardProblem("selectors",
			new ArrayList(Arrays.asList(new Oscar[] { first, second, third })), new ArrayList());

	/**
	 * Callers have already assigned first, so after these two assignments every Oscar is taken.
	 */
	private void assertNothingLeft(ISelector selector) throws Exception {
		second.assign(new Movie());
		third.assign(new Movie());
		try {
			selector.select();
			fail(selector.getName() + " selected an assigned Oscar");
		} catch (CokeAssignableObjectNotFoundException expected) {
		}
	}

	public void testStandardAndSequencialTakeTheFirstUnassigned() throws Exception {
		ISelector[] selectors = { new StandardSelector(), new SequencialSelector() };
		for (int i = 0; i < selectors.length; i++) {
			// Both the problem and the selector are reset, so the second selector again starts
			// with all three unassigned.
			problem.reset();
			selectors[i].reset(problem);
			assertSame(first, selectors[i].select());
			first.assign(new Movie());
			assertSame(second, selectors[i].select());
			assertNothingLeft(selectors[i]);
		}
	}

	public void testRandomReachesEveryUnassigned() throws Exception {
		RandomSelector selector = new RandomSelector();
		selector.reset(problem);
		first.assign(new Movie());
		HashSet drawn = new HashSet();
		// With 200 draws between two candidates, missing one of them has probability 2 to the
		// power -199.
		for (int i = 0; i < 200; i++) {
			drawn.add(selector.select());
		}
		assertEquals(new HashSet(Arrays.asList(new Oscar[] { second, third })), drawn);
		assertNothingLeft(selector);
	}
}

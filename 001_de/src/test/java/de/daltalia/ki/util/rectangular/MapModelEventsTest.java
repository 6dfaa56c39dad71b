/*
 * Exercises DefaultRectangularMapModel and PartRectangularMapModel. With torus on, coordinates
 * wrap modulo the column and row counts. Each add or remove fires an object event, then a position
 * event, then a map event. A PartRectangularMapModel window shifts delegate events into its own
 * coordinates, drops those outside it and rejects writes past the delegate. Removing a listener
 * silences only that one, both in the models and in HexagonalMapModelEventMulticaster chains.
 */
package de.daltalia.ki.util.rectangular;

import de.daltalia.ki.gui.util.hexagon.HexagonalMapModelEvent;
import de.daltalia.ki.gui.util.hexagon.HexagonalMapModelEventMulticaster;
import de.daltalia.ki.gui.util.hexagon.HexagonalMapModelListener;
import de.daltalia.ki.util.collection.CollectionsHelper;
import de.daltalia.ki.util.rectangular.event.RectangularMapChangedEvent;
import de.daltalia.ki.util.rectangular.event.RectangularMapChangedListener;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectAddedEvent;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectAddedListener;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectRemovedEvent;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectRemovedListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import junit.framework.TestCase;

/**
 * Torus wrap-around and the add/remove/change events of the map models.
 */
public class MapModelEventsTest extends TestCase {
	/** Records each event as "kind object col,row". */
	private static class Recorder implements RectangularMapChangedListener, RectangularMapObjectAddedListener, RectangularMapObjectRemovedListener {
		/**
		 * Holds the events in arrival order, so tests compare both the content and the sequence.
		 */
		final List events = new ArrayList();

		Recorder(IRectangularMapModel model) {
			model.addRectangularMapChangedListener(this);
			model.addRectangularMapObjectAddedListener(this);
			model.addRectangularMapObjectRemovedListener(this);
		}

		public void mapChanged(RectangularMapChangedEvent e) {
			events.add("map");
		}

		public void positionChanged(RectangularMapChangedEvent e) {
			events.add("position " + e.getCol() + "," + e.getRow());
		}

		public void objectAdded(RectangularMapObjectAddedEvent e) {
			events.add("added " + e.getAddedObject() + " " + e.getCol() + "," + e.getRow());
		}

		public void objectRemoved(RectangularMapObjectRemovedEvent e) {
			events.add("removed " + e.getRemovedObject() + " " + e.getCol() + "," + e.getRow());
		}
	}

	public void testTorusWrapsCoordinates() {
		DefaultRectangularMapModel model = new DefaultRectangularMapModel(4, 3);
		model.setTorus(true);
		// On a 4 × 3 torus, column -1 wraps to 3 and row 3 wraps to 0, so "a" becomes object 0 of
		// cell 3,0.
		model.addObject(-1, 3, "a");
		assertEquals("a", model.getObjectAt(3, 0, 0));
		// 7 mod 4 = 3 and -3 mod 3 = 0, which is the same cell 3,0.
		assertEquals(1, model.getObjectCount(7, -3));
		// The target 4,5 wraps to 4 mod 4 = 0 and 5 mod 3 = 2, that is cell 0,2.
		model.changePosition(3, 0, 4, 5, "a");
		assertEquals(1, model.getObjectCount(0, 2));

		model.setTorus(false);
		// Without wrapping, the cell 4,5 reports no objects.
		assertEquals(0, model.getObjectCount(4, 5));
	}

	public void testEventsCarryTheCell() {
		DefaultRectangularMapModel model = new DefaultRectangularMapModel(4, 3);
		Recorder recorder = new Recorder(model);
		model.addObject(1, 2, "a");
		model.removeObject(1, 2, "a");
		// The second removal finds nothing in the cell, so it must fire no events; the expected
		// list has only six entries.
		model.removeObject(1, 2, "a");
		assertEquals(Arrays.asList(new String[] { "added a 1,2", "position 1,2", "map", "removed a 1,2", "position 1,2", "map" }),
				recorder.events);
	}

	public void testWindowForwardsOnlyItsCells() {
		DefaultRectangularMapModel delegate = new DefaultRectangularMapModel(4, 4);
		PartRectangularMapModel window = new PartRectangularMapModel(delegate);
		// With the window's origin at 1,1, delegate cell 2,3 appears in the window as 1,2.
		window.setStartCol(1);
		window.setStartRow(1);
		Recorder recorder = new Recorder(window);
		delegate.addObject(2, 3, "in");
		// Cell 0,0 lies before the window's origin, so its event must not be forwarded.
		delegate.addObject(0, 0, "out");
		assertTrue(recorder.events.contains("added in 1,2"));
		assertFalse(recorder.events.toString().indexOf("added out") >= 0);
		assertEquals("in", window.getObjectAt(1, 2, 0));

		try {
			// Window column 3 maps to delegate column 4, past the delegate's last column 3, so the
			// add throws and the delegate keeps only its two objects.
			window.addObject(3, 0, "beyond");
			fail("cell outside the window accepted");
		} catch (RectangularMapIndexOutOfBoundException expected) {
			assertEquals(2, CollectionsHelper.size(delegate.getAllObjects()));
		}
	}

	public void testRemovingANestedListenerKeepsTheOthers() {
		DefaultRectangularMapModel model = new DefaultRectangularMapModel(4, 3);
		Recorder first = new Recorder(model);
		Recorder[] others = { new Recorder(model), new Recorder(model), new Recorder(model) };
		model.removeRectangularMapChangedListener(first);
		model.removeRectangularMapObjectAddedListener(first);
		model.removeRectangularMapObjectRemovedListener(first);
		model.addObject(1, 2, "a");
		model.removeObject(1, 2, "a");
		assertTrue(first.events.isEmpty());
		for (int i = 0; i < others.length; i++) {
			// Each remaining recorder hears added, position and map for the add, then removed,
			// position and map for the remove, six events in all.
			assertEquals(6, others[i].events.size());
		}

		final List heard = new ArrayList();
		HexagonalMapModelListener[] hex = new HexagonalMapModelListener[4];
		HexagonalMapModelListener chain = null;
		for (int i = 0; i < hex.length; i++) {
			final int n = i;
			hex[i] = new HexagonalMapModelListener() {
				public void contentChanged(HexagonalMapModelEvent e) {
					heard.add(Integer.valueOf(n));
				}

				public void listOfTilesUpdate(HexagonalMapModelEvent e) {
				}

				public void tileUpdate(HexagonalMapModelEvent e) {
				}
			};
			// Each add wraps the chain so far with the new listener, giving four nested levels.
			chain = HexagonalMapModelEventMulticaster.add(chain, hex[i]);
		}
		// Removing the innermost first listener must still leave the other three notified, in the
		// order they were added.
		HexagonalMapModelEventMulticaster.remove(chain, hex[0]).contentChanged(null);
		assertEquals("[1, 2, 3]", heard.toString());
	}

	public void testWindowShrinksWithItsDelegate() {
		DefaultRectangularMapModel delegate = new DefaultRectangularMapModel(4, 4);
		PartRectangularMapModel window = new PartRectangularMapModel(delegate);
		window.setStartCol(2);
		// Shrinking the delegate to 2 columns pulls the window's start column back to 1, which
		// leaves the window 1 column wide.
		delegate.setColsCount(2);
		assertEquals(1, window.getStartCol());
		assertEquals(1, window.getColsCount());
	}
}

/*
 * Drives a JEditMutableListPanel through its own buttons over a DefaultMutableListModel fed by a
 * counting factory, finding each button by component name or by arrow direction. Other tests fire
 * a synthetic double click at a BetterBoundJList, move an element between two models, and copy a
 * list that contains itself.
 */
package de.daltalia.ki.gui.util;

import de.daltalia.ki.gui.util.bound.BetterBoundJList;
import de.daltalia.ki.gui.util.bound.ClickedOnElementEvent;
import de.daltalia.ki.gui.util.bound.ClickedOnElementListener;
import de.daltalia.ki.util.factory.AbstractObjectFactory;
import de.daltalia.ki.util.list.DefaultMutableListModel;
import de.daltalia.ki.util.list.IMutableListModel;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicArrowButton;
import junit.framework.TestCase;

/**
 * The New, Remove and arrow buttons of JEditMutableListPanel change its list model; a double click
 * on its kind of list reaches every click listener.
 */
public class EditMutableListPanelTest extends TestCase {
	private JEditMutableListPanel panel;
	private IMutableListModel model;

	/**
	 * Runs before each test, so the factory counter restarts and New produces item1, item2, item3
	 * in that order.
	 */
	protected void setUp() {
		panel = new JEditMutableListPanel();
		model = new DefaultMutableListModel();
		panel.setMutableListModel(model);
		panel.setObjectFactory(new AbstractObjectFactory() {
			private int count = 0;

			public Object createObject() {
				return "item" + (++count);
			}

			public String getName() {
				return "items";
			}
		});
		// Switched on because testNewRemoveAndMove presses a BasicArrowButton.
		panel.setArrowsAvailible(true);
	}

	/**
	 * Depth-first search in child order: a non-null name matches Component.getName, and a null
	 * name matches a BasicArrowButton with the given direction; returns null when nothing matches.
	 */
	private static Component find(Container container, String name, int direction) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (name != null ? name.equals(children[i].getName())
					: children[i] instanceof BasicArrowButton && ((BasicArrowButton) children[i]).getDirection() == direction) {
				return children[i];
			}
			if (children[i] instanceof Container) {
				Component found = find((Container) children[i], name, direction);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private void press(String name) {
		((AbstractButton) find(panel, name, 0)).doClick();
	}

	public void testNewRemoveAndMove() {
		press("JButtonNew");
		press("JButtonNew");
		press("JButtonNew");
		// Each New appends the next factory item, and the last one ends up selected.
		assertEquals(Arrays.asList(new Object[] { "item1", "item2", "item3" }), model);
		assertEquals("item3", panel.getSelectedValue());

		((AbstractButton) find(panel, null, BasicArrowButton.NORTH)).doClick();
		// Moving the selected item3 up puts it before item2 and keeps it selected.
		assertEquals(Arrays.asList(new Object[] { "item1", "item3", "item2" }), model);
		assertEquals("item3", panel.getSelectedValue());

		press("JButtonRemove");
		assertEquals(Arrays.asList(new Object[] { "item1", "item2" }), model);
		// Removing item3 at index 1 leaves item1 selected, the entry before the removed one.
		assertEquals("item1", panel.getSelectedValue());

		panel.setEditable(false);
		panel.addItem("item9");
		assertEquals(2, model.size());
	}

	public void testDoubleClickReachesListenersLeftAfterRemoval() {
		BetterBoundJList list = new BetterBoundJList(new Object[] { "a" });
		final List heard = new ArrayList();
		// Four listeners are added and the first is removed again, so only the other three must
		// hear the click, in the order added.
		ClickedOnElementListener[] listeners = new ClickedOnElementListener[4];
		for (int i = 0; i < listeners.length; i++) {
			final String n = "listener" + i;
			listeners[i] = new ClickedOnElementListener() {
				public void doubleClick(ClickedOnElementEvent e) {
					heard.add(n);
				}

				public void popupClick(ClickedOnElementEvent e) {
				}
			};
			list.addClickedOnElementListener(listeners[i]);
		}
		list.removeClickedOnElementListener(listeners[0]);

		// Built with time 0, no modifiers, x and y 2, click count 2, no popup trigger and the left
		// button, then dispatched straight to the list without showing it.
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 2, false, MouseEvent.BUTTON1));
		assertEquals(Arrays.asList(new Object[] { "listener1", "listener2", "listener3" }), heard);
	}

	public void testMoveToOtherListAndCopyOfCyclicList() {
		IMutableListModel other = new DefaultMutableListModel();
		other.addAll(Arrays.asList(new Object[] { "a", "b", "c" }));
		model.add("x");
		// x leaves model and is inserted at index 1 of other, before b.
		model.moveTo("x", other, 1);
		assertEquals(Arrays.asList(new Object[] { "a", "x", "b", "c" }), other);
		assertTrue(model.isEmpty());

		IMutableListModel cyclic = new DefaultMutableListModel();
		cyclic.add(cyclic);
		// The copy's single element must be the copy itself, not the original list.
		IMutableListModel copy = (IMutableListModel) cyclic.copy(new HashMap());
		assertNotSame(cyclic, copy);
		assertSame(copy, copy.get(0));
	}
}

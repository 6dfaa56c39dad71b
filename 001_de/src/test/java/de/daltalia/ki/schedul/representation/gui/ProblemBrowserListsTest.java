/*
 * Checks that CokeKbObjectListModel fires a single contentsChanged over the whole new list. It
 * also checks that a ProblemBrowserPanel given a generated problem fills its lists and shows a
 * clicked demander in its DisplayPanelDemander.
 */
package de.daltalia.ki.schedul.representation.gui;

import de.daltalia.ki.schedul.application.oskaraward.ProblemInstanceGenerator;
import de.daltalia.ki.schedul.representation.IAssignmentProblem;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import junit.framework.TestCase;

/**
 * The browser's list model announces a new list, so the six lists of the panel show the problem
 * and a click on an entry shows it in the detail panel.
 */
public class ProblemBrowserListsTest extends TestCase {

	/**
	 * Depth-first; a matching container is still searched, so nested matches are collected too, in
	 * component order.
	 */
	private static void collect(Container container, Class type, ArrayList found) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i]))
				found.add(children[i]);
			if (children[i] instanceof Container)
				collect((Container) children[i], type, found);
		}
	}

	public void testSetObjectListFiresContentsChanged() {
		CokeKbObjectListModel model = new CokeKbObjectListModel(null);
		final ArrayList events = new ArrayList();
		model.addListDataListener(new ListDataListener() {
			public void contentsChanged(ListDataEvent e) {
				events.add(e);
			}
			public void intervalAdded(ListDataEvent e) {
			}
			public void intervalRemoved(ListDataEvent e) {
			}
		});
		// Three entries give one event from index 0 to 2, with the model as source.
		model.setObjectList(new ArrayList(Arrays.asList(new String[] { "a", "b", "c" })));
		assertEquals(1, events.size());
		ListDataEvent event = (ListDataEvent) events.get(0);
		assertSame(model, event.getSource());
		assertEquals(0, event.getIndex0());
		assertEquals(2, event.getIndex1());
		assertEquals("c", model.getElementAt(2));
	}

	public void testListsShowTheProblemAndFollowClicks() {
		IAssignmentProblem problem = new ProblemInstanceGenerator().generateProblem();
		ProblemBrowserPanel panel = new ProblemBrowserPanel();
		panel.setAssignmentProblem(problem);
		ArrayList lists = new ArrayList();
		collect(panel, JList.class, lists);
		int[] sizes = new int[lists.size()];
		for (int i = 0; i < sizes.length; i++)
			sizes[i] = ((JList) lists.get(i)).getModel().getSize();
		// Sorted so that the check does not depend on the order in which the panel holds its
		// lists.
		Arrays.sort(sizes);
		// corrections, proposals, restrictions, selectors, demanders, suppliers
		assertEquals("[0, 1, 1, 1, 8, 19]", Arrays.toString(sizes));

		// The demander list is picked as the one with 8 entries, the only list of that size.
		JList demanders = null;
		for (int i = 0; i < lists.size(); i++)
			if (((JList) lists.get(i)).getModel().getSize() == 8)
				demanders = (JList) lists.get(i);
		// Index 2 is selected first; the dispatched MOUSE_CLICKED, click count 1 at 5,5, must make
		// the detail panel show that entry, the problem's third demand object.
		demanders.setSelectedIndex(2);
		demanders.dispatchEvent(new MouseEvent(demanders, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		ArrayList details = new ArrayList();
		collect(panel, DisplayPanelDemander.class, details);
		// The first DisplayPanelDemander found is the one checked.
		assertSame(problem.getAllDemandObjects().get(2), ((DisplayPanelDemander) details.get(0)).getDisplayedObject());
	}
}

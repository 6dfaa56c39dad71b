package de.daltalia.ki.util.list;

import de.daltalia.ki.util.copy.ICopyable;
import de.daltalia.ki.util.name.INamed;
import java.util.Comparator;
import java.util.List;
import javax.swing.ListModel;

/**
 * A list that is also a Swing list model: it accepts or refuses objects, moves them inside the
 * list and into other lists, and sorts itself, firing list data events.
 */
public interface IMutableListModel extends List, ListModel, ICopyable, INamed {
	boolean accept(Object anObject);

	int changeIndex(Object anObject, int newIndex);

	void moveTo(Object transferedObject, IMutableListModel targetMutableListModel, int newIndex);

	void sort(Comparator comparator);
}

package de.daltalia.ki.util.list;

import de.daltalia.ki.util.copy.ICopyable;
import de.daltalia.ki.util.factory.IObjectFactory;
import de.daltalia.ki.util.name.INamed;

/**
 * A list together with the factory that makes its new entries.
 */
public interface IMutableListModelAndFactory extends ICopyable, INamed {
	IMutableListModel getMutableListModel();

	IObjectFactory getObjectFactory();
}

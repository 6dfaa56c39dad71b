package de.daltalia.ki.gui.util.hexagon;

import java.util.EventListener;

/**
 * Told when the whole content, a list of tiles or one tile of a hexagonal map changed.
 */
public interface HexagonalMapModelListener extends EventListener {
	void contentChanged(HexagonalMapModelEvent event);

	void listOfTilesUpdate(HexagonalMapModelEvent event);

	void tileUpdate(HexagonalMapModelEvent event);
}

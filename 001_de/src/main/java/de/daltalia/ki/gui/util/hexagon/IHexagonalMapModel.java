package de.daltalia.ki.gui.util.hexagon;

/**
 * A grid of hexagonal tiles, cols x rows, that tells its listeners of changes.
 */
public interface IHexagonalMapModel {
	int getColsCount();

	int getRowsCount();

	ITile getTileAt(int indexX, int indexY);

	void addHexagonalMapModelListener(HexagonalMapModelListener listener);

	void removeHexagonalMapModelListener(HexagonalMapModelListener listener);
}

package de.daltalia.ki.gui.util.hexagon;

import java.util.EventObject;
import java.util.Iterator;

/**
 * A change of a hexagonal map: the coordinate of the changed tile, or the changed tiles.
 */
public class HexagonalMapModelEvent extends EventObject {
	private final HexCoor _hexCoor;
	private final Iterator _listOfTiles;

	public HexagonalMapModelEvent(Object source, HexCoor hexCoor, Iterator listOfTiles) {
		super(source);
		_hexCoor = hexCoor;
		_listOfTiles = listOfTiles;
	}

	public HexCoor getHexCoor() {
		return _hexCoor;
	}

	public Iterator getListOfTiles() {
		return _listOfTiles;
	}
}

/*
 * Wraps a dragged object and its source list for drag and drop. The flavor given at construction
 * is the only one offered and accepted, and getTransferData hands out the pair array.
 */
package de.daltalia.ki.gui.util.dnd;

import de.daltalia.ki.util.list.IMutableListModel;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Carries a dragged object together with the list it comes from, as Object[]{object, list}, in
 * one data flavor.
 */
public class ObjectWithMutableListModelTransferable implements Transferable {
	private final DataFlavor _dataFlavor;
	private final Object[] _data;

	public ObjectWithMutableListModelTransferable(DataFlavor dataFlavor, Object object, IMutableListModel mutableListModel) {
		_dataFlavor = dataFlavor;
		_data = new Object[] { object, mutableListModel };
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { _dataFlavor };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return _dataFlavor.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		// The stored array itself is returned, so every receiver sees the same two-element array:
		// index 0 is the object, index 1 the list.
		return _data;
	}
}

package de.daltalia.ki.gui.util.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;

/**
 * Base drop listener that accepts plain text. Subclasses change what is accepted by overriding
 * isTransferableOk, getObject and objectDropped together. dragEnter offers both move and copy.
 */
public class DropTargetListenerAdapter implements DropTargetListener {

	/**
	 * @param dtde
	 * @see java.awt.dnd.DropTargetListener#dragEnter(java.awt.dnd.DropTargetDragEvent)
	 */
	@Override
	public void dragEnter(DropTargetDragEvent dtde) {
		// Drop is allowed.
		dtde.acceptDrag(DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY);
	}

	/**
	 * @param dte
	 * @see java.awt.dnd.DropTargetListener#dragExit(java.awt.dnd.DropTargetEvent)
	 */
	@Override
	public void dragExit(DropTargetEvent dte) {
	}

	/**
	 * @param dtde
	 * @see java.awt.dnd.DropTargetListener#dragOver(java.awt.dnd.DropTargetDragEvent)
	 */
	@Override
	public void dragOver(DropTargetDragEvent dtde) {
	}

	/**
	 * @param event
	 * @see java.awt.dnd.DropTargetListener#drop(java.awt.dnd.DropTargetDropEvent)
	 */
	@Override
	public void drop(DropTargetDropEvent event) {
		try {
			Transferable tr = event.getTransferable();

			// The flavor is checked before acceptDrop so that unsupported data is rejected rather
			// than accepted.
			if (isTransferableOk(event, tr)) {

				// The drop is always accepted as a move, whatever action the user chose. Accepting
				// comes before getObject because the data is read only after the drop is accepted.
				event.acceptDrop(DnDConstants.ACTION_MOVE);

				Object obj = getObject(event, tr);

				// The drop is completed with success only for a non-null object that objectDropped
				// reports as expected.
				if (obj != null) {
					// successfully retrieved the transferred object
					if (objectDropped(event, obj)) {
						// drop operations are indicated on the target site and
						// must be indicated as completed by calling
						// event.dropComplete( boolean success ) where success
						// should be true if the drop was successful, false
						// otherwise
						event.getDropTargetContext().dropComplete(true);
					} else
						event.getDropTargetContext().dropComplete(false);
				} else
					event.getDropTargetContext().dropComplete(false);
			} else
				// the object's data flavors could not (all) be accepted
				event.rejectDrop();
		}
		// an exception occurred -> handle it
		catch (IOException e) {
			e.printStackTrace();
			System.err.println(new StringBuffer("Exception").append(
					e.getMessage()).toString());
			// Both failure paths log the message and complete the drop as failed.
			event.getDropTargetContext().dropComplete(false);
		} catch (UnsupportedFlavorException ufException) {
			ufException.printStackTrace();
			System.err.println(new StringBuffer("Exception").append(
					ufException.getMessage()).toString());
			event.getDropTargetContext().dropComplete(false);
		}
	}

	/**
	 * @param dtde
	 * @see java.awt.dnd.DropTargetListener#dropActionChanged(java.awt.dnd.DropTargetDragEvent)
	 */
	@Override
	public void dropActionChanged(DropTargetDragEvent dtde) {
	}

	/**
	 * Converts the gesture recognized and dropped object into a copy
	 * retrievable from the DnD thread.
	 * 
	 * @param event
	 *            the DropTargetDropEvent from a call to drop
	 * @param transferable
	 *            has returned a successful result in a call to
	 *            isTransferableOk
	 * @exception IOException
	 *                if an I/O error occurs
	 * @exception UnsupportedFlavorException
	 *                if the requested data flavor is not supported.
	 * @returns an Object, may be the implementation of Transferable or any
	 *          accessor application dependent.
	 */
	protected Object getObject(DropTargetDropEvent event,
			Transferable transferable) throws IOException,
			UnsupportedFlavorException {
		// Returns the dropped text. The cast makes a non-String result fail here, even though the
		// declared type is Object.
		return (String) transferable.getTransferData(DataFlavor.stringFlavor);
	}

	/**
	 * Returns whether all of the transferable's data flavors will be accepted.
	 * 
	 * @param event
	 *            the DropTargetDropEvent from a call to drop.
	 * @param transferable
	 *            the transferable returned from the drop.
	 * @returns true if the drop is acceptable, false otherwise.
	 */
	protected boolean isTransferableOk(DropTargetDropEvent event,
			Transferable transferable) {
		// Only string data is accepted. If this flavor changes, getObject must change with it.
		return transferable.isDataFlavorSupported(DataFlavor.stringFlavor);
	}

	/**
	 * Actions to take when an object has been dropped.
	 * 
	 * @param event
	 * @param object
	 *            the dropped object
	 * @returns true if the drop was expected by the target site, false
	 *          otherwise.
	 */
	protected boolean objectDropped(DropTargetDropEvent event, Object object) {
		// The default accepts every object, so any non-null string completes the drop.
		return true;
	}

}

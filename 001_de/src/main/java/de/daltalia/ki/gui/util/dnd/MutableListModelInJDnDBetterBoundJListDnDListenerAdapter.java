package de.daltalia.ki.gui.util.dnd;

import de.daltalia.ki.util.copy.ICopyable;
import de.daltalia.ki.util.list.IMutableListModel;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Attaches a JDnDBetterBoundJList as both drag source and drop target, and moves or copies
 * elements between IMutableListModel instances. The list's model must implement IMutableListModel,
 * because getMutableListModel casts it.
 */
public class MutableListModelInJDnDBetterBoundJListDnDListenerAdapter
		implements IDnDListenerAdapter {

	/**
	 * This DnDListenerAdapter also defines a DropTarget.
	 * 
	 * @uml.property name="_dropTarget"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private final DropTarget _dropTarget;

	/**
	 * This DnDListenerAdapter also defines a DragSource.
	 * 
	 * @uml.property name="_dragSource"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private final DragSource _dragSource = new DragSource();

	public MutableListModelInJDnDBetterBoundJListDnDListenerAdapter(
			JDnDBetterBoundJList component) {
		// By default, gestures may start both copy and move drags.
		this(component, DnDConstants.ACTION_COPY_OR_MOVE);
	}

	public MutableListModelInJDnDBetterBoundJListDnDListenerAdapter(
			JDnDBetterBoundJList component, int defaultDragGestureRecognizerActions) {
		_dragSource.createDefaultDragGestureRecognizer(component,
				defaultDragGestureRecognizerActions, this);

		// _dropTarget also serves to find the list again: getDnDBetterBoundJList reads the
		// component back from it.
		_dropTarget = new DropTarget(component, this);
	}

	private boolean objectDroppedCopy(ICopyable transferedObject,
			IMutableListModel transferedMutableListModel, int newIndex) {
		//
		// copy
		//

		final IMutableListModel targetMutableListModel = getMutableListModel();

		// The copy is made before accept is asked, so accept judges the copy and not the dragged
		// original.
		Object copyOfTransferedObject = transferedObject
				.copy(new Hashtable());

		// check whether the target accepts the transfered object
		if (!getMutableListModel().accept(copyOfTransferedObject))
			return false;

		targetMutableListModel.add(newIndex, copyOfTransferedObject);

		return true;
	}

	private boolean objectDroppedMove(ICopyable transferedObject,
			IMutableListModel transferedMutableListModel, int newIndex) {
		//
		// move
		//

		final IMutableListModel targetMutableListModel = getMutableListModel();

		// check whether the target accepts the transfered object
		if (!getMutableListModel().accept(transferedObject))
			return false;

		// internal move
		if (transferedMutableListModel == targetMutableListModel) {
			// Within the same model, only the position changes, and newIndex comes from the drop
			// location.
			targetMutableListModel.changeIndex(transferedObject, newIndex);

			return true;
		}
		// move to another component
		else {
			// Removal from the source is left to the source model's moveTo. dragDropEndWithSuccess
			// does nothing.
			transferedMutableListModel.moveTo(transferedObject,
					targetMutableListModel, newIndex);

			return true;
		}
	}

	/**
	 * @param dsde
	 * @see java.awt.dnd.DragSourceListener#dragDropEnd(java.awt.dnd.DragSourceDropEvent)
	 */
	@Override
	public void dragDropEnd(DragSourceDropEvent dsde) {
		//
		// Drag & Drop was ended.
		//

		// the remove from the source is only done if the drop was
		// successful.
		if (dsde.getDropSuccess())
			// remove from the source might be necessary
			dragDropEndWithSuccess(dsde);
	}

	private void dragDropEndWithSuccess(DragSourceDropEvent dsde) {

	}

	/**
	 * @param e
	 * @see java.awt.dnd.DragSourceListener#dragEnter(java.awt.dnd.
	 *      DragSourceDragEvent)
	 */
	@Override
	public void dragEnter(DragSourceDragEvent e) {
		DragSourceContext context = e.getDragSourceContext();

		int myaction = e.getDropAction();

		// Copy is tested first, so a drop action with both bits shows the copy cursor.
		if ((myaction & DnDConstants.ACTION_COPY) != 0)
			context.setCursor(DragSource.DefaultCopyDrop);
		else if ((myaction & DnDConstants.ACTION_MOVE) != 0)
			context.setCursor(DragSource.DefaultMoveDrop);
		else
			context.setCursor(DragSource.DefaultCopyNoDrop);
	}

	/**
	 * @param dtde
	 * @see java.awt.dnd.DropTargetListener#dragEnter(java.awt.dnd.
	 *      DropTargetDragEvent)
	 */
	@Override
	public void dragEnter(DropTargetDragEvent dtde) {
		// The isDropOk result below decides the drag, overriding this unconditional accept.
		dtde.acceptDrag(dtde.getDropAction());

		// Either accept or reject the drag.
		if (isDropOk(dtde))
			dtde.acceptDrag(dtde.getDropAction());
		else
			dtde.rejectDrag();
	}

	/**
	 * @param e
	 * @see java.awt.dnd.DragSourceListener#dragExit(java.awt.dnd.DragSourceEvent)
	 */
	@Override
	public void dragExit(DragSourceEvent e) {
		//
		// The drag cursor has left the drop site, change cursor to indicate a
		// no-drop.
		//

		// not supported
	}

	/**
	 * @param dte
	 * @see java.awt.dnd.DropTargetListener#dragExit(java.awt.dnd.DropTargetEvent)
	 */
	@Override
	public void dragExit(DropTargetEvent dte) {
	}

	/**
	 * @param dge
	 * @see java.awt.dnd.DragGestureListener#dragGestureRecognized(java.awt.dnd .
	 *      DragGestureEvent)
	 */
	@Override
	public void dragGestureRecognized(DragGestureEvent dge) {
		//
		// A drag gesture is recognized.
		//

		// get the object at the drag location.
		Object dragObject = getGestureRecognizedObject(dge);

		// a gesture was recognized without an object at the location.
		if (dragObject == null)
			return;

		// obtain a transferable for the object.
		Transferable transferable = getTransferable(dge, dragObject);

		// Both branches start the drag the same way, without a drag image.
		if (DragSource.isDragImageSupported())
			getDragSource().startDrag(dge, getDragCursor(dge), transferable,
					this);
		else
			getDragSource().startDrag(dge, getDragCursor(dge), transferable,
					this);
	}

	/**
	 * @param dsde
	 * @see java.awt.dnd.DragSourceListener#dragOver(java.awt.dnd.
	 *      DragSourceDragEvent)
	 */
	@Override
	public void dragOver(DragSourceDragEvent dsde) {
	}

	/**
	 * @param dtde
	 * @see java.awt.dnd.DropTargetListener#dragOver(java.awt.dnd.
	 *      DropTargetDragEvent)
	 */
	@Override
	public void dragOver(DropTargetDragEvent dtde) {
		// Either accept or reject the drag.
		if (isDropOk(dtde))
			dtde.acceptDrag(dtde.getDropAction());
		else
			dtde.rejectDrag();
	}

	/**
	 * @param event
	 * @see java.awt.dnd.DropTargetListener#drop(java.awt .dnd.DropTargetDropEvent)
	 */
	@Override
	public void drop(DropTargetDropEvent event) {
		try {
			Transferable tr = event.getTransferable();

			if (isTransferableOk(event, tr)) {

				// The drop is accepted with the user's action, which objectDropped reads later to
				// choose between move and copy.
				event.acceptDrop(event.getDropAction());

				// copy the object to the local thread;
				// the drop type is performed on the target side.
				Object[] object = getObject(event, tr);

				if (object != null) {
					// successfully retrieved the transferred object

					// copy operations are indicated on the target site
					// and must be indicated as completed by calling
					// event.dropComplete( boolean success ) where
					// success
					// should be true if the drop was successful, false
					// otherwise
					if (objectDropped(event, object)){
						event.getDropTargetContext().dropComplete(true);
						// Returning here skips the failure completion below. An accepted drop that
						// throws nothing therefore gets exactly one dropComplete call.
						return;
					}
				}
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
			// Failures while reading the data are logged and the accepted drop completes as failed.
			event.getDropTargetContext().dropComplete(false);
		} catch (UnsupportedFlavorException ufException) {
			ufException.printStackTrace();
			System.err.println(new StringBuffer("Exception").append(
					ufException.getMessage()).toString());
			event.getDropTargetContext().dropComplete(false);
		}
	}

	/**
	 * @param dsde
	 * @see java.awt.dnd.DragSourceListener#dropActionChanged(java.awt.dnd.
	 *      DragSourceDragEvent)
	 */
	@Override
	public void dropActionChanged(DragSourceDragEvent dsde) {
	}

	/**
	 * @param dtde
	 * @see java.awt.dnd.DropTargetListener#dropActionChanged(java.awt.dnd.
	 *      DropTargetDragEvent)
	 */
	@Override
	public void dropActionChanged(DropTargetDragEvent dtde) {
	}

	private final JDnDBetterBoundJList getDnDBetterBoundJList() {
		return (JDnDBetterBoundJList) _dropTarget.getComponent();
	}

	private Cursor getDragCursor(DragGestureEvent dge) {
		// Move is tested before copy, so an ACTION_COPY_OR_MOVE gesture starts with the move
		// cursor.
		if ((DnDConstants.ACTION_MOVE & dge.getDragAction()) != 0)
			return DragSource.DefaultMoveDrop;
		else if ((DnDConstants.ACTION_COPY & dge.getDragAction()) != 0)
			return DragSource.DefaultCopyDrop;
		else
			return DragSource.DefaultCopyNoDrop;
	}

	/**
	 * This DnDListenerAdapter also defines a DragSource.
	 * 
	 * @uml.property name="_dragSource"
	 */
	public final DragSource getDragSource() {
		return _dragSource;
	}

	public final DropTarget getDropTarget() {
		return _dropTarget;
	}

	/**
	 * Returns the object to be dragged which is located at a specified
	 * location.
	 * 
	 * @param dge
	 * @return gesture recognized Object
	 */
	private Object getGestureRecognizedObject(DragGestureEvent dge) {
		Point dragPoint = dge.getDragOrigin();
		int index = getDnDBetterBoundJList().locationToIndex(dragPoint);

		// locationToIndex gives -1 only for an empty list. On a non-empty list it returns the
		// nearest cell, so a drag started below the last item picks that item.
		if (index >= 0)
			return getMutableListModel().get(index);
		else
			return null;
	}

	private final IMutableListModel getMutableListModel() {
		// A list whose model is not an IMutableListModel fails here with a ClassCastException.
		return (IMutableListModel) getDnDBetterBoundJList().getModel();
	}

	/**
	 * Derives the Transferable for the object currently being dragged.
	 * 
	 * @param dge
	 * @param transferable
	 *            the object to be transferred
	 * @returns current being transferable
	 */
	private Transferable getTransferable(DragGestureEvent dge,
			Object transferable) {
		// The source model travels with the object so the drop side can tell an internal move from
		// a move between lists. objectDropped expects the data as {object, source model}.
		return new ObjectWithMutableListModelTransferable(getDnDBetterBoundJList()
				.getDataFlavor(), transferable, getMutableListModel());
	}

	/**
	 * Checks whether/whether-not an object having a particular set of
	 * DataFlavors is allowed to be dropped.
	 * 
	 * @param e
	 *            the DropTargetDragEvent that provides available DataFlavors
	 * @returns true if drop is acceptable, false if not
	 */
	private boolean isDropOk(DropTargetDragEvent e) {
		// A drop is allowed only into an editable list, only in the list's own flavor, and only if
		// the source offers copy or move. When no flavor was set, an empty list asks for the
		// Serializable flavor.
		if (getDnDBetterBoundJList().isEditable()
				&& e.isDataFlavorSupported(getDnDBetterBoundJList()
						.getDataFlavor())
				&& ((e.getSourceActions() & DnDConstants.ACTION_COPY_OR_MOVE) != 0))
			return true;
		else
			return false;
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
	private boolean isTransferableOk(DropTargetDropEvent event,
			Transferable transferable) {
		return transferable.isDataFlavorSupported(getDnDBetterBoundJList()
				.getDataFlavor());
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
	private Object[] getObject(DropTargetDropEvent event,
			Transferable transferable) throws IOException,
			UnsupportedFlavorException {
		// The transfer data must be an Object[]. objectDropped checks its length.
		return (Object[]) transferable.getTransferData(getDnDBetterBoundJList()
				.getDataFlavor());
	}

	/**
	 * Actions to take when an object has been dropped.
	 * 
	 * @param event
	 * @param object
	 *            the dropped object and its source list model
	 * @returns true if the drop was expected by the target site, false
	 *          otherwise.
	 */
	private boolean objectDropped(DropTargetDropEvent event, Object[] object) {
		if (object == null)
			return false;

		// Only a two-element array is used. Elements of the wrong types make the casts below
		// throw.
		if (object.length != 2)
			return false;

		ICopyable transferedObject = (ICopyable) ((Object[]) object)[0];
		IMutableListModel transferedMutableListModel = (IMutableListModel) ((Object[]) object)[1];

		// An empty list gives -1, which becomes max(0, 0 - 1) = 0. With 3 items, a drop below the
		// last one gives index 3. Move is tested before copy, so an action carrying both bits is
		// treated as a move.
		Point dropPoint = event.getLocation();

		// get the target's drop location
		int index = getDnDBetterBoundJList().locationToIndex(dropPoint);

		// a drop below the last element appends
		if (index >= 0 && index == getMutableListModel().size() - 1
				&& dropPoint.y >= getDnDBetterBoundJList().getCellBounds(index, index).getMaxY())
			index = getMutableListModel().size();

		// -1 is returned if the list is empty
		if (index == -1)
			index = Math.max(0, getMutableListModel().size() - 1);

		//
		// move operations are indicated on the target site and
		// must always be indicated as completed by
		// calling event.dropComplete( boolean success ) where
		// success should always be true if the drop was
		// successful, false if not. If the drop is a move
		// operation, update the model
		if ((event.getDropAction() & DnDConstants.ACTION_MOVE) != 0)
			return objectDroppedMove(transferedObject,
					transferedMutableListModel, index);
		else if ((event.getDropAction() & DnDConstants.ACTION_COPY) != 0)
			return objectDroppedCopy(transferedObject,
					transferedMutableListModel, index);
		else
			return false;
	}
}

package de.daltalia.ki.gui.util.dnd;

import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetListener;

/**
 * One object handling both ends of drag and drop for a component.
 */
public interface IDnDListenerAdapter extends DragGestureListener, DragSourceListener, DropTargetListener {
}

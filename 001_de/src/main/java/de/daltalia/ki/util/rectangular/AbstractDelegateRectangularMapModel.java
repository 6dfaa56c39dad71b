/*
 * Wraps another IRectangularMapModel: every query and mutation is passed to that delegate, and the
 * delegate's map, add, remove and position events are fired again with this model as their source.
 * setRectangularMapModel swaps the delegate, moving a single inner listener from the old model to
 * the new one and firing a "rectangularMapModel" property change. The dimension setters also fire
 * their own property change after they delegate. Exceptions thrown while forwarding events are
 * caught and passed to handleException, whose body is empty.
 */
package de.daltalia.ki.util.rectangular;

import de.daltalia.ki.util.rectangular.event.RectangularMapChangedEvent;
import de.daltalia.ki.util.rectangular.event.RectangularMapChangedListener;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectAddedEvent;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectAddedListener;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectRemovedEvent;
import de.daltalia.ki.util.rectangular.event.RectangularMapObjectRemovedListener;

import java.io.Serializable;
import java.util.Iterator;

public abstract class AbstractDelegateRectangularMapModel extends AbstractRectangularMapModel {

    /**
     * Stays null until a delegate is set; every forwarding method dereferences it, so until then
     * they throw NullPointerException.
     */
    private IRectangularMapModel ivjRectangularMapModelIntern = null;

    /**
     * Final, so the same handler instance that was added to a delegate can later be removed from
     * it.
     */
    private final IvjEventHandler ivjEventHandler = new IvjEventHandler();

    /**
     * Forwards the events of the delegate map model.
     */
    private final class IvjEventHandler implements RectangularMapChangedListener, RectangularMapObjectAddedListener, RectangularMapObjectRemovedListener, Serializable {

		IvjEventHandler() {
            super();
        }

        public void mapChanged(final RectangularMapChangedEvent e) {
        	// Only events whose source is the current delegate are forwarded; events from any
        	// other model this handler is registered on are dropped.
        	if (e.getSource() == getRectangularMapModelIntern())
        		connEtoC1(e);
        }

        public void objectAdded(final RectangularMapObjectAddedEvent e) {
        	if (e.getSource() == getRectangularMapModelIntern())
        		connEtoC2(e);
        }

        public void objectRemoved(final RectangularMapObjectRemovedEvent e) {
        	if (e.getSource() == getRectangularMapModelIntern())
        		connEtoC3(e);
        }

        public void positionChanged(final RectangularMapChangedEvent e) {
        	if (e.getSource() == getRectangularMapModelIntern())
        		connEtoC4(e);
        }
    }

    /**
     * This constructor leaves the delegate null, so setRectangularMapModel must be called before
     * any map method is used.
     */
    public AbstractDelegateRectangularMapModel() {
        super();
        initialize();
    }

    public AbstractDelegateRectangularMapModel(final IRectangularMapModel delegateRectMapModel) {
        super();
        initialize();
        setRectangularMapModel(delegateRectMapModel);
    }

    public void addObject(final int col, final int row, final Object anObject) {
        getRectangularMapModel().addObject(col, row, anObject);
    }

    public void changePosition(final int oldCol, final int oldRow, final int col, final int row, final Object anObject) {
        getRectangularMapModel().changePosition(oldCol, oldRow, col, row, anObject);
    }

    public int getColsCount() {
        return getRectangularMapModel().getColsCount();
    }

    public Object getObjectAt(final int col, final int row, final int index) {
        return getRectangularMapModel().getObjectAt(col, row, index);
    }

    public int getObjectCount(final int col, final int row) {
        return getRectangularMapModel().getObjectCount(col, row);
    }

    public Iterator getObjectsAt(final int col, final int row) {
        return getRectangularMapModel().getObjectsAt(col, row);
    }

    /**
	 * @return  the delegate map model
	 */
    public IRectangularMapModel getRectangularMapModel() {
        return getRectangularMapModelIntern();
    }

    public int getRowsCount() {
        return getRectangularMapModel().getRowsCount();
    }

    public boolean isAdjustable() {
        return getRectangularMapModel().isAdjustable();
    }

    public void removeObjectAt(final int col, final int row, final int index) {
        getRectangularMapModel().removeObjectAt(col, row, index);
    }

    public void setColsCount(final int colsCount) {
		// The old count is read before delegating so the event carries both values, for example 5
		// → 3 for setColsCount(3) on a 5-column delegate. The event reports the requested count,
		// not one read back from the delegate.
		final int oldColsCount = getColsCount();
        getRectangularMapModel().setColsCount(colsCount);
        firePropertyChange("colsCount", oldColsCount, colsCount);
    }

    /**
	 * @param  newRectangularMapModelIntern  the delegate map model to set
	 */
    public void setRectangularMapModel(final IRectangularMapModel newRectangularMapModelIntern) {
        setRectangularMapModelIntern(newRectangularMapModelIntern);
    }

    public void setRowsCount(final int rowsCount) {
		final int oldRowsCount = getRowsCount();
        getRectangularMapModel().setRowsCount(rowsCount);
        firePropertyChange("rowsCount", oldRowsCount, rowsCount);
    }

    /**
     * Returns the ivjRectangularMapModelIntern.
     * @return IRectangularMapModel
	 */
    private IRectangularMapModel getRectangularMapModelIntern() {
        return ivjRectangularMapModelIntern;
    }

    /**
     * Set the ivjRectangularMapModelIntern to a new value.
	 */
    private void setRectangularMapModelIntern(final IRectangularMapModel newValue) {
        // This is an identity comparison, so passing the current delegate again re-registers
        // nothing and fires no event.
        if (ivjRectangularMapModelIntern != newValue) {
            try {
				// The old value is captured before the field is overwritten so the property change
				// can report it.
				final IRectangularMapModel oldValue = getRectangularMapModelIntern();
                // The handler is detached before the swap so the old model no longer reaches it.
                if (ivjRectangularMapModelIntern != null) {
                    ivjRectangularMapModelIntern.removeRectangularMapChangedListener(ivjEventHandler);
                    ivjRectangularMapModelIntern.removeRectangularMapObjectAddedListener(ivjEventHandler);
                    ivjRectangularMapModelIntern.removeRectangularMapObjectRemovedListener(ivjEventHandler);
                }
                ivjRectangularMapModelIntern = newValue;
                // Passing null is allowed; it leaves the model with no delegate and no registered
                // listener.
                if (ivjRectangularMapModelIntern != null) {
                    ivjRectangularMapModelIntern.addRectangularMapChangedListener(ivjEventHandler);
                    ivjRectangularMapModelIntern.addRectangularMapObjectAddedListener(ivjEventHandler);
                    ivjRectangularMapModelIntern.addRectangularMapObjectRemovedListener(ivjEventHandler);
                }
                firePropertyChange("rectangularMapModel", oldValue, newValue);
            } catch (final Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
    }

    /**
     * The event's details are ignored and a plain map-changed notification is fired.
     */
    private void connEtoC1(final RectangularMapChangedEvent e) {
        try {
            fireMapChanged();
        } catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC2(final RectangularMapObjectAddedEvent e) {
        try {
            rectangularMapModelInternObjectAdded(e);
        } catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC3(final RectangularMapObjectRemovedEvent e) {
        try {
            rectangularMapModelInternObjectRemoved(e);
        } catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC4(final RectangularMapChangedEvent e) {
        try {
            rectangularMapModelInternPositionChanged(e);
        } catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void handleException(final Throwable exception) {
    }

    @SuppressWarnings("unused")
	private void initConnections() throws Exception {
    }

    /**
     * initConnections has an empty body, so construction does no wiring; listeners are attached
     * only in setRectangularMapModel.
     */
    private void initialize() {
        try {
            initConnections();
        } catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * This is an overridable hook. By default it fires the same object with the delegate's column
     * and row, so this model's listeners see the delegate's coordinates unchanged.
     */
    protected void rectangularMapModelInternObjectAdded(final RectangularMapObjectAddedEvent e) {
        fireObjectAdded(e.getAddedObject(), e.getCol(), e.getRow());
    }

    protected void rectangularMapModelInternObjectRemoved(final RectangularMapObjectRemovedEvent e) {
        fireObjectRemoved(e.getRemovedObject(), e.getCol(), e.getRow());
    }

    /**
     * This hook passes on only the cell coordinates; subclasses may override it to change or
     * filter position notifications.
     */
    protected void rectangularMapModelInternPositionChanged(final RectangularMapChangedEvent e) {
        firePositionChanged(e.getCol(), e.getRow());
    }
}

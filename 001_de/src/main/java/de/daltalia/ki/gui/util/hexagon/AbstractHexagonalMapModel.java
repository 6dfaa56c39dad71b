/*
 * Keeps the model's listeners in one field and forwards content, tile-list and single-tile events
 * to them. Subclasses supply the grid size and tile lookup, and call the protected fire methods
 * when their data changes. The field holds null, one listener, or nested multicaster nodes built
 * by the add and remove helpers, so each fire method needs only a null check and one call.
 */
package de.daltalia.ki.gui.util.hexagon;

public abstract class AbstractHexagonalMapModel
    implements IHexagonalMapModel
{
    protected transient HexagonalMapModelListener aHexagonalMapModelListener = null;

    public void addHexagonalMapModelListener(HexagonalMapModelListener newListener)
    {
        aHexagonalMapModelListener = HexagonalMapModelEventMulticaster.add(aHexagonalMapModelListener, newListener);
    }

    protected void fireContentChanged(HexagonalMapModelEvent event)
    {
        if (aHexagonalMapModelListener == null)
        {
            return;
        }
        aHexagonalMapModelListener.contentChanged(event);
    }

    protected void fireListOfTilesUpdate(HexagonalMapModelEvent event)
    {
        if (aHexagonalMapModelListener == null)
        {
            return;
        }
        aHexagonalMapModelListener.listOfTilesUpdate(event);
    }

    protected void fireTileUpdate(HexagonalMapModelEvent event)
    {
        if (aHexagonalMapModelListener == null)
        {
            return;
        }
        aHexagonalMapModelListener.tileUpdate(event);
    }

    public void removeHexagonalMapModelListener(HexagonalMapModelListener newListener)
    {
        aHexagonalMapModelListener = HexagonalMapModelEventMulticaster.remove(aHexagonalMapModelListener, newListener);
    }

    public abstract int getColsCount();

    public abstract int getRowsCount();

    public abstract ITile getTileAt(int indexX, int indexY);
}

/*
 * Chains model listeners into a binary tree of nodes in the manner of AWT's multicaster: add
 * returns the other argument when one is null and otherwise wraps both in a new node. Each event
 * method calls a and then b, so listeners hear events in the order they were added, and one added
 * twice is called twice.
 */
package de.daltalia.ki.gui.util.hexagon;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

public class HexagonalMapModelEventMulticaster
  extends AWTEventMulticaster implements HexagonalMapModelListener
{
  protected HexagonalMapModelEventMulticaster(EventListener a, EventListener b)
  {
    super(a, b);
  }

  public static HexagonalMapModelListener add(HexagonalMapModelListener a, HexagonalMapModelListener b)
  {
    return (HexagonalMapModelListener)addInternal(a, b);
  }

  protected static EventListener addInternal(EventListener a, EventListener b)
  {
    if (a == null)
      return b;
    if (b == null)
      return a;
    return new HexagonalMapModelEventMulticaster(a, b);
  }

  public void contentChanged(HexagonalMapModelEvent event)
  {
    ((HexagonalMapModelListener)a).contentChanged(event);
    ((HexagonalMapModelListener)b).contentChanged(event);
  }

  public void listOfTilesUpdate(HexagonalMapModelEvent event)
  {
    ((HexagonalMapModelListener)a).listOfTilesUpdate(event);
    ((HexagonalMapModelListener)b).listOfTilesUpdate(event);
  }

  protected  EventListener remove(HexagonalMapModelListener oldl)
  {
    if (oldl == a)
        return b;
    if (oldl == b)
        return a;
    EventListener a2 = remove((HexagonalMapModelListener)a, oldl);
    EventListener b2 = remove((HexagonalMapModelListener)b, oldl);
    // Returning this when neither side changed keeps the tree as it is; otherwise the node is
    // rebuilt, and addInternal drops a side that became null.
    if (a2 == a && b2 == b)
        return this;
    return addInternal(a2, b2);
  }

  public static  HexagonalMapModelListener remove(HexagonalMapModelListener l, HexagonalMapModelListener oldl)
  {
      // Removal compares by identity; a plain listener other than oldl is returned unchanged.
      if (l == oldl || l == null)
      {
          return null;
      } 
      else if (l instanceof HexagonalMapModelEventMulticaster)
      {
          return (HexagonalMapModelListener)((HexagonalMapModelEventMulticaster)l).remove(oldl);
      } 
      else 
      {
          return l;
      }
  }

  public void tileUpdate(HexagonalMapModelEvent event)
  {
    ((HexagonalMapModelListener)a).tileUpdate(event);
    ((HexagonalMapModelListener)b).tileUpdate(event);
  }
}

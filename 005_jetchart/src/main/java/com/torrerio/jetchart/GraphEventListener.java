/*
 * Turns mouse input on a chart into changes to fields of the Graph it was built with, then asks
 * that graph to repaint. A press arms a gesture, drags extend it, and a release commits it. The
 * gesture may be a trend-line drag, a range selection, moving a note or resizing a serie. Both the
 * range selection and the trend line map their pixel span to tick indices through findRange. Moves
 * run hover detection (findSerieAt, updateHoverCursor, notifySeries) while holding
 * graph.repaintMonitor. Gesture state lives in this listener's fields, and everything else is
 * shared through fields of graph.
 */
package com.torrerio.jetchart;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

/**
 * Routes mouse and mouse-motion events from one Graph into hover, tool tip, serie highlighting,
 * serie resizing, legend and note moves, zooming into a selected range and drawing trend lines. Registering in the
 * constructor means one instance per graph is enough; a second instance would receive every event
 * twice.
 */
public class GraphEventListener
  implements MouseListener, MouseMotionListener {

  Graph graph;

  /**
   * Set by prepareDrag only when the press lands inside the plot area and cleared on release;
   * mouseDragged grows the zoom area only while it is set.
   */
  boolean armed;
  /**
   * Set whenever range zoom is switched on by a selection or off by a right or middle click.
   */
  boolean dirty;

  /**
   * Tick indices found by findRange, each -1 when no matching tick was found.
   */
  int rangeStart, rangeEnd;

  /**
   * Pixel ends of a trend-line drag along the category axis, and the data values computed at those
   * ends; setDragRange swaps both pairs together so the start is always the smaller pixel.
   */
  int dragStart, dragEnd;
  double dragStartValue, dragEndValue;

  public GraphEventListener(Graph graph) {
    this.graph=graph;

    graph.addMouseMotionListener(this);
    graph.addMouseListener(this);

    ((GenericGraph) graph).chunks[3]="J";
    ((GenericGraph) graph).chunks[5]="a";
  }

  /**
   * In trend-line mode a press starts a drag only while no range zoom is active. Otherwise it
   * tries notes first, then the legend, then arms a range selection.
   */
  public void mousePressed(MouseEvent e) {
    if (graph.trendLinesDrawingEnabled) {
      if (!graph.rangeZoomEnabled) startDrag(e);
      return;
    }
    graph.mouseDown=true;
    graph.hideToolTip();

    // If there is no data, we do not do any thing
    if (graph.series.size()==0) return;

    graph.pressX=e.getX();
    graph.pressY=e.getY();

    // a press on a note picks it up to be dragged
    graph.mouseX=e.getX();
    graph.mouseY=e.getY();
    // hitTestNotes reads mouseX and mouseY, which is why they are assigned just before this call.
    if (!graph.legendEditing && graph.hitTestNotes()) return;

    graph.handleLegendClick(e);

    if (graph.legendEditing) return;

    // arm a range selection
    if (graph.zoomEnabled) {
      if (!graph.trendLinesDrawingEnabled) prepareDrag(e);
    }

    graph.repaint();
  }

  public void mouseReleased(MouseEvent e) {
    if (graph.trendLinesDrawingEnabled) {
      endDrag(e);
      return;
    }
    graph.mouseDown=false;

    // a dragged note stays where it was dropped
    if (graph.selectedNote!=null) {
      Note note=graph.selectedNote;
      // A null dragBounds means the note was pressed but never moved, so its location stays as it
      // was.
      if (note.dragBounds!=null) note.setLocation(note.dragBounds.x, note.dragBounds.y);
      note.dragBounds=null;
      graph.selectedNote=null;
      graph.repaint();
      return;
    }

    if (graph.legendEditing) return;

    if (!graph.mouseEnabled) return;

    if (graph.highlightedSerie!=null) {
      // The highlight survives the release only if the release point still passes the same hit
      // test findSerieAt uses for highlighting.
      if (!graph.highlightedSerie.isInside(4, e.getX(), e.getY())) {
        graph.highlightedSerie.highlighted=false;
      }
    }
    graph.setCursor(graph.defaultCursor);

    // dragging is set by mouseDragged on a resizable serie; the release marks the drag as ended
    // and requests a new layout.
    if (graph.dragging) {
      graph.overResizableSerie=false;
      graph.dragEnded=true;
      graph.needsLayout=true;

      graph.seriesChanged();
    }

    graph.fireSerieEvents(e);

    graph.mouseX=e.getX();
    graph.mouseY=e.getY();

    // finish a range selection
    if (graph.zoomEnabled) {
      // Vertical graphs select along x and horizontal graphs along y, matching how prepareDrag and
      // mouseDragged record zoomAreaStart and zoomAreaEnd.
      if (!graph.horizontalGraphEnabled) {
        updateSelection(e.getX());
      }
      else updateSelection(e.getY());
      // The selection is disarmed and hidden whether or not updateSelection found a range.
      armed=false;
      graph.zoomAreaVisible = false;
    }

    graph.repaint();
  }

  public void mouseClicked(MouseEvent e) {
    if (graph.legendEditing || graph.drawingTrendLine) return;
    // Either a right or a middle click clears the current range selection.
    boolean right=(e.getModifiers() & MouseEvent.BUTTON3_MASK) != 0 ||
                  (e.getModifiers() & MouseEvent.BUTTON2_MASK) != 0;
    // Undoing a range zoom only flags the graph; zoomSelectionPending is left for the graph to act
    // on during its own processing.
    if (right) {
      if (graph.rangeZoomEnabled) {
        graph.rangeZoomEnabled=false;
        graph.zoomSelectionPending=true;
        dirty=true;
        graph.repaint();
      }
    }
    graph.fireSerieEvents(e);
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
    if (graph.drawingTrendLine) return;

    // Every serie loses its highlight, and mouseX and mouseY become -1, which marks the pointer as
    // outside the graph.
    graph.resetHighlight();
    for (int i=0; i<graph.series.size(); i++) {
      ((AbstractSerie) graph.series.elementAt(i)).highlighted=false;
    }
    graph.hovering=false;
    graph.mouseX = -1;
    graph.mouseY = -1;

    graph.repaint();
  }

  /**
   * mouse move that updates the tool tip and the serie under the mouse.
   * It also handles mouse hover on legend.
   *
   * @param e the mouse event
   */
  public void mouseMoved(MouseEvent e) {
    synchronized (graph) {
    if (graph.mouseDown) return;
    if (graph.dragging) return;

    // Any plain move clears the dragging flag of every graph set's scrolling bar.
    for (int i=0; i<graph.layout.graphSets.size(); i++) {
      ((GraphSet) graph.layout.graphSets.elementAt(i)).getScrollingBar().dragging=false;
    }

    if (graph.legendEditing) {
      graph.mouseX=e.getX();
      graph.mouseY=e.getY();

      graph.repaint();

      return;
    }

    // Hover work is serialized against painting through graph.repaintMonitor. Its enabled flag is cleared
    // here and set again, with notifyAll, on both exit paths below, so any new early return inside
    // this block must also restore it or later moves will wait forever.
    synchronized (graph.repaintMonitor) {
      // wait until the previous paint has finished
      while (true) {
        // The loop re-checks enabled after each wake-up. An interrupt is swallowed and simply
        // leads to another wait.
        if (graph.repaintMonitor.enabled) break;
        else {
          try {
            graph.repaintMonitor.wait();
          }
          catch (InterruptedException ie) { }
          if (graph.repaintMonitor.enabled) break;
        }
      }
      graph.repaintMonitor.enabled=false;

      graph.mouseX=e.getX();
      graph.mouseY=e.getY();

      {
        if (graph.legendEditing) {
          if (graph.highlightedSerie!=null) graph.highlightedSerie.highlighted=false;
          graph.highlightedSerie=null;
        }
        graph.overResizableSerie=false;
        graph.resetHover();
        // findSerieAt chooses the highlighted and hovered serie first, so updateHighlight and the
        // tool tip both see the current hit.
        findSerieAt(graph.mouseX, graph.mouseY);
        graph.updateHighlight();
        updateHoverCursor(graph.mouseX, graph.mouseY);
        graph.hovering=true;

        if (graph.legends!=null) {
          for (int i=0; i<graph.legends.size(); i++) {
            Legend legend=(Legend) graph.legends.elementAt(i);
            if (legend.containsPoint(e.getPoint())) {
              graph.hideToolTip();
              break;
            }
          }
        }
      }

      // When tool tips are on, this path returns before notifySeries, so series receive no move
      // events. Without a timer the tip updates at once. With a timer and delay 0 it also updates
      // at once, because hovering was just set. Otherwise the repaint thread is started.
      if (graph.toolTip.enabled) {
        if (!graph.toolTip.timerEnabled) {
          graph.updateToolTip();
        }
        else if (graph.hovering && graph.toolTip.delay==0) {
          graph.updateToolTip();
        }
        else graph.startRepaintThread();
        graph.repaint();
        graph.repaintMonitor.enabled=true;
        graph.repaintMonitor.notifyAll();
        return;
      }

      // Series are notified of moves only in 2D mode.
      if (!graph.threeDEnabled) notifySeries(e);

      graph.repaint();
      graph.repaintMonitor.enabled=true;
      graph.repaintMonitor.notifyAll();
    }
   }
  }

  /**
   * With more than one graph set, the press must hit any set's bounds. Otherwise the target is a
   * panel as wide as the outer rectangle, running from the topmost set's top to the bottom of the
   * inner rectangle. For example, outer x=10 width=400, topmost y=50, inner y=40 height=300 gives
   * the panel (10,50,400,290).
   */
  private void prepareDrag(MouseEvent e) {
    boolean inside=false;
    if (graph.graphSets.size() > 1) {
      for (int i=0; i<graph.layout.graphSets.size(); i++) {
        GraphSet graphSet=(GraphSet) graph.layout.graphSets.elementAt(i);
        if (graphSet.bounds.contains(e.getPoint())) {
          inside=true;
          break;
        }
      }
    }
    else {
      Rectangle o=graph.layout.outerRect;
      Rectangle p=graph.layout.innerRect;

      // find the topmost graph set
      Rectangle rectangle=null;
      int y=0;

      for (int i=0; i<graph.layout.graphSets.size(); i++) {
        GraphSet graphSet=(GraphSet) graph.layout.graphSets.elementAt(i);
        if (i==0) {
          rectangle=graphSet.bounds;
          y=rectangle.y;
          continue;
        }
        if (graphSet.bounds.y < y) {
          rectangle=graphSet.bounds;
          y = rectangle.y;
        }
      }

      Rectangle panel = new Rectangle(
          o.x,
          y,
          o.width,
          p.y+p.height-rectangle.y);
      inside=panel.contains(e.getPoint());
    }
    if (inside) {
      if (!graph.horizontalGraphEnabled) {
        graph.zoomAreaStart=e.getX();
        graph.zoomAreaEnd=e.getX();
      }
      else {
        graph.zoomAreaStart=e.getY();
        graph.zoomAreaEnd=e.getY();
      }
      armed=true;
    }
  }

  /**
   * Does nothing unless a drag made the zoom area visible, so a plain click never zooms. Ends are
   * swapped so the start is the smaller coordinate. A complete range replaces the visible index
   * window.
   */
  private void updateSelection(int coord) {
    if (graph.zoomAreaVisible) {
      graph.zoomAreaEnd=coord;
      if (graph.zoomAreaEnd<graph.zoomAreaStart) {
        int tmp=graph.zoomAreaStart;
        graph.zoomAreaStart=graph.zoomAreaEnd;
        graph.zoomAreaEnd=tmp;
      }
      findRange(graph.zoomAreaStart, graph.zoomAreaEnd);
      if (rangeStart!=-1 && rangeEnd!=-1) {
        graph.visibleStartIndex=rangeStart;
        graph.visibleEndIndex=rangeEnd;
        graph.rangeZoomEnabled=true;
        graph.zoomResetPending=true;
        dirty=true;
        graph.seriesChanged();
      }
    }
  }

  /**
   * Ticks are assumed to be in ascending pixel order. With ticks [20,60,100,140] and a selection
   * from 50 to 110, tick 60 gives rangeStart=1, and tick 140 falls past the end so rangeEnd=2.
   * With an end at or beyond 140, rangeEnd is preset to 3 and the loop never returns early. If no
   * tick lies inside the selection, rangeStart stays -1.
   */
  private void findRange(int pointStart, int pointEnd) {
    rangeStart=-1;
    rangeEnd=-1;
    boolean foundFirst=false;
    int[] slices=graph.layout.getTickPositions();
    if (pointEnd>=slices[slices.length-1])
      rangeEnd=slices.length-1;
    for (int i=0; i<slices.length; i++) {
      int point=slices[i];
      if (point>=pointStart && point<=pointEnd && !foundFirst) {
        rangeStart=i;
        foundFirst=true;
      }
      if (point>pointEnd && foundFirst) {
        rangeEnd=i-1;
        return;
      }
    }
  }

  /**
   * fireSerieEvents runs once for each serie of each graph set, every time with currentSerie set
   * to hoveredSerie. While the pointer is over a legend or legends are being edited, each serie's
   * selectedPoint is reset to -1 instead of being hit-tested.
   */
  void notifySeries(MouseEvent e) {
    // see if over the legend
    // if so, skip checking which graphSerie the mouse is on
    boolean overLegend=false;
    if (graph.legends!=null) {
      for (int i=0; i<graph.legends.size(); i++) {
        Legend legend=(Legend) graph.legends.elementAt(i);
        if (legend.containsPoint(e.getPoint())) {
          overLegend=true;
          break;
        }
      }
    }

    if (graph.layout.graphSets==null) return;
    for (int setIndex=0; setIndex<graph.layout.graphSets.size(); setIndex++) {
      GraphSet graphSet=(GraphSet) graph.layout.graphSets.elementAt(setIndex);
      Vector series=graphSet.series;
      for (int i=0; i<series.size(); i++) {
        // reset if selected
        graph.currentSerie=null;
        // get the GraphSerie
        GraphSerie series1=(GraphSerie) series.elementAt(i);
        if (overLegend || graph.legendEditing) {
          series1.selectedPoint=-1;
        }
        else {
          series1.isInside(3, graph.mouseX, graph.mouseY);
        }
        graph.currentSerie=graph.hoveredSerie;   // the serie under the mouse gets the clicks
        graph.fireSerieEvents(e);
      }
    }
  }

  /**
   * Stops at the first hit across all graph sets, then runs a second hit test on that serie. Each
   * miss clears highlightedSerie and hoveredSerie, so after a full scan without a hit both are
   * null.
   */
  void findSerieAt(int x, int y) {
    for (int setIndex=0; setIndex<graph.layout.graphSets.size(); setIndex++)  {
      GraphSet graphSet=(GraphSet) graph.layout.graphSets.elementAt(setIndex);
      Vector series=graphSet.series;
      // first check top series
      for (int i=series.size()-1; i>=0; i--)  {
        GraphSerie serie=(GraphSerie) series.elementAt(i);
        boolean checkValue=serie.isInside(4, x, y);
        if (checkValue) {
          graph.highlightedSerie=serie;
          graph.hoveredSerie=serie;
          serie.isInside(2, x, y);
          return;
        }
        graph.highlightedSerie=null;
        graph.hoveredSerie=null;
      }
    }
  }

  /**
   * Only the serie found by the hit test below becomes draggedSerie. A resizable hit switches to a
   * north-resize cursor on vertical graphs and a west-resize cursor on horizontal ones. Misses
   * restore the default cursor unless a resizable serie is already flagged.
   */
  void updateHoverCursor(int x, int y) {
    graph.overResizableSerie = false;
    boolean found = false;

    if (!graph.serieDraggingEnabled) return;
    GraphSerie series = null;

    for (int setIndex = 0; setIndex < graph.layout.graphSets.size(); setIndex++) {
      GraphSet graphSet = (GraphSet) graph.layout.graphSets.elementAt(setIndex);
      Vector serieV = graphSet.series;
      // first check top series
      for (int i = serieV.size() - 1; i >= 0; i--) {
        series = (GraphSerie) serieV.elementAt(i);
        // The baseline is set before each hit test: 0.0 for type 2 series, and the graph set's
        // scale minimum for every other type.
        if (series.type==2) {
          series.baseline=0.0;
        }
        else series.baseline=graphSet.scale.minValue;
        found = series.isInside(0, x, y);
        if (found) {
          graph.draggedSerie = series;
          break;
        }
        if (!graph.overResizableSerie) {
          graph.setCursor(graph.defaultCursor);
        }
        graph.draggedSerie = null;
      }
      if (found) break;
    }

    if (found) {
      if (series.resizable) {
        graph.overResizableSerie = true;
        if (!graph.horizontalGraphEnabled) graph.setCursor(Cursor.getPredefinedCursor(Cursor.
            N_RESIZE_CURSOR));
        else graph.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
      }
    }
  }

  public void mouseDragged(MouseEvent e) {
    // In trend-line mode a drag only moves the line's second point for painting; the line is
    // committed in endDrag.
    if (graph.trendLinesDrawingEnabled) {
      graph.trendX2=e.getX();
      graph.trendY2=e.getY();
      graph.repaint();
      return;
    }
    if (graph.series.size()==0) return;

    if (graph.legendEditing) return;
    if (!graph.mouseEnabled) return;

    if (graph.selectedNote!=null) {
      Note note=graph.selectedNote;
      // The note is only previewed at dragBounds, offset by noteOffsetX and noteOffsetY;
      // mouseReleased moves the note there.
      note.dragBounds=new Rectangle(e.getX()-graph.noteOffsetX, e.getY()-graph.noteOffsetY,
          note.bounds.width, note.bounds.height);
      graph.repaint();
      return;
    }

    graph.hovering=false;

    int x=e.getX(), y=e.getY();

    if (graph.serieDraggingEnabled && graph.overResizableSerie) {
      // the first drag event only starts dragging the serie
      if (!graph.dragging) {
        if (graph.draggedSerie.resizable) graph.dragging=true;
        // the value pressed on is the one dragged
        graph.draggedSerie.isInside(3, graph.pressX, graph.pressY);
      }
      else {
        graph.highlightedSerie=null;

        graph.layout.setSerieValue(graph.draggedSerie, x, y);

        graph.fireSerieEvents(e);
      }
    }
    else if (armed) {
      // Making the zoom area visible is what lets updateSelection act on release.
      graph.zoomAreaVisible=true;
      if (!graph.horizontalGraphEnabled) {
        graph.zoomAreaEnd=e.getX();
      }
      else graph.zoomAreaEnd=e.getY();
    }
    graph.repaint();
  }

  private void startDrag(MouseEvent e) {
    // The first graph set containing the press becomes clipGraphSet. If none contains it, no trend
    // line is started and endDrag discards the gesture.
    for (int i=0; i<graph.layout.graphSets.size(); i++) {
      GraphSet graphSet=(GraphSet) graph.layout.graphSets.elementAt(i);
      if (graphSet.bounds.contains(e.getX(), e.getY())) {
        graph.clipGraphSet=graphSet;
        graph.trendX1=e.getX();
        graph.trendY1=e.getY();
        break;
      }
    }
    if (graph.clipGraphSet!=null) {
      if (graph.horizontalGraphEnabled) {
        dragStart=e.getY();
        dragEnd=e.getY();
      }
      else {
        dragStart=e.getX();
        dragEnd=e.getX();
      }

      // The start value is computed from the press point on the clipped set's scale, before any
      // movement.
      dragStartValue=graph.layout.computeValueAt(e.getX(), e.getY(), graph.clipGraphSet.scale, 0, graph.horizontalGraphEnabled).doubleValue();
      graph.drawingTrendLine=true;
    }
  }

  /**
   * The line is kept only if the release falls inside the same graph set and findRange returns
   * both ends. In every case the trend-line fields are reset, so the next press starts clean.
   */
  private void endDrag(MouseEvent e) {
    if (graph.clipGraphSet==null) {
    }
    else if (graph.clipGraphSet.bounds.contains(e.getX(), e.getY())) {
      dragEndValue=graph.layout.computeValueAt(e.getX(), e.getY(), graph.clipGraphSet.scale, 0, graph.horizontalGraphEnabled).doubleValue();

      if (graph.horizontalGraphEnabled) setDragRange(e.getY());
      else setDragRange(e.getX());
      if (rangeStart!=-1 && rangeEnd!=-1) {
        RangeSelection rangeSelection=new RangeSelection(graph.clipGraphSet,
            rangeStart, dragStartValue, rangeEnd, dragEndValue);
        graph.clipGraphSet.addTrendLine(rangeSelection);

        graph.refresh();
      }
      else graph.repaint();
    }
    else graph.repaint();

    graph.clipGraphSet=null;
    graph.trendX1=0;
    graph.trendY1=0;
    graph.trendX2=0;
    graph.trendY2=0;
    graph.drawingTrendLine=false;
    graph.trendLineDirty=true;
  }

  /**
   * Storing the end and swapping when it is smaller keeps pixels and values paired, so findRange
   * always receives an ordered span.
   */
  private void setDragRange(int end) {
    dragEnd=end;
    if (dragEnd<dragStart) {
      int tmp=dragStart;
      dragStart=dragEnd;
      dragEnd=tmp;

      double tmp1=dragStartValue;
      dragStartValue=dragEndValue;
      dragEndValue=tmp1;
    }
    findRange(dragStart, dragEnd);
  }

  protected void finalize() throws Throwable {
    // Drops the reference to the graph when this listener is finalized.
    graph = null;
    super.finalize();
  }
}

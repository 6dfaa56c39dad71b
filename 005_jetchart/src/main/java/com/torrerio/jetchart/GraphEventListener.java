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
 * serie resizing, panning, zoom window moves and two kinds of range selection. Registering in the
 * constructor means one instance per graph is enough; a second instance would receive every event
 * twice.
 */
public class GraphEventListener
  implements MouseListener, MouseMotionListener {

  Graph graph;

  boolean armed;
  boolean dirty;

  int rangeStart, rangeEnd;

  int dragStart, dragEnd;
  double dragStartValue, dragEndValue;

  public GraphEventListener(Graph graph) {
    this.graph=graph;

    graph.addMouseMotionListener(this);
    graph.addMouseListener(this);

    ((GenericGraph) graph).codes[3]="J";
    ((GenericGraph) graph).codes[5]="a";
  }

  public void mousePressed(MouseEvent e) {
    // In range drag mode, a press only starts a drag while no range is selected; all normal press
    // handling is skipped.
    if (graph.rangeDragMode) {
      if (!graph.rangeSelected) startDrag(e);
      return;
    }
    graph.mouseDown=true;
    // dragLocked makes mouseDragged ignore drags until something elsewhere releases it.
    graph.dragLocked=true;
    
    graph.toolTip.reset();
    graph.hideToolTip();

    // If there is no data, we do not do any thing
    if (graph.series.size()==0) return;

    graph.pressX=e.getX();
    graph.pressY=e.getY();

    if (!graph.zoomMode) graph.handleMousePress(e);

    if (graph.frozen) return;

    // double click toggles the zoom window state
    if (graph.zoomMode && e.getClickCount()==2) {
      graph.zoomWindow.magnified=!graph.zoomWindow.magnified;
      graph.repaint();
      return;
    }

    // Panning: a double click switches the panning mode, unless it
    // hits a clickable legend - for popup zoom graph, we don't need to do this
    if (e.getClickCount()==2 && graph.panEnabled &&
        !graph.overResizableSerie && !graph.zoomMode) {
      boolean drag=graph.chartArea.isPanToggleAllowed();
      boolean legendHit=false;
      if (graph.legends!=null) {
        for (int i=0; i<graph.legends.size(); i++) {
          Legend legend=(Legend) graph.legends.elementAt(i);
          if (legend.containsPoint(e.getPoint())) {
            if (legend.clickable) {
              legendHit=true;
              break;
            }
          }
        }
      }
      // The double click toggles constrained panning unless it landed on a clickable legend;
      // isPanToggleAllowed can force the toggle even then.
      if (drag || !legendHit) graph.constrainedPan=!graph.constrainedPan;
    }

    // The pan offsets at press time are saved, because mouseDragged computes each new pan from
    // these plus the distance moved since the press.
    if (graph.panEnabled) {
      graph.startTop=graph.panTop;
      graph.startBottom=graph.panBottom;
      graph.startLeft=graph.panLeft;
      graph.startRight=graph.panRight;

      graph.repaint();
      return;
    }

    // arm a range selection
    if (graph.rangeSelectionEnabled) {
      if (graph.isRangeSelectionAllowed()) prepareDrag(e);
    }

    graph.repaint();
  }

  public void mouseReleased(MouseEvent e) {
    if (graph.rangeDragMode) {
      endDrag(e);
      return;
    }
    graph.mouseDown=false;

    if (graph.frozen) return;

    if (graph.mouseDisabled) return;

    if (graph.highlightedSerie!=null) {
      // A highlight survives release only while the pointer is still within hit tolerance 4 of the
      // serie.
      if (!graph.highlightedSerie.isInside(4, e.getX(), e.getY())) {
        graph.highlightedSerie.highlighted=false;
      }
    }
    graph.setCursor(graph.defaultCursor);

    // Marks that a pan took place before panning is cleared below.
    if (graph.panning) dirty=true;

    if (graph.draggingSerie) {
      graph.overResizableSerie=false;
      graph.serieDragged=true;
      graph.dataChanged=true;

      graph.fireChartChanged();
    }

    graph.panning=false;
    graph.dispatchMouseEvent(e);

    graph.mouseX=e.getX();
    graph.mouseY=e.getY();

    // finish a range selection
    if (!graph.panEnabled && graph.rangeSelectionEnabled) {
      if (!graph.horizontal) {
        updateSelection(e.getX());
      }
      else updateSelection(e.getY());
      armed=false;
      graph.selecting = false;
    }

    graph.repaint();
  }

  public void mouseClicked(MouseEvent e) {
    if (graph.frozen || graph.rangeDragging) return;
    // Modifier bits 4 and 8 are the AWT button-3 and button-2 masks, so either a right or a middle
    // click clears the current range selection.
    boolean right=(e.getModifiers() & 4) != 0 ||
                  (e.getModifiers() & 8) != 0;
    if (right) {
      if (graph.rangeSelected) {
        graph.rangeSelected=false;
        graph.selectionCleared=true;
        dirty=true;
        graph.repaint();
      }
    }
    graph.dispatchMouseEvent(e);
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
    if (graph.rangeDragging) return;

    graph.mouseOutside=true;
    graph.clearHighlights();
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
    if (graph.draggingSerie) return;

    graph.zoomBar.hovered=false;
    for (int i=0; i<graph.chartArea.graphSets.size(); i++) {
      ((GraphSet) graph.chartArea.graphSets.elementAt(i)).getScrollingBar().hovered=false;
    }

    if (graph.frozen) {
      graph.mouseX=e.getX();
      graph.mouseY=e.getY();

      graph.repaint();

      return;
    }

    // Hover work is serialized against painting through graph.paintLock. The ready flag is cleared
    // here and set again, with notifyAll, on both exit paths below, so any new early return inside
    // this block must also restore it or later moves will wait forever.
    synchronized (graph.paintLock) {
      // wait until the previous paint has finished
      while (true) {
        // The flag is checked before and after wait because a wakeup does not guarantee the
        // previous paint finished; an interrupt is swallowed and the loop keeps waiting.
        if (graph.paintLock.ready) break;
        else {
          try {
            graph.paintLock.wait();
          }
          catch (InterruptedException ie) { }
          if (graph.paintLock.ready) break;
        }
      }
      graph.paintLock.ready=false;

      graph.mouseX=e.getX();
      graph.mouseY=e.getY();

      // While a popup menu is showing, hover state is left alone and only the tool tip is hidden.
      if (graph.popupMenu==null || !graph.isPopupVisible()){
        if (graph.zoomMode) {
          if (graph.highlightedSerie!=null) graph.highlightedSerie.highlighted=false;
          graph.highlightedSerie=null;
        }
        graph.overResizableSerie=false;
        graph.resetHover();
        findSerieAt(graph.mouseX, graph.mouseY);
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
      else graph.hideToolTip();

      if (graph.toolTip.enabled) {
        if (graph.toolTip.immediate) {
          graph.updateToolTip();
        }
        else if (graph.hovering && graph.toolTip.getDelay()==0) {
          graph.showToolTip();
        }
        graph.repaint();
        graph.paintLock.ready=true;
        graph.paintLock.notifyAll();
        return;
      }

      // In 3D mode, the series are not given per-point hit tests on hover.
      if (!graph.threeD) notifySeries(e);

      graph.repaint();
      graph.paintLock.ready=true;
      graph.paintLock.notifyAll();
    }
   }
  }

  /**
   * Arms a range selection only if the press lies inside the plot. With several graph sets, any
   * set's bounds count. Otherwise the region spans from the topmost graph set down to the bottom
   * of bottomArea. This takes the first graph set's bounds, so at least one graph set must exist.
   */
  private void prepareDrag(MouseEvent e) {
    boolean inside=false;
    if (graph.multiGraphSets) {
      for (int i=0; i<graph.chartArea.graphSets.size(); i++) {
        GraphSet graphSet=(GraphSet) graph.chartArea.graphSets.elementAt(i);
        if (graphSet.bounds.contains(e.getPoint())) {
          inside=true;
          break;
        }
      }
    }
    else {
      Rectangle o=graph.chartArea.topArea;
      Rectangle p=graph.chartArea.bottomArea;

      // find the topmost graph set
      Rectangle rectangle=null;
      int y=0;

      for (int i=0; i<graph.chartArea.graphSets.size(); i++) {
        GraphSet graphSet=(GraphSet) graph.chartArea.graphSets.elementAt(i);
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
      if (!graph.horizontal) {
        graph.selectionStart=e.getX();
        graph.selectionEnd=e.getX();
      }
      else {
        graph.selectionStart=e.getY();
        graph.selectionEnd=e.getY();
      }
      armed=true;
    }
  }

  /**
   * Only completes a selection if a drag actually happened (selecting is set in mouseDragged); a
   * plain click leaves the previous selection untouched. Start and end are swapped so findRange
   * always gets the smaller coordinate first.
   */
  private void updateSelection(int coord) {
    if (graph.selecting) {
      graph.selectionEnd=coord;
      if (graph.selectionEnd<graph.selectionStart) {
        int tmp=graph.selectionStart;
        graph.selectionStart=graph.selectionEnd;
        graph.selectionEnd=tmp;
      }
      findRange(graph.selectionStart, graph.selectionEnd);
      if (rangeStart!=-1 && rangeEnd!=-1) {
        graph.selectionFirst=rangeStart;
        graph.selectionLast=rangeEnd;
        graph.rangeSelected=true;
        graph.selectionChanged=true;
        dirty=true;
        graph.fireChartChanged();
      }
    }
  }

  /**
   * Maps a pixel interval to slice indexes. Both results stay -1 when no slice position falls
   * inside the interval. With slices {10,20,30} and interval 12..25, rangeStart is 1 and the loop
   * sets rangeEnd to 1 at slice 30. With 12..40, the end is past the last slice, so rangeEnd is
   * set to 2 before the loop.
   */
  private void findRange(int pointStart, int pointEnd) {
    rangeStart=-1;
    rangeEnd=-1;
    boolean foundFirst=false;
    int[] slices=graph.chartArea.getSlicePositions();
    // The loop only sets rangeEnd when it meets a slice beyond pointEnd, so an interval reaching
    // the last slice needs this preset.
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

    if (graph.chartArea.graphSets==null) return;
    for (int setIndex=0; setIndex<graph.chartArea.graphSets.size(); setIndex++) {
      GraphSet graphSet=(GraphSet) graph.chartArea.graphSets.elementAt(setIndex);
      Vector series=graphSet.series;
      for (int i=0; i<series.size(); i++) {
        // reset if selected
        graph.currentSerie=null;
        // get the GraphSerie
        GraphSerie series1=(GraphSerie) series.elementAt(i);
        if (overLegend || graph.zoomMode) {
          series1.selectedPoint=-1;
        }
        else {
          series1.isInside(3, graph.mouseX, graph.mouseY);
        }
        graph.currentSerie=series1;   // now to be used in painting
        graph.dispatchMouseEvent(e);
      }
    }
  }

  /**
   * Series are scanned from last to first so the serie drawn on top wins. The first hit within
   * tolerance 4 ends the search.
   */
  void findSerieAt(int x, int y) {
    for (int setIndex=0; setIndex<graph.chartArea.graphSets.size(); setIndex++)  {
      GraphSet graphSet=(GraphSet) graph.chartArea.graphSets.elementAt(setIndex);
      Vector series=graphSet.series;
      // first check top series
      for (int i=series.size()-1; i>=0; i--)  {
        GraphSerie serie=(GraphSerie) series.elementAt(i);
        boolean checkValue=serie.isInside(4, x, y);
        if (checkValue) {
          graph.highlightedSerie=serie;
          return;
        }
        graph.highlightedSerie=null;
      }
    }
  }

  void updateHoverCursor(int x, int y) {
    graph.overResizableSerie = false;
    boolean found = false;

    if (!graph.serieDragEnabled) return;
    GraphSerie series = null;

    for (int setIndex = 0; setIndex < graph.chartArea.graphSets.size(); setIndex++) {
      GraphSet graphSet = (GraphSet) graph.chartArea.graphSets.elementAt(setIndex);
      Vector serieV = graphSet.series;
      // first check top series
      for (int i = serieV.size() - 1; i >= 0; i--) {
        series = (GraphSerie) serieV.elementAt(i);
        // A serie of type 2 is measured from zero; the others are measured from their set's scale
        // minimum before the resize hit test.
        if (series.type==2) {
          series.baseline=0.0;
        }
        else series.baseline=graphSet.scale.minimum;
        found = series.isInside(0, x, y);
        if (found) {
          graph.serieUnderCursor = series;
          break;
        }
        if (!graph.overResizableSerie) {
          graph.setCursor(graph.defaultCursor);
        }
        graph.serieUnderCursor = null;
      }
      if (found) break;
    }

    if (found) {
      if (series.resizable) {
        graph.overResizableSerie = true;
        if (!graph.horizontal) graph.setCursor(Cursor.getPredefinedCursor(Cursor.
            N_RESIZE_CURSOR));
        else graph.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
      }
    }
  }

  public void mouseDragged(MouseEvent e) {
    if (graph.rangeDragMode) {
      graph.rangeDragX=e.getX();
      graph.rangeDragY=e.getY();
      graph.repaint();
      return;
    }
    if (graph.series.size()==0) return;

    if (graph.dragLocked) return;
    if (graph.mouseDisabled) return;

    graph.hovering=false;

    int x=e.getX(), y=e.getY();

    if (graph.zoomMode) {
      if (graph.zoomWindow.dragging) {
        graph.zoomWindow.x=x-graph.zoomOffsetX;
        graph.zoomWindow.y=y-graph.zoomOffsetY;
        graph.zoomWindow.outerBounds.x=x-graph.zoomOffsetX;
        graph.zoomWindow.outerBounds.y=y-graph.zoomOffsetY;

        if (graph.zoomWindow.innerBounds!=null) {
          graph.zoomWindow.innerBounds.x=x-graph.zoomOffsetX;
          graph.zoomWindow.innerBounds.y=y-graph.zoomOffsetY;
        }
      }
    }
    else if (graph.serieDragEnabled && graph.overResizableSerie) {
      // the first drag event only starts dragging the serie
      if (!graph.draggingSerie) {
        // The first drag event only arms serie dragging; actual resizing starts on the next event,
        // so the press position does not itself move the serie.
        if (graph.serieUnderCursor.resizable) graph.draggingSerie=true;
      }
      else {
        graph.highlightedSerie=null;

        graph.chartArea.dragSerie(graph.serieUnderCursor, x, y);

        graph.dispatchMouseEvent(e);
      }
    }
    else if (graph.panEnabled) {
      graph.panning=true&&!graph.frozen;
      if (graph.panning) {
        Cursor cursor;
        if (!graph.constrainedPan) cursor=Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
        else cursor=Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
        graph.setCursor(cursor);

        if (!graph.constrainedPan) {
          graph.panTop=graph.startTop+(y-graph.pressY);
          graph.panRight=graph.startRight-(x-graph.pressX);
          graph.panBottom=graph.startBottom-(y-graph.pressY);
          graph.panLeft=graph.startLeft+(x-graph.pressX);
        }
        else {
          // Constrained pan moves only the top and right offsets. The old values are kept so an
          // axis can be restored if the new margins would cross over, taking 3D depth into account
          // when the chart is vertical.
          int o=graph.panTop;
          int n=graph.panRight;
          graph.panTop=graph.startTop+(y-graph.pressY);
          graph.panRight=graph.startRight-(x-graph.pressX);

          graph.chartArea.updateTopMargin();
          graph.chartArea.updateBottomMargin();
          graph.chartArea.updateLeftMargin();
          graph.chartArea.updateRightMargin();

          // to see if panned within the range
          Insets border=graph.chartArea.margins;
          boolean breakOut1=border.top>graph.getSize().height-border.bottom;
          boolean breakOut2=
              graph.horizontal && (graph.getSize().width-border.right<border.left);
          // For vertical charts, this replaces the horizontal-only test; in 3D the plot also needs
          // room for the serie count times the depth.
          if (!graph.horizontal) {
            int xDiff=0;
            if (graph.threeD) xDiff=(graph.chartArea.getSerieCount()*graph.depth);
            breakOut2=graph.getSize().width-border.right<border.left+xDiff;
          }

          if (breakOut1||breakOut2) {
            if (breakOut1) {
              graph.panTop=o;
            }
            if (breakOut2) {
              graph.panRight=n;
            }
            graph.chartArea.updateTopMargin();
            graph.chartArea.updateBottomMargin();
            graph.chartArea.updateLeftMargin();
            graph.chartArea.updateRightMargin();
          }
        }
      }
    }
    else if (armed) {
      graph.selecting=true;
      if (!graph.horizontal) {
        graph.selectionEnd=e.getX();
      }
      else graph.selectionEnd=e.getY();
    }
    graph.repaint();
  }

  /**
   * Only a press inside a graph set starts a range drag. Outside all sets rangeGraphSet stays null
   * and rangeDragging stays false, so mouseClicked and mouseExited keep behaving normally.
   */
  private void startDrag(MouseEvent e) {
    for (int i=0; i<graph.chartArea.graphSets.size(); i++) {
      GraphSet graphSet=(GraphSet) graph.chartArea.graphSets.elementAt(i);
      if (graphSet.bounds.contains(e.getX(), e.getY())) {
        graph.rangeGraphSet=graphSet;
        graph.rangePressX=e.getX();
        graph.rangePressY=e.getY();
        break;
      }
    }
    if (graph.rangeGraphSet!=null) {
      if (graph.horizontal) {
        dragStart=e.getY();
        dragEnd=e.getY();
      }
      else {
        dragStart=e.getX();
        dragEnd=e.getX();
      }

      dragStartValue=graph.chartArea.toValue(e.getX(), e.getY(),
                                          graph.rangeGraphSet.axis,
                                          0,
                                          graph.horizontal);
      graph.rangeDragging=true;
    }
  }

  /**
   * Every path clears the range drag state, so the next press starts fresh even when the release
   * fell outside the graph set or no slice was covered.
   */
  private void endDrag(MouseEvent e) {
    if (graph.rangeGraphSet==null) {
    }
    else if (graph.rangeGraphSet.bounds.contains(e.getX(), e.getY())) {
      dragEndValue=graph.chartArea.toValue(e.getX(), e.getY(),
              graph.rangeGraphSet.axis,
              0,
              graph.horizontal);

      if (graph.horizontal) setDragRange(e.getY());
      else setDragRange(e.getX());
      if (rangeStart!=-1 && rangeEnd!=-1) {
        RangeSelection rangeSelection=new RangeSelection(graph.rangeGraphSet,
            rangeStart, dragStartValue, rangeEnd, dragEndValue);
        graph.rangeGraphSet.addRangeSelection(rangeSelection);

        graph.refresh();
      }
      else graph.repaint();
    }
    else graph.repaint();

    graph.rangeGraphSet=null;
    graph.rangePressX=0;
    graph.rangePressY=0;
    graph.rangeDragX=0;
    graph.rangeDragY=0;
    graph.rangeDragging=false;
    graph.rangeDragFinished=true;
  }

  /**
   * Swaps the data values together with the pixel positions so dragStartValue keeps matching the
   * left or top edge after a right-to-left or bottom-to-top drag.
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
    graph = null;
    super.finalize();
  }
}

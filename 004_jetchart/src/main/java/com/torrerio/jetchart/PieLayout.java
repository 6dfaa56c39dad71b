package com.torrerio.jetchart;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Vector;

/**
 * Used to determine the strict plot area used by the PieSerie object.
 * Layout sizes depend of the labels appearance.
 * @see PieSerie
 * @see Slice
 * @see GenericGraph
 */
class PieLayout extends ChartLayout {
  /**
   * Largest slice label width and height
   */
  private int horizontalPad;
  private int verticalPad;

  /**
   * X,Y radius
   */
  private double radiusX;
  private double radiusY;

  /**
   * Utility variables
   */
  private int topMargin = 0;
  private int rightMargin = 0;
  private int bottomMargin = 0;
  private int leftMargin = 0;

  private Rectangle plotArea = new Rectangle();
  private Point center = new Point();
  private Rectangle sliceBounds = new Rectangle();

  /**
   * Reference to the PieGraph object
   */
  private PieGraph graph;
  
  /**
   * Insets
   */
  Insets margins = new Insets(0, 0, 0, 0);

   /**
   * Constructor
   * @param graph PieGraph object to which a reference is kept
   */
  PieLayout(PieGraph graph) {
    super(graph);
    this.graph = graph;
  }

  /**
   * Used to update the layout if necessary
   */
  void updateLayout() {

    // Margin should be changed only if the layout was marked as dirty
    // or computation flag was set
    if ((graph.recompute) || (graph.layoutDirty)) {
      graph.getLegend().computeSize();

      topMargin = graph.topGap + getTopSpace();

      String text = graph.rightLabel.text;
      FontMetrics fm = chart.getFontMetrics(graph.rightLabel.font);
      rightMargin = (text != null) ? graph.rightLabel.gap + fm.getMaxAscent() + fm.getMaxDescent() : 0;
      rightMargin += graph.rightGap;
      rightMargin += graph.getLegend().hidden ? 0 : graph.getLegend().getRightSpace();

      //bottom labels
      fm = Toolkit.getDefaultToolkit().getFontMetrics(graph.bottomLabel.font);
      bottomMargin = (graph.bottomLabel.text != null) ? graph.bottomLabel.gap + fm.getMaxAscent()
                           + fm.getMaxDescent() : 0;
      bottomMargin += graph.bottomGap;
      bottomMargin += graph.getLegend().hidden ? 0 : graph.getLegend().getBottomSpace();

      //left labels
      text = graph.leftLabel.text;
      fm = graph.getFontMetrics(graph.leftLabel.font);
      leftMargin = (text != null) ? graph.leftLabel.gap + fm.getMaxAscent() + fm.getMaxDescent()
                       : 0;
      leftMargin += graph.leftGap;
      leftMargin += graph.getLegend().hidden ? 0 : graph.getLegend().getLeftSpace();
    }

    plotInsets.top = topMargin;
    plotInsets.left = leftMargin;
    plotInsets.bottom = bottomMargin;
    plotInsets.right = rightMargin;

    // Reset computation flag to false
    if (graph.recompute) {
      graph.recompute = false;
    }
  }
  
  /**
   * Gets the index of the Pie Serie in the Serie Vector. Return -1 if not found
   * @return index of Pie Serie object
   * @see AbstractSerie
   */
  int findPieSerieIndex() {
    for (int i = 0, ln = graph.series.size(); i < ln; i++) {
      if ((AbstractSerie) graph.series.elementAt(i) instanceof PieSerie) {
        return i;
      }
    }

    return -1;
  }

  /**
   * Gets an array of slice values.
   * @return array of values
   */
  double[] getSliceValues() {
    // Get Slice values
    Vector slices = ((PieSerie) graph.series.elementAt(0)).getSlices();
    double[] v = new double[slices.size()];
    for (int i = 0; i < slices.size(); i++) {
      v[i] = ((Slice) slices.elementAt(i)).value;
    }
    return v;
  }

  /**
   * Returns a boolean indicating if the graph contains a PieSerie object.
   * @return true if a PieSerie is found, false otherwise
   */
  boolean hasPieSerie() {
    boolean pie = false;
    for (int i = 0, ln = graph.series.size(); !pie && i < ln;
                                         i++) {
      if ((AbstractSerie) graph.series.elementAt(i) instanceof PieSerie) {
        pie = true;
      }
    }
    return pie;
  }

  /**
   * Gets the actual position of the pie chart within the plot contained.
   * Uses the position and boundaries of the plot area to return a rectangle
   * containing the pie.
   * @return a Rectangle
   */
  Rectangle getPieArea(PieSerie pie) {
    updateLayout();
    // This is not a copy: copy and plotInsets are the same object. computeMargins writes into
    // this.margins, not into plotInsets.
    Insets copy = plotInsets;
    computeMargins(pie, copy);

    // Add margins if labels are to be displayed
    Insets margins = this.margins;
    // The label padding is added only when at least one label is visible and at least one label is
    // in mode 1. Either condition alone leaves the margins as they are.
    if (hasVisibleLegend(pie) && hasPercentLabels(pie)) {
      margins = addLabelMargins(pie, margins);
    }

    // Add x, y offset
    int x = pie.x;
    int y = pie.y;
    // The pie offset is added to both opposite sides, so a positive x shrinks the width by 2x
    // instead of shifting the pie. For example, x = 5 takes 10 pixels off the width.
    margins.left += x;
    margins.right += x;
    margins.top += y;
    margins.bottom += y;

    // Handles squared pies
    boolean scanning = pie.circular;

    // Get the plot area
    setPlotBounds(margins);
    center.x = plotArea.x + (plotArea.width / 2);
    center.y = plotArea.y + (plotArea.height / 2);

    // Some offset to leave space between the pie and the depth of the plot.
    // This value is set in the PieGraph object
    int dpt = 0;

    if (graph.depthEnabled) {
      dpt = pie.depth;
    }

    if (scanning) {
      // Sets as a square this is the ratio that must be maintained
      int sx = 0;
      int sy = 0;
      int diameter = 0;
      // The square side is the shorter plot dimension, centred along the longer one. For example,
      // a 300x200 area gives a 200-pixel square starting 50 pixels in from the left.
      if (plotArea.width >= plotArea.height) {
        sx = center.x - (plotArea.height / 2);
        sy = plotArea.y;
        diameter = plotArea.height;
      }
      if (plotArea.width < plotArea.height) {
        sx = plotArea.x;
        sy = center.y - (plotArea.width / 2);
        diameter = plotArea.width;
      }

      sliceBounds.x = sx + dpt;
      sliceBounds.y = sy + dpt;
      // The depth inset is taken off both sides of the square. If the depth is more than half the
      // diameter, the width and height come out negative.
      sliceBounds.width = (int) (diameter - (2 * dpt));
      sliceBounds.height = (int) (diameter - (2 * dpt));
      return sliceBounds;
    } else {
      sliceBounds.x = plotArea.x;
      sliceBounds.y = plotArea.y;
      sliceBounds.width = (int) (plotArea.width);
      // In the non-circular case, depth only shortens the height, and it is taken from the bottom.
      // x, y and width stay those of the plot area.
      sliceBounds.height = plotArea.height - dpt;
    }

    return sliceBounds;
  }

  /**
   * Adds labels margins to the current margins
   * @param pie PieSerie containing a reference to the labels
   * @param margins margins that should be supplemented
   * @return margins Insets to be used for the layout margins
   * @see Insets
   */
  Insets addLabelMargins(PieSerie pie, Insets margins) {
    // Includes label size
    measureLabels(pie);
    // This adds the widest and tallest label plus 10 pixels on every side. computeRadii takes off
    // the same 2*pad + 20 per axis, so the two calculations must stay in step.
    margins.top += verticalPad + 10;
    margins.right += horizontalPad + 10;
    margins.left += horizontalPad + 10;
    margins.bottom += verticalPad + 10;
    return margins;
  }

  /**
   * Measures the labels contained inside the pie series.
   */
  private void measureLabels(PieSerie pie) {
    horizontalPad = 0;
    verticalPad = 0;
    Slice slice;
    SliceLegend curLabel;

    for (int i = 0; i < pie.slices.size(); i++) {
      slice = (Slice) pie.slices.elementAt(i);
      curLabel = slice.label;

      // Determine curLabel size
      FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(curLabel.font);
      // The +4 gives each label 2 pixels of slack on each side. Only the maximum over all slices
      // is kept.
      int w = fm.stringWidth(curLabel.getText()) + 4;
      int h = fm.getMaxAscent() + fm.getMaxDescent() + 4;
      horizontalPad = Math.max(w, horizontalPad);
      verticalPad = Math.max(h, verticalPad);
    }
  }

  /**
   * Compute the margins of the pie chart in order to fit it inside the plot
   * area according to the label positions.
   * @param pie PieSerie to which labels and required space are added
   * @param margins Insets to compute the margins to be added.
   */
  void computeMargins(PieSerie pie, Insets margins) {
    Slice slice;
    double[] data = pie.values;
    Vector slices = pie.slices;
    int delta = 0;
    int dx = 0;
    int margin = 0;
    double x = 0;
    double rx;

    // Ratio between the horizontal and the vertical radius
    rx = getRatioX(pie);

    for (int i = 0; i < slices.size(); i++) {
      slice = (Slice) slices.elementAt(i);
      if (slice.isExploded()) {
        dx = (int) (slice.getExplodeOffset());
        x = rx * (dx);
      } else {
        dx = 0;
        x = 0;
      }
      // The margin is truncated to an int after scaling by rx, so fractional parts of the scaled
      // offset are dropped.
      margin = Math.max(margin, (int) x);
      delta = Math.max(dx, delta);
    }

    this.margins.top = margins.top + delta;
    this.margins.left = margins.left + margin;
    this.margins.bottom = margins.bottom + delta;
    // Top and bottom get the largest explode offset, while left and right get it scaled by the
    // horizontal-to-vertical radius ratio; a circular pie has ratio 1, so all four sides grow by
    // the same amount.
    this.margins.right = margins.right + margin;
  }

  /**
   * Gets the total value depicted in the pie chart.
   * @return sum of all the provided values
   */
  double getTotalValue() {
    double value = 0;
    Slice slice;
    PieSerie pie = (PieSerie) graph.series.elementAt(0);
    Vector slices = pie.slices;
    for (int i = 0; i < slices.size(); i++) {
      slice = (Slice) slices.elementAt(i);
      value += slice.value;
    }
    return value;
  }


  /**
   * Sets the values of the position and size for the plot area.
   * @param mrg Insets containing the addition margins for the plot
   */
  void setPlotBounds(Insets mrg) {
    int w = graph.getSize().width - mrg.left
                - mrg.right;
    int h = (graph.getSize().height - mrg.top
                 - mrg.bottom);
    int x = mrg.left;
    int y = mrg.top;
    plotArea.x = x;
    plotArea.y = y;
    plotArea.width = w;
    plotArea.height = h;
  }

  /**
   * Returns the start angle for the given slice
   */
  int getSliceStart(int index, double[] values, double total) {
    int start = 0;
    if (index != 0) {
      // A slice starts where the cumulative share of the previous slice ends. Slice 0 always
      // starts at 0.
      start = findSliceIndex(index - 1, values, total);
    }
    // Returns the starting angle of the slice
    return start;
  }

  /**
   * Finds the angle for slice
   */
  int findSliceIndex(int sliceIndex, double[] values, double total) {
    double sum = 0, part;
    int deg = 0;

    for (int i = 0; i < values.length; i++) {
      sum += values[i];
      if (sliceIndex == i) {
        // Cumulative angles are truncated to whole degrees. For example, with values 1, 1, 1 and a
        // total of 3, slice 0 ends at 120, slice 1 at 240 and slice 2 at 360. A total of 0 gives
        // NaN, which casts to 0.
        part = sum / total * 360;
        deg = (int) part;
        break;
      }
    }
    return deg;
  }

  /**
   * Returns the radius in X pixels.
   */
  double getRatioX(PieSerie pie) {
    if (pie.circular) {
      return 1;
    } else {
      updateLayout();
      computeRadii(pie, plotInsets);
      // This updates the layout and the radii as a side effect each time it is called.
      // computeRadii overwrites horizontalPad and verticalPad through measureLabels.
      return radiusX / radiusY;
    }
  }

  /**
   * Returns the radius in Y pixels.
   */
  double getRatioY(PieSerie pie) {
    if (pie.circular) {
      return 1;
    } else {
      updateLayout();
      computeRadii(pie, plotInsets);
      return radiusY / radiusX;
    }
  }

  /**
   * Computes the horizontal and vertical radius of the Pie Chart.
   */
  private void computeRadii(PieSerie pie, Insets mrg) {
    int x = pie.x;
    int y = pie.y;

    // The offsets x and y are subtracted twice, matching the way getPieArea adds them to both
    // opposite margins.
    double w = ((graph.getSize().width - mrg.left - mrg.right)) - (2.0 * x);
    double h = ((graph.getSize().height - mrg.top - mrg.bottom)) -
               (2.0 * y);

    // Add label paddings if labels are visible to all the slices
    if (hasVisibleLegend(pie) && hasPercentLabels(pie)) {
      measureLabels(pie);
      w -= (2.0 * horizontalPad) + 20;
      h -= (2.0 * verticalPad) + 20;
    }

    // Set radius
    radiusX = (w / 2.0);

    // Some offset to leave space between the pie and the depth of the plot.
    // This value is set in the PieGraph object
    if (graph.depthEnabled) {
      // Depth is subtracted after radiusX is set, so it reduces only the vertical radius.
      h -= (double) (pie.depth);
    }

    radiusY = (h / 2.0);
  }

  /**
   * Returns the angle in degrees formed by x,y around the center of the pie
   * using Math.acos().
   */
  int getAngle(PieSerie pie, int x, int y) {
    int deg = 0;
    DoublePoint center = pie.getCenter();
    // Finds the angle
    double dx, dy, w, rad = 0;
    dx = x - center.x;
    // The y axis is flipped so that angles run counterclockwise, as on screen with y pointing up.
    dy = center.y - y;
    w = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
    // Math.acos() only gives angles between 0 and 180 degrees.
    rad = Math.acos(((double) (dx / w)));
    // acos only covers 0 to 180 degrees. Points level with or below the centre are mirrored to 180
    // to 360 degrees. A point exactly at the centre gives NaN through acos.
    if (!(y < center.y)) {
      deg = 360 - (int) (rad * 180 / Math.PI);
    } else {
      deg = (int) (rad * 180 / Math.PI);
    }

    //Returns the angle formed by the Slice compared to the center
    return deg;
  }

/**
   * Checks if a coordinate is in a slice.
   * @param slice Slice to search
   * @param x coordinate X
   * @param y coordinate Y
   */
  boolean containsPoint(PieSerie pie, Slice slice, int x, int y) {
    slice.computeBounds();
    DoublePoint location = new DoublePoint();
    location.x = slice.bounds.x + (slice.bounds.width / 2.0);
    location.y = slice.bounds.y + (slice.bounds.height / 2.0);
    double angle1 = slice.getStartAngle();
    double angle2 = slice.getEndAngle();

    double deg = 0, rad = 0,
        dwx = 0, dwy = 0, dw = 0;

    dwx = (double) (x) - location.x;
    dwy = location.y - (double) (y);
    // The horizontal distance is scaled by radiusY/radiusX so that an elliptical pie can be tested
    // as a circle with vertical radius.
    dwx *= getRatioY(pie);
    dw = Math.sqrt(Math.pow(dwx, 2) + Math.pow(dwy, 2));
    rad = Math.acos(dwx / dw);
    deg = 0;
    deg = rad * 180 / Math.PI;
    // Here the lower half is mirrored only when y is strictly below the centre, unlike getAngle,
    // which uses "not above".
    if (y > location.y) {
      deg = 360 - deg;
    }
    // check if the distance is lesser than the ray
    boolean hasRay = false;
    boolean isInSlice = false;

    angle1 = normalizeAngle(angle1);
    angle2 = normalizeAngle(angle2);

    // Final check for radius value corresponding to an existing angle
    hasRay = dw <= slice.getRadius((int) deg);

    // The slice may wrap around 0 degrees
    isInSlice = pie.getSlices().size() == 1
        || (angle1 <= angle2 && deg <= angle2 && deg >= angle1)
        || (angle1 > angle2 && (!(deg >= angle2) || !(deg <= angle1)));
    return isInSlice && hasRay;
  }

/**
   * Normalizes the angle value in the 0..360 range
   */
  private double normalizeAngle(double a) {
    // Normalize angle for cos comparison
    double b = Math.cos(a * Math.PI / 180);
    double c = Math.sin(a * Math.PI / 180);
    double deg = Math.acos(b) * 180 / Math.PI;

    if (((b < 0) && (c < 0)) ||
    		((b > 0) && (c < 0))) {
      deg = 360 - deg;
    }
    return deg;
  }

  /**
   * Returns the distance between a slice and a point
   * taking in consideration depth strategy
   */
  int getDistance(Slice slice, int x, int y) {
    Rectangle bounds = slice.getBounds();
    DoublePoint location = new DoublePoint();

    location.x = bounds.x + (bounds.width / 2.0);
    location.y = bounds.y + (bounds.height / 2.0);
    double angle1 = slice.getStartAngle();
    double angle2 = slice.getEndAngle();

    double deg = 0, rad = 0,
        dwx = 0, dwy = 0, dw = 0;
    dwx = (double) (x) - location.x;
    dwy = location.y - (double) (y);
    // This is the same ellipse-to-circle scaling as in containsPoint, without the angle test. The
    // result is truncated to an int.
    dwx *= getRatioY(slice.serie);
    dw = Math.sqrt(Math.pow(dwx, 2) + Math.pow(dwy, 2));

    return (int) dw;
  }

  /**
   * Tests if a particular angle is in the given quadrant:
   * true if yes, false otherwise. The angle, given in degrees,
   * is converted to radians.
   */
  boolean isInQuadrant(int qd, int deg) {
    double angle = deg * Math.PI / 180;
    if (qd == 1) {
      // Quadrant 1 includes both axes, 0 and 90 degrees. The other quadrants exclude their axes,
      // so 180 and 270 match no quadrant.
      return ((Math.cos(angle) >= 0) &&
              (Math.sin(angle) >= 0));
    } else if (qd == 2) {
      return ((Math.cos(angle) < 0) &&
              (Math.sin(angle) > 0));
    } else if (qd == 3) {
      return ((Math.cos(angle) < 0) &&
              (Math.sin(angle) < 0));
    } else if (qd == 4) {
      return ((Math.cos(angle) > 0) &&
              (Math.sin(angle) < 0));
    }
    return false;
  }

  /**
   * Used to check whether a legend is visible for any of the slices or not
   * @param pie PieSerie to perform the test on
   * @return true if visible, false otherwise
   */
  boolean hasVisibleLegend(PieSerie pie) {
    Vector slices = pie.getSlices();
    boolean result = false;
    for (int i = 0; !result && i < slices.size(); i++) {
      if (((Slice) slices.elementAt(i)).label.visible) {
        result = true;
      }
    }
    return result;
  }

  /**
   * Used to check any of the slice labels are in percentage mode
   * @param pie PieSerie to perform the test on
   * @return true if percentage, false otherwise
   */
  boolean hasPercentLabels(PieSerie pie) {
    Vector slices = pie.getSlices();
    boolean result = false;
    for (int i = 0; !result && i < slices.size(); i++) {
      // Mode 1 is the percentage mode. Only this mode triggers the label padding.
      if (((Slice) slices.elementAt(i)).label.getMode() ==
          1) {
        result = true;
      }
    }
    return result;
  }

  /**
   * Paints the Pie chart
   * @param g Graphics object used for painting
   */
  void paint(Graphics g) {
    ((PieSerie) chart.series.elementAt(0)).draw(g);
  }

  protected void finalize()
      throws Throwable {
      // Only references are cleared here. No other resources are released.
      plotArea = null;
      center = null;
      sliceBounds = null;
      graph = null;
      margins = null;
    super.finalize();
  }

}

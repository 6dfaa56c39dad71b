/*
 * Computes the geometry of an axis chart and then paints it. layout() runs one pass in a fixed
 * order. It measures label, bar and symbol widths into sizes and turns them into the four margins.
 * It then places plotBounds (the horizontal extent) and viewBounds (the vertical extent), splits
 * the value axis among graph sets, and fixes baselines, target lines and regression ends. Finally
 * it spreads one tick per category and picks label skip steps. In date mode, buildDateLabels,
 * buildDateTicks and filterLabelPositions turn a start date into month labels placed on day ticks.
 * paint() reads tickPositions, labelPositions, the skip steps and both bounds to draw walls,
 * grids, axes, labels, bars and lines back to front.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Fills the margins, plotBounds, viewBounds and sizes it inherits from AxisBase. graphSets holds
 * only the sets chosen by collectSets, and every per-set loop here walks that list rather than
 * graph.graphSets.
 */
class AxisLayout extends AxisBase {
  /**
   * Left edges shared by bm 2 series at each tick when offsets are not kept per set.
   * computeBarPositions fills it for the first such series, and layout clears it at the end so the
   * next pass sizes it to the new tick count.
   */
  private int[] stackOffsets;
  /**
   * Pixel coordinate of each category along the category axis: x in vertical charts, y in
   * horizontal ones. Its length is the larger of the label count and the longest series.
   */
  private int[] tickPositions;
  private Calendar startDate;
  private Calendar endDate;
  /**
   * Calendar month number of every day in the date range that falls on the 1st, in range order;
   * parallel to dateLabels.
   */
  private Vector monthIndexes;
  /**
   * One entry per day of the range: the day's index when it is a 1st of the month, otherwise -1.
   * filterLabelPositions uses it to pick the ticks that carry labels.
   */
  private Vector dayIndexes;
  /**
   * Day index of each month start. The drawing code maps a month label back to its labelsStatus
   * entry through it.
   */
  Vector labelIndexes;
  /**
   * Short month names, one per month start in the range. Null when month labels are not in use or
   * no month starts inside the range.
   */
  String[] dateLabels;
  /**
   * Tick position under each month label, parallel to dateLabels.
   */
  private int[] labelPositions;
  private Graph graph;
  /**
   * Only every xLabelSkip-th category label is drawn in vertical charts, so neighbouring labels do
   * not overlap; yLabelSkip plays the same role in horizontal charts.
   */
  int xLabelSkip;
  int yLabelSkip;
  boolean hasLabels;
  /**
   * Set during layout when any set's q.g is true; it then makes layout build gridRects.
   */
  private boolean targetsDirty;
  /**
   * One tick-mark rectangle per tick. Built only when targetsDirty or the scrolling label's e flag
   * is on; null otherwise.
   */
  Rectangle[] gridRects;
  Vector graphSets;
  /**
   * Calendar of every generated date label, kept only when calendarTicks and dateMode are both on.
   * resetDates restores dateCalendars from it.
   */
  private Calendar[] tickCalendars;
  /**
   * Calendars of the labels currently in range; filterVisibleTicks narrows it to the visible
   * slice.
   */
  private Calendar[] dateCalendars;
  /**
   * Number of date labels, set by buildDateLabels to the longest visible series length. A nonzero
   * value makes buildDateTicks include the end day.
   */
  private int dateCount;

  AxisLayout(Graph graph) {
    super(graph);
    this.graph = graph;
    // Slots filled by computeMargins and computeMaxSymbolSize: 0 left scale labels, 1 category
    // labels, 2 and 3 value labels of negative and non-negative bars, 4 half the last label, 5
    // half the widest bar group, 6 right scale labels, 7 and 8 half the largest symbol height and
    // width, 9 the first scale label, 10 the first category label.
    this.sizes = new int[11];
    this.graphSets = new Vector();
  }

  /**
   * In 2D charts this pulls the range in before delegating to AxisBase. Vertically the end drops
   * by set.m.j - 1, and horizontally the start grows by set.n.j - 1, whenever that member exceeds
   * 1. For example, set.m.j = 3 turns an end of 400 into 398. 3D charts pass through unchanged.
   * The set is the one owning the scale, or the last set when none matches.
   */
  int a(int axis, double start, double end, double value, Scale scale) {
    GraphSet set = findSetForScale(scale);
    if (!graph.threeD) {
      if (!graph.horizontal && set.m.j > 1) {
        end -= set.m.j - 1;
      }
      if (graph.horizontal && set.n.j > 1) {
        start += set.n.j - 1;
      }
    }
    return super.a(axis, start, end, value, scale);
  }

  int[] getTickPositions() {
    return tickPositions;
  }

  /**
   * Spreads the ticks evenly between two gap-inset ends of plotBounds (vertical chart) or
   * viewBounds (horizontal chart). Each position is floored from a running double, so rounding
   * does not build up. Example: plot.x 50, width 400, both gaps 10 and five categories give step
   * 95 and ticks 60, 155, 250, 345, 440. With one category the single slot is written twice and
   * ends at lastPos; with none the array is empty.
   */
  void computeTickPositions() {
    Rectangle plot = plotBounds;
    Rectangle view = viewBounds;
    double count = Math.max(graph.labels != null ? graph.labels.length : 0.0,
                            maxSerieCount(false));
    // sizes[5] is half of the widest bar group, so the first and last bars stay inside the plot;
    // computeMargins must already have run.
    int labelHalf = getMargins()[5];
    int endGap = graph.labelsAxisEndGap + labelHalf;
    int startGap = graph.labelsAxisStartGap + labelHalf;
    int firstPos = !graph.horizontal ? plot.x + startGap : view.y + startGap;
    int lastPos = !graph.horizontal ?
                  plot.x + plot.width - endGap :
                  view.y + view.height - endGap;
    double step = !graph.horizontal ?
                  (plot.width - startGap - endGap) / (count - 1.0) :
                  (view.height - endGap - startGap) / (count - 1.0);
    tickPositions = new int[(int) count];
    if (count > 0) {
      tickPositions[0] = firstPos;
      tickPositions[(int) count - 1] = lastPos;
    }
    double cursor = firstPos;
    for (int tick = 1; (GenericGraph.flagState != 0 && tick == 1) ||
         tick < count - 1.0; tick++) {
      double next = cursor + step;
      tickPositions[tick] = (int) Math.floor(next);
      cursor = next;
    }
    // labelPositions depend on the new ticks, so they are dropped here and rebuilt only when month
    // labels exist.
    labelPositions = null;
    if (dateLabels != null)
      filterLabelPositions(step, firstPos);
  }

  String[] getDateLabels() {
    return dateLabels;
  }

  /**
   * Counts the days from startDate up to endDate, then walks them to find every 1st of the month.
   * It fills monthIndexes, dayIndexes, labelIndexes and the short month names in dateLabels.
   * Example: a range starting two days before a month ends and running to the second day of the
   * next month, with dateCount nonzero, gives four days. dayIndexes becomes -1, -1, 2, -1,
   * labelIndexes holds 2, and one month label is produced.
   */
  void buildDateTicks() {
    int dayCount = 0;
    // Calendar field 5 is DAY_OF_MONTH, so each add moves one whole day, rolling over months and
    // years.
    Calendar day = (Calendar) startDate.clone();
    // the flag makes the first pass skip the range check
    boolean first = GenericGraph.flagState != 0;
    while (first || day.before(endDate)) {
      first = false;
      dayCount++;
      day.add(5, 1);
    }
    // before() excludes endDate itself, so a nonzero dateCount adds one more day to include it.
    if (dateCount != 0)
      dayCount++;
    // The vectors are created once and emptied on every call, so entries from an earlier range
    // never remain.
    if (monthIndexes == null) {
      monthIndexes = new Vector();
      dayIndexes = new Vector();
      labelIndexes = new Vector();
    }
    monthIndexes.removeAllElements();
    dayIndexes.removeAllElements();
    labelIndexes.removeAllElements();
    // Starts one day early because the loop advances before reading, so index 0 lands on
    // startDate.
    Calendar dayCal = (Calendar) startDate.clone();
    dayCal.add(5, -1);
    int monthCount = 0;
    for (int dayIdx = 0; (GenericGraph.flagState != 0 && dayIdx == 0) ||
         dayIdx < dayCount; dayIdx++) {
      dayCal.add(5, 1);
      // Fields 5 and 2 are DAY_OF_MONTH and the zero-based MONTH, which indexes getShortMonths
      // directly.
      int dayOfMonth = dayCal.get(5);
      int month = dayCal.get(2);
      if (dayOfMonth == 1) {
        monthIndexes.addElement(new Integer(month));
        Integer position = new Integer(dayIdx);
        dayIndexes.addElement(position);
        labelIndexes.addElement(position);
        monthCount++;
      }
      if (dayOfMonth != 1 || GenericGraph.flagState != 0)
        dayIndexes.addElement(new Integer(-1));
    }
    // When no month starts in the range, dateLabels keeps its previous value. The callers shown
    // clear it to null beforehand, so it stays null and drawSeriesLabels draws nothing.
    if (monthCount != 0) {
      dateLabels = new String[monthCount];
      String months[] = (new DateFormatSymbols(
        graph.getLocale())).getShortMonths();
      int size = monthIndexes.size();
      for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
           index < size; index++) {
        int monthInt = ((Integer) monthIndexes.elementAt(index)).intValue();
        dateLabels[index] = months[monthInt];
      }
    }
  }

  int[] getLabelPositions() {
    return labelPositions;
  }

  /**
   * Keeps the tick of each day whose dayIndexes entry is not -1, in order, so labelPositions[i]
   * sits under dateLabels[i]. Day indexes address tickPositions directly, so there must be at
   * least as many ticks as days in the range.
   */
  void filterLabelPositions(double step, int firstPos) {
    labelPositions = new int[dateLabels.length];
    int outIndex = 0;
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < dayIndexes.size(); index++)
      if (((Integer) dayIndexes.elementAt(index)).intValue() != -1) {
        labelPositions[outIndex] = tickPositions[index];
        outIndex++;
      }
  }

  /**
   * Returns the widest value label among sets whose scale l equals side or 2; side 0 feeds
   * sizes[0] and side 1 feeds sizes[6]. A scale with r set takes its width from a(k, 0). Otherwise
   * both ends of the range are formatted and measured in the scale font k.i. Example: a range from
   * -1200 to 50 with no pattern measures "-1200.0" and "50.0" and keeps the wider.
   */
  int maxLabelWidth(int side) {
    int width = 0;
    DecimalFormat formatter = null;
    // NumberFormat.getInstance may return a non-DecimalFormat. No pattern can then be applied, and
    // Double.toString is used instead.
    NumberFormat instance = NumberFormat.getInstance(graph.getLocale());
    if (instance instanceof DecimalFormat)
      formatter = (DecimalFormat) instance;
    for (int i2 = 0; i2 < graphSets.size(); i2++) {
      GraphSet set = (GraphSet) graphSets.elementAt(i2);
      Scale k = set.k;
      boolean onSide = k.l == side || k.l == 2;
      if (set.b != null && onSide && k.c &&
          (k.e.length != 0 || !k.b || GenericGraph.flagState != 0)) {
        if (k.r != null) {
          width = Math.max(width, a(k, 0));
          if (GenericGraph.flagState == 0)
            continue;
        }
        // The pattern stays on the shared formatter, but a later scale without a pattern still
        // goes through Double.toString, because the formatting test also checks k.o.
        if (k.o != null && formatter != null)
          formatter.applyPattern(k.o);
        FontMetrics metrics = Toolkit.getDefaultToolkit()
                              .getFontMetrics(k.i);
        double values[] = (double[]) k.a[1];
        boolean unsigned = !k.b;
        double start = !e(k) ? 1.0 : k.g;
        double end = k.f;
        double dataStart = b(k);
        double dataEnd = a(k);
        // When k.b is false, the measured range is widened to cover k.g (or 1.0 when e(k) is
        // false) and k.f as well as the data ends. computeBaseline picks its start the same way.
        if (unsigned) {
          dataStart = Math.min(dataStart, start);
          dataEnd = Math.max(dataEnd, end);
        }
        String tail = k.o != null && formatter != null ? formatter.format(dataStart) : Double.toString(dataStart);
        String head = k.o != null && formatter != null ? formatter.format(dataEnd) : Double.toString(dataEnd);
        int tailWidth = metrics.stringWidth(tail);
        width = Math.max(width, Math.max(metrics.stringWidth(head), tailWidth));
      }
    }
    return width;
  }

  /**
   * Returns the width of the formatted start value of set 0's scale only, stored in sizes[9].
   * computeLeftMargin reserves half of it in horizontal charts. It uses the same r, pattern and
   * widening rules as maxLabelWidth.
   */
  int firstScaleLabelWidth() {
    int width = 0;
    DecimalFormat formatter = null;
    NumberFormat instance = NumberFormat.getInstance(graph.getLocale());
    if (instance instanceof DecimalFormat)
      formatter = (DecimalFormat) instance;
    Scale k = graph.getGraphSet(0).k;
    if (k.r != null) {
      int labelWidth = Math.max(width, a(k, 0));
      if (GenericGraph.flagState == 0)
        return labelWidth;
    }
    if (k.o != null && formatter != null)
      formatter.applyPattern(k.o);
    FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(k.i);
    double values[] = (double[]) k.a[1];
    boolean unsigned = !k.b;
    double start = !e(k) ? 1.0 : k.g;
    double dataStart = b(k);
    if (unsigned)
      dataStart = Math.min(dataStart, start);
    return metrics.stringWidth(k.o != null && formatter != null ? formatter.format(dataStart) : Double.toString(dataStart));
  }

  /**
   * Returns the widest category label text, measured from labelObjects in labelsFont; 0 when
   * graph.labels is null.
   */
  int maxTickLabelWidth() {
    int width = 0;
    if (graph.labels != null) {
      FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(graph
          .labelsFont);
      for (int index = 0; index < graph.labelObjects.length; index++)
        width = Math.max(width, metrics.stringWidth(graph.labelObjects[index].a()));
    }
    return width;
  }

  /**
   * Returns the width of the first category label, stored in sizes[10]. For vertical charts,
   * computeLeftMargin compares half of it with labelsAxisStartGap.
   */
  int firstTickLabelWidth() {
    int width = 0;
    if (graph.labels != null) {
      width = Toolkit.getDefaultToolkit().getFontMetrics(graph
            .labelsFont).stringWidth(graph.labelObjects[0].a());
    }
    return width;
  }

  /**
   * Returns the height of the category label band under the last set. Vertical charts count
   * labelLineCount lines of labelsFont: ascent 11, descent 3 and two lines give 28. Horizontal
   * charts count one line of the scale font when k.c is on and the scale has values or k.b is
   * false. With checkLabels false the vertical band is always counted; with true, only when the
   * last set's t is on and labels exist.
   */
  int axisLabelHeight(boolean checkLabels) {
    int height = 0;
    GraphSet set = (GraphSet) graphSets.elementAt(graphSets.size() - 1);
    Scale k = set.k;
    boolean showLabels = false;
    if (!checkLabels)
      showLabels = true;
    if ((checkLabels || GenericGraph.flagState != 0) && set.t && graph.labels != null)
      showLabels = true;
    if (!graph.horizontal && showLabels ||
        graph.horizontal && k.c && (k.e.length != 0 || k.e.length == 0 && !k.b)) {
      Font font = !graph.horizontal ? graph.labelsFont : k.i;
      FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
      if (!graph.horizontal) {
        height = (metrics.getMaxAscent() + metrics
                .getMaxDescent()) * graph.labelLineCount;
        if (GenericGraph.flagState == 0)
          return height;
      }
      height = metrics.getMaxAscent() + metrics.getMaxDescent();
    }
    return height;
  }

  /**
   * Returns the widest value label on one side of the bars: side 0 checks negative values, side 1
   * non-negative ones. Only series with A on that are neither fill types nor hidden are measured,
   * in their own O font. bm 0 counts half the text width; bm 1 and 2 count the full width. 18
   * pixels of padding are added when the widest series has A on, otherwise 0 is returned. Example:
   * a widest 30-pixel text on a bm 1 series gives 48.
   */
  int maxBarLabelWidth(int side) {
    Vector series = graph.series;
    graph.getGraphics();
    DecimalFormat formatter = null;
    int width = 0;
    NumberFormat instance = NumberFormat.getInstance(graph.getLocale());
    if (instance instanceof DecimalFormat)
      formatter = (DecimalFormat) instance;
    GraphSerie widest = null;
    for (int index = 0; index < series.size() || GenericGraph.flagState != 0; index++) {
      GraphSerie serie = index >= series.size() ?
                         widest : (GraphSerie) series.elementAt(index);
      if (serie.A || GenericGraph.flagState != 0) {
        if (formatter != null && serie.u != null)
          formatter.applyPattern(serie.u);
        if ((!isFillType(serie) || GenericGraph.flagState != 0) &&
            (!isHidden((AbstractSerie) serie) || GenericGraph.flagState != 0)) {
          double values[] = serie.a;
          FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(
              serie.O);
          for (int i2 = 0; (GenericGraph.flagState != 0 && i2 == 0) ||
               i2 < values.length; i2++) {
            if (side == 0 ?
                values[i2] < 0.0 : values[i2] >= 0.0) {
              String text = formatter != null ? formatter.format(values[i2]) : Double.toString(values[i2]);
              int length = 0;
              if (serie.bm == 0)
                length = metrics.stringWidth(text) / 2;
              if (serie.bm == 1 || serie.bm == 2)
                length = metrics.stringWidth(text);
              // The series is recorded before width is raised, so widest always names the owner of
              // the current maximum.
              if (length > width)
                widest = serie;
              width = Math.max(length, width);
            }
          }
        }
      }
    }
    return widest != null && widest.A ? width + 10 + 4 + 4 : 0;
  }

  /**
   * Returns how far the last label can stick out past the plot; computeMargins keeps half of it in
   * sizes[4]. Vertical charts with labels measure the last visible label, or one line height when
   * labels are rotated. Horizontal charts format the default set's scale end a(k), using the
   * scale's pattern when the formatter is a DecimalFormat. Other cases give 0.
   */
  int lastLabelWidth() {
    int lastWidth = 0;
    Font font = !graph.horizontal ? graph.labelsFont : graph
                  .defaultGraphSet.k.i;
    FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
    NumberFormat formatter = NumberFormat.getInstance(graph.getLocale());
    DecimalFormat decFormat = null;
    if (!graph.horizontal && hasLabels) {
      String labels[] = getVisibleLabels();
      if (labels == null)
        return lastWidth;
      String lastLabel = labels[labels.length - 1];
      if (!graph.rotatedLabels) {
        lastWidth = metrics.stringWidth(lastLabel);
        if (GenericGraph.flagState == 0)
          return lastWidth;
      }
      lastWidth = metrics.getMaxAscent() + metrics.getMaxDescent();
      if (GenericGraph.flagState == 0)
        return lastWidth;
    }
    if (graph.horizontal &&
        graph.defaultGraphSet.k.c) {
      Scale k = graph.defaultGraphSet.k;
      double end = a(k);
      String pattern = k.o;
      if (pattern != null && formatter instanceof DecimalFormat) {
        decFormat = (DecimalFormat) formatter;
        decFormat.applyPattern(pattern);
      }
      if (decFormat != null) {
        lastWidth = metrics.stringWidth(decFormat.format(end));
        if (GenericGraph.flagState == 0)
          return lastWidth;
      }
      lastWidth = metrics.stringWidth(Double.toString(end));
    }
    return lastWidth;
  }

  /**
   * Gathers into the scale's e array every value the scale must span, then calls c(k) and d(k). A
   * first pass counts the entries and a second writes them, so both passes must apply the same
   * filters or the writes overrun or fall short. Hidden series, series not in graph.series, and bm
   * 2 series are skipped. bm 2 values enter only through the two stack extents appended at the
   * end.
   */
  void collectScaleValues(GraphSet set) {
    Scale k = set.k;
    Vector setSeries = set.b;
    if (setSeries == null)
      return;
    int capacity = 0;
    Vector areaSeries = getAreaSeries(set);
    if (areaSeries != null)
      capacity += 2;
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < setSeries.size(); index++) {
      GraphSerie serie = (GraphSerie) setSeries.elementAt(index);
      if ((isHidden((AbstractSerie) serie) && GenericGraph.flagState == 0) ||
          (!graph.series.contains(serie) && GenericGraph.flagState == 0) ||
          serie.bm == 2)
        continue;
      // A fill-type point needs four non-NaN values and, when F is on, a nonzero bd entry. Each
      // such point adds its maximum and minimum, or a single entry for bm 8 and 9.
      if (isFillType(serie)) {
        if (serie.b.length == 0 && GenericGraph.flagState == 0)
          continue;
        for (int pair = 0; (GenericGraph.flagState != 0 && pair == 0) ||
             pair < serie.b.length; pair++) {
          if ((!serie.F || serie.bd == null || pair >= serie.bd.length ||
               serie.bd[pair] != 0 || GenericGraph.flagState != 0) &&
              !Double.isNaN(serie.b[pair][0]) &&
              !Double.isNaN(serie.b[pair][1]) &&
              !Double.isNaN(serie.b[pair][2]) &&
              (!Double.isNaN(serie.b[pair][3]) || GenericGraph.flagState != 0)) {
            if (serie.bm == 8 || serie.bm == 9) {
              capacity++;
              if (GenericGraph.flagState != 0)
                capacity += 2;
            } else {
              capacity += 2;
            }
          }
        }
      } else if (!isHidden((AbstractSerie) serie) &&
                 (serie.a.length != 0 || GenericGraph.flagState != 0)) {
        // Starts from the full length and subtracts masked and NaN entries, so {3, NaN, 5}
        // reserves two slots.
        capacity += serie.a.length;
        for (int index2 = 0; (GenericGraph.flagState != 0 && index2 == 0) ||
             index2 < serie.a.length; index2++) {
          if (serie.F && serie.bd != null && index2 < serie.bd.length && serie.bd[index2] == 0 && capacity > 0)
            capacity--;
          if (Double.isNaN(serie.a[index2]) && capacity > 0)
            capacity--;
        }
      }
    }

    // Sized exactly from the count above; the fill pass below must produce the same number of
    // entries.
    k.e = new double[capacity];
    int tail = 0;
    for (int index3 = 0; (GenericGraph.flagState != 0 && index3 == 0) ||
         index3 < setSeries.size(); index3++) {
      GraphSerie serie = (GraphSerie) setSeries.elementAt(index3);
      if ((isHidden((AbstractSerie) serie) && GenericGraph.flagState == 0) ||
          (!graph.series.contains(serie) && GenericGraph.flagState == 0) ||
          serie.bm == 2)
        continue;
      if (isFillType(serie)) {
        if (serie.b.length == 0 && GenericGraph.flagState == 0)
          continue;
        for (int index4 = 0; (GenericGraph.flagState != 0 && index4 == 0) ||
             index4 < serie.b.length; index4++) {
          if ((!serie.F || serie.bd == null || index4 >= serie.bd.length ||
               serie.bd[index4] != 0 || GenericGraph.flagState != 0) &&
              !Double.isNaN(serie.b[index4][0]) &&
              !Double.isNaN(serie.b[index4][1]) &&
              !Double.isNaN(serie.b[index4][2]) &&
              (!Double.isNaN(serie.b[index4][3]) || GenericGraph.flagState != 0)) {
            double values[] = serie.b[index4];
            if (serie.bm == 8 || serie.bm == 9) {
              k.e[tail++] = values[3];
              if (GenericGraph.flagState == 0)
                continue;
            }
            double v0 = values[0];
            double v1 = values[1];
            double v2 = values[2];
            double v3 = values[3];
            // Example: a point {4, 9, 2, 6} stores 9 and then 2.
            k.e[tail++] = Math.max(Math.max(Math.max(v0, v1), v2), v3);
            k.e[tail++] = Math.min(Math.min(Math.min(v0, v1), v2), v3);
          }
        }
      } else if (!isHidden((AbstractSerie) serie) &&
                 (serie.a.length != 0 || GenericGraph.flagState != 0)) {
        double values[] = serie.a;
        for (int index5 = 0; (GenericGraph.flagState != 0 && index5 == 0) ||
             index5 < values.length; index5++) {
          if ((!serie.F || serie.bd == null || index5 >= serie.bd.length ||
               serie.bd[index5] != 0 || GenericGraph.flagState != 0) &&
              (!Double.isNaN(values[index5]) || GenericGraph.flagState != 0))
            k.e[tail++] = values[index5];
        }
      }
    }

    // Positive and negative stack totals from computeStackExtent, so stacked bars fit inside the
    // scale.
    if (areaSeries != null) {
      double positiveExtent = computeStackExtent(set, true);
      k.e[tail++] = positiveExtent;
      double negativeExtent = computeStackExtent(set, false);
      k.e[tail++] = negativeExtent;
    }
    c(k);
    d(k);
  }

  Rectangle getPlotArea() {
    return plotBounds;
  }

  Rectangle getContentArea() {
    return viewBounds;
  }

  /**
   * plotBounds carries only the horizontal extent: x from the left margin, the interior width, a
   * fixed height of 1, and y on the bottom margin line. In 3D the depth of maxStackDepth slots
   * shifts x left for horizontal charts, moves y down, and narrows a vertical chart's width.
   * Example: a 600 by 400 chart with margins left 60, right 20 and bottom 50, without 3D, gives
   * (60, 350, 520, 1).
   */
  void layoutPlotArea() {
    Insets margins = this.margins;
    int maxDepth = maxStackDepth();
    int axisDepth = graph.horizontal ?
                    graph.horizontalDepth :
                    graph.verticalDepth;
    int x = margins.left;
    if (graph.threeD && graph.horizontal)
      x -= axisDepth * maxDepth;
    int y = graph.getSize().height - margins.bottom +
            (graph.threeD ?
             axisDepth * maxDepth :
             0);
    int width = graph.getSize().width - margins.right -
                margins.left -
                (!graph.horizontal ?
                 graph.threeD ? axisDepth * maxDepth : 0 :
                 0);
    int height = 1;
    plotBounds.x = x;
    plotBounds.y = y;
    plotBounds.width = width;
    plotBounds.height = height;
  }

  /**
   * viewBounds carries the vertical extent: y from the top margin (pushed down by the 3D depth),
   * the height between top and bottom margins, and a fixed width of 1. Example: height 400 with
   * top 30 and bottom 50 gives y 30 and height 320.
   */
  void layoutContentArea() {
    Insets margins = this.margins;
    int maxDepth = maxStackDepth();
    int axisDepth = !graph.horizontal ?
                graph.verticalDepth :
                graph.horizontalDepth;
    int x = margins.left;
    if (graph.threeD && graph.horizontal)
      x -= axisDepth * maxDepth;
    int y = graph.threeD ?
            margins.top + axisDepth * maxDepth :
            margins.top;
    int width = 1;
    int height = graph.getSize().height - margins.top -
                 margins.bottom;
    viewBounds.x = x;
    viewBounds.y = y;
    viewBounds.width = width;
    viewBounds.height = height;
  }

  /**
   * Zeroes sizes and refills every slot from the current labels, series and sets.
   * computeTopMargin, computeLeftMargin, computeBottomMargin and computeRightMargin read these
   * slots, so this must run before them.
   */
  void computeMargins() {
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < sizes.length; index++)
      this.sizes[index] = 0;

    // Vertical charts with flat labels pad each label; all other charts trim them.
    if (!graph.horizontal && !graph.rotatedLabels) {
      applyLabelTrim(true);
      if (GenericGraph.flagState != 0)
        applyLabelTrim(false);
    } else {
      applyLabelTrim(false);
    }
    sizes[0] = maxLabelWidth(0);
    if (hasLabels)
      sizes[1] = graph.labelSource == null && graph.startDate != null && graph.dateMode ? maxMonthLabelWidth() : maxTickLabelWidth();
    sizes[2] = maxBarLabelWidth(0);
    sizes[3] = maxBarLabelWidth(1);
    sizes[4] = lastLabelWidth() / 2;
    // Keeps half of the widest bar group over all sets; computeTickPositions uses it as part of
    // the gap at both ends.
    for (int i2 = 0; (GenericGraph.flagState != 0 && i2 == 0) ||
         i2 < graphSets.size(); i2++) {
      GraphSet set = (GraphSet) graphSets.elementAt(i2);
      sizes[5] = Math.max(sizes[5], totalBarWidth(set) / 2);
    }

    sizes[6] = maxLabelWidth(1);
    if (graph.horizontal && graph.getGraphSet(0).getScale().c)
      sizes[9] = firstScaleLabelWidth();
    if (!graph.horizontal)
      sizes[10] = firstTickLabelWidth();
    computeMaxSymbolSize(sizes);
  }

  /**
   * Returns the sizes array itself rather than a copy, so callers see later changes.
   */
  int[] getMargins() {
    return sizes;
  }

  /**
   * Runs one full layout pass in an order where each step reads what earlier ones produced. Sizes
   * come before margins, margins before both bounds, and bounds before scale bands, baselines and
   * ticks. Ticks come before series ends, grid rects, skip steps and rotated label images.
   */
  void layout() {
    checkLabelSets();
    // Dirty labels invalidate the month labels; they are rebuilt only in date mode without a label
    // source.
    if (graph.labelsDirty)
      dateLabels = null;
    if (graph.labelSource == null && graph.dateMode && graph.startDate != null && graph.labelsDirty)
      buildDateTicks();
    prepareSeries();
    computeMargins();
    if (graph.legends != null) {
      for (int legendIndex = 0; (GenericGraph.flagState != 0 && legendIndex == 0) ||
           legendIndex < graph.legends.size(); legendIndex++)
        ((Legend) graph.legends.elementAt(legendIndex)).h();
    }
    computeTopMargin();
    computeLeftMargin();
    computeBottomMargin();
    computeRightMargin();
    layoutPlotArea();
    layoutContentArea();
    if (graph.legends != null) {
      for (int legendIndex = 0; (GenericGraph.flagState != 0 && legendIndex == 0) ||
           legendIndex < graph.legends.size(); legendIndex++) {
        Legend legend = (Legend) graph.legends.elementAt(legendIndex);
        // Each legend gets its own copy of both rectangles, so later changes on either side stay
        // separate.
        legend.p = new Rectangle(plotBounds);
        legend.q_2 = new Rectangle(viewBounds);
      }
    }
    updateScaleFlags();
    // Only vertical charts split the value axis among sets; otherwise each scale keeps its current
    // t and u.
    if (!graph.horizontal && graph.scaleSplit)
      layoutStackedScales();
    targetsDirty = false;
    if (graph.highlighted)
      SvgWriter.setGraph(graph);
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      if (set.b != null) {
        layoutTargetLines(set);
        layoutTargetZones(set);
        layoutRegressionLines(set);
        // Writes the set's baseline pixel into set.a.b, which computeBarRects and
        // computeStackedRects read.
        computeBaseline(set);
        Scale k = set.k;
        SeriesBase base = set.a;
        // k.t and k.u are fractions of the view height; they are turned into pixel offsets before
        // a(k, base, ...) is called.
        float t = ratioToPixels(viewBounds, k.t);
        float u = ratioToPixels(viewBounds, k.u);
        a(k, base, graph.horizontal, t, u);
      }
      if (set.q.g)
        targetsDirty = true;
    }

    gridRects = null;
    // Ticks depend on the finished margins and bounds. layoutSeriesEnds below reads the first and
    // last tick.
    computeTickPositions();
    for (int setIndex = 0; (GenericGraph.flagState != 0 && setIndex == 0) ||
         setIndex < graphSets.size(); setIndex++) {
      GraphSet set = (GraphSet) graphSets.elementAt(setIndex);
      if (set.b != null)
        layoutSeriesEnds(set);
      if (!graph.hideZones)
        updateFills(set);
    }
    if (targetsDirty || graph.getScrollingLabel().e)
      buildGridRects();
    getVisibleLabels();
    // Both skip steps need the tick and label positions, and buildLabelImages then renders only
    // every xLabelSkip-th label.
    computeXLabelSkip();
    computeYLabelSkip();
    if (graph.rotatedLabels && !graph.horizontal)
      buildLabelImages();
    // Clearing these makes computeBarPositions allocate fresh offset arrays, sized to the current
    // ticks, on the next bar pass.
    stackOffsets = null;
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      set.B = null;
    }
  }

  /**
   * Applies to vertical charts only. With visible labels, the step is the number of labels that
   * overlap the first one, counted by countFittingLabels over the month labels or the category
   * labels. With hidden labels, graph.labelsStep is used. Horizontal charts keep 1.
   */
  private void computeXLabelSkip() {
    xLabelSkip = 1;
    Font font = graph.labelsFont;
    FontMetrics metrics = graph.getFontMetrics(font);
    if (graph.horizontal)
      return;
    if (graph.labelsVisible) {
      String labels[] = dateLabels != null ? dateLabels : graph.labels;
      xLabelSkip = countFittingLabels(dateLabels != null ? labelPositions : tickPositions, labels, metrics, 0);
      if (GenericGraph.flagState == 0)
        return;
    }
    xLabelSkip = graph.labelsStep;
  }

  /**
   * Applies to horizontal charts only. For month labels, the step grows by one for each following
   * label whose position, less half a line height, is not past the first label. Example: half
   * height 7 and positions 100, 105, 112 give 2, since 105 - 7 is not past 100 but 112 - 7 is.
   */
  private void computeYLabelSkip() {
    yLabelSkip = 1;
    if (!graph.horizontal)
      return;
    if (!graph.labelsVisible) {
      yLabelSkip = graph.labelsStep;
      return;
    }
    FontMetrics metrics = graph.getFontMetrics(graph.labelsFont);
    if (dateLabels != null) {
      int halfHeight = (metrics.getMaxAscent() + metrics
                        .getMaxDescent()) / 2;
      int start = labelPositions[0];
      for (int index = 1; (GenericGraph.flagState != 0 && index == 1) ||
           index < dateLabels.length; index++) {
        if (start < labelPositions[index] - halfHeight && GenericGraph.flagState == 0)
          return;
        yLabelSkip++;
      }
      return;
    }
    // Otherwise the tallest label (the first one when tied) sets a limit at its position plus half
    // its height. Each later label whose top lies above that limit adds one to the step, and the
    // first one that clears it ends the count.
    if (graph.labels != null) {
      int maxHeight = 0;
      int maxStart = 0;
      int maxIndex = 0;
      for (int labelIndex = 0; (GenericGraph.flagState != 0 && labelIndex == 0) ||
           labelIndex < graph.labelObjects.length; labelIndex++) {
        int currentHeight = graph.labelObjects[labelIndex].a(metrics);
        if (currentHeight > maxHeight) {
          maxStart = tickPositions[labelIndex];
          maxIndex = labelIndex;
        }
        maxHeight = Math.max(maxHeight, currentHeight);
      }

      int limit = maxStart + maxHeight / 2;
      for (int skipIndex = maxIndex + 1; (GenericGraph.flagState != 0 && skipIndex == maxIndex + 1) ||
           skipIndex < graph.labelObjects.length; skipIndex++) {
        int skipHeight = graph.labelObjects[skipIndex].a(metrics) / 2;
        if (tickPositions[skipIndex] - skipHeight < limit)
          yLabelSkip++;
        else
          return;
      }
    }
  }

  /**
   * Pre-renders each category label as an image per set, turned a quarter turn (π/2). Each image
   * uses the set's color w on the chart background, with labelShadow. Only every xLabelSkip-th
   * index is rendered; entries with a labelsStatus of 0 or empty text stay null. drawSeriesLabels
   * later draws the set.x entries that are not null.
   */
  void buildLabelImages() {
    Font labelsFont = graph.labelsFont;
    Toolkit.getDefaultToolkit().getFontMetrics(labelsFont);
    String labels[] = dateLabels != null ? dateLabels : graph.labels;
    if (labels == null)
      return;
    int positions[] = dateLabels != null ? labelPositions : tickPositions;
    int skip = xLabelSkip;
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      if (set == null && GenericGraph.flagState == 0)
        continue;
      set.x = new Image[labels.length];
      Color color = set.w;
      RotatedTextImage gen = new RotatedTextImage(graph);
      for (int labelIndex = 0; (GenericGraph.flagState != 0 && labelIndex == 0) ||
           labelIndex < positions.length; labelIndex += skip) {
        if (labelIndex < labels.length && (graph.labelsStatus == null || labelIndex >= graph.labelsStatus.length || graph.labelsStatus[labelIndex] != 0 || GenericGraph.flagState != 0) && (labels[labelIndex].length() != 0 || GenericGraph.flagState != 0)) {
          gen.setText(labels[labelIndex]);
          Image labelImage = gen.render(labelsFont, color, graph
                                  .getBackground(), graph.labelShadow, Math.PI / 2);
          set.x[labelIndex] = labelImage;
        }
      }
    }
  }

  /**
   * Builds one rectangle per tick, tickSize long along the category axis, shifted back by
   * tickOffset, and 1 pixel thick across it. Example: a tick at 200 with offset 3 and size 6 spans
   * 197 to 203.
   */
  private void buildGridRects() {
    gridRects = new Rectangle[tickPositions.length];
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < tickPositions.length; index++) {
      Rectangle gridRect = new Rectangle();
      if (!graph.horizontal) {
        gridRect.setBounds(tickPositions[index] - graph.tickOffset,
                               1,
                               graph.tickSize,
                               1);
        if (GenericGraph.flagState != 0)
          gridRect.setBounds(1,
                          tickPositions[index] - graph.tickOffset,
                          1,
                          graph.tickSize);
      } else {
        gridRect.setBounds(1,
                               tickPositions[index] - graph.tickOffset,
                               1,
                               graph.tickSize);
      }
      gridRects[index] = gridRect;
    }
  }

  private void resetScaleRange() {
    if (graphSets.size() > 1) {
      int width = 10;
      int totalWidth = viewBounds.width / graphSets.size();
      for (int setIndex = 0; (GenericGraph.flagState != 0 && setIndex == 0) ||
           setIndex < graphSets.size(); setIndex++) {
        GraphSet set = (GraphSet) graphSets.elementAt(setIndex);
      }
      return;
    }
    Scale k = ((GraphSet) graphSets.elementAt(0)).k;
    k.t = 0.0F;
    k.u = 1.0F;
  }

  /**
   * Splits the vertical value axis into one band per set, stored as fractions k.t (top) and k.u
   * (bottom). Each set gets an equal share, less a gap (scalesGap, capped at the share), less a
   * label band when the set shows labels. setGap hands the gaps back so the bands stay even, and
   * the last band always ends at 1.0. Example: two sets, scalesGap 0.1 and no labels give share
   * 0.5 and setGap 0.05, so the bands run 0 to 0.45 and 0.55 to 1.0.
   */
  private void layoutStackedScales() {
    float share = 1.0F / graphSets.size();
    if (graphSets.size() > 1) {
      int height = axisLabelHeight(false);
      // Rotated labels stand upright, so their band is the longest label width kept in sizes[1].
      if (graph.rotatedLabels)
        height = sizes[1];
      // The label band as a fraction of the view height: text height plus 10 pixels plus the 3D
      // depth.
      float labelRatio = (float) (height + 10 + (graph.threeD ?
                                                graph.verticalDepth * maxStackDepth() : 0)) /
                         viewBounds.height;
      float gap = share < graph.scalesGap ? share : graph.scalesGap;
      float position = 0.0F;
      float setGap;
      if (graph.getGraphSet(0).t) {
        setGap = (gap + labelRatio) / graphSets.size();
        if (GenericGraph.flagState != 0)
          setGap = gap / graphSets.size();
      } else {
        setGap = gap / graphSets.size();
      }
      for (int setIndex = 0; (GenericGraph.flagState != 0 && setIndex == 0) ||
           setIndex < graphSets.size(); setIndex++) {
        GraphSet set = (GraphSet) graphSets.elementAt(setIndex);
        Scale k = set.k;
        float labelHeight = (float) maxSerieLabelHeight(set) / viewBounds.height;
        float end;
        if (setIndex == graphSets.size() - 1) {
          end = 1.0F;
          if (GenericGraph.flagState != 0)
            end = position + share - gap - (set.t ? labelRatio : 0.0F) + setGap;
        } else {
          end = position + share - gap - (set.t ? labelRatio : 0.0F) + setGap;
        }
        // The top of each band is pushed down by the tallest label of the set's series with M = 1,
        // from maxSerieLabelHeight.
        k.t = position + labelHeight;
        k.u = end;
        position = end + gap + (set.t ? labelRatio : 0.0F);
      }
      return;
    }
    Scale k = ((GraphSet) graphSets.elementAt(0)).k;
    k.t = 0.0F;
    k.u = 1.0F;
  }

  /**
   * Returns one text line of the scale font, or, with useMargins, the wider of the left and right
   * scale label widths.
   */
  int scaleHeight(boolean useMargins, double[] values, Scale scale) {
    int height;
    if (!useMargins) {
      FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(scale.i);
      height = metrics.getMaxAscent() + metrics.getMaxDescent();
    } else {
      height = Math.max(sizes[0], sizes[6]);
    }
    return height;
  }

  /**
   * Passes the owning set's grid k and l values, together with the scale's x, to a(...).
   */
  double[] computeGridValues(double min, double max, Scale scale) {
    Grid grid = findSetForScale(scale).i;
    boolean gridFlag = grid.k;
    int gridSteps = grid.l;
    return a(min, max, scale.x, gridFlag, gridSteps);
  }

  /**
   * Returns the width of one category's bar group. Each bm 1 series adds its Z, and each group of
   * bm 2 series adds the shared GraphSerie.bg once. With shiftScope 0 the group counts once for
   * the set's list; otherwise once per owning set, tracked through set.A, which markSetsVisited
   * first sets true. 3D stacked charts return the widest single bar instead of the sum. Example:
   * two bm 1 series with Z 8 plus three bm 2 series with bg 12 give 28, or 12 when 3D and stacked.
   */
  private int totalBarWidth(GraphSet graphSet) {
    int total = 0;
    int maxWidth = 0;
    boolean firstStacked = true;
    Vector visibleSeries;
    if (graph.shiftScope == 0) {
      visibleSeries = graphSet.c;
    } else {
      visibleSeries = graph.visibleSeries;
      markSetsVisited();
    }
    for (int lineIndex = 0; (GenericGraph.flagState != 0 && lineIndex == 0) ||
         lineIndex < visibleSeries.size(); lineIndex++) {
      GraphSerie serie = (GraphSerie) visibleSeries.elementAt(lineIndex);
      if (isHidden((AbstractSerie) serie) && GenericGraph.flagState == 0)
        continue;
      GraphSet set = findSetForSerie(serie);
      if (graph.shiftScope == 1)
        firstStacked = set.A;
      if (serie.bm == 1) {
        total += serie.Z;
        maxWidth = Math.max(maxWidth, serie.Z);
      }
      if (serie.bm == 2 && firstStacked) {
        total += GraphSerie.bg;
        maxWidth = Math.max(maxWidth, GraphSerie.bg);
        if (graph.shiftScope == 1) {
          set.A = false;
          if (GenericGraph.flagState != 0)
            firstStacked = false;
        } else {
          firstStacked = false;
        }
      }
    }

    return graph.threeD && graph.stackedBars ?
           maxWidth : total;
  }

  /**
   * Lists bm 2 series first and bm 1 series after, each in list order. computeBarPositions relies
   * on this order, which puts the stacked group at the start of the slot.
   */
  Vector getBarSeries(GraphSet graphSet) {
    Vector barSeries = new Vector();
    Vector visibleSeries;
    if (graph.shiftScope == 0) {
      visibleSeries = graphSet.c;
    } else {
      visibleSeries = graph.visibleSeries;
    }
    for (int lineIndex = 0; (GenericGraph.flagState != 0 && lineIndex == 0) ||
         lineIndex < visibleSeries.size(); lineIndex++) {
      GraphSerie serie = (GraphSerie) visibleSeries.elementAt(lineIndex);
      if ((!isHidden((AbstractSerie) serie) || GenericGraph.flagState != 0) && serie.bm == 2)
        barSeries.addElement(serie);
    }

    for (int lineIndex = 0; (GenericGraph.flagState != 0 && lineIndex == 0) ||
         lineIndex < visibleSeries.size(); lineIndex++) {
      GraphSerie serie = (GraphSerie) visibleSeries.elementAt(lineIndex);
      if ((!isHidden((AbstractSerie) serie) || GenericGraph.flagState != 0) && serie.bm == 1)
        barSeries.addElement(serie);
    }
    return barSeries;
  }

  /**
   * Returns the left (or top) edge of a series' bar at every tick. Side by side, the group is
   * centred on the tick: the offset starts at half the group width and shrinks by each earlier
   * series' width. Example: at tick 200, a 28-pixel group made of a 12-pixel stack and two 8-pixel
   * bars gets edges 186, 198 and 206. Otherwise each bar is centred on its own width. bm 2 series
   * share one array, kept in stackOffsets or, per set when shiftScope is not 0, in set.B.
   */
  private int[] computeBarPositions(GraphSerie serie) {
    GraphSet set = findSetForSerie(serie);
    int positions[] = null;
    int areaWidth = totalBarWidth(set);
    boolean sideBySide = !graph.threeD || graph.threeD && !graph.stackedBars;
    if (areaWidth > 0) {
      int ticks[] = tickPositions;
      Vector barSeries = getBarSeries(set);
      positions = new int[ticks.length];
      // Only the first bm 2 series of its set allocates the shared array. Later ones break out
      // early and return what the first one filled, so the first must be computed before the
      // others.
      if (serie.bm == 2 &&
          isFirstInSeries(serie)) {
        if (!sideBySide) {
          if (stackOffsets == null)
            stackOffsets = new int[ticks.length];
        } else if (graph.shiftScope == 0) {
          if (stackOffsets == null)
            stackOffsets = new int[ticks.length];
        } else if (set.B == null) {
          set.B = new int[ticks.length];
        }
      }
      for (int tickIndex = 0; (GenericGraph.flagState != 0 && tickIndex == 0) ||
           tickIndex < ticks.length; tickIndex++) {
        double offset = 0.0;
        if (sideBySide)
          offset = areaWidth / 2.0;
        else if (serie.bm == 1)
          offset = serie.Z / 2.0;
        else if (serie.bm == 2)
          offset = GraphSerie.bg / 2.0;
        for (int positionIndex = 0; (GenericGraph.flagState != 0 && positionIndex == 0) ||
             positionIndex < barSeries.size(); positionIndex++) {
          GraphSerie barSerie = (GraphSerie) barSeries.elementAt(positionIndex);
          GraphSet currentSet = findSetForSerie(barSerie);
          if (isHidden((AbstractSerie) barSerie) && GenericGraph.flagState == 0)
            continue;
          if (barSerie == serie) {
            double target = ticks[tickIndex] - offset;
            if (barSerie.bm == 2) {
              if (!isFirstInSeries(barSerie))
                break;
              if (!sideBySide)
                stackOffsets[tickIndex] = (int) Math.ceil(target);
              else if (graph.shiftScope == 0)
                stackOffsets[tickIndex] = (int) Math.ceil(target);
              else
                currentSet.B[tickIndex] = (int) Math.ceil(target);
              break;
            }
            positions[tickIndex] = (int) Math.ceil(target);
            break;
          }
          // Consecutive bm 2 series of one stack share a slot, so with shiftScope 0 the offset
          // shrinks only after the last of the stack or after a bm 1 series.
          if (sideBySide && positionIndex + 1 < barSeries.size()) {
            GraphSerie next = (GraphSerie) barSeries.elementAt(positionIndex + 1);
            GraphSet nextSet = findSetForSerie(next);
            if (barSerie.bm == 2) {
              if (graph.shiftScope == 0) {
                if (next.bm != 2)
                  offset -= GraphSerie.bg;
              } else if (next.bm != 2 || next.bm == 2 && nextSet != currentSet) {
                offset -= GraphSerie.bg;
                if (GenericGraph.flagState != 0)
                  offset -= barSerie.Z;
              }
            } else {
              offset -= barSerie.Z;
            }
          }
        }
      }
    }
    // Stacked series return the shared array rather than the local positions.
    if (serie.bm == 2) {
      if (!sideBySide)
        return stackOffsets;
      if (graph.shiftScope == 0)
        return stackOffsets;
      return set.B;
    }
    return positions;
  }

  /**
   * Builds one rectangle per value. Non-negative bars run from the mapped value to the set
   * baseline; negative bars run from the baseline to the mapped value. Example, vertical: with
   * baseline 300, a value mapped to 220 gives y 220 and height 80, and one mapped to 340 gives y
   * 300 and height 40. Vertical charts map within the scale's band of viewBounds, horizontal ones
   * across plotBounds. The bar thickness is serie.Z.
   */
  Rectangle[] computeBarRects(GraphSerie serie) {
    Scale s = serie.bk;
    double values[] = serie.a;
    int barPositions[] = computeBarPositions(serie);
    Rectangle area = plotBounds;
    Rectangle bounds = viewBounds;
    Rectangle rects[] = new Rectangle[values.length];
    int baseline = findSetForScale(s).a.b;
    for (int lineIndex = 0; (GenericGraph.flagState != 0 && lineIndex == 0) ||
         lineIndex < values.length; lineIndex++) {
      int x;
      int y;
      int width;
      int height;
      if (!graph.horizontal) {
        x = barPositions[lineIndex];
        float t = ratioToPixels(bounds, s.t);
        float u = ratioToPixels(bounds, s.u);
        if (values[lineIndex] >= 0.0) {
          y = a(1, bounds.y + t, bounds.y + u, values[lineIndex], s);
          height = baseline - y;
        } else {
          y = baseline;
          height = a(1, bounds.y + t, bounds.y + u, values[lineIndex], s) - y;
        }
        width = serie.Z;
      } else {
        y = barPositions[lineIndex];
        if (values[lineIndex] >= 0.0) {
          x = baseline;
          width = a(0, area.x, area.x + area.width, values[lineIndex], s) - baseline;
          if (GenericGraph.flagState != 0) {
            x = a(0, area.x, area.x + area.width, values[lineIndex], s);
            width = baseline - x;
          }
        } else {
          x = a(0, area.x, area.x + area.width, values[lineIndex], s);
          width = baseline - x;
        }
        height = serie.Z;
      }
      rects[lineIndex] = new Rectangle(x, y, width, height);
    }
    return rects;
  }

  /**
   * Chooses the value bars grow from and stores its pixel in set.a.b. The value is 0 unless k.b is
   * false and the data lies on one side of zero. All-negative data uses the larger of dataEnd and
   * the grid end when that end is negative. All-positive data with a positive grid start uses the
   * smaller of dataStart and the grid start. Example: data from 20 to 80 with a grid start of 10
   * gives a baseline at 10.
   */
  private void computeBaseline(GraphSet set) {
    Scale s = set.k;
    Rectangle area = getPlotArea();
    Rectangle bounds = getContentArea();
    double fromValue = 0.0;
    double dataStart = b(s);
    double dataEnd = a(s);
    double gridStart = !e(s) ? 1.0 : s.g;
    double gridEnd = s.f;
    boolean unsigned = !s.b;
    float rangeStart = s.t;
    float rangeEnd = s.u;
    if (unsigned) {
      if (dataEnd < 0.0 && dataStart < 0.0) {
        if (gridEnd < 0.0)
          fromValue = Math.max(dataEnd, gridEnd);
        else if (gridEnd >= 0.0)
          fromValue = 0.0;
      } else if (dataStart > 0.0 && gridStart > 0.0) {
        fromValue = Math.min(dataStart, gridStart);
      }
    }
    int baseline;
    if (!graph.horizontal) {
      float t = ratioToPixels(bounds, rangeStart);
      float u = ratioToPixels(bounds, rangeEnd);
      baseline = a(1, bounds.y + t, bounds.y + u, fromValue, s);
      if (GenericGraph.flagState != 0)
        baseline = a(0, area.x, area.x + area.width, fromValue, s);
    } else {
      baseline = a(0, area.x, area.x + area.width, fromValue, s);
    }
    set.a.b = baseline;
  }

  /**
   * Places each target line at its value d. In vertical charts it runs across the plot width at
   * the mapped y, which uses the set's band; in horizontal charts it runs down the full view
   * height at the mapped x.
   */
  private void layoutTargetLines(GraphSet graphSet) {
    Vector targetLines = graphSet.d;
    if (targetLines == null)
      return;
    Scale scale = graphSet.k;
    Rectangle area = getPlotArea();
    Rectangle bounds = getContentArea();
    float t = scale.t;
    float u = scale.u;
    for (int lineIndex = 0; (GenericGraph.flagState != 0 && lineIndex == 0) ||
         lineIndex < targetLines.size(); lineIndex++) {
      TargetLine line = (TargetLine) targetLines.elementAt(lineIndex);
      if (!graph.horizontal) {
        float yt = ratioToPixels(bounds, t);
        float yu = ratioToPixels(bounds, u);
        line.e.x = area.x;
        line.e.y = a(1, bounds.y + yt, bounds.y + yu, line.d, scale);
        line.f.x = area.x + area.width;
        line.f.y = line.e.y;
        if (GenericGraph.flagState == 0)
          continue;
      }
      line.e.x = a(0, area.x, area.x + area.width, line.d, scale);
      line.e.y = bounds.y;
      line.f.x = line.e.x;
      line.f.y = bounds.y + bounds.height;
    }
  }

  private void layoutTargetZones(GraphSet graphSet) {
    Vector targetZones = graphSet.e;
    if (targetZones == null)
      return;
    for (int zoneIndex = 0; (GenericGraph.flagState != 0 && zoneIndex == 0) ||
         zoneIndex < targetZones.size(); zoneIndex++) {
      TargetZone zone = (TargetZone) targetZones.elementAt(zoneIndex);
      zone.computePixels();
    }
  }

  /**
   * Feeds each eligible series' values to its regression line, then maps the two fitted ends r and
   * s onto the value axis. Fill-type series contribute the value at index 3 of each point. Only
   * the value-axis coordinates are set here; layoutSeriesEnds fills the category-axis ends from
   * the ticks.
   */
  private void layoutRegressionLines(GraphSet graphSet) {
    Scale scale = graphSet.k;
    Rectangle area = getPlotArea();
    Rectangle bounds = getContentArea();
    float t = scale.t;
    float u = scale.u;
    Vector series = graphSet.getSeries();
    for (int serieIndex = 0; (GenericGraph.flagState != 0 && serieIndex == 0) ||
         serieIndex < series.size(); serieIndex++) {
      GraphSerie serie = (GraphSerie) series.elementAt(serieIndex);
      // bm 2 series get no regression line here, and series without br, or with br.v off, are
      // skipped.
      if (serie.bm == 2 &&
          GenericGraph.flagState == 0)
        continue;
      RegressionLine line = serie.br;
      if (line == null || !line.v)
        continue;
      boolean fillType = isFillType(serie);
      if (!fillType) {
        if (serie.a == null || serie.a.length == 0)
          continue;
      } else if (serie.b == null ||
                 serie.b.length == 0 && GenericGraph.flagState == 0) {
        continue;
      }
      if (!fillType) {
        line.q = serie.a;
      } else {
        line.q = new double[serie.b.length];
        for (int j = 0; (GenericGraph.flagState != 0 && j == 0) ||
             j < serie.b.length; j++)
          line.q[j] = serie.b[j][3];
      }
      line.o = line.q;
      line.w = !scale.b &&
                     scale.v;
      if (line.w)
        line.x = scale.x;
      line.A = this;
      line.y = graph.horizontal;
      line.z = false;
      line.a();
      if (!graph.horizontal) {
        float yt = ratioToPixels(bounds, t);
        float yu = ratioToPixels(bounds, u);
        line.t.y = a(1, bounds.y + yt, bounds.y + yu, line.r, scale);
        line.u.y = a(1, bounds.y + yt, bounds.y + yu, line.s, scale);
        if (GenericGraph.flagState != 0) {
          line.t.x = a(0, area.x, area.x + area.width, line.r, scale);
          line.u.x = a(0, area.x, area.x + area.width, line.s, scale);
        }
      } else {
        line.t.x = a(0, area.x, area.x + area.width, line.r, scale);
        line.u.x = a(0, area.x, area.x + area.width, line.s, scale);
      }
    }
  }

  /**
   * Spans every regression line from the first tick to the last along the category axis, so
   * tickPositions must not be empty. Lines whose q is null or empty, meaning layoutRegressionLines
   * did not fill them, are skipped.
   */
  private void layoutSeriesEnds(GraphSet set) {
    Vector series = set.b;
    for (int serieIndex = 0; (GenericGraph.flagState != 0 && serieIndex == 0) ||
         serieIndex < series.size(); serieIndex++) {
      GraphSerie serie = (GraphSerie) series.elementAt(serieIndex);
      if (serie.bm == 2 &&
          GenericGraph.flagState == 0)
        continue;
      RegressionLine line = serie.br;
      if (line == null && GenericGraph.flagState == 0)
        continue;
      if (line.q == null ||
          line.q.length == 0 && GenericGraph.flagState == 0)
        continue;
      if (!graph.horizontal) {
        line.t.x = tickPositions[0];
        line.u.x = tickPositions[tickPositions.length - 1];
        if (GenericGraph.flagState != 0) {
          line.t.y = tickPositions[0];
          line.u.y = tickPositions[tickPositions.length - 1];
        }
      } else {
        line.t.y = tickPositions[0];
        line.u.y = tickPositions[tickPositions.length - 1];
      }
    }
  }

  private void updateFills(GraphSet fills) {
    Vector fillPositions = fills.f;
    if (fillPositions == null)
      return;
    for (int fillIndex = 0; (GenericGraph.flagState != 0 && fillIndex == 0) ||
         fillIndex < fillPositions.size(); fillIndex++) {
      BarPosition position = (BarPosition) fillPositions.elementAt(fillIndex);
      position.computeCoordinates();
    }
  }

  /**
   * Draws the category labels of a vertical chart under each set's band. In date mode it uses
   * labelPositions and draws nothing when no month labels exist; otherwise it uses tickPositions.
   * Every xLabelSkip-th index is drawn, and a labelsStatus entry of 0 hides one; for month labels
   * that entry is found through labelIndexes. Each label goes both to SvgWriter and to the
   * Graphics.
   */
  void drawSeriesLabels(Graphics graphics, String[] labels) {
    int[] effectivePositions;
    if (graph.labelSource == null && graph.startDate != null && graph.dateMode) {
      if (dateLabels == null) {
        return;
      }
      effectivePositions = labelPositions;
    } else {
      effectivePositions = tickPositions;
    }
    Font labelsFont = graph.labelsFont;
    graphics.setFont(labelsFont);
    FontMetrics labelsMetrics = Toolkit.getDefaultToolkit().getFontMetrics(labelsFont);
    int step = xLabelSkip;
    Rectangle baseRect = viewBounds;
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      if (set == null && GenericGraph.flagState == 0)
        continue;
      Scale scale = set.k;
      // Offset of the band's bottom from viewBounds.y; labels start 5 pixels below it.
      int end = (int) (baseRect.height * scale.u);
      for (int labelIndex = 0; (GenericGraph.flagState != 0 && labelIndex == 0) ||
           labelIndex < effectivePositions.length; labelIndex += step) {
        boolean skip = false;
        if (labels != null && labelIndex < labels.length) {
          if (effectivePositions == tickPositions) {
            skip = graph.labelsStatus != null && labelIndex < graph.labelsStatus.length && graph.labelsStatus[labelIndex] == 0;
          } else {
            int value = ((Integer) labelIndexes.elementAt(labelIndex)).intValue();
            skip = graph.labelsStatus != null && value < graph.labelsStatus.length && graph.labelsStatus[value] == 0;
          }
          if (!skip) {
            graphics.setColor(set.w);
            int labelStart;
            if (graph.rotatedLabels) {
              labelStart = baseRect.y + end + 5;
              if (GenericGraph.flagState != 0)
                labelStart = baseRect.y + end + 5 + labelsMetrics.getMaxAscent() - labelsMetrics.getLeading();
            } else {
              // Flat text needs its baseline one ascent lower, less the font leading.
              labelStart = baseRect.y + end + 5 + labelsMetrics.getMaxAscent() - labelsMetrics.getLeading();
            }
            if (set.t) {
              if (graph.rotatedLabels && set.x[labelIndex] != null) {
                int textX = effectivePositions[labelIndex] + (labelsMetrics.getMaxAscent() + labelsMetrics.getMaxDescent()) / 2 - labelsMetrics.getMaxDescent();
                int height = graph.getSize().height;
                SvgWriter.writeTextFull(labels[labelIndex], textX, height, textX, labelStart, labelsFont, set.w,
                                        decodeString("") + labelIndex, 100, decodeString(""));
                graphics.drawImage(set.x[labelIndex], effectivePositions[labelIndex] - set.x[labelIndex].getWidth(null) / 2, labelStart, null);
              } else if (dateLabels != null) {
                // Centred on the tick: a 30-pixel label at 200 starts at 185.
                int textX = effectivePositions[labelIndex] - labelsMetrics.stringWidth(labels[labelIndex]) / 2;
                SvgWriter.writeLabel(labels[labelIndex], effectivePositions[labelIndex], labelStart, labelsFont, set.w);
                graphics.drawString(labels[labelIndex], textX, labelStart);
              } else {
                // Multi-line labels are centred line by line, each line one text height below the
                // previous one.
                String[] lines = graph.labelObjects[labelIndex].b();
                for (int i = 0; (GenericGraph.flagState != 0 && i == 0) ||
                     i < lines.length; i++) {
                  int textX = effectivePositions[labelIndex] - labelsMetrics.stringWidth(lines[i]) / 2;
                  SvgWriter.writeLabel(lines[i], effectivePositions[labelIndex], labelStart, labelsFont, set.w);
                  graphics.drawString(lines[i], textX, labelStart);
                  labelStart += labelsMetrics.getMaxDescent() +
                                labelsMetrics.getMaxAscent();
                }
              }
            }
          }
        }
        // When the set's u flag is on, a 3 by 3 tick mark in color v is drawn at every index that
        // is not hidden, even where there is no label text.
        if (!skip) {
          graphics.setColor(set.v);
          if (set.u)
            graphics.fillRect(effectivePositions[labelIndex] - 1, baseRect.y + end - 1, 3, 3);
        }
      }
    }
  }

  /**
   * Draws the category labels of a horizontal chart to the left of viewBounds, right-aligned 5
   * pixels before its x and centred vertically on each tick. The labels pass through b(labels,
   * null) first. Every yLabelSkip-th index is drawn, and a labelsStatus entry of 0 hides one.
   */
  void drawScaleLabels(Graphics graphics, String[] labels) {
    Font labelsFont = graph.labelsFont;
    graphics.setFont(labelsFont);
    Rectangle bounds = viewBounds;
    int[] effectivePositions;
    if (dateLabels != null) {
      effectivePositions = labelPositions;
    } else {
      effectivePositions = tickPositions;
    }
    Color color = graph.defaultGraphSet.w;
    graphics.setColor(color);
    FontMetrics labelsMetrics = graphics.getFontMetrics(labelsFont);
    if (labels != null)
      labels = b(labels, null);
    int step = yLabelSkip;
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < effectivePositions.length; index += step) {
      boolean skip = false;
      if (labels != null && index < labels.length) {
        if (effectivePositions == tickPositions) {
          skip = graph.labelsStatus != null && index < graph.labelsStatus.length && graph.labelsStatus[index] == 0;
        } else {
          int value = ((Integer) labelIndexes.elementAt(index)).intValue();
          skip = graph.labelsStatus != null && value < graph.labelsStatus.length && graph.labelsStatus[value] == 0;
        }
        if (!skip)
          skip = graph.labelsStatus != null && index < graph.labelsStatus.length && graph.labelsStatus[index] == 0;
        if (!skip) {
          graphics.setColor(color);
          // Offset from the tick to the text baseline that centres one line: ascent 11 and descent
          // 3 give 4.
          int shift = (labelsMetrics.getMaxAscent() + labelsMetrics.getMaxDescent()) / 2 -
                      labelsMetrics.getMaxDescent();
          int y = effectivePositions[index];
          if (graph.defaultGraphSet.t) {
            if (dateLabels != null) {
              SvgWriter.writeText(labels[index], bounds.x - 5, y + shift, labelsFont, color);
              graphics.drawString(labels[index], bounds.x - 5 - labelsMetrics.stringWidth(labels[index]), y + shift);
            } else {
              String[] strings = graph.labelObjects[index].b();
              int textHeight = graph.labelObjects[index].a(labelsMetrics);
              // Multi-line labels start half their total height above the tick and step down one
              // line height per line.
              int lineY = effectivePositions[index] - textHeight / 2;
              for (int i = 0; (GenericGraph.flagState != 0 && i == 0) ||
                   i < strings.length; i++) {
                String text = a(strings[i].trim(), graph.labelsMaxLength);
                SvgWriter.writeText(text.trim(), bounds.x - 5, lineY + labelsMetrics.getMaxAscent(), labelsFont, color);
                graphics.drawString(text, bounds.x - 5 - labelsMetrics.stringWidth(text), lineY + labelsMetrics.getMaxAscent());
                lineY += labelsMetrics.getMaxAscent() + labelsMetrics.getMaxDescent();
              }
            }
          }
        }
      }
      if (!skip) {
        graphics.setColor(graph.defaultGraphSet.v);
        if (graph.defaultGraphSet.u)
          graphics.fillRect(bounds.x - 1, effectivePositions[index] - 1, 3, 3);
      }
    }
  }

  /**
   * Walks the visible series from the end back to serie and returns the slots counted on the way;
   * returns 0 when bars are not stacked. For a bm 2 serie, each non-bm 2 series counts, and with
   * shiftScope 1 each other set's stack counts once through recordSetForSerie. For any other
   * serie, each non-bm 2 series counts and each stack counts once. The set z flags cleared here
   * are not restored here.
   */
  int barSlotCount(GraphSerie serie) {
    boolean firstStacked = true;
    Hashtable visited = null;
    GraphSet s = findSetForSerie(serie);
    Vector visibleSeries;
    if (graph.shiftScope == 0) {
      visibleSeries = s.c;
    } else {
      visibleSeries = graph.visibleSeries;
      visited = new Hashtable();
    }

    int count = 0;
    if (graph.stackedBars && visibleSeries != null) {
      for (int index = visibleSeries.size() - 1;
           (GenericGraph.flagState != 0 && index == visibleSeries.size() - 1) || index >= 0; index--) {
        GraphSerie line = (GraphSerie) visibleSeries.elementAt(index);
        GraphSet lineSet = findSetForSerie(line);
        if (isHidden((AbstractSerie) line) && GenericGraph.flagState == 0)
          continue;
        if (graph.shiftScope == 1)
          firstStacked = lineSet.z;
        if (line == serie)
          return count;
        if (serie.bm == 2) {
          if (line.bm != 2) {
            count++;
            continue;
          }
          if (graph.shiftScope != 1)
            continue;
          if (lineSet != s) {
            if (recordSetForSerie(serie, lineSet, visited))
              count++;
            continue;
          }
          if (firstStacked)
            s.z = false;
          continue;
        }
        if (line.bm != 2 || line.bm == 2 && firstStacked) {
          count++;
          if (line.bm == 2) {
            if (graph.shiftScope == 0) {
              firstStacked = false;
              if (GenericGraph.flagState != 0)
                lineSet.z = false;
            } else {
              lineSet.z = false;
            }
          }
        }
      }
    }
    return count;
  }

  /**
   * Records set under serie in the table and returns true only the first time that pair is seen.
   * Recording the same set twice for one series returns true and then false.
   */
  private boolean recordSetForSerie(GraphSerie serie, GraphSet set, Hashtable setsBySeries) {
    if (!setsBySeries.containsKey(serie)) {
      Vector sets = new Vector();
      sets.addElement(set);
      setsBySeries.put(serie, sets);
      return true;
    }
    boolean isUniqueSet = true;
    Vector sets = (Vector) setsBySeries.get(serie);
    for (int setIndex = 0; (GenericGraph.flagState != 0 && setIndex == 0) ||
         setIndex < sets.size(); setIndex++) {
      if ((GraphSet) sets.elementAt(setIndex) == set) {
        isUniqueSet = false;
        if (GenericGraph.flagState == 0)
          break;
      }
    }
    if (isUniqueSet)
      sets.addElement(set);
    return isUniqueSet;
  }

  /**
   * Returns the number of depth slots a 3D chart needs: 0 in 2D and 1 when bars are not stacked.
   * Otherwise each non-bm 2 series takes a slot and each stack of bm 2 series takes one more. With
   * shiftScope 0 this is the maximum over sets; otherwise all visible series are counted once,
   * with stacks tracked per set through z, which resetSetFlags then restores. Example: a set with
   * bm 1, bm 2, bm 2, bm 1 needs 3. The depth offsets in this class are a depth multiplied by this
   * value.
   */
  int maxStackDepth() {
    int depth = 1;
    int barSerieCount = 0;
    if (!graph.threeD)
      return 0;
    if (!graph.stackedBars)
      return depth;
    if (graph.shiftScope == 0) {
      for (int setIndex = 0; (GenericGraph.flagState != 0 && setIndex == 0) ||
           setIndex < graphSets.size(); setIndex++) {
        GraphSet set = (GraphSet) graphSets.elementAt(setIndex);
        Vector seriesSet = set.c;
        int count = 0;
        boolean isFirst = true;
        for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
             index < seriesSet.size(); index++) {
          GraphSerie serie = (GraphSerie) seriesSet.elementAt(index);
          if (isHidden((AbstractSerie) serie) && GenericGraph.flagState == 0)
            continue;
          if (serie.bm != 2 ||
              serie.bm == 2 && isFirst)
            count++;
          if (serie.bm == 2)
            isFirst = false;
        }
        barSerieCount = Math.max(barSerieCount, count);
      }
    } else {
      Vector series = graph.visibleSeries;
      for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
           index < series.size(); index++) {
        GraphSerie serie = (GraphSerie) series.elementAt(index);
        GraphSet set = findSetForSerie(serie);
        if (isHidden((AbstractSerie) serie) && GenericGraph.flagState == 0)
          continue;
        if (serie.bm != 2 ||
            serie.bm == 2 && set.z)
          barSerieCount++;
        if (serie.bm == 2)
          set.z = false;
      }
      resetSetFlags();
    }
    return barSerieCount;
  }

  /**
   * Marks every set's stack as not yet counted, ready for the next pass that reads z.
   */
  private void resetSetFlags() {
    for (int setIndex = 0; (GenericGraph.flagState != 0 && setIndex == 0) ||
         setIndex < graphSets.size(); setIndex++)
      ((GraphSet) graphSets.elementAt(setIndex)).z = true;
  }

  /**
   * Marks every set's stack as not yet added, ready for totalBarWidth when shiftScope is not 0.
   */
  private void markSetsVisited() {
    for (int setIndex = 0; (GenericGraph.flagState != 0 && setIndex == 0) ||
         setIndex < graphSets.size(); setIndex++)
      ((GraphSet) graphSets.elementAt(setIndex)).A = true;
  }

  /**
   * Builds the rectangle of one bm 2 series at each index by stacking it on the earlier series of
   * its set. Values with the same sign as serie's are summed up to and including serie, so the sum
   * is the far edge of its segment. The first series of each sign starts from the baseline.
   * Example: with A = 3, B = -2 and C = 4 at one index, C's total is 7 and it sits on A, while B
   * starts at the baseline. Earlier series' bc rectangles are read, so series must be computed in
   * list order.
   */
  Rectangle[] computeStackedRects(GraphSerie serie) {
    double values[] = serie.a;
    double total = 0.0;
    Rectangle areas[] = new Rectangle[values.length];
    GraphSet set = findSetForSerie(serie);
    int basePoint = set.a.b;
    Vector areaSeries = getAreaSeries(set);
    int stackedPositions[] = computeBarPositions(serie);
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < values.length; index++) {
      if (Double.isNaN(values[index]) &&
          GenericGraph.flagState == 0)
        continue;
      int serieCount = areaSeries.size();
      Rectangle area = null;
      GraphSerie oneForNegative = null;
      GraphSerie oneForPositive = null;
      // Finds the first visible series with a negative value here and the first with a
      // non-negative one; those two start at the baseline.
      for (int sIndex = 0; sIndex < serieCount; sIndex++) {
        GraphSerie seriesToCheck = (GraphSerie) areaSeries.elementAt(sIndex);
        if ((!isHidden((AbstractSerie) seriesToCheck) || GenericGraph.flagState != 0) &&
            index >= seriesToCheck.X &&
            (index < seriesToCheck.a.length || GenericGraph.flagState != 0)) {
          if (!Double.isNaN(seriesToCheck.a[index]) &&
              seriesToCheck.a[index] < 0.0 && oneForNegative == null)
            oneForNegative = seriesToCheck;
          if (!Double.isNaN(seriesToCheck.a[index]) &&
              seriesToCheck.a[index] >= 0.0 && oneForPositive == null)
            oneForPositive = seriesToCheck;
        }
      }

      for (int sIndex = 0; (GenericGraph.flagState != 0 && sIndex == 0) ||
           sIndex < serieCount; sIndex++) {
        GraphSerie serieToCheck = (GraphSerie) areaSeries.elementAt(sIndex);
        if (isHidden((AbstractSerie) serieToCheck) &&
            GenericGraph.flagState == 0)
          continue;
        if (index < serieToCheck.X)
          continue;
        if (index >= serieToCheck.a.length &&
            GenericGraph.flagState == 0)
          continue;
        // A bd entry counts only when it is 1, and indexes past the end of bd always count.
        if ((values[index] < 0.0 && serieToCheck.a[index] < 0.0 ||
             values[index] >= 0.0 && serieToCheck.a[index] >= 0.0) &&
            (serieToCheck.bd == null ||
             index < serieToCheck.bd.length && serieToCheck.bd[index] == 1 ||
             index >= serieToCheck.bd.length) &&
            !Double.isNaN(serieToCheck.a[index]))
          total += serieToCheck.a[index];
        if (serieToCheck != serie)
          continue;
        boolean first = serie.a[index] < 0.0 &&
                        serie == oneForNegative || serie.a[index] >= 0.0 &&
                        serie == oneForPositive;
        if (!graph.horizontal) {
          area = barRectVertical(first, sIndex, index, total, serie,
                                 basePoint, stackedPositions, areaSeries);
          break;
        }
        area = barRectHorizontal(first, sIndex, index, total, serie,
                                 basePoint, stackedPositions, areaSeries);
        break;
      }

      // NaN values and bd entries of 0 keep their place but get an empty rectangle.
      if (area != null &&
          (Double.isNaN(serie.a[index]) ||
           serie.bd != null &&
           index < serie.bd.length &&
           serie.bd[index] == 0)) {
        area.width = 0;
        area.height = 0;
      }
      areas[index] = area;
      // The running sum restarts for each index.
      total = 0.0;
    }

    return areas;
  }

  /**
   * A segment that is not first walks back from the previous series and butts against the
   * rectangle found there. When none is found, or for the first segment, the bar runs from the
   * baseline. Example: a positive segment whose predecessor's rectangle starts at y 200, with its
   * total mapped to 150, gets y 150 and height 50.
   */
  private Rectangle barRectVertical(boolean first,
                                    int stackDepth,
                                    int pointIdx,
                                    double value,
                                    GraphSerie serie,
                                    int base,
                                    int[] offsets,
                                    Vector areaSeries) {
    int left = offsets[pointIdx];
    int width = GraphSerie.bg;
    Rectangle bounds = viewBounds;
    float t = ratioToPixels(bounds, serie.bk.t);
    float u = ratioToPixels(bounds, serie.bk.u);
    double point = a(1, bounds.y + t, bounds.y + u, value, serie.bk);
    if (!first) {
      int sIndex = stackDepth - 1;
      do {
        GraphSerie previous = (GraphSerie) areaSeries.elementAt(sIndex);
        if (pointIdx < previous.a.length) {
          // stacks on the nearest earlier bar with the same sign
          if (value >= 0.0 && previous.a[pointIdx] >= 0.0) {
            int top = (int) point;
            return new Rectangle(left, top, width, previous.bc[pointIdx].y - top);
          }
          if (value < 0.0 && previous.a[pointIdx] < 0.0) {
            // Negative segments hang below the predecessor: they start at its bottom edge and end
            // at the mapped total.
            int top = previous.bc[pointIdx].y + previous.bc[pointIdx].height;
            return new Rectangle(left, top, width, (int) (point - top));
          }
        }
      } while (--sIndex >= 0);
    }
    int top;
    int height;
    if (value >= 0.0) {
      top = (int) point;
      height = base - top;
    } else {
      height = (int) (point - base);
      top = base;
    }
    return new Rectangle(left, top, width, height);
  }

  /**
   * Stacks along x in the same way. A positive segment starts at the right edge of the nearest
   * earlier same-sign rectangle and ends at the mapped total; a negative one ends at that
   * rectangle's left edge. Without such a predecessor the segment starts at the baseline.
   */
  private Rectangle barRectHorizontal(boolean first,
                                      int stackDepth,
                                      int pointIdx,
                                      double value,
                                      GraphSerie serie,
                                      int base,
                                      int[] offsets,
                                      Vector areaSeries) {
    int top = offsets[pointIdx];
    int height = GraphSerie.bg;
    Rectangle area = plotBounds;
    int point = a(0, area.x, area.x + area.width, value, serie.bk);
    int left;
    int width;
    if (first) {
      if (value >= 0.0) {
        left = base;
        width = point - left;
      } else {
        left = point;
        width = base - left;
      }
      return new Rectangle(left, top, width, height);
    }
    int sIndex = stackDepth - 1;
    while (true) {
      GraphSerie previous = (GraphSerie) areaSeries.elementAt(sIndex);
      if (pointIdx < previous.a.length) {
        if (value >= 0.0 && previous.a[pointIdx] >= 0.0) {
          left = previous.bc[pointIdx].x +
                 previous.bc[pointIdx].width;
          width = point - left;
          break;
        }
        if (value < 0.0 && previous.a[pointIdx] < 0.0) {
          left = point;
          width = previous.bc[pointIdx].x - left;
          break;
        }
      }
      sIndex--;
      if (sIndex < 0) {
        left = base;
        width = point - base;
        break;
      }
    }
    return new Rectangle(left, top, width, height);
  }

  /**
   * Returns the largest positive stack total (positive true) or the most negative one (false) over
   * all indexes, summing visible area series whose bd entry is nonzero. Unlike
   * computeStackedRects, an index past the end of a non-null bd does not count. Example: indexes
   * {2, 3} and {-1, 4} give 5 and -1. If no index has a negative total, the negative query returns
   * the smallest first non-negative value found per index, or -1.0 when there is none. 0 is
   * returned when the set has no bm 2 series.
   */
  double computeStackExtent(GraphSet set, boolean positive) {
    Vector areaSeries = getAreaSeries(set);
    double extent = 0.0;
    if (areaSeries != null) {
      double lineLength = maxSerieLength(areaSeries);
      double smallestPositive = -1.0;
      boolean neg = false;
      for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
           index < lineLength; index++) {
        double extentOfIndex = 0.0;
        boolean found = true;
        for (int sIndex = 0; (GenericGraph.flagState != 0 && sIndex == 0) ||
             sIndex < areaSeries.size(); sIndex++) {
          GraphSerie serieToCheck = (GraphSerie) areaSeries.elementAt(sIndex);
          if (isHidden((AbstractSerie) serieToCheck) &&
              GenericGraph.flagState == 0)
            continue;
          if (index >= serieToCheck.a.length)
            continue;
          if (!positive &&
              serieToCheck.a[index] >= 0.0 &&
              found) {
            if (smallestPositive == -1.0) {
              smallestPositive = serieToCheck.a[index];
              if (GenericGraph.flagState != 0)
                smallestPositive = Math.min(smallestPositive, serieToCheck.a[index]);
            } else {
              smallestPositive = Math.min(smallestPositive, serieToCheck.a[index]);
            }
            found = false;
          }
          if ((positive && serieToCheck.a[index] > 0.0 ||
               !positive && serieToCheck.a[index] < 0.0) &&
              (serieToCheck.bd == null ||
               index < serieToCheck.bd.length && serieToCheck.bd[index] != 0) &&
              !Double.isNaN(serieToCheck.a[index]))
            extentOfIndex += serieToCheck.a[index];
        }

        if (positive) {
          extent = Math.max(extent, extentOfIndex);
          if (GenericGraph.flagState == 0)
            continue;
        }
        if (extentOfIndex < 0.0) {
          extent = Math.min(extent, extentOfIndex);
          neg = true;
        }
      }
      if (!positive && !neg)
        extent = smallestPositive;
      return extent;
    }
    return extent;
  }

  /**
   * Returns the visible bm 2 series of the set that getSerieIndex finds, in list order; null, not
   * an empty vector, when there are none.
   */
  Vector getAreaSeries(GraphSet set) {
    Vector areaSeries = null;
    Vector seriesSet = set.b;
    for (int index = 0; index < seriesSet.size(); index++) {
      GraphSerie series = (GraphSerie) seriesSet.elementAt(index);
      if ((!isHidden((AbstractSerie) series) || GenericGraph.flagState != 0) &&
          set.getSerieIndex(series) != -1 &&
          series.bm == 2) {
        if (areaSeries == null)
          areaSeries = new Vector();
        areaSeries.addElement(series);
      }
    }
    return areaSeries;
  }

  /**
   * Collects the same kind of series across all sets, without the getSerieIndex check; null when
   * there are none.
   */
  Vector getAllBarSeries() {
    Vector areaSeries = null;
    for (int index = 0; index < graphSets.size(); index++) {
      Vector seriesSet = ((GraphSet) graphSets.elementAt(index)).b;
      for (int sIndex = 0; (GenericGraph.flagState != 0 && sIndex == 0) ||
           sIndex < seriesSet.size(); sIndex++) {
        GraphSerie series = (GraphSerie) seriesSet.elementAt(sIndex);
        if ((!isHidden((AbstractSerie) series) || GenericGraph.flagState != 0) && series.bm == 2) {
          if (areaSeries == null)
            areaSeries = new Vector();
          areaSeries.addElement(series);
        }
      }
    }
    return areaSeries;
  }

  /**
   * True when serie is first in its set's bm 2 list. The list is dereferenced, so this is meant
   * only for series of a set that has bm 2 series.
   */
  boolean isFirstInSeries(GraphSerie serie) {
    return getAreaSeries(findSetForSerie(serie)).indexOf(serie) == 0;
  }

  /**
   * Returns the longest a array among the visible series of the list.
   */
  private int maxSerieLength(Vector series) {
    int length = 0;
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < series.size(); index++) {
      AbstractSerie serie = (GraphSerie) series.elementAt(index);
      if (!isHidden(serie) || GenericGraph.flagState != 0)
        length = Math.max(length, serie.a.length);
    }
    return length;
  }

  /**
   * Turns a pointer position into a value, writes it into serie.a at index w, and copies it to
   * serie.bn at bv[w]. For bm 2 series the pointer marks the stack total, so the same-sign values
   * of earlier stacked series at that index are subtracted first. The change is kept only when the
   * sign stays the same. Example: earlier values summing to 5 and a pointer at 8 store 3, while a
   * pointer at 4 would give -1 and leaves the value unchanged.
   */
  void adjustStackedValue(GraphSerie serie, int x, int y) {
    Double value = toPixelValue(x, y, serie.bk, serie.N, graph.horizontal);
    if (value == null)
      return;
    double values[] = serie.a;
    if (serie.bm != 2) {
      values[serie.w] = value.doubleValue();
    } else {
      Vector areaSerieSet = findSetForSerie(serie).b;
      double below = 0.0;
      boolean alone = true;
      boolean wasPositive = serie.a[serie.w] >= 0.0;
      for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
           index < areaSerieSet.size(); index++) {
        GraphSerie series = (GraphSerie) areaSerieSet.elementAt(index);
        // Skips non-bm 2 series, series starting after index w (X greater than w), and entries
        // masked with bd 0.
        if (series.bm != 2 && GenericGraph.flagState == 0 ||
            series.X > serie.w && GenericGraph.flagState == 0 ||
            series.bd != null && series.bd.length > serie.w &&
            series.bd[serie.w] == 0 && GenericGraph.flagState == 0)
          continue;
        double v = series.a[serie.w];
        if (Double.isNaN(v) && GenericGraph.flagState == 0 ||
            wasPositive != (v >= 0.0) && GenericGraph.flagState == 0)
          continue;
        if (serie == series)
          break;
        alone = false;
        below += v;
      }
      if (!alone) {
        double offset = value.doubleValue() - below;
        if (wasPositive && offset >= 0.0 ||
            !wasPositive && offset <= 0.0)
          values[serie.w] = offset;
      } else if (wasPositive && value.doubleValue() >= 0.0 ||
                 !wasPositive && value.doubleValue() <= 0.0) {
        values[serie.w] = value.doubleValue();
      }
    }
    int index = serie.bv[serie.w];
    serie.bn[index] = values[serie.w];
  }

  /**
   * Turns a pointer position back into a scale value by linear interpolation. Vertical charts
   * measure up from the band bottom less margin; horizontal charts measure right from plotBounds.x
   * plus margin. Example: a band from 0 to 300, margin 0, a range of 0 to 100 and y 150 give 50.
   */
  Double toPixelValue(int x, int y, Scale scale, int margin, boolean horizontal) {
    boolean unsigned = !scale.b;
    double end = a(scale);
    double start = b(scale);
    double gridEnd = scale.f;
    double gridStart = !e(scale) ? 1.0 : scale.g;
    float t = scale.t;
    float u = scale.u;
    int top = (int) (viewBounds.y + ratioToPixels(viewBounds, t));
    int bottom = (int) (viewBounds.y + ratioToPixels(viewBounds, u));
    int areaSize = horizontal ? plotBounds.width : bottom - top;
    int origin;
    if (!horizontal) {
      origin = bottom - margin;
      if (GenericGraph.flagState != 0)
        origin = areaSize + plotBounds.x + margin;
    } else {
      origin = areaSize + plotBounds.x + margin;
    }
    if (!unsigned) {
      // With b on, the start is capped at 0 and a negative end becomes 0 when the start is
      // negative. With b off, the range is widened to the grid bounds instead.
      start = start < 0.0 ? start : 0.0;
      end = end < 0.0 & start < 0.0 ? 0.0 : end;
      if (GenericGraph.flagState != 0) {
        end = end > gridEnd ? end : gridEnd;
        start = start < gridStart ? start : gridStart;
      }
    } else {
      end = end > gridEnd ? end : gridEnd;
      start = start < gridStart ? start : gridStart;
    }
    double range = end - start;
    double value;
    if (!horizontal) {
      value = start + (origin - y) * range / areaSize;
      if (GenericGraph.flagState != 0)
        value = start + (x - plotBounds.x - margin) * range / areaSize;
    } else {
      value = start + (x - plotBounds.x - margin) * range / areaSize;
    }
    return new Double(value);
  }

  /**
   * True unless some visible series has l on and a non-blank name L. The margin methods then
   * reserve no legend space.
   */
  boolean hasNoSerieNames() {
    for (int seriesIndex = 0; (GenericGraph.flagState != 0 && seriesIndex == 0) ||
         seriesIndex < graph.series.size(); seriesIndex++) {
      GraphSerie serie = (GraphSerie) graph.series.elementAt(seriesIndex);
      if ((!isHidden((AbstractSerie) serie) || GenericGraph.flagState != 0) &&
          serie.l && serie.L != null && !serie.L.trim().equals("")) {
        if (GenericGraph.flagState == 0)
          return false;
      }
    }
    return true;
  }

  /**
   * Rewrites graph.labels in place. With pad false, each label is trimmed. With pad true and
   * labels visible, each label is padded to the width a(labels, null) returns, and the result is
   * passed to its labelObjects entry.
   */
  private void applyLabelTrim(boolean pad) {
    String[] labels = graph.labels;
    if (labels == null)
      return;
    if (!pad) {
      for (int labelIndex = 0; (GenericGraph.flagState != 0 && labelIndex == 0) ||
           labelIndex < labels.length; labelIndex++)
        labels[labelIndex] = labels[labelIndex].trim();
      return;
    }
    int width = a(labels, null);
    if (graph.labelsVisible) {
      for (int labelIndex = 0; (GenericGraph.flagState != 0 && labelIndex == 0) ||
           labelIndex < graph.labelObjects.length; labelIndex++) {
        labels[labelIndex] = padLabel(width, labels[labelIndex]);
        graph.labelObjects[labelIndex].a(labels[labelIndex]);
      }
    }
  }

  /**
   * Example: "ab" padded to width 5 becomes " ab", then " ab ", then "  ab ". Labels already at or
   * past the width are returned unchanged.
   */
  private String padLabel(int width, String label) {
    int missing = width - label.length();
    if (missing <= 0)
      return label;
    for (int index = 1; (GenericGraph.flagState != 0 && index == 1) ||
         index <= missing; index++) {
      String before;
      String after;
      // odd passes pad on the left, even passes on the right
      if (index == 1 || index % 2 != 0) {
        before = " ";
        after = "";
        if (GenericGraph.flagState != 0) {
          before = "";
          after = " ";
        }
      } else {
        before = "";
        after = " ";
      }
      label = before + label + after;
    }
    return label;
  }

  /**
   * True when every visible series has D on (flagID 1) or E on (any other flagID);
   * computeTopMargin asks with flagID 1.
   */
  boolean allSeriesHaveFlag(int flagID) {
    for (int seriesIndex = 0; (GenericGraph.flagState != 0 && seriesIndex == 0) ||
         seriesIndex < graph.series.size(); seriesIndex++) {
      GraphSerie serie = (GraphSerie) graph.series.elementAt(seriesIndex);
      if ((!isHidden((AbstractSerie) serie) || GenericGraph.flagState != 0) &&
          (flagID == 1 ? !serie.D : !serie.E)) {
        if (GenericGraph.flagState == 0)
          return false;
      }
    }
    return true;
  }

  /**
   * Generates one date label per point of the longest visible series, starting at startDate and
   * advancing dateIncrementStep units of dateIncrement per label. In dateMode the step is always
   * one day. endDate becomes the last label's date, which buildDateTicks uses as the end of its
   * range. Example: months with step 3 move each label three months on.
   */
  String[] buildDateLabels() {
    dateCount = 0;
    boolean recordTicks = graph.calendarTicks && graph.dateMode;
    DateFormat formatter = DateFormat.getDateInstance(3, graph.getLocale());
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graph.series.size(); index++) {
      GraphSerie serie = (GraphSerie) graph.series.elementAt(index);
      if (isHidden((AbstractSerie) serie) && GenericGraph.flagState == 0)
        continue;
      int length;
      // The length comes from the original arrays: bq or bo when s is set, bp or bn otherwise, and
      // the point array when n is on.
      if (serie.s != null)
        length = serie.n ? serie.bq.length : serie.bo.length;
      else
        length = serie.n ? serie.bp.length : serie.bn.length;
      dateCount = Math.max(dateCount, length);
    }

    String dlabels[] = new String[dateCount];
    tickCalendars = null;
    dateCalendars = null;
    if (recordTicks)
      tickCalendars = new Calendar[dateCount];
    // parseStartDate reads graph.startDate, so startDate is current before the labels are stepped
    // from it.
    parseStartDate();
    Calendar tickDate = (Calendar) startDate.clone();
    int dateIncrement = graph.dateMode ? 0 : graph.dateIncrement;
    int dateIncrementStep = graph.dateMode ? 1 : graph.dateIncrementStep;
    for (int labelIndex = 0; (GenericGraph.flagState != 0 && labelIndex == 0) ||
         labelIndex < dateCount; labelIndex++) {
      if (labelIndex > 0) {
        // 0 = days, 1 = weeks, 2 = months, 3 = years
        if (dateIncrement == 0)
          tickDate.add(5, dateIncrementStep);
        else if (dateIncrement == 1)
          tickDate.add(5, dateIncrementStep * 7);
        else if (dateIncrement == 2)
          tickDate.add(2, dateIncrementStep);
        else if (dateIncrement == 3)
          tickDate.add(1, dateIncrementStep);
      }
      formatDateLabel(dlabels, labelIndex, tickDate, formatter, dateIncrement);
      // Each calendar is cloned because tickDate keeps moving.
      if (recordTicks)
        tickCalendars[labelIndex] = (Calendar) tickDate.clone();
    }

    if (recordTicks)
      dateCalendars = tickCalendars;
    endDate = (Calendar) tickDate.clone();
    return dlabels;
  }

  /**
   * Days and weeks use the locale's SHORT date style (DateFormat style 3). Months join the 1-based
   * month number and the year number, and years show the year alone.
   */
  private void formatDateLabel(String[] dateLabels,
                               int labelIndex,
                               Calendar calendar,
                               DateFormat dateFormat,
                               int dateIncrement) {
    Date date = calendar.getTime();
    if (dateIncrement == 0 || dateIncrement == 1) {
      dateLabels[labelIndex] = dateFormat.format(date);
      if (GenericGraph.flagState == 0)
        return;
    }
    if (dateIncrement == 2) {
      String mon = Integer.toString(calendar.get(2) + 1);
      String year = Integer.toString(calendar.get(1));
      dateLabels[labelIndex] = mon + "" + year;
      if (GenericGraph.flagState == 0)
        return;
    }
    if (dateIncrement == 3)
      dateLabels[labelIndex] = Integer.toString(calendar.get(1));
  }

  /**
   * graph.startDate holds the month in characters 0 and 1, the day in 2 and 3, and the year in the
   * rest. The month is made zero-based for Calendar. Fields that are not set keep the current time
   * from Calendar.getInstance.
   */
  void parseStartDate() {
    int month = Integer.valueOf(graph.startDate.substring(0, 2)).intValue() - 1;
    int day = Integer.valueOf(graph.startDate.substring(2, 4)).intValue();
    int year = Integer.valueOf(graph.startDate.substring(4)).intValue();
    Calendar cal = Calendar.getInstance();
    cal.set(5, day);
    cal.set(2, month);
    cal.set(1, year);
    startDate = (Calendar) cal.clone();
  }

  /**
   * bm codes 6 to 11 take four-value points from b instead of single values from a, as
   * collectScaleValues and maxSerieCount show.
   */
  boolean isFillType(GraphSerie serie) {
    return serie.bm == 6 ||
           serie.bm == 7 ||
           serie.bm == 8 ||
           serie.bm == 9 ||
           serie.bm == 10 ||
           serie.bm == 11;
  }

  /**
   * Returns how many labels, counting the first, start before the first label's right edge plus 2
   * pixels; showing every that-many-th label keeps them apart. Rotated labels count as one line
   * height wide. Example: positions 100, 130, 160 with 40-pixel labels give a right edge of 122.
   * The second label starts at 110 and overlaps; the third starts at 140 and clears, so the result
   * is 2. Returns 1 without labels, when labels are hidden, in horizontal charts, or for a nonzero
   * orientation.
   */
  private int countFittingLabels(int[] positions,
                                 String[] labels,
                                 FontMetrics labelsMetrics,
                                 int orientation) {
    int skip = 1;
    if (labels == null ||
        !graph.labelsVisible ||
        graph.horizontal ||
        orientation != 0)
      return skip;

    int labelWidth;
    if (!graph.rotatedLabels) {
      labelWidth = labelsMetrics.stringWidth(labels[0]);
      if (GenericGraph.flagState != 0)
        labelWidth = labelsMetrics.getMaxAscent() + labelsMetrics.getMaxDescent();
    } else {
      labelWidth = labelsMetrics.getMaxAscent() + labelsMetrics.getMaxDescent();
    }
    int right = positions[0] + labelWidth / 2 + 2;
    for (int labelIndex = 1; (GenericGraph.flagState != 0 && labelIndex == 1) ||
         labelIndex < labels.length; labelIndex++) {
      int currentLabelWidth;
      if (!graph.rotatedLabels) {
        currentLabelWidth = labelsMetrics.stringWidth(labels[labelIndex]);
        if (GenericGraph.flagState != 0)
          currentLabelWidth = labelsMetrics.getMaxAscent() + labelsMetrics.getMaxDescent();
      } else {
        currentLabelWidth = labelsMetrics.getMaxAscent() + labelsMetrics.getMaxDescent();
      }
      if (right < positions[labelIndex] - currentLabelWidth / 2 &&
          GenericGraph.flagState == 0)
        return skip;
      skip++;
    }
    return skip;
  }

  /**
   * Returns the widest short month name in the chart's locale, so the category band fits any month
   * label.
   */
  int maxMonthLabelWidth() {
    int maxWidth = 0;
    FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(graph
                                                        .labelsFont);
    String months[] = new DateFormatSymbols(graph.getLocale()).getShortMonths();
    for (int monthIndex = 0; (GenericGraph.flagState != 0 && monthIndex == 0) ||
         monthIndex < months.length; monthIndex++)
      maxWidth = Math.max(maxWidth, metrics.stringWidth(months[monthIndex]));
    return maxWidth;
  }

  /**
   * Refills the value list of every set that has series; see collectScaleValues.
   */
  void recomputeSetLayouts() {
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      if (set.b != null)
        collectScaleValues(set);
    }
  }

  /**
   * Paints back to front using the geometry from layout. Target zones go under the grids when
   * TargetZone.position is 1, otherwise over the grid lines. 2D target lines go under the grids
   * when TargetLine.position is 1; 3D ones follow the series bases. 3D axes come before the grid
   * lines and 2D axes after the bases. Labels, series, each set's series base b(g), both target
   * line passes, regression lines and finally fills (unless hideZones) are drawn on top.
   */
  void paint(Graphics g) {
    updateSetBounds(graph.horizontal);
    paintWalls(g);
    if (TargetZone.position == 1)
      paintTargetZones(g);
    if (!graph.threeD && TargetLine.position == 1)
      paintTargetLines(g);
    paintGrids(g);
    if (graph.threeD)
      paintAxes(g);
    paintGridLines(g);
    if (TargetZone.position == 0)
      paintTargetZones(g);
    paintSeriesBases(g);
    if (graph.threeD)
      paintTargetLines(g);
    if (!graph.threeD)
      paintAxes(g);
    paintLabels(g);
    paintSeries(g);
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      // Series bases are drawn again over the series, with the same scale b / v test as
      // paintSeriesBases.
      if (set.b != null ||
          GenericGraph.flagState != 0)
        if (set.k.b || !set.k.v)
          set.getSeriesBase().b(g);
    }

    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      if (set.b != null ||
          GenericGraph.flagState != 0) {
        Vector targetLines = set.d;
        if (targetLines != null) {
          for (int lineIndex = 0; (GenericGraph.flagState != 0 && lineIndex == 0) ||
               lineIndex < targetLines.size(); lineIndex++) {
            TargetLine line = (TargetLine) targetLines.elementAt(lineIndex);
            if (graph.threeD ||
                TargetLine.position == 0) {
              line.c(g);
            }
            line.b(g);
          }
        }
      }
    }

    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      if (set.b != null ||
          GenericGraph.flagState != 0)
        paintRegressions(set, g);
    }

    if (!graph.hideZones) {
      for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
           index < graphSets.size(); index++) {
        GraphSet set = (GraphSet) graphSets.elementAt(index);
        if (set.b != null ||
            GenericGraph.flagState != 0)
          paintFills(set, g);
      }
    }
  }

  /**
   * In vertical charts, each set's y rectangle gets the plot width and the set's band of the view
   * height; in horizontal charts every set gets the whole view height. Example: view y 30, height
   * 320 and a band from 0.5 to 1.0 give y 190 and height 160.
   */
  private void updateSetBounds(boolean horizontal) {
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      Rectangle bounds = set.y;
      if (!horizontal) {
        bounds.x = plotBounds.x;
        bounds.width = plotBounds.width;
        Scale scale = set.k;
        int start = (int) (viewBounds.height * scale.t);
        int end = (int) (viewBounds.height * scale.u);
        bounds.y = viewBounds.y + start;
        bounds.height = end - start;
        if (GenericGraph.flagState == 0)
          continue;
      }
      bounds.x = viewBounds.x;
      bounds.y = viewBounds.y;
      bounds.width = plotBounds.width;
      bounds.height = viewBounds.height;
    }
  }

  /**
   * A chart-wide wall with its a flag on replaces the per-set walls. Otherwise each set whose own
   * wall has a on draws it, limited in vertical charts to the set's band from f to g pixels.
   */
  void paintWalls(Graphics g) {
    if (graph.wall.a) {
      configureWall(graph.wall);
      graph.wall.a(g);
      if (GenericGraph.flagState == 0)
        return;
    }
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      if (set.l.a) {
        configureWall(set.l);
        if (!graph.horizontal &&
            set != null) {
          Scale scale = set.k;
          set.l.f = (int) (viewBounds.height * scale.t);
          set.l.g = (int) (viewBounds.height * scale.u);
        }
        if (set == null)
          set.l.f = 0;
        set.l.a(g);
      }
    }
  }

  /**
   * Copies the 3D flag, orientation, depth (axis depth times maxStackDepth), the full view height
   * and both bounds into the wall before it paints.
   */
  private void configureWall(Wall wall) {
    wall.b = graph.threeD;
    wall.c = graph.horizontal;
    wall.e = (!graph.horizontal ? graph.verticalDepth : graph.horizontalDepth) * maxStackDepth();
    wall.f = 0;
    wall.g = viewBounds.height;
    wall.h = plotBounds;
    wall.i = viewBounds;
  }

  /**
   * Gives each enabled grid the orientation, depth, the int array in k.a[0], both bounds and the
   * band fractions, then paints it.
   */
  void paintGrids(Graphics g) {
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      Scale k = set.k;
      if (set.i.e) {
        Grid grid = set.i;
        grid.m = graph.horizontal;
        grid.n = graph.threeD;
        grid.o = (!graph.horizontal ?
                  graph.verticalDepth :
                  graph.horizontalDepth) *
                   maxStackDepth();
        grid.p = (int[]) k.a[0];
        grid.q_2 = plotBounds;
        grid.r = viewBounds;
        grid.s = k.t;
        grid.t = k.u;
        grid.a(g);
      }
    }
  }

  /**
   * Gives each enabled set of crossing lines the category labels and their positions, with month
   * positions and labelIndexes in date mode. It also passes the skip step for the current
   * orientation, the depth, bounds, band pixels and labelsStatus, then paints.
   */
  void paintGridLines(Graphics g) {
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      Scale scale = set.k;
      GridCrossedLines lines = set.j;
      if (lines.o) {
        lines.a = getVisibleLabels();
        if (graph.labelSource == null && graph.startDate != null && graph.dateMode) {
          lines.b = getLabelPositions();
          lines.i = true;
          lines.j = labelIndexes;
          if (GenericGraph.flagState != 0) {
            lines.b = getTickPositions();
            lines.i = false;
          }
        } else {
          lines.b = getTickPositions();
          lines.i = false;
        }
        lines.c = !graph.horizontal ?
                  graph.verticalDepth :
                  graph.horizontalDepth;
        lines.c *= maxStackDepth();
        lines.d = !graph.horizontal ?
                  xLabelSkip : yLabelSkip;
        lines.e = plotBounds;
        lines.f = viewBounds;
        lines.g = (int) (viewBounds.height * scale.t);
        lines.h = (int) (viewBounds.height * scale.u);
        lines.k = graph.labelsStatus;
        lines.l = graph.horizontal;
        lines.m = graph.threeD;
        lines.a(g);
      }
    }
  }

  /**
   * Horizontal charts draw every set's x axis (in 3D followed by grid c) and y axis (in 3D
   * followed by y axis b). Vertical charts draw the opposite axis o when set.r is on, and the main
   * y axis when set.s is on (in 3D followed by paintGrid and then b). They then draw the x axis. r
   * and s come from updateScaleFlags.
   */
  void paintAxes(Graphics g) {
    boolean horizontal = graph.horizontal;
    boolean threeD = graph.threeD;
    if (horizontal) {
      int axisDepth = graph.horizontalDepth * maxStackDepth();
      for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
           index < graphSets.size(); index++) {
        GraphSet set = (GraphSet) graphSets.elementAt(index);
        Scale scale = set.k;
        XAxis xaxis = set.m;
        YAxis yaxis = set.n;
        if (xaxis.i) {
          a(xaxis, horizontal, threeD, axisDepth, scale.u);
          xaxis.a(g);
          if (threeD) {
            Grid grid = set.getGrid();
            if (grid.e)
              grid.c(g);
          }
        }
        if (set.n.i) {
          a(yaxis, horizontal, threeD, axisDepth, scale.u, scale.t);
          yaxis.a(g);
          if (threeD)
            yaxis.b(g);
        }
      }
      return;
    }
    int axisDepth = graph.verticalDepth * maxStackDepth();
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      XAxis xaxis = set.m;
      YAxis yaxis = set.n;
      YAxis oppositeAxis = set.o;
      Scale scale = set.k;
      if (set.r && oppositeAxis.i) {
        a(oppositeAxis, horizontal, threeD, axisDepth, scale.t, scale.u);
        oppositeAxis.a(g);
      }
      if (set.s && yaxis.i) {
        a(yaxis, horizontal, threeD, axisDepth, scale.t, scale.u);
        yaxis.a(g);
        if (threeD) {
          paintGrid(set.getGrid(), g);
          yaxis.b(g);
        }
      }
      if (xaxis.i) {
        a(xaxis, horizontal, threeD, axisDepth, scale.u);
        xaxis.a(g);
      }
    }
  }

  /**
   * With grid d on, d(g) requires a non-empty p and is drawn in place of c(g); otherwise c(g) is
   * drawn.
   */
  void paintGrid(Grid grid, Graphics g) {
    if (grid.e) {
      if (grid.d) {
        if (grid.p == null || grid.p.length == 0)
          return;
        grid.d(g);
        if (GenericGraph.flagState == 0)
          return;
      }
      grid.c(g);
    }
  }

  /**
   * Configures each set's series base with orientation, 3D flag, band-bottom pixel, bounds and
   * depth, then paints it when scale b is on or v is off.
   */
  void paintSeriesBases(Graphics g) {
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      if (set.b != null ||
          GenericGraph.flagState != 0) {
        SeriesBase base = set.a;
        base.g = graph.horizontal;
        base.h = graph.threeD;
        Scale scale = set.k;
        base.i = (int) (viewBounds.height * scale.u);
        base.c = plotBounds;
        base.d = viewBounds;
        if (!graph.horizontal) {
          base.e = graph.verticalDepth * maxStackDepth();
          if (GenericGraph.flagState != 0)
            base.e = graph.horizontalDepth * maxStackDepth();
        } else {
          base.e = graph.horizontalDepth * maxStackDepth();
        }
        if (scale.b || !scale.v)
          base.a(g);
      }
    }
  }

  private void paintTargetLines(Graphics g) {
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      if (set.b != null ||
          GenericGraph.flagState != 0) {
        Vector targetLines = set.d;
        if (targetLines != null) {
          for (int lineIndex = 0; (GenericGraph.flagState != 0 && lineIndex == 0) ||
               lineIndex < targetLines.size(); lineIndex++) {
            TargetLine line = (TargetLine) targetLines.elementAt(lineIndex);
            line.a(g);
          }
        }
      }
    }
  }

  private void paintTargetZones(Graphics g) {
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      if (set.b != null ||
          GenericGraph.flagState != 0) {
        Vector zones = set.e;
        if (!graph.threeD &&
            zones != null) {
          for (int zoneIndex = 0; (GenericGraph.flagState != 0 && zoneIndex == 0) ||
               zoneIndex < zones.size(); zoneIndex++) {
            TargetZone zone = (TargetZone) zones.elementAt(zoneIndex);
            zone.a(g);
          }
        }
      }
    }
  }

  private void paintRegressions(GraphSet set, Graphics g) {
    Vector series = set.b;
    for (int serieIndex = 0; (GenericGraph.flagState != 0 && serieIndex == 0) ||
         serieIndex < series.size(); serieIndex++) {
      GraphSerie serie = (GraphSerie) series.elementAt(serieIndex);
      if (serie.bm == 2 &&
          GenericGraph.flagState == 0)
        continue;
      RegressionLine line = serie.br;
      if (line != null)
        line.a(g);
    }
  }

  private void paintFills(GraphSet set, Graphics g) {
    Vector fillPositions = set.f;
    if (fillPositions == null)
      return;
    for (int fillIndex = 0; (GenericGraph.flagState != 0 && fillIndex == 0) ||
         fillIndex < fillPositions.size(); fillIndex++) {
      BarPosition position = (BarPosition) fillPositions.elementAt(fillIndex);
      position.paint(g);
    }
  }

  /**
   * With shiftScope 0 the sets are painted from last to first, so earlier sets end up on top;
   * otherwise the chart-wide visible list is painted once.
   */
  void paintSeries(Graphics g) {
    if (graph.shiftScope == 0) {
      for (int index = graphSets.size() - 1;
           (GenericGraph.flagState != 0 && index == graphSets.size() - 1) || index >= 0; index--) {
        GraphSet set = (GraphSet) graphSets.elementAt(index);
        paintSerieList(set.c, g);
      }
      return;
    }
    paintSerieList(graph.visibleSeries, g);
  }

  /**
   * Non-bar series paint in list order. All bar series (bm 1 and 2) paint together at the point
   * where the first of them appears, so later non-bar series draw over the bars.
   */
  void paintSerieList(Vector lines, Graphics g) {
    boolean needBars = true;
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < lines.size(); index++) {
      GraphSerie line = (GraphSerie) lines.elementAt(index);
      if (isHidden((AbstractSerie) line) && GenericGraph.flagState == 0)
        continue;
      if (line.bm != 1 &&
          line.bm != 2) {
        line.a(g);
        if (GenericGraph.flagState == 0)
          continue;
      }
      if (needBars) {
        paintBarSeries(g, lines);
        needBars = false;
      }
    }
  }

  /**
   * Calls each bar series' a(g) once, then paints each tick slot across all series.
   */
  private void paintBarSeries(Graphics g, Vector lines) {
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < lines.size(); index++) {
      GraphSerie serie = (GraphSerie) lines.elementAt(index);
      if ((!isHidden((AbstractSerie) serie) || GenericGraph.flagState != 0) &&
          (serie.bm == 1 || serie.bm == 2))
        serie.a(g);
    }
    int[] ticks = getTickPositions();
    if (!graph.horizontal) {
      for (int slot = 0; (GenericGraph.flagState != 0 && slot == 0) ||
           slot < ticks.length; slot++)
        paintBarSlot(slot, g, lines);
    } else {
      // horizontal bars are drawn from the last slot to the first
      for (int slot = ticks.length - 1;
           (GenericGraph.flagState != 0 && slot == ticks.length - 1) || slot >= 0; slot--)
        paintBarSlot(slot, g, lines);
    }
  }

  /**
   * In 3D horizontal charts without stacking, the first entries of the slot order are overwritten
   * by the bm 1 series in reverse order. Each series' part of this slot is then painted.
   */
  private void paintBarSlot(int slot, Graphics g, Vector visibleSeries) {
    Vector rects = orderBarSeries(slot, visibleSeries);
    if (graph.threeD && graph.horizontal &&
        !graph.stackedBars) {
      Vector order = new Vector();
      for (int index = rects.size() - 1;
           (GenericGraph.flagState != 0 && index == rects.size() - 1) || index >= 0; index--) {
        GraphSerie serie = (GraphSerie) rects.elementAt(index);
        if (serie.bm == 1)
          order.addElement(serie);
      }

      for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
           index < rects.size(); index++)
        if (index < order.size())
          rects.setElementAt(order.elementAt(index), index);
    }
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < rects.size(); index++) {
      GraphSerie serie = (GraphSerie) rects.elementAt(index);
      serie.a(g, slot);
    }
  }

  /**
   * Lists the visible bar series, then, set by set, repeats the swap below for every bm 2 entry.
   * The result is a selection sort of each set's stacked segments at this slot, from the
   * farthest-reaching edge down to the nearest.
   */
  private Vector orderBarSeries(int slot, Vector visibleSeries) {
    Vector rects = new Vector();
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < visibleSeries.size(); index++) {
      GraphSerie serie = (GraphSerie) visibleSeries.elementAt(index);
      if ((serie.bm == 1 || serie.bm == 2) &&
          (!isHidden((AbstractSerie) serie) || GenericGraph.flagState != 0)) {
        rects.addElement(serie);
      }
    }
    for (int setIndex = 0; (GenericGraph.flagState != 0 && setIndex == 0) ||
         setIndex < graphSets.size(); setIndex++) {
      GraphSet set = (GraphSet) graphSets.elementAt(setIndex);
      GraphSerie serie = null;
      for (int index = 0; index < rects.size() || GenericGraph.flagState != 0; index++) {
        if (index < rects.size())
          serie = (GraphSerie) rects.elementAt(index);
        if ((set.b.indexOf(serie) != -1 || GenericGraph.flagState != 0) &&
            (serie.bm != 1 || GenericGraph.flagState != 0) &&
            (slot < serie.a.length || GenericGraph.flagState != 0)) {
          Rectangle r0 = serie.bc[slot];
          if (r0 != null || GenericGraph.flagState != 0) {
            // moves the bar that reaches lowest (or leftmost) to the front of the slot
            for (int index2 = index + 1; (GenericGraph.flagState != 0 && index2 == index + 1) ||
                 index2 < rects.size(); index2++) {
              GraphSerie other = (GraphSerie) rects.elementAt(index2);
              if ((set.b.indexOf(other) != -1 || GenericGraph.flagState != 0) &&
                  (other.bm != 1 || GenericGraph.flagState != 0) &&
                  (slot < other.a.length || GenericGraph.flagState != 0)) {
                Rectangle r1 = other.bc[slot];
                if ((r1 != null || GenericGraph.flagState != 0) &&
                    (!graph.horizontal && r1.y + r1.height > r0.y + r0.height ||
                     graph.horizontal && r1.x < r0.x)) {
                  rects.setElementAt(other, index);
                  rects.setElementAt(serie, index2);
                  serie = other;
                  r0 = r1;
                }
              }
            }
          }
        }
      }
    }
    return rects;
  }

  /**
   * Vertical charts draw the category labels under the bands, then each set's scale. Horizontal
   * charts draw the default set's scale, then place the category labels down the left side with
   * drawScaleLabels.
   */
  void paintLabels(Graphics g) {
    String[] labels = getVisibleLabels();
    if (!graph.horizontal) {
      drawSeriesLabels(g, labels);
      for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
           index < graphSets.size(); index++) {
        GraphSet set = (GraphSet) graphSets.elementAt(index);
        if (set.b != null ||
            GenericGraph.flagState != 0) {
          Scale scale = set.k;
          configureScale(scale);
          scale.a(g);
        }
      }
      return;
    }
    configureScale(graph.defaultGraphSet.k);
    graph.defaultGraphSet.k.a(g);
    drawScaleLabels(g, labels);
  }

  /**
   * Sets the depth, plotBounds, orientation and 3D flag on the scale and turns l 6 into 0. In
   * vertical charts, D is computed for l 1, 2, 3 and 5 and E for l 0, 2, 4 and 5, from the values
   * in a[1] and the pattern o. Horizontal charts compute F.
   */
  private void configureScale(Scale s) {
    s.y = graph.verticalDepth * maxStackDepth();
    s.z = plotBounds;
    s.B = graph.horizontal;
    s.C = graph.threeD;
    if (s.l == 6)
      s.l = 0;
    if (!graph.horizontal) {
      if (s.l == 1 ||
          s.l == 2 ||
          s.l == 3 ||
          s.l == 5)
        s.D = a((double[]) s.a[1], s.o);
      if (s.l != 0 &&
          s.l != 2 &&
          s.l != 4 &&
          s.l != 5)
        return;
      s.E = b((double[]) s.a[1], s.o);
      if (GenericGraph.flagState == 0)
        return;
    }
    s.F = a((double[]) s.a[1], s.o);
  }

  /**
   * Floors height times ratio: a view 320 high with ratio 0.5 gives 160.
   */
  float ratioToPixels(Rectangle viewRect, float ratio) {
    return (float) Math.floor(viewRect.height * ratio);
  }

  /**
   * A label source selects graph.labels. Otherwise a start date in dateMode selects dateLabels,
   * and every other case selects graph.labels. An empty label array counts as none, so the result
   * is then null.
   */
  String[] getVisibleLabels() {
    String[] labels = null;
    if (graph.labelSource != null) {
      if (graph.labels != null &&
          graph.labels.length != 0)
        labels = graph.labels;
    } else if (graph.startDate != null) {
      if (graph.dateMode) {
        if (dateLabels != null)
          labels = dateLabels;
      } else if (graph.labels != null &&
                 graph.labels.length != 0) {
        labels = graph.labels;
      }
    } else if (graph.labels != null &&
               graph.labels.length != 0) {
      labels = graph.labels;
    }
    return labels;
  }

  /**
   * Sets the flags from each scale's l: 1, 2, 4 and 5 turn on r, and 0, 2, 3 and 5 turn on s.
   * paintAxes draws the opposite axis for r and the main y axis for s.
   */
  void updateScaleFlags() {
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      set.r = false;
      set.s = false;
      Scale scale = set.k;
      if (scale.l == 1 ||
          scale.l == 2 ||
          scale.l == 4 ||
          scale.l == 5)
        set.r = true;
      if (scale.l == 0 ||
          scale.l == 2 ||
          scale.l == 3 ||
          scale.l == 5)
        set.s = true;
    }
  }

  /**
   * Vertical charts keep every graph set with at least one series still in graph.series. A set
   * series missing from graph.series stops the whole scan at once, leaving that set and all later
   * ones out, and false is returned. Horizontal charts use only the default set.
   */
  boolean collectSets() {
    boolean complete = true;
    graphSets.removeAllElements();
    if (!graph.horizontal) {
      setLoop:
      for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
           index < graph.graphSets.size(); index++) {
        GraphSet sSet = (GraphSet) graph.graphSets.elementAt(index);
        boolean containsSeries = false;
        if (sSet.b != null) {
          for (int tmpIndex = 0; (GenericGraph.flagState != 0 && tmpIndex == 0) ||
               tmpIndex < sSet.b.size(); tmpIndex++) {
            GraphSerie ser = (GraphSerie) sSet.b.elementAt(tmpIndex);
            if (graph.series.indexOf(ser) != -1) {
              containsSeries = true;
            } else {
              complete = false;
              if (GenericGraph.flagState == 0)
                break setLoop;
            }
          }
        }
        if (containsSeries)
          graphSets.addElement(sSet);
      }
    } else {
      graphSets.addElement(graph.defaultGraphSet);
    }
    return complete;
  }

  /**
   * Builds the top margin from several parts. An extra line of cy.b text plus 2 is added when
   * every series has D on, the chart is flat and vertical, cy.e is on, cy.l is 0 and labels exist.
   * Then come legendHeight, half the largest symbol height (sizes[7]), topMargin and b().
   */
  void computeTopMargin() {
    int topOffset = sizes[7];
    boolean valueLabels = allSeriesHaveFlag(1) && !graph.threeD && !graph.horizontal && graph.cy.e;
    int extra = 0;
    if (graph.labels != null &&
        graph.labels.length != 0 &&
        valueLabels &&
        graph.cy.l == 0) {
      extra = graph.getFontMetrics(graph.cy.b).getHeight() + 2;
    }
    margins.top = extra + legendHeight() + topOffset + (graph.topMargin + b());
  }

  /**
   * Starts from the left title (its g plus one line, when the text is not blank), leftMargin, and
   * the legend width a(graph). The legend is reserved only when series have names and the chart is
   * horizontal or hasUnstackedValues holds. Vertical charts add the larger of the scale label
   * width plus 5 and half the first category label less labelsAxisStartGap; widths 40 and 60 with
   * gap 5 give 45. Horizontal charts add the largest of category width plus 5, negative bar label
   * width and half the first scale label, plus the 3D depth.
   */
  void computeLeftMargin() {
    boolean noNames = hasNoSerieNames();
    boolean leftReserved = graph.horizontal ? true : hasUnstackedValues();
    int legendWidth = !noNames && leftReserved ? a(graph) : 0;
    int leftMargin = graph.leftMargin;
    int scaleLabelWidth = sizes[0];
    int tickLabelWidth = sizes[1];
    int barLabelWidth = sizes[2];
    int firstScaleLabelWidth = sizes[9];
    int firstTickLabelWidth = sizes[10];
    int threeDDepth = 0;
    int stackDepth = 0;
    if (graph.threeD) {
      stackDepth = maxStackDepth();
      if (!graph.horizontal) {
        threeDDepth = graph.verticalDepth;
        if (GenericGraph.flagState != 0)
          threeDDepth = graph.horizontalDepth;
      } else {
        threeDDepth = graph.horizontalDepth;
      }
    }
    String leftTitleString = graph.leftTitle.c;
    FontMetrics leftTitleMetrics = graph.getFontMetrics(graph.leftTitle.b);
    int margin = leftTitleString != null && !leftTitleString.trim().equals("") ?
                 graph.leftTitle.g + leftTitleMetrics.getMaxAscent() + leftTitleMetrics.getMaxDescent() : 0;
    if (!graph.horizontal) {
      margin += leftMargin + legendWidth + Math.max(scaleLabelWidth + (scaleLabelWidth != 0 ? 5 : 0), firstTickLabelWidth / 2 - graph.labelsAxisStartGap);
      if (GenericGraph.flagState == 0) {
        margins.left = margin;
        return;
      }
    }
    margin += leftMargin + legendWidth + Math.max(Math.max(tickLabelWidth + (tickLabelWidth != 0 ? 5 : 0), barLabelWidth), firstScaleLabelWidth / 2);
    if (graph.threeD)
      margin += threeDDepth * stackDepth;
    margins.left = margin;
  }

  /**
   * Builds the bottom margin from bottomMargin, the legend height b(graph) under the same
   * condition as the left legend, and the bottom title. It adds the category label band (rotated
   * labels use their width) plus 5 when that band is not empty, and the 3D depth. The band is
   * added for horizontal charts or when the last set shows labels.
   */
  void computeBottomMargin() {
    int bottomMargin = graph.bottomMargin;
    boolean noNames = hasNoSerieNames();
    boolean bottomReserved = graph.horizontal ? true : hasUnstackedValues();
    int legendHeight = !noNames && bottomReserved ? b(graph) : 0;
    int tickLabelWidth = sizes[1];
    int threeDDepth = 0;
    int stackDepth = 0;
    if (graph.threeD) {
      stackDepth = maxStackDepth();
      if (!graph.horizontal) {
        threeDDepth = graph.verticalDepth;
        if (GenericGraph.flagState != 0)
          threeDDepth = graph.horizontalDepth;
      } else {
        threeDDepth = graph.horizontalDepth;
      }
    }
    int margin = bottomMargin + legendHeight;
    FontMetrics bottomTitleMetrics = Toolkit.getDefaultToolkit().getFontMetrics(graph.bottomTitle.b);
    String bottomTitleString = graph.bottomTitle.c;
    margin += bottomTitleString != null && !bottomTitleString.trim().equals("") ?
              graph.bottomTitle.g + bottomTitleMetrics.getMaxAscent() + bottomTitleMetrics.getMaxDescent() : 0;
    GraphSet lastSet = (GraphSet) graphSets.elementAt(graphSets.size() - 1);
    boolean scaleLabels = !graph.horizontal && lastSet.t;
    if (graph.horizontal || scaleLabels) {
      int labelHeight = axisLabelHeight(true);
      if (graph.rotatedLabels && !graph.horizontal)
        labelHeight = tickLabelWidth;
      if (labelHeight != 0)
        labelHeight += 5;
      margin += labelHeight;
    }
    margin += graph.threeD ? threeDDepth * stackDepth : 0;
    margins.bottom = margin;
  }

  /**
   * Vertical charts take the largest of the right scale labels, half the last label, half the
   * largest symbol, and half the widest non-negative bar label. They add 5 when right scale labels
   * exist, then rightMargin, the legend width c(graph) and the right title. Horizontal charts take
   * the largest of half the last label, half the symbol and the full bar label width.
   */
  void computeRightMargin() {
    int barLabelWidth = sizes[3];
    int lastLabelWidth = sizes[4];
    int maxLabelWidth = sizes[6];
    int symbolWidth = sizes[8];
    boolean noNames = hasNoSerieNames();
    boolean rightReserved = graph.horizontal ? true : hasUnstackedValues();
    int rightMargin = graph.rightMargin;
    int right = !noNames && rightReserved ? c(graph) : 0;
    int widest = Math.max(lastLabelWidth, symbolWidth);
    int margin;
    if (!graph.horizontal) {
      widest = Math.max(maxLabelWidth, Math.max(widest, barLabelWidth / 2));
      if (maxLabelWidth != 0)
        widest += 5;
      margin = rightMargin + right + widest;
      FontMetrics rightTitleMetrics = graph.getFontMetrics(graph.rightTitle.b);
      String rightTitleString = graph.rightTitle.c;
      margin += rightTitleString != null && !rightTitleString.trim().equals("") ?
                graph.rightTitle.g + rightTitleMetrics.getMaxAscent() + rightTitleMetrics.getMaxDescent() : 0;
      if (GenericGraph.flagState != 0)
        margin = rightMargin + right + Math.max(widest, barLabelWidth);
    } else {
      margin = rightMargin + right + Math.max(widest, barLabelWidth);
    }
    margins.right = margin;
  }

  /**
   * Returns the tallest line of the P font among visible series with M 1 in vertical charts; 0
   * otherwise.
   */
  private int maxSerieLabelHeight(GraphSet set) {
    int height = 0;
    if (set.b == null)
      return height;
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < set.b.size(); index++) {
      GraphSerie serie = (GraphSerie) set.b.elementAt(index);
      if ((!isHidden((AbstractSerie) serie) || GenericGraph.flagState != 0) &&
          !graph.horizontal && serie.M == 1) {
        FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(serie.P);
        height = Math.max(height, metrics.getMaxAscent() + metrics.getMaxDescent());
      }
    }
    return height;
  }

  /**
   * Narrows labelsStatus to startIndex through endIndex, clamping the end to the last entry; a
   * start past the end leaves null. Example: ten entries with start 2 and end 20 keep entries 2 to
   * 9.
   */
  void applyVisibleRange() {
    if (graph.labelsStatus == null)
      return;
    int status[] = null;
    int startIndex = -1;
    int endIndex = -1;
    if (graph.startIndex <= graph.labelsStatus.length - 1) {
      startIndex = graph.startIndex;
      if (graph.endIndex <= graph.labelsStatus.length - 1) {
        endIndex = graph.endIndex;
        if (GenericGraph.flagState != 0)
          endIndex = graph.labelsStatus.length - 1;
      } else {
        endIndex = graph.labelsStatus.length - 1;
      }
    }
    if (startIndex != -1) {
      status = new int[endIndex + 1 - startIndex];
      int outIndex = 0;
      for (int index = startIndex; (GenericGraph.flagState != 0 && index == startIndex) ||
           index <= endIndex; index++) {
        status[outIndex] = graph.labelsStatus[index];
        outIndex++;
      }
    }
    graph.labelsStatus = status;
  }

  /**
   * Keeps labels, labelObjects and, in date mode, dateCalendars from startIndex through endIndex,
   * skipping label indexes past the label array. When no labels survive, both arrays become null.
   * In date mode, applyCalendars then rebuilds the month ticks for the narrowed range.
   */
  void filterVisibleTicks() {
    boolean realDateMode = graph.labelSource == null && graph.startDate != null && graph.dateMode;
    Calendar tempCalendars[] = null;
    if (realDateMode)
      tempCalendars = new Calendar[graph.endIndex + 1 - graph.startIndex];
    int tempIndex = 0;
    Vector labels = new Vector(graph.labels.length);
    Vector labelObjects = new Vector(graph.labels.length);
    for (int labelIndex = graph.startIndex; (GenericGraph.flagState != 0 && labelIndex == graph.startIndex) ||
         labelIndex <= graph.endIndex; labelIndex++) {
      if (labelIndex < graph.labels.length) {
        labels.addElement(graph.labels[labelIndex]);
        labelObjects.addElement(graph.labelObjects[labelIndex]);
      }
      if (realDateMode)
        tempCalendars[tempIndex] = dateCalendars[labelIndex];
      tempIndex++;
    }

    String filteredLabels[] = null;
    MultiLineText[] filteredLabelObjects = null;
    if (labels.size() != 0) {
      filteredLabels = new String[labels.size()];
      filteredLabelObjects = new MultiLineText[labelObjects.size()];
      for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
           index < labels.size(); index++) {
        String rowLabel = (String) labels.elementAt(index);
        MultiLineText rowLabelObject = (MultiLineText) labelObjects.elementAt(index);
        filteredLabels[index] = rowLabel;
        filteredLabelObjects[index] = rowLabelObject;
      }
    }
    graph.labels = filteredLabels;
    graph.labelObjects = filteredLabelObjects;
    if (realDateMode)
      applyCalendars(tempCalendars);
  }

  /**
   * Makes the first kept calendar the new start. graph.startDate is rewritten as a two-digit
   * month, a two-digit day and the year; month index 2 and day 5 give "0305" followed by the year.
   * The end comes from the last calendar, and the month ticks are rebuilt.
   */
  private void applyCalendars(Calendar calendars[]) {
    dateCalendars = calendars;
    Calendar first = calendars[0];
    int month = first.get(2) + 1;
    int day = first.get(5);
    int year = first.get(1);
    String strMonth = (new StringBuilder())
                      .append(month < 10 ? "0" : "")
                      .append(Integer.toString(month))
                      .toString();
    String strDay = (new StringBuilder())
                    .append(day < 10 ? "0" : "")
                    .append(Integer.toString(day))
                    .toString();
    String strYear = Integer.toString(year);
    graph.startDate = (new StringBuilder())
                          .append(strMonth)
                          .append(strDay)
                          .append(strYear)
                          .toString();
    startDate = first;
    endDate = dateCalendars[dateCalendars.length - 1];
    dateLabels = null;
    buildDateTicks();
  }

  /**
   * Restores the full calendar list kept by buildDateLabels and rebuilds the month ticks for it;
   * does nothing when no list was kept.
   */
  void resetDates() {
    dateCalendars = tickCalendars;
    if (dateCalendars == null ||
        dateCalendars.length == 0)
      return;
    startDate = dateCalendars[0];
    endDate = dateCalendars[dateCalendars.length - 1];
    dateLabels = null;
    buildDateTicks();
  }

  /**
   * Restores graph.labels from the original labels (or the date labels when a start date is set)
   * only when the visible range covers the whole input.
   */
  void applyLabelSource() {
    String input[] = graph.startDate == null ? graph.originalLabels : graph.dateLabels;
    if (graph.startIndex != 0 || graph.endIndex != input.length - 1)
      return;
    graph.labels = input;
  }

  /**
   * Returns the tallest line of the O font among visible series with A on, plus 5; 0 when no
   * series qualifies.
   */
  private int legendHeight() {
    int legendHeight = 0;
    for (int seriesIndex = 0; (GenericGraph.flagState != 0 && seriesIndex == 0) ||
         seriesIndex < graph.series.size(); seriesIndex++) {
      GraphSerie serie = (GraphSerie) graph.series.elementAt(seriesIndex);
      if (isHidden((AbstractSerie) serie) && GenericGraph.flagState == 0)
        continue;
      if (!serie.A &&
          GenericGraph.flagState == 0)
        continue;
      Font font = serie.O;
      FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
      legendHeight = Math.max(legendHeight, metrics
                  .getMaxAscent() + metrics
                  .getMaxDescent());
    }
    return legendHeight != 0 ? legendHeight + 5 : 0;
  }

  private void prepareSeries() {
    for (int seriesIndex = 0; (GenericGraph.flagState != 0 && seriesIndex == 0) ||
         seriesIndex < graph.series.size(); seriesIndex++) {
      GraphSerie serie = (GraphSerie) graph.series.elementAt(seriesIndex);
      if (isHidden((AbstractSerie) serie) &&
          GenericGraph.flagState == 0)
        continue;
      if (serie.bm == 4)
        serie.l();
    }
  }

  /**
   * Stores half of the largest image height and width over visible bm 4 series in sizes[7] and
   * sizes[8]; the top and right margins add these.
   */
  private void computeMaxSymbolSize(int[] margins) {
    int maxHeight = 0;
    int maxWidth = 0;
    for (int seriesIndex = 0; (GenericGraph.flagState != 0 && seriesIndex == 0) ||
         seriesIndex < graph.series.size(); seriesIndex++) {
      GraphSerie currentSerie = (GraphSerie) graph.series.elementAt(seriesIndex);
      if (isHidden((AbstractSerie) currentSerie) &&
          GenericGraph.flagState == 0)
        continue;
      if (currentSerie.bm != 4)
        continue;
      Image images[] = currentSerie.bi;
      for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
           index < images.length; index++) {
        Image image = images[index];
        if (image == null &&
            GenericGraph.flagState == 0)
          continue;
        maxHeight = Math.max(maxHeight, image.getHeight(null) / 2);
        maxWidth = Math.max(maxWidth, image.getWidth(null) / 2);
      }
    }
    margins[7] = maxHeight;
    margins[8] = maxWidth;
  }

  /**
   * hasLabels is true when any set's t is on; computeMargins and lastLabelWidth read it.
   */
  private void checkLabelSets() {
    hasLabels = false;
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      if (set.t) {
        hasLabels = true;
        if (GenericGraph.flagState == 0)
          break;
      }
    }
  }

  /**
   * Sets the day range from startDateText (month, day and year laid out as in parseStartDate),
   * shifted by startOffset and endOffset days, then rebuilds the month ticks. Example: offsets 0
   * and 30 cover thirty days from the text date.
   */
  void setDateRange(int startOffset, int endOffset) {
    String theStartDate = graph.startDateText;
    int day = Integer.valueOf(theStartDate.substring(2, 4)).intValue();
    int month = Integer.valueOf(theStartDate.substring(0, 2)).intValue() - 1;
    int year = Integer.valueOf(theStartDate.substring(4)).intValue();
    Calendar tmpCalendar = Calendar.getInstance();
    tmpCalendar.set(year, month, day);
    startDate = (Calendar) tmpCalendar.clone();
    endDate = (Calendar) tmpCalendar.clone();
    startDate.add(5, startOffset);
    endDate.add(5, endOffset);
    dateLabels = null;
    buildDateTicks();
  }

  /**
   * Copies the array from startIndex to the end; null when the array is null or startIndex is past
   * its end.
   */
  int[] subArray(int startIndex, int[] array) {
    int subArray[] = null;
    if (array == null || startIndex >= array.length)
      return subArray;
    subArray = new int[array.length - startIndex];
    int sIndex = 0;
    for (int index = startIndex; (GenericGraph.flagState != 0 && index == startIndex) ||
         index < array.length; index++) {
      subArray[sIndex] = array[index];
      sIndex++;
    }
    return subArray;
  }

  /**
   * Same tail copy as subArray, for strings.
   */
  String[] subStrings(int startIndex, String[] strings) {
    String subStrings[] = null;
    if (strings == null || startIndex >= strings.length)
      return subStrings;
    subStrings = new String[strings.length - startIndex];
    int sIndex = 0;
    for (int index = startIndex; (GenericGraph.flagState != 0 && index == startIndex) ||
         index < strings.length; index++) {
      subStrings[sIndex] = strings[index];
      sIndex++;
    }
    return subStrings;
  }

  /**
   * Copies up to count entries from startIndex, clamped to what remains: 10 values with start 8
   * and count 5 give 2. A double[][] input copies the first four columns of each point.
   */
  Object copyRange(Object arrayIn, int startIndex, int count) {
    if (arrayIn == null)
      return null;
    if (arrayIn instanceof double[]) {
      double values[] = (double[]) arrayIn;
      if (count > values.length - startIndex)
        count = values.length - startIndex;
      double out[] = new double[count];
      int outIndex = 0;
      for (int index = startIndex; (GenericGraph.flagState != 0 && index == startIndex) ||
           index < startIndex + count; index++) {
        out[outIndex] = values[index];
        outIndex++;
      }
      return out;
    }
    double points[][] = (double[][]) arrayIn;
    if (count > points.length - startIndex)
      count = points.length - startIndex;
    double out[][] = new double[count][4];
    int outIndex = 0;
    for (int index = startIndex; (GenericGraph.flagState != 0 && index == startIndex) ||
         index < startIndex + count; index++) {
      out[outIndex][0] = points[index][0];
      out[outIndex][1] = points[index][1];
      out[outIndex][2] = points[index][2];
      out[outIndex][3] = points[index][3];
      outIndex++;
    }
    return out;
  }

  /**
   * Returns the longest visible series, counting points for fill types and values otherwise.
   * useOriginal reads the original arrays: bo and bq when s is set, bn and bp otherwise.
   */
  int maxSerieCount(boolean useOriginal) {
    int count = 0;
    for (int index = 0; index < graph.series.size(); index++) {
      GraphSerie serie = (GraphSerie) graph.series.elementAt(index);
      if (isHidden((AbstractSerie) serie) &&
          GenericGraph.flagState == 0)
        continue;
      double values[];
      double points[][];
      if (useOriginal) {
        if (serie.s != null) {
          values = serie.bo;
          points = serie.bq;
        } else {
          values = serie.bn;
          points = serie.bp;
          if (GenericGraph.flagState != 0) {
            values = serie.a;
            points = serie.b;
          }
        }
      } else {
        values = serie.a;
        points = serie.b;
      }
      count = Math.max(count, isFillType(serie) ? points.length : values.length);
    }
    return count;
  }

  /**
   * True when some series has l on and M of 0; the margin methods then reserve legend space in
   * vertical charts.
   */
  private boolean hasUnstackedValues() {
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graph.series.size(); index++) {
      GraphSerie serie = (GraphSerie) graph.series.elementAt(index);
      if ((serie.l || GenericGraph.flagState != 0) && serie.M == 0) {
        if (GenericGraph.flagState == 0)
          return true;
      }
    }
    return false;
  }

  /**
   * Draws, in vertical charts only, the name L of each visible series with M 1 or 2, in its P font
   * and G color. The names form a row from viewBounds.x + 5 plus the 3D depth, at the top of the
   * set's band. M 1 sits above that line and M 2 below it, and each name moves x on by its width
   * plus 5. titleScope 0 restarts the row for every set.
   */
  void paintSerieLabels(Graphics graphics) {
    if (graph.horizontal)
      return;
    int labelX = viewBounds.x + 5 + graph.verticalDepth * maxStackDepth();
    for (int index = 0; (GenericGraph.flagState != 0 && index == 0) ||
         index < graphSets.size(); index++) {
      GraphSet set = (GraphSet) graphSets.elementAt(index);
      Vector setSeries = set.b;
      if (graph.titleScope == 0)
        labelX = viewBounds.x + 5 + graph.verticalDepth * maxStackDepth();
      float top = ratioToPixels(viewBounds, set.k.t);
      int labelY = (int) (viewBounds.y + top) - graph.verticalDepth * maxStackDepth();
      for (int serieIndex = 0; (GenericGraph.flagState != 0 && serieIndex == 0) ||
           serieIndex < setSeries.size(); serieIndex++) {
        GraphSerie serie = (GraphSerie) setSeries.elementAt(serieIndex);
        if (isHidden((AbstractSerie) serie) && GenericGraph.flagState == 0)
          continue;
        if (serie.M == 1 ||
            serie.M == 2) {
          FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(serie.P);
          graphics.setColor(serie.G);
          graphics.setFont(serie.P);
          if (serie.M == 1) {
            graphics.drawString(serie.L, labelX, labelY - metrics.getMaxDescent());
            if (GenericGraph.flagState != 0)
              graphics.drawString(serie.L, labelX, labelY + metrics.getMaxAscent());
          } else {
            graphics.drawString(serie.L, labelX, labelY + metrics.getMaxAscent());
          }
          labelX += metrics.stringWidth(serie.L) + 5;
        }
      }
    }
  }

  /**
   * Returns the set whose scale is scale. With no match it returns the last set, or null when
   * there are no sets.
   */
  private GraphSet findSetForScale(Scale scale) {
    GraphSet set = null;
    for (int index = 0; index < graphSets.size(); index++) {
      set = (GraphSet) graphSets.elementAt(index);
      if (set.k == scale && GenericGraph.flagState == 0)
        return set;
    }
    return set;
  }

  /**
   * Returns the set whose series list holds serie. With no match it returns the last set, or null
   * when there are no sets.
   */
  GraphSet findSetForSerie(GraphSerie serie) {
    GraphSet set = null;
    for (int index = 0; index < graphSets.size(); index++) {
      set = (GraphSet) graphSets.elementAt(index);
      Vector series = set.b;
      for (int sIndex = 0; (GenericGraph.flagState != 0 && sIndex == 0) ||
           sIndex < series.size(); sIndex++) {
        if (serie == (GraphSerie) series.elementAt(sIndex) &&
            GenericGraph.flagState == 0)
          return set;
      }
    }
    return set;
  }

  /**
   * A series counts as hidden when its data array is null: b when n is on, a otherwise.
   */
  boolean isHidden(AbstractSerie serie) {
    return serie.n && serie.b == null ||
           !serie.n && serie.a == null;
  }

  protected void finalize() throws Throwable {
    stackOffsets = null;
    sizes = null;
    spareSizes = null;
    tickPositions = null;
    startDate = null;
    endDate = null;
    monthIndexes = null;
    dayIndexes = null;
    labelIndexes = null;
    dateLabels = null;
    labelPositions = null;
    graph = null;
    plotBounds = null;
    viewBounds = null;
    gridRects = null;
    graphSets = null;
    tickCalendars = null;
    dateCalendars = null;
    super.finalize();
  }

  /**
   * XORs every character with one of five fixed keys, chosen by the character's position modulo 5.
   */
  private static String decodeString(String input) {
    char[] data = input.toCharArray();
    int length = data.length;
    // a one-character input skips the bound check on the first pass
    for (int i = 0; (length <= 1 && i == 0) || i < length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 94;
          break;
        case 1:
          key = 59;
          break;
        case 2:
          key = 117;
          break;
        case 3:
          key = 56;
          break;
        default:
          key = 22;
          break;
      }
      data[i] = (char) (data[i] ^ key);
    }
    return new String(data);
  }
}

/*
 * Lays out and paints a category chart. Points sit on evenly spaced ticks along one axis, and
 * values map onto one band of the value axis per graph set; bars, stacked bars, range series, date
 * and month labels, target lines, regression lines and walls all take their pixels from it.
 * layout() runs a fixed sequence: axis flags and month labels, the thirteen margin slots, legend
 * sizes, the four insets, the two axis rectangles, band fractions per set, each set's base line
 * and scale ticks, and then tickPositions, label steps and rotated label images. outerRect is the
 * horizontal span (height 1, at the plot bottom) and innerRect the vertical span (width 1), so
 * every pixel conversion picks one of them by orientation. paint(), the bar rectangle getters and
 * the label drawers read tickPositions, monthLabelPositions, margins and labelStepX/Y, so layout()
 * must run first after any change of data or size.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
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
 Performs the layout of a Graph.
 */

class BarLayout extends GraphComponent {

	/**
	 * The chart whose settings drive every computation here; the constructor also writes into its
	 * chunks array through a GenericGraph cast, so the passed Graph must be of that type.
	 */
	private Graph graph;

	/**
	 * One hit rectangle per tick, built by computeTargetRects only when the scrolling label or
	 * some set's scrolling bar is on; layout() resets it to null before deciding.
	 */
	Rectangle[] targetRects;

	/**
	 * The graph sets that take part in layout and paint, rebuilt by collectSets; their order
	 * decides band order in computeSetPositions and the order in which most paint passes visit
	 * sets.
	 */
	Vector graphSets;
	/**
	 * Calendar.MONTH value (0-based) of each day in the date range that is a month's first day,
	 * filled by computeMonthLabels in the same order as monthLabels.
	 */
	private Vector monthNumbers;
	/**
	 * One entry per day from startDate on: the day's index when it is a month's first day,
	 * otherwise -1; computeMonthLabelPositions walks it to pick ticks.
	 */
	private Vector monthStartFlags;
	/**
	 * Day index of each month start, parallel to monthLabels; label drawing and crossed lines use
	 * it to map a month label back to an entry of graph.labelsStatus.
	 */
	Vector monthFirstIndexes;

	/**
	 * Short month names, one per month start inside the date range; null until computeMonthLabels
	 * finds at least one month start, and cleared by callers before each recompute.
	 */
	String[] monthLabels;

	/**
	 * Pixel position of each category along the category axis (x for vertical charts, y for
	 * horizontal ones), one per point, set by computeTickPositions.
	 */
	private int[] tickPositions;
	/**
	 * Shared left or top edges of stacked bars, filled by the first stacked series in getSerieX
	 * and returned to the other stacked series; layout() clears it so it is rebuilt.
	 */
	private int[] tickPositionsCopy;
	/**
	 * Tick position of each month start, parallel to monthLabels; null whenever monthLabels is
	 * null.
	 */
	private int[] monthLabelPositions;

    /**
     * Set during layout when any set's scrolling bar is enabled; together with the scrolling label
     * it decides whether hit rectangles are built.
     */
    private boolean needsLabelRedraw;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * One calendar per data point, kept only when zoom and month labels are both on;
     * dateCalendarCopy holds the currently visible slice of it, or all of it after a reset.
     */
    private Calendar[] dateCalendars;
    private Calendar[] dateCalendarCopy;
    /**
     * Number of points in the longest series, set by computeDateLabels; when nonzero,
     * computeMonthLabels counts the end day itself as part of the range.
     */
    private int dateCount;
    /**
     * Set by checkXAxis to true when at least one set has labels enabled; it gates margins[1] and
     * the last-label term of getBottomLabelSize.
     */
    boolean hasTopAxis;

	/**
	 The horizontal step value for the labels, indicating the number of divisions that are skipped
	 when drawing the horizontal axis labels.
	 */
	int labelStepX;

	/**
	 The vertical step value for the lables, indicating the number of divisions that are skipped
	 when drawing the vertical axis labels.
	 */
	int labelStepY;

	/**
	 The BarLayout constructor.
	 */

	BarLayout(Graph plot) {
		// GraphComponent receives the graph too; outerRect, innerRect, insets and margins used
		// below are inherited fields.
		super(plot);

		graph = plot;
		// Thirteen slots filled by computeMargins: 0 left scale width, 1 category or month label
		// width, 2 and 3 widths of negative and nonnegative value marks, 4 half of the bottom
		// label size, 5 half of the widest bar group, 6 right scale width, 7 and 8 half image
		// height and width, 9 first scale label width, 10 first category label width, 11 and 12
		// widths of vertical scale labels at the bottom and top.
		margins = new int[13];
		// Stays empty until collectSets fills it; layout and paint then iterate it, never
		// graph.graphSets directly.
		graphSets = new Vector();

        ((GenericGraph) plot).chunks[2] = "";
        ((GenericGraph) plot).chunks[9] = "";
        ((GenericGraph) plot).chunks[7] = "";
        ((GenericGraph) plot).chunks[11] = " ";
        ((GenericGraph) plot).chunks[17] = "";
        ((GenericGraph) plot).chunks[4] = "";
        ((GenericGraph) plot).chunks[6] = "";
        ((GenericGraph) plot).chunks[8] = "";
        ((GenericGraph) plot).chunks[10] = "";
        ((GenericGraph) plot).chunks[13] = "";
        ((GenericGraph) plot).chunks[14] = "";
        ((GenericGraph) plot).chunks[15] = "";
        ((GenericGraph) plot).chunks[16] = "";

	}

	/**
	 Returns the pixel position of a value, corrected by the thickness of the axis when the
	 graph is not drawn in 3D.
	 */
	int toPixel(int operation, double startPoint, double endPoint, double value, Scale scale) {

		// The set owning the scale supplies the axis whose thickness trims the pixel range.
		GraphSet set = findSetForScale(scale);
		// In 3D the axes are drawn at an offset, so the range is only trimmed for flat charts.
		if (graph.threeDEnabled == false) {
			if (graph.horizontalGraphEnabled == false && set.xAxis.thickness > 1) {
				// For a vertical chart, an x axis thicker than one pixel pulls the range end back
				// so values do not land inside the axis; thickness 3 turns an end of 400 into 398.
				endPoint = endPoint - (set.xAxis.thickness - 1);
			}
			if (graph.horizontalGraphEnabled == true && set.yAxis.thickness > 1) {
				// For a horizontal chart the y axis sits at the range start, so the start is
				// pushed forward by the extra thickness instead.
				startPoint = startPoint + (set.yAxis.thickness - 1);
			}
		}

		// The trimmed range goes to GraphComponent.toPixel, where operation selects which axis
		// direction is mapped.
		return super.toPixel(operation, startPoint, endPoint, value, scale);
	}

	/**
	 Returns the current array of tick positions.
	 @return The current array of tick positions.
	 */
	int[] getTickPositions() {

		return tickPositions;

	}

	/**
	 Computes the tick positions.
	 Tick positions are evenly set between the start and end gaps of the horizontal
	 (or vertical, for horizontal graphs) axis.
	 */

	void computeTickPositions() {
		// For vertical charts ticks run along outerRect (the horizontal span); for horizontal
		// charts they run along innerRect (the vertical span).
		Rectangle bounds = outerRect;
		Rectangle plotBounds = this.innerRect;

        // One tick per category: the larger of the label count and the longest series, so surplus
        // labels or surplus points both get a tick.
        double count = Math.max((double)(graph.labels != null ? graph.labels.length : 0), (double)getMaxPointCount(false));

		// margins[5] is half the widest bar group, added at both ends so the outermost bars stay
		// inside the axis.
		int barGap = getMargins()[5];
		int itemsGap = graph.labelsAxisEndGap + barGap;

		// Start gap plus half a bar group; with labelsAxisStartGap 10 and a 40 px group this is 30
		// px from the axis start.
		int maxGap = graph.labelsAxisStartGap + barGap;
		int itemOffset;

		if (graph.horizontalGraphEnabled == false) {
			itemOffset = bounds.x + maxGap;
		} else {
			itemOffset = plotBounds.y + maxGap;
		}

		int rightPos;

		if (graph.horizontalGraphEnabled == false) {
			rightPos = bounds.x + bounds.width - itemsGap;
		} else {
			rightPos = plotBounds.y + plotBounds.height - itemsGap;
		}

		double shift;

		if (graph.horizontalGraphEnabled == false) {
			// The usable length split into count - 1 equal steps; width 500 with 30 px gaps at
			// each end and five points gives (500 - 60) / 4 = 110 px per step.
			shift = (bounds.width - maxGap - itemsGap) / (count - 1);
		} else {
			shift = (plotBounds.height - itemsGap - maxGap) / (count - 1);
		}
		// the column of a value, where hits by column fall
		graph.columnWidth = (int)shift;
		// Columns are hit areas centred on ticks, so the offset from a tick to the column edge is
		// half the column width.
		graph.columnOffset = graph.columnWidth / 2;

		// With count 0 the array is empty and no tick is set; with count 1 index 0 is written
		// twice and ends at rightPos.
		tickPositions = new int[(int)count];
		if (count > 0) {
			// The two end ticks are pinned to the exact gap positions so accumulated rounding can
			// never move the last tick.
			tickPositions[0] = itemOffset;
			tickPositions[(int)count - 1] = rightPos;
		}

		double pos = itemOffset;
		// Interior ticks accumulate the fractional step in a double and floor each result, so
		// rounding errors do not add up; with the example above the ticks fall at start+30, +140,
		// +250, +360 and +470.
		for (int i = 1; i < count - 1; i++) {
			pos += shift;
			tickPositions[i] = (int)Math.floor(pos);
		}

		// Month positions are read from tickPositions, so they are dropped and rebuilt only after
		// the new ticks exist.
		monthLabelPositions = null;

		if (monthLabels != null) {
			computeMonthLabelPositions(shift, itemOffset);
		}

	}

	/**
	 Returns the current array of monthly labels.
	 @return The current array of monthly labels.
	 */
	String[] getMonthLabels() {
		return monthLabels;
	}

	/**
	 Computes the month labels for this plot.
	 */
	void computeMonthLabels() {
		// The first pass counts days from startDate up to, but not including, endDate, one
		// Calendar.DATE step at a time.
		Calendar calendar = (Calendar)startDate.clone();
		int count = 0;
		while (calendar.before(endDate)) {
			count++;
			calendar.add(Calendar.DATE, 1);
		}
		// computeDateLabels sets dateCount, and its endDate is the last point's own date, so that
		// day is counted too.
		if (dateCount != 0) count++;

		// The three vectors are created once and then emptied on each call, so old month data
		// never survives a recompute.
		if (monthNumbers == null) {
			monthNumbers = new Vector();
			monthStartFlags = new Vector();
			monthFirstIndexes = new Vector();
		}
		monthNumbers.removeAllElements();
		monthStartFlags.removeAllElements();
		monthFirstIndexes.removeAllElements();
		int monthCount = 0;
		calendar = (Calendar)startDate.clone();
		// Starting one day early lets the loop add a day before reading, so pass i always sees
		// startDate plus i days.
		calendar.add(Calendar.DATE, -1);
		for (int i = 0; i < count; i++) {
			calendar.add(Calendar.DATE, 1);
			int day = calendar.get(Calendar.DATE);
			int month = calendar.get(Calendar.MONTH);
			// Only days numbered 1 start a month; if the range starts two days before a month's
			// first day, that month gets day index 2 in both monthStartFlags and
			// monthFirstIndexes.
			if (day == 1) {
				monthNumbers.addElement(new Integer(month));
				Integer value = new Integer(i);
				monthStartFlags.addElement(value);
				monthFirstIndexes.addElement(value);
				monthCount++;
			} else {
				monthStartFlags.addElement(new Integer(-1));
			}
		}
        // With no month start in the range the method returns early and monthLabels keeps whatever
        // value it had; every caller nulls it beforehand.
        if (monthCount == 0) return;

        monthLabels = new String[monthCount];

        DateFormatSymbols symbols = new DateFormatSymbols(graph.getLocale());
        // Names come from the graph's locale, so the label text changes with locale while the
        // month indexes do not.
        String[] monthNames = symbols.getShortMonths();

        int size = monthNumbers.size();

        for (int i = 0; i < size; i++) {
			int month = ((Integer)monthNumbers.elementAt(i)).intValue();
		    // monthNumbers and monthLabels share one index, so label i names the month that begins
		    // at monthFirstIndexes entry i.
		    monthLabels[i] = monthNames[month];
		}

	}

	/**
	 Returns the month label positions for this plot.
	 */
	int[] getMonthLabelPositions() {
		return monthLabelPositions;
	}

	/**
	 Computes the month label positions for this plot.
	 */
	void computeMonthLabelPositions(double itemShift, int labelsStart) {

		// Each month start takes the tick of its day index, so this relies on tickPositions having
		// one tick per day of the range.
		monthLabelPositions = new int[monthLabels.length];
		int count = 0;
		for (int i = 0; i < monthStartFlags.size(); i++) {
			int flag = ((Integer)(monthStartFlags.elementAt(i))).intValue();
			// Days that do not start a month are skipped; count advances only for month starts,
			// matching monthLabels order.
			if (flag == -1) continue;
			monthLabelPositions[count] = tickPositions[i];
			count++;
		}
	}

	/**
	 * Returns the widest scale label among sets whose scale sits at the given position; horizontal
	 * chooses between scale.position and scale.hPosition.
	 */
	int getMaxScaleWidth(int position, boolean horizontal) {

		int max = 0;
        for (int found = 0; found < graphSets.size(); found++) {
			GraphSet set = (GraphSet)graphSets.elementAt(found);
			Scale scale = set.scale;

			boolean flag;
			if (horizontal == false) {
                // LEFT_RIGHT scales draw labels on both sides, so they count for either side's
                // width.
                flag = scale.position == position || scale.position == Scale.LEFT_RIGHT;
			} else {
                // hPosition 8 counts for both 7 and 9, matching how updateSetFlags treats it as
                // both bottom and top.
                flag = scale.hPosition == position || scale.hPosition == 8;
			}

			if (set.series != null && flag && scale.enabled) {
				// An auto-adjusted scale with no values has nothing to label and reserves no
				// width.
				if (scale.values.length == 0 && scale.autoAdjust == true) continue;
				// For a bottom or top scale only vertical labels need width across the axis;
				// horizontal labels are measured as text height elsewhere.
				if (horizontal == true && scale.verticalLabels == false) continue;
				max = Math.max(max, getScaleLabelWidth(scale));
			}
		}
		return max;
	}


	/**
	 * Estimates a scale's label width by measuring only its start and end values, the widest of
	 * the two standing for every tick label.
	 */
	int getScaleLabelWidth(Scale scale) {

		int max = 0;
		FontMetrics metrics = null;

		DecimalFormat format = null;
		String s = null;

		NumberFormat formatter = NumberFormat.getInstance(graph.getLocale());
		if (formatter instanceof DecimalFormat) format = (DecimalFormat)formatter;

        if (scale.labels != null) {
			// Custom labels replace numbers entirely, so their own width decides and no number
			// formatting happens.
			max = Math.max(max, getCustomLabelsWidth(scale, 0));
			return max;
		}

		// The scale's pattern is applied to the locale formatter; with no pattern, or a
		// non-decimal formatter, Double.toString is used instead.
		if (scale.valueFormat != null && format != null) format.applyPattern(scale.valueFormat);

		Toolkit tk = Toolkit.getDefaultToolkit();
        metrics = tk.getFontMetrics(scale.font);

		double[] zone = (double[])scale.autoScale[1];

		double startValue = getScaleStart(scale);
        double endValue = getScaleEnd(scale);

  		if (scale.valueFormat != null && format != null) s = format.format(startValue);
  		else s = Double.toString(startValue);
  		int stringWidth = metrics.stringWidth(s);

  		if (scale.valueFormat != null && format != null) s = format.format(endValue);
  		else s = Double.toString(endValue);

  		// Both ends are measured because the longest text can be at either one, for example with
  		// negative starts such as -1000 against an end of 50.
  		max = Math.max(max, Math.max(metrics.stringWidth(s), stringWidth));

		return max;
	}

	/**
	 * Measures only the first set's start label; computeLeftMargin uses half of it so that label,
	 * centred on the left end of a horizontal chart's value axis, stays on screen.
	 */
	int getFirstScaleWidth() {

		int max = 0;
		FontMetrics metrics = null;

		DecimalFormat format = null;
		String s = null;

		NumberFormat formatter = NumberFormat.getInstance(graph.getLocale());
		if (formatter instanceof DecimalFormat) format = (DecimalFormat)formatter;

        GraphSet set = graph.getGraphSet(0);
        Scale scale = set.scale;
        if (scale.labels != null) {
			max = Math.max(max, getCustomLabelsWidth(scale, 0));
			return max;
		}

		if (scale.valueFormat != null && format != null) format.applyPattern(scale.valueFormat);

		Toolkit tk = Toolkit.getDefaultToolkit();
        metrics = tk.getFontMetrics(scale.font);

		double[] zone = (double[])scale.autoScale[1];
        boolean staticBounds = scale.autoAdjust == false;
  		double minValue = hasMinValue(scale) == false ? 1.0 : scale.minValue;

		double startValue = getScaleStart(scale);
		// With fixed bounds the smaller of the scale start and the minimum is measured.
		if (staticBounds) startValue = Math.min(startValue, minValue);

		if (scale.valueFormat != null && format != null) s = format.format(startValue);
		else s = Double.toString(startValue);
  		max = metrics.stringWidth(s);

		return max;

	}


	/**
	 * Widest category label, using each label's longest line so multi-line labels are measured by
	 * their widest row; 0 when there are no labels.
	 */
	int getMaxXLabelWidth() {

		int max = 0;
        Font font = null;
        if (graph.labels != null) {
			Toolkit tk = Toolkit.getDefaultToolkit();
			font =  graph.labelsFont;

			FontMetrics metrics = tk.getFontMetrics(font);
			for (int i = 0; i < graph.labelTexts.length; i++) {
				max = Math.max(max, metrics.stringWidth(graph.labelTexts[i].getLongestLine()));
			}
		}

		return max;
	}

	/**
	 * Width of the first category label's longest line; half of it, less the start gap, can widen
	 * the left margin of a vertical chart.
	 */
	int getFirstXLabelWidth() {

		int max = 0;
        Font font = null;
        if (graph.labels != null) {
				Toolkit tk = Toolkit.getDefaultToolkit();
				font =  graph.labelsFont;
				FontMetrics metrics = tk.getFontMetrics(font);
				max = metrics.stringWidth(graph.labelTexts[0].getLongestLine());
			}

		return max;

	}

	/**
	 * Height taken across the axis by the category labels, or, for horizontal charts, by the
	 * bottom scale labels.
	 */
	int getXAxisHeight(boolean withScales) {

		int result = 0;
		Font font;
        FontMetrics metrics;

		if (withScales == false) {
			font = graph.labelsFont;
			metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
			// Line height (max ascent plus max descent) multiplied by graph.labelMaxWidth gives
			// the label block height.
			result = metrics.getMaxAscent() + metrics.getMaxDescent();
			result *= graph.labelMaxWidth;
			return result;
		}

		if (graph.horizontalGraphEnabled == false) {
            // The last set's band is the one whose labels sit along the bottom, so only it
            // decides; no labels or disabled labels give 0.
            GraphSet set = (GraphSet)graphSets.elementAt(graphSets.size() - 1);
        	if (set.labelsEnabled == false || graph.labels == null) return result;
			font = graph.labelsFont;
			metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
			result = metrics.getMaxAscent() + metrics.getMaxDescent();
			result *= graph.labelMaxWidth;
			return result;
		}

		int max = 0;
		for (int i = 0; i < graphSets.size(); i++) {
			GraphSet set = (GraphSet)graphSets.elementAt(i);
			Scale scale = set.scale;
			int height = 0;
			// Horizontal charts: bottom scales are hPosition 7 or 8, and the tallest one's text
			// height wins.
			if (scale.hPosition == 7 || scale.hPosition == 8) {
				height = getScaleTextHeight(scale);
			}
			max = Math.max(max, height);
		}

		return max;
	}

	/**
	 * Tallest horizontal text height among scales at the top (hPosition 9 or 8); computeTopMargin
	 * uses it for horizontal charts.
	 */
	int getRightAxisWidth() {
		int max = 0;
		for (int i = 0; i < graphSets.size(); i++) {
			GraphSet set = (GraphSet)graphSets.elementAt(i);
			Scale scale = set.scale;
			int width = 0;
			if (scale.hPosition == 9 || scale.hPosition == 8) {
				width = getScaleTextHeight(scale);
			}
			max = Math.max(max, width);
		}
		return max;
	}

	private int getScaleTextHeight(Scale scale) {

		int height = 0;

		// Height is reserved only for enabled scales with horizontal labels that have values to
		// show or fixed bounds.
		if (scale.enabled) {
			if (scale.verticalLabels == false) {
				if (scale.values.length != 0 || (scale.values.length == 0 && !scale.autoAdjust)) {
					Toolkit tk = Toolkit.getDefaultToolkit();
					FontMetrics metrics = tk.getFontMetrics(scale.font);
					height = metrics.getMaxAscent() + metrics.getMaxDescent();
				}
			}
		}
		return height;
	}

	/**
	 * Widest value label drawn outside bars, for negative values when sign is 0 and for
	 * nonnegative ones otherwise; computeMargins keeps the two results in margins[2] and
	 * margins[3].
	 */
	int getMaxSerieLabelWidth(int sign, Vector vector) {

		graph.getGraphics();
		DecimalFormat format = null;

		NumberFormat formatter = NumberFormat.getInstance(graph.getLocale());
		if (formatter instanceof DecimalFormat) format = (DecimalFormat)formatter;

		int max = 0;
		GraphSerie serie = null;

		for (int i = 0; i < vector.size(); i++) {

			GraphSerie s = (GraphSerie)vector.elementAt(i);

            // Only series that draw value marks can widen the margin.
            if (s.markLegendEnabled == false) {
				continue;
			}

            if (s instanceof BarSerie) {
				BarSerie barSerie = (BarSerie)s;
				// Marks drawn inside a bar, horizontally or vertically, need no room outside the
				// plot.
				if (barSerie.markLegendPosition == BarSerie.INSIDE) continue;
				if (barSerie.markLegendPosition == BarSerie.INSIDE_VERTICAL) continue;
			}

			if (format != null && s.valueFormat != null) format.applyPattern(s.valueFormat);

            // Range series and series without data are skipped.
            if (isRangeType(s) == true) continue;
            if (isEmptySerie(s)) continue;

            double[] zone = s.values;
            FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(s.valueFont);
            for (int k = 0; k < zone.length; k++) {
   				// sign selects which values count, so negative and positive marks are measured
   				// separately.
   				if ((sign == 0 && zone[k] < 0) || (sign != 0 && zone[k] >= 0)) {
   					String s2 = format != null ? format.format(zone[k]) : Double.toString(zone[k]);
   					int labelWidth = 0;
        			if (s.type == 0) {
                        // Type 0 marks are centred on their point and stick out by half their
                        // width; types 1 and 2 place the text beside the bar and need the full
                        // width.
                        labelWidth = metrics.stringWidth(s2) / 2;
                    } else if (s.type == 1 || s.type == 2) {
                        labelWidth = metrics.stringWidth(s2);
					}
   					if (labelWidth > max) serie = s;
   					max = Math.max(labelWidth, max);
				}
			}
		}

		// Adds 18 px (10 + 4 + 4) of spacing when any label was measured; with nothing measured
		// the margin is 0.
		if (serie != null && serie.markLegendEnabled) return max + 10 + 4 + 4;

		return 0;

	}

    /**
     * Size of the label at the far end of the category or value axis, half of which becomes
     * margins[4] so an end label centred on the last tick does not overflow.
     */
    int getBottomLabelSize() {

        Font font = null;
        FontMetrics metrics = null;
        int size = 0;

        NumberFormat formatter = NumberFormat.getInstance(graph.getLocale());
        DecimalFormat format = null;

        // Vertical charts end with a category label; horizontal charts end with a value of the
        // default set's scale.
        font = graph.horizontalGraphEnabled == false ? graph.labelsFont : graph.defaultGraphSet.scale.font;
        metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);

        if (graph.horizontalGraphEnabled == false && hasTopAxis == true) {
            String[] labels = getVisibleLabels();
            if (labels == null) return size;
            // The last visible label is the one that can stick out past the right end.
            String s = labels[labels.length - 1];
            if (graph.verticalLabelsEnabled == false) {
                size = metrics.stringWidth(s);
            } else {
                // Labels drawn vertically occupy one line height along the axis, whatever their
                // length.
                size = metrics.getMaxAscent() + metrics.getMaxDescent();
            }
        }

        if (graph.horizontalGraphEnabled == false) return size;

        if (graph.defaultGraphSet.scale.enabled == false) return size;

        Scale scale = graph.defaultGraphSet.scale;
        // The end value is the scale's largest label and sits at the right end of a horizontal
        // chart.
        double handles = getScaleEnd(scale);

        String valueFormat = scale.valueFormat;
        if (valueFormat != null && formatter instanceof DecimalFormat) {
            format = (DecimalFormat)formatter;
            format.applyPattern(valueFormat);
        }
        if (scale.verticalLabels == false) {
            if (format != null) {
                size = metrics.stringWidth(format.format(handles));
            } else {
                size = metrics.stringWidth(Double.toString(handles));
			}
		} else {
            size = metrics.getMaxAscent() + metrics.getMaxDescent();
        }

        return size;

    }

	/**
	 Computes the stacked values for the given graph set.
	 @param set The graph set.
	 */
	void computeStackedValues(GraphSet set) {

		Scale scale = set.scale;
		Vector series = set.series;
		if (series == null) return;

		Vector barSeries = null;
		int count = 0;

		barSeries = getSeriesWithBar(set);
		// Two slots are reserved for the largest positive stack sum and the most negative stack
		// sum, added after all series.
		if (barSeries != null) count += 2;

		for (int i = 0; i < series.size(); i++) {

			GraphSerie serie = (GraphSerie)series.elementAt(i);
            if (isEmptySerie(serie)) continue;
			// Series belonging to the set but removed from the graph are ignored.
			if (graph.series.contains(serie) == false) continue;
			// Stacked series (type 2) are not added one by one; only their sums matter for the
			// scale.
			if (serie.type == 2) continue;

			if (isRangeType(serie)) {
				for (int k = 0; k < serie.multipleValues.length; k++) {
					// Hidden points and points with any NaN among their four values take no slot.
					if (serie.visibilityEnabled == true && serie.visibility != null && k < serie.visibility.length && serie.visibility[k] == 0) continue;
					if (Double.isNaN(serie.multipleValues[k][0])) continue;
					if (Double.isNaN(serie.multipleValues[k][1])) continue;
					if (Double.isNaN(serie.multipleValues[k][2])) continue;
					if (Double.isNaN(serie.multipleValues[k][3])) continue;
					// Types 8 and 9 contribute only their fourth value; other range types
					// contribute their highest and lowest value, hence two slots.
					if (serie.type == 8 || serie.type == 9) count++;
					else count += 2;
            	}
				continue;
			}

            if (isEmptySerie(serie)) continue;
			if (serie.values.length == 0) continue;

			// All points are counted first, then hidden and NaN points subtract one each; [1, NaN,
			// 3] nets 2 slots.
			count += serie.values.length;
			for (int k = 0; k < serie.values.length; k++) {
				if (serie.visibilityEnabled == true && serie.visibility != null && k < serie.visibility.length && serie.visibility[k] == 0) {
					if (count > 0) count--;
					continue;
				}
				if (Double.isNaN(serie.values[k])) {
					if (count > 0) count--;
				}
			}
		}

		// The array size must match the fill pass exactly, so the skip rules below mirror the
		// counting ones above.
		scale.values = new double[count];

		count = 0;
		for (int i = 0; i < series.size(); i++) {

			GraphSerie serie = (GraphSerie)series.elementAt(i);
            if (isEmptySerie(serie)) continue;
			if (graph.series.contains(serie) == false) continue;
			if (serie.type == 2) continue;

			if (isRangeType(serie)) {
				for (int k = 0; k < serie.multipleValues.length; k++) {
					 if (serie.visibilityEnabled == true && serie.visibility != null && k < serie.visibility.length && serie.visibility[k] == 0) continue;
					 if (Double.isNaN(serie.multipleValues[k][0])) continue;
					 if (Double.isNaN(serie.multipleValues[k][1])) continue;
					 if (Double.isNaN(serie.multipleValues[k][2])) continue;
					 if (Double.isNaN(serie.multipleValues[k][3])) continue;

					 double[] zone = serie.multipleValues[k];
					 if (serie.type == 8 || serie.type == 9) {
						 scale.values[count++] = zone[3];
					 } else {
						double y0 = zone[0];
						double y1 = zone[1];
						double y2 = zone[2];
						double y3 = zone[3];

						// Highest and lowest of the four values are stored so the scale spans the
						// whole range of the point.
						scale.values[count++] = Math.max(Math.max(Math.max(y0, y1), y2), y3);
						scale.values[count++] = Math.min(Math.min(Math.min(y0, y1), y2), y3);
					}
                }
				continue;
			}

            if (isEmptySerie(serie)) continue;
			if (serie.values.length == 0) continue;

			double[] y = serie.values;
			for (int k = 0; k < y.length; k++) {
				if (serie.visibilityEnabled == true && serie.visibility != null && k < serie.visibility.length && serie.visibility[k] == 0) continue;
				if (Double.isNaN(y[k])) continue;
				double v = y[k];
				scale.values[count++] = v;
			}
		}

		if (barSeries != null) {
			// Stack sums are appended last; getStackSum returns the positive maximum and the
			// negative minimum, or the smallest bottom segment when nothing is negative.
			double value = getStackSum(set, true);
			scale.values[count++] = value;
			value = getStackSum(set, false);
			scale.values[count++] = value;
		}

		// setScaleValues, in GraphComponent, builds the scale from the gathered values.
		setScaleValues(scale);
	}

	/**
	 Returns the outer bounds.
	 @return The outer bounds rectangle.
	 */
	Rectangle getOuterRect() {
		return outerRect;
	}

	/**
	 Returns the inner bounds.
	 @return The inner bounds rectangle.
	 */
	Rectangle getInnerRect() {
		return innerRect;
	}

	/**
	 Updates the outer bounds rectangle.
	 */
	void updateOuterRect() {
		// outerRect is the horizontal span of the plot: x and width along the bottom, y at the
		// bottom edge, height fixed at 1.
		int seriesCount = getBarCount();
		int z = graph.horizontalGraphEnabled ? graph.hDepth : graph.vDepth;
		int x = insets.left;
		if (graph.threeDEnabled == true && graph.horizontalGraphEnabled == true) {
			// In 3D each depth layer is z pixels; horizontal charts grow the span leftwards by z
			// per layer.
			x -= z * seriesCount;
		}

		int y = graph.getSize().height - insets.bottom;
		// The depth also pushes the bottom edge down; with vDepth 5 and three layers y moves 15
		// px.
		if (graph.threeDEnabled == true) y += z * seriesCount;
        int w = graph.getSize().width - insets.right - insets.left;
		// Vertical charts in 3D lose z per layer of width, which is the room the depth faces take
		// on the right.
		if (graph.threeDEnabled == true && graph.horizontalGraphEnabled == false) w -= z * seriesCount;
		int h = 1;

        outerRect.x = x;
		outerRect.y = y;
		outerRect.width = w;
		outerRect.height = h;
	}

	/**
	 Updates the inner bounds rectangle.
	 */
	void updateInnerRect() {
		// innerRect is the vertical span of the plot: y and height from top to bottom inset, width
		// fixed at 1.
		int seriesCount = getBarCount();
		int z = graph.horizontalGraphEnabled == false ? graph.vDepth : graph.hDepth;
		int x = insets.left;
		if (graph.threeDEnabled == true && graph.horizontalGraphEnabled == true) {
			x -= z * seriesCount;
		}

		int y = insets.top;
		// In 3D the top edge moves down by the total depth so the back faces fit above.
		if (graph.threeDEnabled == true) y += z * seriesCount;
		int w = 1;
		int h = graph.getSize().height - insets.top - insets.bottom;
		innerRect.x = x;
		innerRect.y = y;
		innerRect.width = w;
		innerRect.height = h;
	}

	/**
	 Computes the margins of the Graph.
	 */
	void computeMargins() {

		// All slots start at zero, so a term not computed below stays zero rather than keeping an
		// old value.
		for (int i = 0; i < margins.length; i++) margins[i] = 0;

		if (graph.horizontalGraphEnabled == false && graph.verticalLabelsEnabled == false) {
			// Horizontal labels under a vertical chart are padded to one length; every other case
			// only trims spaces.
			trimLabels(true);
		} else {
			trimLabels(false);
		}

		margins[0] = getMaxScaleWidth(0, false);
		if (hasTopAxis == true) {
 			// With month labels from a start date, the top-area width is the widest possible month
 			// name rather than a category label.
 			if (graph.dataSource == null && graph.startDate != null && graph.monthLabelsEnabled == true) {
				margins[1] = getMaxMonthWidth();
			} else {
				margins[1] = getMaxXLabelWidth();
			}
		}
		margins[2] = getMaxSerieLabelWidth(0, graph.series);
		margins[3] = getMaxSerieLabelWidth(1, graph.series);
		// Only half the bottom label sticks out past the last tick, because labels are centred.
		margins[4] = getBottomLabelSize() / 2;

        for (int i = 0; i < graphSets.size(); i++) {
			GraphSet set = (GraphSet)graphSets.elementAt(i);
			// The widest bar group over all sets decides; computeTickPositions uses this as extra
			// gap at both ends.
			margins[5] = Math.max(margins[5], getBarGroupWidth(set) / 2);
		}

		margins[6] = getMaxScaleWidth(1, false);

		// Measured only when the first set's scale is enabled on a horizontal chart.
		if (graph.horizontalGraphEnabled == true && graph.getGraphSet(0).getScale().enabled == true) margins[9] = getFirstScaleWidth();
		if (graph.horizontalGraphEnabled == false) margins[10] = getFirstXLabelWidth();

		// sets margins[7] and margins[8]
		computeImageSizes(margins);

        // Slots 11 and 12 hold the widths of vertical scale labels placed at the bottom (7 or 8)
        // and top (9 or 8).
        margins[11] = getMaxScaleWidth(7, true);
        margins[12] = getMaxScaleWidth(9, true);

	}

	/**
	 Returns the values that designate the margin sizes.
	 @return An array of 13 ints designating the sizes used to compute the margins.
	 */
	int[] getMargins() {
		return margins;
	}

	/**
	 Performs the layout of this graph.
	 */
	void layout() {

        // hasTopAxis must be known before computeMargins reads it.
        checkXAxis();

        // New labels make the old month labels stale.
        if (graph.labelsChanged == true) {
			monthLabels = null;
		}

		if (graph.dataSource == null && graph.monthLabelsEnabled && graph.startDate != null) {
            // Month labels are rebuilt only when labels changed; otherwise the current ones are
            // kept.
            if (graph.labelsChanged == true) computeMonthLabels();
		}

        // Image series load their images now so computeImageSizes can measure them.
        initImageSeries();

		computeMargins();

		// Legends are laid out before the margins because the margin methods ask for legend sizes.
		if (graph.legends != null) {
			for (int i = 0; i < graph.legends.size(); i++) {
				Legend legend = (Legend)graph.legends.elementAt(i);
				legend.layout();
				legend.computeSize();
				legend.computePosition();
			}
		}

		// The four margins set insets, which updateOuterRect and updateInnerRect then read.
		computeTopMargin();
		computeLeftMargin();
		computeBottomMargin();
		computeRightMargin();

		updateOuterRect();
		updateInnerRect();

		if (graph.legends != null) {
			for (int i = 0; i < graph.legends.size(); i++) {
				Legend legend = (Legend)graph.legends.elementAt(i);
				// Each legend gets its own copy of the rectangles, so later changes here do not
				// move it.
				legend.outerRect = new Rectangle(outerRect);
				legend.innerRect = new Rectangle(innerRect);
			}
		}
        // Axis visibility flags must be set before paintAxes and before computeSetPositions
        // decides gaps.
        updateSetFlags();

		// Band fractions must be assigned before the loop below reads scale.startPoint and
		// endPoint.
		if (graph.autoScalePositioningEnabled) computeSetPositions();

		needsLabelRedraw = false;

		if (graph.commandsEnabled) ChartCommands.setGraph(graph);
		Vector series = null;
		GraphSet set = null;

		for (int i = 0; i < graphSets.size(); i++) {

			set = (GraphSet)graphSets.elementAt(i);

			series = set.series;
			if (series != null) {

				// Target lines, zones and regression lines get their value-axis pixels here; their
				// category-axis pixels come later from the ticks.
				layoutTargetLines(set);
				layoutTargetZones(set);
				layoutRegressionLines(set);
				// Sets seriesBase (the zero or baseline value and its pixel) that bar rectangles
				// grow from.
				computeSetBounds(set);

				Scale scale = set.scale;
				SeriesBase b = set.seriesBase;

				// horizontalGraphEnabled means the value axis runs horizontally, so fractions map
				// on outerRect's width instead of innerRect's height.
				boolean isVertical = graph.horizontalGraphEnabled;
				float startPoint = isVertical == false ? percentToPixelY(innerRect, scale.startPoint) : percentToPixelX(outerRect, scale.startPoint);
				float endPoint = isVertical == false ? percentToPixelY(innerRect, scale.endPoint) : percentToPixelX(outerRect, scale.endPoint);

				// Scale ticks are placed within the set's band between startPoint and endPoint
				// pixels.
				placeScaleTicks(scale, b.position, isVertical, startPoint, endPoint);
			}

			if (set.scrollingBar.enabled == true) needsLabelRedraw = true;

		}

		// Hit rectangles are dropped and only rebuilt below when scrolling needs them.
		targetRects = null;

        // Ticks need margins[5] and the rectangles, so this must follow the margin and rectangle
        // updates.
        computeTickPositions();

		for (int i = 0; i < graphSets.size(); i++) {
			set = (GraphSet)graphSets.elementAt(i);
            series = set.series;
            // Regression lines need the first and last tick, which exist only now.
            if (series != null) updateRegressionLines(set);
			layoutWallBox(set);
			layoutLabelZones(set);
		}

        if (needsLabelRedraw || graph.getScrollingLabel().enabled) {
            computeTargetRects();
        }

        // The result is discarded.
        getVisibleLabels();

		// Label steps depend on tick positions and month positions, so they follow
		// computeTickPositions.
		computeXStepValues();
		computeYStepValues();

		// Rotated label images are pre-rendered only when no enabled overlay draws rotated text
		// itself.
		if (graph.overlay == null || (graph.overlay != null && !graph.overlay.enabled)) {
			if (graph.verticalLabelsEnabled && !graph.horizontalGraphEnabled) createLabelImages();
		}

		// Shared stacked-bar positions are cleared so the next getSerieX call rebuilds them from
		// the new ticks.
		tickPositionsCopy = null;

		for (int i = 0; i < graphSets.size(); i++) {
			set = (GraphSet)graphSets.elementAt(i);
			set.stackPositions = null;
		}

	}

	/**
	 * Chooses how many ticks apart category labels are drawn on a vertical chart; horizontal
	 * charts keep a step of 1 here.
	 */
	private void computeXStepValues() {

        FontMetrics metrics;
        Font font;

        labelStepX = 1;

		font = graph.labelsFont;
		metrics = graph.getFontMetrics(font);

        if (graph.horizontalGraphEnabled == false) {
            if (graph.autoLabelSpacingEnabled == true) {
                // Month labels and their positions replace category labels and ticks when present.
                String[] labels = monthLabels != null ? monthLabels : graph.labels;
                labelStepX = computeVisibleLabelCount(
                        monthLabels != null ? monthLabelPositions : tickPositions, labels, metrics, 0);
                return;
            } else {
                // Without auto spacing the user step is used as is.
                labelStepX = graph.labelsStep;
            }
        }

	}

	/**
	 * Chooses the label step along the vertical category axis of horizontal charts, by checking
	 * how many labels collide with a reference label.
	 */
	private void computeYStepValues() {

        FontMetrics metrics;

        labelStepY = 1;

        if (graph.horizontalGraphEnabled == true) {
            if (graph.autoLabelSpacingEnabled == true) {
                metrics = graph.getFontMetrics(graph.labelsFont);
                if (monthLabels != null) {
                    // Half a line height is how far a centred month label reaches above its tick.
                    int yPosStep = (metrics.getMaxAscent() + metrics.getMaxDescent()) / 2;
                    int lastTickPos = monthLabelPositions[0];
                    for (int i = 1; i < monthLabels.length; i++) {
                        // A later month label whose top is at or above the first label's tick
                        // collides, and each such collision widens the step by one.
                        int interval = monthLabelPositions[i] - yPosStep;
                        if (lastTickPos >= interval) labelStepY++;
                        else break;
					}
                } else {
                    if (graph.labels == null) return;
                    int labelTick = 0;
                    int largestWidth = 0;
                    int largestIndex = 0;
                    int largestTick = 0;
                // Finds the tallest label (the first one on ties) and its tick; labels below it
                // are checked against its lower edge.
                for (int i = 0; i < graph.labelTexts.length; i++) {
                    int w = graph.labelTexts[i].getHeight(metrics);
                    if (w > largestWidth) {
                        largestIndex = i;
                        largestTick = tickPositions[i];
                    }
                    largestWidth = Math.max(largestWidth, w);
                }
                    // labelTick is the tallest label's lower edge; with its tick at 100 and height
                    // 30 it is 115.
                    labelTick = largestTick + largestWidth / 2;

                    for (int i = largestIndex + 1; i < graph.labelTexts.length; i++) {
                        int h = graph.labelTexts[i].getHeight(metrics) / 2;
                        int pos = tickPositions[i] - h;
                        // Each following label whose top (tick minus half its height) is above
                        // that edge adds one; a label at 110 with height 20 has top 100, giving
                        // step 2, and one at 130 has top 120, ending the count.
                        if (pos >= labelTick) {
                            break;
                        } else {
                            labelStepY++;
                        }
                    }

				}

			} else {

				labelStepY = graph.labelsStep;

			}

		}

	}

	/**
	 * Pre-renders vertical category or month labels, rotated by PI/2, into one image per label and
	 * set; drawXLabels then draws these images.
	 */
	void createLabelImages() {

		Image img = null;
        Font font = graph.labelsFont;
		Toolkit.getDefaultToolkit().getFontMetrics(font);

        String[] labels = monthLabels != null ? monthLabels : graph.labels;
        if (labels == null) return;

        int[] tickPositions = monthLabels != null ? monthLabelPositions : this.tickPositions;

        // Only every labelStepX-th label is drawn, so only those are rendered.
        int delta = labelStepX;

        for (int i = 0; i < graphSets.size(); i++) {
			GraphSet set = (GraphSet)graphSets.elementAt(i);
			if (set == null) continue;

               // Each set gets its own images, since sets may colour labels differently;
               // unrendered entries stay null and drawXLabels skips them.
               set.images = new Image[labels.length];
               Color color = set.labelsColor;

               RotatedTextRenderer renderer = new RotatedTextRenderer(graph);
                for (int k = 0; k < tickPositions.length; k += delta) {

                    // Ticks can outnumber labels; indexes past the last label have nothing to
                    // render.
                    if (k >= labels.length) continue;
                    // labelsStatus entries of 0 mark hidden labels, which get no image.
                    if (graph.labelsStatus != null && k < graph.labelsStatus.length && graph.labelsStatus[k] == 0) continue;
                    if (labels[k].length() == 0) continue;

                    renderer.setText(labels[k]);
                    img = renderer.renderText(font, color, graph.getBackground(), graph.verticalLabelsOpacityEnabled, Math.PI / 2);

                    set.images[k] = img;

                }
        }

    }

	/**
	 Computes the target rectangles.
	 */
	private void computeTargetRects() {

		// Each hit rectangle straddles its tick: starting hitTolerance before it and
		// hitToleranceScale long, so tick 200 with 4 and 8 gives 196 to 204.
		targetRects = new Rectangle[tickPositions.length];

		for (int i = 0; i < tickPositions.length; i++) {

			Rectangle rect = new Rectangle();
			if (graph.horizontalGraphEnabled == false) {
				// Only the category-axis extent matters; the other coordinate and size are fixed
				// at 1.
				rect.setBounds(tickPositions[i] - graph.hitTolerance, 1, graph.hitToleranceScale, 1);
			} else {
				rect.setBounds(1, tickPositions[i] - graph.hitTolerance, 1, graph.hitToleranceScale);
			}
			targetRects[i] = rect;

		}

	}

	/**
	 * Splits the value axis into one band per set, stored as fractions in scale.startPoint and
	 * endPoint, with gaps for scales and labels between bands.
	 */
	private void computeSetPositions() {

		float bandStart = 0.0f;
		// Each set gets an equal share before gaps; three sets get one third each.
		float bandSpace = 1.0f / graphSets.size();

        boolean isVertical = graph.horizontalGraphEnabled;
		int depth = isVertical == false ? graph.vDepth : graph.hDepth;
		// In flat charts depth reserves no space.
		depth = graph.threeDEnabled == true ? depth * getBarCount() : 0;

        // The scale gap can never exceed a whole band.
        float scalesGap = bandSpace < graph.scalesGap ? bandSpace : graph.scalesGap;
        int areaSize = isVertical == false ? getXAxisHeight(false) : getMaxXLabelWidth();
		if (isVertical == false && graph.verticalLabelsEnabled == true) areaSize = margins[1];

        // Room for labels between bands as a fraction of the axis: label area plus 10 px plus
        // depth, over the axis length.
        float labelsGap = (float)(areaSize + 10 + depth) / (isVertical == false ? innerRect.height : outerRect.width);
		float areaGap;

		if (graph.getGraphSet(0).labelsEnabled) {
			// The gaps taken from all bands are spread back evenly as areaGap.
			areaGap = (scalesGap + labelsGap) / graphSets.size();
		} else {
			areaGap = scalesGap / graphSets.size();
		}

		for (int i = 0; i < graphSets.size(); i++) {

			GraphSet set = (GraphSet)graphSets.elementAt(i);
			Scale scale = set.scale;
			int legendSize = getLegendHeightForSet(set);

            areaSize = 0;
            // Every set after the first reserves extra room at its start for value marks.
            if (graph.graphSets.indexOf(set) != 0) {
				areaSize = isVertical == false ? getLabelWidth(set) : getMaxSerieLabelWidth(1, set.series);
			}

			// Room for a title legend and mark labels, as a fraction of the axis length, shifts
			// the band's start.
			float start = (legendSize + areaSize) / (isVertical == false ? (float)innerRect.height : outerRect.width);

			float thickness;
			if (i == graphSets.size() - 1) {
				// The last band always reaches the end of the axis.
				thickness = 1.0f;
			} else {
				// With two sets, a scale gap of 0.05 and labels gap of 0.1, the first band ends at
				// 0.5 - 0.05 - 0.1 + 0.075 = 0.425.
				thickness = bandStart + bandSpace - scalesGap - (set.labelsEnabled ? labelsGap : 0.0f) + areaGap;
            }

			scale.startPoint = bandStart + start;
		    scale.endPoint = thickness;

            // The next band starts after this one's gaps; in the example that is 0.425 + 0.05 +
            // 0.1 = 0.575.
            bandStart = thickness + scalesGap + (set.labelsEnabled ? labelsGap : 0.0f);

   		}

	}

	/**
	 * Size a scale's labels take: one line height when absolute is false; otherwise the label
	 * width for horizontal labels or the line height for vertical ones.
	 */
	int getScaleHeight(boolean absolute, double[] zone, Scale scale) {

        int result = 0;
        Font font;
		FontMetrics metrics;

		if (absolute == false) {
			font = scale.font;
			metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
			result = metrics.getMaxAscent() + metrics.getMaxDescent();
		} else {
			font = scale.font;
			metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
			if (scale.verticalLabels == false) {
				result = getScaleLabelWidth(scale);

			} else {
				result = metrics.getMaxAscent() + metrics.getMaxDescent();
			}
		}

		return result;

	}

	/**
	 * Tick values for a scale between min and max, honouring its log base and inner log tick
	 * settings.
	 */
	double[] getScaleValues(double min, double max, Scale scale) {
		Grid grid = findSetForScale(scale).grid;
		boolean logScale = scale.innerLogTicksEnabled;
		int ticks = scale.innerLogTicksCount;
		return (computeTickValues(min, max, scale.logBase, logScale, ticks));
	}

	/**
	 * Width of all bars drawn side by side at one tick: each simple bar adds its barWidth and each
	 * stack adds its set's stackedBarsWidth once.
	 */
	private int getBarGroupWidth(GraphSet setToMatch) {

		int result = 0;
		int resultWidth = 0;

		boolean firstSet = true;

		Vector series = null;

		if (graph.shiftScope == 0) {
			// shiftScope 0 groups only the given set's series; any other value groups the graph's
			// sorted series across all sets.
			series = setToMatch.pendingSeries;
		} else {
			series = graph.sortedSeries;
			// Per-set stackWidthCounted flags are reset to true so each set's stack is counted
			// once in this call.
			markAllSetsReady();
		}

		for (int i = 0; i < series.size(); i++) {

			GraphSerie serie = (GraphSerie)series.elementAt(i);
            if (isEmptySerie(serie) == true) continue;
			GraphSet set = findSetForSerie(serie);

			// Across sets, whether a stacked series still counts depends on its own set's flag.
			if (graph.shiftScope == 1) firstSet = set.stackWidthCounted;

            if (serie.type == 1) {
				result += serie.barWidth;
				resultWidth = Math.max(resultWidth, serie.barWidth);
			}

			// Only the first stacked series of a stack adds width; the flag is cleared after it,
			// per set with shiftScope 1 or for the whole call otherwise.
			if (serie.type == 2 && firstSet) {
   				result += set.stackedBarsWidth;
				resultWidth = Math.max(resultWidth, set.stackedBarsWidth);

                if (graph.shiftScope == 1) {
					set.stackWidthCounted = false;
				} else {
					firstSet = false;
				}

			}
		}

		// When 3D series are drawn in line they overlap at one position, so the group is as wide
		// as its widest member; bars of 10 and 10 plus a 20 px stack give 40 side by side and 20
		// in line.
		if (graph.threeDEnabled == true && graph.threeDSeriesInLineEnabled == true) {
			result = resultWidth;
		}

		return result;

	}

	/**
	 * Bar series in the order they are placed side by side: all stacked series first, then simple
	 * bars.
	 */
	Vector getBarSeries(GraphSet setToMatch) {

		Vector series = new Vector();
		Vector originalSeries = null;

		if (graph.shiftScope == 0) {
			originalSeries = setToMatch.pendingSeries;
		} else {
			originalSeries = graph.sortedSeries;
		}

		for (int i = 0; i < originalSeries.size(); i++) {
			GraphSerie serie = (GraphSerie)originalSeries.elementAt(i);

			if (isEmptySerie(serie)) continue;
			if (serie.type == 2) series.addElement(serie);
		}
		for (int i = 0; i < originalSeries.size(); i++) {
			GraphSerie serie = (GraphSerie)originalSeries.elementAt(i);
			if (isEmptySerie(serie)) continue;
			if (serie.type == 1) series.addElement(serie);
		}

		return series;

	}

    /**
     * Left edge (vertical chart) or top edge (horizontal chart) of each point's bar for the
     * series, built from the tick positions and the widths of bars placed before it.
     */
    private int[] getSerieX(GraphSerie serie) {

		GraphSet currentSet = findSetForSerie(serie);
		int[] sample = null;

		int barWidth = getBarGroupWidth(currentSet);
		// bars are placed side by side unless 3D series are drawn in line
		boolean sideBySide = !(graph.threeDEnabled == true && graph.threeDSeriesInLineEnabled == true);

		// A width of 0 means no bars; simple bars then return null.
		if (barWidth > 0) {
			int[] ticks = tickPositions;
			Vector series = getBarSeries(currentSet);
			sample = new int[ticks.length];

			// Only the first stacked series of its set computes stack positions; the other stacked
			// series return the shared array, so the first must be called before them after each
			// layout.
			if (serie.type == 2 && isFirstBar(serie)) {
       			if (!sideBySide || graph.shiftScope == 0) {
       				if (tickPositionsCopy == null) tickPositionsCopy = new int[ticks.length];
       			} else {
           			if (currentSet.stackPositions == null) currentSet.stackPositions = new int[ticks.length];
				}
			}

			for (int i = 0; i < ticks.length; i++) {

                double barOffset = 0;
                if (sideBySide) {
					// Side by side, the group is centred on the tick, so positions start half the
					// group width before it.
					barOffset = barWidth / 2.0;
				} else if (serie.type == 1) {
                    // In line, each bar or stack is centred on the tick by its own width.
                    barOffset = serie.barWidth / 2.0;
                } else if (serie.type == 2) {
					barOffset = currentSet.stackedBarsWidth / 2.0;
				}

				for (int k = 0; k < series.size(); k++) {

					GraphSerie loopSerie = (GraphSerie)series.elementAt(k);
					GraphSet currentSerieSet = findSetForSerie(loopSerie);

					if (isEmptySerie(loopSerie)) continue;

					if (loopSerie == serie) {
						// The remaining offset is subtracted from the tick and rounded up; for a
						// 40 px group of a 20 px stack and two 10 px bars this gives tick - 20,
						// tick, tick + 10.
						double pos = ticks[i] - barOffset;
						if (loopSerie.type == 2) {
                     		// Later stacked series break off without writing, reusing the first
                     		// one's positions.
                     		if (!isFirstBar(loopSerie)) break;
           				 	if (!sideBySide || graph.shiftScope == 0) {
           				 		tickPositionsCopy[i] = (int)Math.ceil(pos);
							} else {
            					currentSerieSet.stackPositions[i] = (int)Math.ceil(pos);
							}
                			break;
						}
						sample[i] = (int)Math.ceil(pos);
						break;
					}

					if (sideBySide && k + 1 < series.size()) {
						GraphSerie nSerie = (GraphSerie)series.elementAt(k + 1);
						GraphSet nSet = findSetForSerie(nSerie);

           				if (loopSerie.type == 2) {
            				if (graph.shiftScope == 0) {
                    			// With shiftScope 0 a stack is passed only when the next series is
                    			// not stacked, so its width comes off once however many series it
                    			// holds.
                    			if (nSerie.type != 2) barOffset -= currentSerieSet.stackedBarsWidth;
                    		} else if (nSerie.type != 2 || (nSerie.type == 2 && nSet != currentSerieSet)) {
           				 		barOffset -= currentSerieSet.stackedBarsWidth;
       						}
						} else {
        					// Each simple bar placed before the series shifts it right by that
        					// bar's width.
        					barOffset -= loopSerie.barWidth;
               			}
					}
				}
			}
		}

		if (serie.type == 2) {
			// Stacked series return the shared array; per-set arrays are used only for
			// side-by-side stacks with shiftScope other than 0.
			if (!sideBySide) return tickPositionsCopy;
            if (graph.shiftScope == 0) {
                return tickPositionsCopy;
            } else {
                return currentSet.stackPositions;
            }
    	}

		return sample;
	}

    /**
    Gets the bounds of each entry of a bar serie.
    @return An array of rectangles containing the bounds of each bar to draw.
    */
    Rectangle[] getBarRects(GraphSerie serie) {

        // Rectangles of a simple bar series, each spanning from the set's base line to the value's
        // pixel.
        Scale scale = serie.scale;
        double[] values = serie.values;
        int[] positions = getSerieX(serie);
        Rectangle bounds = outerRect;
        Rectangle plotBounds = innerRect;
        Rectangle[] rects = new Rectangle[values.length];

        // The base position is the pixel of the baseline chosen in computeSetBounds.
        int basePosition = findSetForScale(scale).seriesBase.position;

        boolean isVertical = graph.horizontalGraphEnabled;

        float startPoint = isVertical == false ? percentToPixelY(plotBounds, scale.startPoint) : percentToPixelX(bounds, scale.startPoint);
        float endPoint = isVertical == false ? percentToPixelY(plotBounds, scale.endPoint) : percentToPixelX(bounds, scale.endPoint);
        // On horizontal charts values grow leftwards from the right end, so the range is measured
        // back from outerRect's right edge.
        double startRange = isVertical == false ? (double)(plotBounds.y + startPoint) : bounds.x + bounds.width - startPoint;
        double endRange = isVertical == false ? (double)(plotBounds.y + endPoint) : bounds.x + bounds.width - endPoint;

        for (int i = 0; i < values.length; i++) {

            int x;
            int y;
            int width;
            int height;

            if (isVertical == false) {

                x = positions[i];

                int yFinal = toPixel(1, startRange, endRange, values[i], scale);
                // A bar runs from whichever of base and value is higher on screen; with base 300 a
                // value at 200 gives y 200 and height 100, and a value at 350 gives y 300 and
                // height 50.
                if (yFinal < basePosition) {
                    y = yFinal;
                    height = basePosition - y;
				} else {
                    y = basePosition;
                    height = yFinal - y;
				}

                width = serie.barWidth;

            } else {

                y = positions[i];

                // The range ends are passed swapped here, matching the right-to-left measurement
                // of startRange and endRange.
                int rightFinal = toPixel(0, endRange, startRange, values[i], scale);
                if (rightFinal >= basePosition) {
                    x = basePosition;
                    width = rightFinal - basePosition;
				} else {
                    x = rightFinal;
                    width = basePosition - x;
				}

                height = serie.barWidth;

            }

            rects[i] = new Rectangle(x, y, width, height);

        }

        return rects;

	}

	/**
	 * Chooses the baseline value bars grow from and stores it with its pixel in set.seriesBase.
	 */
	private void computeSetBounds(GraphSet set) {

		Scale scale = set.scale;
		Rectangle bounds = getOuterRect();
		Rectangle plotBounds = getInnerRect();

		double y = 0;

		double[] zone = scale.values;
		double end = getScaleEnd(scale);
        double start = getScaleStart(scale);
        boolean autoAdjustd = scale.autoAdjust == false;
		float startPoint = scale.startPoint;
		float endPoint = scale.endPoint;

		// 0 when the range crosses zero, the end when everything is negative, the start when
		// everything is positive; when either end is exactly 0 none match and 0 is kept.
		if (end > 0 && start < 0) {
			y = 0;
		} else if (end < 0 && start < 0) {
			y = end;
		} else if (end > 0 && start > 0) {
			y = start;
		}

		boolean isVertical = graph.horizontalGraphEnabled;
		float yStart = isVertical == false ? percentToPixelY(plotBounds, startPoint) : percentToPixelX(bounds, startPoint);
		float yFinal = isVertical == false ? percentToPixelY(plotBounds, endPoint) : percentToPixelX(bounds, endPoint);

		int rightPosition = 0;
		if (isVertical == false) {
			// Vertical charts map the baseline along the set's band in innerRect.
			rightPosition = toPixel(1, plotBounds.y + yStart, plotBounds.y + yFinal, y, scale);
			set.seriesBase.value = y;
			set.seriesBase.position = rightPosition;
			return;
		}

		// Horizontal charts map it on the band measured back from outerRect's right edge.
		rightPosition = toPixel(0, bounds.x + bounds.width - yFinal, bounds.x + bounds.width - yStart, y, scale);
		set.seriesBase.value = y;
		set.seriesBase.position = rightPosition;

	}

	/**
	 * Places each target line across the plot at its value's pixel in the set's band.
	 */
	private void layoutTargetLines(GraphSet set) {

		Vector targetLines = set.targetLines;
		if (targetLines == null) return;
		Scale scale = set.scale;
		Rectangle bounds = getOuterRect();
		Rectangle plotBounds = getInnerRect();
		float startPoint = scale.startPoint;
		float endPoint = scale.endPoint;
		boolean isVertical = graph.horizontalGraphEnabled;
		float yStart = isVertical == false ? percentToPixelY(plotBounds, startPoint) : percentToPixelX(bounds, startPoint);
		float yFinal = isVertical == false ? percentToPixelY(plotBounds, endPoint) : percentToPixelX(bounds, endPoint);

		for (int i = 0; i < targetLines.size(); i++) {

			TargetLine line = (TargetLine)targetLines.elementAt(i);
			line.horizontal = !graph.horizontalGraphEnabled;
			// In 3D the line is offset by the total depth so it is drawn on the back plane.
			line.offset = (!graph.horizontalGraphEnabled ? graph.vDepth : graph.hDepth) * getBarCount();
			line.graph = graph;

			if (isVertical == false) {

				// Vertical charts get a horizontal line spanning outerRect's full width.
				line.start.x = bounds.x;
				line.start.y = toPixel(1, plotBounds.y + yStart, plotBounds.y + yFinal, line.value, scale);
				line.end.x = bounds.x + bounds.width;
				line.end.y = line.start.y;

			} else {

				// Horizontal charts get a vertical line at the value's x, spanning innerRect's
				// height.
				line.start.x = toPixel(0, bounds.x + bounds.width - yFinal, bounds.x + bounds.width - yStart, line.value, scale);
				line.start.y = plotBounds.y;
				line.end.x = line.start.x;
				line.end.y = plotBounds.y + plotBounds.height;
			}


		}

	}

	/**
	 * Target zones compute their own pixel positions.
	 */
	private void layoutTargetZones(GraphSet set) {

		Vector zones = set.targetZones;
		if (zones == null) return;

		for (int i = 0; i < zones.size(); i++) {
			TargetZone zone = (TargetZone)zones.elementAt(i);
			zone.computePositions();
		}

	}

	/**
	 * Label zones compute their own polygons.
	 */
	private void layoutLabelZones(GraphSet set) {

		Vector zones = set.labelsZones;
		if (zones == null) return;

		for (int i = 0; i < zones.size(); i++) {
			LabelsZone zone = (LabelsZone)zones.elementAt(i);
            zone.computePolygon();
		}

	}

	/**
	 * Fits each enabled regression line to its series' values and maps its end values onto the
	 * value axis; the category-axis ends are set later by updateRegressionLines.
	 */
	private void layoutRegressionLines(GraphSet set) {

		Scale scale = set.scale;
		Rectangle bounds = getOuterRect();
		Rectangle plotBounds = getInnerRect();
		float startPoint = scale.startPoint;
		float endPoint = scale.endPoint;

		Vector series = set.getSeries();

		for (int i = 0; i < series.size(); i++) {

			GraphSerie serie = (GraphSerie)series.elementAt(i);
			// Stacked series get no regression line here.
			if (serie.type == 2) continue;
			RegressionLine regressionLine = serie.regressionLine;
			if (regressionLine == null) continue;
            if (regressionLine.enabled == false) continue;
			boolean rangeType = isRangeType(serie);
			if (rangeType == false) {
				if (serie.values == null) continue;
				if (serie.values.length == 0) continue;
			} else {
				if (serie.multipleValues == null) continue;
				if (serie.multipleValues.length == 0) continue;
			}
			if (rangeType == false) {
				regressionLine.yValues = serie.values;
			} else {
				regressionLine.yValues = new double[serie.multipleValues.length];
				for (int k = 0; k < serie.multipleValues.length; k++) {
					// Range series are fitted on the fourth value of each point.
					regressionLine.yValues[k] = serie.multipleValues[k][3];
				}
			}

			regressionLine.originalX = regressionLine.yValues;
            // The line is fitted in log space only for fixed-bound log scales.
            regressionLine.logScale = scale.autoAdjust == false && scale.logEnabled == true;
            if (regressionLine.logScale == true) regressionLine.logBase = scale.logBase;
			regressionLine.lineDrawer = this;
			regressionLine.extendLine = graph.horizontalGraphEnabled;
			// the x of each value is its index: no x values are given
			regressionLine.useXValues = false;
			// computeRegression yields startY and endY, the fitted values at the first and last
			// index.
			regressionLine.computeRegression();

			boolean isVertical = graph.horizontalGraphEnabled;
			float yStart = isVertical == false ? percentToPixelY(plotBounds, startPoint) : percentToPixelX(bounds, startPoint);
			float yFinal = isVertical == false ? percentToPixelY(plotBounds, endPoint) : percentToPixelX(bounds, endPoint);

			if (isVertical == false) {
				// Only the value coordinate is set here; the tick coordinate does not exist yet.
				regressionLine.startPoint.y = toPixel(1, plotBounds.y + yStart, plotBounds.y + yFinal, regressionLine.startY, scale);
				regressionLine.endPoint.y = toPixel(1, plotBounds.y + yStart, plotBounds.y + yFinal, regressionLine.endY, scale);
			} else {
				regressionLine.startPoint.x = toPixel(0, bounds.x + bounds.width - yFinal, bounds.x + bounds.width - yStart, regressionLine.startY, scale);
				regressionLine.endPoint.x = toPixel(0, bounds.x + bounds.width - yFinal, bounds.x + bounds.width - yStart, regressionLine.endY, scale);
        	}

		}

	}

	/**
	 * Sets the category-axis ends of each regression line to the first and last tick; must run
	 * after computeTickPositions.
	 */
	private void updateRegressionLines(GraphSet set) {

		Vector series = set.series;

		for (int i = 0; i < series.size(); i++) {

			GraphSerie serie = (GraphSerie)series.elementAt(i);
			if (serie.type == 2) continue;
			RegressionLine regressionLine = serie.regressionLine;

			if (regressionLine == null) continue;

			// Lines never fitted by layoutRegressionLines have no values and are left alone.
			if (regressionLine.yValues == null) continue;
			if (regressionLine.yValues.length == 0) continue;

			if (graph.horizontalGraphEnabled == false) {
				regressionLine.startPoint.x = tickPositions[0];
				regressionLine.endPoint.x = tickPositions[tickPositions.length - 1];
			} else {
				regressionLine.startPoint.y = tickPositions[0];
				regressionLine.endPoint.y = tickPositions[tickPositions.length - 1];
        	}

		}

	}

	/**
	 * The set's trend lines are RangeSelection objects, each laid out by itself.
	 */
	private void layoutWallBox(GraphSet set) {

		Vector rangeSelections = set.trendLines;
		if (rangeSelections == null) return;

		for (int i = 0; i < rangeSelections.size(); i++) {
			RangeSelection rangeSelection = (RangeSelection)rangeSelections.elementAt(i);
			rangeSelection.layout();
        }

	}

	/**
	 * Draws category or month labels under each set's band on a vertical chart, every
	 * labelStepX-th tick, plus optional tick marks.
	 */
	void drawXLabels(Graphics graphics, String[] labels) {

		int[] tickPositions = null;

        if (graph.dataSource == null && graph.startDate != null && graph.monthLabelsEnabled) {
			// Month mode with no month labels computed draws nothing.
			if (monthLabels == null) return;
			tickPositions = monthLabelPositions;
		} else {
			tickPositions = this.tickPositions;
		}

		Font font = graph.labelsFont;
        graphics.setFont(font);

		FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);

		int delta = labelStepX;
		Rectangle bounds = innerRect;

		for (int j = 0; j < graphSets.size(); j++) {

			GraphSet set = (GraphSet)graphSets.elementAt(j);
			if (set == null) continue;
			Scale scale = set.scale;

			// posN is the bottom of the set's band, so each set gets its own row of labels 5 px
			// below it.
			int posN = (int)(bounds.height * scale.endPoint);

			for (int k = 0; k < tickPositions.length; k += delta) {

                if (labels != null && k < labels.length) {

					// For category ticks k indexes labelsStatus directly; for month labels k is a
					// month index, mapped through monthFirstIndexes to its day's status.
					if (tickPositions == this.tickPositions) {
        				if (graph.labelsStatus != null && k < graph.labelsStatus.length && graph.labelsStatus[k] == 0) continue;
					} else {
						int rightPos = ((Integer)monthFirstIndexes.elementAt(k)).intValue();
        				if (graph.labelsStatus != null && rightPos < graph.labelsStatus.length && graph.labelsStatus[rightPos] == 0) continue;
					}

					graphics.setColor(set.labelsColor);

					int y;
                	if (graph.verticalLabelsEnabled) {
               			y = bounds.y + posN + 5;
					} else {
						// Horizontal text needs a baseline, so the ascent (less leading) is added
						// to the top position.
						y = bounds.y + posN + 5 + metrics.getMaxAscent() - metrics.getLeading();
					}

					if (set.labelsEnabled) {
						if (graph.verticalLabelsEnabled) {
							if (labels[k] != null) {
								if (graph.commandsEnabled) {
  									// The x of vertical text is the tick moved half a line height
  									// right, less the descent.
  									int x1 = tickPositions[k] + (metrics.getMaxAscent() + metrics.getMaxDescent()) / 2;
  									x1 = x1 - metrics.getMaxDescent();
  									int y1 = graph.getSize().height;
                    				ChartCommands.emitFullText(labels[k], x1, y1, x1, y, font, set.labelsColor, decodeText("") + k + "" + j, 100, decodeText(""));
  									graphics.drawRect(0, 0, 0, 0);
       							} else {
   									AbstractGraphicsPainter renderer = graph.overlay;
                         			if (renderer != null && renderer.enabled == true) {
										int width = metrics.stringWidth(labels[k]);
  										int strPos = tickPositions[k] + (metrics.getMaxAscent() + metrics.getMaxDescent()) / 2;
  										strPos = strPos - metrics.getMaxDescent();

   										// An enabled overlay draws the text itself, rotated -90
   										// degrees, with y moved down by the text width.
   										renderer.drawRotatedText(graphics, labels[k], strPos, y + width, -90);
                     				} else if (set.images[k] != null) {
    									// Otherwise the image from createLabelImages is drawn
    									// centred on the tick.
    									graphics.drawImage(set.images[k], tickPositions[k] - set.images[k].getWidth(null) / 2, y, null);
									}
  								}
 							}
						} else if (monthLabels != null) {
							int width = metrics.stringWidth(labels[k]);
							// Month labels are centred on their tick.
							int strPos = tickPositions[k] - width / 2;
                  			ChartCommands.emitBaselineText(labels[k], strPos, y, width, font, set.labelsColor);
                        	graphics.drawString(labels[k], strPos, y);
						} else {
							// Category labels may span several lines, each centred on the tick and
							// one line height below the previous.
							String[] lines = graph.labelTexts[k].getLines();

							for (int i = 0; i < lines.length; i++) {
								int width = metrics.stringWidth(lines[i]);
								int strPos = tickPositions[k] - width / 2;
                  				ChartCommands.emitBaselineText(lines[i], strPos, y, width, font, set.labelsColor);
                  				graphics.drawString(lines[i], strPos, y);
								y += metrics.getMaxDescent() + metrics.getMaxAscent();
							}
						}
					}
				}

				graphics.setColor(set.labelsMarksColor);

				if (set.labelsMarksEnabled) {
					// Tick marks are 3 by 3 squares centred on the tick at the band bottom, drawn
					// even when the label is off.
					graphics.fillRect(tickPositions[k] - 1, bounds.y + posN - 1, 3, 3);
				}

			}
		}
	}

	/**
	 * Draws category or month labels of a horizontal chart, right-aligned 5 px left of each set's
	 * band, every labelStepY-th tick.
	 */
	void drawYLabels(Graphics graphics, String[] labels) {

        Font font = graph.labelsFont;
		graphics.setFont(font);

		int[] tickPositions = null;

		if (monthLabels != null) {
			tickPositions = monthLabelPositions;
		} else {
			tickPositions = this.tickPositions;
		}

		Color color = graph.defaultGraphSet.labelsColor;
		graphics.setColor(color);
		FontMetrics metrics = graphics.getFontMetrics(font);

        String[] transLabels = labels;
        if (transLabels != null) transLabels = transLabels;
        int delta = labelStepY;
        Rectangle bounds = outerRect;

        for (int j = 0; j < graphSets.size(); j++) {

			GraphSet set = (GraphSet)graphSets.elementAt(j);
			if (set == null) continue;
			Scale scale = set.scale;

			// pos0 is the left edge of the set's band, since bands are measured back from
			// outerRect's right edge.
			int pos0 = (int)(bounds.x + bounds.width - bounds.width * scale.endPoint);

			for (int k = 0; k < tickPositions.length; k += delta) {
				if (transLabels != null && k < transLabels.length) {
					if (tickPositions == this.tickPositions) {
        				if (graph.labelsStatus != null && k < graph.labelsStatus.length && graph.labelsStatus[k] == 0) continue;
					} else {
						int rightPos = ((Integer)monthFirstIndexes.elementAt(k)).intValue();
        				if (graph.labelsStatus != null && rightPos < graph.labelsStatus.length && graph.labelsStatus[rightPos] == 0) continue;
					}

					if (graph.labelsStatus != null && k < graph.labelsStatus.length && graph.labelsStatus[k] == 0) continue;
					graphics.setColor(color);
					int yPosStep = (metrics.getMaxAscent() + metrics.getMaxDescent()) / 2;
					// Half a line height less the descent centres a single line on its tick:
					// ascent 10 and descent 4 give a baseline 3 px below the tick.
					yPosStep = yPosStep - metrics.getMaxDescent();
            		int rightPos = tickPositions[k] + yPosStep;
                	if (set.labelsEnabled) {
						if (monthLabels != null) {
  							ChartCommands.emitText(transLabels[k], pos0 - 5, rightPos, font, color);
                        	// Text is right-aligned by subtracting its width from the anchor.
                        	graphics.drawString(transLabels[k], pos0 - 5 - metrics.stringWidth(transLabels[k]), rightPos);
						} else {
							String[] lines = graph.labelTexts[k].getLines();
							int height = graph.labelTexts[k].getHeight(metrics);
							// Multi-line labels start half their height above the tick, so the
							// block is centred.
							int lineY = tickPositions[k] - height / 2;

							for (int i = 0; i < lines.length; i++) {
								// Each line is trimmed and limited by splitOrTrim to
								// graph.labelMaxLength before drawing.
								String str = splitOrTrim(lines[i].trim(), graph.labelMaxLength);
								ChartCommands.emitText(str.trim(), pos0 - 5, lineY + metrics.getMaxAscent(), font, color);
								graphics.drawString(str, pos0 - 5 - metrics.stringWidth(str), lineY + metrics.getMaxAscent());
								lineY += metrics.getMaxAscent() + metrics.getMaxDescent();
							}
						}
					}
				}

				graphics.setColor(set.labelsMarksColor);

				if (set.labelsMarksEnabled) {
					graphics.fillRect(pos0 - 1, tickPositions[k] - 1, 3, 3);
				}

			}
		}

	}

	/**
	 * Depth layer index of a series when 3D series are drawn in line: the number of bars and
	 * stacks behind it in sorted order; 0 otherwise.
	 */
	int getStackIndex(GraphSerie serie) {

		int result = 0;

		GraphSet serieSet = findSetForSerie(serie);
		Vector series = null;
		Hashtable setsFound = null;

		boolean flag = true;

		if (graph.shiftScope == 0) {
			series = serieSet.pendingSeries;
		} else {
			series = graph.sortedSeries;
			setsFound = new Hashtable();
		}

		// Walks from the last series back to the given one, counting each layer it passes.
		if (graph.threeDSeriesInLineEnabled == true && series != null) for (int i = series.size() - 1; i >= 0; i--) {
			GraphSerie loopSerie = (GraphSerie)series.elementAt(i);

			GraphSet loopSet = findSetForSerie(loopSerie);

			if (isEmptySerie(loopSerie)) continue;
			// With shiftScope 1, whether a stack still counts is tracked per set in stackCounted.
			if (graph.shiftScope == 1) flag = loopSet.stackCounted;

			if (loopSerie == serie) break;
			if (serie.type == 2) {

				if (loopSerie.type != 2) {
					// For a stacked series, each simple bar after it is one more layer.
					result++;
					continue;
				}
				if (graph.shiftScope != 1) continue;
				if (loopSet != serieSet) {
					// Stacks of other sets count once each, tracked in setsFound by registerStack.
					if (registerStack(serie, loopSet, setsFound)) result++;
					continue;
				}
	        	if (flag == false) continue;
				serieSet.stackCounted = false;
				continue;
			}

   			// For a simple bar, each simple bar after it adds a layer and each stack adds one
   			// layer only once, by clearing the flag once counted.
   			if (loopSerie.type != 2 || (loopSerie.type == 2 && flag)) {
				result++;
				if (loopSerie.type == 2) {
					if (graph.shiftScope == 0) {
						flag = false;
					} else {
						loopSet.stackCounted = false;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Records that currentSet's stack has been counted for serie; true only the first time that
	 * pair is seen in this table.
	 */
	private boolean registerStack(GraphSerie serie, GraphSet currentSet, Hashtable setsTable) {
		boolean result = true;
		if (!setsTable.containsKey(serie)) {
			Vector vector = new Vector();
			vector.addElement(currentSet);
        	setsTable.put(serie, vector);
			return true;
		}

		Vector vector = (Vector)setsTable.get(serie);
       	for (int i = 0; i < vector.size(); i++) {
			GraphSet set = (GraphSet)vector.elementAt(i);
			if (set == currentSet) {
				result = false;
				break;
			}
		}

       	if (result) vector.addElement(currentSet);

		return result;
	}

	/**
	 * Number of 3D depth layers: 0 in flat charts, 1 in 3D unless series are drawn in line,
	 * otherwise the count of simple bars plus one per stack.
	 */
	int getBarCount() {

		int count = 0;

		if (graph.threeDEnabled == false) return count;

		if (graph.threeDSeriesInLineEnabled == true) {

			Vector series = null;
			int size = 0;

			if (graph.shiftScope == 0) {
				for (int j = 0; j < graphSets.size(); j++) {
					GraphSet set = (GraphSet)graphSets.elementAt(j);
					series = set.pendingSeries;
					boolean firstSet = true;

					size = 0;
					for (int i = 0; i < series.size(); i++) {
						GraphSerie serie = (GraphSerie)series.elementAt(i);
                    	if (isEmptySerie(serie)) continue;
						// Within a set a stack counts once, through its first stacked series; two
						// bars and a three-series stack give 3.
						if (serie.type == 2 && firstSet == false) continue;
						size++;
						if (serie.type == 2) firstSet = false;
                	}

                	// shiftScope 0 gives each set its own layer run, so the largest set decides.
                	count = Math.max(count, size);
				}

				return count;

			}

			series = graph.sortedSeries;

			for (int i = 0; i < series.size(); i++) {
				GraphSerie serie = (GraphSerie)series.elementAt(i);
				GraphSet set = findSetForSerie(serie);
				if (isEmptySerie(serie)) continue;
				// With shiftScope 1 all sets share one run, each set's stack counted once through
				// its stackCounted flag.
				if (serie.type == 2 && set.stackCounted == false) continue;
           		size++;
           		if (serie.type == 2) set.stackCounted = false;
			}

			count = size;

			// The flags cleared above are set back to true so the next caller starts fresh.
			markAllSetsDrawn();

			return count;
		}

		return 1;

	}

	private void markAllSetsDrawn() {
		for (int i = 0; i < graphSets.size(); i++) {
			GraphSet set = (GraphSet)graphSets.elementAt(i);
			set.stackCounted = true;
   		}
	}

	private void markAllSetsReady() {
		for (int i = 0; i < graphSets.size(); i++) {
			GraphSet set = (GraphSet)graphSets.elementAt(i);
			set.stackWidthCounted = true;
   		}
	}

	/**
	 * Rectangles of one stacked series, each segment placed on top of the same-sign segments of
	 * series before it in the stack.
	 */
	Rectangle[] getStackedBarRects(GraphSerie serie) {

		double[] zone = serie.values;

        double accumulatedValue = 0;
	    Rectangle[] rects = new Rectangle[zone.length];

		// The set's stacked series in stack order; segments of earlier series are read through
		// their barRects, so series must be processed in this order.
		Vector vector = getSeriesWithBar(findSetForSerie(serie));
		int[] positions = getSerieX(serie);

		for (int i = 0; i < zone.length; i++) {

            // NaN points leave their rectangle null.
            if ((Double.isNaN(zone[i])) == true) continue;

			Rectangle rect = null;
			GraphSerie negativeSerie = null, positiveSerie = null;

			for (int k = 0; k < vector.size(); k++) {
				GraphSerie loopSerie = (GraphSerie)vector.elementAt(k);
            	if (isEmptySerie(loopSerie)) continue;
				if (i < loopSerie.startIndex) continue;
				if (i < loopSerie.values.length) {
					if (Double.isNaN(loopSerie.values[i]) != false) continue;
					// The first negative and first nonnegative series at this point start from the
					// baseline; all others sit on a previous segment.
					if (loopSerie.values[i] < 0 && negativeSerie == null) {
						negativeSerie = loopSerie;
						continue;
            		}
					if (loopSerie.values[i] < 0) continue;
					if (positiveSerie != null) continue;
					positiveSerie = loopSerie;
				}
			}

			for (int k = 0; k < vector.size(); k++) {

				GraphSerie loopSerie = (GraphSerie)vector.elementAt(k);
            	if (isEmptySerie(loopSerie) == true) continue;
				if (i < loopSerie.startIndex) continue;
				if (i >= loopSerie.values.length) continue;

				// Only series whose value has the same sign as this point's value share its stack
				// direction.
				if (!(zone[i] < 0 && loopSerie.values[i] < 0) && !(zone[i] >= 0 && loopSerie.values[i] >= 0)) continue;

				// Hidden points of other series do not add height but are still visited.
				if (loopSerie.visibility == null || (i < loopSerie.visibility.length && loopSerie.visibility[i] == 1) || i >= loopSerie.visibility.length) {
					// accumulatedValue ends at the sum of same-sign values up to and including
					// this series, which is the segment's far edge.
					if (!Double.isNaN(loopSerie.values[i])) accumulatedValue += loopSerie.values[i];
				}

                if (loopSerie == serie) {
					boolean isFirst = zone[i] < 0 && serie == negativeSerie || (zone[i] >= 0 && serie == positiveSerie);
					if (graph.horizontalGraphEnabled == false) {
						rect = computeHorizontalBar(isFirst, k, i, accumulatedValue, serie, positions, vector);
						break;
					} else {
						rect = computeVerticalBar(isFirst, k, i, accumulatedValue, serie, positions, vector);
						break;
					}

				}

			}

			// Hidden or NaN values keep their position but get zero size.
			if (rect != null && (Double.isNaN(serie.values[i]) || (serie.visibility != null && i < serie.visibility.length) && serie.visibility[i] == 0)) {
				rect.width = 0;
				rect.height = 0;
			}

        	rects[i] = rect;
        	// The sum restarts for each point.
        	accumulatedValue = 0;

		}

		return rects;

	}

	/**
	 * Segment of a stack on a vertical chart, from the previous same-sign segment (or the zero
	 * line) to the accumulated value's pixel.
	 */
	private Rectangle computeHorizontalBar(boolean isFirst, int k, int i, double accumulatedValue, GraphSerie serie, int[] positions, Vector vector) {

		int y3 = 0;
        int yValue1 = 0;
		int leftPosition = positions[i];

		int rectSize = findSetForSerie(serie).stackedBarsWidth;

		Rectangle plotBounds = innerRect;

		float startPoint = percentToPixelY(plotBounds, serie.scale.startPoint);
		float endPoint = percentToPixelY(plotBounds, serie.scale.endPoint);

		// xStart and xFinal are pixels of zero and of the accumulated sum on the set's band.
		int xStart = toPixel(1, plotBounds.y + startPoint, plotBounds.y + endPoint, 0.0, serie.scale);
		int xFinal = toPixel(1, plotBounds.y + startPoint, plotBounds.y + endPoint, accumulatedValue, serie.scale);

		boolean found = false;

		if (isFirst == false) {

			// Searches back through earlier stacked series for the nearest one with a same-sign
			// value at this point.
			int n = k - 1;
			do {

				GraphSerie loopSerie = (GraphSerie)vector.elementAt(n);
				if (i < loopSerie.values.length) {

					if (accumulatedValue >= 0 && loopSerie.values[i] >= 0) {
						yValue1 = xFinal;
						// Positive stacks grow upward: the segment spans from the sum's pixel down
						// to the previous segment's top; a previous top of 200 and a sum at 150
						// give y 150, height 50.
						y3 = loopSerie.barRects[i].y - yValue1;
						found = true;
						break;
	        		}

					if (accumulatedValue < 0 && loopSerie.values[i] < 0) {
   						// Negative stacks grow downward, from the previous segment's bottom to the
   						// sum's pixel.
   						yValue1 = loopSerie.barRects[i].y + loopSerie.barRects[i].height;
						y3 = xFinal - yValue1;
						found = true;
						break;
               		}
				}

			} while (--n >= 0);

		}

		// Without a previous segment the segment starts at the zero line.
		if (found == false) {
			if (accumulatedValue >= 0) {
				yValue1 = xFinal;
				y3 = xStart - yValue1;
			} else {
				y3 = xFinal - xStart;
				yValue1 = xStart;
			}
		}

		// A zero-height negative segment still gets 1 px so it stays visible.
		if (y3 == 0 && accumulatedValue < 0) y3 = 1;

		return new Rectangle(leftPosition, yValue1, rectSize, y3);

	}

	/**
	 * Segment of a stack on a horizontal chart, with positive stacks growing right and negative
	 * stacks growing left.
	 */
	private Rectangle computeVerticalBar(boolean isFirst, int k, int i, double accumulatedValue, GraphSerie serie, int[] positions, Vector vector) {

        int y3 = 0;
        int yValue1 = positions[i];
		int rectSize = findSetForSerie(serie).stackedBarsWidth;

		Rectangle bounds = outerRect;

		float startPoint = percentToPixelX(bounds, serie.scale.startPoint);
		float endPoint = percentToPixelX(bounds, serie.scale.endPoint);

		// Range ends are measured back from outerRect's right edge, the same way as in
		// getBarRects.
		int x2Start = toPixel(0, bounds.x + bounds.width - endPoint, bounds.x + bounds.width - startPoint, 0.0, serie.scale);
		int lastPosition = toPixel(0, bounds.x + bounds.width - endPoint, bounds.x + bounds.width - startPoint, accumulatedValue, serie.scale);
		int rightPosition = 0;

		if (isFirst == false) {

			boolean found = false;
			int n = k - 1;
			do {
				GraphSerie loopSerie = (GraphSerie)vector.elementAt(n);
				if (i < loopSerie.values.length) {
					if (accumulatedValue >= 0 && loopSerie.values[i] >= 0) {
           				// A positive segment starts at the previous segment's right edge and ends
           				// at the sum's pixel.
           				rightPosition = loopSerie.barRects[i].x + loopSerie.barRects[i].width;
						y3 = lastPosition - rightPosition;
						found = true;
						break;
            		}

	            	if (accumulatedValue < 0 && loopSerie.values[i] < 0) {
		    	    	// A negative segment starts at the sum's pixel and ends at the previous
		    	    	// segment's left edge.
		    	    	rightPosition = lastPosition;
						y3 = loopSerie.barRects[i].x - rightPosition;
						found = true;
						break;
               		}
				}
			} while (--n >= 0);

			// Without a same-sign predecessor the segment starts at the zero position.
			if (found == false) {
				rightPosition = x2Start;
		   		y3 = lastPosition - x2Start;
			}

		} else if (accumulatedValue >= 0) {
			rightPosition = x2Start;
			y3 = lastPosition - rightPosition;
		} else {
			rightPosition = lastPosition;
			y3 = x2Start - rightPosition;
		}

		// A zero-width negative segment is moved one pixel left and given width 1.
		if (y3 == 0 && accumulatedValue < 0) {
            // goes to the left side of the position's start point
            rightPosition--;
            y3 = 1;
		}

		return new Rectangle(rightPosition, yValue1, y3, rectSize);

	}

	/**
	 * Extreme stack total over all points: with getMaxValue the largest sum of positive values;
	 * otherwise the most negative sum of negative values, or, when nothing is negative, the
	 * smallest bottom segment.
	 */
	double getStackSum(GraphSet set, boolean getMaxValue) {

		double result = 0;
		double value = 0;
		Vector vector = getSeriesWithBar(set);
		if (vector == null) return result;
		// -1 marks no minimum yet; only nonnegative values replace it, and it is returned as is
		// when no point qualifies.
		double min = -1;
		boolean negativeFound = false;

		double count = getMaxPoints(vector);

		for (int i = 0; i < count; i++) {

			value = 0;
			boolean firstSerie = true;

			for (int j = 0; j < vector.size(); j++) {

				GraphSerie loopSerie = (GraphSerie)vector.elementAt(j);
				if (isEmptySerie(loopSerie)) continue;
				if (loopSerie.visibility != null && i < loopSerie.visibility.length && loopSerie.visibility[i] == 0) continue;
      			if (i >= loopSerie.values.length) continue;
				if (Double.isNaN(loopSerie.values[i])) continue;
				// The first nonnegative visible value at each point is the stack's bottom segment;
				// the smallest over points becomes the fallback minimum.
				if (getMaxValue == false && loopSerie.values[i] >= 0 && firstSerie != false) {
					if (min == -1) {
						min = loopSerie.values[i];
					} else {
						min = Math.min(min, loopSerie.values[i]);
					}
					firstSerie = false;
				}
				// Positive values add to the max sum and negative values to the min sum; series A
				// [3, 1] and B [-2, 4] give a max of 5 and a min of -2.
				if (getMaxValue == true && loopSerie.values[i] > 0 || (getMaxValue == false && loopSerie.values[i] < 0)) {
					value += loopSerie.values[i];
				}
			}
			if (getMaxValue == true) {
				result = Math.max(result, value);
			} else if (value < 0) {
				result = Math.min(result, value);
				negativeFound = true;
			}

		}

		if (getMaxValue == true || negativeFound == true) return result;

		return min;
	}

	/**
	 * Stacked series of the set that have data and are known to the set; null, not an empty
	 * vector, when there are none.
	 */
	Vector getSeriesWithBar(GraphSet set) {
		Vector v = null;

		Vector series = set.series;
		for (int i = 0; i < series.size(); i++) {
			GraphSerie serie = (GraphSerie)series.elementAt(i);
			if (isEmptySerie(serie)) continue;
			int index = set.getSerieIndex(serie);
			if (index == -1) continue;
			if (serie.type != 2) continue;
			if (v == null) v = new Vector();
			v.addElement(serie);
		}

		return v;
	}

	/**
	 * Stacked series with data from every set, in set order; null when there are none.
	 */
	Vector getAllBarSeries() {
		Vector v = null;
		for (int k = 0; k < graphSets.size(); k++) {
			GraphSet set = (GraphSet)graphSets.elementAt(k);
			Vector series = set.series;
			for (int i = 0; i < series.size(); i++) {
				GraphSerie serie = (GraphSerie)series.elementAt(i);
				if (isEmptySerie(serie)) continue;
				if (serie.type != 2) continue;
				if (v == null) v = new Vector();
				v.addElement(serie);
			}
		}

		return v;
	}

	/**
	 * True when the series is the first stacked series of its set; expects at least one stacked
	 * series in the set.
	 */
	boolean isFirstBar(GraphSerie serie) {
		GraphSet set = findSetForSerie(serie);
		Vector vector = getSeriesWithBar(set);
		boolean flag = vector.indexOf(serie) == 0;

		return flag;
	}

	/**
	 * Length of the longest values array among series with data.
	 */
	private int getMaxPoints(Vector vector) {

		int n = 0;

		for (int i = 0; i < vector.size(); i++) {
			Object obj = vector.elementAt(i);
            AbstractSerie serie = (GraphSerie)obj;
            if (isEmptySerie(serie)) continue;
			n = Math.max(n, serie.values.length);
		}

		return n;
	}

	/**
	 * Sets the selected point of a series from a pointer position, then writes the value back into
	 * originalValues.
	 */
	void setSerieValue(GraphSerie serie, int x, int y) {

		Double yValue;
        // The pixel is turned into a value on the series' scale, accounting for marker size.
        yValue = computeValueAt(x, y, serie.scale, serie.markerSize, graph.horizontalGraphEnabled);
		if (yValue == null) return;

		double[] values = serie.values;

		if (serie.type == 2) {

			GraphSet set = findSetForSerie(serie);
			Vector vector = set.series;

			boolean firstSerie = true;
			double accumulator = 0;
			// The new value must keep the sign of the current one, which is the side of the stack
			// the segment lives on.
			boolean sign = serie.values[serie.selectedIndex] >= 0;

			for (int i = 0; i < vector.size(); i++) {
				GraphSerie loopSerie = (GraphSerie)vector.elementAt(i);
				if (loopSerie.type != 2) continue;
				if (serie.selectedIndex < loopSerie.startIndex) continue;
                if (loopSerie.visibility != null && serie.selectedIndex < loopSerie.visibility.length && loopSerie.visibility[serie.selectedIndex] == 0) continue;
				if (serie.selectedIndex >= loopSerie.values.length) continue;
				double value = loopSerie.values[serie.selectedIndex];
				if (Double.isNaN(value)) continue;
				boolean sign2 = value >= 0;
				if (sign != sign2) continue;
                // Same-sign values of stacked series before this one are summed; the segment's
                // value is the pointer value minus that sum.
                if (serie == loopSerie) break;
				firstSerie = false;
				accumulator += value;
        	}

			if (firstSerie == false) {
				double yValue2 = yValue.doubleValue() - accumulator;
				// With a 30 stack below, a pointer value of 45 stores 15, while 25 would give -5
				// and is rejected for a positive segment.
				if ((sign == true && yValue2 >= 0) || (sign == false && yValue2 < 0)) {
					values[serie.selectedIndex] = yValue2;
				}
			} else {
				if ((sign == true && yValue.doubleValue() >= 0) || (sign == false && yValue.doubleValue() < 0)) {
					values[serie.selectedIndex] = yValue.doubleValue();
				}
			}
		} else {
			values[serie.selectedIndex] = yValue.doubleValue();
		}

		// dataIndexes maps the shown index back to the source index, so the edit reaches the full
		// data.
		serie.originalValues[serie.dataIndexes[serie.selectedIndex]] = values[serie.selectedIndex];

	}

	/**
	 * Inverse of the value-to-pixel mapping: value at a pointer position on the scale's band.
	 */
	Double computeValueAt(int x, int y, Scale scale, int iconSize, boolean isVertical) {

		double max = getScaleEnd(scale);
		double min = getScaleStart(scale);
		float startPoint = scale.startPoint;
		float endPoint = scale.endPoint;
		int pos0 = (int)(innerRect.y + percentToPixelY(innerRect, startPoint));
		int posN = (int)(innerRect.y + percentToPixelY(innerRect, endPoint));
		int plotSize = isVertical ? outerRect.width : posN - pos0;

		// The reference is the band end less the icon size on vertical charts, or the right end
		// plus the icon size on horizontal ones.
		int realY = isVertical == false ? posN - iconSize : plotSize + outerRect.x + iconSize;
		double realMax = max - min;
		// Linear interpolation: range 0 to 100, band from 100 to 300 px, y 200 gives 0 + (300 -
		// 200) * 100 / 200 = 50.
		double value = isVertical == false ? min + (realY - y) * realMax / plotSize : min + (x - outerRect.x - iconSize) * realMax / plotSize;
		return new Double(value);
	}

	/**
	 * True when no series with data and legend enabled has a non-blank title.
	 */
	boolean hasNoTitles() {
		boolean flag = true;
		for (int i = 0; i < graph.series.size(); i++) {
			GraphSerie serie = (GraphSerie)graph.series.elementAt(i);
            if (isEmptySerie(serie)) continue;
			if (serie.legendEnabled == false) continue;
			if (serie.title != null && !serie.title.trim().equals("")) {
				flag = false;
				break;
			}
		}

		return flag;
	}

	// trimType = true -> pad the string. false -> simply trim().

    private void trimLabels(boolean trimType) {
		String[] labels = graph.labels;
		if (labels == null) return;

		if (trimType == true) {
        	// The longest length is computed before the auto-spacing check.
        	int max = getLongestLength(labels, null);
         	if (graph.autoLabelSpacingEnabled == false) return;
        	for (int i = 0; i < graph.labelTexts.length; i++) {
        		labels[i] = padString(max, labels[i]);
        		graph.labelTexts[i].setLine(labels[i]);
			}
			return;
		}

		for (int i = 0; i < labels.length; i++) labels[i] = labels[i].trim();

	}

	/**
	 * Pads s with spaces to targetLength, adding them alternately before and after, starting
	 * before: "ab" padded to 5 becomes "  ab " with two spaces before and one after.
	 */
	private String padString(int targetLength, String s) {
		String rs = s;
		int max = targetLength;
		int l = max - rs.length();
		if (l <= 0) return rs;
          String a = "", b = "";
          for (int i = 1; i <= l; i++) {
        	if (i == 1 || i % 2 != 0) {
        		a = " ";
        		b = "";
        	} else {
        		a = "";
        		b = " ";
			}
        	rs = a + rs + b;
		}
        return rs;
	}

    /**
     * True when every series with data shows horizontal marks (axis 1) or vertical marks (any
     * other axis).
     */
    boolean isAllVisible(int axis) {

        boolean result = true;

        for (int i = 0; i < graph.series.size(); i++) {
			GraphSerie serie = (GraphSerie)graph.series.elementAt(i);
			if (isEmptySerie(serie)) continue;
            if (axis == 1 ? !serie.horizontalMarksEnabled : !serie.verticalMarksEnabled) {
                result = false;
                break;
    		}
    	}

        return result;

    }

    /**
     * Builds one date label per point of the longest series, stepping a calendar from the parsed
     * start date; also sets endDate and, with zoom plus month labels, the per-point calendars.
     */
    String[] computeDateLabels() {

        dateCount = 0;
        boolean storeCalendars = graph.zoomEnabled && graph.monthLabelsEnabled;
        String[] labels = null;
        GraphSerie serie;

        DateFormat formatter = DateFormat.getDateInstance(DateFormat.SHORT, graph.getLocale());

        int dataCount = 0;

        for (int i = 0; i < graph.series.size(); i++) {

            serie = (GraphSerie)graph.series.elementAt(i);
            if (isEmptySerie(serie)) continue;

    		if (serie.valuesQuery != null) {
                // Query data, when present, decides the length, and range series are measured by
                // their rows.
                dataCount = serie.multiValued == true ? serie.queryMultipleValues.length : serie.queryValues.length;
            } else {
                dataCount = serie.multiValued == true ? serie.originalMultipleValues.length : serie.originalValues.length;
        	}

            dateCount = Math.max(dateCount, dataCount);

        }

        labels = new String[dateCount];

        dateCalendars = null;
        dateCalendarCopy = null;
        if (storeCalendars) {
            dateCalendars = new Calendar[dateCount];
        }

        // startDate must be parsed before it is cloned below.
        parseStartDate();

        Calendar calendar = (Calendar)startDate.clone();

        // Month labels force daily steps of 1 so each point is one day; otherwise the graph's
        // increment kind and count apply.
        int dateIncrement = graph.monthLabelsEnabled == true ? 0 : graph.dateIncrement;
        int dateIncrementCount = graph.monthLabelsEnabled == true ? 1 : graph.dateIncrementCount;

        for (int i = 0; i < dateCount; i++) {

            if (i > 0) {
                // Kinds 0 to 3 step by days, weeks, months and years; kind 1 with count 2 moves 14
                // days per point.
                if (dateIncrement == 0) calendar.add(Calendar.DATE, dateIncrementCount);
                else if (dateIncrement == 1) calendar.add(Calendar.DATE, dateIncrementCount * 7);
                else if (dateIncrement == 2) calendar.add(Calendar.MONTH, dateIncrementCount);
                else if (dateIncrement == 3) calendar.add(Calendar.YEAR, dateIncrementCount);
        	}

            formatDateLabel(labels, i, calendar, formatter, dateIncrement);

            if (storeCalendars) {
        	    dateCalendars[i] = (Calendar)calendar.clone();
        	}

        }

        if (storeCalendars) dateCalendarCopy = dateCalendars;

        // endDate is the last point's date, which computeMonthLabels counts up to.
        endDate = (Calendar)calendar.clone();

    	return labels;

	}

    /**
     * Formats one label: kinds 0 and 1 use the locale's short date; kind 2 joins the 1-based month
     * and the year; kind 3 shows the year; any other kind leaves the label null.
     */
    private void formatDateLabel(String[] labels, int n, Calendar calendar, DateFormat formatter, int dateIncrement) {

        Date date = calendar.getTime();

        if (dateIncrement == 0 || dateIncrement == 1) {
            labels[n] = formatter.format(date);
    		return;
        }

        if (dateIncrement == 2) {
        	String month = Integer.toString(calendar.get(Calendar.MONTH) + 1);
        	String year = Integer.toString(calendar.get(Calendar.YEAR));
        	labels[n] = month + "" + year;
    		return;
		}

        if (dateIncrement == 3) {
        	labels[n] = Integer.toString(calendar.get(Calendar.YEAR));
		}

	}

    /**
     * Reads graph.startDate as month (two digits), day (two digits) and year (rest), e.g.
     * MMDDYYYY, into startDate; the month is made 0-based for Calendar.
     */
    void parseStartDate() {
        String s = graph.startDate;
        int month = Integer.valueOf(s.substring(0, 2)).intValue();
        month--;
        int day = Integer.valueOf(s.substring(2, 4));
        int year = Integer.valueOf(s.substring(4));
        // Calendar.getInstance carries the current time of day, which only the date fields
        // overwrite.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);

        startDate = (Calendar)calendar.clone();

    }

	/**
	 * Types 6 to 11 store four values per point in multipleValues instead of one in values.
	 */
	boolean isRangeType(GraphSerie serie) {

		return
			serie.type == 6 ||
			serie.type == 7 ||
			serie.type == 8 ||
			serie.type == 9 ||
			serie.type == 10 ||
			serie.type == 11;

	}

	/**
	 * Label step for a vertical chart: one plus the number of following labels that overlap the
	 * first.
	 */
	private int computeVisibleLabelCount(
        int[] tickPositions, String[] labels, FontMetrics metrics, int offset) {

        int result = 1;
        int strWidth = 0;
        int max = 0;
        int pos = 0;

        if (labels == null) return result;
        if (graph.autoLabelSpacingEnabled == false) return result;
        if (graph.horizontalGraphEnabled == true) return result;
        if (offset != 0) return result;

        if (graph.verticalLabelsEnabled == false) {
            strWidth = metrics.stringWidth(labels[0]);
        } else {
            strWidth = metrics.getMaxAscent() + metrics.getMaxDescent();
        }

        // The first label's right edge plus 2 px of space; with vertical labels every width is one
        // line height.
        pos = tickPositions[0] + strWidth / 2 + 2;

        for (int i = 1; i < labels.length; i++) {
            if (graph.verticalLabelsEnabled == false) {
                strWidth = metrics.stringWidth(labels[i]);
            } else {
                strWidth = metrics.getMaxAscent() + metrics.getMaxDescent();
        	}
            max = tickPositions[i] - strWidth / 2;
            // A tick at 50 with a 40 px label reaches 72; a 30 px label at 80 starts at 65 and
            // overlaps (step 2), one at 110 starts at 95 and ends the count.
            if (pos >= max) {
                result++;
            } else {
                return result;
        	}
        }
        return result;
    }

    /**
     * Widest short month name of the locale, so the margin fits any month whichever months are
     * shown.
     */
    int getMaxMonthWidth() {

        Font font = graph.labelsFont;
        FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);

        DateFormatSymbols symbols = new DateFormatSymbols(graph.getLocale());
        String[] monthNames = symbols.getShortMonths();
        int max = 0;

        for (int i = 0; i < monthNames.length; i++) {
            max = Math.max(max, metrics.stringWidth(monthNames[i]));
        }

        return max;

    }

    /**
     * Rebuilds every set's scale values and rejects values below 1 on fixed-bound log scales with
     * a GraphException.
     */
    void validateValues() {

        GraphSet set = null;
        Scale scale = null;
		double[] y;

        for (int i = 0; i < graphSets.size(); i++) {
            set = (GraphSet)graphSets.elementAt(i);

            if (set.series != null) computeStackedValues(set);

            scale = set.scale;
             // Only scales with fixed bounds and log enabled are checked.
             if (scale.autoAdjust == true || scale.logEnabled == false) continue;

   			y = scale.values;
			for (int k = 0; k < y.length; k++) {
				double oY = y[k];
				if (oY < 1) throw new GraphException(decodeText(""));
			}
		}

	}

	/**
	 Performs the complete plotting of the Graph on the screen.
	 @param screen The Graphics object to draw upon.
	 */
	void paint(Graphics screen) {

		// Band rectangles are refreshed from the current fractions before anything reads
		// set.bounds.
		setGraphPositions(graph.horizontalGraphEnabled);

		// Filled walls go first as backdrops; unfilled ones are painted after the series' base
		// lines.
		paintLayer(screen, true);

		if (TargetZone.position == TargetZone.BEHIND) paintTargetZones(screen);
		if (LabelsZone.position == LabelsZone.BEHIND) paintLabelZones(screen);

		// Flat charts put target lines behind the data when set to BEHIND; 3D charts draw them
		// later.
		if (graph.threeDEnabled == false && TargetLine.position == TargetLine.BEHIND) paintTargetLines(screen);

		paintGrids(screen);

		// In 3D the axes and depth faces go behind the data; flat charts draw them after the base
		// lines.
		if (graph.threeDEnabled == true) paintAxes(screen);

        paintCrossedLines(screen);

		if (TargetZone.position == TargetZone.FRONT) paintTargetZones(screen);
		if (LabelsZone.position == LabelsZone.FRONT) paintLabelZones(screen);

		paintSeries(screen);

		if (graph.threeDEnabled == true) paintTargetLines(screen);
		if (graph.threeDEnabled == false) paintAxes(screen);

		paintLayer(screen, false);

        paintBottomLabels(screen);

		// The bars and other series are painted after labels and scales.
		paintSeriesSets(screen);

		Scale scale = null;
		GraphSet set = null;

		for (int i = 0; i < graphSets.size(); i++) {
			set = (GraphSet)graphSets.elementAt(i);
            Vector series = set.series;
			if (series == null) continue;
			scale = set.scale;
            boolean isLinearScale = scale.autoAdjust == false && scale.logEnabled == true;
            // The base outline is drawn except on fixed-bound log scales.
            if (isLinearScale == false) {
				SeriesBase base = set.getSeriesBase();
     			base.drawOutline(screen);
			}
		}

		for (int i = 0; i < graphSets.size(); i++) {
			set = (GraphSet)graphSets.elementAt(i);
            Vector series = set.series;
			if (series == null) continue;

			Vector targetLines = set.targetLines;
			if (targetLines == null) continue;
			for (int k = 0; k < targetLines.size(); k++) {
				TargetLine line = (TargetLine)targetLines.elementAt(k);
                // Target lines not yet drawn as lines are drawn now; labels of all target lines
                // always go on top.
                if (graph.threeDEnabled == true || TargetLine.position == TargetLine.FRONT) line.paintTarget(screen);
				line.paintLabel(screen);
			}
        }

		for (int i = 0; i < graphSets.size(); i++) {
			set = (GraphSet)graphSets.elementAt(i);
            Vector series = set.series;
			if (series == null) continue;
			paintRegressions(set, screen);
		}

		{
			for (int i = 0; i < graphSets.size(); i++) {
				set = (GraphSet)graphSets.elementAt(i);
				Vector series = set.series;
				if (series == null) continue;
				paintWallBox(set, screen);
			}
		}

    }

	/**
	 Sets the bounds of each graph set.
	 @param isVertical A boolean flag indicating if the Graph is horizontal.
	 */
	private void setGraphPositions(boolean isVertical) {

		// Sets each set's bounds to its band: on vertical charts a horizontal strip of innerRect,
		// on horizontal charts a vertical strip measured back from outerRect's right edge.
		Rectangle originalRect;
		int startPos, finalPos;

		for (int k = 0; k < graphSets.size(); k++) {

			GraphSet set = (GraphSet)graphSets.elementAt(k);
            originalRect = set.bounds;
            Scale scale = set.scale;

            // Fractions times axis length, truncated; 0.25 of a 400 px height is 100.
            startPos = isVertical == false ? (int)(innerRect.height * scale.startPoint) : (int)(outerRect.width * scale.startPoint);
            finalPos = isVertical == false ? (int)(innerRect.height * scale.endPoint) : (int)(outerRect.width * scale.endPoint);

            if (!isVertical) {
				originalRect.x = outerRect.x;
				originalRect.width = outerRect.width;
				originalRect.y = innerRect.y + startPos;
                originalRect.height = finalPos - startPos;
			} else {
				originalRect.x = outerRect.x + outerRect.width - finalPos;
				originalRect.y = innerRect.y;
				originalRect.width = finalPos - startPos;
				originalRect.height = innerRect.height;
       		}
   		}

	}

	/**
	 * A graph-wide wall replaces per-set walls; either kind paints only in the pass matching its
	 * filled flag.
	 */
	void paintLayer(Graphics screen, boolean isFilled) {

        if (graph.wall.enabled) {
			if (graph.wall.filled != isFilled) return;
			setupWall(graph.wall);
			graph.wall.paint(screen);
			return;
        }
		for (int i = 0; i < graphSets.size(); i++) {
			GraphSet set = (GraphSet)graphSets.elementAt(i);
            if (set == null) continue;
			if (set.wall.enabled == false) continue;
			if (set.wall.filled != isFilled) continue;
			setupWall(set.wall);
			Scale scale = set.scale;
			// A set wall covers only its band, from the band start to the band end pixel.
			set.wall.wallThickness = graph.horizontalGraphEnabled == false ? (int)percentToPixelY(innerRect, scale.startPoint) : (int)percentToPixelX(outerRect, scale.startPoint);
			set.wall.wallSize = graph.horizontalGraphEnabled == false ? (int)percentToPixelY(innerRect, scale.endPoint) : (int)percentToPixelX(outerRect, scale.endPoint);
 			set.wall.paint(screen);
		}

	}

	/**
	 * Gives a wall the shared settings: hidden in 3D, sides hidden on horizontal charts, shadow
	 * offset of the total depth, and the full axis length as its default size.
	 */
	private void setupWall(Wall wall) {
		wall.hidden = graph.threeDEnabled;
		wall.hideSides = graph.horizontalGraphEnabled;
		wall.shadowOffset = graph.horizontalGraphEnabled == false ? graph.vDepth : graph.hDepth;
		wall.shadowOffset *= getBarCount();
		wall.wallThickness = 0;
		wall.wallSize = graph.horizontalGraphEnabled == false ? innerRect.height : outerRect.width;
		wall.innerRect = outerRect;
		wall.outerRect = innerRect;

	}

	/**
	 * Paints each enabled set grid with that set's scale ticks and band.
	 */
	void paintGrids(Graphics screen) {
		Grid grid = null;

		for (int k = 0; k < graphSets.size(); k++) {
			GraphSet set = (GraphSet)graphSets.elementAt(k);
			Scale scale = set.scale;

			if (set.grid.enabled == true) {
				grid = set.grid;
            	grid.vertical = graph.horizontalGraphEnabled;
				grid.innerLinesHidden = graph.threeDEnabled;
				grid.tickLength = graph.horizontalGraphEnabled == false ? graph.vDepth : graph.hDepth;
            	grid.tickLength *= getBarCount();
				// autoScale[0] holds the scale's tick pixels, cast to int[].
				grid.ticks = (int[])(scale.autoScale[0]);
				grid.xBounds = outerRect;
				grid.yBounds = innerRect;
				grid.fromRatio = scale.startPoint;
				grid.toRatio = scale.endPoint;
               	// Borders are shown only when commands are enabled.
               	grid.showBorder = graph.commandsEnabled;
				grid.paint(screen);
			}

		}

	}

	/**
	 * Draws crossed lines at category or month positions, using the same step as the labels so
	 * lines and labels line up.
	 */
	void paintCrossedLines(Graphics screen) {

		for (int k = 0; k < graphSets.size(); k++) {

			GraphSet set = (GraphSet)graphSets.elementAt(k);
			Scale scale = set.scale;
			GridCrossedLines crossedLines = set.gridCrossedLines;

			if (crossedLines.enabled) {

				crossedLines.labelTexts = getVisibleLabels();

				if (graph.dataSource == null && graph.startDate != null && graph.monthLabelsEnabled) {
					crossedLines.positions = getMonthLabelPositions();
					// Month positions are month indexes, so the index map lets hidden flags, which
					// are per day, be looked up.
					crossedLines.hasIndexMap = true;
					crossedLines.indexMap = monthFirstIndexes;
				} else {
					crossedLines.positions = getTickPositions();
					crossedLines.hasIndexMap = false;
				}

				crossedLines.offset = graph.horizontalGraphEnabled == false ? graph.vDepth : graph.hDepth;
				crossedLines.offset *= getBarCount();
                crossedLines.step = graph.horizontalGraphEnabled == false ? labelStepX : labelStepY;
				crossedLines.plotArea = outerRect;
				crossedLines.bounds = innerRect;

				if (graph.horizontalGraphEnabled == false) {
					// The band start and end in pixels bound the lines within the set's band.
					crossedLines.bottomGap = (int)(innerRect.height * scale.startPoint);
					crossedLines.margin = (int)(innerRect.height * scale.endPoint);
				} else {
					crossedLines.bottomGap = (int)(outerRect.width * scale.startPoint);
					crossedLines.margin = (int)(outerRect.width * scale.endPoint);
				}

				crossedLines.hiddenFlags = graph.labelsStatus;
                crossedLines.inverted = graph.horizontalGraphEnabled;
                crossedLines.ticks = graph.threeDEnabled;

                crossedLines.outline = graph.commandsEnabled;

                crossedLines.drawLines(screen);

            }

         }

    }

	/**
	 * Paints the axes of each set according to the visibility flags set by updateSetFlags.
	 */
	void paintAxes(Graphics screen) {

		YAxis yAxis = null, rightYAxis;
		XAxis xAxis = null;
        XAxis topXAxis;

		Scale scale = null;
		boolean isVertical = graph.horizontalGraphEnabled;
		boolean hasDepth = graph.threeDEnabled;
		int z;

		if (isVertical == true) {

			// Horizontal charts draw bottom and top x axes plus the y axis, offset by the total
			// depth.
			z = graph.hDepth * getBarCount();

			for (int k = 0; k < graphSets.size(); k++) {
				GraphSet set = (GraphSet)graphSets.elementAt(k);
				scale = set.scale;
				xAxis = set.xAxis;
				topXAxis = set.topXAxis;
				yAxis = set.yAxis;
				if (set.bottomAxisVisible == true && xAxis.enabled == true) {
					setAxisPosition(xAxis, isVertical, hasDepth, z, scale.startPoint, scale.endPoint);
					xAxis.paint(screen);
					// In 3D the grid's borders or bands and the arrow are drawn right after the
					// axis.
					if (hasDepth) {
						paintGridOf(set.getGrid(), screen);
						xAxis.paintArrow(screen);
					}
				}
                if (set.topAxisVisible == true && topXAxis.enabled == true) {
                    setAxisPosition(topXAxis, isVertical, hasDepth, z, scale.startPoint, scale.endPoint);
                    topXAxis.paint(screen);
                }
				if (set.yAxis.enabled) {
					setAxisPosition(yAxis, isVertical, hasDepth, z, scale.startPoint, scale.endPoint);
					yAxis.paint(screen);
					if (hasDepth) {
						yAxis.paintArrow(screen);
					}
				}
            }

			return;
		}

		// Vertical charts draw right and left y axes plus the x axis.
		z = graph.vDepth * getBarCount();

		for (int k = 0; k < graphSets.size(); k++) {
			GraphSet set = (GraphSet)graphSets.elementAt(k);
			xAxis = set.xAxis;
            yAxis = set.yAxis;
            rightYAxis = set.rightYAxis;
			scale = set.scale;
            if (set.rightAxisVisible == true && rightYAxis.enabled) {
                setAxisPosition(rightYAxis, isVertical, hasDepth, z, scale.startPoint, scale.endPoint);
                rightYAxis.paint(screen);
            }
            if (set.leftAxisVisible && yAxis.enabled == true) {
				 setAxisPosition(yAxis, isVertical, hasDepth, z, scale.startPoint, scale.endPoint);
				 yAxis.paint(screen);
            	if (hasDepth) {
					paintGridOf(set.getGrid(), screen);
					yAxis.paintArrow(screen);
                }
        	}

			if (xAxis.enabled == true) {
				setAxisPosition(xAxis, isVertical, hasDepth, z, scale.startPoint, scale.endPoint);
				xAxis.paint(screen);
			}

		}

	}

	/**
	 * Banded grids need ticks to form bands and draw nothing without them; plain grids draw
	 * borders.
	 */
	void paintGridOf(Grid grid, Graphics screen) {
		if (grid.enabled) {
			if (grid.coloredBands == true) {
				if (grid.ticks == null || grid.ticks.length == 0) return;
				grid.paintFilledBands(screen);
				return;
			}
			grid.paintBorders(screen);
		}
	}

	/**
	 * Configures each set's series base with orientation, depth and band end, then draws its
	 * border unless the scale is fixed-bound log.
	 */
	void paintSeries(Graphics screen) {

		GraphSet set;
		Scale scale;

		for (int j = 0; j < graphSets.size(); j++) {

			set = (GraphSet)graphSets.elementAt(j);
            Vector series = set.series;
			if (series == null) continue;
			SeriesBase b = set.seriesBase;

			b.horizontal = graph.horizontalGraphEnabled;
			b.threeD = graph.threeDEnabled;
			scale = set.scale;

			if (graph.horizontalGraphEnabled == false) {
				b.offset = (int)(innerRect.height * scale.endPoint);
			} else {
				b.offset = (int)(outerRect.width * scale.endPoint);
			}

			b.bounds = outerRect;
			b.plotBounds = innerRect;

			if (graph.horizontalGraphEnabled == false) {
				b.depth = graph.vDepth * getBarCount();
			} else {
				b.depth = graph.hDepth * getBarCount();
			}

            boolean isLinearScale = scale.autoAdjust == false && scale.logEnabled == true;
            if (isLinearScale == false) b.drawBorder(screen);

        }

	}

    /**
     * Draws the lines of every target line in sets with series.
     */
    private void paintTargetLines(Graphics screen) {

		for (int i = 0; i < graphSets.size(); i++) {
			GraphSet set = (GraphSet)graphSets.elementAt(i);
            Vector series = set.series;
			if (series == null) continue;

			Vector targetLines = set.targetLines;
			if (targetLines == null) continue;
			for (int k = 0; k < targetLines.size(); k++) {
				TargetLine line = (TargetLine)targetLines.elementAt(k);
				line.paintLine(screen);
			}
        }

	}

    /**
     * Target zones are not painted in 3D.
     */
    private void paintTargetZones(Graphics screen) {

		for (int i = 0; i < graphSets.size(); i++) {
			GraphSet set = (GraphSet)graphSets.elementAt(i);
            Vector series = set.series;
			if (series == null) continue;

			Vector zones = set.targetZones;
			if (graph.threeDEnabled == true) continue;
			if (zones == null) continue;
			for (int k = 0; k < zones.size(); k++) {
				TargetZone zone = (TargetZone)zones.elementAt(k);
				zone.paint(screen);
			}
        }

	}

    /**
     * Label zones are not painted in 3D.
     */
    private void paintLabelZones(Graphics screen) {

		for (int i = 0; i < graphSets.size(); i++) {
			GraphSet set = (GraphSet)graphSets.elementAt(i);
            Vector series = set.series;
			if (series == null) continue;

			Vector zones = set.labelsZones;
			if (graph.threeDEnabled == true) continue;
			if (zones == null) continue;
			for (int k = 0; k < zones.size(); k++) {
				LabelsZone zone = (LabelsZone)zones.elementAt(k);
				zone.drawZone(screen);
			}
        }

	}

	/**
	 * Draws the regression line of each non-stacked series that has one.
	 */
	private void paintRegressions(GraphSet set, Graphics screen) {

		Vector series = set.series;

		for (int i = 0; i < series.size(); i++) {
			GraphSerie serie = (GraphSerie)series.elementAt(i);
			if (serie.type == 2) continue;
			RegressionLine line = serie.regressionLine;
			if (line == null) continue;
			line.draw(screen);
     		}

	}

	/**
	 * Paints each of the set's trend lines (RangeSelection objects).
	 */
	private void paintWallBox(GraphSet set, Graphics screen) {

		Vector rangeSelections = set.trendLines;
		if (rangeSelections == null) return;

		for (int i = 0; i < rangeSelections.size(); i++) {
			RangeSelection rangeSelection = (RangeSelection)rangeSelections.elementAt(i);
			rangeSelection.paint(screen);
        }

	}

	/**
	 * With shiftScope 0 sets are painted from last to first, so the first set ends up on top;
	 * otherwise one sorted list covers all sets.
	 */
	void paintSeriesSets(Graphics screen) {

		if (graph.shiftScope == 0) {
			for (int i = graphSets.size() - 1; i >= 0; i--) {
				GraphSet currentSet = (GraphSet)graphSets.elementAt(i);
				paintSeriesVector(currentSet.pendingSeries, screen);
			}
			return;
		}

		paintSeriesVector(graph.sortedSeries, screen);

	}

	/**
	 * Non-bar series paint in list order; the first bar or stacked series triggers one paintBars
	 * pass for all bars of the vector, and later bar series are skipped here.
	 */
	void paintSeriesVector(Vector vector, Graphics screen) {

		boolean setRequirement = true;
		GraphSerie serie;

		for (int k = 0; k < vector.size(); k++) {

			serie = (GraphSerie)vector.elementAt(k);
			if (isEmptySerie(serie)) continue;
			if (serie.type != 1 && serie.type != 2) {
                    serie.paint(screen);
       			continue;
			}

			if (setRequirement == true) {
				paintBars(screen, vector);
				setRequirement = false;
			}

		}

	}

	/**
	 * Each bar series paints once as a whole, then bars are painted tick by tick so groups overlap
	 * correctly.
	 */
	private void paintBars(Graphics screen, Vector vector) {

		GraphSerie serie;

		for (int k = 0; k < vector.size(); k++) {
            serie = (GraphSerie)vector.elementAt(k);
            if (isEmptySerie(serie)) continue;
            if (serie.type == 1 || serie.type == 2) serie.paint(screen);
        }

        int[] tickPositions = getTickPositions();

		if (graph.horizontalGraphEnabled == false) {
			for (int i = 0; i < tickPositions.length; i++) {
                paintBarGroup(i, screen, vector);
       		}
  			return;
    	}

		// Horizontal charts paint ticks from last to first.
		for (int i = tickPositions.length - 1; i >= 0; i--) {
            paintBarGroup(i, screen, vector);
        }

	}

	/**
	 * Paints all bars at one tick in the order from sortBarSeries.
	 */
	private void paintBarGroup(int n, Graphics screen, Vector vector) {

		Vector series = sortBarSeries(n, vector);

		if (graph.threeDEnabled == true && graph.horizontalGraphEnabled == true && graph.threeDSeriesInLineEnabled == false) {
			// simple bars are moved to the front of the drawing order
			Vector barSeries = new Vector();

			// Simple bars are collected in reverse and each inserted at index 0, which keeps their
			// original order: [b1, s, b2] becomes [b1, b2, s].
			for (int i = series.size() - 1; i >= 0; i--) {
				GraphSerie serie = (GraphSerie)series.elementAt(i);
				if (serie.type == 1) barSeries.addElement(serie);
			}

			for (int i = 0; i < barSeries.size(); i++) {
				series.removeElement(barSeries.elementAt(i));
			}
			for (int i = 0; i < barSeries.size(); i++) {
				series.insertElementAt(barSeries.elementAt(i), 0);
			}
		}

		for (int i = 0; i < series.size(); i++) {
			GraphSerie serie = (GraphSerie)series.elementAt(i);
			serie.paintBar(screen, n);
		}
	}

	/**
	 * Bar and stacked series at one tick, ordered for painting; stacked segments of the same set
	 * are reordered by their rectangles.
	 */
	private Vector sortBarSeries(int position, Vector vector) {

		Vector sameGroupSeries = new Vector();

		for (int i = 0; i < vector.size(); i++) {
			// Horizontal charts not drawing in line take the series in reverse order.
			int index = graph.horizontalGraphEnabled == true && !graph.threeDSeriesInLineEnabled ? vector.size() - 1 - i : i;
			GraphSerie serie = (GraphSerie)vector.elementAt(index);
			if (serie.type != 1 && serie.type != 2) continue;
            if (isEmptySerie(serie)) continue;
			sameGroupSeries.addElement(serie);
		}

		for (int i = 0; i < graphSets.size(); i++) {

			GraphSet set = (GraphSet)graphSets.elementAt(i);

			for (int j = 0; j < sameGroupSeries.size(); j++) {

				GraphSerie serie = (GraphSerie)sameGroupSeries.elementAt(j);

				int seriesIndex = set.series.indexOf(serie);
				if (seriesIndex == -1) continue;
				// Only stacked series are reordered; simple bars keep their place.
				if (serie.type == 1) continue;
				if (position >= serie.values.length) continue;

				Rectangle barRect = serie.barRects[position];
				if (barRect == null) continue;

				for (int k = j + 1; k < sameGroupSeries.size(); k++) {

					GraphSerie subSerie = (GraphSerie)sameGroupSeries.elementAt(k);
					int subSerieIndex = set.series.indexOf(subSerie);
					if (subSerieIndex == -1) continue;
					if (subSerie.type == 1) continue;
					if (position >= subSerie.values.length) continue;

					Rectangle subRect = subSerie.barRects[position];
					if (subRect == null) continue;

					// A later segment moves ahead when it reaches lower on screen (vertical
					// charts) or further left (horizontal charts).
					if (graph.horizontalGraphEnabled == false &&
						subRect.y + subRect.height > barRect.y + barRect.height ||
						graph.horizontalGraphEnabled == true &&
						subRect.x < barRect.x) {

						sameGroupSeries.setElementAt(subSerie, j);
						sameGroupSeries.setElementAt(serie, k);

						// The swapped-in series becomes the one compared against, as in a
						// selection sort.
						serie = subSerie;
						barRect = subRect;

					}

				}

			}

		}

		return sameGroupSeries;

	}

	/**
	 * Vertical charts draw category labels, then each set's scale labels; horizontal charts draw
	 * scales first, then the vertical category labels.
	 */
	void paintBottomLabels(Graphics screen) {

        String[] labels = getVisibleLabels();

		if (graph.horizontalGraphEnabled == false) {
			drawXLabels(screen, labels);
			for (int k = 0; k < graphSets.size(); k++) {
				GraphSet set = (GraphSet)graphSets.elementAt(k);
				if ((set.series == null) == false) {
					Scale scale = set.scale;
					setupScale(scale, graphSets.indexOf(set));
					scale.drawLabels(screen);
				}
			}
			return;
		}

		for (int k = 0; k < graphSets.size(); k++) {

			GraphSet set = (GraphSet)graphSets.elementAt(k);
			if (!(set.series == null)) {
				Scale scale = set.scale;
				setupScale(scale, graphSets.indexOf(set));
				scale.drawLabels(screen);
			}
		}

		drawYLabels(screen, labels);

	}

	/**
	 * Gives a scale the geometry it draws with and formats its label strings from the tick values
	 * in autoScale[1].
	 */
	private void setupScale(Scale scale, int n) {

		scale.graph = graph;
		scale.offset = graph.horizontalGraphEnabled == false ? graph.vDepth : graph.hDepth;
		scale.offset *= getBarCount();
		scale.labelIndexBase = n;
		scale.plotRect = outerRect;
		scale.labelRect = innerRect;

		scale.labelsHidden = graph.horizontalGraphEnabled;
		scale.offsetEnabled = graph.threeDEnabled;

		if (graph.horizontalGraphEnabled == false) {
			// On vertical charts a CENTER scale becomes LEFT; this changes the scale's own
			// setting.
			if (scale.position == Scale.CENTER) scale.position = Scale.LEFT;
			if (scale.position == Scale.RIGHT || scale.position == Scale.LEFT_RIGHT || scale.position == Scale.INNER_LEFT || scale.position == Scale.INNER_LEFT_RIGHT) {
				// Right-hand label strings are made for RIGHT, LEFT_RIGHT, INNER_LEFT and
				// INNER_LEFT_RIGHT positions.
				scale.rightLabels = formatLabels((double[])scale.autoScale[1], scale.valueFormat);
			}
			if (scale.position != Scale.LEFT && scale.position != Scale.LEFT_RIGHT && scale.position != Scale.INNER_RIGHT && scale.position != Scale.INNER_LEFT_RIGHT) return;
			// Left-hand label strings are made for LEFT, LEFT_RIGHT, INNER_RIGHT and
			// INNER_LEFT_RIGHT positions.
			scale.leftLabels = formatLabels((double[])(scale.autoScale[1]), scale.valueFormat);
			return;
		}

		// Horizontal charts always use centred labels.
		scale.centerLabels = formatLabels((double[])(scale.autoScale[1]), scale.valueFormat);

	}

	/** Bounds of the horizontal axis' labels, one per tick; set by computeLabelBounds(). */
	Rectangle[] labelBounds;

	/** Computes the bounds of the labels below the horizontal axis, one per tick. */
	void computeLabelBounds() {
		// Without ticks there are no bounds.
		int[] positions = getTickPositions();
		if (positions == null) {
			labelBounds = null;
			return;
		}
		int height = getXAxisHeight(false);
		// Each box spans half the spacing of the first two ticks on each side: ticks 100 and 140
		// give boxes 40 wide, from x 80 for the first.
		int half = positions.length > 1 ? Math.abs(positions[1] - positions[0]) / 2 : innerRect.width / 2;
		labelBounds = new Rectangle[positions.length];
		for (int i = 0; i < positions.length; i++) {
			labelBounds[i] = graph.horizontalGraphEnabled
				? new Rectangle(innerRect.x - height, positions[i] - half, height, 2 * half)
				: new Rectangle(positions[i] - half, innerRect.y + innerRect.height, 2 * half, height);
		}
	}

	int[] getLabelPositions() {
		// Labels sit on the tick positions, so the same array is returned.
		return getTickPositions();
	}

	/** Lays out the legends again after their contents changed. */
	void updateLegendBounds() {
		// Same legend sequence as layout() uses.
		if (graph.legends == null) return;
		for (int i = 0; i < graph.legends.size(); i++) {
			Legend legend = (Legend)graph.legends.elementAt(i);
			legend.layout();
			legend.computeSize();
			legend.computePosition();
		}
	}

	/** Whether the plot area has no room left for axes. */
	boolean isCompact() {
		// innerRect's width is set to 1 by updateInnerRect, so its height normally decides.
		return innerRect.width <= 0 || innerRect.height <= 0;
	}

	/** Whether the scrolling label (1) or a scrolling bar (2) is on. */
	boolean isScrollingEnabled(int which) {
		// 1 asks for the scrolling label; any other value asks whether some set's scrolling bar is
		// on.
		if (which == 1) return graph.scrollingLabel.enabled;
		for (int i = 0; i < graphSets.size(); i++) {
			if (((GraphSet)graphSets.elementAt(i)).scrollingBar.enabled) return true;
		}
		return false;
	}

	float percentToPixelY(Rectangle bounds, float percent) {
		// A fraction of a height, floored: 0.5 of 301 gives 150.
		return (float)Math.floor(bounds.height * percent);
	}

	float percentToPixelX(Rectangle bounds, float percent) {
		return (float)Math.floor(bounds.width * percent);
	}

    /**
     * Labels to show: graph.labels with a data source or without a start date; month labels or
     * graph.labels with a start date depending on the month setting; null when none apply or the
     * array is empty.
     */
    String[] getVisibleLabels() {

         String[] labels = null;

        if (graph.dataSource != null) {
			if (graph.labels != null && graph.labels.length != 0) {
				labels = graph.labels;
			}
		} else {
			if (graph.startDate != null) {
				if (graph.monthLabelsEnabled == true) {
					if (monthLabels != null) labels = monthLabels;
				} else {
					if (graph.labels != null && graph.labels.length != 0) labels = graph.labels;
				}
			} else {
			if (graph.labels != null && graph.labels.length != 0) labels = graph.labels;
			}
        }

        return labels;

    }

    /**
     * Derives each set's axis visibility from its scale: vertical positions give left and right,
     * hPosition 7 or 8 bottom and 9 or 8 top.
     */
    void updateSetFlags() {
		for (int i = 0; i < graphSets.size(); i++) {
			GraphSet set = (GraphSet)graphSets.elementAt(i);
			set.rightAxisVisible = false;
			set.leftAxisVisible = false;
			set.bottomAxisVisible = false;
			set.topAxisVisible = false;
			Scale scale = set.scale;
			if (scale.position == Scale.RIGHT || scale.position == Scale.LEFT_RIGHT || scale.position == Scale.INNER_RIGHT || scale.position == Scale.INNER_LEFT_RIGHT ) set.rightAxisVisible = true;
			if (scale.position == Scale.LEFT || scale.position == Scale.LEFT_RIGHT || scale.position == Scale.INNER_LEFT || scale.position == Scale.INNER_LEFT_RIGHT ) set.leftAxisVisible = true;

 			if (scale.hPosition == 7 || scale.hPosition == 8) set.bottomAxisVisible = true;
			if (scale.hPosition == 9 || scale.hPosition == 8) set.topAxisVisible = true;
		}
	}

	/**
	 * Rebuilds graphSets from sets whose series are all in graph.series; returns false at the
	 * first series not in the graph, leaving graphSets filled only up to that point.
	 */
	boolean collectSets() {
		boolean requiresParsing = true;
		GraphSet set;
		graphSets.removeAllElements();
		for (int i = 0; i < graph.graphSets.size(); i++) {
			set = (GraphSet)graph.graphSets.elementAt(i);
			// Sets with no series, or an empty list, are left out.
			boolean setFlag = false;
			if (set.series != null) {
				for (int k = 0; k < set.series.size(); k++) {
						if ((graph.series.indexOf((GraphSerie)(set.series.elementAt(k)))) != -1) {
							setFlag = true;
						} else {
							requiresParsing = false;
							return requiresParsing;
						}
					}
				}
			if (setFlag) graphSets.addElement(set);
		}
		return requiresParsing;
	}

	/**
	 * Sets insets.top from the scrolling label, mark labels or top scale, image half heights, the
	 * top margin and the title height.
	 */
	void computeTopMargin() {
		int topMargin = 0;
		int imagesMargin = margins[7];

		boolean topOK = false;
		if (isAllVisible(1) && !graph.threeDEnabled && !graph.horizontalGraphEnabled && graph.scrollingLabel.enabled) topOK = true;

		int topPixels = 0;
		// A scrolling label on the top axis needs its font height plus 2 px, only on flat vertical
		// charts with all marks shown.
		if (graph.labels != null && graph.labels.length != 0 && topOK && graph.scrollingLabel.position == ScrollingLabel.TOP_YAXIS) topPixels = graph.getFontMetrics(graph.scrollingLabel.font).getHeight() + 2;

        topMargin += topPixels;

		if (graph.horizontalGraphEnabled == false) {
            // Vertical charts reserve the first set's value-mark height at the top.
            topMargin += getLabelWidth(graph.getGraphSet(0));
			insets.top = topMargin + imagesMargin + (graph.topMargin + getTextHeight());
			return;
		}

		// Horizontal charts reserve the larger of the top scale's text height and vertical label
		// width, plus a 5 px gap when nonzero.
		int value = Math.max(getRightAxisWidth(), margins[12]);
		if (value != 0) value += 5;
		topMargin += value;
		insets.top = topMargin + imagesMargin + (graph.topMargin + getTextHeight());

    }

	/**
	 * Sets insets.left from the left title, legend, scale or label widths, and in 3D horizontal
	 * charts the total depth.
	 */
	void computeLeftMargin() {

		boolean titleOK = hasNoTitles();
        boolean labelsOK = hasLegendEntries();
		// A legend takes room only when some series has a title and some legend entry sits in the
		// legend.
		int legendHeight = titleOK == false && labelsOK == true ? getLegendHeight(graph) : 0;

		int commaPos = graph.leftMargin;

		int yAxis1 = margins[0];
		int axis2 = margins[1];
		int axis3 = margins[2];
		int axis4 = margins[9];
		int axis5 = margins[10];

		int barCount = 0;
		int barWidth = 0;
		if (graph.threeDEnabled == true) {
			barCount = getBarCount();
			if (graph.horizontalGraphEnabled == false) {
				barWidth = graph.vDepth;
			} else {
				barWidth = graph.hDepth;
			}
		}

		String centerText = graph.leftTitle.text;
		FontMetrics metrics = graph.getFontMetrics(graph.leftTitle.font);
		int leftMargin = (centerText != null && !centerText.trim().equals("")) ? graph.leftTitle.gap + metrics.getMaxAscent() + metrics.getMaxDescent() : 0;

		if (graph.horizontalGraphEnabled == false) {
			// Vertical charts: the larger of the scale width plus 5 px and the part of the first
			// label left of the start gap; a 40 px scale beats a 60 px label with a 10 px gap (30
			// - 10 = 20).
			leftMargin += (commaPos + legendHeight + Math.max(yAxis1 + (yAxis1 != 0 ? 5 : 0), axis5 / 2 - graph.labelsAxisStartGap));
			insets.left = leftMargin;
			return;
		}

        // Horizontal charts: the largest of category label width plus 5 px, negative mark width
        // and half the first scale label.
        leftMargin += (commaPos + legendHeight + Math.max(Math.max(axis2 + (axis2 != 0 ? 5 : 0), axis3), axis4 / 2));
		if (graph.threeDEnabled == true) leftMargin += barWidth * barCount;
		insets.left = leftMargin;

	}

	/**
	 * Sets insets.bottom from the bottom margin, legend, bottom title, labels or scale, and the 3D
	 * depth.
	 */
	void computeBottomMargin() {

        int bottomMargin = 0;
		int commaPos = graph.bottomMargin;

        boolean titleOK = hasNoTitles();
        boolean labelsOK = graph.horizontalGraphEnabled ? true : hasLegendEntries();
        int legendSize = titleOK == false && labelsOK == true ? getLegendWidth(graph) : 0;

		int axesSize = margins[1];

		int barCount = 0;
		int barWidth = 0;
        if (graph.threeDEnabled == true) {
            barCount = getBarCount();
            if (graph.horizontalGraphEnabled == false) {
				barWidth = graph.vDepth;
        	} else {
				barWidth = graph.hDepth;
			}
        }

		bottomMargin += commaPos;
		bottomMargin += legendSize;

		Font font = graph.bottomTitle.font;
        FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
		String text = graph.bottomTitle.text;
        bottomMargin += (text != null && !text.trim().equals("")) ? graph.bottomTitle.gap + metrics.getMaxAscent() + metrics.getMaxDescent() : 0;

		// This local int shadows the margins field, which is reached through this.margins below.
		int margins = 0;

		if (graph.horizontalGraphEnabled == false) {
			// On vertical charts only the bottom set's labels decide; with them off only depth is
			// added.
			if (!(((GraphSet)graphSets.elementAt(graphSets.size() - 1)).labelsEnabled)) {
				bottomMargin += graph.threeDEnabled == true ? barWidth * barCount : 0;
				insets.bottom = bottomMargin;
				return;
			} else {
				int verticalLabelsGap = 0;
				if (graph.verticalLabelsEnabled == false) {
					verticalLabelsGap = getXAxisHeight(true);
				} else {
					// Vertical labels need their full width, kept in margins[1].
					verticalLabelsGap = axesSize;
				}
				verticalLabelsGap = verticalLabelsGap != 0 ? verticalLabelsGap + 5 : verticalLabelsGap;
				bottomMargin += verticalLabelsGap;
				bottomMargin += graph.threeDEnabled == true ? barWidth * barCount : 0;
				insets.bottom = bottomMargin;
				return;
			}
		}

		// Horizontal charts reserve the larger of the bottom scale's text height and its vertical
		// label width, plus 5 px when nonzero.
		margins = Math.max(getXAxisHeight(true), this.margins[11]);
		margins = margins != 0 ? margins + 5 : margins;
		bottomMargin += margins;
		bottomMargin += graph.threeDEnabled == true ? barWidth * barCount : 0;
		insets.bottom = bottomMargin;

	}

	/**
	 * Sets insets.right from the right margin, legend descent, right scale, end label, image half
	 * width, value marks and, on horizontal charts, the scrolling label.
	 */
	void computeRightMargin() {

		int rightMargin = 0, max = 0;

		// Horizontal charts measure positive value marks of the first set only.
		int yAxis1 = graph.horizontalGraphEnabled == false ? margins[3] : getMaxSerieLabelWidth(1, graph.getGraphSet(0).series);
		int axis3 = margins[4];
		int axis4 = margins[6];
		int axis5 = margins[8];

		boolean titleOK = hasNoTitles();
		boolean labelsOK = hasLegendEntries();
		int legendHeight = titleOK == false && labelsOK == true ? getLegendDescent(graph) : 0;

		rightMargin += graph.rightMargin;
		rightMargin += legendHeight;

		max = Math.max(axis3, axis5);

		if (graph.horizontalGraphEnabled == false) {
			// Vertical charts take the largest of right scale width, half end label, image half
			// width and half positive mark width; the 5 px gap is added only when a right scale
			// exists.
			max = Math.max(axis4, Math.max(max, yAxis1 / 2));
			max = axis4 != 0 ? max + 5 : max;
			rightMargin += max;
			String centerText = graph.rightTitle.text;
			FontMetrics metrics = graph.getFontMetrics(graph.rightTitle.font);
			rightMargin += (centerText != null && !centerText.trim().equals("")) ? graph.rightTitle.gap + metrics.getMaxAscent() + metrics.getMaxDescent() : 0;
			insets.right = rightMargin;
			return;
		}

			boolean topOK = false;
			if (isAllVisible(1) && !graph.threeDEnabled && graph.scrollingLabel.enabled) topOK = true;

			int topPixels = 0;
			if (graph.labels != null && graph.labels.length != 0 && topOK) {
			   graph.getFontMetrics(graph.scrollingLabel.font);
			   // On horizontal charts a scrolling label adds the top-area width plus 2 px.
			   topPixels = margins[1] + 2;
			}

		// Positive marks on horizontal charts need their full width at the right end.
		rightMargin += Math.max(max, yAxis1);
        rightMargin += topPixels;
		insets.right = rightMargin;

	}

	/**
	 * Tallest title font among series of the set whose titles sit at the band start (titlePosition
	 * 1).
	 */
	private int getLegendHeightForSet(GraphSet set) {

		int height = 0;

		if (set.series != null) {

			for (int i = 0; i < set.series.size(); i++) {
				GraphSerie serie = (GraphSerie)set.series.elementAt(i);
            	if (isEmptySerie(serie)) continue;
				if (serie.titlePosition != 1) continue;

				Font font = serie.titleFont;
				FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
				height = Math.max(height, metrics.getMaxAscent() + metrics.getMaxDescent());
			}
		}

    	return height;

	}

    /**
     * Cuts labelsStatus down to the visible index range, clamped to its length; null when the
     * range starts past the end.
     */
    void trimVisibleRange() {
        if (graph.labelsStatus == null) return;

        int startIndex = -1;
        int endIndex = -1;

        if (graph.visibleStartIndex <= graph.labelsStatus.length - 1) {
            startIndex = graph.visibleStartIndex;
            if (graph.visibleEndIndex > graph.labelsStatus.length - 1) {
                endIndex = graph.labelsStatus.length - 1;
            } else {
                endIndex = graph.visibleEndIndex;
            }
        }

        int[] temp = null;

        if (startIndex != -1) {
            // Length 10 with a range from 3 to 20 keeps indexes 3 to 9, seven entries.
            temp = new int[endIndex + 1 - startIndex];
            int k = 0;
            for (int i = startIndex; i <= endIndex; i++) {
                temp[k] = graph.labelsStatus[i];
                k++;
            }
        }

        graph.labelsStatus = temp;

    }

    /**
     * Cuts labels, label texts and, in month mode, the stored calendars to the visible index
     * range, then resets the date range to it.
     */
    void applyDateRange() {

        boolean storedDates = graph.dataSource == null && graph.startDate != null && graph.monthLabelsEnabled;

        Calendar[] tempCalendars = null;
        if (storedDates) tempCalendars = new Calendar[graph.visibleEndIndex + 1 - graph.visibleStartIndex];
        int k = 0;

        Vector labelV = new Vector(graph.labels.length);
        Vector labelsV = new Vector(graph.labels.length);
        for (int i = graph.visibleStartIndex; i <= graph.visibleEndIndex; i++) {
            // Indexes past the labels are skipped, but calendar slots still advance.
            if (i < graph.labels.length) {
                labelV.addElement(graph.labels[i]);
                labelsV.addElement(graph.labelTexts[i]);
            }
            if (storedDates) tempCalendars[k] = dateCalendarCopy[i];
            k++;
        }

		String[] labels = null;
        TextLines[] labelTexts = null;

		// An empty slice leaves graph.labels and labelTexts null.
		if (labelV.size() != 0) {
			labels = new String[labelV.size()];
            labelTexts = new TextLines[labelsV.size()];

			for (int i = 0; i < labelV.size(); i++) {
	 			String s = (String)labelV.elementAt(i);
				TextLines textLines = (TextLines)labelsV.elementAt(i);
    			labels[i] = s;
    			labelTexts[i] = textLines;
			}
		}
        graph.labels = labels;
        graph.labelTexts = labelTexts;

        if (storedDates) setDateRange(tempCalendars);

    }

    /**
     * Makes the slice the current range: rewrites graph.startDate in the format parseStartDate
     * reads and rebuilds month labels from its first and last calendars.
     */
    private void setDateRange(Calendar[] tempCalendars) {

        dateCalendarCopy = tempCalendars;
        Calendar temp = tempCalendars[0];
        int month = temp.get(Calendar.MONTH) + 1;
        int day = temp.get(Calendar.DAY_OF_MONTH);
        int year = temp.get(Calendar.YEAR);

        // Month and day are padded to two digits, so month 3 and day 7 become "03" and "07".
        String monthStr = (month < 10 ? "0" : "") + Integer.toString(month);
        String dayStr = (day < 10 ? "0" : "") + Integer.toString(day);

        String yearStr = Integer.toString(year);
        graph.startDate = monthStr + dayStr + yearStr;

        startDate = temp;
        endDate = dateCalendarCopy[dateCalendarCopy.length - 1];

        monthLabels = null;
        computeMonthLabels();

    }

    /**
     * Restores the full stored range and rebuilds month labels; does nothing when no calendars
     * were kept.
     */
    void resetDateRange() {

        dateCalendarCopy = dateCalendars;
        if (dateCalendarCopy == null || dateCalendarCopy.length == 0) return;
        startDate = dateCalendarCopy[0];
        endDate = dateCalendarCopy[dateCalendarCopy.length - 1];
        monthLabels = null;
        computeMonthLabels();

    }

    /**
     * Restores the full label array only when the visible range covers all of it; other ranges are
     * left to applyDateRange.
     */
    void selectLabels() {
        String[] labels = graph.startDate == null ? graph.labelsBase : graph.startDateLabels;
        if (graph.visibleStartIndex != 0 || graph.visibleEndIndex != labels.length - 1) return;
        graph.labels = labels;
    }

	/**
	 * Tallest value-mark font among the set's series that draw marks, plus 10 px; 0 when none do.
	 */
	private int getLabelWidth(GraphSet setToMatch) {

		int height = 0;

		for (int i = 0; i < graph.series.size(); i++) {
			GraphSerie serie = (GraphSerie)(graph.series.elementAt(i));
			int serieIndex = setToMatch.series.indexOf(serie);
			if (serieIndex == -1) continue;
            	if (isEmptySerie(serie)) continue;
            	if (serie.markLegendEnabled == false) continue;
				Font font = serie.valueFont;
				FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
				height = Math.max(height, metrics.getMaxAscent() + metrics.getMaxDescent());
			}

		if (height == 0) return 0;
		return height + 10;

	}

    /**
     * Image series (type 4) load their images here so their sizes are known for the margins.
     */
    private void initImageSeries() {

        GraphSerie serie;

        for (int i = 0; i < graph.series.size(); i++) {
            serie = (GraphSerie)graph.series.elementAt(i);
            if (isEmptySerie(serie) == false) {
                if (serie.type == 4) ((ImageSerie) serie).loadImages();
            }
        }

    }

    /**
     * Half of the largest image height and width among image series go into sizes[7] and [8], so
     * images centred on points fit.
     */
    private void computeImageSizes(int[] sizes) {

        GraphSerie serie;
        int h2 = 0, w2 = 0;

        for (int i = 0; i < graph.series.size(); i++) {
            serie = (GraphSerie)graph.series.elementAt(i);
            if (isEmptySerie(serie)) continue;
            if (serie.type != 4) continue;
            Image[] images = serie.images;
            for (int k = 0; k < images.length; k++) {
                Image image = images[k];
                if (image == null) continue;
                h2 = Math.max(h2, image.getHeight(null) / 2);
                w2 = Math.max(w2, image.getWidth(null) / 2);
            }
        }

        sizes[7] = h2;
        sizes[8] = w2;

    }

    /**
     * Resets hasTopAxis and sets it when any set has labels enabled.
     */
    private void checkXAxis() {

        GraphSet set;

        hasTopAxis = false;
        for (int i = 0; i < graphSets.size(); i++) {
            set = (GraphSet)graphSets.elementAt(i);
            if (set.labelsEnabled == true) {
                hasTopAxis = true;
                break;
            }
        }

    }

    /**
     * Sets the date range to the backup start date moved by two day offsets and rebuilds month
     * labels; offsets 10 and 40 give a 30-day range.
     */
    void setDateRangeOffset(int startOffset, int endOffset) {

        String startDateBackup = graph.startDateBackup;

        int day = Integer.valueOf(startDateBackup.substring(2, 4));
        int month = Integer.valueOf(startDateBackup.substring(0, 2)).intValue() - 1;
        int year = Integer.valueOf(startDateBackup.substring(4));
        Calendar temp = Calendar.getInstance();
        // Calendar.set(year, month, day) keeps the current time of day from getInstance.
        temp.set(year, month, day);

        startDate = (Calendar)temp.clone();
        endDate = (Calendar)temp.clone();
        startDate.add(Calendar.DATE, startOffset);
        endDate.add(Calendar.DATE, endOffset);

        monthLabels = null;
        computeMonthLabels();

    }

    /**
     * Copy of source from start to the end; null when source is null or start is past the last
     * index; [5, 6, 7] from 1 gives [6, 7].
     */
    int[] copyIntRange(int start, int[] source) {
        int[] dest = null;
        if (source == null || start >= source.length) return dest;
        dest = new int[source.length - start];
        int k = 0;
        for (int i = start; i < source.length; i++) {
            dest[k] = source[i];
            k++;
        }
        return dest;
    }

    /**
     * Copy of source from start to the end; null when source is null or start is past the last
     * index.
     */
    String[] copyStringRange(int start, String[] source) {
        String[] dest = null;
        if (source == null || start >= source.length) return dest;
        dest = new String[source.length - start];
        int k = 0;
        for (int i = start; i < source.length; i++) {
            dest[k] = source[i];
            k++;
        }
        return dest;
    }

    /**
     * Copy of size entries from start of a double[] or of four-value rows of a double[][], with
     * size cut to what remains; length 10, start 8, size 5 copies 2.
     */
    Object copyDataRange(Object source, int start, int size) {
        Object dest = null;
        if (source == null) return dest;

        int count = 0;

        if (source instanceof double[]) {
           double[] vector = (double[])source;
           if (size > vector.length - start) size = vector.length - start;
           double[] temp = new double[size];
           count = 0;
           for (int i = start; i < start + size; i++) {
                temp[count] = vector[i];
                count++;
            }
            dest = temp;
        } else {
           double[][] matrix = (double[][])source;
           if (size > matrix.length - start) size = matrix.length - start;
           double[][] temp = new double[size][4];
           count = 0;
           for (int i = start; i < start + size; i++) {
                temp[count][0] = matrix[i][0];
                temp[count][1] = matrix[i][1];
                temp[count][2] = matrix[i][2];
                temp[count][3] = matrix[i][3];
                count++;
            }
           dest = temp;
        }
        return dest;
    }

    /**
     * Longest series length: with visibleOnly it reads the full source data (query or original),
     * otherwise the current values; range series count rows.
     */
    int getMaxPointCount(boolean visibleOnly) {

        int n = 0;
        GraphSerie serie;
        double[] singleValues = null;
        double[][] rangeValues = null;

        for (int i = 0; i < graph.series.size(); i++) {
            serie = (GraphSerie)graph.series.elementAt(i);
            if (isEmptySerie(serie)) continue;
            if (visibleOnly) {
                if (serie.valuesQuery != null) {
                    singleValues = serie.queryValues;
                    rangeValues = serie.queryMultipleValues;
                } else {
                    singleValues = serie.originalValues;
                    rangeValues = serie.originalMultipleValues;
                }
            } else {
                singleValues = serie.values;
                rangeValues = serie.multipleValues;
            }
            n = Math.max(n, isRangeType(serie) ? rangeValues.length : singleValues.length);
        }

        return n;
    }

    /**
     * True when any series has its legend on with titlePosition 0, whether or not it has data.
     */
    private boolean hasLegendEntries() {

		GraphSerie serie = null;

        for (int i = 0; i < graph.series.size(); i++) {
            serie = (GraphSerie)graph.series.elementAt(i);
			if (serie.legendEnabled && serie.titlePosition == 0) return true;
		}

        return false;
	}

    /**
     * Draws series titles along band edges: titlePosition 1 before the band start and 2 after it,
     * left to right on vertical charts and top to bottom, rotated, on horizontal charts.
     */
    void paintLegend(Graphics screen) {

        GraphSet set;
		GraphSerie gs;
		FontMetrics metrics;
    	int factor = 5;
        int labelX = 0, labelY = 0;

		if (graph.horizontalGraphEnabled == false) {

			labelX = innerRect.x + factor + graph.vDepth * getBarCount();
			for (int i = 0; i < graphSets.size(); i++) {

				set = (GraphSet)graphSets.elementAt(i);
       			Vector series = set.series;
       			// With seriesTitleShiftScope 0 each set's titles start again at the left;
       			// otherwise they continue after the previous set's.
       			if (graph.seriesTitleShiftScope == 0) labelX = innerRect.x + factor + graph.vDepth * getBarCount();

				float height = percentToPixelY(innerRect, set.scale.startPoint);
				labelY = (int)(innerRect.y + height);
				// Titles move up by the total depth so they clear the 3D faces.
				labelY -= graph.vDepth * getBarCount();

       			for (int k = 0; k < series.size(); k++) {

					gs = (GraphSerie)series.elementAt(k);

                    if (isEmptySerie(gs)) continue;
					if (!(gs.titlePosition == 1 || gs.titlePosition == 2)) continue;
					metrics = Toolkit.getDefaultToolkit().getFontMetrics(gs.titleFont);

	    			screen.setColor(gs.titleColor);
					screen.setFont(gs.titleFont);
           			if (gs.titlePosition == 1) {
						screen.drawString(gs.title, labelX, labelY - metrics.getMaxDescent());
                	} else {
						screen.drawString(gs.title, labelX, labelY + metrics.getMaxAscent());
					}
					// Each title advances x by its width plus 5 px.
					labelX += metrics.stringWidth(gs.title) + factor;
				}

       		}

		} else {

			labelY = innerRect.y + factor - graph.hDepth * getBarCount();
			RotatedTextRenderer renderer = null;
            Image image = null;
            AbstractGraphicsPainter labelRenderer = graph.overlay;
            // Without an enabled overlay, titles are rendered to images rotated by 1.5 PI.
            if (labelRenderer == null || (labelRenderer != null && !labelRenderer.enabled)) {
                renderer = new RotatedTextRenderer(graph);
            }

            // Sets are visited from last to first, since horizontal bands are measured back from
            // the right.
            for (int i = graphSets.size() - 1; i >= 0; i--) {

                set = (GraphSet)graphSets.elementAt(i);
					Vector series = set.series;
					if (graph.seriesTitleShiftScope == 0) labelY = innerRect.y + factor - graph.hDepth * getBarCount();
					float width = percentToPixelX(outerRect, set.scale.startPoint);
					labelX = (int)(outerRect.x + outerRect.width - width);
					labelX += graph.hDepth * getBarCount();

					for (int k = 0; k < series.size(); k++) {
						gs = (GraphSerie)series.elementAt(k);
                        if (isEmptySerie(gs)) continue;
						if (!(gs.titlePosition == 1 || gs.titlePosition == 2)) continue;
						metrics = Toolkit.getDefaultToolkit().getFontMetrics(gs.titleFont);
						screen.setColor(gs.titleColor);
						screen.setFont(gs.titleFont);

                        if (labelRenderer == null || (labelRenderer != null && !labelRenderer.enabled)) {
                            renderer.setText(gs.title);
                            image = renderer.renderText(gs.titleFont, gs.titleColor, graph.getBackground(), false, Math.PI * 1.5);
                        }

                        if (graph.commandsEnabled) {
                            int width1;
                            if (gs.titlePosition == 1) {
         						width1 = labelX + metrics.getMaxDescent() + 2;
                     		} else {
          						width1 = labelX - metrics.getMaxAscent() - 2;
							}
           					ChartCommands.emitFullText(gs.title, width1, labelY, width1, graph.getSize().height, gs.titleFont, gs.titleColor, decodeText("") + i + k, 0, decodeText(""));
							screen.drawRect(0, 0, 0, 0);
               			} else if (gs.titlePosition == 1) {
                            if (labelRenderer != null && labelRenderer.enabled) {
                                labelRenderer.drawRotatedText(screen, gs.title, labelX + 2 * metrics.getMaxDescent(), labelY, 90);
                            } else {
                                screen.drawImage(image, labelX + metrics.getMaxDescent(), labelY, null);
                            }
                        } else {
                            if (labelRenderer != null && labelRenderer.enabled) {
                                labelRenderer.drawRotatedText(screen, gs.title, labelX - metrics.getMaxAscent() + metrics.getMaxDescent(), labelY, 90);
                            } else {
                                screen.drawImage(image, labelX - metrics.getMaxAscent(), labelY, null);
                            }
           				}

            			// Each title advances y by its width plus 5 px, since the text runs
            			// downward.
            			labelY += metrics.stringWidth(gs.title) + factor;

                }

			}

		}

    }

	/**
	 * Searches graphSets for the set whose scale is the given object.
	 */
	private GraphSet findSetForScale(Scale scale) {
		GraphSet set = null;

		for (int i = 0; i < graphSets.size(); i++) {
			set = (GraphSet)graphSets.elementAt(i);
			if (set.scale != scale) continue;
			break;
		}

		return set;
	}

    /**
     * Searches each set's series list for the given series by identity.
     */
    GraphSet findSetForSerie(GraphSerie serie) {

        GraphSet result = null;

        for (int k = 0; k < graphSets.size(); k++) {
            result = (GraphSet)graphSets.elementAt(k);
            Vector series = result.series;
            boolean flag = false;
            for (int j = 0; j < series.size(); j++) {
                GraphSerie currentSerie = (GraphSerie)series.elementAt(j);
                if (serie != currentSerie) continue;
                flag = true;
                break;
            }
            if (flag) break;
        }

        return result;
	}

    /**
     * A series counts as empty when the array matching multiValued is null; an empty array does
     * not count.
     */
    boolean isEmptySerie(AbstractSerie serie) {

        boolean condition = false;
        if (serie.multiValued && serie.multipleValues == null || !serie.multiValued && serie.values == null) {
            condition = true;
        }

        return condition;

    }

	/**
	 * Drops references to shared state before the superclass finalizer runs.
	 */
	protected void finalize() throws Throwable {

		tickPositionsCopy = null;
        margins = null;
		tickPositions = null;
        startDate = null;
        endDate = null;
		monthNumbers = null;
		monthStartFlags = null;
		monthFirstIndexes = null;
		monthLabels = null;
		monthLabelPositions = null;
		graph = null;
		outerRect = null;
		innerRect = null;
		targetRects = null;
		graphSets = null;
		dateCalendars = null;
		dateCalendarCopy = null;

		super.finalize();

	}

	/**
	 * Turns each character into another by XOR with a key that repeats every five positions.
	 */
	private static String decodeText(String encodedText) {
	// The do-while body always runs once and would read content[0], so a zero-length input is
	// returned before it.
	if (encodedText.length() == 0) return encodedText;

		char[] content = encodedText.toCharArray();

		int i = 0;

		do {
			int code;
			switch (i % 5) {
				case 0:
					code = 46;
					break;
				case 1:
					code = 51;
					break;
				case 2:
					code = 38;
					break;
				case 3:
					code = 75;
					break;
				default:
					code = 100;
					break;
			}
        	content[i] = (char)(content[i] ^ code);
			i++;
		} while (i < content.length);

		return new String(content);

	}

}

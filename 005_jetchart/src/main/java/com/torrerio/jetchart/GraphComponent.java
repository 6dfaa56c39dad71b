/*
 * Shared base for the parts drawn on a chart: it measures the title and legends, computes scale
 * tick values and their pixel positions, and places the axes inside the chart area. setScaleValues
 * stores tick values in scale.autoScale[1]. placeScaleTicks computes them first if they are
 * missing, maps each one to a pixel through toPixel and stores the positions in autoScale[0].
 * Pixel work reads outerRect and innerRect, so both must be set before ticks or axes are placed.
 */
package com.torrerio.jetchart;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.NumberFormat;

abstract class GraphComponent {
    GenericGraph graph;

    Insets insets = new Insets(0,0,0,0);

    /** The chart area: outer bounds, and the plot area inside the margins. */
    Rectangle innerRect = new Rectangle(), outerRect = new Rectangle();

    /** Room taken by the axes' labels, by place. */
    int[] margins;

    //================================================
    GraphComponent(GenericGraph graph) {
        this.graph = graph;
    }

    //================================================
    abstract void paint(Graphics g);

    //================================================
    Insets getInsets() {
        return insets;
    }

    //================================================
    int getTextHeight() {
        // Each title line counts the title font's max ascent plus max descent plus leading, and
        // titleGap is added once; e.g. two 15-pixel lines with a gap of 4 give 34, and no title
        // lines give 0 with no gap.
        int height = 0;
        String[] textLines =graph.titleLines;
        int lineHeight;

        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(graph.titleFont);
        lineHeight = fm.getMaxAscent() + fm.getMaxDescent() + fm.getLeading();
        if(textLines != null) {
            for(int i=0;i<textLines.length;i++) {
                height += lineHeight;
            }
            height += graph.titleGap;
        }
        return height;
    }

    //================================================
    int getLegendWidth(GenericGraph graph) {
        // Returns the widest of the enabled legends that have content, or 0 when there are none;
        // the height and descent methods below take their maximum the same way.
        int maxWidth = 0;
        Legend legend;
        boolean enabledFlag;

        if(graph.legends != null) {
            for(int i=0;i<graph.legends.size();i++) {
                legend = (Legend)graph.legends.elementAt(i);
                enabledFlag = legend.enabled;

                if(enabledFlag) {
                    if(legend.content != null) {
                        int k = legend.computeWidth();
                        maxWidth = Math.max(maxWidth,k);
                    }
                }
            }
        }

        return (maxWidth);
    }

    //================================================
    int getLegendHeight(GenericGraph graph) {
        int maxHeight = 0;
        Legend legend;
        boolean enabledFlag;

        if(graph.legends != null) {

            for(int i=0;i<graph.legends.size();i++) {
                legend = (Legend)graph.legends.elementAt(i);
                enabledFlag = legend.enabled;

                if(enabledFlag) {
                    if(legend.content != null) {
                        int j = legend.computeHeight();
                        maxHeight = Math.max(maxHeight,j);
                    }
                }
            }
        }

        return (maxHeight);
    }

    //================================================
    int getLegendDescent(GenericGraph graph) {
        int maxDescent = 0;
        Legend legend;
        boolean enabledFlag;

        if(graph.legends != null) {
            for(int i=0;i<graph.legends.size();i++) {
                legend = (Legend)graph.legends.elementAt(i);
                enabledFlag = legend.enabled;

                if(enabledFlag) {
                    if(legend.content != null) {
                        int k = legend.computeDescent();
                        maxDescent = Math.max(maxDescent,k);
                    }
                }
            }
        }

        return (maxDescent);
    }

    //================================================
    /**
     * Draws a line the given number of pixels thick, across the line's direction;
     * <code>vertical</code> thickens it to the right instead of downwards. A Java 2D adapter
     * draws it with a stroke of that width.
     */
    void drawLine(Graphics g, int x1, int y1, int x2, int y2, int thickness, boolean vertical) {
        // An overlay, when present, draws the whole line itself, so the loop below is skipped.
        if (graph.overlay != null) {
            graph.overlay.drawLine(g, x1, y1, x2, y2, thickness);
            return;
        }
        // Draws thickness one-pixel lines side by side. They shift along x when vertical is set or
        // the line is steeper than wide, and along y otherwise; e.g. thickness 3 on a flat line at
        // y 10 covers y 10, 11 and 12. A thickness of 0 or less draws nothing.
        for (int i = 0; i < thickness; i++) {
            if (vertical || Math.abs(y2 - y1) > Math.abs(x2 - x1)) {
                g.drawLine(x1 + i, y1, x2 + i, y2);
            } else {
                g.drawLine(x1, y1 + i, x2, y2 + i);
            }
        }
    }

    //================================================
    /**
     * Pixel position of a value on a scale drawn between two pixel positions. Operation 0 puts
     * the lowest value at <code>startPoint</code> (left to right), operation 1 at
     * <code>endPoint</code> (bottom to top).
     */
    int toPixel(int operation, double startPoint, double endPoint, double value, Scale scale) {
        // Maps the value linearly between the first and last tick, in log space on a logarithmic
        // scale. With ticks 0 to 100, points 50 and 250 and value 25, the ratio is 0.25, giving
        // 100 for operation 0 and 200 for any other operation.
        double min = getScaleStart(scale);
        double max = getScaleEnd(scale);
        if (scale.logEnabled) {
            min = log(min, scale.logBase);
            max = log(max, scale.logBase);
            value = log(value, scale.logBase);
        }
        // Equal bounds give ratio 0 instead of dividing by zero; values outside the ticks give
        // ratios outside 0 to 1, and so pixels beyond the points.
        double ratio = max == min ? 0 : (value - min) / (max - min);
        if (scale.reversed) {
            ratio = 1 - ratio;
        }
        if (operation == 0) {
            return (int) Math.round(startPoint + ratio * (endPoint - startPoint));
        }
        return (int) Math.round(endPoint - ratio * (endPoint - startPoint));
    }

    /**
     * Zero and negative values map to 0 instead of an infinite or NaN logarithm.
     */
    private static double log(double value, double base) {
        return value <= 0 ? 0 : Math.log(value) / Math.log(base);
    }

    //================================================
    /** Lowest value of the scale's ticks. */
    double getScaleStart(Scale scale) {
        // With no tick values yet, the scale reads as running from 0 to 1 (see getScaleEnd).
        double[] ticks = (double[]) scale.autoScale[1];
        return ticks == null || ticks.length == 0 ? 0 : ticks[0];
    }

    //================================================
    /** Highest value of the scale's ticks. */
    double getScaleEnd(Scale scale) {
        double[] ticks = (double[]) scale.autoScale[1];
        return ticks == null || ticks.length == 0 ? 1 : ticks[ticks.length - 1];
    }

    //================================================
    /** Whether the scale has a fixed lowest value. */
    boolean hasMinValue(Scale scale) {
        return !Double.isNaN(scale.minValue);
    }

    //================================================
    /**
     * Computes the tick values of a scale from the extreme values in <code>scale.values</code>:
     * fixed bounds and increment where set, else round bounds around the values.
     */
    void setScaleValues(Scale scale) {
        // Finds the extreme values, skipping NaN entries; with no usable value the range defaults
        // to 0 to 1.
        double min = Double.NaN, max = Double.NaN;
        if (scale.values != null) {
            for (int i = 0; i < scale.values.length; i++) {
                double v = scale.values[i];
                if (Double.isNaN(v)) {
                    continue;
                }
                min = Double.isNaN(min) ? v : Math.min(min, v);
                max = Double.isNaN(max) ? v : Math.max(max, v);
            }
        }
        if (Double.isNaN(min)) {
            min = 0;
            max = 1;
        }
        // A linear range is stretched to include zero: all-positive values start at 0, and
        // all-negative values end at 0. Equal bounds are then widened by one so the range is never
        // empty.
        if (min > 0 && !scale.logEnabled) {
            min = 0;
        }
        if (max < 0) {
            max = 0;
        }
        if (max == min) {
            max = min + 1;
        }
        double increment = scale.increment;
        if (scale.autoAdjust) {
            // Picks a round increment near a tenth of the range. Values 3 and 47 give min 0, max
            // 47, raw 4.7, magnitude 1 and residual 4.7, so the increment is 5 and the bounds
            // round outward to 0 and 50.
            double raw = (max - min) / 10;
            double magnitude = Math.pow(10, Math.floor(Math.log(raw) / Math.log(10)));
            double residual = raw / magnitude;
            increment = (residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1) * magnitude;
            min = Math.floor(min / increment) * increment;
            max = Math.ceil(max / increment) * increment;
        }
        // Fixed bounds override the rounded ones and keep the increment. If the increment is not
        // positive or the bounds are equal or inverted, the whole range becomes one step, or 1.
        if (!Double.isNaN(scale.minValue)) {
            min = scale.minValue;
        }
        if (!Double.isNaN(scale.maxValue)) {
            max = scale.maxValue;
        }
        if (increment <= 0 || max <= min) {
            increment = max > min ? max - min : 1;
        }
        // logBase is cast to int here, so a fractional base is truncated for the tick powers,
        // while toPixel uses it as set.
        scale.autoScale[1] = computeTickValues(min, max, increment, scale.logEnabled, (int) scale.logBase);
        scale.layoutValid = true;
    }

    //================================================
    /**
     * The tick values from <code>min</code> to <code>max</code>: every <code>increment</code>, or
     * every power of <code>base</code> on a logarithmic scale.
     */
    double[] computeTickValues(double min, double max, double increment, boolean log, int base) {
        int count;
        if (log) {
            // Ticks are the powers of base that span the values, at least two of them, and min is
            // raised to at least 1 before its exponent is taken. Base 10 with min 3 and max 470
            // gives 1, 10, 100 and 1000.
            int first = (int) Math.floor(log(Math.max(min, 1), base));
            int last = (int) Math.ceil(log(max, base));
            count = Math.max(1, last - first) + 1;
            double[] values = new double[count];
            for (int i = 0; i < count; i++) {
                values[i] = Math.pow(base, first + i);
            }
            return values;
        }
        // The count is the rounded number of increments plus one, and each tick is capped at max;
        // 0 to 50 by 5 gives 11 ticks, and a step that overshoots stops at max.
        count = (int) Math.round((max - min) / increment) + 1;
        double[] values = new double[count];
        for (int i = 0; i < count; i++) {
            values[i] = Math.min(max, min + i * increment);
        }
        return values;
    }

    //================================================
    /** The scale's values formatted with its value format. */
    String[] formatLabels(double[] values, String valueFormat) {
        // Numbers are formatted for the graph's locale. The pattern replaces the locale default
        // only when it is non-empty and the format is a DecimalFormat; an invalid pattern makes
        // applyPattern throw IllegalArgumentException.
        NumberFormat nf = NumberFormat.getInstance(graph.getLocale());
        if (valueFormat != null && valueFormat.length() != 0 && nf instanceof DecimalFormat) {
            ((DecimalFormat) nf).applyPattern(valueFormat);
        }
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = nf.format(values[i]);
        }
        return labels;
    }

    //================================================
    /**
     * Places the scale's ticks: pixel positions between <code>startPoint</code> and
     * <code>endPoint</code>, parts of the plot's height (or width on a horizontal graph).
     */
    void placeScaleTicks(Scale scale, int basePosition, boolean horizontal, float startPoint, float endPoint) {
        // Tick values are computed on first use, and otherwise reused from the last
        // setScaleValues, so setScaleValues must run again after the data or bounds change.
        double[] values = (double[]) scale.autoScale[1];
        if (values == null) {
            setScaleValues(scale);
            values = (double[]) scale.autoScale[1];
        }
        int[] positions = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            // Horizontal positions are measured back from the right edge of outerRect, with
            // startPoint and endPoint as pixel offsets. Vertical positions are offsets below
            // innerRect.y, mapped bottom to top.
            positions[i] = horizontal
                ? toPixel(0, outerRect.x + outerRect.width - endPoint, outerRect.x + outerRect.width - startPoint, values[i], scale)
                : toPixel(1, innerRect.y + startPoint, innerRect.y + endPoint, values[i], scale);
        }
        scale.autoScale[0] = positions;
    }

    //================================================
    /** Width of the widest of the scale's own labels. */
    int getCustomLabelsWidth(Scale scale, int start) {
        // Widths are measured in pixels with the scale's own font, from index start on, skipping
        // null labels; the result is 0 when none remain.
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(scale.font);
        int max = 0;
        for (int i = start; i < scale.labels.length; i++) {
            if (scale.labels[i] != null) {
                max = Math.max(max, fm.stringWidth(scale.labels[i]));
            }
        }
        return max;
    }

    //================================================
    /** Length of the longest of the strings. */
    int getLongestLength(String[] strings, String ignored) {
        // Counts characters, not pixels; null entries are skipped, and an empty array gives 0.
        int max = 0;
        for (int i = 0; i < strings.length; i++) {
            if (strings[i] != null) {
                max = Math.max(max, strings[i].length());
            }
        }
        return max;
    }

    //================================================
    /** Cuts a label to at most <code>maxLength</code> characters; 0 leaves it whole. */
    String splitOrTrim(String label, int maxLength) {
        // A label of maxLength characters or fewer is returned unchanged, and maxLength 3 turns a
        // 7-letter label into its first 3 letters. A null label throws here when maxLength is
        // positive.
        return maxLength > 0 && label.length() > maxLength ? label.substring(0, maxLength) : label;
    }

    //================================================
    /**
     * Places an axis along the chart area: <code>outerRect</code> is the horizontal axis' span,
     * <code>innerRect</code> the vertical one's. The value axis runs between the parts
     * <code>startPoint</code> and <code>endPoint</code> of its span; top and right axes
     * (<code>visibleFlag</code>) stand on the other side.
     */
    void setAxisPosition(XAxis axis, boolean horizontal, boolean depth, int depthSize, float startPoint, float endPoint) {
        // In depth mode the ticks are hidden, and depthSize becomes the offset of the 3D slab
        // drawn by the axis.
        axis.hideTicks = depth;
        axis.arrowSize = depthSize;
        if (horizontal) {
            // Here startPoint and endPoint are fractions of the width counted from the right: x
            // 10, width 200 and fractions 0 and 1 give startX 10 and endX 210.
            axis.startX = (int) (outerRect.x + outerRect.width - outerRect.width * endPoint);
            axis.endX = (int) (outerRect.x + outerRect.width - outerRect.width * startPoint);
            axis.endPos = axis.visibleFlag ? innerRect.y : innerRect.y + innerRect.height;
        } else {
            axis.startX = outerRect.x;
            axis.endX = outerRect.x + outerRect.width;
            axis.endPos = (int) (innerRect.y + innerRect.height * (axis.visibleFlag ? startPoint : endPoint));
        }
        // startPos mirrors endPos, because both ends of this horizontal line lie at one y.
        axis.startPos = axis.endPos;
    }

    void setAxisPosition(YAxis axis, boolean horizontal, boolean depth, int depthSize, float startPoint, float endPoint) {
        axis.hideLine = depth;
        axis.arrowSize = depthSize;
        if (horizontal) {
            // Mirrors the X axis. Horizontal graphs give it the full inner height at an x set by
            // the fraction from the right. Vertical graphs give it a fraction of the inner height,
            // at innerRect's left edge or, with visibleFlag, at outerRect's right edge.
            axis.startY = innerRect.y + innerRect.height;
            axis.endY = innerRect.y;
            axis.startPos = (int) (outerRect.x + outerRect.width - outerRect.width * (axis.visibleFlag ? startPoint : endPoint));
        } else {
            axis.startY = (int) (innerRect.y + innerRect.height * endPoint);
            axis.endY = (int) (innerRect.y + innerRect.height * startPoint);
            axis.startPos = axis.visibleFlag ? outerRect.x + outerRect.width : innerRect.x;
        }
        axis.endPos = axis.startPos;
    }

    //================================================
    protected void finalize() throws Throwable {
        graph            = null;
        insets           = null;
        super.finalize();
    }
}

package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The base of all series drawn on a <code>Graph</code>: the values, their pixel positions on the
 * graph's layout, the serie's colour, markers and value labels, and the hit tests behind tool
 * tips, selection and dragging.
 */
public abstract class GraphSerie extends AbstractSerie {

	/** The graph the serie belongs to. */
	Graph chart;

	/** The scale of the serie's graph set. */
	Scale scale;

	/**
	 * Kind of serie: 0 line, 1 bar, 2 stacked bar, 3 area, 6-11 high-low-open-close, 12 vector.
	 */
	int type;

	String title;
	Font titleFont = new Font("SansSerif", Font.PLAIN, 10);
	Color titleColor = Color.black;
	/** 0: the title is shown in the legend, 1: next to the serie. */
	int titlePosition;
	int legendMode;

	Color color = Color.blue;
	Color[] barColors, allColors;

	// markers of the points
	boolean markersEnabled = true;
	int markerType = 1;
	int markerStyle;
	int markerSize = 6;
	Color markerColor = Color.blue;

	// value labels ("mark legend") next to the points
	boolean markLegendEnabled;
	Font valueFont = new Font("SansSerif", Font.PLAIN, 10);
	Color valueColor = Color.black;
	Color valueBackground = Color.white;
	boolean valueBoxEnabled;

	/** Pixel positions of the points, computed when the serie is painted. */
	int[] xCoords = new int[0], yCoords = new int[0];

	/** Set by a serie that computes its own pixel positions. */
	boolean customXPixels, customYPixels, customPainting;

	/** Shift of the points in 3D. */
	int depthOffset;

	/** First index of the values that is drawn. */
	int startIndex;

	/** Per value: 0 hides the value. Used when <code>visibilityEnabled</code>. */
	int[] visibility;
	boolean visibilityEnabled = true;

	Rectangle[] barRects;
	Image[] images;
	RegressionLine regressionLine;

	// indexes found by the hit tests, -1 when none
	int clickedIndex = -1, selectedIndex = -1, hoveredIndex = -1;
	int selectedPoint = -1;
	int toolTipX, toolTipY;
	/** Whether the values can be dragged with the mouse: a serie of single values. */
	boolean resizable = true;

	/** Whether the mouse is in the column of the value last hit-tested. */
	boolean columnHit;
	double baseline;

	/** The values as loaded, before a range or zoom cut them. */
	double[] originalValues;
	double[][] originalMultipleValues;
	int[] originalIndexes;
	double[] queryValues;
	double[][] queryMultipleValues;

	/** Index in the values loaded of each value shown. */
	int[] dataIndexes;
	int sortIndex;

	// line style: 0 solid, 1 dashed; style of the markers in the legend
	int style, legendStyle;
	int mode;
	boolean showLines, showPoints, showValues;
	boolean areaEnabled, fillEnabled;

	String[] valueTitles;
	boolean shadowEnabled;
	boolean horizontalMarksEnabled = true, verticalMarksEnabled = true;

	GraphSerie() {
		this((double[]) null, "");
	}

	GraphSerie(double[] values) {
		this(values, "");
	}

	GraphSerie(double[] values, String title) {
		this.values = values;
		this.originalValues = values;
		this.title = title;
	}

	GraphSerie(double[][] values) {
		this(values, "");
	}

	GraphSerie(double[][] values, String title) {
		this.multipleValues = values;
		this.originalMultipleValues = values;
		this.multiValued = true;
		this.resizable = false;
		this.title = title;
	}

	public void setValues(double[] values) {
		originalValues = values;
		super.setValues(values);
	}

	public void setMultipleValues(double[][] values) {
		originalMultipleValues = values;
		multiValued = true;
		resizable = false;
		super.setMultipleValues(values);
	}

	/** The regression line of the serie's values; it is drawn once enabled. */
	public RegressionLine getRegressionLine() {
		if (regressionLine == null) {
			regressionLine = new RegressionLine();
		}
		return regressionLine;
	}

	public void setTitle(String title) {
		this.title = title;
		dirty = true;
	}

	public void setColor(Color color) {
		this.color = color;
		markerColor = color;
	}

	/** Sets the font of the value labels. */
	public void setFont(Font font) {
		valueFont = font;
	}

	/** Sets the first index of the values that is drawn. */
	public void setStartPoint(int index) {
		startIndex = index < 0 ? 0 : index;
	}

	/** Sets which values are shown: 0 hides the value at that index. */
	public void setCoordinatesStatus(int[] status) {
		visibility = status;
	}

	public void setMarkLegendEnabled(boolean enabled) {
		markLegendEnabled = enabled;
	}

	public void setMarkLegendForeground(Color color) {
		valueColor = color;
	}

	public void setMarkLegendBackground(Color color) {
		valueBackground = color;
	}

	public void setMarkLegendOpacityEnabled(boolean enabled) {
		valueBoxEnabled = enabled;
	}

	public void setMarksEnabled(boolean enabled) {
		markersEnabled = enabled;
	}

	public void setMarksColor(Color color) {
		markerColor = color;
	}

	void attach(GenericGraph graph) {
		this.graph = graph;
		if (graph instanceof Graph) {
			chart = (Graph) graph;
		}
	}

	public String getSerieMap(String[] urls, int type, String parameterName) {
		// the map markup is hidden (blank) in this library: no map can be made
		return "";
	}

	/**
	 * The image map of the given shapes linked to the URLs. The map's markup is hidden (blank)
	 * in this library, so no map can be made.
	 */
	String buildSerieMap(Shape[] shapes, String[] urls, int type, String target, boolean status, String[] statusTexts) {
		return "";
	}

	/**
	 * Paints the serie: computes the pixel positions of its values on the graph's layout, then
	 * renders it.
	 */
	void paint(Graphics g) {
		graphics = g;
		computeCoords();
		render();
	}

	/** Paints the bar at the given index; only bar series have bars. */
	void paintBar(Graphics g, int index) {
	}

	void render() {
	}

	/** Computes <code>xCoords</code>, <code>yCoords</code> and the 3D shift of the values. */
	void computeCoords() {
		BarLayout layout = chart.layout;
		int n = values != null ? values.length : multipleValues != null ? multipleValues.length : 0;
		int[] ticks = layout.getTickPositions();
		if (!customXPixels) {
			xCoords = new int[n];
		}
		if (!customYPixels) {
			yCoords = new int[n];
		}
		Rectangle inner = layout.getInnerRect();
		Rectangle outer = layout.getOuterRect();
		boolean horizontal = chart.horizontalGraphEnabled;
		int base = horizontal ? (int) Math.floor(outer.width * scale.endPoint)
				: (int) Math.floor(inner.height * scale.startPoint);
		int end = horizontal ? (int) Math.floor(outer.width * scale.startPoint)
				: (int) Math.floor(inner.height * scale.endPoint);
		for (int i = 0; i < n && !customXPixels && !customYPixels; i++) {
			double v = values != null ? values[i] : multipleValues[i][multipleValues[i].length - 1];
			int tick = ticks != null && i < ticks.length ? ticks[i] : 0;
			if (horizontal) {
				yCoords[i] = tick;
				xCoords[i] = layout.toPixel(0, outer.x + outer.width - base, outer.x + outer.width - end, v, scale);
			} else {
				xCoords[i] = tick;
				yCoords[i] = layout.toPixel(1, inner.y + base, inner.y + end, v, scale);
			}
		}
		depthOffset = chart.threeDEnabled ? (horizontal ? chart.hDepth : chart.vDepth) * getDepthMultiplier() : 0;
	}

	/** How many depths the serie is shifted back in 3D: the series drawn in line after it. */
	int getDepthMultiplier() {
		return chart.layout.getStackIndex(this);
	}

	boolean isShown(int index) {
		return index >= startIndex && values != null && index < values.length && !Double.isNaN(values[index])
				&& (visibility == null || index >= visibility.length || visibility[index] != 0);
	}

	/**
	 * Hit test of the point nearest to x, y within the graph's tolerance. Mode 1 finds the tool
	 * tip's point, 2 the hovered one, 3 the one selected for dragging, 4 the clicked one, 0 an
	 * edge to resize.
	 */
	boolean isInside(int mode, int x, int y) {
		int tolerance = chart != null ? chart.hitTolerance + markerSize / 2 : 3;
		int found = -1;
		// multiple tool tips take every serie's point in the column under the mouse
		boolean column = mode == 1 && chart != null && chart.toolTip.byColumn && !chart.threeDEnabled;
		for (int i = 0; i < xCoords.length; i++) {
			if (column && isShown(i) && (chart.horizontalGraphEnabled
					? Math.abs(yCoords[i] - y) <= chart.columnOffset : Math.abs(xCoords[i] - x) <= chart.columnOffset)) {
				found = i;
				break;
			}
			if (!column && isShown(i) && Math.abs(xCoords[i] + depthOffset - x) <= tolerance
					&& Math.abs(yCoords[i] - depthOffset - y) <= tolerance) {
				found = i;
				break;
			}
		}
		switch (mode) {
		case 1:
			toolTipIndex = found;
			if (found != -1) {
				toolTipX = xCoords[found] + depthOffset;
				toolTipY = yCoords[found] - depthOffset;
				// the value's label heads the tool tip, as for bars
				chart.tooltipText = chart.labels != null && found < chart.labels.length
						? chart.labels[found] : "";
			}
			break;
		case 2:
			hoveredIndex = found;
			break;
		case 3:
			selectedIndex = found;
			break;
		case 4:
			clickedIndex = found;
			break;
		default:
			break;
		}
		return found != -1;
	}

	/** Whether x, y is in the column of a value, the rectangle given. */
	void checkColumnHit(Rectangle column, int x, int y) {
		columnHit = column.contains(x, y);
	}

	/** The value of the point the tool tip shows. */
	double[] getToolTipValues() {
		if (multipleValues != null && toolTipIndex >= 0 && toolTipIndex < multipleValues.length) {
			return multipleValues[toolTipIndex];
		}
		if (values == null || toolTipIndex < 0 || toolTipIndex >= values.length) {
			return new double[0];
		}
		return new double[] { values[toolTipIndex] };
	}

	/**
	 * Draws the value label of the point at the given index next to x, y, when value labels are
	 * on.
	 */
	void drawLabel(int index, int x, int y, int style) {
		if (!markLegendEnabled || values == null || index >= values.length) {
			return;
		}
		NumberFormat nf = NumberFormat.getInstance(graph.getLocale());
		if (valueFormat != null && valueFormat.length() != 0 && nf instanceof DecimalFormat) {
			((DecimalFormat) nf).applyPattern(valueFormat);
		}
		String text = nf.format(values[index]);
		graphics.setFont(valueFont);
		FontMetrics fm = graphics.getFontMetrics();
		int w = fm.stringWidth(text) + 4;
		int h = fm.getAscent() + fm.getDescent();
		int left = x - w / 2;
		int top = y - h - markerSize / 2;
		if (valueBoxEnabled) {
			graphics.setColor(valueBackground);
			graphics.fillRect(left, top, w, h);
			graphics.setColor(valueColor);
			graphics.drawRect(left, top, w, h);
		}
		graphics.setColor(valueColor);
		ChartCommands.emitText(text, left + 2, top + fm.getAscent(), valueFont, valueColor);
		graphics.drawString(text, left + 2, top + fm.getAscent());
	}

	/** Draws the value labels of the shown points. */
	void drawValues() {
		for (int i = 0; i < xCoords.length; i++) {
			if (isShown(i)) {
				drawLabel(i, xCoords[i] + depthOffset, yCoords[i] - depthOffset, markerStyle);
			}
		}
	}

	/** Records the value labels of the shown points as drawing commands. */
	void exportLabels() {
		for (int i = 0; i < xCoords.length; i++) {
			if (isShown(i)) {
				ChartCommands.emitText(String.valueOf(values[i]), xCoords[i] + depthOffset,
						yCoords[i] - depthOffset, valueFont, valueColor);
			}
		}
	}

	/** Runs the values query and keeps what it returns as the serie's values. */
	void loadValues(Graph graph) throws Exception {
		loadValuesFromDatabase(graph);
		queryValues = values;
		originalValues = values;
	}

	/** Paints the shadow of the serie's points: grey marks a little right of and below them. */
	void paintShadow() {
		graphics.setColor(Color.gray);
		for (int i = 0; i < xCoords.length; i++) {
			if (isShown(i)) {
				graphics.fillRect(xCoords[i] + 2 - markerSize / 2, yCoords[i] + 2 - markerSize / 2, markerSize, markerSize);
			}
		}
	}

	/** Cuts the values to the range from <code>from</code> to <code>to</code>. */
	void setRange(int from, int to) {
		if (originalValues != null) {
			values = (double[]) range(originalValues, from, to);
		}
		if (originalMultipleValues != null) {
			multipleValues = (double[][]) range(originalMultipleValues, from, to);
		}
	}

	/** The part of an array from index <code>from</code> to <code>to</code>, or the array when that part is empty. */
	static Object range(Object array, int from, int to) {
		from = Math.max(0, from);
		to = Math.min(Array.getLength(array) - 1, to);
		if (to < from) {
			return array;
		}
		Object part = Array.newInstance(array.getClass().getComponentType(), to - from + 1);
		System.arraycopy(array, from, part, 0, to - from + 1);
		return part;
	}

	/** Keeps the markers of the values from <code>from</code> on. */
	void shiftMarkers(int from) {
		if (visibility != null) {
			visibility = (int[]) range(visibility, from, visibility.length - 1);
		}
	}

	/** Keeps the colours of the values from <code>from</code> on. */
	void shiftColors(int from) {
		if (allColors != null) {
			barColors = (Color[]) range(allColors, from, allColors.length - 1);
		}
	}

	void shiftMultipleValues(int from) {
		if (originalMultipleValues != null) {
			multipleValues = (double[][]) range(originalMultipleValues, from, originalMultipleValues.length - 1);
		}
	}

	/** Shows only the values of the graph's zoomed range. */
	void zoomValues() {
		if (values != null) {
			values = (double[]) range(values, chart.visibleStartIndex, chart.visibleEndIndex);
		}
	}

	void zoomLabels() {
		if (valueTitles != null) {
			valueTitles = (String[]) range(valueTitles, chart.visibleStartIndex, chart.visibleEndIndex);
		}
	}

	void zoomColors() {
		if (barColors != null) {
			barColors = (Color[]) range(barColors, chart.visibleStartIndex, chart.visibleEndIndex);
		}
	}

	void zoomMarkers() {
		if (visibility != null) {
			visibility = (int[]) range(visibility, chart.visibleStartIndex, chart.visibleEndIndex);
		}
	}

	void zoomMultipleValues() {
		if (multipleValues != null) {
			multipleValues = (double[][]) range(multipleValues, chart.visibleStartIndex, chart.visibleEndIndex);
		}
	}

	/** Shows all values again after a zoom. */
	void resetZoom() {
		values = originalValues;
		multipleValues = originalMultipleValues;
		barColors = allColors;
	}
}

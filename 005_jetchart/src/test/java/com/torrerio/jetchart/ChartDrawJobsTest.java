/*
 * Checks where each kind of chart paints its pixels. A Graph is rendered into a BufferedImage and
 * colours are tested at pixels computed from the graph's own layout and scale ticks, so the
 * expected points follow the real scale instead of fixed coordinates. Windowed tests put each
 * graph into the shared frame through show, which polls until the layout has tick positions.
 * Off-screen tests set a size and call paintOffScreen directly. The helpers y and x read layout
 * rectangles and autoscale ticks that only exist after a paint, so each test paints before it
 * samples.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Locale;

import junit.framework.TestCase;

/**
 * Each kind of chart painted into an image: the serie's colour where its value puts it, on the
 * scale of its graph set (needs a display: run under xvfb-run).
 */
public class ChartDrawJobsTest extends TestCase {

	/**
	 * Five labels, one per value in each fixture array, so every serie fills the category axis
	 * exactly.
	 */
	static final String[] LABELS = { "A", "B", "C", "D", "E" };
	/**
	 * The largest value is 35, so the automatic scale runs from 0 to 35 in steps of 5, as
	 * testScaleRangesAndIncrements asserts.
	 */
	static final double[] VALUES = { 25, 15, 35, 5, 20 };
	/** open, high, low, close; B rises, C falls */
	static final double[][] OHLC = { { 10, 20, 5, 15 }, { 15, 25, 12, 22 }, { 22, 24, 10, 12 },
			{ 12, 18, 8, 17 }, { 17, 30, 16, 28 } };

	/**
	 * One window shared by the windowed tests; show empties it before each graph it shows.
	 */
	Frame frame;

	protected void setUp() {
		frame = new Frame();
		frame.setSize(500, 400);
		// The frame must be visible before a graph added to it can report isShowing, which show
		// waits on.
		frame.setVisible(true);
	}

	protected void tearDown() {
		frame.dispose();
	}

	/** Shows the graph in the window and paints it into an image once it is laid out. */
	BufferedImage show(Graph graph) throws Exception {
		// Several graphs are shown one after another in one test; removing the previous one lets
		// each new graph be laid out alone in the frame.
		frame.removeAll();
		frame.add(graph);
		frame.validate();
		// Waits at most 50 tries of 100 ms, about 5 s. If the graph never shows, the loop just
		// ends and the colour assertions fail instead.
		for (int tries = 0; tries < 50 && !graph.isShowing(); tries++) {
			Thread.sleep(100);
		}
		BufferedImage image = ChartMouseJobsTest.paint(graph);
		// Tick positions stay null until a paint has laid the graph out, so it repaints on every
		// try. The image returned is always from the last paint, taken once the layout exists or
		// the tries run out.
		for (int tries = 0; tries < 50 && graph.layout.getTickPositions() == null; tries++) {
			Thread.sleep(100);
			image = ChartMouseJobsTest.paint(graph);
		}
		return image;
	}

	/** A graph drawn without a window, as a program makes chart images. */
	static Graph offScreen(double[] values) {
		// Locale.US fixes the number and date formats the tests compare as text. The size must be
		// set by hand because no window lays the graph out.
		Graph graph = new Graph(LABELS);
		graph.addSerie(new LineSerie(values, "values"));
		graph.setLocale(Locale.US);
		graph.setOffScreenGraphEnabled(true);
		graph.setSize(400, 300);
		return graph;
	}

	static BufferedImage paintOffScreen(Graph graph) {
		// Matches the 400 x 300 size given in offScreen, so the whole graph lands inside the
		// image.
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		graph.paint(image.getGraphics());
		return image;
	}

	static double[] ticks(GraphSet set) {
		// The second entry of the scale's autoScale array holds the tick values as a double[],
		// filled in by a paint.
		return (double[]) set.scale.autoScale[1];
	}

	/** The pixel row of a value on the set's scale, on the front plane of the plot. */
	static int y(Graph graph, GraphSet set, double value) {
		double[] ticks = ticks(set);
		Rectangle axis = graph.layout.getInnerRect();
		// Linear interpolation between the first and last tick. With ticks 0 to 35, value 17.5
		// gives ratio 0.5, so the row is the inner rectangle's top plus half its height. Values
		// outside the tick range give rows outside the rectangle.
		double ratio = (value - ticks[0]) / (ticks[ticks.length - 1] - ticks[0]);
		return axis.y + axis.height - (int) Math.round(ratio * axis.height);
	}

	/** The pixel column of a value on the scale of a horizontal graph. */
	static int x(Graph graph, double value) {
		double[] ticks = ticks(graph.getGraphSet(0));
		// Horizontal graphs grow to the right from the outer rectangle's left edge, so the column
		// adds the ratio instead of subtracting from the bottom.
		Rectangle axis = graph.layout.getOuterRect();
		double ratio = (value - ticks[0]) / (ticks[ticks.length - 1] - ticks[0]);
		return axis.x + (int) Math.round(ratio * axis.width);
	}

	/** The graph's labels, without the spaces that pad them to one width. */
	static String labels(Graph graph) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < graph.getLabels().length; i++) {
			// Only the first label gets no comma before it, so labels join as "a,b,c".
			b.append(i == 0 ? "" : ",").append(graph.getLabels()[i].trim());
		}
		return b.toString();
	}

	static void assertColor(String what, Color color, BufferedImage image, int x, int y) {
		// Compares packed ARGB ints. A TYPE_INT_RGB image reports alpha 0xFF, matching the opaque
		// Color constants.
		assertEquals(what + " at " + x + "," + y, color.getRGB(), image.getRGB(x, y));
	}

	static void assertNotColor(String what, Color color, BufferedImage image, int x, int y) {
		assertFalse(what + " at " + x + "," + y, color.getRGB() == image.getRGB(x, y));
	}

	/** The bounds of the pixels in the rectangle that differ from the colour at its top left. */
	static Rectangle inkBounds(BufferedImage image, Rectangle area) {
		// Clipping to the image keeps the scan from reading pixels outside it.
		area = area.intersection(new Rectangle(0, 0, image.getWidth(), image.getHeight()));
		Rectangle ink = null;
		// The background is whatever the top-left pixel holds. The result stays null when every
		// pixel equals it, which is how a missing label is detected.
		int background = image.getRGB(area.x, area.y);
		for (int x = area.x; x < area.x + area.width; x++) {
			for (int y = area.y; y < area.y + area.height; y++) {
				if (image.getRGB(x, y) != background) {
					if (ink == null) {
						ink = new Rectangle(x, y, 1, 1);
					} else {
						ink.add(new Rectangle(x, y, 1, 1));
					}
				}
			}
		}
		return ink;
	}

	public void testEachSerieTypeIsPaintedWhereItsValuesPutIt() throws Exception {
		Graph graph = new Graph(LABELS);
		AreaSerie area = new AreaSerie(VALUES, "area");
		area.setColor(Color.green);
		graph.addSerie(area);
		BufferedImage image = show(graph);
		GraphSet set = graph.getGraphSet(0);
		int[] x = graph.layout.getTickPositions();
		// Takes i = 0 and 2, the segments A to B and C to D. It samples the middle of each edge 4
		// px below, inside the area, and 4 px above, outside it.
		for (int i = 0; i < 4; i += 2) {
			int middle = y(graph, set, (VALUES[i] + VALUES[i + 1]) / 2);
			assertColor("area below its edge", Color.green, image, (x[i] + x[i + 1]) / 2, middle + 4);
			assertNotColor("area above its edge", Color.green, image, (x[i] + x[i + 1]) / 2, middle - 4);
		}

		graph = new Graph(LABELS);
		StackBarSerie lower = new StackBarSerie(VALUES, "lower");
		lower.setColor(Color.blue);
		StackBarSerie upper = new StackBarSerie(new double[] { 5, 10, 5, 10, 5 }, "upper");
		upper.setColor(Color.orange);
		graph.addSerie(lower);
		graph.addSerie(upper);
		image = show(graph);
		set = graph.getGraphSet(0);
		x = graph.layout.getTickPositions();
		for (int i = 0; i < 5; i++) {
			// The upper bar stacks on the lower one. At index 0 its top is 25 + 5 = 30, so the
			// orange bar is sampled 3 px below the row of 30 and the blue one 3 px below the row
			// of 25.
			double top = VALUES[i] + upper.values[i];
			assertColor("lower bar " + i, Color.blue, image, x[i], y(graph, set, VALUES[i]) + 3);
			assertColor("upper bar " + i, Color.orange, image, x[i], y(graph, set, top) + 3);
			assertNotColor("above the stack " + i, Color.orange, image, x[i], y(graph, set, top) - 3);
		}

		graph = new Graph(LABELS);
		PointSerie points = new PointSerie(VALUES, "points");
		points.setColor(Color.magenta);
		graph.addSerie(points);
		PointSerie triangles = new PointSerie(new double[] { 12, 8, 28, 15, 10 }, "triangles");
		triangles.setShape(PointSerie.TRIANGLE);
		triangles.setWidth(12);
		triangles.setHeight(12);
		triangles.setColor(Color.pink);
		graph.addSerie(triangles);
		// A solid cyan 12 x 12 picture serves as the marker of the image serie, so any of its
		// pixels identifies it.
		BufferedImage square = new BufferedImage(12, 12, BufferedImage.TYPE_INT_RGB);
		Graphics g = square.getGraphics();
		g.setColor(Color.cyan);
		g.fillRect(0, 0, 12, 12);
		graph.addSerie(new ImageSerie(new double[] { 5, 30, 10, 25, 30 },
				new java.awt.Image[] { square, square, square, square, square }));
		image = show(graph);
		set = graph.getGraphSet(0);
		x = graph.layout.getTickPositions();
		for (int i = 0; i < 5; i++) {
			assertColor("point " + i, Color.magenta, image, x[i], y(graph, set, VALUES[i]));
		}
		// The image serie's value at B is 30, so its marker sits on that row in B's column.
		assertColor("image", Color.cyan, image, x[1], y(graph, set, 30));
		for (int i = 0; i < 5; i += 2) {
			// Even indexes only. The point 2 px below the value must fall inside the 12 px pink
			// triangle, and the point 8 px above must not be pink.
			assertColor("triangle " + i, Color.pink, image, x[i], y(graph, set, triangles.values[i]) + 2);
			assertNotColor("above triangle " + i, Color.pink, image, x[i], y(graph, set, triangles.values[i]) - 8);
		}

		// the vectors' values are their angles, drawn from their base line
		graph = new Graph(LABELS);
		// Angles 90, 0 and 180 point up, right and left from the base line at 60. Each is checked
		// 15 px out from the base row.
		VectorSerie vectors = new VectorSerie(new double[] { 90, 0, 90, 180, 90 }, "vectors");
		vectors.setColor(Color.red);
		vectors.setBaseLineValue(60);
		graph.addSerie(vectors);
		image = show(graph);
		set = graph.getGraphSet(0);
		x = graph.layout.getTickPositions();
		int base = y(graph, set, 60);
		assertColor("upward vector", Color.red, image, x[0], base - 15);
		assertColor("rightward vector", Color.red, image, x[1] + 15, base);
		assertColor("leftward vector", Color.red, image, x[3] - 15, base);
		assertNotColor("nothing below the base", Color.red, image, x[0], base + 15);

		// OHLC series: the line joins the closes, the bars run from low to high, the candles'
		// bodies from open to close in the rising or falling colour
		graph = new Graph(LABELS);
		OHLCLineSerie closes = new OHLCLineSerie(OHLC, "closes");
		closes.setColor(Color.red);
		graph.addSerie(closes);
		image = show(graph);
		set = graph.getGraphSet(0);
		x = graph.layout.getTickPositions();
		for (int i = 0; i < 5; i++) {
			// Column 3 of each OHLC row is the close, so the line passes through the row of each
			// close.
			assertColor("close " + i, Color.red, image, x[i], y(graph, set, OHLC[i][3]));
		}

		graph = new Graph(LABELS);
		OHLCBarSerie bars = new OHLCBarSerie(OHLC, "bars");
		bars.setColor(Color.red);
		graph.addSerie(bars);
		image = show(graph);
		set = graph.getGraphSet(0);
		x = graph.layout.getTickPositions();
		// Samples the middle of the low-high range and 1 px under the high, and expects nothing 3
		// px above it. The open tick is checked 4 px left of the bar and the close tick 4 px right
		// of it.
		for (int i = 1; i < 5; i++) {
			assertColor("bar " + i, Color.red, image, x[i], y(graph, set, (OHLC[i][1] + OHLC[i][2]) / 2));
			assertColor("top of bar " + i, Color.red, image, x[i], y(graph, set, OHLC[i][1]) + 1);
			assertNotColor("above bar " + i, Color.red, image, x[i], y(graph, set, OHLC[i][1]) - 3);
			assertColor("open tick " + i, Color.red, image, x[i] - 4, y(graph, set, OHLC[i][0]));
			assertColor("close tick " + i, Color.red, image, x[i] + 4, y(graph, set, OHLC[i][3]));
		}

		graph = new Graph(LABELS);
		// No colours are set, so the test expects green for a rising candle and red for a falling
		// one by default. B rises from open 15 to close 22, which contains 18; C falls from 22 to
		// 12, which contains 17.
		graph.addSerie(new CandleStickSerie(OHLC, "candles"));
		image = show(graph);
		set = graph.getGraphSet(0);
		x = graph.layout.getTickPositions();
		assertColor("rising candle", Color.green, image, x[1], y(graph, set, 18));
		assertColor("falling candle", Color.red, image, x[2], y(graph, set, 17));
		// 24 lies above B's close of 22 but below its high of 25. That row is outside the body, so
		// it must not be green.
		assertNotColor("above the rising body", Color.green, image, x[1], y(graph, set, 24));
	}

	public void testGraphSetsKeepTheirOwnScalesGridsAndBaseLine() throws Exception {
		Graph graph = new Graph(LABELS);
		// The lowest value is -15, so the first set's scale starts at -15 and includes 0, where
		// the base line is drawn.
		BarSerie bars = new BarSerie(new double[] { 25, -15, 35, -5, 20 }, "bars");
		bars.setColor(Color.orange);
		graph.addSerie(bars);
		GraphSet first = graph.getGraphSet(0);
		first.getSeriesBase().setEnabled(true);
		first.getSeriesBase().setColor(Color.magenta);
		first.getGridCrossedLines().setEnabled(true);
		first.getGridCrossedLines().setColor(Color.darkGray);

		GraphSet second = new GraphSet();
		graph.addGraphSet(second);
		// Values in the thousands would flatten the bars on a shared scale. Adding the line to the
		// second set gives it its own scale, reaching 4000.
		LineSerie line = new LineSerie(new double[] { 1000, 3000, 2000, 4000, 2500 }, "line");
		line.setColor(Color.red);
		graph.addSerie(line);
		second.addSerie(line);
		second.getScale().setPosition(Scale.RIGHT);
		second.getGrid().setEnabled(true);
		second.getGrid().setColoredBandsEnabled(true);
		second.getGrid().setBandsColors(Color.pink, Color.yellow);
		BufferedImage image = show(graph);

		assertEquals(-15.0, ticks(first)[0], 0);
		assertEquals(4000.0, ticks(second)[ticks(second).length - 1], 0);
		int[] x = graph.layout.getTickPositions();
		// Both points are placed with the second set's ticks, so they land only if the line really
		// uses the right-hand scale.
		assertColor("line on the right scale", Color.red, image, x[1], y(graph, second, 3000));
		assertColor("line on the right scale", Color.red, image, x[3], y(graph, second, 4000));
		assertColor("bar above the base", Color.orange, image, x[0], y(graph, first, 20));
		// -10 lies between the base line at 0 and the bar's value of -15, so the bar must be
		// painted downward from the base.
		assertColor("bar below the base", Color.orange, image, x[1], y(graph, first, -10));
		int between = (x[3] + x[4]) / 2;
		// The midpoint between D and E is away from both bars. The magenta there can only come
		// from the base line.
		assertColor("base line", Color.magenta, image, between, y(graph, first, 0));
		// the second set's grid bands, from the top down
		assertColor("first band", Color.pink, image, between, y(graph, second, 3750));
		// The samples are 500 apart, so consecutive ones fall in neighbouring bands and must
		// alternate pink and yellow from the top down.
		assertColor("second band", Color.yellow, image, between, y(graph, second, 3250));
		assertColor("third band", Color.pink, image, between, y(graph, second, 2750));
		// The crossed line is the vertical grid line at B's tick; 32.5 is a row where no bar
		// covers it.
		assertColor("crossed line", Color.darkGray, image, x[1], y(graph, first, 32.5));
		// the right scale's axis
		Rectangle plot = graph.layout.getOuterRect();
		// With its scale at RIGHT, the second set's axis is drawn on the outer rectangle's right
		// edge.
		assertColor("right axis", Color.black, image, plot.x + plot.width, y(graph, first, 32.5));
	}

	public void testThickGridAndCrossedLinesHaveNoGapInTheirMiddle() throws Exception {
		Graph graph = new Graph(LABELS);
		// Every value is 1, so the line stays low and clear of the grid rows sampled above it.
		graph.addSerie(new LineSerie(new double[] { 1, 1, 1, 1, 1 }, "low"));
		GraphSet set = graph.getGraphSet(0);
		set.getGrid().setEnabled(true);
		set.getGrid().setColor(Color.magenta);
		set.getGrid().setThickness(3);
		set.getGridCrossedLines().setEnabled(true);
		set.getGridCrossedLines().setColor(Color.blue);
		set.getGridCrossedLines().setThickness(3);
		BufferedImage image = show(graph);

		int[] x = graph.layout.getTickPositions();
		// The grid's ticks field holds the pixel rows of its lines; the middle one is away from
		// the plot's edges.
		int row = set.grid.ticks[set.grid.ticks.length / 2];
		int between = (x[2] + x[3]) / 2;
		// Halfway between the second and third scale ticks, so the crossed line is sampled away
		// from any horizontal grid line.
		int below = y(graph, set, (ticks(set)[1] + ticks(set)[2]) / 2);
		// d runs over the three pixels of a 3 px line. A hole in the centre would fail at d = 0.
		for (int d = -1; d <= 1; d++) {
			assertColor("grid line", Color.magenta, image, between, row + d);
			assertColor("crossed line", Color.blue, image, x[2] + d, below);
		}
	}

	public void testLabelsTheirStepsVerticalLabelsAndDates() throws Exception {
		Graph graph = new Graph();
		// "Gam\nma" is a label of two lines, so its ink must be taller than that of a one-line
		// label.
		graph.setLabels(new String[] { "Alpha", "Beta", "Gam\nma", "Delta", "Eps" });
		graph.addSerie(new BarSerie(VALUES, "bars"));
		graph.setAutoLabelSpacingEnabled(false);
		// With automatic spacing off and a step of 2, only labels 0, 2 and 4 are drawn.
		graph.setLabelsStep(2);
		BufferedImage image = show(graph);
		int[] x = graph.layout.getTickPositions();
		Rectangle plot = graph.layout.getOuterRect();
		int spacing = x[1] - x[0];
		Rectangle[] below = new Rectangle[5];
		for (int i = 0; i < 5; i++) {
			// One box per tick, one label spacing wide less 1 px on each side. It runs from 4 px
			// below the outer rectangle's top to the graph's bottom edge, so it only holds that
			// tick's label.
			below[i] = new Rectangle(x[i] - spacing / 2 + 1, plot.y + 4, spacing - 2,
					graph.getSize().height - plot.y - 5);
		}
		assertNotNull("label 0", inkBounds(image, below[0]));
		assertNull("label 1 is stepped over", inkBounds(image, below[1]));
		// a label of two lines
		assertTrue("label 2", inkBounds(image, below[2]).height > inkBounds(image, below[0]).height * 3 / 2);

		graph.setLabelsStep(1);
		graph.setVerticalLabelsEnabled(true);
		graph.setLabels(new String[] { "Alpha", "Beta", "Gamma", "Delta", "Eps" });
		image = show(graph);
		x = graph.layout.getTickPositions();
		plot = graph.layout.getOuterRect();
		Rectangle gamma = inkBounds(image, new Rectangle(x[2] - 15, plot.y + 4,
				30, graph.getSize().height - plot.y - 5));
		// Turned text is taller than it is wide; "Gamma" turned must be over twice as tall as
		// wide.
		assertTrue("vertical label " + gamma, gamma.height > 2 * gamma.width);

		// date labels: one a week from the start date
		graph = new Graph();
		graph.setLocale(Locale.US);
		graph.addSerie(new LineSerie(new double[] { 1, 2, 3, 4 }, "dates"));
		// The start date is month, day and year as digits. Weekly steps give 1/29, 2/5, 2/12 and
		// 2/19 for the four values, across the month change.
		graph.setStartDate("01292020");
		graph.setDateIncrement(Graph.WEEK_INCREMENT);
		show(graph);
		assertEquals("1/29/20,2/5/20,2/12/20,2/19/20", labels(graph));
	}

	public void test3DAndHorizontalCharts() throws Exception {
		Graph graph = new Graph(LABELS);
		BarSerie bars = new BarSerie(VALUES, "bars");
		bars.setColor(Color.blue);
		LineSerie line = new LineSerie(new double[] { 10, 30, 20, 25, 5 }, "line");
		line.setColor(Color.red);
		graph.addSerie(bars);
		graph.addSerie(line);
		graph.set3DEnabled(true);
		// The depth is 10 px, so the shifted parts of the chart sit 10 px right of and 10 px above
		// their flat place.
		graph.setVDepth(10);
		BufferedImage image = show(graph);
		GraphSet set = graph.getGraphSet(0);
		int[] x = graph.layout.getTickPositions();
		Rectangle front = graph.layout.getInnerRect();
		Rectangle floor = graph.layout.getOuterRect();

		// in line, the line stands at the front, the bars one depth behind it, within the walls
		for (int i = 0; i < 4; i++) {
			int middle = y(graph, set, (line.values[i] + line.values[i + 1]) / 2);
			// Samples 5 px right of and 5 px above the middle of each line segment.
			assertColor("line " + i, Color.red, image, (x[i] + x[i + 1]) / 2 + 5, middle - 5);
		}
		for (int i = 0; i < 5; i += 2) {
			// A bar's shifted top is 10 px (the depth) above its value's row, so the front face is
			// sampled 10 px to the right and 3 px below that.
			int top = y(graph, set, VALUES[i]) - 10;
			assertColor("bar's front " + i, Color.blue, image, x[i] + 10, top + 3);
			assertNotColor("above the bar's top " + i, Color.blue, image, x[i] + 10, top - 15);
			assertTrue("bar " + i + " within the wall", top - 10 >= front.y - 20);
		}
		// the 3D faces of the axes: the floor under the plot and the wall beside the scale
		assertColor("floor", Color.lightGray, image, (x[0] + x[1]) / 2 + 10, floor.y - 10);
		// The wall is checked at the row of 12, low on the scale; no colour was set, so light grey
		// is expected by default.
		assertColor("left wall", Color.lightGray, image, front.x + 10, y(graph, set, 12));

		graph = new Graph(LABELS);
		bars = new BarSerie(VALUES, "bars");
		bars.setColor(Color.blue);
		graph.addSerie(bars);
		graph.setHorizontalGraphEnabled(true);
		graph.getGraphSet(0).getWall().setEnabled(true);
		graph.getGraphSet(0).getWall().setColor(Color.white);
		graph.getGraphSet(0).getGridCrossedLines().setEnabled(true);
		graph.getGraphSet(0).getGridCrossedLines().setColor(Color.darkGray);
		image = show(graph);
		// In a horizontal graph the tick positions are the rows of the categories, not columns.
		int[] y = graph.layout.getTickPositions();
		for (int i = 0; i < 5; i++) {
			// 3 px left of the value's column lies inside the bar, which grows rightward from the
			// scale's start.
			assertColor("horizontal bar " + i, Color.blue, image, x(graph, VALUES[i]) - 3, y[i]);
			// Index 2 holds 35, the scale's top tick, so 6 px beyond it lies past the plot and no
			// crossed line is expected there.
			if (i != 2) {
				assertColor("crossed line beyond bar " + i, Color.darkGray, image, x(graph, VALUES[i]) + 6, y[i]);
			}
		}
		// The column of 30 between rows A and B is clear of every bar except C's, which sits on
		// another row, so the wall colour shows there.
		assertColor("wall", Color.white, image, x(graph, 30), (y[0] + y[1]) / 2);
	}

	public void testOffScreenJava2DGraphWithBackgroundIsPaintedIntoImages() throws Exception {
		Graph graph = new Graph(new String[] { "Alpha", "Beta", "Gamma", "Delta" });
		BarSerie bars = new BarSerie(new double[] { 25, 15, 35, 5 }, "bars");
		bars.setColor(Color.blue);
		graph.addSerie(bars);
		LineSerie line = new LineSerie(new double[] { 30, 30, 30, 30 }, "line");
		line.setColor(Color.red);
		line.setThickness(5);
		graph.addSerie(line);
		graph.setLocale(Locale.US);
		graph.setBackground(Color.white);
		graph.setVerticalLabelsEnabled(true);
		// Wrapping the graph in a Java2Adapter turns on anti-aliasing, which the label test below
		// detects as blended pixels.
		new Java2Adapter(graph).setAntiAliasEnabled(true);
		graph.setGradientColors(Color.white, Color.green);
		graph.setGradientColorsArea(1);
		BufferedImage square = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
		Graphics g = square.getGraphics();
		g.setColor(Color.orange);
		g.fillRect(0, 0, 60, 60);
		graph.setBackgroundImage(square, Graph.CENTER);
		graph.setBackgroundImageArea(1);
		graph.setOffScreenGraphEnabled(true);
		graph.setSize(400, 300);

		// painted twice, as a program writing two images does
		for (int k = 0; k < 2; k++) {
			// Each pass paints a fresh image of the same graph, so the second pass checks that a
			// repeat paint gives the same result.
			BufferedImage image = paintOffScreen(graph);
			GraphSet set = graph.getGraphSet(0);
			int[] x = graph.layout.getTickPositions();
			Rectangle plot = graph.layout.getOuterRect();
			Rectangle front = graph.layout.getInnerRect();
			for (int i = 0; i < 4; i++) {
				assertColor("bar " + i, Color.blue, image, x[i], y(graph, set, bars.values[i]) + 3);
			}
			// the thick line is a stroke around its values
			assertColor("line's stroke", Color.red, image, (x[0] + x[1]) / 2, y(graph, set, 30) - 2);
			assertColor("line's stroke", Color.red, image, (x[0] + x[1]) / 2, y(graph, set, 30) + 2);
			// the gradient runs across the plot, the image stands in its middle
			Color left = new Color(image.getRGB(plot.x + 3, front.y + 3));
			Color right = new Color(image.getRGB(plot.x + plot.width - 3, front.y + 3));
			// The gradient is white on the left, with red above 200, and green on the right, with
			// red below 60 and green above 200.
			assertTrue("gradient " + left + " " + right, left.getRed() > 200 && right.getRed() < 60
					&& right.getGreen() > 200);
			// The 60 x 60 picture is centred, so 25 px right of and below the centre is still
			// inside it.
			assertColor("background image", Color.orange, image, plot.x + plot.width / 2 + 25,
					front.y + front.height / 2 + 25);

			// the labels are turned and anti-aliased
			Rectangle area = new Rectangle(x[2] - 15, plot.y + 4, 30, 300 - plot.y - 5);
			Rectangle gamma = inkBounds(image, area);
			assertTrue("vertical label " + gamma, gamma.height > 2 * gamma.width);
			boolean blended = false;
			for (int px = gamma.x; px < gamma.x + gamma.width; px++) {
				for (int py = gamma.y; py < gamma.y + gamma.height; py++) {
					Color c = new Color(image.getRGB(px, py));
					// A red channel strictly between 40 and 215 marks a pixel blended between text
					// and background. Its presence shows the text is anti-aliased.
					blended |= c.getRed() > 40 && c.getRed() < 215;
				}
			}
			assertTrue("anti-aliased label", blended);
		}
	}

	public void testScaleRangesAndIncrements() {
		Graph graph = offScreen(VALUES);
		paintOffScreen(graph);
		// The maximum of 35 is a whole step, so the scale ends exactly there.
		assertEquals("[0.0, 5.0, 10.0, 15.0, 20.0, 25.0, 30.0, 35.0]",
				java.util.Arrays.toString(ticks(graph.getGraphSet(0))));

		// below zero the scale starts at a whole increment under the lowest value
		graph = offScreen(new double[] { 25, -12, 35, -5, 20 });
		paintOffScreen(graph);
		// The lowest value, -12, rounds down to -15, a whole step of 5.
		assertEquals("[-15.0, -10.0, -5.0, 0.0, 5.0, 10.0, 15.0, 20.0, 25.0, 30.0, 35.0]",
				java.util.Arrays.toString(ticks(graph.getGraphSet(0))));

		// a round increment of 1, 2 or 5 times a power of ten, the top rounded up to it
		graph = offScreen(new double[] { 1000, 1750, 300, 1200, 500 });
		paintOffScreen(graph);
		// The range 0 to 1750 takes a step of 200, and the top rounds up from 1750 to 1800.
		double[] ticks = ticks(graph.getGraphSet(0));
		assertEquals(0, ticks[0], 0);
		assertEquals(200, ticks[1], 0);
		assertEquals(1800, ticks[ticks.length - 1], 0);

		// a fixed range and increment
		graph = offScreen(VALUES);
		Scale scale = graph.getGraphSet(0).getScale();
		// With autoscale off, the ticks come from the given minimum, maximum and increment alone:
		// 0 to 100 by 25.
		scale.setAutoScaleEnabled(false);
		scale.setMinValue(0);
		scale.setMaxValue(100);
		scale.setIncrement(25);
		paintOffScreen(graph);
		assertEquals("[0.0, 25.0, 50.0, 75.0, 100.0]",
				java.util.Arrays.toString(ticks(graph.getGraphSet(0))));
	}

	public void testStartDatePlusDaysKeepsTwoDigitMonthAndDay() {
		Graph graph = offScreen(VALUES);
		// 30 January plus 3 days is 2 February, so the first label reads 2/2/20.
		graph.setStartDate("01302020", 3);
		paintOffScreen(graph);
		assertEquals("2/2/20", labels(graph).split(",")[0]);
	}

	public void testDateLabelsStepByTheirIncrement() {
		Graph graph = offScreen(VALUES);
		graph.setStartDate("01302020");
		graph.setDateIncrement(Graph.DAY_INCREMENT, 3);
		paintOffScreen(graph);
		// Steps of 3 days from 1/30 cross into February after two days: 1/30, 2/2, 2/5, 2/8, 2/11.
		assertEquals("1/30/20,2/2/20,2/5/20,2/8/20,2/11/20", labels(graph));

		graph.setDateIncrement(Graph.YEAR_INCREMENT, 2);
		paintOffScreen(graph);
		// The year increment shows only the year, stepping by 2 from 2020.
		assertEquals("2020,2022,2024,2026,2028", labels(graph));

		// month labels stand at the first day of each month, one label a day
		graph = offScreen(new double[60]);
		graph.setStartDate("01302020");
		graph.setMonthLabelsEnabled(true);
		graph.getGraphSet(0).getGridCrossedLines().setEnabled(true);
		graph.getGraphSet(0).getGridCrossedLines().setColor(Color.blue);
		BufferedImage image = paintOffScreen(graph);
		assertEquals("[Feb, Mar]", java.util.Arrays.asList(graph.layout.getMonthLabels()).toString());
		int[] x = graph.layout.getTickPositions();
		assertEquals(x[2], graph.layout.getMonthLabelPositions()[0]);
		assertEquals(x[31], graph.layout.getMonthLabelPositions()[1]);
		// the crossed lines stand at the months
		assertColor("crossed line at March", Color.blue, image, x[31], y(graph, graph.getGraphSet(0), 0.5));
		assertNotColor("no crossed line between", Color.blue, image, x[20], y(graph, graph.getGraphSet(0), 0.5));
	}

	public void testBarShapesOf3DBarsLeaveTheBarsInPlace() {
		Graph graph = offScreen(VALUES);
		graph.addSerie(new BarSerie(VALUES, "front"));
		BarSerie back = new BarSerie(VALUES, "back");
		graph.addSerie(back);
		graph.set3DEnabled(true);
		graph.setVDepth(10);
		paintOffScreen(graph);
		// In 3D the second bar serie is pushed back by a positive depth offset.
		assertTrue(back.depthOffset > 0);
		Rectangle bar = new Rectangle(back.barRects[2]);
		// Calling getBarShapes twice checks that repeated calls neither move the stored bar
		// rectangles nor shift the shapes again.
		back.getBarShapes();
		Rectangle shape = (Rectangle) back.getBarShapes()[2];
		assertEquals(bar, back.barRects[2]);
		// The shape is the bar rectangle moved right by the depth offset, while barRects keeps the
		// unshifted position.
		assertEquals(bar.x + back.depthOffset, shape.x);
	}

	/** Bars painted as image map regions, with their tool tips, on a graph without labels. */
	public void testBarRegionsWithToolTipsAndNoLabels() {
		Graph graph = new Graph();
		BarSerie bars = new BarSerie(VALUES, "bars");
		graph.addSerie(bars);
		graph.setLocale(Locale.US);
		graph.setOffScreenGraphEnabled(true);
		graph.setSize(400, 300);
		// With commands enabled, the paint writes a data source string; its tail reflects the last
		// bar's value text.
		graph.commandsEnabled = true;
		graph.getToolTip().setEnabled(true);
		graph.getToolTip().setType(ToolTip.LABEL_AND_VALUE);
		try {
			paintOffScreen(graph);
			assertTrue(graph.getDataSource(), graph.getDataSource().endsWith("20"));
			// and with no value format
			bars.setValueFormat(null);
			paintOffScreen(graph);
			// Without a value format, the value's text is expected in the decimal form "20.0"
			// rather than "20".
			assertTrue(graph.getDataSource(), graph.getDataSource().endsWith("20.0"));
		} finally {
			// setGraph is static, so it is reset in finally; otherwise the graph could stay
			// registered for later tests even when an assertion fails.
			ChartCommands.setGraph(null);
		}
	}

	public void testBarValuesInsideTheBarsGoToTheCommandsBelowZeroToo() {
		Graph graph = new Graph();
		BarSerie bars = new BarSerie(new double[] { 25, -15 }, "bars");
		graph.addSerie(bars);
		graph.setLocale(Locale.US);
		graph.setOffScreenGraphEnabled(true);
		graph.setSize(400, 300);
		bars.setMarkLegendEnabled(true);
		bars.setMarkLegendPosition(BarSerie.INSIDE);
		graph.commandsEnabled = true;
		try {
			paintOffScreen(graph);
			// The last bar is below zero; its marked value inside the bar must still reach the
			// data source as "-15".
			assertTrue(graph.getDataSource(), graph.getDataSource().endsWith("-15"));
		} finally {
			ChartCommands.setGraph(null);
		}
	}

	/** In 3D with one shift for the whole graph, the stack of another set puts a line one depth back, not one per bar of the stack. */
	public void testAStackOfAnotherSetShiftsALineBackOnce() {
		Graph graph = offScreen(VALUES);
		// Element 0 is the LineSerie that offScreen added, which stays in the first set.
		GraphSerie line = (GraphSerie) graph.series.elementAt(0);
		GraphSet second = new GraphSet();
		graph.addGraphSet(second);
		for (int i = 0; i < 2; i++) {
			StackBarSerie stack = new StackBarSerie(VALUES, "stack " + i);
			graph.addSerie(stack);
			second.addSerie(stack);
		}
		graph.set3DEnabled(true);
		graph.setShiftScope(Graph.GRAPH_SCOPE);
		paintOffScreen(graph);
		// Two stacked series in the second set share one shift under GRAPH_SCOPE, so the line
		// moves back exactly one vDepth, not two.
		assertEquals(graph.vDepth, line.depthOffset);
	}

	public void testTargetLineWithArrowDrawsItsDepth() {
		// The last value of 40 raises the scale above the target at 30.
		Graph graph = offScreen(new double[] { 5, 5, 5, 5, 40 });
		graph.set3DEnabled(true);
		TargetLine target = new TargetLine(30);
		target.setColor(Color.magenta);
		target.arrow = true;
		target.arrowSize = 10;
		graph.getGraphSet(0).addTargetLine(target);
		BufferedImage image = paintOffScreen(graph);
		// start and end are the target line's pixel ends, filled in by the paint.
		int middle = (target.start.x + target.end.x) / 2;
		assertColor("target line", Color.magenta, image, middle, target.start.y);
		// The line's far edge is drawn 10 px to the right and 10 px up from the front line.
		assertColor("its far edge", Color.magenta, image, middle + 10, target.start.y - 10);
	}

	public void testGraphWithOnlyEmptySeriesAndNoLabels() {
		Graph graph = new Graph();
		graph.addSerie(new BarSerie(new double[0], "empty"));
		graph.setLocale(Locale.US);
		graph.setOffScreenGraphEnabled(true);
		graph.setSize(400, 300);
		paintOffScreen(graph);
		// An empty serie with no labels gives a zero-length tick array rather than null, and the
		// paint completes.
		assertEquals(0, graph.layout.getTickPositions().length);
	}
}

/*
 * Drives a graph in a window with synthetic mouse events and checks what it paints and reports.
 * setUp builds a six-label graph with a blue bar serie and a red line serie. Its listeners append
 * strings for serie events and the ZoomEvent objects themselves to the events vector, which tests
 * read in order. Both events and paints run through EventQueue.invokeAndWait, so each step
 * finishes on the event thread before the test reads layout fields, serie values or pixels. The
 * static show and paint are also used by ChartDrawJobsTest.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import junit.framework.TestCase;

/**
 * Titles, legends, notes, tool tips, zoom ranges, serie events, trend and target lines and the
 * scrolling label of a graph in a window, driven with the mouse (needs a display: run under
 * xvfb-run).
 */
public class ChartMouseJobsTest extends TestCase {

	Frame frame;
	Graph graph;
	BarSerie bars;
	LineSerie line;
	/**
	 * Written by the listeners in the order events arrive, so lastElement is the most recent one.
	 */
	Vector events = new Vector();

	protected void setUp() throws Exception {
		graph = new Graph(new String[] { "A", "B", "C", "D", "E", "F" });
		bars = new BarSerie(new double[] { 25, 15, 35, 5, 20, 30 }, "bars");
		bars.setColor(Color.blue);
		line = new LineSerie(new double[] { 10, 40, 20, 30, 15, 25 }, "line");
		line.setColor(Color.red);
		graph.addSerie(bars);
		graph.addSerie(line);
		graph.addSerieListener(new SerieListener() {
			public void serieClicked(SerieEvent e) {
				// Recorded as "clicked <title> <index>", so a test can tell which serie took the
				// click.
				events.addElement("clicked " + ((GraphSerie) e.getSerie()).title + " " + e.getIndex());
			}

			public void serieReleased(SerieEvent e) {
				events.addElement("released " + e.getIndex());
			}

			public void serieDragged(SerieEvent e) {
				events.addElement("dragged " + e.getIndex());
			}

			public void mouseMoved(SerieEvent e) {
				events.addElement("moved " + e.getIndex());
			}
		});
		graph.addZoomListener(new ZoomListener() {
			public void chartZoomed(ZoomEvent e) {
				events.addElement(e);
			}
		});

		frame = show(graph);
	}

	/** Shows a graph in a 500 x 400 window and paints it until it is laid out. */
	static Frame show(Graph graph) throws Exception {
		Frame frame = new Frame();
		frame.add(graph);
		frame.setSize(500, 400);
		frame.setVisible(true);
		// Repaints every 100 ms, up to 50 times, until a paint has produced tick positions.
		for (int tries = 0; tries < 50 && graph.layout.getTickPositions() == null; tries++) {
			Thread.sleep(100);
			paint(graph);
		}
		return frame;
	}

	protected void tearDown() {
		frame.dispose();
	}

	BufferedImage paint() throws Exception {
		return paint(graph);
	}

	/** Paints a graph into an image on the event thread, as the window's own paints run. */
	static BufferedImage paint(final Graph graph) throws Exception {
		final BufferedImage image = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
		// invokeAndWait blocks until the paint is done on the event thread, so the image is
		// complete and the layout fields it sets can be read right after.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				graph.paint(image.getGraphics());
			}
		});
		return image;
	}

	void mouse(int id, int x, int y, int clicks, int modifiers) throws Exception {
		mouse(graph, id, x, y, clicks, modifiers);
	}

	/** Dispatches a mouse event to a graph on the event thread. */
	static void mouse(final Graph graph, int id, int x, int y, int clicks, int modifiers)
			throws Exception {
		// The event carries the current time and no popup trigger; clicks and modifiers are passed
		// through as given.
		final MouseEvent e = new MouseEvent(graph, id, System.currentTimeMillis(), modifiers, x, y,
				clicks, false);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				graph.dispatchEvent(e);
			}
		});
	}

	void drag(int x1, int y1, int x2, int y2) throws Exception {
		// A full drag: a press, a move to the midpoint, a move to the end, then a release. Only
		// the press and the release carry a click count of 1.
		mouse(MouseEvent.MOUSE_PRESSED, x1, y1, 1, InputEvent.BUTTON1_MASK);
		mouse(MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, 0, InputEvent.BUTTON1_MASK);
		mouse(MouseEvent.MOUSE_DRAGGED, x2, y2, 0, InputEvent.BUTTON1_MASK);
		mouse(MouseEvent.MOUSE_RELEASED, x2, y2, 1, InputEvent.BUTTON1_MASK);
	}

	int[] ticks() {
		return graph.layout.getTickPositions();
	}

	Rectangle plot() {
		return graph.layout.getInnerRect();
	}

	/** The pixel row of a value on the default scale. */
	int yOf(double value) {
		double[] steps = (double[]) graph.getGraphSet(0).scale.autoScale[1];
		Rectangle plot = plot();
		// Assumes the scale starts at 0 and divides by the top tick alone. With a top of 40, the
		// value 20 lands halfway up the inner rectangle.
		return plot.y + plot.height - (int) Math.round(value / steps[steps.length - 1] * plot.height);
	}

	static boolean hasColour(BufferedImage image, Rectangle area, Color colour) {
		// The area is clipped to the image, and the scan stops at the first pixel of the colour.
		area = area.intersection(new Rectangle(0, 0, image.getWidth(), image.getHeight()));
		for (int x = area.x; x < area.x + area.width; x++) {
			for (int y = area.y; y < area.y + area.height; y++) {
				if (image.getRGB(x, y) == colour.getRGB()) {
					return true;
				}
			}
		}
		return false;
	}

	public void testTitlesStandAroundThePlotAndAnAddedLegendShowsItsSeries() throws Exception {
		graph.setTitle(new String[] { "Top" });
		graph.setTitleForeground(Color.orange);
		graph.getLeftTitle().setText("Left");
		graph.getLeftTitle().setForeground(Color.magenta);
		graph.getRightTitle().setText("Right");
		graph.getRightTitle().setForeground(Color.cyan);
		graph.getBottomTitle().setText("Bottom");
		graph.getBottomTitle().setForeground(Color.green);
		Legend below = new Legend();
		graph.addLegend(below);
		below.setPosition(Legend.BOTTOM);
		below.addSerie(line);
		BufferedImage image = paint();

		Rectangle plot = plot();
		// Each title's colour is looked for only in the band beside the plot where that title
		// belongs.
		assertTrue(hasColour(image, new Rectangle(0, 0, 500, plot.y), Color.orange));
		assertTrue(hasColour(image, new Rectangle(0, plot.y, plot.x, plot.height), Color.magenta));
		int right = plot.x + plot.width;
		assertTrue(hasColour(image, new Rectangle(right, plot.y, 500 - right, plot.height), Color.cyan));
		int bottom = plot.y + plot.height;
		assertTrue(hasColour(image, new Rectangle(0, bottom, 500, 400 - bottom), Color.green));

		// the line went to the added legend below the plot, the bars stayed in the default one
		assertEquals(1, graph.getLegend().series.size());
		// Adding the line to the new legend leaves only the bars in the default legend.
		assertSame(bars, graph.getLegend().series.elementAt(0));
		Rectangle legend = below.getLegendBounds();
		assertTrue(legend.y > bottom);
		assertTrue(hasColour(image, legend, Color.red));
	}

	public void testTwoLegendsOnTheRightStandOneBelowTheOther() throws Exception {
		Legend second = new Legend();
		graph.addLegend(second);
		second.addSerie(line);
		BufferedImage image = paint();

		Rectangle first = graph.getLegend().getLegendBounds(), next = second.getLegendBounds();
		// The second legend also defaults to the right of the plot and must stack without
		// overlapping the first.
		assertTrue(next.x > plot().x + plot().width);
		assertFalse(first.intersects(next));
		assertTrue(hasColour(image, first, Color.blue));
		assertTrue(hasColour(image, next, Color.red));
	}

	public void testLegendAndNoteAreMovedWithTheMouse() throws Exception {
		Note note = new Note(new String[] { "note" }, 100, 60);
		note.setBackground(Color.yellow);
		graph.addNote(note);
		paint();

		// a double click picks the legend up, a click in the left drop zone puts it there and a
		// double click on it ends the move
		Rectangle legend = graph.getLegend().getLegendBounds();
		assertTrue(legend.x > plot().x + plot().width);
		// A press with a click count of 2 on the legend starts moving it.
		mouse(MouseEvent.MOUSE_PRESSED, legend.x + 2, legend.y + 2, 2, InputEvent.BUTTON1_MASK);
		assertTrue(graph.legendEditing);
		// A single press near the left edge drops the legend into the left zone.
		mouse(MouseEvent.MOUSE_PRESSED, 10, 200, 1, InputEvent.BUTTON1_MASK);
		paint();
		assertEquals(Legend.LEFT, graph.getLegend().getPosition());
		legend = graph.getLegend().getLegendBounds();
		mouse(MouseEvent.MOUSE_PRESSED, legend.x + 2, legend.y + 2, 2, InputEvent.BUTTON1_MASK);
		assertFalse(graph.legendEditing);
		paint();
		assertTrue(graph.getLegend().getLegendBounds().x < plot().x);

		// the note follows a drag that starts on it
		drag(105, 65, 305, 165);
		// The drag moved by 200 and 100 px, so the note at 100, 60 ends at 300, 160.
		assertEquals(300, note.bounds.x);
		assertEquals(160, note.bounds.y);
		BufferedImage image = paint();
		assertEquals(Color.yellow.getRGB(), image.getRGB(302, 162));
		assertFalse(Color.yellow.getRGB() == image.getRGB(102, 62));
	}

	public void testMultipleAndDelayedToolTipsWithTheirLabels() throws Exception {
		final Vector shown = new Vector();
		// The subclass records every item before drawing it, so the test can read the tool tips
		// without reading pixels.
		graph.toolTip = new ToolTip(graph) {
			void drawToolTip(Graphics g) {
				for (int i = 0; i < getCount(); i++) {
					shown.addElement(items[i]);
				}
				super.drawToolTip(g);
			}
		};
		ToolTip toolTip = graph.getToolTip();
		toolTip.setEnabled(true);
		toolTip.setMultipleEnabled(true);
		paint();

		// in the column of C, off both points: the bar's and the line's tool tips point at them
		int x = ticks()[2];
		// Inside C's column, at a row that is neither the line's value 20 nor the bar's top at 35.
		// Both tool tips must still appear, the line's first.
		mouse(MouseEvent.MOUSE_MOVED, x + 1, yOf(30), 0, 0);
		paint();
		assertEquals(2, shown.size());
		ToolTipItem ofLine = (ToolTipItem) shown.elementAt(0), ofBar = (ToolTipItem) shown.elementAt(1);
		assertEquals(Color.red, ofLine.color);
		assertEquals("20", ofLine.lines[0]);
		assertEquals(x, ofLine.x);
		assertEquals(line.yCoords[2], ofLine.y);
		assertEquals(Color.blue, ofBar.color);
		assertEquals("35", ofBar.lines[0]);

		// one tool tip of the label and the value, once the delay has passed
		shown.removeAllElements();
		toolTip.setMultipleEnabled(false);
		toolTip.setType(ToolTip.LABEL_AND_VALUE);
		toolTip.setTimerEnabled(true);
		toolTip.setDelay(300);
		// The mouse rests on the line's point D. With the timer on, nothing is shown until the 300
		// ms delay passes.
		mouse(MouseEvent.MOUSE_MOVED, ticks()[3], line.yCoords[3], 0, 0);
		assertNull(graph.tooltipLabels[0]);
		paint();
		assertEquals(0, shown.size());
		// Waiting for the repaint thread lets the delay run out; the next paint shows label D and
		// value 30.
		graph.repaintThread.join();
		paint();
		ToolTipItem item = (ToolTipItem) shown.elementAt(0);
		assertEquals("D", item.lines[0]);
		assertEquals("30", item.lines[1]);
	}

	public void testZoomWithinADataSetRangeCountsFromTheWholeData() throws Exception {
		graph.setZoomEnabled(true);
		// Shows whole-data indexes 2 to 5, four ticks, so the first shown bar is the one of 35.
		graph.setDataSetRange(2, 5);
		paint();
		assertEquals(4, ticks().length);
		assertEquals(35.0, bars.values[0], 0);

		int[] x = ticks();
		int y = plot().y + 100;
		// From between the first two shown ticks to between the third and fourth, the selection
		// holds shown ticks 1 and 2. These are whole-data indexes 3 and 4: from 3, count 2, out of
		// 6.
		drag((x[0] + x[1]) / 2, y, (x[2] + x[3]) / 2, y);
		paint();
		ZoomEvent zoom = (ZoomEvent) events.elementAt(0);
		assertEquals(ZoomEvent.ZOOM, zoom.getType());
		assertEquals(3, zoom.getFrom());
		assertEquals(2, zoom.getCount());
		assertEquals(6, zoom.getTotal());
		assertEquals(2, ticks().length);
		assertEquals(5.0, bars.values[0], 0);
	}

	public void testZoomBounds() throws Exception {
		graph.setZoomEnabled(true);

		// a range that ends before it starts is ignored, one past the data ends with it
		graph.setDataSetRange(3, 1);
		// A range that ends before it starts leaves all six ticks.
		paint();
		assertEquals(6, ticks().length);
		// An end past the data is cut to the last index, so only 4 and 5 remain; the line's value
		// at 4 is 15.
		graph.setDataSetRange(4, 10);
		paint();
		assertEquals(2, ticks().length);
		assertEquals(15.0, line.values[0], 0);

		// a selection between two labels holds none: nothing is zoomed
		int[] x = ticks();
		int y = plot().y + 100;
		// Between 5 and 15 px right of the first tick, with two ticks left, no tick is inside the
		// selection.
		drag(x[0] + 5, y, x[0] + 15, y);
		paint();
		assertEquals(0, events.size());
		assertEquals(2, ticks().length);
	}

	public void testValuesAreDraggedWhenSerieDraggingIsEnabled() throws Exception {
		graph.setSerieDraggingEnabled(true);
		paint();

		// the line's point B pulled down from 40 to about 20
		int x = ticks()[1];
		// The move over the point must select it first, reported as "moved 1", before the drag can
		// take it.
		mouse(MouseEvent.MOUSE_MOVED, x, line.yCoords[1], 0, 0);
		assertEquals("moved 1", events.lastElement());
		drag(x, line.yCoords[1], x, yOf(20));
		// The pixel rounding of the drag allows a value within 3 of 20. The original values are
		// updated along with it.
		assertEquals(20, line.values[1], 3);
		assertEquals(line.values[1], line.originalValues[1], 0);
		assertTrue(events.contains("dragged 1"));
		assertEquals("released 1", events.lastElement());

		// the bar C's top edge pulled down from 35 to about 10
		paint();
		events.removeAllElements();
		Rectangle bar = bars.barRects[2];
		// 1 px below the bar's top edge, the grip from which the top is dragged.
		mouse(MouseEvent.MOUSE_MOVED, bar.x + 2, bar.y + 1, 0, 0);
		drag(bar.x + 2, bar.y + 1, bar.x + 2, yOf(10));
		assertEquals(10, bars.values[2], 3);
		assertTrue(events.contains("dragged 2"));

		// without serie dragging the values stay
		graph.setSerieDraggingEnabled(false);
		paint();
		double before = line.values[4];
		mouse(MouseEvent.MOUSE_MOVED, ticks()[4], line.yCoords[4], 0, 0);
		drag(ticks()[4], line.yCoords[4], ticks()[4], yOf(35));
		assertEquals(before, line.values[4], 0);
	}

	public void testAClickOnABarUnderTheLineReachesTheBar() throws Exception {
		// while tool tips are on, values take no clicks (as the first commit had it)
		graph.getToolTip().setEnabled(true);
		paint();
		Rectangle bar = bars.barRects[2];
		// Moving over the bar before clicking lets the graph pick the value under the mouse.
		mouse(MouseEvent.MOUSE_MOVED, bar.x + 2, bar.y + 3, 0, 0);
		mouse(MouseEvent.MOUSE_CLICKED, bar.x + 2, bar.y + 3, 1, InputEvent.BUTTON1_MASK);
		assertFalse(events.contains("clicked bars 2"));

		graph.getToolTip().setEnabled(false);
		mouse(MouseEvent.MOUSE_MOVED, bar.x + 2, bar.y + 3, 0, 0);
		mouse(MouseEvent.MOUSE_CLICKED, bar.x + 2, bar.y + 3, 1, InputEvent.BUTTON1_MASK);
		assertEquals("clicked bars 2", events.lastElement());
	}

	public void testTheArrowUnderTheMouseTakesItsSeriesHighlightColour() throws Exception {
		VectorSerie wind = new VectorSerie(new double[] { 90, 60, 30, 0, 135, 90 }, "wind");
		wind.setHighlightEnabled(true);
		wind.setHighlightColor(Color.orange);
		graph.addSerie(wind);
		paint();

		// The mouse is put on the arrow base of index 1, so only that arrow is highlighted.
		mouse(MouseEvent.MOUSE_MOVED, wind.xCoords[1], wind.yCoords[1], 0, 0);
		BufferedImage image = paint();
		assertTrue(hasColour(image, wind.arrowPolygons[1].getBounds(), Color.orange));
		assertFalse(hasColour(image, wind.arrowPolygons[2].getBounds(), Color.orange));

		// Moving away to the corner must clear the highlight.
		mouse(MouseEvent.MOUSE_MOVED, 5, 5, 0, 0);
		assertFalse(hasColour(paint(), wind.arrowPolygons[1].getBounds(), Color.orange));
	}

	public void testTrendLineDrawnWithTheMouse() throws Exception {
		graph.setTrendLinesDrawingEnabled(true);
		paint();
		int[] x = ticks();
		// Drawn from between A and B to between D and E; the line's ends are stored as indexes 1
		// and 3.
		drag((x[0] + x[1]) / 2, yOf(10), (x[3] + x[4]) / 2, yOf(30));
		paint();

		Vector lines = graph.getGraphSet(0).trendLines;
		assertEquals(1, lines.size());
		RangeSelection trend = (RangeSelection) lines.elementAt(0);
		assertEquals(1, trend.indexA);
		assertEquals(3, trend.indexB);
		// Drawing ends with the release, so the graph is no longer drawing a trend line.
		assertFalse(graph.isDrawingTrendLine());
	}

	public void testTargetLinesZonesAndRegressionLineArePainted() throws Exception {
		GraphSet set = graph.getGraphSet(0);
		TargetLine target = new TargetLine(38);
		target.setColor(Color.magenta);
		target.setText("goal");
		target.setTextColor(Color.orange);
		set.addTargetLine(target);
		// A zone from 1 to 4 on every label, tested below by comparing rows at 2.5 and 6.
		set.addTargetZone(new TargetZone(new double[] { 1, 1, 1, 1, 1, 1 },
				new double[] { 4, 4, 4, 4, 4, 4 }));
		// Spans labels 4 to 5, E to F, so only the gap between those ticks takes cyan.
		LabelsZone zone = new LabelsZone(4, 5);
		zone.setColor(Color.cyan);
		set.addLabelsZone(zone);
		RegressionLine regression = line.getRegressionLine();
		regression.setEnabled(true);
		regression.setColor(Color.green);
		BufferedImage image = paint();

		int[] x = ticks();
		int between = (x[0] + x[1]) / 2;
		// A 3 px strip around the target's row allows for rounding of its position.
		assertTrue(hasColour(image, new Rectangle(between, yOf(38) - 1, 1, 3), Color.magenta));
		// its text stands level above the middle of the line
		int middle = (target.start.x + target.end.x) / 2;
		assertTrue(hasColour(image, new Rectangle(middle - 15, yOf(38) - 14, 30, 12), Color.orange));
		assertTrue(hasColour(image, new Rectangle((x[4] + x[5]) / 2, yOf(5), 1, 1), Color.cyan));
		assertFalse(hasColour(image, new Rectangle((x[2] + x[3]) / 2, yOf(5), 1, 1), Color.cyan));
		assertFalse(image.getRGB(between, yOf(2.5)) == image.getRGB(between, yOf(6)));

		// the least squares line of 10, 40, 20, 30, 15, 25 over their indexes runs from 22.6 to 24
		assertTrue(hasColour(image, new Rectangle(x[0], yOf(22.62) - 1, 1, 3), Color.green));
		// Sampled 1 px left of the last tick and 1 px around each end's row, so rounding does not
		// miss the thin line.
		assertTrue(hasColour(image, new Rectangle(x[5] - 1, yOf(24.05) - 1, 1, 3), Color.green));
	}

	public void testTargetZoneSpansTheDataAgainOnceItGrowsBack() throws Exception {
		TargetZone zone = new TargetZone(new double[] { 1, 1, 1, 1, 1, 1 },
				new double[] { 4, 4, 4, 4, 4, 4 });
		zone.setColor(Color.green);
		graph.getGraphSet(0).addTargetZone(zone);
		// Keeps the six-value arrays, so the data can grow back after being cut to three.
		double[] bars6 = bars.values, line6 = line.values;
		graph.setLabels(new String[] { "A", "B", "C" });
		bars.setValues(new double[] { 25, 15, 35 });
		line.setValues(new double[] { 10, 40, 20 });
		// The zone is painted once over three points, then checked over six after the data grows
		// back.
		paint();
		graph.setLabels(new String[] { "A", "B", "C", "D", "E", "F" });
		bars.setValues(bars6);
		line.setValues(line6);
		BufferedImage image = paint();

		int[] x = ticks();
		assertEquals(6, x.length);
		assertTrue(hasColour(image, new Rectangle((x[4] + x[5]) / 2, yOf(2.5), 1, 1), Color.green));
	}

	public void testScrollingLabelAndBarFollowTheMouse() throws Exception {
		ScrollingLabel label = graph.getScrollingLabel();
		label.setEnabled(true);
		label.setDescription("at ");
		graph.getGraphSet(0).getScrollingBar().setEnabled(true);
		graph.getGraphSet(0).getScrollingBar().setColor(Color.orange);
		paint();

		int x = ticks()[2];
		// 3 px right of C's tick is nearest C, so the label reads "at C" and the bar is drawn on
		// C's column.
		mouse(MouseEvent.MOUSE_MOVED, x + 3, yOf(38), 0, 0);
		BufferedImage image = paint();
		assertEquals("at C", label.text);
		assertEquals(Color.orange.getRGB(), image.getRGB(x, yOf(38)));

		mouse(MouseEvent.MOUSE_EXITED, -1, -1, 0, 0);
		image = paint();
		// Once the mouse leaves, the bar is no longer drawn.
		assertFalse(Color.orange.getRGB() == image.getRGB(x, yOf(38)));
	}
}

/*
 * Checks a four-label graph with a blue bar serie and a red line serie, built and shown in a
 * window by setUp and disposed by tearDown. Pixel checks, mouse positions and tick positions all
 * come from the layout and coordinates the last paint computed, so each mouse-driven test paints
 * before it reads them. Other tests cover the log trend line fit, the values matrix parser, tool
 * tips, click events sent to serie listeners, and zooming by dragging over labels.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import junit.framework.TestCase;

/**
 * A graph with a bar serie and a line serie in a window, painted into an image and used with the
 * mouse (needs a display: run under xvfb-run).
 */
public class GraphPaintTest extends TestCase {

	Frame frame;
	Graph graph;
	BarSerie bars;
	LineSerie line;

	protected void setUp() throws Exception {
		graph = new Graph(new String[] { "A", "B", "C", "D" });
		bars = new BarSerie(new double[] { 25, 15, 35, 5 }, "bars");
		bars.setColor(Color.blue);
		line = new LineSerie(new double[] { 10, 40, 20, 30 }, "line");
		line.setColor(Color.red);
		graph.addSerie(bars);
		graph.addSerie(line);

		frame = ChartMouseJobsTest.show(graph);
	}

	protected void tearDown() {
		frame.dispose();
	}

	// painting and mouse events run on the event thread, as the window's own paints do

	BufferedImage paint() throws Exception {
		return ChartMouseJobsTest.paint(graph);
	}

	void mouse(int id, int x, int y, int modifiers) throws Exception {
		ChartMouseJobsTest.mouse(graph, id, x, y, 1, modifiers);
	}

	/**
	 * Moves the mouse onto the line's point at the given index, where the last paint put it, and
	 * returns the tool tip boxes it made (the next paint draws and consumes them).
	 */
	ToolTipItem[] moveToPoint(final int index) throws Exception {
		// A two-slot array carries the tool tip boxes out of the Runnable, because an anonymous
		// class cannot assign a local variable.
		final ToolTipItem[] shown = new ToolTipItem[2];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// The mouse lands on the tick x and the line's y coordinate from the last paint,
				// so this is only valid after a paint.
				graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_MOVED,
						System.currentTimeMillis(), 0, graph.layout.getTickPositions()[index],
						line.yCoords[index], 0, false));
				// Both boxes are read inside the same event-thread task, before any later paint
				// can consume them.
				shown[0] = graph.tooltipLabels[0];
				shown[1] = graph.tooltipLabels[1];
			}
		});
		return shown;
	}

	public void testSeriesArePaintedWhereTheirValuesPutThem() throws Exception {
		BufferedImage image = paint();

		// the scale runs from 0 at the bottom of the value axis to its highest tick at the top
		Rectangle axis = graph.layout.getInnerRect();
		// The second autoScale entry holds the value axis ticks, so the last tick is the top of
		// the scale.
		double[] ticks = (double[]) graph.getGraphSet(0).scale.autoScale[1];
		double max = ticks[ticks.length - 1];
		assertTrue(max >= 40);
		int[] x = graph.layout.getTickPositions();
		assertEquals(4, x.length);

		for (int i = 0; i < 4; i++) {
			// Maps a value to its pixel row from the bottom of the axis; for example, with a
			// maximum of 50 and an axis 200 high, the value 10 sits round(10 / 50 * 200) = 40
			// pixels above the bottom.
			int y = axis.y + axis.height - (int) Math.round(line.values[i] / max * axis.height);
			assertEquals("line point " + i, Color.red.getRGB(), image.getRGB(x[i], y));
		}
		for (int i = 0; i < 4; i++) {
			int top = axis.y + axis.height - (int) Math.round(bars.values[i] / max * axis.height);
			int barX = bars.barRects[i].x + bars.barRects[i].width / 2;
			// Sampling 3 pixels inside and 3 pixels above the bar top allows for rounding of the
			// top edge while still telling the bar apart from the background.
			assertEquals("inside bar " + i, Color.blue.getRGB(), image.getRGB(barX, top + 3));
			assertFalse("above bar " + i, Color.blue.getRGB() == image.getRGB(barX, top - 3));
		}
	}

	public void testLogTrendLineEndsAtTheFirstAndLastXValues() {
		RegressionLine trend = new RegressionLine();
		trend.xValues = new double[] { 10, 20, 30 };
		trend.yValues = new double[] { 10, 100, 1000 };
		trend.startX = 10;
		trend.endX = 30;
		trend.logScale = true;
		trend.logBase = 10;
		// The log10 values of 10, 100 and 1000 are 1, 2 and 3, which are exactly linear in x, so
		// the fit must give 10 at startX and 1000 at endX.
		trend.computeRegression();
		assertEquals(10, trend.startY, 1e-9);
		assertEquals(1000, trend.endY, 1e-9);
	}

	public void testAValuesMatrixWithABadRowLoadsNoValues() throws Exception {
		DataParser parser = new DataParser(graph);
		// Row 1, column 0 of the two-column matrix is 3; a row holding a non-number or too few
		// values makes the whole result null.
		assertEquals(3.0, parser.parseMatrix("1 2\n3 4", 2, " ")[1][0], 0);
		assertNull(parser.parseMatrix("1 2\n3 x", 2, " "));
		assertNull(parser.parseMatrix("1 2\n3", 2, " "));
	}

	public void testATrendLineTakesARangeAndAZoomBeforeItIsLaidOut() throws Exception {
		// a range set before the first paint
		line.getRegressionLine().setEnabled(true);
		// Set before any paint: the paint applies it, leaving three of the line's four values.
		graph.setDataSetRange(1, 3);
		paint();
		assertEquals(3, line.values.length);

		// a zoom while a set up trend line is not enabled
		bars.getRegressionLine().setColor(Color.green);
		graph.setZoomEnabled(true);
		int[] x = graph.layout.getTickPositions();
		int y = graph.layout.getInnerRect().y + 100;
		// The drag starts between the first two ticks and ends on the third tick, which leaves two
		// values after the next paint, even though the bar serie's trend line is set up but not
		// enabled.
		mouse(MouseEvent.MOUSE_PRESSED, (x[0] + x[1]) / 2, y, InputEvent.BUTTON1_MASK);
		mouse(MouseEvent.MOUSE_DRAGGED, x[2], y, InputEvent.BUTTON1_MASK);
		mouse(MouseEvent.MOUSE_RELEASED, x[2], y, InputEvent.BUTTON1_MASK);
		paint();
		assertEquals(2, line.values.length);
	}

	public void testToolTipShowsTheValueUnderTheMouse() throws Exception {
		graph.getToolTip().setEnabled(true);
		paint();
		ToolTipItem[] shown = moveToPoint(2);
		// Point 2 of the line has the value 20, and its tool tip takes the serie's red color.
		assertEquals("20", shown[0].lines[0]);
		assertEquals(Color.red, shown[0].color);

		// the next point's tool tip replaces this one
		shown = moveToPoint(1);
		assertEquals("40", shown[0].lines[0]);
		// Point 1 makes a single box, so the second slot left from the earlier move is cleared.
		assertNull(shown[1]);
	}

	public void testClickOnAValueTellsTheSerieListeners() throws Exception {
		final Vector clicks = new Vector();
		graph.addSerieListener(new SerieListener() {
			public void serieClicked(SerieEvent e) {
				clicks.addElement(e);
			}

			public void serieReleased(SerieEvent e) {
			}

			public void serieDragged(SerieEvent e) {
			}

			public void mouseMoved(SerieEvent e) {
			}
		});
		paint();
		moveToPoint(2);
		// Clicks where the move to point 2 left the mouse, so the event should name the line and
		// index 2.
		mouse(MouseEvent.MOUSE_CLICKED, graph.mouseX, graph.mouseY, InputEvent.BUTTON1_MASK);

		SerieEvent click = (SerieEvent) clicks.elementAt(0);
		assertSame(line, click.getSerie());
		assertEquals(2, click.getIndex());
		assertFalse(click.isLegendEvent());
	}

	public void testSelectingLabelsZoomsIntoThemAndRightClickResets() throws Exception {
		final Vector events = new Vector();
		graph.addZoomListener(new ZoomListener() {
			public void chartZoomed(ZoomEvent e) {
				events.addElement(e);
			}
		});
		graph.setZoomEnabled(true);
		paint();
		int[] x = graph.layout.getTickPositions();
		int y = graph.layout.getInnerRect().y + 100;

		// The selection spans from between ticks 0 and 1 to between ticks 2 and 3, covering labels
		// B and C: a zoom from index 1 with a count of 2.
		mouse(MouseEvent.MOUSE_PRESSED, (x[0] + x[1]) / 2, y, InputEvent.BUTTON1_MASK);
		mouse(MouseEvent.MOUSE_DRAGGED, (x[2] + x[3]) / 2, y, InputEvent.BUTTON1_MASK);
		mouse(MouseEvent.MOUSE_RELEASED, (x[2] + x[3]) / 2, y, InputEvent.BUTTON1_MASK);
		paint();

		ZoomEvent zoom = (ZoomEvent) events.elementAt(0);
		assertEquals(ZoomEvent.ZOOM, zoom.getType());
		assertEquals(1, zoom.getFrom());
		assertEquals(2, zoom.getCount());
		assertEquals(2, graph.layout.getTickPositions().length);
		// After the zoom, the line's first value is the one for B, which is 40.
		assertEquals(40.0, line.values[0], 0);

		// A right click resets the zoom, bringing back all four ticks.
		mouse(MouseEvent.MOUSE_CLICKED, x[1], y, InputEvent.BUTTON3_MASK);
		paint();
		assertEquals(ZoomEvent.RESET, ((ZoomEvent) events.elementAt(1)).getType());
		assertEquals(4, graph.layout.getTickPositions().length);
	}
}

package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import junit.framework.TestCase;

/**
 * A graph with a line serie and a bar serie painted into an image (needs a display: run under
 * xvfb-run).
 */
public class GraphPaintTest extends TestCase {

	Frame frame;

	protected void tearDown() {
		if (frame != null) {
			frame.dispose();
		}
	}

	public void testSeriesArePaintedWhereTheirValuesPutThem() throws Exception {
		Graph graph = new Graph(new String[] { "A", "B", "C", "D" });
		BarSerie bars = new BarSerie(new double[] { 25, 15, 35, 5 }, "bars");
		bars.setColor(Color.blue);
		LineSerie line = new LineSerie(new double[] { 10, 40, 20, 30 }, "line");
		line.setColor(Color.red);
		graph.addSerie(bars);
		graph.addSerie(line);

		frame = new Frame();
		frame.add(graph);
		frame.setSize(500, 400);
		frame.setVisible(true);
		BufferedImage image = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
		for (int tries = 0; tries < 50 && graph.layout.getTickPositions() == null; tries++) {
			Thread.sleep(100);
			graph.paint(image.getGraphics());
		}
		image = new BufferedImage(graph.getWidth(), graph.getHeight(), BufferedImage.TYPE_INT_RGB);
		graph.paint(image.getGraphics());

		// the scale runs from 0 at the bottom of the value axis to its highest tick at the top
		Rectangle axis = graph.layout.getInnerRect();
		double[] ticks = (double[]) graph.getGraphSet(0).scale.autoScale[1];
		double max = ticks[ticks.length - 1];
		assertTrue(max >= 40);
		int[] x = graph.layout.getTickPositions();
		assertEquals(4, x.length);

		for (int i = 0; i < 4; i++) {
			int y = axis.y + axis.height - (int) Math.round(line.values[i] / max * axis.height);
			assertEquals("line point " + i, Color.red.getRGB(), image.getRGB(x[i], y));
		}
		for (int i = 0; i < 4; i++) {
			int top = axis.y + axis.height - (int) Math.round(bars.values[i] / max * axis.height);
			int barX = bars.barRects[i].x + bars.barRects[i].width / 2;
			assertEquals("inside bar " + i, Color.blue.getRGB(), image.getRGB(barX, top + 3));
			assertFalse("above bar " + i, Color.blue.getRGB() == image.getRGB(barX, top - 3));
		}
	}
}

package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * A series drawn as arrows whose angles, in degrees, are the values of the series
 */

public class VectorSerie extends GraphSerie {

	/**
	 * Pixel coordinates of the base line, recomputed by computeBounds() on every paint.
	 */
	int baseLineStartX, baseLineEndX, baseLineY;
	double baseLineValue;
	Color baseLineColor = Color.black;
	Color arrowBorderColor = Color.black; // border color of arrows
	int vectorLength = 30;
	int arrowWidth = 10, arrowLength = 10; // width and length of an arrow head
	Polygon[] arrowPolygons;
	boolean baseLineEnabled, arrowBorderEnabled, cardinalPointsEnabled;
	public static final int SOLID = 0;
	public static final int EMPTY = 1;
	private int arrowStyle = 0; // arrow style

	/**
	 * Creates a new empty vectorSerie
	 */
	public VectorSerie() {
		super();
		initDefaults();
	}

	/**
	 * Creates a new VectorSerie with the values in the given array
	 */
	public VectorSerie(double[] points) {
		super(points);
		initDefaults();
	}

	/**
	 * Creates a new VectorSerie with the given values and name
	 */
	public VectorSerie(double[] points, String name) {
		super(points, name);
		initDefaults();
	}

	/**
	 * Set the base line value. This is the y-value where the base line will be painted.
	 */
	public void setBaseLineValue(double v) {
		baseLineValue = v;
		dirty = true;
	}

	/**
	 * Define the base line color. This is the line that draws the base of the arrows.
	 */
	public void setBaseLineColor(Color color) {
		baseLineColor = color;
	}

	/**
	 * Sets the color of the border of the arrow
	 */
	public void setArrowBorderColor(Color color) {
		arrowBorderColor = color;
	}

	/**
	 * Sets if arrow borders will be painted or not
	 */
	public void setArrowBorderEnabled(boolean flag) {
		arrowBorderEnabled = flag;
	}

	/**
	 * Set if the base line will be painted or not
	 */
	public void setBaseLineEnabled(boolean flag) {
		baseLineEnabled = flag;
	}

	/**
	 * Set the length of the arrows, in pixels
	 */
	public void setLength(int i) {
		// Non-positive lengths fall back to the default of 30, not to 1.
		if (i < 1) {
			i = 30;
		}
		vectorLength = i;
	}

	/**
	 * Set the width of the arrow heads, in pixels
	 */
	public void setArrowWidth(int i) {
		if (i < 1) {
			i = 10;
		}
		arrowWidth = i;
	}

	/**
	 * Set the length of the arrow heads, in pixels
	 */
	public void setArrowLength(int i) {
		if (i < 1) {
			i = 10;
		}
		arrowLength = i;
	}

	/**
	 * Set the arrow style. Valid values are <code>SOLID</code> and <code>EMPTY</code>
	 */
	public void setArrowStyle(int i) {
		if (i < 0 || i > 1) {
			i = 0;
		}
		arrowStyle = i;
	}

	/**
	 * When enabled, values are read as compass bearings: the 0 angle points up and angles grow clockwise.
	 */
	public void setCardinalPointsEnabled(boolean flag) {
		cardinalPointsEnabled = flag;
	}

	/**
	 * Shared by all constructors so every instance starts with the same flags.
	 */
	private void initDefaults() {
		type = 12;
		markersEnabled = false;
		customXPixels = true;
		customYPixels = true;
		customPainting = true;
	}

	void paint(Graphics g) {
		// baseLineY must be current before painting reads it.
		computeBounds();
		computeEndX();
		computeEndY();
		super.paint(g);
		// arrowPolygons is filled only in drawArrows(), so the highlight pass comes after it.
		drawArrowHeads();
		if (markLegendEnabled) {
			drawValues();
		}
	}

	/**
	 * Finds the pixel positions of the scale's min and max, using visible bounds when zoom is on,
	 * to map baseLineValue to a y pixel.
	 */
	void computeBounds() {
		BarLayout elab = chart.layout;
		Rectangle visibleGraph = elab.outerRect;
		Rectangle realGraph = elab.innerRect;
		float x0, y0;
		if (!chart.zoomEnabled) {
			x0 = elab.percentToPixelY(realGraph, scale.startPoint);
		} else {
			x0 = elab.percentToPixelY(realGraph, scale.startPoint);
		}
		if (!chart.zoomEnabled) {
			y0 = elab.percentToPixelY(realGraph, scale.endPoint);
		} else {
			y0 = elab.percentToPixelY(realGraph, scale.endPoint);
		}
		baseLineStartX = visibleGraph.x;
		baseLineEndX = visibleGraph.x + visibleGraph.width;
		baseLineY = chart.layout.toPixel(1, realGraph.y + x0, realGraph.y + y0, baseLineValue, scale);
	}

	/*
	 * Computes the x coordinate of the tip of each arrow
	 */
	void computeEndX() {
		int x0[] = chart.layout.getTickPositions();
		// Skipped indices (NaN, before startIndex, hidden) keep a tip at 0.
		xCoords = new int[values.length];
		for (int t = 0; t < values.length; t++) {
			if (Double.isNaN(values[t])) {
				continue;
			}
			if (t < startIndex) {
				continue;
			}
			if (visibility != null && t < visibility.length) {
				if (visibility[t] == 0) {
					continue;
				}
			}
			// Converts a bearing to a math angle: bearing 0 becomes 90 (up), and bearing 90
			// becomes 0 (right).
			double theta = !cardinalPointsEnabled ? values[t] : 90 - (values[t]);
			theta = theta * Math.PI / 180;
			double x = vectorLength * Math.cos(theta);
			double y = vectorLength * Math.sin(theta);
			// Length 30 at 60 degrees puts the tip 15 px right of the point.
			xCoords[t] = (int) ((x0[t]) + x);
		}
	}

	/*
	 * Computes the y coordinate of the tip of each arrow
	 */
	void computeEndY() {
		yCoords = new int[values.length];
		for (int t = 0; t < values.length; t++) {
			if (Double.isNaN(values[t])) {
				continue;
			}
			if (t < startIndex) {
				continue;
			}
			if (visibility != null && t < visibility.length) {
				if (visibility[t] == 0) {
					continue;
				}
			}
			double theta = !cardinalPointsEnabled ? values[t] : 90 - (values[t]);
			theta = theta * Math.PI / 180;
			double x = vectorLength * Math.cos(theta);
			double y = vectorLength * Math.sin(theta);
			// Screen y grows downward, so the rise is subtracted. With baseLineY 200 and 60
			// degrees, the tip is at y 174.
			yCoords[t] = (int) (baseLineY - y);
		}
	}

	/*
	 * Draws the base line and the arrows, each from its point on the base line to its tip
	 */
	void render() {
		// Arrows are built from xCoords and yCoords, so computeEndX() and computeEndY() must have
		// run for the same values.
		computeArrowPolygons();
		if (baseLineEnabled) {
			ChartCommands.emitMarker(baseLineStartX, baseLineY, baseLineEndX, baseLineY, 1, baseLineColor);
			graphics.setColor(baseLineColor);
			graphics.drawLine(baseLineStartX, baseLineY, baseLineEndX, baseLineY);
		}
		graphics.setColor(color);
		for (int t = 0; t < values.length; t++) {
			if (Double.isNaN(values[t])) {
				continue;
			}
			if (t < startIndex) {
				continue;
			}
			if (visibility != null && t < visibility.length) {
				if (visibility[t] == 0) {
					continue;
				}
			}
			int x0 = chart.layout.getTickPositions()[t];
			int y0 = baseLineY;
			graphics.drawLine(x0, y0, xCoords[t], yCoords[t]);
			Polygon polygon = arrowPolygons[t];
			if (arrowStyle == SOLID) {
				graphics.fillPolygon(polygon);
			} else {
				// EMPTY draws an open V through the three head points without closing it.
				graphics.drawPolyline(polygon.xpoints, polygon.ypoints, 3);
			}
			if (arrowBorderEnabled) {
				graphics.setColor(arrowBorderColor);
				graphics.drawPolygon(polygon);
				// Restores the series color for the next shaft.
				graphics.setColor(color);
			}
		}
	}

	/*
	 * Computes the arrow head of each point. Called by drawArrows() before the arrows are drawn
	 */
	private void computeArrowPolygons() {
		arrowPolygons = new Polygon[values.length];
		for (int t = 0; t < values.length; t++) {
			if (Double.isNaN(values[t])) {
				continue;
			}
			if (t < startIndex) {
				continue;
			}
			if (visibility != null && t < visibility.length) {
				if (visibility[t] == 0) {
					continue;
				}
			}
			int x0 = chart.layout.getTickPositions()[t];
			int y0 = baseLineY;
			double theta = !cardinalPointsEnabled ? values[t] : 90 - (values[t]);
			theta = theta * Math.PI / 180;
			double x = vectorLength * Math.cos(theta);
			double y = vectorLength * Math.sin(theta);
			int px = (int) (x0 + x);
			int py = (int) (y0 - y);
			// Distance from the base to the head's back corners: vectorLength - arrowLength along
			// the shaft, then arrowWidth / 2 sideways (integer half). With 30, 10 and 10, hip =
			// sqrt(400 + 25), about 20.62.
			double hip = Math.sqrt(Math.pow(vectorLength - arrowLength, 2) + Math.pow(arrowWidth / 2, 2));
			// Angle between the shaft and each back corner. With the numbers above, asin(5 /
			// 20.62) is about 0.245 rad.
			double ang = Math.asin((arrowWidth / 2) / hip);
			double angLeft = (theta) + ang;
			double angRight = (theta) - ang;
			double xleft = hip * Math.cos(angLeft);
			double yleft = hip * Math.sin(angLeft);
			int pxleft = (int) (x0 + xleft);
			int pyleft = (int) (y0 - yleft);
			double xright = hip * Math.cos(angRight);
			double yright = hip * Math.sin(angRight);
			int pxright = (int) (x0 + xright);
			int pyright = (int) (y0 - yright);
			int[] xpoly = new int[] { pxleft, px, pxright };
			int[] ypoly = new int[] { pyleft, py, pyright };
			arrowPolygons[t] = new Polygon(xpoly, ypoly, 3);
		}
	}

	/*
	 * Paints the highlight of each arrow head
	 */
	void drawArrowHeads() {
		// Runs over every index, but only the selected one is filled.
		for (int t = 0; t < xCoords.length; t++) {
			paintHighlight(t, xCoords[t] - 2 + depthOffset, yCoords[t] - 2 - depthOffset, markerSize);
		}
	}

	/*
	 * Fills the arrow head of the selected point with the selection color
	 */
	void paintHighlight(int t, int x, int y, int highLight) {
		// Selection is never shown in printed or exported output.
		if (!chart.commandsEnabled) {
			if (highlightEnabled && highlighted) {
				if (selectedIndex == t) {
					graphics.setColor(highlightColor);
					Polygon polygon = arrowPolygons[t];
					graphics.fillPolygon(polygon);
				}
			}
		}
	}

	protected void finalize() throws Throwable {
		baseLineColor = null;
		arrowBorderColor = null;
		arrowPolygons = null;
	}

}

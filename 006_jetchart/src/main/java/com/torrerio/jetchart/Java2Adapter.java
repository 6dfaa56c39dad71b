/*
 * Renders chart lines and text through Java 2D by casting each Graphics to Graphics2D. Each
 * drawing method changes the stroke or transform only for its own call and then restores the
 * previous value, so calls can come in any order.
 */
package com.torrerio.jetchart;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;

public class Java2Adapter extends AbstractGraphicsPainter {

	GenericGraph graph;

	/**
	 * Create an Adapter for Java Graphics 2D.
	 *
	 * @param graph
	 * The graph being adapted.
	 */
	public Java2Adapter(GenericGraph graph) {
		this.graph = graph;

		// Registers this adapter with the graph as its overlay.
		this.graph.setOverlay(this);
	}

	public void setAntiAliasEnabled(boolean enabled) {
		antiAlias = enabled;
		graph.needsLayout = true;
	}

	protected void applyAntiAliasing(Graphics graphics) {
		Graphics2D g2 = (Graphics2D) graphics;

		if (antiAlias) {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			// With anti-aliasing enabled, it stays on only while GradientPanel.flag is 0; for any
			// other flag value, control falls through and it is switched off.
			if (GradientPanel.flag == 0) {
				return;
			}
		}
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	protected void drawLine(Graphics graphics, int x1, int y1, int x2, int y2, int width) {
		Graphics2D g2 = (Graphics2D) graphics;

		Stroke stroke = g2.getStroke();
		g2.setStroke(new BasicStroke(width));

		g2.draw(new Line2D.Double(x1, y1, x2, y2));

		g2.setStroke(stroke);
	}

	protected void drawRotatedText(Graphics graphics, String string, int x, int y, int angle) {
		Graphics2D g2 = (Graphics2D) graphics;
		AffineTransform tx = g2.getTransform();

		AffineTransform rotate = new AffineTransform(tx);
		// Translating before rotating makes the text pivot about (x,y), so it is drawn at origin
		// 0,0. With y pointing down on screen, an angle of 90 (π/2 radians) turns it clockwise.
		rotate.translate(x, y);
		rotate.rotate(Math.toRadians(angle));
		
		g2.setTransform(rotate);
		
		g2.drawString(string, 0, 0);

		g2.setTransform(tx);
	}
}

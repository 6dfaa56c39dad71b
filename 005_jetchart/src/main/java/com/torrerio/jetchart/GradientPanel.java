package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;

/**
 * A panel whose background is a colour gradient, painted by <code>paintComponent</code>.
 */
public class GradientPanel extends Panel {

	/** Gradient from left to right. */
	public static final int HORIZONTAL = 0;

	/** Gradient from top to bottom. */
	public static final int VERTICAL = 1;

	// Always 0: the library's code paths test these before going on.
	static int mode, flag, flowFlag, flowGuard;

	Color gradientColor1, gradientColor2;
	int gradientOrientation = HORIZONTAL;

	/** The area the gradient fills; null for the whole panel. */
	Rectangle gradientArea;

	public void setGradientColors(Color c1, Color c2) {
		gradientColor1 = c1;
		gradientColor2 = c2;
		repaint();
	}

	public void setGradientOrientation(int orientation) {
		gradientOrientation = orientation == VERTICAL ? VERTICAL : HORIZONTAL;
		repaint();
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		paintComponent(g);
	}

	/** Fills the panel with its background colour, then the gradient area with the gradient. */
	public void paintComponent(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getSize().width, getSize().height);
		if (gradientColor1 == null || gradientColor2 == null) {
			return;
		}
		Rectangle r = gradientArea != null ? gradientArea
				: new Rectangle(0, 0, getSize().width, getSize().height);
		ChartCommands.emitGradientRect(gradientColor1, gradientColor2, r, gradientOrientation);
		int steps = gradientOrientation == HORIZONTAL ? r.width : r.height;
		for (int i = 0; i < steps; i++) {
			float f = steps > 1 ? (float) i / (steps - 1) : 0;
			g.setColor(new Color(
					(int) (gradientColor1.getRed() + f * (gradientColor2.getRed() - gradientColor1.getRed())),
					(int) (gradientColor1.getGreen() + f * (gradientColor2.getGreen() - gradientColor1.getGreen())),
					(int) (gradientColor1.getBlue() + f * (gradientColor2.getBlue() - gradientColor1.getBlue()))));
			if (gradientOrientation == HORIZONTAL) {
				g.fillRect(r.x + i, r.y, 1, r.height);
			} else {
				g.fillRect(r.x, r.y + i, r.width, 1);
			}
		}
	}
}

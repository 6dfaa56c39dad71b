/*
 * Paints one dark gray line, along the top edge when the component is wider than tall, otherwise
 * along its left edge.
 */
package de.daltalia.ki.gui.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * This class draws a horizontal or vertical line. 
 */
public class LinePanel extends JComponent {

	public LinePanel() {
		setMinimumSize(new Dimension(1, 1));
	}
		
	/**
	 * @see javax.swing.JComponent#paintComponent(Graphics)
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		g.setColor(Color.darkGray);
		// A square component, equal width and height, gets the vertical line.
		if (getWidth() > getHeight()) {
			g.drawLine(0, 0, getWidth(), 0);
		}
		else {
			g.drawLine(0, 0, 0, getHeight());
		}
	
    }
}

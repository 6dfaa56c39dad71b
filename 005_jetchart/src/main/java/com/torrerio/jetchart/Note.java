/*
 * Holds lines of text and the rectangle they were last drawn in; draw sizes that rectangle to the
 * widest non-null line and the line count, then fills it, borders it and writes the lines. While
 * dragBounds is set, both draw and contains use it in place of bounds. Since only draw sets a
 * width and height, contains hits nothing until the note has been drawn once.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A box of text lines placed on a graph at a given location.
 */
public class Note {
	String[] lines;
	Font font = new Font("SansSerif", Font.PLAIN, 10);
	Color foreground = Color.black;
	Color background = Color.white;
	boolean backgroundEnabled = true;
	boolean borderEnabled = true;

	/** Where the note was last drawn. */
	Rectangle bounds = new Rectangle();

	/** Where the note is being dragged to, or null. */
	Rectangle dragBounds;

	Note() {
	}

	public Note(String[] lines, int x, int y) {
		this.lines = lines;
		bounds.setLocation(x, y);
	}

	public void setLocation(int x, int y) {
		bounds.setLocation(x, y);
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void setForeground(Color color) {
		foreground = color;
	}

	public void setBackground(Color color) {
		background = color;
	}

	/** Sets whether the box is filled with the background colour. */
	public void setOpacityEnabled(boolean enabled) {
		backgroundEnabled = enabled;
	}

	public void setBorderEnabled(boolean enabled) {
		borderEnabled = enabled;
	}

	boolean contains(int x, int y) {
		return dragBounds != null ? dragBounds.contains(x, y) : bounds.contains(x, y);
	}

	void draw(Graphics g) {
		if (lines == null) {
			return;
		}
		Rectangle r = dragBounds != null ? dragBounds : bounds;
		FontMetrics fm = g.getFontMetrics(font);
		// Max ascent plus max descent gives every row one height, whatever characters it holds.
		int lineHeight = fm.getMaxAscent() + fm.getMaxDescent();
		int width = 0;
		for (int i = 0; i < lines.length; i++) {
			if (lines[i] != null) {
				width = Math.max(width, fm.stringWidth(lines[i]));
			}
		}
		// There is 3 pixels of padding on each side. For example, a widest line of 40 px and two
		// rows of 12 px give a box of 46 by 30.
		r.width = width + 6;
		r.height = lines.length * lineHeight + 6;

		if (backgroundEnabled) {
			g.setColor(background);
			g.fillRect(r.x, r.y, r.width, r.height);
		}
		if (borderEnabled) {
			g.setColor(foreground);
			g.drawRect(r.x, r.y, r.width, r.height);
		}
		g.setColor(foreground);
		g.setFont(font);
		int y = r.y + 3 + fm.getMaxAscent();
		for (int i = 0; i < lines.length; i++) {
			if (lines[i] != null) {
				g.drawString(lines[i], r.x + 3, y);
			}
			// The row advances even for a null line, so a null entry leaves a blank row.
			y += lineHeight;
		}
	}
}

package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Vector;

/**
 * A legend of a graph: one item per serie, a colour box and the serie's title, placed left,
 * right, below the chart or floating at a given location.
 */
public class Legend {

	public static final int LEFT = 0;
	public static final int BOTTOM_LEFT = 1;
	public static final int RIGHT = 2;
	public static final int BOTTOM = 3;
	public static final int BOTTOM_RIGHT = 4;
	public static final int FLOATING = 5;

	public static final int VERTICAL = 0;
	public static final int HORIZONTAL = 1;

	GenericGraph graph;

	/** The series shown, in order; filled by the graph. */
	Vector series;

	// Per item, filled by the graph from the series
	TextLines[] titles;
	Color[] colors, markerColors;
	boolean[] markers, markerStyles;
	int[] markerSizes;
	Rectangle[] itemBounds;

	boolean empty = true, hasMarkers, layoutChanged, invalid = true, dirty = true, changed;

	/** The titles to show, or null when there is nothing to show. */
	TextLines[] content;

	boolean enabled = true, shown = true, locked;
	boolean captureEvents = true, clickable = true;

	int position = RIGHT, placement = RIGHT, bottomPosition = BOTTOM;
	int orientation = VERTICAL;
	boolean autoOrientationEnabled = true;

	Font font = new Font("SansSerif", Font.PLAIN, 10);
	Color foreground = Color.black, background = Color.white;
	boolean opacityEnabled;
	int hGap = 5, vGap = 5;

	/** The chart's bounds with and without its margins, set by the layout. */
	Rectangle outerRect, innerRect;

	Rectangle bounds = new Rectangle();
	Point location;

	public Legend() {
	}

	void setGraph(GenericGraph graph) {
		this.graph = graph;
	}

	public void addSerie(AbstractSerie serie) {
		if (series == null) {
			series = new Vector();
		}
		if (series.indexOf(serie) == -1) {
			series.addElement(serie);
			dirty = true;
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		shown = enabled;
	}

	/** Sets where the legend stands: LEFT, RIGHT, BOTTOM_LEFT, BOTTOM, BOTTOM_RIGHT or FLOATING. */
	public void setPosition(int position) {
		if (position < LEFT || position > FLOATING) {
			position = RIGHT;
		}
		this.position = position;
		placement = position;
		if (position == BOTTOM_LEFT || position == BOTTOM || position == BOTTOM_RIGHT) {
			bottomPosition = position;
		}
		layoutChanged = true;
		if (graph != null) {
			graph.needsLayout = true;
		}
	}

	public int getPosition() {
		return position;
	}

	/** Places a floating legend. */
	public void setLocation(int x, int y) {
		location = new Point(x, y);
		if (graph != null) {
			graph.needsLayout = true;
		}
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation == HORIZONTAL ? HORIZONTAL : VERTICAL;
		layoutChanged = true;
	}

	public void setAutoOrientationEnabled(boolean enabled) {
		autoOrientationEnabled = enabled;
	}

	public void setFont(Font font) {
		this.font = font;
		layoutChanged = true;
	}

	public void setForeground(Color color) {
		foreground = color;
	}

	public void setBackground(Color color) {
		background = color;
	}

	public void setOpacityEnabled(boolean enabled) {
		opacityEnabled = enabled;
	}

	public void setHGap(int gap) {
		hGap = gap;
	}

	public void setVGap(int gap) {
		vGap = gap;
	}

	boolean isBottom() {
		return position == BOTTOM_LEFT || position == BOTTOM || position == BOTTOM_RIGHT;
	}

	boolean isHorizontal() {
		return autoOrientationEnabled ? isBottom() : orientation == HORIZONTAL;
	}

	/** Takes the titles to show from the ones the graph filled in. */
	void layout() {
		content = empty || !enabled ? null : titles;
	}

	/** Size of the item box of the serie at the given index. */
	private int boxSize(FontMetrics fm) {
		return fm.getAscent();
	}

	private Rectangle itemSize(int i, FontMetrics fm) {
		int w = 0;
		String[] lines = titles[i].getLines();
		for (int j = 0; j < lines.length; j++) {
			w = Math.max(w, fm.stringWidth(lines[j]));
		}
		return new Rectangle(0, 0, boxSize(fm) + 4 + w, Math.max(titles[i].getHeight(fm), boxSize(fm)));
	}

	/** Computes the width and height of the whole legend. */
	void computeSize() {
		bounds.width = 0;
		bounds.height = 0;
		if (content == null) {
			return;
		}
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
		boolean horizontal = isHorizontal();
		for (int i = 0; i < titles.length; i++) {
			if (titles[i] == null) {
				continue;
			}
			Rectangle r = itemSize(i, fm);
			if (horizontal) {
				bounds.width += r.width + hGap;
				bounds.height = Math.max(bounds.height, r.height);
			} else {
				bounds.width = Math.max(bounds.width, r.width);
				bounds.height += r.height + vGap;
			}
		}
		bounds.width += hGap;
		bounds.height += vGap;
		if (horizontal) {
			bounds.height += vGap;
		} else {
			bounds.width += hGap;
		}
	}

	/** Places the legend on its side of the graph. */
	void computePosition() {
		Dimension size = graph.getSize();
		// legends of one position stand one after another along the side, as one block
		int before = 0, along = 0;
		for (int i = 0; i < graph.legends.size(); i++) {
			Legend other = (Legend) graph.legends.elementAt(i);
			if (other == this) {
				before = along;
			}
			if (other.position == position) {
				along += isBottom() ? other.bounds.width : other.bounds.height;
			}
		}
		switch (position) {
		case LEFT:
			bounds.x = graph.leftMargin;
			bounds.y = (size.height - along) / 2 + before;
			break;
		case RIGHT:
			bounds.x = size.width - graph.rightMargin - bounds.width;
			bounds.y = (size.height - along) / 2 + before;
			break;
		case BOTTOM_LEFT:
			bounds.x = graph.leftMargin + before;
			bounds.y = size.height - graph.bottomMargin - bounds.height;
			break;
		case BOTTOM_RIGHT:
			bounds.x = size.width - graph.rightMargin - along + before;
			bounds.y = size.height - graph.bottomMargin - bounds.height;
			break;
		case BOTTOM:
			bounds.x = (size.width - along) / 2 + before;
			bounds.y = size.height - graph.bottomMargin - bounds.height;
			break;
		default:
			if (location != null) {
				bounds.x = location.x;
				bounds.y = location.y;
			}
		}
	}

	/** Room the legend takes below the chart. */
	int computeWidth() {
		return isBottom() ? bounds.height + vGap : 0;
	}

	/** Room the legend takes left of the chart. */
	int computeHeight() {
		return position == LEFT ? bounds.width + hGap : 0;
	}

	/** Room the legend takes right of the chart. */
	int computeDescent() {
		return position == RIGHT ? bounds.width + hGap : 0;
	}

	Rectangle getLegendBounds() {
		return bounds;
	}

	boolean containsPoint(Point p) {
		return content != null && shown && bounds.contains(p);
	}

	boolean contains(Point p) {
		return containsPoint(p);
	}

	void draw(Graphics g) {
		if (content == null || !enabled) {
			return;
		}
		if (opacityEnabled) {
			g.setColor(background);
			g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
		}
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics(font);
		int box = boxSize(fm);
		boolean horizontal = isHorizontal();
		int x = bounds.x + hGap;
		int y = bounds.y + vGap;
		itemBounds = new Rectangle[titles.length];
		for (int i = 0; i < titles.length; i++) {
			if (titles[i] == null) {
				continue;
			}
			Rectangle r = itemSize(i, fm);
			r.x = x;
			r.y = y;
			itemBounds[i] = r;

			if (markers != null && markers[i]) {
				int s = markerSizes[i] > 0 ? Math.min(markerSizes[i], box) : box;
				g.setColor(markerColors[i] != null ? markerColors[i] : colors[i]);
				if (markerStyles[i]) {
					g.fillOval(x + (box - s) / 2, y + (box - s) / 2, s, s);
				} else {
					g.fillRect(x + (box - s) / 2, y + (box - s) / 2, s, s);
				}
			} else {
				g.setColor(colors[i]);
				g.fillRect(x, y, box, box);
				g.setColor(foreground);
				g.drawRect(x, y, box, box);
			}

			g.setColor(foreground);
			String[] lines = titles[i].getLines();
			int ty = y + fm.getAscent();
			for (int j = 0; j < lines.length; j++) {
				g.drawString(lines[j], x + box + 4, ty);
				ty += fm.getHeight();
			}

			if (horizontal) {
				x += r.width + hGap;
			} else {
				y += r.height + vGap;
			}
		}
	}
}

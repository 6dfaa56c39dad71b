package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A tooltip attached to a graph, drawn as one or more boxes of text that point at elements of the graph.
 */

public class ToolTip extends Note {
	private GenericGraph graph;
	private Color pointerColor = Color.black;
	private int boxWidth, boxHeight;
	private Rectangle previousRect, currentRect;
	private int gap = 6;
	private boolean matchingBorder;

	// vertical: boxes are placed above the points and side by side instead of beside them and stacked
	boolean vertical, multipleEnabled;
	int multipleToolTipsPosition;
	boolean enabled;
	// boxes at the points they show rather than at the mouse
	boolean anchored;
	// tool tips of bars taken by column, as multiple tool tips are
	boolean byColumn;
	int delay = 500;
	boolean timerEnabled;
	String label;

	/**
	 * Tooltip type: <code>VALUE</code>, <code>LABEL_AND_VALUE</code> or <code>LABEL</code>
	 */
	int type;

	Dimension size;

	/**
	 * Draw the value in a tooltip
	 */
	public static final int VALUE = 0;

	/** 
	 * Draw the label and the value in a tooltip
	 */ 
	public static final int LABEL_AND_VALUE = 1;

	/** 
	 * Draw the label in a tooltip
	 */ 
	public static final int LABEL = 2;

	/**
	 * Use an arrow as tooltip pointer
	 */
	public static final int ARROW = 0;

	/**
	 * Use a line as tooltip pointer
	 */
	public static final int LINE = 1;

	/**
	 * Not show tooltip pointers
	 */
	public static final int NONE = 2;

	private int pointerType = ARROW;

	/**
	 * Show the tooltips in the center of the graph
	 */
	public static final int GRAPH_CENTER = 0;

	/**
	 * Show the tooltips in the center of the graph set
	 */
	public static final int GRAPHSET_CENTER = 1;

	/**
	 * List of the elements to be shown in the tooltip
	 */
	ToolTipItem[] items;

	/**
	 * Every tooltip gets this light green fill until a background is set through Note.
	 */
	ToolTip(GenericGraph graph) {
		this.graph = graph;
		background = new Color(153, 255, 204);
	}

	/**
	 * Enable or disable tooltip
	 */
	public void setEnabled(boolean b) {
		enabled = b;
	}

	/**
	 * Enable or disable tooltip timer
	 */
	public void setTimerEnabled(boolean b) {
		timerEnabled = b;
	}

	/**
	 * Sets the timer delay. Values below 100 are raised to 100.
	 */
	public void setDelay(int d) {
		if (d < 100) {
			d = 100;
		}
		delay = d;
	}

	/**
	 * Enable multiple tooltips
	 */
	public void setMultipleEnabled(boolean b) {
		multipleEnabled = b;
		byColumn = b;
	}

	/**
	 * Define multiple tooltips position. Valid values are <code>GRAPH_CENTER</code> and <code>GRAPHSET_CENTER</code>.
	 */
	public void setMultipleToolTipsPosition(int loc) {
		// Any value other than GRAPH_CENTER or GRAPHSET_CENTER falls back to GRAPH_CENTER.
		if (loc < 0 || loc > 1) {
			loc = 0;
		}
		multipleToolTipsPosition = loc;
	}

	/**
	 * Define the label to be shown as tooltip
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Set the tooltip type. Valid values are values <code>LABEL</code>, <code>VALUE</code> or <code>LABEL_AND_VALUE</code>.
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Sets the style of the tooltip pointer. Valid values are <code>ARROW</code>, <code>LINE</code> and <code>NONE</code>.
	 */
	public void setPointerType(int loc) {
		// Any value outside ARROW..NONE falls back to ARROW.
		if (loc < 0 || loc > 2) {
			loc = 0;
		}
		pointerType = loc;
	}

	/** 
	 * Sets the color of the tooltip pointer
	 */
	public void setPointerColor(Color color) {
		pointerColor = color;
	}

	/**
	 * Define the gap between multiple tooltips
	 */
	public void setGap(int gap) {
		if (gap < 1) {
			gap = 1;
		}
		this.gap = gap;
	}

	/**
	 * Set if the tooltip borders take the color of their item. Used only with pointer type <code>NONE</code>.
	 */
	public void setMatchingBorderEnabled(boolean flag) {
		matchingBorder = flag;
	}

	void setItems(ToolTipItem[] list) {
		this.items = list;
	}

	// number of items before the first empty slot
	int getCount() {
		int count = 0;
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				if (items[i] == null) {
					break;
				}
				count++;
			}
		}
		return count;
	}

	/**
	 * Keeps the array but empties every slot, so getCount() then returns 0.
	 */
	void clearItems() {
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				items[i] = null;
			}
		}
	}

	/**
	 * Box size of one item: widest line plus 3 px padding on each side, and the summed line
	 * heights plus 4. Null lines are skipped. With lines 40 and 52 px wide and 15 px line height,
	 * the box is 58 x 34.
	 */
	private void computeSize(FontMetrics metrics, String[] lines) {
		boxWidth = 0;
		boxHeight = 0;
		for (int t = 0; t < lines.length; t++) {
			if (lines[t] != null) {
				boxWidth = Math.max(metrics.stringWidth(lines[t]), boxWidth);
				boxHeight += metrics.getMaxAscent() + metrics.getMaxDescent() + metrics.getLeading();
			}
		}
		boxHeight += 4;
		boxWidth += 6;
	}

	/**
	 * Total width of the boxes side by side, with gaps only between them. Widest lines of 40 and
	 * 50 with gap 6 give 46 + 6 + 56 = 108.
	 */
	private int measureWidth(FontMetrics metrics, int numItems) {
		int width = 0;
		for (int t = 0; t < numItems; t++) {
			String lines[] = items[t].lines;
			int maxwidth = 0;
			for (int g = 0; g < lines.length; g++) {
				if (lines[g] != null) {
					maxwidth = Math.max(metrics.stringWidth(lines[g]), maxwidth);
				}
			}
			width += maxwidth;
			width += 6;
			if (t < numItems - 1) {
				width += gap;
			}
		}
		return width;
	}

	/**
	 * Total height of the boxes stacked, with gaps only between them. It is used to center the
	 * stack.
	 */
	private int measureHeight(FontMetrics metrics, int numItems) {
		int height = 0;
		for (int t = 0; t < numItems; t++) {
			String lines[] = items[t].lines;
			int boxHeight = 0;
			for (int g = 0; g < lines.length; g++) {
				if (lines[g] != null) {
					boxHeight += metrics.getMaxAscent() + metrics.getMaxDescent() + metrics.getLeading();
				}
			}
			height += boxHeight + 4;
			if (t < numItems - 1) {
				height += gap;
			}
		}
		return height;
	}

	// orders the items by y ascending, or by x descending when vertical
	private void sortItems(int numItems) {
		for (int g = 0; g < numItems - 1; g++) {
			ToolTipItem tmp = items[g];
			int num = !vertical ? tmp.y : tmp.x;
			for (int u = g + 1; u < numItems; u++) {
				ToolTipItem tmp2 = items[u];
				int aux = vertical ? 1 : 0;
				int num2 = aux == 0 ? tmp2.y : tmp2.x;
				if (!vertical ? num2 < num : num2 > num) {
					items[u] = null;
					items[g] = tmp2;
					items[u] = tmp;
					num = num2;
					tmp = items[g];
				}
			}
		}
	}

	/**
	 * Consumes the item list. Each slot is nulled once drawn, so the items must be set again
	 * before the next paint. The size field must be set when multiple tooltips are not placed at
	 * the points.
	 */
	void drawToolTip(Graphics g) {

		// Resets the rectangles so the first box is not stacked against a box from the previous
		// paint.
		currentRect = null;
		previousRect = null;

		int numItems = getCount();
		if (multipleEnabled) {
			// Stacking below (or left of) the previous box only works when the items come in that
			// order.
			sortItems(numItems);
		}
		g.setFont(font);
		FontMetrics metrics = g.getFontMetrics(font);
		int totalWidth = 0, totalHeight = 0;
		
		if ((!vertical && numItems != 0) || (vertical && numItems != 0)) {

			if (!vertical && numItems != 0) {
				totalHeight = measureHeight(metrics, numItems);
			} 
				
			if ((vertical && numItems != 0)) {
				totalWidth = measureWidth(metrics, numItems);
			}
		}

		for (int i = 0; i < numItems; i++) {
			boolean inverseX = false, inverseY = false;
			ToolTipItem item = items[i];
			String[] lines = item.lines;
			computeSize(metrics, lines);
			int x0 = item.x;
			int y0 = item.y;
			int x = 0, y = 0;
			// Grouped tooltips sit 20 px from the point; tooltips at the points sit 10 px away.
			int offset = !anchored && multipleEnabled ? 20 : 10;
			if (!vertical) {
				x = x0 + offset;
				if (!anchored && multipleEnabled) {
					// only the first box is centered, the next ones are placed from the previous box
					if (previousRect == null) {
						// y is the bottom edge of the box. With size.height 200, totalHeight 100
						// and boxHeight 30, y = 30 + 50 = 80, so the first box spans 50..80.
						y = boxHeight + (size.height - totalHeight) / 2;
					}
				} else {
					y = y0 - 4;
				}
			} else {
				y = y0 - offset;
				if (!anchored && multipleEnabled) {
					if (previousRect == null) {
						// x is the left edge. (size.width + totalWidth) / 2 is the right end of
						// the centered row, and the first box sits there because later boxes go
						// leftward.
						x = (size.width + totalWidth) / 2 - boxWidth;
					}
				} else {
					x = x0;
				}
			}
			// The test uses x0 + offset even when x was computed otherwise. In horizontal mode x
			// becomes the box's right edge, and drawing subtracts boxWidth when inverseX is set.
			if (x0 + offset + boxWidth > graph.getSize().width) {
				if (vertical && (!multipleEnabled || (multipleEnabled && anchored))) {
					x = x0 - boxWidth;
				} else if (!vertical) {
					x = x0 - offset;
				}
				inverseX = true;
			}
			// The box would rise above the top, so it flips below the point. In vertical mode y
			// then becomes the box's top edge.
			if (y - boxHeight < 0) {
				if (!vertical && (!multipleEnabled || (multipleEnabled && anchored))) {
					y = y0 + 4 + boxHeight;
				} else if (vertical) {
					y = y0 + offset;
				}
				inverseY = true;
			}
			currentRect = new Rectangle(x, y - (boxHeight), boxWidth, boxHeight);
			if (previousRect != null) {
				if (!vertical) {
					// The next box goes gap pixels below the previous one, and y stays the bottom
					// edge.
					y = previousRect.y + previousRect.height + gap + boxHeight;
					currentRect.y = y - (boxHeight);
				} else {
					// The next box goes gap pixels left of the previous one.
					x = previousRect.x - gap - boxWidth;
					currentRect.x = x;
				}
			}
			previousRect = currentRect;

			if (backgroundEnabled) {
				g.setColor(background);
				if (pointerType == ARROW) {
					int[] xponew = null;
					int[] yponew = null;
					// The arrow base spans boxHeight/5 on each side of the box's middle. With
					// boxHeight 30 it runs from middle-6 to middle+6.
					int posYI = y - boxHeight / 2 - boxHeight / 5;
					int posYS = y - boxHeight / 2 + boxHeight / 5;
					int posXI = x + boxWidth / 2 - boxWidth / 7;
					int posXS = x + boxWidth / 2 + boxWidth / 7;
					if (!vertical) {
						// Seven vertices: the pointed-at point, then the box outline, with the
						// notch on the side facing the point.
						xponew = new int[] { x0, x, x, x + (inverseX ? -boxWidth : boxWidth), x + (inverseX ? -boxWidth : boxWidth), x, x };
						yponew = new int[] { y0, posYI, y - boxHeight, y - boxHeight, y, y, posYS };
					} else {
						xponew = new int[] { x0, posXI, x, x, x + boxWidth, x + boxWidth, posXS };
						yponew = new int[] { y0, y, y, y + (inverseY ? boxHeight : -boxHeight), y + (inverseY ? boxHeight : -boxHeight), y, y };
					}
					g.fillPolygon(xponew, yponew, xponew.length);
					if (borderEnabled) {
						g.setColor(Color.black);
						g.drawPolygon(xponew, yponew, xponew.length);
					}
				}
				if (pointerType == LINE || pointerType == NONE) {
					if (!vertical) {
						g.fillRect(inverseX ? x - boxWidth : x, y - (boxHeight), boxWidth, boxHeight);
						if (borderEnabled) {
							if (matchingBorder && pointerType == NONE && item.color != null && item.color != null) {
								g.setColor(item.color);
							} else {
								g.setColor(Color.black);
							}
							g.drawRect(inverseX ? x - boxWidth : x, y - (boxHeight), boxWidth, boxHeight);
							if (matchingBorder && pointerType == NONE && item.color != null) {
								// A second rectangle 1 px outside doubles the border thickness in
								// the item's color.
								g.drawRect(inverseX ? x - boxWidth - 1 : x-1, y - (boxHeight)-1, boxWidth+2, boxHeight+2);
							}
						}
						if (pointerType != NONE) {
							g.setColor(pointerColor);
							// The line stops 1 px outside the box's near side.
							g.drawLine(x0, y0, x + (inverseX ? 1 : -1), y - (boxHeight) / 2);
						}
					} else {
						g.fillRect(x, inverseY ? y : y - (boxHeight), boxWidth, boxHeight);
						if (borderEnabled) {
							if (matchingBorder && pointerType == NONE && item.color != null) {
								g.setColor(item.color);
							} else {
								g.setColor(Color.black);
							}
							g.drawRect(x, inverseY ? y : y - (boxHeight), boxWidth, boxHeight);
							if (matchingBorder && pointerType == NONE && item.color != null) {
								g.drawRect(x-1, (inverseY ? y : y - (boxHeight))-1, boxWidth+2, boxHeight+2);
							}
						}
						if (pointerType != NONE) {
							g.setColor(pointerColor);
							g.drawLine(x0, y0, x + boxWidth / 2, y);
						}
					}
				}
			} else if (pointerType != NONE) {
				g.setColor(pointerColor);
				if (!vertical) {
					g.drawLine(x0, y0, x, y - (boxHeight / 2));
				} else {
					g.drawLine(x0, y0, x + boxWidth / 2, y);
				}
			}
			g.setColor(foreground);
			int newY;
			if (!vertical) {
				// Baseline of the first line: top of the box plus 3 px padding plus the font's max
				// ascent.
				newY = y - (boxHeight) + 3 + metrics.getMaxAscent();
			} else {
				newY = y + (inverseY ? 0 : -boxHeight) + 3 + metrics.getMaxAscent();
			}
			for (int h = 0; h < lines.length; h++) {
				if (lines[h] != null) {
					if (!vertical) {
						g.drawString(lines[h], x + (inverseX ? -boxWidth : 0) + 3, newY);
					} else {
						g.drawString(lines[h], x + 3, newY);
					}
					newY += metrics.getMaxDescent() + metrics.getMaxAscent() + metrics.getLeading();
				}
			}
			g.setColor(background);
			// Empties the slot after drawing.
			items[i] = null;
		}
	}

	protected void finalize() throws Throwable {
		graph = null;
		pointerColor = null;
		previousRect = null;
		currentRect = null;
		label = null;
		items = null;
		super.finalize();
	}
}

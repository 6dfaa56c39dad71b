/*
 * Holds one target line of a chart: its start and end points, value, colour, thickness, optional
 * label and optional arrow, and paints it on an AWT Graphics. paintLine, paintTarget and
 * paintLabel all draw from start and end, and each drawing step is paired with a record sent to
 * ChartCommands. In paintTarget and in vertical labels, graph.commandsEnabled makes a step send
 * its record and draw an empty rectangle in place of the shape. GradientPanel.mode is read at each
 * paint: when it is 0, most sequences stop after their first drawing step, and otherwise control
 * continues into later steps.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

public class TargetLine {

	/**
	 * Static, so one value is shared by every TargetLine; setPosition turns anything outside 0 to
	 * 1 into 0.
	 */
	static int position;
	public static final int ABOVE_CENTER = 0;
	public static final int ABOVE_LEFT = 1;
	public static final int ABOVE_RIGHT = 2;
	public static final int BELOW_CENTER = 3;
	public static final int BELOW_LEFT = 4;
	public static final int BELOW_RIGHT = 5;
	
	/**
	 * These reuse 0 and 1, the same values as ABOVE_CENTER and ABOVE_LEFT, and they bound the
	 * range setPosition accepts.
	 */
	public static final int FRONT = 0;
	public static final int BEHIND = 1;
	/**
	 * Chooses between horizontal labels drawn with drawString and vertical rotated labels, and
	 * which axis paintThickLine widens.
	 */
	boolean horizontal;

	double value;
	Color color = Color.red;
	private String text;
	private Color textColor = Color.black;
	private Font font;
	private int textPosition = ABOVE_CENTER;
	/**
	 * Never below 1; above 1, paintThickLine adds lines beside the centre line and labels move
	 * outward by thickness / 2.
	 */
	private int thickness = 1;
	
	/**
	 * Supplies overlay, background, commandsEnabled and needsLayout; paintTarget and the vertical
	 * label path read it without a null check.
	 */
	GenericGraph graph;
	boolean arrow;
	/**
	 * Arrow heads run arrowSize pixels right and arrowSize pixels up, since y falls toward the
	 * top.
	 */
	int arrowSize;
	
	int offset;

	/**
	 * Endpoints read by every paint method; the constructors place both at the origin and nothing
	 * in this class moves them.
	 */
	Point start;
	Point end;

	
	public TargetLine() {
		start = new Point();
		end = new Point();
		// Plain style (0), size 10, with the family name produced by decodeString.
		font = new Font(decodeString(""), 0, 10);
	}
	
	public TargetLine(double value) {
		this();
		this.value = value;
	}
	
	public void setValue(double value) {
		this.value = value;
	}
	
	/**
	 * Zero and negative widths become 1, so the painters never see a width below 1.
	 */
	public void setThickness(int thickness) {
		if (thickness < 1) {
			thickness = 1;
		}
		this.thickness = thickness;
	}
	
	public void setColor(Color c) {
		color = c;
	}
	
	public static void setPosition(int pos) {
		if (pos < ABOVE_CENTER || pos > BEHIND) {
			pos = ABOVE_CENTER;
		}
		position = pos;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	public void setTextColor(Color color) {
		textColor = color;
	}

	public void setFont(Font font) {
		this.font = font;
	}
	
	public void setTextPosition(int textPosition) {
		if (textPosition < ABOVE_CENTER || textPosition > BELOW_RIGHT) {
			textPosition = ABOVE_CENTER;
		}
		this.textPosition = textPosition;
	}
	
	public void setHorizontalEnabled(boolean enabled) {
		this.horizontal = enabled;
		// Marks the owning graph for a new layout; when no graph is attached, only the flag
		// changes.
		if (graph != null) graph.needsLayout = true;
	}
	
	/**
	 * Without an arrow, the line is drawn, then thickened when thickness is over 1. With an arrow,
	 * or when the mode is not 0 after thickening, a four-corner outline is drawn instead, shifted
	 * by arrowSize. For example, start (0,10), end (100,10) and arrowSize 4 give the corners
	 * (0,10), (100,10), (104,6) and (4,6).
	 */
	void paintLine(Graphics g) {
		boolean b;
		int i = GradientPanel.mode;
		g.setColor(color);
		if (!arrow) {
			b = ChartCommands.emitMarker(start.x, start.y, end.x, end.y, 
					thickness, color);
			if (b) {
				g.drawLine(start.x, start.y, end.x, end.y);
				if (i == 0) return;
			}
			g.drawLine(start.x, start.y, end.x, end.y);
			if (thickness <= 1) {
				return;
			}
			paintThickLine(g);
			if (i == 0) return;
		}
		int[] px = {start.x, end.x, end.x + arrowSize, start.x + arrowSize};
		int[] py = {start.y, end.y, end.y - arrowSize, start.y - arrowSize};
		ChartCommands.emitPolygon(px, py, false, color);
		g.drawPolygon(px, py, 4);
	}
	
	void paintLabel(Graphics g) {
		int i = GradientPanel.mode;
		if (text != null) {
			int extra = 0;
			// Keeps the label clear of the widened band, e.g. thickness 5 gives 2 pixels; arrows
			// never get the band.
			if (arrow == false && thickness > 1) {
				extra = thickness / 2;
			}
			g.setColor(textColor);
			g.setFont(font);
			// Metrics come from the default toolkit for the label font, not from g.
			FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
			int x = 0;
			int y = 0;
			Image img = null;
			RotatedTextRenderer rot = null;
			if (horizontal) {
				switch (textPosition) {
				
				case ABOVE_CENTER:
					// Centred on the midpoint, e.g. start.x 0, end.x 200 and text width 60 give x
					// = 70.
					x = start.x + ((end.x - start.x) / 2) - 
						(fm.stringWidth(text) / 2);
					// The baseline sits so that descenders end 2 pixels, plus extra, above the
					// line.
					y = start.y - fm.getMaxDescent() - 2 - extra;
					ChartCommands.emitTextAlt(text, start.x + ((end.x - start.x) / 2), 
							y, font, textColor);
					if (i == 0) break;
				case ABOVE_LEFT:
					// Left and right placements are inset 5 pixels from the line ends.
					x = start.x + 5;
					y = start.y - fm.getMaxDescent() - 2 - extra;
					if (i == 0) break;
				case ABOVE_RIGHT:
					x = end.x - fm.stringWidth(text) - 5;
					y = start.y - fm.getMaxDescent() - 2 - extra;
					ChartCommands.emitText(text, end.x, 
							y, font, textColor);
					if (i == 0) break;
				case BELOW_CENTER:
					x = start.x + ((end.x - start.x) / 2) - 
						(fm.stringWidth(text) / 2);
					// Below the line, the baseline drops by the font's maximum ascent so the glyph
					// tops meet the line.
					y = start.y + fm.getMaxAscent() + extra;
					ChartCommands.emitTextAlt(text, start.x + ((end.x - start.x) / 2), 
							y, font, textColor);
					if (i == 0) break;
				case BELOW_LEFT:
					x = start.x + 5;
					y = start.y + fm.getMaxAscent() + extra;
					if (i == 0) break;
				case BELOW_RIGHT:
					x = end.x - fm.stringWidth(text) - 5;
					y = start.y + fm.getMaxAscent() + extra;
					ChartCommands.emitText(text, end.x, 
							y, font, textColor);
					break;
				}
				g.drawString(text, x, y);
				// With mode 0 a horizontal label ends here; otherwise control continues into the
				// vertical placement code.
				if (i == 0) return;
			}
			boolean pre = false;
			AbstractGraphicsPainter r = graph.overlay;
			// A rotated image of the text is rendered only when no overlay is enabled, at 3π/2
			// radians on the graph background; img stays null otherwise.
			if ((r == null) || (r != null && !r.enabled)) {
				rot = new RotatedTextRenderer(graph);
				rot.setText(text);
				img = rot.renderText(font, textColor, graph.getBackground(), 
						pre, (Math.PI * 3d) / 2d);
			}
			/* vertical text */
			switch (textPosition) {
			
			// ABOVE codes put vertical text right of the line, starting at start.x + 2 + extra;
			// BELOW codes put it left of the line. CENTER centres the text between start.y and
			// end.y.
			case ABOVE_CENTER:
				x = start.x + 2 + extra;
				if (r != null && r.enabled) {	
					// With an enabled overlay, the text is drawn rotated by the overlay, so its
					// length along y is taken from stringWidth, and x moves right by the maximum
					// descent.
					x += fm.getMaxDescent();
					y = start.y + (end.y - start.y) / 2 - fm.stringWidth(text) / 2;
					if (i != 0) {
						y = start.y + (end.y - start.y) / 2 - img.getHeight(null) / 2;
					}
				} else {
					y = start.y + (end.y - start.y) / 2 - img.getHeight(null) / 2;
				}
				if (graph.commandsEnabled) {				
					ChartCommands.emitFullText(text, 
							start.x + 2 + extra + fm.getMaxDescent(), start.y, 
							start.x + 2 + extra + fm.getMaxDescent(), end.y, 
							font, textColor, decodeString(""), 50, decodeString(""));	
					// An empty rectangle is drawn while the text goes out only as a command
					// record.
					g.drawRect(0, 0, 0, 0);	
					if (i == 0) break;	
				} else break;
			case ABOVE_LEFT:
				x = start.x + 2 + extra;
				y = start.y;
				if (r != null && r.enabled) {	
					x += fm.getMaxDescent();
				}
				if (graph.commandsEnabled) {
					ChartCommands.emitFullText(text, 
							start.x + 2 + extra + fm.getMaxDescent(), start.y, 
							start.x + 2 + extra + fm.getMaxDescent(), end.y, 
							font, textColor, decodeString(""), 0, decodeString(""));
					g.drawRect(0, 0, 0, 0);
					if (i == 0) break;
				} else break;
			case ABOVE_RIGHT:
				x = start.x + 2 + extra;
				if (r != null && r.enabled) {	
					x += fm.getMaxDescent();
					// Right placement makes the text end at end.y, so y is end.y minus the text
					// length.
					y = end.y - fm.stringWidth(text);
					if (i != 0) {
						y = end.y - img.getHeight(null);
					}
				} else {
					y = end.y - img.getHeight(null);
				}
				if (graph.commandsEnabled) {
					ChartCommands.emitFullText(text, 
							start.x + 2 + extra + fm.getMaxDescent(), start.y, 
							start.x + 2 + extra + fm.getMaxDescent(), end.y, 
							font, textColor, decodeString(""), 100, decodeString(""));
					g.drawRect(0, 0, 0, 0);
					if (i == 0) break;
				} else break;
			case BELOW_CENTER:
				// Left of the line: x is start.x minus the font ascent (overlay) or the image
				// width, minus extra.
				x = start.x - fm.getMaxAscent() - extra;
				if (r != null && r.enabled) {	
					y = start.y + (end.y - start.y) / 2 - fm.stringWidth(text) / 2;
					if (i != 0) {
						x = start.x - img.getWidth(null) - extra;
						y = start.y + (end.y - start.y) / 2 - img.getHeight(null) / 2;
					}
				} else {
					x = start.x - img.getWidth(null) - extra;
					y = start.y + (end.y - start.y) / 2 - img.getHeight(null) / 2;
				}
				if (graph.commandsEnabled) {
					ChartCommands.emitFullText(text, 
							start.x - fm.getMaxAscent() - extra, start.y, 
							start.x - fm.getMaxAscent() - extra, end.y, 
							font, textColor, decodeString(""), 50, decodeString(""));
					g.drawRect(0, 0, 0, 0);
					if (i == 0) break;
				} else break;
			case BELOW_LEFT:
				if (r != null && r.enabled) {	
					x = start.x - fm.getMaxAscent() - extra;
					if (i != 0) {
						x = start.x - img.getWidth(null) - extra;
					}
				} else {
					x = start.x - img.getWidth(null) - extra;
				}
				y = start.y;
				if (graph.commandsEnabled) {
					ChartCommands.emitFullText(text, 
							start.x - fm.getMaxAscent() - extra, start.y, 
							start.x - fm.getMaxAscent() - extra, end.y, 
							font, textColor, decodeString(""), 0, decodeString(""));
					g.drawRect(0, 0, 0, 0);
					if (i == 0) break;
				} else break;
			case BELOW_RIGHT:
				if (r != null && r.enabled) {	
					x = start.x - fm.getMaxAscent() - extra;
					y = end.y - fm.stringWidth(text);
					if (i != 0) {
						x = start.x - img.getWidth(null) - extra;
						y = end.y - img.getHeight(null);
					}
				} else {
					x = start.x - img.getWidth(null) - extra;
					y = end.y - img.getHeight(null);
				}
				if (graph.commandsEnabled) {
					ChartCommands.emitFullText(text, 
							start.x - fm.getMaxAscent() - extra, start.y, 
							start.x - fm.getMaxAscent() - extra, end.y, 
							font, textColor, decodeString(""), 100, decodeString(""));
					g.drawRect(0, 0, 0, 0);
				}
				break;
			}
			// Without commands, an enabled overlay draws the text turned 90 degrees at (x, y);
			// otherwise, or when the mode is not 0, the pre-rendered image is drawn there.
			if (!graph.commandsEnabled) {
				if (r != null && r.enabled) {	
					r.drawRotatedText(g, text, x, y, 90);
					if (i == 0) return;
				}
				g.drawImage(img, x, y, null);
			}
			/* end text */			
			
		}
	}
	
	void paintTarget(Graphics g) {
		int i = GradientPanel.mode;
		g.setColor(color);
		// With commands on, the line becomes a width-1 marker record and an empty rectangle; the
		// real line is also drawn only when the mode is not 0.
		if (graph.commandsEnabled) {
			ChartCommands.emitMarker(start.x, start.y, end.x, end.y, 
					1, color);
			g.drawRect(0, 0, 0, 0);
			if (i != 0) {
				g.drawLine(start.x, start.y, end.x, end.y);
			}
		} else {
			g.drawLine(start.x, start.y, end.x, end.y);
		}
		// The band is added only without an arrow, matching the extra offset paintLabel uses.
		if (arrow == false && thickness > 1) {
			if (graph.commandsEnabled) {
				ChartCommands.emitMarker(start.x, start.y, end.x, end.y, 
						thickness, color);
				g.drawRect(0, 0, 0, 0);
				if (i != 0) {
					paintThickLine(g);
				}
			} else {
				paintThickLine(g);
			}
		}
		// Arrow heads are short diagonals, from end when horizontal and from start; with mode 0
		// only the first one that applies is produced.
		if (arrow == true) {
			if (horizontal) {
				if (graph.commandsEnabled) {
					ChartCommands.emitMarker(end.x, end.y, end.x + arrowSize, end.y - arrowSize, 
							1, color);
					g.drawRect(0, 0, 0, 0);
					if (i == 0) {
						return;
					}
				}
				g.drawLine(end.x, end.y, (end.x + arrowSize), (end.y - arrowSize));
				if (i == 0) {
					return;
				}
			}
			if (graph.commandsEnabled) {
				ChartCommands.emitMarker(start.x, start.y, start.x + arrowSize, start.y - arrowSize, 
						1, color);
				g.drawRect(0, 0, 0, 0);
				if (i == 0) {
					return;
				}
			}
			g.drawLine(start.x, start.y, (start.x + arrowSize), (start.y - arrowSize));
		}

	}
	
	// increase line thickness
	private void paintThickLine(Graphics g) {
		// Adds dist = thickness / 2 pairs of parallel lines around the centre line. For thickness
		// 5 (odd) on a horizontal line, the rows are y-1, y+1, y-2 and y+2, which with the centre
		// line make 5 rows. For thickness 4 (even), yPos starts on the centre row, giving rows y-2
		// to y+1. When the mode is not 0, each loop stops after its first pair.
		int i = GradientPanel.mode;
		int dist = thickness / 2;
		int type = thickness % 2;
		int yNeg, yPos;
		int xNeg, xPos;
		if (horizontal) {
			yNeg = start.y - 1;
			yPos = start.y;
			if (type == 1) {
				yPos++;
			}
			for (int i1 = 1; i1 <= dist; i1++) {
				g.drawLine(start.x, yNeg, end.x, yNeg);
				g.drawLine(start.x, yPos, end.x, yPos);
				yNeg--;
				yPos++;
				if (i != 0) break;
			}
			// With mode 0 a horizontal line is done here; otherwise the vertical widening below
			// also runs.
			if (i == 0) return;
		}

		// For a vertical line, an odd thickness starts xNeg one pixel left of centre so the two
		// sides stay balanced.
		xPos = start.x + 1;
		xNeg = start.x;
		if (type == 1) {
			xNeg = start.x - 1;
		}
		for (int i1 = 1; i1 <= dist; i1++) {
			g.drawLine(xPos, start.y, xPos, end.y);
			g.drawLine(xNeg, start.y, xNeg, end.y);
			xPos++;
			xNeg--;
			if (i != 0) break;
		}

	}
	
	/** finalize all references, and call super.finalize() */
	protected void finalize() throws Throwable {
		// Clears this object's references before running the superclass finalizer.
		color = null;
		start = null;
		end = null;
		text = null;
		textColor = null;
		font = null;
		super.finalize();
	}
	
	/**
	 * An empty input is returned unchanged. Otherwise each character is XORed with one of five
	 * constants, chosen by its index mod 5 and repeating in that order, and a new string is built
	 * from the changed array.
	 */
	private static String decodeString(String s) {
		if (s.length() == 0) return s;
		char[] c = s.toCharArray();
		final int len = c.length;
		int i = 0;
		boolean b = (len <= 1 ? false : true);
		while (true) {
			if (b) {
				if (i >= len) return new String(c);
				else b = false;
			}
			switch (i % 5) {
			case 0:
				c[i] = (char)(c[i] ^ 96);
				break;
			case 1:
				c[i] = (char)(c[i] ^ 22);
				break;
			case 2:
				c[i] = (char)(c[i] ^ 87);
				break;
			case 3:
				c[i] = (char)(c[i] ^ 93);
				break;
			default:
				c[i] = (char)(c[i] ^ 52);
				break;
			}
			i++;
			b = (len != 0 ? true : false);
		}
	}
	
}

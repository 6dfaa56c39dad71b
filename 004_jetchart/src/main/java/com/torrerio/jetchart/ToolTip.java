/*
 * Collects up to 30 tip entries, each with text lines, an x, a y and a color, and paints them in
 * drawTip. drawTip then empties every slot it drew. A paint counts the filled prefix of the array
 * and sorts it when multiple tips are on. It measures the whole stack along the stacking axis,
 * then places each box near its point, flips it when it would leave the graph, and stacks it after
 * the previous box. Finally it draws the background or pointer, the border and the text. The
 * vertical flag switches between stacking boxes leftward and stacking them downward.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

//------------------------------------------------------------------------------------------------------------------------
//       Tool Tip is a component that holds characteristic (size, colors etc.) of tool tip code to be displayed on graph.
//------------------------------------------------------------------------------------------------------------------------

public class ToolTip extends Note
{

	//------------------------------------------------------------------------------------------------------------------------
	//                      Properties
	//------------------------------------------------------------------------------------------------------------------------


	private GenericGraph graph;
	private Color pointerColor = Color.black;
	/**
	 * These are scratch results of measureEntry, which drawTip reads right after each call; bounds
	 * and lastBounds carry the previous box from one loop pass to the next.
	 */
	private int textWidth, textHeight;
	private Rectangle lastBounds, bounds;
	private int gap = 6;
	private boolean matchingBorder;

	boolean vertical,multipleEnabled,enabled;
	int delay = 500;
	boolean timerEnabled;
	String label;
	int tipType;

	public static final int VALUE=0;
	public static final int LABEL_AND_VALUE=1;
	public static final int LABEL=2;

	public static final int ARROW=0;
	public static final int LINE=1;
	public static final int NONE=2;

	private int pointerType=ARROW;

	TipEntry entries[] = new TipEntry [30];

	ToolTip(GenericGraph _graph)
	{
		super();
		graph = _graph;

		backgroundColor = new Color(153,255,204);
	}

	public void setEnabled(boolean _b)
	{
		enabled = _b;
	}

	public void setTimerEnabled(boolean _b)
	{
		timerEnabled = _b;
	}

	public void setDelay(int _i)
	{
		// Delays below 100 are raised to 100.
		if (_i < 100) _i = 100;
		delay = _i;
	}

	public void setMultipleEnabled(boolean _b)
	{
		multipleEnabled = _b;
	}

	public void setLabel(String _s)
	{
		label = _s;
	}

	public void setType(int _i)
	{
		tipType = _i;
	}

	public void setPointerType(int _i)
	{
		// Any value outside ARROW..NONE falls back to ARROW.
		if ((_i < 0) || (_i > 2)) _i = 0;
		pointerType = _i;
	}

	public void setPointerColor(Color _c)
	{
		pointerColor = _c;
	}

	public void setGap(int _i)
	{
		if (_i < 1) _i = 1;
		gap = _i;
	}

	public void setMatchingBorderEnabled(boolean _b)
	{
		matchingBorder = _b;
	}

	// stores the entry in the first free slot; does nothing when all slots are taken
	void addEntry(String _a[],int _i,int _j,Color _d)
	{
		int i = 0;
		while (i < entries.length)
		{
			if (entries[i] == null)
			{
				// Filling the first null slot keeps entries packed from index 0, which
				// countEntries relies on.
				entries[i] = new TipEntry(this, _a, _i, _j, _d);
				break;
			}
			++i;
		}
	}

	void setEntry(String[] _a,int _i,int _j)
	{
		// Sets the inherited single-note fields only; the entries array is left unchanged.
		text = _a;
		xPosition = _i;
		yPosition = _j;
	}

	// counts the entries stored before the first free slot
	int countEntries()
	{
		int i = 0;
		while (i < entries.length && entries[i] != null) i++;
		return i;
	}

	void clearEntries()
	{
		int i = 0;
		while (true)
		{
			// Every slot is cleared, not only the counted prefix.
			if (i < entries.length) entries[i] = null;
			else break;
			++i;
		}
	}

	private void measureEntry(FontMetrics _fontmetrics,String _a[])
	{
		textWidth = 0;
		textHeight = 0;
		int i = 0;
		while (true)
		{
			if (i < _a.length)
			{
				if (_a[i] != null)
				{
					textWidth = Math.max(_fontmetrics.stringWidth(_a[i]), textWidth);
					textHeight += _fontmetrics.getMaxAscent() + _fontmetrics.getMaxDescent() + _fontmetrics.getLeading();
				}
			}
			else break;
			 ++i;
		}
		textHeight += 4;
		textWidth += 6;
	}

	private int measureWidth(FontMetrics _fontmetrics,int _i)
	{
		int i = 0;
		 for (int k = 0; k < _i; k++)
		{
			String lines[] = entries[k].text;
			int j = 0;
			for (int l = 0; l < lines.length;  l++) if (lines[l] != null) j = Math.max(_fontmetrics.stringWidth(lines[l]), j);

			// The gap is added between entries but not after the last one. Text widths 50 and 30
			// with gap 6 give (50+6+6)+(30+6) = 98.
			i += j + 6 + (k < _i - 1?gap:0);
		}
		return i;

	}

	private int measureHeight(FontMetrics _fontmetrics,int _i)
	{
		int i = 0;
		for (int k = 0; k < _i; k++)
		{
			String lines[] = entries[k].text;
			int j = 0;
			for (int l = 0; l < lines.length; l++)
				if (lines[l] != null) j += _fontmetrics.getMaxAscent() + _fontmetrics.getMaxDescent() + _fontmetrics.getLeading();

			// The same sum as measureWidth, using line heights plus 4 per entry.
			i += j + 4 + (k < _i - 1?gap:0);
		}
		return i;
	}

	// orders the entries by x (vertical, descending) or by y (ascending)
	private void sortEntries(int _i)
	{
		for (int j = 0; j < _i - 1; j++)
		{
			TipEntry current = entries[j];
			int k = vertical?current.x:current.y;
			for (int m = j + 1; m < _i; m++)
			{
				TipEntry other = entries[m];
				int l = vertical?other.x:other.y;
				// Each pass moves the best remaining entry into slot j. For y values 30, 10, 20
				// the order becomes 10, 30, 20 and then 10, 20, 30.
				boolean flag = vertical?l > k:l < k;
				if (flag)
				{
					entries[m] = null;
					entries[j] = other;
					entries[m] = current;
					// current and k must follow the swapped-in entry so that later slots are
					// compared against the new best.
					current = entries[j];
					k = l;
				}
			}

		}

	}

	void drawTip(Graphics _g)
	{
		// Stacking starts fresh on every paint.
		bounds = null;
		lastBounds = null;
		int numEntries = countEntries();
		if (multipleEnabled) sortEntries(numEntries);
		_g.setFont(font);
		FontMetrics fontmetrics = _g.getFontMetrics(font);
		int width = graph.getSize().width;
		int height = graph.getSize().height;
		int totalWidth = 0;
		int totalHeight = 0;
		// Only the stacking axis is measured; that total is used to center the first box of a
		// stack.
		if (!vertical&& numEntries!= 0) totalHeight = measureHeight(fontmetrics,numEntries);
		else if (vertical&& numEntries!= 0) totalWidth = measureWidth(fontmetrics,numEntries);

		for (int n=0; n<numEntries; n++)
		{
			boolean flipX = false;
			boolean flipY = false;
			TipEntry entry = entries[n];
			String lines[] = entry.text;
			measureEntry(fontmetrics,lines);
			int pointX = entry.x;
			int pointY = entry.y;
			int x = 0;
			int y = 0;
			// Single tips and 3D graphs sit 10 pixels from their point; stacked 2D tips sit 20.
			int offset = graph.threeD || !multipleEnabled?10:20;
			if (!vertical)
			{
				x = pointX + offset;
				// Here y is the bottom of the box, which spans y-textHeight to y.
				if (graph.threeD || !multipleEnabled) y = pointY - 4;
				else if(lastBounds==null) y = (height - totalHeight)/2 + textHeight;
			}
			else
			{
				y = pointY - offset;
				if (graph.threeD || !multipleEnabled) x = pointX;
				else if (lastBounds==null) x = (width + totalWidth)/2 - textWidth;
			}
			// The test uses the point plus the offset, not the computed x.
			if (pointX + offset + textWidth > width)
			{
				if (vertical && (!multipleEnabled || (multipleEnabled && graph.threeD)))
					x = pointX - textWidth;
				else if(!vertical) x= pointX - offset;
				flipX = true;
			}
			// If the box top would go above the graph, the box moves below the point.
			if (y - textHeight < 0)
			{
				if (!vertical && (!multipleEnabled || (multipleEnabled && graph.threeD)))
					y = pointY + 4 + textHeight;
				else if (vertical) y = pointY + offset;
				flipY = true;
			}
			bounds = new Rectangle(x, y -textHeight, textWidth, textHeight);
			// multiple tips are stacked next to the previous one
			if (lastBounds != null)
			{
				if (vertical)
				{
					x = lastBounds.x - gap - textWidth;
					bounds.x = x;
				}
				else
				{
					// Places the next box's bottom under the previous box, one gap lower.
					y = lastBounds.y + lastBounds.height + gap+ textHeight;
					bounds.y = y -textHeight;
				}
			}
			lastBounds = bounds;

			if (backgroundEnabled)
			{
				_g.setColor(backgroundColor);
				// Seven points: the data point, then the box outline, with the arrow base cut into
				// the side or bottom edge that faces the point.
				int xs[] = new int[7];
				int ys[] = new int[7];
				if (pointerType == ARROW)
				{
					// The arrow base is centered on the box's middle and spans a fifth of its
					// height on each side. With y 130 and textHeight 30 it runs from 109 to 121.
					int arrowTop = (y - textHeight/2) - textHeight/5;
					int arrowBottom = (y - textHeight/2) + textHeight/5;
					// In vertical mode the base spans a seventh of the box width on each side of
					// its center.
					int arrowLeft = (x + textWidth/2) - textWidth/7;
					int arrowRight = (x + textWidth/2) + textWidth/7;
					if (!vertical)
					{
						xs[0] = pointX;
						ys[0] = pointY;
						xs[1] = x;
						ys[1] = arrowTop;
						xs[2] = x;
						ys[2] = y - textHeight;
						xs[3] = x + (flipX?-textWidth:textWidth);
						ys[3] = y - textHeight;
						xs[4] = x + (flipX?-textWidth:textWidth);
						ys[4] = y;
						xs[5] = x;
						ys[5] = y;
						xs[6] = x;
						ys[6] = arrowBottom;
					}
					else
					{
						xs[0] = pointX;
						ys[0] = pointY;
						xs[1] = arrowLeft;
						ys[1] = y;
						xs[2] = x;
						ys[2] = y;
						xs[3] = x;
						// When flipY holds, the box hangs below y, so the arrow sits on its top
						// edge.
						ys[3] = y + (flipY?textHeight:-textHeight);
						xs[4] = x + textWidth;
						ys[4] = y + (flipY?textHeight:-textHeight);
						xs[5] = x + textWidth;
						ys[5] = y;
						xs[6] = arrowRight;
						ys[6] = y;
					}
					_g.fillPolygon(xs, ys, xs.length);
					if (borderEnabled)
					{
						_g.setColor(Color.black);
						_g.drawPolygon(xs, ys, xs.length);
					}
				}
				else if((pointerType==LINE)||(pointerType==NONE))
				{
					if (!vertical)
					{
						_g.fillRect(flipX?x - textWidth:x, y -textHeight, textWidth, textHeight);
						if (borderEnabled)
						{
							// A matching border applies only with no pointer and a non-null entry
							// color. It then adds a second rectangle one pixel outside the first.
							if ((matchingBorder)&&(pointerType==NONE)&&(entry.color!=null))
							{
								_g.setColor(entry.color);
							}
							else _g.setColor(Color.black);
							_g.drawRect(flipX?x - textWidth:x, y -textHeight, textWidth, textHeight);
							if ((matchingBorder)&&(pointerType==NONE)&&(entry.color!=null))
							{
								_g.drawRect(flipX?x - textWidth-1:x -1, y -textHeight-1, textWidth+2, textHeight+2);
							}
						}
						if(pointerType!=NONE)
						{
							_g.setColor(pointerColor);
							// The line ends one pixel outside the box's near edge, which is left
							// of x normally and right of x when flipped.
							_g.drawLine(pointX, pointY, x+(flipX?1:-1), y -textHeight/2);
						}
					}
					else
					{
						_g.fillRect(x, flipY?y:y -textHeight, textWidth, textHeight);
						if (borderEnabled)
						{
							if ((matchingBorder)&&(pointerType==NONE)&&(entry.color!=null))
							{
								_g.setColor(entry.color);
							}
							else _g.setColor(Color.black);
							_g.drawRect(x, flipY?y:y -textHeight, textWidth, textHeight);
							if ((matchingBorder)&&(pointerType==NONE)&&(entry.color!=null))
							{
								_g.drawRect(x -1, (flipY?y:y -textHeight)-1, textWidth+2, textHeight+2);
							}
						}
						if(pointerType!=NONE)
						{
							_g.setColor(pointerColor);
							_g.drawLine(pointX, pointY, x + textWidth/2, y);
						}
					}
				}
			}
			else if(pointerType!=NONE)
			{
				// Without a background only the pointer is drawn; its end points match the LINE
				// case.
				_g.setColor(pointerColor);
				if (!vertical)
					_g.drawLine(pointX, pointY, x, y -textHeight/2);
				else
					_g.drawLine(pointX, pointY, x + textWidth/2, y);
			}

			_g.setColor(foregroundColor);
			int textY;
			if (!vertical)
			{
				// The first baseline is the box top plus 3 plus the max ascent. A flipped vertical
				// box has its top at y.
				textY = (y -textHeight) + 3 + fontmetrics.getMaxAscent();
			}
			else textY = y + (flipY?0:-textHeight) + 3 + fontmetrics.getMaxAscent();
			for (int lineIndex = 0; lineIndex < lines.length;  lineIndex++)
			{
				// Null lines are skipped here, just as they are when measuring, so text and box
				// height agree.
				if ((lines[lineIndex] == null))continue;
				if (!vertical)
				{
					_g.drawString(lines[lineIndex], x + (flipX?-textWidth:0) + 3, textY);
				}
				else _g.drawString(lines[lineIndex], x + 3, textY);
				textY += fontmetrics.getMaxDescent() + fontmetrics.getMaxAscent() + fontmetrics.getLeading();
			}

			_g.setColor(backgroundColor);
			// The entry is consumed, so a later drawTip shows nothing until entries are added
			// again.
			entries[n] = null;
		}
	}

	protected void finalize() throws Throwable
	{
		//invoked when object is garbage collected
		graph = null;
		pointerColor = null;
		lastBounds = null;
		bounds = null;
		label = null;
		entries = null;
		super.finalize();
	}

	//------------------------------------------------------------------------------------------------------------------------
	//       End of class.
	//------------------------------------------------------------------------------------------------------------------------

}

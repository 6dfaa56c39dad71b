package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;

public class ScrollingLabel {

	// x-position of last label
	private int lastX;
	
	// last text position (x, y) for drawString()
	private int textX, textY;
	// position stored for the last matched label
	private int labelY;

	
	private String suffix;
	
	// position specifier
	public static final int TOP_YAXIS = 0; 
	public static final int ABOVE_XAXIS = 1;
	
	Font font = new Font(xorDecode(""), Font.BOLD, 10);
	private String description;
	private Color color = Color.black;
	int position = TOP_YAXIS;
	boolean dirty; // redraw?

	// painting
	String[] labels;
	boolean visible;
	boolean suppressed;
	boolean enabled;
	boolean vertical;
	boolean hidden;
	String text;

	Rectangle axisRect;
	Rectangle chartRect;

	// position tested against the labels of the horizontal axis
	int xPos;
	// position tested against the labels of the vertical axis
	int xPosAlt;
	// hit-rects for labels
	Rectangle hitRects[];
	// positions stored for each label
	int labelYs[];
	
	boolean blank;
	
	ScrollingLabel() {
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnabled(boolean e) {
		enabled = e;
	}


	/**
	 * Defines color used for this component.
	 * 
	 *@param	c		Color for ScrollingLabel
	 */
	public void setColor(Color c) {
		color = c;
	}
	
	
	public void setPosition(int p) {
		if (p != TOP_YAXIS && p != ABOVE_XAXIS) {
			p = TOP_YAXIS;
		}
		position = p;
		dirty = true;
	}
	
	/**
	 * Defines Font used for this component.
	 * 
	 *@param	f		Font for ScrollingLabel
	 */
	public void setFont(Font f) {
		font = f;
	}

	
	void paint(Graphics g) {
		if (labels == null || labels.length == 0) {
			return;
		}
		if (!visible || suppressed || !enabled || hidden) {
			return;
		}
		if (blank) {
			text = "";
			return;
		}
		int x0, x1;
		g.setFont(font);
		g.setColor(color);
		FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);

		// scrolling label along the horizontal axis
		if (!vertical) {
			x0 = axisRect.x;
			x1 = axisRect.x + axisRect.width;
			textY = 0;

			switch (position) {
			case TOP_YAXIS:
				textY = chartRect.y - 2
						- metrics.getMaxDescent();
				break;
			case ABOVE_XAXIS:
				textY = axisRect.y - metrics.getMaxDescent();
				break;
			default:
				break;
			}
			
			// try to find matching label
			boolean isOver = findLabel(xPos);

			if (isOver) { // draw scroll label
				// use the position stored for the matched label
				textX = labelY + 2;
				text = (description != null ? description : "") + suffix;
			} else {
				text = "";
			}

			int w = metrics.stringWidth(text);

			// keep the text inside the axis
			if (xPos + w > x1 && lastX != textX) {
				textX = x1 - w;
			}
			lastX = textX;
			g.drawString(text, textX, textY);
			return;
		}

		// draw to the right side
		textX = axisRect.x + axisRect.width + 2;
		boolean isOver = findLabel(xPosAlt);

		if (isOver) {
			// use the position stored for the matched label
			textY = labelY;
			text = (description != null ? description : "") + suffix;
		} else {
			text = "";
		}

		int w = metrics.stringWidth(text);
		g.drawString(text, textX, textY);
	}

	private boolean findLabel(int x) {
		boolean isOver = false;
		
		// no painted labels -> no hits...
		if (hitRects == null) {
			return isOver;
		}

		for (int i = 0; i < hitRects.length; i++) {
			Rectangle rect = hitRects[i];
			// hit-test every label
			if (!vertical) {
				isOver = (rect.x <= x && x <= rect.x + rect.width);
			} else {
				isOver = (rect.y <= x && x <= rect.y + rect.height);
			}
			
			// hit found?
			if (isOver) { 
				// remember the position stored for this label
				labelY = labelYs[i];
				suffix = i < labels.length ? labels[i] : "";
				break;
			}
		}
		return isOver;
	}

	
  protected void finalize() throws Throwable {
  	labels = null;
  	axisRect = null;
  	chartRect = null;
  	hitRects = null;
  	description = null;
  	font = null;
  	color = null;
		text = null;
		suffix = null;
		labelYs = null;
  	super.finalize();
  }
	
	   private static final char[] xorChars = {70, 55, 6, 79, 105};
	    private static String xorDecode(String value) {
	        char[] charArray = value.toCharArray();
	        for (int i = 0, n = charArray.length; i < n; i++)
	            charArray[i] = (char)(charArray[i] ^ xorChars[i % 5]);
	        return new String(charArray);
	    }	
}

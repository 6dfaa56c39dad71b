/*
 * Draws one indicator line on a bar at the pointer position, but only when that position falls
 * inside a hit area. paint does nothing unless the bar is scrollable and enabled and neither
 * pressed nor dragging. It then calls hitTest, which looks for the first rectangle in hitAreas
 * covering pointX (or pointY when vertical). On a match, hitTest records the parallel indexes
 * entry as selectedIndex, and paint uses that value as the line's pixel coordinate.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class ScrollingBar {
    
    private int selectedIndex;
    private Color color = Color.black; 

    int anchor;
    int lineX;
    int lineY;

    boolean dragging;
    boolean enabled;

    Rectangle trackRect;
    Rectangle barRect;

    int startInset;
    int endInset;

    boolean pressed;
    boolean vertical;

    boolean scrollable;
    int pointX;
    int pointY;

    int[] indexes;
    Rectangle[] hitAreas;
    
	ScrollingBar() {
	}
	
	public void setEnabled(boolean state) {
		enabled = state;
	}
	
	public void setColor(Color c) {
	    color = c;
	}
		
	void paint(Graphics g) {
		if (!scrollable || pressed || !enabled || dragging) {
			return;
		}
		if (!vertical) {
			if (!hitTest(pointX, pointY)) {
				return;
			}
			lineX = selectedIndex;
			g.setColor(color);
			// In horizontal mode the line is vertical, spanning barRect.y + startInset to
			// barRect.y + endInset.
			g.drawLine(lineX, barRect.y + startInset, lineX, barRect.y + endInset);
		} else {
			if (!hitTest(pointX, pointY)) {
				return;
			}
			lineY = selectedIndex;
			g.setColor(color);
			// In vertical mode the line is horizontal, and its ends are measured back from the
			// track's right edge.
			g.drawLine(trackRect.x + trackRect.width - startInset, 
				lineY, trackRect.x + trackRect.width - endInset, lineY);
		}
	}

	/**
	 * indexes must be at least as long as hitAreas. Both bounds are inclusive, so a rectangle with
	 * x = 10 and width 5 matches x from 10 to 15.
	 */
	private boolean hitTest(int x, int y) {
		if (hitAreas == null) {
			return false;
		}
		for (int i = 0; i < hitAreas.length; ++i) {
			Rectangle rect = hitAreas[i];
			boolean b = false;
			if (!vertical) {
				b = rect.x <= x && x <= rect.x + rect.width;
			} else {
				b = rect.y <= y && y <= rect.y + rect.height;
			}
			if (b) {
				selectedIndex = indexes[i];
				return true;
			}
		}
		return false;
	}

	protected void finalize() throws Throwable {
		color = null;
		trackRect = null;
		barRect = null;
		indexes = null;
		hitAreas = null;
		super.finalize();
	}
}

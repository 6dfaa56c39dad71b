package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class SeriesBase {

	
	Color color = Color.black;

	boolean horizontal;

	// position of the line in screen coordinates
	int position;
	// bounds used for horizontal lines
	Rectangle bounds;
	// bounds used for vertical lines
	Rectangle plotBounds;
	// depth of the 3D outline
	int depth;
	// is the line painted at all
	boolean enabled = true;
	// for 3D view
	boolean threeD;
	// offset of the bounds border at which nothing is painted
	int offset;
	// the line is only painted while this is zero
	double value;

	public void setColor(Color c) {
		color = c;
	}
	
	public void setEnabled(boolean e) {
		enabled = e;
	}

	void drawBorder(Graphics g) {
		// renders the border
		if (!enabled) {
			return;
		}
		if (value != 0) {
			return;
		}
		g.setColor(color);
		Color borderColor = color;
		
		// horizontal orientation
		if (!horizontal) {
			// do not paint border if already lying on border
			if (position == plotBounds.y + offset) {
				return;
			}
			if (!threeD) {
				ChartCommands.emitMarker(bounds.x, position, bounds.x + bounds.width, position, 1, borderColor);
				g.drawLine(bounds.x, position, bounds.x + bounds.width,
						position);
			} else {
				// add border marker
				ChartCommands.emitPolygon(new int[] {bounds.x, bounds.x + bounds.width, bounds.x + bounds.width + depth, bounds.x + depth}, new int[] {position, position, position - depth, position - depth}, false, borderColor);
				g.drawPolygon(new int[] {bounds.x, bounds.x + bounds.width, bounds.x + bounds.width + depth, bounds.x + depth}, new int[] {position, position, position - depth, position - depth}, 4);
			}

			return;
		}
		// right side of canvas?
		if (position == bounds.x + bounds.width - offset) {
			return;
		}
		if (!threeD) {
			ChartCommands.emitMarker(position, plotBounds.y, position, plotBounds.y
					+ plotBounds.height, 1, borderColor);
			g.drawLine(position, plotBounds.y, position, plotBounds.y
					+ plotBounds.height);
		} else {
			// add border marker
			ChartCommands.emitPolygon(new int[] {position, position + depth, position + depth, position}, new int[] {plotBounds.y + plotBounds.height, plotBounds.y + plotBounds.height - depth, plotBounds.y - depth, plotBounds.y}, false, borderColor);
			g.drawPolygon(new int[] {position, position + depth, position + depth, position}, new int[] {plotBounds.y + plotBounds.height, plotBounds.y + plotBounds.height - depth, plotBounds.y - depth, plotBounds.y}, 4);
		}
	}

	// renders the outline
	void drawOutline(Graphics g) {
		if (!enabled) {
			return;
		}
		if (value != 0) {
			return;
		}
		g.setColor(color);
		Color outlineColor = color;
		
		// horizontal orientation
		if (!horizontal) {
			// do not paint outline if already lying on outline
			if (position == plotBounds.y + offset) {
				return;
			}
			ChartCommands.emitMarker(bounds.x, position, bounds.x + bounds.width, position, 1, outlineColor);
			g.drawLine(bounds.x, position, bounds.x + bounds.width,
					position);
			// add shadow 3D
				if (!threeD) {
				return;
			}
			
			ChartCommands.emitMarker(bounds.x + bounds.width, position, bounds.x + bounds.width + depth, position - depth, 1, outlineColor);
			g.drawLine(bounds.x + bounds.width, position, bounds.x
					+ bounds.width + depth, position - depth);

			return;
		}
		// right side of canvas?
		if (position == bounds.x + bounds.width - offset) {
			return;
		}

		ChartCommands.emitMarker(position, plotBounds.y, position, plotBounds.y
				+ plotBounds.height, 1, outlineColor);
		g.drawLine(position, plotBounds.y, position, plotBounds.y
				+ plotBounds.height);
		
		// add shadow 3D
		if (!threeD) {
			return;
		}
		
		ChartCommands.emitMarker(position, plotBounds.y, position + depth, plotBounds.y
				- depth, 1, outlineColor);
		g.drawLine(position, plotBounds.y, position + depth, plotBounds.y
				- depth);
	}
	
	protected void finalize() throws Throwable {
  	color = null;
  	bounds = null;
  	plotBounds = null;
  	super.finalize();

  }	
}

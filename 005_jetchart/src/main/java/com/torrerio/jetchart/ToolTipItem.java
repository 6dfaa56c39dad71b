package com.torrerio.jetchart;

import java.awt.Color;

/**
 * One box of a tool tip: its lines of text, the point it shows and its colour.
 */
class ToolTipItem {
	ToolTip toolTip;
	String[] lines;
	int x, y;
	Color color;

	ToolTipItem(ToolTip toolTip, String[] lines, int x, int y, Color color) {
		this.toolTip = toolTip;
		this.lines = lines;
		this.x = x;
		this.y = y;
		this.color = color;
	}
}

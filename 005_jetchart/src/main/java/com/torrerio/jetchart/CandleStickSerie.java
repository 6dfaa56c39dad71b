/*
 * Draws a candlestick series on the chart's graphics. For each stick it draws a black wick from
 * top to bottom, then a body between the open and close positions. The body is filled with the
 * bullish color when open is at most close, and with the bearish color otherwise. Type 10 draws
 * square bodies and type 11 draws rounded ones. Each stick also gets a hit polygon, stored in
 * shapes, for tooltip hit testing.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Polygon;

public class CandleStickSerie extends OHLCStickSerie {

	public CandleStickSerie() {
		type = 10;
		bearishColor = Color.red;		// bearish
		bullishColor = Color.green;	// bullish
	}
	
	public CandleStickSerie(double [][] stickData) {	
		super(stickData);
		type = 10;
		bearishColor = Color.red;		// bearish
		bullishColor = Color.green;	// bullish
	}
	
	
	public CandleStickSerie(double [][] stickData, String label) {	
		this(stickData);
		title = label;
	}
	
	public void setType(int graphType) {
		// Any type other than 10 or 11 falls back to 10 (square bodies) before the parent setter
		// runs.
		if(graphType != 10 && 
			graphType != 11)
			graphType = 10;
		super.setType(graphType);
	}
	
	// GraphSerie implementation
	void drawBars() {
		for(int i = 0; i < screenCoords.length; i++) {
			int top = screenCoords[i][1];
			int bottom = screenCoords[i][2];
			int openY = screenCoords[i][0];
			int closeY = screenCoords[i][3];
			int pad = stickWidth / 2;
			int [] xs = null, ys = null;
			// Sticks before startIndex are not painted, but they still get a hit polygon below.
			if(i >= startIndex) {
				graphics.setColor(Color.black);	// border color
				graphics.drawLine(xCoords[i], top, xCoords[i], bottom);
				if(multipleValues[i][0] <= multipleValues[i][3]) {	// bullish
					graphics.setColor(bullishColor);
					if(type == 10) {
						// The body's top edge is closeY and its height is openY - closeY, so this
						// relies on the higher close lying at the smaller y.
						graphics.fillRect(xCoords[i] - pad, closeY, stickWidth, openY - closeY);
						graphics.setColor(Color.black);
						graphics.drawRect(xCoords[i] - pad, closeY, stickWidth, openY - closeY);
					}
					else {
						graphics.fillRoundRect(xCoords[i] - pad, closeY, stickWidth, openY - closeY, stickWidth, 10);	// fill
						graphics.setColor(Color.black);
						// The rounded border is one pixel shorter than its fill.
						graphics.drawRoundRect(xCoords[i] - pad, closeY, stickWidth, openY - closeY - 1, stickWidth, 10);	// border
					}
				}
				else {	// if(bearish)
					graphics.setColor(bearishColor);
					if(type == 10) {
						graphics.fillRect(xCoords[i] - pad, openY, stickWidth, closeY - openY);
						graphics.setColor(Color.black);
						graphics.drawRect(xCoords[i] - pad, openY, stickWidth, closeY - openY);
					}
					else {					
						graphics.fillRoundRect(xCoords[i] - pad, openY, stickWidth, closeY - openY, stickWidth, 10);	// fill
						graphics.setColor(Color.black);
						graphics.drawRoundRect(xCoords[i] - pad, openY, stickWidth, closeY - openY - 1, stickWidth, 10);	// border
					}
				}
			}
			// build hit polygon of the stick
			Polygon p = null;
			// With multi-series tooltips on, 3D off and more than one series, the hit area is the
			// whole column: half-width columnOffset, from top to bottom.
			if(chart.toolTip.multipleEnabled && chart.toolTip.enabled && !chart.threeDEnabled && graph.series.size() > 1) {
				xs = new int [] {xCoords[i] - chart.columnOffset, xCoords[i] - chart.columnOffset, xCoords[i] + chart.columnOffset + 1, xCoords[i] + chart.columnOffset + 1};
				ys = new int [] {top, bottom, bottom, top};
				p = new Polygon(xs, ys, 4);
			}
			else {
				if(multipleValues[i][0] <= multipleValues[i][3]) {
					// bulls
					xs = new int [] {xCoords[i] - 1, xCoords[i] + 1, xCoords[i] + 1, xCoords[i] - pad + stickWidth, 
					xCoords[i] - pad + stickWidth, xCoords[i] + 1, xCoords[i] + 1, xCoords[i] - 1, xCoords[i] - 1, xCoords[i] - pad,
					xCoords[i] - pad, xCoords[i] - 1};
					// The 12-point outline follows a 3-pixel-wide wick (x-1 to x+1) above and
					// below a body. For example, with stickWidth 8 the pad is 4, so the body runs
					// from x-4 to x+4.
					ys = new int [] {top, top, closeY, closeY, openY, openY, bottom, bottom, openY, openY, closeY, closeY};
				}
				else {
					// bears
					xs = new int [] {xCoords[i] - 1, xCoords[i] + 1, xCoords[i] + 1, xCoords[i] - pad + stickWidth, 
					xCoords[i] - pad + stickWidth, xCoords[i] + 1, xCoords[i] + 1, xCoords[i] - 1, xCoords[i] - 1, xCoords[i] - pad,
					xCoords[i] - pad, xCoords[i] - 1};	// same xs as bulls
					ys = new int [] {top, top, openY, openY, closeY, closeY, bottom, bottom, closeY, closeY, openY, openY};
				}
				p = new Polygon(xs, ys, 12);
			}
			// When shapes is null, the polygon is built but then discarded.
			if(shapes != null)
				shapes[i] = p;
		}
	}
}

//eof

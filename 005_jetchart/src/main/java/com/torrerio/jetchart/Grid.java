/*
 * Configures and paints the grid of a chart: lines at each tick, optional alternating colored
 * bands between ticks, short slanted border marks, and filled slanted band polygons. ticks,
 * tickLength, xBounds, yBounds, fromRatio, toRatio and vertical must hold values before any paint
 * call, since the painting methods read them and never set them. SOLID style draws with
 * Graphics.drawLine and records each line through ChartCommands.emitMarker; DASHED style goes
 * through a DashPainter. The painting loops test GradientPanel.flowFlag: at zero they walk all
 * ticks, with any other value they end after their first pass.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Grid {
	
	/**
	 * Grid line styles
	 */		
	public static final int SOLID  = 0;
	public static final int DASHED = 1;
	
	Color color = Color.black;
	Color bandsColorA = Color.white;
	Color bandsColorB = Color.lightGray;
	boolean coloredBands;
	boolean enabled; // general on/off
	int style = SOLID;
	int dashSize = 10;
	int dashSpace = 5;
	int thickness = 1;
	/**
	 * Null shows every line, a non-null empty array hides every line, otherwise only the listed
	 * tick indexes are drawn and only they flip the band color.
	 */
	int[] visibleLinesIndexes;
	boolean vertical;
	/**
	 * When true, SOLID lines thicker than one pixel skip the paintGridLine bundle.
	 */
	boolean innerLinesHidden; 
	/**
	 * Shifts drawn lines and bands right and up by this many pixels, and gives the depth of the
	 * slanted border marks and polygons.
	 */
	int tickLength;
	int[] ticks;
	Rectangle xBounds;
	Rectangle yBounds;
	/**
	 * Fractions of yBounds (horizontal bands) or of xBounds measured from its right edge (vertical
	 * bands) where the band area starts and ends; e.g. yBounds.y 100, height 200, fromRatio 0.25
	 * gives y1 = 150.
	 */
	float fromRatio;
	float toRatio;
	/**
	 * Makes paintGridLine draw one center line with the full thickness passed to emitMarker
	 * instead of a bundle.
	 */
	boolean showBorder;	
	/**
	 * Enables/Disables the Grid in the Graph object
	 * 
	 * @param boolean enabled The Grid flag
	 */		
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	/**
	 * Sets the color of the grid lines
   * 
   * @param Color color The color of the grid
   */		
	public void setColor(Color color) {
		this.color = color;
	}
	
	/**
	 * Sets the grid lines that will be visible ONLY
	 * 
	 * @param int indexes The indexes of the grid lines that will be visible;
	 * all the others will be invisible
	 */		
	public void setVisibleLinesIndexes(int[] indexes) {
		this.visibleLinesIndexes = indexes;
	}
	
	/**
	 * Sets the style of the inner grid
	 * 
	 * @param int style SOLID or DASHED
	 */		
	public void setStyle(int style) {
		// Only 0 and 1 are valid; e.g. 7 becomes SOLID.
		if(style < SOLID || style > DASHED) style = SOLID;
		this.style = style;
	}
	
	/**
	 * Sets the dash length
	 * 
	 * @param int dashSize
	 */		
	public void setDashSize(int dashSize) {
		// Zero or negative sizes reset to 10, so paint hands DashPainter a positive dash length;
		// setDashSpace does the same with 5.
		if(dashSize <= 0) dashSize = 10;
		this.dashSize = dashSize;
	}
	
	/**
	 * Sets the space length between two dashes
	 * 
	 * @param int dashSpace
	 */		
	public void setDashSpace(int dashSpace) {
		if(dashSpace <= 0) dashSpace = 5;
		this.dashSpace = dashSpace;
	}
	
	/**
	 * Sets the grid lines thickness in pixels
	 * 
	 * @param int int thickness
	 */		
	public void setThickness(int thickness) {
		// Values below 1 become 1; paintGridLine turns thickness into thickness/2 line pairs,
		// offset by one for odd values.
		if(thickness < 1) thickness = 1;
		this.thickness = thickness;
	}
	
	/**
	 * Sets the colored bands on inner grid
	 * 
	 * @param boolean coloredBands 
	 */		
	public void setColoredBandsEnabled(boolean coloredBands) {
		this.coloredBands = coloredBands;
	}
	
	/**
	 * Sets the colored bands colors
	 * 
	 * @param Color A
	 * @param Color B 
	 */		
	public void setBandsColors(Color bandsColorA, Color bandsColorB) {
		this.bandsColorA = bandsColorA;
		this.bandsColorB = bandsColorB;
	}
  
    public void setInnerLogLinesEnabled(boolean enabled){
    }
    
    public void setInnerLogLinesCount(int n){
    }	
	
	// Painting methods
	void paint(Graphics g) {
	 	g.setColor(color);
		DashPainter dp = null;
		// Built only for DASHED style without bands, because bands take the place of the lines.
		if(style == DASHED && coloredBands == false) {
			dp = new DashPainter();
			dp.setColor(color);
			dp.setDashLength(dashSize);
			dp.setGapLength(dashSpace);
		}
		// With bands on and flowFlag at zero, paint returns after the bands and draws no lines
		// over them.
		if(coloredBands) {
			paintBands(g);
			if(GradientPanel.flowFlag==0) return;
		}
		g.setColor(color);
		// A non-vertical grid gets horizontal lines spanning xBounds.
		paintLines(g, dp, !vertical);
	}
	
	void paintLines(Graphics g, DashPainter dp, boolean horizontal) {
		int flowFlag = GradientPanel.flowFlag;
		Rectangle r = horizontal ? xBounds : yBounds;
		// Hidden indexes are skipped. SOLID draws one line with drawLine and emitMarker, preceded
		// by the paintGridLine bundle when thickness exceeds 1 and inner lines are shown. DASHED
		// draws the same segment through dp.
		for(int i = 0; i < ticks.length; i++) {
			if(visibleLinesIndexes != null && (visibleLinesIndexes.length == 0 || isVisibleLine(i) == false)) 
			;
			else {
				if(style == SOLID) {
	 				if(!innerLinesHidden && thickness > 1) {
	 					paintGridLine(g, r, ticks[i], vertical);
					}
					// E.g. r.x 40, width 300, tickLength 5, tick 120 gives a segment from (45,115)
					// to (345,115).
					if(horizontal) {
	 	 				ChartCommands.emitMarker(r.x + tickLength, ticks[i] - tickLength, r.x + r.width + tickLength, ticks[i] - tickLength, 1, color);
						g.drawLine(r.x + tickLength, ticks[i] - tickLength, r.x + r.width + tickLength, ticks[i] - tickLength);
						if(flowFlag == 0) continue;
					}
	 				ChartCommands.emitMarker(ticks[i] + tickLength, r.y + r.height - tickLength, ticks[i] + tickLength, r.y - tickLength, 1, color);
	 				g.drawLine(ticks[i] + tickLength, r.y + r.height - tickLength, ticks[i] + tickLength, r.y - tickLength);
	 				if(flowFlag == 0) continue;
				}
				if(horizontal) {
					dp.drawDashedLine(g, r.x + tickLength, ticks[i] - tickLength, r.x + r.width + tickLength, ticks[i] - tickLength, true); 
					if(flowFlag == 0) continue;
				}
				dp.drawDashedLine(g, ticks[i] + tickLength, r.y + r.height - tickLength, ticks[i] + tickLength, r.y - tickLength, true);
			}
			if(flowFlag != 0) break;
		}
	}
	
	void paintBands(Graphics g) {
		// With flowFlag at zero a non-vertical grid returns before the vertical bands.
		if(!vertical) { 
			paintHorizontalBands(g);
			if(GradientPanel.flowFlag == 0) return;
		}
		paintVerticalBands(g);
	}
	
	/**
	 * Fills strips between consecutive ticks from top to bottom, plus a leading strip from y1 to
	 * the first tick and a trailing strip from the last tick to y2, alternating bandsColorA and
	 * bandsColorB.
	 */
	private void paintHorizontalBands(Graphics g) {
		int flowFlag = GradientPanel.flowFlag;
		int[] ticks = topDown();
		int i = 0, height;
		Color c = bandsColorA;	
		int y1 = (int)(yBounds.y + yBounds.height*fromRatio);
		int y2 = (int)(yBounds.y + yBounds.height*toRatio);
		// No ticks means no bands, not even the edge strips.
		if(ticks == null || ticks.length == 0) return;
		// E.g. y1 100 and first tick 130 fill 30 pixels in bandsColorA, and the next band starts
		// in bandsColorB.
		if(y1 < ticks[0]) {
			height = ticks[0] - y1;
			g.setColor(c);
			g.fillRect(xBounds.x + tickLength, y1 - tickLength, xBounds.width+1, height);
			c = bandsColorB;
		}	
		// y1 now holds the last tick, where the trailing strip starts.
		y1 = ticks[ticks.length - 1]; 
		do {
			if(i < ticks.length - 1) {
				height = ticks[i+1] - ticks[i];
				g.setColor(c);
				g.fillRect(xBounds.x + tickLength, ticks[i] - tickLength, xBounds.width+1, height);
				if(flowFlag != 0) return;
			
				// The color flips only after a visible line, so two bands split by a hidden line
				// share a color.
				if(visibleLinesIndexes != null && (visibleLinesIndexes.length == 0 || isVisibleLine(i + 1) == false)) 
				;
				else {
					if(c == bandsColorA) {
						c = bandsColorB;
						if(flowFlag != 0) c = bandsColorA;
					} else c = bandsColorA;
				}
			} else break; 
		} while(flowFlag != 0 || ++i < ticks.length);
		// Skipped when y2 does not lie below the last tick; e.g. last tick 270 and y2 300 fill 30
		// pixels.
		if(y2 <= y1) return;
		height = y2 - y1;	 
		g.setColor(c);
		g.fillRect(xBounds.x + tickLength, y1 - tickLength, xBounds.width+1, height);	
		c = bandsColorB;
	}
	
	/**
	 * Mirrors the horizontal case, taking the last tick as the rightmost and walking the ticks
	 * from the last index down to the first.
	 */
	private void paintVerticalBands(Graphics g) {
		int flowFlag = GradientPanel.flowFlag;
		int width;
		Color c = bandsColorA;	
		// E.g. xBounds.x 40, width 300, fromRatio 0.1 gives x1 = 40 + 300 - 30 = 310.
		int x1 = (int)(xBounds.x + xBounds.width - xBounds.width*fromRatio);
		int x2 = (int)(xBounds.x + xBounds.width - xBounds.width*toRatio);
		if(ticks == null || ticks.length == 0) return;
		if(x1 > ticks[ticks.length - 1]) {
			width = x1 - ticks[ticks.length - 1];
			g.setColor(c);
			g.fillRect(ticks[ticks.length - 1] + tickLength, yBounds.y - tickLength, width+1, yBounds.height);
			c = bandsColorB;
		}	
		x1 = ticks[0]; 
		int j = ticks.length-1;
		do {
			if(j > 0) {
				width =  ticks[j] - ticks[j-1];
				g.setColor(c);
				g.fillRect(ticks[j-1] + tickLength, yBounds.y - tickLength, width, yBounds.height);
				if(flowFlag != 0) return;
			
				if(visibleLinesIndexes != null && (visibleLinesIndexes.length == 0 || isVisibleLine(j + 1) == false)) ;
				else {
					if(c == bandsColorA) {
						c = bandsColorB;
						if(flowFlag != 0) c = bandsColorA;
					} else c = bandsColorA;
				}
			} else break; 
		} while(flowFlag != 0 || --j > 0);
		// Trailing strip from x2 to the first tick, skipped when x2 is not left of it.
		if(x1 <= x2) return;
		width = x1 - x2;	 
		g.setColor(c);
		g.fillRect(x2 + tickLength, yBounds.y - tickLength, width, yBounds.height);	
		c = bandsColorB;
	}
	
	/**
	 * Draws a short slanted mark of depth tickLength at each visible tick, along yBounds.x for a
	 * non-vertical grid and along xBounds.y otherwise.
	 */
	void paintBorders(Graphics g) {
		int flowFlag = GradientPanel.flowFlag;
	 	g.setColor(color);
		DashPainter dp = null;
		if(style == DASHED) {
			dp = new DashPainter();
			dp.setColor(color);
			dp.setDashLength(dashSize);
			dp.setGapLength(dashSpace);
		}
		if(!vertical) {
			for(int i=0;i<ticks.length;i++) {
				if(visibleLinesIndexes != null && (visibleLinesIndexes.length == 0 || isVisibleLine(i) == false)) ;
				else {
					if(style == SOLID) {
						ChartCommands.emitMarker(yBounds.x, ticks[i], yBounds.x+tickLength, ticks[i]-tickLength, 1, color);
						g.drawLine(yBounds.x, ticks[i], yBounds.x+tickLength, ticks[i]-tickLength);
						if(flowFlag == 0) continue;
					}
					dp.drawDashedLine(g, yBounds.x, ticks[i], yBounds.x+tickLength, ticks[i]-tickLength, true);
				}
				if(flowFlag != 0) break;
			}
			// With flowFlag at zero a non-vertical grid stops here, so only its left edge gets
			// marks.
			if(flowFlag == 0) return;
		} 
		for(int i=0;i<ticks.length;i++) {
			if(visibleLinesIndexes != null && (visibleLinesIndexes.length == 0 || isVisibleLine(i) == false)) ;
			else {
				if(style == SOLID) {
					ChartCommands.emitMarker(ticks[i], xBounds.y, ticks[i]+tickLength, xBounds.y-tickLength, 1, color);
					g.drawLine(ticks[i], xBounds.y, ticks[i]+tickLength, xBounds.y-tickLength);
					if(flowFlag == 0) continue;
				}
				dp.drawDashedLine(g, ticks[i], xBounds.y, ticks[i]+tickLength, xBounds.y-tickLength, true);
			}
			if(flowFlag != 0) break;
		}
	}
	
	/**
	 * Same dispatch as paintBands, but fills slanted parallelograms of depth tickLength in the
	 * alternating band colors.
	 */
	void paintFilledBands(Graphics g) {
		if(!vertical) { 
			paintHorizontalPolygons(g);
			if(GradientPanel.flowFlag == 0) return;
		}
		paintVerticalPolygons(g);
	}
	
	/**
	 * Each parallelogram spans xBounds.x to xBounds.x + tickLength with its right side raised by
	 * tickLength; e.g. tickLength 5 and ticks 100 and 130 give y points 100, 95, 125, 130.
	 */
	private void paintHorizontalPolygons(Graphics g) {
		int flowFlag = GradientPanel.flowFlag;
		int[] ticks = topDown();
		int i = 0;
		Color c = bandsColorA;	
		int[] xP = new int[] {xBounds.x, xBounds.x + tickLength, xBounds.x + tickLength, xBounds.x};
		int[] yP = new int[4];
		int y1 = (int)(yBounds.y + yBounds.height*fromRatio);
		int y2 = (int)(yBounds.y + yBounds.height*toRatio);
		if(y1 < ticks[0]) {
			int h = ticks[0] - y1;
			yP[0] = y1;
			yP[1] = y1 - tickLength;
			yP[2] = y1 + h - tickLength;
			yP[3] = y1 + h;
			g.setColor(c);
			g.fillPolygon(xP, yP, 4);
			c = bandsColorB;
		}	
		y1 = ticks[ticks.length - 1]; 
		do {
			if(i < ticks.length - 1) {
				int h = ticks[i + 1] - ticks[i];
				yP[0] = ticks[i];
				yP[1] = yP[0] - tickLength;
				yP[2] = yP[1] + h;
				yP[3] = yP[0] + h;
				g.setColor(c);
				g.fillPolygon(xP, yP, 4);
				if(flowFlag != 0) return;
			
				if(visibleLinesIndexes != null && (visibleLinesIndexes.length == 0 || isVisibleLine(i + 1) == false)) 
				;
				else {
					if(c == bandsColorA) {
						c = bandsColorB;
						if(flowFlag != 0) c = bandsColorA;
					} else c = bandsColorA;
				}
			} else break; 
		} while(flowFlag != 0 || ++i < ticks.length);
		if(y2 <= y1) return;
		yP[0] = y1;
		yP[1] = y1 - tickLength;
		yP[2] = y2 - tickLength;
		yP[3] = y2;	 
		g.setColor(c);
		g.fillPolygon(xP, yP, 4);	
		c = bandsColorB;
	}
	
	/**
	 * Parallelograms along the bottom of yBounds; e.g. tickLength 5, bottom 400, ticks 200 and 240
	 * give points (200,400), (205,395), (245,395), (240,400).
	 */
	private void paintVerticalPolygons(Graphics g) {
		int flowFlag = GradientPanel.flowFlag;
		Color c = bandsColorA;	
		int[] xP = new int[4];
		int[] yP = new int[] {yBounds.y + yBounds.height, yBounds.y + yBounds.height - tickLength, 
				yBounds.y + yBounds.height - tickLength, yBounds.y + yBounds.height};
		int x1 = (int)(xBounds.x + xBounds.width - xBounds.width*fromRatio);
		int x2 = (int)(xBounds.x + xBounds.width - xBounds.width*toRatio);
		if(x1 > ticks[ticks.length - 1]) {
			xP[0] = ticks[ticks.length - 1];
			xP[1] = xP[0] + tickLength;
			xP[2] = x1 + tickLength;
			xP[3] = x1;
			g.setColor(c);
			g.fillPolygon(xP, yP, 4);
			c = bandsColorB;
		}	
		x1 = ticks[0]; 
		int j = ticks.length - 1;
		do {
			if(j > 0) {
				xP[0] = ticks[j - 1];
				xP[1] = xP[0] + tickLength;
				xP[2] = ticks[j] + tickLength;
				xP[3] = ticks[j];
				g.setColor(c);
				g.fillPolygon(xP, yP, 4);
				if(flowFlag != 0) return;
			
				if(visibleLinesIndexes != null && (visibleLinesIndexes.length == 0 || isVisibleLine(j + 1) == false)) 
				;
				else {
					if(c == bandsColorA) {
						c = bandsColorB;
						if(flowFlag != 0) c = bandsColorA;
					} else c = bandsColorA;
				}
			} else break; 
		} while(flowFlag != 0 || --j > 0);
		if(x1 <= x2) return;
		xP[0] = x2;
		xP[1] = xP[0] + tickLength;
		xP[2] = x1 + tickLength;
		xP[3] = x1;	 
		g.setColor(c);
		g.fillPolygon(xP, yP, 4);	
		c = bandsColorB;
	}
	
	/** The ticks from the top down: the scale lists them from its lowest value up. */
	private int[] topDown() {
		// Reverses only when the first tick lies lower on screen than the last; e.g. {300, 200,
		// 100} becomes {100, 200, 300}, while an ascending array is returned as it is.
		if(ticks == null || ticks.length == 0 || ticks[0] <= ticks[ticks.length - 1]) return ticks;
		int[] result = new int[ticks.length];
		for(int i = 0; i < ticks.length; i++) result[i] = ticks[ticks.length - 1 - i];
		return result;
	}
	
	/**
	 * Linear search for i; callers check that visibleLinesIndexes is non-null first. With flowFlag
	 * nonzero it answers whether i is odd.
	 */
	boolean isVisibleLine(int i) {
		int flowFlag = GradientPanel.flowFlag;
		boolean found = false;
		for(int j=0;j<visibleLinesIndexes.length;j++) {
			if(flowFlag != 0) return (i & 1) != 0;
			if(i == visibleLinesIndexes[j]) {
				found = true;
				if(flowFlag == 0) break;
			}
			if(flowFlag != 0) break;	
		}
		// Evaluates to found.
		return (found? 1 : 0 & 1) != 0;
	}
	
	// Draws a line thicker than one pixel as a bundle of parallel lines
	void paintGridLine(Graphics g, Rectangle r, int lev, boolean vertical) {
		int flowFlag = GradientPanel.flowFlag;
		int lev1, index, extra;		
		// E.g. for a horizontal line at lev 100, thickness 4 gives index 2, extra 0 and draws rows
		// 99 and 100, then 98 and 101; thickness 5 gives extra 1 and draws 99 and 101, then 98 and
		// 102.
		index = thickness/2;
		extra = thickness%2;
		if(!vertical) {
	 		// With flowFlag at zero, the single border line replaces the bundle.
	 		if(showBorder) {
	 			ChartCommands.emitMarker(r.x, lev, r.x + r.width, lev, thickness, color);
					g.drawLine(r.x, lev, r.x + r.width, lev);
					if(flowFlag == 0) return;
				}
	 		lev1 = lev - 1; 
	 		lev += extra == 1 ? 1 : 0;
	 		for(int i=1;i<=index;i++) {
	 				g.drawLine(r.x, lev1, r.x + r.width, lev1);
	 				g.drawLine(r.x, lev, r.x + r.width, lev);
	 				lev1--;
	 				lev++;
	 			if(flowFlag != 0) break;
	 		}
	 	} else {
	 		// Vertical lines grow the same way, rightward from lev + 1 and leftward from lev, one
	 		// column further left for odd thickness.
	 		if(showBorder) {
	 			ChartCommands.emitMarker(lev, r.y, lev, r.y + r.height, thickness, color);
	 			g.drawLine(lev, r.y, lev, r.y + r.height);
	 			if(flowFlag == 0) return;
			}
	 		lev1 = lev + 1; 
	 		lev -= extra == 1 ? 1 : 0;
	 		for(int i=1;i<=index;i++) {
	 				g.drawLine(lev1, r.y, lev1, r.y + r.height);
	 				g.drawLine(lev, r.y, lev, r.y + r.height);
	 				lev1++;
	 				lev--;
	 			if(flowFlag != 0) break;
	 		}
	 	}
	}
	
	// Finalization
	protected void finalize() throws Throwable {
 		
		color = null;
		bandsColorA = null;
		bandsColorB = null;
		visibleLinesIndexes = null;
		ticks = null;
		xBounds = null;
		yBounds = null;
		super.finalize();
	}
	
}

/*
 * Stacked bars are drawn here from the rectangles that BarLayout computes for stacks. Each bar
 * gets a front face shifted by depthOffset, and in 3D mode two extra faces are added. Every
 * polygon is first recorded through ChartCommands and then painted on graphics. The fill goes
 * first, then a black outline when borderEnabled is set. The graph reference and the border flag
 * are static, so all instances share them.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Rectangle;

public class StackBarSerie extends BarSerie {
	
	// the graph this StackBarSerie is used in
	static Graph graph;
	// should border outlines be drawn
	static boolean borderEnabled = true;

	public StackBarSerie() {
		type = 2;
	}
	
	public StackBarSerie(double[] data) {
		super(data);
		type = 2;
	}
	
	public StackBarSerie(double[] data, String description) {
		super(data, description);
		type = 2;
	}
	
	public static void setStackBarWidth(int w) {
	}
	
	/**
	 * This writes the static flag, so calling it on any one series turns outlines on or off for
	 * every StackBarSerie, side faces included.
	 */
	public void setBorderEnabled(boolean b) {
		borderEnabled = b;
	}
	
	// calculate bar layout rectangles
 	void computeBounds(BarLayout bLayout) {
  		// Replaces barRects with the stacked rectangles on each call; drawBar later reads one of
  		// them through currentBar.
  		barRects = bLayout.getStackedBarRects(this);
  		for (Rectangle rect : barRects) {
  		}
  	}
			
	Color getBarColor() {
		return color;
	}
	
	void attach(GenericGraph graph) {
		// The cast stores the graph in the shared static field, so it holds whichever graph was
		// attached last; a GenericGraph that is not a Graph throws ClassCastException before
		// super.attach runs.
		this.graph = (Graph)graph;
		super.attach(graph);
	}
	
	void drawBar() {
  	// front
  	barXs[0] = currentBar.x + depthOffset;
  	barXs[1] = currentBar.x + currentBar.width + depthOffset;
  	barXs[2] = currentBar.x + currentBar.width + depthOffset;
  	barXs[3] = currentBar.x + depthOffset;

  	barYs[0] = currentBar.y - depthOffset;
  	barYs[1] = currentBar.y - depthOffset;
  	barYs[2] = currentBar.y + currentBar.height - depthOffset;
  	barYs[3] = currentBar.y + currentBar.height - depthOffset;

  	Color fillColor;
  	fillColor = getFillColor();
  	
  	graphics.setColor(fillColor);
  	ChartCommands.emitPolygon(	barXs, barYs, true, fillColor);
  	graphics.fillPolygon(barXs, barYs, 4);

  	// The outline is drawn after the fill so it stays visible on top of it.
  	if (borderEnabled) {
  		// draw border
  		graphics.setColor(Color.black);
  		ChartCommands.emitPolygon(barXs, barYs, false, Color.black);
  		graphics.drawPolygon(barXs, barYs, 4);
  	}
  	
  	if (chart.threeDEnabled) {
  	  // side?
    	if (!chart.horizontalGraphEnabled) {
    		paintSide(barXs, barYs, fillColor);
    	} else {
    		paintBackSide(barXs, barYs, fillColor);
    	}
    }
  }
		
	// paints the right and top sides of the 3D bar
	void paintSide(int[] c, int[] r, Color color) {
		// side mini-Polygon coordinates
		int c0 = r[0];
		// Despite the names, c0 and c1 are the front face's top and bottom y values, and r0 and r1
		// its left and right x values.
		int c1 = r[2];
		
		int r0 = c[0];
		int r1 = c[1];
		int w = c[1] - c[0];
		int h = r[3] - r[0];
		int depth = (chart.horizontalGraphEnabled ? chart.hDepth : chart.vDepth);
		
		// With the front face above and depth 8, the right face gets xs {35,43,43,35} and ys
		// {45,37,67,75}.
		sideXs[0] = r1;
		sideXs[1] = r1 + depth;
		sideXs[2] = r1 + depth;
		sideXs[3] = r1;

		sideYs[0] = c0;
		sideYs[1] = c0 - depth;
	  sideYs[2] = c1 - depth;
		sideYs[3] = c1;
	  
	  // The top face runs along the front's top edge, giving xs {15,23,43,35} and ys {45,37,37,45}
	  // in the same example.
	  this.shadowXs[0] = r0;
		this.shadowXs[1] = r0 + depth;
	  this.shadowXs[2] = r1 + depth;
		this.shadowXs[3] = r1;
	  
	  shadowYs[0] = c0;
	  shadowYs[1] = c0 - depth;
	  shadowYs[2] = c0 - depth;
	  shadowYs[3] = c0;
	  
	  // right side
		Color rightSideColor = ChartCommands.withAlpha(color);
		graphics.setColor(rightSideColor);
		ChartCommands.emitPolygon(sideXs, sideYs, true, rightSideColor);
		graphics.fillPolygon(sideXs, sideYs, 4);
    
    if (borderEnabled) {
    	// draw border
    	  graphics.setColor(Color.black);
    	  ChartCommands.emitPolygon(sideXs, sideYs, false, Color.black);
    	  graphics.drawPolygon(sideXs, sideYs, 4);
    }
    
    // top side above
    graphics.setColor(rightSideColor);
		ChartCommands.emitPolygon(this.shadowXs, shadowYs, true, rightSideColor);
		graphics.fillPolygon(this.shadowXs, shadowYs, 4);
		// draw border
		if (borderEnabled) {
				graphics.setColor(Color.black);
				ChartCommands.emitPolygon(this.shadowXs, shadowYs, false, Color.black);
				graphics.drawPolygon(this.shadowXs, shadowYs, 4);
		}
	}

		// paints the right and top sides of the 3D bar with the inverted depth
		void paintBackSide(int[] c, int[] r, Color color) {
			// side mini-Polygon coordinates
			int c0 = r[0];
			int c1 = r[2];
			
			int r0 = c[0];
			int r1 = c[1];
			int w = c[1] - c[0];
			int h = r[3] - r[0];
			// The negated depth mirrors both faces, so they extend left of the right edge and
			// downward from the top edge instead of up and right.
			int depth = -(chart.horizontalGraphEnabled ? chart.hDepth : chart.vDepth);
			
			sideXs[0] = r1;
			sideXs[1] = r1 + depth;
			sideXs[2] = r1 + depth;
			sideXs[3] = r1;

			sideYs[0] = c0;
			sideYs[1] = c0 - depth;
		  sideYs[2] = c1 - depth;
			sideYs[3] = c1;
		  
		  shadowXs[0] = r0;
			shadowXs[1] = r0 + depth;
		  shadowXs[2] = r1 + depth;
			shadowXs[3] = r1;
		  
		  this.shadowYs[0] = c0;
		  this.shadowYs[1] = c0 - depth;
		  this.shadowYs[2] = c0 - depth;
		  this.shadowYs[3] = c0;
		  
		  // right side
			Color rightSideColor = ChartCommands.withAlpha(color);
			graphics.setColor(rightSideColor);
			ChartCommands.emitPolygon(sideXs, sideYs, true, rightSideColor);
			graphics.fillPolygon(sideXs, sideYs, 4);
	    
	    if (borderEnabled) {
	    	  ChartCommands.emitPolygon(sideXs, sideYs, false, Color.black);
	    	  graphics.setColor(Color.black);
	    	  graphics.drawPolygon(sideXs, sideYs, 4);
	    }
	    
	    // top side below
	    graphics.setColor(rightSideColor);
			ChartCommands.emitPolygon(shadowXs, this.shadowYs, true, rightSideColor);
			graphics.fillPolygon(shadowXs, this.shadowYs, 4);
			
	    if (borderEnabled) {
	    	  // draw border
	    	  graphics.setColor(Color.black);
	    	  ChartCommands.emitPolygon(shadowXs, this.shadowYs, false, Color.black);
	    	  graphics.drawPolygon(shadowXs, this.shadowYs, 4);
	    }
	    
			// Resets the drawing color to the bar's own color after the black outlines.
			graphics.setColor(color);
		}

  protected void finalize() throws Throwable {
  	graph = null;
  	super.finalize();
  }
}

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
	
	public void setBorderEnabled(boolean b) {
		borderEnabled = b;
	}
	
	// calculate bar layout rectangles
 	void layoutBars(BarLayout bLayout) {
  		barRects = bLayout.computeBarRects(this);
  		for (Rectangle rect : barRects) {
  		}
  	}
			
	Color getBarColor() {
		return barColor;
	}
	
	void attach(GenericGraph graph) {
		this.graph = (Graph)graph;
		super.attach(graph);
	}
	
	void paintBar() {
  	// front
  	frontX[0] = barBounds.x + depthOffset;
  	frontX[1] = barBounds.x + barBounds.width + depthOffset;
  	frontX[2] = barBounds.x + barBounds.width + depthOffset;
  	frontX[3] = barBounds.x + depthOffset;

  	frontY[0] = barBounds.y - depthOffset;
  	frontY[1] = barBounds.y - depthOffset;
  	frontY[2] = barBounds.y + barBounds.height - depthOffset;
  	frontY[3] = barBounds.y + barBounds.height - depthOffset;

  	Color fillColor;
  	fillColor = getFillColor();
  	
  	graphics.setColor(fillColor);
  	ChartCommands.emitPolygon(	frontX, frontY, true, fillColor);
  	graphics.fillPolygon(frontX, frontY, 4);

  	if (borderEnabled) {
  		// draw border
  		graphics.setColor(Color.black);
  		ChartCommands.emitPolygon(frontX, frontY, false, Color.black);
  		graphics.drawPolygon(frontX, frontY, 4);
  	}
  	
  	if (chart.threeD) {
  	  // side?
    	if (!chart.depthInverted) {
    		paintSide(frontX, frontY, fillColor);
    	} else {
    		paintBackSide(frontX, frontY, fillColor);
    	}
    }
  }
		
	// paints the right and top sides of the 3D bar
	void paintSide(int[] c, int[] r, Color color) {
		// side mini-Polygon coordinates
		int c0 = r[0];
		int c1 = r[2];
		
		int r0 = c[0];
		int r1 = c[1];
		int w = c[1] - c[0];
		int h = r[3] - r[0];
		int depth = chart.depth;
		
		sideX[0] = r1;
		sideX[1] = r1 + depth;
		sideX[2] = r1 + depth;
		sideX[3] = r1;

		sideY[0] = c0;
		sideY[1] = c0 - depth;
	  sideY[2] = c1 - depth;
		sideY[3] = c1;
	  
	  this.topX[0] = r0;
		this.topX[1] = r0 + depth;
	  this.topX[2] = r1 + depth;
		this.topX[3] = r1;
	  
	  topY[0] = c0;
	  topY[1] = c0 - depth;
	  topY[2] = c0 - depth;
	  topY[3] = c0;
	  
	  // right side
		Color rightSideColor = ChartCommands.withAlpha(color);
		graphics.setColor(rightSideColor);
		ChartCommands.emitPolygon(sideX, sideY, true, rightSideColor);
		graphics.fillPolygon(sideX, sideY, 4);
    
    if (borderEnabled) {
    	// draw border
    	  graphics.setColor(Color.black);
    	  ChartCommands.emitPolygon(sideX, sideY, false, Color.black);
    	  graphics.drawPolygon(sideX, sideY, 4);
    }
    
    // top side above
    graphics.setColor(rightSideColor);
		ChartCommands.emitPolygon(this.topX, topY, true, rightSideColor);
		graphics.fillPolygon(this.topX, topY, 4);
		// draw border
		if (borderEnabled) {
				graphics.setColor(Color.black);
				ChartCommands.emitPolygon(this.topX, topY, false, Color.black);
				graphics.drawPolygon(this.topX, topY, 4);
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
			int depth = chart.inverseDepth;
			
			sideX[0] = r1;
			sideX[1] = r1 + depth;
			sideX[2] = r1 + depth;
			sideX[3] = r1;

			sideY[0] = c0;
			sideY[1] = c0 - depth;
		  sideY[2] = c1 - depth;
			sideY[3] = c1;
		  
		  topX[0] = r0;
			topX[1] = r0 + depth;
		  topX[2] = r1 + depth;
			topX[3] = r1;
		  
		  this.topY[0] = c0;
		  this.topY[1] = c0 - depth;
		  this.topY[2] = c0 - depth;
		  this.topY[3] = c0;
		  
		  // right side
			Color rightSideColor = ChartCommands.withAlpha(color);
			graphics.setColor(rightSideColor);
			ChartCommands.emitPolygon(sideX, sideY, true, rightSideColor);
			graphics.fillPolygon(sideX, sideY, 4);
	    
	    if (borderEnabled) {
	    	  ChartCommands.emitPolygon(sideX, sideY, false, Color.black);
	    	  graphics.setColor(Color.black);
	    	  graphics.drawPolygon(sideX, sideY, 4);
	    }
	    
	    // top side below
	    graphics.setColor(rightSideColor);
			ChartCommands.emitPolygon(topX, this.topY, true, rightSideColor);
			graphics.fillPolygon(topX, this.topY, 4);
			
	    if (borderEnabled) {
	    	  // draw border
	    	  graphics.setColor(Color.black);
	    	  ChartCommands.emitPolygon(topX, this.topY, false, Color.black);
	    	  graphics.drawPolygon(topX, this.topY, 4);
	    }
	    
			graphics.setColor(color);
		}

  protected void finalize() throws Throwable {
  	graph = null;
  	super.finalize();
  }
}

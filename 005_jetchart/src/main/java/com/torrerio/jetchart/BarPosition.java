/*
 * Turns one line piece of a data set from category indices and scale values into pixel end points,
 * then draws it. computeCoordinates reads tick positions and the value scale from the graph's axis
 * layout. It must run before paint, because paint otherwise draws from zeroed fields. paint sends
 * the same end points to SvgWriter and to the axis line drawing.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

class BarPosition {

	GraphSet graphSet;
	/**
	 * Indices into the axis tick position array; they give the category coordinate of each end.
	 */
	int startIndex;
	int endIndex;
	double startValue;
	double endValue;
	int x1, y1, x2, y2;
	Color color;
	int width;
	
	BarPosition(GraphSet set, int startIndex, double startValue,  
			int endIndex, double endValue){
		this.graphSet = set;
		this.startIndex = startIndex;
		this.endIndex = endIndex;		
		this.startValue = startValue;
		this.endValue = endValue;					
	}
	
	void computeCoordinates(){
		AxisLayout axis = graphSet.graph.axisLayout;
		Rectangle plotArea = axis.getPlotArea();
		Rectangle ca = axis.getContentArea();
		int[] gw = axis.getTickPositions();
		if(!graphSet.graph.horizontal){
			x1 = gw[startIndex];			
			x2 = gw[endIndex];
			// In the vertical case, value pixels run between the content-area offsets of the
			// scale's start and end, not between the plot area edges.
			double startY = ca.y+axis.getOffset(ca, graphSet.scale.start);
			double endY = ca.y+axis.getOffset(ca, graphSet.scale.end);
			
			y1 = axis.toPixel(1, startY, endY, startValue, graphSet.scale);			 
			y2 = axis.toPixel(1, startY, endY, endValue, graphSet.scale);
		}else{
			// In the horizontal case the roles swap: values map across the plot area width, and
			// ticks give y.
			x1 = axis.toPixel(0, plotArea.x, plotArea.x+plotArea.width, startValue, graphSet.scale);
			x2 = axis.toPixel(0, plotArea.x, plotArea.x+plotArea.width, endValue, graphSet.scale);			
			y1 = gw[startIndex];			
			y2 = gw[endIndex];
			// keep the end points ordered from left to right
			if(x1>x2){
				int temp = x1;
				x1 = x2;
				x2 = temp;
				// The y values move with their x values, so each end point keeps its own pair.
				temp = y1;
				y1 = y2;
				y2 = temp;				
			}
		}
		
	}
	
	void paint(Graphics g){
	
		g.setColor(graphSet.color);
		AxisBase axis = graphSet.graph.axisLayout;
		SvgWriter.writeFrame(x1, y1, x2, y2, graphSet.lineStyle, graphSet.color);
		axis.drawLine(g, x1, y1, x2, y2, graphSet.lineStyle, false);
		
	}
	
}

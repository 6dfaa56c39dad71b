/*
 * Draws a line segment between two chart points, each given as a category index and a data value.
 * layout turns the pair into pixel endpoints from the graph's BarLayout, the set's scale and the
 * graph's orientation, and stores them in the start and end fields. paint then draws between those
 * stored fields with the set's trend line color and thickness. layout therefore has to run before
 * paint, and again whenever the chart layout changes.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

class RangeSelection {
    
    // parameters
    GraphSet graphSet;
    /**
     * Category positions; both must be valid indexes into the layout's tick positions array.
     */
    int indexA;
    int indexB;
    /**
     * Data values that the set's scale converts to pixels along the value axis.
     */
    double valueA;
    double valueB;
    
    // layout
    int startX;
    int startY; 
    int endX;
    int endY;
    Color color;
    int thickness;
    
    RangeSelection(GraphSet graphSet, int indexA, double valueA, int indexB, double valueB) {
        this.graphSet = graphSet;
        this.indexA = indexA; 
        this.indexB = indexB;
        this.valueA = valueA;
        this.valueB = valueB;
    }
    
    /**
     * In a vertical chart, x comes from the category ticks and y from the value scale; a
     * horizontal chart swaps the two roles.
     */
    void layout() {
        
        // calculate layout
        
        BarLayout layout = graphSet.graph.layout; 
        Rectangle outerRect = layout.getOuterRect();
        Rectangle innerRect = layout.getInnerRect();
        boolean changeAxis = graphSet.graph.horizontalGraphEnabled;
        
        // Scale start and end offsets are measured on the inner rectangle's height for vertical
        // charts and on the outer rectangle's width for horizontal ones.
        float startPercent = !changeAxis ? 
                layout.percentToPixelY(innerRect, graphSet.scale.startPoint) : 
                layout.percentToPixelX(outerRect, graphSet.scale.startPoint);        
        float endPercent = !changeAxis ? 
                layout.percentToPixelY(innerRect, graphSet.scale.endPoint) : 
                layout.percentToPixelX(outerRect, graphSet.scale.endPoint);          
        
        int[] tickPositions = layout.getTickPositions();         
        if (!changeAxis) {
            this.startX = tickPositions[this.indexA];
            this.endX = tickPositions[this.indexB];
            // Axis selector 1 maps the value between the two y bounds derived from the inner
            // rectangle.
            this.startY = layout.toPixel(
                    1, 
                    innerRect.y + startPercent, 
                    innerRect.y + endPercent,
                    this.valueA,
                    graphSet.scale);           
            this.endY = layout.toPixel(
                    1, 
                    innerRect.y + startPercent, 
                    innerRect.y + endPercent,
                    this.valueB,
                    graphSet.scale);            
        }
        else {
            // The value-axis bounds are measured back from the outer rectangle's right edge, and
            // axis selector 0 maps along x.
            this.startX = layout.toPixel(
                    0, 
                    outerRect.x + outerRect.width - startPercent, 
                    outerRect.x + outerRect.width - endPercent,
                    this.valueA,
                    graphSet.scale);         
            this.endX = layout.toPixel(
                    0, 
                    outerRect.x + outerRect.width - startPercent, 
                    outerRect.x + outerRect.width - endPercent,
                    this.valueB,
                    graphSet.scale);            

            this.startY = tickPositions[this.indexA];               
            this.endY = tickPositions[this.indexB];    
            
            // swap values?
            if (this.startX > this.endX) { 
                int tmp = this.startX;
                this.startX = this.endX;
                this.endX = tmp;       

                tmp = this.startY;
                this.startY = this.endY;
                this.endY = tmp;                      
            }
        }
    }
    
    void paint(Graphics g) {

        g.setColor(graphSet.trendLinesColor);
                        
        // BarLayout is used here through its GraphComponent type to reach drawLine.
        GraphComponent painter = graphSet.graph.layout;      
        
        // Receives the same endpoints, thickness and color that drawLine then uses on g.
        ChartCommands.emitMarkerAlt(this.startX, this.startY, this.endX, this.endY, graphSet.trendLinesThickness, graphSet.trendLinesColor);        
            
        painter.drawLine(
        	g, 
            this.startX, 
            this.startY, 
            this.endX, 
            this.endY, 
            graphSet.trendLinesThickness,
            false);
    }    
}

/*
 * Draws a vertical axis line at x startPos from startY to endY. Without depth (hideLine off), it
 * adds thickness minus one lines, to the left when visibleFlag is set and to the right otherwise.
 * In depth mode with visibleFlag, the line is moved arrowSize right and up. In depth mode without
 * it, a parallelogram reaching arrowSize right and up is filled with color3D, and its corners are
 * kept in tickPositions and labelPositions for paintArrow.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;

public class YAxis extends Axis {
    boolean hideTicks,hideLine;
    int arrowSize,startY,endY;

    //================================================
    void paint(Graphics g) {
        g.setColor(color);
        // The offset applies only in depth mode with visibleFlag; startPos 50 with arrowSize 8
        // draws the line at x 58, and arrowSize higher.
        int arrowOffset = 0;
        if (hideLine) {
            if (visibleFlag) {
                arrowOffset = arrowSize;
            }
        }

        ChartCommands.emitMarker (startPos + arrowOffset,startY - arrowOffset,startPos + arrowOffset,endY - arrowOffset,1,color);
        g.drawLine(startPos + arrowOffset,startY - arrowOffset,startPos + arrowOffset,endY - arrowOffset);

        if (!hideLine) {
            for (int i = 1; i < thickness; i++) {
                if (visibleFlag) {
                    ChartCommands.emitMarker (startPos - i,startY,startPos - i,endY,1,color);
                    g.drawLine(startPos - i,startY,startPos - i,endY);
                } else {
                    ChartCommands.emitMarker (startPos + i,startY,startPos + i,endY,1,color);
                    g.drawLine(startPos + i,startY,startPos + i,endY);
                }
            }
            return;
        }

        if(!visibleFlag) {
			// The corners are the line's bottom end, that end moved by arrowSize, the top end
			// moved, then the top end; no black outline is drawn here, unlike in XAxis.
			tickPositions = new int[] {startPos, startPos + arrowSize, startPos + arrowSize, startPos};
            labelPositions = new int[] {startY, startY - arrowSize, endY - arrowSize, endY};

            g.setColor(color3D);
            ChartCommands.emitPolygon(tickPositions,labelPositions,true,color3D);
            g.fillPolygon(tickPositions,labelPositions,4);
        }
    }

    /**
     * Draws the slab's black outline from the corners kept by paint, so paint must have run in
     * depth mode without visibleFlag.
     */
    void paintArrow(Graphics g) {
        g.setColor(Color.black);
        ChartCommands.emitPolygon(tickPositions,labelPositions,false,Color.black);
        g.drawPolygon(tickPositions,labelPositions,4);
    }
}

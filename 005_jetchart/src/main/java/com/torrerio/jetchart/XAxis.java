/*
 * Draws a horizontal axis line at y endPos from startX to endX, thickened by extra lines when
 * ticks are shown. In depth mode (hideTicks) it draws the axis as a slab instead. Without
 * visibleFlag, a parallelogram reaching arrowSize up and right is filled with color3D and outlined
 * in black. With visibleFlag, the line is shifted by arrowSize. The parallelogram's corners are
 * kept in tickPositions and labelPositions for paintArrow.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;

public class XAxis extends Axis {
    boolean hideTicks,hideLine;
    int arrowSize,startX,endX;

   //================================================
    void paint(Graphics g) {
        g.setColor(color);

        // The base line is skipped only in depth mode with visibleFlag set, where the shifted line
        // at the end replaces it.
        if(!hideTicks || (hideTicks && !visibleFlag)) {
            ChartCommands.emitMarker (startX,endPos,endX,endPos,1,color);
            g.drawLine(startX,endPos,endX,endPos);
        }

        if (!hideTicks) {
            for (int i = 1; i < thickness; i++) {
                // Extra lines stack upward from endPos, except at y 0 where they go downward;
                // thickness 3 at y 100 adds lines at 99 and 98.
                if (endPos != 0) {
                    ChartCommands.emitMarker (startX,endPos - i,endX,endPos - i,1,color);
                    g.drawLine(startX,endPos - i,endX,endPos - i);
                } else {
                    ChartCommands.emitMarker (startX,endPos + i,endX,endPos + i,1,color);
                    g.drawLine(startX,endPos + i,endX,endPos + i);
                }
            }
            return;
        }

        if(!visibleFlag) {
			// The corners are the two ends of the line, then the same ends moved right and up by
			// arrowSize.
			tickPositions = new int[] {startX, endX, endX + arrowSize, startX + arrowSize};
            labelPositions = new int[] {endPos, endPos, endPos - arrowSize, endPos - arrowSize};

            g.setColor(color3D);
            ChartCommands.emitPolygon(tickPositions,labelPositions,true,color3D);
            g.fillPolygon(tickPositions,labelPositions,4);

            g.setColor(Color.black);
            ChartCommands.emitPolygon(tickPositions,labelPositions,false,Color.black);
            g.drawPolygon(tickPositions,labelPositions,4);
            return;
        }

        // draw the line shifted by the arrow size
        ChartCommands.emitMarker (startX + arrowSize,endPos - arrowSize,endX + arrowSize,endPos - arrowSize,1,color);
        g.drawLine(startX + arrowSize,endPos - arrowSize,endX + arrowSize,endPos - arrowSize);
    }

    /**
     * Outlines the corners stored by paint in depth mode without visibleFlag, so such a paint must
     * come first.
     */
    void paintArrow(Graphics g) {
        g.setColor(Color.black);
        ChartCommands.emitPolygon(tickPositions,labelPositions,false,Color.black);
        g.drawPolygon(tickPositions,labelPositions,4);
    }
}

/*
 * Draws lines as alternating dashes and gaps in one colour. The unfinished part of a dash or gap
 * is carried across calls in remainder and drawing, so consecutive connected lines share one
 * continuous pattern. drawDashedLine handles a line that fits inside the current segment by itself
 * and hands longer lines to drawDashSegments, which walks along the line one segment at a time.
 * Because that state is shared, lines must be drawn in path order for the pattern to join up.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;

class DashPainter {

    private int dashLength = 10;
    private int gapLength = 5;
    private Color color = Color.black;
    /**
     * True while the current segment is a dash; flipped each time a new segment starts.
     */
    private boolean drawing = false;
    /**
     * Length still owed to the current dash or gap from the previous line; 0.0 means the next
     * segment starts fresh.
     */
    private double remainder = 0.0;
    private double segmentLength = 0.0;

    //================================================
    void setDashLength(int dashLength) {
        // Zero or negative lengths fall back to the default of 10, the same as the field's initial
        // value.
        if(dashLength <=0) {
            dashLength = 10;
        }
        this.dashLength = dashLength;
    }

    //================================================
    void setGapLength(int gapLength) {
        if(gapLength <=0) {
            gapLength = 5;
        }
        this.gapLength = gapLength;
    }

    //================================================
    void setColor(Color color) {
        this.color = color;
    }

    //================================================
    void drawDashedLine(Graphics g,int x1,int y1,int x2,int y2,boolean filled) {

        g.setColor(color);

        // When emitFramedBox returns true the line is drawn solid in one call and the dash state
        // is left untouched.
        if(ChartCommands.emitFramedBox(x1,y1,x2,y2,dashLength,gapLength,color,filled)) {
            g.drawLine(x1,y1,x2,y2);

        } else {
            // Despite the names, sin and cos hold the absolute y and x extents, and dist is the
            // straight-line length, e.g. 5 for a 3-by-4 line.
            double sin = Math.abs(y2 - y1);
            double cos = Math.abs(x2 - x1);
            double dist = Math.sqrt(Math.pow(sin,2) + Math.pow(cos,2));

            // No segment is in progress, so a new dash or gap begins; a line no longer than it is
            // drawn whole if it is a dash, and the unused length is kept in remainder.
            if(remainder == 0.0) {
                drawing = !drawing;
                segmentLength = drawing ? dashLength : gapLength;
                if(dist <= segmentLength) {
                    if(drawing) {
                        g.drawLine(x1,y1,x2,y2);
                    }
                    remainder = segmentLength - dist;
                    return;
                }

                drawDashSegments(g,x1,y1,x2,y2,sin,cos,dist);
                return;
            }

            //    If the distance left to paint is less than the remainder
            // then just draw something, no need (or place) to continue..
            segmentLength = remainder;
            // The line continues the dash or gap left from the previous call, and remainder
            // shrinks by the line length, e.g. 7 owed minus a 3-long line leaves 4.
            if(dist <= segmentLength) {
                if(drawing) {
                    g.drawLine(x1,y1,x2,y2);
                }
                remainder -= dist;
                return;
            }

            drawDashSegments(g,x1,y1,x2,y2,sin,cos,dist);
        }
    }

    //================================================
    private void drawDashSegments(Graphics g,int startX,int startY,int endX,int endY,double sin,double cos,double dist) {

        // Walks from the start point in steps of one dash or gap, finishing any remainder first,
        // until the summed step lengths reach dist.
        double ax = 0.0;
        double ay = 0.0;
        double dw = 0.0;
        double dh = 0.0;
        double h = 0.0;
        double px = startX;
        double py = startY;
        double segmentSize = 0.0;
        // Distance covered so far
        double dist_calculated = 0.0;
        boolean done = false;

        while(true) {

            segmentSize = 0.0;
            if(remainder == 0.0) {
                drawing = !drawing;
                segmentSize = drawing ? dashLength : gapLength;
            } else {
                segmentSize = remainder;
                remainder = 0.0;
            }

            // Step along the line by the segment size
            h = Math.sqrt(Math.pow(sin,2) + Math.pow(cos,2));
            // Projects the step onto x and y in the line's proportions; after the first step cos
            // and sin hold dw and dh, which keep the same ratio. The signs follow the line's
            // direction.
            dw = segmentSize * cos/h;
            ax = px + (endX >= startX ? dw : -dw);

            dh = segmentSize * sin/h;
            ay = py + (endY >= startY ? dh : -dh);

            // Keep track of how much so far so the remainder can be remembered
            dist_calculated += segmentSize;
            // An overshoot becomes the remainder for the next line: steps of 5, 10, 5 and 10 on a
            // 23-long line would end at 30, so the last step is cut at the end point and 7 is
            // carried over.
            if(dist_calculated >= dist) {
                remainder = dist_calculated - dist;
                ax = endX;
                ay = endY;
                done = true;
            }
            // Draw the segment if applicable
            if(drawing) {
                // Coordinates are truncated to int only for drawing, while px and py keep the
                // fractional position so rounding does not build up along the line.
                g.drawLine((int)px,(int)py,(int)ax,(int)ay);
            }

            px = ax;
            py = ay;
            cos = dw;
            sin = dh;

            if(done) {
                return;
            }
        }
    }

    //================================================
    protected void finalize() throws Throwable {
        color = null;
        super.finalize();
    }
}

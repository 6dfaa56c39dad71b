/*
 * Shaded band spanning a range of category labels, filled as a four-corner polygon across the
 * plot. setIndexes normalises the range and keeps saved copies. clipIndexes and
 * resetAndClipIndexes rebase the range onto a zoom window, and restoreIndexes brings back the
 * saved one. computePolygon turns the current indexes into corners from the layout's label
 * positions and the scale's start and end fractions, and drawZone fills that polygon after
 * reporting it to ChartCommands. computePolygon dereferences graphSet and its graph, so both must
 * be set before it runs.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class LabelsZone {
    public static final int FRONT = 0;
    public static final int BEHIND = 1;
    /**
     * Shared by every zone: FRONT or BEHIND, set through setPosition.
     */
    static int position;
    int startIndex;
    int endIndex;
    /**
     * Copies of the user's range that clipping never changes, used to undo a zoom.
     */
    int savedStart;
    int savedEnd;
    Color color;
    GraphSet graphSet;
    /**
     * Null when the zone has no visible part, which makes drawZone do nothing.
     */
    int polygonX[];
    int polygonY[];

    public LabelsZone() {
        color = Color.lightGray;
    }

    public LabelsZone(int startIndex, int endIndex) {
        color = Color.lightGray;
        setIndexes(startIndex, endIndex);
    }

    public void setIndexes(int startIndex, int endIndex) {
        // Negative indexes clamp to 0 and a reversed pair is swapped, so (7, -2) becomes 0 to 7.
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (endIndex < 0) {
            endIndex = 0;
        }
        if (startIndex > endIndex) {
            int temp = endIndex;
            endIndex = startIndex;
            startIndex = temp;
        }
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        savedStart = startIndex;
        savedEnd = endIndex;
        // Marks the owning set as changed only when it is attached to a graph.
        if (graphSet != null && graphSet.graph != null) {
            graphSet.changed = true;
        }
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public static void setPosition(int position) {
        // Out-of-range values fall back to FRONT.
        if (position < 0 || position > 1) {
            position = 0;
        }
        LabelsZone.position = position;
    }

    void drawZone(Graphics g) {
        if (polygonX == null) {
            return;
        } else {
            g.setColor(color);
            ChartCommands.emitPolygon(polygonX, polygonY, true, color);
            g.fillPolygon(polygonX, polygonY, 4);
            return;
        }
    }

    void computePolygon() {
        Scale scale = graphSet.scale;
        Rectangle plot = graphSet.graph.layout.innerRect;
        Rectangle outter = graphSet.graph.layout.outerRect;
        int index_position[] = graphSet.graph.layout.getLabelPositions();
        // -1 for both indexes is what clipping leaves when the zone lies outside the window; a
        // start past the last label also yields no polygon.
        if (startIndex == -1 && endIndex == -1 || startIndex > index_position.length - 1) {
            polygonX = null;
            polygonY = null;
            return;
        }
        int XA;
        int XB;
        int XC;
        int XD;
        int YA;
        int YB;
        int YC;
        int YD;
        // Vertical chart: x comes from label positions and y spans the scale fractions of the plot
        // height, so plot y 20 and height 200 with fractions 0.1 and 0.9 give y 40 to 200.
        if (!graphSet.graph.horizontalGraphEnabled) {
            XA = index_position[startIndex];
            // An end index past the last label clamps to the last label's position.
            XB = endIndex > index_position.length - 1 ? index_position[index_position.length - 1] : index_position[endIndex];
            XC = XB;
            XD = XA;
            YA = (int) (plot.y + plot.height * scale.startPoint);
            YB = YA;
            YC = (int) (plot.y + plot.height * scale.endPoint);
            YD = YC;
            if (GradientPanel.flowGuard == 0) {
                polygonX = new int[]{
                    XA, XB, XC, XD
                };
                polygonY = new int[]{
                    YA, YB, YC, YD
                };
                return;
            }
        }
        // Horizontal chart: x is measured leftward from the outer rectangle's right edge, so a
        // fraction of 0 lands on that edge; y comes from label positions.
        XA = (int) (outter.x + outter.width - outter.width * scale.startPoint);
        XB = (int) (outter.x + outter.width - outter.width * scale.endPoint);
        XC = XB;
        XD = XA;
        YA = index_position[startIndex];
        YB = YA;
        YC = endIndex > index_position.length - 1 ? index_position[index_position.length - 1] : index_position[endIndex];
        YD = YC;
        polygonX = new int[]{
            XA, XB, XC, XD
        };
        polygonY = new int[]{
            YA, YB, YC, YD
        };
    }

    void restoreIndexes() {
        startIndex = savedStart;
        endIndex = savedEnd;
    }

    void clipIndexes(int startClip, int endClip) {
        int guard = GradientPanel.flowGuard;
        // Rebases the range onto the window startClip..endClip, and a zone wholly outside it
        // becomes -1, -1. A second call without restoring rebases an already rebased range.
        if (endClip < startIndex || startClip > endIndex) {
            startIndex = -1;
            endIndex = -1;
            if (guard == 0) {
                return;
            }
        }
        // Zone reaching past the window end: zone 6..12 in window 5..10 becomes 1..5.
        if (startIndex >= startClip && endIndex >= endClip) {
            startIndex -= startClip;
            endIndex = endClip - startClip;
            if (guard == 0) {
                return;
            }
        }
        // Zone starting at or before the window start: zone 3..8 in window 5..10 becomes 0..3.
        if (startIndex <= startClip && endIndex <= endClip) {
            startIndex = 0;
            endIndex -= startClip;
            if (guard == 0) {
                return;
            }
        }
        // Zone covering the whole window becomes 0 to endClip - startClip.
        if (startIndex < startClip && endIndex > endClip) {
            startIndex = 0;
            endIndex = endClip - startClip;
            if (guard == 0) {
                return;
            }
        }
        // Zone strictly inside the window just shifts down by startClip.
        if (startIndex > startClip && endIndex < endClip) {
            startIndex -= startClip;
            endIndex -= startClip;
        }
    }

    void resetAndClipIndexes(int startClip, int endClip) {
        int guard = GradientPanel.flowGuard;
        // Restoring the saved range first makes every zoom rebase from the user's indexes; the
        // cases below match clipIndexes.
        startIndex = savedStart;
        endIndex = savedEnd;
        if (endClip < startIndex || startClip > endIndex) {
            startIndex = -1;
            endIndex = -1;
            if (guard == 0) {
                return;
            }
        }
        if (startIndex >= startClip && endIndex >= endClip) {
            startIndex -= startClip;
            endIndex = endClip - startClip;
            if (guard == 0) {
                return;
            }
        }
        if (startIndex <= startClip && endIndex <= endClip) {
            startIndex = 0;
            endIndex -= startClip;
            if (guard == 0) {
                return;
            }
        }
        if (startIndex < startClip && endIndex > endClip) {
            startIndex = 0;
            endIndex = endClip - startClip;
            if (guard == 0) {
                return;
            }
        }
        if (startIndex > startClip && endIndex < endClip) {
            startIndex -= startClip;
            endIndex -= startClip;
        }
    }

    protected void finalize() throws Throwable
	{
	color = null;
	graphSet = null;
	polygonX = null;
	polygonY = null;
	super.finalize();
	}

}

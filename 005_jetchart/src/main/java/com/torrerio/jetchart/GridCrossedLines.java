/*
 * Draws one family of chart grid lines: vertical at each x in positions or, when inverted,
 * horizontal at each y, in one colour as solid or dashed strokes. drawLines walks positions by
 * step and skips lines left out of visibleLinesIndexes or flagged zero in hiddenFlags (looked up
 * through indexMap when hasIndexMap is set). For each remaining line it draws an optional short
 * diagonal tick and then the main line shifted by offset. Thick solid lines get extra parallel
 * rows from drawGridLine, and each solid stroke is also reported to ChartCommands.emitMarker.
 * positions, offset, margin, bottomGap and the rectangles are read but never assigned here, so
 * they must be filled before drawing.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

public class GridCrossedLines
{
    /**
     * Values accepted by setStyle; SOLID strokes go through Graphics.drawLine, DASHED strokes
     * through a DashPainter.
     */
    public static final int SOLID = 0;
    public static final int DASHED = 1;
    String[] labelTexts;
    /**
     * Pixel coordinate of each line, x for vertical lines and y for inverted ones; null means
     * nothing is drawn.
     */
    int[] positions;
    /**
     * Depth shift: main lines sit offset pixels right of and offset pixels above the tick base.
     */
    int offset;
    int step;
    Rectangle plotArea;
    Rectangle bounds;
    int bottomGap;
    int margin;
    /**
     * When true, line i is checked against hiddenFlags at the Integer stored in indexMap element i
     * instead of at i.
     */
    boolean hasIndexMap;
    Vector indexMap;
    /**
     * A zero entry hides the matching line; a null array, a short array or a nonzero entry leaves
     * the line shown.
     */
    int[] hiddenFlags;
    boolean inverted;
    /**
     * Enables the short diagonal tick, which also suppresses the extra rows for thick solid lines.
     */
    boolean ticks;
    /**
     * Makes drawGridLine draw one one-pixel line instead of stacking rows.
     */
    boolean outline;
    Color color = Color.black;
    boolean enabled;
    int style = 0;
    int dashSize = 10;
    int dashSpace = 5;
    int thickness = 1;
    /**
     * Optional whitelist of line indexes; null or empty lets every index through. The array is
     * kept by reference.
     */
    int[] visibleLinesIndexes;

    public void setEnabled(boolean en)
    {
        enabled = en;
    }

    public void setColor(Color c)
    {
        color = c;
    }

    public void setStyle(int style)
    {
        // Anything other than SOLID or DASHED falls back to SOLID.
        if(style < 0 || style > 1)
            style = 0;
        this.style = style;
    }

    public void setThickness(int thickness)
    {
        if(thickness < 1)
            thickness = 1;
        this.thickness = thickness;
    }

    public void setVisibleLinesIndexes(int i[])
    {
        visibleLinesIndexes = i;
    }

    public void setDashSize(int dashSize)
    {
        // Non-positive dash and gap sizes reset to the defaults 10 and 5 instead of being
        // rejected.
        if(dashSize <= 0)
            dashSize = 10;
        this.dashSize = dashSize;
    }

    public void setDashSpace(int dashSpace)
    {
        if(dashSpace <= 0)
            dashSpace = 5;
        this.dashSpace = dashSpace;
    }

    void drawLines(Graphics g)
    {
        // Sampled once; most branches below test it, and the do-while repeats only while it is
        // zero.
        int guard = GradientPanel.flowGuard;
        if(!enabled)
        {
            return;
        }
        g.setColor(color);
        if(positions == null)
        {
            return;
        }
        // Created only for DASHED; with the flag at zero, solid paths never reach a dp call.
        DashPainter dp = null;
        if(style == DASHED)
        {
            dp = new DashPainter();
            dp.setColor(color);
            dp.setDashLength(dashSize);
            dp.setGapLength(dashSpace);
        }
        // Indexes advance by step until they pass positions.length, the normal exit.
        int i = 0;
        do
        {
            if(i >= positions.length)
            {
                return;
            }
            next:
            {
                // A line missing from a non-empty whitelist jumps straight to the step increment.
                if(visibleLinesIndexes == null || visibleLinesIndexes.length == 0 || isLineVisible(i) || guard != 0)
                {
                    shown:
                    {
                        if(!hasIndexMap)
                        {
                            if(hiddenFlags == null || i >= hiddenFlags.length || hiddenFlags[i] != 0)
                                break shown;
                            if(guard == 0)
                                break next;
                        }
                        int ind = ((Integer)indexMap.elementAt(i)).intValue();
                        if(hiddenFlags != null && ind < hiddenFlags.length && hiddenFlags[ind] == 0 && guard == 0)
                            break next;
                    }
                    // Vertical case: the tick runs from (x, bounds.y + margin) to (x + offset,
                    // bounds.y + margin - offset), and the main line spans from bounds.y +
                    // bottomGap - offset to one pixel above the tick's end.
                    if(!inverted)
                    {
                        tick:
                        {
                            if(ticks)
                            {
                                if(style == SOLID)
                                {
                                    ChartCommands.emitMarker(positions[i], bounds.y + margin, positions[i] + offset, bounds.y + margin - offset, 1, color);
                                    g.drawLine(positions[i], bounds.y + margin, positions[i] + offset, bounds.y + margin - offset);
                                    if(guard == 0)
                                        break tick;
                                }
                                dp.drawDashedLine(g, positions[i], bounds.y + margin, positions[i] + offset, bounds.y + margin - offset, true);
                            }
                        }
                        if(style == SOLID)
                        {
                            // Extra rows are centred on the unshifted position, not on the offset
                            // main line, and are only added when ticks are off.
                            if(!ticks && thickness > 1)
                            {
                                drawGridLine(g, bounds, positions[i], inverted);
                            }
                            ChartCommands.emitMarker(positions[i] + offset, bounds.y + bottomGap - offset, positions[i] + offset, bounds.y + margin - offset - 1, 1, color);
                            g.drawLine(positions[i] + offset, bounds.y + bottomGap - offset, positions[i] + offset, bounds.y + margin - offset - 1);
                            if(guard == 0)
                                break next;
                        }
                        dp.drawDashedLine(g, positions[i] + offset, bounds.y + bottomGap - offset, positions[i] + offset, bounds.y + margin - offset - 1, true);
                        if(guard == 0)
                            break next;
                    }
                    // Horizontal case: ticks start at the plot's right edge minus margin, and the
                    // main line runs from there, shifted by offset, to the right edge minus
                    // bottomGap.
                    invertedTick:
                    {
                        if(ticks)
                        {
                            if(style == SOLID)
                            {
                                ChartCommands.emitMarker(plotArea.x + plotArea.width - margin, positions[i], plotArea.x + plotArea.width - margin + offset, positions[i] - offset, 1, color);
                                g.drawLine(plotArea.x + plotArea.width - margin, positions[i], plotArea.x + plotArea.width - margin + offset, positions[i] - offset);
                                if(guard == 0)
                                    break invertedTick;
                            }
                            dp.drawDashedLine(g, plotArea.x + plotArea.width - margin, positions[i], plotArea.x + plotArea.width - margin + offset, positions[i] - offset, true);
                        }
                    }
                    if(style == SOLID)
                    {
                        ChartCommands.emitMarker(plotArea.x + plotArea.width - margin + offset, positions[i] - offset, plotArea.x + plotArea.width - bottomGap + offset, positions[i] - offset, 1, color);
                        g.drawLine(plotArea.x + plotArea.width - margin + offset, positions[i] - offset, plotArea.x + plotArea.width - bottomGap + offset, positions[i] - offset);
                        // Here the thick rows follow the main line, under the same rule of ticks
                        // off and thickness above one.
                        if(ticks || thickness <= 1)
                            break next;
                        drawGridLine(g, plotArea, positions[i], inverted);
                        if(guard == 0)
                            break next;
                    }
                    dp.drawDashedLine(g, plotArea.x + plotArea.width - margin + offset, positions[i] - offset, plotArea.x + plotArea.width - bottomGap + offset, positions[i] - offset, true);
                }
            }
            i += step;
        } while(guard == 0);
    }

    boolean isLineVisible(int index)
    {
        int guard = GradientPanel.flowGuard;
        boolean found = false;
        // Linear search of the whitelist for each candidate line; a nonzero flow guard returns the
        // parity of index on the first pass.
        for(int i = 0; i < visibleLinesIndexes.length; i++)
        {
            if(guard != 0)
                return (index & 1) != 0;
            if(index == visibleLinesIndexes[i])
            {
                found = true;
                break;
            }
        }
        return found;
    }

    // Draws a line of the configured thickness by stacking one-pixel lines around the given position
    void drawGridLine(Graphics g, Rectangle r1, int v1, boolean h)
    {
        int guard = GradientPanel.flowGuard;
        // Half the thickness is the number of row pairs drawn; the remainder decides whether the
        // rows straddle v1 or start at it.
        int hh = thickness / 2;
        int odd = thickness % 2;
        // h true draws horizontal rows across r1's width; false draws vertical columns down r1's
        // height.
        if(h)
        {
            // With outline set, a single one-pixel line replaces the stacked rows, although
            // emitMarker still reports the full thickness.
            if(outline)
            {
                ChartCommands.emitMarker(r1.x, v1, r1.x + r1.width, v1, thickness, color);
                g.drawLine(r1.x, v1, r1.x + r1.width, v1);
                if(guard == 0)
                    return;
            }
            // Example: thickness 4 gives hh 2 and rows v1-2 to v1+1; thickness 3 gives hh 1 and
            // rows v1-1 and v1+1 only, leaving row v1 undrawn here.
            int right = v1 - 1;
            int left = v1;
            if(odd == 1)
                left++;
            int i = 1;
            do
            {
                if(i > hh)
                    return;
                g.drawLine(r1.x, right, r1.x + r1.width, right);
                g.drawLine(r1.x, left, r1.x + r1.width, left);
                right--;
                left++;
                i++;
            } while(guard == 0);
        }
        if(outline)
        {
            ChartCommands.emitMarker(v1, r1.y, v1, r1.y + r1.height, thickness, color);
            g.drawLine(v1, r1.y, v1, r1.y + r1.height);
            if(guard == 0)
                return;
        }
        // Columns grow rightward first: thickness 4 covers v1-1 to v1+2, while thickness 3 draws
        // v1-1 and v1+1.
        int right = v1 + 1;
        int left = v1;
        if(odd == 1)
            left = v1 - 1;
        for(int i = 1; i <= hh; i++)
        {
            g.drawLine(right, r1.y, right, r1.y + r1.height);
            g.drawLine(left, r1.y, left, r1.y + r1.height);
            right++;
            left--;
            if(guard != 0)
                break;
        }
    }

    protected void finalize()
        throws Throwable
    {
        // Drops array, colour and rectangle references before Object's finalizer runs.
        color = null;
        visibleLinesIndexes = null;
        labelTexts = null;
        positions = null;
        indexMap = null;
        hiddenFlags = null;
        plotArea = null;
        bounds = null;
        super.finalize();
    }

}

/*
 * Paints a chart wall as a band in the wall's colour, filled or outlined. The band runs
 * horizontally from the top of outerRect or, with hideSides, vertically at the right end of the
 * inner area. When shadowEnabled is set and the wall is not hidden, two-pixel edges in shadowColor
 * are drawn first along the band's right and bottom sides, then the wall itself. The geometry
 * comes from innerRect, outerRect, wallSize, wallThickness and shadowOffset, which must be set
 * before paint; a hidden wall is shifted right and up by shadowOffset.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Wall {
    boolean enabled;
    Color color                     = Color.white;
    Color shadowColor               = Color.black;
    boolean hideSides;
    boolean shadowEnabled;
    boolean filled                  = true;
    boolean hidden;
    /**
     * Pixels by which a hidden wall's band is moved right and up.
     */
    int shadowOffset;
    /**
     * Cut from the band, whose extent is wallSize minus wallThickness.
     */
    int wallThickness;
    int wallSize;
    /**
     * Chart area rectangles; paint reads them without null checks, so both must be set first.
     */
    Rectangle innerRect,outerRect;

    /**
     *  Sets the color of the wall.
     */
    public void setColor(Color color) {
        this.color = color;
    }

    /**
     *  If the wall, or back-wall will be visible or not.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     *  If the walls should have a shadow.
     */
    public void setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
    }

    /**
     *  Sets the color of the walls' shadow.
     */
    public void setShadowColor(Color color) {
        this.shadowColor = color;
    }

    /**
     *  Sets the walls be filled or not-filled;
     */
    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    //================================================
    void paint(Graphics g) {
        //    Shadow
        if(shadowEnabled && !hidden) {
            // Shadow edges are drawn at their base position, in shadowColor, before the wall
            // colour is set.
            g.setColor(shadowColor);
            if(hidden) {
                drawEdges(g,shadowOffset);
            } else {
                drawEdges(g,0);
            }
        }

        //    Walls
        g.setColor(color);
        if(!hidden) {
            if(!hideSides) {
                // Horizontal band inset by wallThickness from the top: outerRect.y 20,
                // wallThickness 4 and wallSize 30 give y 24 and height 26, at the inner width.
                drawBox(
					outerRect.x,
					outerRect.y + wallThickness,
					innerRect.width,
					wallSize - wallThickness,
                    g
                );
            } else {
                // With hideSides the band starts wallSize left of innerRect's right edge and runs
                // the full outer height.
                drawBox(
					(innerRect.x + innerRect.width - wallSize),
					outerRect.y,
					wallSize - wallThickness,
					outerRect.height,
                    g
                );
            }
        } else {
            if(!hideSides) {
                // A hidden wall draws the same bands moved right and up by shadowOffset.
                drawBox(
					outerRect.x + shadowOffset,
					outerRect.y + wallThickness - shadowOffset,
					innerRect.width,
					wallSize - wallThickness,
                    g
                );
            } else {
                drawBox(
					innerRect.x + innerRect.width - wallSize + shadowOffset,
					outerRect.y - shadowOffset,
					wallSize - wallThickness,
					outerRect.height,
                    g
                );
            }
        }
    }

    //------------------------------------------------
    private void drawEdges(Graphics g,int offset) {
        // Each edge is two adjacent one-pixel lines at 1 and 2 pixels past the band, moved right
        // and up by offset; every drawLine is preceded by an emitMarker call with the same end
        // points, width 1 and the current colour.
        if(!hideSides) {
            ChartCommands.emitMarker(innerRect.x + (innerRect.width) + 1 + offset, (outerRect.y + wallThickness) + 1 - offset,innerRect.x + (innerRect.width) + 1 + offset,outerRect.y + wallSize + 1 - offset,1,g.getColor());
            g.drawLine(innerRect.x + (innerRect.width) + 1 + offset, (outerRect.y + wallThickness) + 1 - offset,innerRect.x + (innerRect.width) + 1 + offset,outerRect.y + wallSize + 1 - offset);
            ChartCommands.emitMarker(innerRect.x + (innerRect.width) + 2 + offset, (outerRect.y + wallThickness) + 1 - offset,innerRect.x + (innerRect.width) + 2 + offset,outerRect.y + wallSize + 1 - offset,1,g.getColor());
            g.drawLine(innerRect.x + (innerRect.width) + 2 + offset, (outerRect.y + wallThickness) + 1 - offset,innerRect.x + (innerRect.width) + 2 + offset,outerRect.y + wallSize + 1 - offset);

            // The bottom edge reaches two pixels past the inner right edge, so it meets both
            // vertical lines at the corner.
            ChartCommands.emitMarker(innerRect.x + 1 + offset, (outerRect.y + wallSize) + 1 - offset,innerRect.x + (innerRect.width) + 2 + offset,(outerRect.y + wallSize) + 1 - offset,1,g.getColor());
            g.drawLine(innerRect.x + 1 + offset, (outerRect.y + wallSize) + 1 - offset,innerRect.x + (innerRect.width) + 2 + offset,(outerRect.y + wallSize) + 1 - offset);
            ChartCommands.emitMarker(innerRect.x + 1 + offset, (outerRect.y + wallSize) + 2 - offset,innerRect.x + (innerRect.width) + 2 + offset,(outerRect.y + wallSize) + 2 - offset,1,g.getColor());
            g.drawLine(innerRect.x + 1 + offset, (outerRect.y + wallSize) + 2 - offset,innerRect.x + (innerRect.width) + 2 + offset,(outerRect.y + wallSize) + 2 - offset);
            return;
        }

        // With hideSides the edges run along the bottom of outerRect and down the vertical band's
        // right side, at innerRect's right edge minus wallThickness.
        ChartCommands.emitMarker(innerRect.x + (innerRect.width) - wallSize + 1 + offset, (outerRect.y + outerRect.height) + 1 - offset,innerRect.x + (innerRect.width) - wallThickness + 2 + offset,(outerRect.y + outerRect.height) + 1 - offset,1,g.getColor());
        g.drawLine(innerRect.x + (innerRect.width) - wallSize + 1 + offset, (outerRect.y + outerRect.height) + 1 - offset,innerRect.x + (innerRect.width) - wallThickness + 2 + offset,(outerRect.y + outerRect.height) + 1 - offset);
        ChartCommands.emitMarker(innerRect.x + (innerRect.width) - wallSize + 1 + offset, (outerRect.y + outerRect.height) + 2 - offset,innerRect.x + (innerRect.width) - wallThickness + 2 + offset,(outerRect.y + outerRect.height) + 2 - offset,1,g.getColor());
        g.drawLine(innerRect.x + (innerRect.width) - wallSize + 1 + offset, (outerRect.y + outerRect.height) + 2 - offset,innerRect.x + (innerRect.width) - wallThickness + 2 + offset,(outerRect.y + outerRect.height) + 2 - offset);

        ChartCommands.emitMarker((innerRect.x + innerRect.width - wallThickness) + 1 + offset,(outerRect.y + 1) - offset,(innerRect.x + innerRect.width - wallThickness) + 1 + offset,(outerRect.y + outerRect.height) + 1 - offset,1,g.getColor());
        g.drawLine((innerRect.x + innerRect.width - wallThickness) + 1 + offset,(outerRect.y + 1) - offset,(innerRect.x + innerRect.width - wallThickness) + 1 + offset,(outerRect.y + outerRect.height) + 1 - offset);
        ChartCommands.emitMarker((innerRect.x + innerRect.width - wallThickness) + 2 + offset,(outerRect.y + 1) - offset,(innerRect.x + innerRect.width - wallThickness) + 2 + offset,(outerRect.y + outerRect.height) + 1 - offset,1,g.getColor());
        g.drawLine((innerRect.x + innerRect.width - wallThickness) + 2 + offset,(outerRect.y + 1) - offset,(innerRect.x + innerRect.width - wallThickness) + 2 + offset,(outerRect.y + outerRect.height) + 1 - offset);
    }

    //------------------------------------------------
    private void drawBox(int x,int y,int width,int height,Graphics g) {
        // Filled walls use fillRect with no emitBox call; outlined walls emit the box and then
        // call drawRect, which covers one pixel more in width and height than fillRect.
        if(filled) {
            g.fillRect(x,y,width,height);
            return;
        }
        ChartCommands.emitBox(x,y,width,height,g.getColor());
        g.drawRect(x,y,width,height);
    }

    //================================================
    protected void finalize() throws Throwable {
        innerRect        = null;
        outerRect        = null;
        shadowColor      = null;
        color            = null;
        super.finalize();
    }
}

package com.torrerio.jetchart;

import java.awt.Graphics;

/**
 * Subclasses draw through these hooks, and each call receives its graphics context rather than the
 * painter holding one.
 */
abstract class AbstractGraphicsPainter {

    /** Whether or not we should apply anti-aliasing. */
    boolean antiAlias;

    /** Whether text is drawn directly, rotated when needed, instead of as a rendered image. */
    boolean enabled = true;

    /**
     * Applies or removes anti-aliasing to graphics painted on the specified
     * graphics context.
     *
     * @param graphics The graphics context in which to paint.
     */
    abstract void applyAntiAliasing(Graphics graphics);

    /**
     * Draws a line between the coordinates x1,y1 and x2,y2 with a specific
     * thickness.
     *
     * @param graphics The graphics context in which to paint.
     * @param x1 The first x coordinate.
     * @param y1 The first y coordinate.
     * @param x2 The second x coordinate.
     * @param y2 The second y coordinate.
     * @param thickness The thickness of the line.
     */
    abstract void drawLine(Graphics graphics, int x1, int y1, int x2, int y2, int thickness);

    /**
     * Paints a string with the integral value of <code>angle</code> as an
     * angle in degrees.
     *
     * @param graphics The graphics context in which to paint.
     * @param string The text to paint.
     * @param x The x coordinate to paint the text.
     * @param y The y coordinate to paint the text.
     * @param angle The angle the text should be painted.  A 0 value paints
     * text normally;
     * a 90 value paints it rotated 90 degress clockwise.
     */
    abstract void drawRotatedText(Graphics graphics, String string, int x, int y, int angle);
}

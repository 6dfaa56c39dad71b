/*
 * Builds SVG markup text for chart drawing calls and hands each finished fragment to one static
 * GenericGraph through svgChanged. setGraph has to run first: every drawing method checks the
 * stored graph and, while it is null, returns false without building anything. Each method appends
 * fixed markup pieces from decode around coordinates, sizes and red, green and blue channels.
 * Caller-supplied text, links and titles pass through escapeXml. Font data comes from
 * getFontAttributes, which fills one shared static array that each later call overwrites, so
 * callers copy its four entries into locals right away.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.Toolkit;

/*
 * Turns drawing operations into SVG fragments and hands them to the attached graph.
 */
class SvgWriter {

    // Shared result of getFontAttributes: family, size, weight and style.
    private static String[] fontAttributes;

    /**
     * Receives every fragment this class produces; it is null until setGraph runs, and while it is
     * null every drawing method returns false.
     */
    private static GenericGraph graph;

    /**
     * Replaces the receiver for all later calls; passing null turns output off, because each
     * drawing method then returns false.
     */
    static void setGraph(GenericGraph graph) {
        SvgWriter.graph = graph;
    }

    /**
     * Fills the shared four-slot array: index 0 holds the family, 1 the integer point size as
     * decimal text, 2 a weight text chosen by isBold, and 3 a style text chosen by isItalic. The
     * array is created once and reused, so a returned reference changes on the next call. A null
     * font throws NullPointerException at getFamily.
     */
    static String[] getFontAttributes(Font font) {
        // Lazy creation keeps a single array for the life of the class instead of allocating one
        // per text call.
        if (fontAttributes == null) {
            fontAttributes = new String[4];
        }
        fontAttributes[0] = font.getFamily();
        int indexOf = fontAttributes[0].indexOf("");
        if (indexOf != -1) {
            fontAttributes[0] = fontAttributes[0].substring(0, indexOf);
        }
        // Font.getSize is the rounded integer point size; for example, a 12-point font gives the
        // text 12.
        fontAttributes[1] = Integer.toString(font.getSize());
        // Only the bold flag picks between the two weight texts, so other weights collapse to the
        // non-bold choice.
        fontAttributes[2] = font.isBold() ? decode("") : decode("");
        fontAttributes[3] = font.isItalic() ? decode("") : decode("");
        return fontAttributes;
    }

    /**
     * Emits one text element. The markup pieces surround x, y, the four font attributes, the red,
     * green and blue channels as 0 to 255 integers, and then the escaped text. Alpha is never
     * written. Returns false with no output when no graph is set.
     */
    static boolean drawString(String text, int x, int y, Font font, Color color) {
        if (graph == null) {
            return false;
        }
        Object fontInfo = null;
        // Copies the shared array into locals at once, since any later getFontAttributes call
        // would overwrite these slots.
        String[] fontParts = getFontAttributes(font);
        String family = fontParts[0];
        String size = fontParts[1];
        String weight = fontParts[2];
        String style = fontParts[3];
        // Channels go out in red, green, blue order, so Color(255, 128, 0) contributes 255, 128
        // and 0. The text comes last, through escapeXml; a null text stays null, and StringBuffer
        // then appends the four letters null.
        String element = new StringBuffer().append(decode("")).append(x)
                .append(decode("")).append(y).append(decode("")).append(family)
                .append(decode("")).append(size)
                .append(decode("")).append(weight)
                .append(decode("")).append(style)
                .append(decode("")).append(color.getRed()).append("")
                .append(color.getGreen()).append("").append(color.getBlue()).append(decode("")).append(escapeXml(text))
                .toString();
        // One svgChanged call per element; the graph receives each fragment as soon as it is
        // built.
        graph.svgChanged(element);
        return true;
    }

    /**
     * Appends the same values in the same order as drawString, using its own copy of the builder,
     * so a change to one must be repeated in the other if both should stay alike.
     */
    static boolean drawLabel(String text, int x, int y, Font font, Color color) {
        if (graph == null) {
            return false;
        }
        Object fontInfo = null;
        String[] fontParts = getFontAttributes(font);
        String family = fontParts[0];
        String size = fontParts[1];
        String weight = fontParts[2];
        String style = fontParts[3];
        String element = new StringBuffer().append(decode("")).append(x)
                .append(decode("")).append(y).append(decode("")).append(family)
                .append(decode("")).append(size)
                .append(decode("")).append(weight)
                .append(decode("")).append(style)
                .append(decode("")).append(color.getRed()).append("")
                .append(color.getGreen()).append("").append(color.getBlue()).append(decode("")).append(escapeXml(text))
                .toString();
        graph.svgChanged(element);
        return true;
    }

    /**
     * Writes one line fragment from (x1, y1) to (x2, y2) with the stroke width and color. The
     * endpoints are passed through unchanged, so equal points still produce a fragment.
     */
    static boolean drawLine(int x1, int y1, int x2, int y2, int strokeWidth, Color color) {
        if (graph == null) {
            return false;
        }
        String element = new StringBuffer()
                .append(decode(""))
                .append(x1).append(decode("")).append(y1).append(decode("")).append(x2)
                .append(decode("")).append(y2).append(decode("")).append(strokeWidth)
                .append(decode("")).append(color.getRed()).append("").append(color.getGreen())
                .append("").append(color.getBlue()).append(decode("")).toString();
        graph.svgChanged(element);
        return true;
    }

    /**
     * Outline rectangle: x, y, width, height, stroke width and color are appended in that order.
     * Width and height are written as given, with no check for zero or negative values.
     */
    static boolean drawRect(int x, int y, int width, int height, int strokeWidth, Color color) {
        if (graph == null) {
            return false;
        }
        Object pending = null;
        String element = new StringBuffer().append(decode("")).append(x).append(decode("")).append(y)
                .append(decode("")).append(width).append(decode("")).append(height)
                .append(decode("")).append(strokeWidth).append(decode(""))
                .append(color.getRed()).append("").append(color.getGreen()).append("").append(color.getBlue())
                .append(decode("")).toString();
        graph.svgChanged(element);
        return true;
    }

    /**
     * Filled rectangle with no stroke width; it uses the same x, y, width and height order as
     * drawRect and ends with the fill color.
     */
    static boolean fillRect(int x, int y, int width, int height, Color color) {
        if (graph == null) {
            return false;
        }
        String element = new StringBuffer()
                .append(decode(""))
                .append(x).append(decode("")).append(y).append(decode("")).append(width)
                .append(decode("")).append(height)
                .append(decode("")).append(color.getRed())
                .append("").append(color.getGreen()).append("").append(color.getBlue()).append(decode(""))
                .toString();
        graph.svgChanged(element);
        return true;
    }

    /**
     * Ellipse given by its bounding box. The four box numbers are written directly; unlike
     * fillLinkedArc, no center or radius is computed here.
     */
    static boolean fillOval(int x, int y, int width, int height, Color color) {
        if (graph == null) {
            return false;
        }
        String element = new StringBuffer()
                .append(decode(""))
                .append(x).append(decode("")).append(y).append(decode("")).append(width)
                .append(decode("")).append(height)
                .append(decode("")).append(color.getRed()).append("")
                .append(color.getGreen()).append("").append(color.getBlue()).append(decode("")).toString();
        graph.svgChanged(element);
        return true;
    }

    // Filled rectangle with lighter and darker edges, like Graphics.fill3DRect.
    static boolean fill3DRect(int x, int y, int width, int height, Color color, boolean raised) {
        if (graph == null) {
            return false;
        }
        // Both shades come from java.awt.Color. The raised flag decides which edges get the
        // lighter shade and which get the darker one.
        Color brighter = color.brighter();
        Color darker = color.darker();
        // The text read from this system property is placed after each of the first four fragments
        // of the bevelled box.
        String separator = System.getProperty(decode(""));
        // The body is one pixel narrower and shorter than the box, so the edge lines at x+width-1
        // and y+height-1 frame it. For example, x 10 and width 20 give a body width of 19 and a
        // right edge at 29. A raised box fills with the color itself, and a sunken one fills with
        // its darker shade.
        String body = new StringBuffer()
                .append(raised
                ? new StringBuffer()
                .append(decode(""))
                .append(x).append(decode("")).append(y).append(decode("")).append(width - 1)
                .append(decode("")).append(height - 1)
                .append(decode("")).append(color.getRed()).append("")
                .append(color.getGreen()).append("").append(color.getBlue()).append(decode("")).toString()
                : new StringBuffer()
                .append(decode(""))
                .append(x).append(decode("")).append(y).append(decode("")).append(width - 1)
                .append(decode("")).append(height - 1)
                .append(decode("")).append(darker.getRed()).append("")
                .append(darker.getGreen()).append("").append(darker.getBlue()).append(decode("")).toString())
                .append(separator).toString();
        // Edges use inclusive pixel positions: right = x + width - 1 and bottom = y + height - 1.
        // For example, y 5 and height 10 give bottom 14.
        int left = x;
        int top = y;
        int right = x + width - 1;
        int bottom = y + height - 1;
        Object topSlot = null;
        Object leftSlot = null;
        Object rightSlot = null;
        Object bottomSlot = null;
        Color topColor;
        Color leftColor;
        Color rightColor;
        Color bottomColor;
        // Raised means light top and left edges and dark right and bottom edges, as if lit from
        // the upper left; sunken swaps the two shades.
        if (raised) {
            topColor = brighter;
            leftColor = brighter;
            rightColor = darker;
            bottomColor = darker;
        } else {
            topColor = darker;
            leftColor = darker;
            rightColor = brighter;
            bottomColor = brighter;
        }
        // Edges are appended in the order top, left, right, bottom, each as a line between two
        // corners. Later lines paint over earlier ones where they meet at a corner.
        String withTopEdge = new StringBuffer().append(body)
                .append(decode(""))
                .append(left).append(decode("")).append(top).append(decode("")).append(right)
                .append(decode("")).append(top).append(decode("")).append(topColor.getRed())
                .append("").append(topColor.getGreen()).append("").append(topColor.getBlue()).append(decode(""))
                .append(separator).toString();
        String withLeftEdge = new StringBuffer().append(withTopEdge)
                .append(decode(""))
                .append(left).append(decode("")).append(top).append(decode("")).append(left)
                .append(decode("")).append(bottom).append(decode("")).append(leftColor.getRed())
                .append("").append(leftColor.getGreen()).append("").append(leftColor.getBlue()).append(decode(""))
                .append(separator).toString();
        String withRightEdge = new StringBuffer().append(withLeftEdge)
                .append(decode(""))
                .append(right).append(decode("")).append(top).append(decode("")).append(right)
                .append(decode("")).append(bottom).append(decode("")).append(rightColor.getRed())
                .append("").append(rightColor.getGreen()).append("").append(rightColor.getBlue()).append(decode(""))
                .append(separator).toString();
        String withBottomEdge = new StringBuffer().append(withRightEdge)
                .append(decode(""))
                .append(left).append(decode("")).append(bottom).append(decode("")).append(right)
                .append(decode("")).append(bottom).append(decode("")).append(bottomColor.getRed())
                .append("").append(bottomColor.getGreen()).append("").append(bottomColor.getBlue()).append(decode(""))
                .toString();
        // The body and all four edges reach the graph as one fragment in a single call.
        graph.svgChanged(withBottomEdge);
        return true;
    }

    /**
     * Rounded rectangle: the values follow in the order x, y, width, height, color, and then
     * arcWidth and arcHeight as the corner sizes.
     */
    static boolean drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight, Color color, boolean filled) {
        if (graph == null) {
            return false;
        }
        // Only a filled shape gets the extra fill attribute text; otherwise nothing is inserted at
        // that spot.
        String fillAttribute = filled ? decode("") : "";
        String element = new StringBuffer().append(decode("")).append(fillAttribute).append(decode("")).append(x)
                .append(decode("")).append(y).append(decode("")).append(width).append(decode(""))
                .append(height).append(decode(""))
                .append(color.getRed()).append("").append(color.getGreen()).append("").append(color.getBlue())
                .append(decode("")).append(arcWidth).append("").append(arcHeight)
                .append(decode("")).toString();
        graph.svgChanged(element);
        return true;
    }

    /**
     * Joins the vertices into one points list, x then y for each index, with a space after each
     * pair; trim drops the trailing space. Only xPoints.length sets the count, so yPoints must be
     * at least as long or the loop throws ArrayIndexOutOfBoundsException. For example, points
     * (0,5) and (10,15) are appended as 0, 5, 10, 15.
     */
    static boolean drawPolygon(int[] xPoints, int[] yPoints, boolean filled, Color color) {
        // Read once at entry from GenericGraph; with a value of 0 the loop collects every point
        // and then emits a single element.
        int flagState = GenericGraph.flagState;
        if (graph == null) {
            return false;
        }
        String points = "";
        int index = 0;
        int state;
        if (flagState != 0) {
            state = 0;
        } else {
            state = 1;
        }
        // State 1 tests whether points remain and state 0 appends the point at index; the two
        // states alternate until every index has been visited.
        while (true) {
            if (state != 0) {
                if (index < xPoints.length) {
                    state = 0;
                    continue;
                }
                if (flagState == 0) {
                    // Filled and outline polygons differ only in the markup pieces around the same
                    // red, green and blue channels.
                    String paint = filled
                            ? new StringBuffer().append(decode("")).append(color.getRed()).append("")
                            .append(color.getGreen()).append("").append(color.getBlue())
                            .append(decode("")).toString()
                            : new StringBuffer().append(decode(""))
                            .append(color.getRed()).append("").append(color.getGreen()).append("")
                            .append(color.getBlue()).append(decode("")).toString();
                    String element = new StringBuffer()
                            .append(decode(""))
                            .append(points.trim()).append(decode("")).append(paint).append(decode("")).toString();
                    graph.svgChanged(element);
                    return true;
                }
            } else {
                // Each pass adds one vertex, x then y followed by a space, and rebuilds the whole
                // string.
                points = new StringBuffer().append(points).append(xPoints[index]).append("").append(yPoints[index]).append(" ").toString();
            }
            index++;
            state = 1;
        }
    }

    /**
     * Collects points the same way as drawPolygon, but always writes an open outline with no
     * filled variant.
     */
    static boolean drawPolyline(int[] xPoints, int[] yPoints, Color color) {
        int flagState = GenericGraph.flagState;
        if (graph == null) {
            return false;
        }
        String points = "";
        int index = 0;
        int state;
        if (flagState != 0) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state != 0) {
                if (index < xPoints.length) {
                    state = 0;
                    continue;
                }
                // With a flag of 0, the element is built and sent once, after the last point has
                // been appended.
                String element = new StringBuffer()
                        .append(decode(""))
                        .append(points.trim())
                        .append(decode(""))
                        .append(color.getRed()).append("").append(color.getGreen()).append("").append(color.getBlue())
                        .append(decode("")).toString();
                graph.svgChanged(element);
                if (flagState == 0) {
                    return true;
                }
            } else {
                points = new StringBuffer().append(points).append(xPoints[index]).append("").append(yPoints[index]).append(" ").toString();
            }
            index++;
            state = 1;
        }
    }

    // Text running upwards, centered within the given height.
    static boolean drawStringUpward(String text, int x, int y, int height, Font font, Color color) {
        if (graph == null) {
            return false;
        }
        // Metrics come from the default AWT toolkit for this font, so measured widths are the
        // platform's and may differ from how a viewer renders the text.
        FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
        // The text stands on a vertical path and its glyphs rise toward the left of an upward
        // path. Moving the path right by the maximum ascent keeps the glyphs from reaching left of
        // x.
        int pathX = fontMetrics.getMaxAscent() + x;
        int pathXEnd = pathX;
        int stringWidth = fontMetrics.stringWidth(text);
        // Centers the text vertically. For example, height 200, y 10 and a 60-pixel string give
        // pathTop = (200 - 60) / 2 + 10 = 80, so the path runs from 140 up to 80. Integer division
        // drops the half pixel when the difference is odd.
        int pathTop = (height - stringWidth) / 2 + y;
        // The lower end is passed as the start point, so the path runs bottom to top and the text
        // reads upward. The result of drawStringOnPath is not checked, because the graph was
        // already found non-null.
        drawStringOnPath(text, pathX, pathTop + stringWidth, pathXEnd, pathTop, font, color, decode(""), 50, decode(""));
        return true;
    }

    /**
     * Sends eight pieces as one fragment, each ending with the separator: an opening, pathId with
     * both endpoints, a closing, anchor with font attributes and color, pathId again with offset,
     * the escaped text, and two closings. Only the text is escaped; pathId and anchor are appended
     * as given.
     */
    static boolean drawStringOnPath(String text, int x1, int y1, int x2, int y2, Font font, Color color, String pathId, int offset, String anchor) {
        if (graph == null) {
            return false;
        }
        // The property text separates the eight pieces; the graph receives them together.
        String separator = System.getProperty(decode(""));
        String defs = new StringBuffer().append(decode("")).append(separator).toString();
        String withPath = new StringBuffer().append(defs).append(decode("")).append(pathId)
                .append(decode("")).append(x1).append("").append(y1).append(" ").append(x2).append("")
                .append(y2).append(decode("")).append(separator).toString();
        String withDefsEnd = new StringBuffer().append(withPath).append(decode("")).append(separator).toString();
        // Read after the path pieces but before the text piece, which is the only piece that uses
        // these values.
        String[] fontParts = getFontAttributes(font);
        String family = fontParts[0];
        String size = fontParts[1];
        String weight = fontParts[2];
        String style = fontParts[3];
        String withTextStart = new StringBuffer().append(withDefsEnd).append(decode("")).append(anchor)
                .append(decode("")).append(family)
                .append(decode("")).append(size).append(decode(""))
                .append(decode("")).append(weight)
                .append(decode("")).append(style)
                .append(decode("")).append(color.getRed()).append("")
                .append(color.getGreen()).append("").append(color.getBlue()).append(decode(""))
                .append(separator).toString();
        String withTextPath = new StringBuffer().append(withTextStart)
                .append(decode("")).append(pathId)
                .append(decode("")).append(offset).append(decode("")).append(separator)
                .toString();
        // The content is the only caller text in this fragment, and it goes through escapeXml.
        String withContent = new StringBuffer().append(withTextPath).append(decode("")).append(escapeXml(text)).append(separator).toString();
        String withTextPathEnd = new StringBuffer().append(withContent).append(decode("")).append(separator)
                .toString();
        String document = new StringBuffer().append(withTextPathEnd).append(decode("")).append(separator).toString();
        graph.svgChanged(document);
        return true;
    }

    // Text running downwards along the right side, centered within the given height.
    static boolean drawStringDownward(String text, int x, int y, int height, Font font, Color color) {
        // Same layout as drawStringOnPath, but it builds the path from the right edge of the graph
        // and appends no path id, anchor or offset.
        if (graph == null) {
            return false;
        }
        FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
        // x counts inward from the graph's right edge. For example, a 500-wide graph, x 20 and
        // ascent 12 give 500 - 20 - 12 = 468. Glyphs on a downward path rise to the right, so
        // backing off by the ascent keeps them left of 480.
        int pathX = graph.getSize().width - x - fontMetrics.getMaxAscent();
        int pathXEnd = pathX;
        int stringWidth = fontMetrics.stringWidth(text);
        // Vertical centering works as in drawStringUpward, but the path runs from pathTop down to
        // pathBottom, so the text reads top to bottom.
        int pathTop = (height - stringWidth) / 2 + y;
        int pathBottom = pathTop + stringWidth;
        String separator = System.getProperty(decode(""));
        String defs = new StringBuffer().append(decode("")).append(separator).toString();
        String withPath = new StringBuffer().append(defs)
                .append(decode("")).append(pathX)
                .append("").append(pathTop).append(" ").append(pathXEnd).append("").append(pathBottom).append(decode(""))
                .append(separator).toString();
        String withDefsEnd = new StringBuffer().append(withPath).append(decode("")).append(separator).toString();
        String[] fontParts = getFontAttributes(font);
        String family = fontParts[0];
        String size = fontParts[1];
        String weight = fontParts[2];
        String style = fontParts[3];
        String withTextStart = new StringBuffer().append(withDefsEnd)
                .append(decode("")).append(family)
                .append(decode("")).append(size).append(decode(""))
                .append(decode("")).append(weight)
                .append(decode("")).append(style)
                .append(decode("")).append(color.getRed()).append("")
                .append(color.getGreen()).append("").append(color.getBlue()).append(decode(""))
                .append(separator).toString();
        // This piece carries only fixed markup; no id or offset value is appended here.
        String withTextPath = new StringBuffer().append(withTextStart)
                .append(decode(""))
                .append(separator).toString();
        String withContent = new StringBuffer().append(withTextPath).append(decode("")).append(escapeXml(text)).append(separator).toString();
        String withTextPathEnd = new StringBuffer().append(withContent).append(decode("")).append(separator)
                .toString();
        String document = new StringBuffer().append(withTextPathEnd).append(decode("")).append(separator).toString();
        graph.svgChanged(document);
        return true;
    }

    // Horizontal text centered within the given width, placed above the given baseline.
    static boolean drawCenteredString(String text, int x, int y, int width, Font font, Color color) {
        if (graph == null) {
            return false;
        }
        // Text width comes from the AWT metrics, so centering is only as exact as that
        // measurement.
        FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
        int stringWidth = fontMetrics.stringWidth(text);
        // Horizontal centering: width 300, x 0 and a 100-pixel string give pathLeft 100 and
        // pathRight 200.
        int pathLeft = (width - stringWidth) / 2 + x;
        int pathRight = pathLeft + stringWidth;
        // Moving the path up by the maximum descent keeps descenders above y; for example, y 50
        // with descent 4 puts the path at 46.
        int pathY = y - fontMetrics.getMaxDescent();
        int pathYEnd = pathY;
        // The path is horizontal, with pathY and pathYEnd equal, so the text reads left to right
        // along it.
        String separator = System.getProperty(decode(""));
        String defs = new StringBuffer().append(decode("")).append(separator).toString();
        String withPath = new StringBuffer().append(defs)
                .append(decode("")).append(pathLeft).append("")
                .append(pathY).append(" ").append(pathRight).append("").append(pathYEnd).append(decode("")).append(separator)
                .toString();
        String withDefsEnd = new StringBuffer().append(withPath).append(decode("")).append(separator).toString();
        String[] fontParts = getFontAttributes(font);
        String family = fontParts[0];
        String size = fontParts[1];
        String weight = fontParts[2];
        String style = fontParts[3];
        String withTextStart = new StringBuffer().append(withDefsEnd)
                .append(decode("")).append(family)
                .append(decode("")).append(size).append(decode(""))
                .append(decode("")).append(weight)
                .append(decode("")).append(style)
                .append(decode("")).append(color.getRed()).append("")
                .append(color.getGreen()).append("").append(color.getBlue()).append(decode(""))
                .append(separator).toString();
        String withTextPath = new StringBuffer().append(withTextStart)
                .append(decode(""))
                .append(separator).toString();
        String withContent = new StringBuffer().append(withTextPath).append(decode("")).append(escapeXml(text)).append(separator).toString();
        String withTextPathEnd = new StringBuffer().append(withContent).append(decode("")).append(separator)
                .toString();
        String document = new StringBuffer().append(withTextPathEnd).append(decode("")).append(separator).toString();
        graph.svgChanged(document);
        return true;
    }

    // The direction (0 to 3) picks the gradient's start and end coordinates.
    static boolean fillGradient(Color startColor, Color endColor, Rectangle bounds, int direction) {
        if (graph == null) {
            return false;
        }
        String startX = null;
        String startY = null;
        String endX = null;
        String endY = null;
        // A direction outside 0 to 3 leaves all four coordinates null, and StringBuffer then
        // writes each of them as the text null.
        switch (direction) {
            case 0:
                startX = decode("");
                startY = decode("");
                endX = decode("");
                endY = decode("");
                break;
            case 1:
                startX = decode("");
                startY = decode("");
                endX = decode("");
                endY = decode("");
                break;
            case 2:
                startX = decode("");
                startY = decode("");
                endX = decode("");
                endY = decode("");
                break;
            case 3:
                startX = decode("");
                startY = decode("");
                endX = decode("");
                endY = decode("");
                break;
            default:
                break;
        }
        String separator = System.getProperty(decode(""));
        // The definition comes first: an opening, the four coordinates, one piece with the start
        // color and one with the end color, then two closings, each followed by the separator.
        String defs = new StringBuffer().append(decode("")).append(separator).toString();
        String withGradient = new StringBuffer().append(defs)
                .append(decode("")).append(startX)
                .append(decode("")).append(startY).append(decode("")).append(endX).append(decode(""))
                .append(endY).append(decode("")).append(separator).toString();
        String withStartStop = new StringBuffer().append(withGradient)
                .append(decode(""))
                .append(startColor.getRed()).append("").append(startColor.getGreen()).append("").append(startColor.getBlue())
                .append(decode("")).append(separator).toString();
        String withEndStop = new StringBuffer().append(withStartStop)
                .append(decode(""))
                .append(endColor.getRed()).append("").append(endColor.getGreen()).append("").append(endColor.getBlue())
                .append(decode("")).append(separator).toString();
        String withGradientEnd = new StringBuffer().append(withEndStop).append(decode("")).append(separator)
                .toString();
        String withDefsEnd = new StringBuffer().append(withGradientEnd).append(decode("")).append(separator).toString();
        // The final piece carries bounds x, y, width and height, and the whole sequence goes to
        // the graph in a single call.
        String document = new StringBuffer().append(withDefsEnd)
                .append(decode(""))
                .append(bounds.x).append(decode("")).append(bounds.y).append(decode(""))
                .append(bounds.width).append(decode("")).append(bounds.height)
                .append(decode("")).append(separator).toString();
        graph.svgChanged(document);
        return true;
    }

    /**
     * Writes a region with an optional link around it and an optional title inside it, using no
     * color argument. A null link drops both the opening and the closing link piece, and a null
     * title drops the title piece. Link and title are escaped before use.
     */
    static boolean drawLinkedRect(String link, String title, int x, int y, int width, int height) {
        if (graph == null) {
            return false;
        }
        String linkStart = link == null ? ""
                : new StringBuffer().append(decode("")).append(escapeXml(link)).append(decode("")).toString();
        // The title piece sits inside the element's markup, between the numbers and the final
        // closing piece.
        String titleElement = title == null ? ""
                : new StringBuffer()
                .append(decode("")).append(escapeXml(title))
                .append(decode(""))
                .append(decode(""))
                .toString();
        String element = new StringBuffer().append(linkStart).append(decode("")).append(x).append(decode(""))
                .append(y).append(decode("")).append(width).append(decode(""))
                .append(height)
                .append(decode(""))
                .append(titleElement).append(decode("")).toString();
        // The closing link piece is appended only when an opening piece was written, so the two
        // always come as a pair.
        if (link != null) {
            element = new StringBuffer().append(element).append(decode("")).toString();
        }
        graph.svgChanged(element);
        return true;
    }

    // Pie slice drawn as an elliptical arc path.
    static boolean fillLinkedArc(String link, String title, int x, int y, int width, int height, int startAngle, int arcAngle, Color color) {
        if (graph == null) {
            return false;
        }
        // The sweep flag stays 0 for every arc; only largeArc can change.
        int largeArc = 0;
        int sweep = 0;
        // a full turn ends just short of its start: an arc from a point to itself draws nothing
        double endAngle = startAngle + (arcAngle >= 360 ? 359.99 : arcAngle);
        // An arc wider than 180 degrees needs the large-arc flag, or the path would take the short
        // way between the same endpoints. For example, start 90 with arcAngle 270 sets it. A
        // negative arcAngle leaves it at 0.
        if (endAngle - startAngle > 180) {
            largeArc = 1;
        }
        // Radii and center are doubles taken from the bounding box, so odd sizes keep their half
        // pixel; for example, x 0 and width 101 give radiusX 50.5 and centerX 50.5.
        double radiusX = width / 2.0;
        double radiusY = height / 2.0;
        double centerX = x + radiusX;
        double centerY = y + radiusY;
        // Angles are in degrees, counterclockwise from the positive x axis as in Graphics.fillArc.
        // y is subtracted because screen y grows downward. For example, startAngle 90 on the box
        // 0, 0, 100, 100 gives the top point (50, 0).
        double startX = centerX + radiusX * Math.cos(startAngle * 3.141592653589793 / 180.0);
        double startY = centerY - radiusY * Math.sin(startAngle * 3.141592653589793 / 180.0);
        double endX = centerX + radiusX * Math.cos(endAngle * 3.141592653589793 / 180.0);
        double endY = centerY - radiusY * Math.sin(endAngle * 3.141592653589793 / 180.0);
        String linkStart = link == null ? ""
                : new StringBuffer().append(decode("")).append(escapeXml(link)).append(decode(""))
                .toString();
        String titleElement = title == null ? ""
                : new StringBuffer()
                .append(decode("")).append(escapeXml(title))
                .append(decode(""))
                .append(decode(""))
                .toString();
        // Values go out in this order: center, start point, radii, large-arc and sweep flags, end
        // point, then color. Doubles are written by Double.toString, so 50 appears as 50.0, and
        // magnitudes below 0.001 appear in exponent form such as 1.0E-4.
        String element = new StringBuffer().append(linkStart).append(decode("")).append(centerX).append("")
                .append(centerY).append(decode("")).append(startX).append("").append(startY).append(decode("")).append(radiusX)
                .append("").append(radiusY).append(decode("")).append(largeArc).append("").append(sweep).append(" ")
                .append(endX).append("").append(endY).append(decode("")).append(color.getRed())
                .append("").append(color.getGreen()).append("").append(color.getBlue()).append(decode(""))
                .append(titleElement).append(decode("")).toString();
        // As in drawLinkedRect, the closing link piece follows only when link is non-null,
        // matching the opening piece.
        if (link != null) {
            element = new StringBuffer().append(element).append(decode("")).toString();
        }
        graph.svgChanged(element);
        return true;
    }

    /**
     * Same link and title handling as drawLinkedRect, with size used for both width and height so
     * the region is square.
     */
    static boolean drawLinkedSquare(String link, String title, int x, int y, int size) {
        if (graph == null) {
            return false;
        }
        String linkStart = link == null ? ""
                : new StringBuffer().append(decode("")).append(escapeXml(link)).append(decode("")).toString();
        String titleElement = title == null ? ""
                : new StringBuffer()
                .append(decode("")).append(escapeXml(title))
                .append(decode(""))
                .append(decode(""))
                .toString();
        String element = new StringBuffer().append(linkStart).append(decode("")).append(x)
                .append(decode("")).append(y).append(decode("")).append(size).append(decode(""))
                .append(size)
                .append(decode(""))
                .append(titleElement).append(decode("")).toString();
        if (link != null) {
            element = new StringBuffer().append(element).append(decode("")).toString();
        }
        graph.svgChanged(element);
        return true;
    }

    // Encodes characters that are special in XML text and attribute values.
    private static String escapeXml(String value) {
        // null passes through as null; the StringBuffer in the calling method then appends it as
        // the text null.
        if (value == null) {
            return null;
        }
        // The capacity starts at the input length, and each replacement grows the buffer as
        // needed.
        StringBuffer buffer = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Each character is examined once, so an ampersand produced by an earlier replacement
            // is never escaped again. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
            switch (c) {
                case '&':
                    buffer.append("&amp;");
                    break;
                case '<':
                    buffer.append("&lt;");
                    break;
                case '>':
                    buffer.append("&gt;");
                    break;
                case '"':
                    buffer.append("&quot;");
                    break;
                // The numeric reference &#39; is valid in both XML text and attribute values.
                case '\'':
                    buffer.append("&#39;");
                    break;
                default:
                    buffer.append(c);
                    break;
            }
        }
        return buffer.toString();
    }

    // Reverses the XOR applied to the class's string literals (five-value repeating key).
    private static String decode(String text) {
        // toCharArray returns a new array, so the argument String is left unchanged and the result
        // is a new String.
        char[] chars = text.toCharArray();
        int length = chars.length;
        int index = 0;
        int state;
        if (length <= 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state != 0) {
                // The result is built only after the index has moved past the last character.
                if (index >= length) {
                    return new String(chars);
                }
                state = 0;
                continue;
            }
            char[] target = chars;
            int position = index;
            while (true) {
                char current = target[position];
                int key;
                // The key depends only on the position modulo 5; for example, position 7 gives 7 %
                // 5 = 2 and key 37. XOR with the same key twice restores a character, so applying
                // decode to its own output returns the input.
                switch (index % 5) {
                    case 0:
                        key = 114;
                        break;
                    case 1:
                        key = 39;
                        break;
                    case 2:
                        key = 37;
                        break;
                    case 3:
                        key = 18;
                        break;
                    default:
                        key = 5;
                        break;
                }
                // Every key is below 128, so the XOR changes only the low seven bits and the cast
                // back to char loses nothing.
                target[position] = (char) (current ^ key);
                index++;
                // With a nonzero length, the inner loop stops after a single character and hands
                // control back to the outer loop's index check.
                if (length != 0) {
                    state = 1;
                    break;
                }
                target = chars;
                position = length;
            }
        }
    }
}

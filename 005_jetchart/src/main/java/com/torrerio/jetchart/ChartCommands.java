/*
 * Turns chart drawing calls (text, markers, boxes, bevels, polygons, polylines, gradients, arcs
 * and linked areas) into text requests and hands each finished request to one shared graph through
 * setDataSource. Each emit method first checks the static graph set by setGraph; until that is
 * called with a non-null graph, every emit returns false and builds nothing. Every literal
 * fragment is produced at run time by decodeString, and numbers and colour components are appended
 * between those fragments in a fixed order per request kind. Font details come from getFontParts,
 * which fills one reused static array. Transparency comes from getAlphaFraction, which reads the
 * colour's alpha through reflection and feeds the alphaValue and alphaText helpers.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/** Builds drawing commands and hands them to the graph. */
class ChartCommands {
    /** A buffer of font strings, reused on every call. */
    private static String[] fontParts;

    /** The graph that we generate commands for. */
    private static GenericGraph graph;

    /** Set the graph that we generate commands for. */
    static void setGraph (final GenericGraph g) {
        // Stores the graph in a static field, so it is shared by every caller of every emit
        // method; passing null turns all later emit calls into no-ops that return false.
        graph = g;
    }

    /** Answer an array of the parts of a font (name, size, bold, italic). */
    static String[] getFontParts (final Font font) {
        // The four-slot array is allocated once and then overwritten on every call, so a result is
        // only valid until the next getFontParts call; the emit methods copy the slots into locals
        // right away for that reason.
        if (ChartCommands.fontParts == null) {
            // Slots hold family, size, bold fragment and italic fragment, in that order, matching
            // the indexes the emit methods read back.
            ChartCommands.fontParts = new String[4];
        }
        // The family name goes into slot 0 first so that the cut below can shorten it in place.
        ChartCommands.fontParts[0] = font.getFamily();
        // indexOf gives the position of the first occurrence of the decoded marker, or -1 when the
        // family does not contain it.
        final int cut = ChartCommands.fontParts[0].indexOf("");
        if (cut != -1) {
            // Keeps only the characters before the marker; a family without the marker is kept
            // whole.
            ChartCommands.fontParts[0] = ChartCommands.fontParts[0].substring(0, cut);
        }
        /* Font size. */
        ChartCommands.fontParts[1] = Integer.toString(font.getSize());
        /* Font attributes: bold/plain. */
        ChartCommands.fontParts[2] = font.isBold() ? ChartCommands.decodeString ("") : ChartCommands.decodeString ("");
        /* Font attributes: italic/not. */
        ChartCommands.fontParts[3] = font.isItalic() ? ChartCommands.decodeString ("") : ChartCommands.decodeString ("");

        // Returns the shared array itself, not a copy, so callers must not hold on to it across
        // another call.
        return ChartCommands.fontParts;
    }

    /** Emit text. Answer true if the graph exists. */
    static boolean emitText (final String text, final int x, final int y, final Font font, final Color c) {
        // Same guard as every emit method: with no graph nothing is built, and false is the only
        // way the caller learns the request was dropped.
        if (ChartCommands.graph == null) {
            return false;
        }
        /* Font. */
        final String[] styledParts = ChartCommands.getFontParts (font);
        // Copied out at once because the next getFontParts call, from any emit method, overwrites
        // the same array.
        final String fontName = styledParts[0];
        final String fontSize = styledParts[1];
        final String bold = styledParts[2];
        final String italic = styledParts[3];

        // Field order is x, y, family, size, bold, italic, the red, green and blue components, and
        // finally the text, which is appended exactly as given; for example x 10, y 20, a 12-point
        // font and pure red write 10, 20, the family, 12, the two style fragments, 255, 0, 0 and
        // then the text.
        final String request = new StringBuffer ()
            .append (ChartCommands.decodeString ("")).append (x)
            .append (ChartCommands.decodeString ("")).append (y)
            .append (ChartCommands.decodeString ("")).append (fontName)
            .append (ChartCommands.decodeString ("")).append (fontSize)
            .append (ChartCommands.decodeString ("")).append (bold)
            .append (ChartCommands.decodeString ("")).append (italic)
            .append (ChartCommands.decodeString ("")).append (c.getRed ()).append ("")
            .append (c.getGreen ()).append ("").append (c.getBlue ())
            .append (ChartCommands.decodeString ("")).append (text)
            .toString ();
        // The whole command goes to the graph in a single setDataSource call, so one emit call
        // sends exactly one request.
        ChartCommands.graph.setDataSource(request);

        // True only reports that a graph was present; it says nothing about how the graph handled
        // the request.
        return true;
    }

    /** Emit text in the second form. Answer true if the graph exists. */
    static boolean emitTextAlt(final String text, final int x, final int y, final Font font, final Color c) {
        // Uses the same null check, font lookup and field order as emitText.
        if (ChartCommands.graph == null) {
            return false;
        }
        /* Font. */
        final String[] styledParts = ChartCommands.getFontParts (font);
        // Read into locals before building, for the same reason as in emitText: the font array is
        // shared.
        final String fontName = styledParts[0];
        final String fontSize = styledParts[1];
        final String bold = styledParts[2];
        final String italic = styledParts[3];

        // Order is x, y, family, size, bold, italic, red, green, blue, then the text last.
        final String request = new StringBuffer ()
            .append (ChartCommands.decodeString ("")).append (x)
            .append (ChartCommands.decodeString ("")).append (y)
            .append (ChartCommands.decodeString ("")).append (fontName)
            .append (ChartCommands.decodeString ("")).append (fontSize)
            .append (ChartCommands.decodeString ("")).append (bold)
            .append (ChartCommands.decodeString ("")).append (italic)
            .append (ChartCommands.decodeString ("")).append (c.getRed ()).append ("")
            .append (c.getGreen ()).append ("").append (c.getBlue ())
            .append (ChartCommands.decodeString ("")).append (text)
            .toString ();
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Emit marker information. Answer true if the graph exists. */
    static boolean emitMarker (final int x, final int y, final int w, final int h, final int line, final Color c) {
        // Without a graph, the alpha lookup and string building are skipped entirely.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Computed before the buffer is built; for an opaque colour alphaValue contributes
        // nothing, so the alpha slot below stays bare.
        final String alpha = ChartCommands.alphaValue (c);
        // Order is x, y, width, height, line value, red, green, blue, alpha fragment, then a
        // closing fragment.
        final String request = new StringBuffer ()
            .append (ChartCommands.decodeString ("")).append (x)
            .append (ChartCommands.decodeString ("")).append (y)
            .append (ChartCommands.decodeString ("")).append (w)
            .append (ChartCommands.decodeString ("")).append (h)
            .append (ChartCommands.decodeString ("")).append (line)
            .append (ChartCommands.decodeString ("")).append (c.getRed ()).append ("")
            .append (c.getGreen ()).append ("").append (c.getBlue ())
            .append (ChartCommands.decodeString ("")).append (alpha)
            .append (ChartCommands.decodeString (""))
            .toString ();
        // One marker produces one request.
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Emit marker information in the second form. Answer true if the graph exists. */
    static boolean emitMarkerAlt (final int x, final int y, final int w, final int h, final int line, final Color c) {
        // Same guard and layout as emitMarker.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Alpha is taken from the colour before the request is built, exactly as in emitMarker.
        final String alpha = ChartCommands.alphaValue (c);
        // Fields are x, y, width, height, line value, the three colour components, alpha and a
        // closing fragment.
        final String request = new StringBuffer ()
            .append (ChartCommands.decodeString ("")).append (x)
            .append (ChartCommands.decodeString ("")).append (y)
            .append (ChartCommands.decodeString ("")).append (w)
            .append (ChartCommands.decodeString ("")).append (h)
            .append (ChartCommands.decodeString ("")).append (line)
            .append (ChartCommands.decodeString ("")).append (c.getRed ()).append ("")
            .append (c.getGreen ()).append ("").append (c.getBlue ())
            .append (ChartCommands.decodeString ("")).append (alpha)
            .append (ChartCommands.decodeString (""))
            .toString ();
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Emit box information. Answer true if the graph exists. */
    static boolean emitBox (final int x, final int y, final int w, final int h, final Color c) {
        // Returns false before building anything when no graph is set.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Only red, green and blue are written here, so any transparency in the colour is not part
        // of the request; emitBoxAlt is the variant that adds it.
        final String request = new StringBuffer ()
            .append (ChartCommands.decodeString ("")).append (x)
            .append (ChartCommands.decodeString ("")).append (y)
            .append (ChartCommands.decodeString ("")).append (w)
            .append (ChartCommands.decodeString ("")).append (h)
            .append (ChartCommands.decodeString (""))
            .append (c.getRed ()).append ("").append (c.getGreen ()).append ("").append (c.getBlue ())
            .append (ChartCommands.decodeString (""))
            .toString ();
        // Sends the single box request.
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Emit box information with transparency. Answer true if the graph exists. */
    static boolean emitBoxAlt (final int x, final int y, final int w, final int h, final Color c) {
        // Same guard as every emit method.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Uses alphaText rather than alphaValue; the two helpers share the same opacity test and
        // differ only in the fragment placed before the number.
        final String alpha = ChartCommands.alphaText (c);
        // Same layout as emitBox with the alpha fragment placed after the colour components.
        final String request = new StringBuffer ()
            .append (ChartCommands.decodeString ("")).append (x)
            .append (ChartCommands.decodeString ("")).append (y)
            .append (ChartCommands.decodeString ("")).append (w)
            .append (ChartCommands.decodeString ("")).append (h)
            .append (ChartCommands.decodeString (""))
            .append (c.getRed ()).append ("").append (c.getGreen ()).append ("").append (c.getBlue ())
            .append (ChartCommands.decodeString ("")).append (alpha)
            .append (ChartCommands.decodeString (""))
            .toString ();
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Emit a box with a raised or lowered border. Answer true if the graph exists. */
    static boolean emitBevel (final int x, final int y, final int w, final int h, final Color c, final boolean raised) {
        // Nothing is computed when the graph is absent.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Color.brighter divides each component by 0.7 and caps it at 255, so (100, 150, 200)
        // becomes (142, 214, 255).
        final Color brighter = c.brighter ();
        // Color.darker multiplies each component by 0.7 and truncates, so (100, 150, 200) becomes
        // (70, 105, 140).
        final Color darker = c.darker ();
        // The separator is read from a system property whose name is decoded at run time; it
        // splits the fill command from the four edge commands.
        final String lineSep = System.getProperty (ChartCommands.decodeString (""));
        // This fragment is written only in the raised branch.
        final String alpha = ChartCommands.alphaText (c);

        final StringBuffer request = new StringBuffer ();
        // A raised box is filled with the given colour plus its alpha; a lowered box is filled
        // with the darker colour and no alpha fragment.
        if (raised) {
            // Width and height are reduced by one so the fill ends on the same last pixel as the
            // edges, whose far coordinates are x + w - 1 and y + h - 1.
            request.append (ChartCommands.decodeString ("")).append (x)
                .append (ChartCommands.decodeString ("")).append (y)
                .append (ChartCommands.decodeString ("")).append (w - 1)
                .append (ChartCommands.decodeString ("")).append (h - 1)
                .append (ChartCommands.decodeString ("")).append (c.getRed ()).append ("")
                .append (c.getGreen ()).append ("").append (c.getBlue ())
                .append (ChartCommands.decodeString ("")).append (alpha)
                .append (ChartCommands.decodeString (""));
        } else {
            request.append (ChartCommands.decodeString ("")).append (x)
                .append (ChartCommands.decodeString ("")).append (y)
                .append (ChartCommands.decodeString ("")).append (w - 1)
                .append (ChartCommands.decodeString ("")).append (h - 1)
                .append (ChartCommands.decodeString ("")).append (darker.getRed ()).append ("")
                .append (darker.getGreen ()).append ("").append (darker.getBlue ())
                .append (ChartCommands.decodeString (""));
        }
        // Starts a new line so that each edge command below follows the fill on its own line.
        request.append (lineSep);

        final int xMin = x;
        final int yMin = y;
        // Corner coordinates are inclusive: x 10, y 5, w 20, h 8 give corners (10, 5) and (29,
        // 12).
        final int xMax = x + w - 1;
        final int yMax = y + h - 1;

        /* Edge colours: light on top/left when raised, on bottom/right when lowered. */
        final Color top = raised ? brighter : darker;
        // Left pairs with top and right pairs with bottom, so each of the two light edges meets at
        // the top-left corner and each of the two dark edges at the bottom-right.
        final Color left = raised ? brighter : darker;
        final Color right = raised ? darker : brighter;
        final Color bottom = raised ? darker : brighter;

        /* Top edge. */
        request.append (ChartCommands.decodeString ("")).append (xMin)
            .append (ChartCommands.decodeString ("")).append (yMin)
            .append (ChartCommands.decodeString ("")).append (xMax)
            .append (ChartCommands.decodeString ("")).append (yMin)
            .append (ChartCommands.decodeString ("")).append (top.getRed ())
            .append ("").append (top.getGreen ()).append ("").append (top.getBlue ())
            .append (ChartCommands.decodeString ("")).append (lineSep);

        /* Left edge. */
        request.append (ChartCommands.decodeString ("")).append (xMin)
            .append (ChartCommands.decodeString ("")).append (yMin)
            .append (ChartCommands.decodeString ("")).append (xMin)
            .append (ChartCommands.decodeString ("")).append (yMax)
            .append (ChartCommands.decodeString ("")).append (left.getRed ())
            .append ("").append (left.getGreen ()).append ("").append (left.getBlue ())
            .append (ChartCommands.decodeString ("")).append (lineSep);

        /* Right edge. */
        request.append (ChartCommands.decodeString ("")).append (xMax)
            .append (ChartCommands.decodeString ("")).append (yMin)
            .append (ChartCommands.decodeString ("")).append (xMax)
            .append (ChartCommands.decodeString ("")).append (yMax)
            .append (ChartCommands.decodeString ("")).append (right.getRed ())
            .append ("").append (right.getGreen ()).append ("").append (right.getBlue ())
            .append (ChartCommands.decodeString ("")).append (lineSep);

        /* Bottom edge. */
        request.append (ChartCommands.decodeString ("")).append (xMin)
            .append (ChartCommands.decodeString ("")).append (yMax)
            .append (ChartCommands.decodeString ("")).append (xMax)
            .append (ChartCommands.decodeString ("")).append (yMax)
            .append (ChartCommands.decodeString ("")).append (bottom.getRed ())
            .append ("").append (bottom.getGreen ()).append ("").append (bottom.getBlue ())
            .append (ChartCommands.decodeString (""));

        // The fill and all four edges go out as one multi-line request, with no separator after
        // the bottom edge.
        final String toSend = request.toString();
        // One call to setDataSource carries the whole bevel.
        ChartCommands.graph.setDataSource(toSend);
        return true;
    }

    /** Emit a box with rounded corners, optionally with the extra flag text. */
    static boolean emitFramedBox (final int x, final int y, final int w, final int h, final int line, final int radius, final Color c, final boolean filled) {
        // Returns false with no output when the graph is unset.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Alpha uses the alphaValue form, the same one the markers use.
        final String alpha = ChartCommands.alphaValue (c);
        // The flag fragment is decoded only for filled boxes; for an outline the flag slot
        // contributes nothing.
        final String flag = filled ? ChartCommands.decodeString ("") : "";
        // The flag comes before the coordinates; after the colour come the line value, the corner
        // radius and the alpha fragment, in that order.
        final String request = new StringBuffer ()
            .append (ChartCommands.decodeString ("")).append (flag)
            .append (ChartCommands.decodeString ("")).append (x)
            .append (ChartCommands.decodeString ("")).append (y)
            .append (ChartCommands.decodeString ("")).append (w)
            .append (ChartCommands.decodeString ("")).append (h)
            .append (ChartCommands.decodeString (""))
            .append (c.getRed ()).append ("").append (c.getGreen ()).append ("").append (c.getBlue ())
            .append (ChartCommands.decodeString ("")).append (line).append ("").append (radius)
            .append ("").append (alpha)
            .append (ChartCommands.decodeString (""))
            .toString ();
        // One request per framed box.
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Emit a polygon, filled or outlined. */
    static boolean emitPolygon (final int[] xs, final int[] ys, final boolean fill, final Color c) {
        // No output without a graph.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Both alpha forms are computed, but only alphaText is used when filling and only
        // alphaValue when outlining.
        final String alphaText = ChartCommands.alphaText (c);
        final String alphaValue = ChartCommands.alphaValue (c);
        final StringBuffer pnts = new StringBuffer ();
        // The loop runs over xs.length, so ys must be at least as long as xs or an
        // ArrayIndexOutOfBoundsException is thrown; empty arrays yield an empty point list.
        for (int i = 0; i < xs.length; ++i) {
            // Every pair is followed by a space, including the last one, which trim removes later.
            pnts.append (xs[i]).append ("").append (ys[i]).append (" ");
        }
        final String points = pnts.toString ();
        // Picks one of two colour fragments: the fill form pairs the colour with alphaText, the
        // outline form pairs it with alphaValue.
        final String colors = fill
            ? new StringBuffer ().append (ChartCommands.decodeString ("")).append (c.getRed ())
                .append ("").append (c.getGreen ()).append ("").append (c.getBlue ())
                .append (ChartCommands.decodeString ("")).append (alphaText)
                .toString ()
            : new StringBuffer ().append (ChartCommands.decodeString (""))
                .append (c.getRed ()).append ("").append (c.getGreen ()).append ("").append (c.getBlue ())
                .append (ChartCommands.decodeString ("")).append (alphaValue)
                .toString ();
        // trim drops the space after the final pair, so three points give three pairs separated by
        // two single spaces.
        final String request = new StringBuffer ()
            .append (ChartCommands.decodeString (""))
            .append (points.trim ())
            .append (ChartCommands.decodeString ("")).append (colors)
            .append (ChartCommands.decodeString (""))
            .toString ();
        // The polygon, with its points and colour, is sent as one request.
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Emit a line through the given points. */
    static boolean emitPolyline (final int[] xs, final int[] ys, final Color c) {
        // Returns false before any work when the graph is unset.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Polylines always use the alphaValue form.
        final String alpha = ChartCommands.alphaValue (c);
        final StringBuffer pnts = new StringBuffer ();
        // Same precondition as emitPolygon: ys needs at least xs.length entries.
        for (int i = 0; i < xs.length; ++i) {
            pnts.append (xs[i]).append ("").append (ys[i]).append (" ");
        }
        final String points = pnts.toString ();
        // A space is appended after the alpha fragment even when the colour is opaque and that
        // fragment adds nothing.
        final String request = new StringBuffer ()
            .append (ChartCommands.decodeString ("")).append (points.trim ())
            .append (ChartCommands.decodeString (""))
            .append (c.getRed ()).append ("").append (c.getGreen ()).append ("").append (c.getBlue ())
            .append (ChartCommands.decodeString ("")).append (alpha).append (" ")
            .append (ChartCommands.decodeString (""))
            .toString ();
        // The whole polyline goes in a single request.
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Emit text centered horizontally within the given width. */
    static boolean emitCenteredText (final String str, final int top, final int left, final int width, final Font font, final Color c) {
        // Metrics are fetched only after the graph check passes.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Metrics come from the default AWT toolkit for the given font, so the measured width is
        // that toolkit's idea of the string's size.
        final FontMetrics fo = Toolkit.getDefaultToolkit ().getFontMetrics (font);
        // Adding the maximum ascent to top places the baseline so that the tallest glyphs start at
        // top.
        final int yLoc = fo.getMaxAscent () + top;
        final int yLocEnd = yLoc;
        // Width of the string in pixels, used both to centre it and to find its end.
        final int sl = fo.stringWidth (str);
        // Centres the string: width 200, string width 60 and left 10 give (200 - 60) / 2 + 10 =
        // 80, ending at 140; a string wider than width gives a start left of left.
        final int xStart = (width - sl) / 2 + left;
        // Passes yLoc, xStart + sl, yLocEnd and xStart into emitFullText's x1, y1, x2 and y2 in
        // that order, with an angle of 50 and decoded alignment and image fragments.
        ChartCommands.emitFullText (str, yLoc, xStart + sl, yLocEnd, xStart, font, c, ChartCommands.decodeString (""), 50, ChartCommands.decodeString (""));

        // Returns true without looking at emitFullText's result, which is also true here since the
        // graph was checked above.
        return true;
    }

    /** Emit instructions for drawing text between two points. */
    static boolean emitFullText (final String txt, final int x1, final int y1, final int x2, final int y2, final Font f, final Color c, final String align, final int angle, final String image) {
        // Returns false with nothing built when the graph is unset.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Every section below ends with this separator, so the request is eight lines, each ending
        // in one.
        final String lineSep = System.getProperty (ChartCommands.decodeString (""));
        final StringBuffer sb = new StringBuffer ();
        // Opening line of the text block.
        sb.append (ChartCommands.decodeString ("")).append (lineSep);
        // Alignment and the two end points x1 y1 and x2 y2 that the text runs between.
        sb.append (ChartCommands.decodeString ("")).append (align)
            .append (ChartCommands.decodeString ("")).append (x1).append ("").append (y1).append (" ")
            .append (x2).append ("").append (y2).append (ChartCommands.decodeString ("")).append (lineSep);
        // Another fixed line between the path and the font section.
        sb.append (ChartCommands.decodeString ("")).append (lineSep);

        // Font parts are read just before use because the array is shared.
        final String[] styledParts = ChartCommands.getFontParts (f);
        final String fontName = styledParts[0];
        final String fontSize = styledParts[1];
        final String bold = styledParts[2];
        final String italic = styledParts[3];
        // Font line: image fragment, family, size, bold, italic, then red, green and blue.
        sb.append (ChartCommands.decodeString ("")).append (image)
            .append (ChartCommands.decodeString ("")).append (fontName)
            .append (ChartCommands.decodeString ("")).append (fontSize)
            .append (ChartCommands.decodeString (""))
            .append (ChartCommands.decodeString ("")).append (bold)
            .append (ChartCommands.decodeString ("")).append (italic)
            .append (ChartCommands.decodeString ("")).append (c.getRed ()).append ("")
            .append (c.getGreen ()).append ("").append (c.getBlue ())
            .append (ChartCommands.decodeString ("")).append (lineSep);
        // The alignment is written a second time, here together with the angle.
        sb.append (ChartCommands.decodeString ("")).append (align)
            .append (ChartCommands.decodeString ("")).append (angle)
            .append (ChartCommands.decodeString ("")).append (lineSep);
        // The text itself is appended as given, on its own line.
        sb.append (ChartCommands.decodeString ("")).append (txt).append (lineSep);
        // The two closing lines end the block.
        sb.append (ChartCommands.decodeString ("")).append (lineSep);
        sb.append (ChartCommands.decodeString ("")).append (lineSep);
        final String request = sb.toString ();
        // All eight lines are sent together.
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Emit text measured from the right edge of the graph. */
    static boolean emitRightText (final String s, final int x, final int y, final int w, final Font f, final Color c) {
        // No metrics or output without a graph.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Metrics come from the default toolkit, as in emitCenteredText.
        final FontMetrics fo = Toolkit.getDefaultToolkit ().getFontMetrics (f);
        // Measured from the graph's right edge: width 400, x 20 and maximum ascent 12 give 400 -
        // 20 - 12 = 368.
        final int x1 = ChartCommands.graph.getSize ().width - x - fo.getMaxAscent ();
        // Both end points share this x, so the text path is vertical.
        final int x2 = x1;
        final int sl = fo.stringWidth (s);
        // Centres the string along w starting at y: w 100, string width 40 and y 50 give y1 = 80
        // and y2 = 120.
        final int y1 = (w - sl) / 2 + y;
        final int y2 = y1 + sl;

        // Separator used to end each of the eight lines below.
        final String lineSep = System.getProperty (ChartCommands.decodeString (""));
        final StringBuffer sb = new StringBuffer ();
        // Block opening, then the vertical path from (x1, y1) to (x2, y2).
        sb.append (ChartCommands.decodeString ("")).append (lineSep);
        sb.append (ChartCommands.decodeString (""))
            .append (x1).append ("").append (y1).append (" ").append (x2).append ("").append (y2)
            .append (ChartCommands.decodeString ("")).append (lineSep);
        // Fixed line between the path and the font section.
        sb.append (ChartCommands.decodeString ("")).append (lineSep);

        // Read just before use because the font array is reused by every call.
        final String[] styledParts = ChartCommands.getFontParts (f);
        final String fontName = styledParts[0];
        final String fontSize = styledParts[1];
        final String bold = styledParts[2];
        final String italic = styledParts[3];
        // Font line: family, size, bold, italic, then the colour components; unlike emitFullText
        // there is no image fragment.
        sb.append (ChartCommands.decodeString (""))
            .append (fontName).append (ChartCommands.decodeString ("")).append (fontSize)
            .append (ChartCommands.decodeString (""))
            .append (ChartCommands.decodeString ("")).append (bold)
            .append (ChartCommands.decodeString ("")).append (italic)
            .append (ChartCommands.decodeString ("")).append (c.getRed ()).append ("")
            .append (c.getGreen ()).append ("").append (c.getBlue ())
            .append (ChartCommands.decodeString ("")).append (lineSep);
        // One fixed line, then the string on its own line, then two closing lines.
        sb.append (ChartCommands.decodeString ("")).append (lineSep);
        sb.append (ChartCommands.decodeString ("")).append (s).append (lineSep);
        sb.append (ChartCommands.decodeString ("")).append (lineSep);
        sb.append (ChartCommands.decodeString ("")).append (lineSep);
        final String request = sb.toString ();
        // The whole block goes out as a single request.
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Emit instructions for drawing text at a baseline. */
    static boolean emitBaselineText(final String str, final int x, final int y, final int w, final Font f, final Color c) {
        // Returns false before measuring anything if the graph is unset.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Metrics for the given font, from the default toolkit.
        final FontMetrics fo = Toolkit.getDefaultToolkit ().getFontMetrics (f);
        final int sl = fo.stringWidth (str);
        // Each half is divided separately and the start is moved 10 pixels left: x 0, w 200,
        // string width 60 give x1 = 100 - 30 - 10 = 60.
        final int x1 = x + w / 2 - sl / 2 - 10;
        // The span is the string width plus 10, so with the numbers above x2 = 130.
        final int x2 = x1 + sl + 10;
        // Raising the path by the maximum descent keeps descenders above y.
        final int y1 = y - fo.getMaxDescent ();
        // Same y at both ends, so the path is horizontal.
        final int y2 = y1;

        // Line separator for the eight-line block that follows.
        final String lineSep = System.getProperty (ChartCommands.decodeString (""));
        final StringBuffer sb = new StringBuffer ();
        // Same layout as emitRightText: opening, path, fixed line, font, fixed line, text, two
        // closing lines.
        sb.append (ChartCommands.decodeString ("")).append (lineSep);
        sb.append (ChartCommands.decodeString (""))
            .append (x1).append ("").append (y1).append (" ").append (x2).append ("").append (y2)
            .append (ChartCommands.decodeString ("")).append (lineSep);
        sb.append (ChartCommands.decodeString ("")).append (lineSep);

        // Copied out at once because the array is shared.
        final String[] styledParts = ChartCommands.getFontParts (f);
        final String fontName = styledParts[0];
        final String fontSize = styledParts[1];
        final String bold = styledParts[2];
        final String italic = styledParts[3];
        // Family, size, bold, italic and colour, without an image fragment.
        sb.append (ChartCommands.decodeString (""))
            .append (fontName).append (ChartCommands.decodeString ("")).append (fontSize)
            .append (ChartCommands.decodeString (""))
            .append (ChartCommands.decodeString ("")).append (bold)
            .append (ChartCommands.decodeString ("")).append (italic)
            .append (ChartCommands.decodeString ("")).append (c.getRed ()).append ("")
            .append (c.getGreen ()).append ("").append (c.getBlue ())
            .append (ChartCommands.decodeString ("")).append (lineSep);
        sb.append (ChartCommands.decodeString ("")).append (lineSep);
        // The string is written unchanged on its own line.
        sb.append (ChartCommands.decodeString ("")).append (str).append (lineSep);
        sb.append (ChartCommands.decodeString ("")).append (lineSep);
        sb.append (ChartCommands.decodeString ("")).append (lineSep);
        final String request = sb.toString ();
        // One request carries the whole block.
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Emit instructions for drawing a gradient-filled rectangle. */
    static boolean emitGradientRect(final Color startColor, final Color endColor, final Rectangle r, final int direction) {
        // Returns false with no output when the graph is unset.
        if (ChartCommands.graph == null) {
            return false;
        }
        /* Direction-dependent gradient end points; left null for unknown directions. */
        String gradientX1 = null;
        String gradientY1 = null;
        String gradientX2 = null;
        String gradientY2 = null;
        // Each direction from 0 to 3 supplies its own four decoded end-point values.
        switch (direction) {
            case 0:
                gradientX1 = ChartCommands.decodeString ("");
                gradientY1 = ChartCommands.decodeString ("");
                gradientX2 = ChartCommands.decodeString ("");
                gradientY2 = ChartCommands.decodeString ("");
                break;
            case 1:
                gradientX1 = ChartCommands.decodeString ("");
                gradientY1 = ChartCommands.decodeString ("");
                gradientX2 = ChartCommands.decodeString ("");
                gradientY2 = ChartCommands.decodeString ("");
                break;
            case 2:
                gradientX1 = ChartCommands.decodeString ("");
                gradientY1 = ChartCommands.decodeString ("");
                gradientX2 = ChartCommands.decodeString ("");
                gradientY2 = ChartCommands.decodeString ("");
                break;
            case 3:
                gradientX1 = ChartCommands.decodeString ("");
                gradientY1 = ChartCommands.decodeString ("");
                gradientX2 = ChartCommands.decodeString ("");
                gradientY2 = ChartCommands.decodeString ("");
                break;
            default:
                break;
        }
        // Separator that ends each of the seven lines in the request.
        final String lineSep = System.getProperty (ChartCommands.decodeString (""));
        final StringBuffer text = new StringBuffer ();
        // Opening line, then the four gradient end points.
        text.append (ChartCommands.decodeString ("")).append (lineSep);
        text.append (ChartCommands.decodeString (""))
            .append (gradientX1).append (ChartCommands.decodeString ("")).append (gradientY1)
            .append (ChartCommands.decodeString ("")).append (gradientX2).append (ChartCommands.decodeString (""))
            .append (gradientY2).append (ChartCommands.decodeString ("")).append (lineSep);
        // Start colour, written as red, green and blue only, so its alpha is not sent.
        text.append (ChartCommands.decodeString (""))
            .append (startColor.getRed ()).append ("").append (startColor.getGreen ()).append ("").append (startColor.getBlue ())
            .append (ChartCommands.decodeString ("")).append (lineSep);
        // End colour in the same form as the start colour.
        text.append (ChartCommands.decodeString (""))
            .append (endColor.getRed ()).append ("").append (endColor.getGreen ()).append ("").append (endColor.getBlue ())
            .append (ChartCommands.decodeString ("")).append (lineSep);
        // Two fixed lines follow the colour stops.
        text.append (ChartCommands.decodeString ("")).append (lineSep);
        text.append (ChartCommands.decodeString ("")).append (lineSep);
        // Rectangle fields are read from r at call time, in the order x, y, width, height.
        text.append (ChartCommands.decodeString (""))
            .append (r.x).append (ChartCommands.decodeString ("")).append (r.y)
            .append (ChartCommands.decodeString ("")).append (r.width)
            .append (ChartCommands.decodeString ("")).append (r.height)
            .append (ChartCommands.decodeString ("")).append (lineSep);
        // Everything is sent as one request.
        ChartCommands.graph.setDataSource(text.toString ());
        return true;
    }

    /** Emit a rectangular area, optionally named and linked. */
    static boolean emitAreaRegion (final String xrefName, final String href, final int x, final int y, final int w, final int h) {
        // Returns false before building any text when the graph is unset.
        if (ChartCommands.graph == null) {
            return false;
        }
        // The name wrapper is built only for a non-null name; otherwise the prefix is empty.
        final String nameText = xrefName == null
            ? ""
            : new StringBuffer ().append (ChartCommands.decodeString ("")).append (xrefName)
                .append (ChartCommands.decodeString ("")).toString ();
        // The link wrapper is added only when href is non-null.
        final String hrefText = href == null
            ? ""
            : new StringBuffer ()
                .append (ChartCommands.decodeString (""))
                .append (href).append (ChartCommands.decodeString (""))
                .append (ChartCommands.decodeString (""))
                .toString ();
        // The name prefix, then x, y, width and height, then the link part and a closing fragment.
        String request = new StringBuffer ().append (nameText).append (ChartCommands.decodeString ("")).append (x)
            .append (ChartCommands.decodeString ("")).append (y).append (ChartCommands.decodeString ("")).append (w)
            .append (ChartCommands.decodeString ("")).append (h)
            .append (ChartCommands.decodeString (""))
            .append (hrefText).append (ChartCommands.decodeString ("")).toString ();
        // A named region also gets an extra tail fragment, so named and unnamed regions differ at
        // both ends of the request.
        if (xrefName != null) {
            request = new StringBuffer ().append (request).append (ChartCommands.decodeString ("")).toString ();
        }
        // One request per region.
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Emit an arc (pie slice), optionally named and linked. */
    static boolean emitArc (final String xrefName, final String label, final int x, final int y, final int w, final int h, final int angle1, final int angle2, final Color c) {
        // No geometry is computed without a graph.
        if (ChartCommands.graph == null) {
            return false;
        }
        /* Large-arc and sweep flags. */
        int largeArc = 0;
        // The sweep flag is always 0; only the large-arc flag varies.
        final int sweep = 0;
        // angle2 is a span added to the start angle, giving the end angle.
        final int maxAngle = angle1 + angle2;
        // maxAngle - angle1 equals angle2, so only spans over 180 set the flag: 30 and 200 give 1,
        // while a span of exactly 180 keeps 0.
        if (maxAngle - angle1 > 180) {
            largeArc = 1;
        }

        // Radii and centre come from the bounding box as doubles, so odd sizes keep their half
        // pixel: w 101 gives 50.5.
        final double radiusX = w / 2.0;
        final double radiusY = h / 2.0;
        final double centerx = x + radiusX;
        final double centery = y + radiusY;
        // Angles are in degrees, counted from the positive x axis; y is subtracted because screen
        // y grows downward.
        final double startx = centerx + radiusX * Math.cos (angle1 * Math.PI / 180.0);
        final double starty = centery - radiusY * Math.sin (angle1 * Math.PI / 180.0);
        // x 0, y 0, w 100, h 100, angle1 0 and angle2 90 give centre (50, 50), start (100, 50) and
        // end near (50, 0), the x carrying a tiny rounding error from cos.
        final double endx = centerx + radiusX * Math.cos (maxAngle * Math.PI / 180.0);
        final double endy = centery - radiusY * Math.sin (maxAngle * Math.PI / 180.0);

        // Built only for a non-null name, exactly as in emitAreaRegion.
        final String nameText = xrefName == null
            ? ""
            : new StringBuffer ().append (ChartCommands.decodeString ("")).append (xrefName)
                .append (ChartCommands.decodeString ("")).toString ();
        // The label wrapper is added only when label is non-null.
        final String labelText = label == null
            ? ""
            : new StringBuffer ()
                .append (ChartCommands.decodeString (""))
                .append (label).append (ChartCommands.decodeString (""))
                .append (ChartCommands.decodeString (""))
                .toString ();
        // Arcs use the alphaText form.
        final String alpha = ChartCommands.alphaText (c);

        // Order is name prefix, centre, start point, radii, large-arc and sweep flags, end point,
        // colour, alpha, label and closing fragment; the doubles are written in Java's default
        // form, such as 50.0.
        String tempText = new StringBuffer ().append (nameText).append (ChartCommands.decodeString (""))
            .append (centerx).append ("").append (centery)
            .append (ChartCommands.decodeString ("")).append (startx).append ("").append (starty)
            .append (ChartCommands.decodeString ("")).append (radiusX).append ("").append (radiusY)
            .append (ChartCommands.decodeString ("")).append (largeArc)
            .append ("").append (sweep).append (" ").append (endx).append ("").append (endy)
            .append (ChartCommands.decodeString ("")).append (c.getRed ()).append ("")
            .append (c.getGreen ()).append ("").append (c.getBlue ())
            .append (ChartCommands.decodeString ("")).append (alpha)
            .append (" ").append (labelText).append (ChartCommands.decodeString (""))
            .toString ();
        // A named arc gets the same extra tail as a named region.
        if (xrefName != null) {
            tempText = new StringBuffer ().append (tempText).append (ChartCommands.decodeString ("")).toString ();
        }
        // Sends the arc as one request.
        ChartCommands.graph.setDataSource(tempText);
        return true;
    }

    /** Emit a round area of the given radius, optionally named and linked. */
    static boolean emitAreaRef (final String xrefName, final String label, final int x, final int y, final int w) {
        // Returns false when the graph is unset.
        if (ChartCommands.graph == null) {
            return false;
        }
        // Same optional name and label wrappers as emitArc.
        final String nameText = xrefName == null
            ? ""
            : new StringBuffer ().append (ChartCommands.decodeString ("")).append (xrefName)
                .append (ChartCommands.decodeString ("")).toString ();
        final String labelText = label == null
            ? ""
            : new StringBuffer ()
                .append (ChartCommands.decodeString (""))
                .append (label).append (ChartCommands.decodeString (""))
                .append (ChartCommands.decodeString (""))
                .toString ();
        // w is appended twice, once for each dimension, so both radii are equal.
        String request = new StringBuffer ().append (nameText).append (ChartCommands.decodeString ("")).append (x)
            .append (ChartCommands.decodeString ("")).append (y).append (ChartCommands.decodeString ("")).append (w)
            .append (ChartCommands.decodeString ("")).append (w)
            .append (ChartCommands.decodeString (""))
            .append (labelText).append (ChartCommands.decodeString ("")).toString ();
        // A named area also receives the closing tail.
        if (xrefName != null) {
            request = new StringBuffer ().append (request).append (ChartCommands.decodeString ("")).toString ();
        }
        // One request per round area.
        ChartCommands.graph.setDataSource(request);
        return true;
    }

    /** Answer a darker version of the supplied color that keeps its alpha value,
     *  built through a four-int constructor of the color's class if one exists.
     *  Otherwise, or on failure, the plain darker color is answered.
     */
    static Color withAlpha (final Color c) {
        // Darkens first, then reads alpha from the original colour, since the darker colour's
        // components are the ones rebuilt.
        final Color initColor = c.darker ();
        // The fraction is scaled back to 0..255 and truncated; a colour without a readable alpha
        // gives 1.0 and therefore 255.
        final int alpha = (int)(ChartCommands.getAlphaFraction (c) * 255.0F);
        final int red = initColor.getRed ();
        final int green = initColor.getGreen ();
        final int blue = initColor.getBlue ();
        // Scans the public constructors of the colour's runtime class, so a subclass is rebuilt as
        // that subclass when it has a matching constructor.
        final Constructor[] constructors = c.getClass ().getConstructors ();
        for (int i = 0; i < constructors.length; ++i) {
            final Constructor constructor = constructors[i];
            final Class[] paramTypes = constructor.getParameterTypes ();
            // Only a constructor taking exactly four int parameters qualifies, and the first one
            // found is used.
            if (paramTypes.length == 4
                && paramTypes[0] == Integer.TYPE
                && paramTypes[1] == Integer.TYPE
                && paramTypes[2] == Integer.TYPE
                && paramTypes[3] == Integer.TYPE
            ) {
                // Reflection needs boxed arguments, passed in red, green, blue, alpha order.
                final Integer r = new Integer (red);
                final Integer g = new Integer (green);
                final Integer b = new Integer (blue);
                final Integer a = new Integer (alpha);
                // The first matching constructor decides the result; on any failure the method
                // returns at once and tries no other constructor.
                try {
                    return (Color)constructor.newInstance (new Object[] {r, g, b, a});
                } catch (final Exception e) {
                    // Reflection and constructor errors are printed, then the plain darker colour
                    // is returned.
                    e.printStackTrace ();
                    return initColor;
                } catch (final Throwable t) {
                    // Any other Throwable, errors included, also falls back to the darker colour
                    // without printing.
                    return initColor;
                }
            }
        }
        // Reached when no four-int constructor exists.
        return initColor;
    }

    /** Answer the alpha value of the color as a fraction, 1.0 if unavailable. */
    static float getAlphaFraction (final Color color) {
        // Looks the accessor up by a decoded name among the class's public methods, so any colour
        // class exposing such a method is handled.
        final Method[] methods = color.getClass ().getMethods ();
        // Default for colours with no matching method or no usable result.
        float alpha = 1.0F;
        for (int ii = 0; ii < methods.length; ++ii) {
            // The first method with that name is invoked; later overloads are never tried.
            if (methods[ii].getName ().equals (ChartCommands.decodeString (""))) {
                try {
                    // Invoked with no arguments, so the matched method must take none or invoke
                    // throws.
                    final Object result = methods[ii].invoke (color, null);
                    if (result != null && result instanceof Integer) {
                        // Only an Integer result counts: 128 gives 128 / 255, about 0.502, and 255
                        // gives exactly 1.0.
                        alpha = ((Integer)result).floatValue () / 255.0F;
                    }
                    // Returns after the first match even when the result was not an Integer,
                    // leaving 1.0.
                    return alpha;
                } catch (final Exception e) {
                    // A failed call is printed and reported as fully opaque.
                    e.printStackTrace ();
                    return alpha;
                } catch (final Throwable t) {
                    return alpha;
                }
            }
        }
        // No method matched the name.
        return alpha;
    }

    /** Answer the alpha value fragment of the color, empty when opaque. */
    private static String alphaValue (final Color color) {
        // Starts empty so that opaque colours add no alpha text to a request.
        String result = "";
        final float alpha = ChartCommands.getAlphaFraction (color);
        // The exact comparison works because 255 / 255 is exactly 1.0f; any lower alpha produces
        // the fragment.
        if (alpha != 1.0f) {
            // The float is written in Java's default form, so alpha 128 writes 0.5019608.
            result = new StringBuffer ()
                .append (ChartCommands.decodeString (""))
                .append (alpha)
                .append ("")
                .toString ();
        }
        return result;
    }

    /** Answer the alpha text fragment of the color, empty when opaque. */
    private static String alphaText (final Color color) {
        // Same opacity rule as alphaValue; only the leading fragment differs.
        String result = "";
        final float alpha = ChartCommands.getAlphaFraction (color);
        if (alpha != 1.0f) {
            // Leading fragment, then the fraction in Java's default float form.
            result = new StringBuffer ()
                .append (ChartCommands.decodeString (""))
                .append (alpha)
                .append ("")
                .toString ();
        }
        return result;
    }

    /** XOR-decodes a string with a five-value repeating pattern. */
    private static String decodeString (final String s) {
        // Empty input is returned at once; without this the do-while would run once and index an
        // empty array.
        if (s.length() == 0) return s;
        // Works on a copy of the characters, so the argument string is unchanged.
        final char[] buf = s.toCharArray ();
        final int len = buf.length;
        int ii = 0;
        do {
            final int mask;
            // The mask is chosen by position modulo 5, so the sixth character reuses the first
            // character's mask.
            switch (ii % 5) {
                case 0:
                    mask = 63;
                    break;
                case 1:
                    mask = 33;
                    break;
                case 2:
                    mask = 115;
                    break;
                case 3:
                    mask = 46;
                    break;
                default:
                    mask = 61;
                    break;
            }
            // XOR with the same mask undoes itself, so running the routine twice returns the
            // input.
            buf[ii] = (char)(buf[ii] ^ mask);
            ii++;
        } while (ii < len);
        // Builds a new string from the changed characters.
        return new String (buf);
    }
}

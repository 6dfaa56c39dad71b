/*
 * Holds a text split at newline characters and remembers its longest line and that line's index,
 * so setLine can replace just that line, for example with a shortened form. getHeight gives the
 * pixel height for a font as the line count times max ascent plus max descent, without leading.
 */
package com.torrerio.jetchart;

import java.awt.FontMetrics;
import java.util.StringTokenizer;

class TextLines {
    /**
     * An array of all the textstrings.
     */
    String[] lines;
    String text;
    String longestLine      = "";
    int longestIndex;

    //================================================
    TextLines(String text) {
        this.text = text;
        splitLines(text);
    }

    //================================================
    String getLongestLine() {
        return longestLine;
    }

    //================================================
    void setLine(String line) {
        //------------------------------
        if (lines.length == 0) {
            // A text made only of newline characters has no lines, so there is nothing to replace.
            return;
        }

        //------------------------------
        longestLine = line;
        // Replaces the line that was longest at split time; the new line becomes longestLine even
        // if it is no longer the longest.
        lines[longestIndex] = line;
    }

    //================================================
    String[] getLines() {
        return lines;
    }

    /**
     * Computes the height of the text
     */
    int getHeight(FontMetrics fontMetrics) {
        return lines.length * (fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent());
    }

    //================================================
    /**
     * Splits the text into several lines.
     */
    private void splitLines(String string) {
        if (string == null) {
            // Null text becomes one empty line, so getHeight still counts one line.
            lines = new String[]{ "" };
            return;
        }

        //------------------------------
        // convert the string into lines
        StringTokenizer st = new StringTokenizer(string,"\n");

        //-----------------------------
        lines = new String[st.countTokens()];
        // StringTokenizer skips empty tokens, so blank lines vanish: "a\n\nb" gives two lines.
        int i = 0;
        while (st.hasMoreElements())
        {
            String s = (String) st.nextElement();
            lines[i] = s;

            // The strict comparison keeps the first of several equally long lines.
            if (s.length() > longestLine.length())
            {
                longestLine = s;
                longestIndex = i;
            }

            i++;
        }
    }

    //================================================
    protected void finalize() throws Throwable {
        lines = null;
        text         = null;
        longestLine         = null;
        super.finalize();
    }
}

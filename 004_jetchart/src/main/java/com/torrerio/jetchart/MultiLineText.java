package com.torrerio.jetchart;

import java.awt.FontMetrics;
import java.util.StringTokenizer;

/**
 * Utility class. Defines a String where multi-lines are possible.
 * Line breaks are handled properly.
 * @see GenericGraph
 */
class MultiLineText {
    /**
     * Internal variables
     */
    String[] lines;
    String text;
    String longestLine = "";
    int longestIndex;

    MultiLineText(String text) {
        this.text = text;
        splitLines(text);
    }

    /**
     * Returns the longest line
     * @return longest line
     */
    String getLongestLine() {
        return longestLine;
    }


    /**
     * Sets the longest line
     * @param longest line
     */
    void setLongestLine(String longest) {
        // This does nothing when the text had no tokens, for example when it is empty or contains
        // only line breaks, because the array has no slot to replace.
        if (lines.length == 0) {

        } else {
            this.longestLine = longest;
            lines[longestIndex] = longest;
        }
    }

    /**
     * Returns the lines
     * @return line array
     */
    String[] getLines() {
        return lines;
    }


    /**
     * Returns the current text height
     * @param fm FontMetrics used to determine text height
     * @return height of the text
     */
    int getTextHeight(FontMetrics fm) {
        return (lines.length *
                        (fm.getMaxAscent() + fm.getMaxDescent()));
    }


    /**
     * Splits the text into lines at each line break.
     * @param src String containing line breaks
     * @see StringTokenizer
     */
    private void splitLines(String src) {
        if (src != null) {
            // StringTokenizer drops empty lines, so consecutive or leading line breaks add no
            // height. For example, "a\n\nb" gives 2 lines.
            StringTokenizer tk = new StringTokenizer(src, "\n");
            lines = new String[tk.countTokens()];
            int idx = 0;
            String curToken;
            while (tk.hasMoreElements()) {
                curToken = (String) tk.nextElement();
                lines[idx] = curToken;
                // On ties, the first longest line wins because the comparison is strict.
                if (curToken.length() > longestLine.length()) {
                    longestLine = curToken;
                    longestIndex = idx;
                }
                idx++;
            }
        } else {
            // Null text becomes one empty line, so getTextHeight still reserves one line of
            // height.
            lines = new String[] {""};
        }
    }

  protected void finalize()
      throws Throwable {
      lines = null;
      text = null;
      longestLine = null;
    super.finalize();
  }

}

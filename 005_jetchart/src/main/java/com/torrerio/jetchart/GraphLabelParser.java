/*
 * Adds a label section to the data-series reading. parseSection first runs the parent's pass over
 * the top-level sections, then walks the same children again and hands the lines of each
 * label-named section to Graph.setLabels. Labels are therefore applied after titles, formats and
 * series.
 */
package com.torrerio.jetchart;

import java.io.IOException;
import java.util.Enumeration;

class GraphLabelParser extends DataSeriesParser {
    /**
     * Refers to the same object as the parent's graph field, but is kept with the Graph type so
     * setLabels can be called on it.
     */
    Graph graph2;

    GraphLabelParser( Graph graph ) {
        super( graph );
        graph2 = graph;
    }

    @Override
    void parseSection( SectionNode root ) throws IOException {
        super.parseSection( root );
        Enumeration e = root.children();
        while ( e.hasMoreElements() ) {
            SectionNode section = (SectionNode) e.nextElement();
            // Every matching section is applied in turn, so when several appear, the last one's
            // labels remain.
            if ( section.getName().equals( unmask( "" ) ) ) {
                String as[] = parseLabels( section.getText() );
                graph2.setLabels( as );
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        graph2 = null;
        super.finalize();
    }

    // Reverses the XOR masking applied to string constants.
    private static String unmask( String s ) {
        // Keys are chosen by position modulo 5 as in the parent's decode but with different
        // values, so the same input gives different text here.
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch ( i % 5 ) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 102;
                    break;
                case 3:
                    key = 126;
                    break;
                default:
                    key = 34;
                    break;
            }
            chars[ i ] = (char) ( chars[ i ] ^ key );
            i++;
        } while ( i < length );
        return new String( chars );
    }
}

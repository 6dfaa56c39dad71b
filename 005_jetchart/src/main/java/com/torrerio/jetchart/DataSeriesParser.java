/*
 * Reads a tree of named sections from a Reader and applies its content to a GenericGraph. load
 * builds the SectionNode tree, parseSection walks the top-level sections, and parseSerie fills
 * each series that is matched by its id. The text helpers split section text into trimmed,
 * non-blank lines and turn them into numbers, number matrices, labels or colors. They return null
 * when the text has no such lines. Section and attribute names are compared against constants
 * produced by decode.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

class DataSeriesParser {
    /**
     * Set in the constructor; parseSection and findSerie reach the graph's title, value format and
     * series list through it.
     */
    GenericGraph graph;

    DataSeriesParser(GenericGraph genericgraph) {
        graph = genericgraph;
    }

    void load( Reader reader ) throws IOException {
        // If root.parse throws, parseSection never runs, so the graph is left as it was.
        SectionNode root = new SectionNode();
        root.parse( reader );
        parseSection( root );
    }

    void parseSection( SectionNode root ) throws IOException {
        // Only direct children are visited here; the nested children of a series section are
        // handled by parseSerie.
        Enumeration e = root.children();
        while ( e.hasMoreElements() ) {
            SectionNode section = (SectionNode) e.nextElement();
            String section_title = section.getName();
            // No continue follows this branch, so a section matched here is still checked against
            // the two later names.
            if ( section_title.equals( decode( "" ) ) ) {
                String as[] = parseLabels( section.getText() );
                graph.setTitle( as );
            }
            if ( section_title.equals( decode( "" ) ) ) {
                graph.setValueFormat( section.getText() );
                continue;
            }
            if ( section_title.equals( decode( "" ) ) ) {
                parseSerie( section );
            }
        }
    }

    void parseSerie( SectionNode section ) throws IOException {
        // parseInt on the id attribute throws NumberFormatException when the attribute is absent
        // or not an integer, while an id that matches no series is skipped silently.
        AbstractSerie series = findSerie( Integer.parseInt( section.getAttribute( decode( "" ) ) ) );
        if ( series == null ) {
            return;
        }
        // Clearing all three first means that any child section missing from this series leaves
        // that data null instead of keeping earlier values.
        series.setValues( null );
        series.setMultipleValues( null );
        series.setToolTipContent( null );
        Enumeration e = section.children();
        while ( e.hasMoreElements() ) {
            SectionNode section2 = (SectionNode) e.nextElement();
            String section_title = section2.getName();
            if ( section_title.equals( decode( "" ) ) ) {
                series.setValues( parseValues( section2.getText() ) );
                continue;
            }
            if ( section_title.equals( decode( "" ) ) ) {
                // A matrix child must state its column count, because parseMatrix sizes every row
                // from it.
                if ( section2.getAttribute( decode( "" ) ) == null ) {
                    throw new GraphException( decode( "" ) );
                }
                int i = Integer.parseInt( section2.getAttribute( decode( "" ) ) );
                String optional = section2.getAttribute( decode( "" ) );
                if ( optional == null ) {
                    // Without a separator attribute, tokens are split on a single space.
                    optional = " ";
                }
                // For example, with a column count of 3 and the default separator, the line "1 2
                // 3" becomes the row {1.0, 2.0, 3.0}.
                series.setMultipleValues( parseMatrix( section2.getText(), i, optional ) );
                continue;
            }
            if ( section_title.equals( decode( "" ) ) ) {
                series.setToolTipContent( parseLabels( section2.getText() ) );
                continue;
            }
            if ( section_title.equals( decode( "" ) ) ) {
                series.setValueFormat( section2.getText().trim() );
            }
        }
    }

    /**
     * Linear scan of the graph's series list that returns the first series with the id, or null if
     * none has it.
     */
    private AbstractSerie findSerie( int i ) {
        AbstractSerie obj = null;
        Vector series = graph.series;
        for ( int k = 0; k < series.size(); k++ ) {
            AbstractSerie obj1 = (AbstractSerie) series.elementAt( k );
            if ( obj1.id == i ) {
                obj = obj1;
                break;
            }
        }
        return obj;
    }

    // Replaces each two-character marker with a line break.
    String replaceBreakTags( String s ) {
        int i;
        // substring(i + 2) takes the marker to be two characters long, and each pass searches
        // again from the start; for example, a marker at index 3 of a 7-character string keeps
        // characters 0-2, then a newline, then characters 5-6.
        while ( ( i = s.indexOf( decode( "" ) ) ) != -1 ) {
            s = s.substring( 0, i ) + "\n" + s.substring( i + 2 );
        }
        return s;
    }

    double[] parseValues( String s ) throws IOException {
        double [] values = null;
        Vector vector = new Vector();
        BufferedReader bufferedreader = null;
        
        try {
            bufferedreader = new BufferedReader( new StringReader( s ) );

            String line;
            while ( ( line = bufferedreader.readLine() ) != null ) {
                // Blank lines are dropped, so each index in the result counts only non-blank
                // lines.
                line = line.trim();
                if ( !line.equals( "" ) ) {
                    vector.addElement( line.trim() );
                }
            }
           
            if ( vector.size() != 0 ) {
    
            	// The array is allocated before conversion, so if one line fails, it and every
            	// later slot stay 0.0; for example, the lines "1.5", "bad", "3" give {1.5, 0.0,
            	// 0.0}.
            	values = new double[ vector.size() ];
    
                NumberFormat.getInstance( new Locale( decode( "" ), decode( "" ) ) );
    
                for(int i = 0; 	i < vector.size(); ++i) {
                    String s1 = (String) vector.elementAt( i );
                    double d;
                    // A line equal to a constant word, ignoring case and surrounding spaces,
                    // becomes NaN instead of going to Double.valueOf.
                    if ( s1.trim().toLowerCase().equals( decode( "" ) ) ) {
                        d = Double.NaN;
                    } else {
                        d = ( ( Double.valueOf( s1 ) ) ).doubleValue();
                    }
                    values[ i ] = d;
                }
            }
        } catch ( NumberFormatException numberformatexception ) {
            System.out.println( decode( "" )
                    + numberformatexception.getMessage() );
        } catch ( Throwable _ex ) {
            // any other failure returns what was parsed so far
        } finally {
            if ( bufferedreader != null ) {
                try {
                    bufferedreader.close();
                } catch ( IOException e ) {
                    e.printStackTrace();
                }
            }
        }
        // Null when s has no non-blank lines.
        return values;
    }

    double[][] parseMatrix( String s, int i, String s1 ) throws IOException {
        double[][] matrix = null;
        Vector vector = new Vector();
        BufferedReader bufferedreader = null;
        
        try {
            bufferedreader = new BufferedReader( new StringReader( s ) );
            String s2;
            while ( ( s2 = bufferedreader.readLine() ) != null ) {
                s2 = s2.trim();
                if ( !s2.equals( "" ) ) {
                    vector.addElement( s2.trim() );
                }
            }
            if ( vector.size() != 0 ) {
            	
                // One row per non-blank line, and each row must hold exactly i numbers.
                matrix = new double[ vector.size() ][ i ];

                for ( int j = 0; j < vector.size(); j++ ) {
                    s2 = (String) vector.elementAt( j );
                    // Each character of s1 acts as a delimiter, and a run of delimiters counts as
                    // one, so "1  2" with a space separator gives two tokens.
                    StringTokenizer stringtokenizer = new StringTokenizer( s2, s1 );
                    if ( stringtokenizer.countTokens() != i ) {
                        // A single row with the wrong token count discards the whole matrix: the
                        // exception is caught below, its message is printed and null is returned.
                        throw new GraphException( decode( "" ) );
                    }
                    int k = 0;
                    while ( stringtokenizer.hasMoreElements() ) {
                        String s3 = (String) stringtokenizer.nextElement();
                        double d;
                        if ( s3.trim().toLowerCase().equals( decode( "" ) ) ) {
                            d = Double.NaN;
                        }
                        else {
                        	d = ( ( Double.valueOf( s3 ) ) ).doubleValue();
                        }
                        matrix[ j ][ k++ ] = d;
                    }
                }
                // Reached only after every row has been filled; any failure ends in the null
                // return below.
                return matrix;
            }
        } catch ( GraphException graphexception ) {
            System.out.println( graphexception.getMessage() );
            matrix = null;
        } catch ( Throwable _ex ) {
            // any other failure, such as a value that is no number, leaves no values
            matrix = null;
        } finally {
            if ( bufferedreader != null ) {
                try {
                    bufferedreader.close();
                } catch ( IOException _ex ) {
                }
            }
        }
        
		return matrix;
    }

    String[] parseLabels( String s ) throws IOException {
    	String[] strings = null;
        Vector vector = new Vector();
        BufferedReader bufferedreader = null;
        try {
            bufferedreader = new BufferedReader( new StringReader( s ) );
            String s2;
            while ( ( s2 = bufferedreader.readLine() ) != null ) {
                s2 = s2.trim();
                if ( !s2.equals( "" ) ) {
                    // Breaks are replaced after the first trim, and the second trim removes a
                    // newline that a marker produced at either end of the line.
                    s2 = replaceBreakTags( s2.trim() );
                    vector.addElement( s2.trim() );
                }
            }

            if ( vector.size() != 0 ) {
                strings = new String[ vector.size() ];
                for ( int i = 0; i < vector.size(); i++ ) {
                    strings[ i ] = (String) vector.elementAt( i );
                }
            }
        } catch ( Throwable _ex ) {
        } finally {
            if ( bufferedreader != null ) {
                try {
                    bufferedreader.close();
                } catch ( IOException _ex ) {
                }
            }
        }
        // Null when no non-blank lines were found; parseSection passes that value straight to
        // setTitle.
        return strings;
    }

    Color[] parseColors( String s ) {
    	Color[] color = null;
        Vector vector = new Vector();
        BufferedReader bufferedreader = null;
        try {
            bufferedreader = new BufferedReader( new StringReader( s ) );
            String s1;
            while ( ( s1 = bufferedreader.readLine() ) != null ) {
                s1 = s1.trim();
                if ( !s1.equals( "" ) ) {
                    vector.addElement( s1.trim() );
                }
            }
            if ( vector.size() != 0 ) {

                color = new Color[ vector.size() ];
    
                for ( int i = 0; i < vector.size(); i++ ) {
                    String s2 = "" + (String) vector.elementAt( i );
                    // Color.decode reads the text through Integer.decode, so decimal, "#" or "0x"
                    // hex, and leading-zero octal forms are accepted; a bad entry throws
                    // NumberFormatException, which is caught below and leaves that slot and every
                    // later slot null.
                    color[ i ] = Color.decode( s2 );
                }

            }
        } catch ( IOException ioexception ) {
            ioexception.printStackTrace();
        } catch ( Throwable _ex ) {
            // any other failure returns what was parsed so far
        } finally {
            if ( bufferedreader != null ) {
                try {
                    bufferedreader.close();
                } catch ( IOException ioexception1 ) {
                }
            }
        }

		return color;
    }

    @Override
    protected void finalize() throws Throwable {
        // Drops the reference to the graph before the parent's finalize runs.
        graph = null;
        super.finalize();
    }

    // Reverses the XOR masking applied to string constants.
    private static String decode( String s ) {
        // The key for each character depends on its position modulo 5 and cycles through five
        // values; XOR with the same key twice gives back the original character.
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch ( i % 5 ) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 81;
                    break;
                default:
                    key = 45;
                    break;
            }
            chars[ i ] = (char) ( chars[ i ] ^ key );
            i++;
        } while ( i < length );
        return new String( chars );
    }

}

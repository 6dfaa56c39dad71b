/*
 * Reads a tree of named data nodes from a Reader and pushes its contents into a GenericGraph. load
 * parses the root node and hands it to applyEntries, which sends each child by name to the graph's
 * title, to the graph's value format, or to a serie. For a serie, applySerie finds the target by
 * numeric id through findSerie and fills it from its own children. The parse helpers turn
 * multi-line node text into arrays of doubles, a fixed-width matrix, strings or colors. They drop
 * blank lines and return null when no line is left. Node and attribute names are compared against
 * constants produced by decodeString.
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

class DataParser {
    
    /**
     * Target of every setter call made while applying entries; cleared only in finalize.
     */
    GenericGraph graph;
    
    
    DataParser(GenericGraph graph) {
        this.graph = graph;
    }
    
    /**
     * Parses the whole input into a fresh root node before any graph state is touched, so an
     * IOException from parsing leaves the graph unchanged.
     */
    void load(Reader in) throws IOException {
                
        DataNode root = new DataNode();
        root.parse(in);
        
        applyEntries(root);
    }

    /**
     * Walks only the direct children of the root; each child's name picks the graph property it
     * updates, and children with other names are skipped.
     */
    void applyEntries(DataNode root) throws IOException {

        Enumeration entries = root.children();
        while (entries.hasMoreElements()) {

            DataNode node = (DataNode) entries.nextElement();
            
            String key = node.getName();            
            // Each line of the node text becomes one title line, after trimming and newline
            // unescaping in parseStrings.
            if (key.equals(decodeString(""))) {
                
                // title: one string = one line
                String[] title = this.parseStrings(node.getText());
                
                this.graph.setTitle(title);    
            }
            
            // The graph-level format is passed as raw node text, untrimmed, unlike the per-serie
            // format in applySerie.
            if (key.equals(decodeString(""))) {
                this.graph.setValueFormat(node.getText());
                continue;
            }
                        
            // A serie entry never creates a serie; it can only fill one that already exists in
            // graph.series.
            if (key.equals(decodeString(""))) { 
                this.applySerie(node);    
            }
        }
    }

    /**
     * Replaces a serie's data from the node's children, matched by name in the same way as
     * applyEntries.
     */
    void applySerie(DataNode node) throws IOException {

        // Integer.parseInt throws NumberFormatException if the id attribute is absent or not an
        // integer, which stops the whole load.
        int id = Integer.parseInt(node.getAttribute(decodeString("")));
        AbstractSerie serie = this.findSerie(id);

        // An id with no matching serie is ignored silently, together with all of its children.
        if (serie != null) {
        
            // Clears the values, the matrix and the tooltips before reading children, so data from
            // a previous load never survives when the new node omits that kind of child.
            serie.setValues(null);
            serie.setMultipleValues((double[][]) null);
            serie.setToolTipContent(null);
            
            Enumeration entries = node.children();
            while (entries.hasMoreElements()) {
                
                DataNode child = (DataNode) entries.nextElement();

                // ======================================================
                // values
                // ======================================================
                String key = child.getName();
                if (key.equals(decodeString(""))) {  
                    // One number per non-blank line; if several children of this kind exist, the
                    // last one wins.
                    double[] values = this.parseValues(child.getText());
                    serie.setValues(values);
                    continue;
                }
                
                // ======================================================
                // values matrix
                // ======================================================                
                if (key.equals(decodeString(""))) {                    
                    // This attribute is required: without it a GraphException is thrown out of
                    // applySerie and the load stops.
                    if (child.getAttribute(decodeString("")) == null) {
                        throw new GraphException(decodeString(""));
                    }

                    // The column count fixes the width of every matrix row; parseMatrix rejects
                    // the whole matrix if any row has a different number of tokens.
                    int columns = Integer.parseInt(child.getAttribute(decodeString("")));                            
                    
                    String attr = child.getAttribute(decodeString(""));
                    // Without a delimiter attribute, a single space is used, so for example "1 2
                    // 3" splits into three tokens.
                    if (attr == null) {
                        attr = " ";
                    }
                                            
                    double[][] values = this.parseMatrix(child.getText(), columns, attr);

                    serie.setMultipleValues(values);                                
                    continue;
                }
                
                // ======================================================
                // tooltip content
                // ======================================================
                if (key.equals(decodeString(""))) {
                    // One tooltip string per non-blank line, in the order the lines appear.
                    String[] tooltipContent = this.parseStrings(child.getText());
                    serie.setToolTipContent(tooltipContent);
                    continue;
                }
                
                // ======================================================
                // value format
                // ======================================================
                if (key.equals(decodeString(""))) {
                    // Unlike the graph-level format, the per-serie format is trimmed before it is
                    // stored.
                    serie.setValueFormat(child.getText().trim());
                }
            }
        }
    }

    /**
     * Linear scan over graph.series that returns the first serie whose id matches, or null when
     * none does; with duplicate ids, the earlier entry wins.
     */
    AbstractSerie findSerie(int id) 
    {
        AbstractSerie serie = null;
        Vector vector = this.graph.series;
        for (int i = 0; i < vector.size(); i++) 
        { 
            AbstractSerie candidate = (AbstractSerie) vector.elementAt(i);
            if (candidate.id == id)
            {
                serie = candidate;
                break;
            }
        }
        return serie;
    }
    
    
    // replaces each two-character escape sequence with a line break
    String unescapeNewlines(String text) 
    {
        int index;
        // Searches again from the start after each replacement; each pass drops the two matched
        // characters and inserts one newline, so the text shrinks by one character per match.
        while ((index = text.indexOf(decodeString(""))) != -1)
        {
            text = text.substring(0, index) + "\n" + text.substring(index + 2);
        }
        return text;
    }
    
    
    /**
     * Returns one double per non-blank line, or null when the text has no non-blank line. For
     * example, the lines "3.5", "" and " 7 " give {3.5, 7.0}.
     */
    double[] parseValues(String text) throws IOException
    {
        Vector lines = new Vector();
        double[] values = null;    
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new StringReader(text));
            String line;
            while ((line = reader.readLine()) != null)
            {
                line = line.trim();
                // Blank lines are dropped before counting, so they never produce array slots.
                if (!line.equals(""))
                {
                    lines.addElement(line.trim());
                }
            }
            if (lines.size() > 0)
            {
                values = new double[lines.size()];
                NumberFormat.getInstance(Locale.getDefault());
                for (int i = 0; i < lines.size(); i++)
                {
                    String value = (String) lines.elementAt(i);
                    double number;
                    // A line that matches this constant, ignoring case and surrounding spaces,
                    // becomes NaN instead of going through Double.valueOf.
                    if (value.trim().toLowerCase().equals(decodeString("")))
                    {
                        number = Double.NaN;
                    }
                    else
                    {
                        number = Double.valueOf(value).doubleValue();
                    }
                    values[i] = number;
                }
            }
        }
        catch (NumberFormatException e)
        { 			
            System.out.println(decodeString("") + e.getMessage());
        }
        catch (Throwable t)
        {}
        finally
        {    
            // The reader is closed on every path, including after the swallowed exceptions above.
            try
            {
                if (reader != null)
                    reader.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return values;
    }        
    
    
    
    /**
     * Builds a rows-by-columns matrix, with one row per non-blank line and the tokens split on any
     * character of delimiters. Any failure makes the whole result null rather than a partial
     * matrix.
     */
    double[][] parseMatrix(String text, int columns, String delimiters) throws IOException
    {
        Vector lines = new Vector();
        double[][] values = null;    
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new StringReader(text));
            String line;
            while ((line = reader.readLine()) != null)
            {
                line = line.trim();
                if (!line.equals(""))
                {
                    lines.addElement(line.trim());
                }
            }
            if (lines.size() > 0)
            {
                // Rows are sized from the caller's column count, not from the data, so each row is
                // checked against it below.
                values = new double[lines.size()][columns];
                for (int row = 0; row < lines.size(); row++)
                {
                    String rowText = (String) lines.elementAt(row);
                    // StringTokenizer treats every character of delimiters as a separator and
                    // merges runs of them, so "1  2" with a space delimiter still yields two
                    // tokens.
                    StringTokenizer tokenizer = new StringTokenizer(rowText, delimiters);
                    // For example, with columns = 3, the row "1 2 3" passes, but "1 2" has two
                    // tokens and sends the whole matrix to null through the catch below.
                    if (tokenizer.countTokens() != columns)
                        throw new GraphException(decodeString(""));
                    int column = 0;
                    while (tokenizer.hasMoreElements())
                    {
                        String token = (String) tokenizer.nextElement();
                        double number;
                        // Tokens matching this constant, ignoring case, become NaN, in the same
                        // way as in parseValues.
                        if (token.trim().toLowerCase().equals(decodeString("")))
                        {
                            number = Double.NaN;
                        }
                        else
                        {
                            number = Double.valueOf(token).doubleValue();
                        }
                        values[row][column] = number;
                        column++;
                    }
                }
            }
        }
        catch (GraphException e)
        {
            System.out.println(e.getMessage());
            // Discards rows that were already parsed, so callers only ever see a complete matrix
            // or null.
            values = null;
        }
        catch (Throwable t)
        {
            values = null;
        }
        finally
        {    
            try
            {
                if (reader != null)
                    reader.close();
            }
            catch (IOException e) { }
        }
        return values;
    }    
        
    
    
    
    /**
     * Returns one string per non-blank line, each trimmed and passed through unescapeNewlines, or
     * null when no line remains.
     */
    String[] parseStrings(String text) throws IOException
    {
        Vector lines = new Vector();
        String[] strings = null;

        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new StringReader(text));
            String line;
            while ((line = reader.readLine()) != null)
            {
                line = line.trim();
                if (!line.equals(""))
                {
                    // Trims a second time after unescaping, so a newline produced at either end of
                    // the line is removed again.
                    lines.addElement(unescapeNewlines(line.trim()).trim());
                }
            }
            if (lines.size() > 0)
            {
                strings = new String[lines.size()];
                for (int i = 0; i < lines.size(); i++)
                    strings[i] = (String) lines.elementAt(i);
            }
        }
        catch (Throwable t)
        {}
        finally
        {    
            try
            {
                if (reader != null)
                    reader.close();
            }
            catch (IOException e) { }
        }
        return strings;
    }
    
    
    /**
     * Turns each non-blank line into a Color through Color.decode, which accepts decimal,
     * 0x-prefixed, #-prefixed and leading-zero octal forms; for example, "#FF0000" is pure red.
     */
    Color[] parseColors(String text)
    {
        BufferedReader reader = null;
        Vector lines = new Vector();
        Color[] colors = null;
        try
        {
            reader = new BufferedReader(new StringReader(text));
            String line;
            while ((line = reader.readLine()) != null)
            {
                line = line.trim();
                if (!line.equals(""))
                {
                    lines.addElement(line.trim());
                }
            }
            // Returns null when there are no non-blank lines, matching the other parse helpers.
            if (lines.size() > 0)
            {
                colors = new Color[lines.size()];
                for (int i = 0; i < lines.size(); i++)
                {
                    colors[i] = Color.decode("" + (String) lines.elementAt(i));
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Throwable t)
        {}
        finally {
            try {
                if (reader != null)
                    reader.close();
            }
            catch (IOException e) {}
        }
        return colors;
    }

    /**
     * Drops the graph reference before the superclass finalizer runs.
     */
    protected void finalize() throws Throwable
    {
        this.graph = null;
        super.finalize();
    }
    
    
    // XOR-decodes an obfuscated string constant
    private static String decodeString(String s)
    {
        // Works on a copy of the characters and XORs each one with a key picked by its position
        // modulo 5, so the five keys repeat every five characters. Applying it twice returns the
        // input.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch(i % 5)
            {
                default:
                    key = 18;
                    break;
    
                case 0:
                    key = 98;
                    break;
    
                case 1:
                    key = 6;
                    break;
    
                case 2:
                    key = 47;
                    break;
    
                case 3:
                    key = 69;
                    break;    
            }
            // XOR with a key below 128 changes only the low seven bits of each char.
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars);
    }
}

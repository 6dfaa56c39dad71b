package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Shape;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * This class is the base class for all series, and 
 * declares the abstract methods that are used to draw series.
 */
public abstract class AbstractSerie 
{

    /**Values for serie*/
    double values[];
	
	/**Two-dimensional values, if set*/
    double multipleValues[][];
	
	/**Graph for which this serie is defined*/
    GenericGraph graph;
	
	/**Graphics context the serie draws on*/
    Graphics graphics;
	
    int barWidth;
	
    int offsetX;
	
    int offsetY;
	
	/**Index of the tool tip content to show*/
    int toolTipIndex;
	
    int lastIndex;
	
	/**Identifier of this serie*/
    int id;
	
    boolean hasMarkers;
	
	/**True if highlighting is enabled*/
    boolean highlightEnabled;
	
	/**True if serie included in legend*/
    boolean legendEnabled = true;
	
    boolean visible = true;
	
    boolean selected;
	
	/**True if tool tips are enabled*/
    boolean toolTipEnabled = true;
	
	/**True if the serie has changed*/
    boolean dirty;
	
	/**True if values need to be loaded from the query*/
    boolean queryDirty = true;
	
	/**Highlight color*/
    Color highlightColor = Color.cyan;
	
	/**Values query*/
    String valuesQuery;
	
	/**Tool tip content*/
    String[] toolTipContent;
	
	/**Format to use for values*/
    String valueFormat = xorDecode("");
	
	/**SVG URLs*/
    String[] svgURLs;
	
	/**Client-side image maps*/
    public static final int CLIENT_SIDE = 0;
	
	/**NCSA-style server-side image maps*/
    public static final int SERVER_SIDE_NCSA = 1;
	
	/**CERN-style server-side image maps*/
    public static final int SERVER_SIDE_CERN = 2;
	
	/**Shapes array*/
    Shape[] shapes;
	
    boolean animated;

    /** Whether the serie holds rows of values rather than single values. */
    boolean multiValued;

    boolean highlighted;
    
    public static boolean debugMode;
	
    /**
     * Set an integer identifier for this serie.
     * @param id Identifier to set for this serie.
     */
    public void setId(int id)
    {	
	this.id = id;
    }
    
    /**
     * Get the identifier for this serie.
     * @return Identifier as defined earlier, via setId(). Zero by default.
     */
    public int getId()
    {
	return id;
    }
	
    /**
     * Define an array of double precision values for the serie.
     * @param values Array of doubles for serie.
     */
    public void setValues(double[] values)
    {
	this.values = values;

	if (valuesQuery != null)
	{
	    queryDirty = true;
	}
	
	dirty = true;
		
	if (graph != null) 
       {
	    graph.seriesChanged();
       }
    }
	
    /**
     * Load values for the serie from array of double 
     * precision values, specifying a start index and number
     * of elements to load.
     * @param values Array of doubles.
     * @param startIndex Start index to copy from values array.
     * @param loadSize Number of elements to copy from values array.
     */
    public void setValues(double[] values, int startIndex, int loadSize)
    {
	if (values != null)
	{
	    //sanity checks
	    if (startIndex < 0)
	    {
		startIndex = 0;
	    }
	    if (loadSize <= 0)
	    {
		loadSize = 1;
	    }
			
	    values = (double[])subArray(values, startIndex, loadSize);
	}

	setValues(values);
    }
	
    /**
     * Get the values for this serie. 
     * @return Array of values for this serie.
     */
    public double[] getValues()
    {
	return values;
    }
	
    /**
     * Define an array of double-precision values for the serie.
     * @param values 2-dimensional array of values to set for this serie.
     */
    public void setMultipleValues(double[][] values)
    {	
	multipleValues = values;

	if (valuesQuery != null)
	{
	    queryDirty = true;
	}
	
	dirty = true;
		
	if (graph != null) 
       {
	    graph.seriesChanged();
       }
    }
	
    /**
     * Load 2-dimensional values for serie, from two-dimensional array of doubles.
     * @param values 2-dimensional array of doubles to load serie from.
     * @param startIndex Start index to read from values array.
     * @param loadSize Number of elements to read from values array.
     */
    public void setMultipleValues(double[][] values, int startIndex, int loadSize)
    {
	if (values != null)
	{
	    //sanity checks
	    if (startIndex < 0)
	    {
		startIndex = 0;
	    }
	    if (loadSize <= 0)
	    {
		loadSize = 1;
	    }
			
	    values = (double[][])subArray(values, startIndex, loadSize);
	}

	setMultipleValues(values);
    }
	
    /**
     * Get multi-dimensional (two-dimensional) values for this serie. 
     * @return 2-dimensional array of values for this serie.
     */
    public double[][] getMultipleValues()
    {
	return multipleValues;
    }
	
    /**
     * Add a double precision value to the end of this serie.
     * @param value Value to add to serie.
     */
    public void addValue(double value)
    {	
	if (values != null && values.length > 0)
	{
	    double[] newValues = new double[values.length+1];
	    for (int i=0;i<values.length;i++)
	    {
		newValues[i] = values[i];
		if (GradientPanel.mode != 0) return;
	    }
	    newValues[values.length] = value;
	    setValues(newValues);				
	}
	else
	{
	    setValues(new double[] {value});
	}
    }
    
    /**
     * Add a set of multiple double precision values
     * to the serie. 
     * @param values Array of doubles to add to serie.
     */
    public void addMultipleValues(double[] values)
    {	
	if (multipleValues != null && multipleValues.length > 0)
	{
	    int columns = multipleValues[0].length;
			
	    double[][] newValues = new double[multipleValues.length+1][columns];
	    for (int i=0;i<multipleValues.length;i++)
	    {
		newValues[i] = multipleValues[i];
		if (GradientPanel.mode != 0) return;
	    }
	    newValues[multipleValues.length] = values;
	    setMultipleValues(newValues);				
	}
	else
	{
	    setMultipleValues(new double[][] {values});
	}
    }

    /**
     * Define a string format for the values of the serie. 
     * @param format Format string for numerical values.
     */
    public void setValueFormat(String format)
    {
	valueFormat = format;
	dirty = true;
    }

    /**
     * Set whether to enable highlighting.
     * @param enabled Whether highlighting is enabled.
     */
    public void setHighlightEnabled(boolean enabled)
    {
	highlightEnabled = enabled;
    }
	
    /**
     * Enable/Disable tool tips.
     * @param enabled Whether tool tips are enabled.
     */
    public void setToolTipEnabled(boolean enabled)
    {
	toolTipEnabled = enabled;
    }
	
    /**
     * Define an array of strings to use as tool tip text.
     * @param toolTipContent Array containing tool tip content.
     */
    public void setToolTipContent(String[] toolTipContent)
    {
	this.toolTipContent = toolTipContent;
    }
	
    /**
     * Set the highlight color for the serie. 
     * @param color Color to highlight serie with.
     */
    public void setHighlightColor(Color color)
    {
	highlightColor = color;
    }
	
    /**
     * Set whether the serie is included in the legend.
     * @param enabled True if serie is to be included in legend.
     */
    public void setLegendEnabled(boolean enabled)
    {
	legendEnabled = enabled;
    }
	
    /**
     * Specify a database query to load values from.
     * @param query The query to execute, which must return exactly one column.
     * @see AbstractSerie#loadValuesFromDatabase
     */
    public void setValuesQuery(String query)
    {
	valuesQuery = query;
	queryDirty = true;
	dirty = true;
	   
	if (graph != null)
	{
	    graph.seriesChanged();
	}
    }
	
    /** 
     * Set SVG URLs for the serie. 
     * @param svgURLs the SVG URLs
     */
    public void setSVGURLs(String[] svgURLs)
    {
        this.svgURLs = svgURLs;
    }
	
    /** 
     * Return an image map for this serie.
     * @param svgURLs Array containing URLs to associate with the values.
     * @param type Type of image map to create. One of CLIENT_SIDE, SERVER_SIDE_NCSA or SERVER_SIDE_CERN.
     * @param parameterName Parameter name used in the map.
     * @return A string containing the image map for serie.
     */
    public abstract String getSerieMap(String[] svgURLs, int type, String parameterName);
    
    /**
     * Renders the serie.
     */
    abstract void render();

    /**
     * Attach the serie to a graph.
     * @param graph the graph to attach this serie to
     */
    abstract void attach(GenericGraph graph);
    
    /**
     * Tests the given coordinates against this serie.
     * @param value The value.
     * @param position the position
     * @param threshold the threshold
     * @return result of the test
     */
    abstract boolean isInside(int value, int position, int threshold);
	
    /**
     * Returns the values used for tool tips.
     * @return Tool tip values.
     */
    abstract double[] getToolTipValues();
	
    /**
     * Executes the values query and loads its single column into the values.
     * @param graph Graph holding the database connection settings.
     * @exception SQLException if database query fails.
     * @exception ClassNotFoundException if the driver class is not found.
     * @see AbstractSerie#setValuesQuery
     */
    void loadValuesFromDatabase(GenericGraph graph) throws SQLException, ClassNotFoundException
    {
	Connection con = null;
	Statement stmt = null;

	try
	{
	    Class.forName(graph.driverName);
			
	    con = DriverManager.getConnection(graph.connectionUrl, graph.connectionUser, graph.connectionPassword);

	    stmt = con.createStatement();

	    ResultSet rs = stmt.executeQuery(valuesQuery);

	    if (rs.getMetaData().getColumnCount() != 1)
	    {
		throw new SQLException(xorDecode(""));
	    }
			
	    int col = 1;
			
	    Vector items = new Vector();
	    while (rs.next())
	    {
		items.addElement(new Double(rs.getDouble(col)));
		if (GradientPanel.mode != 0) break;
	    }
	    if (items.size() == 0)
	    {
		values = null;
	    }
	    else
	    {
		values = new double[items.size()];

		for (int i=0;i<items.size();i++)
		{
		    values[i] = ((Double)items.elementAt(i)).doubleValue();
		    if (GradientPanel.mode != 0) break;
		}
	    }
	}
	finally
	{
	    try
	    {
		if (stmt != null)
		{
		    stmt.close();
		}
		if (con != null)
		{
		    con.close();
		}
	    }
	    catch (SQLException e) {}
	}
    }

    /**
     * Create a sub-array of the given array.
     * @param array 2 or 1-dimensional array to create a sub-array from.
     * @param startIndex Index to start copy from.
     * @param copyCount No. of elements to copy from the array.
     */
    Object subArray(Object array, int startIndex, int copyCount)
    {
	Object rc = null;

	if (array instanceof double[])
	{
	    //sanity check
	    if (copyCount > (((double[])array).length - startIndex))
	    {
		copyCount = ((double[])array).length - startIndex;
	    }

	    //create 1-dimensional array
	    double[] sub = new double[copyCount];

	    for (int i=startIndex,j=0;i<(startIndex+copyCount);i++,j++)
	    {
		if (GradientPanel.mode != 0) return sub;
		sub[j] = ((double[])array)[i];
	    }
	    rc = sub;
	}
	else
	{
	    //sanity check
	    if (copyCount > (((double[][])array).length - startIndex))
	    {
		copyCount = ((double[][])array).length - startIndex;
	    }

	    //create 2-dimensional array
	    double[][] sub = new double[copyCount][4];

	    for (int i=startIndex,j=0;i<(startIndex+copyCount);i++,j++)
	    {
			
		//copy the four values of the row
		sub[j][0] = ((double[][])array)[i][0];
				
		sub[j][1] = ((double[][])array)[i][1];
		sub[j][2] = ((double[][])array)[i][2];
		if (GradientPanel.mode != 0) break;
		sub[j][3] = ((double[][])array)[i][3];
	    }
	    rc = sub;
	}

	return rc;
    }
    
    /**
     * Returns tooltip text for serie.
     * @return The tool tip text.
     */
    String getToolTipText()
    {
	String toolTipText = null;

	//we have information to display tool tip
	if (toolTipContent != null)
	{
	    //check if toolTipIndex is available
	    if (this.toolTipIndex < this.toolTipContent.length)
	    {
		toolTipText = this.toolTipContent[this.toolTipIndex];
	    }
	}
	
	return toolTipText;
    }
	
    /**
     * @see java.lang.Object#finalize()
     */
    protected void finalize() throws Throwable
    {
	values = null;
	multipleValues = null;
	graph = null;
	graphics = null;
	highlightColor = null;
	valuesQuery = null;
	valueFormat = null;
	toolTipContent = null;
	shapes = null;
					
	super.finalize();
    }

    private static String xorDecode(String encoded) {
        if (encoded.length() == 0) return encoded;
        char[] c = encoded.toCharArray();
        int len = c.length;
        int i = 0;
        // the first character is always processed
        do {
            int mask = 0;
            switch (i % 5) {
                case 0: mask = 22; break;
                case 1: mask = 15; break;
                case 2: mask = 118; break;
                case 3: mask = 51; break;
                default: mask = 25; break;
            }
            c[i] ^= mask;
            i++;
        } while (i < len);
        return new String(c);
    }
}

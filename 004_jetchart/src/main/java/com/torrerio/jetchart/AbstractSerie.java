/*
 * Holds one chart series: its values, either as a flat array or as rows of four numbers, plus
 * display flags and an optional SQL query that can fill the values. Each data or query setter
 * marks the attached graph dirty and sets the legend's titleColor flag, so changes take effect on
 * the next drawing pass. Subclasses supply how the series attaches, computes and prepares values,
 * answers hit tests and writes image-map markup. The query loader reads its connection settings
 * from the graph passed to it.
 */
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

public abstract class AbstractSerie {

	double[] values;
	double[][] multipleValues;
	GenericGraph graph;
	Graphics graphics;
	int sideOffset;
	int pointCount;
	int minIndex;
	int maxIndex;
	int id;
	boolean loaded;
	boolean highlightEnabled;
	boolean legendEnabled = true;  
	boolean labelEnabled = true;
	boolean queried;
	boolean toolTipEnabled = true;
	/**
	 * Starts true; value setters raise it again only while a query is set.
	 */
	boolean needsRefresh = true;
	Color highlightColor = Color.cyan;
	String valuesQuery;
	String toolTipContent[];
	String valueFormat = unscramble("");
	public static final int CLIENT_SIDE 	 = 0;
	public static final int SERVER_SIDE_NCSA = 1;
	public static final int SERVER_SIDE_CERN = 2;
	Shape[] shapes;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}

	public void setValues(double[] values) {
		this.values = values;
		// A query being present is what makes a new array count as needing refresh.
		if (valuesQuery!=null) needsRefresh = true;;
		if (graph!=null) {
			// Without an attached graph only the field changes and no redraw is flagged.
			graph.dirty = true;
			graph.legend.titleColor = true;
		}
	}

	/**
	 * Clamps the range before copying. For example, start -3 becomes 0 and length 0 becomes 1.
	 * copyRange then trims the length to what remains: 5 values, start 3, length 10 copies indices
	 * 3 and 4. A null array is passed through unchanged.
	 */
	public void setValues(double[] values, int start, int length) {
		if (values!=null) {
			if (start<0) start=0;
			if (length<=0) length=1;
			values = (double[])copyRange(values, start, length);
		}
		setValues(values);
	}    

	public double[] getValues() {
		return values;
	}
	
	public void setMultipleValues(double[][] multipleValues) {
		this.multipleValues = multipleValues;
		if (valuesQuery!=null) needsRefresh = true;
		if (graph!=null) {
			graph.dirty = true;
			graph.legend.titleColor = true;
		}
	}          

	/**
	 * Same clamping as the flat overload, but applied to rows.
	 */
	public void setMultipleValues(double[][] multipleValues, int start, int length) {
		if (multipleValues!=null) {
			if (start<0) start=0;
			if (length<=0) length=1;
			multipleValues = (double[][])copyRange(multipleValues, start, length);
		}
		setMultipleValues(multipleValues);
	}    	

	public double[][] getMultipleValues() {
		return multipleValues;
	}    
	
	public void setValueFormat(String valueFormat) {
		this.valueFormat = valueFormat;
		if (graph!=null) graph.dirty = true;
	}

	public void setHighlightEnabled(boolean highlightEnabled) {
		this.highlightEnabled = highlightEnabled;
	}

	public void setToolTipEnabled(boolean toolTipEnabled) {
		this.toolTipEnabled = toolTipEnabled;
	}    

	public void setToolTipContent(String[] toolTipContent) {
		this.toolTipContent = toolTipContent;
	}        

	public void setHighlightColor(Color highlightColor) {
		this.highlightColor = highlightColor;   
	}

	public void setLegendEnabled(boolean legendEnabled) {
		this.legendEnabled = legendEnabled;
	}    

	public void setValuesQuery(String valuesQuery) {
		this.valuesQuery = valuesQuery;
		// Setting a query always raises the refresh flag, whether or not values exist.
		needsRefresh = true;
		if (graph!=null) {
			graph.dirty = true;
			graph.legend.titleColor = true;
		}
	}
	
	abstract void attachTo(GenericGraph graph);
	abstract boolean hitTest(int x, int y, int threshold);
	abstract double[] computeValues();
	abstract void prepare();
	/**
	 * Three image-map overloads that differ by their parameters; their output is defined by each
	 * subclass.
	 */
	public abstract String getSerieMap(String[] mapName, int mapCode, String defLabel);
	public abstract String getSerieMap(String[] graphId, String serverSide, boolean addToolTip);
	public abstract String getSerieMap(String[] mapName, String coordsStyle, String[] coordsList); 
	
	/**
	 * Loads the driver class by name and connects with the graph's url, user and password. The
	 * query must return exactly one column, or an SQLException is thrown. Each row's first column
	 * is read as a double.
	 */
	void loadValuesFromQuery(GenericGraph graph) throws SQLException,ClassNotFoundException {	 
		Connection conn = null;
		Statement stmt = null;
		try {
			Class.forName(graph.driver);
			conn = DriverManager.getConnection(graph.url, graph.user, graph.password);
			stmt = conn.createStatement();
			ResultSet result = stmt.executeQuery(valuesQuery); 
			if (result.getMetaData().getColumnCount()!=1) {
				throw new SQLException(unscramble(""));
			}

			Vector vector = new Vector();
			while (result.next()) vector.addElement(new Double(result.getDouble(1)));
			// Old values are dropped first, so a query with no rows leaves values null rather than
			// stale.
			values = null;
			if (vector.size()!=0) {
				values = new double[vector.size()];
				for (int i=0; i<vector.size(); i++) {
					values[i] = ((Double)vector.elementAt(i)).doubleValue();
				}
			}
		} finally {
			// Close failures are swallowed so they cannot hide an exception from the query.
			try {
				if (stmt!=null) stmt.close();
				if (conn!=null) conn.close();
			} catch (SQLException ex) {
			}
		}
	} 

	/**
	 * Any array that is not a double[] is cast to double[][].
	 */
	Object copyRange(Object array, int start, int length) {

		if (array instanceof double[]) {

			double[] tempArray = (double[])array;
			if (length>tempArray.length-start) length = tempArray.length-start;  
			double[] rangeArray = new double[length];

			for (int i=0, j=start; j<start+length; i++, j++) {

				rangeArray[i] = tempArray[j];

			}	
			return rangeArray;
		} else {
			double[][] tempArray = (double[][])array;
			if (length>tempArray.length-start) length = tempArray.length-start;  
			// Each copied row keeps only columns 0 through 3 of its source row.
			double[][] rangeArray = new double[length][4];

			for (int i=0, j=start; j<start+length; i++, j++) {
				rangeArray[i][0] = tempArray[j][0];
				rangeArray[i][1] = tempArray[j][1];
				rangeArray[i][2] = tempArray[j][2];
				rangeArray[i][3] = tempArray[j][3];
			}	
			return rangeArray;
		}
	} 

	protected void finalize() throws Throwable {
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

	// Decodes a string literal scrambled with a five-value XOR key.
	private static String unscramble(String s) {
		char[] c = s.toCharArray();
		int cl = c.length;

		for (int i=0; i < cl; i++) {
			int kb;

			// The key repeats by position modulo 5, so the sixth character uses the same key as
			// the first.
			switch(i % 5) {
			case 0:
				kb = 114;
				break;
			case 1:
				kb = 41;
				break;
			case 2:
				kb = 82;
				break;
			case 3:
				kb = 9;
				break;
			default:
				kb = 91;
			}
			// XOR with the same key is its own inverse, so applying it twice gives back the input.
			c[i] ^= 0xff & kb;
		}     
		return new String(c);
	}

}

package com.torrerio.jetchart;

import java.awt.Shape;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * This base class does not implement any specific chart drawing routines.
 * Instead, it provides a common multipleValues structure for quote-based series.
 * @see com.torrerio.jetchart.OHLCBarSerie
 * @see com.torrerio.jetchart.OHLCStickSerie
 * @see com.torrerio.jetchart.OHLCLineSerie
 */
public abstract class OHLCSerie extends GraphSerie {

	int screenCoords[][];

	// whether the values are taken as given or with their flags (visibility); labels shown
	boolean useFlags, showLabels;

	// what resetData() brings back after a range was cut
	int[] flagsBackup;
	double[] units, unitsCopy;
	int startIndexBackup;

	
	// Construction
	
	OHLCSerie() {
		initDefaults();
	}
	
	OHLCSerie(double[][] multipleValues) {
		super(multipleValues);
		initDefaults();
	}
	
	OHLCSerie(double[][] multipleValues, String name) {
		super(multipleValues, name);
		initDefaults();
	}
	
	private void initDefaults() {

		multiValued = true;
		showLabels = true;
		showValues = true;
		useFlags = true;
		// the tool tip puts these before the open, high, low and close values
		valueTitles = new String[] { "", "", "", "" };
	}
	
	
	// Behavior

	public void setToolTipText(String[] values) {
		if(values != null) {
			toolTipContent = new String[values.length];
			for(int n = 0; n < values.length; n++) {
				toolTipContent[n] = values[n];
			}
		}
	}

	/**
	 * Sets the serie type to draw. Accepted values are 6 to 11; any other
	 * value is ignored.
	 * @param n Type value.
	 */
	public void setType(int n) {
		if(n != 6 && n != 7 && n != 8
			 && n != 9 && n != 10 && n != 11) {
			
			return;
		}
		type = n;
		if(graph != null) {
			graph.getLegend().changed = true;
			graph.needsLayout = true;
		}
	}
	
	int[][] getScreenCoords() {
		return screenCoords;
	}

	
	// Programming
	
	double[] getToolTipValues() {
		
		double frameValues[] = null;
		return multipleValues[toolTipIndex];
	}

	Shape[] getShapes() {
		return shapes;
	}
	
	void reset() {
	}
	

	void loadValues(Graph gr) throws SQLException, ClassNotFoundException { 

		Connection con = null;
		Statement st = null;
		ResultSet rs = null;
		
		try {
			
			// Load the JDBC driver class
			Class.forName(gr.driverName);
					
			// Connect to database using a login ID and password
			con = DriverManager.getConnection(gr.connectionUrl, gr.connectionUser, gr.connectionPassword);
		
			// Create a Statement object
			st = con.createStatement();
			
			// Run a valuesQuery which returns a recordset
			rs = st.executeQuery(valuesQuery);
			
			// Check column count
			ResultSetMetaData meta = rs.getMetaData();
			int cols = meta.getColumnCount();
			if(cols != 4) {
				throw new SQLException(decryptString(""));
			}
			
			// Read values into four dynamic vectors
			Vector v1 = new Vector();
			Vector v2 = new Vector();
			Vector v3 = new Vector();
			Vector v4 = new Vector();
			while(rs.next()) {
				v1.addElement(new Double(rs.getDouble(1)));
				v2.addElement(new Double(rs.getDouble(2)));
				v3.addElement(new Double(rs.getDouble(3)));
				v4.addElement(new Double(rs.getDouble(4)));
			}
			
			// Convert vectors to static array
			int size = v1.size();
			if(size == 0) {
				multipleValues = null;
			} else {
				multipleValues = new double[size][4];
				for(int n = 0; n < size; n++) {
					multipleValues[n][0] = ((Double)v1.elementAt(n)).doubleValue();
					multipleValues[n][1] = ((Double)v2.elementAt(n)).doubleValue();
					multipleValues[n][2] = ((Double)v3.elementAt(n)).doubleValue();
					multipleValues[n][3] = ((Double) v4.elementAt(n)).doubleValue();
				}				
			}
			queryMultipleValues = multipleValues;
			originalMultipleValues = multipleValues;
		
		} finally {
			try {
				if(st != null) {
					st.close();
				}
				if(con != null) {
					con.close();
				}
			}
			catch (SQLException ex) {}
		}
	}

	void trimToRange() {
	
		double[][] buff = null;
		double[][] empty2 = null;
		int[] buff2 = null;
		int end = chart.dataSetTo;
		
		if(multipleValues != null && multipleValues.length != 0) {
			if(chart.dataSetFrom <= multipleValues.length - 1) {
				
				// Set end index
				if(chart.dataSetTo > multipleValues.length - 1) {
					end = multipleValues.length - 1;
				}
				
				// Resize arrays and copy sub-array multipleValues
				buff = new double[end + 1 - chart.dataSetFrom][4];
				buff2 = new int[end + 1 - chart.dataSetFrom];
				int index = 0;
				for(int n = chart.dataSetFrom; n <= end; n++) {
					if(n >= multipleValues.length) {
						break;
					}
					buff[index][0] = multipleValues[n][0];
					buff[index][1] = multipleValues[n][1];
					buff[index][2] = multipleValues[n][2];
					buff[index][3] = multipleValues[n][3];
					buff2[index++] = dataIndexes[n];
				}
				
			} else {
				
				// Create empty arrays
				buff = new double[0][0];
				buff2 = new int[0];
			}
			
			// Set multipleValues and index arrays to sub arrays
			multipleValues = buff;
			dataIndexes = buff2;
		}
	}
	
	void selectRange(int beg, int end) {
		multipleValues =(double[][])(copyRange(beg, end));
	}

	private Object copyRange(int beg, int end) {

		int n, m, size;
		double[][] buff = null;
		int[] buff2 = null;
		
		double[][] sourceData = valuesQuery != null ? queryMultipleValues : originalMultipleValues;
		if(sourceData == null) {
			return null;
		}
		
		if(end > sourceData.length - 1) {
			end = sourceData.length - 1;
		}
		
		// Calculate array size
		size = end - beg + 1;
		if(size < 0) {
			size = 0;
		}
		
		// Copy multipleValues into new array
		buff = new double[size][4];
		buff2 = new int[size];
		for(n = 0, m = beg; m <= end; n++, m++) {
			buff[n][0] = sourceData[m][0];
			buff[n][1] = sourceData[m][1];
			buff[n][2] = sourceData[m][2];
			buff[n][3] = sourceData[m][3];
			buff2[n] = originalIndexes[m];
		}
		dataIndexes = buff2;
		return buff;
	}

	void resetData() {

		if(valuesQuery != null) {
			multipleValues = queryMultipleValues;
		} else {
			multipleValues = originalMultipleValues;
		}
		visibility = flagsBackup;
		units = unitsCopy;
		startIndex = startIndexBackup;
		dataIndexes = originalIndexes;
	}
	
	
	// Cleanup

	protected void finalize() throws Throwable {
		screenCoords = null;
		super.finalize();
	}

	
	/**
	 * Decodes a string by XOR with a repeating five-value key.
	 */
	private static String decryptString(String encodedString) {
		if (encodedString.length() == 0) return encodedString;
		
		char[] output = encodedString.toCharArray();
		int len = output.length;
		int n = 0;
		do {
			int index;
			switch(n % 5) {
				case 0:
					index = 30;
					break;
				case 1:
					index = 32;
					break;
				case 2:
					index = 13;
					break;
				case 3:
					index = 100;
					break;
				default:
					index = 29;
			}
			output[n] =(char)(output[n] ^ index);
			n++;
		} while(n < len);
		return new String(output);	
	}

}

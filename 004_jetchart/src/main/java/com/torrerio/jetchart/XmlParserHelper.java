/*
 * Fills the first series of a pie graph from a parsed data tree. process clears the stored arrays
 * and lets processEntry parse each child, chosen by its name, into values, titles or colors.
 * applyToSlices then copies these onto the slices. firstLoad decides whether slices are created or
 * updated in place: it starts true, is set again when the value count changes, and is cleared
 * after each pass. With no series, process returns at once.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

class XmlParserHelper extends DataReader
{
	
	PieGraph graph2;
	private double[] values;
	private String[] titles;
	private Color[] colors;
	private boolean firstLoad = true;
	/**
	 * Slice count from the last values entry; a different count forces the slices to be rebuilt.
	 */
	private int sliceCount;
	
	
	XmlParserHelper(PieGraph pieGraph)
	{
		super(pieGraph);
		this.graph2 = pieGraph;
	}
	
	void process(DataNode dp) throws IOException
	{
		boolean doBranch = GenericGraph.skipBranches;
		
		Vector series = graph2.getSeries();
		if ( series.size() == 0 )
		{
			return;
		}
		PieSerie serie = (PieSerie) series.elementAt(0);
		// Arrays from the previous load are dropped, so an entry missing this time leaves its
		// field null rather than stale.
		clearData();
		Enumeration en = dp.children();
		for ( ; !doBranch ? en.hasMoreElements() : false;
				)
		{
			DataNode entry = (DataNode) en.nextElement();
			processEntry(entry);
		}
		
		applyToSlices();
		firstLoad = false;
	}
	
	private void clearData()
	{
		values = null;
		titles = null;
		colors = null;
	}
	
	void processEntry(DataNode entry) throws IOException
	{
		String key = entry.getName();
		if ( key.equals(unscramble2("")) )
		{
			values = parseDoubles(entry.getText());
			Vector vector = graph2.getSeries();
			if ( vector.size() != 0 )
			{
				PieSerie serie = (PieSerie) vector.elementAt(0);
				// A count that differs from sliceCount, such as 5 values against 4 slices, removes
				// every slice and sets firstLoad, so applyToSlices adds 5 new slices.
				if ( values == null
						|| values.length == sliceCount ? false : true )
				{
					firstLoad = true;
					sliceCount = values.length;
					serie.removeAllSlices();
				}
				else if ( values == null )
				{
					serie.removeAllSlices();
					sliceCount = 0;
				}
			}
		}
		if ( key.equals(unscramble2("")) )
		{
			titles = parseStrings(entry.getText());
		}
		if ( key.equals(unscramble2("")) )
		{
			colors = parseColors(entry.getText());
		}
	}
	
	private void applyToSlices()
	{
		boolean doBranch = GenericGraph.skipBranches;
		
		Vector vector = graph2.getSeries();
		if ( vector.size() == 0 )
		{
			return;
		}
		PieSerie serie = (PieSerie) vector.elementAt(0);
		if ( values != null )
		{
			int i = 0;
			for ( ; !doBranch ? i < values.length : false; )
			{
				Slice slice = null;
				if ( !firstLoad )
				{
					// Updating in place needs the series to already hold at least values.length
					// slices from an earlier load with the same count.
					slice = serie.getSlice(i);
					slice.setValue(values[i]);
				}
				else
				{
					slice = new Slice(values[i]);
					serie.addSlice(slice);
				}
				// Short or missing title and color arrays leave the remaining slices with null, so
				// 5 values with 3 titles give titles to slices 0 to 2 only.
				if ( titles == null || i >= titles.length )
				{
					slice.setTitle(null);
				}
				else
				{
					slice.setTitle(titles[i]);
					if ( doBranch )
					{
						slice.setTitle(null);
					}
				}
				if ( colors == null || i >= colors.length )
				{
					slice.setColor(null);
				}
				else
				{
					slice.setColor(colors[i]);
					if ( doBranch )
					{
						slice.setColor(null);
					}
				}
				i++;
			}
			
		}
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable
	{
		graph2 = null;
		titles = null;
		colors = null;
		
		super.finalize();
	}
	
	/**
	 * Decodes a string scrambled with a rolling XOR over five keys.
	 */
	private static String unscramble2(String ds)
	{
		char[] cs = ds.toCharArray();
		int len = cs.length;
		int i = 0;
		do
		{
			int key;
			switch ( i % 5 )
			{
				case 0:
					key = 55;
					break;
				
				case 1:
					key = 91;
					break;
				
				case 2:
					key = 100;
					break;
				
				case 3:
					key = 25;
					break;
				
				default:
					key = 81;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
			i++;
		}
		while ( i < len );
		return new String(cs);
	}
	
}

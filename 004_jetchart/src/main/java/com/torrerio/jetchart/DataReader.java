/*
 * Turns the text of parsed entries into arrays of numbers, labels and colors for a graph. readFrom
 * builds a DataNode from a reader and hands it to process; process and processEntry do nothing
 * here, so subclasses walk the entries and call the parse helpers. Each helper splits its input
 * into lines, trims them and drops blank ones. It then converts the remaining lines one per slot.
 * Input with no non-blank lines gives null, not an empty array.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

class DataReader
{
	
	/**
	 * Graph this reader feeds; set once by the constructor and cleared in finalize.
	 */
	GenericGraph	graph;
	
	/**
	 * Constructor
	 */
	DataReader(GenericGraph graph)
	{
		this.graph = graph;
	}
	
	/**
	 * Parses entries from the given reader and processes them.
	 * @param reader
	 */
	void readFrom(Reader reader) throws IOException
	{
		// process runs only after parse has returned, so it always sees the fully filled node.
		DataNode dp = new DataNode();
		dp.parse(reader);
		process(dp);
	}
	
	
	/**
	 * Processes the parsed data. Empty here, overridden by XmlParserHelper.
	 */
	void process(DataNode dp) throws IOException
	{
	}
	
	/**
	 * Processes a single parsed entry. Empty here, overridden by XmlParserHelper.
	 */
	void processEntry(DataNode dp) throws IOException
	{
	}
	
	/**
	 * Replaces each two-character marker with a line break.
	 */
	String joinContinuedLines(String s)
	{
		// With GenericGraph.skipBranches set, the loop returns after the first replacement;
		// otherwise it keeps replacing until no match remains.
		boolean doBranch = GenericGraph.skipBranches;
		
		String result = null;
		for ( int l; (l = s.indexOf(unscramble(""))) != -1; )
		{
			// Keeps the text before l, adds one newline, then resumes at l + 2, so two characters
			// become one; an 8-character string with a match at 3 becomes 3 + 1 + 3 = 7
			// characters.
			result = (new StringBuffer()).append(s.substring(0, l)).append("\n")
					.append(s.substring(l + 2)).toString();
			s = result;
			if ( !doBranch )
			{
				continue;
			}
			return result;
		}
		
		return s;
	}
	
	double[] parseDoubles(String s) throws IOException
	{
		boolean doBranch = GenericGraph.skipBranches;
		
		double[] result = null;
		// Non-blank lines are gathered first so the result array can be sized exactly.
		Vector<String> v = new Vector<String>();
		BufferedReader bufferedreader = null;
		try
		{
			bufferedreader = new BufferedReader(
					new StringReader(s));
			String s1;
			while ( (s1 = bufferedreader.readLine()) != null )
			{
				s1 = s1.trim();
				if ( !s1.equals("") )
				{
					v.addElement(s1.trim());
				}
			}
			int i = v.size();
			if ( !doBranch )
			{
				// No usable lines leaves result null, so callers must test for null before reading
				// a length.
				if ( i != 0 )
				{
					result = new double[v.size()];
					NumberFormat nf = NumberFormat.getInstance(new Locale(unscramble(""), 
							unscramble("")));
					int j = 0;
					if ( !doBranch )
					{
						while ( j < v.size() )
						{
							// Each line must hold one number in Double.valueOf syntax, so a line "
							// 2.5 " becomes 2.5; a bad line throws NumberFormatException partway
							// through the loop.
							result[j] = Double.valueOf((String) v.elementAt(j)).doubleValue();
							j++;
						}
					}
				}
			}
		}
		catch ( NumberFormatException nfe )
		{
			// After a bad number the message goes to standard output and the partly filled array
			// is still returned, its later slots left at 0.0.
			System.out.println((new StringBuffer()).append(unscramble("")).append(nfe.getMessage()).toString());
		}
		catch ( Throwable t )
		{
			// other failures are swallowed; whatever was built so far is returned
		}
		finally
		{
			try
			{
				if ( bufferedreader != null )
				{
					bufferedreader.close();
				}
			}
			catch ( IOException ioe )
			{
				ioe.printStackTrace();
			}
		}
		return result;
	}
	
	String[] parseStrings(String s) throws IOException
	{
		boolean doBranch = GenericGraph.skipBranches;
		
		String[] result = null;
		Vector<String> v = new Vector<String>();
		BufferedReader bufferedreader = null;
		try
		{
			bufferedreader = new BufferedReader(
					new StringReader(s));
			String s1;
			while ( (s1 = bufferedreader.readLine()) != null )
			{
				s1 = s1.trim();
				if ( !s1.equals("") )
				{
					// Each label passes through joinContinuedLines, so one input line can become a
					// title that spans several lines.
					String s2 = joinContinuedLines(s1.trim());
					v.addElement(s2.trim());
				}
			}
			int i = v.size();
			if ( !doBranch )
			{
				if ( i != 0 )
				{
					result = new String[v.size()];
					int j = 0;
					if ( !doBranch )
					{
						while ( j < v.size() )
						{
							result[j] = (String) v.elementAt(j);
							j++;
						}
					}
				}
			}
		}
		catch ( Throwable t )
		{
			// failures are swallowed; whatever was built so far is returned
		}
		finally
		{
			try
			{
				if ( bufferedreader != null )
				{
					bufferedreader.close();
				}
			}
			catch ( IOException ioexception1 )
			{
			}
		}
		return result;
	}
	
	Color[] parseColors(String s)
	{
		boolean doBranch = GenericGraph.skipBranches;
		
		Color[] c = null;
		Vector<String> v = new Vector<String>();
		BufferedReader bufferedreader = null;
		try
		{
			bufferedreader = new BufferedReader(
					new StringReader(s));
			String s1;
			while ( (s1 = bufferedreader.readLine()) != null )
			{
				s1 = s1.trim();
				if ( !s1.equals("") )
				{
					v.addElement(s1.trim());
				}
			}
			int i = v.size();
			if ( !doBranch )
			{
				if ( i != 0 )
				{
					c = new Color[v.size()];
					int j = 0;
					if ( !doBranch )
					{
						while ( j < v.size() )
						{
							// Color.decode accepts decimal, 0x, # or leading-0 octal forms, so
							// "#FF0000" gives red; an invalid entry throws NumberFormatException,
							// which the Throwable catch absorbs, leaving later slots null.
							c[j] = Color.decode((new StringBuffer())
									.append("")
									.append((String) v.elementAt(j)).toString());
							j++;
						}
					}
				}
			}
		}
		catch ( IOException ioexception )
		{
			ioexception.printStackTrace();
		}
		catch ( Throwable t )
		{
			// other failures are swallowed; whatever was built so far is returned
		}
		finally
		{
			try
			{
				if ( bufferedreader != null )
				{
					bufferedreader.close();
				}
			}
			catch ( IOException ioexception1 )
			{
			}
		}
		return c;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable
	{
		graph = null;
		
		super.finalize();
	}
	
	/**
	 * Decodes a string scrambled with a rolling XOR over five keys.
	 */
	private static String unscramble(String ds)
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
					key = 59;
					break;
				
				case 1:
					key = 124;
					break;
				
				case 2:
					key = 15;
					break;
				
				case 3:
					key = 61;
					break;
				
				default:
					key = 55;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
			i++;
		}
		while ( i < len );
		return new String(cs);
	}
}

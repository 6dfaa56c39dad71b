/*
 * Checks ParseTool.compareReaders on in-memory text. Two readers with different contents must give
 * a false result, and two with the same contents a true one. The path strings are compared as
 * plain text, so no file is opened.
 */
package de.daltalia.ki.schedul.util;

import java.io.StringReader;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

public class ParseToolTest extends TestCase {
	
	public ParseToolTest( String aName ) {
		super( aName );
	}

	public static void main(String args[]) {
		TestRunner.run(ParseToolTest.class);
	}

	public void setUp()
	{	
	}

	public void testCompareInputStreams()
	{
		try {

		StringReader reader1 = new StringReader("c:\\bighospital.xml");
		StringReader reader2 = new StringReader("c:\\bighospital2.xml");
	
		Assert.assertTrue("Strings should be different", ! ParseTool.compareReaders(reader1, reader2).result);

		// New readers are needed because the first comparison has already consumed characters from
		// the earlier ones.
		reader1 = new StringReader("c:\\bighospital.xml");
		reader2 = new StringReader("c:\\bighospital.xml");

		Assert.assertTrue("Strings should be equal", ParseTool.compareReaders(reader1, reader2).result);
		}
	catch (Exception e)
	{
		// Any exception is printed and then reported as a test failure, so an IOException
		// does not let the test pass.
		System.out.println(e);
		Assert.fail("Unexpected exception: " + e);
	}

	}

}

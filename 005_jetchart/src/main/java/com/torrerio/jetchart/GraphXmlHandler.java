/*
 * Extends the base data parser for this kind of graph. After the base class applies a node, it
 * scans the node's direct children for extra tags: one whose text becomes the graph's labels, and
 * one inside a serie that sets that serie's start point. The tag names are passed through
 * decodeString2.
 */
package com.torrerio.jetchart;

import java.io.IOException;
import java.util.Enumeration;

class GraphXmlHandler extends  DataParser
{
	//======================================

	Graph graph;

	//====================================
	/**
	 * Constructor
	 *
	 */

	GraphXmlHandler(Graph graph)
	{
		super(graph);
		this.graph = graph;
	}


	//====================================
	void applyEntries(DataNode node) throws IOException
	{
		super.applyEntries(node);

		// Only direct children are scanned, and node is reused as the loop variable, so the
		// original argument is no longer available after this point.
		Enumeration e = node.children();
		while(e.hasMoreElements())
		{
			node = (DataNode) e.nextElement();
			if (node.getName().equals(decodeString2("")))
			{
				String[] narray = parseStrings(node.getText());
				graph.setLabels(narray);
			}
		}

	}

	/**
	 * Applies the serie node, including its start point.
	 *
	 */
	void applySerie(DataNode node) throws IOException
	{

		super.applySerie(node);
		// A missing or non-numeric index attribute makes parseInt throw; an index with no matching
		// serie leaves the node ignored.
		int index = Integer.parseInt(node.getAttribute(decodeString2("")));
		AbstractSerie serie = findSerie(index);

		if (serie == null) return;

		Enumeration e = node.children();
		while (e.hasMoreElements())
		{
			node = (DataNode) e.nextElement();
			if (node.getName().equals(decodeString2("")))
			{
				// The found serie must be a GraphSerie, or this cast throws ClassCastException.
				GraphSerie s = (GraphSerie) serie;

				// we make sure that white space characters are
				// removed before applying the int parsing

				int startPoint = Integer.parseInt(node.getText().trim());
				s.setStartPoint(startPoint);
			}
		}
	}

	//====================================
	protected void finalize() throws Throwable {
		graph   = null;
		super.finalize();
	}


	/**
	 * XORs each character with one of five values chosen by its position modulo 5; empty input is
	 * returned unchanged.
	 */
	private static String decodeString2(String string) {
            if (string.length() == 0) return string;
            char[] string_chars = string.toCharArray();
            int i,j;
            for(i=0,j=string_chars.length;j==0 ? true : i<j;i++) {
                string_chars[i] = (char)(string_chars[i] ^ (i%5==0 ? 0x5c:i%5==1 ? 0x39:i%5==2 ? 0x43:i%5==3 ? 0x6d:0x5d));
            }
            return new String(string_chars);
	}


}

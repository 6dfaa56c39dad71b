/*
 * Abstract base for chart layouts that keeps the owning graph and a set of insets, which start at
 * zero. It measures how much height the graph's title lines take in its title font. Subclasses
 * supply draw.
 */
package com.torrerio.jetchart;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;

//----------------------------------------------------------------------------------------------------------------------------------------
//     Base class for layouts; holds the insets and measures the height of the title lines.
//----------------------------------------------------------------------------------------------------------------------------------------

abstract class ChartLayout
{

	//---------------------------------------------------------------------------------------------------------------------------------------
	//                      Properties
	//---------------------------------------------------------------------------------------------------------------------------------------

	GenericGraph graph;
	Insets insets;

	ChartLayout(GenericGraph _graph)
	{
		super();
		// getInsets returns this same object, so a caller that changes its fields changes the
		// layout's insets.
		insets = new Insets(0, 0, 0, 0);
		graph = _graph;
	}

	Insets getInsets()
	{
		return insets;
	}

	int getTextHeight()
	{
		int i = 0;
		String lines[] = graph.titleLines;
		// Measuring through the default toolkit rather than a Graphics lets the height be computed
		// before anything is painted.
		FontMetrics fontmetrics = Toolkit.getDefaultToolkit().getFontMetrics(graph.titleFont);
		// One line's height is max ascent plus max descent plus leading, and every array slot
		// counts, null or not. Three lines of 15 pixels with titleGap 5 give 50; a null array
		// gives 0 and adds no gap.
		int j = fontmetrics.getMaxAscent() + fontmetrics.getMaxDescent() + fontmetrics.getLeading();
		if (lines != null)
		{
			for (int k = 0; k < lines.length; k++) {
                i += j;
            }
			i += graph.titleGap;
		}
		return i;
	}

	abstract void draw(Graphics g);

	protected void finalize() throws Throwable
	{
		//invoked when object is garbage collected
		graph = null;
		insets = null;
		super.finalize();
	}

	//---------------------------------------------------------------------------------------------------------------------------------------
	//       End of class.
	//---------------------------------------------------------------------------------------------------------------------------------------

}

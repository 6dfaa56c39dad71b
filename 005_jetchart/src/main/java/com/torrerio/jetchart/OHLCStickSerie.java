package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 *<p><b>Used For:</b> Base class of the stick high-low-open-close (HLOC) series.
 *</p>
 */
public abstract class OHLCStickSerie extends OHLCSerie
{
	Color bearishColor;
	Color bullishColor;

  int stickWidth = 2;

  /** Initiate serie */
  OHLCStickSerie()
  {
  }

	OHLCStickSerie(double band1[][])
	{
		super(band1);
  }


  OHLCStickSerie(double band1[][], String name)
  {
    super(band1, name);
  }

	public void setBearishColor(Color color)
	{
		bearishColor =color;
	}

	public void setBullishColor(Color color)
	{
    bullishColor =color;
  }

	/**
	 * Set the stick width; values below one fall back to 2
	 */
	public void setWidth(int i)
	{
		// catch invalid form
		if ( i<=0 )
			i=2;
    stickWidth =i;
  }

  /**
   * Paint under the given Graphics object
   */
  void paint(Graphics g)
  {
  	// check if this serie has values
  	if ( multipleValues==null )
  		return;

  	 // remember the graphics context for drawBars()
    graphics =g;
    Rectangle plotArea =chart.layout.getInnerRect();
    xCoords =chart.layout.getTickPositions();

    if ( xCoords != null )
    {
			// pixel positions of open, high, low and close for each bar
	    screenCoords=new int[multipleValues.length][4];

			// initialize the shapes that saves each bar polygon
			shapes=new Shape[multipleValues.length];

			double openData, highData,
						 lowData, closeData;
			int graphHeight =plotArea.height;

			for (int i =0; i<multipleValues.length; i++)
			{
				// assign the data
				openData =multipleValues[i][0];
				highData =multipleValues[i][1];
				lowData =multipleValues[i][2];
				closeData =multipleValues[i][3];

				float topMargin  = graphHeight*scale.startPoint;
				float bottomMargin = graphHeight*scale.endPoint;

				screenCoords[i][0]= chart.layout.toPixel(1, plotArea.y + topMargin , plotArea.y + bottomMargin, openData ,scale);
				screenCoords[i][1]= chart.layout.toPixel(1, plotArea.y + topMargin , plotArea.y + bottomMargin, highData ,scale);
				screenCoords[i][2]= chart.layout.toPixel(1, plotArea.y + topMargin , plotArea.y + bottomMargin, lowData ,scale);
				screenCoords[i][3]= chart.layout.toPixel(1, plotArea.y + topMargin , plotArea.y + bottomMargin , closeData ,scale);
			}
    }

    // draw the bars
    drawBars();


    /*** LABELS ***/

 		if ( chart.commandsEnabled )
 			exportLabels();
  }

  /**
   * Get the width of each stick.
   * @return width in pixel as set by the <code>setWidth()</code> method.
   */
  int getStickWidth()
  {
    return stickWidth;
  }

  boolean isInside(int mode, int x, int y)
  {
  	// check if this serie has values
  	if ( multipleValues==null )
  		return false;

		// reset values
		if ( mode == 4 )
			clickedIndex=-1;
		if (mode==3)
			selectedIndex=-1;
		if (mode==1)
			toolTipIndex=-1;

  	boolean result =false;
  	for (int i=0; i<shapes.length; i++)
		{
  		Polygon poly =null;

			if ( (visibility==null || i>=visibility.length || visibility[i]!=0)
		     && multipleValues[i]!=null
		     && !Double.isNaN(multipleValues[i][0])
		     && !Double.isNaN(multipleValues[i][1])
		     && !Double.isNaN(multipleValues[i][2])
		     && !Double.isNaN(multipleValues[i][3]) )
		 	{
	  			// check single point
	  			poly = (Polygon)shapes[i];
	  			Rectangle bounds =poly.getBounds();

					// adjust hit area to the width settings
					adjustHitBounds(bounds, i,  mode);

          checkColumnHit(bounds , x , y);

	  			// check bounds first
	  			if ( mode==4 )
  					result =bounds.contains(x, y) ;

	  			// check polygon region for label anchor
	  			if (mode==1 && poly!=null )
	  			{
	  				if ( chart.toolTip.byColumn )
							result = columnHit;
	          else
	  					result =bounds.contains(x, y);
	  			}

	 				// check polygon region for data caption
					if (mode==3 && poly!=null )
	  			{
	  				if ( chart.selectByColumn )
							result = columnHit;
	          else
	  					result =bounds.contains(x, y);
	  			}

	  			// mouse cursor is inside the polygon
	  			if ( result )
	  			{
						// chart object is visible
		        if ( i>=startIndex )
		        {
			        if ( mode==4 )
	  						clickedIndex=i;
			        if (mode==1)
			        {
				        // set boundary for the label anchor
			         	// shared by all series in same label layer
			          updateLabelAnchor(bounds);

			    			// set both label anchor target text and index
			    			toolTipIndex=i;
		    	  		if (chart.labels!=null && i<chart.labels.length)
			    				chart.tooltipText =chart.labels[i];
			    			else
			    				chart.tooltipText ="";
					    }
			        // set index
			        if (mode==3)
			          selectedIndex=i;
			     }
			     else
			     {
			     	result=false;
			     }

			     return result;
		    	}
    	}
  	}

		return result;
  }

  private void adjustHitBounds(Rectangle bound, int i,  int mode)
	{
		int locs[]=chart.layout.getTickPositions();
		if ( mode==1 && chart.toolTip.byColumn
		  || mode==3 && chart.selectByColumn	)
	 	{
			bound.setBounds( locs[i]-chart.columnOffset, bound.y, chart.columnWidth, bound.height);
		}
	}

	void updateLabelAnchor (Rectangle bounds)
	{
		// set label anchor point
		toolTipX = bounds.x+bounds.width/2;
		toolTipY =bounds.y;
	}

	void drawLabels()
	{
	}

 	abstract void drawBars();

	protected void finalize() throws Throwable
	{
		bearishColor =null;
		bullishColor =null;

		super.finalize();
  }

 }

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
  void draw(Graphics g)
  {
  	 // remember the graphics context for drawData()
    graphics =g;

    Rectangle plotArea =graph.scale.getPlotArea();
    xCoords =graph.scale.getXPositions();

    if ( graph.layoutReady )
    {
			// pixel positions of open, high, low and close for each bar
	    barPixels=new int[ohlcValues.length][4];

			// initialize the barShapes that saves each bar polygon
			barShapes=new Shape[ohlcValues.length];

			double openData, highData,
						 lowData, closeData;
			double[] gridValues =axis.gridValues;
			int graphHeight =plotArea.height;

			for (int i =0; i<ohlcValues.length; i++)
			{
				// assign the data
				openData =ohlcValues[i][0];
				highData =ohlcValues[i][1];
				lowData =ohlcValues[i][2];
				closeData =ohlcValues[i][3];

				float topMargin  = graphHeight*axis.topRatio;
				float bottomMargin = graphHeight*axis.bottomRatio;

				barPixels[i][0]= graph.scale.toPixel(1, plotArea.y + topMargin , plotArea.y + bottomMargin, openData ,axis);
				barPixels[i][1]= graph.scale.toPixel(1, plotArea.y + topMargin , plotArea.y + bottomMargin, highData ,axis);
				barPixels[i][2]= graph.scale.toPixel(1, plotArea.y + topMargin , plotArea.y + bottomMargin, lowData ,axis);
				barPixels[i][3]= graph.scale.toPixel(1, plotArea.y + topMargin , plotArea.y + bottomMargin , closeData ,axis);
			}
    }

    // draw the bars
    drawData();


    /*** LABELS ***/

 		if ( graph.exportMode )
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

  boolean hitTest(int mode, int x, int y)
  {
  	// check if this serie has values
  	if ( ohlcValues==null )
  		return false;

		// reset values
		if ( mode == 4 )
			hoverIndex=-1;
		if (mode==3)
			captionIndex=-1;
		if (mode==1)
			labelIndex=-1;

  	boolean result =false;
  	for (int i=0; i<barShapes.length; i++)
		{
  		Polygon poly =null;

			if ( (visibility==null || i>=visibility.length || visibility[i]!=0)
		     && ohlcValues[i]!=null
		     && !Double.isNaN(ohlcValues[i][0])
		     && !Double.isNaN(ohlcValues[i][1])
		     && !Double.isNaN(ohlcValues[i][2])
		     && !Double.isNaN(ohlcValues[i][3]) )
		 	{
	  			// check single point
	  			poly = (Polygon)barShapes[i];
	  			Rectangle bounds =poly.getBounds();

					// adjust hit area to the width settings
					adjustHitBounds(bounds, i,  mode);

          recordHitArea(bounds , x , y);

	  			// check bounds first
	  			if ( mode==4 )
  					result =bounds.contains(x, y) ;

	  			// check polygon region for label anchor
	  			if (mode==1 && poly!=null )
	  			{
	  				if ( graph.labelSettings.columnHit )
							result = hovered;
	          else
	  					result =bounds.contains(x, y);
	  			}

	 				// check polygon region for data caption
					if (mode==3 && poly!=null )
	  			{
	  				if ( graph.captionColumnHit )
							result = hovered;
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
	  						hoverIndex=i;
			        if (mode==1)
			        {
				        // set boundary for the label anchor
			         	// shared by all series in same label layer
			          updateLabelAnchor(bounds);

			    			// set both label anchor target text and index
			    			labelIndex=i;
		    	  		if (graph.labelTexts!=null && i<graph.labelTexts.length)
			    				graph.activeLabel =graph.labelTexts[i];
			    			else
			    				graph.activeLabel ="";
					    }
			        // set index
			        if (mode==3)
			          captionIndex=i;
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
		int locs[]=graph.scale.getXPositions();
		if ( mode==1 && graph.labelSettings.columnHit
		  || mode==3 && graph.captionColumnHit	)
	 	{
			bound.setBounds( locs[i]-graph.columnOffset, bound.y, graph.columnWidth, bound.height);
		}
	}

	void updateLabelAnchor (Rectangle bounds)
	{
		// set label anchor point
		anchorX = bounds.x+bounds.width/2;
		anchorY =bounds.y;
	}

	void drawLabels()
	{
	}

 	abstract void drawData();

	protected void finalize() throws Throwable
	{
		bearishColor =null;
		bullishColor =null;

		super.finalize();
  }

 }

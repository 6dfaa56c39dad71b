package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;

/**
 * <p><b>Used For:</b> Draws each value as a square, circle or triangle marker.
 * </p>
 */
public class PointSerie extends GraphSerie
{
	// set point type
	public static final int SQUARE = 0;
  public static final int CIRCLE = 1;
  public static final int TRIANGLE = 2;

	// the shape of the point
	private int shape =0;

  private int pointHeight =6;
  private int pointWidth =6;

  /**
   *	Initialize serie with default values.
   */
  public PointSerie()
  {
    initDefaults();
  }

	public PointSerie(double values[])
	{
  	super(values);

    initDefaults();
  }

	public PointSerie(double values[], String  name)
	{
  	super(values, name);

    initDefaults();
  }

  /**
   *	Set the shape of the point
   */
  public void setShape(int i)
  {
  	shape = i;
  }



  /**
   *	Point width on the screen
   */
  public void setWidth(int i)
  {
  	// catch zero size
    if ( i<1 )
      i =6;
    pointWidth =i;
  }

  /**
   *	Point height on the screen
   */
  public void setHeight(int i)
  {
  	// catch zero size
    if ( i<1 )
      i =6;
    pointHeight =i;
  }

  private void initDefaults()
  {
  	markerStyle =5;
  	markersEnabled =true;
  	highlightEnabled =true;
  	showValues =true;
  }

  /**
   * Paint under the given Graphics object
   */
  void paint(Graphics g)
  {
    super.paint(g);

    drawLabels();

    /*** LABELS ***/

 		if ( chart.commandsEnabled )
 			exportLabels();
	}

	private void drawPoint(int i, int label_shift, int[] polyX, int[] polyY, int[] sideX, int[] sideY)
	{
		AbstractGraphicsPainter lc = chart.overlay;
		// front face and side face
    if ( shape==SQUARE )
    {
    	polyX[0] = pointX(i) + depthOffset -pointWidth/2;
	    polyX[1] = polyX[0] +label_shift;
	    polyX[2] = pointX(i) + depthOffset +pointWidth/2 +label_shift;
	    polyX[3] = pointX(i) + depthOffset +pointWidth/2;

	    polyY[0] = yCoords[i] - depthOffset -pointHeight/2;
	    polyY[1] = yCoords[i] - depthOffset -pointHeight/2  -label_shift;
	    polyY[2] = yCoords[i] - depthOffset -pointHeight/2  -label_shift;
	    polyY[3] = yCoords[i] - depthOffset -pointHeight/2;


			sideX[0]=polyX[3];
			sideX[1]=polyX[2];
			sideX[2]=polyX[2];
			sideX[3]=polyX[3];

	    sideY[0]=polyY[0];
	    sideY[1]=polyY[1];
	    sideY[2]=polyY[1]+pointHeight;
	    sideY[3]=polyY[0]+pointHeight;
			
			// polygon fill			
			Color transColor = ChartCommands.withAlpha(color);
			graphics.setColor(transColor);			
			ChartCommands.emitPolygon(polyX, polyY, true, transColor);
			graphics.fillPolygon(polyX, polyY, polyX.length);

			// polygon line
			graphics.setColor(Color.black);
			ChartCommands.emitPolygon(polyX, polyY, false, Color.black);
			graphics.drawPolygon(polyX, polyY, polyX.length);		
			
			// polygon fill			
			graphics.setColor(transColor);
			ChartCommands.emitPolygon(sideX, sideY, true, transColor);
			graphics.fillPolygon(sideX, sideY, sideX.length);
			
			// polygon line	
			graphics.setColor(Color.black);			
			ChartCommands.emitPolygon(sideX, sideY, false, Color.black);
			graphics.drawPolygon(sideX, sideY, sideX.length);					
    }
    else if ( shape==CIRCLE )
    {
			Color transColor = ChartCommands.withAlpha(color);
			graphics.setColor(transColor);
			for (int j= label_shift; j>=0; j--)
        graphics.fillOval(pointX(i)-pointWidth/2 +j + depthOffset , yCoords[i]-pointHeight/2 -j  -depthOffset, pointWidth, pointHeight);
    }
    else if ( shape==TRIANGLE )
    {
			
			Color transColor = ChartCommands.withAlpha(color);
			graphics.setColor(transColor);
			int[] tri_x = new int[4];
			int[] tri_y = new int[4];
			
			tri_x[0] = pointX(i) +depthOffset;
			tri_x[3] = pointX(i) +depthOffset +pointWidth/2;
			
			tri_y[0] = yCoords[i] -pointHeight/2 -depthOffset;
			tri_y[3] = yCoords[i] +pointHeight/2  -depthOffset;
			tri_y[1] = yCoords[i] -pointHeight/2 -depthOffset  -label_shift;
			tri_y[2] = yCoords[i] +pointHeight/2  -depthOffset -label_shift;
			
			tri_x[1] = pointX(i) +depthOffset +label_shift;
			tri_x[2] = pointX(i) +depthOffset +pointWidth/2 +label_shift;	
			
			ChartCommands.emitPolygon(tri_x, tri_y, true, transColor);		
			graphics.fillPolygon(tri_x, tri_y, tri_x.length);
			
			graphics.setColor(Color.black);
			ChartCommands.emitPolygon(tri_x, tri_y, false, Color.black);
			graphics.drawPolygon(tri_x, tri_y, tri_x.length);
    }
	}

	private int pointX(int i)
	{
		return xCoords[i];
	}

	/** Draw the points for this graph **/
  void render()
  {

		// 3D mode paints the depth of each point first
		if (chart.threeDEnabled)
		{
			int shift = !chart.horizontalGraphEnabled ? chart.vDepth : chart.hDepth;
			int pX[],pY[],cX[],cY[];

			// set polygon front face
			pX =new int[4];
			pY =new int[4];
			// set polygon side face
			cX =new int[4];
			cY =new int[4];		
			
			if ( !chart.horizontalGraphEnabled )
			{
		    // from first to last
		   	for ( int nanIndex = 0; nanIndex < xCoords.length; nanIndex++ )  
			  {
					// draw all valid and visible data
		  		if ( !Double.isNaN(values[nanIndex])
		  			 && nanIndex>=startIndex
		  			 && (visibility==null
		  			  || nanIndex>=visibility.length
		  			  || visibility[nanIndex]!=0 )
		  			)
					{
						drawPoint(nanIndex, shift, pX, pY, cX, cY);
					}
		  	}
			}
			else
			{
		    // from last to first
		 		for ( int nanIndex = xCoords.length - 1 ; nanIndex >=0; nanIndex-- )  
				{
					// draw all valid and visible data
  				if ( !Double.isNaN(values[nanIndex])
  			 	   && nanIndex>=startIndex
  			  	 && (visibility==null
  			  	  || nanIndex>=visibility.length
  			  	  || visibility[nanIndex]!=0 )
  			 	)
					{
						drawPoint(nanIndex, shift, pX, pY, cX, cY);
					}
		  	}
			}
    }
	
	
		for ( int i=0; i<xCoords.length; i++ )
		{
			// draw all valid and visible data
  		if ( !Double.isNaN(values[i])
  			  && i>=startIndex
  			  && ( visibility==null
  			  	  || i>=visibility.length
  			  	  || visibility[i]!=0 )
  			  	)
			{
		    graphics.setColor(color);
		    
        if ( shape==SQUARE )
        {
		    	// outer color
	    		graphics.fillRect(pointX(i) - pointWidth/2 + depthOffset, yCoords[i] - pointHeight/2 - depthOffset, pointWidth, pointHeight);
	    		graphics.setColor(Color.black);
	  			ChartCommands.emitBox(pointX(i) - pointWidth/2 + depthOffset, yCoords[i] - pointHeight/2 - depthOffset, pointWidth, pointHeight, Color.black);
		    	// outer line
		    	graphics.drawRect(pointX(i)-pointWidth/2 + depthOffset , yCoords[i]-pointHeight/2 - depthOffset, pointWidth, pointHeight);
		    }
		    else if ( shape==CIRCLE )
		    {
        	graphics.fillOval(pointX(i)-pointWidth/2 + depthOffset , yCoords[i]-pointHeight/2 - depthOffset, pointWidth, pointHeight);

					graphics.setColor(Color.black);
					graphics.drawOval(pointX(i)-pointWidth/2 + depthOffset , yCoords[i]-pointHeight/2 -depthOffset, pointWidth, pointHeight);
		    }
		    else if ( shape==TRIANGLE )
		    {
		     	// outer color
 	    		// fillPolygon
 	    		// the apex at the top, the base below, as the depth face drawn in 3D
 	    		int[] triX = {pointX(i) - pointWidth/2 + depthOffset, pointX(i) + depthOffset, pointX(i) + pointWidth/2 + depthOffset};
 	    		int[] triY = {yCoords[i] + pointHeight/2 - depthOffset, yCoords[i] - pointHeight/2 - depthOffset, yCoords[i] + pointHeight/2 - depthOffset};
		 			graphics.setColor(color);
		 			graphics.fillPolygon(triX, triY, 3);
		 			graphics.setColor(Color.black);
		 			ChartCommands.emitPolygon(triX, triY, false, Color.black);
					graphics.drawPolygon(triX, triY, 3);
    		}
			}
		}
  }

  /**
   * Set mouse over label under the given Graphics object
   */
  void drawLabels()
  {
		for (int i=0; i<xCoords.length; i++)
		  drawLabel(i, xCoords[i]-2+depthOffset,yCoords[i]-2-depthOffset, markerStyle);
  }
}

/*
 * Fits a least-squares straight line to yValues, optionally in log space, and draws it solid or
 * dashed. The setters only store settings; computeRegression turns yValues, and xValues with
 * startX and endX when useXValues is set, into slope, intercept, startY and endY. draw then paints
 * between the cached startPoint and endPoint. trimToRange, setRange and restoreOriginal swap
 * yValues for a slice of itself or of originalX, so the next fit can cover only a window of the
 * data.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class RegressionLine
{

	/**
   * Specifies SOLID line.
   */
  public static final int SOLID = 0;

  /**
   * Specifies DASHED line.
   */
  public static final int DASHED = 1;
  
	private double slope;
  private double intercept;
  private double xVariance;
  private double covariance;
  private double meanX;
  private double meanY;
  private double xDeviation;
  private double yDeviation;
  private double squaredXDeviation;
  private double sumSquaredX;
  private double deviationProduct;
  private double sumDeviationProduct;
  
  /**
   * When useXValues is set, computeRegression evaluates the line at startX and endX, and it writes
   * the results to startY and endY.
   */
  double startX, endX;
  /**
   * originalX holds the full y data that setRange and restoreOriginal read from, and xValues is
   * indexed in step with yValues.
   */
  double [] originalX, xValues;
	double yValues[];
  double startY, endY;
  Point startPoint;
  Point endPoint;
  boolean enabled;
  boolean logScale;
  double logBase;
  boolean extendLine;
  boolean useXValues=true;
  GraphComponent lineDrawer;
  private Color color;
  private int thickness =1;
  private boolean autoIntercept =true;
  private double interceptValue;
  private int style =SOLID;
  private int dashSize =10;
  private int dashSpace =5;
	
	RegressionLine()
	{
		// cached 
		startPoint = new Point();
		endPoint = new Point();
	}
	
 /**
   * Enable this trendline feature.
   */
  public void setEnabled(boolean flag)
  {
    enabled =flag;
  }

  /**
   * Set color for this trendline.
   */
  public void setColor(Color color)
  {
    this.color =color;
  }
  
  public void setStyle(int style)
  {
    // Any style other than SOLID or DASHED falls back to SOLID.
    if (style <0 || style >1)
    	style =0;
    this.style =style;
  }

  public void setDashSize(int size)
  {
    if (size <=0)
      size =10;
    dashSize =size;
  }
  
  public void setDashSpace(int space)
  {
    if (space <=0 )
      space =5;
    dashSpace =space;
  }

	/**
	 * Set the trendline thickness
	 */
  public void setThickness(int thickness)
  {
    if ( thickness<1 )
      thickness =1;
    this.thickness =thickness;
  }

  /**
   * Set the linear regression y intercept to be calculated automatically
   */
  public void setAutoInterceptEnabled(boolean enabled)
  {
    autoIntercept =enabled;
  }

	/**
	 * Set the y-intercept manually
	 */
  public void setInterceptValue(double value)
  {
    interceptValue =value;
  }

	// draw the regression line
  void draw(Graphics g)
  {
  	if ( !enabled )
  		return;
    	
    // skip plot if no data
    if ( yValues == null || yValues.length==0 )
    	return;

    DashPainter dp=null;
    if(style==DASHED )
    {
    	dp=new DashPainter();
      dp.setColor(color);
      dp.setDashLength(dashSize);
      dp.setGapLength(dashSpace);
    }
    // Dashed lines go through a new DashPainter and ignore thickness and extendLine, while solid
    // lines pass both to lineDrawer.
    if ( style==DASHED )
    	dp.drawDashedLine(g, startPoint.x, startPoint.y, endPoint.x, endPoint.y, false);
    else
    {
    	g.setColor(color);
      lineDrawer.drawLine(g, startPoint.x, startPoint.y, endPoint.x, endPoint.y, thickness, extendLine);
    }
  }

	/**
	 * For example, with yValues {2,4,6} and no xValues: meanX is 2, meanY is 4, sumSquaredX is 2,
	 * xVariance is 1, sumDeviationProduct is 4, covariance is 2, slope is 2, intercept is 0,
	 * startY is 2 and endY is 6.
	 */
	void computeRegression()
  {
  	// skip plot if no data
    if ( yValues == null || yValues.length==0 )
    	return;

		meanX = 0;
		meanY = 0;

		for (int i =0; i<yValues.length; i++)
		{
			double valueX =0;
			if ( useXValues )
        valueX=xValues[i];
			double valueY =yValues[i];
			if ( logScale )
      {
       	// Math.log gives -Infinity for a zero y and NaN for a negative one, and either one carries
       	// into the means.
       	valueY =Math.log(valueY)/Math.log(logBase);
      }
      // Without xValues, each value's x is its 1-based position, i+1.
      if ( !useXValues )
			  meanX+=i+1;
      else
			  meanX+=valueX;
			meanY+=valueY;
		}

		meanX = meanX/yValues.length;
		meanY = meanY/yValues.length;

		sumSquaredX = 0;

		for (int i =0; i<yValues.length; i++)
		{
			if ( !useXValues )
			  xDeviation = (i + 1) - meanX;
      else
      {
        xDeviation = (xValues[i]) - meanX;
      }
			squaredXDeviation = Math.pow(xDeviation, 2);
			sumSquaredX+=squaredXDeviation;
		}
		// Variance and covariance both divide by n-1, so the divisor cancels in the slope.
		xVariance = sumSquaredX / (yValues.length - 1);

		// calculate for slope
    sumDeviationProduct =0;
		for (int i =0; i<yValues.length; i++)
		{
			double valueX =0;
      if ( useXValues )
			  valueX =(xValues[i]);
			double valueY =yValues[i];
			if ( logScale )
				valueY =Math.log(valueY)/Math.log(logBase);

      if ( !useXValues )
			  xDeviation = (i + 1) - meanX;
      else
			  xDeviation = (valueX) - meanX;
			yDeviation = valueY - meanY;
			deviationProduct = xDeviation * yDeviation;
      sumDeviationProduct+=deviationProduct;
		}

		covariance = sumDeviationProduct / (yValues.length - 1);

		slope = covariance / xVariance;

	  if ( autoIntercept )
	    intercept = meanY - (slope * meanX);
    else if (logScale)
      intercept =Math.log(interceptValue)/Math.log(logBase);
    else
     	intercept =interceptValue;

    // In log mode the end points are mapped back through logBase raised to the fitted value.
    // Without xValues the line always spans positions 1 to n, and startX and endX are ignored.
    if ( logScale )
    {
    	startY = Math.pow(logBase, slope * (useXValues ? startX : 1) + intercept);
      endY = Math.pow(logBase, slope * (useXValues ? endX : yValues.length) + intercept);
    }
		else if ( !useXValues )
		{
			startY = slope * 1 + intercept;
  		endY = slope * yValues.length + intercept;
    }
		else
		{
			startY = slope * startX + intercept;
  		endY = slope * endX + intercept;
	  }
  }

  void trimToRange(int start, int end)
  {
  	double dValues1[]=null;

    // nothing to trim
    if ( yValues == null || yValues.length==0 )
      return;

    // For example, with 5 values, trimToRange(1, 10) clamps end to 4 and keeps the values at
    // indices 1 through 4.
    if ( end>yValues.length-1 )
      end =yValues.length-1;

    // if start is beyond the total value of valueArray
    if ( start>yValues.length-1 )
    	dValues1 =new double[0];
    else 
    {
    	// initialize the dValues
    	dValues1 =new double[end+1-start];

    	for ( int i=start, j=0; i<=end; i++ ) 
    	{
        	if ( i>=yValues.length )
        		break;
        	dValues1[j++] =yValues[i];
    	}
    }
      

    // This trims the current yValues, so repeated calls narrow the data further.
    yValues = dValues1;
  }

  void restoreOriginal()
  {
  	// yValues becomes the originalX array itself, not a copy.
  	yValues =originalX;
  }

  /**
   * The slice is always taken from the full originalX, so successive calls replace the window
   * instead of narrowing it.
   */
  void setRange(int start, int end)
  {
  	// nothing to cut before the line is laid out
  	if ( originalX!=null )
  	  yValues =(double[])copyRange(originalX, start, end);
  }

  private Object copyRange(double A1[], int start, int end)
  {
    // replace max to the end of the valueArray
    if ( end>A1.length-1 )
      end =A1.length-1;
    // If start is greater than end, len is clamped to 0. For example, length 3 with start 2 and
    // end 5 clamps end to 2 and gives one element.
    int len =end-start+1;
    // assure len is not negative number
    if (len<0)
      len =0;
    double A2[] =new double[len];

    // iterate value from start to end or to the end of the valueArray
    for ( int i=start, j=0; i<=end; i++ ) 
    {
      // traverse the valueArray only on the available position
      if(i<=A1.length-1)
        A2[j++] =A1[i];
    }
    return A2;
  }

  protected void finalize() throws Throwable
  {
  	originalX =null;
  	yValues =null;
  	startPoint =null;
  	endPoint =null;
  	color =null;
  	
  	super.finalize();
  }
}

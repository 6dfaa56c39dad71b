/*
 * Draws a serie as a filled polygon between its points and the base line of its set, optionally
 * with a 3D extrusion and a line from each point to that base. render builds the polygon through
 * computeEdges; in 3D mode it then draws a front face and, where needed, a bottom quadrilateral
 * for each segment before filling and outlining the main polygon. paint runs the superclass paint,
 * then paintBars for per-point labels, and exports labels when chart commands are enabled.
 * Inherited xCoords, yCoords, startIndex and depthOffset feed all of it, and a horizontal
 * (flipped) chart puts the base on the x axis instead of the y axis.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;

/**
 * AreaSerie draws its values as a filled area.
 */
public class AreaSerie extends GraphSerie {

    /**True if lines are drawn from each value to the base*/
    private boolean areaLinesEnabled = true;

    /**
     * Constructor.
     */
    public AreaSerie()
    {
	super();
	// Runs after the superclass constructor returns, so these defaults replace anything it set.
	initDefaults();
    }

    /**
     * Constructor.
     * @param values Initial values array.
     */
    public AreaSerie(double[] values)
    {
	super(values);
	initDefaults();
    }

    /**
     * Constructor.
     * @param values Initial values array.
     * @param title Text passed to the superclass constructor.
     */
    public AreaSerie(double[] values, String title)
    {
	super(values, title);
	initDefaults();
    }
	
    /**
     * Define whether to draw lines from each value to the base.
     * @param enabled If true, the lines are drawn.
     */
    public void setAreaLinesEnabled(boolean enabled)
    {
	areaLinesEnabled = enabled;
    }
	
    /**
     * Sets the default fields of this serie.
     */
    private void initDefaults()
    {
	this.type = 3;
	// Every constructor path forces area and fill drawing on.
	areaEnabled = true;
	fillEnabled = true;
    }
    
    /**
     * Paint serie contents. Overriden from GraphSerie.
     * @param g the graphics context of the chart
     */
    void paint(Graphics g)
    {
	super.paint(g);

	// Labels are drawn after the superclass paint, so they end up on top of it.
	paintBars();
		
	if (chart.commandsEnabled)
	{
	    exportLabels();
	}
    }
	
    /**
     * Render the chart with area set-up.
     */
    void render()
    {
	// With startIndex past the last coordinate there is nothing to draw, and the arrays below
	// would have three or fewer entries.
	if (startIndex > (xCoords.length-1))
	{
	    return;
	}

	int crossHairIndex = 0;
	Color currentColor = graphics.getColor();
	graphics.setColor(color);


	boolean flipped = chart.horizontalGraphEnabled;

	// One leading base point, one slot per coordinate from startIndex, and two closing points:
	// with 5 coordinates and startIndex 1 that is 4 + 3 = 7 entries.
	int[] xValues = new int[xCoords.length-startIndex+3];
	int[] yValues = new int[yCoords.length-startIndex+3];

	int basePoint = chart.layout.findSetForSerie(this).seriesBase.position;
			
	computeEdges(basePoint, xValues, yValues, flipped);
		
	//draw 3d background
	int depth = 0;
	if (chart.threeDEnabled)
	{
	    int count=0;
			
	    int[] x3df = new int[4];
	    int[] y3df = new int[4];
	    int[] x3db = new int[4];
	    int[] y3db = new int[4];
	    // Vertical charts extrude by vDepth and horizontal ones by hDepth.
	    depth = (!flipped ? chart.vDepth : chart.hDepth);
			
	    if (!flipped)
	    {
		int dx = 0;
		int dy = 0;
				
		// Pairs (i, i+1) run from the leading base point to the first closing point, so the
		// segments rising from and falling back to the base get faces too.
		for (int i=0;i<xValues.length-2;i++)
		{
		    //first quadrant value
		    boolean quadrant1 = false;
		    // The base line sits at basePoint-depthOffset, and since screen y grows downward,
		    // quadrant1 means both ends lie on or below that line.
		    if (yValues[i] >= basePoint-depthOffset && yValues[i+1] >= basePoint-depthOffset)
		    {
			quadrant1 = true;
		    }
					
		    //first->second quadrant
		    boolean quadrant2Start = false;
		    if (yValues[i] > basePoint-depthOffset && yValues[i+1] < basePoint-depthOffset)
		    {
			quadrant2Start = true;
		    }
					
		    //second quadrant value
		    boolean quadrant2 = false;
		    if (yValues[i] <= basePoint-depthOffset && yValues[i+1] <= basePoint-depthOffset)
		    {
			quadrant2 = true;
		    }
					
		    //second->first quadrant
		    boolean quadrant2End = false;
		    if (yValues[i] < basePoint-depthOffset && yValues[i+1] > basePoint-depthOffset)
		    {
			quadrant2End = true;
		    }

		    //construct 3D filled area
					
		    if (quadrant2Start)
		    {
			//first->second quadrant
			int x2 = ((xValues[i+1]-xValues[i]) * (basePoint-depthOffset-yValues[i+1])) / (yValues[i]-yValues[i+1]);
			// x2 is the run from the crossing to point i+1, so dx is the run from point i to where
			// the segment crosses the base, and dy is the drop from point i to the base: for x
			// 0→10, y 100→60 and base 80, x2 = 5, dx = 5, dy = 20.
			dx = xValues[i+1]-x2-xValues[i];
			dy = yValues[i]-(basePoint-depthOffset);
			// When the run to the crossing exceeds the drop, the face starts at the crossing on
			// the base; otherwise it starts at point i.
			x3df[0] = (dx > dy ? xValues[i]+dx : xValues[i]);
		    }
		    else
		    {
			x3df[0] = xValues[i];
		    }
		    if (yValues[i+1] <= basePoint-depthOffset || quadrant1)
		    {
			x3df[1] = xValues[i+1];
			x3df[2] = xValues[i+1]+depth;
		    }
		    else
		    {
			int diff = (yValues[i+1]-yValues[i]);
			// Prevents division by zero when both ends have the same y.
			if (diff == 0)
			{
			    diff = 1;
			}
			// x where the segment meets the base line, interpolated from point i.
			x3df[1] = xValues[i]+(((xValues[i+1]-xValues[i]) * (basePoint-depthOffset-yValues[i])) / diff);
			x3df[2] = x3df[1]+depth;
		    }
		    x3df[3] = x3df[0]+depth;

		    //first->second quadrant
		    if (quadrant2Start)
		    {
			y3df[0] = (dx > dy ? basePoint-depthOffset : yValues[i]);
		    }
		    else
		    {
			y3df[0] = yValues[i];
		    }
					
		    //second->first quadrant
		    if (quadrant2End)
		    {
			y3df[1] = basePoint-depthOffset;
			y3df[2] = y3df[1]-depth;
		    }
		    else
		    {
			y3df[1] = yValues[i+1];
			y3df[2] = yValues[i+1]-depth;
		    }
		    y3df[3] = y3df[0]-depth;
					
			    
		    // Each face is filled with the colour from ChartCommands.withAlpha and outlined in
		    // black.
		    Color c = ChartCommands.withAlpha(color);
		    graphics.setColor(c);
		    graphics.fillPolygon(x3df, y3df, x3df.length);
		    graphics.setColor(Color.black);
		    graphics.drawPolygon(x3df, y3df, x3df.length);
					
		    //construct 3D bottom quadrilateral
		    if (quadrant2End || quadrant1 || quadrant2Start)
		    {
			//second->first quadrant
			if (quadrant2End)
			{
			    x3db[0] = x3df[1];
			    x3db[1] = x3df[2];
			}
			else if (quadrant1 || quadrant2Start)
			{
			    x3db[0] = xValues[i];
			    x3db[1] = xValues[i]+depth;
			}

			if (quadrant2Start && dx > dy)
			{
			    //first->second quadrant
			    x3db[2] = x3df[0]+depth;
			    x3db[3] = x3df[0];

			}
			else
			{
			    x3db[2] = xValues[i+1]+depth;
			    x3db[3] = xValues[i+1];
			}
			// The bottom quadrilateral lies in the base plane, with its back edge shifted up by
			// depth.
			y3db[0] = basePoint-depthOffset;
			y3db[1] = y3db[0]-depth;
			y3db[2] = y3db[1];
			y3db[3] = y3db[0];
			graphics.setColor(c);
			graphics.fillPolygon(x3db, y3db, x3db.length);
			graphics.setColor(Color.black);
			graphics.drawPolygon(x3db, y3db, x3db.length);
		    }
		    if (GradientPanel.mode != 0) break;
		}
	    }
	    else
	    {
		int dx = 0;
		int dy = 0;
		// Flipped charts walk the segments from last to first, with the base as a vertical line at
		// basePoint+depthOffset; quadrant4 means both ends lie on or to its right.
		for (int i=xValues.length-2;i>=0;i--)
		{
		    //fourth quadrant value
		    boolean quadrant4 = false;
		    if (xValues[i] >= basePoint+depthOffset && xValues[i+1] >= basePoint+depthOffset)
		    {
			quadrant4 = true;
		    }

		    //third quadrant value
		    boolean quadrant3 = false;
		    if (xValues[i] <= basePoint+depthOffset && xValues[i+1] <= basePoint+depthOffset)
		    {
			quadrant3 = true;
		    }

		    //fourth->third quadrant
		    boolean quadrant3Start = false;
		    if (xValues[i] > basePoint+depthOffset && xValues[i+1] < basePoint+depthOffset)
		    {
			quadrant3Start = true;
		    }

		    //third->fourth quadrant
		    boolean quadrant4End = false;
		    if (xValues[i] < basePoint+depthOffset && xValues[i+1] > basePoint+depthOffset)
		    {
			quadrant4End = true;
		    }

		    //construct 3D filled area
		    if (quadrant4 || quadrant3)
		    {
			x3df[0] = xValues[i];
			x3df[1] = xValues[i+1];
			x3df[2] = xValues[i+1]+depth;
			x3df[3] = xValues[i]+depth;

			y3df[0] = yValues[i];
			y3df[1] = yValues[i+1];
			y3df[2] = yValues[i+1]-depth;
			y3df[3] = yValues[i]-depth;
		    }

		    if (quadrant3Start || quadrant4End)
		    {
			// denom cannot be zero here, since a crossing needs the two x values to differ: for x
			// 120→80, y 50→70 and base 100, num = 20, denom = 40, dx = 10, so the crossing is at y
			// 60 and dy = 10.
			int num = Math.abs(basePoint+depthOffset-xValues[i+1]);
			int denom = Math.abs(xValues[i]-xValues[i+1]);
			dx = (num * (yValues[i+1]-yValues[i]))/denom;
			dy = (yValues[i+1]-dx)-yValues[i];

			x3df[0] = basePoint+depthOffset;
			x3df[1] = x3df[0]+depth;

			y3df[0] = yValues[i+1]-dx;
			y3df[1] = y3df[0]-depth;
		    }

		    // The far side of the face closes at point i+1 unless dy exceeds the distance from
		    // point i to the base, in which case the next block closes it at point i.
		    if (quadrant4End || 
                        (quadrant3Start && 
                                (dy <= Math.abs(xValues[i]-(basePoint+depthOffset)))) )
		    {
			x3df[2] = xValues[i+1]+depth;
			x3df[3] = xValues[i+1];

			y3df[2] = yValues[i+1]-depth;
			y3df[3] = yValues[i+1];
		    }

		    if (quadrant3Start && 
                        (dy > Math.abs(xValues[i]-(basePoint+depthOffset))) )  
		    {
			x3df[2] = xValues[i]+depth;
			x3df[3] = xValues[i];

			y3df[2] = yValues[i]-depth;
			y3df[3] = yValues[i];
		    }
				
		    //construct 3D bottom quadrilateral
		    if (quadrant3Start || quadrant4End || quadrant3)
		    {
			x3db[0] = basePoint+depthOffset;
			x3db[1] = basePoint+depthOffset;
			x3db[2] = basePoint+depthOffset+depth;
			x3db[3] = basePoint+depthOffset+depth;

			if (quadrant3Start)
			{
			    y3db[0] = y3df[0];
			    y3db[1] = yValues[i+1];

			}
			else if (quadrant4End)
			{
			    y3db[0] = yValues[i];
			    y3db[1] = y3df[0];

			}
			else if (quadrant3)
			{
			    y3db[0] = yValues[i];
			    y3db[1] = yValues[i+1];
			}
					
			y3db[2] = y3db[1]-depth;
			y3db[3] = y3db[0]-depth;
		    }
		    Color c = ChartCommands.withAlpha(color);
		    graphics.setColor(c);
		    graphics.fillPolygon(x3df, y3df, x3df.length);
		    graphics.setColor(Color.black);
		    graphics.drawPolygon(x3df, y3df, x3df.length);

		    if (quadrant3Start || quadrant4End || quadrant3)
		    {
			graphics.setColor(c);
			graphics.fillPolygon(x3db, y3db, x3db.length);
			graphics.setColor(Color.black);
			graphics.drawPolygon(x3db, y3db, x3db.length);
		    }
		    if (GradientPanel.mode != 0) break;
		}
	    }
	    // Restores the serie colour, which the 3D faces replaced, before the main area is filled.
	    graphics.setColor(color);
	}
	
	//fill the area
	graphics.fillPolygon(xValues, yValues, xValues.length);

	//outline the area
	graphics.setColor(Color.black);
	// The outline is drawn after the fill so the fill does not cover it.
	graphics.drawPolygon(xValues, yValues, xValues.length);

	if (areaLinesEnabled)
	{
	    // Every polygon vertex gets a line, including the base and closing points, whose lines
	    // have zero length.
	    for (int i=0;i<xValues.length;i++)
	    {
		if (!flipped)
		{
		    //draw vertical lines
		    ChartCommands.emitMarker(xValues[i], yValues[i], xValues[i], basePoint-depthOffset, 1, Color.black);
		    // ChartCommands.emitMarker receives the same endpoints as the line drawn next.
		    graphics.drawLine(xValues[i], yValues[i], xValues[i], basePoint-depthOffset);
		}
		else
		{
		    //draw horizontal lines
		    ChartCommands.emitMarker(xValues[i], yValues[i], basePoint+depthOffset, yValues[i], 1, Color.black);
		    graphics.drawLine(xValues[i], yValues[i], basePoint+depthOffset, yValues[i]);
		}
				
		if (GradientPanel.mode != 0) break;
	    }
	}
    }
	
    /**
     * Utility method to compute the polygon of the area.
     * @param basePoint base point
     * @param xValues x values
     * @param yValues y values
     * @param flipped boolean
     */
    private void computeEdges(int basePoint, int[] xValues, int[] yValues, boolean flipped)
    {
	//first point lies on the base
	if (!flipped)
	{
	    // The first vertex sits on the base under the first drawn coordinate, and depthOffset
	    // moves it right and up like every other vertex.
	    xValues[0] = xCoords[startIndex]+depthOffset;
	    yValues[0] = basePoint-depthOffset;
	}
	else
	{
	    xValues[0] = basePoint+depthOffset;
	    yValues[0] = yCoords[startIndex]-depthOffset;
	}
			
	//copy the serie's coordinates
	for (int i=startIndex;i<xCoords.length;i++)
	{
	    // The i+1-startIndex index leaves slot 0 for the base vertex, so coordinate startIndex
	    // lands in slot 1.
	    xValues[i+1-startIndex] = xCoords[i]+depthOffset;
	    if (GradientPanel.mode != 0) break;
	}
	for (int i=startIndex;i<yCoords.length;i++)
	{
	    yValues[i+1-startIndex] = yCoords[i]-depthOffset;
	    if (GradientPanel.mode != 0) break;
	}
			
	//add end values
	if (!flipped)
	{
	    // The polygon closes by dropping from the last coordinate to the base, then running along
	    // the base back under the first coordinate; that last vertex repeats vertex 0.
	    xValues[xValues.length-2] = xCoords[xCoords.length-1]+depthOffset;
	    xValues[xValues.length-1] = xCoords[startIndex]+depthOffset;
	    yValues[yValues.length-2] = basePoint-depthOffset;
	    yValues[yValues.length-1] = yValues[yValues.length-2];
	}
	else
	{
	    // Mirrors the closing vertices for a vertical base: across to the base at the last y, then
	    // along it back to the first y.
	    xValues[xValues.length-2] = basePoint+depthOffset;
	    xValues[xValues.length-1] = xValues[xValues.length-2];
	    yValues[yValues.length-2] = yCoords[yCoords.length-1]-depthOffset;
	    yValues[yValues.length-1] = yCoords[startIndex]-depthOffset;
	}
    }
	
    /**
     * Paints each value of the serie at its position.
     */
    void paintBars()
    {
	// Each label is placed 2 pixels left of and above its point, plus the 3D offset, for every
	// coordinate from index 0, not from startIndex.
	int j = 2;

	for (int i=0;i<xCoords.length;i++)
	{
	    drawLabel(i, xCoords[i]-j+depthOffset, yCoords[i]-j-depthOffset,
                    markerStyle);
	    
	    if (GradientPanel.mode !=0 ) break;
	}
    }
	
}

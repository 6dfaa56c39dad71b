package com.torrerio.jetchart;

import java.awt.Color;

/**
 * This class is the abstract base class for all 
 * of the axes used in the library.
 */
public abstract class Axis
{

    /**Axis color*/
    Color color = Color.black;
	
    boolean visibleFlag;
	
    /**Color to use to draw axis in 3D mode*/
    Color color3D = Color.lightGray;
	
    int startPos;
	
    int endPos;
	
    int labelSpacing;
	
    int tickCount;
	
    int[] tickPositions;
	
    int[] labelPositions;

    /** Whether the axis is drawn */
    boolean enabled = true;
    
    /** The axis thickness */
    int thickness = 1;
    
    /**
     * Set whether axis is drawn.
     * @param enabled If false, axis is not drawn.
     */
    public void setEnabled(boolean enabled)
    {
	this.enabled = enabled;
    }

    /**
     * Set thickness of axis. Values below 1 are raised to 1.
     * @param thickness Thickness of axis.
     */
    public void setThickness(int thickness)
    {
	if (thickness < 1)
	{
	    thickness = 1;
	}
	this.thickness = thickness;
    }

    /**
     * Set color of axis.
     * @param color Color to use for axis.
     */
    public void setColor(Color color)
    {
	this.color = color;
    }
	
    /**
     * Set color of axis when 3D effect enabled.
     * @param color3D 3D Color to use for axis.
     */
    public void set3DColor(Color color3D)
    {
	this.color3D = color3D;
    }
	
    /**
     * @see java.lang.Object#finalize()
     */
    protected void finalize() throws Throwable
    {
	color = null;
	color3D = null;
	tickPositions = null;
	labelPositions = null;
	super.finalize();
    }

}

/*
 * Base for chart axes: holds color, 3D color, thickness and label and tick spacing. attach takes
 * the graph's axisScale as the tick source and requires that graph to be a GenericGraph.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

public abstract class Axis {	

	Color color = Color.black;
	Color color3D = Color.lightGray;
	GraphSet graphSet;
	Graph graph;
	boolean enabled = true;
	int thickness = 1;	
	int labelSize;
	int labelGap;
	int tickGap;
	int tickLength;
	Insets insets;
	Graphics graphics;
	AxisScale ticks;	

	Axis(GraphSet graphSet) {	
		this.graphSet = graphSet;
	}   

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setThickness(int thickness) {
		// Thickness is at least 1, so 0 or a negative value becomes 1.
		if (thickness<1) thickness=1;
		this.thickness = thickness;
	}

	public void setColor(Color color) {
		this.color = color;
	}     

	public void set3DColor(Color color3D) {
		this.color3D = color3D;
	}         

	void attach(Graph graph) {
		this.graph = graph;  
		ticks = graph.axisScale;
		((GenericGraph) graph).messages[4] = "";
		((GenericGraph) graph).messages[14] = "";
	} 

	protected void finalize() throws Throwable {
		color = null;
		color3D = null;
		insets = null;
		graphics = null;
		graph = null;
		graphSet = null;
		ticks = null;
		super.finalize();
	}   

}

/*
 * Base for painted chart parts. Each keeps its graph and a margin inset that starts at zero and
 * that getMargins hands out without copying. The helpers measure the title block and take the
 * largest legend height, width or offset. They count only visible legends that have entries, and
 * give 0 when there are none.
 */
package com.torrerio.jetchart;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;

abstract class GraphElement {
	
	GenericGraph graph;
	Insets margins = new Insets(0,0,0,0);
	
	GraphElement(GenericGraph graph){
		this.graph = graph;
	}
	
	Insets getMargins(){
		return this.margins;
	}	
	
	/**
	 * Each title line adds a font height built from ascent, descent and leading, and titleGap is
	 * added once. So 2 lines of 15 px with a gap of 5 give 35, and null titleLines give 0.
	 */
	int getTextHeight(){
		int textHeight = 0;
		String[] lines  = graph.titleLines;
		Toolkit tk = Toolkit.getDefaultToolkit();
		FontMetrics fm = tk.getFontMetrics(graph.titleFont);
		int fontHeight = fm.getMaxAscent()+fm.getMaxDescent()+fm.getLeading();
		if(lines!=null){
			for(int i=0; i<lines.length; i++){
				textHeight+=fontHeight;
			}
			textHeight += graph.titleGap;
		}
		return textHeight;
	}
	
	/**
	 * The graph parameter shadows the field, so the legends of the passed graph are measured.
	 */
	int getMaxLegendHeight(GenericGraph graph){
		int max = 0;
		if(graph.legends!=null){
			for(int i=0; i<graph.legends.size(); i++){
				Legend l = (Legend)graph.legends.elementAt(i);
				if(l.visible && l.entries!=null) max = Math.max(max, l.getLegendHeight());
			}
		}
		return max;
	}		
	
	int getMaxLegendWidth(GenericGraph graph){
		int max = 0;
		if(graph.legends!=null){
			for(int i=0; i<graph.legends.size(); i++){
				Legend l = (Legend)graph.legends.elementAt(i);
				if(l.visible && l.entries!=null) max = Math.max(max, l.getLegendWidth());
			}
		}
		return max;
	}	
	
	int getMaxLegendOffset(GenericGraph graph){
		int max = 0;
		if(graph.legends!=null){
			for(int i=0; i<graph.legends.size(); i++){
				Legend l = (Legend)graph.legends.elementAt(i);
				if(l.visible && l.entries!=null) max = Math.max(max, l.getLegendOffset());
			}
		}
		return max;
	}	
	
	abstract void paint(Graphics g);
	
	protected void finalize() throws Throwable {
		graph=null;
		margins=null;
		super.finalize();
	}
}

/*
 * Draws dashed lines whose dash and gap pattern runs on across calls, so joined line pieces share
 * one pattern. carry holds how much of the current dash or gap is left, and drawing tells whether
 * it is a dash. drawDashedLine handles pieces that fit inside the remaining length itself and
 * hands longer ones to stepDashes, which walks the line one dash or gap at a time.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;

class DashedLinePainter {

	private int dashLength = 10;
	private int gapLength = 5;
	private Color color = Color.black;
	private double carry = 0;
	private boolean drawing;
	private double segment = 0;
	
	/**
	 * Non-positive lengths fall back to the defaults, so setDashLength(0) gives 10 and
	 * setGapLength(-3) gives 5.
	 */
	void setDashLength(int dashLength){
		this.dashLength = dashLength>0 ? dashLength : 10; 
	}
	
	void setGapLength(int gapLength){
		this.gapLength = gapLength>0 ? gapLength : 5; 
	}
	
	void setColor(Color color){
		this.color = color;
	}
	
	void drawDashedLine(Graphics g, int x1, int y1, int x2, int y2, boolean skip){
		
		
		g.setColor(color);		
		// When SvgWriter.writeOutline returns true, the line is drawn solid and the dash state is
		// left as it was.
		if(SvgWriter.writeOutline(x1, y1, x2, y2, dashLength, gapLength, color, skip)){
			g.drawLine(x1, y1, x2, y2);
			return;
		}
		
		double dy = Math.abs(y2-y1);
		double dx = Math.abs(x2-x1);
		double pixels = Math.sqrt(Math.pow(dy,2)+Math.pow(dx,2));
		// Example with dash 10 and gap 5: a 4 px line from rest turns drawing on, is drawn whole
		// and leaves carry 6. A following 8 px line uses those 6 px as dash, then starts a gap
		// that ends past the line, leaving carry 3 of gap for the next call.
		if(carry==0.0){ 
			drawing = !drawing;
			segment = drawing? dashLength : gapLength;				
			if(pixels<=segment){  
				if(drawing) g.drawLine(x1, y1, x2, y2);
				carry = segment-pixels;				
				return;
			}
			stepDashes(g, x1, y1, x2, y2, dy, dx, pixels);
			return;
		}
		
		// A partly used dash or gap goes on with the same drawing state instead of toggling.
		segment = carry;
		if(pixels<=segment){
			if(drawing) g.drawLine(x1, y1, x2, y2);
			carry -= pixels;
			return;
		}		
		stepDashes(g, x1, y1, x2, y2, dy, dx, pixels);
		
	}
	
	private void stepDashes(Graphics g, int x1, int y1, int x2, int y2, double dy, double dx, double pixels){

		double nextx = x1;
		double nexty = y1;
		double totalSegment = 0;		
		boolean complete = false;		
			
		do{
			this.segment = 0;
			if(this.carry==0.0){
				drawing = !drawing;
				segment = drawing ? dashLength : gapLength;
			}else{
				segment = this.carry;
				this.carry = 0;
			}
	
			// dx and dy are replaced by the last step's deltas below, so temp becomes that step's
			// length. The ratios, and with them the direction, stay the same.
			double temp = Math.sqrt(Math.pow(dy,2)+Math.pow(dx,2));
			double deltaX = segment*dx/temp;
			double deltaY = segment*dy/temp;
			boolean xpos = x2>=x1 ? true : false; 
			boolean ypos = y2>=y1 ? true : false;
	
			double endx = nextx + (xpos ? deltaX : -deltaX);
			double endy = nexty + (ypos ? deltaY : -deltaY);
			
			totalSegment += segment;
			
			// The final piece is clamped to the true end point so rounding never drifts past it,
			// and the overshoot becomes carry.
			if(totalSegment>=pixels){
				carry = totalSegment - pixels;
				endx = x2;
				endy = y2;
				complete = true;												
			}						
	
			if(drawing) g.drawLine((int)nextx, (int)nexty, (int)endx, (int)endy);
			nextx = endx;
			nexty = endy;
			dy = deltaY;
			dx = deltaX;
			if(complete) return;
				
		}while(true);				
		
	}
	
	protected void finalize() throws Throwable {
		color = null;
		super.finalize();
	}
		
}

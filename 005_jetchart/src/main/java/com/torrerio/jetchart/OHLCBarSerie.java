package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Polygon;

/**	
 * Defines an HLC/OHLC serie displayed as a bar chart.  
 * <p>Bars have a vertical axis defined by the open and close values and horizontal
 * ticks whose y-coordinates are the high and low values.
 * @see com.torrerio.jetchart.OHLCStickSerie
 * @see com.torrerio.jetchart.OHLCSerie
 */
public class OHLCBarSerie extends OHLCStickSerie {

	private int dashSize = 7;
	private int dashThickness = 1;

	
	// Construction
	
	public OHLCBarSerie() {
		type = 6;
		color = Color.black;
	}
	
	public OHLCBarSerie(double[][] multipleValues) {
		super(multipleValues);
		type = 6;
		color = Color.black;
	}
	
	public OHLCBarSerie(double[][] multipleValues, String name) {
		super(multipleValues, name);
		type = 6;
		color = Color.black;
	}
	
	
	// Behavior

	/**
	* Sets the size of the horizontal ticks at the end of bars.
	* @param size Dash length in pixels.
	*/
	public void setDashSize(int size) {
		dashSize = size;
	}

	/**
	* Sets the pixel thickness of the horizontal ticks at the end of the bars.
	* @param thic Pixel thickness.
	*/
	public void setDashThickness(int thic) {
		dashThickness = thic;
	}

	
	void drawBars() {

		for(int n = 0; n < screenCoords.length; n++) {
			
			// Skip disabled values
			if(visibility != null && n < visibility.length && visibility[n] == 0) {
				continue;
			}

			// Don't draw any missing values
			if(multipleValues[n] == null) {
				continue;
			}
						
			if(Double.isNaN(multipleValues[n][0]) || Double.isNaN(multipleValues[n][1]) || Double.isNaN(multipleValues[n][2])) {
				continue;
			}
				
			if(Double.isNaN(multipleValues[n][3])) {
				continue;
			}

			int openY  = screenCoords[n][1];
			int closeY = screenCoords[n][2];
			int highY  = screenCoords[n][0];
			int lowY   = screenCoords[n][3];
			int halfStickWidth = stickWidth / 2;
			if(n >= startIndex) {		
				if(bearishColor == null || bullishColor == null) {
					graphics.setColor(color);
				} else if(lowY < highY) {
					graphics.setColor(bullishColor);
				} else {
					graphics.setColor(bearishColor);
				}
				
				// Draw the vertical rectangle
				ChartCommands.emitBoxAlt(xCoords[n] - halfStickWidth, openY, 
										stickWidth, (closeY - openY + 1), graphics.getColor());
				graphics.fillRect(xCoords[n] - halfStickWidth, 
									openY, 
									stickWidth, 
									(closeY - openY + 1));				
				
				// Draw horizontal ticks; thicker ticks get extra lines above and below
				int dfl = 0;
				int ge = 0;
				int upperY;
				int lowerY;
				if(type == 6) {	
					if(chart.commandsEnabled) {
						ChartCommands.emitMarker(xCoords[n] - halfStickWidth,
												 highY,
												 xCoords[n] - halfStickWidth - dashSize,
												 highY, 
												 dashThickness,
												 graphics.getColor());
						graphics.drawLine(xCoords[n] - halfStickWidth, 
										  highY, 
										  (xCoords[n] - halfStickWidth - dashSize),  
										  highY);
					} else {
						graphics.drawLine(xCoords[n] - halfStickWidth, 
								  highY, 
								  (xCoords[n] - halfStickWidth - dashSize),  
								  highY);
						upperY = highY;
						lowerY = highY;
						for(int m = 2; m <= dashThickness; ++m) {
							dfl = ((m / 2) * 2);
							ge = m;
							if(dfl == ge) {
								--upperY;
								graphics.drawLine(xCoords[n] - halfStickWidth, 
									  upperY, 
									  (xCoords[n] - halfStickWidth - dashSize),  
									  upperY);
							} else {
								++lowerY;
								graphics.drawLine(xCoords[n] - halfStickWidth, 
									  lowerY, 
									  (xCoords[n] - halfStickWidth - dashSize),  
									  lowerY);
							}
						}
					}
				}
				if(chart.commandsEnabled) {
					ChartCommands.emitMarker(xCoords[n] - halfStickWidth + stickWidth, 
							 lowY, 
							 (xCoords[n] - halfStickWidth + stickWidth + dashSize),  
							 lowY, 
							 dashThickness,
							 graphics.getColor());
					graphics.drawLine(xCoords[n] - halfStickWidth + stickWidth, 
							  lowY, 
							  (xCoords[n] - halfStickWidth + stickWidth + dashSize - 1),  
							  lowY);
				} else {
					graphics.drawLine(xCoords[n] - halfStickWidth + stickWidth, 
							  lowY, 
							  (xCoords[n] - halfStickWidth + stickWidth + dashSize - 1),  
							  lowY);
					upperY = lowY;
					lowerY = lowY;
					for(int m = 2; m <= dashThickness; ++m) {
						dfl = ((m / 2) * 2);
						ge = m;
						if(dfl == ge) {
							--upperY;
							graphics.drawLine(xCoords[n] - halfStickWidth + stickWidth, 
									  upperY, 
									  (xCoords[n] - halfStickWidth + stickWidth + dashSize  - 1),  
									  upperY);
						} else {
							++lowerY;
							graphics.drawLine(xCoords[n] - halfStickWidth + stickWidth, 
									  lowerY, 
									  (xCoords[n] - halfStickWidth + stickWidth + dashSize - 1),  
									  lowerY);
						}
					}
				}
				
				// Shape for detecting hits on the bar
				Polygon p = null;
				int xs[] = null;
				if(chart.toolTip.byColumn && graph.series.size() > 1) {
					xs = new int [] {xCoords[n] - chart.columnOffset, xCoords[n] + chart.columnOffset + 1, 
									 xCoords[n] - chart.columnOffset, xCoords[n] + chart.columnOffset + 1};
				} else {
					xs = new int [] {xCoords[n] - halfStickWidth - 1, xCoords[n] - halfStickWidth + stickWidth + 1, 
									 xCoords[n] - halfStickWidth + stickWidth + 1, xCoords[n] - halfStickWidth - 1};
				}
				int ys[] = {openY, openY, closeY, closeY};
				p = new Polygon(xs, ys, 4);
				if(shapes != null) {
					shapes[n] = p;
				}
			}
		}
	}
	
}

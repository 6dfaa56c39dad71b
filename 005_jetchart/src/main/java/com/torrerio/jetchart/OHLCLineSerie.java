package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Defines a range quotation series displayed as a line to connect the close values.
 * <p>These type of series are constructed using the open, high, low and close increments
 * of a quote.
 * @see com.torrerio.jetchart.OHLCSerie
 */
public class OHLCLineSerie extends OHLCSerie {

	private int dashSize = 10;
	private int dashSpace = 5;
	private int thickness = 1;
	
	
	// Construction 

	public OHLCLineSerie() {
		type = 8;
		color = Color.black;
	}
	
	public OHLCLineSerie(double[][] multipleValues) {
		super(multipleValues);
		type = 8;
		color = Color.black;
	}
	
	public OHLCLineSerie(double[][] multipleValues, String name) {
		super(multipleValues, name);
		type = 8;
		color = Color.black;
	}
	
	
	// Behavior


	/**
	 * Sets the line style. 
	 * @param s 0 for a solid line, 1 for a dashed line.
	 */
	public void setStyle(int s) {
		if(s < 0 || s > 1) {
			s = 0;
		}
		style = s;
	}
	

	/**
	 * Sets the dash size used for drawing dashed lines on the chart. 
	 * @param size Dash length in pixels.
	 */
	public void setDashSize(int size) {		
		if(size <= 0) {
			size = 10;
		}
		dashSize = size;
	} 

	
	/**
	 * Sets the space between dashes used for drawing dashed lines on the chart. 
	 * @param space Dash gap space in pixels.
	 */
	public void setDashSpace(int space) {		
		if(space <= 0) {
			space = 5;
		}
		dashSpace = space;
	} 

	
	/**
	 * Sets the pixel thickness of the line. 
	 * @param n Line thickness in pixels.
	 */
	public void setThickness(int n) {
		if(n < 1) {
			n = 1;
		}
		thickness = n;
	}

	
	/**
	 * Sets the style used to draw the legend item corresponding to this serie. 
	 * @param s Legend style, 0 or 1.
	 */
	public void setLegendStyle(int s) {
		if(s < 0 || s > 1) {
			s = 0;
		}
		legendStyle = s;
	}
	
	
	// Drawing

	void paint(Graphics g) {

		if(multipleValues == null) {
			return;
		}
		graphics = g;
		Rectangle innerRect = chart.layout.getInnerRect();

		// Recalculate screen coordinates of the close values
		if(chart.needsLayout) {
			int ticks[] = chart.layout.getTickPositions();
			xCoords = new int[multipleValues.length];
			
			for(int n = 0; n < xCoords.length; n++) {
				xCoords[n] = ticks[n];
			}
			
			double scaleValues[] = scale.values;
		
			// Calculate screen coordinates of the close values
			screenCoords = new int[multipleValues.length][4];
			shapes = new Rectangle[multipleValues.length];
			for(int n = 0; n < multipleValues.length; n++) {
				double dv[] = multipleValues[n];
				double open = dv[0];
				double high = dv[1];
				double low = dv[2];
				double close = dv[3];
				float topRatio = innerRect.height * scale.startPoint;
				float bottomRatio = innerRect.height * scale.endPoint;				
				screenCoords[n][3] = chart.layout.toPixel(1, innerRect.y + topRatio, innerRect.y + bottomRatio, close, scale); 
			}
		}
				
		// Draw the line covering the points
		drawLines();
		
		// Draw labels
		if(chart.commandsEnabled) {
			exportLabels();
		}
	}

	
	/**
	 * Determines if the value at the specified index for this serie, together with
	 * the next one, can be drawn. A valid value has a nonzero flag and no missing values.
	 * @param index The multipleValues point to evaluate.
	 * @return <b>true</b> is the point can be drawn correctly.
	 */
	private boolean isDrawable(int index) {

		// Check datapoint flag
		boolean b = true;
		if(visibility != null && index < visibility.length) {
			if(visibility[index] == 0) {
				b = false;
			}

			// Check the next value in the series
			if(index + 1 < visibility.length && visibility[index + 1] == 0) {
				b = false;
			}
		}
		
		// Don't draw any missing values
		if(Double.isNaN(multipleValues[index][0]) || Double.isNaN(multipleValues[index][1]) || 
			Double.isNaN(multipleValues[index][2]) || Double.isNaN(multipleValues[index][3])) {
			b = false;
		}

		// Check next value in multipleValues array
		if(index + 1 < multipleValues.length) {
			if(Double.isNaN(multipleValues[index + 1][0]) || Double.isNaN(multipleValues[index + 1][1]) || 
				Double.isNaN(multipleValues[index + 1][2]) || Double.isNaN(multipleValues[index + 1][3])) {
				b = false;
			}
		}
		return b;
	}
	
	
	/**
	 * Draws the transitional lines which connect the multipleValues points on the chart.
	 * Also, stores the shape used for detecting hits on value boundries.
	 */
	void drawLines() {
		
		DashPainter dash = null;
		if(style == 1) {
			dash = new DashPainter();
			dash.setColor(color);
			dash.setDashLength(dashSize);
			dash.setGapLength(dashSpace);
		}
		int n = 0;
		
		while(n < screenCoords.length) {

			// Don't draw serie unless it falls within the valid range
			if(n >= startIndex) {
			
				// Don't draw any missing values
				if(isDrawable(n)) {
		
					// Get screen coordinates for value
					int openY  = screenCoords[n][0];
					int closeY = screenCoords[n][1];
					int highY  = screenCoords[n][2];
					int lowY   = screenCoords[n][3];
			
					// Connect this point to the next one unless we are at the end 
					if(n < screenCoords.length - 1) {
								
						graphics.setColor(color);
						if(style == 0) {							
							chart.layout.drawLine(graphics, xCoords[n], screenCoords[n][3], 
								xCoords[n + 1], screenCoords[n + 1][3], thickness, chart.horizontalGraphEnabled);
						} else {
							dash.drawDashedLine(graphics, xCoords[n], screenCoords[n][3], 
								xCoords[n + 1], screenCoords[n + 1][3], false);
						}
					} 
		
					// Store the shape used for detecting hits
					if(chart.needsLayout) {
						shapes[n] = new Rectangle(xCoords[n] - 2, lowY - 2, 5, 5);
					}
				}
			}
			n++;
		}
		drawMarkers();
	}	
	
	
	// Input
	
	boolean isInside(int ptIndex, int x, int y) {
		
		boolean hit = false;
		int temp = -1;
		
		// Clear current indexes
		if(multipleValues != null) {
			
			if(ptIndex == 4) {
				clickedIndex = temp;
			} else if(ptIndex == 3) {
				selectedIndex = temp;
			} else if(ptIndex == 1) {
				toolTipIndex = temp;
			} else if(ptIndex == 2) {
				hoveredIndex = temp;
			}
		} else {
			return false;
		}
		boolean okToShowTooltips = chart.toolTip.byColumn;
		Rectangle rect = new Rectangle();
		
		for(int n = 0; n < screenCoords.length; n++) {
			setMarkerBounds(rect, n, ptIndex);
			checkColumnHit(rect, x, y);
				
			// Check marker rectangle hits, or take the selection state in column mode
			if(ptIndex == 4) {
				hit = rect.contains(x, y);
			} else if(ptIndex == 1) {
				if(!chart.toolTip.byColumn) {
					hit = rect.contains(x, y);
				} else {
					hit = columnHit;
				}
			} else if(ptIndex == 3) {
				if(!chart.selectByColumn) {
					hit = rect.contains(x, y);
				} else {
					hit = columnHit;
				}
			} else if(ptIndex == 2) {
				if(!chart.trackByColumn) {
					hit = rect.contains(x, y);
				} else {
					hit = columnHit;
				}
			}
			if(hit) {
				
				boolean isInRange = n >= startIndex;
				boolean isEnabled = true;
				if(useFlags && visibility != null && n < visibility.length) {
					isEnabled = visibility[n] != 0;
				}
				
				// Check for NaN values
				boolean isMissing = Double.isNaN(multipleValues[n][0]) || Double.isNaN(multipleValues[n][1]) ||
									Double.isNaN(multipleValues[n][2]) || Double.isNaN(multipleValues[n][3]);
				
				if(isInRange && isEnabled && !isMissing) {
					
					// Update indexes for this serie and coordinates of marker center
					updateCenter(rect);
					if(ptIndex == 4) {
						clickedIndex = n;
					} else if(ptIndex == 1) {
						toolTipIndex = n;
					} else if(ptIndex == 2) {
						hoveredIndex = n;
					} else if(ptIndex == 3) {
						selectedIndex = n;
					}
					
					if(toolTipContent != null && n < toolTipContent.length) {						
						chart.tooltipText = toolTipContent[n];
					} else {
						chart.tooltipText = "";
					}
				} else {
					hit = false;
				}
				break;				
			}
		}
		return hit;
	}

	
	private void setMarkerBounds(Rectangle r, int index, int ptIndex) {

		int xs[] = chart.layout.getTickPositions();

		// Get screen coordinates for marker center
		int y = 0;
		y = screenCoords[index][3];
		
		// Set bounds around the value marker
		if(ptIndex == 4 || (ptIndex == 2 && !chart.trackByColumn)
			|| (ptIndex == 1 && !chart.toolTip.byColumn) || (ptIndex == 3 && !chart.selectByColumn)) {
			
			r.setBounds(xCoords[index] - 2, y - 2, 5, 5);
			return;
		}

		// Or around the whole column
		if((ptIndex == 2 && chart.trackByColumn) || (ptIndex == 1 && chart.toolTip.byColumn)
			|| (ptIndex == 3 && chart.selectByColumn)) {
			
			r.setBounds(xs[index] - chart.columnOffset, y - 2, chart.columnWidth, chart.columnWidth);
		}
	}	

	
	void updateCenter(Rectangle r) {
		toolTipX = r.x + r.width / 2;
		toolTipY = r.y + r.height / 2;
	}
	
	void drawMarkers() {
		
		for(int n = 0; n < xCoords.length; n++) {
			
			if(n < startIndex) {
				continue;
			}
			if(markersEnabled) {
				graphics.setColor(markerColor);
		
				switch(markerType) {
	
					// Filled box
					case 0:
						ChartCommands.emitBoxAlt(xCoords[n] - markerSize / 2, 
										 screenCoords[n][3] - markerSize / 2, 
										 markerSize, 
										 markerSize,
										 markerColor);
						graphics.fillRect(xCoords[n] - markerSize / 2, 
										 screenCoords[n][3] - markerSize / 2, 
										 markerSize, 
										 markerSize);
						break;
	
					// Box outline
					case 1:
						ChartCommands.emitBox(xCoords[n] - markerSize / 2, 
								 screenCoords[n][3] - markerSize / 2, 
								 markerSize, 
								 markerSize,
								 markerColor);
						graphics.drawRect(xCoords[n] - markerSize / 2, 
										 screenCoords[n][3] - markerSize / 2, 
										 markerSize, 
										 markerSize);
						break;

					// Triangles
					case 2:
					case 3:
						int xs[] = {xCoords[n] - markerSize / 2, xCoords[n], 
								    xCoords[n] + markerSize / 2};
						int ys[] = {screenCoords[n][3] + markerSize / 2, 
								    screenCoords[n][3] - markerSize / 2, 
								    screenCoords[n][3] + markerSize / 2};
						switch(markerType) {
							case 2:
								graphics.fillPolygon(xs, ys, 3);
								break;
							case 3:
								graphics.drawPolygon(xs, ys, 3);
								break;
						}
						break;
										 
					// Diamonds
					case 4:
					case 5:
						int xs2[] = {xCoords[n] - markerSize / 2, xCoords[n], 
									 xCoords[n] + markerSize / 2, xCoords[n], 
									 xCoords[n] - markerSize / 2};
						
						int ys2[] = {screenCoords[n][3], screenCoords[n][3] - markerSize / 2, 
									 screenCoords[n][3], screenCoords[n][3] + markerSize / 2, 
									 screenCoords[n][3]};
						switch(markerType) {
							case 4:
								graphics.fillPolygon(xs2, ys2, 5);
								break;
							case 5:
								graphics.drawPolygon(xs2, ys2, 5);									 
								break;
						}
						break;
	
					// Filled oval
					case 6:
						graphics.fillOval(xCoords[n] - markerSize / 2, 
											 screenCoords[n][3] - markerSize / 2, 
											 markerSize, 
											 markerSize);
						break;

					// Oval outline
					case 7:
						graphics.drawOval(xCoords[n] - markerSize / 2, 
											 screenCoords[n][3] - markerSize / 2, 
											 markerSize, 
											 markerSize);
						break;

					// Cross
					case 8:
						graphics.drawLine(xCoords[n] - markerSize / 2, 
										   screenCoords[n][3] - markerSize / 2, 
										   xCoords[n] + markerSize / 2, 
										   screenCoords[n][3] + markerSize / 2);
						graphics.drawLine(xCoords[n] + markerSize / 2, 
										   screenCoords[n][3] - markerSize / 2, 
										   xCoords[n] - markerSize / 2, 
										   screenCoords[n][3] + markerSize / 2);
						break;

					default:
						break;
				}
			}
			drawLabel(n, xCoords[n] - 2, screenCoords[n][3] - 2, markerType);
		}
	}
}

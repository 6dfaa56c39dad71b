package com.torrerio.jetchart;

import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A title to be located at the bottom of the chart.
 */
public class BottomTitle extends SideTitle 
{

    /**X-coordinate of the title area*/
    int offsetX;
	
    /**Bottom y-coordinate of the title*/
    int yPos;
	
    /**Width of the title area*/
    int width;
    
    /**
     * Constructor.
     * @param graph Graph to which title is attached.
     */
    BottomTitle(GenericGraph graph)
    {
	super(graph);
    }
	
    /**
     * Paint the title on the graph.
     * @param graphics the current graphics context
     */
    void paint(Graphics graphics)
    {
	if (text == null || text.trim().equals(""))
	{
	    return;
	}
	
	AbstractGraphicsPainter ts = graph.overlay;
	if (ts == null || (ts != null && !ts.enabled))
	{
	    /*
             * Without a text style that draws text directly,
             * the title is rendered as an image.
             */
	    if (dirty)
	    {
		RotatedTextRenderer rt = new RotatedTextRenderer(graph);
		rt.setText(text);
		image = rt.renderText(font, foreground, getBackground(), opacityEnabled, 0.0);
		dirty = false;
	    }
	}
	
	if (graph.commandsEnabled)
	{
	    ChartCommands.emitBaselineText(this.text, offsetX, yPos, width, this.font, foreground);
	    graphics.drawRect(0, 0, 0, 0);
	    return;
	}

	if (ts != null && ts.enabled)
	{
	    //draw the text centered in the title area
	    graphics.setFont(this.font);
	    FontMetrics fm = graphics.getFontMetrics();
	    int w = fm.stringWidth(this.text);
	    int xLoc = ((width-w)/2)+offsetX;
	    int yLoc = yPos-(fm.getMaxDescent());
	    graphics.setColor(this.foreground);
	    graphics.drawString(this.text, xLoc, yLoc);
	    return;
	}

	//draw rendered image
	int xLoc = offsetX + ((width-image.getWidth(null))/2);
	int yLoc = yPos - image.getHeight(null);

	graphics.drawImage(image, xLoc, yLoc, null);
    }
	
}

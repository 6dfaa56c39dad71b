/*
 * Paints the title text turned vertical near the graph's right edge and centred within areaHeight,
 * shifted down by offsetY. The text goes one of three ways: it is exported as a command, drawn
 * rotated by the enabled overlay painter, or drawn from a cached rotated image.
 */
package com.torrerio.jetchart;

import java.awt.FontMetrics;
import java.awt.Graphics;

// show rotated text right

public class RightTitle extends SideTitle
{

	int rightMargin, offsetY, areaHeight;

	RightTitle(GenericGraph graph)
	{
		super(graph);
	}

	void paint(Graphics g)
	{
		// skip creating this label if no value/label
		if (text == null || text.trim().equals("") )
			return;

		AbstractGraphicsPainter lc =graph.overlay;
		// The image is rebuilt only when there is no enabled overlay and dirty is set.
		if ( lc==null || lc!=null && !lc.enabled )
		{
			if ( dirty )
			{
				RotatedTextRenderer rotate;
				rotate = new RotatedTextRenderer(graph);
				rotate.setText(text);

				image = rotate.renderText(
					this.font,
					foreground, getBackground(),
					opacityEnabled, 4.71238898038469);

				rotate = null;
				dirty =false;
			}
		}

		if (graph.commandsEnabled)
		{
			ChartCommands.emitRightText(text, rightMargin, offsetY, areaHeight, font, foreground);
			g.drawRect(0,0,0,0);
			return;
		}
		
		else if (lc!=null && lc.enabled )
		{
			g.setFont(this.font);
			FontMetrics fm = g.getFontMetrics();
			int strLen =fm.stringWidth(text);
			int x = graph.getSize().width -
				fm.getMaxAscent() -rightMargin;
			// This centres the text vertically. For example, areaHeight 200, a string width of 80
			// and offsetY 10 give y = 70.
			int y = (areaHeight - strLen) / 2 + offsetY;
			g.setColor(foreground);
			lc.drawRotatedText(g, text, x, y,90);
			return;
		}

		// The image's right edge sits rightMargin pixels in from the component's right side.
		g.drawImage(image,
			graph.getSize().width-rightMargin-image.getWidth(null),
			( areaHeight - image.getHeight(null) ) / 2 + offsetY,
			null);
	}
}

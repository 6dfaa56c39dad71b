/*
 * Paints a vertical side title, centred over areaHeight pixels from titleY, as a recorded command,
 * through the overlay painter or from a cached rotated image.
 */
package com.torrerio.jetchart;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class LeftTitle extends SideTitle {

	int titleX, titleY, areaHeight;

	LeftTitle(GenericGraph graph) {
		super(graph);
	}

	void paint(Graphics g) {
		int guard = GradientPanel.flowGuard;
		// Blank or whitespace-only text draws nothing.
		if(text==null || text.trim().equals(""))
		{
			return;
		}
		AbstractGraphicsPainter r = graph.overlay;
		// The rotated image is re-rendered only when the text is dirty and no enabled overlay
		// exists; otherwise the cache is reused.
		if((r==null || r!=null && !r.enabled) && dirty) {
			RotatedTextRenderer textRenderer = new RotatedTextRenderer(graph);
			textRenderer.setText(text);
			image = textRenderer.renderText(font, foreground, getBackground(), opacityEnabled, 3.1415926535897931D / 2D);
			dirty = false;
		}
		if(graph.commandsEnabled)
		{
			// When commands are recorded the title is emitted as a command instead of painted.
			ChartCommands.emitCenteredText(text, titleX, titleY, areaHeight, font, foreground);
			g.drawRect(0, 0, 0, 0);
			if(guard == 0)
			{
				return;
			}
		}
		if(r!=null && r.enabled) {
			g.setFont(font);
			FontMetrics fm = g.getFontMetrics();
			int totalWidth = fm.stringWidth(text);
			int startX = titleX + fm.getHeight() - fm.getMaxDescent();
			// With areaHeight 200 and text width 80 the text starts at titleY + 140 and ends at
			// titleY + 60, centring it.
			int startY = titleY + (areaHeight + totalWidth) / 2;
			g.setColor(foreground);
			r.drawRotatedText(g, text, startX, startY, -90);
			if(guard == 0)
			{
				return;
			}
		}
		// The cached image is centred vertically in the title area.
		g.drawImage(image, titleX, titleY + (areaHeight - image.getHeight(null)) / 2, null);
		return;
	}
}

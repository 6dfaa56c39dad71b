/*
 * Draws a title image centred across an area and resting on a bottom line.
 */
package com.torrerio.jetchart;

import java.awt.Graphics;

public class BottomTitle extends SideTitle {

	int offsetX;
	int bottomY;  
	int areaWidth;

	BottomTitle(GenericGraph genericGraph) {
		super(genericGraph);
	} 

	void drawTitle(Graphics g) {

		if (text==null) return;   
		// The image is rendered only after a change, then reused on later draws.
		if (changed) {

			TextRenderer textRenderer = new TextRenderer(graph);
			textRenderer.setText(text);
			image = textRenderer.render(font, color, background, 0.0);

			changed = false; 

		} 
		// With areaWidth 400, a 100-wide image and offsetX 10, x is 160. The image's bottom edge
		// sits at bottomY.
		g.drawImage(image, (areaWidth-image.getWidth(null))/2+offsetX, bottomY-image.getHeight(null), null);

	} 

}

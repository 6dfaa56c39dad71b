/*
 * Draws a hexagonal tile as its "(x,y)" grid indices, centered in the bounding box of the clip
 * polygon. The tile value is ignored, and no renderer component is supplied.
 */
package de.daltalia.ki.gui.util.hexagon;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

public class NullTileRenderer implements ITileRenderer {

	public void drawTile(Graphics2D g2d, Polygon clipPolygon, ITile value,
			int indexX, int indexY) {
		Rectangle polygonBounds = clipPolygon.getBounds();

		// show indices for this tile
		String str = new StringBuffer().append("(").append(indexX).append(",")
				.append(indexY).append(")").toString();
		int strWidth = SwingUtilities.computeStringWidth(g2d.getFontMetrics(),
				str);
		// Half the line height minus the descent puts the baseline so the glyphs sit near the
		// vertical center; for example, height 16 and descent 4 give a baseline 4 pixels below
		// center.
		int strHeight = g2d.getFontMetrics().getHeight() / 2
				- g2d.getFontMetrics().getDescent();
		// Shifting left by half the string width centers the text; a 30-pixel-wide string at
		// center X 100 starts at 85.
		g2d.drawString(str, (int) (polygonBounds.getCenterX()) - strWidth / 2,
				(int) (polygonBounds.getCenterY()) + strHeight);
	}

	public Component getTileRendererComponent(HexagonalTilesPanel hTilesPanel,
			Polygon clipPolygon, ITile value, int indexX, int indexY,
			boolean isSelected, boolean cellHasFocus) {
		// Null signals that this renderer provides no component; drawing happens only through
		// drawTile.
		return null;
	}
}

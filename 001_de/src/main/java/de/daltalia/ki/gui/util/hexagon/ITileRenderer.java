package de.daltalia.ki.gui.util.hexagon;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 * Paints a tile into its hexagon, either by drawing directly or by giving a component as stamp
 * (null when it only draws).
 */
public interface ITileRenderer {
	void drawTile(Graphics2D g2d, Polygon clipPolygon, ITile value, int indexX, int indexY);

	Component getTileRendererComponent(HexagonalTilesPanel hTilesPanel, Polygon clipPolygon, ITile value, int indexX, int indexY, boolean isSelected, boolean cellHasFocus);
}

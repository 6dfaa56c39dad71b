/*
 * Renders tiles minimally: drawTile paints nothing, and getTileRendererComponent relabels and
 * returns this same JLabel, e.g. "Test (2, 5)", so each call overwrites the previous tile's text.
 */
package de.daltalia.ki.gui.util.hexagon;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Polygon;

import javax.swing.JLabel;

public class DefaultTileRenderer
    extends JLabel
    implements ITileRenderer
{

    public void drawTile(Graphics2D g2d, Polygon clipPolygon, ITile value, int indexX, int indexY)
	{
	}

	public Component getTileRendererComponent(HexagonalTilesPanel hTilesPanel, Polygon clipPolygon, ITile value, int indexX, int indexY, boolean isSelected, boolean cellHasFocus)
	{
		setText(new StringBuffer("Test (").append(indexX).append(", ").append(indexY).append(")").toString());
        setAlignmentX(.5f);
		setAlignmentY(.5f);
		return this;
	}
}

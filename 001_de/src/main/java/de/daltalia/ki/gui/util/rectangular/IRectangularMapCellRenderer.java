package de.daltalia.ki.gui.util.rectangular;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Iterator;

/**
 * Paints one cell of a JRectangularMap, either as a stamp component or, when that is null,
 * straight into the graphics.
 */
public interface IRectangularMapCellRenderer {
    Component getRectangularMapCellRendererComponent(JRectangularMap jRectangularMap, Iterator objects, boolean isSelected, boolean hasFocus, int column, int row);

    void renderCellInGraphics(JRectangularMap jRectangularMap, Rectangle rectangle, Graphics2D g2d, boolean isSelected, boolean hasFocus, int column, int row);
}

/*
 * Renders each cell by drawing text straight into the graphics context, and returns no component.
 */
package de.daltalia.ki.gui.util.rectangular;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Iterator;

import javax.swing.JLabel;

public class DefaultRectangularMapCellRenderer extends JLabel implements IRectangularMapCellRenderer {

    public Component getRectangularMapCellRendererComponent(JRectangularMap jRectangularMap, Iterator value, boolean isSelected, boolean hasFocus, int column, int row) {
        return null;
    }

    public void renderCellInGraphics(JRectangularMap jRectangularMap, Rectangle rectangle, Graphics2D g2d, boolean isSelected, boolean hasFocus, int column, int row) {
        // Builds "(count, row, column)", prefixed with "S" when selected. For example, a selected
        // cell holding 3 objects at row 2, column 5 gives "S(3, 2, 5)".
        String text = new StringBuffer(isSelected ? "S(" : "(").append(jRectangularMap.getRectangularMapModel().getObjectCount(column, row)).append(", ").append(row).append(", ").append(column).append(")").toString();
        int baseline = g2d.getFontMetrics().getAscent();
        int height = g2d.getFontMetrics().getHeight();
        // Text starts at the left edge and is centred vertically. With y=40, height=30, a font
        // height of 16 and an ascent of 12, the baseline is 40+7+12=59.
        g2d.drawString(text, rectangle.x, rectangle.y + (rectangle.height - height) * 0.5f + baseline);
    }
}

/*
 * Renderer that uses a component: it fills this JLabel with "(row, column)", with an "S" prefix
 * when selected, centres its alignment and returns itself. renderCellInGraphics draws nothing.
 */
package de.daltalia.ki.gui.util.rectangular;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Iterator;

import javax.swing.JLabel;

public class DefaultRectangularMapCellRendererOld extends JLabel implements IRectangularMapCellRenderer {
    /**
     * The last two parameters are named row, column here, the reverse of
     * DefaultRectangularMapCellRenderer, and the label shows them in that positional order.
     */
    public Component getRectangularMapCellRendererComponent(JRectangularMap jRectangularMap, Iterator value, boolean isSelected, boolean hasFocus, int row, int column) {
        setText(new StringBuffer().append(isSelected ? "S(" : "(").append(row).append(", ").append(column).append(")").toString());
        setAlignmentX(0.5f);
        setAlignmentY(0.5f);
        return this;
    }

    public void renderCellInGraphics(JRectangularMap jRectangularMap, Rectangle rectangle, Graphics2D g2d, boolean isSelected, boolean hasFocus, int row, int column) {
    }
}

/*
 * An icon of the size given at construction that draws its cross in the look and feel's text
 * color, or in black when that color is missing.
 */
package eu.tallatix.view.docking;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * A small cross; state 1 draws it pressed (shifted by one pixel).
 */
public class CloseIcon implements Icon
{
    private int width;
    private int height;
    private int state;

    public CloseIcon(int width, int height, int state)
    {
        this.width = width;
        this.height = height;
        this.state = state;
    }

    public int getIconHeight()
    {
        return height;
    }

    public int getIconWidth()
    {
        return width;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        // Only state 1 shifts the cross; any other value draws it unpressed.
        int d = state == 1 ? 1 : 0;
        Color color = UIManager.getColor("controlText");
        g.setColor(color != null ? color : Color.black);
        // Two passes draw each diagonal twice, one pixel apart, making it two pixels thick; with
        // width 10 at x=0, the first diagonal runs from x=1 to 7, then from 2 to 8.
        for (int i = 0; i < 2; i++)
        {
            g.drawLine(x + 1 + d + i, y + 1 + d, x + width - 2 + d - 1 + i, y + height - 2 + d);
            g.drawLine(x + width - 2 + d - i, y + 1 + d, x + 1 + d + 1 - i, y + height - 2 + d);
        }
    }
}

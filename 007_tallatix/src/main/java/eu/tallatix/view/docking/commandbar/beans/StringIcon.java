/*
 * Sizes and draws a text as an icon. Each size query measures with the default toolkit's metrics
 * for the current font, so a font set later counts at the next layout. The width is the string
 * width and the height is the font's line height.
 */
package eu.tallatix.view.docking.commandbar.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.Icon;

/**
 * Icon that shows a text in a font and colour.
 */
public class StringIcon implements Icon
{
    private String text;
    private Font font = new Font("Dialog", Font.PLAIN, 12);
    private Color foreground = Color.black;

    public StringIcon(String text)
    {
        this.text = text;
    }

    private FontMetrics getFontMetrics()
    {
        return Toolkit.getDefaultToolkit().getFontMetrics(font);
    }

    public int getIconHeight()
    {
        return getFontMetrics().getHeight();
    }

    public int getIconWidth()
    {
        return getFontMetrics().stringWidth(text);
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        g.setFont(font);
        g.setColor(foreground);
        // drawString places the baseline, so adding the ascent puts the top of the text at y and
        // keeps it within getIconHeight.
        g.drawString(text, x, y + getFontMetrics().getAscent());
    }

    public void setFont(Font font)
    {
        this.font = font;
    }

    public void setForeground(Color foreground)
    {
        this.foreground = foreground;
    }
}

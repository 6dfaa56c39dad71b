/*
 * Serves one shared delegate to every resize corner through the UIManager key "ResizerUI"; the
 * preferred size comes from the resizer's border length, and painting fills the bottom-right
 * corner.
 */
package eu.tallatix.view.docking;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.PanelUI;

/**
 * Paints the diagonal lines of a resize corner; the resizer is a square of its border length.
 */
public class BasicResizerUI extends PanelUI
{
    private static BasicResizerUI resizerUI = null;
    private static boolean fInstalled = false;

    public static ComponentUI createUI(JComponent c)
    {
        if (resizerUI == null)
            resizerUI = new BasicResizerUI();
        return resizerUI;
    }

    public static void installResizerUI()
    {
        if (!fInstalled)
        {
            // The flag makes repeated calls register only once.
            fInstalled = true;
            UIManager.getDefaults().putDefaults(new Object[] { "ResizerUI", BasicResizerUI.class.getName() });
        }
    }

    public Dimension getPreferredSize(JComponent c)
    {
        // The cast requires a TisResizer; its border length becomes both sides.
        int len = ((TisResizer) c).getBorderLength();
        return new Dimension(len, len);
    }

    public void installUI(JComponent c)
    {
        c.setOpaque(false);
    }

    public void paint(Graphics g, JComponent c)
    {
        Color light = UIManager.getColor("controlLtHighlight");
        Color dark = UIManager.getColor("controlShadow");
        int w = c.getWidth(), h = c.getHeight();
        // A dark and a light diagonal are drawn every 4 pixels below the smaller side; a 12x12
        // corner gets them at i=4 and i=8, and a corner under 5 pixels gets none.
        for (int i = 4; i < Math.min(w, h); i += 4)
        {
            g.setColor(dark != null ? dark : Color.gray);
            g.drawLine(w - i, h - 1, w - 1, h - i);
            g.setColor(light != null ? light : Color.white);
            // The highlight sits one pixel closer to the corner than its shadow line.
            g.drawLine(w - i + 1, h - 1, w - 1, h - i + 1);
        }
    }
}

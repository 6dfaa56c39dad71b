/*
 * Serves one shared delegate to every gripper through the UIManager key "GripperUI". Sizes follow
 * from the fixed thickness and the gripper's orientation, and painting draws a highlight and
 * shadow pair for each of the two lines.
 */
package eu.tallatix.view.docking;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.PanelUI;

/**
 * Paints a gripper as two raised lines along its orientation. A vertical gripper is 8 pixels wide
 * and may grow in height only; a horizontal one the other way round.
 */
public class BasicGripperUI extends PanelUI
{
    public static final int THICKNESS = 8;

    private static BasicGripperUI gripperUI = null;
    private static boolean fInstalled = false;

    public static ComponentUI createUI(JComponent c)
    {
        // Made on first request and then reused; the class keeps no per-component fields, so all
        // grippers can share one instance.
        if (gripperUI == null)
            gripperUI = new BasicGripperUI();
        return gripperUI;
    }

    public static void installGripperUI()
    {
        // The flag makes repeated calls register only once; Swing then builds the delegate through
        // createUI for components whose UI class id is "GripperUI".
        if (!fInstalled)
        {
            fInstalled = true;
            UIManager.getDefaults().putDefaults(new Object[] { "GripperUI", BasicGripperUI.class.getName() });
        }
    }

    private boolean isVertical(JComponent c)
    {
        // Any orientation other than HORIZONTAL counts as vertical; the cast requires the
        // component to be a TisGripper.
        return ((TisGripper) c).getOrientation() != SwingConstants.HORIZONTAL;
    }

    public void installUI(JComponent c)
    {
        c.setOpaque(false);
        c.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    }

    public Dimension getMaximumSize(JComponent c)
    {
        // The thickness stays fixed across the gripper and only its length may grow; a vertical
        // gripper allows at most 8 x 32767.
        return isVertical(c) ? new Dimension(THICKNESS, Short.MAX_VALUE) : new Dimension(Short.MAX_VALUE, THICKNESS);
    }

    public Dimension getMinimumSize(JComponent c)
    {
        return new Dimension(THICKNESS, THICKNESS);
    }

    public Dimension getPreferredSize(JComponent c)
    {
        return new Dimension(THICKNESS, THICKNESS);
    }

    public void paint(Graphics g, JComponent c)
    {
        Color light = UIManager.getColor("controlLtHighlight");
        Color dark = UIManager.getColor("controlShadow");
        int w = c.getWidth(), h = c.getHeight();
        for (int i = 0; i < 2; i++)
        {
            // White and gray stand in when the look and feel lacks these colors.
            g.setColor(light != null ? light : Color.white);
            // For a vertical gripper, i=0 draws light at x=2 and dark at x=3, and i=1 draws at x=5
            // and x=6, each from y=2 to h-3, all within the 8-pixel width.
            if (isVertical(c))
                g.drawLine(2 + i * 3, 2, 2 + i * 3, h - 3);
            else
                g.drawLine(2, 2 + i * 3, w - 3, 2 + i * 3);
            g.setColor(dark != null ? dark : Color.gray);
            if (isVertical(c))
                g.drawLine(3 + i * 3, 2, 3 + i * 3, h - 3);
            else
                g.drawLine(2, 3 + i * 3, w - 3, 3 + i * 3);
        }
    }
}

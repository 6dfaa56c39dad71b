/*
 * Swing UI delegate for command panels. installUI refreshes the shared colours and font from
 * UIManager, attaches a TisCommandPanelListener and keeps it as a client property. uninstallUI
 * reads that property to remove the same listener. Missing look-and-feel keys fall back to fixed
 * values.
 */
package eu.tallatix.view.docking.commandbar;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * Base delegate of command panels. Installing it attaches the panel listener and loads the colours
 * and the accelerator font from the look and feel.
 */
public class BasicCommandPanelUI extends ComponentUI
{
    /**
     * Key of the client property that carries the listener from installUI to uninstallUI.
     */
    private static final String LISTENER_KEY = "TisCommandPanelListener";

    /**
     * Static, so every delegate shares them, and each installUI reloads them from the current look
     * and feel.
     */
    protected static Font acceleratorFont;
    protected static Color acceleratorForeground;
    protected static Color controlLtHighlight;
    protected static Color controlShadow;
    protected static Color menuText;
    protected static Color selectionBackground;
    protected static Color textHighlightText;

    public BasicCommandPanelUI()
    {
    }

    protected TisCommandPanelListener createPanelListener(TisCommandPanel panel)
    {
        return new TisCommandPanelListener(panel);
    }

    private static Color color(String key, Color fallback)
    {
        Color color = UIManager.getColor(key);
        return color != null ? color : fallback;
    }

    protected static void loadDefaults()
    {
        acceleratorFont = UIManager.getFont("MenuItem.acceleratorFont");
        if (acceleratorFont == null)
            acceleratorFont = new Font("Dialog", Font.PLAIN, 10);
        acceleratorForeground = color("MenuItem.acceleratorForeground", Color.darkGray);
        controlLtHighlight = color("controlLtHighlight", Color.white);
        controlShadow = color("controlShadow", Color.gray);
        menuText = color("menuText", Color.black);
        // Two-step fallback: the menu item key, then the general text highlight key, then plain
        // blue.
        selectionBackground = color("MenuItem.selectionBackground", color("textHighlight", Color.blue));
        textHighlightText = color("MenuItem.selectionForeground", color("textHighlightText", Color.white));
    }

    public void installUI(JComponent c)
    {
        loadDefaults();
        // The component must be a TisCommandPanel; any other type fails the cast.
        TisCommandPanelListener listener = createPanelListener((TisCommandPanel) c);
        c.addMouseListener(listener);
        c.addMouseMotionListener(listener);
        c.putClientProperty(LISTENER_KEY, listener);
        c.setFont(UIManager.getFont("MenuItem.font"));
    }

    /**
     * Fills the background of opaque panels.
     */
    public void paintBackground(Graphics g, JComponent c)
    {
        if (c.isOpaque())
        {
            // Transparent panels leave the background to whatever lies behind them.
            g.setColor(c.getBackground());
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
    }

    public void uninstallUI(JComponent c)
    {
        TisCommandPanelListener listener = (TisCommandPanelListener) c.getClientProperty(LISTENER_KEY);
        // Null when installUI never ran on this component, which makes the call a no-op.
        if (listener != null)
        {
            c.removeMouseListener(listener);
            c.removeMouseMotionListener(listener);
            c.putClientProperty(LISTENER_KEY, null);
        }
    }
}

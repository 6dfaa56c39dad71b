/*
 * Turns mouse input on one command panel into its touched, pressed and dragged flags, and each
 * setter repaints the panel. A press counts only with the left button on an enabled panel, and a
 * drag counts only after a press and only in config mode. A release clears both flags whatever the
 * button, so a subclass that needs the pressed state on release must read it before calling
 * mouseReleased here, as the button listener does.
 */
package eu.tallatix.view.docking.commandbar;

import eu.tallatix.view.docking.AbstractDockablePanel;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

/**
 * Keeps a command panel's touched, pressed and dragged states in step with the mouse. Dragging
 * counts only in config mode.
 */
public class TisCommandPanelListener implements MouseInputListener
{
    private TisCommandPanel panel;

    public TisCommandPanelListener(TisCommandPanel panel)
    {
        this.panel = panel;
    }

    public TisCommandPanel getPanel()
    {
        return panel;
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseDragged(MouseEvent e)
    {
        if (AbstractDockablePanel.isConfigMode() && panel.isPressed())
            panel.setDragged(true);
    }

    public void mouseEntered(MouseEvent e)
    {
        if (panel.isEnabled())
            panel.setTouched(true);
    }

    public void mouseExited(MouseEvent e)
    {
        panel.setTouched(false);
    }

    public void mouseMoved(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
        if (SwingUtilities.isLeftMouseButton(e) && panel.isEnabled())
            panel.setPressed(true);
    }

    public void mouseReleased(MouseEvent e)
    {
        panel.setPressed(false);
        panel.setDragged(false);
    }
}

package eu.tallatix.view.docking.commandbar;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Mouse handling of a command button: a press on the sub part (the arrow of a split button, or
 * the whole of a stub) opens the managed group as a popup; a press and release on the rest runs
 * the command. A command run from a popup closes the popups.
 */
public class TisCommandButtonListener extends TisCommandPanelListener
{
    public TisCommandButtonListener(TisCommandButton button)
    {
        super(button);
    }

    public TisCommandButton getButton()
    {
        return (TisCommandButton) getPanel();
    }

    public void mouseEntered(MouseEvent e)
    {
        super.mouseEntered(e);
        TisCommandButton button = getButton();
        // A stub in an open popup opens its group as soon as the mouse reaches it.
        if (button.isParentStylePopupMenu() && button.getCommandFacets().isStub() && !button.isSubPressed())
            button.showManagedGroup();
    }

    public void mousePressed(MouseEvent e)
    {
        TisCommandButton button = getButton();
        if (!SwingUtilities.isLeftMouseButton(e))
            return;
        if (button.getManagedCommandFacetsGroup() != null
                && ((BasicCommandButtonUI) button.getUI()).isInsideSubPanel(e, button))
        {
            if (!button.isSubPressed())
                button.showManagedGroup();
        }
        else
            super.mousePressed(e);
    }

    public void mouseReleased(MouseEvent e)
    {
        TisCommandButton button = getButton();
        boolean run = button.isPressed() && button.isTouched() && button.contains(e.getPoint());
        super.mouseReleased(e);
        if (run && button.isEnabled())
        {
            if (button.isParentStylePopupMenu())
                TisCommandButton.closePopups();
            button.fireActionPerformed();
        }
    }
}

package eu.tallatix.view.docking.commandbar;

import eu.tallatix.base.text.ITextFacets;
import eu.tallatix.view.ICommandPresentation;
import eu.tallatix.view.IObjectConnector;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A command in a command bar. It shows the command's label, tooltip and icons, runs the command
 * through its action listeners (the object connector) and opens the command's managed group as a
 * popup. Its shortcut triggers it while its window has the focus.
 */
public class TisCommandButton extends TisCommandPanel implements ICommandPresentation
{
    private ICommandFacets commandFacets;
    private boolean selected = false;
    private boolean subPressed = false;
    private CommandPopup popup = null;

    public TisCommandButton(ICommandFacets commandFacets)
    {
        this.commandFacets = commandFacets;
        Object text = commandFacets.getCommandFacet(ICommandFacets.TEXT);
        if (text instanceof ITextFacets)
        {
            setLabel((String) ((ITextFacets) text).getTextFacet(ICommandFacets.LABEL));
            setToolTipText((String) ((ITextFacets) text).getTextFacet(ICommandFacets.TOOLTIP));
        }
        else
            setLabel(commandFacets.getId());
        updateUI();
    }

    /**
     * Closes every open command popup.
     */
    public static void closePopups()
    {
        MenuSelectionManager.defaultManager().clearSelectedPath();
    }

    public void addActionListener(ActionListener listener)
    {
        listenerList.add(ActionListener.class, listener);
    }

    public void fireActionPerformed()
    {
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, commandFacets.getId());
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
            if (listeners[i] == ActionListener.class)
                ((ActionListener) listeners[i + 1]).actionPerformed(event);
    }

    public ICommandFacets getCommandFacets()
    {
        return commandFacets;
    }

    /**
     * The pressed icon while pressed, the touched icon while the mouse is over the button, else
     * the default icon.
     */
    public Icon getIcon()
    {
        Icon icon = null;
        if (isPressed())
            icon = (Icon) commandFacets.getCommandFacet(ICommandFacets.PRESSED_ICON);
        else if (isTouched())
            icon = (Icon) commandFacets.getCommandFacet(ICommandFacets.TOUCHED_ICON);
        return icon != null ? icon : (Icon) commandFacets.getCommandFacet(ICommandFacets.DEFAULT_ICON);
    }

    public ICommandFacetsGroup getManagedCommandFacetsGroup()
    {
        return commandFacets.getManagedGroup();
    }

    /**
     * E.g. "Ctrl+O"; null without a shortcut.
     */
    public String getShortcutString()
    {
        int key = commandFacets.getShortcutKey();
        if (key == 0)
            return null;
        KeyStroke stroke = KeyStroke.getKeyStroke(key, commandFacets.getShortcutModifiers());
        String modifiers = KeyEvent.getModifiersExText(stroke.getModifiers());
        return (modifiers.length() > 0 ? modifiers + "+" : "") + KeyEvent.getKeyText(key);
    }

    public String getUIClassID()
    {
        return BasicCommandButtonUI.CLASS_ID;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public boolean isSubPressed()
    {
        return subPressed;
    }

    /**
     * Lets the shortcut run the button while its window has the focus.
     */
    public void registerShortcut()
    {
        if (commandFacets.getShortcutKey() == 0 || commandFacets.isStub())
            return;
        registerKeyboardAction(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (isEnabled())
                    fireActionPerformed();
            }
        }, KeyStroke.getKeyStroke(commandFacets.getShortcutKey(), commandFacets.getShortcutModifiers()),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public void removeActionListener(ActionListener listener)
    {
        listenerList.remove(ActionListener.class, listener);
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
        repaint();
    }

    public void setSubPressed(boolean subPressed)
    {
        this.subPressed = subPressed;
        repaint();
    }

    /**
     * Opens the managed group below a horizontal bar item, else to the right. The popup's buttons
     * are connected through the connector of this button's bar.
     */
    public void showManagedGroup()
    {
        ICommandFacetsGroup group = getManagedCommandFacetsGroup();
        if (group == null)
            return;
        if (popup == null)
        {
            Container parent = getParent();
            IObjectConnector connector = parent instanceof TisCommandBar ? ((TisCommandBar) parent).getObjectConnector() : null;
            popup = new CommandPopup();
            popup.setLayout(new BorderLayout());
            popup.setBorder(BorderFactory.createCompoundBorder(UIManager.getBorder("PopupMenu.border"),
                    BorderFactory.createEmptyBorder(1, 1, 1, 1)));
            popup.add(new TisCommandBar(group, TisCommandBar.STYLE_POPUPMENU, SwingConstants.VERTICAL, connector),
                    BorderLayout.CENTER);
            popup.addPopupMenuListener(new PopupMenuListener()
            {
                public void popupMenuCanceled(PopupMenuEvent e)
                {
                }

                public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
                {
                    setSubPressed(false);
                    setTouched(false);
                }

                public void popupMenuWillBecomeVisible(PopupMenuEvent e)
                {
                }
            });
        }
        setSubPressed(true);
        CommandPopup parentPopup = (CommandPopup) SwingUtilities.getAncestorOfClass(CommandPopup.class, this);
        if (parentPopup != null)
        {
            // Only the outermost popup stays in the menu selection path: a second popup there
            // would make closing fail. While this popup opens, the open popups ignore that they
            // leave the path, and the path is set back afterwards.
            MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
            parentPopup.setKeepOpen(true);
            popup.keepOpen = true;
            if (parentPopup.child != null && parentPopup.child != popup)
                parentPopup.child.closeChain();
            parentPopup.child = popup;
            popup.show(this, getWidth(), 0);
            MenuSelectionManager.defaultManager().setSelectedPath(path);
            parentPopup.setKeepOpen(false);
            popup.keepOpen = false;
        }
        else if (getOrientation() == SwingConstants.HORIZONTAL)
            popup.show(this, 0, getHeight());
        else
            popup.show(this, getWidth(), 0);
    }

    /**
     * Popup of a managed group; it stays open while it opens a popup of its own.
     */
    static class CommandPopup extends JPopupMenu
    {
        boolean keepOpen = false;
        CommandPopup child = null;

        /**
         * Hides this popup and the popups opened from it.
         */
        void closeChain()
        {
            if (child != null)
                child.closeChain();
            child = null;
            setVisible(false);
        }

        public void menuSelectionChanged(boolean isIncluded)
        {
            if (isIncluded || !keepOpen)
                super.menuSelectionChanged(isIncluded);
        }

        /**
         * Sets the flag on this popup and the popups it was opened from.
         */
        void setKeepOpen(boolean keepOpen)
        {
            this.keepOpen = keepOpen;
            CommandPopup parent = (CommandPopup) SwingUtilities.getAncestorOfClass(CommandPopup.class, getInvoker());
            if (parent != null)
                parent.setKeepOpen(keepOpen);
        }

        public void setVisible(boolean visible)
        {
            super.setVisible(visible);
            if (!visible && child != null)
            {
                child.closeChain();
                child = null;
            }
        }
    }

    public void updateUI()
    {
        BasicCommandButtonUI.installCommandButtonUI();
        setUI(UIManager.getUI(this));
    }
}

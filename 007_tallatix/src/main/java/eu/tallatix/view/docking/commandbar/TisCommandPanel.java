package eu.tallatix.view.docking.commandbar;

import java.awt.Container;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * Base of the parts of a command bar. It shows a label, whose '~' marks the mnemonic, and an icon,
 * and keeps the touched (mouse over), pressed and dragged states its listener sets. Style and
 * orientation come from the TisCommandBar it sits in.
 */
public class TisCommandPanel extends JComponent
{
    private String label = null;
    private int mnemonic = 0;
    private Icon icon = null;
    private boolean touched = false;
    private boolean pressed = false;
    private boolean dragged = false;

    public Icon getIcon()
    {
        return icon;
    }

    /**
     * The label without its '~'.
     */
    public String getLabel()
    {
        return label;
    }

    /**
     * The character after '~' in the label, or 0.
     */
    public int getMnemonic()
    {
        return mnemonic;
    }

    public int getOrientation()
    {
        Container parent = getParent();
        return parent instanceof TisCommandBar ? ((TisCommandBar) parent).getOrientation() : SwingConstants.HORIZONTAL;
    }

    private int getParentStyle()
    {
        Container parent = getParent();
        return parent instanceof TisCommandBar ? ((TisCommandBar) parent).getStyle() : 0;
    }

    public boolean isDragged()
    {
        return dragged;
    }

    public boolean isParentStyleCommandBar()
    {
        return getParentStyle() == TisCommandBar.STYLE_COMMANDBAR;
    }

    public boolean isParentStyleConfigBar()
    {
        return getParentStyle() == TisCommandBar.STYLE_CONFIGBAR;
    }

    public boolean isParentStyleMenuBar()
    {
        return getParentStyle() == TisCommandBar.STYLE_MENUBAR;
    }

    public boolean isParentStylePopupMenu()
    {
        return getParentStyle() == TisCommandBar.STYLE_POPUPMENU;
    }

    public boolean isPressed()
    {
        return pressed;
    }

    public boolean isTouched()
    {
        return touched;
    }

    public void setDragged(boolean dragged)
    {
        this.dragged = dragged;
        repaint();
    }

    public void setIcon(Icon icon)
    {
        this.icon = icon;
        revalidate();
        repaint();
    }

    /**
     * Takes the mnemonic from the '~' in the label, e.g. "E~xit" gives "Exit" and 'x'.
     */
    public void setLabel(String text)
    {
        mnemonic = 0;
        label = text;
        if (text != null)
        {
            int index = text.indexOf('~');
            if (index >= 0 && index < text.length() - 1)
                mnemonic = text.charAt(index + 1);
            if (index >= 0)
                label = text.substring(0, index) + text.substring(index + 1);
        }
        revalidate();
        repaint();
    }

    public void setPressed(boolean pressed)
    {
        this.pressed = pressed;
        repaint();
    }

    public void setTouched(boolean touched)
    {
        this.touched = touched;
        repaint();
    }
}

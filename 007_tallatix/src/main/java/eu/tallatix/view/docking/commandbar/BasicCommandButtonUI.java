/*
 * Swing look-and-feel delegate that sizes, hit-tests and paints command buttons for four parent
 * styles: menu bar and command bar (toolbar-like cells) and popup menu and config bar (full-width
 * menu rows). One shared instance serves every button, so all per-button state is read from the
 * button itself on each call. getPreferredSize measures the label and passes it to
 * getPreferredCommandButtonSize. paint fills the background first and then picks the bar or popup
 * pipeline, each drawing border, text, icon and arrow. A button with a managed group is drawn as a
 * split button whose sub part is a 9-pixel strip in bar styles or a 15-pixel column in menu rows,
 * and isInsideSubPanel hit-tests the same areas.
 */
package eu.tallatix.view.docking.commandbar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class BasicCommandButtonUI extends BasicCommandPanelUI
{

    /**
     * Shared delegate returned by createUI for every button; created lazily on the first call and
     * kept for the life of the class.
     */
    private static BasicCommandButtonUI commandButtonUI = null; //used as the global UI instance
    /**
     * Set once installCommandButtonUI has registered the class, so later calls skip the UIManager
     * update.
     */
    private static boolean fInstalled = false;

    /** UI Class-ID for defaults */
    public static final String CLASS_ID = "CommandButtonUI";

    /** Height of a popup menu item */
    public static final int MENU_ITEM_HEIGHT = 21;

    /** distance from right for arrow in a menu item */
    public static final int MENUITEM_ARROW_OFFSET = 15;

    /**
     * Assumed icon size used to centre icons; it is not read from the actual icon, so larger icons
     * overflow the computed positions.
     */
    protected static Dimension preferredIconSize = new Dimension(16, 16);

    /**
     * Light colour used for the one-pixel offset copy of disabled text and of the disabled menu
     * arrow, which gives an embossed look under the grey foreground.
     */
    public final Color TEXT_COLOR_BRIGHTER = new Color(230,230,230);  

    /**
     * Offset for shifted shortcut in a menu item.
     */
    public static final int SHORTCUT_SHIFT_OFFSET = 18;

    /** offset for menu item text from left. */
    public static final int TEXT_SHIFT_OFFSET = 23;

    /** offset for the menu shortcut. */
    public static final int TEXT_SHORTCUT_OFFSET = 15;

    /**
     * Width of the strip added to a split bar button for its sub part (arrow area); painting and
     * hit-testing use the same 9 pixels.
     */
    public static final int TOOLBAR_ICON_ADDITIONAL_WIDTH = 9;

    /**
     * Height of an icon-bearing bar cell; overrides the text-based height whenever an icon exists.
     */
    public static final int TOOLBAR_NORMAL_BUTTON_HEIGHT = 25;

    /**
     * Width reserved for the icon in a bar cell; also the x position where text starts after an
     * icon.
     */
    public static final int TOOLBAR_NORMAL_BUTTON_WIDTH = 25;

    /**
     * Creates a new BasicCommandButtonUI object.
     */
    public BasicCommandButtonUI()
    {
    }

    /**
     *  create a command panel listener for the given command panel.
     *
     *@param  panel  for which the listener is required.
     *@return        new command panel listener
     */
    protected TisCommandPanelListener createPanelListener(TisCommandPanel panel)
    {
        // The cast requires the panel to be a TisCommandButton; any other panel type throws
        // ClassCastException.
        return new TisCommandButtonListener((TisCommandButton) panel);
    }

    /**
     *  Creates a new commandButtonUI
     *
     *@param  c  component which needs a ComponentUI implementation
     *@return    command button component UI
     */
    public static ComponentUI createUI(JComponent c)
    {
        // The component argument is ignored because the delegate holds no per-component state.
        if (commandButtonUI == null)
        {
            commandButtonUI = new BasicCommandButtonUI();
        }
        return commandButtonUI;
    }

    /**
     *  Gets the maximumSize attribute of the BasicCommandButtonUI object
     *  
     *@param  c  panel for which to return the maximum size
     *@return    maximum size
     */
    public Dimension getMaximumSize(JComponent c)
    {
        // getPreferredSize builds a new Dimension on each call, so widening it here does not alter
        // a cached value.
        TisCommandPanel commandButton = (TisCommandPanel)c;
        Dimension preferredSize = getPreferredSize(c);
        // preferredSize is null when the button has none of the four parent styles. In that case
        // null is returned unchanged.
        if (preferredSize != null && 
            (commandButton.isParentStylePopupMenu() || commandButton.isParentStyleConfigBar()))
        {
            // Menu rows may stretch to any width, so a layout can widen them to fill the popup or
            // config bar; their height stays at the preferred value.
            preferredSize.width = Short.MAX_VALUE;
        }
        return preferredSize;
    }

    /**
     * Derives the preferred size from the measured label and the parent style. It returns null
     * when the button has none of the four styles.
     */
    private Dimension getPreferredCommandButtonSize(TisCommandButton commandButton, Dimension textSize)
    {
        Dimension size = null;

        String text = commandButton.getLabel();
        Icon icon = commandButton.getIcon();

        // Bar styles build a horizontal extent (label plus icon) and a cross extent, then swap
        // them for vertical orientation.
        if(commandButton.isParentStyleMenuBar() || commandButton.isParentStyleCommandBar())
        {
            int width = 0;
            int height = 0;

            // Label padding is 5 when an icon follows and 10 when the label stands alone. Example:
            // label 40x16 with icon gives width 45 and height 19.
            if (text != null)
            {
                if (icon != null)
                    width += textSize.width + 5;
                else
                    width += textSize.width + 10;
                
                height = textSize.height + 3;
            }
            // An icon adds its 25-pixel cell and forces height 25. Continuing the example: width
            // 70, height 25.
            if (icon != null)
            {
                 width += TOOLBAR_NORMAL_BUTTON_WIDTH;
                 height = TOOLBAR_NORMAL_BUTTON_HEIGHT;
            }

            if (commandButton.getOrientation() == SwingConstants.HORIZONTAL)
            {
                // Split buttons get the extra 9-pixel strip unless they are a labelled stub, so
                // the example becomes 79x25. Stubs without a label still get the strip.
                if (commandButton.getCommandFacets().getManagedGroup() != null)
                {
                    if (text != null && commandButton.getCommandFacets().isStub())
                        size = new Dimension(width, height);
                    else
                        size = new Dimension(width + TOOLBAR_ICON_ADDITIONAL_WIDTH, height);
                }
                else
                {
                    size = new Dimension(width, height);
                }
            }
            else //vertical
            {
                if (commandButton.getCommandFacets().getManagedGroup() != null)
                {
                    // Vertical buttons swap width and height, so the example is 25x79. A labelled
                    // non-stub gets the strip along the length (bottom), an icon-only button gets
                    // it across (right), and a labelled stub gets none.
                    if (text != null && !commandButton.getCommandFacets().isStub())
                        size = new Dimension(height, width + TOOLBAR_ICON_ADDITIONAL_WIDTH);
                    else if (icon != null && text == null)
                        size = new Dimension(height + TOOLBAR_ICON_ADDITIONAL_WIDTH, width);
                    else 
                        size = new Dimension(height, width);
                }
                else
                {
                    size = new Dimension(height, width);
                }
            }
        }
        else if(commandButton.isParentStylePopupMenu() || commandButton.isParentStyleConfigBar())
        {
            // Menu row width is the text indent 23, plus the shortcut margin 18, plus the arrow
            // column 15, plus the label. A 60-pixel label gives 116 before the shortcut. Height is
            // always 21.
            int width = TEXT_SHIFT_OFFSET + SHORTCUT_SHIFT_OFFSET + MENUITEM_ARROW_OFFSET + textSize.width;
            String shortcut = commandButton.getShortcutString();
            // getGraphics returns a new context, or null when the button is not displayable; it is
            // disposed below after measuring.
            Graphics g = commandButton.getGraphics();
            if (shortcut != null && shortcut.length() != 0)
            {
                // The compound assignment truncates the double shortcut width to int when adding
                // it.
                width += commandButton.getToolkit().getFontMetrics(acceleratorFont).getStringBounds(shortcut, g).getWidth();
            }
            if (g != null)
                g.dispose();
            size = new Dimension(width, MENU_ITEM_HEIGHT);
        }
        return size;
    }

    /**
     *  Gets the preferredIconSize attribute of the BasicCommandButtonUI object
     *
     *@return    The preferredIconSize value
     */
    public Dimension getPreferredIconSize()
    {
        // Returns the shared static Dimension itself, so callers must not modify it.
        return preferredIconSize;
    }

    /**
     * 
     *  Gets the preferredSize attribute of the BasicCommandButtonUI object
     *
     *@param  c  command button for which the preferred size should be returned
     *@return    preferred size
     */
    public Dimension getPreferredSize(JComponent c)
    {
        TisCommandButton b = (TisCommandButton) c;
        
        // Fresh graphics context used only to measure the label; the finally block disposes it on
        // every path, including exceptions.
        Graphics g = b.getGraphics();
        try
        {
            return getPreferredCommandButtonSize(b,getTextSize(g,b));
        }
        finally
        {
            if (g != null)
                g.dispose();
        }

    }

    /**
     *  Method for calculating the dimension of the label in the command button.
     *  If no label exists, the dimension for the string will be a 0-Dimension.
     *  
     *@param q graphics used for measuring the label
     *@param c command button which label should show.
     *@return Dimension which returns the actual size of a given Label. 
     */
    public Dimension getTextSize(Graphics q, TisCommandPanel c)
    {
        // A null label yields 0x0, so bar sizing falls back to icon dimensions and a menu row to
        // its fixed offsets.
        String text = c.getLabel();

        if (text == null)
        {
            // nothing to calculate
            return new Dimension(0,0); 
        }
        
        // Width comes from string bounds truncated to int; height is the full line height of the
        // component's font, not the glyph height.
        FontMetrics fm = c.getToolkit().getFontMetrics(c.getFont());
        int width = (int) fm.getStringBounds(text, q).getWidth();
        int height = fm.getHeight();

        return new Dimension(width, height);
    }

    /**
     *  Install this UI for all command buttons at once.
     */
    public static void installCommandButtonUI()
    {
        // Registers only once per class load; repeated calls do not touch UIManager again.
        if (!fInstalled)
        {
            fInstalled = true;
            // Key/value pair mapping the class id to this class's fully qualified name; Swing's
            // UIManager resolves it by name and calls the static createUI.
            Object[] uiDefaults =
                    {
                        BasicCommandButtonUI.CLASS_ID,
                        "eu.tallatix.view.docking.commandbar.BasicCommandButtonUI"
                    };
            // register this UI class under its class id.
            UIManager.getDefaults().putDefaults(uiDefaults);
        }
    }
    
    /**
     * Check, if the given click is inside the sub panel of the command button. 
     * 
     * @param e mouse event to check if the sub panel is selected
     * @param panel panel for which the sub panel should be checked
     * @return true, if the event is inside the sub panel 
     */
    public boolean isInsideSubPanel(MouseEvent e, JComponent panel)
    {
        // Returns true only when the button has a managed group and the click lies in its visible
        // rect and in the sub part matching the painted layout.
        boolean insidePopupPart = false;
        TisCommandButton b = (TisCommandButton)panel;
        
        if (b.getManagedCommandFacetsGroup() != null)
        {
            Rectangle rect = b.getVisibleRect();
            if (rect.contains(e.getPoint()))
            {
                // A stub has no separate main action, so a click anywhere counts as a sub-panel
                // hit.
                if (b.getCommandFacets().isStub())
                {
                    insidePopupPart = true;
                }
                else if (b.isParentStyleCommandBar() || b.isParentStyleMenuBar())
                {
                    // The sub-part strips mirror the sizing: horizontal uses the right 9 pixels.
                    // Example: width 79 means x greater than 70.
                    if ((b.getOrientation() == SwingConstants.HORIZONTAL &&
                         e.getX() > rect.width-9))
                    {
                        insidePopupPart = true;
                    } 
                    else if (b.getOrientation() == SwingConstants.VERTICAL)
                    {
                        // Vertical labelled buttons have the strip at the bottom; vertical
                        // icon-only buttons have it at the right, matching where the size adds the
                        // 9 pixels.
                        if (b.getLabel() != null && e.getY() > rect.height-9)
                        {
                            insidePopupPart = true;
                        }
                        else if (b.getLabel() == null && e.getX() > rect.width-9)
                        {
                            insidePopupPart = true;
                        }
                    }
                }
                else if (b.isParentStylePopupMenu())
                {
                    // Popup rows use the 15-pixel arrow column. A config-bar row that is not a
                    // stub never reports a hit.
                    if (e.getX() > rect.width - MENUITEM_ARROW_OFFSET)
                    {
                        insidePopupPart = true;
                    }
                }
            }
        }
        return insidePopupPart;
        
    }
    
    /**
     * Hook consulted before painting the selected state; this class always allows it, and a
     * subclass can return false to suppress selected highlighting.
     */
    protected boolean isSelectedPaintAllowed()
    {
        return true;
    }

    /**
     *  Paint routine of the basic command button
     *
     *@param  g  graphic for painting
     *@param  c  component to paint
     */
    public void paint(Graphics g, JComponent c)
    {
        TisCommandButton b = (TisCommandButton) c;
        Dimension size = b.getSize();
        // The label is measured with the paint graphics so layout positions match the font
        // actually used for drawing.
        Dimension labelSize = getTextSize(g, b);

        // Background is filled first so borders, text, icons and arrows are drawn on top. A button
        // with none of the four styles gets only the background.
        paintBackground( g, b, size);

        if (b.isParentStyleCommandBar() || b.isParentStyleMenuBar())
        {
            paintAsBarItem( g, b, size, labelSize);
        }
        else if (b.isParentStylePopupMenu() || b.isParentStyleConfigBar())
        {
            paintAsPopupMenuItem( g, b, size, labelSize);
        }
    }

    // implementation of painting a button in different mode are below


    protected void paintAdditionalButtonIcon( Graphics g, TisCommandButton b, Dimension size)
    {
        // Draws the sub-part arrow for split buttons, using the same case split as
        // getPreferredCommandButtonSize so the arrow sits in the reserved strip.
        int x = 0;
        boolean arrowFacingDown = false;
        
        String text = b.getLabel();
        Icon icon = b.getIcon();
        
        if (b.getCommandFacets().getManagedGroup() != null)
        {
            // Horizontal labelled stubs have no strip and get no arrow; every other horizontal
            // case gets the down arrow at the right.
            if (b.getOrientation() == SwingConstants.HORIZONTAL)
            {
                if (text != null && b.getCommandFacets().isStub())
                    return;
                else
                    arrowFacingDown = true;
            }
            else
            {
                // Vertical: labelled non-stubs get the arrow in the bottom strip, icon-only
                // buttons get the down arrow in the right strip, and others get none.
                if (text != null && !b.getCommandFacets().isStub())
                    arrowFacingDown = false;
                else if (icon != null && text == null)
                    arrowFacingDown = true;
                else 
                    return;
            }

            int[] xPositions = new int[3];
            int[] yPositions = new int[3];
            // Down arrow near the right edge, vertically centred. For 79x25 the points are
            // (72,11), (76,11) and (74,14).
            if (arrowFacingDown)
            {
                xPositions[0] = size.width - 4 - 3;
                xPositions[1] = size.width - 4 + 1;
                xPositions[2] = size.width - 4 - 1;
                yPositions[0] = (size.height/2)-1;
                yPositions[1] = (size.height/2)-1;
                yPositions[2] = (size.height/2)+2;
                
                g.setColor(Color.black);
                g.drawLine(xPositions[0], yPositions[0], xPositions[1], yPositions[1]);
                g.drawLine(xPositions[1], yPositions[1], xPositions[2], yPositions[2]-1);
                g.drawLine(xPositions[2], yPositions[2]-1, xPositions[0], yPositions[0]);
            }
            else
            {
                // Bottom-strip arrow, horizontally centred. For 25x79 the points are (13,73),
                // (13,76) and (11,74).
                xPositions[0] = (size.width/2)+1;
                xPositions[1] = (size.width/2)+1;
                xPositions[2] = (size.width/2)-1;
                yPositions[0] = size.height - 4 - 2;
                yPositions[1] = size.height - 4 + 1;
                yPositions[2] = size.height - 4 - 1;

                g.setColor(Color.black);
                g.drawLine(xPositions[0], yPositions[0]-1, xPositions[1], yPositions[1]);
                g.drawLine(xPositions[1], yPositions[1], xPositions[2], yPositions[2]);
                g.drawLine(xPositions[2], yPositions[2], xPositions[0], yPositions[0]-1);
            }
            // The outline lines are drawn first and then the polygon is filled, so the small
            // triangle is solid.
            g.fillPolygon(xPositions, yPositions, 3);
        }
    }

    /**
     * Right-pointing triangle centred in the 15-pixel arrow column at y 10, the middle of a
     * 21-pixel row. For width 200, x is 191 and the points are (191,7), (191,13) and (194,10).
     */
    protected void paintArrowOfMenuItem(Graphics g, TisCommandButton b, Dimension size)
    {
        int x = (size.width - MENUITEM_ARROW_OFFSET) + 7 - 1;
        int y = 10;
        int[] xPostions = new int[3];
        int[] yPostions = new int[3];
        
        xPostions[0] = x;
        yPostions[0] = y - 3;
        
        xPostions[1] = x;
        yPostions[1] = y + 3;
        
        xPostions[2] = x + 3;
        yPostions[2] = y;
        
        // A disabled stub gets a bright line shifted one pixel down-right beneath a grey triangle,
        // the same emboss used for disabled text.
        if (!b.isEnabled() && b.getCommandFacets().isStub())
        {
            //disabled and arrow of the menuitem should shown
            g.setColor(TEXT_COLOR_BRIGHTER);
            g.drawLine(xPostions[2] + 1, yPostions[2] + 1, xPostions[1] + 1, yPostions[1] + 1);
            g.setColor(Color.gray);
        }
        else
        {
            //if the menu is touched or active, highlight the text in another color
            if (b.getCommandFacets().isStub() && (b.isTouched() || b.isPressed() || b.isDragged() || b.isSubPressed()))
            {
                // The highlight colour is used only for stubs; a split row keeps menuText because
                // its arrow column has its own sunken border.
                g.setColor(textHighlightText);
            }
            else
            {
                g.setColor(menuText);
            }
        }
        g.drawLine(xPostions[0], yPostions[0], xPostions[1], yPostions[1]);
        g.drawLine(xPostions[2], yPostions[2], xPostions[1], yPostions[1]);
        g.drawLine(xPostions[0], yPostions[0], xPostions[2], yPostions[2]);
        g.fillPolygon(xPostions, yPostions, 3);
    }

    /**
     * A non-stub with a managed group is a split button and needs separate borders for the main
     * and sub parts. Stubs and plain buttons use the single border.
     */
    protected void paintAsBarItem( Graphics g, TisCommandButton b, Dimension size, Dimension labelSize)
    {
        if (b.getCommandFacets().getManagedGroup() != null && !b.getCommandFacets().isStub())
            paintTwoButtonBorder(g, b, size);
        else
            paintBorder(g, b, size);
            
        // Order matters: border, then text, then icon, then arrow, so the arrow is painted last
        // over everything.
        paintBarItemText(g, b, size, labelSize);
        paintBarItemIcon(g, b);
        paintAdditionalButtonIcon(g, b, size);
    }

    /**
     * Separator and icon come before text, and the border is painted after the text; the arrow is
     * added only for rows that own a managed group.
     */
    protected void paintAsPopupMenuItem( Graphics g, TisCommandButton b, Dimension size, Dimension labelSize)
    {
        paintMenuItemSeperator(g, b, size);
        paintMenuItemIcon(g, b, size);
        paintMenuItemText(g, b, size, labelSize);
        paintBorder(g, b, size);

        if (b.getCommandFacets().getManagedGroup() != null)
            paintArrowOfMenuItem(g, b, size);
    }

    /**
     *  Paint routine of the basic command button for backgrounds
     *
     *@param  g  graphic for painting
     *@param  c  component to paint
     *@param  size of background, which must be filled
     */
    public void paintBackground(Graphics g, JComponent c, Dimension size)
    {
        // Superclass background is painted first; the styled fills below cover it.
        TisCommandButton b = (TisCommandButton) c;

        super.paintBackground(g, b);

        if (b.isParentStylePopupMenu() || b.isParentStyleConfigBar())
        {
            if (b.isEnabled())
            {
                // Enabled touched, pressed or dragged rows get the selection fill. With an icon
                // the fill starts at x 23 and leaves the icon column, and split rows stop before
                // the 15-pixel arrow column. Example: width 200, split with icon gives
                // fillRect(23,0,162,21).
                if (b.isTouched() || b.isPressed() || b.isDragged())
                {
                    g.setColor(selectionBackground);

                    if (b.getIcon() != null)
                    {
                        if (!b.getCommandFacets().isStub()
                            && b.getCommandFacets().getManagedGroup() != null)
                        {
                            g.fillRect(TEXT_SHIFT_OFFSET, 0, size.width - TEXT_SHIFT_OFFSET - MENUITEM_ARROW_OFFSET, MENU_ITEM_HEIGHT);
                        }
                        else
                        {
                            g.fillRect(TEXT_SHIFT_OFFSET, 0, size.width - TEXT_SHIFT_OFFSET, MENU_ITEM_HEIGHT);
                        }
                    }
                    else
                    {
                        if (!b.getCommandFacets().isStub()
                            && b.getCommandFacets().getManagedGroup() != null)
                        {
                            g.fillRect(0, 0, size.width - MENUITEM_ARROW_OFFSET, MENU_ITEM_HEIGHT);
                        }
                        else
                        {
                            g.fillRect(0, 0, size.width, MENU_ITEM_HEIGHT);
                        }
                    }
                }
                else
                {
                    // An idle selected row shades only the 21x21 icon cell, marking it as checked.
                    if (b.isSelected() && isSelectedPaintAllowed())
                    {
                        g.setColor(controlLtHighlight);
                        g.fillRect(0, 0, MENU_ITEM_HEIGHT, MENU_ITEM_HEIGHT);
                    }
                }
            }
        }
        else
        {
            // Bar buttons are shaded only when selected and idle; any interaction state leaves the
            // background to the border painting.
            if (isSelectedPaintAllowed() && b.isSelected() && !b.isPressed() && !b.isTouched() && !b.isSubPressed() && !b.isDragged())
            {
                g.setColor(controlLtHighlight);
                if (b.getCommandFacets().getManagedGroup() != null && !b.getCommandFacets().isStub())
                {
                    // Split buttons leave the 9-pixel sub strip unshaded: the bottom strip for
                    // vertical buttons that are labelled or not on a command bar, otherwise the
                    // right strip.
                    if (b.getOrientation() != SwingConstants.HORIZONTAL && (!b.isParentStyleCommandBar() || b.getLabel() != null))
                    {
                        g.fillRect(0, 0, size.width, size.height - TOOLBAR_ICON_ADDITIONAL_WIDTH);
                    }
                    else
                    {
                        g.fillRect(0, 0, size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height);
                    }
                }
                else
                {
                    g.fillRect(0, 0, size.width, size.height);
                }
            }
        }
    }

    protected void paintBarItemIcon(
        Graphics g, 
        TisCommandButton b)
    {
        // dist shifts the icon one pixel down-right while pressed or selected, giving a pushed-in
        // look.
        int dist = 0;

        Icon icon = b.getIcon();
        if (icon != null)
        {
            if ((b.isEnabled() && b.isPressed() && !b.isSubPressed() && !b.isParentStylePopupMenu()) || b.isSelected())
                dist = 1;

            Dimension iconSize = getPreferredIconSize();
            // The icon is centred in the fixed 25x25 cell at the top-left regardless of
            // orientation. With a 16x16 preferred size it lands at (4,4), or (5,5) when shifted.
            paintIcon(
                g,
                b, 
                (TOOLBAR_NORMAL_BUTTON_WIDTH - iconSize.width) / 2 + dist,
                (TOOLBAR_NORMAL_BUTTON_HEIGHT - iconSize.height) / 2 + dist);
        }
    }

    protected void paintBarItemText(
        Graphics g, 
        TisCommandButton b, 
        Dimension size, 
        Dimension labelSize)
    {
        int dist = 0;
        int subIconSize = 0;
        int iconSize = 0;
        
        // The sub strip width is subtracted only when centring a label without an icon.
        if ((b.getCommandFacets().getManagedGroup() != null) && !b.getCommandFacets().isStub())
            subIconSize = TOOLBAR_ICON_ADDITIONAL_WIDTH;
        
        Icon icon = b.getIcon();
        String text = b.getLabel();
        
        if (icon != null)
        {
            iconSize = TOOLBAR_NORMAL_BUTTON_WIDTH;
        }
            
        // Text shifts one pixel while enabled and pressed, or while selected if selected painting
        // is allowed.
        if (b.isEnabled() && (b.isPressed() || (isSelectedPaintAllowed() && b.isSelected())))
            dist = 1;

        g.setColor(Color.black);
        if (icon != null)
        {
            if (b.getOrientation() == SwingConstants.VERTICAL)
            {
                // Rotating by a quarter turn maps user point (x,y) to device (-y,x). The label
                // then runs downward, and a negative y becomes a positive device column. The
                // rotation is undone right after drawing so later painting uses the normal
                // transform.
                Graphics2D vertGraphics = (Graphics2D)g;
                vertGraphics.rotate(Math.PI/2);
                if (text != null)
                    paintText(vertGraphics, b, text,iconSize + dist,-((size.width - labelSize.height) / 2 + 4 + dist));
                vertGraphics.rotate(-Math.PI / 2);
                
            }
            else
            {
                if (text != null)
                    paintText(g, b, text ,iconSize + dist ,(size.height - labelSize.height) / 2 + labelSize.height - 4 + dist);
            }
        }
        else
        {
            if (b.getOrientation() == SwingConstants.VERTICAL)
            {
                Graphics2D vertGraphics = (Graphics2D)g;
                vertGraphics.rotate(Math.PI/2);
                if (text != null)
                    paintText(vertGraphics, b, text ,(size.height - subIconSize - labelSize.width) / 2 + dist,-((size.width - labelSize.height) / 2 + 5 + dist));
                vertGraphics.rotate(-Math.PI / 2);
            }
            else
            {
                if (text != null)
                    paintText(g, b, text ,(size.width - subIconSize - labelSize.width) / 2 + dist,(size.height - labelSize.height) / 2 + labelSize.height - 4 + dist);
            }
        }
    }

    /**
     *Paints the border of the command button depending on its state.
     *
     *@param  g       graphic for painting
     *@param  b       command button to paint
     *@param  size    size of the command button
     */
    public void paintBorder(
        Graphics g, 
        TisCommandButton b, 
        Dimension size)
    {
        // The dragged border takes precedence over every other state.
        if (b.isDragged())
        {
            paintDraggedBorder(g, b, size);
        }
        else
        {
            if (b.isParentStylePopupMenu() || b.isParentStyleConfigBar())
            {
                paintMenuItemBorders(g, b, size);
            }
            else
            {
                // Selected bar buttons normally show a sunken border. When selected painting is
                // disabled they fall back to the touched/pressed rules of unselected buttons.
                if (b.isSelected())
                {
                    if (isSelectedPaintAllowed())
                    {
                        paintPressedBorder(g,b, size);
                    }
                    else
                    {
                        if (b.isEnabled())
                        {
                            if (b.isTouched())
                            {
                                paintTouchedBorder(g, b, size);
                            }
                            else if (b.isPressed())
                            {
                                paintPressedBorder(g, b, size);
                            }
                        }
                    }
                }
                else if (b.isEnabled())
                {
                    // Touched is checked before pressed, so a touched and pressed button shows the
                    // raised border.
                    if (b.isTouched())
                    {
                        paintTouchedBorder(g, b, size);
                    }
                    else if (b.isPressed())
                    {
                        paintPressedBorder(g, b, size);
                    }
                }
            }
        }
    }

    /**
     * Two nested one-pixel rectangles form a 2-pixel frame; popup rows use grey and other styles
     * use black.
     */
    protected void paintDraggedBorder(Graphics g, TisCommandButton b, Dimension size)
    {
        if (b.isParentStylePopupMenu())
        {
            g.setColor(Color.gray);
        }
        else
        {
            g.setColor(Color.black);
        }
        g.drawRect(0, 0, size.width - 1, size.height - 1);
        g.drawRect(1, 1, size.width - 3, size.height - 3);
    }

    /**
     * Sunken frame inside rectangle r: shadow on top and left, highlight on right and bottom.
     */
    protected void paintHugeButtonPressedBorder(
        Graphics g,
        Rectangle r)
    {
        g.setColor(controlShadow);
        g.drawLine(r.x, r.y, r.x + r.width - 1, r.y);
        g.drawLine(r.x, r.y, r.x, r.y + r.height);

        g.setColor(controlLtHighlight);
        g.drawLine(
            r.x + r.width - 1,
            r.y,
            r.x + r.width - 1,
            r.y + r.height);
        g.drawLine(
            r.x,
            r.y + r.height - 1,
            r.x + r.width - 1,
            r.y + r.height - 1);
    }

    /**
     * Raised frame inside rectangle r: the colours of the sunken frame swapped, highlight on top
     * and left, shadow on right and bottom.
     */
    protected void paintHugeButtonTouchedBorder(
        Graphics g,
        Rectangle r)
    {
        g.setColor(controlLtHighlight);
        g.drawLine(r.x, r.y, r.x + r.width - 1, r.y);
        g.drawLine(r.x, r.y, r.x, r.y + r.height);

        g.setColor(controlShadow);
        g.drawLine(
            r.x + r.width - 1,
            r.y,
            r.x + r.width - 1,
            r.y + r.height);
        g.drawLine(
            r.x,
            r.y + r.height - 1,
            r.x + r.width - 1,
            r.y + r.height - 1);
    }

    protected void paintIcon(Graphics g, TisCommandButton b, int indent, int shift)
    {
        Icon icon = b.getIcon();
        if (icon != null)
        {
            Dimension size = getPreferredIconSize();
            // Draws at the given offsets with the button as the component argument that Swing's
            // Icon contract expects.
            icon.paintIcon(b, g, indent, shift);
        }
    }

    protected void paintMenuItemBorders(Graphics g, TisCommandButton b, Dimension size)
    {
        // While interacting, icon rows frame the 21x21 icon cell: sunken if selected, raised if
        // only enabled. Split rows also get a sunken frame on the arrow column.
        if (b.isTouched() || b.isPressed() || b.isSubPressed() || b.isDragged())
        {
            if (isSelectedPaintAllowed() && b.getIcon() != null)
            {
                if (b.isSelected())
                {
                    paintHugeButtonPressedBorder(g, new Rectangle(0, 0, MENU_ITEM_HEIGHT, MENU_ITEM_HEIGHT));
                }
                else if (b.isEnabled())
                {
                    paintHugeButtonTouchedBorder(g, new Rectangle(0, 0, MENU_ITEM_HEIGHT, MENU_ITEM_HEIGHT));
                }
            }

            if (!b.getCommandFacets().isStub() && b.getCommandFacets().getManagedGroup() != null)
            {
                // Submenu border is painted (this is used for button mode)
                paintHugeButtonPressedBorder(g, new Rectangle(size.width - MENUITEM_ARROW_OFFSET, 0, MENUITEM_ARROW_OFFSET, MENU_ITEM_HEIGHT));
            }
        }
        else
        {
            // An idle selected row keeps its icon cell sunken, pairing with the highlight fill
            // from paintBackground.
            if (isSelectedPaintAllowed() && b.isSelected())
            {
                paintHugeButtonPressedBorder(g, new Rectangle(0, 0, MENU_ITEM_HEIGHT, MENU_ITEM_HEIGHT));
            }
        }
    }

    protected void paintMenuItemIcon(Graphics g, TisCommandButton b, Dimension size)
    {
        if (b.getIcon() != null)
        {
            // The icon sits 2 pixels from the left, vertically centred plus one. For a 21-pixel
            // row: (21-16)/2+1 = 3.
            int xShift = 2;
            Dimension iconSize = getPreferredIconSize();
            int yShift = (size.height - iconSize.height) / 2 + 1;

            paintIcon(g, b, xShift, yShift);
        }
    }

    protected void paintMenuItemSeperator(Graphics g, TisCommandButton b, Dimension size)
    {
        // The separator exists only for split rows, marking off the arrow column: a shadow line at
        // width-15 and a highlight line one pixel right, spanning the 21-pixel row.
        if (!b.getCommandFacets().isStub() && b.getCommandFacets().getManagedGroup() != null)
        {
            // Separator
            g.setColor(controlLtHighlight);
            g.drawLine(size.width - MENUITEM_ARROW_OFFSET + 1, 0,  size.width - MENUITEM_ARROW_OFFSET + 1,20);
            g.setColor(controlShadow);
            g.drawLine(size.width - MENUITEM_ARROW_OFFSET + 0, 0,  size.width - MENUITEM_ARROW_OFFSET + 0,20);
        }
    }

    protected void paintMenuItemText(Graphics g, TisCommandButton b, Dimension size, Dimension labelSize)
    {
        boolean active = false;
        String textShortcut = b.getShortcutString();
        int textOffset = 0;

        // Line height is taken from the graphics font, which is also the font paintText draws the
        // label with.
        FontMetrics fm = b.getToolkit().getFontMetrics(g.getFont());
        int height = fm.getHeight();

        // Active rows use the highlight text colour. The flag keeps that colour for the shortcut
        // so it matches the label.
        if (b.isEnabled() && (b.isTouched() || b.isPressed() || b.isDragged()))
        {
            g.setColor(textHighlightText);
            active = true;
        }
        else
        {
            g.setColor(menuText);
        }

        String text = b.getLabel();
        if (text != null)
        {
            paintText(g, b, text, TEXT_SHIFT_OFFSET + textOffset, (size.height - height) / 2 + height - 4);
        }

        if (textShortcut != null && textShortcut.length() != 0)
        {
            // This changes the font on the shared graphics, so anything painted later with g uses
            // the accelerator font.
            g.setFont(acceleratorFont);

            if (active == false)
                g.setColor(acceleratorForeground);

            FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(acceleratorFont);
            // The shortcut is right-aligned 18 pixels from the edge; example width 200 and
            // shortcut 40 gives x 142. Its baseline reuses the label's line height.
            int fontWidth = (int) fontMetrics.getStringBounds(textShortcut, g).getWidth();
            paintText(
                g,
                b,
                b.getShortcutString(),
                size.width - SHORTCUT_SHIFT_OFFSET - fontWidth + textOffset,
                (size.height - height) / 2 + height - 4);
        }
    }

    protected void paintPressedBorder(Graphics g, TisCommandButton b, Dimension size)
    {
        // Sunken frame around the whole button; paintTouchedBorder draws the same lines with
        // colours swapped.
        g.setColor(controlShadow);
        g.drawLine(0, 0, size.width, 0);
        g.drawLine(0, 0, 0, size.height);

        g.setColor(controlLtHighlight);
        g.drawLine(size.width - 1, 0, size.width - 1, size.height);
        g.drawLine(0, size.height - 1, size.width, size.height - 1);
    }

    protected void paintText( Graphics g, TisCommandButton b, String  text, int indent, int shift)
    {
        // Disabled text is drawn as a light copy offset by one pixel, then the foreground switches
        // to grey for the main text.
        boolean drawDisabled = !b.isEnabled();
        if (drawDisabled)
        {
            g.setColor(TEXT_COLOR_BRIGHTER);
            BasicGraphicsUtils.drawString( g, text, b.getMnemonic(), indent + 1, shift + 1);
            g.drawString(text, indent + 1, shift + 1);
            g.setColor(Color.gray);
        }
        int mnemonicIndex = b.getMnemonic();
        // The mnemonic value is used for underlining only on menu-bar and popup-menu buttons;
        // elsewhere it is replaced by 0, which BasicGraphicsUtils treats as no underline.
        if ((mnemonicIndex != 0) && 
            !b.isParentStyleMenuBar() && 
            !b.isParentStylePopupMenu())
        {
            mnemonicIndex = 0;
        }
        BasicGraphicsUtils.drawString(g, text, mnemonicIndex, indent, shift);
    }

    /**
     * Raised frame around the whole button, used for hover on bar items.
     */
    protected void paintTouchedBorder(
        Graphics g,
        TisCommandButton b,
        Dimension size)
    {
        g.setColor(controlLtHighlight);
        g.drawLine(0, 0, 0 + size.width, 0);
        g.drawLine(0, 0, 0, 0 + size.height);

        g.setColor(controlShadow);
        g.drawLine(
            size.width - 1,
            0,
            size.width - 1,
            size.height);
        g.drawLine(
            0,
            size.height - 1,
            size.width,
            size.height - 1);
    }
    
    /**
     * Frames the main part and the 9-pixel sub part of a split bar button separately so each half
     * shows its own state.
     */
    protected void paintTwoButtonBorder(
        Graphics g, 
        TisCommandButton b, 
        Dimension size)
    {
        if (b.isDragged())
        {
            paintDraggedBorder(g, b, size);
        }
        else
        {
            // Without a label the sub strip is always at the right, matching the icon-only sizing
            // in either orientation.
            if (b.getLabel() == null)
            {
                // Selected keeps the main part sunken; the sub part is raised on press or hover,
                // or sunken when it is the pressed part.
                if (b.isSelected())
                {
                    paintHugeButtonPressedBorder(g, new Rectangle(0, 0, size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                    if (b.isPressed() || b.isTouched())
                    {
                        paintHugeButtonTouchedBorder(g, new Rectangle(size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, 0, TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                    }
                    else if (b.isSubPressed())
                    {
                        paintHugeButtonPressedBorder(g, new Rectangle(size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, 0, TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                    }
                }
                else
                {
                    // Unselected precedence is sub pressed, then pressed, then touched. Each case
                    // pairs opposite frames so the active half looks pushed in, and hover raises
                    // both.
                    if (b.isSubPressed())
                    {
                        paintHugeButtonTouchedBorder(g, new Rectangle(0, 0, size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                        paintHugeButtonPressedBorder(g, new Rectangle(size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, 0, TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                    }
                    else if (b.isPressed())
                    {
                        paintHugeButtonPressedBorder(g, new Rectangle(0, 0, size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                        paintHugeButtonTouchedBorder(g, new Rectangle(size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, 0, TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                    }
                    else if (b.isTouched())
                    {
                        paintHugeButtonTouchedBorder(g, new Rectangle(0, 0, size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                        paintHugeButtonTouchedBorder(g, new Rectangle(size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, 0, TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                    }
                }    
            }
            else
            {
                // With a label, horizontal buttons split at the right strip and vertical buttons
                // at the bottom strip, as in the sizing.
                if (b.isSelected())
                {   
                    if (b.getOrientation() == SwingConstants.HORIZONTAL)
                    {
                        paintHugeButtonPressedBorder(g, new Rectangle(0, 0, size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                        if (b.isPressed() || b.isTouched())
                        {
                            paintHugeButtonTouchedBorder(g, new Rectangle(size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, 0, TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                        }
                        else if (b.isSubPressed())
                        {
                            paintHugeButtonPressedBorder(g, new Rectangle(size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, 0, TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                        }
                    }
                    else
                    {
                        paintHugeButtonPressedBorder(g, new Rectangle(0, 0, size.width, size.height - TOOLBAR_ICON_ADDITIONAL_WIDTH));
                        if (b.isPressed() || b.isTouched())
                        {
                            paintHugeButtonTouchedBorder(g, new Rectangle(0, size.height - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.width, TOOLBAR_ICON_ADDITIONAL_WIDTH));
                        }
                        else if (b.isSubPressed())
                        {
                            paintHugeButtonPressedBorder(g, new Rectangle(0, size.height - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.width, TOOLBAR_ICON_ADDITIONAL_WIDTH));
                        }
                    }
                }
                else
                {   
                    // Same precedence and frame pairs as the unlabelled case, applied to the
                    // orientation-dependent strip.
                    if (b.isSubPressed())
                    {
                        if (b.getOrientation() == SwingConstants.HORIZONTAL)
                        {
                            paintHugeButtonTouchedBorder(g, new Rectangle(0, 0, size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                            paintHugeButtonPressedBorder(g, new Rectangle(size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, 0, TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                        }
                        else
                        {                        
                            paintHugeButtonTouchedBorder(g, new Rectangle(0, 0, size.width, size.height - TOOLBAR_ICON_ADDITIONAL_WIDTH));
                            paintHugeButtonPressedBorder(g, new Rectangle(0, size.height - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.width, TOOLBAR_ICON_ADDITIONAL_WIDTH));
                        }
                    }
                    else if (b.isPressed())
                    {
                        if (b.getOrientation() == SwingConstants.HORIZONTAL)
                        {
                            paintHugeButtonPressedBorder(g, new Rectangle(0, 0, size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                            paintHugeButtonTouchedBorder(g, new Rectangle(size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, 0, TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                        }
                        else
                        {                        
                            paintHugeButtonPressedBorder(g, new Rectangle(0, 0, size.width, size.height - TOOLBAR_ICON_ADDITIONAL_WIDTH));
                            paintHugeButtonTouchedBorder(g, new Rectangle(0, size.height - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.width, TOOLBAR_ICON_ADDITIONAL_WIDTH));
                        }
                    }
                    else if (b.isTouched()) 
                    {
                        if (b.getOrientation() == SwingConstants.HORIZONTAL)
                        {
                            paintHugeButtonTouchedBorder(g, new Rectangle(0, 0, size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                            paintHugeButtonTouchedBorder(g, new Rectangle(size.width - TOOLBAR_ICON_ADDITIONAL_WIDTH, 0, TOOLBAR_ICON_ADDITIONAL_WIDTH, size.height));
                        }
                        else
                        {                        
                            paintHugeButtonTouchedBorder(g, new Rectangle(0, 0, size.width, size.height - TOOLBAR_ICON_ADDITIONAL_WIDTH));
                            paintHugeButtonTouchedBorder(g, new Rectangle(0, size.height - TOOLBAR_ICON_ADDITIONAL_WIDTH, size.width, TOOLBAR_ICON_ADDITIONAL_WIDTH));
                        }
                    }
                }
            }
        }
    }

}

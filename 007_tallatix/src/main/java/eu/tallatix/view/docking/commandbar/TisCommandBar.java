/*
 * Builds a bar once, in the constructor, by walking the group's entries in order and adding one
 * Swing component for each. The style only decides whether buttons register their shortcuts. The
 * orientation sets both the BoxLayout axis and the direction in which separators are drawn. The
 * object connector, which may be null, receives each non-stub component under its command id.
 */
package eu.tallatix.view.docking.commandbar;

import eu.tallatix.view.IObjectConnector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * The components of one command group in a row or column: a TisCommandButton per command, a
 * combo box for commands of type "combo" and a separator for each null entry. Each component
 * except stubs is connected to its command through the object connector.
 */
public class TisCommandBar extends JPanel
{
    /**
     * Of these values only STYLE_POPUPMENU changes what this class does: buttons in popup bars get
     * no shortcut.
     */
    public static final int STYLE_COMMANDBAR = 1;
    public static final int STYLE_MENUBAR = 2;
    public static final int STYLE_POPUPMENU = 4;
    public static final int STYLE_CONFIGBAR = 8;

    private ICommandFacetsGroup group;
    private int style;
    /**
     * A SwingConstants value; any value other than HORIZONTAL lays the bar out as a column.
     */
    private int orientation;
    private IObjectConnector objectConnector;

    public TisCommandBar(ICommandFacetsGroup group, int style, int orientation, IObjectConnector connector)
    {
        this.group = group;
        this.style = style;
        this.objectConnector = connector;
        // Not opaque, so the container behind the bar shows through.
        setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        setOrientation(orientation);
        for (int i = 0; i < group.getCommandFacetsCount(); i++)
        {
            ICommandFacets facets = group.getCommandFacetsAt(i);
            if (facets == null)
                add(new Separator());
            else
            {
                JComponent component;
                // equals is called on the constant, so a null type gives a button.
                if ("combo".equals(facets.getType()))
                {
                    // BoxLayout stretches components up to their maximum size, so capping the
                    // maximum at the preferred size keeps the combo box from filling the bar.
                    JComboBox combo = new JComboBox()
                    {
                        public Dimension getMaximumSize()
                        {
                            return getPreferredSize();
                        }
                    };
                    combo.setName(facets.getId());
                    combo.setFocusable(false);
                    component = combo;
                }
                else
                {
                    TisCommandButton button = new TisCommandButton(facets);
                    // registerShortcut itself also does nothing for key 0 and for stubs.
                    if (style != STYLE_POPUPMENU)
                        button.registerShortcut();
                    component = button;
                }
                add(component);
                // A command listed twice in the group is connected twice under the same id.
                if (connector != null && !facets.isStub())
                    connector.connectObject(facets.getId(), component);
            }
        }
    }

    public ICommandFacetsGroup getCommandFacetsGroup()
    {
        return group;
    }

    public IObjectConnector getObjectConnector()
    {
        return objectConnector;
    }

    public int getOrientation()
    {
        return orientation;
    }

    public int getStyle()
    {
        return style;
    }

    /**
     * Lays the components out along the orientation; combo boxes keep their preferred size.
     */
    public void setOrientation(int orientation)
    {
        this.orientation = orientation;
        setLayout(new BoxLayout(this, orientation == SwingConstants.HORIZONTAL ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
        revalidate();
        repaint();
    }

    /**
     * An etched line across the bar.
     */
    class Separator extends JComponent
    {
        private boolean isAcross()
        {
            return getOrientation() == SwingConstants.HORIZONTAL;
        }

        public Dimension getMaximumSize()
        {
            // In a row the separator is 6 pixels wide and may grow to the bar's height; in a
            // column it is 6 pixels high and may grow to the bar's width.
            return isAcross() ? new Dimension(6, Short.MAX_VALUE) : new Dimension(Short.MAX_VALUE, 6);
        }

        public Dimension getPreferredSize()
        {
            return new Dimension(6, 6);
        }

        public Dimension getMinimumSize()
        {
            return getPreferredSize();
        }

        protected void paintComponent(Graphics g)
        {
            // Either key may be missing from the look and feel, hence the gray and white
            // fallbacks.
            Color dark = UIManager.getColor("controlShadow");
            Color light = UIManager.getColor("controlLtHighlight");
            g.setColor(dark != null ? dark : Color.gray);
            // In a row, a dark line at x 2 and a light line at x 3 run from y 2 to the height
            // minus 3, so a 24-pixel bar gets lines from 2 to 21. In a column the same two lines
            // run across at y 2 and y 3.
            if (isAcross())
                g.drawLine(2, 2, 2, getHeight() - 3);
            else
                g.drawLine(2, 2, getWidth() - 3, 2);
            g.setColor(light != null ? light : Color.white);
            if (isAcross())
                g.drawLine(3, 2, 3, getHeight() - 3);
            else
                g.drawLine(2, 3, getWidth() - 3, 3);
        }
    }
}

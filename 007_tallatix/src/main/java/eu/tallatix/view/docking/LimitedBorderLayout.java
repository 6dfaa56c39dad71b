package eu.tallatix.view.docking;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * Border layout that also keeps its own reference to each placed component, so the maximum size
 * can be computed from the children's maximum sizes.
 */
public class LimitedBorderLayout extends BorderLayout
{
    Component north = null;
    Component south = null;
    Component east = null;
    Component west = null;
    Component center = null;

    public LimitedBorderLayout ()
    {
    }

    /* Adds the specified component to the layout, using the specified
     * constraint.  For border layouts, the constraint must be
     * one of the following constants: <code>NORTH</code>,
     * <code>SOUTH</code>, <code>EAST</code>, <code>WEST</code>, or
     * <code>CENTER</code>; <code>null</code> means <code>CENTER</code>.
     * <p>
     * Most applications do not call this method directly. This method
     * is called when a component is added to a container using the
     * <code>Container.add</code> method with the same argument types.
     * @param comp the component to be added
     * @param constraints a string that specifies how and where
     *		              the component is added to the layout.
     * @see java.awt.Component
     */
    public void addLayoutComponent(String constraints, Component comp)
    {
        // The superclass still does the real placement; this override only mirrors the assignment
        // into the fields below.
        super.addLayoutComponent(constraints, comp);

        synchronized (comp.getTreeLock())
        {
            String place;
            // A null constraint is treated as "Center", matching the superclass rule.
            if (constraints == null)
                place = "Center";
            else
                place = constraints;

            // The relative names are kept as their left-to-right places; the sums below come out
            // the same for either side. Any other constraint leaves every field unchanged.
            if ("Center".equals(place))
                center = comp;
            else if ("North".equals(place) || PAGE_START.equals(place))
                north = comp;
            else if ("South".equals(place) || PAGE_END.equals(place))
                south = comp;
            else if ("East".equals(place) || LINE_END.equals(place))
                east = comp;
            else if ("West".equals(place) || LINE_START.equals(place))
                west = comp;
        }
    }

    // beSom == 0 sums the maximum widths, otherwise the maximum heights
    public int getMax(Component c1,Component c2,Component c3,int beSom)
    {
        Dimension dim = new Dimension(0,0);
        long height=0;
        Dimension dim1 = c1 == null ? dim : c1.getMaximumSize();
        Dimension dim2 = c2 == null ? dim : c2.getMaximumSize();
        Dimension dim3 = c3 == null ? dim : c3.getMaximumSize();
        if(beSom == 0)
            height = (long)dim1.width + dim2.width + dim3.width;
        else
            height = (long)dim1.height + dim2.height + dim3.height;
        // A sum of zero (all absent or zero-sized) or one above Short.MAX_VALUE is reported as
        // Short.MAX_VALUE, meaning unbounded. Example: widths 20000 + 20000 give 40000, returned
        // as 32767.
        if(height ==0 || height > Short.MAX_VALUE)
            return Short.MAX_VALUE;
        else
            return (int)height;
        
    }
    public Dimension maximumLayoutSize(Container target)
    {
        // The width is the smallest of the three rows: north alone, east+center+west, and south
        // alone.
        int width = Math.min(getMax(null, north, null,0),Math.min(getMax(east, center, west, 0), getMax(null,south,null,0)));
        // Each column falls back to a neighbour when its own component is absent, so every column
        // height is north + something + south.
        Component topLeft = west != null ? west
                : (center != null ? center : east);
        Component topCenter = center != null ? center : topLeft;
        Component topRight = east != null ? east : topLeft;

        // The height is the smallest of the three column sums; a sum above Short.MAX_VALUE may
        // still grow past it once insets are added.
        int height = Math.min(getMax(north,topLeft,south,1), Math.min(getMax(north,topCenter,south,1), getMax(north,topRight,south,1)));
        Insets insets = target.getInsets();
        width += insets.left + insets.right;
        height += insets.top + insets.bottom;
        return new Dimension(width, height);
    }
    /* Removes the specified component from this border layout.  This
     * method is called when a container calls its <code>remove</code> or
     * <code>removeAll</code> methods.  Most applications do not call this
     * method directly.
     * @param comp the component to be removed
     * @see java.awt.Container#remove
     * @see java.awt.Container#removeAll
     */

    public void removeLayoutComponent(Component comp)
    {
        super.removeLayoutComponent(comp);
        synchronized (comp.getTreeLock())
        {
            // Only the first matching field is cleared, so a component held in two fields stays in
            // the second.
            if (comp == center)
                center = null;
            else if (comp == north)
                north = null;
            else if (comp == south)
                south = null;
            else if (comp == east)
                east = null;
            else if (comp == west)
                west = null;
        }
    }

}

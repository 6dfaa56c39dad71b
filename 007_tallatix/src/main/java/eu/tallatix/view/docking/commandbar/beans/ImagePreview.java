/*
 * Paints one preview centred in the component. An icon wins when both are set and is drawn at its
 * own size. An image is shrunk to fit the area less 2 pixels on each side, and it is never
 * enlarged.
 */
package eu.tallatix.view.docking.commandbar.beans;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Shows an icon, or else an image scaled to fit, in its middle; null clears either.
 */
public class ImagePreview extends JComponent
{
    private Icon icon = null;
    private Image image = null;

    public ImagePreview()
    {
        setBorder(BorderFactory.createEtchedBorder());
    }

    protected void paintComponent(Graphics g)
    {
        int w = getWidth(), h = getHeight();
        // An image's size reads -1 until it is loaded. Passing this component as observer brings a
        // repaint later, and the image is drawn then.
        if (icon != null)
            icon.paintIcon(this, g, (w - icon.getIconWidth()) / 2, (h - icon.getIconHeight()) / 2);
        else if (image != null && image.getWidth(this) > 0 && image.getHeight(this) > 0)
        {
            // E.g. a 200x100 image in a 104x54 area: min(100/200, 50/100) = 0.5, so it is drawn
            // 100x50; a 20x10 image keeps scale 1.
            double scale = Math.min(1.0, Math.min((w - 4) / (double) image.getWidth(this), (h - 4) / (double) image.getHeight(this)));
            int iw = (int) (image.getWidth(this) * scale), ih = (int) (image.getHeight(this) * scale);
            g.drawImage(image, (w - iw) / 2, (h - ih) / 2, iw, ih, this);
        }
    }

    public void setIcon(Icon icon)
    {
        this.icon = icon;
        repaint();
    }

    public void setImage(Image image)
    {
        this.image = image;
        repaint();
    }
}

package eu.tallatix.view.docking.commandbar;

import javax.swing.ImageIcon;

/**
 * Icon read from an image file; it keeps the file path as its description and is saved with the
 * pool.
 */
public class TisImageIcon extends ImageIcon
{
    private static final long serialVersionUID = 1L;

    public TisImageIcon(String filePath)
    {
        super(filePath, filePath);
    }
}

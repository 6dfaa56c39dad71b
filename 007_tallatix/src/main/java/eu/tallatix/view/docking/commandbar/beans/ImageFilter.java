/*
 * Lets a file chooser show folders, so the user can walk into them, and files whose lower-cased
 * name ends in .gif, .jpg, .jpeg or .png.
 */
package eu.tallatix.view.docking.commandbar.beans;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Folders and gif, jpg and png images.
 */
public class ImageFilter extends FileFilter
{
    public boolean accept(File f)
    {
        if (f.isDirectory())
            return true;
        String name = f.getName().toLowerCase();
        return name.endsWith(".gif") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }

    public String getDescription()
    {
        return "Images (*.gif, *.jpg, *.png)";
    }
}

package eu.tallatix.view.docking.commandbar.beans;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the pool customizer, from PoolCustomizerProperties.properties next to this class. A
 * missing key answers itself.
 */
public class PoolCustomizerProperties
{
    private static final String BUNDLE_NAME = "eu.tallatix.view.docking.commandbar.beans.PoolCustomizerProperties";

    private static ResourceBundle bundle = null;

    public static String getString(String key)
    {
        try
        {
            if (bundle == null)
                bundle = ResourceBundle.getBundle(BUNDLE_NAME);
            return bundle.getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }
}

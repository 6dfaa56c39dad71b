package eu.tallatix.view.docking.commandbar;

/**
 * A pool could not be read.
 */
public class CommandFacetsPoolException extends Exception
{
    public CommandFacetsPoolException(String message, Throwable cause)
    {
        super(message, cause);
    }
}

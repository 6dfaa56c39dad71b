package eu.tallatix.view.docking.commandbar;

/**
 * Reads a pool from the location set before.
 */
public interface ICommandFacetsPoolFactory
{
    ICommandFacetsPool createCommandFacetsPool() throws CommandFacetsPoolException;

    void setInputSourceLocation(String location);
}

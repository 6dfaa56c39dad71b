package eu.tallatix.view.docking.commandbar;

/**
 * Hands out the factory that makes new commands for a pool editor.
 */
public class CommandFacetsFactoryManager
{
    private CommandFacetsFactory defaultFactory = new CommandFacetsFactory();

    public CommandFacetsFactory getDefaultCommandFacetsFactory()
    {
        return defaultFactory;
    }

    /**
     * Makes commands whose label and tooltip are their id.
     */
    public static class CommandFacetsFactory
    {
        public ICommandFacets createCommandFacets(String id)
        {
            return new CommandFacets(id, id, id);
        }
    }
}

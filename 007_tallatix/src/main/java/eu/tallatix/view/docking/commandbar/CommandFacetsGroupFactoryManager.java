package eu.tallatix.view.docking.commandbar;

/**
 * Hands out the factory that makes new groups for a pool editor.
 */
public class CommandFacetsGroupFactoryManager
{
    private CommandFacetsGroupFactory defaultFactory = new CommandFacetsGroupFactory();

    public CommandFacetsGroupFactory getDefaultCommandFacetsGroupFactory()
    {
        return defaultFactory;
    }

    /**
     * Makes empty groups titled with their id.
     */
    public static class CommandFacetsGroupFactory
    {
        public ICommandFacetsGroup createCommandFacetsGroup(String id)
        {
            return new CommandFacetsGroup(id, id);
        }
    }
}

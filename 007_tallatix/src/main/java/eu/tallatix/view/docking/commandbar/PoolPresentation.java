package eu.tallatix.view.docking.commandbar;

/**
 * Bean edited by the pool customizer: the pool and where it is kept, as a class path resource
 * (poolFile) and as a file (poolAbsoluteFileName). Without a pool it hands out a new empty one.
 */
public class PoolPresentation
{
    private ICommandFacetsPool commandFacetsPool = null;
    private String poolFile = null;
    private String poolAbsoluteFileName = null;

    public ICommandFacetsPool getCommandFacetsPool()
    {
        if (commandFacetsPool == null)
            commandFacetsPool = new CommandFacetsPool();
        return commandFacetsPool;
    }

    public String getPoolAbsoluteFileName()
    {
        return poolAbsoluteFileName;
    }

    public String getPoolFile()
    {
        return poolFile;
    }

    public void setCommandFacetsPool(ICommandFacetsPool commandFacetsPool)
    {
        this.commandFacetsPool = commandFacetsPool;
    }

    public void setPoolAbsoluteFileName(String poolAbsoluteFileName)
    {
        this.poolAbsoluteFileName = poolAbsoluteFileName;
    }

    public void setPoolFile(String poolFile)
    {
        this.poolFile = poolFile;
    }
}

/*
 * Turns a kind name into a new SerializedPoolFactory that reads one Java-serialized pool from a
 * file or from the class path. The caller sets the location with setInputSourceLocation and then
 * calls createCommandFacetsPool. That call wraps every failure, including a missing or null
 * location, in CommandFacetsPoolException and closes the stream it opened.
 */
package eu.tallatix.view.docking.commandbar;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Pool factories by kind: "file" reads a serialized pool from a file path, "resource" (the
 * default) from a class path resource such as "/demopool".
 */
public class CommandFacetsPoolFactoryManager
{
    public static final String FILE = "file";
    public static final String RESOURCE = "resource";

    /**
     * A new factory of the kind, or null for an unknown kind.
     */
    public static ICommandFacetsPoolFactory getCommandFacetsPoolFactory(String kind)
    {
        // equals is called on the constant, so a null kind also returns null.
        if (FILE.equals(kind))
            return new SerializedPoolFactory(true);
        if (RESOURCE.equals(kind))
            return new SerializedPoolFactory(false);
        return null;
    }

    public static ICommandFacetsPoolFactory getDefaultCommandFacetsPoolFactory()
    {
        return getCommandFacetsPoolFactory(RESOURCE);
    }

    /**
     * Reads one pool written with ObjectOutputStream.writeObject.
     */
    static class SerializedPoolFactory implements ICommandFacetsPoolFactory
    {
        private boolean file;
        private String location;

        SerializedPoolFactory(boolean file)
        {
            this.file = file;
        }

        public ICommandFacetsPool createCommandFacetsPool() throws CommandFacetsPoolException
        {
            InputStream in = null;
            try
            {
                in = file ? new FileInputStream(location) : CommandFacetsPoolFactoryManager.class.getResourceAsStream(location);
                // getResourceAsStream returns null for a missing resource instead of throwing, so
                // this case becomes an IOException and is reported like the other failures.
                if (in == null)
                    throw new IOException("resource not found: " + location);
                return (ICommandFacetsPool) new ObjectInputStream(in).readObject();
            }
            catch (Exception e)
            {
                // File, class, cast and null-location errors are all caught here and reported
                // alike, with the location in the message.
                throw new CommandFacetsPoolException("Pool " + location + " could not be read", e);
            }
            finally
            {
                // An error while closing is dropped so that it cannot hide the returned pool or
                // the first exception.
                try
                {
                    if (in != null)
                        in.close();
                }
                catch (IOException e)
                {
                    // ignored
                }
            }
        }

        public void setInputSourceLocation(String location)
        {
            this.location = location;
        }
    }
}

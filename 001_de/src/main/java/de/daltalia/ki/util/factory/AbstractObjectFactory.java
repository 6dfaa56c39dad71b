/*
 * Base for named factories whose subclasses supply createObject, which may throw any Exception.
 */
package de.daltalia.ki.util.factory;

import de.daltalia.ki.util.name.AbstractNamed;

public abstract class AbstractObjectFactory extends AbstractNamed implements IObjectFactory
{
    public abstract Object createObject() throws Exception;
}

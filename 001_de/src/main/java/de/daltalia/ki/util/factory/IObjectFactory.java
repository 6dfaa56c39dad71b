package de.daltalia.ki.util.factory;

import de.daltalia.ki.util.name.INamed;

/**
 * A named factory that builds a new object on each call.
 */
public interface IObjectFactory extends INamed {
  Object createObject() throws Exception;
}

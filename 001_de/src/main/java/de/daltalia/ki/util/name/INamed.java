package de.daltalia.ki.util.name;

/**
 * An object with a name shown to the user.
 */
public interface INamed {
  String getName();
}

package de.daltalia.ki.util;

/**
 * An object that can take itself out of the structure holding it.
 */
public interface IRemoveable {
  void remove();
}

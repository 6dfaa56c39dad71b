package de.daltalia.ki.util.hash;

/**
 * An object with an equality and hash code of its own, used instead of equals and hashCode by
 * IsomorphicHashTableWrapper.
 */
public interface IIsomorphicHashable {
  boolean isomorphicEquals(IIsomorphicHashable other);

  int isomorphicHashCode();
}

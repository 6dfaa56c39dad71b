package de.daltalia.ki.util.copy;

import java.util.Map;

/**
 * An object that can copy itself. The map holds the copies made so far, original to copy, so
 * shared objects are copied once.
 */
public interface ICopyable {
  ICopyable copy(Map objectMapping);

  void copyInto(Object into, Map objectMapping);
}

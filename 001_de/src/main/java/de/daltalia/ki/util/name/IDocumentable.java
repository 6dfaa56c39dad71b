package de.daltalia.ki.util.name;

import java.beans.PropertyChangeListener;
import javax.swing.event.ChangeListener;

/**
 * A named object with a documentation text and a short description that may be shown instead of
 * the name.
 */
public interface IDocumentable extends INamed {
  String getDocumentation();

  String getShortDescription();

  void setShortDescription(String shortDescription);

  boolean getUsesShortDescription();

  void setUsesShortDescription(boolean usesShortDescription);

  void addChangeListener(ChangeListener listener);

  void removeChangeListener(ChangeListener listener);

  void addPropertyChangeListener(PropertyChangeListener listener);

  void removePropertyChangeListener(PropertyChangeListener listener);
}

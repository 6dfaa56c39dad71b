package eu.tallatix.model;

import java.beans.PropertyChangeListener;

/**
 * Something that reports property changes to registered listeners.
 */
public interface IPropertyChangeSupport
{
   void addPropertyChangeListener(PropertyChangeListener listener);

   void removePropertyChangeListener(PropertyChangeListener listener);
}

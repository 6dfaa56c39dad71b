/*
 * Contract for reading and running named commands. Each name has a value, a state string such as
 * the two constants declared here, and accessible and executable flags; property change listening
 * is inherited.
 */
package eu.tallatix.model;

import java.util.Collection;

public interface ICommandSupport extends IPropertyChangeSupport
{
   static final String STATE_DEFAULT = "default";
   static final String STATE_SELECTED = "selected";

   void execute(String commandName, Object value);

   String getCommandState(String commandName);

   Object getCommandValue(String commandName);

   Collection getSupportedCommandNames();

   boolean isCommandAccessible(String commandName);

   boolean isCommandExecuteable(String commandName);
}

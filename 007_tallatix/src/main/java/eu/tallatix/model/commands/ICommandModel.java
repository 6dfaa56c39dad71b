/*
 * Command support that can also be changed: setters for each command property by name, plus
 * registration of listeners that are called when a command is executed.
 */
package eu.tallatix.model.commands;

import eu.tallatix.model.ICommandSupport;

public interface ICommandModel extends ICommandSupport
{
   void addCommandExecutionListener(CommandExecutionListener listener);

   void removeCommandExecutionListener(CommandExecutionListener listener);

   void setCommandAccessible(String commandName, boolean accessible);

   void setCommandExecuteable(String commandName, boolean executeable);

   void setCommandState(String commandName, String state);

   void setCommandValue(String commandName, Object value);
}

/*
 * Receives an event each time a command model executes a command.
 */
package eu.tallatix.model.commands;

import java.util.EventListener;

public interface CommandExecutionListener extends EventListener
{
   void commandExecuted(CommandExecutionEvent event);
}

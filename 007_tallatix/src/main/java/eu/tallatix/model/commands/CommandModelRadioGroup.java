/*
 * Command group whose members act as one exclusive choice. Executing any member marks it selected
 * and every other member default, each change firing a property event, and only then passes the
 * execution event to the group's listeners. The constructor replaces the inherited relay, so
 * members added later get this one.
 */
package eu.tallatix.model.commands;

import eu.tallatix.model.ICommandSupport;

import java.util.Iterator;

public class CommandModelRadioGroup extends CommandModelGroup
{
   public CommandModelRadioGroup()
   {
      commandExecutionListener = new CommandExecutionListener()
      {
         public void commandExecuted(CommandExecutionEvent event)
         {
            ICommandModel commandModel;
            String commandName;

            for (Iterator i = getSupportedCommandNames().iterator(); i.hasNext();)
            {
               commandName = (String)i.next();

               commandModel = getCommandModel(commandName);
               // Matching here ignores case, while the table lookup does not, so members "Bold"
               // and "bold" are both marked selected when either one runs.
               commandModel.setCommandState(commandName, event.getCommandName().equalsIgnoreCase(commandName) ? ICommandSupport.STATE_SELECTED : ICommandSupport.STATE_DEFAULT);
            }

            if (commandExecutionListeners != null)
            {
               Iterator i = commandExecutionListeners.iterator();

               while (i.hasNext())
               {
                  ((CommandExecutionListener)i.next()).commandExecuted(event);
               }
            }
         }
      };
   }
}

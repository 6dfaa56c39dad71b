package eu.tallatix.model.commands;

/**
 * Empty listener for subclasses that override only what they need.
 */
public class CommandExecutionAdapter implements CommandExecutionListener
{
   public void commandExecuted(CommandExecutionEvent event)
   {
      // nothing to do - to be overwritten by childs
   }
}

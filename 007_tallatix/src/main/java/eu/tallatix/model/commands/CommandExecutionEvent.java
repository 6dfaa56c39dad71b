/*
 * Action event fired when a command runs. Its source is the model and its action command is the
 * command name, and it also carries the value from before and after the run.
 */
package eu.tallatix.model.commands;

import java.awt.event.ActionEvent;

public class CommandExecutionEvent extends ActionEvent
{
   private final Object oldValue;
   private final Object newValue;

   /**
    * The ActionEvent base class rejects a null source with IllegalArgumentException.
    */
   public CommandExecutionEvent(ICommandModel source, String commandName, Object oldValue, Object newValue)
   {
      super(source, ActionEvent.ACTION_PERFORMED, commandName);

      this.oldValue = oldValue;
      this.newValue = newValue;
   }

   public ICommandModel getCommandModel()
   {
      return (ICommandModel)super.getSource();
   }

   public String getCommandName()
   {
      return super.getActionCommand();
   }

   public Object getNewValue()
   {
      return newValue;
   }

   public Object getOldValue()
   {
      return oldValue;
   }
}

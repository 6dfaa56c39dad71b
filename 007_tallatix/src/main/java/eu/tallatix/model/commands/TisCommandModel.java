/*
 * Command model that also forwards every execution event and property change event to an optional
 * stacked command support, after its own listeners have run. Attaching a support registers this
 * model with it under the current command name. Replacing or clearing the support first
 * deregisters this model from the old one.
 */
package eu.tallatix.model.commands;

import java.beans.PropertyChangeEvent;

public class TisCommandModel extends CommandModel
{
   protected IStackedCommandSupport stackedCommandSupport;

   protected void fireCommandExecuted(CommandExecutionEvent event)
   {
      super.fireCommandExecuted(event);

      if (getStackedCommandSupport() != null)
      {
         getStackedCommandSupport().fireCommandExecuted(event);
      }
   }

   public void firePropertyChange(PropertyChangeEvent event)
   {
      super.firePropertyChange(event);

      if (getStackedCommandSupport() != null)
      {
         getStackedCommandSupport().firePropertyChange(event);
      }
   }

   public IStackedCommandSupport getStackedCommandSupport()
   {
      return stackedCommandSupport;
   }

   public void setStackedCommandSupport(IStackedCommandSupport supporter)
   {
      if (stackedCommandSupport != null)
      {
         // Deregisters by the current name, so renaming the command after registration looks up a
         // different name from the one that was registered.
         stackedCommandSupport.deregisterCommandSupportFor(getCommandName());
      }

      this.stackedCommandSupport = supporter;

      if (stackedCommandSupport != null)
      {
         stackedCommandSupport.registerCommandSupportFor(getCommandName(), this);
      }
   }
}

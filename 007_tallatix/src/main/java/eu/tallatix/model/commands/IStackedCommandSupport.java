/*
 * Accepts command supports registered under a name and receives the execution and property change
 * events they forward, as TisCommandModel does.
 */
package eu.tallatix.model.commands;

import eu.tallatix.model.ICommandSupport;

import java.beans.PropertyChangeEvent;

public interface IStackedCommandSupport extends ICommandSupport
{
   void deregisterCommandSupportFor(String name);

   void fireCommandExecuted(CommandExecutionEvent event);

   void firePropertyChange(PropertyChangeEvent event);

   void registerCommandSupportFor(String name, ICommandSupport commandSupport);
}

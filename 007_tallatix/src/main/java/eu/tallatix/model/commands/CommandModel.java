/*
 * Holds one command's value, state string and two flags, and notifies two listener lists. Property
 * change listeners are told after each setter except setCommandName, and command execution
 * listeners after execute. The getters, setters and listener methods ignore their name argument,
 * so every call reads or changes this one command whatever name it passes. That name only ends up
 * as the event's property name or command name. Both listener lists are created on first use.
 */
package eu.tallatix.model.commands;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class CommandModel implements ICommandModel
{
   /* Command */
   protected String commandName = "";    //$NON-NLS-1$
   /**
    * The last value given to execute or setCommandValue; execute reports it as the old value.
    */
   Object value;

   protected String state = STATE_DEFAULT;

   boolean bExecuteable = true;
   boolean bAccessible = true;

   /* PropertyChanged */
   protected Vector propertyChangeListeners;

   /* CommandExecuted */
   protected Vector commandExecutionListeners;

   public void addCommandExecutionListener(CommandExecutionListener listener)
   {
      if (listener != null)
      {
         getCommandExecutionListeners().add(listener);
      }
   }

   public void addPropertyChangeListener(PropertyChangeListener listener)
   {
      addPropertyChangeListener(getCommandName(), listener);
   }

   public void addPropertyChangeListener(String rName, PropertyChangeListener listener)
   {
      // rName is not used, so the listener receives every property change this model fires.
      getPropertyChangeListeners().add(listener);
   }

   public void execute(String rName, Object value)
   {
      CommandExecutionEvent event;

      // The event is built before setCommandValue so that it captures the previous value as old
      // and the argument as new. Property listeners are told first and command listeners after.
      event = new CommandExecutionEvent(this, rName, this.value, value);

      setCommandValue(rName, value);

      fireCommandExecuted(event);
   }

   protected void fireCommandExecuted(CommandExecutionEvent event)
   {
      for (Iterator iterator = getCommandExecutionListeners().iterator(); iterator.hasNext();)
      {
         ((CommandExecutionListener)iterator.next()).commandExecuted(event);
      }
   }

   /**
    * Calls each listener in the order it was registered, without checking whether old and new
    * differ. A listener that adds or removes listeners during the call can make the Vector
    * iterator throw ConcurrentModificationException.
    */
   public void firePropertyChange(PropertyChangeEvent event)
   {
      for (Iterator iterator = getPropertyChangeListeners().iterator(); iterator.hasNext();)
      {
         ((PropertyChangeListener)iterator.next()).propertyChange(event);
      }
   }

   public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
   {
      firePropertyChange(new PropertyChangeEvent(this, propertyName, oldValue, newValue));
   }

   protected Collection getCommandExecutionListeners()
   {
      if (commandExecutionListeners == null)
      {
         commandExecutionListeners = new Vector(2);
      }

      return commandExecutionListeners;
   }

   public String getCommandName()
   {
      return commandName;
   }

   public String getCommandState(String commandName)
   {
      return state;
   }

   public Object getCommandValue(String commandName)
   {
      return value;
   }

   protected Collection getPropertyChangeListeners()
   {
      if (propertyChangeListeners == null)
      {
         propertyChangeListeners = new Vector(2);
      }

      return propertyChangeListeners;
   }

   /**
    * Returns a new single-entry list on each call, holding the current name.
    */
   public Collection getSupportedCommandNames()
   {
      Vector result = new Vector(10);
      result.add(getCommandName());
      return result;
   }

   public boolean isCommandAccessible(String commandName)
   {
      return bAccessible;
   }

   public boolean isCommandExecuteable(String commandName)
   {
      return bExecuteable;
   }

   public void removeCommandExecutionListener(CommandExecutionListener listener)
   {
      if (listener != null)
      {
         getCommandExecutionListeners().remove(listener);
      }
   }

   public void removePropertyChangeListener(PropertyChangeListener listener)
   {
      removePropertyChangeListener(getCommandName(), listener);
   }

   public void removePropertyChangeListener(String rName, PropertyChangeListener listener)
   {
      getPropertyChangeListeners().remove(listener);
   }

   public void setCommandAccessible(String rName, boolean bAccessible)
   {
      this.bAccessible = bAccessible;
      // Here and in the other setters, old and new are both this model. Listeners learn only which
      // name changed and must read the new value back through the getters.
      firePropertyChange(rName, CommandModel.this, CommandModel.this);
   }

   public void setCommandExecuteable(String rName, boolean bExecuteable)
   {
      this.bExecuteable = bExecuteable;
      firePropertyChange(rName, CommandModel.this, CommandModel.this);
   }

   /**
    * Changes the name without firing any event.
    */
   public void setCommandName(String commandName)
   {
      this.commandName = commandName;
   }

   public void setCommandState(String rName, String state)
   {
      this.state = state;
      firePropertyChange(rName, CommandModel.this, CommandModel.this);
   }

   public void setCommandValue(String rName, Object value)
   {
      this.value = value;
      firePropertyChange(rName, CommandModel.this, CommandModel.this);
   }
}

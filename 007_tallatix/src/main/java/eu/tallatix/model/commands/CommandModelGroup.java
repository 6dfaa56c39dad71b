/*
 * Routes command calls by name to member models held in a table, and merges the members' events.
 * Adding a member hooks the group's two relay listeners onto it. Execution events go to the
 * group's own execution listeners. Property change events go to all global listeners, then to the
 * listeners registered under the event's property name. For a name with no member, getters return
 * null or false, and setters and execute do nothing.
 */
package eu.tallatix.model.commands;

import eu.tallatix.model.ICommandSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CommandModelGroup implements ICommandModel
{
   /**
    * Stays null until the first listener is added; the relay checks for that.
    */
   protected Vector commandExecutionListeners = null;
   protected PropertyChangeListener propertyChangeListener;
   /**
    * Relay hooked onto each member. A member keeps the instance that was in this field when it was
    * added, and removeCommandModel unhooks whatever this field holds at that time.
    */
   protected CommandExecutionListener commandExecutionListener = new CommandExecutionListener()
   {
      public void commandExecuted(CommandExecutionEvent event)
      {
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

   /**
    * Member models keyed by the exact, case-sensitive name they were added under.
    */
   protected Hashtable commandModels = new Hashtable();

   protected Vector globalPropertyChangeListeners = null;
   /**
    * Maps a property name to the Vector of listeners registered for it.
    */
   protected Hashtable propertyChangeListeners = null;

   public CommandModelGroup()
   {
      // Global listeners are called before per-name ones. The per-name lookup uses the event's
      // property name, which CommandModel sets to the name its setter was called with, and the
      // group always passes a member's own key.
      propertyChangeListener = new PropertyChangeListener()
      {
         public void propertyChange(PropertyChangeEvent event)
         {
            if (globalPropertyChangeListeners != null)
            {
               Iterator i = globalPropertyChangeListeners.iterator();

               while (i.hasNext())
               {
                  ((PropertyChangeListener)i.next()).propertyChange(event);
               }
            }

            if (propertyChangeListeners != null)
            {
               Vector listeners = (Vector)propertyChangeListeners.get(event.getPropertyName());

               if (listeners != null)
               {
                  for (Iterator i = listeners.iterator(); i.hasNext();)
                  {
                     ((PropertyChangeListener)i.next()).propertyChange(event);
                  }
               }
            }
         }
      };
   }

   public void addCommandExecutionListener(CommandExecutionListener listener)
   {
      if (commandExecutionListeners == null)
      {
         commandExecutionListeners = new Vector();
      }

      commandExecutionListeners.add(listener);
   }

   /**
    * Adding again under the same name replaces the table entry but leaves the relays on the
    * earlier model, so that model's events still reach the group.
    */
   public void addCommandModel(String rName, ICommandModel commandModel)
   {
      commandModels.put(rName, commandModel);

      commandModel.addCommandExecutionListener(commandExecutionListener);
      commandModel.addPropertyChangeListener(propertyChangeListener);
   }

   public void addPropertyChangeListener(PropertyChangeListener listener)
   {
      if (globalPropertyChangeListeners == null)
      {
         globalPropertyChangeListeners = new Vector();
      }

      globalPropertyChangeListeners.add(listener);
   }

   /**
    * These listeners are called only for events whose property name equals rName exactly. The name
    * does not have to belong to a member yet.
    */
   public void addPropertyChangeListener(String rName, PropertyChangeListener listener)
   {
      if (propertyChangeListeners == null)
      {
         propertyChangeListeners = new Hashtable();
      }

      if (!propertyChangeListeners.containsKey(rName))
      {
         propertyChangeListeners.put(rName, new Vector());
      }

      Vector listenerList = (Vector)propertyChangeListeners.get(rName);

      listenerList.add(listener);
   }

   /**
    * Unknown names are ignored, and no event is fired for them.
    */
   public void execute(String rName, Object value)
   {
      ICommandModel activeCommandModel = getCommandModel(rName);

      if (activeCommandModel != null)
      {
         activeCommandModel.execute(rName, value);
      }
   }

   public ICommandModel getCommandModel(String rName)
   {
      return ((ICommandModel)commandModels.get(rName));
   }

   public String getCommandState(String rName)
   {
      ICommandSupport commandModel = getCommandModel(rName);
      return (commandModel == null) ? null : commandModel.getCommandState(rName);
   }

   public Object getCommandValue(String rName)
   {
      ICommandSupport commandModel = getCommandModel(rName);
      return (commandModel == null) ? null : commandModel.getCommandValue(rName);
   }

   /**
    * Returns the table's live key view, so later adds and removes show up in it.
    */
   public Collection getSupportedCommandNames()
   {
      return commandModels.keySet();
   }

   public boolean isCommandAccessible(String rName)
   {
      ICommandSupport commandModel = getCommandModel(rName);
      return (commandModel == null) ? false : commandModel.isCommandAccessible(rName);
   }

   public boolean isCommandExecuteable(String rName)
   {
      ICommandSupport commandModel = getCommandModel(rName);
      return (commandModel == null) ? false : commandModel.isCommandExecuteable(rName);
   }

   public void removeCommandExecutionListener(CommandExecutionListener listener)
   {
      if (commandExecutionListeners != null)
      {
         commandExecutionListeners.remove(listener);
      }
   }

   /**
    * Removes the entry and unhooks both relays, so the model's later events no longer reach the
    * group.
    */
   public void removeCommandModel(String rName)
   {
      ICommandModel commandModel = (ICommandModel)commandModels.get(rName);

      if (commandModel != null)
      {
         commandModels.remove(rName);
         commandModel.removeCommandExecutionListener(commandExecutionListener);
         commandModel.removePropertyChangeListener(propertyChangeListener);
      }
   }

   public void removePropertyChangeListener(PropertyChangeListener listener)
   {
      if (globalPropertyChangeListeners != null)
      {
         globalPropertyChangeListeners.remove(listener);
      }
   }

   /**
    * A per-name list that becomes empty stays in the table.
    */
   public void removePropertyChangeListener(String rName, PropertyChangeListener listener)
   {
      if (propertyChangeListeners != null)
      {
         Vector listenerList = (Vector)propertyChangeListeners.get(rName);

         if (listenerList != null)
         {
            listenerList.remove(listener);
         }
      }
   }

   /**
    * Each setter passes on the group's key as the name, so the member's property change event
    * carries that key and reaches the per-name listeners for it.
    */
   public void setCommandAccessible(String rName, boolean accessible)
   {
      ICommandModel activeCommandModel = getCommandModel(rName);
      if (activeCommandModel != null)
      {
         activeCommandModel.setCommandAccessible(rName, accessible);
      }
   }

   public void setCommandExecuteable(String rName, boolean executeable)
   {
      ICommandModel activeCommandModel = getCommandModel(rName);
      if (activeCommandModel != null)
      {
         activeCommandModel.setCommandExecuteable(rName, executeable);
      }
   }

   public void setCommandState(String rName, String state)
   {
      ICommandModel activeCommandModel = getCommandModel(rName);
      if (activeCommandModel != null)
      {
         activeCommandModel.setCommandState(rName, state);
      }
   }

   public void setCommandValue(String rName, Object value)
   {
      ICommandModel activeCommandModel = getCommandModel(rName);
      if (activeCommandModel != null)
      {
         activeCommandModel.setCommandValue(rName, value);
      }
   }
}

package eu.tallatix.model.commands;

import eu.tallatix.model.ICommandSupport;
import eu.tallatix.view.ICommandPresentation;
import eu.tallatix.view.IObjectConnector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Command group that builds a TisCommandModel per command name on demand and connects view
 * objects to the commands. The models report to this support as their stacked support, which
 * passes their events on to the group's listeners.
 */
public class TisCommandSupport extends CommandModelGroup implements IStackedCommandSupport, IObjectConnector
{
   private boolean defaultExecuteable = true;
   private boolean defaultAccessible = true;
   private Object defaultValue = null;

   /* object -> Connection */
   private Hashtable connections = new Hashtable();

   /**
    * Ties a view object to the command: its action runs the command, and the command's
    * executeable flag and selected state are shown on it. For a combo box the command value, if it
    * is a ComboBoxModel, becomes the combo's model and is passed on execution. Unknown command
    * names and unknown object kinds are ignored.
    */
   public void connectObject(String commandId, Object object)
   {
      if (object instanceof ICommandPresentation)
      {
         connectObject(commandId, (ICommandPresentation)object);
      }
      else if ((object instanceof AbstractButton || object instanceof JComboBox) && getCommandModel(commandId) != null)
      {
         connect(new Connection(commandId, object));
      }
   }

   public void connectObject(String commandId, ICommandPresentation presentation)
   {
      if (getCommandModel(commandId) != null)
      {
         connect(new Connection(commandId, presentation));
      }
   }

   private void connect(Connection connection)
   {
      disconnectObject(connection.commandName, connection.object);
      connections.put(connection.object, connection);
      addPropertyChangeListener(connection.commandName, connection);

      if (connection.object instanceof ICommandPresentation)
      {
         ((ICommandPresentation)connection.object).addActionListener(connection);
      }
      else if (connection.object instanceof AbstractButton)
      {
         ((AbstractButton)connection.object).addActionListener(connection);
      }
      else
      {
         ((JComboBox)connection.object).addActionListener(connection);
      }

      connection.update();
   }

   public void deregisterCommandSupportFor(String name)
   {
      commandModels.remove(name);
   }

   public void disconnectObject(String commandId, Object object)
   {
      Connection connection = (Connection)connections.remove(object);

      if (connection != null)
      {
         removePropertyChangeListener(connection.commandName, connection);

         if (object instanceof ICommandPresentation)
         {
            ((ICommandPresentation)object).removeActionListener(connection);
         }
         else if (object instanceof AbstractButton)
         {
            ((AbstractButton)object).removeActionListener(connection);
         }
         else
         {
            ((JComboBox)object).removeActionListener(connection);
         }
      }
   }

   public void disconnectObject(String commandId, ICommandPresentation presentation)
   {
      disconnectObject(commandId, (Object)presentation);
   }

   /**
    * Called by a registered model after its own listeners; hands the event to this group's
    * listeners.
    */
   public void fireCommandExecuted(CommandExecutionEvent event)
   {
      commandExecutionListener.commandExecuted(event);
   }

   public void firePropertyChange(PropertyChangeEvent event)
   {
      propertyChangeListener.propertyChange(event);
   }

   /**
    * Returns the model for the name, creating a TisCommandModel with the default flags and value
    * when the name is new.
    */
   public ICommandSupport getCommandSupportFor(String name)
   {
      ICommandModel model = getCommandModel(name);

      if (model == null)
      {
         TisCommandModel newModel = new TisCommandModel();
         newModel.setCommandName(name);
         newModel.setCommandExecuteable(name, isDefaultExecuteable());
         newModel.setCommandAccessible(name, isDefaultAccessible());
         newModel.setCommandValue(name, getDefaultValue());
         newModel.setStackedCommandSupport(this);
         model = newModel;
      }

      return model;
   }

   public Object getDefaultValue()
   {
      return defaultValue;
   }

   public boolean isDefaultAccessible()
   {
      return defaultAccessible;
   }

   public boolean isDefaultExecuteable()
   {
      return defaultExecuteable;
   }

   /**
    * The model reports its events itself (see fireCommandExecuted), so no forwarding listeners are
    * added here; otherwise listeners would be told twice.
    */
   public void registerCommandSupportFor(String name, ICommandSupport commandSupport)
   {
      commandModels.put(name, commandSupport);
   }

   public void setDefaultAccessible(boolean defaultAccessible)
   {
      this.defaultAccessible = defaultAccessible;
   }

   public void setDefaultExecuteable(boolean defaultExecuteable)
   {
      this.defaultExecuteable = defaultExecuteable;
   }

   public void setDefaultValue(Object defaultValue)
   {
      this.defaultValue = defaultValue;
   }

   /**
    * Link between one view object and one command.
    */
   private class Connection implements ActionListener, PropertyChangeListener
   {
      final String commandName;
      final Object object;

      Connection(String commandName, Object object)
      {
         this.commandName = commandName;
         this.object = object;
      }

      public void actionPerformed(ActionEvent e)
      {
         if (!isCommandExecuteable(commandName))
         {
            return;
         }

         if (object instanceof JComboBox)
         {
            execute(commandName, ((JComboBox)object).getModel());
         }
         else
         {
            execute(commandName, getCommandValue(commandName));
         }
      }

      public void propertyChange(PropertyChangeEvent event)
      {
         update();
      }

      void update()
      {
         boolean enabled = isCommandExecuteable(commandName) && isCommandAccessible(commandName);
         boolean selected = STATE_SELECTED.equals(getCommandState(commandName));

         if (object instanceof ICommandPresentation)
         {
            ((ICommandPresentation)object).setEnabled(enabled);
            ((ICommandPresentation)object).setSelected(selected);
         }
         else if (object instanceof AbstractButton)
         {
            ((AbstractButton)object).setEnabled(enabled);
            ((AbstractButton)object).setSelected(selected);
         }
         else
         {
            JComboBox combo = (JComboBox)object;
            Object value = getCommandValue(commandName);
            if (value instanceof ComboBoxModel && combo.getModel() != value)
            {
               combo.setModel((ComboBoxModel)value);
            }
            combo.setEnabled(enabled);
         }
      }
   }
}

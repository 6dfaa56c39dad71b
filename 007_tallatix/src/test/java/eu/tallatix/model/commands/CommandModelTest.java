/*
 * Checks how commands run and whom they notify. Every listener made by executionLog or propertyLog
 * appends a line to the shared log, and each test asserts the exact order of notifications through
 * the log's toString. JUnit 3 makes a new instance for each test method, so the log starts empty
 * every time. The cases are a single model, a group that dispatches by name, a radio group, and
 * TisCommandSupport, which creates models and connects Swing buttons and combo boxes.
 */
package eu.tallatix.model.commands;

import eu.tallatix.model.ICommandSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;

import junit.framework.TestCase;

/**
 * Command models, groups, radio groups and TisCommandSupport: executing and notifying.
 */
public class CommandModelTest extends TestCase
{
   private Vector log = new Vector();

   private CommandExecutionListener executionLog(final String prefix)
   {
      return new CommandExecutionListener()
      {
         public void commandExecuted(CommandExecutionEvent event)
         {
            // One line per execution, as prefix, name, old value and new value; e.g. executing
            // "save" from "a" to "b" logs "exec save:a->b".
            log.add(prefix + event.getCommandName() + ":" + event.getOldValue() + "->" + event.getNewValue());
         }
      };
   }

   private PropertyChangeListener propertyLog(final String prefix)
   {
      return new PropertyChangeListener()
      {
         public void propertyChange(PropertyChangeEvent event)
         {
            log.add(prefix + event.getPropertyName());
         }
      };
   }

   public void testModelStoresValueAndNotifiesPropertyListenersFirst()
   {
      CommandModel model = new CommandModel();
      model.setCommandName("save");
      model.setCommandValue("save", "a");
      model.addCommandExecutionListener(executionLog("exec "));
      model.addPropertyChangeListener(propertyLog("prop "));

      model.execute("save", "b");

      assertEquals("b", model.getCommandValue("save"));
      // The property listener is told first, though it was added after the execution listener, and
      // the new value is stored before either one runs.
      assertEquals("[prop save, exec save:a->b]", log.toString());
   }

   public void testGroupSendsToNamedModelAndForwardsEvents()
   {
      CommandModelGroup group = new CommandModelGroup();
      CommandModel open = new CommandModel();
      CommandModel close = new CommandModel();
      group.addCommandModel("open", open);
      group.addCommandModel("close", close);
      group.addCommandExecutionListener(executionLog(""));
      // This listener hears only the "close" property, and only the executeable change fires it.
      // Executing "open" does not reach it.
      group.addPropertyChangeListener("close", propertyLog("close listener "));

      group.execute("open", "x");
      group.setCommandExecuteable("close", false);
      // An unknown name is ignored: no model runs, nothing is logged, and the group reports it as
      // not executable.
      group.execute("unknown", "y");

      assertEquals("x", open.getCommandValue("open"));
      assertNull(close.getCommandValue("close"));
      assertFalse(group.isCommandExecuteable("close"));
      assertFalse(group.isCommandExecuteable("unknown"));
      // Two lines: the execution of "open" reaches the group's listener with old value null, and
      // the property listener logs the change of "close".
      assertEquals("[open:null->x, close listener close]", log.toString());

      group.removeCommandModel("open");
      // Once removed, the model no longer forwards to the group, so a direct execution leaves the
      // log at two lines.
      open.execute("open", "z");
      assertEquals(2, log.size());
   }

   public void testRadioGroupSelectsExecutedCommandOnly()
   {
      CommandModelRadioGroup group = new CommandModelRadioGroup();
      CommandModel left = new CommandModel();
      CommandModel right = new CommandModel();
      left.setCommandName("left");
      right.setCommandName("right");
      group.addCommandModel("left", left);
      group.addCommandModel("right", right);
      group.addCommandExecutionListener(executionLog(""));

      // Executing a member selects it and sets every other member back to default. The values stay
      // null, so the log shows null->null.
      group.execute("left", null);
      assertEquals(ICommandSupport.STATE_SELECTED, group.getCommandState("left"));
      assertEquals(ICommandSupport.STATE_DEFAULT, group.getCommandState("right"));

      group.execute("right", null);
      assertEquals(ICommandSupport.STATE_DEFAULT, group.getCommandState("left"));
      assertEquals(ICommandSupport.STATE_SELECTED, group.getCommandState("right"));
      assertEquals("[left:null->null, right:null->null]", log.toString());
   }

   public void testSupportBuildsOneModelPerNameWithDefaults()
   {
      TisCommandSupport support = new TisCommandSupport();
      support.setDefaultExecuteable(false);
      support.setDefaultValue("v");

      // The first request for "print" creates a TisCommandModel. It gets the defaults set above
      // and reports the support as its stacked support.
      ICommandSupport model = support.getCommandSupportFor("print");

      assertTrue(model instanceof TisCommandModel);
      assertSame(model, support.getCommandSupportFor("print"));
      assertSame(support, ((TisCommandModel) model).getStackedCommandSupport());
      assertFalse(support.isCommandExecuteable("print"));
      assertEquals("v", support.getCommandValue("print"));
      assertTrue(support.getSupportedCommandNames().contains("print"));
   }

   public void testSupportTellsEachListenerOnce()
   {
      TisCommandSupport support = new TisCommandSupport();
      TisCommandModel model = (TisCommandModel) support.getCommandSupportFor("cut");
      model.addCommandExecutionListener(executionLog("model "));
      support.addCommandExecutionListener(executionLog("support "));
      support.addPropertyChangeListener(propertyLog("support prop "));

      // The support holds this model, yet each listener is told exactly once. The property
      // listener comes first, then the model's execution listener, then the support's.
      support.execute("cut", "1");

      assertEquals("[support prop cut, model cut:null->1, support cut:null->1]", log.toString());
   }

   public void testConnectedButtonRunsCommandAndShowsItsState()
   {
      TisCommandSupport support = new TisCommandSupport();
      TisCommandModel model = (TisCommandModel) support.getCommandSupportFor("wrap");
      model.addCommandExecutionListener(executionLog(""));
      JButton button = new JButton();
      JButton unknown = new JButton();
      support.connectObject("wrap", button);
      // A name that no model has been asked for is connected too, and the check below shows its
      // button stays enabled.
      support.connectObject("nothing", unknown);

      // A click executes "wrap" with null old and new values.
      button.doClick();
      assertEquals("[wrap:null->null]", log.toString());

      // The model's state and executeable flag are pushed to the connected button: selected
      // follows the state, and enabled follows executeable.
      model.setCommandState("wrap", ICommandSupport.STATE_SELECTED);
      assertTrue(button.isSelected());
      model.setCommandExecuteable("wrap", false);
      assertFalse(button.isEnabled());
      assertTrue(unknown.isEnabled());

      support.disconnectObject("wrap", button);
      model.setCommandExecuteable("wrap", true);
      // After disconnecting, the button no longer follows the model and stays disabled from
      // before.
      assertFalse(button.isEnabled());
   }

   public void testConnectedComboShowsValueModelAndPassesIt()
   {
      TisCommandSupport support = new TisCommandSupport();
      TisCommandModel model = (TisCommandModel) support.getCommandSupportFor("size");
      DefaultComboBoxModel sizes = new DefaultComboBoxModel(new Integer[] { new Integer(10), new Integer(12) });
      model.setCommandValue("size", sizes);
      model.addCommandExecutionListener(executionLog(""));
      JComboBox combo = new JComboBox();

      // When the command value is a combo box model, connecting makes it the combo's own model.
      support.connectObject("size", combo);
      assertSame(sizes, combo.getModel());

      // Choosing an item executes the command once. The value stays the same model object, and the
      // choice lives in that model's selection.
      combo.setSelectedIndex(1);
      assertEquals(1, log.size());
      assertSame(sizes, support.getCommandValue("size"));
      assertEquals(new Integer(12), sizes.getSelectedItem());
   }
}

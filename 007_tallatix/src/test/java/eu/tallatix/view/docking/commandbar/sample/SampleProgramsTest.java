/*
 * Opens the two sample programs and checks that their command bars reach the programs' own
 * behaviour. The checks cover toggling word wrap, picking font size and name, cutting text, Ctrl+O
 * and the save button. Every Swing step runs through EventQueue.invokeAndWait, so it happens on
 * the event thread and has finished before the asserts read the results. find is public and
 * static, and other tests use it to reach components inside bars and windows.
 */
package eu.tallatix.view.docking.commandbar.sample;

import eu.tallatix.view.docking.commandbar.TisCommandButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/**
 * The sample editors as a user drives them: their command bars' buttons, combos and shortcuts
 * reach the programs' handlers. Needs a display.
 */
public class SampleProgramsTest extends TestCase
{
    /**
     * The window to dispose in tearDown; it stays null if a test fails before show.
     */
    private Window window;

    protected void tearDown() throws Exception
    {
        if (window != null)
            EventQueue.invokeAndWait(() -> window.dispose());
    }

    private void show(Window w) throws Exception
    {
        window = w;
        // Shown and validated in separate event-thread tasks, so layout is done before find looks
        // for components.
        EventQueue.invokeAndWait(() -> w.setVisible(true));
        EventQueue.invokeAndWait(() -> w.validate());
    }

    /**
     * The first component of the type below the container; a command button or combo also has to
     * stand for the command id.
     */
    public static Component find(Container container, Class type, String id)
    {
        Component[] components = container.getComponents();
        for (int i = 0; i < components.length; i++)
        {
            Component c = components[i];
            // A command button is matched by its command id, every other component by getName.
            String name = c instanceof TisCommandButton ? ((TisCommandButton) c).getCommandFacets().getId() : c.getName();
            if (type.isInstance(c) && (id == null || id.equals(name)))
                return c;
            // Searches depth-first and returns the first match in component order; null if nothing
            // matches.
            if (c instanceof Container && (c = find((Container) c, type, id)) != null)
                return c;
        }
        return null;
    }

    public void testDemoBarsRunTheEditorCommands() throws Exception
    {
        JCommandBarDemo demo = new JCommandBarDemo();
        show(demo);
        // A null id matches the first component of the type, here the demo's text area.
        final JTextArea text = (JTextArea) find(demo, JTextArea.class, null);
        final TisCommandButton wrap = (TisCommandButton) find(demo, TisCommandButton.class, "Word Wrap");
        final JComboBox size = (JComboBox) find(demo, JComboBox.class, "Font Size");
        final JComboBox name = (JComboBox) find(demo, JComboBox.class, "Font Name");

        // Each firing toggles: the first turns wrap on and selects the button, the second turns
        // both off.
        EventQueue.invokeAndWait(() -> wrap.fireActionPerformed());
        assertTrue(text.getLineWrap());
        assertTrue(wrap.isSelected());
        EventQueue.invokeAndWait(() -> wrap.fireActionPerformed());
        assertFalse(text.getLineWrap());
        assertFalse(wrap.isSelected());

        // Choosing values in the combos must change the text area's font: size 24, name Serif.
        EventQueue.invokeAndWait(() -> size.setSelectedItem(new Integer(24)));
        EventQueue.invokeAndWait(() -> name.setSelectedItem("Serif"));
        assertEquals(24, text.getFont().getSize());
        assertEquals("Serif", text.getFont().getName());

        // The selection and the cut run in one task, so the selection is still in place when Cut
        // fires; the first nine characters are removed.
        EventQueue.invokeAndWait(() -> {
            text.select(0, 9);
            ((TisCommandButton) find(demo, TisCommandButton.class, "Cut")).fireActionPerformed();
        });
        assertEquals("JCommandBars is easy", text.getText());
    }

    public void testEditorOpensOnCtrlOAndSavesFromItsToolbar() throws Exception
    {
        final Vector calls = new Vector();
        // Records calls to open and save, so the test can check that the key binding and the
        // button reach them.
        SimpleTextEditor editor = new SimpleTextEditor()
        {
            protected void open()
            {
                calls.add("open");
            }

            protected void save()
            {
                calls.add("save");
            }
        };
        show(editor);
        final JEditorPane pane = (JEditorPane) find(editor, JEditorPane.class, null);

        // processKeyBindings hands Ctrl+O to the key bindings from the pane up through its
        // parents, where the open command is bound.
        EventQueue.invokeAndWait(() -> SwingUtilities.processKeyBindings(new KeyEvent(pane, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_O, KeyEvent.CHAR_UNDEFINED)));
        EventQueue.invokeAndWait(() -> ((TisCommandButton) find(editor, TisCommandButton.class, "file_save"))
                .fireActionPerformed());

        assertEquals("[open, save]", calls.toString());
    }
}

/*
 * Drives PoolCustomizerGui without showing it. Each test fills the pool, wraps it in a
 * PoolPresentation through open(), then reaches the GUI's private handlers and component getters
 * by reflection through call(). Confirm dialogs that a handler raises are answered by a Swing
 * timer from answer(), which clicks the named button and notes the dialog title in asked. The
 * tests can then check both what was asked and what changed. The timer has to be started before
 * the call that may ask and stopped after it; one test also drives the facets editor dialog
 * directly.
 */
package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;
import eu.tallatix.base.text.ITextFacets;
import eu.tallatix.base.text.beans.FacetsEditorDialog;
import eu.tallatix.view.docking.commandbar.CommandFacets;
import eu.tallatix.view.docking.commandbar.CommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.CommandFacetsPool;
import eu.tallatix.view.docking.commandbar.CommandFacetsPoolFactoryManager;
import eu.tallatix.view.docking.commandbar.ICommandFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPool;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPoolFactory;
import eu.tallatix.view.docking.commandbar.PoolPresentation;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Container;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;

import junit.framework.TestCase;

/**
 * The pool customizer's edits as its buttons, lists and boxes run them once a file is chosen or
 * an id typed: commands and groups added, renamed and removed, shortcuts checked for collisions,
 * the pool saved, text facets exported and imported. Needs a display for the AWT components (no
 * window is shown except the confirm dialogs, which the tests answer).
 */
public class PoolCustomizerGuiTest extends TestCase
{
    /**
     * A fresh pool per test, since JUnit 3 makes a new instance for each test method; the GUI
     * edits this same object, so the asserts read the pool directly.
     */
    private CommandFacetsPool pool = new CommandFacetsPool();
    private PoolCustomizerGui gui;
    /**
     * Titles of the dialogs answered so far, in the order they were asked.
     */
    private Vector asked = new Vector();

    /**
     * Sets the gui field as well as returning it, since call() and the handlers work on that
     * field.
     */
    private PoolCustomizerGui open()
    {
        PoolPresentation bean = new PoolPresentation();
        bean.setCommandFacetsPool(pool);
        gui = new PoolCustomizerGui();
        gui.setObject(bean);
        return gui;
    }

    /**
     * Answers the next confirm dialog with the button of that text and notes its title; the
     * returned timer must be stopped after the call that may ask. The dialog is answered a tick
     * after it shows, since JOptionPane clears its value once it has been shown.
     */
    private Timer answer(final String button)
    {
        // Remembers the dialog seen on an earlier tick: the button is clicked only when the same
        // dialog is still showing on a later tick, which gives the one-tick delay.
        final Window[] seen = new Window[1];
        // Fires every 50 ms on the event dispatch thread while the handler waits for the dialog's
        // answer.
        Timer timer = new Timer(50, e -> {
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++)
                if (windows[i] instanceof JDialog && windows[i].isShowing())
                {
                    AbstractButton b = findButton((Container) windows[i], button);
                    if (b != null && seen[0] == windows[i])
                    {
                        // The title is noted and the timer stopped before the click, so asked is
                        // complete once the waiting handler returns.
                        asked.add(((JDialog) windows[i]).getTitle());
                        ((Timer) e.getSource()).stop();
                        b.doClick();
                    }
                    else if (b != null)
                        seen[0] = windows[i];
                }
        });
        timer.start();
        return timer;
    }

    /**
     * Depth-first search for a button whose text equals the given one exactly; returns the first
     * in component order, or null if none matches.
     */
    private static AbstractButton findButton(Container container, String text)
    {
        for (int i = 0; i < container.getComponentCount(); i++)
        {
            if (container.getComponent(i) instanceof AbstractButton
                    && text.equals(((AbstractButton) container.getComponent(i)).getText()))
                return (AbstractButton) container.getComponent(i);
            // Every AbstractButton is also a Container, so a button whose text does not match is
            // searched through as well.
            if (container.getComponent(i) instanceof Container)
            {
                AbstractButton b = findButton((Container) container.getComponent(i), text);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    /**
     * Ids in the iteration order of the pool's collection, as a string such as "[open, zoomIn]".
     */
    private String ids(ICommandFacetsPool pool)
    {
        Vector ids = new Vector();
        for (Iterator i = pool.getCommandFacetsCollection().iterator(); i.hasNext();)
            ids.add(((ICommandFacets) i.next()).getId());
        return ids.toString();
    }

    /**
     * getDeclaredMethod looks only at the runtime class, so the method must be declared in
     * PoolCustomizerGui itself. A null type means a method with no parameters; a type with a null
     * arg passes null, as the tests do for the handlers' events.
     */
    private Object call(Object target, String name, Class type, Object arg) throws Exception
    {
        Method method = target.getClass().getDeclaredMethod(name, type == null ? new Class[0] : new Class[] { type });
        method.setAccessible(true);
        return method.invoke(target, type == null ? new Object[0] : new Object[] { arg });
    }

    public void testTextFacetsExportedAndImported() throws Exception
    {
        CommandFacets open = new CommandFacets("open", "~Open", "Opens a file");
        pool.addCommandFacets(open);
        CommandFacetsGroup group = new CommandFacetsGroup("g", "Group");
        pool.addCommandFacetsGroup(group);
        open();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream print = new PrintStream(out);
        call(gui, "exportTextFacets", PrintStream.class, print);
        print.flush();
        String text = out.toString();
        // The export writes one line per key: a count per group or command, facet names as
        // ..._Facet_<index>_<id> and texts as ..._Text_<index>_<id>. For open that gives facet 1
        // named tooltip and text 0 equal to "~Open".
        assertTrue(text, text.indexOf("Group_Text_TextCount_g=2") >= 0);
        assertTrue(text, text.indexOf("Command_Text_Text_0_open=~Open") >= 0);
        assertTrue(text, text.indexOf("Command_Text_Facet_1_open=tooltip") >= 0);

        ITextFacets openText = (ITextFacets) open.getCommandFacet("text");
        // Both texts are changed after the export, so only the import can bring back the old
        // values.
        openText.setTextFacet("label", "changed");
        group.getTextFacets().setTextFacet("title", "changed");
        // Adds texts for a group g2 that the pool does not yet hold: one facet, title, with text
        // "Second".
        String more = "Group_Text_TextCount_g2=1\nGroup_Text_Facet_0_g2=title\nGroup_Text_Text_0_g2=Second\n";
        call(gui, "importTextFacets", BufferedReader.class, new BufferedReader(new StringReader(text + more)));
        // The import only reads the texts; this step writes them into the pool's commands and
        // groups, restoring "~Open" and "Group".
        call(gui, "updateTextFacetsInPool", null, null);

        assertEquals("~Open", openText.getTextFacet("label"));
        assertEquals("Group", group.getTextFacets().getTextFacet("title"));

        // a group added after the import takes its imported texts
        call(gui, "addNewCommandGroup", String.class, "g2");
        // The texts read for g2 were kept, and they are applied when a group of that id is
        // created.
        assertEquals("Second", pool.getCommandFacetsGroup("g2").getTextFacets().getTextFacet("title"));
    }

    public void testCommandsAddedRenamedRemovedAndSaved() throws Exception
    {
        pool.addCommandFacets(new CommandFacets("open", "~Open", "Opens a file"));
        open();

        // A new command gets its id as its label.
        call(gui, "addNewCommand", String.class, "zoom");
        ICommandFacets zoom = pool.getCommandFacets("zoom");
        assertEquals("zoom", ((ITextFacets) zoom.getCommandFacet("text")).getTextFacet("label"));

        ((TextField) call(gui, "getIdTextFieldCommandId", null, null)).setText("zoomIn");
        // The rename handler takes the new id from the id field; the object stays the same and
        // keeps its place in the pool's order.
        call(gui, "handleButtonCommandChange_ActionPerformed", ActionEvent.class, null);
        assertSame(zoom, pool.getCommandFacets("zoomIn"));
        assertEquals("[open, zoomIn]", ids(pool));

        File saved = File.createTempFile("pool", ".ser");
        saved.deleteOnExit();
        // Saved before the removal, so the file still holds zoomIn.
        call(gui, "savePoolInFile", String.class, saved.getPath());
        // Started before the remove handler, which asks to confirm the deletion and waits for the
        // answer.
        Timer timer = answer("Yes");
        call(gui, "handleButtonCommandRemove_ActionPerformed", ActionEvent.class, null);
        timer.stop();
        assertEquals("[Delete command]", asked.toString());
        assertEquals("[open]", ids(pool));

        ICommandFacetsPoolFactory factory = CommandFacetsPoolFactoryManager.getCommandFacetsPoolFactory("file");
        factory.setInputSourceLocation(saved.getPath());
        // The read pool is the one saved, not the one edited afterwards.
        assertEquals("[open, zoomIn]", ids(factory.createCommandFacetsPool()));
    }

    public void testGroupsAddedRenamedAndRemoved() throws Exception
    {
        CommandFacets file = new CommandFacets("file", "~File", "File menu");
        pool.addCommandFacets(file);
        open();

        call(gui, "addNewCommandGroup", String.class, "view");
        ((TextField) call(gui, "getIdTextFieldCommandGroupId", null, null)).setText("tools");
        call(gui, "handleButtonCommandGroupChange_ActionPerformed", ActionEvent.class, null);
        assertNull(pool.getCommandFacetsGroup("view"));
        // The renamed group keeps its title, the id it was created with.
        assertEquals("view", pool.getCommandFacetsGroup("tools").getTextFacets().getTextFacet("title"));
        Choice managed = (Choice) call(gui, "getComboBoxCommandManagedGroup", null, null);
        // The managed-group choice follows the rename; the new id is its last item.
        assertEquals("tools", managed.getItem(managed.getItemCount() - 1));
        file.setManagedGroup(pool.getCommandFacetsGroup("tools"));

        // Answering "No" must keep the group; the same handler answered "Yes" then removes it.
        Timer timer = answer("No");
        call(gui, "handleButtonCommandGroupRemove_ActionPerformed", ActionEvent.class, null);
        timer.stop();
        assertNotNull(pool.getCommandFacetsGroup("tools"));
        timer = answer("Yes");
        call(gui, "handleButtonCommandGroupRemove_ActionPerformed", ActionEvent.class, null);
        timer.stop();
        assertEquals("[Delete command group, Delete command group]", asked.toString());
        assertTrue(pool.getCommandFacetsGroupList().isEmpty());
        // Removing the group clears file's link to it and drops it from the choice, leaving one
        // item.
        assertNull(file.getManagedGroup());
        assertEquals(1, managed.getItemCount());
    }

    public void testARenamedFacetReplacesTheOldOne()
    {
        DefaultMultiLanguageTextFacets facets = new DefaultMultiLanguageTextFacets();
        facets.setTextFacet("label", "~Open");
        facets.setTextFacet("tooltip", "Opens a file");
        FacetsEditorDialog dialog = new FacetsEditorDialog(null);
        dialog.setTextFacets(facets);

        // The table is the view of the scroll pane that is the content pane's first component. Row
        // 0, column 0 holds the name of the first facet, here label.
        JTable table = (JTable) ((JScrollPane) dialog.getContentPane().getComponent(0)).getViewport().getView();
        table.setValueAt("title", 0, 0);
        // Clicking OK applies the edit: the renamed facet takes the old one's text, and the old
        // name is gone.
        findButton(dialog.getContentPane(), "OK").doClick();
        dialog.dispose();

        assertEquals(FacetsEditorDialog.OK, dialog.getResult());
        // The renamed facet comes after tooltip and keeps the text "~Open"; label is no longer
        // present.
        assertEquals("tooltip=Opens a file; title=~Open", facets.toString());
    }

    public void testTakenShortcutIsRefusedOrTakenAway() throws Exception
    {
        CommandFacets openCommand = new CommandFacets("open", "~Open", "Opens a file");
        openCommand.setShortcutKey(KeyEvent.VK_O);
        openCommand.setShortcutModifiers(InputEvent.CTRL_MASK);
        pool.addCommandFacets(openCommand);
        CommandFacets save = new CommandFacets("save", "~Save", "Saves the file");
        pool.addCommandFacets(save);
        open();
        ((JList) call(gui, "getJListCommandId", null, null)).setSelectedValue("save", false);
        call(gui, "handleListCommandId_ValueChanged", null, null);

        // O alone is free
        ((Choice) call(gui, "getComboBoxShortcut", null, null)).select(KeyEvent.getKeyText(KeyEvent.VK_O));
        // O with no modifier belongs to no command, so it is set without a dialog.
        call(gui, "handleComboBoxShortcut_ItemStateChanged", ItemEvent.class, null);
        assertEquals(KeyEvent.VK_O, save.getShortcutKey());

        // Ctrl+O is open's: kept when the user says no, handed over when yes
        Checkbox ctrl = (Checkbox) call(gui, "getCheckBoxShortcutCtrl", null, null);
        // Built by hand as if the Ctrl box had just been checked; the handler receives it
        // directly.
        ItemEvent checked = new ItemEvent(ctrl, ItemEvent.ITEM_STATE_CHANGED, ctrl, ItemEvent.SELECTED);
        ctrl.setState(true);
        Timer timer = answer("No");
        // Ctrl+O belongs to open. After "No", save keeps modifiers 0, the box is unchecked again
        // and open keeps the shortcut.
        call(gui, "handleCheckBoxShortcut_ItemStateChanged", ItemEvent.class, checked);
        timer.stop();
        assertEquals(0, save.getShortcutModifiers());
        assertFalse(ctrl.getState());
        assertSame(openCommand, pool.getCommandFacetsForShortcutKey(KeyEvent.VK_O, InputEvent.CTRL_MASK));

        ctrl.setState(true);
        timer = answer("Yes");
        // After "Yes", the shortcut moves to save and open's key is cleared to 0; each of the two
        // attempts asked once.
        call(gui, "handleCheckBoxShortcut_ItemStateChanged", ItemEvent.class, checked);
        timer.stop();
        assertEquals("[Shortcut in use, Shortcut in use]", asked.toString());
        assertSame(save, pool.getCommandFacetsForShortcutKey(KeyEvent.VK_O, InputEvent.CTRL_MASK));
        assertEquals(0, openCommand.getShortcutKey());
    }

    public void testTypingAnIdWithNoPoolLoadedShowsNoError() throws Exception
    {
        // No setObject call, so the GUI has no pool while ids are typed.
        gui = new PoolCustomizerGui();
        String[] fields = { "getIdTextFieldCommandId", "getIdTextFieldCommandGroupId" };
        for (int i = 0; i < fields.length; i++)
        {
            TextField field = (TextField) call(gui, fields[i], null, null);
            field.setText("zoom");
            // Ready to press OK on any dialog that shows; an empty asked at the end means no
            // dialog appeared for either field.
            Timer timer = answer("OK");
            // to the field's listeners themselves: a dispatched key event goes to the focus owner, and no window is shown
            for (int k = 0; k < field.getKeyListeners().length; k++)
                field.getKeyListeners()[k].keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_M, 'm'));
            timer.stop();
        }
        assertEquals("[]", asked.toString());
    }
}

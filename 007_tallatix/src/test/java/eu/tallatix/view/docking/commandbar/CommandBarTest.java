/*
 * Builds a small pool of three commands and two groups, then checks it in four ways. The pool is
 * written with Java serialization and read back through the "file" pool factory, and a missing
 * file must be reported. The rules for which groups and commands may be offered to each other are
 * checked. A command bar manager must turn the public group into a panel whose buttons reach the
 * command models. JUnit 3 runs setUp before every test method, so removals or additions made in
 * one test never reach another.
 */
package eu.tallatix.view.docking.commandbar;

import eu.tallatix.model.ICommandSupport;
import eu.tallatix.model.commands.CommandExecutionAdapter;
import eu.tallatix.model.commands.CommandExecutionEvent;
import eu.tallatix.model.commands.TisCommandModel;
import eu.tallatix.model.commands.TisCommandSupport;
import eu.tallatix.view.docking.AbstractDockablePanelFactory;
import eu.tallatix.view.docking.DockablePanelFactoryInfo;
import eu.tallatix.view.docking.commandbar.sample.SampleProgramsTest;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.ImageIcon;

import junit.framework.TestCase;

/**
 * Pools, their file factory and the command bars built from them.
 */
public class CommandBarTest extends TestCase
{
    /**
     * Filled anew by setUp. file opens fileGroup, which holds open and exit; main holds file.
     */
    private CommandFacetsPool pool;
    private CommandFacets file;
    private CommandFacets open;
    private CommandFacets exit;
    private CommandFacetsGroup main;
    private CommandFacetsGroup fileGroup;

    protected void setUp()
    {
        pool = new CommandFacetsPool();
        file = new CommandFacets("file", "~File", "File menu");
        open = new CommandFacets("open", "~Open", "Opens a file");
        exit = new CommandFacets("exit", "E~xit", "Ends the program");
        open.setShortcutKey(KeyEvent.VK_O);
        open.setShortcutModifiers(KeyEvent.CTRL_MASK);
        // A tiny image is enough to give open a default icon, so the read-back test can check that
        // the icon facet survives serialization.
        open.setCommandFacet(ICommandFacets.DEFAULT_ICON, new ImageIcon(new java.awt.image.BufferedImage(2, 2, 2)));
        pool.addCommandFacets(file);
        pool.addCommandFacets(open);
        pool.addCommandFacets(exit);
        main = new CommandFacetsGroup("main", "Main menu");
        main.addCommandFacets(file);
        main.setStyle(2);
        main.setVisibility(1);
        fileGroup = new CommandFacetsGroup("fileGroup", "File");
        fileGroup.addCommandFacets(open);
        fileGroup.addCommandFacets(exit);
        // Inserts an empty slot at index 1, so fileGroup holds open, null, exit in that order; the
        // read-back test checks that this slot survives (count 3, null at 1, exit at 2).
        fileGroup.addCommandFacetsAt(null, 1);
        fileGroup.setStyle(4);
        // Links file to the group it opens; the read-back test expects this link to point at the
        // very group the read pool returns.
        file.setManagedGroup(fileGroup);
        file.setStub(true);
        pool.addCommandFacetsGroup(main);
        pool.addCommandFacetsGroup(fileGroup);
    }

    /**
     * The whole pool goes through one writeObject call into a temporary file, which is then read
     * by the pool factory registered under "file".
     */
    public void testPoolSavedToFileIsReadBack() throws Exception
    {
        File saved = File.createTempFile("pool", ".ser");
        saved.deleteOnExit();
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(saved));
        out.writeObject(pool);
        out.close();

        ICommandFacetsPoolFactory factory = CommandFacetsPoolFactoryManager.getCommandFacetsPoolFactory("file");
        // The location must be set before createCommandFacetsPool, which reads from it.
        factory.setInputSourceLocation(saved.getPath());
        ICommandFacetsPool read = factory.createCommandFacetsPool();

        ICommandFacetsGroup group = read.getCommandFacetsGroup("fileGroup");
        assertEquals(3, group.getCommandFacetsCount());
        assertNull(group.getCommandFacetsAt(1));
        // assertSame, not assertEquals: the group's entry and the pool's lookup must be one object
        // after reading, so shared references between pool, groups and commands are kept.
        assertSame(read.getCommandFacets("exit"), group.getCommandFacetsAt(2));
        assertSame(group, read.getCommandFacets("file").getManagedGroup());
        // The shortcut lookup must find open by Ctrl+O in the read pool, not only in the one it
        // was saved from.
        assertSame(read.getCommandFacets("open"), read.getCommandFacetsForShortcutKey(KeyEvent.VK_O, KeyEvent.CTRL_MASK));
        assertNotNull(read.getCommandFacets("open").getCommandFacet(ICommandFacets.DEFAULT_ICON));
        // The group title comes from the second constructor argument in setUp.
        assertEquals("Main menu", read.getCommandFacetsGroup("main").getTextFacets().getTextFacet("title"));
        // the read pool still knows its commands; file opens the group, so it may not be in it
        assertEquals(2, group.getCommandFacetsAvailableForSubcommands().size());
    }

    public void testMissingPoolFileIsReported()
    {
        ICommandFacetsPoolFactory factory = CommandFacetsPoolFactoryManager.getCommandFacetsPoolFactory("file");
        // A relative path that does not exist; the factory must throw CommandFacetsPoolException
        // rather than return a pool.
        factory.setInputSourceLocation(new File("no/such/pool").getPath());
        try
        {
            factory.createCommandFacetsPool();
            // Reached only if no exception was thrown.
            fail();
        }
        catch (CommandFacetsPoolException e)
        {
            // expected
        }
    }

    public void testNoGroupOpensItselfAgain()
    {
        // main holds file, so letting file open main would make main open itself again; only
        // fileGroup is offered.
        Vector groups = new Vector(file.getCommandFacetsGroupsAvailableForManagedGroup());
        assertEquals("[fileGroup]", groups.toString());
        // both groups show open, main through the popup of file
        assertEquals("[]", new Vector(open.getCommandFacetsGroupsAvailableForManagedGroup()).toString());
        // file opens fileGroup, so file may not be shown inside fileGroup
        assertEquals("[open, exit]", new Vector(fileGroup.getCommandFacetsAvailableForSubcommands()).toString());

        // Removing a command from the pool also takes it out of the groups holding it: fileGroup
        // drops from 3 entries (open, null, exit) to 2.
        pool.removeCommandFacets(exit);
        assertEquals(2, fileGroup.getCommandFacetsCount());
        // Removing a group clears the managed-group link of the command that opened it.
        pool.removeCommandFacetsGroup(fileGroup);
        assertNull(file.getManagedGroup());
    }

    public void testBarsOfPublicGroupsRunTheirCommands()
    {
        TisCommandSupport support = new TisCommandSupport();
        // Final, so the anonymous listener can add to it; it records the name of each command
        // executed through open's model.
        final Vector executed = new Vector();
        // The support hands out one model per command name; the cast is needed to add an execution
        // listener.
        TisCommandModel openModel = (TisCommandModel) support.getCommandSupportFor("open");
        openModel.addCommandExecutionListener(new CommandExecutionAdapter()
        {
            public void commandExecuted(CommandExecutionEvent e)
            {
                executed.add(e.getCommandName());
            }
        });
        // main now holds file and open, so its bar gets two buttons.
        main.addCommandFacets(open);
        CommandBarFactoryManager manager = new CommandBarFactoryManager("cbfm", pool);
        // Connects the command support that the bar's buttons execute through and whose state
        // changes they follow.
        manager.setObjectConnector(support);

        // Only main gets a factory; fileGroup is reached through file's button instead of a bar of
        // its own.
        assertEquals(1, manager.getDockablePanelFactories().size());
        AbstractDockablePanelFactory factory = manager.getDockablePanelFactory("main");
        assertEquals("Main menu", factory.getName().getTextFacet("label"));
        DockablePanelFactoryInfo info = new DockablePanelFactoryInfo("main", "main");
        // The default layout has one entry whose factory id and panel id are both "main"; the list
        // is compared by element equality.
        assertEquals(new Vector(java.util.Collections.singletonList(info)), manager.getDefaultDockablePanelFactoryInfos());

        CommandBarFactoryManager.CommandBarPanel panel = (CommandBarFactoryManager.CommandBarPanel) factory.createDockablePanel(info);
        assertTrue(panel.needsFullRow());
        // find matches a TisCommandButton by its command id, not by its component name.
        TisCommandButton fileButton = (TisCommandButton) SampleProgramsTest.find(panel, TisCommandButton.class, "file");
        TisCommandButton openButton = (TisCommandButton) SampleProgramsTest.find(panel, TisCommandButton.class, "open");
        // "~File" gives the label "File" with mnemonic 'F': the tilde marks the next letter as
        // mnemonic and is dropped from the label.
        assertEquals("File", fileButton.getLabel());
        assertEquals('F', fileButton.getMnemonic());
        assertSame(fileGroup, fileButton.getManagedCommandFacetsGroup());
        assertTrue(fileButton.isParentStyleMenuBar());
        // Key VK_O with CTRL_MASK, as set in setUp, is shown as "Ctrl+O".
        assertEquals("Ctrl+O", openButton.getShortcutString());

        // Both buttons are fired, but only open's execution reaches the listener, so exactly one
        // name is recorded.
        openButton.fireActionPerformed();
        fileButton.fireActionPerformed();
        assertEquals("[open]", executed.toString());

        // State set through the support must reach the button: selected state turns the button
        // selected, and making open not executable disables only its own button.
        support.setCommandState("open", ICommandSupport.STATE_SELECTED);
        assertTrue(openButton.isSelected());
        support.setCommandExecuteable("open", false);
        assertFalse(openButton.isEnabled());
        assertTrue(fileButton.isEnabled());
    }
}

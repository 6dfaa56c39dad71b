/*
 * Wires a sample frame in which the command bar drives a text area. createPool defines the
 * commands and one toolbar group, and createFactoryManager wraps that pool in a command bar
 * manager. createConnector maps command names to text-area actions. The constructor calls the
 * three create methods in that order, then hands the manager to the container panel. Because of
 * this, an override runs before any field initializer of its own subclass.
 */
package eu.tallatix.view.docking.commandbar.test;

import eu.tallatix.base.context.simple.ISimpleContext;
import eu.tallatix.base.context.simple.SimpleContext;
import eu.tallatix.model.commands.CommandExecutionAdapter;
import eu.tallatix.model.commands.CommandExecutionEvent;
import eu.tallatix.model.commands.ICommandModel;
import eu.tallatix.model.commands.TisCommandSupport;
import eu.tallatix.view.IObjectConnector;
import eu.tallatix.view.docking.DockablePanelFactoryManager;
import eu.tallatix.view.docking.TisContainerPanel;
import eu.tallatix.view.docking.commandbar.CommandBarFactoryManager;
import eu.tallatix.view.docking.commandbar.CommandFacets;
import eu.tallatix.view.docking.commandbar.CommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.CommandFacetsPool;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPool;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Sample window: a text area in a TisContainerPanel with the public command bar "editCb" (Cut,
 * Copy, Paste, Select All). Subclasses add dockable panels by overriding createFactoryManager.
 * The program ends when the window closes.
 */
public class TisCommandBarTest extends JFrame
{
    protected JTextArea textArea = new JTextArea("Drag the bars and panels by their grippers.");
    protected TisContainerPanel containerPanel = new TisContainerPanel();

    public TisCommandBarTest(String title)
    {
        super(title);
        ICommandFacetsPool pool = createPool();
        ISimpleContext context = new SimpleContext();
        // The pool and the context are made first, because the manager is built from both.
        DockablePanelFactoryManager manager = createFactoryManager(pool, context);
        manager.setObjectConnector(createConnector());
        getContentPane().setLayout(new BorderLayout());
        containerPanel.add(new JScrollPane(textArea), BorderLayout.CENTER);
        getContentPane().add(containerPanel, BorderLayout.CENTER);
        // Handing the manager to the container is the last step, after the connector is set and
        // the text area sits in the centre.
        containerPanel.setDockablePanelFactoryManager(manager);
        setSize(700, 500);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                System.exit(0);
            }
        });
    }

    /**
     * Builds one listener for all four commands. The listener compares the executed command's name
     * with each known name and calls the matching text-area method. Any other name does nothing.
     */
    protected IObjectConnector createConnector()
    {
        TisCommandSupport support = new TisCommandSupport();
        // Models the support creates from now on start executable. Without this call the buttons
        // for these commands could come up disabled.
        support.setDefaultExecuteable(true);
        CommandExecutionAdapter listener = new CommandExecutionAdapter()
        {
            public void commandExecuted(CommandExecutionEvent e)
            {
                String name = e.getCommandName();
                if (name.equals("cut"))
                    textArea.cut();
                else if (name.equals("copy"))
                    textArea.copy();
                else if (name.equals("paste"))
                    textArea.paste();
                else if (name.equals("selectAll"))
                    textArea.selectAll();
            }
        };
        // The same ids given to the CommandFacets in createPool.
        String[] names = { "cut", "copy", "paste", "selectAll" };
        for (int i = 0; i < names.length; i++)
            ((ICommandModel) support.getCommandSupportFor(names[i])).addCommandExecutionListener(listener);
        return support;
    }

    protected DockablePanelFactoryManager createFactoryManager(ICommandFacetsPool pool, ISimpleContext context)
    {
        // "cbfm" names the manager. The setContext call passes the shared context on to any
        // manager added under it later.
        DockablePanelFactoryManager manager = new CommandBarFactoryManager("cbfm", pool);
        manager.setContext(context);
        return manager;
    }

    /**
     * Each CommandFacets is added to the pool and then to the group, so a group entry always
     * refers to a command the pool knows.
     */
    protected ICommandFacetsPool createPool()
    {
        CommandFacetsPool pool = new CommandFacetsPool();
        CommandFacets cut = new CommandFacets("cut", "Cu~t", "Cut the selection");
        CommandFacets copy = new CommandFacets("copy", "~Copy", "Copy the selection");
        CommandFacets paste = new CommandFacets("paste", "~Paste", "Paste");
        CommandFacets selectAll = new CommandFacets("selectAll", "Select ~All", "Select all text");
        pool.addCommandFacets(cut);
        pool.addCommandFacets(copy);
        pool.addCommandFacets(paste);
        pool.addCommandFacets(selectAll);
        CommandFacetsGroup group = new CommandFacetsGroup("editCb", "Edit");
        pool.addCommandFacetsGroup(group);
        group.addCommandFacets(cut);
        group.addCommandFacets(copy);
        group.addCommandFacets(paste);
        group.addCommandFacets(selectAll);
        // A null entry is a separator. Inserting it at index 3 gives the order cut, copy, paste,
        // separator, selectAll.
        group.addCommandFacetsAt(null, 3);
        group.setStyle(ICommandFacetsGroup.STYLE_TOOLBAR);
        group.setInitialPosition(8);
        group.setVisibility(ICommandFacetsGroup.VISIBILITY_PUBLIC);
        return pool;
    }
}

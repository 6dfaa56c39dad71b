/*
 * A Swing text editor frame whose menus and toolbars are declared as a pool of command facets and
 * whose actions come back as command execution events. initialize builds the facet pool, then the
 * command support that acts as object connector, then the factory manager, and finally the text
 * area inside a container panel that receives that manager. commandExecuted routes each event by
 * command name to a method that works on the single text area. The frame keeps two pieces of state
 * across commands: the current file path, which save, open and new read or reset, and the last
 * search string, which find, find next and replace share.
 */
package eu.tallatix.view.docking.commandbar.sample;

import eu.tallatix.model.commands.CommandExecutionEvent;
import eu.tallatix.model.commands.CommandExecutionListener;
import eu.tallatix.model.commands.CommandModel;
import eu.tallatix.model.commands.ICommandModel;
import eu.tallatix.model.commands.TisCommandModel;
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
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.undo.UndoManager;

/**
 * Listens to every command model wired in createConnector; all editing goes through the textArea
 * field, so handlers rely on initialize having assigned it.
 */
public class JCommandBarDemo extends JFrame implements CommandExecutionListener {
    /**
     * The one editing component every command acts on; it is created in initialize after the
     * command models are wired.
     */
    private JTextArea textArea = null;
    /**
     * Path of the file last opened or saved successfully; empty means no file yet, which makes
     * save fall through to saveAs, and newText resets it to empty.
     */
    private String strFileName = "";
    /**
     * Last text searched for, offered as the default in the find and replace dialogs and reused by
     * findNext; it starts empty, so the first Find Next opens the dialog.
     */
    private String strSearchString = "";
    private UndoManager undoManager;

    /**
     * Builds the whole frame but does not show it; main makes it visible.
     */
    public JCommandBarDemo() {
        super();
        initialize();
    }

    public void about() {
        JOptionPane.showMessageDialog(this, "JCommandBar Tutorial Application v1.0", "About JCommandBar Beans", JOptionPane.PLAIN_MESSAGE);
    }

    /**
     * Names are compared as exact strings and must match those given to getCommandSupportFor and
     * to the facets; any other name, such as Print, which has no listener, falls through with no
     * effect.
     */
    public void commandExecuted(CommandExecutionEvent e) {
        ICommandModel model = e.getCommandModel();
        String commandName = e.getCommandName();

        if (commandName.equals("New")) {
            newText();
        } else if (commandName.equals("Open")) {
            open();
        } else if (commandName.equals("Save")) {
            save();
        } else if (commandName.equals("Save As")) {
            saveAs();
        } else if (commandName.equals("Exit")) {
            System.exit(0);
        } else if (commandName.equals("Cut")) {
            cut();
        } else if (commandName.equals("Copy")) {
            copy();
        } else if (commandName.equals("Paste")) {
            paste();
        } else if (commandName.equals("Select All")) {
            selectAll();
        } else if (commandName.equals("Select None")) {
            selectNone();
        } else if (commandName.equals("Find")) {
            find();
        } else if (commandName.equals("Find Next")) {
            findNext();
        } else if (commandName.equals("Replace")) {
            findAndReplace();
        } else if (commandName.equals("Word Wrap")) {
            // The model's state is the source of truth: from "default" it becomes "selected" and
            // wrap turns on, and the next run sets it back to "default" and turns wrap off.
            model.setCommandState(commandName, (model.getCommandState(commandName) != "selected" ? "selected" : "default"));
            wordWrap(model.getCommandState(commandName) == "selected");
        } else if (commandName.equals("Font Name")) {
            // The event's new value is the ComboBoxModel installed in createConnector, so the cast
            // of the selected item must match that array: String for names here, Integer for sizes
            // below.
            fontNameChanged((String)((ComboBoxModel)e.getNewValue()).getSelectedItem());
        } else if (commandName.equals("Font Size")) {
            fontSizeChanged(((Integer)((ComboBoxModel)e.getNewValue()).getSelectedItem()).intValue());
        } else if (commandName.equals("Help")) {
            help();
        } else if (commandName.equals("About")) {
            about();
        }
    }

    public void copy() {
        textArea.copy();
    }

    /**
     * Creates one model per command name, attaches this frame as listener and seeds the combo
     * values, then returns the support object itself as the connector. Default executability is
     * set before any model is fetched. Each cast assumes the support hands back TisCommandModel
     * instances, otherwise it throws ClassCastException.
     */
    protected IObjectConnector createConnector() {
        // Here we declare the command names
        final TisCommandSupport support = new TisCommandSupport();
        support.setDefaultExecuteable(true);

        CommandModel newCommand = (TisCommandModel) support.getCommandSupportFor("New");
        CommandModel openCommand = (TisCommandModel) support.getCommandSupportFor("Open");
        CommandModel saveCommand = (TisCommandModel) support.getCommandSupportFor("Save");
        CommandModel saveAsCommand = (TisCommandModel) support.getCommandSupportFor("Save As");
        CommandModel printCommand = (TisCommandModel) support.getCommandSupportFor("Print");
        CommandModel exitCommand = (TisCommandModel) support.getCommandSupportFor("Exit");
        CommandModel cutCommand = (TisCommandModel) support.getCommandSupportFor("Cut");
        CommandModel copyCommand = (TisCommandModel) support.getCommandSupportFor("Copy");
        CommandModel pasteCommand = (TisCommandModel) support.getCommandSupportFor("Paste");
        CommandModel selectAllCommand = (TisCommandModel) support.getCommandSupportFor("Select All");
        CommandModel selectNoneCommand = (TisCommandModel) support.getCommandSupportFor("Select None");
        CommandModel findCommand = (TisCommandModel) support.getCommandSupportFor("Find");
        CommandModel findNextCommand = (TisCommandModel) support.getCommandSupportFor("Find Next");
        CommandModel replaceCommand = (TisCommandModel) support.getCommandSupportFor("Replace");
        CommandModel wordWrapCommand = (TisCommandModel) support.getCommandSupportFor("Word Wrap");
        CommandModel fontNameCommand = (TisCommandModel) support.getCommandSupportFor("Font Name");
        CommandModel fontSizeCommand = (TisCommandModel) support.getCommandSupportFor("Font Size");
        CommandModel helpCommand = (TisCommandModel) support.getCommandSupportFor("Help");
        CommandModel aboutCommand = (TisCommandModel) support.getCommandSupportFor("About");

        // Print is switched off and gets no listener, so it keeps a facet and menu slot but never
        // reaches commandExecuted.
        printCommand.setCommandExecuteable(printCommand.getCommandName(), false);
        newCommand.addCommandExecutionListener(this);
        openCommand.addCommandExecutionListener(this);
        saveCommand.addCommandExecutionListener(this);
        saveAsCommand.addCommandExecutionListener(this);
        exitCommand.addCommandExecutionListener(this);
        cutCommand.addCommandExecutionListener(this);
        copyCommand.addCommandExecutionListener(this);
        pasteCommand.addCommandExecutionListener(this);
        selectAllCommand.addCommandExecutionListener(this);
        selectNoneCommand.addCommandExecutionListener(this);
        findCommand.addCommandExecutionListener(this);
        findNextCommand.addCommandExecutionListener(this);
        replaceCommand.addCommandExecutionListener(this);
        wordWrapCommand.addCommandExecutionListener(this);
        fontNameCommand.addCommandExecutionListener(this);
        fontSizeCommand.addCommandExecutionListener(this);
        helpCommand.addCommandExecutionListener(this);
        aboutCommand.addCommandExecutionListener(this);

        // DefaultComboBoxModel selects its first element, so the combos start at Dialog and 10,
        // the same font initialize gives the text area.
        DefaultComboBoxModel comboBoxModel = new DefaultComboBoxModel(new String[] {
                "Dialog", "DialogInput", "Serif" });
        fontNameCommand.setCommandValue(fontNameCommand.getCommandName(), comboBoxModel);
        comboBoxModel = new DefaultComboBoxModel(new Integer[] {
                new Integer(10), new Integer(12), new Integer(18), new Integer(24), new Integer(40) });
        fontSizeCommand.setCommandValue(fontSizeCommand.getCommandName(), comboBoxModel);

        return support;
    }

    /**
     * Builds the factory manager named "cbfm" over the given pool; subclasses can override it to
     * supply another manager.
     */
    protected DockablePanelFactoryManager createFactoryManager(ICommandFacetsPool pool) {
        return new CommandBarFactoryManager("cbfm", pool);
    }

    /**
     * Declares the facets for every command, where the first argument is the name matching the
     * command model, and then arranges them into menu, popup and toolbar groups. Facets are
     * registered in the pool before any group refers to them, and the stub facets are linked to
     * the groups they open. Any exception propagates to initialize, which prints it.
     */
    protected ICommandFacetsPool createPool() throws Exception {
        // ---------------- Command facets ----------------
        // Create command facets pool
        final CommandFacetsPool pool = new CommandFacetsPool();

        // Create main menu command facets
        final CommandFacets fileFacets = new CommandFacets("File", "~File", "File menu");
        final CommandFacets editFacets = new CommandFacets("Edit", "~Edit", "Edit menu");
        final CommandFacets helpFacets = new CommandFacets("Help", "~Help", "Help menu");
        // Create file commands facets
        final CommandFacets newFacets = new CommandFacets("New", "~New", "New empty document",
                getURL("/Tutorial/default/New.gif"));
        final CommandFacets openFacets = new CommandFacets("Open", "~Open", "Open existing document",
                getURL("/Tutorial/default/Open.gif"));
        final CommandFacets saveFacets = new CommandFacets("Save", "~Save", "Save document",
                getURL("/Tutorial/default/Save.gif"));
        final CommandFacets saveAsFacets = new CommandFacets("Save As", "Save As", "Save As");
        final CommandFacets printFacets = new CommandFacets("Print", "~Print", "Prints document",
                getURL("/Tutorial/default/Print.gif"));
        final CommandFacets exitFacets = new CommandFacets("Exit", "E~xit", "Exits program");
        // Create edit commands facets
        final CommandFacets cutFacets = new CommandFacets("Cut", "C~ut", "Copy and delete selection",
                getURL("/Tutorial/default/Cut.gif"));
        final CommandFacets copyFacets = new CommandFacets("Copy", "~Copy", "Copy selection",
                getURL("/Tutorial/default/Copy.gif"));
        final CommandFacets pasteFacets = new CommandFacets("Paste", "Pas~te", "Paste",
                getURL("/Tutorial/default/Paste.gif"));
        final CommandFacets selectFacets = new CommandFacets("Select", "Select", "Select");
        final CommandFacets findFacets = new CommandFacets("Find", "Find", "Find");
        final CommandFacets findNextFacets = new CommandFacets("Find Next", "Find Next", "Find Next");
        final CommandFacets replaceFacets = new CommandFacets("Replace", "Replace", "Replace");
        final CommandFacets wordWrapFacets = new CommandFacets("Word Wrap", "Word Wrap", "Word Wrap",
                getURL("/Tutorial/default/WordWrap.gif"));
        final CommandFacets selectAllFacets = new CommandFacets("Select All", "Select All", "Select All");
        final CommandFacets selectNoneFacets = new CommandFacets("Select None", "Select None", "Select None");
        final CommandFacets fontNameFacets = new CommandFacets("Font Name", "Font Name", "Font Name");
        final CommandFacets fontSizeFacets = new CommandFacets("Font Size", "Font Size", "Font Size");
        // Create help commands facets
        final CommandFacets aboutFacets = new CommandFacets("About", "About", "About");

        // Register facets in the facets pool
        pool.addCommandFacets(fileFacets);
        pool.addCommandFacets(editFacets);
        pool.addCommandFacets(helpFacets);
        pool.addCommandFacets(newFacets);
        pool.addCommandFacets(openFacets);
        pool.addCommandFacets(saveFacets);
        pool.addCommandFacets(saveAsFacets);
        pool.addCommandFacets(printFacets);
        pool.addCommandFacets(exitFacets);
        pool.addCommandFacets(cutFacets);
        pool.addCommandFacets(copyFacets);
        pool.addCommandFacets(pasteFacets);
        pool.addCommandFacets(selectFacets);
        pool.addCommandFacets(selectAllFacets);
        pool.addCommandFacets(selectNoneFacets);
        pool.addCommandFacets(findFacets);
        pool.addCommandFacets(findNextFacets);
        pool.addCommandFacets(replaceFacets);
        pool.addCommandFacets(wordWrapFacets);
        pool.addCommandFacets(fontNameFacets);
        pool.addCommandFacets(fontSizeFacets);
        pool.addCommandFacets(aboutFacets);

        // ---------------- Command facets groups ----------------
        // Create group of main menu commands
        final CommandFacetsGroup mainGroup = new CommandFacetsGroup("Main", "Main menu");
        pool.addCommandFacetsGroup(mainGroup);
        mainGroup.addCommandFacets(fileFacets);
        mainGroup.addCommandFacets(editFacets);
        mainGroup.addCommandFacets(helpFacets);
        mainGroup.setStyle(ICommandFacetsGroup.STYLE_MENUBAR);
        mainGroup.setInitialPosition(8);
        mainGroup.setVisibility(ICommandFacetsGroup.VISIBILITY_PUBLIC);

        // Create group of file menu commands and their position, visibility
        final CommandFacetsGroup fileGroup = new CommandFacetsGroup("File", "File Menu");
        pool.addCommandFacetsGroup(fileGroup);
        fileGroup.addCommandFacets(newFacets);
        fileGroup.addCommandFacets(openFacets);
        fileGroup.addCommandFacets(saveFacets);
        fileGroup.addCommandFacets(saveAsFacets);
        fileGroup.addCommandFacets(printFacets);
        fileGroup.addCommandFacets(exitFacets);
        // Null entries are placed at positions 4 and 6 only after all six facets have been added,
        // so the positions refer to the filled list.
        fileGroup.addCommandFacetsAt(null, 4);
        fileGroup.addCommandFacetsAt(null, 6);
        fileGroup.setStyle(ICommandFacetsGroup.STYLE_POPUP);
        fileGroup.setInitialPosition(8);
        fileGroup.setVisibility(ICommandFacetsGroup.VISIBILITY_PRIVATE);

        // Create group of edit menu commands and their position, visibility
        final CommandFacetsGroup editGroup = new CommandFacetsGroup("Edit", "Edit Menu");
        pool.addCommandFacetsGroup(editGroup);
        editGroup.addCommandFacets(cutFacets);
        editGroup.addCommandFacets(copyFacets);
        editGroup.addCommandFacets(pasteFacets);
        editGroup.addCommandFacets(selectFacets);
        editGroup.addCommandFacets(findFacets);
        editGroup.addCommandFacets(findNextFacets);
        editGroup.addCommandFacets(replaceFacets);
        editGroup.addCommandFacets(wordWrapFacets);
        // Same pattern as the File group: three null entries are placed at positions 3, 5 and 9
        // after the eight facets are in.
        editGroup.addCommandFacetsAt(null, 3);
        editGroup.addCommandFacetsAt(null, 5);
        editGroup.addCommandFacetsAt(null, 9);
        editGroup.setStyle(ICommandFacetsGroup.STYLE_POPUP);
        editGroup.setInitialPosition(2);
        editGroup.setVisibility(ICommandFacetsGroup.VISIBILITY_PRIVATE);

        // Create group of select menu commands
        final CommandFacetsGroup selectGroup = new CommandFacetsGroup("Select Grp");
        pool.addCommandFacetsGroup(selectGroup);
        selectGroup.addCommandFacets(selectAllFacets);
        selectGroup.addCommandFacets(selectNoneFacets);
        selectGroup.setStyle(ICommandFacetsGroup.STYLE_POPUP);

        // Create group of help menu commands
        final CommandFacetsGroup helpGroup = new CommandFacetsGroup("Help", "Help Menu");
        pool.addCommandFacetsGroup(helpGroup);
        helpGroup.addCommandFacets(aboutFacets);
        helpGroup.setStyle(ICommandFacetsGroup.STYLE_POPUP);

        // Stub properties
        fileFacets.setManagedGroup(fileGroup);
        fileFacets.setStub(true);
        editFacets.setManagedGroup(editGroup);
        editFacets.setStub(true);
        helpFacets.setManagedGroup(helpGroup);
        helpFacets.setStub(false);
        selectFacets.setManagedGroup(selectGroup);
        selectFacets.setStub(true);

        // Component command properties
        fontNameFacets.setType("combo");
        fontSizeFacets.setType("combo");

        // Create group of edit commands and their position, style and visibility for command toolbar
        final CommandFacetsGroup editCmdGroup = new CommandFacetsGroup("EditCmd", "Edit toolbar");
        pool.addCommandFacetsGroup(editCmdGroup);
        editCmdGroup.addCommandFacets(cutFacets);
        editCmdGroup.addCommandFacets(copyFacets);
        editCmdGroup.addCommandFacets(pasteFacets);
        editCmdGroup.addCommandFacets(wordWrapFacets);
        editCmdGroup.addCommandFacetsAt(null, 3);
        editCmdGroup.setStyle(ICommandFacetsGroup.STYLE_TOOLBAR);
        editCmdGroup.setInitialPosition(2);
        editCmdGroup.setVisibility(ICommandFacetsGroup.VISIBILITY_PUBLIC);

        // Create group of font commands and their position, style and visibility for command toolbar
        final CommandFacetsGroup fontCmdGroup = new CommandFacetsGroup("FontCmd", "Font toolbar");
        pool.addCommandFacetsGroup(fontCmdGroup);
        fontCmdGroup.addCommandFacets(fontNameFacets);
        fontCmdGroup.addCommandFacets(fontSizeFacets);
        fontCmdGroup.setStyle(ICommandFacetsGroup.STYLE_TOOLBAR);
        fontCmdGroup.setInitialPosition(8);
        fontCmdGroup.setVisibility(ICommandFacetsGroup.VISIBILITY_PUBLIC);

        return pool;
    }

    public void cut() {
        textArea.cut();
    }

    /**
     * The dialog is prefilled with the previous search; Cancel returns null and leaves everything
     * unchanged, while OK stores the text, even if empty, and searches for it.
     */
    public void find() {
        Object returnValue = JOptionPane.showInputDialog(null, //parent
                "Enter string to search for", //message
                "Find string", //title
                JOptionPane.QUESTION_MESSAGE, //messageType
                null, //icon
                null, //selectionValues
                strSearchString);

        if (returnValue != null) {
            strSearchString = (String) returnValue;
            find(strSearchString);
        }
    }

    /**
     * Searches forward from the caret and wraps to the start once. Because select leaves the caret
     * at the end of the match, repeated calls step through matches: for "abab" with "ab" and the
     * caret at 0, the matches are 0..2, then 2..4, then from 4 nothing is found, so the search
     * wraps back to 0..2.
     */
    public void find(String strWhatToFind) {
        String strMessage = "";
        int iPosition = 0;

        iPosition = textArea.getCaretPosition();
        iPosition = textArea.getText().indexOf(strWhatToFind, iPosition);

        // Wrap around to the start of the text
        if (iPosition < 0) {
            iPosition = textArea.getText().indexOf(strWhatToFind);
        }

        if (iPosition < 0) {
            strMessage = new StringBuffer("String ").append(strWhatToFind).append(" not found!").toString();
            JOptionPane.showMessageDialog(null, strMessage);
        } else {
            textArea.select(iPosition, iPosition + strWhatToFind.length());
        }
    }

    /**
     * Asks for the search text and then for the replacement, which is prefilled with the search
     * text; cancelling either dialog returns without changes. Only the next occurrence at or after
     * the caret is replaced, wrapping to the start if needed, and the inserted text is then
     * selected.
     */
    public void findAndReplace() {
        Object returnValue;
        String strReplacement = "";

        returnValue = JOptionPane.showInputDialog(null, //parent
                "Enter string to search for", //message
                "Find string", //title
                JOptionPane.QUESTION_MESSAGE, //messageType
                null, //icon
                null, //selectionValues
                strSearchString);

        if (returnValue != null) {
            strSearchString = (String) returnValue;
        } else {
            return;
        }

        returnValue = JOptionPane.showInputDialog(null, //parent
                "Enter string for replace", //message
                "Replace string", //title
                JOptionPane.QUESTION_MESSAGE, //messageType
                null, //icon
                null, //selectionValues
                strSearchString);

        if (returnValue != null) {
            strReplacement = (String) returnValue;
        } else {
            return;
        }

        String strMessage = "";
        int iPosition = 0;

        iPosition = textArea.getCaretPosition();
        iPosition = textArea.getText().indexOf(strSearchString, iPosition);

        if (iPosition < 0) {
            iPosition = textArea.getText().indexOf(strSearchString);
        }

        if (iPosition < 0) {
            strMessage = new StringBuffer("String ").append(strSearchString).append(" not found!").toString();
            JOptionPane.showMessageDialog(null, strMessage);
        } else {
            textArea.select(iPosition, iPosition + strSearchString.length());
            textArea.replaceSelection(strReplacement);
            // Selecting the replacement moves the caret past it: in "cat cat", replacing "cat"
            // with "dog" from caret 0 gives "dog cat" with 0..3 selected, so the next replace
            // continues from 3.
            textArea.select(iPosition, iPosition + strReplacement.length());
        }
    }

    /**
     * Without a previous search there is nothing to repeat, so the dialog is shown instead.
     */
    public void findNext() {
        if (strSearchString == null || strSearchString.length() == 0) {
            find();
        } else {
            find(strSearchString);
        }
    }

    /**
     * Keeps the current style and size and swaps only the family name.
     */
    public void fontNameChanged(String newFontName) {
        textArea.setFont(new Font(newFontName, textArea.getFont().getStyle(), textArea.getFont().getSize()));
        textArea.repaint();
    }

    /**
     * Keeps the current font name and style and swaps only the point size.
     */
    public void fontSizeChanged(int newSize) {
        textArea.setFont(new Font(textArea.getFont().getFontName(), textArea.getFont().getStyle(), newSize));
        textArea.repaint();
    }

    /**
     * A leading slash makes the path absolute from the classpath root; the result is null when the
     * resource does not exist.
     */
    protected URL getURL(String path) {
        return getClass().getResource(path);
    }

    public void help() {
        JOptionPane.showMessageDialog(this, "No help available!", "Help", JOptionPane.PLAIN_MESSAGE);
    }

    /**
     * Pool, connector and factory manager are built first, and the manager is handed to the
     * container panel last. If any of that throws, the stack trace is printed, factoryManager
     * stays null, and that null is what the panel receives while the text area is still built.
     */
    protected void initialize() {
        DockablePanelFactoryManager factoryManager = null;

        // Create and register command facets
        try {
            ICommandFacetsPool pool = createPool();
            IObjectConnector connector = createConnector();

            factoryManager = createFactoryManager(pool);
            factoryManager.setObjectConnector(connector);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Create view
        setTitle("JCommandBar Tutorial Application");
        final TisContainerPanel containerPanel = new TisContainerPanel();
        JScrollPane scrollPane = new JScrollPane();
        textArea = new JTextArea();
        textArea.setText("Building JCommandBars is easy");
        // The size matches the first entry of the size combo.
        textArea.setFont(new Font("Dialog", Font.PLAIN, 10));
        scrollPane.setViewportView(textArea);
        containerPanel.add(scrollPane, BorderLayout.CENTER);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(containerPanel, BorderLayout.CENTER);
        setSize(640, 480);

        // Associate the factory manager with the layout panel
        containerPanel.setDockablePanelFactoryManager(factoryManager);
    }

    /**
     * The look and feel is set before the frame is built so its components use it; a failure
     * leaves the default in place.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            // Ignored
        }
        final JCommandBarDemo application = new JCommandBarDemo();
        // Closing the window ends the whole JVM, just like the Exit command.
        application.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });

        application.setVisible(true);
        application.toFront();
    }

    /**
     * Clears the text and forgets the file path, so the next Save opens the save dialog.
     */
    public void newText() {
        textArea.setText("");
        strFileName = "";
        setTitle("JFlexBar Tutorial Application");
    }

    /**
     * The local strFileName shadows the field; the field changes only inside openFile, after a
     * successful read.
     */
    public void open() {
        JFileChooser jFileChooser = new JFileChooser();
        String strFileName = "";

        if (jFileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            strFileName = jFileChooser.getSelectedFile().getPath();
            File file = new File(strFileName);

            if (file.exists() == false) {
                JOptionPane.showMessageDialog(null, "File does not exists");
            } else {
                openFile(strFileName);
            }
        }
    }

    /**
     * textArea.read replaces the whole content, decoding with the platform default charset. On
     * IOException the trace is printed and neither the field nor the title is updated.
     */
    private void openFile(String strFileName) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(strFileName)));
            textArea.read(in, null);
            in.close();
            this.strFileName = strFileName;
            setTitle(new StringBuffer("JFlexBar Tutorial Application [").append(strFileName).append("]").toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void paste() {
        textArea.paste();
    }

    /**
     * An empty path means the text has not been saved yet, so the user is asked where to save it.
     */
    public void save() {
        if (strFileName == null || strFileName.length() == 0) {
            saveAs();
        } else {
            saveFile(strFileName);
        }
    }

    /**
     * Asks for confirmation only when the chosen file exists, and only an explicit No aborts;
     * closing the confirm dialog continues with the save.
     */
    public void saveAs() {
        JFileChooser jFileChooser = new JFileChooser();
        String strFileName = "";

        if (jFileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            strFileName = jFileChooser.getSelectedFile().getPath();
            File file = new File(strFileName);

            if (file.exists() == true) {
                if (JOptionPane.showConfirmDialog(null, "Do you want to override?", "File Exists",
                        JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION) {
                    return;
                }
            }

            saveFile(strFileName);
        }
    }

    /**
     * FileOutputStream truncates an existing file before textArea.write writes the full content;
     * the path and title are updated only after the write and close return without an exception.
     */
    private void saveFile(String strFileName) {
        try {
            PrintWriter out = new PrintWriter(new FileOutputStream(strFileName));
            textArea.write(out);
            out.close();
            this.strFileName = strFileName;
            setTitle(new StringBuffer("JFlexBar Tutorial Application [").append(strFileName).append("]").toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void selectAll() {
        textArea.selectAll();
    }

    /**
     * Collapses the selection to position 0, which also moves the caret there, so the next find
     * starts from the top.
     */
    public void selectNone() {
        textArea.select(0, 0);
    }

    /**
     * Only line wrapping changes; word-boundary wrapping keeps the text area's default.
     */
    public void wordWrap(boolean on) {
        textArea.setLineWrap(on);
    }
}

/*
 * A small Swing text editor whose menus and toolbar come from a command-bar framework rather than
 * hand-built Swing menus. The frame builds an editor pane inside a TisContainerPanel. It then
 * creates a pool of command facets (labels, tooltips, icons, groups) and a connector that maps
 * command names to actions, and hands both to a CommandBarFactoryManager installed on the
 * container. The command-name strings are the only link between the facets and the listener, so
 * they must match in both places. Open and save go through file choosers to read or write the
 * pane's whole text.
 */
package eu.tallatix.view.docking.commandbar.sample;

import eu.tallatix.model.commands.CommandExecutionAdapter;
import eu.tallatix.model.commands.CommandExecutionEvent;
import eu.tallatix.model.commands.ICommandModel;
import eu.tallatix.model.commands.TisCommandSupport;
import eu.tallatix.view.IObjectConnector;
import eu.tallatix.view.docking.TisContainerPanel;
import eu.tallatix.view.docking.commandbar.CommandBarFactoryManager;
import eu.tallatix.view.docking.commandbar.CommandFacets;
import eu.tallatix.view.docking.commandbar.CommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.CommandFacetsPool;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPool;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * A simple text editor which uses JCommandBar Beans
 * @see eu.tallatix.view.docking.TisContainerPanel
 */
public class SimpleTextEditor extends JFrame {
	/**
	 * Created lazily by getEditorPane so that getTisContainerPanel and the file methods share the
	 * same instance.
	 */
	private JEditorPane editorPane = null;
	private TisContainerPanel tisContainerPanel = null;
	public  JDialog dd = null;

	public SimpleTextEditor() {
		super();
		initialize();
	}

	public void about() {
		JOptionPane.showMessageDialog(this, 
		                              "JCommandBar Simple Application", 
									  "About JCommandBar Beans", 
									  JOptionPane.PLAIN_MESSAGE);
	}

	/**
	 * Builds the command support that the factory manager uses to run commands. One anonymous
	 * listener is attached to four command models, and it picks the action by comparing the
	 * event's command name.
	 */
	protected IObjectConnector createConnector() {
		TisCommandSupport cs = new TisCommandSupport();
		cs.setDefaultExecuteable(true);
		CommandExecutionAdapter cea = new CommandExecutionAdapter() {
	
			// Only these four names have actions here; any other command name that reaches this
			// listener is ignored.
			public void commandExecuted(CommandExecutionEvent e) {
				String commandName = e.getCommandName();
				if (commandName.equals("file_open"))
					open();
				else if (commandName.equals("file_save"))
					save();
				else if (commandName.equals("file_exit"))
					System.exit(0);
				else if (commandName.equals("main_about"))
					about();
			}
		
		};
		ICommandModel cm;
		cm = (ICommandModel) cs.getCommandSupportFor("file_open");
		ICommandModel cm2 = (ICommandModel) cs.getCommandSupportFor("file_save");
		ICommandModel cm3 = (ICommandModel) cs.getCommandSupportFor("file_exit");
		ICommandModel cm4 = (ICommandModel) cs.getCommandSupportFor("main_about");
		cm.addCommandExecutionListener(cea);
		cm2.addCommandExecutionListener(cea);
		cm3.addCommandExecutionListener(cea);
		cm4.addCommandExecutionListener(cea);
		return cs;
	}

	/**
	 * Describes every command once in the pool and then reuses the same CommandFacets objects in
	 * several groups. Open, save and exit appear in both the File popup and the toolbar, so a
	 * change to one of those facets shows in both places.
	 */
	protected ICommandFacetsPool createPool() throws Exception {
		CommandFacetsPool pool = new CommandFacetsPool();
		CommandFacets mainCommand
	     = new CommandFacets("main_file", "~File", "File menu");
		CommandFacets aboutCommand
	     = new CommandFacets("main_about", "~About", "About menu");
		CommandFacets newCommand
	     = new CommandFacets("file_new", "~New", "new file", getURL("/test/new.gif"));
		CommandFacets openCommand 
	     = new CommandFacets("file_open", "~Open", "Opens file", getURL("/test/open.gif"));
		// Gives Open the Ctrl+O keyboard shortcut.
		openCommand.setShortcutKey(KeyEvent.VK_O);
		openCommand.setShortcutModifiers(KeyEvent.CTRL_MASK);
		CommandFacets saveCommand 
	     = new CommandFacets("file_save", "~Save", "Save file", getURL("/test/save.gif"));
		CommandFacets exitCommand 
	     = new CommandFacets("file_exit", "E~xit", "Exit program");
		pool.addCommandFacets(mainCommand);
		pool.addCommandFacets(aboutCommand);
		pool.addCommandFacets(openCommand);
		pool.addCommandFacets(saveCommand);
		pool.addCommandFacets(exitCommand);
		pool.addCommandFacets(newCommand);
		// create group 1
		CommandFacetsGroup cfg1 = new CommandFacetsGroup("main", "Main Menu");
		pool.addCommandFacetsGroup(cfg1);
		cfg1.addCommandFacets(mainCommand);
		cfg1.addCommandFacets(aboutCommand);
		// Group "main" is the menu bar; it holds the File stub and About.
		cfg1.setStyle(ICommandFacetsGroup.STYLE_MENUBAR);
		cfg1.setInitialPosition(8);
		cfg1.setVisibility(ICommandFacetsGroup.VISIBILITY_PUBLIC);
		// create group 2
		CommandFacetsGroup cfg2 
		  = new CommandFacetsGroup("file", "File");
		pool.addCommandFacetsGroup(cfg2);
		cfg2.addCommandFacets(newCommand);
		cfg2.addCommandFacets(openCommand);
		cfg2.addCommandFacets(saveCommand);
		cfg2.addCommandFacets(exitCommand);
		// Inserts a null entry at position 2 of the File group, after the four commands were added
		// in the order new, open, save, exit.
		cfg2.addCommandFacetsAt(null, 2);
		cfg2.setStyle(ICommandFacetsGroup.STYLE_POPUP);
		cfg2.setVisibility(ICommandFacetsGroup.VISIBILITY_PRIVATE);
		// Links the File menu entry to the popup group and marks it as a stub, so the entry stands
		// for the "file" group rather than running its own action.
		mainCommand.setManagedGroup(cfg2);
		mainCommand.setStub(true);
		// create group 3
		CommandFacetsGroup cfg3 
		  = new CommandFacetsGroup("toolbar", "Tool bar");
		pool.addCommandFacetsGroup(cfg3);
		cfg3.addCommandFacets(openCommand);
		cfg3.addCommandFacets(saveCommand);
		cfg3.addCommandFacets(exitCommand);
		cfg3.addCommandFacetsAt(null, 2);
		cfg3.setStyle(ICommandFacetsGroup.STYLE_TOOLBAR);
		cfg3.setInitialPosition(2);
		// The toolbar combines two visibility flags with bitwise OR, where the other groups use a
		// single flag.
		cfg3.setVisibility(ICommandFacetsGroup.VISIBILITY_PUBLIC | ICommandFacetsGroup.VISIBILITY_CONFIG);
		// return pool 
		return pool;
	}

	private JEditorPane getEditorPane() {
		if (editorPane == null) {
			editorPane = new JEditorPane();
		}
		return editorPane;
	}

	/**
	 * The editor pane fills the center of this panel. initialize later gives the panel its factory
	 * manager.
	 */
	private TisContainerPanel getTisContainerPanel() {
		if (tisContainerPanel == null) {
			tisContainerPanel = new TisContainerPanel();
			tisContainerPanel.setLayout(new BorderLayout());
			tisContainerPanel.add(getEditorPane(), BorderLayout.CENTER);
		}
		return tisContainerPanel;
	}

	/**
	 * @param path resource path relative to the class path
	 * @return the resource URL, or null if not found
	 */
	protected URL getURL(String path) {
		// The leading "/" in the callers' paths makes the lookup start at the classpath root. A
		// missing icon therefore yields null instead of an exception.
		return getClass().getResource(path);
	}

	public void initialize() {
		this.setTitle("Simple Text Editor");
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(getTisContainerPanel(), BorderLayout.CENTER);
		// If building the pool or the connector throws, the stack trace is printed and the frame
		// still shows the bare editor, because the panel was already added above.
		try {
			ICommandFacetsPool pool = createPool();
			IObjectConnector oc = createConnector();
			CommandBarFactoryManager factory 
	 		  = new CommandBarFactoryManager("CB manager", pool);
			factory.setObjectConnector(oc);
			this.getTisContainerPanel().setDockablePanelFactoryManager(factory);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param aFile path of the file to load
	 */
	protected void loadTextFromFile(String aFile) {
		// readLine drops line terminators and the loop appends "\n" after each line. For example,
		// "a\r\nb" becomes "a\nb\n": Windows line ends are normalized, and a trailing newline is
		// added even if the file had none.
		String s = new String();
		try {
			BufferedReader br = new BufferedReader(new FileReader(aFile));
			String line;
			while ((line = br.readLine()) != null)
				s = s + line + "\n";
			br.close();
			// The text is replaced only after the whole file has been read, so a read failure
			// leaves the current text untouched.
			getEditorPane().setText(s);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this,
			                              "Could not open file: " + aFile + "\n" + e,
			                              "Open",
			                              JOptionPane.ERROR_MESSAGE);
		}
	}

	public static void main(String[] args) {
		SimpleTextEditor editor = new SimpleTextEditor();
		// Closing the window ends the JVM, which is the same effect as the file_exit command.
		editor.addWindowListener( new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit( 0 );
			}
		});
		editor.setSize(400, 350);
		editor.setVisible(true);
	}

	protected void open() {
		JFileChooser jfc = new JFileChooser();
		if (jfc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			loadTextFromFile(jfc.getSelectedFile().getAbsolutePath());
		}
	}

	protected void save() {
		JFileChooser jfc = new JFileChooser();
		if (jfc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			saveTextToFile(jfc.getSelectedFile().getAbsolutePath());
		}
	}

	/**
	 * @param aFile path of the file to write
	 */
	protected void saveTextToFile(String aFile) {
		try {
			// FileWriter overwrites an existing file without asking and uses the platform default
			// charset.
			BufferedWriter bw = new BufferedWriter(new FileWriter(aFile));
			bw.write(getEditorPane().getText());
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this,
			                              "Could not save file: " + aFile + "\n" + e,
			                              "Save",
			                              JOptionPane.ERROR_MESSAGE);
		}

	}

}

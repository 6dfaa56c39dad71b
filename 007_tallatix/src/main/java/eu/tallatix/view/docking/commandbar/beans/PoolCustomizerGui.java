/*
 * Edits a command pool held by a PoolPresentation bean, in an AWT panel with one card for commands
 * and one for command groups. setObject must come first: it loads the pool from the bean's
 * absolute path, or else from its resource path, and all later steps reach the pool through the
 * bean. Widget events pass from IvjEventHandler through a connEtoC wrapper to a handle method that
 * writes into the selected command or group. reloadCommand and reloadCommandGroup copy the
 * selection back into the widgets. Texts move to and from name=value files, and the pool is saved
 * by Java serialization.
 */
package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;
import eu.tallatix.base.text.IMultiLanguageTextFacets;
import eu.tallatix.base.text.ITextFacets;
import eu.tallatix.base.text.beans.FacetsEditorDialog;
import eu.tallatix.view.docking.DockingInfo;
import eu.tallatix.view.docking.commandbar.CommandFacetsPoolException;
import eu.tallatix.view.docking.commandbar.CommandFacetsPoolFactoryManager;
import eu.tallatix.view.docking.commandbar.ICommandFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPool;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPoolFactory;
import eu.tallatix.view.docking.commandbar.PoolPresentation;
import eu.tallatix.view.docking.commandbar.TisImageIcon;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.JTextComponent;

/**
 * A GUI manager for the Command Facets Pool.
 * 
 * AWT panel that edits a command pool: one page for commands, one for command groups. Every child
 * widget is built lazily by its own getter and kept in an ivj field. Any failure inside a getter
 * goes to handleException, so the field can be left half configured instead of the error
 * propagating.
 */
public class PoolCustomizerGui extends java.awt.Panel {

	/**
	 * Bean whose pool is edited. It stays null until setObject runs, and while it is null
	 * getCommandFacetsPool returns null, so the init methods skip all pool work.
	 */
	private PoolPresentation bean = null;

	/**
	 * Absolute file name of the pool. Save Pool writes to it and the pool chooser opens in it. It
	 * is never null after setObject; an unknown path is stored as an empty string.
	 */
	private String poolPath = "";
	/**
	 * Resource form of the pool path. setPoolPath derives it with convertToResourcePath and writes
	 * it to the bean as its poolFile property.
	 */
	private String poolResource = "";

	/**
	 * Maps a command facets object to the file path of the default icon picked for it in this
	 * session. The icon button handler reads it to choose the chooser's start directory, and the
	 * remove handler drops the entry.
	 */
	private Hashtable iconStandard = new Hashtable<>();
	/**
	 * Same map for the touched icon slot, kept in step with the touchedIcon facet by the pick and
	 * remove handlers.
	 */
	private Hashtable iconTouched = new Hashtable<>();
	/**
	 * Same map for the checked icon slot, whose facet name is pressedIcon.
	 */
	private Hashtable iconChecked = new Hashtable<>();
	/**
	 * Shared text icon that a preview can show instead of an image; the first static block sets
	 * its colour and font.
	 */
	private static StringIcon invalidIcon = new StringIcon(PoolCustomizerProperties
			.getString("ICON_FILE_INVALID_Text"));
	
	/**
	 * All message strings are looked up once, when the class loads, through
	 * PoolCustomizerProperties, so the texts do not change later while the class is loaded.
	 */
	private static final String COMMAND_POOL_FILE_EXIST = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_EXIST_Text");
	private static final String COMMAND_POOL_FILE_EXIST_TITLE = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_EXIST_Title");
	private static final String COMMAND_POOL_FILE_NOT_EXIST = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_NOT_EXIST_Text");
	private static final String COMMAND_POOL_FILE_NOT_EXIST_TITLE = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_NOT_EXIST_Title");
	private static final String COMMAND_POOL_FILE_INVALID = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_INVALID_Text");
	private static final String COMMAND_POOL_FILE_INVALID_QUESTION = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_INVALID_QUESTION_Text");
	private static final String COMMAND_POOL_FILE_PREFIX = 
		PoolCustomizerProperties.getString("COMMAND_POOL_FILE_PREFIX_Text");

	/**
	 * COMMAND_GROUP_TITLE names the facet that holds a new group's title. COMMAND_GROUP_LABEL and
	 * COMMAND_GROUP_TOOLTIP are also the facet names that addNewCommand fills for a new command.
	 */
	private static final String COMMAND_GROUP_TITLE = 
		PoolCustomizerProperties.getString("COMMAND_GROUP_TITLE_Text");
	private static final String COMMAND_GROUP_LABEL = 
		PoolCustomizerProperties.getString("COMMAND_GROUP_LABEL_Text");
	private static final String COMMAND_GROUP_TOOLTIP = 
		PoolCustomizerProperties.getString("COMMAND_GROUP_TOOLTIP_Text");
	/**
	 * Display name of a separator. It is always row 0 of the available commands list and stands
	 * for a null entry in a group's list. A command cannot be renamed to it.
	 */
	private static final String COMMAND_GROUP_SEPARATOR_FACET = 
		PoolCustomizerProperties.getString("COMMAND_GROUP_SEPARATOR_FACET_Text");
	private static final String COMMAND_GROUP_TEXT_PREFIX =
		PoolCustomizerProperties.getString("COMMAND_GROUP_TEXT_PREFIX_Text");
	
	/**
	 * Text of the managed-group combo's first item. The combo handler treats index 0 as no managed
	 * group.
	 */
	private static final String COMMANG_FACET_MANAGED_GROUP_NONE = 
		PoolCustomizerProperties.getString("COMMANG_FACET_MANAGED_GROUP_NONE_Text");
	/**
	 * Facet name under which a command keeps its IMultiLanguageTextFacets. Export, import, the
	 * text editor and the command page label all use it.
	 */
	private static final String COMMAND_FACET_TEXT = 
		PoolCustomizerProperties.getString("COMMAND_FACET_TEXT_Text");
	private static final String COMMAND_FACET_TEXT_PREFIX = 
		PoolCustomizerProperties.getString("COMMAND_FACET_TEXT_PREFIX_Text");
	private static final String COMMAND_FACET_MODIFIER_TEXT = 
		PoolCustomizerProperties.getString("COMMAND_FACET_MODIFIER_TEXT_Text");
	private static final String COMMAND_FACET_MODIFIER_TEXT_PREFIX = 
		PoolCustomizerProperties.getString("COMMAND_FACET_MODIFIER_TEXT_PREFIX_Text");
	private static final String COMMAND_FACET_SHORTCUT_IN_USE = 
		PoolCustomizerProperties.getString("COMMAND_FACET_SHORTCUT_IN_USE_Text");
	private static final String COMMAND_FACET_SHORTCUT_IN_USE_TITLE = 
		PoolCustomizerProperties.getString("COMMAND_FACET_SHORTCUT_IN_USE_Title");
	private static final String TEXT_FACETS_FILE_EXIST = 
		PoolCustomizerProperties.getString("TEXT_FACETS_FILE_EXIST_Text");
	private static final String TEXT_FACETS_FILE_EXIST_TITLE = 
		PoolCustomizerProperties.getString("TEXT_FACETS_FILE_EXIST_Title");
	private static final String TEXT_FACETS_FILE_NOT_EXIST = 
		PoolCustomizerProperties.getString("TEXT_FACETS_FILE_NOT_EXIST_Text");
	private static final String TEXT_FACETS_FILE_NOT_EXIST_TITLE = 
		PoolCustomizerProperties.getString("TEXT_FACETS_FILE_NOT_EXIST_Title");
		
	private static final String DELETE_COMMAND_TITLE =
		PoolCustomizerProperties.getString("DELETE_COMMAND_TITLE");
	private static final String DELETE_COMMAND_TEXT =
		PoolCustomizerProperties.getString("DELETE_COMMAND_TEXT");
	private static final String DELETE_COMMAND_GROUP_TITLE =
		PoolCustomizerProperties.getString("DELETE_COMMAND_GROUP_TITLE");
	private static final String DELETE_COMMAND_GROUP_TEXT =
		PoolCustomizerProperties.getString("DELETE_COMMAND_GROUP_TEXT");

	/**
	 * Both choosers are created on first use and then reused, so a chooser keeps its last
	 * directory between dialogs.
	 */
	private JFileChooser poolPathChooser = null;
	private JFileChooser iconChooser = null;

	/**
	 * Text facets editor, created once by getFacetsEditorDialog and reused for both commands and
	 * groups.
	 */
	private FacetsEditorDialog facetsEditorDialog = null;
	/**
	 * Group and command shown in the two editors. Handlers write edits straight into these
	 * objects, and null means the matching page is cleared or must be ignored.
	 */
	private ICommandFacetsGroup selectedCommandFacetsGroup = null;
	private ICommandFacets selectedCommandFacets = null;
	
	private static int uniqueId = 0;
	/**
	 * Fixed size returned by both preferred-size methods. It matches the setSize call in
	 * initialize.
	 */
	private Dimension d = new Dimension(706, 554);
	/**
	 * Row of the group's command list whose priority the page priority field shows, or -1 when no
	 * row is current. The priority handler writes back to this row.
	 */
	private int iCurrentSelectedCommandinGroup = -1;
	/**
	 * Name/value pairs read by importTextFacets, with keys such as Command_Text_TextCount_<id>.
	 * updateTextFacetsInCommand and updateTextFacetsInGroup copy them into the pool objects.
	 */
	private Hashtable textFacetsPool = new Hashtable<>();

	private static TreeMap shortcutCodes = new TreeMap();
	/**
	 * Reverse of shortcutCodes: key text to key code. The handlers use it to turn the combo's
	 * selected text back into a code. If two codes gave the same text, the later put would win.
	 */
	private static HashMap shortcutValues = new HashMap();
	/**
	 * Model of the selected group's commands, rebuilt by recreateCommandGroupCommandsTableModel.
	 * Column 1 holds the priority. It is null while no group is selected.
	 */
	private AbstractTableModel tableModel = null;

	private java.awt.Panel ivjCommandGroupsPage = null;
	private java.awt.Panel ivjCommandsPage = null;
	private java.awt.Panel ivjMainEditorPanel = null;
	private java.awt.Panel ivjSwitchEditorPanel = null;
	private java.awt.Panel ivjCommandsPanel = null;
	/**
	 * One listener instance that initConnections registers on every widget. It routes each event
	 * by its source to a connEtoC method.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private java.awt.Button ivjButtonPoolFile = null;
	private javax.swing.JLabel ivjLabelPoolFile = null;
	private java.awt.Button ivjButtonSavePoolInFile = null;
	private java.awt.Label ivjLabelCommandGroupInitial = null;
	private java.awt.Label ivjLabelShortcut = null;
	private java.awt.Label ivjLabelCommandGroupStyle = null;
	private ImagePreview ivjImagePreviewCommandFacetCheckedIcon = null;
	private ImagePreview ivjImagePreviewCommandFacetStandardIcon = null;
	private ImagePreview ivjImagePreviewCommandFacetTouchedIcon = null;
	private java.awt.Button ivjButtonCommandAdd = null;
	private java.awt.Button ivjButtonCommandFacetCheckedIcon = null;
	private java.awt.Button ivjButtonCommandFacetModifierTextEdit = null;
	private java.awt.Button ivjButtonCommandFacetStandardIcon = null;
	private java.awt.Button ivjButtonCommandFacetTextEdit = null;
	private java.awt.Button ivjButtonCommandFacetTouchedIcon = null;
	private java.awt.Button ivjButtonCommandRemove = null;
	private java.awt.Checkbox ivjCheckBoxShortcutAlt = null;
	private java.awt.Checkbox ivjCheckBoxShortcutCtrl = null;
	private java.awt.Checkbox ivjCheckBoxShortcutShift = null;
	private java.awt.Checkbox ivjCheckBoxStub = null;
	private java.awt.Choice ivjComboBoxCommandManagedGroup = null;
	private java.awt.Choice ivjComboBoxShortcut = null;
	private java.awt.Label ivjLabelCommandFacetModifierText = null;
	private java.awt.Label ivjLabelCommandFacetText = null;
	private java.awt.Label ivjLabelCommandId = null;
	private java.awt.Label ivjLabelCommandManagedGroup = null;
	private java.awt.Panel ivjPanelCommandFacet = null;
	private java.awt.Panel ivjPanelShortcut = null;
	private java.awt.Button ivjButtonCommandGroupAdd = null;
	private java.awt.Button ivjButtonCommandGroupPageCommandsAdd = null;
	private java.awt.Button ivjButtonCommandGroupPageCommandsInsert = null;
	private java.awt.Button ivjButtonCommandGroupPageCommandsRemove = null;
	private java.awt.Button ivjButtonCommandGroupRemove = null;
	private java.awt.Button ivjButtonCommandGroupTextFacet = null;
	private java.awt.Label ivjLabelCommandGroupId = null;
	private java.awt.Panel ivjPanelCommandGroupInitialPlace = null;
	private java.awt.Panel ivjPanelCommandGroupStyle = null;
	private JList ivjTableCommandGroupPageCommands = null;
	private java.awt.Button ivjButtonExportTextFacets = null;
	private java.awt.Button ivjButtonImportTextFacets = null;
	private java.awt.Panel ivjPanelExportImportTextFacets = null;
	private java.awt.FlowLayout ivjPanelExportImportTextFacetsFlowLayout = null;
	private java.awt.Panel ivjPanelOpenSavePoolFile = null;
	private java.awt.FlowLayout ivjPanelOpenSavePoolFileFlowLayout = null;
	private Panel ivjPanelSaveExportButtons = null;
	private java.awt.GridLayout ivjPanelSaveExportButtonsGridLayout = null;
	private java.awt.FlowLayout ivjSwitchEditorPanelFlowLayout = null;
	private java.awt.Label ivjLabelCommandGroupTextFacet = null;
	private JList ivjTableCommandGroupPageAvailableCommands = null;
	private java.awt.Label ivjLabelCommandGroupPageAvailableCommands = null;
	private java.awt.Label ivjLabelCommandGroupPageCommands = null;
	private java.awt.Button ivjButtonSavePoolAsInFile = null;
	private java.awt.Button ivjButtonCommandFacetStandardIconRemove = null;
	private java.awt.Button ivjButtonCommandFacetCheckedIconRemove = null;
	private java.awt.Button ivjButtonCommandFacetTouchedIconRemove = null;
	private java.awt.Label ivjLabelCommandPriority = null;
	private IntegerTextField ivjTextFieldPriority = null;
	private java.awt.Label ivjLabelCommandGroupPageCommandPriority = null;
	private IntegerTextField ivjTableCommandGroupPageCommandsPriority = null;
	private java.awt.Label ivjLabelCommandGroupVisibility = null;
	private java.awt.Panel ivjPanelCommandGroupVisibility = null;
	private java.awt.Label ivjLabelCommandGroupType = null;
	private java.awt.Label ivjLabelCommandType = null;
	private CardLayout ivjMainEditorPanelCardLayout = null;
	private java.awt.Button ivjButtonCommandChange = null;
	private java.awt.Button ivjButtonCommandGroupChange = null;
	private JRadioButton ivjJRadioButtonSwitchCommandGroups = null;
	private JRadioButton ivjJRadioButtonSwitchCommands = null;
	private ButtonGroup ivjRadioButtonGroupSwitch = null;
	private JRadioButton ivjJRadioButtonCommandGroupStyleMenu = null;
	private JRadioButton ivjJRadioButtonCommandGroupStylePopup = null;
	private JRadioButton ivjJRadioButtonCommandGroupStyleToolbar = null;
	private ButtonGroup ivjRadioButtonGroupCommandGroupStyle = null;
	private JCheckBox ivjJCheckBoxCommandGroupVisibilityConfig = null;
	private JRadioButton ivjJRadioButtonCommandGroupVisibilityPrivate = null;
	private JRadioButton ivjJRadioButtonCommandGroupVisibilityPublic = null;
	private ButtonGroup ivjRadioButtonGroupCommandGroupVisibility = null;
	private JRadioButton ivjJRadioButtonCommandGroupInitialEast = null;
	private JRadioButton ivjJRadioButtonCommandGroupInitialFloat = null;
	private JRadioButton ivjJRadioButtonCommandGroupInitialNorth = null;
	private JRadioButton ivjJRadioButtonCommandGroupInitialSouth = null;
	private JRadioButton ivjJRadioButtonCommandGroupInitialWest = null;
	private ButtonGroup ivjRadioButtonGroupCommandGroupInitial = null;
	private JList ivjJListCommandGroupId = null;
	private JScrollPane ivjJScrollPaneCommandGroupId = null;
	private JList ivjJListCommandId = null;
	private JScrollPane ivjJScrollPaneCommandId = null;
	private JScrollPane ivjJScrollPaneCommandGroupPageCommands = null;
	private JScrollPane ivjJScrollPaneCommandGroupPageAvailableCommands = null;
	private JTextField ivjJTextFieldCommandGroupType = null;
	private JTextField ivjJTextFieldCommandType = null;
	private IdTextField ivjIdTextFieldCommandGroupId = null;
	private IdTextField ivjIdTextFieldCommandId = null;
 
	/**
	 * Static initializers run in textual order, so invalidIcon already exists when this block sets
	 * its colour and font.
	 */
	static
	{
		invalidIcon.setForeground(Color.black);
		invalidIcon.setFont(new Font("Dialog", Font.BOLD, 12));
	}
	
	/**
	 * Fills both shortcut tables with the same key set: digits, letters, F1 to F12, navigation and
	 * editing keys, the numeric keypad and a few operators. The two tables must list the same
	 * keys, because the combo shows shortcutCodes texts and the handlers look those texts up in
	 * shortcutValues.
	 */
	static 
	{
		shortcutCodes.put(new Integer(KeyEvent.VK_0)				,KeyEvent.getKeyText(KeyEvent.VK_0        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_1)				,KeyEvent.getKeyText(KeyEvent.VK_1        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_2)				,KeyEvent.getKeyText(KeyEvent.VK_2        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_3)				,KeyEvent.getKeyText(KeyEvent.VK_3        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_4)				,KeyEvent.getKeyText(KeyEvent.VK_4        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_5)				,KeyEvent.getKeyText(KeyEvent.VK_5        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_6)				,KeyEvent.getKeyText(KeyEvent.VK_6        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_7)				,KeyEvent.getKeyText(KeyEvent.VK_7        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_8)				,KeyEvent.getKeyText(KeyEvent.VK_8        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_9)				,KeyEvent.getKeyText(KeyEvent.VK_9        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_A)				,KeyEvent.getKeyText(KeyEvent.VK_A        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_B)				,KeyEvent.getKeyText(KeyEvent.VK_B        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_C)				,KeyEvent.getKeyText(KeyEvent.VK_C        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_D)				,KeyEvent.getKeyText(KeyEvent.VK_D        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_E)				,KeyEvent.getKeyText(KeyEvent.VK_E        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F)				,KeyEvent.getKeyText(KeyEvent.VK_F        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_G)				,KeyEvent.getKeyText(KeyEvent.VK_G        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_H)				,KeyEvent.getKeyText(KeyEvent.VK_H        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_I)				,KeyEvent.getKeyText(KeyEvent.VK_I        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_J)				,KeyEvent.getKeyText(KeyEvent.VK_J        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_K)				,KeyEvent.getKeyText(KeyEvent.VK_K        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_L)				,KeyEvent.getKeyText(KeyEvent.VK_L        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_M)				,KeyEvent.getKeyText(KeyEvent.VK_M        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_N)				,KeyEvent.getKeyText(KeyEvent.VK_N        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_O)				,KeyEvent.getKeyText(KeyEvent.VK_O        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_P)				,KeyEvent.getKeyText(KeyEvent.VK_P        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_Q)				,KeyEvent.getKeyText(KeyEvent.VK_Q        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_R)				,KeyEvent.getKeyText(KeyEvent.VK_R        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_S)				,KeyEvent.getKeyText(KeyEvent.VK_S        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_T)				,KeyEvent.getKeyText(KeyEvent.VK_T        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_U)				,KeyEvent.getKeyText(KeyEvent.VK_U        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_V)				,KeyEvent.getKeyText(KeyEvent.VK_V        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_W)				,KeyEvent.getKeyText(KeyEvent.VK_W        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_X)				,KeyEvent.getKeyText(KeyEvent.VK_X        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_Y)				,KeyEvent.getKeyText(KeyEvent.VK_Y        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_Z)				,KeyEvent.getKeyText(KeyEvent.VK_Z        ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F1)				,KeyEvent.getKeyText(KeyEvent.VK_F1       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F2)				,KeyEvent.getKeyText(KeyEvent.VK_F2       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F3)				,KeyEvent.getKeyText(KeyEvent.VK_F3       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F4)				,KeyEvent.getKeyText(KeyEvent.VK_F4       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F5)				,KeyEvent.getKeyText(KeyEvent.VK_F5       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F6)				,KeyEvent.getKeyText(KeyEvent.VK_F6       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F7)				,KeyEvent.getKeyText(KeyEvent.VK_F7       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F8)				,KeyEvent.getKeyText(KeyEvent.VK_F8       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F9)				,KeyEvent.getKeyText(KeyEvent.VK_F9       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F10)			,KeyEvent.getKeyText(KeyEvent.VK_F10      ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F11)			,KeyEvent.getKeyText(KeyEvent.VK_F11      ));
		shortcutCodes.put(new Integer(KeyEvent.VK_F12)			,KeyEvent.getKeyText(KeyEvent.VK_F12      ));
		shortcutCodes.put(new Integer(KeyEvent.VK_INSERT)   ,KeyEvent.getKeyText(KeyEvent.VK_INSERT   ));
		shortcutCodes.put(new Integer(KeyEvent.VK_DELETE)   ,KeyEvent.getKeyText(KeyEvent.VK_DELETE   ));
		shortcutCodes.put(new Integer(KeyEvent.VK_HOME)     ,KeyEvent.getKeyText(KeyEvent.VK_HOME     ));
		shortcutCodes.put(new Integer(KeyEvent.VK_END)      ,KeyEvent.getKeyText(KeyEvent.VK_END      ));
		shortcutCodes.put(new Integer(KeyEvent.VK_PAGE_UP)  ,KeyEvent.getKeyText(KeyEvent.VK_PAGE_UP  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_PAGE_DOWN),KeyEvent.getKeyText(KeyEvent.VK_PAGE_DOWN));
		shortcutCodes.put(new Integer(KeyEvent.VK_SCROLL_LOCK),KeyEvent.getKeyText(KeyEvent.VK_SCROLL_LOCK));
		shortcutCodes.put(new Integer(KeyEvent.VK_PAUSE )   ,KeyEvent.getKeyText(KeyEvent.VK_PAUSE    ));
		shortcutCodes.put(new Integer(KeyEvent.VK_RIGHT)    ,KeyEvent.getKeyText(KeyEvent.VK_RIGHT    ));
		shortcutCodes.put(new Integer(KeyEvent.VK_LEFT)     ,KeyEvent.getKeyText(KeyEvent.VK_LEFT     ));
		shortcutCodes.put(new Integer(KeyEvent.VK_DOWN)     ,KeyEvent.getKeyText(KeyEvent.VK_DOWN     ));
		shortcutCodes.put(new Integer(KeyEvent.VK_UP)       ,KeyEvent.getKeyText(KeyEvent.VK_UP       ));
		shortcutCodes.put(new Integer(KeyEvent.VK_BACK_SPACE),KeyEvent.getKeyText(KeyEvent.VK_BACK_SPACE));
		shortcutCodes.put(new Integer(KeyEvent.VK_CAPS_LOCK),KeyEvent.getKeyText(KeyEvent.VK_CAPS_LOCK ));
		shortcutCodes.put(new Integer(KeyEvent.VK_TAB)      ,KeyEvent.getKeyText(KeyEvent.VK_TAB      ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD0)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD0  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD1)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD1  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD2)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD2  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD3)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD3  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD4)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD4  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD5)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD5  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD6)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD6  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD7)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD7  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD8)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD8  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUMPAD9)  ,KeyEvent.getKeyText(KeyEvent.VK_NUMPAD9  ));
		shortcutCodes.put(new Integer(KeyEvent.VK_NUM_LOCK) ,KeyEvent.getKeyText(KeyEvent.VK_NUM_LOCK ));
		shortcutCodes.put(new Integer(KeyEvent.VK_SUBTRACT) ,KeyEvent.getKeyText(KeyEvent.VK_SUBTRACT ));
		shortcutCodes.put(new Integer(KeyEvent.VK_MULTIPLY) ,KeyEvent.getKeyText(KeyEvent.VK_MULTIPLY ));
		shortcutCodes.put(new Integer(KeyEvent.VK_MINUS)    ,KeyEvent.getKeyText(KeyEvent.VK_MINUS    ));
		shortcutCodes.put(new Integer(KeyEvent.VK_PLUS)     ,KeyEvent.getKeyText(KeyEvent.VK_PLUS     ));
		
    // Reverse entries. getKeyText is asked again for each code, so these text keys equal the texts
    // stored in shortcutCodes above.
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_0        ),new Integer(KeyEvent.VK_0        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_1        ),new Integer(KeyEvent.VK_1        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_2        ),new Integer(KeyEvent.VK_2        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_3        ),new Integer(KeyEvent.VK_3        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_4        ),new Integer(KeyEvent.VK_4        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_5        ),new Integer(KeyEvent.VK_5        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_6        ),new Integer(KeyEvent.VK_6        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_7        ),new Integer(KeyEvent.VK_7        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_8        ),new Integer(KeyEvent.VK_8        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_9        ),new Integer(KeyEvent.VK_9        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_A        ),new Integer(KeyEvent.VK_A        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_B        ),new Integer(KeyEvent.VK_B        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_C        ),new Integer(KeyEvent.VK_C        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_D        ),new Integer(KeyEvent.VK_D        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_E        ),new Integer(KeyEvent.VK_E        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F        ),new Integer(KeyEvent.VK_F        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_G        ),new Integer(KeyEvent.VK_G        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_H        ),new Integer(KeyEvent.VK_H        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_I        ),new Integer(KeyEvent.VK_I        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_J        ),new Integer(KeyEvent.VK_J        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_K        ),new Integer(KeyEvent.VK_K        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_L        ),new Integer(KeyEvent.VK_L        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_M        ),new Integer(KeyEvent.VK_M        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_N        ),new Integer(KeyEvent.VK_N        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_O        ),new Integer(KeyEvent.VK_O        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_P        ),new Integer(KeyEvent.VK_P        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_Q        ),new Integer(KeyEvent.VK_Q        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_R        ),new Integer(KeyEvent.VK_R        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_S        ),new Integer(KeyEvent.VK_S        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_T        ),new Integer(KeyEvent.VK_T        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_U        ),new Integer(KeyEvent.VK_U        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_V        ),new Integer(KeyEvent.VK_V        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_W        ),new Integer(KeyEvent.VK_W        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_X        ),new Integer(KeyEvent.VK_X        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_Y        ),new Integer(KeyEvent.VK_Y        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_Z        ),new Integer(KeyEvent.VK_Z        ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F1       ),new Integer(KeyEvent.VK_F1       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F2       ),new Integer(KeyEvent.VK_F2       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F3       ),new Integer(KeyEvent.VK_F3       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F4       ),new Integer(KeyEvent.VK_F4       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F5       ),new Integer(KeyEvent.VK_F5       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F6       ),new Integer(KeyEvent.VK_F6       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F7       ),new Integer(KeyEvent.VK_F7       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F8       ),new Integer(KeyEvent.VK_F8       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F9       ),new Integer(KeyEvent.VK_F9       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F10      ),new Integer(KeyEvent.VK_F10      ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F11      ),new Integer(KeyEvent.VK_F11      ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_F12      ),new Integer(KeyEvent.VK_F12      ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_INSERT   ),new Integer(KeyEvent.VK_INSERT   ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_DELETE   ),new Integer(KeyEvent.VK_DELETE   ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_HOME     ),new Integer(KeyEvent.VK_HOME     ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_END      ),new Integer(KeyEvent.VK_END      ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_PAGE_UP  ),new Integer(KeyEvent.VK_PAGE_UP  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_PAGE_DOWN),new Integer(KeyEvent.VK_PAGE_DOWN));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_SCROLL_LOCK),new Integer(KeyEvent.VK_SCROLL_LOCK));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_PAUSE    ),new Integer(KeyEvent.VK_PAUSE    ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_RIGHT    ),new Integer(KeyEvent.VK_RIGHT    ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_LEFT     ),new Integer(KeyEvent.VK_LEFT     ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_DOWN     ),new Integer(KeyEvent.VK_DOWN     ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_UP       ),new Integer(KeyEvent.VK_UP       ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_BACK_SPACE),new Integer(KeyEvent.VK_BACK_SPACE));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_CAPS_LOCK),new Integer(KeyEvent.VK_CAPS_LOCK));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_TAB      ),new Integer(KeyEvent.VK_TAB      ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD0  ),new Integer(KeyEvent.VK_NUMPAD0  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD1  ),new Integer(KeyEvent.VK_NUMPAD1  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD2  ),new Integer(KeyEvent.VK_NUMPAD2  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD3  ),new Integer(KeyEvent.VK_NUMPAD3  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD4  ),new Integer(KeyEvent.VK_NUMPAD4  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD5  ),new Integer(KeyEvent.VK_NUMPAD5  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD6  ),new Integer(KeyEvent.VK_NUMPAD6  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD7  ),new Integer(KeyEvent.VK_NUMPAD7  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD8  ),new Integer(KeyEvent.VK_NUMPAD8  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUMPAD9  ),new Integer(KeyEvent.VK_NUMPAD9  ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_NUM_LOCK ),new Integer(KeyEvent.VK_NUM_LOCK ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_SUBTRACT ),new Integer(KeyEvent.VK_SUBTRACT ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_MULTIPLY ),new Integer(KeyEvent.VK_MULTIPLY ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_MINUS    ),new Integer(KeyEvent.VK_MINUS    ));
    shortcutValues.put(KeyEvent.getKeyText(KeyEvent.VK_PLUS     ),new Integer(KeyEvent.VK_PLUS     ));
	}

	/**
	 * Builds and wires every widget. No bean is set yet, so the pool is null and initGui only
	 * clears and disables the group page; setObject has to be called to load a pool.
	 */
	public PoolCustomizerGui()
	{
		initialize();
	}


  /**
   * Creates a command with the given id through the pool's default factory, adds it to the pool,
   * inserts the id into the sorted command list and selects it. Null, empty or already used ids
   * change nothing. An exception from the factory or the pool is printed and ends the method at
   * that point.
   */
  private void addNewCommand(String newCommand)
  {
    if(newCommand != null && newCommand.length() != 0)
    {
  	  // A null result means the id is free; a taken id leaves the pool and the list unchanged.
  	  if(getCommandFacetsPool().getCommandFacets(newCommand) == null)
  	  {
  	  	try
        {
  	  	  ICommandFacets commandFacets = getCommandFacetsPool().getCommandFacetsFactoryManager().getDefaultCommandFacetsFactory().createCommandFacets(newCommand);
  	  	  getCommandFacetsPool().addCommandFacets(commandFacets);
  	  	  
  	  	  // Imported texts for this id are present when textFacetsPool holds the key
  	  	  // Command_Text_TextCount_<id>; then they fill the new command. Otherwise default texts
  	  	  // built from the id are used.
  	  	  String textFacetsFilename = new StringBuffer("Command_Text_TextCount_").append(newCommand).toString();
  	  	  if(textFacetsPool.containsKey(textFacetsFilename))
  	  	  {
  	  	    updateTextFacetsInCommand(commandFacets);
  	  	  }
  	  	  else
  	  	  {
  	  	  	// For id open this creates facets whose COMMAND_GROUP_LABEL and COMMAND_GROUP_TOOLTIP
  	  	  	// entries are both open, and stores them under COMMAND_FACET_TEXT.
  	  	  	DefaultMultiLanguageTextFacets textFacets = new DefaultMultiLanguageTextFacets();
  	  	    textFacets.setTextFacet(COMMAND_GROUP_LABEL, newCommand);
  	  	    textFacets.setTextFacet(COMMAND_GROUP_TOOLTIP, newCommand);
  	  	    commandFacets.setCommandFacet(COMMAND_FACET_TEXT, textFacets);
  	  	  }
  		    
  		    // find the sorted insert position
  		    int index = 0;
  		    // Linear search for the first entry greater than the new id. With [copy, paste] and id
  		    // cut, cut is after copy and before paste, so index stops at 1 and the list becomes
  		    // [copy, cut, paste]. String.compareTo is case sensitive, so Zoom sorts before copy,
  		    // as in the TreeSet used by initCommands.
  		    int count = ((DefaultListModel)getJListCommandId().getModel()).getSize();  		    
  		    for(;index < count; ++index)
  		    {
  		      if(newCommand.compareTo((String)((DefaultListModel)getJListCommandId().getModel()).getElementAt(index)) < 0)
  		      {
  		        break;
  		      }
  		    }
  		    
  		    // index == count means no larger entry exists. The id is then appended, and count,
  		    // read before the append, is its new index.
  		    if(index < count)
  		    {
  		      ((DefaultListModel)getJListCommandId().getModel()).add(index, newCommand);
  		    
  		      getJListCommandId().setSelectedIndex(index);
  		      getJListCommandId().ensureIndexIsVisible(index);
  		    }
  		    else
  		    {
  		      ((DefaultListModel)getJListCommandId().getModel()).addElement(newCommand);
  		      
  		      getJListCommandId().setSelectedIndex(count);
  		      getJListCommandId().ensureIndexIsVisible(count);
  		    }
  		    
  		    // The new command may now be offered for the selected group, so the available list is
  		    // rebuilt before the command becomes the selection.
  		    recreateAvailableCommandsList(getSelectedCommandFacetsGroup());
  		    // The selection is set before reloadCommand, which reads getSelectedCommandFacets to
  		    // fill the command page.
  		    setSelectedCommandFacets(commandFacets);
  		    
  		    reloadCommand();
  		    
  	  	}
  	  	catch(Exception ex) 
  	  	{
  	  	  ex.printStackTrace();
  	  	}
  	  }
    }
  }
    
    /**
     * Group counterpart of addNewCommand. It creates the group through the default group factory,
     * gives it imported or default title text, inserts its id into the sorted group list, appends
     * it to the managed-group choices and selects it. Exceptions are printed and end the method.
     */
    private void addNewCommandGroup(String commandGroupId) {
        /*
         * Determine, whether the id does not already occur
         * in the pool
         */
        if (commandGroupId != null && commandGroupId.length() != 0 
                && getCommandFacetsPool().getCommandFacetsGroup(
                        commandGroupId) == null) {
            try {
                ICommandFacetsGroup newCommandGroup = 
                    getCommandFacetsPool().getCommandFacetsGroupFactoryManager()
                        .getDefaultCommandFacetsGroupFactory()
                            .createCommandFacetsGroup(commandGroupId);
                getCommandFacetsPool().addCommandFacetsGroup(newCommandGroup);
                
                /*
                 * Add the textfacet for the group
                 */
                String hashtableGroupPrefix = new StringBuffer(
                        "Group_Text_TextCount_")
                            .append(commandGroupId).toString();
                // Imported group texts exist when the key Group_Text_TextCount_<id> is present.
                // Without them the title facet is set to the id itself.
                if (textFacetsPool.containsKey(hashtableGroupPrefix)) {
                    /*
                     * A textfacets object exists in the passed information
                     */
                    updateTextFacetsInGroup(newCommandGroup);
                } else {
                    /*
                     * A textfacet for the new created group must be built
                     */
                    DefaultMultiLanguageTextFacets textFacets = 
                        new DefaultMultiLanguageTextFacets();
                    textFacets.setTextFacet(COMMAND_GROUP_TITLE, 
                            (commandGroupId));
                    newCommandGroup.setTextFacets(textFacets);
                }
                
                /*
                 * Add the new group into the list
                 */
                
                /*
                 * - Add sorted: order all command groups by their id
                 */
                int index = 0;
                // The loop skips every entry less than or equal to the new id. With [edit, view]
                // and id file the index stops at 1. Equal ids cannot reach this point, since taken
                // ids are rejected above.
                int max = ((DefaultListModel)getJListCommandGroupId().getModel())
                    .getSize();
                while (index < max && commandGroupId.compareTo(
                        (String)((DefaultListModel)getJListCommandGroupId()
                            .getModel()).getElementAt(index)) >= 0) {
                    index++;
                }
                if (index < max) {
                    /*
                     * Insert the group inside the list
                     */
                    ((DefaultListModel)getJListCommandGroupId().getModel())
                        .add(index, commandGroupId);
                    getJListCommandGroupId().setSelectedIndex(index);
                    getJListCommandGroupId().ensureIndexIsVisible(index);
                } else {
                    /*
                     * Add the group at the end of the list
                     */
                    ((DefaultListModel)getJListCommandGroupId().getModel())
                        .addElement(commandGroupId);
                    getJListCommandGroupId().setSelectedIndex(max);
                    getJListCommandGroupId().ensureIndexIsVisible(max);
                }
                // Choice.add appends at the end, so the managed-group combo is not kept sorted
                // like the list.
                getComboBoxCommandManagedGroup().add(commandGroupId);
                
                // The group is selected before reloadCommandGroup, which fills the page from the
                // selection.
                setSelectedCommandFacetsGroup(newCommandGroup);
                
                reloadCommandGroup();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The shortcut shall be set for the
     * selected commandfacetGui. If the key combination already
     * exists, the using of the shortcut for this key combination
     * shall be removed for the already set command id.
     * Returns false if the user declines that removal.
     */
    private boolean checkShortCutCollision() {
        if (getComboBoxShortcut().getSelectedIndex() > 0
                        && getSelectedCommandFacets() != null) {
            String tempString = getComboBoxShortcut().getItem(
                    getComboBoxShortcut().getSelectedIndex());
            
            // Turns the combo text back into a key code. Index 0, the only item not in
            // shortcutValues, is excluded by the test above.
            int keyCode = ((Integer)shortcutValues.get(tempString)).intValue();
            
            /*
             * Determine, whether a command already exists that uses
             * the same keycombination and ask for the deletion of
             * the shortcut inside the already set command
             */
            int modifiers = 0;
            // Builds the modifier mask from the three boxes. Ctrl and Shift ticked gives CTRL_MASK
            // | SHIFT_MASK, the same form setShortcutModifiers stores.
            if (getCheckBoxShortcutAlt().getState()) {
                modifiers |= InputEvent.ALT_MASK;
            }
            if (getCheckBoxShortcutCtrl().getState()) {
                modifiers |= InputEvent.CTRL_MASK;
            }
            if (getCheckBoxShortcutShift().getState()) {
                modifiers |= InputEvent.SHIFT_MASK;
            }
            // The pool is asked for a command holding this key and mask. The test below accepts
            // only an exact key and mask match held by a command other than the selected one.
            ICommandFacets existingCommand = getCommandFacetsPool()
                .getCommandFacetsForShortcutKey(keyCode, modifiers);
            if (existingCommand != null && !existingCommand.equals(
                    getSelectedCommandFacets()) && existingCommand
                        .getShortcutKey() == keyCode && existingCommand
                            .getShortcutModifiers() == modifiers) {
                /*
                 * Ask for the deletion of the shortcut
                 */
                int answer = JOptionPane.showConfirmDialog(null,
                        COMMAND_FACET_SHORTCUT_IN_USE,
                        COMMAND_FACET_SHORTCUT_IN_USE_TITLE,
                        JOptionPane.YES_NO_OPTION);
                // Yes clears the other command's key and modifiers to 0, which frees the
                // combination. Example: save holds Ctrl+S and open asks for Ctrl+S; answering Yes
                // leaves save with no shortcut and returns true.
                if (answer == JOptionPane.YES_OPTION) {
                    existingCommand.setShortcutKey(0);
                    existingCommand.setShortcutModifiers(0);
                } else {
                    // No leaves both commands unchanged; the callers then put the widgets back to
                    // the selected command's stored shortcut.
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Clears the command-group-GUI and disables the complete
     * group-part
     */
    private void clearAndDisableCommandGroupGui() {
        // The selection is cleared first, so any item events raised by the resets below reach
        // handlers that find no group and write nothing.
        setSelectedCommandFacetsGroup(null);
        
        // Info
        getIdTextFieldCommandGroupId().setText("");
        getJTextFieldCommandGroupType().setText("");
        getJTextFieldCommandGroupType().setEnabled(false);
        
        // List
        getJListCommandGroupId().setEnabled(false);
        
        // Visibility
        getJRadioButtonCommandGroupVisibilityPublic().setSelected(true);
        getJRadioButtonCommandGroupVisibilityPrivate().setEnabled(false);
        getJRadioButtonCommandGroupVisibilityPublic().setEnabled(false);
        getJCheckBoxCommandGroupVisibilityConfig().setEnabled(false);
        
        // Style
        getJRadioButtonCommandGroupStyleMenu().setSelected(false);
        getJRadioButtonCommandGroupStyleToolbar().setSelected(false);
        getJRadioButtonCommandGroupStylePopup().setSelected(false);
        getJRadioButtonCommandGroupStyleMenu().setEnabled(false);
        getJRadioButtonCommandGroupStyleToolbar().setEnabled(false);
        getJRadioButtonCommandGroupStylePopup().setEnabled(false);

        // Initial position
        getJRadioButtonCommandGroupInitialFloat().setSelected(true);
        getJRadioButtonCommandGroupInitialFloat().setEnabled(false);
        getJRadioButtonCommandGroupInitialEast().setEnabled(false);
        getJRadioButtonCommandGroupInitialNorth().setEnabled(false);
        getJRadioButtonCommandGroupInitialSouth().setEnabled(false);
        getJRadioButtonCommandGroupInitialWest().setEnabled(false);
        
        // Control-Elements group part
        getButtonCommandGroupAdd().setEnabled(false);
        getButtonCommandGroupChange().setEnabled(false);
        getButtonCommandGroupRemove().setEnabled(false);
        getButtonCommandGroupTextFacet().setEnabled(false);
        // With no group the label shows only its prefix; reloadCommandGroup appends the group's
        // text.
        getLabelCommandGroupTextFacet().setText(COMMAND_GROUP_TEXT_PREFIX);
        
        // Page
        getTableCommandGroupPageCommands().setEnabled(false);
        getTableCommandGroupPageAvailableCommands().setEnabled(false);
        getTableCommandGroupPageCommandsPriority().setEnabled(false);
        getButtonCommandGroupPageCommandsAdd().setEnabled(false);
        getButtonCommandGroupPageCommandsInsert().setEnabled(false);
        getButtonCommandGroupPageCommandsRemove().setEnabled(false);
    }
    
    /**
     * Clears and disables the complete command part of the 
     * customizer GUI
     */
    private void clearAndDisableCommandGui() {
        // The selection is cleared first. The stub, shortcut and managed-group handlers return
        // early on a null selection, so any events from the resets below change no command.
        setSelectedCommandFacets(null);
        
        // Info
        getIdTextFieldCommandId().setText("");
        getJTextFieldCommandType().setText("");
        getJTextFieldCommandType().setEnabled(false);
        
        // List
        getJListCommandId().setEnabled(false);
        
        // Stub
        getCheckBoxStub().setState(false);
        getCheckBoxStub().setEnabled(false);
        
        // Shortcut
        getComboBoxShortcut().select(0);
        getComboBoxShortcut().setEnabled(false);
        getCheckBoxShortcutAlt().setEnabled(false);
        getCheckBoxShortcutCtrl().setEnabled(false);
        getCheckBoxShortcutShift().setEnabled(false);
        
        // Ticks are reset after the boxes are disabled. The boxes become usable again only when
        // reloadCommand or the combo handler sees a key.
        getCheckBoxShortcutAlt().setState(false);
        getCheckBoxShortcutCtrl().setState(false);
        getCheckBoxShortcutShift().setState(false);
        
        // ManagedGroup
        getComboBoxCommandManagedGroup().select(0);
        getComboBoxCommandManagedGroup().setEnabled(false);
        
        // Priority reset to 0
        getTextFieldPriority().setText("0");
        getTextFieldPriority().setEnabled(false);
        
        // Control-Elements command part
        getButtonCommandAdd().setEnabled(false);
        getButtonCommandChange().setEnabled(false);
        getButtonCommandRemove().setEnabled(false);
        getButtonCommandFacetTextEdit().setEnabled(false);
        getLabelCommandFacetText().setText(COMMAND_FACET_TEXT_PREFIX);
        getButtonCommandFacetModifierTextEdit().setEnabled(false);
        getLabelCommandFacetModifierText().setText(
                COMMAND_FACET_MODIFIER_TEXT_PREFIX);
        getButtonCommandFacetStandardIcon().setEnabled(false);
        getButtonCommandFacetTouchedIcon().setEnabled(false);
        getButtonCommandFacetCheckedIcon().setEnabled(false);
        getButtonCommandFacetStandardIconRemove().setEnabled(false);
        getButtonCommandFacetTouchedIconRemove().setEnabled(false);
        getButtonCommandFacetCheckedIconRemove().setEnabled(false);
        
        // Image and icon are both cleared because a preview can show either; reloadCommand sets
        // only the icon.
        getImagePreviewCommandFacetStandardIcon().setImage(null);
        getImagePreviewCommandFacetTouchedIcon().setImage(null);
        getImagePreviewCommandFacetCheckedIcon().setImage(null);
        getImagePreviewCommandFacetStandardIcon().setIcon(null);
        getImagePreviewCommandFacetTouchedIcon().setIcon(null);
        getImagePreviewCommandFacetCheckedIcon().setIcon(null);
    }
    
    /**
     * Item events of the popup style button. Like every connEtoC method it turns any Throwable
     * from its handler into a message dialog through handleException instead of letting it leave
     * the listener.
     */
    private void connEtoC1(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupStyle_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the South placement button.
     */
    private void connEtoC10(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupInitial_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the North placement button.
     */
    private void connEtoC11(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupInitial_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the Float placement button.
     */
    private void connEtoC12(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupInitial_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Selection changes of the group id list on the groups page.
     */
    private void connEtoC13(ListSelectionEvent event) {
        try {
            handleListCommandGroupId_ValueChanged();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Selection changes of the command id list on the commands page.
     */
    private void connEtoC14(ListSelectionEvent event) {
        try {
            handleListCommandId_ValueChanged();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Selection changes of the selected group's command list; they load the selected row's
     * priority.
     */
    private void connEtoC15(ListSelectionEvent event) {
        try {
            handleTableCommandGroupPageCommands_ValueChanged();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the Add button on the groups page.
     */
    private void connEtoC16(ActionEvent event) {
        try {
            handleButtonCommandGroupAdd_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the group Remove button.
     */
    private void connEtoC17(ActionEvent event) {
        try {
            handleButtonCommandGroupRemove_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the group text Edit button.
     */
    private void connEtoC18(ActionEvent event) {
        try {
            handleButtonCommandGroupTextFacet_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the page Add button, which appends an available command to the group.
     */
    private void connEtoC19(ActionEvent event) {
        try {
            handleButtonCommandGroupPageCommandsAdd_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the Save Pool button.
     */
    private void connEtoC2(ActionEvent event) {
        try {
            handleButtonSavePoolInFile_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the page Insert button.
     */
    private void connEtoC20(ActionEvent event) {
        try {
            handleButtonCommandGroupPageCommandsInsert_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the page Remove button.
     */
    private void connEtoC21(ActionEvent event) {
        try {
            handleButtonCommandGroupPageCommandsRemove_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the standard icon button.
     */
    private void connEtoC22(ActionEvent event) {
        try {
            handleButtonCommandFacetIcon_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Focus gained by the command type field; its text gets selected.
     */
    private void connEtoC23(FocusEvent event) {
        try {
            handleTextField_FocusGained(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Selection changes of the available commands list; they enable or disable Add and Insert.
     */
    private void connEtoC24(ListSelectionEvent event) {
        try {
            handleTableCommandGroupPageAvailableCommands_ValueChanged();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the stub checkbox.
     */
    private void connEtoC25(ItemEvent event) {
        try {
            handleCheckBoxStub_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the managed-group combo.
     */
    private void connEtoC26(ItemEvent event) {
        try {
            handleComboBoxCommandManagedGroup_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the command Add button.
     */
    private void connEtoC27(ActionEvent event) {
        try {
            handleButtonCommandAdd_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the command Remove button.
     */
    private void connEtoC28(ActionEvent event) {
        try {
            handleButtonCommandRemove_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the command text Edit button.
     */
    private void connEtoC29(ActionEvent event) {
        try {
            handleButtonCommandFacetText_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Focus gained by the group type field.
     */
    private void connEtoC3(FocusEvent event) {
        try {
            handleTextField_FocusGained(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the hidden modifier text Edit button.
     */
    private void connEtoC30(ActionEvent event) {
        try {
            handleButtonCommandFacetText_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the touched icon button.
     */
    private void connEtoC31(ActionEvent event) {
        try {
            handleButtonCommandFacetIcon_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the checked icon button.
     */
    private void connEtoC32(ActionEvent event) {
        try {
            handleButtonCommandFacetIcon_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Focus lost by the command priority field; it commits the typed priority to the selected
     * command.
     */
    private void connEtoC33(FocusEvent event) {
        try {
            handleTextFieldPriority_ActionPerformed();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the shortcut key combo.
     */
    private void connEtoC34(ItemEvent event) {
        try {
            handleComboBoxShortcut_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the Alt box.
     */
    private void connEtoC35(ItemEvent event) {
        try {
            handleCheckBoxShortcut_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the Ctrl box.
     */
    private void connEtoC36(ItemEvent event) {
        try {
            handleCheckBoxShortcut_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the Shift box.
     */
    private void connEtoC37(ItemEvent event) {
        try {
            handleCheckBoxShortcut_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Enter in the command priority field; it commits the priority just like focus loss.
     */
    private void connEtoC38(ActionEvent event) {
        try {
            handleTextFieldPriority_ActionPerformed();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Focus lost by the page priority field; it commits the value into the group's model.
     */
    private void connEtoC39(FocusEvent event) {
        try {
            handleTableCommandGroupPageCommandsPriority_ActionPerformed();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the standard icon remove button.
     */
    private void connEtoC4(ActionEvent event) {
        try {
            handleButtonCommandFacetIconRemove_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Enter in the command id field; it adds a command with the typed id.
     */
    private void connEtoC40(ActionEvent event) {
        try {
            handleButtonCommandAdd_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Enter in the page priority field.
     */
    private void connEtoC41(ActionEvent event) {
        try {
            handleTableCommandGroupPageCommandsPriority_ActionPerformed();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Focus gained by the command id field.
     */
    private void connEtoC42(FocusEvent event) {
        try {
            handleTextField_FocusGained(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the Open Pool button.
     */
    private void connEtoC43(ActionEvent event) {
        try {
            handleButtonOpenPoolFile_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the Import Texts button.
     */
    private void connEtoC44(ActionEvent event) {
        try {
            handleButtonImportTextFacets_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the Export Texts button.
     */
    private void connEtoC45(ActionEvent event) {
        try {
            handleButtonExportTextFacets_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the menu style button.
     */
    private void connEtoC46(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupStyle_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the touched icon remove button.
     */
    private void connEtoC47(ActionEvent event) {
        try {
            handleButtonCommandFacetIconRemove_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the checked icon remove button.
     */
    private void connEtoC48(ActionEvent event) {
        try {
            handleButtonCommandFacetIconRemove_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Key released in the command id field; it looks the typed id up in the pool.
     */
    private void connEtoC49(KeyEvent event) {
        try {
            handleTextFieldCommandId_KeyReleased(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the Public visibility button.
     */
    private void connEtoC5(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupVisibility_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the Save Pool As button.
     */
    private void connEtoC50(ActionEvent event) {
        try {
            handleButtonSavePoolAsInFile_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Key released in the command type field; it stores the type on the selected command.
     */
    private void connEtoC51(KeyEvent event) {
        try {
            handleTextFieldCommandType_KeyReleased(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Key released in the group type field.
     */
    private void connEtoC52(KeyEvent event) {
        try {
            handleTextFieldCommandGroupType_KeyReleased(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the command Change button, which renames the command.
     */
    private void connEtoC53(ActionEvent event) {
        try {
            handleButtonCommandChange_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Action of the group Change button, which renames the group.
     */
    private void connEtoC54(ActionEvent event) {
        try {
            handleButtonCommandGroupChange_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Focus gained by the page priority field.
     */
    private void connEtoC57(FocusEvent event) {
        try {
            handleTextField_FocusGained(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Enter in the group id field; it adds a group with the typed id.
     */
    private void connEtoC58(ActionEvent event) {
        try {
            handleButtonCommandGroupAdd_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Focus gained by the group id field.
     */
    private void connEtoC59(FocusEvent event) {
        try {
            handleTextField_FocusGained(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the Private visibility button.
     */
    private void connEtoC6(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupVisibility_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Focus gained by the command priority field.
     */
    private void connEtoC60(FocusEvent event) {
        try {
            handleTextField_FocusGained(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Key released in the group id field; it looks the typed id up in the pool.
     */
    private void connEtoC61(KeyEvent event) {
        try {
            handleTextFieldCommandGroupId_KeyReleased(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the first switch button.
     */
    private void connEtoC63(ItemEvent event) {
        try {
            handleRadioSwitchEditorPanel_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the second switch button; one handler serves both and reads which is
     * selected.
     */
    private void connEtoC64(ItemEvent event) {
        try {
            handleRadioSwitchEditorPanel_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the toolbar style button.
     */
    private void connEtoC65(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupStyle_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the config checkbox; the visibility handler tests for it before any radio
     * button cast.
     */
    private void connEtoC7(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupVisibility_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the West placement button.
     */
    private void connEtoC8(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupInitial_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Item events of the East placement button.
     */
    private void connEtoC9(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupInitial_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }

	/**
	 * Convert a file path into a resource path.
	 * A path below the user directory is made relative to the user directory
	 * and its file separators are replaced by slashes. Any other path is
	 * reduced to its last part.
	 * @param origPath the original path to convert
	 * @return the resource path, always starting with a slash
	 */
	private String convertToResourcePath(String origPath)
	{
		String result;
		String userDir;
		String fileSep;
		String stringToCheck;
		int index;

		// The user directory is lowercased here and origPath is lowercased in the test below, so
		// the prefix test ignores case.
		userDir = System.getProperty ("user.dir").toLowerCase();
		fileSep = System.getProperty ("file.separator");
		
		// Outside the user directory only the last part is kept: /data/pools/demo.pool becomes
		// /demo.pool, and a bare demo.pool becomes /demo.pool.
		if(!origPath.toLowerCase().startsWith(userDir))
		{
			// Not below the user directory -> keep the last part only
			index = origPath.lastIndexOf(fileSep);
			if(index < 0)
			{
				result = "/" + origPath;
			} // if
			else
			{
				result = "/" + origPath.substring(index + 1);
			} // else
			return(result);
		} // if
		
		// Cuts off the user directory by its length. With user.dir /work/app and
		// /work/app/pools/demo.pool the remainder is /pools/demo.pool.
		result = origPath.substring(userDir.length());
		stringToCheck = result;

		// Replace the file separators by slashes
		index = stringToCheck.indexOf(fileSep);
		// Splits the remainder on the platform separator and joins the parts with slashes. With
		// separator \ and remainder \pools\demo.pool the first index is 0, so result starts empty,
		// then /pools and /demo.pool are appended.
		if(index >= 0)
		{
			result = stringToCheck.substring(0, index);
		} // if
		
		// Each pass drops the part just handled. The last part has no separator, so index becomes
		// -1 and the loop ends after appending it. A remainder without any separator is kept as it
		// is.
		while((index >= 0) && (index < stringToCheck.length()))
		{
			stringToCheck = stringToCheck.substring(index + 1);
			index = stringToCheck.indexOf(fileSep);
			if(index >= 0)
			{
				result += ("/" + stringToCheck.substring(0, index));
			} // if
			else
			{
				result += ("/" + stringToCheck);
			} // else
		} // while

		// Remove leading slashes
		while((result.length() > 0) && (result.charAt(0) == '/'))
		{
			// Leading slashes are stripped and exactly one is put back, so the result always
			// starts with a single slash; a remainder equal to nothing gives just /.
			result = result.substring(1);
		} // while
		
		// Return the relative path
		result = "/" + result;
		return(result);
	}

	/**
	 * Enable the GUI for public visibility of a command facet group.
	 */
	private void enableGuiForPublicVisibility(boolean flag)
	{
		// true makes style and placement usable. A group still shown as popup is moved to toolbar;
		// selecting that button fires its item handler, which stores STYLE_TOOLBAR on the selected
		// group if it had another style.
		if(flag)
		{
			getPanelCommandGroupStyle().setEnabled(true);
			getJRadioButtonCommandGroupStyleMenu().setEnabled(true);
			getJRadioButtonCommandGroupStyleToolbar().setEnabled(true);
			getJRadioButtonCommandGroupStylePopup().setEnabled(true);
			if(getJRadioButtonCommandGroupStylePopup().isSelected())
			{
				getJRadioButtonCommandGroupStyleToolbar().setSelected(true);
			} // if

			getPanelCommandGroupInitialPlace().setEnabled(true);
			getJRadioButtonCommandGroupInitialFloat().setEnabled(true);
			getJRadioButtonCommandGroupInitialEast().setEnabled(true);
			getJRadioButtonCommandGroupInitialNorth().setEnabled(true);
			getJRadioButtonCommandGroupInitialSouth().setEnabled(true);
			getJRadioButtonCommandGroupInitialWest().setEnabled(true);
		} // if
		else
		{
			// false disables style and placement. If popup was not yet selected, selecting it
			// fires the style handler, which stores STYLE_POPUP on the selected group.
			getPanelCommandGroupStyle().setEnabled(false);
			getJRadioButtonCommandGroupStyleMenu().setEnabled(false);
			getJRadioButtonCommandGroupStyleToolbar().setEnabled(false);
			getJRadioButtonCommandGroupStylePopup().setEnabled(false);
			getJRadioButtonCommandGroupStylePopup().setSelected(true);

			getPanelCommandGroupInitialPlace().setEnabled(false);
			getJRadioButtonCommandGroupInitialFloat().setEnabled(false);
			getJRadioButtonCommandGroupInitialEast().setEnabled(false);
			getJRadioButtonCommandGroupInitialNorth().setEnabled(false);
			getJRadioButtonCommandGroupInitialSouth().setEnabled(false);
			getJRadioButtonCommandGroupInitialWest().setEnabled(false);
		} // else
	}

	/**
	 * Enable all initial places if a command facet group is selected.
	 */
	private void enablePossibleInitialPlaces()
	{
		// Only enables placement. reloadCommandGroup calls this before it reads visibility, so a
		// private group gets placement disabled again right after.
		if(getSelectedCommandFacetsGroup() != null)
		{
			getJRadioButtonCommandGroupInitialFloat().setEnabled(true);
			getJRadioButtonCommandGroupInitialEast().setEnabled(true);
			getJRadioButtonCommandGroupInitialNorth().setEnabled(true);
			getJRadioButtonCommandGroupInitialSouth().setEnabled(true);
			getJRadioButtonCommandGroupInitialWest().setEnabled(true);
		} // if
	}

	/**
	 * Export the text facets
	 * @param outStream to print to.
	 */
	private void exportTextFacets(PrintStream outStream)
	{
		Iterator commandIt;
		Iterator commandGroupIt;
		ICommandFacetsGroup currentGroup;
		ICommandFacets currentCommand;
		IMultiLanguageTextFacets currentCommandText;
		ITextFacets currentTextFacet;
		String[] currentStringList;
		Collection<ICommandFacetsGroup> commandFacetsGroups;
		Collection commandFacets;

		int i;

		writeTextFacetsFileHeader(outStream);

		commandFacetsGroups = getCommandFacetsPool().getCommandFacetsGroupList();
		commandFacets = getCommandFacetsPool().getCommandFacetsCollection();

		// Export the command groups
		if(commandFacetsGroups.size() > 0)
		{
			outStream.println("/* Command Groups */");
			// Loop over all command groups
			commandGroupIt = commandFacetsGroups.iterator();
			while(commandGroupIt.hasNext())
			{
				currentGroup = (ICommandFacetsGroup) commandGroupIt.next();

				// A group with no text facets object writes nothing; one whose object holds no
				// facets writes only its CommandGroup comment line.
				currentTextFacet = currentGroup.getTextFacets();
				if(currentTextFacet != null)
				{
					// Write the text facet
					outStream.println("/* CommandGroup " + currentGroup.getId() + " */");
					currentStringList = currentTextFacet.getFacets();
					if(currentStringList.length > 0)
					{
						// Example for group file with facets title=File and label=F:
						// Group_Text_TextCount_file=2, then Group_Text_Facet_0_file=title,
						// Group_Text_Text_0_file=File, and the same pair for index 1. The index
						// order follows getFacets.
						outStream.println("Group_Text_TextCount_" + currentGroup.getId() + "=" + currentStringList.length);
						for(i = 0; i < currentStringList.length; i++)
						{
							outStream.println("Group_Text_Facet_" + i + "_" + currentGroup.getId() + "=" + currentStringList[i]);
							outStream.println("Group_Text_Text_" + i + "_" + currentGroup.getId() + "=" + currentTextFacet.getTextFacet(currentStringList[i]));
						} // for
						outStream.println();
					} // if
				} // if
			} // while
		} // if

		// Export the commands
		if(commandFacets.size() > 0)
		{
			outStream.println("/* Commands */");
			// Loop over all commands - export the text facet
			commandIt = commandFacets.iterator();
			while(commandIt.hasNext())
			{
				currentCommand = (ICommandFacets) commandIt.next();

				// Commands keep their texts under COMMAND_FACET_TEXT; the modifier text facet is
				// not written.
				currentCommandText = (IMultiLanguageTextFacets) currentCommand.getCommandFacet(COMMAND_FACET_TEXT);
				if(currentCommandText != null)
				{
					// Write the text facet
					outStream.println("/* Command " + currentCommand.getId() + " */");
					currentStringList = currentCommandText.getFacets();
					if(currentStringList.length > 0)
					{
						// Same layout as for groups with the Command_Text_ prefix, which
						// updateTextFacetsInCommand reads back after an import.
						outStream.println("Command_Text_TextCount_" + currentCommand.getId() + "=" + currentStringList.length);
						for(i = 0; i < currentStringList.length; i++)
						{
							outStream.println("Command_Text_Facet_" + i + "_" + currentCommand.getId() + "=" + currentStringList[i]);
							outStream.println("Command_Text_Text_" + i + "_" + currentCommand.getId() + "=" + currentCommandText.getTextFacet(currentStringList[i]));
						} // for
						outStream.println();
					} // if
				} // if
			} // while

			// Closing empty line after the commands
			outStream.println();
		} // if
	}

	/**
	 * Get the reference to the bean instance
	 * @return PoolPresentation bean
	 */
	private PoolPresentation getBean()
	{
		return(bean);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandAdd()
	{
		// Lazy getter: the button is built and configured on first call and the same instance is
		// returned afterwards, which IvjEventHandler relies on when it compares event sources with
		// ==. The literal label is replaced by the localized text and stays only if that lookup
		// throws, in which case handleException reports it.
		if(ivjButtonCommandAdd == null)
		{
			try
			{
				ivjButtonCommandAdd = new Button();
				ivjButtonCommandAdd.setName("ButtonCommandAdd");
				// The page has a null layout, so these bounds place the button directly. Add,
				// Change and Remove share one row at x 13, 150 and 287.
				ivjButtonCommandAdd.setBounds(13, 57, 127, 25);
				ivjButtonCommandAdd.setEnabled(false);
				ivjButtonCommandAdd.setLabel("Add");
				ivjButtonCommandAdd.setLabel(PoolCustomizerProperties.getString("JButtonCommandAdd_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandAdd);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandChange()
	{
		if(ivjButtonCommandChange == null)
		{
			try
			{
				// Renames the selected command to the typed id; enabled together with Remove once
				// a list row is selected.
				ivjButtonCommandChange = new Button();
				ivjButtonCommandChange.setName("ButtonCommandChange");
				ivjButtonCommandChange.setBounds(150, 57, 127, 25);
				ivjButtonCommandChange.setEnabled(false);
				ivjButtonCommandChange.setLabel("Change");
				ivjButtonCommandChange.setLabel(PoolCustomizerProperties.getString("JButtonCommandChange_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandChange);
	}

	/**
	 * Initialize the IVJ instance
	 */
	private Button getButtonCommandFacetCheckedIcon()
	{
		if(ivjButtonCommandFacetCheckedIcon == null)
		{
			try
			{
				// The three icon buttons sit at x 0, 230 and 460 in PanelCommandFacet, each above
				// its 220 pixel wide preview, with its remove button 170 pixels to the right.
				ivjButtonCommandFacetCheckedIcon = new Button();
				ivjButtonCommandFacetCheckedIcon.setName("ButtonCommandFacetCheckedIcon");
				ivjButtonCommandFacetCheckedIcon.setBounds(460, 5, 160, 25);
				ivjButtonCommandFacetCheckedIcon.setEnabled(false);
				ivjButtonCommandFacetCheckedIcon.setLabel("Checked Icon:");
				ivjButtonCommandFacetCheckedIcon.setLabel(PoolCustomizerProperties.getString("ButtonCommandFacetCheckedIcon_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetCheckedIcon);
	}

	/**
	 * Initialize the IVJ instance
	 */
	private Button getButtonCommandFacetCheckedIconRemove()
	{
		if(ivjButtonCommandFacetCheckedIconRemove == null)
		{
			try
			{
				// Enabled by reloadCommand when the checked icon facet exists or after an icon is
				// picked, and disabled by the remove handler once pressed.
				ivjButtonCommandFacetCheckedIconRemove = new Button();
				ivjButtonCommandFacetCheckedIconRemove.setName("ButtonCommandFacetCheckedIconRemove");
				ivjButtonCommandFacetCheckedIconRemove.setBounds(630, 5, 50, 25);
				ivjButtonCommandFacetCheckedIconRemove.setEnabled(false);
				ivjButtonCommandFacetCheckedIconRemove.setLabel("X");
				ivjButtonCommandFacetCheckedIconRemove.setLabel(PoolCustomizerProperties.getString("ButtonCommandFacetCheckedIconRemove_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetCheckedIconRemove);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandFacetModifierTextEdit()
	{
		if(ivjButtonCommandFacetModifierTextEdit == null)
		{
			try
			{
				// The modifier text button is hidden, like its label. reloadCommand still enables
				// it and fills the label, and the text handler serves it.
				ivjButtonCommandFacetModifierTextEdit = new Button();
				ivjButtonCommandFacetModifierTextEdit.setName("ButtonCommandFacetModifierTextEdit");
				ivjButtonCommandFacetModifierTextEdit.setBounds(402, 37, 55, 22);
				ivjButtonCommandFacetModifierTextEdit.setVisible(false);
				ivjButtonCommandFacetModifierTextEdit.setLabel("Edit");
				ivjButtonCommandFacetModifierTextEdit.setLabel(PoolCustomizerProperties.getString("JButtonCommandFacetModifierTextEdit_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetModifierTextEdit);
	}

	/**
	 * Initialize the IVJ instance
	 */
	private Button getButtonCommandFacetStandardIcon()
	{
		if(ivjButtonCommandFacetStandardIcon == null)
		{
			try
			{
				// Opens the icon chooser; the picked image is stored as the command's defaultIcon
				// facet.
				ivjButtonCommandFacetStandardIcon = new Button();
				ivjButtonCommandFacetStandardIcon.setName("ButtonCommandFacetStandardIcon");
				ivjButtonCommandFacetStandardIcon.setBounds(0, 5, 160, 25);
				ivjButtonCommandFacetStandardIcon.setEnabled(false);
				ivjButtonCommandFacetStandardIcon.setLabel("Standard Icon:");
				ivjButtonCommandFacetStandardIcon.setLabel(PoolCustomizerProperties.getString("ButtonCommandFacetStandardIcon_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetStandardIcon);
	}

	/**
	 * Initialize the IVJ instance
	 */
	private Button getButtonCommandFacetStandardIconRemove()
	{
		if(ivjButtonCommandFacetStandardIconRemove == null)
		{
			try
			{
				// Removes the defaultIcon facet; starts disabled until a standard icon exists.
				ivjButtonCommandFacetStandardIconRemove = new Button();
				ivjButtonCommandFacetStandardIconRemove.setName("ButtonCommandFacetStandardIconRemove");
				ivjButtonCommandFacetStandardIconRemove.setBounds(170, 5, 50, 25);
				ivjButtonCommandFacetStandardIconRemove.setEnabled(false);
				ivjButtonCommandFacetStandardIconRemove.setLabel("X");
				ivjButtonCommandFacetStandardIconRemove.setLabel(PoolCustomizerProperties.getString("ButtonCommandFacetStandardIconRemove_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetStandardIconRemove);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandFacetTextEdit()
	{
		if(ivjButtonCommandFacetTextEdit == null)
		{
			try
			{
				// Opens FacetsEditorDialog on a copy of the command's COMMAND_FACET_TEXT facets;
				// it shares its bounds with the group page's text button on the other card.
				ivjButtonCommandFacetTextEdit = new Button();
				ivjButtonCommandFacetTextEdit.setName("ButtonCommandFacetTextEdit");
				ivjButtonCommandFacetTextEdit.setBounds(623, 205, 70, 25);
				ivjButtonCommandFacetTextEdit.setEnabled(false);
				ivjButtonCommandFacetTextEdit.setLabel("Edit");
				ivjButtonCommandFacetTextEdit.setLabel(PoolCustomizerProperties.getString("JButtonCommandFacetTextEdit_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetTextEdit);
	}

	/**
	 * Initialize the IVJ instance
	 */
	private Button getButtonCommandFacetTouchedIcon()
	{
		if(ivjButtonCommandFacetTouchedIcon == null)
		{
			try
			{
				// Opens the icon chooser for the touchedIcon facet.
				ivjButtonCommandFacetTouchedIcon = new Button();
				ivjButtonCommandFacetTouchedIcon.setName("ButtonCommandFacetTouchedIcon");
				ivjButtonCommandFacetTouchedIcon.setBounds(230, 5, 160, 25);
				ivjButtonCommandFacetTouchedIcon.setEnabled(false);
				ivjButtonCommandFacetTouchedIcon.setLabel("Touched Icon:");
				ivjButtonCommandFacetTouchedIcon.setLabel(PoolCustomizerProperties.getString("ButtonCommandFacetTouchedIcon_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetTouchedIcon);
	}

	/**
	 * Initialize the IVJ instance
	 */
	private Button getButtonCommandFacetTouchedIconRemove()
	{
		if(ivjButtonCommandFacetTouchedIconRemove == null)
		{
			try
			{
				// Removes the touchedIcon facet.
				ivjButtonCommandFacetTouchedIconRemove = new Button();
				ivjButtonCommandFacetTouchedIconRemove.setName("ButtonCommandFacetTouchedIconRemove");
				ivjButtonCommandFacetTouchedIconRemove.setBounds(400, 5, 50, 25);
				ivjButtonCommandFacetTouchedIconRemove.setEnabled(false);
				ivjButtonCommandFacetTouchedIconRemove.setLabel("X");
				ivjButtonCommandFacetTouchedIconRemove.setLabel(PoolCustomizerProperties.getString("ButtonCommandFacetTouchedIconRemove_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandFacetTouchedIconRemove);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupAdd()
	{
		if(ivjButtonCommandGroupAdd == null)
		{
			try
			{
				// Enabled by the id field key handler only while the typed id is not a known
				// group; Enter in the id field runs the same add.
				ivjButtonCommandGroupAdd = new Button();
				ivjButtonCommandGroupAdd.setName("ButtonCommandGroupAdd");
				ivjButtonCommandGroupAdd.setBounds(13, 57, 127, 25);
				ivjButtonCommandGroupAdd.setEnabled(false);
				ivjButtonCommandGroupAdd.setLabel("Add");
				ivjButtonCommandGroupAdd.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupAdd_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupAdd);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupChange()
	{
		if(ivjButtonCommandGroupChange == null)
		{
			try
			{
				// Renames the selected group; enabled once a group row is selected.
				ivjButtonCommandGroupChange = new Button();
				ivjButtonCommandGroupChange.setName("ButtonCommandGroupChange");
				ivjButtonCommandGroupChange.setBounds(150, 57, 127, 25);
				ivjButtonCommandGroupChange.setEnabled(false);
				ivjButtonCommandGroupChange.setLabel("Change");
				ivjButtonCommandGroupChange.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupChange_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupChange);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupPageCommandsAdd()
	{
		if(ivjButtonCommandGroupPageCommandsAdd == null)
		{
			try
			{
				// Appends the available command selected on the right to the group; enabled while
				// a row of that list is selected.
				ivjButtonCommandGroupPageCommandsAdd = new Button();
				ivjButtonCommandGroupPageCommandsAdd.setName("ButtonCommandGroupPageCommandsAdd");
				ivjButtonCommandGroupPageCommandsAdd.setBounds(300, 70, 80, 25);
				ivjButtonCommandGroupPageCommandsAdd.setEnabled(false);
				ivjButtonCommandGroupPageCommandsAdd.setLabel("Add");
				ivjButtonCommandGroupPageCommandsAdd.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupPageCommandsAdd_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupPageCommandsAdd);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupPageCommandsInsert()
	{
		if(ivjButtonCommandGroupPageCommandsInsert == null)
		{
			try
			{
				// Inserts before the selected row of the group's list, or at position 0 when none
				// is selected.
				ivjButtonCommandGroupPageCommandsInsert = new Button();
				ivjButtonCommandGroupPageCommandsInsert.setName("ButtonCommandGroupPageCommandsInsert");
				ivjButtonCommandGroupPageCommandsInsert.setBounds(300, 102, 80, 25);
				ivjButtonCommandGroupPageCommandsInsert.setEnabled(false);
				ivjButtonCommandGroupPageCommandsInsert.setLabel("Insert");
				ivjButtonCommandGroupPageCommandsInsert.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupPageCommandsInsert_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupPageCommandsInsert);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupPageCommandsRemove()
	{
		if(ivjButtonCommandGroupPageCommandsRemove == null)
		{
			try
			{
				// Removes the selected row, together with separators that would be left at either
				// end or doubled.
				ivjButtonCommandGroupPageCommandsRemove = new Button();
				ivjButtonCommandGroupPageCommandsRemove.setName("ButtonCommandGroupPageCommandsRemove");
				ivjButtonCommandGroupPageCommandsRemove.setBounds(300, 134, 80, 25);
				ivjButtonCommandGroupPageCommandsRemove.setEnabled(false);
				ivjButtonCommandGroupPageCommandsRemove.setLabel("Remove");
				ivjButtonCommandGroupPageCommandsRemove.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupPageCommandsRemove_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupPageCommandsRemove);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupRemove()
	{
		if(ivjButtonCommandGroupRemove == null)
		{
			try
			{
				// Removes the selected group after a confirmation.
				ivjButtonCommandGroupRemove = new Button();
				ivjButtonCommandGroupRemove.setName("ButtonCommandGroupRemove");
				ivjButtonCommandGroupRemove.setBounds(287, 57, 127, 25);
				ivjButtonCommandGroupRemove.setEnabled(false);
				ivjButtonCommandGroupRemove.setLabel("Remove");
				ivjButtonCommandGroupRemove.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupRemove_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupRemove);
	}

	/**
	 * Initialize the customized GUI beans.
	 */
	private Button getButtonCommandGroupTextFacet()
	{
		if(ivjButtonCommandGroupTextFacet == null)
		{
			try
			{
				// Opens FacetsEditorDialog on a copy of the group's text facets.
				ivjButtonCommandGroupTextFacet = new Button();
				ivjButtonCommandGroupTextFacet.setName("ButtonCommandGroupTextFacet");
				ivjButtonCommandGroupTextFacet.setBounds(623, 205, 70, 25);
				ivjButtonCommandGroupTextFacet.setEnabled(false);
				ivjButtonCommandGroupTextFacet.setLabel("Edit");
				ivjButtonCommandGroupTextFacet.setLabel(PoolCustomizerProperties.getString("JButtonCommandGroupTextFacet_Text"));
			}
			catch(Throwable e)
			{
				handleException(e);
			}
		}
		return(ivjButtonCommandGroupTextFacet);
	}
	
	/**
	 * Removal asks for confirmation before the pool is changed.
	 */
	private Button getButtonCommandRemove() {
		if (ivjButtonCommandRemove == null) {
			try {
				ivjButtonCommandRemove = new Button();
				ivjButtonCommandRemove.setName("ButtonCommandRemove");
				ivjButtonCommandRemove.setBounds(287, 57, 127, 25);
				ivjButtonCommandRemove.setEnabled(false);
				ivjButtonCommandRemove.setLabel("Remove");
				ivjButtonCommandRemove.setLabel(PoolCustomizerProperties.getString("JButtonCommandRemove_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjButtonCommandRemove;
	}

	/**
	 * Writes the text facets of every group and command to a chosen file.
	 */
	private Button getButtonExportTextFacets() {
		if (ivjButtonExportTextFacets == null) {
			try {
				ivjButtonExportTextFacets = new Button();
				ivjButtonExportTextFacets.setName("ButtonExportTextFacets");
				ivjButtonExportTextFacets.setLabel("Export Texts");
				ivjButtonExportTextFacets.setLabel(PoolCustomizerProperties.getString("ButtonExportTextFacets_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjButtonExportTextFacets;
	}

	/**
	 * Reads a text facets file and applies it to the whole pool.
	 */
	private Button getButtonImportTextFacets() {
		if (ivjButtonImportTextFacets == null) {
			try {
				ivjButtonImportTextFacets = new Button();
				ivjButtonImportTextFacets.setName("ButtonImportTextFacets");
				ivjButtonImportTextFacets.setLabel("Import Texts");
				ivjButtonImportTextFacets.setLabel(PoolCustomizerProperties.getString("ButtonImportTextFacets_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjButtonImportTextFacets;
	}

	/**
	 * Return the ButtonPoolFile property value.
	 */
	private Button getButtonPoolFile() {
		// Loads another pool file through the file factory and rebuilds both pages.
		if (ivjButtonPoolFile == null) {
			try {
				ivjButtonPoolFile = new Button();
				ivjButtonPoolFile.setName("ButtonPoolFile");
				ivjButtonPoolFile.setLabel("Open Pool");
				ivjButtonPoolFile.setLabel(PoolCustomizerProperties.getString("ButtonPoolFile_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjButtonPoolFile;
	}


	/**
	 * Chooses a new file, records it as the pool path and writes the pool there.
	 */
	private Button getButtonSavePoolAsInFile() {
		if (ivjButtonSavePoolAsInFile == null) {
			try {
				ivjButtonSavePoolAsInFile = new Button();
				ivjButtonSavePoolAsInFile.setName("ButtonSavePoolAsInFile");
				ivjButtonSavePoolAsInFile.setLabel("Save Pool As");
				ivjButtonSavePoolAsInFile.setLabel(PoolCustomizerProperties.getString("ButtonSavePoolAsInFile_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjButtonSavePoolAsInFile;
	}

	/**
	 * Return the ButtonSavePoolInFile property value.
	 */
	private Button getButtonSavePoolInFile() {
		// Writes the pool to the current pool path.
		if (ivjButtonSavePoolInFile == null) {
			try {
				ivjButtonSavePoolInFile = new Button();
				ivjButtonSavePoolInFile.setName("ButtonSavePoolInFile");
				ivjButtonSavePoolInFile.setLabel("Save Pool");
				ivjButtonSavePoolInFile.setLabel(PoolCustomizerProperties.getString("ButtonSavePoolInFile_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjButtonSavePoolInFile;
	}

	/**
	 * Return the CheckBoxShortcutAlt property value.
	 */
	private Checkbox getCheckBoxShortcutAlt() {
		// Alt, Ctrl and Shift stack at y 45, 75 and 105 under the shortcut combo; they are enabled
		// only while a key is chosen.
		if (ivjCheckBoxShortcutAlt == null) {
			try {
				ivjCheckBoxShortcutAlt = new Checkbox();
				ivjCheckBoxShortcutAlt.setName("CheckBoxShortcutAlt");
				ivjCheckBoxShortcutAlt.setBounds(0, 45, 126, 25);
				ivjCheckBoxShortcutAlt.setEnabled(false);
				ivjCheckBoxShortcutAlt.setLabel("Alt");
				ivjCheckBoxShortcutAlt.setLabel(PoolCustomizerProperties.getString("JCheckBoxShortcutAlt_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjCheckBoxShortcutAlt;
	}

	private Checkbox getCheckBoxShortcutCtrl() {
		if (ivjCheckBoxShortcutCtrl == null) {
			try {
				ivjCheckBoxShortcutCtrl = new Checkbox();
				ivjCheckBoxShortcutCtrl.setName("CheckBoxShortcutCtrl");
				ivjCheckBoxShortcutCtrl.setBounds(0, 75, 126, 25);
				ivjCheckBoxShortcutCtrl.setEnabled(false);
				ivjCheckBoxShortcutCtrl.setLabel("Ctrrl");
				ivjCheckBoxShortcutCtrl.setLabel(PoolCustomizerProperties.getString("JCheckBoxShortcutCtrl_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjCheckBoxShortcutCtrl;
	}

	private Checkbox getCheckBoxShortcutShift() {
		if (ivjCheckBoxShortcutShift == null) {
			try {
				ivjCheckBoxShortcutShift = new Checkbox();
				ivjCheckBoxShortcutShift.setName("CheckBoxShortcutShift");
				ivjCheckBoxShortcutShift.setBounds(0, 105, 126, 25);
				ivjCheckBoxShortcutShift.setEnabled(false);
				ivjCheckBoxShortcutShift.setLabel("Shift");
				ivjCheckBoxShortcutShift.setLabel(PoolCustomizerProperties.getString("JCheckBoxShortcutShift_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjCheckBoxShortcutShift;
	}

	/**
	 * Return the CheckBoxStub property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckBoxStub() {
		// Mirrors the command's stub flag; its item handler copies the state to the selected
		// command.
		if (ivjCheckBoxStub == null) {
			try {
				ivjCheckBoxStub = new Checkbox();
				ivjCheckBoxStub.setName("CheckBoxStub");
				ivjCheckBoxStub.setBounds(567, 57, 126, 25);
				ivjCheckBoxStub.setVisible(true);
				ivjCheckBoxStub.setEnabled(false);
				ivjCheckBoxStub.setLabel("Is Stub");
				ivjCheckBoxStub.setLabel(PoolCustomizerProperties.getString("JCheckBoxStub_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjCheckBoxStub;
	}

	/**
	 * Return the ComboBoxCommandManagedGroup property value.
	 */
	private Choice getComboBoxCommandManagedGroup() {
		// Starts with only the none item; reloadCommand refills it for each command from
		// getGroupsGoodForManaged.
		if (ivjComboBoxCommandManagedGroup == null) {
			try {
				ivjComboBoxCommandManagedGroup = new Choice();
				ivjComboBoxCommandManagedGroup.setName("ComboBoxCommandManagedGroup");
				ivjComboBoxCommandManagedGroup.setBounds(567, 26, 126, 24);
				ivjComboBoxCommandManagedGroup.setEnabled(false);
				ivjComboBoxCommandManagedGroup.add(COMMANG_FACET_MANAGED_GROUP_NONE);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjComboBoxCommandManagedGroup;
	}

	private Choice getComboBoxShortcut() {
		if (ivjComboBoxShortcut == null) {
			try {
				ivjComboBoxShortcut = new Choice();
				ivjComboBoxShortcut.setName("ComboBoxShortcut");
				ivjComboBoxShortcut.setBounds(0, 20, 126, 24);
				ivjComboBoxShortcut.setEnabled(false);

				ivjComboBoxShortcut.add("<none>");
				Collection codeCollection = shortcutCodes.values();
				int size = codeCollection.size();
				for (int i = 0; i < size; i++) {
					ivjComboBoxShortcut.add((String) codeCollection.toArray()[i]);
				}
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjComboBoxShortcut;
	}

	/**
	 * Returns null before setObject. Callers that can run without a pool, such as the id key
	 * handlers and the init methods, test for that.
	 */
	private ICommandFacetsPool getCommandFacetsPool() {
		return (bean == null) ? null : bean.getCommandFacetsPool();
	}

	/**
	 * @return AbstractTableModel
	 */
	private AbstractTableModel getCommandGroupCommandsTableModel() {
		return tableModel;
	}

	/**
	 * Groups card with a null layout. Its component name CommandGroupsPage is the card key used by
	 * handleRadioSwitchEditorPanel_ItemStateChanged. getCommandGroupsPage inside the setup returns
	 * the field already assigned above, not a new panel.
	 */
	private Panel getCommandGroupsPage() {
		if (ivjCommandGroupsPage == null) {
			try {
				ivjCommandGroupsPage = new Panel();
				ivjCommandGroupsPage.setName("CommandGroupsPage");
				ivjCommandGroupsPage.setLayout(null);
				ivjCommandGroupsPage.setBackground(SystemColor.control);
				getCommandGroupsPage().add(
					getLabelCommandGroupId(),
					getLabelCommandGroupId().getName());
				getCommandGroupsPage().add(
					getPanelCommandGroupVisibility(),
					getPanelCommandGroupVisibility().getName());
				getCommandGroupsPage().add(
					getPanelCommandGroupStyle(),
					getPanelCommandGroupStyle().getName());
				getCommandGroupsPage().add(
					getCommandsPanel(),
					getCommandsPanel().getName());
				getCommandGroupsPage().add(
					getButtonCommandGroupAdd(),
					getButtonCommandGroupAdd().getName());
				getCommandGroupsPage().add(
					getButtonCommandGroupRemove(),
					getButtonCommandGroupRemove().getName());
				getCommandGroupsPage().add(
					getButtonCommandGroupTextFacet(),
					getButtonCommandGroupTextFacet().getName());
				getCommandGroupsPage().add(
					getLabelCommandGroupTextFacet(),
					getLabelCommandGroupTextFacet().getName());
				getCommandGroupsPage().add(
					getPanelCommandGroupInitialPlace(),
					getPanelCommandGroupInitialPlace().getName());
				getCommandGroupsPage().add(
					getLabelCommandGroupType(),
					getLabelCommandGroupType().getName());
				getCommandGroupsPage().add(
					getButtonCommandGroupChange(),
					getButtonCommandGroupChange().getName());
				getCommandGroupsPage().add(
					getJScrollPaneCommandGroupId(),
					getJScrollPaneCommandGroupId().getName());
				getCommandGroupsPage().add(
					getJTextFieldCommandGroupType(),
					getJTextFieldCommandGroupType().getName());
				getCommandGroupsPage().add(getIdTextFieldCommandGroupId(), getIdTextFieldCommandGroupId().getName());
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjCommandGroupsPage;
	}

	/**
	 * Commands the group offers as available subcommands. A null group yields an empty Vector, so
	 * callers can iterate without a test.
	 */
	private Collection getCommandsGoodForGroup(ICommandFacetsGroup forGroup) {
		if (forGroup != null)
			return forGroup.getCommandFacetsAvailableForSubcommands();
		return new Vector();
	}

	/**
	 * Commands card, keyed by its name CommandsPage. CardLayout shows the first card added, and
	 * getMainEditorPanel adds this one first.
	 */
	private Panel getCommandsPage() {
		if (ivjCommandsPage == null) {
			try {
				ivjCommandsPage = new Panel();
				ivjCommandsPage.setName("CommandsPage");
				ivjCommandsPage.setLayout(null);
				ivjCommandsPage.setBackground(SystemColor.control);
				getCommandsPage().add(getLabelCommandId(), getLabelCommandId().getName());
				getCommandsPage().add(getCheckBoxStub(), getCheckBoxStub().getName());
				getCommandsPage().add(
					getLabelCommandManagedGroup(),
					getLabelCommandManagedGroup().getName());
				getCommandsPage().add(
					getComboBoxCommandManagedGroup(),
					getComboBoxCommandManagedGroup().getName());
				getCommandsPage().add(
					getLabelCommandPriority(),
					getLabelCommandPriority().getName());
				getCommandsPage().add(
					getPanelShortcut(),
					getPanelShortcut().getName());			
				getCommandsPage().add(
					getButtonCommandAdd(),
					getButtonCommandAdd().getName());
				getCommandsPage().add(
					getButtonCommandRemove(),
					getButtonCommandRemove().getName());
				getCommandsPage().add(
					getPanelCommandFacet(),
					getPanelCommandFacet().getName());
				getCommandsPage().add(
					getTextFieldPriority(),
					getTextFieldPriority().getName());
				getCommandsPage().add(
					getLabelCommandType(),
					getLabelCommandType().getName());
				getCommandsPage().add(
					getButtonCommandChange(),
					getButtonCommandChange().getName());
				getCommandsPage().add(
					getLabelCommandFacetText(),
					getLabelCommandFacetText().getName());
				getCommandsPage().add(
					getButtonCommandFacetTextEdit(),
					getButtonCommandFacetTextEdit().getName());
				getCommandsPage().add(
					getJScrollPaneCommandId(),
					getJScrollPaneCommandId().getName());
				getCommandsPage().add(
					getJTextFieldCommandType(),
					getJTextFieldCommandType().getName());
				getCommandsPage().add(getIdTextFieldCommandId(), getIdTextFieldCommandId().getName());
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjCommandsPage;
	}

	/**
	 * Return the CommandsPanel property value.
	 * @return java.awt.Panel
	 */
	private Panel getCommandsPanel() {
		// Lower part of the groups page: the group's own list on the left, priority field and Add,
		// Insert, Remove in the middle, available commands on the right.
		if (ivjCommandsPanel == null) {
			try {
				ivjCommandsPanel = new Panel();
				ivjCommandsPanel.setName("CommandsPanel");
				ivjCommandsPanel.setLayout(null);
				ivjCommandsPanel.setBounds(13, 244, 680, 174);
				getCommandsPanel().add(
					getButtonCommandGroupPageCommandsAdd(),
					getButtonCommandGroupPageCommandsAdd().getName());
				getCommandsPanel().add(
					getButtonCommandGroupPageCommandsInsert(),
					getButtonCommandGroupPageCommandsInsert().getName());
				getCommandsPanel().add(
					getButtonCommandGroupPageCommandsRemove(),
					getButtonCommandGroupPageCommandsRemove().getName());
				getCommandsPanel().add(
					getTableCommandGroupPageCommandsPriority(),
					getTableCommandGroupPageCommandsPriority().getName());
				getCommandsPanel().add(
					getLabelCommandGroupPageCommandPriority(),
					getLabelCommandGroupPageCommandPriority().getName());
				getCommandsPanel().add(
					getLabelCommandGroupPageCommands(),
					getLabelCommandGroupPageCommands().getName());
				getCommandsPanel().add(
					getLabelCommandGroupPageAvailableCommands(),
					getLabelCommandGroupPageAvailableCommands().getName());
				getCommandsPanel().add(
					getJScrollPaneCommandGroupPageCommands(),
					getJScrollPaneCommandGroupPageCommands().getName());
				getCommandsPanel().add(
					getJScrollPaneCommandGroupPageAvailableCommands(),
					getJScrollPaneCommandGroupPageAvailableCommands().getName());
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjCommandsPanel;
	}

	/**
	 * Created on first use with the enclosing Frame as owner when the panel sits in one, else with
	 * no owner. Later calls reuse it even if the panel has moved to another window.
	 */
	private FacetsEditorDialog getFacetsEditorDialog() {
		if (facetsEditorDialog == null) {
			Window window = SwingUtilities.windowForComponent(this);
			if (window != null && window instanceof Frame)
				facetsEditorDialog = new FacetsEditorDialog((Frame) window);
			else
				facetsEditorDialog = new FacetsEditorDialog(null);
		}
		return facetsEditorDialog;
	}

	/**
	 * Groups that can serve as this command's managed group; a null command yields an empty
	 * Vector.
	 */
	private Collection getGroupsGoodForManaged(ICommandFacets forCommand) {
		if (forCommand != null)
			return forCommand.getCommandFacetsGroupsAvailableForManagedGroup();
		return new Vector();
	}

	/**
	 * One chooser that starts in user.dir and shows files accepted by ImageFilter. A non-null path
	 * moves it to that directory before each use.
	 */
	private JFileChooser getIconFileChooser(String aPath) {
		if (iconChooser == null) {
			iconChooser = new JFileChooser(System.getProperty("user.dir"));
			iconChooser.setFileFilter(new ImageFilter());
		}
		if (aPath != null)
			iconChooser.setCurrentDirectory(new File(aPath));
		return iconChooser;
	}

	/**
	 * Return the IdTextFieldCommandGroupId property value.
	 */
	private IdTextField getIdTextFieldCommandGroupId() {
		// Group id entry; its key, action and focus events drive lookup, add and select-all.
		if (ivjIdTextFieldCommandGroupId == null) {
			try {
				ivjIdTextFieldCommandGroupId = new IdTextField();
				ivjIdTextFieldCommandGroupId.setName("IdTextFieldCommandGroupId");
				ivjIdTextFieldCommandGroupId.setBounds(13, 26, 401, 24);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjIdTextFieldCommandGroupId;
	}

	/**
	 * Return the IdTextFieldCommandId property value.
	 */
	private IdTextField getIdTextFieldCommandId() {
		// Command id entry, with the same three kinds of listener as the group id field.
		if (ivjIdTextFieldCommandId == null) {
			try {
				ivjIdTextFieldCommandId = new IdTextField();
				ivjIdTextFieldCommandId.setName("IdTextFieldCommandId");
				ivjIdTextFieldCommandId.setBounds(13, 26, 401, 24);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjIdTextFieldCommandId;
	}

	/**
	 * @return ImagePreview
	 */
	private ImagePreview getImagePreviewCommandFacetCheckedIcon() {
		// Preview of the checked icon, under its button in PanelCommandFacet.
		if (ivjImagePreviewCommandFacetCheckedIcon == null) {
			try {
				ivjImagePreviewCommandFacetCheckedIcon = new ImagePreview();
				ivjImagePreviewCommandFacetCheckedIcon.setName("ImagePreviewCommandFacetCheckedIcon");
				ivjImagePreviewCommandFacetCheckedIcon.setBounds(460, 35, 220, 123);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjImagePreviewCommandFacetCheckedIcon;
	}

	/**
	 * @return ImagePreview
	 */
	private ImagePreview getImagePreviewCommandFacetStandardIcon() {
		if (ivjImagePreviewCommandFacetStandardIcon == null) {
			try {
				ivjImagePreviewCommandFacetStandardIcon = new ImagePreview();
				ivjImagePreviewCommandFacetStandardIcon.setName("ImagePreviewCommandFacetStandardIcon");
				ivjImagePreviewCommandFacetStandardIcon.setBounds(0, 35, 220, 123);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjImagePreviewCommandFacetStandardIcon;
	}

	private ImagePreview getImagePreviewCommandFacetTouchedIcon() {
		if (ivjImagePreviewCommandFacetTouchedIcon == null) {
			try {
				ivjImagePreviewCommandFacetTouchedIcon = new ImagePreview();
				ivjImagePreviewCommandFacetTouchedIcon.setName("ImagePreviewCommandFacetTouchedIcon");
				ivjImagePreviewCommandFacetTouchedIcon.setBounds(230, 35, 220, 123);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjImagePreviewCommandFacetTouchedIcon;
	}

	/**
	 * Return the JCheckBoxCommandGroupVisibilityConfig property value.
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxCommandGroupVisibilityConfig() {
		// A JCheckBox with a radio-button-like name. It is not part of the visibility ButtonGroup,
		// so it toggles the config bit independently of Public and Private. It starts ticked.
		if (ivjJCheckBoxCommandGroupVisibilityConfig == null) {
			try {
				ivjJCheckBoxCommandGroupVisibilityConfig = new JCheckBox();
				ivjJCheckBoxCommandGroupVisibilityConfig.setName("JRadioButtonCommandGroupVisibilityConfig");
				ivjJCheckBoxCommandGroupVisibilityConfig.setText("Config");
				ivjJCheckBoxCommandGroupVisibilityConfig.setBounds(0, 65, 126, 24);
				ivjJCheckBoxCommandGroupVisibilityConfig.setEnabled(false);
				ivjJCheckBoxCommandGroupVisibilityConfig.setSelected(true);
				ivjJCheckBoxCommandGroupVisibilityConfig.setText(PoolCustomizerProperties.getString("JRadioButtonCommandGroupVisibilityConfig_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjJCheckBoxCommandGroupVisibilityConfig;
	}

  /**
   * Single selection list of group ids. The code casts its model to DefaultListModel everywhere,
   * so the model set here must stay a DefaultListModel.
   */
  private JList getJListCommandGroupId() {
    if (ivjJListCommandGroupId == null) {
      try {
        ivjJListCommandGroupId = new JList();
        ivjJListCommandGroupId.setName("JListCommandGroupId");
        ivjJListCommandGroupId.setBounds(0, 0, 160, 120);
        ivjJListCommandGroupId.setEnabled(false);
        ivjJListCommandGroupId.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        ivjJListCommandGroupId.setModel(new DefaultListModel());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJListCommandGroupId;
  }

  /**
   * Single selection list of command ids with the same DefaultListModel rule.
   */
  private JList getJListCommandId() {
    if (ivjJListCommandId == null) {
      try {
        ivjJListCommandId = new JList();
        ivjJListCommandId.setName("JListCommandId");
        ivjJListCommandId.setBounds(0, 0, 160, 120);
        ivjJListCommandId.setEnabled(false);
        ivjJListCommandId.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        ivjJListCommandId.setModel(new DefaultListModel());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJListCommandId;
  }

  /**
   * Placement buttons stack at y 17, 41, 65, 89 and 113 for West, East, South, North and Float
   * inside PanelCommandGroupInitialPlace.
   */
  private JRadioButton getJRadioButtonCommandGroupInitialEast() {
    if (ivjJRadioButtonCommandGroupInitialEast == null) {
      try {
        ivjJRadioButtonCommandGroupInitialEast = new JRadioButton();
        ivjJRadioButtonCommandGroupInitialEast.setName("JRadioButtonCommandGroupInitialEast");
        ivjJRadioButtonCommandGroupInitialEast.setText("East");
        ivjJRadioButtonCommandGroupInitialEast.setBounds(0, 41, 126, 24);
        ivjJRadioButtonCommandGroupInitialEast.setEnabled(false);
        ivjJRadioButtonCommandGroupInitialEast.setText(PoolCustomizerProperties.getString("JRadioButtonCommandGroupInitialEast_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonCommandGroupInitialEast;
  }

  private JRadioButton getJRadioButtonCommandGroupInitialFloat() {
    if (ivjJRadioButtonCommandGroupInitialFloat == null) {
      try {
        ivjJRadioButtonCommandGroupInitialFloat = new JRadioButton();
        ivjJRadioButtonCommandGroupInitialFloat.setName("JRadioButtonCommandGroupInitialFloat");
        ivjJRadioButtonCommandGroupInitialFloat.setText("Float");
        ivjJRadioButtonCommandGroupInitialFloat.setBounds(0, 113, 126, 24);
        ivjJRadioButtonCommandGroupInitialFloat.setEnabled(false);
        ivjJRadioButtonCommandGroupInitialFloat.setText(PoolCustomizerProperties.getString("JRadioButtonCommandGroupInitialFloat_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonCommandGroupInitialFloat;
  }

  private JRadioButton getJRadioButtonCommandGroupInitialNorth() {
    if (ivjJRadioButtonCommandGroupInitialNorth == null) {
      try {
        ivjJRadioButtonCommandGroupInitialNorth = new JRadioButton();
        ivjJRadioButtonCommandGroupInitialNorth.setName("JRadioButtonCommandGroupInitialNorth");
        ivjJRadioButtonCommandGroupInitialNorth.setText("North");
        ivjJRadioButtonCommandGroupInitialNorth.setBounds(0, 89, 126, 24);
        ivjJRadioButtonCommandGroupInitialNorth.setEnabled(false);
        ivjJRadioButtonCommandGroupInitialNorth.setText(PoolCustomizerProperties.getString("JRadioButtonCommandGroupInitialNorth_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonCommandGroupInitialNorth;
  }

  private JRadioButton getJRadioButtonCommandGroupInitialSouth() {
    if (ivjJRadioButtonCommandGroupInitialSouth == null) {
      try {
        ivjJRadioButtonCommandGroupInitialSouth = new JRadioButton();
        ivjJRadioButtonCommandGroupInitialSouth.setName("JRadioButtonCommandGroupInitialSouth");
        ivjJRadioButtonCommandGroupInitialSouth.setText("South");
        ivjJRadioButtonCommandGroupInitialSouth.setBounds(0, 65, 126, 24);
        ivjJRadioButtonCommandGroupInitialSouth.setEnabled(false);
        ivjJRadioButtonCommandGroupInitialSouth.setText(PoolCustomizerProperties.getString("JRadioButtonCommandGroupInitialSouth_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonCommandGroupInitialSouth;
  }

  private JRadioButton getJRadioButtonCommandGroupInitialWest() {
    if (ivjJRadioButtonCommandGroupInitialWest == null) {
      try {
        ivjJRadioButtonCommandGroupInitialWest = new JRadioButton();
        ivjJRadioButtonCommandGroupInitialWest.setName("JRadioButtonCommandGroupInitialWest");
        ivjJRadioButtonCommandGroupInitialWest.setText("West");
        ivjJRadioButtonCommandGroupInitialWest.setBounds(0, 17, 126, 24);
        ivjJRadioButtonCommandGroupInitialWest.setEnabled(false);
        ivjJRadioButtonCommandGroupInitialWest.setText(PoolCustomizerProperties.getString("JRadioButtonCommandGroupInitialWest_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonCommandGroupInitialWest;
  }

  /**
   * Style buttons stack at y 17, 41 and 65 for toolbar, menu and popup inside
   * PanelCommandGroupStyle.
   */
  private JRadioButton getJRadioButtonCommandGroupStyleMenu() {
    if (ivjJRadioButtonCommandGroupStyleMenu == null) {
      try {
        ivjJRadioButtonCommandGroupStyleMenu = new JRadioButton();
        ivjJRadioButtonCommandGroupStyleMenu.setName("JRadioButtonCommandGroupStyleMenu");
        ivjJRadioButtonCommandGroupStyleMenu.setText("MenuBar");
        ivjJRadioButtonCommandGroupStyleMenu.setBounds(0, 41, 126, 24);
        ivjJRadioButtonCommandGroupStyleMenu.setEnabled(false);
        ivjJRadioButtonCommandGroupStyleMenu.setText(PoolCustomizerProperties.getString("JRadioButtonCommandGroupStyleMenu_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonCommandGroupStyleMenu;
  }

  private JRadioButton getJRadioButtonCommandGroupStylePopup() {
    if (ivjJRadioButtonCommandGroupStylePopup == null) {
      try {
        ivjJRadioButtonCommandGroupStylePopup = new JRadioButton();
        ivjJRadioButtonCommandGroupStylePopup.setName("JRadioButtonCommandGroupStylePopup");
        ivjJRadioButtonCommandGroupStylePopup.setText("Popup");
        ivjJRadioButtonCommandGroupStylePopup.setBounds(0, 65, 126, 24);
        ivjJRadioButtonCommandGroupStylePopup.setEnabled(false);
        ivjJRadioButtonCommandGroupStylePopup.setText(PoolCustomizerProperties.getString("JRadioButtonCommandGroupStylePopup_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonCommandGroupStylePopup;
  }

  private JRadioButton getJRadioButtonCommandGroupStyleToolbar() {
    if (ivjJRadioButtonCommandGroupStyleToolbar == null) {
      try {
        ivjJRadioButtonCommandGroupStyleToolbar = new JRadioButton();
        ivjJRadioButtonCommandGroupStyleToolbar.setName("JRadioButtonCommandGroupStyleToolbar");
        ivjJRadioButtonCommandGroupStyleToolbar.setText("CmdBar");
        ivjJRadioButtonCommandGroupStyleToolbar.setBounds(0, 17, 126, 24);
        ivjJRadioButtonCommandGroupStyleToolbar.setEnabled(false);
        ivjJRadioButtonCommandGroupStyleToolbar.setText(PoolCustomizerProperties.getString("JRadioButtonCommandGroupStyleToolbar_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonCommandGroupStyleToolbar;
  }

  /**
   * Public sits at y 17, Private at 41 and the config box at 65 in PanelCommandGroupVisibility.
   */
  private JRadioButton getJRadioButtonCommandGroupVisibilityPrivate() {
    if (ivjJRadioButtonCommandGroupVisibilityPrivate == null) {
      try {
        ivjJRadioButtonCommandGroupVisibilityPrivate = new JRadioButton();
        ivjJRadioButtonCommandGroupVisibilityPrivate.setName("JRadioButtonCommandGroupVisibilityPrivate");
        ivjJRadioButtonCommandGroupVisibilityPrivate.setText("Private");
        ivjJRadioButtonCommandGroupVisibilityPrivate.setBounds(0, 41, 126, 24);
        ivjJRadioButtonCommandGroupVisibilityPrivate.setEnabled(false);
        ivjJRadioButtonCommandGroupVisibilityPrivate.setText(PoolCustomizerProperties.getString("JRadioButtonCommandGroupVisibilityPrivate_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonCommandGroupVisibilityPrivate;
  }

  private JRadioButton getJRadioButtonCommandGroupVisibilityPublic() {
    if (ivjJRadioButtonCommandGroupVisibilityPublic == null) {
      try {
        ivjJRadioButtonCommandGroupVisibilityPublic = new JRadioButton();
        ivjJRadioButtonCommandGroupVisibilityPublic.setName("JRadioButtonCommandGroupVisibilityPublic");
        ivjJRadioButtonCommandGroupVisibilityPublic.setText("Public");
        ivjJRadioButtonCommandGroupVisibilityPublic.setBounds(0, 17, 126, 24);
        ivjJRadioButtonCommandGroupVisibilityPublic.setEnabled(false);
        ivjJRadioButtonCommandGroupVisibilityPublic.setText(PoolCustomizerProperties.getString("JRadioButtonCommandGroupVisibilityPublic_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonCommandGroupVisibilityPublic;
  }

  /**
   * Starts selected. While it is selected, handleRadioSwitchEditorPanel_ItemStateChanged shows the
   * CommandsPage card.
   */
  private JRadioButton getJRadioButtonSwitchCommandGroups() {
    if (ivjJRadioButtonSwitchCommandGroups == null) {
      try {
        ivjJRadioButtonSwitchCommandGroups = new JRadioButton();
        ivjJRadioButtonSwitchCommandGroups.setName("JRadioButtonSwitchCommandGroups");
        ivjJRadioButtonSwitchCommandGroups.setSelected(true);
        ivjJRadioButtonSwitchCommandGroups.setOpaque(true);
        ivjJRadioButtonSwitchCommandGroups.setText("Go to Commands");
        ivjJRadioButtonSwitchCommandGroups.setText(PoolCustomizerProperties.getString("COMMAND_GROUP_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonSwitchCommandGroups;
  }

  /**
   * Selecting it makes the switch handler show the CommandGroupsPage card.
   */
  private JRadioButton getJRadioButtonSwitchCommands() {
    if (ivjJRadioButtonSwitchCommands == null) {
      try {
        ivjJRadioButtonSwitchCommands = new JRadioButton();
        ivjJRadioButtonSwitchCommands.setName("JRadioButtonSwitchCommands");
        ivjJRadioButtonSwitchCommands.setText("Go to Command Groups");
        ivjJRadioButtonSwitchCommands.setText(PoolCustomizerProperties.getString("COMMAND_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonSwitchCommands;
  }

  /**
   * Scroll pane around the group id list; the list's own bounds are replaced by the viewport.
   */
  private JScrollPane getJScrollPaneCommandGroupId() {
    if (ivjJScrollPaneCommandGroupId == null) {
      try {
        ivjJScrollPaneCommandGroupId = new JScrollPane();
        ivjJScrollPaneCommandGroupId.setName("JScrollPaneCommandGroupId");
        ivjJScrollPaneCommandGroupId.setBounds(13, 89, 401, 109);
        getJScrollPaneCommandGroupId().setViewportView(getJListCommandGroupId());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJScrollPaneCommandGroupId;
  }

  private JScrollPane getJScrollPaneCommandGroupPageAvailableCommands() {
    if (ivjJScrollPaneCommandGroupPageAvailableCommands == null) {
      try {
        ivjJScrollPaneCommandGroupPageAvailableCommands = new JScrollPane();
        ivjJScrollPaneCommandGroupPageAvailableCommands.setName("JScrollPaneCommandGroupPageAvailableCommands");
        ivjJScrollPaneCommandGroupPageAvailableCommands.setBounds(390, 27, 290, 137);
        getJScrollPaneCommandGroupPageAvailableCommands().setViewportView(getTableCommandGroupPageAvailableCommands());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJScrollPaneCommandGroupPageAvailableCommands;
  }

  private JScrollPane getJScrollPaneCommandGroupPageCommands() {
    if (ivjJScrollPaneCommandGroupPageCommands == null) {
      try {
        ivjJScrollPaneCommandGroupPageCommands = new JScrollPane();
        ivjJScrollPaneCommandGroupPageCommands.setName("JScrollPaneCommandGroupPageCommands");
        ivjJScrollPaneCommandGroupPageCommands.setBounds(0, 27, 290, 137);
        getJScrollPaneCommandGroupPageCommands().setViewportView(getTableCommandGroupPageCommands());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJScrollPaneCommandGroupPageCommands;
  }

  private JScrollPane getJScrollPaneCommandId() {
    if (ivjJScrollPaneCommandId == null) {
      try {
        ivjJScrollPaneCommandId = new JScrollPane();
        ivjJScrollPaneCommandId.setName("JScrollPaneCommandId");
        ivjJScrollPaneCommandId.setBounds(13, 89, 401, 109);
        getJScrollPaneCommandId().setViewportView(getJListCommandId());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJScrollPaneCommandId;
  }

  /**
   * Every key release copies its text into the selected group's type when it differs.
   */
  private JTextField getJTextFieldCommandGroupType() {
    if (ivjJTextFieldCommandGroupType == null) {
      try {
        ivjJTextFieldCommandGroupType = new JTextField();
        ivjJTextFieldCommandGroupType.setName("JTextFieldCommandGroupType");
        ivjJTextFieldCommandGroupType.setBounds(428, 26, 126, 24);
        ivjJTextFieldCommandGroupType.setEnabled(false);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJTextFieldCommandGroupType;
  }

  /**
   * Every key release copies its text into the selected command's type when it differs.
   */
  private JTextField getJTextFieldCommandType() {
    if (ivjJTextFieldCommandType == null) {
      try {
        ivjJTextFieldCommandType = new JTextField();
        ivjJTextFieldCommandType.setName("JTextFieldCommandType");
        ivjJTextFieldCommandType.setBounds(428, 26, 126, 24);
        ivjJTextFieldCommandType.setEnabled(false);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJTextFieldCommandType;
  }

  /**
   * Hidden label for the modifier text, filled by reloadCommand and the text handler.
   */
  private Label getLabelCommandFacetModifierText() {
    if (ivjLabelCommandFacetModifierText == null) {
      try {
        ivjLabelCommandFacetModifierText = new Label();
        ivjLabelCommandFacetModifierText.setName("LabelCommandFacetModifierText");
        ivjLabelCommandFacetModifierText.setText("Modifier Text:");
        ivjLabelCommandFacetModifierText.setBounds(22, 37, 374, 22);
        ivjLabelCommandFacetModifierText.setVisible(false);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLabelCommandFacetModifierText;
  }

  /**
   * Shows COMMAND_FACET_TEXT_PREFIX and the command's text facets.
   */
  private Label getLabelCommandFacetText() {
    if (ivjLabelCommandFacetText == null) {
      try {
        ivjLabelCommandFacetText = new Label();
        ivjLabelCommandFacetText.setName("LabelCommandFacetText");
        ivjLabelCommandFacetText.setText("Text:");
        ivjLabelCommandFacetText.setBounds(13, 205, 600, 25);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLabelCommandFacetText;
  }

  private Label getLabelCommandGroupId() {
    if (ivjLabelCommandGroupId == null) {
      try {
        ivjLabelCommandGroupId = new Label();
        ivjLabelCommandGroupId.setName("LabelCommandGroupId");
        ivjLabelCommandGroupId.setText("Command Group Id:");
        ivjLabelCommandGroupId.setBounds(13, 7, 401, 17);
        ivjLabelCommandGroupId.setText(PoolCustomizerProperties.getString("JLabelCommandGroupId_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLabelCommandGroupId;
  }

  private Label getLabelCommandGroupInitial() {
    if (ivjLabelCommandGroupInitial == null) {
      try {
        ivjLabelCommandGroupInitial = new Label();
        ivjLabelCommandGroupInitial.setName("LabelCommandGroupInitial");
        ivjLabelCommandGroupInitial.setText("Initial");
        ivjLabelCommandGroupInitial.setBounds(0, 0, 126, 17);
        ivjLabelCommandGroupInitial.setText(PoolCustomizerProperties.getString("LabelCommandGroupInitial_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLabelCommandGroupInitial;
  }

  private Label getLabelCommandGroupPageAvailableCommands() {
    if (ivjLabelCommandGroupPageAvailableCommands == null) {
      try {
        ivjLabelCommandGroupPageAvailableCommands = new Label();
        ivjLabelCommandGroupPageAvailableCommands.setName("LabelCommandGroupPageAvailableCommands");
        ivjLabelCommandGroupPageAvailableCommands.setText("Available Commands");
        ivjLabelCommandGroupPageAvailableCommands.setBounds(390, 5, 290, 17);
        ivjLabelCommandGroupPageAvailableCommands.setText(PoolCustomizerProperties.getString("LabelCommandGroupPageAvailableCommands_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLabelCommandGroupPageAvailableCommands;
  }

  private Label getLabelCommandGroupPageCommandPriority() {
    if (ivjLabelCommandGroupPageCommandPriority == null) {
      try {
        ivjLabelCommandGroupPageCommandPriority = new Label();
        ivjLabelCommandGroupPageCommandPriority.setName("LabelCommandGroupPageCommandPriority");
        ivjLabelCommandGroupPageCommandPriority.setAlignment(Label.LEFT);
        ivjLabelCommandGroupPageCommandPriority.setText("Priority");
        ivjLabelCommandGroupPageCommandPriority.setBounds(300, 5, 80, 17);
        ivjLabelCommandGroupPageCommandPriority.setText(PoolCustomizerProperties.getString("LabelCommandGroupPageCommandPriority_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLabelCommandGroupPageCommandPriority;
  }

    private Label getLabelCommandGroupPageCommands() {
        if (ivjLabelCommandGroupPageCommands == null) {
            try {
                ivjLabelCommandGroupPageCommands = new Label();
                ivjLabelCommandGroupPageCommands.setName("LabelCommandGroupPageCommands");
                ivjLabelCommandGroupPageCommands.setText("Commands:");
                ivjLabelCommandGroupPageCommands.setBounds(0, 5, 290, 17);
                ivjLabelCommandGroupPageCommands.setText(
                        PoolCustomizerProperties.getString("LabelCommandGroupPageCommands_Text"));
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjLabelCommandGroupPageCommands;
    }

    private Label getLabelCommandGroupStyle() {
        if (ivjLabelCommandGroupStyle == null) {
            try {
                ivjLabelCommandGroupStyle = new Label();
                ivjLabelCommandGroupStyle.setName("LabelCommandGroupStyle");
                ivjLabelCommandGroupStyle.setText("Style");
                ivjLabelCommandGroupStyle.setBounds(0, 0, 126, 17);
                ivjLabelCommandGroupStyle.setText(
                        PoolCustomizerProperties.getString("LabelCommandGroupStyle_Text"));
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjLabelCommandGroupStyle;
    }

    private Label getLabelCommandGroupTextFacet() {
        if (ivjLabelCommandGroupTextFacet == null) {
            try {
                ivjLabelCommandGroupTextFacet = new Label();
                ivjLabelCommandGroupTextFacet.setName("LabelCommandGroupTextFacet");
                ivjLabelCommandGroupTextFacet.setText("Text:");
                ivjLabelCommandGroupTextFacet.setBounds(13, 205, 600, 25);
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjLabelCommandGroupTextFacet;
    }

    private Label getLabelCommandGroupType() {
        if (ivjLabelCommandGroupType == null) {
            try {
                ivjLabelCommandGroupType = new Label();
                ivjLabelCommandGroupType.setName("LabelCommandGroupType");
                ivjLabelCommandGroupType.setText("Type");
                ivjLabelCommandGroupType.setBounds(428, 7, 126, 17);
                ivjLabelCommandGroupType.setText(
                        PoolCustomizerProperties.getString("LabelCommandGroupType_Text"));
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjLabelCommandGroupType;
    }

    private Label getLabelCommandGroupVisibility() {
        if (ivjLabelCommandGroupVisibility == null) {
            try {
                ivjLabelCommandGroupVisibility = new Label();
                ivjLabelCommandGroupVisibility.setName("LabelCommandGroupVisibility");
                ivjLabelCommandGroupVisibility.setText("Visibility:");
                ivjLabelCommandGroupVisibility.setBounds(0, 0, 126, 17);
                ivjLabelCommandGroupVisibility.setText(
                        PoolCustomizerProperties.getString("LabelCommandGroupVisibility_Text"));
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjLabelCommandGroupVisibility;
    }

    private Label getLabelCommandId() {
        if (ivjLabelCommandId == null) {
            try {
                ivjLabelCommandId = new Label();
                ivjLabelCommandId.setName("LabelCommandId");
                ivjLabelCommandId.setText("Command Id:");
                ivjLabelCommandId.setBounds(13, 7, 401, 17);
                ivjLabelCommandId.setText(
                        PoolCustomizerProperties.getString("JLabelCommandId_Text"));
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjLabelCommandId;
    }

    private Label getLabelCommandManagedGroup() {
        if (ivjLabelCommandManagedGroup == null) {
            try {
                ivjLabelCommandManagedGroup = new Label();
                ivjLabelCommandManagedGroup.setName("LabelCommandManagedGroup");
                ivjLabelCommandManagedGroup.setText("Managed Group");
                ivjLabelCommandManagedGroup.setBounds(567, 7, 126, 17);
                ivjLabelCommandManagedGroup.setText(
                        PoolCustomizerProperties.getString("JLabelCommandManagedGroup_Text"));
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjLabelCommandManagedGroup;
    }

    private Label getLabelCommandPriority() {
        if (ivjLabelCommandPriority == null) {
            try {
                ivjLabelCommandPriority = new Label();
                ivjLabelCommandPriority.setName("LabelCommandPriority");
                ivjLabelCommandPriority.setText("Priority");
                ivjLabelCommandPriority.setBounds(567, 91, 126, 20);
                ivjLabelCommandPriority.setText(
                        PoolCustomizerProperties.getString("JLabelCommandPriority_Text"));
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjLabelCommandPriority;
    }

    private Label getLabelCommandType() {
        if (ivjLabelCommandType == null) {
            try {
                ivjLabelCommandType = new Label();
                ivjLabelCommandType.setName("LabelCommandType");
                ivjLabelCommandType.setText("Type");
                ivjLabelCommandType.setBounds(428, 7, 126, 17);
                ivjLabelCommandType.setText(
                        PoolCustomizerProperties.getString("LabelCommandType_Text"));
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjLabelCommandType;
    }

    /**
     * Shows the pool path after COMMAND_POOL_FILE_PREFIX. setObject and setPoolPath put the same
     * text in the tooltip, so a path wider than the preferred 350 pixels can still be read.
     */
    private JLabel getLabelPoolFile() {
        if (ivjLabelPoolFile == null) {
            try {
                ivjLabelPoolFile = new JLabel();
                ivjLabelPoolFile.setName("LabelPoolFile");
                ivjLabelPoolFile.setText("");
                ivjLabelPoolFile.setForeground(java.awt.SystemColor.controlText);
                ivjLabelPoolFile.setHorizontalTextPosition(SwingConstants.RIGHT);
                ivjLabelPoolFile.setPreferredSize(new java.awt.Dimension(350, 20));
                ivjLabelPoolFile.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
                ivjLabelPoolFile.setMinimumSize(new java.awt.Dimension(0, 0));
                ivjLabelPoolFile.setHorizontalAlignment(SwingConstants.RIGHT);
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjLabelPoolFile;
    }

    private Label getLabelShortcut() {
        if (ivjLabelShortcut == null) {
            try {
                ivjLabelShortcut = new Label();
                ivjLabelShortcut.setName("LabelShortcut");
                ivjLabelShortcut.setText("Shortcut");
                ivjLabelShortcut.setBounds(0, 1, 126, 17);
                ivjLabelShortcut.setText(
                        PoolCustomizerProperties.getString("LabelShortcut_Text"));
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjLabelShortcut;
    }

    /**
     * Card container. The commands page is added first, and each card is added under its component
     * name, which is the key CardLayout.show needs.
     */
    private Panel getMainEditorPanel() {
        if (ivjMainEditorPanel == null) {
            try {
                ivjMainEditorPanel = new Panel();
                ivjMainEditorPanel.setName("MainEditorPanel");
                ivjMainEditorPanel.setLayout(getMainEditorPanelCardLayout());
                ivjMainEditorPanel.setBackground(java.awt.Color.black);
                getMainEditorPanel().add(getCommandsPage(), getCommandsPage().getName());
                getMainEditorPanel().add(getCommandGroupsPage(), getCommandGroupsPage().getName());
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjMainEditorPanel;
    }

    /**
     * Builds a new CardLayout on each call; the local variable hides the field of the same name,
     * which stays null.
     */
    private java.awt.CardLayout getMainEditorPanelCardLayout() {
        java.awt.CardLayout ivjMainEditorPanelCardLayout = null;
        try {
            ivjMainEditorPanelCardLayout = new java.awt.CardLayout();
            ivjMainEditorPanelCardLayout.setVgap(2);
            ivjMainEditorPanelCardLayout.setHgap(0);
        }
        catch (Throwable e) {
            handleException(e);
        }
        return ivjMainEditorPanelCardLayout;
    }

    /**
     * Holds the three icon buttons, their remove buttons and previews, plus the hidden modifier
     * text widgets.
     */
    private Panel getPanelCommandFacet() {
        if (ivjPanelCommandFacet == null) {
            try {
                ivjPanelCommandFacet = new Panel();
                ivjPanelCommandFacet.setName("PanelCommandFacet");
                ivjPanelCommandFacet.setLayout(null);
                ivjPanelCommandFacet.setBounds(13, 243, 680, 168);
                getPanelCommandFacet().add(getButtonCommandFacetModifierTextEdit(),
                        getButtonCommandFacetModifierTextEdit().getName());
                getPanelCommandFacet().add(getLabelCommandFacetModifierText(),
                        getLabelCommandFacetModifierText().getName());
                getPanelCommandFacet().add(getImagePreviewCommandFacetStandardIcon(),
                        getImagePreviewCommandFacetStandardIcon().getName());
                getPanelCommandFacet().add(getImagePreviewCommandFacetTouchedIcon(),
                        getImagePreviewCommandFacetTouchedIcon().getName());
                getPanelCommandFacet().add(getImagePreviewCommandFacetCheckedIcon(),
                        getImagePreviewCommandFacetCheckedIcon().getName());
                getPanelCommandFacet().add(getButtonCommandFacetStandardIcon(),
                        getButtonCommandFacetStandardIcon().getName());
                getPanelCommandFacet().add(getButtonCommandFacetTouchedIcon(),
                        getButtonCommandFacetTouchedIcon().getName());
                getPanelCommandFacet().add(getButtonCommandFacetCheckedIcon(),
                        getButtonCommandFacetCheckedIcon().getName());
                getPanelCommandFacet().add(getButtonCommandFacetStandardIconRemove(),
                        getButtonCommandFacetStandardIconRemove().getName());
                getPanelCommandFacet().add(getButtonCommandFacetTouchedIconRemove(),
                        getButtonCommandFacetTouchedIconRemove().getName());
                getPanelCommandFacet().add(getButtonCommandFacetCheckedIconRemove(),
                        getButtonCommandFacetCheckedIconRemove().getName());
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjPanelCommandFacet;
    }

    /**
     * Calling getRadioButtonGroupCommandGroupInitial joins the five placement buttons into one
     * ButtonGroup, so selecting one deselects the others.
     */
    private Panel getPanelCommandGroupInitialPlace() {
        if (ivjPanelCommandGroupInitialPlace == null) {
            try {
                ivjPanelCommandGroupInitialPlace = new Panel();
                ivjPanelCommandGroupInitialPlace.setName("PanelCommandGroupInitialPlace");
                ivjPanelCommandGroupInitialPlace.setLayout(null);
                ivjPanelCommandGroupInitialPlace.setBounds(428, 57, 126, 141);
                getPanelCommandGroupInitialPlace().add(getLabelCommandGroupInitial(),
                        getLabelCommandGroupInitial().getName());
                getPanelCommandGroupInitialPlace().add(getJRadioButtonCommandGroupInitialWest(),
                        getJRadioButtonCommandGroupInitialWest().getName());
                getPanelCommandGroupInitialPlace().add(getJRadioButtonCommandGroupInitialEast(),
                        getJRadioButtonCommandGroupInitialEast().getName());
                getPanelCommandGroupInitialPlace().add(getJRadioButtonCommandGroupInitialSouth(),
                        getJRadioButtonCommandGroupInitialSouth().getName());
                getPanelCommandGroupInitialPlace().add(getJRadioButtonCommandGroupInitialNorth(),
                        getJRadioButtonCommandGroupInitialNorth().getName());
                getPanelCommandGroupInitialPlace().add(getJRadioButtonCommandGroupInitialFloat(),
                        getJRadioButtonCommandGroupInitialFloat().getName());
                getRadioButtonGroupCommandGroupInitial();
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjPanelCommandGroupInitialPlace;
    }

    /**
     * The style buttons are joined into one ButtonGroup here in the same way.
     */
    private Panel getPanelCommandGroupStyle() {
        if (ivjPanelCommandGroupStyle == null) {
            try {
                ivjPanelCommandGroupStyle = new Panel();
                ivjPanelCommandGroupStyle.setName("PanelCommandGroupStyle");
                ivjPanelCommandGroupStyle.setLayout(null);
                ivjPanelCommandGroupStyle.setBounds(567, 105, 126, 93);
                getPanelCommandGroupStyle().add(getLabelCommandGroupStyle(),
                        getLabelCommandGroupStyle().getName());
                getPanelCommandGroupStyle().add(getJRadioButtonCommandGroupStyleToolbar(),
                        getJRadioButtonCommandGroupStyleToolbar().getName());
                getPanelCommandGroupStyle().add(getJRadioButtonCommandGroupStyleMenu(),
                        getJRadioButtonCommandGroupStyleMenu().getName());
                getPanelCommandGroupStyle().add(getJRadioButtonCommandGroupStylePopup(),
                        getJRadioButtonCommandGroupStylePopup().getName());
                getRadioButtonGroupCommandGroupStyle();
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjPanelCommandGroupStyle;
    }

    /**
     * Only Public and Private are joined into the ButtonGroup; the config box is added to the
     * panel but stays independent.
     */
    private Panel getPanelCommandGroupVisibility() {
        if (ivjPanelCommandGroupVisibility == null) {
            try {
                ivjPanelCommandGroupVisibility = new Panel();
                ivjPanelCommandGroupVisibility.setName("PanelCommandGroupVisibility");
                ivjPanelCommandGroupVisibility.setLayout(null);
                ivjPanelCommandGroupVisibility.setBounds(567, 7, 126, 95);
                getPanelCommandGroupVisibility().add(getLabelCommandGroupVisibility(),
                        getLabelCommandGroupVisibility().getName());
                getPanelCommandGroupVisibility().add(getJRadioButtonCommandGroupVisibilityPublic(),
                        getJRadioButtonCommandGroupVisibilityPublic().getName());
                getPanelCommandGroupVisibility().add(getJCheckBoxCommandGroupVisibilityConfig(),
                        getJCheckBoxCommandGroupVisibilityConfig().getName());
                getPanelCommandGroupVisibility().add(getJRadioButtonCommandGroupVisibilityPrivate(),
                        getJRadioButtonCommandGroupVisibilityPrivate().getName());
                getRadioButtonGroupCommandGroupVisibility();
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjPanelCommandGroupVisibility;
    }

    /**
     * Import and export buttons, right aligned.
     */
    private Panel getPanelExportImportTextFacets() {
        if (ivjPanelExportImportTextFacets == null) {
            try {
                ivjPanelExportImportTextFacets = new Panel();
                ivjPanelExportImportTextFacets.setName("PanelExportImportTextFacets");
                ivjPanelExportImportTextFacets.setLayout(getPanelExportImportTextFacetsFlowLayout());
                getPanelExportImportTextFacets().add(getButtonImportTextFacets(),
                        getButtonImportTextFacets().getName());
                getPanelExportImportTextFacets().add(getButtonExportTextFacets(),
                        getButtonExportTextFacets().getName());
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjPanelExportImportTextFacets;
    }

    /**
     * Builds a new FlowLayout on each call, like the other layout getters.
     */
    private FlowLayout getPanelExportImportTextFacetsFlowLayout() {
        FlowLayout ivjPanelExportImportTextFacetsFlowLayout = null;
        try {
            ivjPanelExportImportTextFacetsFlowLayout = new FlowLayout();
            ivjPanelExportImportTextFacetsFlowLayout.setAlignment(FlowLayout.RIGHT);
        }
        catch (Throwable e) {
            handleException(e);
        }
        return ivjPanelExportImportTextFacetsFlowLayout;
    }

    /**
     * Pool path label followed by Open, Save and Save As, right aligned.
     */
    private Panel getPanelOpenSavePoolFile() {
        if (ivjPanelOpenSavePoolFile == null) {
            try {
                ivjPanelOpenSavePoolFile = new Panel();
                ivjPanelOpenSavePoolFile.setName("PanelOpenSavePoolFile");
                ivjPanelOpenSavePoolFile.setLayout(getPanelOpenSavePoolFileFlowLayout());
                getPanelOpenSavePoolFile().add(getLabelPoolFile(), getLabelPoolFile().getName());
                getPanelOpenSavePoolFile().add(getButtonPoolFile(), getButtonPoolFile().getName());
                getPanelOpenSavePoolFile().add(getButtonSavePoolInFile(),
                        getButtonSavePoolInFile().getName());
                getPanelOpenSavePoolFile().add(getButtonSavePoolAsInFile(),
                        getButtonSavePoolAsInFile().getName());
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjPanelOpenSavePoolFile;
    }

    private FlowLayout getPanelOpenSavePoolFileFlowLayout() {
        FlowLayout ivjPanelOpenSavePoolFileFlowLayout = null;
        try {
            ivjPanelOpenSavePoolFileFlowLayout = new FlowLayout();
            ivjPanelOpenSavePoolFileFlowLayout.setAlignment(FlowLayout.RIGHT);
            ivjPanelOpenSavePoolFileFlowLayout.setVgap(5);
            ivjPanelOpenSavePoolFileFlowLayout.setHgap(5);
        }
        catch (Throwable e) {
            handleException(e);
        }
        return ivjPanelOpenSavePoolFileFlowLayout;
    }

    /**
     * Two rows: import and export above the pool file row.
     */
    private Panel getPanelSaveExportButtons() {
        if (ivjPanelSaveExportButtons == null) {
            try {
                ivjPanelSaveExportButtons = new Panel();
                ivjPanelSaveExportButtons.setName("PanelSaveExportButtons");
                ivjPanelSaveExportButtons.setLayout(getPanelSaveExportButtonsGridLayout());
                ivjPanelSaveExportButtons.setBackground(java.awt.SystemColor.control);
                getPanelSaveExportButtons().add(getPanelExportImportTextFacets(),
                        getPanelExportImportTextFacets().getName());
                getPanelSaveExportButtons().add(getPanelOpenSavePoolFile(),
                        getPanelOpenSavePoolFile().getName());
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjPanelSaveExportButtons;
    }

    private java.awt.GridLayout getPanelSaveExportButtonsGridLayout() {
        java.awt.GridLayout ivjPanelSaveExportButtonsGridLayout = null;
        try {
            ivjPanelSaveExportButtonsGridLayout = new java.awt.GridLayout();
            ivjPanelSaveExportButtonsGridLayout.setRows(2);
        }
        catch (Throwable e) {
            handleException(e);
        }
        return ivjPanelSaveExportButtonsGridLayout;
    }

    /**
     * Shortcut combo with the three modifier boxes and its label, at the same place on the
     * commands card as the placement panel on the groups card.
     */
    private Panel getPanelShortcut() {
        if (ivjPanelShortcut == null) {
            try {
                ivjPanelShortcut = new Panel();
                ivjPanelShortcut.setName("PanelShortcut");
                ivjPanelShortcut.setLayout(null);
                ivjPanelShortcut.setBounds(428, 57, 126, 140);
                getPanelShortcut().add(getComboBoxShortcut(), getComboBoxShortcut().getName());
                getPanelShortcut().add(getCheckBoxShortcutAlt(), getCheckBoxShortcutAlt().getName());
                getPanelShortcut().add(getCheckBoxShortcutCtrl(),
                        getCheckBoxShortcutCtrl().getName());
                getPanelShortcut().add(getCheckBoxShortcutShift(),
                        getCheckBoxShortcutShift().getName());
                getPanelShortcut().add(getLabelShortcut(), getLabelShortcut().getName());
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjPanelShortcut;
    }

    /**
     * Returns the shared pool file chooser, created lazily in the working directory.
     * @param newPath directory to show, or null to keep the current one
     */
    private JFileChooser getPoolFileChooser(String newPath) {
        if (poolPathChooser == null) {
            poolPathChooser = new JFileChooser(System.getProperty("user.dir"));
        }
        // A null path keeps whatever directory the chooser showed last.
        if (newPath != null) {
            poolPathChooser.setCurrentDirectory(new File(newPath));
        }
        return poolPathChooser;
    }

    private String getPoolPath() {
        return poolPath;
    }

    private String getPoolResource() {
        return poolResource;
    }

    /**
     * Fixed size; the deprecated preferredSize below returns the same object.
     */
    public Dimension getPreferredSize() {
        return d;
    }

    /**
     * Groups the five placement buttons; created on demand by the placement panel getter.
     */
    private ButtonGroup getRadioButtonGroupCommandGroupInitial() {
        if (ivjRadioButtonGroupCommandGroupInitial == null) {
            try {
                ivjRadioButtonGroupCommandGroupInitial = new ButtonGroup();
                ivjRadioButtonGroupCommandGroupInitial.add(getJRadioButtonCommandGroupInitialNorth());
                ivjRadioButtonGroupCommandGroupInitial.add(getJRadioButtonCommandGroupInitialEast());
                ivjRadioButtonGroupCommandGroupInitial.add(getJRadioButtonCommandGroupInitialFloat());
                ivjRadioButtonGroupCommandGroupInitial.add(getJRadioButtonCommandGroupInitialSouth());
                ivjRadioButtonGroupCommandGroupInitial.add(getJRadioButtonCommandGroupInitialWest());
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjRadioButtonGroupCommandGroupInitial;
    }

	private ButtonGroup getRadioButtonGroupCommandGroupStyle() {
		if (ivjRadioButtonGroupCommandGroupStyle == null) {
			try {
				ivjRadioButtonGroupCommandGroupStyle = new ButtonGroup();
				ivjRadioButtonGroupCommandGroupStyle.add(getJRadioButtonCommandGroupStyleMenu());
				ivjRadioButtonGroupCommandGroupStyle.add(getJRadioButtonCommandGroupStylePopup());
				ivjRadioButtonGroupCommandGroupStyle.add(getJRadioButtonCommandGroupStyleToolbar());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRadioButtonGroupCommandGroupStyle;
	}

	private ButtonGroup getRadioButtonGroupCommandGroupVisibility() {
		if (ivjRadioButtonGroupCommandGroupVisibility == null) {
			try {
				ivjRadioButtonGroupCommandGroupVisibility = new ButtonGroup();
				ivjRadioButtonGroupCommandGroupVisibility.add(getJRadioButtonCommandGroupVisibilityPrivate());
				ivjRadioButtonGroupCommandGroupVisibility.add(getJRadioButtonCommandGroupVisibilityPublic());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRadioButtonGroupCommandGroupVisibility;
	}

	/**
	 * Groups the two switch buttons so exactly one card choice is selected.
	 */
	private ButtonGroup getRadioButtonGroupSwitch() {
		if (ivjRadioButtonGroupSwitch == null) {
			try {
				ivjRadioButtonGroupSwitch = new ButtonGroup();
				ivjRadioButtonGroupSwitch.add(getJRadioButtonSwitchCommandGroups());
				ivjRadioButtonGroupSwitch.add(getJRadioButtonSwitchCommands());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRadioButtonGroupSwitch;
	}

	private ICommandFacets getSelectedCommandFacets() {
		return selectedCommandFacets;
	}

	private ICommandFacetsGroup getSelectedCommandFacetsGroup() {
		return selectedCommandFacetsGroup;
	}

	/**
	 * Left aligned row with the two switch buttons at the top of the panel.
	 */
	private Panel getSwitchEditorPanel() {
		if (ivjSwitchEditorPanel == null) {
			try {
				ivjSwitchEditorPanel = new Panel();
				ivjSwitchEditorPanel.setName("SwitchEditorPanel");
				ivjSwitchEditorPanel.setLayout(getSwitchEditorPanelFlowLayout());
				ivjSwitchEditorPanel.setBackground(java.awt.SystemColor.control);
				getSwitchEditorPanel().add(getJRadioButtonSwitchCommandGroups(),
				    getJRadioButtonSwitchCommandGroups().getName());
				getSwitchEditorPanel().add(getJRadioButtonSwitchCommands(),
				    getJRadioButtonSwitchCommands().getName());
				getRadioButtonGroupSwitch();
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSwitchEditorPanel;
	}

	private FlowLayout getSwitchEditorPanelFlowLayout() {
		FlowLayout ivjSwitchEditorPanelFlowLayout = null;
		try {
			ivjSwitchEditorPanelFlowLayout = new FlowLayout();
			ivjSwitchEditorPanelFlowLayout.setAlignment(FlowLayout.LEFT);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjSwitchEditorPanelFlowLayout;
	}

	/**
	 * Row 0 is always the separator entry, followed by sorted command ids;
	 * recreateAvailableCommandsList rebuilds it.
	 */
	private javax.swing.JList getTableCommandGroupPageAvailableCommands() {
		if (ivjTableCommandGroupPageAvailableCommands == null) {
			try {
				ivjTableCommandGroupPageAvailableCommands = new javax.swing.JList();
				ivjTableCommandGroupPageAvailableCommands.setName("TableCommandGroupPageAvailableCommands");
				ivjTableCommandGroupPageAvailableCommands.setBounds(0, 0, 160, 120);
				ivjTableCommandGroupPageAvailableCommands.setEnabled(false);
				ivjTableCommandGroupPageAvailableCommands.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
				ivjTableCommandGroupPageAvailableCommands.setModel(new DefaultListModel());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableCommandGroupPageAvailableCommands;
	}

	/**
	 * Shows the selected group's entries in order, with the separator name for null entries. Its
	 * row indices equal the group's getCommandFacetsAt positions, which the page handlers depend
	 * on.
	 */
	private javax.swing.JList getTableCommandGroupPageCommands() {
		if (ivjTableCommandGroupPageCommands == null) {
			try {
				ivjTableCommandGroupPageCommands = new javax.swing.JList();
				ivjTableCommandGroupPageCommands.setName("TableCommandGroupPageCommands");
				ivjTableCommandGroupPageCommands.setBounds(0, 0, 160, 120);
				ivjTableCommandGroupPageCommands.setEnabled(false);
				ivjTableCommandGroupPageCommands.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
				ivjTableCommandGroupPageCommands.setModel(new DefaultListModel());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableCommandGroupPageCommands;
	}

	/**
	 * Priority of the current row of the group's list; its value is written into column 1 of the
	 * table model.
	 */
	private IntegerTextField getTableCommandGroupPageCommandsPriority() {
		if (ivjTableCommandGroupPageCommandsPriority == null) {
			try {
				ivjTableCommandGroupPageCommandsPriority = new IntegerTextField();
				ivjTableCommandGroupPageCommandsPriority.setName("TableCommandGroupPageCommandsPriority");
				ivjTableCommandGroupPageCommandsPriority.setBounds(300, 27, 80, 25);
				ivjTableCommandGroupPageCommandsPriority.setEnabled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableCommandGroupPageCommandsPriority;
	}

	/**
	 * Priority of the selected command, committed on Enter and on focus loss.
	 */
	private IntegerTextField getTextFieldPriority() {
		if (ivjTextFieldPriority == null) {
			try {
				ivjTextFieldPriority = new IntegerTextField();
				ivjTextFieldPriority.setName("TextFieldPriority");
				ivjTextFieldPriority.setBounds(567, 118, 126, 25);
				ivjTextFieldPriority.setEnabled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextFieldPriority;
	}

	/**
	 * Called after a command is added to or removed from the selected group. If that command is
	 * the one on the commands page, its managed-group choices are refilled from
	 * getGroupsGoodForManaged.
	 */
	private void groupSetChanged(ICommandFacetsGroup group, String facetId, String alternateFacetId) {
		if (group != null) {
			ICommandFacets selected = getSelectedCommandFacets();
			if (selected != null) {
				if ((facetId != null && facetId.equals(selected.getId()))
				        || (alternateFacetId != null && alternateFacetId.equals(selected.getId()))) {
					// The selection is cleared while the combo is rebuilt, so the combo handler,
					// which returns on a null selection, ignores any events; it is restored
					// afterwards.
					setSelectedCommandFacets(null);
					getComboBoxCommandManagedGroup().removeAll();
					getComboBoxCommandManagedGroup().add(COMMANG_FACET_MANAGED_GROUP_NONE);
					Iterator iterator = getGroupsGoodForManaged(selected).iterator();
					while (iterator.hasNext()) {
						getComboBoxCommandManagedGroup().add(((ICommandFacetsGroup) iterator.next()).getId());
					}
					setSelectedCommandFacets(selected);
				}
			}
		}
	}

	/**
	 * Adds the typed id, then runs the list handler, which enables Change and Remove for the new
	 * selection.
	 */
	private void handleButtonCommandAdd_ActionPerformed(java.awt.event.ActionEvent newAction) {
		addNewCommand(getIdTextFieldCommandId().getText());
		handleListCommandId_ValueChanged();
	}

	/**
	 * Renames the selected command to the id field's text. An empty id, an id already in the pool
	 * or the separator name is refused with a message, and the field is put back to the old id.
	 */
	private void handleButtonCommandChange_ActionPerformed(java.awt.event.ActionEvent newAction) {
		if ((getSelectedCommandFacets() != null) && (getJListCommandId().getSelectedIndex() >= 0)) {
			String newId = getIdTextFieldCommandId().getText();
			String oldId = (String) getJListCommandId().getSelectedValue();
			if (!oldId.equals(newId)) {
				try {
					if ((newId.length() == 0) || (getCommandFacetsPool().getCommandFacets(newId) != null)
					        || newId.equals(COMMAND_GROUP_SEPARATOR_FACET)) {
						if (newId.length() == 0) {
							JOptionPane.showMessageDialog(this,
							    PoolCustomizerProperties.getString("COMMAND_ID_EMPTY"));
						} else {
							JOptionPane.showMessageDialog(this,
							    PoolCustomizerProperties.getString("COMMAND_ID_EXIST"));
						}
						getIdTextFieldCommandId().setText(oldId);
						return;
					} else {
						// The id is changed on the object and the object is added to the pool
						// again under the new id. The list entry is replaced in place, so the list
						// is not re-sorted after a rename.
						getSelectedCommandFacets().setId(newId);
						getCommandFacetsPool().addCommandFacets(getSelectedCommandFacets());
						int index = getJListCommandId().getSelectedIndex();
						((DefaultListModel) getJListCommandId().getModel()).removeElementAt(index);
						((DefaultListModel) getJListCommandId().getModel()).add(index, newId);
						getJListCommandId().setSelectedIndex(index);
						// The available list is patched by removing the old id and appending the
						// new one. reloadCommandGroup below rebuilds the group page, which
						// rebuilds this list when a group is selected.
						try {
							((DefaultListModel) getTableCommandGroupPageAvailableCommands().getModel())
							.removeElement(oldId);
							((DefaultListModel) getTableCommandGroupPageAvailableCommands().getModel())
							.addElement(newId);
						} catch (java.lang.IllegalArgumentException e) {}
						reloadCommandGroup();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Shared by the three icon buttons. The source decides the facet name, preview, path map and
	 * remove button. The chooser starts in the path last picked for this command and slot, with
	 * that path's first character removed.
	 */
	private void handleButtonCommandFacetIcon_ActionPerformed(ActionEvent newActionEvent) {
		Object source = newActionEvent.getSource();
		if ((getSelectedCommandFacets() != null)
		        && (getButtonCommandFacetStandardIcon().equals(source)
		                || getButtonCommandFacetTouchedIcon().equals(source) || getButtonCommandFacetCheckedIcon()
		                .equals(source))) {
			String facetName = "";
			String file = null;
			ImagePreview preview = null;
			Hashtable set = null;
			Component removeButton = null;
			if (getButtonCommandFacetStandardIcon().equals(source)) {
				facetName = "defaultIcon";
				preview = getImagePreviewCommandFacetStandardIcon();
				set = iconStandard;
				removeButton = getButtonCommandFacetStandardIconRemove();
				if (iconStandard.containsKey(getSelectedCommandFacets())) {
					file = (String) iconStandard.get(getSelectedCommandFacets());
				}
			} else if (getButtonCommandFacetTouchedIcon().equals(source)) {
				facetName = "touchedIcon";
				preview = getImagePreviewCommandFacetTouchedIcon();
				set = iconTouched;
				removeButton = getButtonCommandFacetTouchedIconRemove();
				if (iconTouched.containsKey(getSelectedCommandFacets())) {
					file = (String) iconTouched.get(getSelectedCommandFacets());
				}
			} else if (getButtonCommandFacetCheckedIcon().equals(source)) {
				facetName = "pressedIcon";
				preview = getImagePreviewCommandFacetCheckedIcon();
				set = iconChecked;
				removeButton = getButtonCommandFacetCheckedIconRemove();
				if (iconChecked.containsKey(getSelectedCommandFacets())) {
					file = (String) iconChecked.get(getSelectedCommandFacets());
				}
			}
			if (file != null && file.length() > 0) {
				file = file.substring(1);
			}
			JFileChooser chooser = getIconFileChooser(file);
			// On approve the image is loaded from the chosen path, stored as the facet, remembered
			// in the slot's map, shown in the preview and its remove button enabled. An exception
			// from setCommandFacet goes to handleException.
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				String filePath = chooser.getSelectedFile().getPath();
				TisImageIcon icon = new TisImageIcon(filePath);
				if (icon != null) {
					try {
						getSelectedCommandFacets().setCommandFacet(facetName, icon);
						set.put(getSelectedCommandFacets(), filePath);
						preview.setIcon(icon);
						removeButton.setEnabled(true);
					} catch (Exception e) {
						handleException(e);
					}
				} else {
					preview.setIcon(invalidIcon);
				}
			}
		}
	}

	/**
	 * Removes the slot's facet and map entry, clears the preview image and disables the pressed
	 * remove button. The facet names are the same three used when picking.
	 */
	private void handleButtonCommandFacetIconRemove_ActionPerformed(ActionEvent newActionEvent) {
		Object source = newActionEvent.getSource();
		if ((getSelectedCommandFacets() != null)
		        && (getButtonCommandFacetStandardIconRemove().equals(source)
		                || getButtonCommandFacetTouchedIconRemove().equals(source) || getButtonCommandFacetCheckedIconRemove()
		                .equals(source))) {
			String facetName = "";
			ImagePreview preview = null;
			Hashtable set = null;
			if (getButtonCommandFacetStandardIconRemove().equals(source)) {
				facetName = "defaultIcon";
				preview = getImagePreviewCommandFacetStandardIcon();
				set = iconStandard;
			} else if (getButtonCommandFacetTouchedIconRemove().equals(source)) {
				facetName = "touchedIcon";
				preview = getImagePreviewCommandFacetTouchedIcon();
				set = iconTouched;
			} else if (getButtonCommandFacetCheckedIconRemove().equals(source)) {
				facetName = "pressedIcon";
				preview = getImagePreviewCommandFacetCheckedIcon();
				set = iconChecked;
			}
			getSelectedCommandFacets().removeCommandFacet(facetName);
			set.remove(getSelectedCommandFacets());
			preview.setImage(null);
			((Button) source).setEnabled(false);
		}
	}

	/**
	 * Shared by the text Edit button and the hidden modifier text button; the source picks the
	 * facet name, label prefix and label to update.
	 */
	private void handleButtonCommandFacetText_ActionPerformed(ActionEvent newActionEvent) {
		Object source = newActionEvent.getSource();
		if ((getSelectedCommandFacets() != null)
		        && (getButtonCommandFacetTextEdit().equals(source) || getButtonCommandFacetModifierTextEdit()
		                .equals(source))) {
			String facetName = "";
			String namePrefix = "";
			Label namePlate = null;
			if (getButtonCommandFacetTextEdit().equals(source)) {
				facetName = COMMAND_FACET_TEXT;
				namePrefix = COMMAND_FACET_TEXT_PREFIX + " ";
				namePlate = getLabelCommandFacetText();
			} else if (getButtonCommandFacetModifierTextEdit().equals(source)) {
				facetName = COMMAND_FACET_MODIFIER_TEXT;
				namePrefix = COMMAND_FACET_MODIFIER_TEXT_PREFIX + " ";
				namePlate = getLabelCommandFacetModifierText();
			}
			IMultiLanguageTextFacets facets = (IMultiLanguageTextFacets) getSelectedCommandFacets()
			.getCommandFacet(facetName);
			// A command without these facets first gets imported texts applied. If it still has
			// none, an empty object is edited, which reaches the command only when the dialog ends
			// with OK.
			if (facets == null) {
				updateTextFacetsInCommand(getSelectedCommandFacets());
				facets = (IMultiLanguageTextFacets) getSelectedCommandFacets().getCommandFacet(facetName);
				if (facets == null) {
					facets = new DefaultMultiLanguageTextFacets();
				}
			}
			FacetsEditorDialog dialog = getFacetsEditorDialog();
			IMultiLanguageTextFacets editFacets = null;
			// DefaultMultiLanguageTextFacets is cloned, so the command keeps its texts until OK.
			// Other implementations are handed to the dialog as they are.
			if (facets instanceof DefaultMultiLanguageTextFacets) {
				editFacets = (IMultiLanguageTextFacets) ((DefaultMultiLanguageTextFacets) facets).clone();
			}
			if (editFacets == null) {
				editFacets = facets;
			}
			dialog.setTextFacets(editFacets);
			dialog.show();
			// Only OK writes the dialog's facets to the command and updates the label with their
			// toString.
			if (dialog.getResult() == FacetsEditorDialog.OK) {
				try {
					getSelectedCommandFacets().setCommandFacet(facetName, dialog.getTextFacets());
					namePlate.setText(namePrefix + dialog.getTextFacets().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Adds the typed group id, then runs the list handler, which enables Change and Remove for the
	 * new selection.
	 */
	private void handleButtonCommandGroupAdd_ActionPerformed(java.awt.event.ActionEvent newAction) {
		addNewCommandGroup(getIdTextFieldCommandGroupId().getText());
		handleListCommandGroupId_ValueChanged();
	}

	/**
	 * Renames the selected group. An empty id or one already in the pool is refused with a message
	 * and the field is put back to the old id.
	 */
	private void handleButtonCommandGroupChange_ActionPerformed(java.awt.event.ActionEvent newAction) {
		if ((getSelectedCommandFacetsGroup() != null) && (getJListCommandGroupId().getSelectedIndex() >= 0)) {
			String newId = getIdTextFieldCommandGroupId().getText();
			String oldId = (String) getJListCommandGroupId().getSelectedValue();
			if (!oldId.equals(newId)) {
				if ((newId.length() == 0) || (getCommandFacetsPool().getCommandFacetsGroup(newId) != null)) {
					if (newId.length() == 0) {
						JOptionPane.showMessageDialog(this,
						    PoolCustomizerProperties.getString("COMMAND_GROUP_ID_EMPTY"));
					} else {
						JOptionPane.showMessageDialog(this,
						    PoolCustomizerProperties.getString("COMMAND_GROUP_ID_EXIST"));
					}
					getIdTextFieldCommandGroupId().setText(oldId);
					return;
				} else {
					try {
						getSelectedCommandFacetsGroup().setId(newId);
						getCommandFacetsPool().addCommandFacetsGroup(getSelectedCommandFacetsGroup());
						int index = getJListCommandGroupId().getSelectedIndex();
						((DefaultListModel) getJListCommandGroupId().getModel()).removeElementAt(index);
						((DefaultListModel) getJListCommandGroupId().getModel()).add(index, newId);
						getJListCommandGroupId().setSelectedIndex(index);
						// The managed-group combo lists group ids too, so it is patched: the old
						// id is removed, the new one appended and reselected if the old one was
						// selected. Choice.remove throws IllegalArgumentException for an id it
						// does not hold, which is ignored.
						index = getComboBoxCommandManagedGroup().getSelectedIndex();
						String selection = "";
						if (index >= 0) {
							selection = getComboBoxCommandManagedGroup().getItem(index);
						}
						try {
							getComboBoxCommandManagedGroup().remove(oldId);
							getComboBoxCommandManagedGroup().addItem(newId);
						} catch (java.lang.IllegalArgumentException e) {}
						if (selection.equals(oldId)) {
							getComboBoxCommandManagedGroup().select(newId);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Appends the selected available entry to the group. Row 0 is the separator, and appending it
	 * would end the group with a separator, so it is refused with a message.
	 */
	private void handleButtonCommandGroupPageCommandsAdd_ActionPerformed(java.awt.event.ActionEvent newAction) {
		int idx = getTableCommandGroupPageAvailableCommands().getSelectedIndex();
		if ((idx >= 0) && (getSelectedCommandFacetsGroup() != null) && (getSelectedCommandFacetsGroup() != null)) {
			String sepId = "";
			int i = 0;
			if (idx == 0) {
				JOptionPane.showMessageDialog(this, PoolCustomizerProperties.getString("SEPARATOR_AT_END_ERROR"));
			} else {
				try {
					ICommandFacets facets = getCommandFacetsPool().getCommandFacets(
					    (String) getTableCommandGroupPageAvailableCommands().getSelectedValue());
					getSelectedCommandFacetsGroup().addCommandFacets(facets);
					String id = facets.getId();
					// The command now belongs to the selected group, so the commands page
					// refreshes its managed-group choices if that command is shown there.
					groupSetChanged(getSelectedCommandFacetsGroup(), facets.getId(), facets.getId());
					// The count is read after the append, so count - 1 is the new entry's index; a
					// group of 3 entries gives index 3.
					i = getSelectedCommandFacetsGroup().getCommandFacetsCount() - 1;
					getTableCommandGroupPageCommands().setEnabled(true);
					((DefaultListModel) getTableCommandGroupPageCommands().getModel()).add(i, id);
					getTableCommandGroupPageCommands().setSelectedIndex(i);
					// Loads the new row's priority from the model into the page priority field.
					prepareCommandGroupPageCurrentCommandForEditting();
					getButtonCommandGroupPageCommandsRemove().setEnabled(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

    private void handleButtonCommandGroupPageCommandsInsert_ActionPerformed(java.awt.event.ActionEvent event)
    {
        // If the first entry is selected we are managing separators. So
        // we have to check if the requested insertion is allowed
        // (a separator cannot be inserted at the first position
        // nor next to another separator).

        int availableCommandIndex = getTableCommandGroupPageAvailableCommands().getSelectedIndex();

        if (availableCommandIndex < 0 || getSelectedCommandFacetsGroup() == null || getSelectedCommandFacetsGroup() == null)
        {
            return;
        }

        // -1 when no row is selected. The separator case below refuses that; for commands it
        // becomes 0, so the command goes to the start.
        int insertPosition = getTableCommandGroupPageCommands().getSelectedIndex();

        // A separator with no row or the first row selected would end up first, so it is refused
        // with a message.
        if ((availableCommandIndex == 0) && insertPosition <= 0)
        {
            JOptionPane.showMessageDialog(this, PoolCustomizerProperties.getString("SEPARATOR_AT_BEGINING_ERROR"));
        }
        else
        {

            String facetsId = "";

            if (insertPosition < 0)
            {
                insertPosition = 0;
            }

            if (availableCommandIndex == 0)
            {

                try
                {
                    // Check if the insertion is a valid one.

                    ICommandFacets commandFacets0 = getSelectedCommandFacetsGroup().getCommandFacetsAt(insertPosition);
                    ICommandFacets commandFacets1 = null;

                    // commandFacets1 is the entry just before the insert point. It is read only
                    // when the entry at the insert point is a command and there is an entry before
                    // it.
                    if (commandFacets0 != null && insertPosition > 0)
                    {
                        commandFacets1 = getSelectedCommandFacetsGroup().getCommandFacetsAt(insertPosition - 1);
                    }

                    // No separator is inserted before another separator
                    // nor right after one.

                    if (commandFacets0 == null
                            || (insertPosition > 0 && (commandFacets1 == null)))
                    {
                        // Example: group [A, sep, B]. With row 2 selected, entry 2 is B but entry
                        // 1 is a separator, so nothing is inserted; with row 1 selected, entry 1
                        // itself is a separator, so nothing is inserted either.
                        return;
                    }

                    // A null entry represents a separator in the group; the list shows it under
                    // the separator name.
                    getSelectedCommandFacetsGroup().addCommandFacetsAt(null, insertPosition);
                    facetsId = COMMAND_GROUP_SEPARATOR_FACET;
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }

            }
            else
            {
                try
                {
                    // Find referenced command facet

                    ICommandFacets selectedCommandFacets = getCommandFacetsPool().getCommandFacets(
                            (String) getTableCommandGroupPageAvailableCommands().getSelectedValue());

                    // Include this in the current group.

                    getSelectedCommandFacetsGroup().addCommandFacetsAt(selectedCommandFacets, insertPosition);
                    facetsId = selectedCommandFacets.getId();

                    groupSetChanged(getSelectedCommandFacetsGroup(), selectedCommandFacets.getId(), selectedCommandFacets.getId());

                    // Shows the command's own priority;
                    // prepareCommandGroupPageCurrentCommandForEditting below replaces it with the
                    // model's value for that row.
                    getTableCommandGroupPageCommandsPriority().setText(selectedCommandFacets.getPriority() + "");

                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }

            }

            // Update GUI.

            DefaultListModel commandGroupPageCommandsModel = (DefaultListModel) getTableCommandGroupPageCommands().getModel();
            // The same index is used for the list and the group, so the new row appears before the
            // row that was selected and the two stay aligned.
            commandGroupPageCommandsModel.add(insertPosition, facetsId);
            getTableCommandGroupPageCommands().setEnabled(true);
            getTableCommandGroupPageCommands().setSelectedIndex(insertPosition);
            prepareCommandGroupPageCurrentCommandForEditting();
            getButtonCommandGroupPageCommandsRemove().setEnabled(true);
        }
    }

    private void handleButtonCommandGroupPageCommandsRemove_ActionPerformed(java.awt.event.ActionEvent event)
    {

        int selectedIndex = getTableCommandGroupPageCommands().getSelectedIndex();

        if (selectedIndex < 0 || getSelectedCommandFacetsGroup() == null)
        {
            return;
        }

        // Remove element

        try
        {
            ICommandFacets commandFacets = getSelectedCommandFacetsGroup().getCommandFacetsAt(selectedIndex);
            // A null entry is a separator and is reported to groupSetChanged under the separator
            // name.
            String facetsId = ((commandFacets == null)) ? (COMMAND_GROUP_SEPARATOR_FACET) : commandFacets.getId();

            // Separators that would be left at the start, at the end or
            // next to each other are removed too, so the index to remove
            // and the range removed from the list are adjusted.

            int removeIndex = selectedIndex;
            // beginRemoveIndex to endRemoveIndex is the inclusive range taken out of the list; the
            // group is changed entry by entry so both end up with the same rows.
            int beginRemoveIndex = selectedIndex;
            int endRemoveIndex = selectedIndex;

            // Removing the first entry: separators right after it would become first, so they are
            // removed from the group first. Example: [A, sep, sep, B] with row 0 removes index 1
            // twice and sets endRemoveIndex to 2; A is then removed, leaving [B], and list rows 0
            // to 2 go.
            if (selectedIndex == 0)
            {
                boolean continueChecking = false;
                do
                {
                    continueChecking = false;

                    if ((getSelectedCommandFacetsGroup().getCommandFacetsCount() > 1)
                            && (getSelectedCommandFacetsGroup().getCommandFacetsAt(1) == null))
                    {
                        getSelectedCommandFacetsGroup().removeCommandFacetsAt(1);
                        continueChecking = true;
                        endRemoveIndex++;
                    }
                }
                while (continueChecking);
            }
            else if ((selectedIndex == (getSelectedCommandFacetsGroup().getCommandFacetsCount() - 1)) || (getSelectedCommandFacetsGroup().getCommandFacetsAt(
                    selectedIndex + 1) == null))
            {
                // Removing the last entry, or one followed by a separator: separators just before
                // it are removed so none is left at the end or doubled. Example: [A, sep, B] with
                // row 2 removes the separator at 1, moves removeIndex to 1, then removes B there,
                // leaving [A]; list rows 1 to 2 go.
                boolean continueChecking = false;

                do
                {
                    continueChecking = false;

                    if (getSelectedCommandFacetsGroup().getCommandFacetsAt(beginRemoveIndex - 1) == null)
                    {
                        beginRemoveIndex--;
                        removeIndex--;
                        getSelectedCommandFacetsGroup().removeCommandFacetsAt(beginRemoveIndex);
                        // The scan stops at index 0, so getCommandFacetsAt is never asked for -1.
                        continueChecking = (beginRemoveIndex != 0);
                    }
                }
                while (continueChecking);
            }

            // removeIndex has moved down once for each separator removed before the entry.
            getSelectedCommandFacetsGroup().removeCommandFacetsAt(removeIndex);

            DefaultListModel commandGroupPageCommandsModel = (DefaultListModel) getTableCommandGroupPageCommands().getModel();

            // DefaultListModel.removeRange includes both ends.
            commandGroupPageCommandsModel.removeRange(beginRemoveIndex, endRemoveIndex);

            // An empty group disables the list and Remove. Otherwise the same index is selected,
            // or the new last row when the removed row was last.
            if (getSelectedCommandFacetsGroup().getCommandFacetsCount() == 0)
            {
                getTableCommandGroupPageCommands().setEnabled(false);
                getButtonCommandGroupPageCommandsRemove().setEnabled(false);
            }
            else
            {
                if (selectedIndex < getSelectedCommandFacetsGroup().getCommandFacetsCount())
                {
                    getTableCommandGroupPageCommands().setSelectedIndex(selectedIndex);
                }
                else
                {
                    getTableCommandGroupPageCommands().setSelectedIndex(getSelectedCommandFacetsGroup().getCommandFacetsCount() - 1);
                }
            }

            // The removed command may be the one shown on the commands page, so its managed-group
            // choices are refreshed.
            groupSetChanged(getSelectedCommandFacetsGroup(), facetsId, facetsId);
            prepareCommandGroupPageCurrentCommandForEditting();

        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }

    }

    /**
     * Asks for confirmation, then removes the selected group from the pool, from the managed-group
     * choices and from the list, and selects the neighbour at the same index or the new last row.
     */
    private void handleButtonCommandGroupRemove_ActionPerformed(java.awt.event.ActionEvent event)
    {
        if (getSelectedCommandFacetsGroup() == null || getJListCommandGroupId().getSelectedIndex() < 0)
        {
            return;
        }
        int index = getJListCommandGroupId().getSelectedIndex();
        switch (JOptionPane.showConfirmDialog(this, DELETE_COMMAND_GROUP_TEXT + " " + getSelectedCommandFacetsGroup().getId(), DELETE_COMMAND_GROUP_TITLE, JOptionPane.YES_NO_OPTION))
        {
            case JOptionPane.YES_OPTION:
                getCommandFacetsPool().removeCommandFacetsGroup(getSelectedCommandFacetsGroup());

                // The combo's selected item is read before its entry is removed, to know whether
                // the removed group was the one selected there.
                int selectedIndex = getComboBoxCommandManagedGroup().getSelectedIndex();
                String groupId = "";
                if (selectedIndex > -1)
                {
                    groupId = getComboBoxCommandManagedGroup().getItem(selectedIndex);
                }

                try
                {
                    getComboBoxCommandManagedGroup().remove(getSelectedCommandFacetsGroup().getId());
                }
                catch (IllegalArgumentException exc)
                {
                    // Ignore.
                }

                if (getSelectedCommandFacetsGroup().getId().equals(groupId))
                {
                    getComboBoxCommandManagedGroup().select(0);
                }

                // The selection is cleared before the row goes, so the list handler sees a
                // different group for the next row and reloads the page.
                setSelectedCommandFacetsGroup(null);
                ((DefaultListModel) getJListCommandGroupId().getModel()).removeElementAt(index);

                // Update maybe the selection.

                if (((DefaultListModel) getJListCommandGroupId().getModel()).getSize() > 0)
                {
                    // The row now at the removed index is selected; when the last row was removed,
                    // the new last row is selected instead.
                    if (((DefaultListModel) getJListCommandGroupId().getModel()).getSize() > index)
                    {
                        getJListCommandGroupId().setSelectedIndex(index);
                    }
                    else
                    {
                        getJListCommandGroupId().setSelectedIndex(((DefaultListModel) getJListCommandGroupId().getModel()).getSize() - 1);
                    }
                }
                else
                {
                    clearAndDisableCommandGroupGui();
                }

                // Runs the list handler for the new row, which also enables Change and Remove.
                handleListCommandGroupId_ValueChanged();
                break;

            case JOptionPane.NO_OPTION:
            case JOptionPane.CANCEL_OPTION:
            default:
                break;
        }
    }

    private void handleButtonCommandGroupTextFacet_ActionPerformed(ActionEvent event)
    {
        if (getSelectedCommandFacetsGroup() == null)
        {
            return;
        }
        // Same flow as the command text edit: imported texts are tried when the group has none,
        // and an empty object is the last resort.
        IMultiLanguageTextFacets textFacets = getSelectedCommandFacetsGroup().getTextFacets();

        if (textFacets == null)
        {
            // If the text facets are still null we want to create a void instance.

            updateTextFacetsInGroup(getSelectedCommandFacetsGroup());
            textFacets = getSelectedCommandFacetsGroup().getTextFacets();
            if (textFacets == null)
            {
                textFacets = new DefaultMultiLanguageTextFacets();
            }
        }

        FacetsEditorDialog dialog = getFacetsEditorDialog();

        IMultiLanguageTextFacets multiLanguageTextFacets = null;

        // Work on a safe copy of the text facet in order to be able to cancel the edition.

        if (textFacets instanceof DefaultMultiLanguageTextFacets)
        {
            multiLanguageTextFacets = (IMultiLanguageTextFacets) ((DefaultMultiLanguageTextFacets) textFacets).clone();
        }

        // If this is not a duplicate-able facets, we set the real facets.
        if (multiLanguageTextFacets == null)
        {
            multiLanguageTextFacets = textFacets;
        }

        dialog.setTextFacets(multiLanguageTextFacets);
        dialog.show();

        // The user exited with the OK, we have to update local text facets.
        if (dialog.getResult() == FacetsEditorDialog.OK)
        {
            // The dialog's facets replace the group's, so with a cloned copy this is the only
            // point where edits reach the group.
            getSelectedCommandFacetsGroup().setTextFacets(dialog.getTextFacets());
            getLabelCommandGroupTextFacet().setText(COMMAND_GROUP_TEXT_PREFIX + " " + dialog.getTextFacets().toString());
        }
    }

    /**
     * Confirms, removes the command from the pool, rebuilds the available list, removes its row
     * and selects the neighbour at the same index or the new last row.
     */
    private void handleButtonCommandRemove_ActionPerformed(java.awt.event.ActionEvent event)
    {
        if (getSelectedCommandFacets() == null || getJListCommandId().getSelectedIndex() < 0)
        {
            return;
        }

        int index = getJListCommandId().getSelectedIndex();

        switch (JOptionPane.showConfirmDialog(this, DELETE_COMMAND_TEXT + " " + getSelectedCommandFacets().getId(), DELETE_COMMAND_TITLE, JOptionPane.YES_NO_OPTION))
        {
            case JOptionPane.YES_OPTION:
                getCommandFacetsPool().removeCommandFacets(getSelectedCommandFacets());
                // Rebuilt after the pool removal, so the available list no longer offers the
                // removed command.
                recreateAvailableCommandsList(getSelectedCommandFacetsGroup());

                setSelectedCommandFacets(null);
                ((DefaultListModel) getJListCommandId().getModel()).removeElementAt(index);

                if (((DefaultListModel) getJListCommandId().getModel()).getSize() > 0)
                {
                    if (((DefaultListModel) getJListCommandId().getModel()).getSize() > index)
                    {
                        getJListCommandId().setSelectedIndex(index);
                    }
                    else
                    {
                        getJListCommandId().setSelectedIndex(((DefaultListModel) getJListCommandId().getModel()).getSize() - 1);
                    }
                }
                else
                {
                    clearAndDisableCommandGui();
                }
                handleListCommandId_ValueChanged();
                break;

            case JOptionPane.NO_OPTION:
            case JOptionPane.CANCEL_OPTION:
            default:
                break;
        }

        // Runs whatever the answer, rebuilding the groups page from the selected group.
        reloadCommandGroup();
    }

    /**
     * Loops until a file is written or the chooser is cancelled; declining to overwrite an
     * existing file opens the chooser again.
     */
    private void handleButtonExportTextFacets_ActionPerformed(java.awt.event.ActionEvent event)
    {
        JFileChooser poolFileChooser = getPoolFileChooser(null);
        boolean retrySelection = false;

        do
        {
            int answer = poolFileChooser.showSaveDialog(this);
            retrySelection = false;

            if (answer == JFileChooser.APPROVE_OPTION)
            {
                String destinationFileName = poolFileChooser.getSelectedFile().getPath();

                File file = new File(destinationFileName);
                boolean fileExist = file.exists();

                // Declining to overwrite an existing file asks for another one.
                if (fileExist && JOptionPane.showConfirmDialog(SwingUtilities.windowForComponent(this), TEXT_FACETS_FILE_EXIST, TEXT_FACETS_FILE_EXIST_TITLE, JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION)
                {
                    retrySelection = true;
                }

                if (!retrySelection)
                {
                    try
                    {
                        // The stream is closed after the export. An IOException while opening the
                        // file goes to handleException.
                        PrintStream dest = new PrintStream(new FileOutputStream(file));
                        exportTextFacets(dest);
                        dest.close();

                    }
                    catch (IOException exc)
                    {
                        handleException(exc);
                    }
                }
            }

        }
        while (retrySelection);
    }

    /**
     * Loops like the export. For a file that does not exist a question follows: No ends the
     * import, Yes opens the chooser again.
     */
    private void handleButtonImportTextFacets_ActionPerformed(java.awt.event.ActionEvent event)
    {
        JFileChooser poolFileChooser = getPoolFileChooser(null);
        boolean retrySelection = false;

        do
        {
            int answer = poolFileChooser.showOpenDialog(this);
            retrySelection = false;
            if (answer == JFileChooser.APPROVE_OPTION)
            {
                String fileName = poolFileChooser.getSelectedFile().getPath();
                File file = new File(fileName);
                boolean fileExist = file.exists();

                if (!fileExist)
                {
                    retrySelection = true;
                    if (JOptionPane.showConfirmDialog(SwingUtilities.windowForComponent(this), TEXT_FACETS_FILE_NOT_EXIST, TEXT_FACETS_FILE_NOT_EXIST_TITLE, JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION)
                    {
                        return;
                    }
                }

                if (!retrySelection)
                {
                    try
                    {
                        // importTextFacets replaces textFacetsPool, and updateTextFacetsInPool
                        // then applies the texts to every group and command; both need an open
                        // pool.
                        BufferedReader source = new BufferedReader(new FileReader(file));
                        importTextFacets(source);
                        source.close();
                        updateTextFacetsInPool();

                    }
                    catch (IOException exc)
                    {
                        handleException(exc);
                    }
                }
            }

        }
        while (retrySelection);
    }

    /**
     * Opens the chooser at the current pool path. For a missing file, No opens the chooser again
     * while Yes still tries to load it; a load failure shows COMMAND_POOL_FILE_INVALID and ends
     * the action.
     */
    private void handleButtonOpenPoolFile_ActionPerformed(java.awt.event.ActionEvent event)
    {
        JFileChooser poolFileChooser = getPoolFileChooser(getPoolPath());
        boolean retrySelection = false;

        do
        {
            int answer = poolFileChooser.showOpenDialog(this);
            retrySelection = false;
            if (answer == JFileChooser.APPROVE_OPTION)
            {
                String fileName = poolFileChooser.getSelectedFile().getPath();
                File file = new File(fileName);
                boolean fileExist = file.exists();

                if (!fileExist && JOptionPane.showConfirmDialog(SwingUtilities.windowForComponent(this), COMMAND_POOL_FILE_NOT_EXIST, COMMAND_POOL_FILE_NOT_EXIST_TITLE, JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION)
                {
                    retrySelection = true;
                }

                if (!retrySelection)
                {
                    ICommandFacetsPool commandFacetsPool = null;

                    try
                    {
                        // The file factory reads the pool from the chosen path, the same factory
                        // kind setObject uses first.
                        ICommandFacetsPoolFactory factory = CommandFacetsPoolFactoryManager.getCommandFacetsPoolFactory("file");
                        factory.setInputSourceLocation(fileName);
                        commandFacetsPool = factory.createCommandFacetsPool();
                    }
                    catch (CommandFacetsPoolException exc)
                    {
                        JOptionPane.showMessageDialog(SwingUtilities.windowForComponent(this), COMMAND_POOL_FILE_INVALID);
                        return;
                    }

                    // setCommandFacetsPool hands the pool to the bean and rebuilds both pages;
                    // setPoolPath then updates the label and the bean's path properties.
                    setCommandFacetsPool(commandFacetsPool);
                    setPoolPath(fileName);

                }
            }

        }
        while (retrySelection);

    }

    /**
     * Like the open action, but a Yes/No question guards overwriting. The path is recorded before
     * writing, so later Save Pool writes to it too.
     */
    private void handleButtonSavePoolAsInFile_ActionPerformed(java.awt.event.ActionEvent event)
    {
        JFileChooser poolFileChooser = getPoolFileChooser(getPoolPath());
        boolean retrySelection = false;

        do
        {
            int answer = poolFileChooser.showSaveDialog(this);
            retrySelection = false;

            if (answer == JFileChooser.APPROVE_OPTION)
            {
                String destinationFileName = poolFileChooser.getSelectedFile().getPath();

                File file = new File(destinationFileName);
                boolean fileExist = file.exists();

                if (fileExist && JOptionPane.showConfirmDialog(SwingUtilities.windowForComponent(this), COMMAND_POOL_FILE_EXIST, COMMAND_POOL_FILE_EXIST_TITLE, JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION)
                {
                    retrySelection = true;
                }

                if (!retrySelection)
                {
                    setPoolPath(destinationFileName);
                    savePoolInFile(destinationFileName);
                }
            }

        }
        while (retrySelection);
    }

    /**
     * Writes to the last recorded path; savePoolInFile does nothing while it is empty.
     */
    private void handleButtonSavePoolInFile_ActionPerformed(java.awt.event.ActionEvent event)
    {
        savePoolInFile(poolPath);
    }

    /**
     * Handles all three modifier boxes. The mask built from them is checked for collisions only
     * when it differs from the stored one, and on refusal the boxes are reset from the stored
     * mask.
     */
    private void handleCheckBoxShortcut_ItemStateChanged(java.awt.event.ItemEvent event)
    {
        Object o = event.getSource();

        if (!(getCheckBoxShortcutAlt().equals(o) || getCheckBoxShortcutCtrl().equals(o) || getCheckBoxShortcutShift().equals(o)) || getSelectedCommandFacets() == null)
        {
            return;

        }
        else
        {
            int modifiers = 0;
            if (getCheckBoxShortcutAlt().getState())
            {
                modifiers |= InputEvent.ALT_MASK;
            }
            if (getCheckBoxShortcutCtrl().getState())
            {
                modifiers |= InputEvent.CTRL_MASK;
            }
            if (getCheckBoxShortcutShift().getState())
            {
                modifiers |= InputEvent.SHIFT_MASK;
            }

            if (getSelectedCommandFacets().getShortcutModifiers() != modifiers)
            {
                if (checkShortCutCollision())
                {
                    getSelectedCommandFacets().setShortcutModifiers(modifiers);
                }
                else
                {
                    // Example: the stored mask is CTRL_MASK, the user ticks Shift and declines the
                    // removal; Ctrl stays ticked and Shift is cleared again.
                    getCheckBoxShortcutAlt().setState((getSelectedCommandFacets().getShortcutModifiers() & InputEvent.ALT_MASK) == InputEvent.ALT_MASK);
                    getCheckBoxShortcutCtrl().setState((getSelectedCommandFacets().getShortcutModifiers() & InputEvent.CTRL_MASK) == InputEvent.CTRL_MASK);
                    getCheckBoxShortcutShift().setState((getSelectedCommandFacets().getShortcutModifiers() & InputEvent.SHIFT_MASK) == InputEvent.SHIFT_MASK);
                }
            }
        }

    }

    /**
     * Copies the stub box to the selected command only when they differ, so events that repeat the
     * stored state change nothing.
     */
    private void handleCheckBoxStub_ItemStateChanged(java.awt.event.ItemEvent event)
    {

        if (getSelectedCommandFacets() == null || getSelectedCommandFacets().isStub() == getCheckBoxStub().getState())
        {
            return;
        }
        // Command facets state is not the same as the GUI one, we take the GUI one.

        getSelectedCommandFacets().setStub(getCheckBoxStub().getState());

    }

    /**
     * Index 0 is the none item and clears the managed group. Any other item names a group, which
     * is looked up by id and set unless it already is the managed group.
     */
    private void handleComboBoxCommandManagedGroup_ItemStateChanged(java.awt.event.ItemEvent event)
    {

        int selectedIndex = getComboBoxCommandManagedGroup().getSelectedIndex();

        if (selectedIndex < 0)
        {
            return;
        }

        if (selectedIndex == 0)
        {
            // No managed group.

            if (getSelectedCommandFacets() == null || getSelectedCommandFacets().getManagedGroup() == null)
            {
                return;
            }

            try
            {
                getSelectedCommandFacets().setManagedGroup(null);
            }
            catch (Exception exc)
            {
                handleException(exc);
            }

            // managed group has changed from some group to none. We recompute the available command list.
            recreateAvailableCommandsList(getSelectedCommandFacetsGroup());
        }
        else
        {
            String managedGroupId = getComboBoxCommandManagedGroup().getItem(getComboBoxCommandManagedGroup().getSelectedIndex());
            // The item text is a group id, so the group is found by id in the pool.
            ICommandFacetsGroup managedGroup = getCommandFacetsPool().getCommandFacetsGroup(managedGroupId);

            if (getSelectedCommandFacets() == null || (getSelectedCommandFacets().getManagedGroup() != null && getSelectedCommandFacets().getManagedGroup().getId().equals(managedGroupId)))
            {
                return;
            }

            try
            {
                getSelectedCommandFacets().setManagedGroup(managedGroup);
            }
            catch (Exception exc)
            {
                handleException(exc);
            }

            // A new managed group may change which commands the selected group offers, so the
            // available list is rebuilt.
            recreateAvailableCommandsList(getSelectedCommandFacetsGroup());
        }
    }

    /**
     * Index 0 removes the key: VK_UNDEFINED, which is 0, is stored and the modifier boxes are
     * disabled, while their ticks and the stored mask stay.
     */
    private void handleComboBoxShortcut_ItemStateChanged(java.awt.event.ItemEvent event)
    {

        int selectedIndex = getComboBoxShortcut().getSelectedIndex();

        if (selectedIndex < 0)
        {
            return;
        }

        if (selectedIndex == 0)
        {
            // No shortcut.

            if (getSelectedCommandFacets() == null || getSelectedCommandFacets().getShortcutKey() == 0)
            {
                return;
            }

            getSelectedCommandFacets().setShortcutKey(KeyEvent.VK_UNDEFINED);
            getCheckBoxShortcutAlt().setEnabled(false);
            getCheckBoxShortcutCtrl().setEnabled(false);
            getCheckBoxShortcutShift().setEnabled(false);

        }
        else
        {
            String keyCodeName = getComboBoxShortcut().getItem(getComboBoxShortcut().getSelectedIndex());
            // Converts the chosen text to its key code; selecting the key already stored changes
            // nothing.
            int keyCode = ((Integer) shortcutValues.get(keyCodeName)).intValue();

            if (getSelectedCommandFacets() == null || getSelectedCommandFacets().getShortcutKey() == keyCode)
            {
                return;
            }

            // The collision check reads the combo, which already shows the new key, so it tests
            // the key about to be stored.
            if (checkShortCutCollision())
            {
                getSelectedCommandFacets().setShortcutKey(keyCode);
                getCheckBoxShortcutAlt().setEnabled(true);
                getCheckBoxShortcutCtrl().setEnabled(true);
                getCheckBoxShortcutShift().setEnabled(true);

            }
            else
            {
                int previousShortcutKey = getSelectedCommandFacets().getShortcutKey();
                if (previousShortcutKey == KeyEvent.VK_UNDEFINED)
                {
                    getComboBoxShortcut().select(0);
                }
                else
                {
                    getComboBoxShortcut().select((String) shortcutCodes.get(new Integer(previousShortcutKey)));
                }
            }

        }

    }

    /**
     * Shows the Throwable's message in a modal dialog with no owner. It is the common error sink
     * of the getters, the connEtoC wrappers and several handlers.
     */
    private void handleException(java.lang.Throwable exception)
    {
        JOptionPane.showMessageDialog(null, exception.getMessage());
    }

	/**
	 * When a row is selected, a pending page priority edit is first written to the current model.
	 * Then the group with that id becomes the selection and the page reloads, unless it is already
	 * selected. Change and Remove are enabled for any selected row.
	 */
	private void handleListCommandGroupId_ValueChanged() {
		if (getJListCommandGroupId().getSelectedIndex() >= 0) {

			// first not so brilliant intercommunication between the two tables
			handleTableCommandGroupPageCommandsPriority_ActionPerformed();

			String sId = (String) getJListCommandGroupId().getSelectedValue();
			ICommandFacetsGroup group = getCommandFacetsPool().getCommandFacetsGroup(sId);
			if (!group.equals(getSelectedCommandFacetsGroup())) {
				setSelectedCommandFacetsGroup(group);

				reloadCommandGroup();
			}

			getButtonCommandGroupChange().setEnabled(true);
			getButtonCommandGroupRemove().setEnabled(true);
		}
	}

	/**
	 * When a row is selected, the priority field is first committed to the command still selected,
	 * so a typed value is kept when another row is picked. Then the command with that id is
	 * selected and reloaded if it differs.
	 */
	private void handleListCommandId_ValueChanged() {
		if (getJListCommandId().getSelectedIndex() >= 0) {

			// first not so brilliant intercommunication between the two tables
			handleTextFieldPriority_ActionPerformed();

			String sId = (String) getJListCommandId().getSelectedValue();
			ICommandFacets facet = getCommandFacetsPool().getCommandFacets(sId);
			if (!facet.equals(getSelectedCommandFacets())) {
				setSelectedCommandFacets(facet);

				reloadCommand();
			}

			getButtonCommandChange().setEnabled(true);
			getButtonCommandRemove().setEnabled(true);
		}
	}

	/**
	 * Acts only on the newly selected button, since a ButtonGroup also fires a deselect event for
	 * the previous one. West, North, South and East are stored as 2, 8, 1 and 4, Float as
	 * DockingInfo.FLOATING; reloadCommandGroup maps the same numbers back.
	 */
	private void handleRadioButtonCommandGroupInitial_ItemStateChanged(ItemEvent itemEvent) {
		Object button = itemEvent.getSource();

		if (!((JRadioButton) button).isSelected()) {
			return;
		}

		if (getJRadioButtonCommandGroupInitialWest().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				getSelectedCommandFacetsGroup().setInitialPosition(2);
			}
		} else if (getJRadioButtonCommandGroupInitialNorth().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				getSelectedCommandFacetsGroup().setInitialPosition(8);
			}
		} else if (getJRadioButtonCommandGroupInitialSouth().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				getSelectedCommandFacetsGroup().setInitialPosition(1);
			}
		} else if (getJRadioButtonCommandGroupInitialEast().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				getSelectedCommandFacetsGroup().setInitialPosition(4);
			}
		} else if (getJRadioButtonCommandGroupInitialFloat().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				getSelectedCommandFacetsGroup().setInitialPosition(DockingInfo.FLOATING);
			}
		}
	}

	/**
	 * Acts only on the selected button and writes the style only when it differs from the group's
	 * current style.
	 */
	private void handleRadioButtonCommandGroupStyle_ItemStateChanged(ItemEvent itemEvent) {
		Object button = itemEvent.getSource();

		if (!((JRadioButton) button).isSelected()) {
			return;
		}

		if (getJRadioButtonCommandGroupStyleToolbar().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				if (getSelectedCommandFacetsGroup().getStyle() != ICommandFacetsGroup.STYLE_TOOLBAR) {
					getSelectedCommandFacetsGroup().setStyle(ICommandFacetsGroup.STYLE_TOOLBAR);
				}
			}
		} else if (getJRadioButtonCommandGroupStyleMenu().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				if (getSelectedCommandFacetsGroup().getStyle() != ICommandFacetsGroup.STYLE_MENUBAR) {
					getSelectedCommandFacetsGroup().setStyle(ICommandFacetsGroup.STYLE_MENUBAR);
				}
			}
		}
		// popup-menu style
		else if (getJRadioButtonCommandGroupStylePopup().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				if (getSelectedCommandFacetsGroup().getStyle() != ICommandFacetsGroup.STYLE_POPUP) {
					getSelectedCommandFacetsGroup().setStyle(ICommandFacetsGroup.STYLE_POPUP);
				}
			}
		}
	}

	/**
	 * The config box is tested first because it is a JCheckBox; the cast to JRadioButton below
	 * would fail on it.
	 */
	private void handleRadioButtonCommandGroupVisibility_ItemStateChanged(ItemEvent itemEvent) {
		Object button = itemEvent.getSource();

		if (getJCheckBoxCommandGroupVisibilityConfig().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				// Sets or clears only the config bit and keeps the public or private bit; a group
				// holding PUBLIC|CONFIG becomes PUBLIC when unticked.
				if (getJCheckBoxCommandGroupVisibilityConfig().isSelected()) {
					getSelectedCommandFacetsGroup()
							.setVisibility(getSelectedCommandFacetsGroup().getVisibility() | ICommandFacetsGroup.VISIBILITY_CONFIG);
				} else {
					getSelectedCommandFacetsGroup().setVisibility(
							getSelectedCommandFacetsGroup().getVisibility() & (~ICommandFacetsGroup.VISIBILITY_CONFIG));
				}
			}
			return;
		}

		if (!((JRadioButton) button).isSelected()) {
			return;
		}

		if (getJRadioButtonCommandGroupVisibilityPublic().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				// Public keeps the config bit from isConfig and enables style and placement again.
				getSelectedCommandFacetsGroup()
						.setVisibility(ICommandFacetsGroup.VISIBILITY_PUBLIC
								| (getSelectedCommandFacetsGroup().isConfig() ? ICommandFacetsGroup.VISIBILITY_CONFIG : 0));
				enableGuiForPublicVisibility(true);
			}
		} else if (getJRadioButtonCommandGroupVisibilityPrivate().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				getSelectedCommandFacetsGroup()
						.setVisibility(ICommandFacetsGroup.VISIBILITY_PRIVATE
								| (getSelectedCommandFacetsGroup().isConfig() ? ICommandFacetsGroup.VISIBILITY_CONFIG : 0));
				// A private group is given popup style before the style and placement widgets are
				// disabled.
				getSelectedCommandFacetsGroup().setStyle(ICommandFacetsGroup.STYLE_POPUP);

				enableGuiForPublicVisibility(false);
			}
		}
	}

	/**
	 * While the button from getJRadioButtonSwitchCommandGroups is selected, the CommandsPage card
	 * is shown, otherwise CommandGroupsPage. The strings are the cards' component names.
	 */
	private void handleRadioSwitchEditorPanel_ItemStateChanged(ItemEvent itemEvent) {
		if (getJRadioButtonSwitchCommandGroups().isSelected()) {
			((CardLayout) getMainEditorPanel().getLayout()).show(getMainEditorPanel(), "CommandsPage");
		} else {
			((CardLayout) getMainEditorPanel().getLayout()).show(getMainEditorPanel(), "CommandGroupsPage");
		}
	}

	/**
	 * Add and Insert are usable only while a row of the available list is selected.
	 */
	private void handleTableCommandGroupPageAvailableCommands_ValueChanged() {
		if (getTableCommandGroupPageAvailableCommands().getSelectedIndex() >= 0) {
			getButtonCommandGroupPageCommandsAdd().setEnabled(true);

			getButtonCommandGroupPageCommandsInsert().setEnabled(true);
		} else {
			getButtonCommandGroupPageCommandsAdd().setEnabled(false);
			getButtonCommandGroupPageCommandsInsert().setEnabled(false);
		}
	}

	private void handleTableCommandGroupPageCommands_ValueChanged() {
		prepareCommandGroupPageCurrentCommandForEditting();
	}

	/**
	 * Writes the page priority field into column 1 of the current row, with 0 for an empty field.
	 * The stored value and editable state are read back, since the model may adjust or refuse the
	 * value. Nothing happens without a group, a model or a current row.
	 */
	private void handleTableCommandGroupPageCommandsPriority_ActionPerformed() {
		if (getSelectedCommandFacetsGroup() != null && getCommandGroupCommandsTableModel() != null
				&& iCurrentSelectedCommandinGroup >= 0) {
			String priority = getTableCommandGroupPageCommandsPriority().getText();
			if (priority.length() == 0) {
				priority = "0";
			}
			// update model....
			getCommandGroupCommandsTableModel().setValueAt(priority, iCurrentSelectedCommandinGroup, 1);

			// and retrieve the edited value again...(as our model might correct it)
			String sPriority =
					(String) getCommandGroupCommandsTableModel().getValueAt(iCurrentSelectedCommandinGroup, 1);
			getTableCommandGroupPageCommandsPriority().setText(sPriority);

			// as the model may overrule our setting we ask him again
			getTableCommandGroupPageCommandsPriority().setEnabled(
					getCommandGroupCommandsTableModel().isCellEditable(iCurrentSelectedCommandinGroup, 1));
		}
	}

	/**
	 * Selects the whole text when a field gains focus; AWT fields use selection start and end,
	 * Swing fields selectAll.
	 */
	private void handleTextField_FocusGained(FocusEvent focusEvent) {
		// completly selectAll the value of the TextFields so that user simply could
		// start entering. (usual Windows-programms do this)
		if (focusEvent.getSource() instanceof TextComponent) {
			((TextComponent) focusEvent.getSource()).setSelectionStart(0);
			((TextComponent) focusEvent.getSource())
					.setSelectionEnd(((TextComponent) focusEvent.getSource()).getText().length());
		} else if (focusEvent.getSource() instanceof JTextComponent) {
			((JTextComponent) focusEvent.getSource()).selectAll();
		}
	}

	private void handleTextFieldCommandGroupId_KeyReleased(KeyEvent keyEvent) {
		// if not a valid ID value delivered do nothing but button.setEnabled(false) if it
		// already exists
		// if a valid ID set, always the button to add if it is not already existent

		String id = getIdTextFieldCommandGroupId().getText();

		// With an empty id, or no pool loaded, the Add button keeps its previous state; nothing is checked.
		if ((id == null) || (id.length() == 0) || getCommandFacetsPool() == null) {
			return;
		}

		// check if group already contained in pool
		boolean bContained = true;
		// An unknown id enables Add. A known id whose row is found selects that group and disables
		// Add, so typing an existing id moves the page to it.
		if (getCommandFacetsPool().getCommandFacetsGroup(id) == null) {
			getButtonCommandGroupAdd().setEnabled(true);
		} else {
			int i = 0;
			int size = ((DefaultListModel<String>)getJListCommandGroupId().getModel()).getSize();
			while (i < size && !id.equals(((DefaultListModel<String>)getJListCommandGroupId().getModel()).getElementAt(i))) {
				i++;
			}
			// i < size means the id was found at row i.
			bContained = (i < size);

			if (bContained) {
				// select it in the list
				getJListCommandGroupId().setSelectedIndex(i);
				setSelectedCommandFacetsGroup(getCommandFacetsPool().getCommandFacetsGroup(id));

				// keep the caret position across the list update
				int iCaretPos = getIdTextFieldCommandGroupId().getCaretPosition();
				// The caret position is saved before this call and put back after it, so typing
				// continues at the same place if the field is rewritten.
				handleListCommandGroupId_ValueChanged();
				getButtonCommandGroupAdd().setEnabled(false);
				getIdTextFieldCommandGroupId().setCaretPosition(iCaretPos);

			} else {
				getButtonCommandGroupAdd().setEnabled(true);
			}
		}
	}

	/**
	 * Writes on every key release, so the group's type always matches the field.
	 */
	private void handleTextFieldCommandGroupType_KeyReleased(KeyEvent keyEvent) {
		if (getSelectedCommandFacetsGroup() != null) {
			String sType = getJTextFieldCommandGroupType().getText();
			if (sType != null && !sType.equals(getSelectedCommandFacetsGroup().getType())) {
				getSelectedCommandFacetsGroup().setType(sType);
			}
		}
	}

	/**
	 * Command version of the group id handler: an unknown id enables Add, a listed one is selected
	 * and Add is disabled. An empty id or no pool leaves the Add button as it was.
	 */
	private void handleTextFieldCommandId_KeyReleased(KeyEvent keyEvent) {
		// if not a valid ID value delivered do nothing but button.setEnabled(false) if it
		// already exists
		// if a valid ID set, always the button to add if it is not already existent

		String id = getIdTextFieldCommandId().getText();

		if ((id == null) || (id.length() == 0) || getCommandFacetsPool() == null) {
			return;
		}

		// check if command already contained in pool
		boolean bContained = true;
		if (getCommandFacetsPool().getCommandFacets(id) == null) {
			getButtonCommandAdd().setEnabled(true);
		} else {
			int i = 0;
			int size =((DefaultListModel<String>)getJListCommandId().getModel()).getSize();
			while (i < size && !id.equals(((DefaultListModel<String>)getJListCommandId().getModel()).elementAt(i))) {
				i++;
			}
			bContained = (i < size);

			if (bContained) {
				// select it in the list
				getJListCommandId().setSelectedIndex(i);
				setSelectedCommandFacets(getCommandFacetsPool().getCommandFacets(id));

				// keep the caret position across the list update
				int iCaretPos = getIdTextFieldCommandId().getCaretPosition();
				handleListCommandId_ValueChanged();
				getButtonCommandAdd().setEnabled(false);
				getIdTextFieldCommandId().setCaretPosition(iCaretPos);

			} else {
				getButtonCommandAdd().setEnabled(true);
			}
		}
	}

	/**
	 * Writes on every key release, so the command's type always matches the field.
	 */
	private void handleTextFieldCommandType_KeyReleased(KeyEvent keyEvent) {
		if (getSelectedCommandFacets() != null) {
			String sType = getJTextFieldCommandType().getText();
			if (sType != null && !sType.equals(getSelectedCommandFacets().getType())) {
				getSelectedCommandFacets().setType(sType);
			}
		}
	}

	/**
	 * Normalizes the priority text and sets it on the selected command facets.
	 */
	private void handleTextFieldPriority_ActionPerformed() {
		String priority = getTextFieldPriority().getText();
		// An empty field counts as 0. Text that parseInt cannot read throws NumberFormatException
		// to the caller and leaves the priority unchanged.
		if (priority.length() == 0) {
			priority = "0";
		}

		// update the commandfacets object
		if (getSelectedCommandFacets() != null
				&& getSelectedCommandFacets().getPriority() != Integer.parseInt(priority)) {
			getSelectedCommandFacets().setPriority(Integer.parseInt(priority));
		}
	}

	/**
	 * Reads text facets as 'name=value' lines, skipping short lines and comment lines.
	 * 
	 * @param reader
	 */
	private void importTextFacets(BufferedReader reader) throws IOException {
		// Earlier imports are cleared, so only the texts of the last imported file are used.
		textFacetsPool.clear();

		// lines starting with this are treated as comments
		String sCommentFilter = "/*";

		while (true) {
			String text = reader.readLine();
			if (text == null) {
				break;
			}

			text = text.trim();

			// if empty line jump over, this is no way to abort reading
			if (text.length() < 2) {
				continue;
			}

			// if comment line jump over, this is no way to abort reading
			if (text.charAt(0) == sCommentFilter.charAt(0) && text.charAt(1) == sCommentFilter.charAt(1)) {
				continue;
			}

			// look for format like 'openCommandId = gui:OPEN'
			StringTokenizer st = new StringTokenizer(text, "=");
			String name = "";
			String value = "";
			if (st.hasMoreTokens()) {
				// StringTokenizer skips empty tokens: name=value gives both parts, a=b=c keeps
				// only b, name= gives an empty value, and =x gives name x with an empty value.
				// Names are not trimmed, so a space before = stays in the key.
				name = st.nextToken();
				// in fact '=' value should exist, else you have to correct your property-file
				if (st.hasMoreTokens()) {
					value = st.nextToken();
				}
				textFacetsPool.put(name, value);
			}
		}
	}

	/**
	 * Refills the group list with ids sorted by TreeSet, selects the first, loads it and runs the
	 * list handler to enable Change and Remove. An empty pool clears the group page, and without a
	 * pool nothing happens.
	 */
	private void initCommandGroups() {
		if (getCommandFacetsPool() != null) {
			((DefaultListModel<String>)getJListCommandGroupId().getModel()).removeAllElements();

			Collection<ICommandFacetsGroup> groups = getCommandFacetsPool().getCommandFacetsGroupList();

			// sort the ids
			TreeSet<String> set = new TreeSet<>();
			for (ICommandFacetsGroup group : groups) {
				set.add(group.getId());
			}

			for (Iterator<String> it = set.iterator(); it.hasNext();) {
				((DefaultListModel<String>)getJListCommandGroupId().getModel()).addElement(it.next());
			}

			// The first row's group is selected before reloadCommandGroup, which reads the
			// selection.
			if (groups.size() > 0) {
				getJListCommandGroupId().setSelectedIndex(0);
				setSelectedCommandFacetsGroup(getCommandFacetsPool()
						.getCommandFacetsGroup((String) getJListCommandGroupId().getSelectedValue()));
				reloadCommandGroup();
				// important, to reset
				// call handleListCommandGroupId_valueChanged, because some
				// values should evaluated....
				handleListCommandGroupId_ValueChanged();
			} else {
				clearAndDisableCommandGroupGui();
			}
		}
	}

	/**
	 * Same steps for commands: sorted ids, first row selected and loaded, or the command page
	 * cleared when the pool has no commands.
	 */
	private void initCommands() {
		if (getCommandFacetsPool() != null) {
			((DefaultListModel<String>)getJListCommandId().getModel()).removeAllElements();

			Collection<ICommandFacets> commands = getCommandFacetsPool().getCommandFacetsCollection();

			// sort the ids
			TreeSet<String> set = new TreeSet<>();
			for (ICommandFacets command : commands) {
				set.add(command.getId());
			}

			for (Iterator<String> it = set.iterator(); it.hasNext();) {
				((DefaultListModel<String>)getJListCommandId().getModel()).addElement(it.next());
			}

			if (commands.size() > 0) {
				getJListCommandId().setSelectedIndex(0);
				setSelectedCommandFacets(
						getCommandFacetsPool().getCommandFacets((String) getJListCommandId().getSelectedValue()));
				reloadCommand();

				// important, to reset
				// call handleListCommandId_ValueChanged,
				// because some values should evaluated....
				handleListCommandId_ValueChanged();
			} else {
				clearAndDisableCommandGui();
			}
		}
	}

	/**
	 * Registers the one handler on every interactive widget. The getters build widgets on demand,
	 * so this also creates any not built yet. A source needs a matching branch in IvjEventHandler,
	 * or its events are ignored.
	 */
	private void initConnections() throws java.lang.Exception {
		getButtonCommandGroupAdd().addActionListener(ivjEventHandler);
		getButtonCommandGroupRemove().addActionListener(ivjEventHandler);
		getButtonCommandGroupTextFacet().addActionListener(ivjEventHandler);
		getButtonCommandGroupPageCommandsAdd().addActionListener(ivjEventHandler);
		getButtonCommandGroupPageCommandsInsert().addActionListener(ivjEventHandler);
		getButtonCommandGroupPageCommandsRemove().addActionListener(ivjEventHandler);
		getCheckBoxStub().addItemListener(ivjEventHandler);
		getComboBoxCommandManagedGroup().addItemListener(ivjEventHandler);

		getButtonCommandAdd().addActionListener(ivjEventHandler);
		getButtonCommandRemove().addActionListener(ivjEventHandler);
		getButtonCommandFacetTextEdit().addActionListener(ivjEventHandler);
		getButtonCommandFacetModifierTextEdit().addActionListener(ivjEventHandler);

		getComboBoxShortcut().addItemListener(ivjEventHandler);
		getCheckBoxShortcutAlt().addItemListener(ivjEventHandler);
		getCheckBoxShortcutCtrl().addItemListener(ivjEventHandler);
		getCheckBoxShortcutShift().addItemListener(ivjEventHandler);

		getButtonPoolFile().addActionListener(ivjEventHandler);
		getButtonSavePoolInFile().addActionListener(ivjEventHandler);

		getButtonCommandFacetStandardIcon().addActionListener(ivjEventHandler);
		getButtonCommandFacetTouchedIcon().addActionListener(ivjEventHandler);
		getButtonCommandFacetCheckedIcon().addActionListener(ivjEventHandler);

		getButtonImportTextFacets().addActionListener(ivjEventHandler);
		getButtonExportTextFacets().addActionListener(ivjEventHandler);

		getButtonCommandFacetStandardIconRemove().addActionListener(ivjEventHandler);
		getButtonCommandFacetTouchedIconRemove().addActionListener(ivjEventHandler);
		getButtonCommandFacetCheckedIconRemove().addActionListener(ivjEventHandler);

		getButtonSavePoolAsInFile().addActionListener(ivjEventHandler);

		getButtonCommandChange().addActionListener(ivjEventHandler);
		getButtonCommandGroupChange().addActionListener(ivjEventHandler);

		// Both priority fields commit on focus loss and on Enter.
		getTextFieldPriority().addFocusListener(ivjEventHandler);
		getTextFieldPriority().addActionListener(ivjEventHandler);
		getTableCommandGroupPageCommandsPriority().addFocusListener(ivjEventHandler);
		getTableCommandGroupPageCommandsPriority().addActionListener(ivjEventHandler);

		getJRadioButtonSwitchCommandGroups().addItemListener(ivjEventHandler);
		getJRadioButtonSwitchCommands().addItemListener(ivjEventHandler);
		getJRadioButtonCommandGroupStylePopup().addItemListener(ivjEventHandler);
		getJRadioButtonCommandGroupStyleMenu().addItemListener(ivjEventHandler);
		getJRadioButtonCommandGroupStyleToolbar().addItemListener(ivjEventHandler);
		getJRadioButtonCommandGroupVisibilityPublic().addItemListener(ivjEventHandler);
		getJRadioButtonCommandGroupVisibilityPrivate().addItemListener(ivjEventHandler);
		getJCheckBoxCommandGroupVisibilityConfig().addItemListener(ivjEventHandler);
		getJRadioButtonCommandGroupInitialWest().addItemListener(ivjEventHandler);
		getJRadioButtonCommandGroupInitialEast().addItemListener(ivjEventHandler);
		getJRadioButtonCommandGroupInitialSouth().addItemListener(ivjEventHandler);
		getJRadioButtonCommandGroupInitialNorth().addItemListener(ivjEventHandler);
		getJRadioButtonCommandGroupInitialFloat().addItemListener(ivjEventHandler);

		// JList- and JTable-Selection-Validation
		getJListCommandGroupId().addListSelectionListener(ivjEventHandler);
		// Selection events of both id lists and both page lists go to the same handler.
		getJListCommandId().addListSelectionListener(ivjEventHandler);
		getTableCommandGroupPageCommands().addListSelectionListener(ivjEventHandler);
		getTableCommandGroupPageAvailableCommands().addListSelectionListener(ivjEventHandler);

		getJTextFieldCommandGroupType().addFocusListener(ivjEventHandler);
		getJTextFieldCommandGroupType().addKeyListener(ivjEventHandler);
		getJTextFieldCommandType().addFocusListener(ivjEventHandler);
		getJTextFieldCommandType().addKeyListener(ivjEventHandler);

		// Enter in an id field triggers Add through the action listener.
		getIdTextFieldCommandGroupId().addActionListener(ivjEventHandler);
		getIdTextFieldCommandGroupId().addFocusListener(ivjEventHandler);
		getIdTextFieldCommandGroupId().addKeyListener(ivjEventHandler);

		getIdTextFieldCommandId().addActionListener(ivjEventHandler);
		getIdTextFieldCommandId().addFocusListener(ivjEventHandler);
		getIdTextFieldCommandId().addKeyListener(ivjEventHandler);

	}

	/**
	 * With a pool, groups are loaded before commands. Without one only the group page is cleared;
	 * the command widgets keep the disabled state their getters gave them.
	 */
	private void initGui() {
		if (getCommandFacetsPool() != null) {
			initCommandGroups();

			initCommands();
		} else {
			// enable/disable every gui except the poolFile-settings...
			// fields don't have to be cleared as they aren't showing anything now
			clearAndDisableCommandGroupGui();
		}
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		// Sets the system look and feel in UIManager, which also applies to Swing components
		// created later elsewhere. Then it lays out the switch row north, the cards in the centre
		// and the file buttons south, and wires the listeners. initGui runs outside the try, so it
		// still runs after a layout error.
		try {
			// use the system look and feel
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			setName("AwtPoolCustomizer");
			setLayout(new BorderLayout());
			setSize(706, 554);
			add(getMainEditorPanel(), "Center");
			add(getSwitchEditorPanel(), "North");
			add(getPanelSaveExportButtons(), "South");

			initConnections();

		} catch (java.lang.Throwable e) {
			handleException(e);
		}

		initGui();
	}

	/**
	 * Demo entry point: it configures a PoolPresentation with a resource path and an absolute pool
	 * path, shows the customizer in a Frame and exits the VM when the window closes.
	 */
	public static void main(java.lang.String[] args) {
		try {

			// did that, for accessing bean-property
			PoolPresentation dockableToEditProperties = new PoolPresentation();

			dockableToEditProperties.setPoolFile("/demopool");
			dockableToEditProperties.setPoolAbsoluteFileName(
					"D:\\installed\\VisualAge\\ide\\project_resources\\Docking\\demopool");

			Frame frame = new Frame();
			PoolCustomizerGui aPoolCustomizerGui = new PoolCustomizerGui();

			// setObject tries the absolute path first and falls back to the resource path.
			aPoolCustomizerGui.setObject(dockableToEditProperties);

			frame.add("Center", aPoolCustomizerGui);
			frame.setSize(aPoolCustomizerGui.getSize());

			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				};
			});

			frame.setVisible(true);

		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of java.awt.Panel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Deprecated AWT form of getPreferredSize; returns the same fixed size.
	 */
	@Override
	public Dimension preferredSize() {
		return d;
	}

  /**
   * Shows the selected row's priority from model column 1 and enables the field only if the model
   * says the cell is editable. With no group, model or row it shows 0, disables the field and
   * forgets the current row.
   */
  private void prepareCommandGroupPageCurrentCommandForEditting()
    {
    if (getSelectedCommandFacetsGroup() != null &&
      getCommandGroupCommandsTableModel() != null &&
      getTableCommandGroupPageCommands().getSelectedIndex() >= 0)
      {
      iCurrentSelectedCommandinGroup = getTableCommandGroupPageCommands().getSelectedIndex();
      getTableCommandGroupPageCommandsPriority().setText((String)getCommandGroupCommandsTableModel().
        getValueAt(getTableCommandGroupPageCommands().getSelectedIndex(), 1));
      getTableCommandGroupPageCommandsPriority().setEnabled(
        getCommandGroupCommandsTableModel().isCellEditable(
        getTableCommandGroupPageCommands().getSelectedIndex(), 1));
      }
    else
      {
      iCurrentSelectedCommandinGroup = -1;
      getTableCommandGroupPageCommandsPriority().setText("0");
      getTableCommandGroupPageCommandsPriority().setEnabled(false);
      }
    }

  /**
   * Rebuilds the available list: the separator entry first, then the ids the group offers, sorted.
   * The previous selected index is restored when still in range, so it may now point at another
   * command.
   */
  private void recreateAvailableCommandsList(ICommandFacetsGroup cfGroup)
    {

    int selectedIndex = getTableCommandGroupPageAvailableCommands().
      getSelectedIndex();
    ((DefaultListModel)getTableCommandGroupPageAvailableCommands().getModel()).
      removeAllElements();
    ((DefaultListModel)getTableCommandGroupPageAvailableCommands().getModel()).
      addElement(COMMAND_GROUP_SEPARATOR_FACET);
    // With no group only the separator entry is listed and no selection is restored.
    if (cfGroup != null)
      {
      Collection goodCommands = getCommandsGoodForGroup(cfGroup);
      TreeSet sortedCommandsList = new TreeSet();
      Iterator i = goodCommands.iterator();
      while (i.hasNext())
        {
        ICommandFacets cf = (ICommandFacets)i.next();
        sortedCommandsList.add(cf.getId());
        }

      i = sortedCommandsList.iterator();
      while (i.hasNext())
        {
        String cf = (String)i.next();
        ((DefaultListModel)getTableCommandGroupPageAvailableCommands().
          getModel()).addElement(cf);
        }

      if (selectedIndex >= 0 &&
        selectedIndex < ( (DefaultListModel)getTableCommandGroupPageAvailableCommands().getModel()).getSize())
        {
        getTableCommandGroupPageAvailableCommands().setSelectedIndex(selectedIndex);
        }
      }
    }

  /**
   * A new model wraps the group and receives the separator name; a null group leaves no model,
   * which the priority methods test for.
   */
  private void recreateCommandGroupCommandsTableModel(ICommandFacetsGroup cfGroup)
    {
    if (cfGroup != null)
      {

      tableModel = new CommandGroupCommandsTableModel(cfGroup);
      ((CommandGroupCommandsTableModel)tableModel).setSeparatorName(COMMAND_GROUP_SEPARATOR_FACET);
      }
    else
      {
      tableModel = null;
      }
    }

  /**
   * Copies the selected command into every command page widget and enables them; with no selection
   * it clears the page instead.
   */
  private void reloadCommand()
    {
    ICommandFacets cf = getSelectedCommandFacets();
    if (cf != null)
      {
      getIdTextFieldCommandId().setText(cf.getId());
      getIdTextFieldCommandId().setEnabled(true);
      getJListCommandId().setEnabled(true);
      getCheckBoxStub().setState(cf.isStub());
      getTextFieldPriority().setText("" + cf.getPriority());
      getJTextFieldCommandType().setText(cf.getType());
      getCheckBoxStub().setEnabled(true);
      getTextFieldPriority().setEnabled(true);
      getJTextFieldCommandType().setEnabled(true);

      getComboBoxCommandManagedGroup().setEnabled(true);
      // The selection is cleared while the managed-group combo is rebuilt, so its handler ignores
      // any events; it is restored before the combo selection is set.
      setSelectedCommandFacets(null);
      getComboBoxCommandManagedGroup().removeAll();
      getComboBoxCommandManagedGroup().add(COMMANG_FACET_MANAGED_GROUP_NONE);
      Collection groupsNotManaged = getGroupsGoodForManaged(
        cf);
      Iterator i = groupsNotManaged.iterator();
      while (i.hasNext())
        {
        getComboBoxCommandManagedGroup().add( ( (ICommandFacetsGroup)i.next()).
                                             getId());
        }

      setSelectedCommandFacets(cf);

      if (cf.getManagedGroup() == null)
        {
        getComboBoxCommandManagedGroup().select(0);
        }
      else
        {
        getComboBoxCommandManagedGroup().select(cf.getManagedGroup().getId());
        }

      // Shortcut related
      getComboBoxShortcut().setEnabled(true);
      int i1 = cf.getShortcutKey();

      if (i1 == 0)
        {
        getComboBoxShortcut().select(0);
        getCheckBoxShortcutAlt().setEnabled(false);
        getCheckBoxShortcutCtrl().setEnabled(false);
        getCheckBoxShortcutShift().setEnabled(false);
        }
      else
        {
        getComboBoxShortcut().select( (String)shortcutCodes.get(new Integer(i1)));
        getCheckBoxShortcutAlt().setEnabled(true);
        getCheckBoxShortcutCtrl().setEnabled(true);
        getCheckBoxShortcutShift().setEnabled(true);
        }
      // Ticks follow the stored mask even when no key is set; a mask of CTRL_MASK ticks only Ctrl.
      getCheckBoxShortcutAlt().setState( (cf.getShortcutModifiers() &
                                          KeyEvent.ALT_MASK) ==
                                          KeyEvent.ALT_MASK);
      getCheckBoxShortcutCtrl().setState( (cf.getShortcutModifiers() &
                                           KeyEvent.CTRL_MASK) ==
                                         KeyEvent.CTRL_MASK);
      getCheckBoxShortcutShift().setState( (cf.getShortcutModifiers() &
                                            KeyEvent.SHIFT_MASK) ==
                                          KeyEvent.SHIFT_MASK);

      getButtonCommandFacetTextEdit().setEnabled(true);
      getButtonCommandFacetModifierTextEdit().setEnabled(true);
      getButtonCommandFacetStandardIcon().setEnabled(true);
      getButtonCommandFacetTouchedIcon().setEnabled(true);
      getButtonCommandFacetCheckedIcon().setEnabled(true);
      String txt = "";
      if (cf.getCommandFacet(COMMAND_FACET_TEXT) == null)
        txt = "<none>";
      else
        txt = ( (IMultiLanguageTextFacets)cf.getCommandFacet(COMMAND_FACET_TEXT)).
          toString();
      getLabelCommandFacetText().setText(COMMAND_FACET_TEXT_PREFIX + " " + txt);
      String txt2 = "";
      if (cf.getCommandFacet(COMMAND_FACET_MODIFIER_TEXT) == null)
        txt2 = "<none>";
      else
        txt2 = ( (IMultiLanguageTextFacets)cf.getCommandFacet(
          COMMAND_FACET_MODIFIER_TEXT)).toString();
      getLabelCommandFacetModifierText().setText(COMMAND_FACET_MODIFIER_TEXT_PREFIX +
        " " + txt2);

      // Each icon facet fills its preview and enables its remove button; a missing facet clears
      // icon, image and the remove button.
      if (cf.getCommandFacet("defaultIcon") != null)
        {
        Icon ic = (Icon)cf.getCommandFacet("defaultIcon");
        getImagePreviewCommandFacetStandardIcon().setIcon(ic);
        getButtonCommandFacetStandardIconRemove().setEnabled(true);

        }
      else
        {
        getImagePreviewCommandFacetStandardIcon().setIcon(null);
        getImagePreviewCommandFacetStandardIcon().setImage(null);
        getButtonCommandFacetStandardIconRemove().setEnabled(false);
        }
      if (cf.getCommandFacet("touchedIcon") != null)
        {
        Icon ic = (Icon)cf.getCommandFacet("touchedIcon");
        getImagePreviewCommandFacetTouchedIcon().setIcon(ic);
        getButtonCommandFacetTouchedIconRemove().setEnabled(true);

        }
      else
        {
        getImagePreviewCommandFacetTouchedIcon().setIcon(null);
        getImagePreviewCommandFacetTouchedIcon().setImage(null);
        getButtonCommandFacetTouchedIconRemove().setEnabled(false);
        }
      if (cf.getCommandFacet("pressedIcon") != null)
        {
        Icon ic = (Icon)cf.getCommandFacet("pressedIcon");
        getImagePreviewCommandFacetCheckedIcon().setIcon(ic);
        getButtonCommandFacetCheckedIconRemove().setEnabled(true);

        }
      else
        {
        getImagePreviewCommandFacetCheckedIcon().setIcon(null);
        getImagePreviewCommandFacetCheckedIcon().setImage(null);
        getButtonCommandFacetCheckedIconRemove().setEnabled(false);
        }

      }
    else
      {
      clearAndDisableCommandGui();
      }
    }

  /**
   * Copies the selected group into the groups page, or clears it when none is selected. Radio
   * buttons selected here fire their item handlers while this group is selected, so those handlers
   * may write values back to it.
   */
  private void reloadCommandGroup()
    {
    ICommandFacetsGroup cfGroup = getSelectedCommandFacetsGroup();
    if (cfGroup == null)
      {
      clearAndDisableCommandGroupGui();
      }
    else
      {
      getIdTextFieldCommandGroupId().setText(cfGroup.getId());
      getIdTextFieldCommandGroupId().setEnabled(true);
      getJListCommandGroupId().setEnabled(true);

      enablePossibleInitialPlaces();
      // 1, 2, 4 and 8 select South, West, East and North, the same numbers the placement handler
      // stores; any other value selects Float.
      switch (cfGroup.getInitialPosition())
        {
        case 1:
          getJRadioButtonCommandGroupInitialSouth().setSelected(true);
          break;
        case 2:
          getJRadioButtonCommandGroupInitialWest().setSelected(true);
          break;
        case 4:
          getJRadioButtonCommandGroupInitialEast().setSelected(true);
          break;
        case 8:
          getJRadioButtonCommandGroupInitialNorth().setSelected(true);
          break;
        default:
          getJRadioButtonCommandGroupInitialFloat().setSelected(true);
          break;
        }
      getJTextFieldCommandGroupType().setText(cfGroup.getType());
      getJTextFieldCommandGroupType().setEnabled(true);

      getJRadioButtonCommandGroupVisibilityPrivate().setEnabled(true);
      getJRadioButtonCommandGroupVisibilityPublic().setEnabled(true);
      getJCheckBoxCommandGroupVisibilityConfig().setEnabled(true);

      // visibility bits: 2 = private, 1 = public, 4 = configurable
      if ( (cfGroup.getVisibility() & ICommandFacetsGroup.VISIBILITY_PRIVATE) == ICommandFacetsGroup.VISIBILITY_PRIVATE)
        {
        // Private wins over public when both bits are set; then style and placement are disabled.
        getJRadioButtonCommandGroupVisibilityPrivate().setSelected(true);
        enableGuiForPublicVisibility(false);
        }
      else if ( (cfGroup.getVisibility() & ICommandFacetsGroup.VISIBILITY_PUBLIC) == ICommandFacetsGroup.VISIBILITY_PUBLIC)
        {
        getJRadioButtonCommandGroupVisibilityPublic().setSelected(true);
        enableGuiForPublicVisibility(true);
        }

      // The config box follows only the config bit, whatever the public or private state.
      if ( (cfGroup.getVisibility() & ICommandFacetsGroup.VISIBILITY_CONFIG) == ICommandFacetsGroup.VISIBILITY_CONFIG)
        {
        getJCheckBoxCommandGroupVisibilityConfig().setSelected(true);
        }
      else
        {
        getJCheckBoxCommandGroupVisibilityConfig().setSelected(false);
        }

      // Style 1 selects the toolbar button, 2 the menu button, anything else popup.
      switch (cfGroup.getStyle())
        {
        case 1:
          getJRadioButtonCommandGroupStyleToolbar().setSelected(true);
          break;
        case 2:
          getJRadioButtonCommandGroupStyleMenu().setSelected(true);
          break;
        default:
          getJRadioButtonCommandGroupStylePopup().setSelected(true);
        }
      String txt = "";
      getButtonCommandGroupTextFacet().setEnabled(true);
      if (cfGroup.getTextFacets() == null)
        txt = "<none>";
      else
        txt = cfGroup.getTextFacets().toString();
      getLabelCommandGroupTextFacet().setText(COMMAND_GROUP_TEXT_PREFIX + " " +
        txt);
      // The available list is enabled whenever a group is shown; Add and Insert follow its
      // selection.
      getTableCommandGroupPageAvailableCommands().setEnabled(true);
      if (cfGroup.getCommandFacetsCount() > 0)
        {
        getButtonCommandGroupPageCommandsRemove().setEnabled(true);
        }
      // The model is rebuilt before the list is filled, so
      // prepareCommandGroupPageCurrentCommandForEditting reads priorities from this group.
      recreateCommandGroupCommandsTableModel(cfGroup);
      ((DefaultListModel)getTableCommandGroupPageCommands().getModel()).
        removeAllElements();

      recreateAvailableCommandsList(cfGroup);
      try
        {
        int size = cfGroup.getCommandFacetsCount();
        // Null entries are separators and are listed under the separator name, keeping list rows
        // aligned with group indices.
        for (int i = 0; i < size; i++)
          {
          if (cfGroup.getCommandFacetsAt(i) != null)
            {
            ((DefaultListModel)getTableCommandGroupPageCommands().getModel()).
              addElement(cfGroup.getCommandFacetsAt(i).getId());
            }
          else
            {
            ((DefaultListModel)getTableCommandGroupPageCommands().getModel()).
              addElement(COMMAND_GROUP_SEPARATOR_FACET);
            }
          }
        }
      catch (Exception e)
        {
        e.printStackTrace();
        }

      // The first row is selected when there is one, loading its priority; either way the priority
      // field is refreshed.
      if ( ( (DefaultListModel)getTableCommandGroupPageCommands().getModel()).
          getSize() > 0)
        {
        getTableCommandGroupPageCommands().setEnabled(true);
        getTableCommandGroupPageCommands().setSelectedIndex(0);
        prepareCommandGroupPageCurrentCommandForEditting();
        }
      else
        {
        getTableCommandGroupPageCommands().setEnabled(false);
        prepareCommandGroupPageCurrentCommandForEditting();
        }
      }
    }

  /**
   * Writes the pool object with ObjectOutputStream to the given path after deleting any existing
   * file there. A null or empty path does nothing; write errors, including a pool that cannot be
   * serialized, go to handleException.
   */
  private void savePoolInFile(String absolutePoolFileName)
    {
    if (absolutePoolFileName != null && absolutePoolFileName.length() != 0)
      {
      ICommandFacetsPool pool = getCommandFacetsPool();

      try
        {
        File poolFile = new File(absolutePoolFileName);
        if (poolFile.exists())
          {
          poolFile.delete();
          }
        FileOutputStream poolFileOS = new FileOutputStream(absolutePoolFileName);
        ObjectOutput oos = new ObjectOutputStream(poolFileOS);
        oos.writeObject(pool);
        oos.flush();
        oos.close();
        }
      catch (IOException ioe)
        {
        handleException(ioe);
        }
      }
    }

  /**
   * Ignores null. It needs the bean set by setObject; the new pool replaces the bean's and both
   * pages are rebuilt.
   */
  private void setCommandFacetsPool(ICommandFacetsPool pool)
    {
    if (pool != null)
      {
      bean.setCommandFacetsPool(pool);
      initGui();
      }
    }

  /**
   * Binds the customizer to a PoolPresentation; any other object makes this cast throw
   * ClassCastException. Null paths from the bean become empty strings.
   */
  public void setObject(Object newObj)
    {
    bean = (PoolPresentation)newObj;
    poolResource = bean.getPoolFile();
    poolPath = bean.getPoolAbsoluteFileName();
    if (poolPath == null)
      {
      poolPath = "";
      }
    if (poolResource == null)
      {
      poolResource = "";
      }
    // Loading order: the absolute file through the file factory first; if that fails and a
    // resource is set, the resource through the default factory. If both fail, a non-modal warning
    // window explains how to set the path.
    if (poolPath.length() > 0)
      {
      try
        {
        ICommandFacetsPoolFactory fpf = CommandFacetsPoolFactoryManager.
          getCommandFacetsPoolFactory("file");
        fpf.setInputSourceLocation(poolPath);
        ICommandFacetsPool pool = fpf.
          createCommandFacetsPool();
        setCommandFacetsPool(pool);
        }
      catch (CommandFacetsPoolException cfpe)
        {
        if (poolResource.length() > 0)
          {
          try
            {
            ICommandFacetsPoolFactory fpf =
              CommandFacetsPoolFactoryManager.getDefaultCommandFacetsPoolFactory();
            fpf.setInputSourceLocation(poolResource);
            ICommandFacetsPool pool = fpf.
              createCommandFacetsPool();
            setCommandFacetsPool(pool);
            }
          catch (CommandFacetsPoolException cfpe1)
            {
            // Create a dialog with a warning
            JDialog dlg = new JDialog( (Frame)null, "Warning", false);
            // The warning window shows a text area with the instructions; the customizer stays
            // usable while it is open.
            dlg.getContentPane().setLayout(new BorderLayout());
            JTextComponent area = new JTextArea();
            JComponent areaScrollPane = new JScrollPane(area);
            areaScrollPane.setPreferredSize(new Dimension(400, 200));
            dlg.getContentPane().add(areaScrollPane, BorderLayout.CENTER);
            dlg.setSize(400, 200);
            dlg.setLocation(200, 100);
            String txt = "Pool file could not be loaded. Try following: \n";
            txt = txt +
              "set PoolPresentation expert property \"poolAbsoluteFileName\" \n";
            txt = txt +
              "to location of pool file or from customizer with \"Open Pool\" and open the file";
            area.setText(area.getText() + "\n" + txt);
            dlg.setVisible(true);
            }
          }
        }
      }

    // The label is updated whether or not a pool was loaded. initGui then shows the bean's current
    // pool, or clears the groups page when there is none.
    getLabelPoolFile().setText(COMMAND_POOL_FILE_PREFIX +
                               " " + poolPath);
    getLabelPoolFile().setToolTipText(COMMAND_POOL_FILE_PREFIX +
                                      " " + poolPath);

    initGui();
    }

  /**
   * Records a new absolute path, derives the resource path, shows it, and writes both to the bean,
   * firing poolFile and poolAbsoluteFileName changes with old and new values. firePropertyChange
   * sends nothing when old and new are equal.
   */
  private void setPoolPath(String pp)
    {
    String oldPoolResource = poolResource;
    String oldPoolPath = poolPath;
    poolPath = pp;
    poolResource = convertToResourcePath(poolPath);

    getLabelPoolFile().setText(COMMAND_POOL_FILE_PREFIX +
                               " " + poolPath);
    getLabelPoolFile().setToolTipText(COMMAND_POOL_FILE_PREFIX +
                                      " " + poolPath);
    if (getBean() != null)
      {
      getBean().setPoolFile(poolResource);
      getBean().setPoolAbsoluteFileName(poolPath);
      firePropertyChange("poolFile", oldPoolResource, poolResource);
      firePropertyChange("poolAbsoluteFileName", oldPoolPath, poolPath);
      }

    }

  private void setSelectedCommandFacets(ICommandFacets cf)
    {
    selectedCommandFacets = cf;
    }

  private void setSelectedCommandFacetsGroup(ICommandFacetsGroup cfGroup)
    {
    selectedCommandFacetsGroup = cfGroup;
    }

  /**
   * Copies imported texts for this command into its COMMAND_FACET_TEXT facets, creating them if
   * missing. Example: Command_Text_TextCount_open=1, Command_Text_Facet_0_open=label and
   * Command_Text_Text_0_open=Open set label to Open. Pairs with a missing name or text, or an
   * empty name, are skipped.
   */
  private void updateTextFacetsInCommand(ICommandFacets cf)
    {
    String key = "Command_Text_TextCount_" + cf.getId();
    if (textFacetsPool.containsKey(key))
      {
      ITextFacets mltf = (IMultiLanguageTextFacets)cf.
        getCommandFacet(COMMAND_FACET_TEXT);
      if (mltf == null)
        {
        mltf = new DefaultMultiLanguageTextFacets();
        try
          {
          cf.setCommandFacet(COMMAND_FACET_TEXT, mltf);
          }
        catch (Exception e)
          {
          handleException(e);
          }
        }

      String str = (String)textFacetsPool.get(key);
      try
        {
        // A count that is not a number goes to handleException and no facet is set.
        int count = Integer.parseInt(str);
        for (int i = 0; i < count; i++)
          {
          key = "Command_Text_Facet_" + i + "_" + cf.getId();
          String facet = (String)textFacetsPool.get(key);
          key = "Command_Text_Text_" + i + "_" + cf.getId();
          String text = (String)textFacetsPool.get(key);
          if (facet != null && text != null && facet.length() != 0)
            {
            mltf.setTextFacet(facet, text);
            }
          }
        }
      catch (NumberFormatException nfe)
        {
        handleException(nfe);
        }
      }
    }

  // Reads the group's text facets from the pool keys Group_Text_TextCount_<id>,
  // Group_Text_Facet_<i>_<id> and Group_Text_Text_<i>_<id>.
  private void updateTextFacetsInGroup(ICommandFacetsGroup commandGroup) {
	String commandGroupTextCountProperty = new StringBuffer().append("Group_Text_TextCount_").
	                                             append(commandGroup.getId()).toString();
	// Only groups with a count entry are touched; others keep their texts. Example:
	// Group_Text_TextCount_file=1, Group_Text_Facet_0_file=title and Group_Text_Text_0_file=File
	// set title to File.
	if(textFacetsPool.containsKey(commandGroupTextCountProperty)) {
	  IMultiLanguageTextFacets textFacets = commandGroup.getTextFacets();
	  if(textFacets == null) {
		textFacets = new DefaultMultiLanguageTextFacets();
		commandGroup.setTextFacets(textFacets);
	  }
	  String textCountProperty = (String)textFacetsPool.get(commandGroupTextCountProperty);
	  try{
		int textCount = Integer.parseInt(textCountProperty);
		for(int i = 0; i < textCount; i++) {
		  String facetProperty = new StringBuffer().append("Group_Text_Facet_").append(i).
			                           append("_").append(commandGroup.getId()).toString();
		  String facet = (String)textFacetsPool.get(facetProperty);
		  String textProperty = new StringBuffer().append("Group_Text_Text_").append(i).
			                          append("_").append(commandGroup.getId()).toString();
		  String text = (String)textFacetsPool.get(textProperty);
		  if(facet != null && text != null && facet.length() != 0) {
			textFacets.setTextFacet(facet, text);
		  }
		}
	  }
	  catch(NumberFormatException nfexc) {handleException(nfexc);}
	}
  }


  /**
   * Applies the imported texts to every group and command, then reloads the shown group and
   * command so their labels show the new texts. It needs a loaded pool.
   */
  private void updateTextFacetsInPool() {
	Collection commandFacetsGroupList = getCommandFacetsPool().getCommandFacetsGroupList();
	if(commandFacetsGroupList.size() > 0) {
	  Iterator itEn = commandFacetsGroupList.iterator();
	  while(itEn.hasNext()) {
		updateTextFacetsInGroup((ICommandFacetsGroup)itEn.next());
	  }
	  reloadCommandGroup();
	}
	Collection commandFacetsCollection = getCommandFacetsPool().getCommandFacetsCollection();
	if(commandFacetsCollection.size() > 0) {
	  Iterator itEn = commandFacetsCollection.iterator();
	  while(itEn.hasNext()) {
		updateTextFacetsInCommand((ICommandFacets)itEn.next());
	  }
	  reloadCommand();
	}
  }


  private void writeTextFacetsFileHeader(PrintStream out) {
	out.println("/* PoolTextFacets version 1.0 - XYZ                                                                       */");
	out.println("/* Overview of this File                                                                                  */");
	out.println("/* There are two paragraphs in this file,                                                                 */");
	out.println("/* The first starts with /* Command Groups */ and describes the text facets of Command Groups.            */");
	out.println("/* The second one starts with /* Commands */ and describes the text facets of Commnads.                   */");
	out.println();
	out.println("/*  The description of Text Facets for Command Groups is organized as follows:                            */");
	out.println("/*     /* CommandGroup <name of the Command Group>*/                                                      */");
	out.println("/* 1.Group_Text_TextCount_<name of the Command Group> - specifies the count of text facets                */");
	out.println("/*                                                     defined for the Command Group;                     */");
	out.println("/* 2.Group_Text_Facet_<number of the facet>_<name of the Command Group> - specifies the name of           */");
	out.println("/*                                                                       the facet with this number;      */");
	out.println("/* 3.Group_Text_Text_<number of the facet>_<name of the Command Group> - specifies the text of the facet  */");
	out.println("/*                                                                       with this number;                */");
	out.println();
	out.println("/* Lines 2 and 3 are repeated as many times as the count of the facets for this Command Group*/           */");
	out.println();
	out.println("/*        For Example;                                                                                    */");
	out.println("/*   /* CommandGroup CommandGroup_5 */                                                                    */");
	out.println("/* Group_Text_TextCount_CommandGroup_5=2                                                                  */");
	out.println("/* Group_Text_Facet_0_CommandGroup_5=label                                                                */");
	out.println("/* Group_Text_Text_0_CommandGroup_5=File                                                                  */");
	out.println("/* Group_Text_Facet_1_CommandGroup_5=title                                                                */");
	out.println("/* Group_Text_Text_1_CommandGroup_5=Command                                                               */");
	out.println();
	out.println("/* The description of Text Facets for Commands is organized as follows:                                   */");
	out.println("/*           /* Command <name of the Command>*/                                                           */");
	out.println("/* 1.Commnad_Text_TextCount_<name of the Command> - specifies the count of text facets defined            */");
	out.println("/*                                                  for the Command;                                      */");
	out.println("/* 2.Commnad_Text_Facet_<number of the facet>_<name of the Command> - specifies the name of the           */");
	out.println("/*                                                                   facet with this number;              */");
	out.println("/* 3.Commnad_Text_Text_<number of the facet>_<name of the Command> - specifies the text of the facet      */");
	out.println("/*                                                                   with this number;                    */");
	out.println();
	out.println("/* Lines 2 and 3 are repeated as many times as the count of the facets for this Command                   */");
	out.println();
	out.println("/*        For Example:                                                                                    */");
	out.println("/*    /* Command Command_3 */                                                                             */");
	out.println("/* Command_Text_TextCount_Command_3=2                                                                     */");
	out.println("/* Command_Text_Facet_0_Command_3=tooltip                                                                 */");
	out.println("/* Command_Text_Text_0_Command_3=Com                                                                      */");
	out.println("/* Command_Text_Facet_1_Command_3=label                                                                   */");
	out.println("/* Command_Text_Text_1_Command_3=Strol                                                                    */");
	out.println();
  }

	// Dispatches component events to the matching connection methods.
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.ItemListener, java.awt.event.KeyListener, javax.swing.event.ListSelectionListener {
			/**
			 * Sources are compared by identity with the cached getters. Each branch is a separate
			 * if, and a given source matches one branch.
			 */
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (e.getSource() == getButtonCommandGroupAdd()) 
					connEtoC16(e);
				if (e.getSource() == getButtonCommandGroupRemove()) 
					connEtoC17(e);
				if (e.getSource() == getButtonCommandGroupTextFacet()) 
					connEtoC18(e);
				if (e.getSource() == getButtonCommandGroupPageCommandsAdd()) 
					connEtoC19(e);
				if (e.getSource() == getButtonCommandGroupPageCommandsInsert()) 
					connEtoC20(e);
				if (e.getSource() == getButtonCommandGroupPageCommandsRemove()) 
					connEtoC21(e);
				if (e.getSource() == getButtonCommandAdd()) 
					connEtoC27(e);
				if (e.getSource() == getButtonCommandRemove()) 
					connEtoC28(e);
				if (e.getSource() == getButtonCommandFacetTextEdit()) 
					connEtoC29(e);
				if (e.getSource() == getButtonCommandFacetModifierTextEdit()) 
					connEtoC30(e);
				if (e.getSource() == getButtonPoolFile()) 
					connEtoC43(e);
				if (e.getSource() == getButtonSavePoolInFile()) 
					connEtoC2(e);
				if (e.getSource() == getButtonCommandFacetStandardIcon()) 
					connEtoC22(e);
				if (e.getSource() == getButtonCommandFacetTouchedIcon()) 
					connEtoC31(e);
				if (e.getSource() == getButtonCommandFacetCheckedIcon()) 
					connEtoC32(e);
				if (e.getSource() == getButtonImportTextFacets()) 
					connEtoC44(e);
				if (e.getSource() == getButtonExportTextFacets()) 
					connEtoC45(e);
				if (e.getSource() == getButtonCommandFacetStandardIconRemove()) 
					connEtoC4(e);
				if (e.getSource() == getButtonCommandFacetTouchedIconRemove()) 
					connEtoC47(e);
				if (e.getSource() == getButtonCommandFacetCheckedIconRemove()) 
					connEtoC48(e);
				if (e.getSource() == getButtonSavePoolAsInFile()) 
					connEtoC50(e);
				if (e.getSource() == getButtonCommandChange()) 
					connEtoC53(e);
				if (e.getSource() == getButtonCommandGroupChange()) 
					connEtoC54(e);
				// Enter in either priority field commits it.
				if (e.getSource() == getTextFieldPriority()) 
					connEtoC38(e);
				if (e.getSource() == getTableCommandGroupPageCommandsPriority()) 
					connEtoC41(e);
				if (e.getSource() == getIdTextFieldCommandGroupId()) 
					connEtoC58(e);
				if (e.getSource() == getIdTextFieldCommandId()) 
					connEtoC40(e);
			};
			/**
			 * Focus gained on any text field selects its whole text.
			 */
			public void focusGained(java.awt.event.FocusEvent e) {
				if (e.getSource() == getTextFieldPriority()) 
					connEtoC60(e);
				if (e.getSource() == getTableCommandGroupPageCommandsPriority()) 
					connEtoC57(e);
				if (e.getSource() == getJTextFieldCommandGroupType()) 
					connEtoC3(e);
				if (e.getSource() == getJTextFieldCommandType()) 
					connEtoC23(e);
				if (e.getSource() == getIdTextFieldCommandGroupId()) 
					connEtoC59(e);
				if (e.getSource() == getIdTextFieldCommandId()) 
					connEtoC42(e);
			};
			/**
			 * Focus loss commits a priority field, so moving to another widget keeps the typed
			 * value.
			 */
			public void focusLost(java.awt.event.FocusEvent e) {
				if (e.getSource() == getTextFieldPriority()) 
					connEtoC33(e);
				if (e.getSource() == getTableCommandGroupPageCommandsPriority()) 
					connEtoC39(e);
			};
			/**
			 * Item events of checkboxes, combos and radio buttons; radio buttons fire for both
			 * selection and deselection, and the handlers filter that.
			 */
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				if (e.getSource() == getCheckBoxStub()) 
					connEtoC25(e);
				if (e.getSource() == getComboBoxCommandManagedGroup()) 
					connEtoC26(e);
				if (e.getSource() == getComboBoxShortcut()) 
					connEtoC34(e);
				if (e.getSource() == getCheckBoxShortcutAlt()) 
					connEtoC35(e);
				if (e.getSource() == getCheckBoxShortcutCtrl()) 
					connEtoC36(e);
				if (e.getSource() == getCheckBoxShortcutShift()) 
					connEtoC37(e);
				if (e.getSource() == getJRadioButtonSwitchCommandGroups()) 
					connEtoC63(e);
				if (e.getSource() == getJRadioButtonSwitchCommands()) 
					connEtoC64(e);
				if (e.getSource() == getJRadioButtonCommandGroupStylePopup()) 
					connEtoC1(e);
				if (e.getSource() == getJRadioButtonCommandGroupStyleMenu()) 
					connEtoC46(e);
				if (e.getSource() == getJRadioButtonCommandGroupStyleToolbar()) 
					connEtoC65(e);
				if (e.getSource() == getJRadioButtonCommandGroupVisibilityPublic()) 
					connEtoC5(e);
				if (e.getSource() == getJRadioButtonCommandGroupVisibilityPrivate()) 
					connEtoC6(e);
				if (e.getSource() == getJCheckBoxCommandGroupVisibilityConfig()) 
					connEtoC7(e);
				if (e.getSource() == getJRadioButtonCommandGroupInitialWest()) 
					connEtoC8(e);
				if (e.getSource() == getJRadioButtonCommandGroupInitialEast()) 
					connEtoC9(e);
				if (e.getSource() == getJRadioButtonCommandGroupInitialSouth()) 
					connEtoC10(e);
				if (e.getSource() == getJRadioButtonCommandGroupInitialNorth()) 
					connEtoC11(e);
				if (e.getSource() == getJRadioButtonCommandGroupInitialFloat()) 
					connEtoC12(e);
			};
			public void keyPressed(java.awt.event.KeyEvent e) {};
			/**
			 * Key releases drive the id lookups and the type fields.
			 */
			public void keyReleased(java.awt.event.KeyEvent e) {
				if (e.getSource() == getJTextFieldCommandGroupType()) 
					connEtoC52(e);
				if (e.getSource() == getJTextFieldCommandType()) 
					connEtoC51(e);
				if (e.getSource() == getIdTextFieldCommandGroupId()) 
					connEtoC61(e);
				if (e.getSource() == getIdTextFieldCommandId()) 
					connEtoC49(e);
			};
			public void keyTyped(java.awt.event.KeyEvent e) {};
			/**
			 * The handlers do not test getValueIsAdjusting, so each change notice during a
			 * selection runs them against the current selected index.
			 */
			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				if (e.getSource() == getJListCommandGroupId()) 
					connEtoC13(e);
				if (e.getSource() == getJListCommandId()) 
					connEtoC14(e);
				if (e.getSource() == getTableCommandGroupPageCommands()) 
					connEtoC15(e);
				if (e.getSource() == getTableCommandGroupPageAvailableCommands()) 
					connEtoC24(e);
			};
		};

}

package eu.tallatix.view.docking.commandbar.beans;
import eu.tallatix.base.text.beans.FacetsEditorDialog;
import eu.tallatix.view.docking.commandbar.ICommandFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.PoolPresentation;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Panel;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.TreeMap;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

public class PoolCustomizerGui extends java.awt.Panel {

	private PoolPresentation bean = null;

	/**
	 * Initialized to the empty string, not null, so string operations on an unset path do not
	 * throw.
	 */
	private String poolPath = "";
	private String poolResource = "";

	/**
	 * Hashtable rejects null keys and values, so a missing icon cannot be stored as null here. Its
	 * methods are synchronized, but that does not make updates across the three tables atomic as a
	 * group.
	 */
	private Hashtable iconStandard = new Hashtable<>();
	private Hashtable iconTouched = new Hashtable<>();
	private Hashtable iconChecked = new Hashtable<>();
	/**
	 * Shared by every instance and built once when the class loads. If the property lookup throws,
	 * class initialization fails and no customizer can be created.
	 */
	private static StringIcon invalidIcon = new StringIcon(PoolCustomizerProperties
			.getString("ICON_FILE_INVALID_Text"));

	/**
	 * These are blank static finals. Java requires each one to be assigned exactly once during
	 * static initialization, before any instance can use it.
	 */
	private static final String COMMAND_POOL_FILE_EXIST;
	private static final String COMMAND_POOL_FILE_EXIST_TITLE;
	private static final String COMMAND_POOL_FILE_NOT_EXIST;
	private static final String COMMAND_POOL_FILE_NOT_EXIST_TITLE;
	private static final String COMMAND_POOL_FILE_INVALID;
	private static final String COMMAND_POOL_FILE_INVALID_QUESTION;
	private static final String COMMAND_POOL_FILE_PREFIX;
	private static final String COMMAND_GROUP_TITLE;
	private static final String COMMAND_GROUP_LABEL;
	private static final String COMMAND_GROUP_TOOLTIP;
	private static final String COMMAND_GROUP_SEPARATOR_FACET;
	private static final String COMMAND_GROUP_TEXT_PREFIX;
	private static final String COMMANG_FACET_MANAGED_GROUP_NONE;
	private static final String COMMAND_FACET_TEXT;
	private static final String COMMAND_FACET_TEXT_PREFIX;
	private static final String COMMAND_FACET_MODIFIER_TEXT;
	private static final String COMMAND_FACET_MODIFIER_TEXT_PREFIX;
	private static final String COMMAND_FACET_SHORTCUT_IN_USE;
	private static final String COMMAND_FACET_SHORTCUT_IN_USE_TITLE;
	private static final String TEXT_FACETS_FILE_EXIST;
	private static final String TEXT_FACETS_FILE_EXIST_TITLE;
	private static final String TEXT_FACETS_FILE_NOT_EXIST;
	private static final String TEXT_FACETS_FILE_NOT_EXIST_TITLE;
	private static final String DELETE_COMMAND_TITLE;
	private static final String DELETE_COMMAND_TEXT;
	private static final String DELETE_COMMAND_GROUP_TITLE;
	private static final String DELETE_COMMAND_GROUP_TEXT;

	private JFileChooser poolPathChooser = null;
	private JFileChooser iconChooser = null;

	/**
	 * Left null here. Code that reads it must check for null or create the dialog first.
	 */
	private FacetsEditorDialog facetsEditorDialog = null;
	private ICommandFacetsGroup selectedCommandFacetsGroup = null;
	private ICommandFacets selectedCommandFacets = null;
	/**
	 * Static, so the counter is shared across all customizer instances and starts at 0, not once
	 * per panel.
	 */
	private static int uniqueId;
	/**
	 * Preferred editor size of 706 by 554 pixels. It is a mutable Dimension, so anyone holding the
	 * reference can change it.
	 */
	private Dimension d = new Dimension(706, 554);
	/**
	 * Starts at -1, below any valid list index, so no command counts as selected until one is
	 * picked.
	 */
	private int iCurrentSelectedCommandinGroup = -1;
	private Hashtable textFacetsPool = new Hashtable<>();
	/**
	 * Static and shared by all instances, and null until assigned. TreeMap keeps its keys in
	 * sorted order, so iteration follows the key order rather than insertion order.
	 */
	private static TreeMap shortcutCodes;
	/**
	 * Static and shared like shortcutCodes. HashMap gives no iteration order and allows a null
	 * key.
	 */
	private static HashMap shortcutValues;
	private AbstractTableModel tableModel = null;

	private java.awt.Panel ivjCommandGroupsPage = null;
	private java.awt.Panel ivjCommandsPage = null;
	private java.awt.Panel ivjMainEditorPanel = null;
	private java.awt.Panel ivjSwitchEditorPanel = null;
	private java.awt.Panel ivjCommandsPanel = null;
	/**
	 * Created during field initialization, so it exists before the constructor body runs and
	 * before any component that might register it.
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
	/**
	 * IntegerTextField is used for priority input, unlike the plain JTextFields used for the type
	 * fields.
	 */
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
	/**
	 * The ButtonGroup allows at most one of its added radio buttons to be selected at a time.
	 * Selecting one deselects the others.
	 */
	private ButtonGroup ivjRadioButtonGroupSwitch = null;
	private JRadioButton ivjJRadioButtonCommandGroupStyleMenu = null;
	private JRadioButton ivjJRadioButtonCommandGroupStylePopup = null;
	private JRadioButton ivjJRadioButtonCommandGroupStyleToolbar = null;
	/**
	 * Groups the menu, popup and toolbar style buttons so that only one style can be selected at a
	 * time.
	 */
	private ButtonGroup ivjRadioButtonGroupCommandGroupStyle = null;
	/**
	 * This is a checkbox, not part of the visibility ButtonGroup, so it toggles independently of
	 * the private and public choice.
	 */
	private JCheckBox ivjJCheckBoxCommandGroupVisibilityConfig = null;
	private JRadioButton ivjJRadioButtonCommandGroupVisibilityPrivate = null;
	private JRadioButton ivjJRadioButtonCommandGroupVisibilityPublic = null;
	/**
	 * Makes the private and public visibility buttons mutually exclusive.
	 */
	private ButtonGroup ivjRadioButtonGroupCommandGroupVisibility = null;
	private JRadioButton ivjJRadioButtonCommandGroupInitialEast = null;
	private JRadioButton ivjJRadioButtonCommandGroupInitialFloat = null;
	private JRadioButton ivjJRadioButtonCommandGroupInitialNorth = null;
	private JRadioButton ivjJRadioButtonCommandGroupInitialSouth = null;
	private JRadioButton ivjJRadioButtonCommandGroupInitialWest = null;
	/**
	 * The five placement buttons are exclusive, so at most one of north, south, east, west or
	 * float is selected.
	 */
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

}

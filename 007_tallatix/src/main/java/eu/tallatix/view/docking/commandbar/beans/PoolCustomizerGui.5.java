package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.base.text.beans.FacetsEditorDialog;
import eu.tallatix.view.docking.commandbar.ICommandFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPool;
import eu.tallatix.view.docking.commandbar.PoolPresentation;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.Window;
import java.io.File;
import java.util.Collection;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * AWT panel that edits a command pool: one page for commands, one for command groups. Every child
 * widget is built lazily by its own getter and kept in an ivj field. Any failure inside a getter
 * goes to handleException, so the field can be left half configured instead of the error
 * propagating.
 */
public class PoolCustomizerGui extends Panel {

	private PoolPresentation bean = null;

	/**
	 * Text of the first entry in the managed-group choice. It stands for "no managed group", so
	 * index 0 of that choice never refers to a real group.
	 */
	private static final String COMMANG_FACET_MANAGED_GROUP_NONE;
	
	private JFileChooser iconChooser = null;

	private FacetsEditorDialog facetsEditorDialog = null;

	private static TreeMap shortcutCodes;

	private AbstractTableModel tableModel = null;

	private Panel ivjCommandGroupsPage = null;

	private Panel ivjCommandsPage = null;

	private Panel ivjCommandsPanel = null;

	private Button ivjButtonPoolFile = null;

	private Button ivjButtonSavePoolInFile = null;

	private ImagePreview ivjImagePreviewCommandFacetCheckedIcon = null;

	private ImagePreview ivjImagePreviewCommandFacetStandardIcon = null;

	private ImagePreview ivjImagePreviewCommandFacetTouchedIcon = null;

	private Button ivjButtonCommandRemove = null;

	private Checkbox ivjCheckBoxShortcutAlt = null;

	private Checkbox ivjCheckBoxShortcutCtrl = null;
	
	private Checkbox ivjCheckBoxShortcutShift = null;
	
	private Checkbox ivjCheckBoxStub = null;
	
	private Choice ivjComboBoxCommandManagedGroup = null;

	private Choice ivjComboBoxShortcut = null;

	private Button ivjButtonExportTextFacets = null;

	private Button ivjButtonImportTextFacets = null;

	private Button ivjButtonSavePoolAsInFile = null;

	private JCheckBox ivjJCheckBoxCommandGroupVisibilityConfig = null;

	private IdTextField ivjIdTextFieldCommandGroupId = null;
	
	private IdTextField ivjIdTextFieldCommandId = null;
	
	/**
	 * Lazily creates the command Remove button, disabled until a command is selected. Later calls
	 * return the same instance.
	 */
	private Button getButtonCommandRemove() {
		if (ivjButtonCommandRemove == null) {
			try {
				ivjButtonCommandRemove = new Button();
				ivjButtonCommandRemove.setName("ButtonCommandRemove");
				ivjButtonCommandRemove.setBounds(287, 57, 127, 25);
				ivjButtonCommandRemove.setEnabled(false);
				// The literal label is set first so the button still has text if the localized
				// lookup on the next line throws. The localized label overwrites it when the
				// lookup succeeds.
				ivjButtonCommandRemove.setLabel("Remove");
				ivjButtonCommandRemove.setLabel(PoolCustomizerProperties.getString("JButtonCommandRemove_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjButtonCommandRemove;
	}

	private Button getButtonExportTextFacets() {
		if (ivjButtonExportTextFacets == null) {
			try {
				ivjButtonExportTextFacets = new Button();
				ivjButtonExportTextFacets.setName("ButtonExportTextFacets");
				// Fallback label in case the localized lookup below fails; the same pattern is
				// used by every labelled getter here.
				ivjButtonExportTextFacets.setLabel("Export Texts");
				ivjButtonExportTextFacets.setLabel(PoolCustomizerProperties.getString("ButtonExportTextFacets_Text")); //$NON-NLS-1$
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjButtonExportTextFacets;
	}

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
		if (ivjCheckBoxShortcutAlt == null) {
			try {
				ivjCheckBoxShortcutAlt = new Checkbox();
				ivjCheckBoxShortcutAlt.setName("CheckBoxShortcutAlt");
				// The three modifier boxes sit below the shortcut choice (y = 20) in 30-pixel
				// steps: 45, 75, 105.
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
		if (ivjCheckBoxStub == null) {
			try {
				ivjCheckBoxStub = new Checkbox();
				ivjCheckBoxStub.setName("CheckBoxStub");
				ivjCheckBoxStub.setBounds(567, 57, 126, 25);
				// All command editing widgets start disabled until a command is selected.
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
		if (ivjComboBoxCommandManagedGroup == null) {
			try {
				ivjComboBoxCommandManagedGroup = new Choice();
				ivjComboBoxCommandManagedGroup.setName("ComboBoxCommandManagedGroup");
				ivjComboBoxCommandManagedGroup.setBounds(567, 26, 126, 24);
				ivjComboBoxCommandManagedGroup.setEnabled(false);
				// Only the "none" entry is added here; real group entries must be added after it
				// so index 0 keeps its meaning.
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

				// Index 0 is the "no shortcut" entry, so shortcut entries start at index 1.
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

	private ICommandFacetsPool getCommandFacetsPool() {
		// Returns null when no bean is set, so callers must handle a missing pool.
		return (bean == null) ? null : bean.getCommandFacetsPool();
	}

	/**
	 * @return AbstractTableModel
	 */
	private AbstractTableModel getCommandGroupCommandsTableModel() {
		// Returns whatever model was stored in tableModel, possibly null; this getter never
		// creates one.
		return tableModel;
	}

	/**
	 * Builds the command-group page with a null layout, so every child needs its own setBounds.
	 * The recursive getCommandGroupsPage() calls below are safe only because the field is assigned
	 * before them.
	 */
	private Panel getCommandGroupsPage() {
		if (ivjCommandGroupsPage == null) {
			try {
				ivjCommandGroupsPage = new Panel();
				ivjCommandGroupsPage.setName("CommandGroupsPage");
				ivjCommandGroupsPage.setLayout(null);
				ivjCommandGroupsPage.setBackground(SystemColor.control);
				// The component name doubles as the constraint string passed to add.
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
				// Its bounds equal those of the command id field; the two never overlap because
				// they sit on different pages.
				getCommandGroupsPage().add(getIdTextFieldCommandGroupId(), getIdTextFieldCommandGroupId().getName());
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjCommandGroupsPage;
	}

	/**
	 * Returns the commands the group offers for subcommands. For a null group it returns a new
	 * empty Vector, never null, so callers can iterate without checks.
	 */
	private Collection getCommandsGoodForGroup(ICommandFacetsGroup forGroup) {
		if (forGroup != null)
			return forGroup.getCommandFacetsAvailableForSubcommands();
		return new Vector();
	}

	/**
	 * Same lazy build as the group page: null layout, and the field is set before the recursive
	 * self-calls.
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
		// Command list area of the group page, placed at (13, 244) and sized 680 x 174, with its
		// own null layout.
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
	 * Created once and cached, so its owner is fixed by the first call. If this panel is not yet
	 * inside a Frame at that point, the dialog is built without an owner and keeps that for its
	 * lifetime.
	 */
	private FacetsEditorDialog getFacetsEditorDialog() {
		if (facetsEditorDialog == null) {
			Window window = SwingUtilities.windowForComponent(this);
			// The instanceof test already rejects null; a Window that is not a Frame also falls to
			// the ownerless branch.
			if (window != null && window instanceof Frame)
				facetsEditorDialog = new FacetsEditorDialog((Frame) window);
			else
				facetsEditorDialog = new FacetsEditorDialog(null);
		}
		return facetsEditorDialog;
	}

	/**
	 * Returns the groups the command may use as its managed group. For a null command it returns
	 * an empty Vector, never null.
	 */
	private Collection getGroupsGoodForManaged(ICommandFacets forCommand) {
		if (forCommand != null)
			return forCommand.getCommandFacetsGroupsAvailableForManagedGroup();
		return new Vector();
	}

	/**
	 * One chooser is kept for the panel's lifetime. It starts in the working directory with the
	 * image filter. A null path keeps the directory the chooser last had; a non-null one moves it
	 * there on every call.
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
		// Lazily creates the group id field on the group page, at the same position the command id
		// field takes on the command page.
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
		// The three icon previews share one row, each 220 wide with a 10-pixel gap: standard at x
		// = 0, touched at 230, checked at 460.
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
		// The box starts selected but disabled. Its text follows the same fallback-then-localized
		// pattern as the buttons.
		if (ivjJCheckBoxCommandGroupVisibilityConfig == null) {
			try {
				ivjJCheckBoxCommandGroupVisibilityConfig = new JCheckBox();
				// The component name is also used as the add constraint, so it must stay stable
				// even though the widget is a check box.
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
}

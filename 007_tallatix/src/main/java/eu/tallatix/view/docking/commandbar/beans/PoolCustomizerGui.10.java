package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.view.docking.commandbar.ICommandFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.PoolPresentation;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextComponent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;
import javax.swing.DefaultListModel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

public class PoolCustomizerGui extends Panel {
	private Dimension d = new Dimension(706, 554);

	private int iCurrentSelectedCommandinGroup = -1;

	private Hashtable<String, String> textFacetsPool = new Hashtable<>();

	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private void handleListCommandGroupId_ValueChanged() {
		if (getJListCommandGroupId().getSelectedIndex() >= 0) {

			// first not so brilliant intercommunication between the two tables
			handleTableCommandGroupPageCommandsPriority_ActionPerformed();

			String sId = (String) getJListCommandGroupId().getSelectedValue();
			ICommandFacetsGroup group = getCommandFacetsPool().getCommandFacetsGroup(sId);
			// The group is reloaded only when it is a different object, so re-selecting the same
			// entry does not overwrite fields the user is editing.
			if (!group.equals(getSelectedCommandFacetsGroup())) {
				setSelectedCommandFacetsGroup(group);

				reloadCommandGroup();
			}

			getButtonCommandGroupChange().setEnabled(true);
			getButtonCommandGroupRemove().setEnabled(true);
		}
	}

	private void handleListCommandId_ValueChanged() {
		if (getJListCommandId().getSelectedIndex() >= 0) {

			// first not so brilliant intercommunication between the two tables
			handleTextFieldPriority_ActionPerformed();

			String sId = (String) getJListCommandId().getSelectedValue();
			ICommandFacets facet = getCommandFacetsPool().getCommandFacets(sId);
			// The command is reloaded only when the selection really changed, which keeps
			// in-progress edits when the same entry is chosen again.
			if (!facet.equals(getSelectedCommandFacets())) {
				setSelectedCommandFacets(facet);

				reloadCommand();
			}

			getButtonCommandChange().setEnabled(true);
			getButtonCommandRemove().setEnabled(true);
		}
	}

	private void handleRadioButtonCommandGroupInitial_ItemStateChanged(ItemEvent itemEvent) {
		Object button = itemEvent.getSource();

		// Only the selection event counts; the deselect event of the previously chosen button
		// would otherwise be handled too.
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
				getSelectedCommandFacetsGroup().setInitialPosition(256);
			}
		}
	}

	private void handleRadioButtonCommandGroupStyle_ItemStateChanged(ItemEvent itemEvent) {
		Object button = itemEvent.getSource();

		if (!((JRadioButton) button).isSelected()) {
			return;
		}

		if (getJRadioButtonCommandGroupStyleToolbar().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				// The style is written only when it actually changes, so reselecting the current
				// style does not trigger setStyle.
				if (getSelectedCommandFacetsGroup().getStyle() != 1) {
					getSelectedCommandFacetsGroup().setStyle(1);
				}
			}
		} else if (getJRadioButtonCommandGroupStyleMenu().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				if (getSelectedCommandFacetsGroup().getStyle() != 2) {
					getSelectedCommandFacetsGroup().setStyle(2);
				}
			}
		}
		// popup-menu style
		else if (getJRadioButtonCommandGroupStylePopup().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				if (getSelectedCommandFacetsGroup().getStyle() != 4) {
					getSelectedCommandFacetsGroup().setStyle(4);
				}
			}
		}
	}

	private void handleRadioButtonCommandGroupVisibility_ItemStateChanged(ItemEvent itemEvent) {
		Object button = itemEvent.getSource();

		// The config checkbox is not a radio button and toggles only bit 4, leaving the other
		// visibility bits unchanged. For example, visibility 1 becomes 5 when checked and goes
		// back to 1 when cleared. It returns early so the JRadioButton cast below never sees the
		// checkbox.
		if (getJCheckBoxCommandGroupVisibilityConfig().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				if (getJCheckBoxCommandGroupVisibilityConfig().isSelected()) {
					getSelectedCommandFacetsGroup()
							.setVisibility(getSelectedCommandFacetsGroup().getVisibility() | 4);
				} else {
					getSelectedCommandFacetsGroup().setVisibility(
							getSelectedCommandFacetsGroup().getVisibility() & (~4));
				}
			}
			return;
		}

		// Deselect events are ignored, so only the newly chosen button in the group acts and the
		// pair of events fired on each switch is not applied twice.
		if (!((JRadioButton) button).isSelected()) {
			return;
		}

		if (getJRadioButtonCommandGroupVisibilityPublic().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				// Public and private replace the low bits but carry bit 4 over from isConfig(), so
				// switching between them keeps the config flag.
				getSelectedCommandFacetsGroup()
						.setVisibility(1
								| (getSelectedCommandFacetsGroup().isConfig() ? 4 : 0));
				enableGuiForPublicVisibility(true);
			}
		} else if (getJRadioButtonCommandGroupVisibilityPrivate().equals(button)) {
			if (getSelectedCommandFacetsGroup() != null) {
				getSelectedCommandFacetsGroup()
						.setVisibility(2
								| (getSelectedCommandFacetsGroup().isConfig() ? 4 : 0));
				// Choosing private also forces style 4, the popup style, and disables the parts of
				// the GUI that apply only to public visibility.
				getSelectedCommandFacetsGroup().setStyle(4);

				enableGuiForPublicVisibility(false);
			}
		}
	}

	private void handleRadioSwitchEditorPanel_ItemStateChanged(ItemEvent itemEvent) {
		// The selected switch radio decides which page the card layout shows.
		if (getJRadioButtonSwitchCommandGroups().isSelected()) {
			((CardLayout) getMainEditorPanel().getLayout()).show(getMainEditorPanel(), "CommandsPage");
		} else {
			((CardLayout) getMainEditorPanel().getLayout()).show(getMainEditorPanel(), "CommandGroupsPage");
		}
	}

	private void handleTableCommandGroupPageAvailableCommands_ValueChanged() {
		// Add and Insert are enabled only while a row of the available-commands table is selected.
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
	 * Commits the priority text of the currently selected row in the group's command table back
	 * into the table model. It runs before another group is loaded, so an edit that was not
	 * confirmed with Enter is kept and not lost.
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
	 * Text of both AWT and Swing text fields is fully selected on focus, so typing replaces the
	 * old value.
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

		// With an empty id the Add button keeps its previous state; nothing is checked.
		if ((id == null) || (id.length() == 0)) {
			return;
		}

		// check if group already contained in pool
		boolean bContained = true;
		// An id unknown to the pool enables Add. For a known id the list is scanned for a matching
		// entry; if no entry matches, Add stays enabled.
		if (getCommandFacetsPool().getCommandFacetsGroup(id) == null) {
			getButtonCommandGroupAdd().setEnabled(true);
		} else {
			int i = 0;
			int size = ((DefaultListModel<String>)getJListCommandGroupId().getModel()).getSize();
			while (i < size && !id.equals(((DefaultListModel<String>)getJListCommandGroupId().getModel()).getElementAt(i))) {
				i++;
			}
			bContained = (i < size);

			if (bContained) {
				// select it in the list
				getJListCommandGroupId().setSelectedIndex(i);
				setSelectedCommandFacetsGroup(getCommandFacetsPool().getCommandFacetsGroup(id));

				// keep the caret position across the list update
				int iCaretPos = getIdTextFieldCommandGroupId().getCaretPosition();
				handleListCommandGroupId_ValueChanged();
				getButtonCommandGroupAdd().setEnabled(false);
				getIdTextFieldCommandGroupId().setCaretPosition(iCaretPos);

			} else {
				getButtonCommandGroupAdd().setEnabled(true);
			}
		}
	}

	private void handleTextFieldCommandGroupType_KeyReleased(KeyEvent keyEvent) {
		if (getSelectedCommandFacetsGroup() != null) {
			String sType = getJTextFieldCommandGroupType().getText();
			// The type is written only when the text differs from the stored type.
			if (sType != null && !sType.equals(getSelectedCommandFacetsGroup().getType())) {
				getSelectedCommandFacetsGroup().setType(sType);
			}
		}
	}

	private void handleTextFieldCommandId_KeyReleased(KeyEvent keyEvent) {
		// if not a valid ID value delivered do nothing but button.setEnabled(false) if it
		// already exists
		// if a valid ID set, always the button to add if it is not already existent

		String id = getIdTextFieldCommandId().getText();

		if ((id == null) || (id.length() == 0)) {
			return;
		}

		// check if command already contained in pool
		boolean bContained = true;
		// Same rule as for group ids: an unknown id enables Add, and a known id found in the list
		// is selected, with Add disabled.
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
		// An empty field counts as priority 0. Non-numeric text makes Integer.parseInt throw
		// NumberFormatException.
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
		// An import replaces all previously imported text facets rather than merging with them.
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
				name = st.nextToken();
				// in fact '=' value should exist, else you have to correct your property-file
				if (st.hasMoreTokens()) {
					value = st.nextToken();
				}
				textFacetsPool.put(name, value);
			}
		}
	}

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

			// The first sorted entry is selected and loaded. The list handler is then called
			// directly so the Change and Remove buttons are enabled, as happens on a user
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

			// Same steps as for groups: select the first id, load it, then run the list handler so
			// the button states match a user selection.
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
	 * A single handler receives every event. Its dispatch depends on which of these components are
	 * registered here.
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
		getJListCommandId().addListSelectionListener(ivjEventHandler);
		getTableCommandGroupPageCommands().addListSelectionListener(ivjEventHandler);
		getTableCommandGroupPageAvailableCommands().addListSelectionListener(ivjEventHandler);

		getJTextFieldCommandGroupType().addFocusListener(ivjEventHandler);
		getJTextFieldCommandGroupType().addKeyListener(ivjEventHandler);
		getJTextFieldCommandType().addFocusListener(ivjEventHandler);
		getJTextFieldCommandType().addKeyListener(ivjEventHandler);

		getIdTextFieldCommandGroupId().addActionListener(ivjEventHandler);
		getIdTextFieldCommandGroupId().addFocusListener(ivjEventHandler);
		getIdTextFieldCommandGroupId().addKeyListener(ivjEventHandler);

		getIdTextFieldCommandId().addActionListener(ivjEventHandler);
		getIdTextFieldCommandId().addFocusListener(ivjEventHandler);
		getIdTextFieldCommandId().addKeyListener(ivjEventHandler);

	}

	private void initGui() {
		// Groups are initialised before commands. Without a pool, only the group editor is cleared
		// and disabled.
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
		// Any failure during layout or listener setup is passed to handleException. initGui still
		// runs afterwards.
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

	public static void main(java.lang.String[] args) {
		try {

			// did that, for accessing bean-property
			PoolPresentation dockableToEditProperties = new PoolPresentation();

			dockableToEditProperties.setPoolFile("/demopool");
			dockableToEditProperties.setPoolAbsoluteFileName(
					"D:\\installed\\VisualAge\\ide\\project_resources\\Docking\\demopool");

			Frame frame = new Frame();
			PoolCustomizerGui aPoolCustomizerGui = new PoolCustomizerGui();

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

	@Override
	public Dimension preferredSize() {
		return d;
	}
}

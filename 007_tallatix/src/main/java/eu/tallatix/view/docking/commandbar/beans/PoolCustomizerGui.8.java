package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;
import eu.tallatix.base.text.IMultiLanguageTextFacets;
import eu.tallatix.base.text.beans.FacetsEditorDialog;
import eu.tallatix.view.docking.commandbar.ICommandFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.TisImageIcon;
import java.awt.Button;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class PoolCustomizerGui
        extends Panel {
	private Hashtable iconStandard = new Hashtable();
	private Hashtable iconTouched = new Hashtable();
	private Hashtable iconChecked = new Hashtable();
	private static StringIcon invalidIcon = new StringIcon(PoolCustomizerProperties.getString("ICON_FILE_INVALID_Text"));

	static private final String COMMAND_GROUP_SEPARATOR_FACET;
	static private final String COMMANG_FACET_MANAGED_GROUP_NONE;

	static private final String COMMAND_FACET_TEXT;
	static private final String COMMAND_FACET_TEXT_PREFIX;
	static private final String COMMAND_FACET_MODIFIER_TEXT;
	static private final String COMMAND_FACET_MODIFIER_TEXT_PREFIX;

	private FacetsEditorDialog facetsEditorDialog = null;
	private ICommandFacetsGroup selectedCommandFacetsGroup = null;
	private ICommandFacets selectedCommandFacets = null;

	private Panel ivjSwitchEditorPanel = null;

	private javax.swing.JList ivjTableCommandGroupPageCommands = null;

	private javax.swing.JList ivjTableCommandGroupPageAvailableCommands = null;

	private IntegerTextField ivjTextFieldPriority = null;
	private IntegerTextField ivjTableCommandGroupPageCommandsPriority = null;

	private ButtonGroup ivjRadioButtonGroupSwitch = null;
	private ButtonGroup ivjRadioButtonGroupCommandGroupStyle = null;
	private ButtonGroup ivjRadioButtonGroupCommandGroupVisibility = null;

	/**
	 * Each button group is built once on first use, which makes the radio buttons in it mutually
	 * exclusive.
	 */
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

	private Panel getSwitchEditorPanel() {
		if (ivjSwitchEditorPanel == null) {
			try {
				ivjSwitchEditorPanel = new Panel();
				ivjSwitchEditorPanel.setName("SwitchEditorPanel");
				ivjSwitchEditorPanel.setLayout(getSwitchEditorPanelFlowLayout());
				ivjSwitchEditorPanel.setBackground(java.awt.SystemColor.control);
				// The panel adds itself through its own getter; this works because the field is
				// already set above, so no second panel is built.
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

	private javax.swing.JList getTableCommandGroupPageAvailableCommands() {
		if (ivjTableCommandGroupPageAvailableCommands == null) {
			try {
				ivjTableCommandGroupPageAvailableCommands = new javax.swing.JList();
				ivjTableCommandGroupPageAvailableCommands.setName("TableCommandGroupPageAvailableCommands");
				ivjTableCommandGroupPageAvailableCommands.setBounds(0, 0, 160, 120);
				// Both command lists start disabled and use single selection, since the handlers
				// act on only one selected row.
				ivjTableCommandGroupPageAvailableCommands.setEnabled(false);
				ivjTableCommandGroupPageAvailableCommands.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
				ivjTableCommandGroupPageAvailableCommands.setModel(new DefaultListModel());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableCommandGroupPageAvailableCommands;
	}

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

	private void groupSetChanged(ICommandFacetsGroup group, String facetId, String alternateFacetId) {
		if (group != null) {
			ICommandFacets selected = getSelectedCommandFacets();
			if (selected != null) {
				// Only a change that touches the command shown in the editor matters; either id
				// may be null and is then ignored.
				if ((facetId != null && facetId.equals(selected.getId()))
				        || (alternateFacetId != null && alternateFacetId.equals(selected.getId()))) {
					// Clearing the selection first keeps the editor from reacting while the
					// managed-group choice list is rebuilt, and reselecting afterwards reloads the
					// editor against the new list.
					setSelectedCommandFacets(null);
					getComboBoxCommandManagedGroup().removeAll();
					// The "none" entry always comes first, so index 0 never names a real group.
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

	private void handleButtonCommandAdd_ActionPerformed(java.awt.event.ActionEvent newAction) {
		addNewCommand(getIdTextFieldCommandId().getText());
		handleListCommandId_ValueChanged();
	}

	private void handleButtonCommandChange_ActionPerformed(java.awt.event.ActionEvent newAction) {
		if ((getSelectedCommandFacets() != null) && (getJListCommandId().getSelectedIndex() >= 0)) {
			String newId = getIdTextFieldCommandId().getText();
			String oldId = (String) getJListCommandId().getSelectedValue();
			if (!oldId.equals(newId)) {
				try {
					// An id is rejected when it is empty, already in the pool, or equal to the
					// group separator id, because each of these would be ambiguous in the pool or
					// in a group.
					if ((newId.length() == 0) || (getCommandFacetsPool().getCommandFacets(newId) != null)
					        || newId.equals(COMMAND_GROUP_SEPARATOR_FACET)) {
						if (newId.length() == 0) {
							JOptionPane.showMessageDialog(this,
							    PoolCustomizerProperties.getString("COMMAND_ID_EMPTY"));
						} else {
							JOptionPane.showMessageDialog(this,
							    PoolCustomizerProperties.getString("COMMAND_ID_EXIST"));
						}
						// On rejection the text field goes back to the old id so the field and the
						// list stay in step.
						getIdTextFieldCommandId().setText(oldId);
						return;
					} else {
						// The facets object is renamed in place and then registered under its new
						// id; the old pool key is not removed here.
						getSelectedCommandFacets().setId(newId);
						getCommandFacetsPool().addCommandFacets(getSelectedCommandFacets());
						// The list row is swapped at the same index so the selection stays on the
						// renamed command.
						int index = getJListCommandId().getSelectedIndex();
						((DefaultListModel) getJListCommandId().getModel()).removeElementAt(index);
						((DefaultListModel) getJListCommandId().getModel()).add(index, newId);
						getJListCommandId().setSelectedIndex(index);
						// The available-commands list is kept in step with the rename; an
						// IllegalArgumentException from it is ignored so the rename still
						// completes.
						try {
							((DefaultListModel) getTableCommandGroupPageAvailableCommands().getModel())
							.removeElement(oldId);
							((DefaultListModel) getTableCommandGroupPageAvailableCommands().getModel())
							.addElement(newId);
						} catch (java.lang.IllegalArgumentException e) {}
						// Groups that hold this command show its id, so the open group is reloaded
						// to show the new name.
						reloadCommandGroup();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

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
				// Each of the three tables maps a command's facets to the path of the icon chosen
				// for it; a command with no entry starts the chooser without a path.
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
				// A stored icon path carries a one-character prefix ahead of the file path;
				// stripping it gives the chooser a plain path to start from. A path of exactly one
				// character becomes empty.
				file = file.substring(1);
			}
			JFileChooser chooser = getIconFileChooser(file);
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				String filePath = chooser.getSelectedFile().getPath();
				TisImageIcon icon = new TisImageIcon(filePath);
				// A constructor never returns null, so this branch always runs; an unreadable file
				// shows up through the exception path instead.
				if (icon != null) {
					try {
						getSelectedCommandFacets().setCommandFacet(facetName, icon);
						// The path is recorded only after the facet accepts the icon, so the table
						// never lists an icon the command lacks.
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
			// The facet, its path entry and the preview are cleared together so the three stay in
			// agreement; the pressed remove button is then disabled.
			getSelectedCommandFacets().removeCommandFacet(facetName);
			set.remove(getSelectedCommandFacets());
			preview.setImage(null);
			((Button) source).setEnabled(false);
		}
	}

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
			// With no text facet yet, the command is first filled with default text facets; if
			// that still leaves none, an empty set is edited.
			if (facets == null) {
				updateTextFacetsInCommand(getSelectedCommandFacets());
				facets = (IMultiLanguageTextFacets) getSelectedCommandFacets().getCommandFacet(facetName);
				if (facets == null) {
					facets = new DefaultMultiLanguageTextFacets();
				}
			}
			FacetsEditorDialog dialog = getFacetsEditorDialog();
			IMultiLanguageTextFacets editFacets = null;
			// A default facet set is edited as a clone so that cancelling the dialog leaves the
			// command unchanged; other kinds are edited directly.
			if (facets instanceof DefaultMultiLanguageTextFacets) {
				editFacets = (IMultiLanguageTextFacets) ((DefaultMultiLanguageTextFacets) facets).clone();
			}
			if (editFacets == null) {
				editFacets = facets;
			}
			dialog.setTextFacets(editFacets);
			dialog.show();
			// Only a result of 1 stores the edited text and updates the label; any other result
			// discards it.
			if (dialog.getResult() == 1) {
				try {
					getSelectedCommandFacets().setCommandFacet(facetName, dialog.getTextFacets());
					namePlate.setText(namePrefix + dialog.getTextFacets().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void handleButtonCommandGroupAdd_ActionPerformed(java.awt.event.ActionEvent newAction) {
		addNewCommandGroup(getIdTextFieldCommandGroupId().getText());
		handleListCommandGroupId_ValueChanged();
	}

	private void handleButtonCommandGroupChange_ActionPerformed(java.awt.event.ActionEvent newAction) {
		if ((getSelectedCommandFacetsGroup() != null) && (getJListCommandGroupId().getSelectedIndex() >= 0)) {
			String newId = getIdTextFieldCommandGroupId().getText();
			String oldId = (String) getJListCommandGroupId().getSelectedValue();
			if (!oldId.equals(newId)) {
				// Group ids must be non-empty and unique in the pool; otherwise the field is reset
				// and nothing changes.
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
						// The managed-group choice is read before its items change, so a selection
						// of the old id can be moved to the new one.
						index = getComboBoxCommandManagedGroup().getSelectedIndex();
						String selection = "";
						if (index >= 0) {
							selection = getComboBoxCommandManagedGroup().getItem(index);
						}
						try {
							// The old id is removed and the new one appended, so a renamed group
							// moves to the end of the choice list.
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

	private void handleButtonCommandGroupPageCommandsAdd_ActionPerformed(java.awt.event.ActionEvent newAction) {
		int idx = getTableCommandGroupPageAvailableCommands().getSelectedIndex();
		if ((idx >= 0) && (getSelectedCommandFacetsGroup() != null) && (getSelectedCommandFacetsGroup() != null)) {
			String sepId = "";
			int i = 0;
			// Row 0 of the available list is refused here with the separator-at-end message, so it
			// is never added at this point.
			if (idx == 0) {
				JOptionPane.showMessageDialog(this, PoolCustomizerProperties.getString("SEPARATOR_AT_END_ERROR"));
			} else {
				try {
					ICommandFacets facets = getCommandFacetsPool().getCommandFacets(
					    (String) getTableCommandGroupPageAvailableCommands().getSelectedValue());
					getSelectedCommandFacetsGroup().addCommandFacets(facets);
					String id = facets.getId();
					// The same id is passed twice because only this one command changed.
					groupSetChanged(getSelectedCommandFacetsGroup(), facets.getId(), facets.getId());
					// The new command is appended, so its row is the group's count minus one; with
					// three commands after adding, it lands at row 2.
					i = getSelectedCommandFacetsGroup().getCommandFacetsCount() - 1;
					getTableCommandGroupPageCommands().setEnabled(true);
					((DefaultListModel) getTableCommandGroupPageCommands().getModel()).add(i, id);
					getTableCommandGroupPageCommands().setSelectedIndex(i);
					// The row is selected before the editor is prepared, since preparation works
					// from the current selection.
					prepareCommandGroupPageCurrentCommandForEditting();
					getButtonCommandGroupPageCommandsRemove().setEnabled(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}

package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Hashtable;
import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;

public class PoolCustomizerGui extends Panel {
    
    private static final String COMMAND_GROUP_TITLE;
    
    private static final String COMMAND_GROUP_TEXT_PREFIX;

    private static final String COMMAND_FACET_TEXT_PREFIX;
    
    private static final String COMMAND_FACET_MODIFIER_TEXT_PREFIX;
    
    private static final String COMMAND_FACET_SHORTCUT_IN_USE;
    
    private static final String COMMAND_FACET_SHORTCUT_IN_USE_TITLE;
    
    private Hashtable textFacetsPool            = new Hashtable();
    
    private static HashMap shortcutValues;
    
    /**
     * Adds a group only when the id is non-null, non-empty and not yet in the pool; otherwise
     * nothing changes.
     */
    private void addNewCommandGroup(String commandGroupId) {
        /*
         * Determine, whether the id does not already occur
         * in the pool
         */
        if (commandGroupId != null && commandGroupId.length() != 0 
                && getCommandFacetsPool().getCommandFacetsGroup(
                        commandGroupId) == null) {
            // Any failure while creating or registering the group is only printed, so the list and
            // combo may stay unchanged while the pool already holds the group.
            try {
                ICommandFacetsGroup newCommandGroup = 
                    getCommandFacetsPool().getCommandFacetsGroupFactoryManager()
                        .getDefaultCommandFacetsGroupFactory()
                            .createCommandFacetsGroup(commandGroupId);
                // The group is added to the pool before the list, combo and selection are updated,
                // so the later reload finds it there.
                getCommandFacetsPool().addCommandFacetsGroup(newCommandGroup);
                
                /*
                 * Add the textfacet for the group
                 */
                String hashtableGroupPrefix = new StringBuffer(
                        "Command_Text_TextCount_")
                            .append(commandGroupId).toString();
                // Text facets keyed by this prefix plus the group id are reused for the new group;
                // otherwise a fresh facet set titled with the group id is created so the group
                // never lacks a title.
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
                int max = ((DefaultListModel)getJListCommandGroupId().getModel())
                    .getSize();
                // Scanning stops at the first id that sorts after the new one, so the new id lands
                // after any ids equal to it and the list stays in ascending String.compareTo
                // order. Example: with "a", "c" listed, adding "b" stops at index 1, giving "a",
                // "b", "c".
                while (index < max && commandGroupId.compareTo(
                        (String)((DefaultListModel)getJListCommandGroupId()
                            .getModel()).getElementAt(index)) >= 0) {
                    index++;
                }
                // An index below max means a larger id was found and the new id is inserted before
                // it; otherwise it belongs after every existing entry.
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
                    // After addElement the new entry sits at the old size, so max is its index.
                    getJListCommandGroupId().setSelectedIndex(max);
                    getJListCommandGroupId().ensureIndexIsVisible(max);
                }
                // The managed-group combo gets the id appended without sorting, unlike the sorted
                // id list.
                getComboBoxCommandManagedGroup().add(commandGroupId);
                
                // The new group becomes the selection before reloadCommandGroup so the reload
                // shows the new group.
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
        // Index 0 of the shortcut combo means no shortcut, so no collision can occur and the
        // method returns true without asking.
        if (getComboBoxShortcut().getSelectedIndex() > 0
                        && getSelectedCommandFacets() != null) {
            String tempString = getComboBoxShortcut().getItem(
                    getComboBoxShortcut().getSelectedIndex());
            
            // Every entry above index 0 of the shortcut combo must have a key in shortcutValues,
            // or the unboxing throws a NullPointerException.
            int keyCode = ((Integer)shortcutValues.get(tempString)).intValue();
            
            /*
             * Determine, whether a command already exists that uses
             * the same keycombination and ask for the deletion of
             * the shortcut inside the already set command
             */
            int modifiers = 0;
            if (getCheckBoxShortcutAlt().getState()) {
                modifiers |= InputEvent.ALT_MASK;
            }
            if (getCheckBoxShortcutCtrl().getState()) {
                modifiers |= InputEvent.CTRL_MASK;
            }
            if (getCheckBoxShortcutShift().getState()) {
                modifiers |= InputEvent.SHIFT_MASK;
            }
            ICommandFacets existingCommand = getCommandFacetsPool()
                .getCommandFacetsForShortcutKey(keyCode, modifiers);
            // The pool lookup alone is not trusted: the found command must be a different command
            // and its key and modifiers must both equal the requested pair before the user is
            // asked to give it up.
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
                if (answer == JOptionPane.YES_OPTION) {
                    // Key 0 with modifiers 0 marks the other command as having no shortcut, which
                    // frees the combination for the selected command.
                    existingCommand.setShortcutKey(0);
                    existingCommand.setShortcutModifiers(0);
                } else {
                    // Returning false tells the caller the user kept the existing shortcut, so the
                    // new one must not be applied.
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
        // Selection is dropped first so that handlers fired by the following widget changes see no
        // selected group.
        setSelectedCommandFacetsGroup(null);
        
        // Info
        getIdTextFieldCommandGroupId().setText("");
        getJTextFieldCommandGroupType().setText("");
        getJTextFieldCommandGroupType().setEnabled(false);
        
        // List
        getJListCommandGroupId().setEnabled(false);
        
        // Visibility
        getJRadioButtonCommandGroupVisibilityPublic().setSelected(true);
        // Public is selected before the visibility controls are disabled, so the disabled group
        // still shows a defined default.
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
        // The label goes back to its bare prefix because no group text facet is selected.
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
        // Selection is dropped first so that handlers fired by resetting the shortcut, stub and
        // managed-group widgets have no command to change.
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
        
        // The modifier boxes are cleared after the combo is reset, so no leftover modifier pairs
        // with a later shortcut.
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
        
        // Both the image and the icon of each preview are cleared, so no old picture stays
        // visible.
        getImagePreviewCommandFacetStandardIcon().setImage(null);
        getImagePreviewCommandFacetTouchedIcon().setImage(null);
        getImagePreviewCommandFacetCheckedIcon().setImage(null);
        getImagePreviewCommandFacetStandardIcon().setIcon(null);
        getImagePreviewCommandFacetTouchedIcon().setIcon(null);
        getImagePreviewCommandFacetCheckedIcon().setIcon(null);
    }
    
    /**
     * Each connEtoC method forwards one listener event to its handler and passes any Throwable to
     * handleException, so a failing handler never propagates back into the AWT event thread.
     */
    private void connEtoC1(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupStyle_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Several connEtoC methods share one handler, so all initial-position buttons go through the
     * same code.
     */
    private void connEtoC10(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupInitial_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC11(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupInitial_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC12(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupInitial_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * List selection events carry no data the handler needs; it reads the current selection
     * itself.
     */
    private void connEtoC13(ListSelectionEvent event) {
        try {
            handleListCommandGroupId_ValueChanged();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC14(ListSelectionEvent event) {
        try {
            handleListCommandId_ValueChanged();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC15(ListSelectionEvent event) {
        try {
            handleTableCommandGroupPageCommands_ValueChanged();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC16(ActionEvent event) {
        try {
            handleButtonCommandGroupAdd_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC17(ActionEvent event) {
        try {
            handleButtonCommandGroupRemove_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC18(ActionEvent event) {
        try {
            handleButtonCommandGroupTextFacet_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC19(ActionEvent event) {
        try {
            handleButtonCommandGroupPageCommandsAdd_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC2(ActionEvent event) {
        try {
            handleButtonSavePoolInFile_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC20(ActionEvent event) {
        try {
            handleButtonCommandGroupPageCommandsInsert_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC21(ActionEvent event) {
        try {
            handleButtonCommandGroupPageCommandsRemove_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC22(ActionEvent event) {
        try {
            handleButtonCommandFacetIcon_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * All text fields share one focus-gained handler.
     */
    private void connEtoC23(FocusEvent event) {
        try {
            handleTextField_FocusGained(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC24(ListSelectionEvent event) {
        try {
            handleTableCommandGroupPageAvailableCommands_ValueChanged();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC25(ItemEvent event) {
        try {
            handleCheckBoxStub_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC26(ItemEvent event) {
        try {
            handleComboBoxCommandManagedGroup_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC27(ActionEvent event) {
        try {
            handleButtonCommandAdd_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC28(ActionEvent event) {
        try {
            handleButtonCommandRemove_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC29(ActionEvent event) {
        try {
            handleButtonCommandFacetText_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC3(FocusEvent event) {
        try {
            handleTextField_FocusGained(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC30(ActionEvent event) {
        try {
            handleButtonCommandFacetText_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC31(ActionEvent event) {
        try {
            handleButtonCommandFacetIcon_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC32(ActionEvent event) {
        try {
            handleButtonCommandFacetIcon_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Losing or gaining focus on the priority field runs the same handler as pressing enter in it,
     * so the value is applied either way.
     */
    private void connEtoC33(FocusEvent event) {
        try {
            handleTextFieldPriority_ActionPerformed();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC34(ItemEvent event) {
        try {
            handleComboBoxShortcut_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC35(ItemEvent event) {
        try {
            handleCheckBoxShortcut_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC36(ItemEvent event) {
        try {
            handleCheckBoxShortcut_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC37(ItemEvent event) {
        try {
            handleCheckBoxShortcut_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC38(ActionEvent event) {
        try {
            handleTextFieldPriority_ActionPerformed();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * The page priority is applied on focus events as well as on action events.
     */
    private void connEtoC39(FocusEvent event) {
        try {
            handleTableCommandGroupPageCommandsPriority_ActionPerformed();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC4(ActionEvent event) {
        try {
            handleButtonCommandFacetIconRemove_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Two different sources run the command-add handler.
     */
    private void connEtoC40(ActionEvent event) {
        try {
            handleButtonCommandAdd_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC41(ActionEvent event) {
        try {
            handleTableCommandGroupPageCommandsPriority_ActionPerformed();
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC42(FocusEvent event) {
        try {
            handleTextField_FocusGained(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC43(ActionEvent event) {
        try {
            handleButtonOpenPoolFile_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC44(ActionEvent event) {
        try {
            handleButtonImportTextFacets_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC45(ActionEvent event) {
        try {
            handleButtonExportTextFacets_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC46(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupStyle_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC47(ActionEvent event) {
        try {
            handleButtonCommandFacetIconRemove_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC48(ActionEvent event) {
        try {
            handleButtonCommandFacetIconRemove_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC49(KeyEvent event) {
        try {
            handleTextFieldCommandId_KeyReleased(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC5(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupVisibility_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC50(ActionEvent event) {
        try {
            handleButtonSavePoolAsInFile_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC51(KeyEvent event) {
        try {
            handleTextFieldCommandType_KeyReleased(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC52(KeyEvent event) {
        try {
            handleTextFieldCommandGroupType_KeyReleased(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC53(ActionEvent event) {
        try {
            handleButtonCommandChange_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC54(ActionEvent event) {
        try {
            handleButtonCommandGroupChange_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC57(FocusEvent event) {
        try {
            handleTextField_FocusGained(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Two different sources run the group-add handler.
     */
    private void connEtoC58(ActionEvent event) {
        try {
            handleButtonCommandGroupAdd_ActionPerformed(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC59(FocusEvent event) {
        try {
            handleTextField_FocusGained(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC6(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupVisibility_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC60(FocusEvent event) {
        try {
            handleTextField_FocusGained(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC61(KeyEvent event) {
        try {
            handleTextFieldCommandGroupId_KeyReleased(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    /**
     * Both editor-switch radio buttons run the same handler.
     */
    private void connEtoC63(ItemEvent event) {
        try {
            handleRadioSwitchEditorPanel_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC64(ItemEvent event) {
        try {
            handleRadioSwitchEditorPanel_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC65(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupStyle_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC7(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupVisibility_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC8(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupInitial_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
    
    private void connEtoC9(ItemEvent event) {
        try {
            handleRadioButtonCommandGroupInitial_ItemStateChanged(event);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }
}

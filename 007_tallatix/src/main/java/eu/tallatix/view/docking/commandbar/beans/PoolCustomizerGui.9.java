package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;
import eu.tallatix.base.text.IMultiLanguageTextFacets;
import eu.tallatix.base.text.beans.FacetsEditorDialog;
import eu.tallatix.view.docking.commandbar.CommandFacetsPoolException;
import eu.tallatix.view.docking.commandbar.CommandFacetsPoolFactoryManager;
import eu.tallatix.view.docking.commandbar.ICommandFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPool;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPoolFactory;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.TreeMap;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * A GUI manager for the Command Facets Pool.
 * 
 */
public class PoolCustomizerGui extends Panel
{

    private String poolPath = "";

    private static final String COMMAND_POOL_FILE_EXIST;
    private static final String COMMAND_POOL_FILE_EXIST_TITLE;
    private static final String COMMAND_POOL_FILE_NOT_EXIST;
    private static final String COMMAND_POOL_FILE_NOT_EXIST_TITLE;
    private static final String COMMAND_POOL_FILE_INVALID;

    private static final String COMMAND_GROUP_SEPARATOR_FACET;

    private static final String COMMAND_GROUP_TEXT_PREFIX;

    private static final String TEXT_FACETS_FILE_EXIST;
    private static final String TEXT_FACETS_FILE_EXIST_TITLE;
    private static final String TEXT_FACETS_FILE_NOT_EXIST;
    private static final String TEXT_FACETS_FILE_NOT_EXIST_TITLE;

    private static final String DELETE_COMMAND_TITLE;
    private static final String DELETE_COMMAND_TEXT;

    private static final String DELETE_COMMAND_GROUP_TITLE;
    private static final String DELETE_COMMAND_GROUP_TEXT;

    private FacetsEditorDialog facetsEditorDialog = null;

    private static TreeMap shortcutCodes;

    private static HashMap shortcutValues;

    private void handleButtonCommandGroupPageCommandsInsert_ActionPerformed(java.awt.event.ActionEvent event)
    {
        // If the first entry is selected we are managing separators. So
        // we have to check if the requested insertion is allowed
        // (a separator cannot be inserted at the first position
        // nor next to another separator).

        int availableCommandIndex = getTableCommandGroupPageAvailableCommands().getSelectedIndex();

        // Nothing can be inserted without a selected available command and a selected group.
        if (availableCommandIndex < 0 || getSelectedCommandFacetsGroup() == null || getSelectedCommandFacetsGroup() == null)
        {
            return;
        }

        int insertPosition = getTableCommandGroupPageCommands().getSelectedIndex();

        // Index 0 of the available commands list is the separator entry; a separator can never be
        // the first element of a group, including an empty group where the insert position is -1.
        if ((availableCommandIndex == 0) && insertPosition <= 0)
        {
            JOptionPane.showMessageDialog(this, PoolCustomizerProperties.getString("SEPARATOR_AT_BEGINING_ERROR"));
        }
        else
        {

            String facetsId = "";

            // With no command selected in the group, insertion happens at the front.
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

                    // commandFacets0 is the entry that the separator would precede; commandFacets1
                    // is the one it would follow, only looked up when there is an entry before the
                    // insert position.
                    if (commandFacets0 != null && insertPosition > 0)
                    {
                        commandFacets1 = getSelectedCommandFacetsGroup().getCommandFacetsAt(insertPosition - 1);
                    }

                    // No separator is inserted before another separator
                    // nor right after one.

                    if (commandFacets0 == null
                            || (insertPosition > 0 && (commandFacets1 == null)))
                    {
                        return;
                    }

                    // A separator is stored in the group as a null entry and shown in the list
                    // under COMMAND_GROUP_SEPARATOR_FACET.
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

                    getTableCommandGroupPageCommandsPriority().setText(selectedCommandFacets.getPriority() + "");

                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }

            }

            // Update GUI.

            DefaultListModel commandGroupPageCommandsModel = (DefaultListModel) getTableCommandGroupPageCommands().getModel();
            // Runs even when the group insert above threw, in which case the list gets an empty id
            // and no longer matches the group.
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

        // Nothing to remove without a selected command and a selected group.
        if (selectedIndex < 0 || getSelectedCommandFacetsGroup() == null)
        {
            return;
        }

        // Remove element

        try
        {
            ICommandFacets commandFacets = getSelectedCommandFacetsGroup().getCommandFacetsAt(selectedIndex);
            // A null entry is a separator, reported under COMMAND_GROUP_SEPARATOR_FACET.
            String facetsId = ((commandFacets == null)) ? (COMMAND_GROUP_SEPARATOR_FACET) : commandFacets.getId();

            // Separators that would be left at the start, at the end or
            // next to each other are removed too, so the index to remove
            // and the range removed from the list are adjusted.

            int removeIndex = selectedIndex;
            // The list model holds one id per group entry, so the range
            // beginRemoveIndex..endRemoveIndex mirrors every entry taken from the group below,
            // keeping both sequences the same length and order.
            int beginRemoveIndex = selectedIndex;
            int endRemoveIndex = selectedIndex;

            // Removing the first entry would leave any separators that follow it at the head of
            // the group; each null at index 1 is dropped and the list range grows by one, e.g.
            // entries [A, null, null, B] with A selected lose indexes 0 to 2 and leave [B].
            if (selectedIndex == 0)
            {
                boolean continueChecking = false;
                do
                {
                    continueChecking = false;

                    // The count is checked before each lookup so an entry that ends up alone ends
                    // the loop instead of reading past the end.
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
                boolean continueChecking = false;

                do
                {
                    continueChecking = false;

                    // Each removal shifts the selected entry one place left, which is why
                    // removeIndex is decremented together with beginRemoveIndex; e.g. [A, null, B]
                    // with B selected removes index 1, then B now at index 1, and the list drops
                    // 1..2.
                    if (getSelectedCommandFacetsGroup().getCommandFacetsAt(beginRemoveIndex - 1) == null)
                    {
                        beginRemoveIndex--;
                        removeIndex--;
                        getSelectedCommandFacetsGroup().removeCommandFacetsAt(beginRemoveIndex);
                        // The walk stops at index 0, since there is no earlier entry to look at.
                        continueChecking = (beginRemoveIndex != 0);
                    }
                }
                while (continueChecking);
            }

            // Runs after the separator clean-up, so removeIndex already accounts for the shifted
            // positions.
            getSelectedCommandFacetsGroup().removeCommandFacetsAt(removeIndex);

            DefaultListModel commandGroupPageCommandsModel = (DefaultListModel) getTableCommandGroupPageCommands().getModel();

            commandGroupPageCommandsModel.removeRange(beginRemoveIndex, endRemoveIndex);

            if (getSelectedCommandFacetsGroup().getCommandFacetsCount() == 0)
            {
                getTableCommandGroupPageCommands().setEnabled(false);
                getButtonCommandGroupPageCommandsRemove().setEnabled(false);
            }
            else
            {
                // Keeps the selection at the same position when possible, otherwise falls back to
                // the new last entry.
                if (selectedIndex < getSelectedCommandFacetsGroup().getCommandFacetsCount())
                {
                    getTableCommandGroupPageCommands().setSelectedIndex(selectedIndex);
                }
                else
                {
                    getTableCommandGroupPageCommands().setSelectedIndex(getSelectedCommandFacetsGroup().getCommandFacetsCount() - 1);
                }
            }

            groupSetChanged(getSelectedCommandFacetsGroup(), facetsId, facetsId);
            prepareCommandGroupPageCurrentCommandForEditting();

        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }

    }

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

                // The managed-group choice is read before the group is taken out of the combo box,
                // so it can be told whether the removed group was the selected one.
                int selectedIndex = getComboBoxCommandManagedGroup().getSelectedIndex();
                String groupId = "";
                if (selectedIndex > -1)
                {
                    groupId = getComboBoxCommandManagedGroup().getItem(selectedIndex);
                }

                // The group may not be in the combo box, in which case remove throws
                // IllegalArgumentException and there is nothing to do.
                try
                {
                    getComboBoxCommandManagedGroup().remove(getSelectedCommandFacetsGroup().getId());
                }
                catch (IllegalArgumentException exc)
                {
                    // Ignore.
                }

                // Selection falls back to index 0, which means no managed group.
                if (getSelectedCommandFacetsGroup().getId().equals(groupId))
                {
                    getComboBoxCommandManagedGroup().select(0);
                }

                // The selection is cleared before the list element goes, so the listener triggered
                // by the list change does not act on the removed group.
                setSelectedCommandFacetsGroup(null);
                ((DefaultListModel) getJListCommandGroupId().getModel()).removeElementAt(index);

                // Update maybe the selection.

                if (((DefaultListModel) getJListCommandGroupId().getModel()).getSize() > 0)
                {
                    // Selects the entry now at the removed position, or the new last entry if the
                    // removed one was last.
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
        IMultiLanguageTextFacets textFacets = getSelectedCommandFacetsGroup().getTextFacets();

        // updateTextFacetsInGroup may still leave the group without facets, so an empty instance
        // is used as last resort.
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
        if (dialog.getResult() == 1)
        {
            getSelectedCommandFacetsGroup().setTextFacets(dialog.getTextFacets());
            getLabelCommandGroupTextFacet().setText(COMMAND_GROUP_TEXT_PREFIX + " " + dialog.getTextFacets().toString());
        }
    }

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
                // The available commands list is rebuilt because the removed command must no
                // longer be offered for insertion.
                recreateAvailableCommandsList(getSelectedCommandFacetsGroup());

                // The selection is cleared before the list element goes, so the list listener does
                // not act on the removed command.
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

        // Runs whatever the answer to the dialog, so the group view is reloaded even when nothing
        // was deleted.
        reloadCommandGroup();
    }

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

                // A missing file asks whether to pick another one; answering no ends the import.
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
                        BufferedReader source = new BufferedReader(new FileReader(file));
                        importTextFacets(source);
                        source.close();
                        // The pool is only updated after the whole file has been read.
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

                // Declining to continue with a missing file asks for another one; accepting passes
                // the name to the factory, which reports an invalid source as
                // CommandFacetsPoolException.
                if (!fileExist && JOptionPane.showConfirmDialog(SwingUtilities.windowForComponent(this), COMMAND_POOL_FILE_NOT_EXIST, COMMAND_POOL_FILE_NOT_EXIST_TITLE, JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION)
                {
                    retrySelection = true;
                }

                if (!retrySelection)
                {
                    ICommandFacetsPool commandFacetsPool = null;

                    try
                    {
                        ICommandFacetsPoolFactory factory = CommandFacetsPoolFactoryManager.getCommandFacetsPoolFactory("file");
                        factory.setInputSourceLocation(fileName);
                        commandFacetsPool = factory.createCommandFacetsPool();
                    }
                    catch (CommandFacetsPoolException exc)
                    {
                        // On an invalid file the current pool and path are left unchanged.
                        JOptionPane.showMessageDialog(SwingUtilities.windowForComponent(this), COMMAND_POOL_FILE_INVALID);
                        return;
                    }

                    // The path is only recorded after the pool was created, so a failed load keeps
                    // the previous path.
                    setCommandFacetsPool(commandFacetsPool);
                    setPoolPath(fileName);

                }
            }

        }
        while (retrySelection);

    }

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
                    // The path is set before saving, so a later plain save writes to this file.
                    setPoolPath(destinationFileName);
                    savePoolInFile(destinationFileName);
                }
            }

        }
        while (retrySelection);
    }

    private void handleButtonSavePoolInFile_ActionPerformed(java.awt.event.ActionEvent event)
    {
        // Writes to the last opened or saved path, which is empty until one has been chosen.
        savePoolInFile(poolPath);
    }

    private void handleCheckBoxShortcut_ItemStateChanged(java.awt.event.ItemEvent event)
    {
        Object o = event.getSource();

        // Only the three modifier boxes are handled, and only while a command is selected.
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
                // The new modifiers are stored only when checkShortCutCollision allows it;
                // otherwise the boxes are set back from the stored modifiers.
                if (checkShortCutCollision())
                {
                    getSelectedCommandFacets().setShortcutModifiers(modifiers);
                }
                else
                {
                    // Each box mirrors one bit of the stored modifier mask.
                    getCheckBoxShortcutAlt().setState((getSelectedCommandFacets().getShortcutModifiers() & InputEvent.ALT_MASK) == InputEvent.ALT_MASK);
                    getCheckBoxShortcutCtrl().setState((getSelectedCommandFacets().getShortcutModifiers() & InputEvent.CTRL_MASK) == InputEvent.CTRL_MASK);
                    getCheckBoxShortcutShift().setState((getSelectedCommandFacets().getShortcutModifiers() & InputEvent.SHIFT_MASK) == InputEvent.SHIFT_MASK);
                }
            }
        }

    }

    private void handleCheckBoxStub_ItemStateChanged(java.awt.event.ItemEvent event)
    {

        // Returning when state already matches avoids rewriting the command when the box is set
        // from the model.
        if (getSelectedCommandFacets() == null || getSelectedCommandFacets().isStub() == getCheckBoxStub().getState())
        {
            return;
        }
        // Command facets state is not the same as the GUI one, we take the GUI one.

        getSelectedCommandFacets().setStub(getCheckBoxStub().getState());

    }

    private void handleComboBoxCommandManagedGroup_ItemStateChanged(java.awt.event.ItemEvent event)
    {

        int selectedIndex = getComboBoxCommandManagedGroup().getSelectedIndex();

        if (selectedIndex < 0)
        {
            return;
        }

        // Index 0 of the combo box stands for no managed group.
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
            ICommandFacetsGroup managedGroup = getCommandFacetsPool().getCommandFacetsGroup(managedGroupId);

            // Returning when the group is unchanged avoids rework when the combo box is set from
            // the model.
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

            // A changed managed group changes which commands are available, so the list is
            // rebuilt.
            recreateAvailableCommandsList(getSelectedCommandFacetsGroup());
        }
    }

    private void handleComboBoxShortcut_ItemStateChanged(java.awt.event.ItemEvent event)
    {

        int selectedIndex = getComboBoxShortcut().getSelectedIndex();

        if (selectedIndex < 0)
        {
            return;
        }

        // Index 0 of the combo box stands for no shortcut; modifiers are disabled since they only
        // apply with a key.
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
            // shortcutValues maps a key name shown in the combo box to its key code; shortcutCodes
            // maps back.
            int keyCode = ((Integer) shortcutValues.get(keyCodeName)).intValue();

            if (getSelectedCommandFacets() == null || getSelectedCommandFacets().getShortcutKey() == keyCode)
            {
                return;
            }

            // The key is stored only when checkShortCutCollision allows it; otherwise the combo
            // box is set back to the stored key.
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
                // An undefined key shows as index 0, the no-shortcut entry.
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

    private void handleException(java.lang.Throwable exception)
    {
        // Only the message is shown, with no parent window.
        JOptionPane.showMessageDialog(null, exception.getMessage());
    }

}

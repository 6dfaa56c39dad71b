package eu.tallatix.view.docking.commandbar.beans;

import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;
import eu.tallatix.base.text.IMultiLanguageTextFacets;
import eu.tallatix.base.text.ITextFacets;
import eu.tallatix.view.docking.commandbar.CommandFacetsPoolException;
import eu.tallatix.view.docking.commandbar.CommandFacetsPoolFactoryManager;
import eu.tallatix.view.docking.commandbar.ICommandFacets;
import eu.tallatix.view.docking.commandbar.ICommandFacetsGroup;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPool;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPoolFactory;
import eu.tallatix.view.docking.commandbar.PoolPresentation;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.JTextComponent;

/**
 * Customizer panel for editing the commands and command groups of a command
 * facets pool.
 */
public class PoolCustomizerGui
	extends Panel
  {
  private PoolPresentation bean = null;

  private String poolPath = "";
  private String poolResource = "";

  private static final String COMMAND_POOL_FILE_PREFIX;
  private static final String COMMAND_GROUP_SEPARATOR_FACET;
  private static final String COMMAND_GROUP_TEXT_PREFIX;
  private static final String COMMANG_FACET_MANAGED_GROUP_NONE;
  private static final String COMMAND_FACET_TEXT;
  private static final String COMMAND_FACET_TEXT_PREFIX;
  private static final String COMMAND_FACET_MODIFIER_TEXT;
  private static final String COMMAND_FACET_MODIFIER_TEXT_PREFIX;
  private ICommandFacetsGroup selectedCommandFacetsGroup = null;
  private ICommandFacets selectedCommandFacets = null;
  private int iCurrentSelectedCommandinGroup = -1;
  private Hashtable textFacetsPool = new Hashtable();
  private static TreeMap shortcutCodes;
 
  private AbstractTableModel tableModel = null;

  private void prepareCommandGroupPageCurrentCommandForEditting()
    {
    if (getSelectedCommandFacetsGroup() != null &&
      getCommandGroupCommandsTableModel() != null &&
      getTableCommandGroupPageCommands().getSelectedIndex() >= 0)
      {
      // Remembers which row is being edited. -1 below means no row, and the priority field is
      // disabled.
      iCurrentSelectedCommandinGroup = getTableCommandGroupPageCommands().getSelectedIndex();
      getTableCommandGroupPageCommandsPriority().setText((String)getCommandGroupCommandsTableModel().
        getValueAt(getTableCommandGroupPageCommands().getSelectedIndex(), 1));
      // The priority field is editable only when column 1 of the selected row is editable in the
      // table model.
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

  private void recreateAvailableCommandsList(ICommandFacetsGroup cfGroup)
    {

    // The previous selection index is kept and restored only if it is still in range after the
    // list is rebuilt.
    int selectedIndex = getTableCommandGroupPageAvailableCommands().
      getSelectedIndex();
    ((DefaultListModel)getTableCommandGroupPageAvailableCommands().getModel()).
      removeAllElements();
    ((DefaultListModel)getTableCommandGroupPageAvailableCommands().getModel()).
      addElement(COMMAND_GROUP_SEPARATOR_FACET);
    if (cfGroup != null)
      {
      Collection goodCommands = getCommandsGoodForGroup(cfGroup);
      // A TreeSet sorts the ids and drops duplicate ids.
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

  private void recreateCommandGroupCommandsTableModel(ICommandFacetsGroup cfGroup)
    {
    if (cfGroup != null)
      {

      // The table model is rebuilt for each group. With no group it is null, which disables
      // priority editing.
      tableModel = new CommandGroupCommandsTableModel(cfGroup);
      ((CommandGroupCommandsTableModel)tableModel).setSeparatorName(COMMAND_GROUP_SEPARATOR_FACET);
      }
    else
      {
      tableModel = null;
      }
    }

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
      // The selection is cleared while the managed-group choice is rebuilt. It is restored right
      // after the list is filled, and before the current group is selected.
      setSelectedCommandFacets(null);
      getComboBoxCommandManagedGroup().removeAll();
      getComboBoxCommandManagedGroup().add(COMMANG_FACET_MANAGED_GROUP_NONE);
      Collection groupsNotManaged = getGroupsGoodForManaged( (ICommandFacets)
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
        // Index 0 is the "no managed group" entry added above. A command without a managed group
        // selects it.
        getComboBoxCommandManagedGroup().select(0);
        }
      else
        {
        getComboBoxCommandManagedGroup().select(cf.getManagedGroup().getId());
        }

      // Shortcut related
      getComboBoxShortcut().setEnabled(true);
      int i1 = cf.getShortcutKey();

      // A shortcut key of 0 means no shortcut. The modifier boxes are disabled, but their states
      // are still set from the modifiers below.
      if (i1 == 0)
        {
        getComboBoxShortcut().select(0);
        getCheckBoxShortcutAlt().setEnabled(false);
        getCheckBoxShortcutCtrl().setEnabled(false);
        getCheckBoxShortcutShift().setEnabled(false);
        }
      else
        {
        // Looks up the display name for the key code. A code missing from shortcutCodes passes
        // null to select.
        getComboBoxShortcut().select( (String)shortcutCodes.get(new Integer(i1)));
        getCheckBoxShortcutAlt().setEnabled(true);
        getCheckBoxShortcutCtrl().setEnabled(true);
        getCheckBoxShortcutShift().setEnabled(true);
        }
      // Each modifier box is ticked only when its bit is set in the modifier mask. For example,
      // ALT_MASK|SHIFT_MASK ticks Alt and Shift, and leaves Ctrl clear.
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
      // Initial positions are single bit values: 1 south, 2 west, 4 east, 8 north. Any other
      // value, including combinations, selects floating.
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
      if ( (cfGroup.getVisibility() & 2) == 2)
        {
        getJRadioButtonCommandGroupVisibilityPrivate().setSelected(true);
        enableGuiForPublicVisibility(false);
        }
      else if ( (cfGroup.getVisibility() & 1) == 1)
        {
        getJRadioButtonCommandGroupVisibilityPublic().setSelected(true);
        enableGuiForPublicVisibility(true);
        }

      // The configurable bit is independent of private or public.
      if ( (cfGroup.getVisibility() & 4) == 4)
        {
        getJCheckBoxCommandGroupVisibilityConfig().setSelected(true);
        }
      else
        {
        getJCheckBoxCommandGroupVisibilityConfig().setSelected(false);
        }

      // Style 1 is toolbar and 2 is menu. Any other value shows as popup.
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
        txt = ( (IMultiLanguageTextFacets)cfGroup.getTextFacets()).toString();
      getLabelCommandGroupTextFacet().setText(COMMAND_GROUP_TEXT_PREFIX + " " +
        txt);
      getTableCommandGroupPageAvailableCommands().setEnabled(true);
      // Remove is only enabled here and is never disabled in this method, so it keeps its previous
      // state for an empty group.
      if (cfGroup.getCommandFacetsCount() > 0)
        {
        getButtonCommandGroupPageCommandsRemove().setEnabled(true);
        }
      recreateCommandGroupCommandsTableModel(cfGroup);
      ((DefaultListModel)getTableCommandGroupPageCommands().getModel()).
        removeAllElements();

      recreateAvailableCommandsList(cfGroup);
      try
        {
        int size = cfGroup.getCommandFacetsCount();
        for (int i = 0; i < size; i++)
          {
          // A null entry in the group is a separator and is listed under the separator name.
          if (cfGroup.getCommandFacetsAt(i) != null)
            {
            ((DefaultListModel)getTableCommandGroupPageCommands().getModel()).
              addElement( (String)cfGroup.getCommandFacetsAt(i).getId());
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

      // The first command is selected so the priority field has something to show. An empty list
      // still resets the editing state to index -1.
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

  private void savePoolInFile(String absolutePoolFileName)
    {
    if (absolutePoolFileName != null && absolutePoolFileName.length() != 0)
      {
      ICommandFacetsPool pool = (ICommandFacetsPool)getCommandFacetsPool();

      try
        {
        File poolFile = new File(absolutePoolFileName);
        // An existing file is deleted before the pool is written by Java serialization. If writing
        // then fails, the old file is already gone. An empty or null name writes nothing.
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

  private void setCommandFacetsPool(ICommandFacetsPool pool)
    {
    // A null pool is ignored, so the bean keeps its current pool.
    if (pool != null)
      {
      bean.setCommandFacetsPool(pool);
      initGui();
      }
    }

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
    // With no absolute path, no pool is loaded here. The labels and initGui below still run with
    // whatever pool the bean already holds.
    if (poolPath.length() > 0)
      {
      try
        {
        ICommandFacetsPoolFactory fpf = (ICommandFacetsPoolFactory)CommandFacetsPoolFactoryManager.
          getCommandFacetsPoolFactory("file");
        fpf.setInputSourceLocation(poolPath);
        ICommandFacetsPool pool = (ICommandFacetsPool)fpf.
          createCommandFacetsPool();
        setCommandFacetsPool(pool);
        }
      catch (CommandFacetsPoolException cfpe)
        {
        // The absolute file path failed. Fall back to the resource path with the default factory.
        // If that also fails, show a non-modal warning dialog instead of throwing.
        if (poolResource.length() > 0)
          {
          try
            {
            ICommandFacetsPoolFactory fpf = (ICommandFacetsPoolFactory)
              CommandFacetsPoolFactoryManager.getDefaultCommandFacetsPoolFactory();
            fpf.setInputSourceLocation(poolResource);
            ICommandFacetsPool pool = (ICommandFacetsPool)fpf.
              createCommandFacetsPool();
            setCommandFacetsPool(pool);
            }
          catch (CommandFacetsPoolException cfpe1)
            {
            // Create a dialog with a warning
            JDialog dlg = new JDialog( (Frame)null, "Warning", false);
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

    getLabelPoolFile().setText(COMMAND_POOL_FILE_PREFIX +
                               " " + poolPath);
    getLabelPoolFile().setToolTipText(COMMAND_POOL_FILE_PREFIX +
                                      " " + poolPath);

    // initGui runs again even when setCommandFacetsPool already called it after a successful load.
    initGui();
    }

  private void setPoolPath(String pp)
    {
    String oldPoolResource = poolResource;
    String oldPoolPath = poolPath;
    poolPath = pp;
    // The resource path is always derived from the absolute path, so the two stay paired. Property
    // changes are fired only when a bean is set.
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
        // Each index i below count reads two entries keyed by i and the command id: a facet name
        // and its text. For example, a count of "2" for command "open" reads
        // Command_Text_Facet_0_open with Command_Text_Text_0_open, then the same pair for index 1.
        int count = Integer.parseInt(str);
        for (int i = 0; i < count; i++)
          {
          key = "Command_Text_Facet_" + i + "_" + cf.getId();
          String facet = (String)textFacetsPool.get(key);
          key = "Command_Text_Text_" + i + "_" + cf.getId();
          String text = (String)textFacetsPool.get(key);
          // A missing text, a missing facet name or an empty facet name skips that index. Other
          // indices are still applied.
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
  }

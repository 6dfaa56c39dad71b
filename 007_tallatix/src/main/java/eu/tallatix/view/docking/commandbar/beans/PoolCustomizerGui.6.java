package eu.tallatix.view.docking.commandbar.beans;

import java.awt.Label;
import java.awt.Panel;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/*
 * Lazily created Swing and AWT components for the pool customizer panel: each getter
 * builds its component once, sets its name, bounds, text and state, and reports any
 * failure to the handler.
 */
public class PoolCustomizerGui extends Panel {
  private Label ivjLabelCommandGroupInitial = null;
  private Label ivjLabelCommandFacetModifierText = null;
  private Label ivjLabelCommandFacetText = null;
  private Label ivjLabelCommandGroupId = null;
  private Label ivjLabelCommandGroupPageAvailableCommands = null;
  private Label ivjLabelCommandGroupPageCommandPriority = null;
  private JRadioButton ivjJRadioButtonSwitchCommandGroups = null;
  private JRadioButton ivjJRadioButtonSwitchCommands = null;
  private JRadioButton ivjJRadioButtonCommandGroupStyleMenu = null;
  private JRadioButton ivjJRadioButtonCommandGroupStylePopup = null;
  private JRadioButton ivjJRadioButtonCommandGroupStyleToolbar = null;
  private JRadioButton ivjJRadioButtonCommandGroupVisibilityPrivate = null;
  private JRadioButton ivjJRadioButtonCommandGroupVisibilityPublic = null;
  private JRadioButton ivjJRadioButtonCommandGroupInitialEast = null;
  private JRadioButton ivjJRadioButtonCommandGroupInitialFloat = null;
  private JRadioButton ivjJRadioButtonCommandGroupInitialNorth = null;
  private JRadioButton ivjJRadioButtonCommandGroupInitialSouth = null;
  private JRadioButton ivjJRadioButtonCommandGroupInitialWest = null;
  private JList ivjJListCommandGroupId = null;
  private JScrollPane ivjJScrollPaneCommandGroupId = null;
  private JList ivjJListCommandId = null;
  private JScrollPane ivjJScrollPaneCommandId = null;
  private JScrollPane ivjJScrollPaneCommandGroupPageCommands = null;
  private JScrollPane ivjJScrollPaneCommandGroupPageAvailableCommands = null;
  private JTextField ivjJTextFieldCommandGroupType = null;
  private JTextField ivjJTextFieldCommandType = null;

  /**
   * The list starts with an empty DefaultListModel and disabled; callers fill the model and enable
   * it later. It allows a single selection only, so anything reading it can expect at most one
   * selected id.
   */
  private JList getJListCommandGroupId() {
    if (ivjJListCommandGroupId == null) {
      try {
        ivjJListCommandGroupId = new JList();
        ivjJListCommandGroupId.setName("JListCommandGroupId");
        // These bounds are overridden in practice once the list becomes the scroll pane's viewport
        // view, since the viewport sizes its view.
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
   * Built the same way as the group id list: empty model, disabled, single selection.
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
   * The five Initial buttons stack at x 0 in 24-pixel rows: West at 17, East at 41, South at 65,
   * North at 89, Float at 113. Row 0 is left for the Initial label (height 17), so any new option
   * takes y 137 and a reordering must move every y.
   */
  private JRadioButton getJRadioButtonCommandGroupInitialEast() {
    if (ivjJRadioButtonCommandGroupInitialEast == null) {
      try {
        // The button is created disabled; it only becomes usable where other code enables it, so a
        // button that stays greyed out means that step did not run.
        ivjJRadioButtonCommandGroupInitialEast = new JRadioButton();
        ivjJRadioButtonCommandGroupInitialEast.setName("JRadioButtonCommandGroupInitialEast");
        ivjJRadioButtonCommandGroupInitialEast.setText("East");
        ivjJRadioButtonCommandGroupInitialEast.setBounds(0, 41, 126, 24);
        ivjJRadioButtonCommandGroupInitialEast.setEnabled(false);
        // The hard-coded "East" set above is only a fallback; this resource text replaces it, so a
        // wording change belongs in the properties and not in the literal.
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
   * The style buttons use the same 24-pixel rows as the Initial group: Toolbar at 17, Menu at 41,
   * Popup at 65. The Menu y of 41 matches East and Private, so these groups can only line up if
   * each lives in its own container.
   */
  private JRadioButton getJRadioButtonCommandGroupStyleMenu() {
    if (ivjJRadioButtonCommandGroupStyleMenu == null) {
      try {
        ivjJRadioButtonCommandGroupStyleMenu = new JRadioButton();
        ivjJRadioButtonCommandGroupStyleMenu.setName("JRadioButtonCommandGroupStyleMenu");
        ivjJRadioButtonCommandGroupStyleMenu.setText("MenuBar");
        ivjJRadioButtonCommandGroupStyleMenu.setBounds(0, 41, 126, 24);
        ivjJRadioButtonCommandGroupStyleMenu.setEnabled(false);
        // As with the other radio buttons, the resource text overrides the "MenuBar" literal, so
        // the literal shows only if this call is never reached.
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
        // The literal "CmdBar" is replaced at once by the property text; the label a user sees
        // comes from the resource key, not this string.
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
   * Private sits in the second row (y 41) under Public (y 17), the same row spacing as the style
   * and Initial groups.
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
   * This is the only switch button created selected, so the command-group view is the one shown
   * first. No bounds are set here, so its place depends on the layout of whatever container it is
   * added to.
   */
  private JRadioButton getJRadioButtonSwitchCommandGroups() {
    if (ivjJRadioButtonSwitchCommandGroups == null) {
      try {
        ivjJRadioButtonSwitchCommandGroups = new JRadioButton();
        ivjJRadioButtonSwitchCommandGroups.setName("JRadioButtonSwitchCommandGroups");
        ivjJRadioButtonSwitchCommandGroups.setSelected(true);
        // Opaque makes the button fill its own background instead of letting the parent show
        // through.
        ivjJRadioButtonSwitchCommandGroups.setOpaque(true);
        ivjJRadioButtonSwitchCommandGroups.setText("Go to Commands");
        // The literal "Go to Commands" is never what the user sees once this call succeeds; the
        // visible caption is the COMMAND_GROUP_Text resource.
        ivjJRadioButtonSwitchCommandGroups.setText(PoolCustomizerProperties.getString("COMMAND_GROUP_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonSwitchCommandGroups;
  }

  /**
   * Created unselected, the counterpart of the switch above; only one of the two starts selected.
   */
  private JRadioButton getJRadioButtonSwitchCommands() {
    if (ivjJRadioButtonSwitchCommands == null) {
      try {
        ivjJRadioButtonSwitchCommands = new JRadioButton();
        ivjJRadioButtonSwitchCommands.setName("JRadioButtonSwitchCommands");
        ivjJRadioButtonSwitchCommands.setText("Go to Command Groups");
        // The literal set above is replaced here by the COMMAND_Text resource.
        ivjJRadioButtonSwitchCommands.setText(PoolCustomizerProperties.getString("COMMAND_Text"));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJRadioButtonSwitchCommands;
  }

  /**
   * The group id and command id scroll panes share bounds (13, 89, 401, 109), so the two views are
   * meant to replace one another in the same spot rather than both showing at once.
   */
  private JScrollPane getJScrollPaneCommandGroupId() {
    if (ivjJScrollPaneCommandGroupId == null) {
      try {
        ivjJScrollPaneCommandGroupId = new JScrollPane();
        ivjJScrollPaneCommandGroupId.setName("JScrollPaneCommandGroupId");
        ivjJScrollPaneCommandGroupId.setBounds(13, 89, 401, 109);
        // The getter calls itself here, but the field was assigned just above, so the null check
        // fails and the call returns the new pane without recursing. Moving this line above the
        // assignment would recurse without end.
        getJScrollPaneCommandGroupId().setViewportView(getJListCommandGroupId());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJScrollPaneCommandGroupId;
  }

  /**
   * The available-commands pane sits at x 390, 100 pixels right of the 290-wide commands pane at x
   * 0. The 300 to 380 gap between them holds the Priority label.
   */
  private JScrollPane getJScrollPaneCommandGroupPageAvailableCommands() {
    if (ivjJScrollPaneCommandGroupPageAvailableCommands == null) {
      try {
        ivjJScrollPaneCommandGroupPageAvailableCommands = new JScrollPane();
        ivjJScrollPaneCommandGroupPageAvailableCommands.setName("JScrollPaneCommandGroupPageAvailableCommands");
        ivjJScrollPaneCommandGroupPageAvailableCommands.setBounds(390, 27, 290, 137);
        // The table is created by its own getter on first use, so building this pane also builds
        // the table.
        getJScrollPaneCommandGroupPageAvailableCommands().setViewportView(getTableCommandGroupPageAvailableCommands());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJScrollPaneCommandGroupPageAvailableCommands;
  }

  /**
   * It has the same size (290 by 137) and y (27) as the available-commands pane, so the two line
   * up side by side under their 17-pixel-high labels at y 5.
   */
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
   * The group type and command type fields share bounds (428, 26), so each belongs to its own
   * view. Both start disabled.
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
   * This label is hidden from the start and has no resource lookup, so its English "Modifier
   * Text:" stays fixed until other code shows it.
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
   * This label is never localized here; it keeps the literal "Text:". It spans 600 pixels at y
   * 205, just below the id scroll panes, which end at 89 + 109 = 198.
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

  /**
   * The id label sits above the id scroll panes at the same x (13) and width (401).
   */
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

  /**
   * The Priority label fills the 80-pixel column between the two command tables, from x 300 to
   * 380.
   */
  private Label getLabelCommandGroupPageCommandPriority() {
    if (ivjLabelCommandGroupPageCommandPriority == null) {
      try {
        ivjLabelCommandGroupPageCommandPriority = new Label();
        ivjLabelCommandGroupPageCommandPriority.setName("LabelCommandGroupPageCommandPriority");
        // Left alignment is set on purpose and does not change with the resource text set below.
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
}

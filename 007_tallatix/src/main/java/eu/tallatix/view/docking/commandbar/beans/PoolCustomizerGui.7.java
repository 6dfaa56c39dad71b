package eu.tallatix.view.docking.commandbar.beans;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class PoolCustomizerGui extends Panel {

    /**
     * Both strings start empty rather than null, so their getters never return null unless they
     * are reassigned.
     */
    private String poolPath = "";
    private String poolResource = "";
    private JFileChooser poolPathChooser = null;
    /**
     * This is the fixed preferred size of the whole customizer, 706 by 554. The same Dimension
     * instance is returned on every call, so a caller that changes it changes what later calls
     * report.
     */
    private Dimension d = new Dimension(706, 554);

    private Panel ivjMainEditorPanel = null;

    private JLabel ivjLabelPoolFile = null;
    private Label ivjLabelShortcut = null;
    private Label ivjLabelCommandGroupStyle = null;

    private Label ivjLabelCommandId = null;
    private Label ivjLabelCommandManagedGroup = null;
    private Panel ivjPanelCommandFacet = null;
    private Panel ivjPanelShortcut = null;
    private Panel ivjPanelCommandGroupInitialPlace = null;
    private Panel ivjPanelCommandGroupStyle = null;
    private Panel ivjPanelExportImportTextFacets = null;
    private Panel ivjPanelOpenSavePoolFile = null;
    private Panel ivjPanelSaveExportButtons = null;

    private Label ivjLabelCommandGroupTextFacet = null;

    private Label ivjLabelCommandGroupPageCommands = null;
    private Label ivjLabelCommandPriority = null;
    private Label ivjLabelCommandGroupVisibility = null;
    private Panel ivjPanelCommandGroupVisibility = null;
    private Label ivjLabelCommandGroupType = null;
    private Label ivjLabelCommandType = null;
    private ButtonGroup ivjRadioButtonGroupCommandGroupInitial = null;

    /**
     * Every lazy getter here follows one pattern. The field is assigned first and configured
     * afterwards, and any Throwable goes to handleException. A failure part-way through therefore
     * leaves a partly configured component cached, and later calls return it without a retry.
     */
    private Label getLabelCommandGroupPageCommands() {
        if (ivjLabelCommandGroupPageCommands == null) {
            try {
                ivjLabelCommandGroupPageCommands = new Label();
                ivjLabelCommandGroupPageCommands.setName("LabelCommandGroupPageCommands");
                // The literal text is only a fallback. It remains visible if the properties lookup
                // on the next line throws, because the exception is caught after this point.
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

    /**
     * Unlike the other labels, this one is never given localized text, so "Text:" is always what
     * is shown.
     */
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
                // The priority label is 20 pixels tall, unlike the 17 used by its neighbours, and
                // sits at y=91 in the right-hand column.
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
     * The label starts with empty text. Right alignment keeps the end of a long path next to the
     * buttons.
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
                // A zero minimum size lets layouts that respect minimums shrink the label
                // completely when space runs out.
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
     * The panel is assigned to the field before its children are added, so the nested
     * getMainEditorPanel() calls below return this same instance instead of recursing. If any step
     * throws, the half-built panel stays cached and is never rebuilt.
     */
    private Panel getMainEditorPanel() {
        if (ivjMainEditorPanel == null) {
            try {
                ivjMainEditorPanel = new Panel();
                ivjMainEditorPanel.setName("MainEditorPanel");
                ivjMainEditorPanel.setLayout(getMainEditorPanelCardLayout());
                ivjMainEditorPanel.setBackground(java.awt.Color.black);
                // Each page is registered under its component name, so that name is the key a
                // CardLayout show() call must use to switch pages. The first page added, the
                // commands page, is the one shown initially.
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
     * A new CardLayout is built on every call and nothing is cached. If construction throws,
     * handleException runs and null is returned, which leaves the panel without a layout manager.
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
     * With a null layout, each child keeps the bounds it set itself, measured from this panel's
     * origin. Every child must therefore call setBounds, or it stays at zero size and is not
     * visible.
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
                // This call is made only for its side effect. Building the ButtonGroup makes the
                // five placement radio buttons mutually exclusive. It has to run after the buttons
                // exist, and the lazy getters guarantee the same instances are used.
                getRadioButtonGroupCommandGroupInitial();
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjPanelCommandGroupInitialPlace;
    }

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
                // This call is likewise made only to tie the three style radio buttons into one
                // exclusive group.
                getRadioButtonGroupCommandGroupStyle();
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjPanelCommandGroupStyle;
    }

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
                // This builds the visibility button group. The config checkbox is added to the
                // panel separately above, so that it can be checked independently of the
                // public/private choice.
                getRadioButtonGroupCommandGroupVisibility();
            }
            catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjPanelCommandGroupVisibility;
    }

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
     * Right alignment keeps the import and export buttons against the right edge when the panel is
     * wider than they are.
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

    /**
     * Right alignment places the pool file label just left of the buttons. The label's preferred
     * width of 350 is what FlowLayout uses when it lays out that row.
     */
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

    /**
     * GridLayout() starts with one row and zero columns, meaning any number. Setting two rows with
     * zero columns stacks the two sub-panels vertically, import/export above open/save.
     */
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
     * This panel and the initial-place panel use the same origin (428, 57) and almost the same
     * size. They therefore occupy the same spot in whichever page contains each one.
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
        // The chooser is created once and reused, so the directory the user last browsed to
        // carries over between dialogs unless newPath overrides it.
        if (poolPathChooser == null) {
            poolPathChooser = new JFileChooser(System.getProperty("user.dir"));
        }
        if (newPath != null) {
            // No check is made that newPath exists or is a directory. JFileChooser itself decides
            // how to handle an invalid directory.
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

    public Dimension getPreferredSize() {
        return d;
    }

    /**
     * The order in which buttons join the group does not need to match the order they were added
     * to the panel, because exclusivity does not depend on order. No default selection is set
     * here.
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

}

package eu.tallatix.view.docking.commandbar.beans;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;


/**
 * Swing-based customizer panel for a pool; component events arrive through the inner
 * IvjEventHandler, which forwards each one to a connEtoC method chosen by the event source.
 */
public class PoolCustomizerGui extends java.awt.Panel {

	/**
	 * Static bridge so the inner event handler can reach the private connection method; it only
	 * forwards the gui and the event unchanged.
	 */
	static void _access$connEtoC13(PoolCustomizerGui gui, ListSelectionEvent event) {
		gui.connEtoC13(event);
	}

	static void _access$connEtoC4(PoolCustomizerGui gui, ActionEvent event) {
		gui.connEtoC4(event);
	}

	static void _access$connEtoC46(PoolCustomizerGui gui, ItemEvent event) {
		gui.connEtoC46(event);
	}

	/**
	 * Static accessor the inner handler uses to compare an event source against this panel's
	 * button; it returns whatever the getter returns, so the identity check below depends on the
	 * getter handing back the same instance each time.
	 */
	static Button _access$getButtonSavePoolAsInFile(PoolCustomizerGui gui) {
		return gui.getButtonSavePoolAsInFile();
	}

	static void _access$connEtoC33(PoolCustomizerGui gui, FocusEvent event) {
		gui.connEtoC33(event);
	}

	static void _access$connEtoC5(PoolCustomizerGui gui, ItemEvent event) {
		gui.connEtoC5(event);
	}

	static JList _access$getJListCommandGroupId(PoolCustomizerGui gui) {
		return gui.getJListCommandGroupId();
	}

	// Dispatches component events to the matching connection methods.
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.ItemListener, java.awt.event.KeyListener, javax.swing.event.ListSelectionListener {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Sources are matched by reference identity, not equality, so each getter must
				// keep returning the one component that had this handler registered on it.
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandGroupAdd(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC16(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandGroupRemove(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC17(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandGroupTextFacet(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC18(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandGroupPageCommandsAdd(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC19(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandGroupPageCommandsInsert(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC20(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandGroupPageCommandsRemove(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC21(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandAdd(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC27(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandRemove(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC28(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandFacetTextEdit(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC29(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandFacetModifierTextEdit(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC30(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonPoolFile(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC43(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonSavePoolInFile(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC2(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandFacetStandardIcon(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC22(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandFacetTouchedIcon(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC31(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandFacetCheckedIcon(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC32(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonImportTextFacets(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC44(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonExportTextFacets(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC45(PoolCustomizerGui.this, e);
				// The standard-icon remove button goes to connEtoC4, while the touched and checked
				// remove buttons go to connEtoC47 and connEtoC48, so the numbers do not follow the
				// button order.
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandFacetStandardIconRemove(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC4(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandFacetTouchedIconRemove(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC47(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandFacetCheckedIconRemove(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC48(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonSavePoolAsInFile(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC50(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandChange(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC53(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getButtonCommandGroupChange(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC54(PoolCustomizerGui.this, e);
				// The priority text field appears under action, focusGained and focusLost, so
				// pressing Enter and then leaving the field can run both connEtoC38 and connEtoC33
				// for the same edit.
				if (e.getSource() == PoolCustomizerGui._access$getTextFieldPriority(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC38(PoolCustomizerGui.this, e);
				// The page commands priority component is matched as an action source, a focus
				// source and a list selection source elsewhere only if it registers those
				// listeners; here it is handled for action and focus.
				if (e.getSource() == PoolCustomizerGui._access$getTableCommandGroupPageCommandsPriority(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC41(PoolCustomizerGui.this, e);
				// The id text fields are handled for action, focusGained and keyReleased, so one
				// edit can reach up to three different connection methods.
				if (e.getSource() == PoolCustomizerGui._access$getIdTextFieldCommandGroupId(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC58(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getIdTextFieldCommandId(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC40(PoolCustomizerGui.this, e);
			};
			/**
			 * Only components checked here react to gaining focus; a focus event from any other
			 * source falls through every check and is ignored.
			 */
			public void focusGained(java.awt.event.FocusEvent e) {
				if (e.getSource() == PoolCustomizerGui._access$getTextFieldPriority(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC60(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getTableCommandGroupPageCommandsPriority(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC57(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJTextFieldCommandGroupType(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC3(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJTextFieldCommandType(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC23(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getIdTextFieldCommandGroupId(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC59(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getIdTextFieldCommandId(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC42(PoolCustomizerGui.this, e);
			};
			/**
			 * Only the priority field and the page commands priority component handle losing
			 * focus; the type and id fields do nothing here.
			 */
			public void focusLost(java.awt.event.FocusEvent e) {
				if (e.getSource() == PoolCustomizerGui._access$getTextFieldPriority(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC33(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getTableCommandGroupPageCommandsPriority(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC39(PoolCustomizerGui.this, e);
			};
			/**
			 * Radio buttons raise an item event both when they become selected and when they are
			 * deselected, so each connection method here can run twice for one switch within a
			 * group.
			 */
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				if (e.getSource() == PoolCustomizerGui._access$getCheckBoxStub(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC25(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getComboBoxCommandManagedGroup(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC26(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getComboBoxShortcut(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC34(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getCheckBoxShortcutAlt(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC35(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getCheckBoxShortcutCtrl(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC36(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getCheckBoxShortcutShift(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC37(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJRadioButtonSwitchCommandGroups(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC63(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJRadioButtonSwitchCommands(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC64(PoolCustomizerGui.this, e);
				// The popup style goes to connEtoC1 and the menu style to connEtoC46, so the
				// mapping is not in button order.
				if (e.getSource() == PoolCustomizerGui._access$getJRadioButtonCommandGroupStylePopup(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC1(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJRadioButtonCommandGroupStyleMenu(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC46(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJRadioButtonCommandGroupStyleToolbar(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC65(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJRadioButtonCommandGroupVisibilityPublic(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC5(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJRadioButtonCommandGroupVisibilityPrivate(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC6(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJCheckBoxCommandGroupVisibilityConfig(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC7(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJRadioButtonCommandGroupInitialWest(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC8(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJRadioButtonCommandGroupInitialEast(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC9(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJRadioButtonCommandGroupInitialSouth(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC10(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJRadioButtonCommandGroupInitialNorth(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC11(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJRadioButtonCommandGroupInitialFloat(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC12(PoolCustomizerGui.this, e);
			};
			/**
			 * Left empty because the panel reacts only on key release, after the field's text has
			 * already changed.
			 */
			public void keyPressed(java.awt.event.KeyEvent e) {};
			/**
			 * Type and id fields react per keystroke on release; key presses and typed keys are
			 * ignored.
			 */
			public void keyReleased(java.awt.event.KeyEvent e) {
				if (e.getSource() == PoolCustomizerGui._access$getJTextFieldCommandGroupType(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC52(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJTextFieldCommandType(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC51(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getIdTextFieldCommandGroupId(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC61(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getIdTextFieldCommandId(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC49(PoolCustomizerGui.this, e);
			};
			/**
			 * Left empty; see keyReleased for the handling of typed text.
			 */
			public void keyTyped(java.awt.event.KeyEvent e) {};
			/**
			 * Selection events fire for each adjustment step, including while getValueIsAdjusting
			 * is true, so the connection methods can run several times during one drag selection.
			 */
			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				if (e.getSource() == PoolCustomizerGui._access$getJListCommandGroupId(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC13(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getJListCommandId(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC14(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getTableCommandGroupPageCommands(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC15(PoolCustomizerGui.this, e);
				if (e.getSource() == PoolCustomizerGui._access$getTableCommandGroupPageAvailableCommands(PoolCustomizerGui.this)) 
					PoolCustomizerGui._access$connEtoC24(PoolCustomizerGui.this, e);
			};
		};
		
		
}

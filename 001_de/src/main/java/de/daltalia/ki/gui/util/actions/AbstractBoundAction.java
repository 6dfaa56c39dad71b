package de.daltalia.ki.gui.util.actions;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;

/**
 * An action with name, short description and long description.
 */
public abstract class AbstractBoundAction extends AbstractAction {
	
	/**
	 * Constructor.
	 */
	public AbstractBoundAction() {
		super();
	}

	/**
	 * Constructor
	 */
	public AbstractBoundAction(String name) {
		super(name);
	}

	/**
	 * Constructor
	 */
	public AbstractBoundAction(String name, Icon icon) {
		super(name, icon);
	}

	/**
	 * Calls doit()
	 */
	public final void actionPerformed(ActionEvent e) {
		// Final so that subclasses put their behaviour in doit(); the ActionEvent is not passed
		// on.
		doit();
	}

	/**
	 * Creates a JMenuItem out of an Action.
	 */
	public static JMenuItem createJMenuItem(Action action) {
		return createJMenuItem(action, false);
	}

	/**
	 * Creates a JMenuItem out of an Action.
	 * @param boldFont Whether the item should have a bold font.
	 */
	public static JMenuItem createJMenuItem(Action action, boolean boldFont) {
		// Name and small icon are read once here, so later changes to the action do not update the
		// item's text or icon.
		JMenuItem menuItem = new JMenuItem((String) action.getValue(Action.NAME), (Icon) action.getValue(Action.SMALL_ICON));
		setActionAndFont(menuItem, action, boldFont);
		return menuItem;
	}

	/**
	 * The doit-method which is invoked in actionPerformed()
	 */
	public abstract void doit();

	/**
	 * The description
	 */
	public String getDescription() {
		// The value is cast, so a non-String stored under this key throws ClassCastException.
		return (String) getValue(Action.LONG_DESCRIPTION);
	}
	/**
	 * The icon
	 */
	public Icon getIcon() {
		return (Icon) getValue(Action.SMALL_ICON);
	}
	/**
	 * The name
	 */
	public String getName() {
		return (String) getValue(Action.NAME);
	}
	/**
	 * The short description
	 */
	public String getShortDescription() {
		return (String) getValue(Action.SHORT_DESCRIPTION);
	}
	/**
	 * Sets an ActionListener and the menu item's font.
	 */
	public static void setActionAndFont(JMenuItem menuItem, ActionListener action, boolean boldFont) {
		menuItem.addActionListener(action);
		setFont(menuItem, boldFont);
	}
	/**
	 * Sets an Action and the menu item's font.
	 */
	public static void setActionAndFont(JMenuItem menuItem, Action action, boolean boldFont) {
		// The enabled state is copied once; a later setEnabled on the action does not reach this
		// item, because the action is only added as a listener.
		menuItem.setEnabled(action.isEnabled());
		menuItem.addActionListener(action);
		setFont(menuItem, boldFont);
	}
	/**
	 * Sets the description
	 */
	public void setDescription(String description) {
		putValue(Action.LONG_DESCRIPTION, description);
	}
	/**
	 * Sets or removes a bold font.
	 */
	public static void setFont(JMenuItem menuItem, boolean boldFont) {
		// Text is placed to the right of the icon and centred vertically, whether or not the font
		// changes.
		menuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
		menuItem.setVerticalTextPosition(SwingConstants.CENTER);
		java.awt.Font font = menuItem.getFont();
		// A new font is built only when the bold state differs, so a font that already matches is
		// left untouched.
		if (boldFont && !font.isBold()) {
			// OR-ing keeps any existing italic bit while adding bold.
			menuItem.setFont(new java.awt.Font(font.getName(), font.getStyle() | Font.BOLD, font.getSize()));
		} else if (!boldFont && font.isBold()) {
			menuItem.setFont(new java.awt.Font(font.getName(), font.getStyle() & ~Font.BOLD, font.getSize()));
		}
	}
	/**
	 * Sets the icon
	 */
	public void setIcon(Icon icon) {
		putValue(Action.SMALL_ICON, icon);
	}
	/**
	 * Sets the name
	 */
	public void setName(String name) {
		putValue(Action.NAME, name);
	}
	/**
	 * Sets the short description
	 */
	public void setShortDescription(String shortDescription) {
		putValue(Action.SHORT_DESCRIPTION, shortDescription);
	}
}

package de.daltalia.ki.gui.util.rectangular;

import de.daltalia.ki.gui.util.SwingMoreUtilities;

import javax.swing.Icon;

/**
 * RectangularMapState which represents the "remove rectangle"-modus for a
 * RectangularMap. The name is "Remove".
 * 
 */
public class RemoveRectangularMapState extends AbstractRectangularMapState {
	public RemoveRectangularMapState() {
		super();
	}

	/**
	 * RectangularMapState with the JRectangularMap the action will happen on.
	 * 
	 * @param rectangularMap
	 *            the JRectangularMap
	 */
	public RemoveRectangularMapState(JRectangularMap rectangularMap) {
		super(rectangularMap);
	}

	/**
	 * 
	 * @return the "DeleteUser24.gif" icon from SwingMoreUtilities
	 */
	public Icon getIcon() {
		// The icon is looked up by size 24 and file name.
		return SwingMoreUtilities.getJavaSunIcon(24, "DeleteUser24.gif");
	}

	/**
	 * 
	 * @return Remove
	 */
	public String getName() {
		// This name identifies the state, for example on the toolbar.
		return "Remove";
	}
}

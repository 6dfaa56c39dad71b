/*
 * State named "Add" that gives only a 24-pixel toolbar icon and its name. It overrides no mouse
 * hook, so clicks on the map do nothing in this state.
 */
package de.daltalia.ki.gui.util.rectangular;

import de.daltalia.ki.gui.util.SwingMoreUtilities;

import javax.swing.Icon;

public class AddRectangularMapState extends AbstractRectangularMapState {

    public AddRectangularMapState() {
        super();
    }

    public AddRectangularMapState(JRectangularMap rectangularMap) {
        super(rectangularMap);
    }

    public Icon getIcon() {
        return SwingMoreUtilities.getJavaSunIcon(24, "User24.gif");
    }

    public String getName() {
        return "Add";
    }

}

/*
 * A map interaction state is a named mouse listener with an optional icon, bound to one
 * JRectangularMap.
 */
package de.daltalia.ki.gui.util.rectangular;

import de.daltalia.ki.util.name.INamed;

import java.awt.event.MouseListener;

import javax.swing.Icon;

public interface IRectangularMapState extends MouseListener, INamed {
    public Icon getIcon();
    public JRectangularMap getRectangularMap();
    public void setRectangularMap(JRectangularMap rectangularMap);
}

package de.daltalia.ki.gui.util.rectangular;

import de.daltalia.ki.gui.util.SwingMoreUtilities;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

public class SelectRectangularMapState extends AbstractRectangularMapState {
	public SelectRectangularMapState() {
		super();
	}

	/**
	 * RectangularMapState with the JRectangularMap the action will happen on.
	 * 
	 * @param rectangularMap
	 *            the JRectangularMap
	 */
	public SelectRectangularMapState(JRectangularMap rectangularMap) {
		super(rectangularMap);
	}

	/**
	 * 
	 * @return the "Select24.gif" icon from SwingMoreUtilities
	 */
	@Override
	public Icon getIcon() {
		return SwingMoreUtilities.getJavaSunIcon(24, "Select24.gif");
	}

	/**
	 * 
	 * @return Select
	 */
	@Override
	public String getName() {
		return "Select";
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// only events not yet consumed select a point
		if (!e.isConsumed()) {
			// The pressed point is converted to model coordinates and stored as the map's selected
			// point.
			this.setSelectedPointMousePoint(e.getPoint());
			// The event is consumed so that other listeners checking isConsumed do not act on the
			// same press.
			e.consume();
		}
	}

	public void setSelectedPointMousePoint(Point point) {
		// This needs a rectangular map to be set, because getRectangularMap is called without a
		// null check.
		this.getRectangularMap().setSelectedPoint(this.convertMousePointToModelPoint(point));
	}
}

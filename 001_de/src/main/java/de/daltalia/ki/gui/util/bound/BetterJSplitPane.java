/*
 * Wraps JSplitPane: each constructor passes its arguments straight to the matching superclass
 * constructor, and no state is added.
 */
package de.daltalia.ki.gui.util.bound;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JSplitPane;

public class BetterJSplitPane extends JSplitPane {
	public BetterJSplitPane() {
		super();
	}

	public BetterJSplitPane(int newOrientation) {
		super(newOrientation);
	}

	public BetterJSplitPane(int newOrientation, Component newLeftComponent, Component newRightComponent) {
		super(newOrientation, newLeftComponent, newRightComponent);
	}

	public BetterJSplitPane(int newOrientation, boolean newContinuousLayout) {
		super(newOrientation, newContinuousLayout);
	}

	public BetterJSplitPane(int newOrientation, boolean newContinuousLayout, Component newLeftComponent, Component newRightComponent) {
		super(newOrientation, newContinuousLayout, newLeftComponent, newRightComponent);
	}

	/**
	 * Delegates to JSplitPane with no adjustment, so layout managers see the same preferred size
	 * as for a plain split pane.
	 */
	@Override
	public Dimension getPreferredSize() {
		return super.getPreferredSize();
	}
}

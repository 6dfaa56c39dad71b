package de.daltalia.ki.gui.util.bound;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A slider whose value is a bound property: each change fires the property change "value".
 */
public class BoundJSlider extends JSlider {
	private int _oldValue;

	public BoundJSlider() {
		super();
		_oldValue = getValue();
		addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				final int oldValue = _oldValue;
				_oldValue = getValue();
				firePropertyChange("value", oldValue, _oldValue);
			}
		});
	}
}

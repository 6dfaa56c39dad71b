/*
 * Keeps a numeric value in a formatted text field and republishes each "value" change as "double"
 * and "doubleValue" events carrying Double old and new values. Getters turn any held Number into a
 * Double, or into a primitive with null read as 0.0. ENTER stays available to window-level
 * bindings.
 */
package de.daltalia.ki.gui.util.bound;

import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.Format;
import java.text.NumberFormat;

import javax.swing.JFormattedTextField;
import javax.swing.KeyStroke;

import junit.framework.Assert;

@SuppressWarnings("serial")
public class BoundJDoubleTextField extends JFormattedTextField {
	/**
	 * Shared by every field built with the no-argument constructor; it is cloned and configured
	 * once in the static block below.
	 */
	private static final NumberFormat _numberFormat = (NumberFormat) NumberFormat.getNumberInstance().clone();
	private final PropertyChangeListener _propertyChangeListener = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			if ("value".equals(evt.getPropertyName())) {
				Double oldDouble = transformDouble(evt.getOldValue());
				Double newDouble = transformDouble(evt.getNewValue());
				BoundJDoubleTextField.this.firePropertyChange("double", oldDouble, newDouble);
				BoundJDoubleTextField.this.firePropertyChange("doubleValue", oldDouble, newDouble);
			}
		}
	};

	static {
		// No grouping and no digit caps, so 1234.56789 shows in full instead of being grouped and
		// rounded to three fraction digits by default.
		_numberFormat.setGroupingUsed(false);
		_numberFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
		_numberFormat.setMaximumIntegerDigits(Integer.MAX_VALUE);
	}

	public BoundJDoubleTextField() {
		this(BoundJDoubleTextField._numberFormat);

		setInputVerifier(new FormattedTextFieldVerifier());
	}

	public BoundJDoubleTextField(Format format) {
		super(format);

		// Set before the listener is attached, so this initial 0.0 fires no "double" events.
		setValue(new Double(0.0d));
		setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

		addPropertyChangeListener("value", _propertyChangeListener);
	}

	public double getDoubleValue() {
		return transformSmallDouble(this.getValue());
	}

	public Double getDouble() {
		return transformDouble(this.getValue());
	}

	public void setDoubleValue(double newValue) {
		this.setValue(new Double(newValue));
	}

	public void setDouble(Double newValue) {
		this.setValue(newValue);
	}

	/**
	 * Doubles pass through and other Numbers are widened, e.g. a Long 5 becomes 5.0. Null stays
	 * null, and any non-Number fails the JUnit assertion with an AssertionFailedError.
	 */
	private static Double transformDouble(Object value) {
		if (value instanceof Double) {
			return (Double) value;
		} else if (value == null) {
			return null;
		} else {
			Assert.assertTrue(value instanceof Number);

			return new Double(((Number) value).doubleValue());
		}
	}

	private static double transformSmallDouble(Object value) {
		Double valueSmallDouble = transformDouble(value);

		if (valueSmallDouble == null) {
			return 0.0d;
		} else {
			return valueSmallDouble.doubleValue();
		}
	}

	@Override
	protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
		boolean processed = super.processKeyBinding(ks, e, condition, pressed);

		// report ENTER as unprocessed so that window-wide bindings still receive it
		if ((processed) && (condition != WHEN_IN_FOCUSED_WINDOW) && (KeyStroke.getKeyStroke("ENTER").equals(ks))) {
			processed = false;
		}
		return processed;
	}


}

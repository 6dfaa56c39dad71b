/*
 * Keeps an integer in a formatted text field and republishes each "value" change as "integer" and
 * "integerValue" events carrying Integer old and new values. Getters coerce the held value to an
 * Integer, or to an int with null read as 0.
 */
package de.daltalia.ki.gui.util.bound;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.Format;
import java.text.NumberFormat;

import javax.swing.JFormattedTextField;

@SuppressWarnings("serial")
public class BoundJIntegerTextField extends JFormattedTextField {
	private static final NumberFormat _numberFormat = (NumberFormat) NumberFormat.getIntegerInstance().clone();
	private final PropertyChangeListener _propertyChangeListener = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			if ("value".equals(evt.getPropertyName())) {
				Integer oldInteger = transformInteger(evt.getOldValue());
				Integer newInteger = transformInteger(evt.getNewValue());
				BoundJIntegerTextField.this.firePropertyChange("integer", oldInteger, newInteger);
				BoundJIntegerTextField.this.firePropertyChange("integerValue", oldInteger, newInteger);
			}
		}
	};

	static {
		// Grouping is off, so 12345 displays as "12345" rather than with a locale separator.
		_numberFormat.setGroupingUsed(false);
	}

	public BoundJIntegerTextField() {
		this(BoundJIntegerTextField._numberFormat);

		setInputVerifier(new FormattedTextFieldVerifier());
	}

	public BoundJIntegerTextField(Format format) {
		super(format);

		// Set before the listener is added, so the initial 0 fires no "integer" events.
		setValue(new Integer(0));
		setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

		addPropertyChangeListener("value", _propertyChangeListener);
	}

	public int getIntegerValue() {
		return transformInt(this.getValue());
	}

	public Integer getInteger() {
		return transformInteger(this.getValue());
	}

	public void setIntegerValue(int newValue) {
		this.setValue(new Integer(newValue));
	}

	public void setInteger(Integer newValue) {
		this.setValue(newValue);
	}

	/**
	 * Non-Integer Numbers are truncated by intValue, e.g. a Double 3.9 or a Long 3 both give 3. A
	 * String is parsed, "42" giving 42, and a non-numeric String throws NumberFormatException.
	 */
	private static Integer transformInteger(Object value) {
		if (value instanceof Integer) {
			return (Integer) value;
		} else if (value instanceof Number) {
			return new Integer(((Number) value).intValue());
		} else if (value == null) {
			return null;
		} else {
			return Integer.valueOf((String) value);
		}
	}

	private static int transformInt(Object value) {
		Integer valueInt = transformInteger(value);

		if (valueInt == null) {
			return 0;
		} else {
			return valueInt.intValue();
		}
	}
}

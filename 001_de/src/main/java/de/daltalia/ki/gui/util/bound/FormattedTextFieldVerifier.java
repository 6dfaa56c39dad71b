/*
 * Checks a formatted text field's text with its formatter before focus may leave it. verify only
 * parses, while shouldYieldFocus verifies first and then commits, so the field's value changes
 * only after the text has parsed.
 */
package de.daltalia.ki.gui.util.bound;

import java.text.ParseException;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

/**
 * Lets the focus leave a formatted text field only when its text parses; the parsed value is then
 * committed.
 */
public class FormattedTextFieldVerifier extends InputVerifier {
	public boolean verify(JComponent input) {
		if (input instanceof JFormattedTextField) {
			final JFormattedTextField field = (JFormattedTextField) input;
			final JFormattedTextField.AbstractFormatter formatter = field.getFormatter();
			// Without a formatter nothing can be parsed, so any text passes.
			if (formatter != null) {
				try {
					formatter.stringToValue(field.getText());
				} catch (ParseException exception) {
					return false;
				}
			}
		}
		return true;
	}

	public boolean shouldYieldFocus(JComponent input) {
		if (!verify(input)) {
			return false;
		}
		if (input instanceof JFormattedTextField) {
			try {
				((JFormattedTextField) input).commitEdit();
			} catch (ParseException exception) {
				return false;
			}
		}
		return true;
	}
}

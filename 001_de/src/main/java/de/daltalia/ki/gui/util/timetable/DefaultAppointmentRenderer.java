/*
 * Builds an opaque orange, etched-bordered label for one appointment, with the full description
 * repeated as a tooltip so text cut off by a narrow column can still be read.
 */
package de.daltalia.ki.gui.util.timetable;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.EtchedBorder;

public class DefaultAppointmentRenderer implements IAppointmentRenderer {
	public DefaultAppointmentRenderer() {
	}

	public JComponent getAppointmentComponent(IAppointment appointment) {
		// The leading space keeps the text off the left border.
		JLabel label = new JLabel(new StringBuffer(" ").append(
				appointment.getDescription()).toString());
		label.setBackground(Color.ORANGE);
		label.setOpaque(true);
		label.setBorder(new EtchedBorder());
		label.setToolTipText(appointment.getDescription());
		return label;
	}
}

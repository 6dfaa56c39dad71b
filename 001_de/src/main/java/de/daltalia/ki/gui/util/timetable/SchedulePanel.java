/*
 * Shows a list of appointments one week at a time. Construction scans all start times for the
 * earliest and latest, builds the Monday-based weeks between them, fills a combo box with them and
 * places a WeekSchedulePanel for the first week in the centre. Choosing another week discards that
 * panel and builds a new one from the settings kept in this class's fields. Each setter stores its
 * value and also forwards it to the current week panel, so settings survive week changes.
 */
package de.daltalia.ki.gui.util.timetable;

import de.daltalia.ki.util.collection.CollectionsHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

public class SchedulePanel extends JPanel implements ISchedulePanel {
	private List _appointmentList = null;

	private IAppointmentRenderer _renderer = new DefaultAppointmentRenderer();

	private int _startHour = 7;

	private int _endHour = 18;

	/**
	 * Earliest and latest appointment start times, including time of day; they bound the range of
	 * weeks offered.
	 */
	private Calendar firstDay;

	private Calendar lastDay;

	private double _scalefactor = 1.0;

	private int _columnWidth = 100;

	/**
	 * Replaced whenever another week is selected, so it must not be cached elsewhere.
	 */
	private WeekSchedulePanel _scheduleWeekPanel;

	/**
	 * Mondays of the displayed range, oldest first; these Calendar objects are also the combo box
	 * items.
	 */
	private LinkedList _weeks = new LinkedList();

	private JLabel _descriptionLabel;

	private JComboBox _comboBox;

	/**
	 * Kept so that each newly built week panel receives every context action added so far.
	 */
	private LinkedList _contextActionList = new LinkedList();

	class WeekSelectEventHandler implements ActionListener {
		JPanel _myBoss = null;

		WeekSelectEventHandler(JPanel boss) {
			_myBoss = boss;
		}

		/**
		 * The instanceof check skips a selection that holds no Calendar. The old panel is removed
		 * before the new one is added in the same centre slot, and validate and repaint then lay
		 * out and draw the replacement.
		 */
		public void actionPerformed(ActionEvent e) {
			JComboBox combo = (JComboBox) e.getSource();
			if (combo.getSelectedItem() instanceof Calendar) {
				Calendar week = (Calendar) combo.getSelectedItem();
				_descriptionLabel.setText(new StringBuffer("Angezeigter Zeitraum: ").append(
						DateHelper.getWeekDescription(week)).toString());
				System.out.println(_scheduleWeekPanel);
				_myBoss.remove(_scheduleWeekPanel);
				_scheduleWeekPanel = createAndInitializeWeekSchedulePanel(week);
				_myBoss.add(_scheduleWeekPanel, BorderLayout.CENTER);
				_myBoss.validate();
				_myBoss.repaint();
			}
		}
	}

	/**
	 * Combo items are Calendar objects; this shows each one as its seven-day range text instead of
	 * the Calendar's own string form.
	 */
	static class WeekRenderer extends DefaultListCellRenderer {

		final SchedulePanel schedulePanel;

		WeekRenderer(SchedulePanel schedulePanel) {
			this.schedulePanel = schedulePanel;
		}

		public Component getListCellRendererComponent(JList list,
				Object value, int index, boolean isSelected, boolean cellHasFocus) {
			return super.getListCellRendererComponent(list, DateHelper
					.getWeekDescription((Calendar) value), index, isSelected,
					cellHasFocus);
		}
	}

	/**
	 * Utils method to create a new WeekSchedulePanel and set its parameters
	 * according to its boss panel's settings
	 * 
	 * @param week
	 *            first day of the week to show.
	 * @return the initialized week panel.
	 */
	private WeekSchedulePanel createAndInitializeWeekSchedulePanel(Calendar week) {
		// Copies every current setting, including the collected context actions, so a week panel
		// built on selection looks like the one it replaces.
		WeekSchedulePanel scheduleWeekPanel = new WeekSchedulePanel(week,
				_appointmentList);
		scheduleWeekPanel.setStartHour(getStartHour());
		scheduleWeekPanel.setEndHour(getEndHour());
		scheduleWeekPanel.setColumnWidth(_columnWidth);
		scheduleWeekPanel.setScalefactor(getScalefactor());
		scheduleWeekPanel.setRenderer(getRenderer());
		scheduleWeekPanel.setContextActions(_contextActionList);
		return scheduleWeekPanel;
	}

	public SchedulePanel(List appointments) {
		initialize(appointments);
	}

	public SchedulePanel(Iterator it) {
		List appointments = CollectionsHelper.asArrayList(it);
		initialize(appointments);
	}

	/**
	 * Stored for future week panels and also added to the panel currently shown.
	 */
	public void addContextAction(IAppointmentContextAction action) {
		_contextActionList.add(action);
		_scheduleWeekPanel.addContextAction(action);
	}

	/**
	 * The list must hold at least one appointment: with none, firstDay stays null and
	 * getFirstDayOfWeek throws a NullPointerException.
	 */
	private void initialize(List appointments) {
		_appointmentList = appointments;
		Iterator it = appointments.iterator();
		while (it.hasNext()) {
			IAppointment element = (IAppointment) it.next();
			// The first element seeds both bounds; later elements widen them by comparing full
			// instants.
			if (firstDay == null) {
				firstDay = element.getStartTime();
				lastDay = element.getStartTime();
			}
			if (element.getStartTime().before(firstDay)) {
				firstDay = element.getStartTime();
			}
			if (element.getStartTime().after(lastDay)) {
				lastDay = element.getStartTime();
			}
		}
		// Starts at the Monday of the earliest start, with that start's time of day. For example,
		// with the earliest start on a Sunday at 08:00 and the latest 21 days later at 09:30,
		// weeks begin 6, 13, 20 and 27 days before that latest start is passed, so four Mondays
		// are added and the fifth, one day after it, stops the loop.
		Calendar currentWeek = DateHelper.getFirstDayOfWeek(firstDay);
		while (currentWeek.before(lastDay) || currentWeek.equals(lastDay)) {
			_weeks.add(currentWeek);
			currentWeek = DateHelper.nextWeek(currentWeek);
		}

		setLayout(new BorderLayout());
		JPanel headpanel = new JPanel();
		headpanel.setLayout(new BorderLayout());
		headpanel.add(
				_descriptionLabel = new JLabel(new StringBuffer(
						"Angezeigter Zeitraum: ").append(
						DateHelper.getWeekDescription((Calendar) _weeks.get(0)))
						.toString()), BorderLayout.WEST);
		// Week selection is driven by this model, whose items are the same Calendar objects as in
		// _weeks.
		DefaultComboBoxModel weekListModel = new DefaultComboBoxModel(
				CollectionsHelper.asArray(_weeks.iterator()));
		headpanel.add(_comboBox = new JComboBox(weekListModel),
				BorderLayout.EAST);
		_comboBox.setRenderer(new WeekRenderer(this));
		// The first week is selected before the listener is attached, so this selection does not
		// fire the handler before any week panel exists.
		_comboBox.setSelectedIndex(0);
		_comboBox.addActionListener(new WeekSelectEventHandler(this));
		add(headpanel, BorderLayout.NORTH);
		// Built last, after the header, so the setters can forward to it from now on.
		_scheduleWeekPanel = createAndInitializeWeekSchedulePanel((Calendar) _weeks
				.get(0));
		add(_scheduleWeekPanel, BorderLayout.CENTER);
	}

	/** Set up and show the GUI */
	public static void main(String[] args) {
		// Demo: six appointments spread over several weeks, shown in a frame that exits the
		// program on close.
		try {
			LinkedList appointmentlist = new LinkedList();
			appointmentlist.add(new SimpleAppointment(new GregorianCalendar(
					2002, 11, 1, 8, 0, 0), new GregorianCalendar(2002, 11, 1,
					8, 15, 0), "Eins"));
			appointmentlist.add(new SimpleAppointment(new GregorianCalendar(
					2002, 11, 1, 8, 15, 0), new GregorianCalendar(2002, 10, 1,
					8, 30, 0), "Eins zwei"));
			appointmentlist.add(new SimpleAppointment(new GregorianCalendar(
					2002, 11, 2, 9, 30, 0), new GregorianCalendar(2002, 11, 2,
					10, 30, 0), "Zwei"));
			appointmentlist.add(new SimpleAppointment(new GregorianCalendar(
					2002, 11, 2, 10, 30, 0), new GregorianCalendar(2002, 11, 2,
					11, 30, 0), "Zwei"));
			appointmentlist.add(new SimpleAppointment(new GregorianCalendar(
					2002, 11, 3, 9, 30, 0), new GregorianCalendar(2002, 11, 3,
					11, 30, 0), "Drei"));
			appointmentlist.add(new SimpleAppointment(new GregorianCalendar(
					2002, 11, 22, 9, 30, 0), new GregorianCalendar(2002, 11,
					22, 11, 30, 0), "Nächste\nWoche"));
			JFrame frame = new JFrame();
			SchedulePanel panel = new SchedulePanel(appointmentlist);
			panel.setStartHour(8);
			panel.setScalefactor(1.3);
			frame.setContentPane(panel);
			frame.setSize(panel.getSize());
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});

			frame.pack();
			frame.show();
			// After pack, the frame is widened and heightened by its window insets.
			Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame
					.getHeight()
					+ insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of SchedulePanel");
			exception.printStackTrace();
		}
	}

	public double getScalefactor() {
		return _scalefactor;
	}

	public void setScalefactor(double scalefactor) {
		_scalefactor = scalefactor;
		_scheduleWeekPanel.setScalefactor(scalefactor);
	}

	public int getColumnWidth() {
		// Unlike the other getters, this reads the shown week panel rather than the stored field.
		return _scheduleWeekPanel.getColumnWidth();
	}

	public void setColumnWidth(int columnWidth) {
		_columnWidth = columnWidth;
		_scheduleWeekPanel.setColumnWidth(columnWidth);
	}

	public IAppointmentRenderer getRenderer() {
		return _renderer;
	}

	public void setRenderer(IAppointmentRenderer renderer) {
		_renderer = renderer;
		_scheduleWeekPanel.setRenderer(renderer);
	}

	/**
	 * Like the other setters, this relies on _scheduleWeekPanel, which initialize always sets
	 * during construction.
	 */
	public void setStartHour(int _startHour) {
		this._startHour = _startHour;
		_scheduleWeekPanel.setStartHour(_startHour);
	}

	public int getStartHour() {
		return _startHour;
	}

	public void setEndHour(int _endHour) {
		this._endHour = _endHour;
		_scheduleWeekPanel.setEndHour(_endHour);
	}

	public int getEndHour() {
		return _endHour;
	}
}

/*
 * Lays out one week as a Swing grid: a leftmost column of half-hour time labels, then one column
 * per day from the week's first day through lastDay, each showing that day's appointments as
 * stacked components whose heights are proportional to their minutes. updateChildPanels rebuilds
 * everything from the fields. The constructor and setScalefactor call it, but the hour, width and
 * renderer setters only take effect on the next rebuild. Vertical positions come from
 * getYPosOfTime, which is minutes since _startHour times _scalefactor. Day columns fill gaps with
 * empty bordered labels so every column ends at _endHour. A nested mouse handler builds a context
 * menu from the registered context actions.
 */
package de.daltalia.ki.gui.util.timetable;

import de.daltalia.ki.gui.util.actions.AbstractBoundAction;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.EtchedBorder;

public class WeekSchedulePanel extends javax.swing.JPanel implements de.daltalia.ki.gui.util.timetable.ISchedulePanel {
	/**
	 *  hier werden Termine gehalten, die angezeigt werden sollen
	 * @associates <{de.daltalia.ki.gui.util.timetable.IAppointment}>
	 */
	private List _appointmentList = null;
	/**
	 * Renderer. Defaults to DefaultRenderer
	 */
	private IAppointmentRenderer _renderer = new DefaultAppointmentRenderer();
	/**
	 * The hours bound the drawn range, start inclusive and end exclusive: with 7 and 18 the time
	 * column runs from 07:00 to 17:30 and day columns end at the 18:00 position.
	 */
	private int _startHour = 7;
	private int _endHour = 18;
	/**
	 * Set once in the constructor; lastDay is six DateHelper day steps after firstDay, and
	 * updateChildPanels draws a column for each day from firstDay to lastDay inclusive.
	 */
	private Calendar firstDay, lastDay;

	/**
	 *  heigth of one scale in the schedule column.
	 * schedule-Labels width and height will be scaled: Height=Scale*HeightOneMinute.
	 */
	private double _scalefactor = 1;
	/**
	 *  Width of the columns containing the daily schedules.
	 * height of the daily schedule will be computed from _startHour, _endHour and _scalvefactor.
	 */
	private int _columnWidth = 100;
	/**
	 *  Schedule list with appointment context actions to be executed on a
	 * mouse popup context action.
	 * @associates <{de.daltalia.ki.gui.util.timetable.IAppointmentContextAction}>
	 */
	private LinkedList _contextActionList = new LinkedList();

/**
 * Popup trigger for appointment components: mouseClicked expects the clicked component itself to
 * be an IAppointment and reads the actions from owner.
 */
static class IvjEventHandler extends MouseAdapter implements java.awt.event.MouseListener {
		WeekSchedulePanel owner;
		private WeekSchedulePanel _parent = null;
		public IvjEventHandler(WeekSchedulePanel owner,WeekSchedulePanel parent) {
			this.owner = owner;
			_parent = parent;
		}


		/**
		 * Returns null when no actions are registered; otherwise it adds one menu item per action
		 * whose canFire accepts the appointment, which can leave an empty menu.
		 */
		private JPopupMenu getPopupMenu(IAppointment appointment) {
			JPopupMenu ret = new JPopupMenu();
			Iterator i = owner._contextActionList.iterator();
			if(!i.hasNext())
				return null;

			EachAction:
			while(i.hasNext()){
				IAppointmentContextAction current = (IAppointmentContextAction)i.next();
				if(!current.canFire(appointment))
					continue EachAction;
				AbstractBoundAction currentAction = current.getAbstractBoundAction();
				ret.add(AbstractBoundAction.createJMenuItem(currentAction,false));
			}
			return ret;
			
		}

		public void mouseClicked(MouseEvent event) {
			// The equality test means the META_MASK bit, which AWT shares with the right mouse
			// button, must be the only modifier set.
			if(event.getModifiers()==MouseEvent.META_MASK){
				JPopupMenu menu = getPopupMenu((IAppointment)event.getComponent());
                if(menu != null)
					menu.show(event.getComponent(),event.getX(),event.getY());
			}
		}
	}

/*
 * Creates a new WeekSchedulePanel with the specified calendar the week is build upon,
 * and a list of appointments to be shown.
 */
public WeekSchedulePanel(Calendar weekday, List appointments) {
	super();
	_appointmentList = appointments;

	// The list and both days must be set before updateChildPanels, which reads them.
	firstDay = DateHelper.getFirstDayOfWeek(weekday);
	lastDay = DateHelper.nextDay(firstDay,6);

	updateChildPanels();
}
public void updateChildPanels(){
	// Clearing first lets repeated calls replace the old columns instead of appending to them.
	this.removeAll();
	GridBagLayout courseLayout = new GridBagLayout();
	this.setLayout(courseLayout);
	GridBagConstraints constraints = new GridBagConstraints();
	// Default constraints place components left to right in one row; weight 0 keeps the time
	// column at its preferred width, while weight 1 on the day columns shares any extra width
	// among them.
	constraints.weightx = 0;
	JComponent firstpanel = getTimePanel();
	courseLayout.setConstraints(firstpanel,constraints);
	this.add(firstpanel);

	constraints.weightx = 1;
	Calendar currentDay = firstDay;
	// Comparing against the day after lastDay makes lastDay itself inclusive.
	while(currentDay.before(DateHelper.nextDay(lastDay))){
		JComponent currentPanel = getDayPanel(currentDay);
		courseLayout.setConstraints(currentPanel,constraints);
		this.add(currentPanel);
		currentDay = DateHelper.nextDay(currentDay);
	}
}

public void addContextAction(IAppointmentContextAction action){
	_contextActionList.add(action);
}
/**
 * Replaces the list reference, so later addContextAction calls add to the caller's list.
 */
public void setContextActions(LinkedList actionList){
	_contextActionList = actionList;
}
private LinkedList getSortedAppointmentsOfDay(Calendar day){
	LinkedList ret = new LinkedList();

	Iterator i = _appointmentList.iterator();
	while(i.hasNext()){
		IAppointment current = (IAppointment)i.next();
		// Only the start time is checked, so an appointment running past midnight appears only on
		// its start day.
		if(DateHelper.isDayEqual(current.getStartTime(),day))
			ret.add(current);
	}
	//sort
	Collections.sort(ret,new Comparator(){
		public int compare(Object o1, Object o2){
			// Ties return 0 and Collections.sort is stable, so appointments with equal start times
			// keep their list order.
			if(((IAppointment)o1).getStartTime().before(((IAppointment)o2).getStartTime()))
				return -1;
			else if(((IAppointment)o1).getStartTime().after(((IAppointment)o2).getStartTime()))
				return 1;
			else return 0;
		}
		public boolean equals(Object o){
			return false;
		}
	}
	);
	return ret;
}
private JComponent getTimePanel(){
	JPanel ret = new JPanel();
	GridBagLayout timeLayout = new GridBagLayout();
	ret.setLayout(timeLayout);
	GridBagConstraints _constraints = new GridBagConstraints();
	// REMAINDER ends each row after one component, stacking the labels vertically.
	_constraints.gridwidth = GridBagConstraints.REMAINDER;

	//first, create headlabel
	JLabel headLabel = new JLabel("Zeit");
	headLabel.setPreferredSize(new Dimension(60,25));
	timeLayout.setConstraints(headLabel,_constraints);
	ret.add(headLabel);

	for(int h=getStartHour();h<getEndHour();h++){
		// min takes only 0 and 30, giving two labels per hour. With hours 7 and 18 that is 22
		// labels of 30*scale pixels, totalling 660 at scale 1, which equals getYPosOfTime(18,0),
		// so this column lines up with the day columns.
		for(int min=0;min<31;min+=30){
			// Pads single digits, e.g. h=7, min=0 gives "07:00".
			JLabel currentLabel = new JLabel(""+(h<10?"0":"")+h+":"+(min<10?"0":"")+min);
			currentLabel.setBorder(new EtchedBorder());
			currentLabel.setPreferredSize(new Dimension(60,(int)(30*getScalefactor())));
			timeLayout.setConstraints(currentLabel,_constraints);
			ret.add(currentLabel);
		}
	}
	return ret;
}
private int getYPosOfTime(int hour, int min){
	// Example with _startHour 7 and scale 1: 8:30 gives (1*60+30)*1 = 90 pixels below the header;
	// the int cast truncates fractional scaled values.
	return (int)((((hour-getStartHour())*60)+min)*getScalefactor());
}
private int getYPosOfDate(Calendar cal){
	return getYPosOfTime(cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE));
}
private int getYPosOfAppointment(IAppointment appointment){
	return getYPosOfDate(appointment.getStartTime());
}
private int getLengthOfAppointment(IAppointment appointment){
	// Uses only hour and minute of each end, e.g. 8:30 to 9:30 gives 150-90 = 60; the date part of
	// the end time is ignored.
	return getYPosOfDate(appointment.getEndTime())-getYPosOfDate(appointment.getStartTime());
}

private JComponent getDayPanel(Calendar cal){
	JPanel ret = new JPanel();
	GridBagLayout timeLayout = new GridBagLayout();
	ret.setLayout(timeLayout);
	GridBagConstraints _constraints = new GridBagConstraints();
	_constraints.gridwidth = GridBagConstraints.REMAINDER;

	//first, create headlabel
	JLabel headLabel = new JLabel(DateHelper.getWeekdayVerbalisation(cal.get(Calendar.DAY_OF_WEEK)-1));
	headLabel.setPreferredSize(new Dimension(60,25));
	timeLayout.setConstraints(headLabel,_constraints);
	ret.add(headLabel);

	// curpos is the y offset below the header where the last placed component ends.
	int curpos = 0;

	Iterator i = getSortedAppointmentsOfDay(cal).iterator();
	while(i.hasNext()){
		IAppointment current = (IAppointment)i.next();
		// A gap before the next start becomes an empty bordered filler of that height. An
		// appointment starting at or before curpos gets no filler and is placed directly after the
		// previous component.
		if(getYPosOfAppointment(current)>curpos){
			JLabel _currentLabel = new JLabel();
			_currentLabel.setPreferredSize(new Dimension(_columnWidth,getYPosOfAppointment(current)-curpos));
			_currentLabel.setBorder(new EtchedBorder());
			timeLayout.setConstraints(_currentLabel,_constraints);
			ret.add(_currentLabel);
		}
		JComponent currentLabel = getRenderer().getAppointmentComponent(current);
		currentLabel.setPreferredSize(new Dimension(_columnWidth,getLengthOfAppointment(current)));
		timeLayout.setConstraints(currentLabel,_constraints);
		ret.add(currentLabel);
		// Example at scale 1 with 8:30-9:30 then 10:30-11:30: filler 90, appointment 60, curpos
		// 150, then filler 60, appointment 60, curpos 270.
		curpos = getYPosOfDate(current.getEndTime());
	}
	//add filler to end up correctly
	if(curpos < getYPosOfTime(getEndHour(), 0)){
		JLabel _currentLabel = new JLabel();
		_currentLabel.setPreferredSize(new Dimension(_columnWidth,getYPosOfTime(getEndHour(),0)-curpos));
		_currentLabel.setBorder(new EtchedBorder());
		timeLayout.setConstraints(_currentLabel,_constraints);
		ret.add(_currentLabel);
	}
	return ret;


}
	/**
	 * Shows a sample week in a frame.
	 * @param args an array of command line arguments
	 */
	public static void main(String[] args) {
		try {
			LinkedList appointmentlist = new LinkedList();
			appointmentlist.add(new SimpleAppointment(new GregorianCalendar(2002, 10,26, 8, 30, 0),
				new GregorianCalendar(2002, 10,26, 9, 30, 0),"Eins"));
			appointmentlist.add(new SimpleAppointment(new GregorianCalendar(2002, 10,26, 10, 30, 0),
				new GregorianCalendar(2002, 11,26, 11, 30, 0),"Eins zwei"));
			appointmentlist.add(new SimpleAppointment(new GregorianCalendar(2002, 10,27, 9, 30, 0),
				new GregorianCalendar(2002, 10,27, 10, 30, 0),"Zwei"));
			appointmentlist.add(new SimpleAppointment(new GregorianCalendar(2002, 10,27, 10, 30, 0),
				new GregorianCalendar(2002, 10,27, 11, 30, 0),"Zwei"));
			appointmentlist.add(new SimpleAppointment(new GregorianCalendar(2002, 10,28, 9, 30, 0),
				new GregorianCalendar(2002, 10,28, 11, 30, 0),"Drei"));
			javax.swing.JFrame frame = new javax.swing.JFrame();
			// Calendar months are zero-based, so 10 is November, and the panel shows the week
			// around 25 November 2002.
			JPanel panel = new WeekSchedulePanel(new GregorianCalendar(2002, 10,25, 8, 30, 0),appointmentlist);

			frame.setContentPane(panel);
			frame.setSize(panel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			// pack sizes the frame from the preferred sizes; afterwards the frame is enlarged by
			// its insets.
			frame.pack();
				frame.show();
				java.awt.Insets insets = frame.getInsets();
				frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of SchedulePanel");
			exception.printStackTrace();
		}
	}
	/**
	 * @return double
	 */
	public double getScalefactor() {
		return _scalefactor;
	}
	/**
	 * Sets the scalefactor.
	 * This will trigger a redisplay
	 * @param _scalefactor The scalefactor to set
	 */
	public void setScalefactor(double _scalefactor) {
		// Rebuilds immediately, unlike the hour, width and renderer setters.
		this._scalefactor = _scalefactor;
		updateChildPanels();
		System.out.println("Setting Scalefactor to "+_scalefactor);
	}

	/**
	 * @return int
	 */
	public int getColumnWidth() {
		return _columnWidth;
	}

	/**
	 * Sets the columnWidth.
	 * width of the days in the schedule
	 * @param columnWidth The columnWidth to set
	 */
	public void setColumnWidth(int columnWidth) {
		// Not applied until updateChildPanels runs again.
		this._columnWidth = columnWidth;
	}

	/**
	 * Returns the renderer.
	 * @return IAppointmentRenderer
	 */
	public IAppointmentRenderer getRenderer() {
		return _renderer;
	}

	/**
	 * Sets the renderer.
	 * @param renderer The renderer to set
	 */
	public void setRenderer(IAppointmentRenderer renderer) {
		this._renderer = renderer;
	}
	public void setStartHour(int _startHour) {
		this._startHour = _startHour;
	}

	/**
	 * @return int
	 */
	public int getStartHour() {
		return _startHour;
	}

	public void setEndHour(int _endHour) {
		this._endHour = _endHour;
	}
	public int getEndHour() {
		return _endHour;
	}
}

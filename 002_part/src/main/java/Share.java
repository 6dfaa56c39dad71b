/*
 * Loads a text resource from a URL into a string, and paints a project schedule chart from a data
 * stream. readProject takes the request as an absolute URL or resolves it against a base URL. It
 * then reads the resource line by line and keeps the text for getData. drawProject parses a
 * Project and draws the header, time bar, task rows, frame lines and legend from top to bottom on
 * one Graphics. It records the chart area bounds in the cursor fields behind the four getters and
 * closes open-ended current bars at today's date before drawing them.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class Share {

    /**
     * Marker for an unset date; a start date or a task's current end equal to it is treated as
     * absent.
     */
    final int iNIL = -1;

    /**
     * Pixel bounds of the chart area, set by drawProject; they stay 0 until the first draw.
     */
    int cursorX0, cursorX1, cursorY0, cursorY1;

    /**
     * Text of the last successful readProject, each line ending in a newline; null after a failed
     * read.
     */
    String data;

    public Share(){

    }

    public boolean readProject(URL cUrl, String urlReq){
	URL myURL = null;
	InputStream input;
	StringBuffer buffer = null;
	
	// Requests that are null, empty or begin with a character below 'A', such as a digit, '/' or
	// '.', are rejected before any URL is built.
	if(urlReq == null || urlReq.equals("") ||
	   urlReq.charAt(0) < 'A'){
	    return false;
	}
		
	try{
            myURL = new URL(urlReq);
	}
	catch(MalformedURLException ignored){
	}

	// Not a full URL, so resolve it against the base; if that also fails, myURL stays null and the
	// openStream call below throws, which ends in the same failure path.
	if(myURL == null){
	    try{
                myURL = new URL(cUrl, urlReq);
	    }
	    catch(Exception e){
		myURL = null;
	    }
	}

	try{
	    input = myURL.openStream();
	}
	catch(Exception ignored){
	    System.err.println("Unable to open URL data source.");
	    return false;
	}

	DataInputStream data_in = new DataInputStream(input);

	String line;
	buffer = new StringBuffer();
	// a failed read ends the transfer and the request fails
	while(true){
	    try{
		// Each line's terminator is replaced by a single newline, so the stored text ends with a
		// newline unless the source was empty.
		for(; (line = readLine(data_in)) != null; ) {
		    buffer.append(line);
		    buffer.append("\n");
		}
		break;
	    }catch(IOException e){
		buffer = null;
		break;
	    }
	}
	try{
	    data_in.close();
	}catch(IOException ignored){
	}

	// buffer is null only after a failed read, in which case data is cleared and false is returned.
	if(buffer != null){
	    data = buffer.toString();
	}
	else{
	    data = null;
	    return false;
	}
	
	return true;
    }

    public String getData(){
	return data;
    }

    /**
     * Passes IOException up unchanged so the loop in readProject can drop the whole buffer.
     */
    String readLine(DataInputStream in) throws IOException{
	String line;

	try{
	    line = in.readLine();
	}catch(IOException e){
	    throw e;
	}
	
	return line;
    }

    public void drawProject(Graphics g, Dimension d, InputStream in, HotSpot hot){
	int X_TASK_CAP = 10;
	int Y_TIME_BAR = 20 + 40;
	int Y_RULER = 40 + 40;
	int Y_TASK_CAP = 40;
	int Y_FLAG = 30;
	int X1_TASKS, X0_TASKS;
	int Y_PROJECTNAME;
	// borders
	int RIGHT_BORDER_WIDTH = 5;
	int LEFT_BORDER_WIDTH = 15;
	int RIGHT_BORDER = 15;
	int LEFT_BORDER = 15;
	// vars
	TextGroup headerTaskInfo = null;
	Abc caption = null;
	Abc abc = null;	
	Task task = null;
	CoordinateMapper coord = null;
	VisualProject vproj = new VisualProject();
	int taskFrameWidth;
	int width;

	// debug
	boolean bDEBUG = false;

	width = d.width;

	// These values set the header band to 70 and the ruler band to 50 pixels; every vertical
	// position below uses them.
	Y_PROJECTNAME = 40 + 30;
	Y_RULER = 50;

	int top = Y_TIME_BAR;

	FontList fontList = new FontList();

	Project project = new Project();
	
	// When the stream cannot be parsed nothing is drawn and the cursor bounds keep their previous
	// values.
	boolean rc = project.readDataSource(in);
	if(!rc){
	    System.err.println("Read failed");
	    return;
	}


	/*
	**  Read tasks and extract earliest and latest dates
	*/

	Task[] tasks = project.getTasks();
	TimeFrame timeFrame = project.getTimeFrame();

	int minDate = project.getDateMin();
	int maxDate = project.getDateMax();
	int startDate = project.getStartDate();
	int todayDate = project.getTodayDate();
	int endDate = project.getEndDate();

	// The start date is checked against iNIL so an unset start never pulls the range down to -1.
	if(startDate != iNIL && startDate < minDate){
	    minDate = startDate;
	}

	if(endDate > maxDate){
	    maxDate = endDate;
	}
	
	timeFrame.setLeftBorderWidth(LEFT_BORDER_WIDTH);
	timeFrame.setRightBorderWidth(RIGHT_BORDER);

	int h, height2;
	height2 = vproj.taskFrameHeight(tasks);
	taskFrameWidth = vproj.taskFrameWidth(tasks);

	h = Y_PROJECTNAME + Y_FLAG + Y_RULER + height2 + 100;

	// Task captions occupy X_TASK_CAP to X1_TASKS and the dated area starts LEFT_BORDER further
	// right; with a caption column 200 wide, X1_TASKS is 210 and X0_TASKS is 225.
	X1_TASKS = X_TASK_CAP + taskFrameWidth;

	X0_TASKS = X1_TASKS + LEFT_BORDER;

	/*
	**  Initialize coordinate mapper
	*/
	coord = new CoordinateMapper(minDate, maxDate, X0_TASKS,
				     width - RIGHT_BORDER_WIDTH - RIGHT_BORDER);

	// The mapper spreads minDate..maxDate over the pixels from X0_TASKS to width minus 20; the
	// cursor span adds a 15-pixel border on each side of the mapped range.
	cursorX0 = coord.user2Screen(minDate) - LEFT_BORDER;
	cursorX1 = coord.user2Screen(maxDate) + RIGHT_BORDER;

	if(bDEBUG)
	    g.setColor(Color.red);

	int i;

	// Must run before drawTasks so every current bar has an end; see setNILs.
	for(i = 0; i < tasks.length; i++){
	    task = tasks[i];

	    setNILs(task, todayDate);
	}	    


	/******************************************************************/
	/*																*/
	/*	HEADER														*/
	/*															 */
	/******************************************************************/

	/*
	*  Write project name and responsible organization
	*/

	headerTaskInfo = new TextGroup();	
	String familyName = fontList.get("Chicago");
	headerTaskInfo.add(project.getProjectName(), 30,
			   CustomColor.x9999CC, Font.BOLD, familyName);
	headerTaskInfo.add(project.getProjectTitle(), 16);
	headerTaskInfo.setFrameAlign(-1);
	headerTaskInfo.setLabelAlign(-1);
	headerTaskInfo.draw(g, X_TASK_CAP + 2, top + 2);
	// The project name becomes a clickable region sized by its measured label, at the same origin
	// where it was drawn.
	if(hot != null){
	    hot.add(X_TASK_CAP + 2, top + 2, 
		    headerTaskInfo.width(project.getProjectName()),
		    headerTaskInfo.height(project.getProjectName()),
		    project.getProjectNameLink());
	}

	if(bDEBUG)
	    g.drawLine(1, top, 10, top);


	headerTaskInfo = new TextGroup();	
	String fontName = fontList.get("Helvetica");
	headerTaskInfo.add(project.getPhaseName(), 20,
			   CustomColor.x9999CC,
			   Font.BOLD,
			   fontName);
	headerTaskInfo.add(project.getStartLabel(), 12);
	headerTaskInfo.add(project.getEndLabel(), 12);
	// Frame align 1 with left-aligned labels puts this block so its widest label ends 10 pixels
	// left of the right frame line.
	headerTaskInfo.setFrameAlign(1);
	headerTaskInfo.setLabelAlign(-1);
	headerTaskInfo.draw(g, width - RIGHT_BORDER_WIDTH, top);

	headerTaskInfo = null;


	// The header band moves top from 60 to 130.
	top += Y_PROJECTNAME;
	if(bDEBUG)
	    g.drawLine(1, top, 10, top);

	/*******************************************************************/
	/*																 */
	/*	T I M E   B A R											  */
	/*																 */
	/*******************************************************************/

	int y_timeBar = top;
	// With top at 130 the flag row spans 130 to 160, so the ruler and cursorY0 start at 160 and
	// the task rows at 210.
	top = y_timeBar + Y_FLAG;
	cursorY0 = top;

	vproj.drawTimeBar(g, top, Y_RULER, Y_RULER + height2,
			  minDate, maxDate, coord, timeFrame);

	if(bDEBUG)
	    g.drawLine(1, top, 10, top);

	// Rows start under the ruler; the width passed runs from the caption column to the right frame
	// line.
	vproj.drawTasks(g, X_TASK_CAP,
			top + Y_RULER,
			width - RIGHT_BORDER_WIDTH - X_TASK_CAP,
			taskFrameWidth,
			Y_TASK_CAP,
			coord,
			tasks,
			hot);

	if(bDEBUG)
	    g.drawLine(1, top, 10, top);

	/*******************************************************************/
	/*																 */
	/*	DRAW TODAY FLAG											   */
	/*																 */
	/*******************************************************************/
    
	vproj.drawTimeFlag(g,
			   new TimeFlag(
				coord.user2Screen(todayDate),
				y_timeBar,
				Y_FLAG,
				Y_RULER + height2,
				"hoje",
				CustomColor.xFF3300
						),
                coord);

	if(bDEBUG){
	    g.drawLine(1, top, 10, top);
	    g.drawLine(1, y_timeBar, 10, y_timeBar);
	    g.drawLine(1, y_timeBar + 7, 10, y_timeBar + 7);
	    g.drawLine(1, y_timeBar + 7 + 5, 10, y_timeBar + 7 + 5);
	    g.drawLine(1, y_timeBar + 7 + 15, 10, y_timeBar + 7 + 15);
	    g.drawLine(1, y_timeBar + Y_FLAG, 10, y_timeBar + Y_FLAG);
	    g.drawLine(1, y_timeBar + Y_FLAG + Y_RULER, 10, y_timeBar + Y_FLAG + Y_RULER);
	    g.drawLine(1, y_timeBar + Y_FLAG + Y_RULER + height2, 10, y_timeBar + Y_FLAG + Y_RULER + height2);
	}

	/*******************************************************************/
	Color oldColor = g.getColor();
	// Frame lines: verticals at the caption column's left edge (below the ruler only), at X1_TASKS
	// and at the right edge, plus horizontals at the ruler top, ruler bottom and frame bottom; the
	// previous colour is restored afterwards.
	g.setColor(CustomColor.x666666);
	// Y
	g.drawLine(X_TASK_CAP,
		   top + Y_RULER,
		   X_TASK_CAP,
		   top + Y_RULER + height2);

	g.drawLine(X1_TASKS,
		   top,
		   X1_TASKS,
		   top + Y_RULER + height2);

	g.drawLine(width - RIGHT_BORDER_WIDTH,
		   top,
		   width - RIGHT_BORDER_WIDTH,
		   top + Y_RULER + height2);

	// X
	g.drawLine(X_TASK_CAP,
		   top + Y_RULER,
		   width - RIGHT_BORDER_WIDTH,
		   top + Y_RULER);

	g.drawLine(X1_TASKS,
		   top,
		   width - RIGHT_BORDER_WIDTH,
		   top);

	g.drawLine(X_TASK_CAP,
		   top + Y_RULER + height2,
		   width - RIGHT_BORDER_WIDTH,
		   top + Y_RULER + height2);

	g.setColor(oldColor);

	/*******************************************************************/
	/*																 */
	/*	L E G E N D												   */
	/*																 */
	/*******************************************************************/

	top += Y_RULER + height2;
	// cursorY1 is the bottom of the task rows, the same y as the lowest frame line.
	cursorY1 = top;
	vproj.drawLegend(g, X_TASK_CAP, top, width - RIGHT_BORDER_WIDTH);

	if(bDEBUG)
	    g.drawLine(1, top, 10, top);
    }

    /**
     * Meaningful only after drawProject; these report the horizontal and vertical extent of the
     * dated chart area.
     */
    public int cursorX0(){
	return cursorX0;
    }

    public int cursorX1(){
	return cursorX1;
    }

    public int cursorY0(){
	return cursorY0;
    }

    public int cursorY1(){
	return cursorY1;
    }

    /**
     * Fills a missing current end with today, so an ongoing task's current bar runs up to the
     * today flag.
     */
    void setNILs(Task task, int todayDate){
	if(task.getCurrentEnd() == iNIL){
	    task.setCurrentEnd(todayDate);
	}
    }

}

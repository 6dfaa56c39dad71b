import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads project, tasks and time cycles from a line-based text source, converting dates to day
 * counts.
 */
class Project {

    final String sNIL = "NIL";
    final int iNIL = -1; // -1 is a code indicating NIL date time
    final int DAYSECONDS = 86400; // converts Unix time to UDates

    String projectName;
    Link projectNameLink;
    String projectTitle;
    String phaseName;
    String startLabel;
    String endLabel;
    int startDate;
    int todayDate;
    int endDate;
    int dateMin = -1;
    int dateMax = -1;

    Project(){
	projectNameLink = new Link();
    }
    TimeFrame timeFrame = new TimeFrame();

    Task[] taskList;
    
    /**
     * Returns the text between the first and last double quote; a line without quotes yields the
     * whole line, one with a single quote yields an empty string.
     */
    String parseString(String source) {
	if (source.equals("")) {
	    return "";
	} else {
	    int firstQuote = source.indexOf('\"');
	    int lastQuote = source.lastIndexOf('\"');
	    return source.substring(firstQuote+1, lastQuote);
	}
    }

    /**
     * Returns the text inside angle brackets, or null if the line is not of that form.
     */
    String parseYear(String source) {
	int c1 = source.indexOf('<');
	int c2 = source.indexOf('>');
	if (c1 == -1 || c2 == -1 || c2 < c1) {
	    return null;
	} else {
	    return source.substring(c1+1, c2);
	}
    }
    String readString(DataInputStream inStream) throws IOException {
	String sReadString = null;
	try {
	    sReadString = inStream.readLine();
	} catch (IOException e) {
	    throw e;
	}
	return parseString(sReadString);
    }
    
    int readInt(DataInputStream inStream) throws IOException {
	String sReadString = null;
	try {
	    sReadString = inStream.readLine();
	} catch (IOException e) {
	    throw e;
	}
	return Integer.parseInt(sReadString);
    }

    int seconds2Days(int intTime) {
	// Integer division truncates: 90000 seconds gives day 1.
	return intTime / DAYSECONDS;
    }

    int days2Seconds(int intTime) {
	return intTime * DAYSECONDS;
    }

    int readUDate(DataInputStream inStream) throws IOException {
	String sReadString = null;
	try {
	    sReadString = inStream.readLine();
	} catch (IOException e) {
	    throw e;
	}
	// NIL dates return -1 and do not affect the date boundaries.
	if (sReadString.equals(sNIL)) {
	    return iNIL;
	}
	int days = seconds2Days( Integer.parseInt(sReadString) );

	// update the time boundaries
	if ((dateMax == -1) && (dateMin == -1)) {
	    dateMax = days;
	    dateMin = days;
	} else {
	    // replace boundaries if needed
	    if (dateMax < days) {
		dateMax = days;
	    } 
	    if (dateMin > days) {
		dateMin = days;
	    }
	}
	return days;
    }
       
    public boolean readDataSource(InputStream inStream) {

	// Closes the stream after parsing, whatever the parse result.
	if ((inStream != null)) {
	    boolean result = parseInputStream(inStream);
	    try {
		inStream.close();
	    } catch (IOException ex) {
		System.err.println("Unable to close URL data source.");
		return false;
	    }
	    return result;
	} else return false;
    }

    public String getProjectName() {
	// return name of the project
	return projectName;
    }
    public Link getProjectNameLink() {
	// return link of the project name
	return projectNameLink;
    }
    public String getProjectTitle() {
	// return title of the project
	return projectTitle;
    }
    public String getPhaseName() {
	// return name of the phase
	return phaseName;
    }
    public String getStartLabel() {
	// return label for the start tile
	return startLabel;
    }
    public String getEndLabel() {
	// return label for the end tile
	return endLabel;
    }
    public int getStartDate() {
	// return date of the start tile
	return startDate;
    }
    public int getTodayDate() {
	// return date of the today marker
	return todayDate;
    }
    public int getEndDate() {
	// return date of the end tile
	return endDate;
    }
    public Task[] getTasks() {
	// return list of the tasks
	return taskList;
    }
    public TimeFrame getTimeFrame() {
	// return the time frame
	return timeFrame;
    }

    public int getDateMax() {
	// return calculated rightmost time boundary
	return dateMax;
    }
    public int getDateMin() {
	// return calculated leftmost time boundary
	return dateMin;
    }

    /**
     * Lines must come in a fixed order; a frame line follows a URL line only when the URL is
     * non-empty.
     */
    public boolean parseInputStream(InputStream inStream) {
	DataInputStream dataStream = new DataInputStream(inStream);

	try {
	    // parsing first (left) section of GUI
	    projectName = readString(dataStream);

	    String url = readString(dataStream);
	    projectNameLink.setURL(url);
	    if (projectNameLink.getURL() != null) {
		String frame = readString(dataStream);
		projectNameLink.setFrame(frame);
	    } else {
		projectNameLink.setFrame("");
	    }
	    projectTitle = readString(dataStream);
	    phaseName = readString(dataStream);
	    startLabel = readString(dataStream);
	    endLabel = readString(dataStream);

	    // parsing second (dates) section of GUI
	    startDate = readUDate(dataStream);
	    todayDate = readUDate(dataStream);
	    endDate = readUDate(dataStream);

	    // parsing third (tasks) section of GUI
	    int taskNum = readInt(dataStream);
	    // A negative count makes the array allocation throw, which is reported as a parse failure.
	    taskList = new Task[taskNum];
	    for (int i = 0; i < taskNum; i++) {
		taskList[i] = new Task();
		taskList[i].setCaption(readString(dataStream));

		url = readString(dataStream);
		taskList[i].setCaptionURL(url);
		if (taskList[i].getCaptionURL() != null) {
		    String frame = readString(dataStream);
		    taskList[i].setCaptionFrame(frame);
		} else {
		    taskList[i].setCaptionFrame("");
		}

		int busUnit = readUDate(dataStream);
		taskList[i].setEstimatedStart(busUnit);
		busUnit = readUDate(dataStream);
		taskList[i].setEstimatedEnd(busUnit);
		busUnit = readUDate(dataStream);
		taskList[i].setCurrentStart(busUnit);
		busUnit = readUDate(dataStream);
		taskList[i].setCurrentEnd(busUnit);

		url = readString(dataStream);
		taskList[i].setCurrentURL(url);
		if (taskList[i].getCurrentURL() != null) {
		    String frame = readString(dataStream);
		    taskList[i].setCurrentFrame(frame);
		} else {
		    taskList[i].setCurrentFrame("");
		}

		String status = readString(dataStream);
		taskList[i].setStatus(status);
	    }

	    // parsing fourth (time cycles) section of GUI 
	    // define a new YearSet
	    YearSet yearSet = new YearSet();
	    // Each cycle is a month label and a date, optionally followed by a year line that closes
	    // the current YearSet.
	    int cycleNum = readInt(dataStream);		

	    String line = null;
	    for (int i = 0; i < cycleNum; i++) {
		// the following label
		String monthLabel;
		// A line that was not a year line is reused here as the next month's label rather than
		// read again.
		if (line == null) {
		    monthLabel = readString(dataStream);
		} else {
		    // use the line previously read from the DataInput stream
		    // that was not a "<YearLabel>" string
		    monthLabel = parseString(line);
		}
		int gcount = readUDate(dataStream);
		yearSet.addMonth(monthLabel, gcount);

		// go and read the next line to get the year ending or
		// the label of the next month
		line = dataStream.readLine();
		String yearLabel = parseYear(line);
		if (yearLabel != null) {
		    yearSet.setYear(yearLabel);
		    // add filled yearSet to timeFrame;
		    timeFrame.addStripe(yearSet);
		    // The last YearSet is not replaced, so months after the final year line are added to a
		    // set already in the time frame.
		    if (i + 1 < cycleNum) {// i in not the last one
			yearSet = new YearSet();
		    }
		    line = null; 
		}
	    }
	    // Returns false on any exception, leaving fields partly filled.
	    return true;
	} catch (ArrayIndexOutOfBoundsException e) {
	    System.err.println("Array index out of bounds.");
	    return false;
	} catch (Exception e) {
	    System.err.println("Parsing data source failed.");
	    return false;
	}
    }
}

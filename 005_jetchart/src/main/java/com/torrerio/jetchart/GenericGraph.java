/*
 * GenericGraph is the AWT panel base for charts, holding the series, legends, notes and title
 * lines that subclasses render. Each mutator sets needsRedraw, and those that change series or
 * labels also mark legends dirty, so the next paint rebuilds them. Mouse events reach the
 * superclass handlers only when the graph is interactive and has series. A double-click on a
 * legend picks it up for dragging: drop zones are computed, and paintDraggingBox composites
 * previews onto dragImage from contentImage. Labels can come from a JDBC query, which needs
 * setDriver, setConnection and setLabelsQuery to be called first, and serie clicks are forwarded
 * to SerieListeners as SerieEvents.
 */
package com.torrerio.jetchart;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class GenericGraph extends GradientPanel {

	/**
	 * Background alignment codes for setBackgroundImage. Any value outside 0..2 falls back to
	 * TILE.
	 */
	public static final int TILE = 0;
	public static final int TOP_LEFT = 1;
	public static final int CENTER = 2;

	boolean inverted;
	/**
	 * dragMode is true while a legend has been picked up by a double-click. interactive gates all
	 * mouse processing.
	 */
	boolean dragMode, interactive;

	/**
	 * Series are kept in insertion order. addSerie skips any serie already present, as judged by
	 * indexOf.
	 */
	Vector series = new Vector();
	/**
	 * Element 0 is the default legend added by the constructor, and removeLegend refuses to remove
	 * whatever sits at index 0.
	 */
	Vector legends;
	Legend selectedLegend;

	int leftMargin = 10;
	int rightMargin = 10;
	int topMargin = 10;
	int bottomMargin = 10;

	String[] titleLines;

	boolean pending;
	Font titleFont = new Font(decode(""), Font.BOLD, 10);
	/**
	 * needsRedraw starts true so the first paint builds the chart content.
	 */
	boolean threeD, needsRedraw = true;
	boolean legendClickable = true;
	boolean ready;
	int mouseX, mouseY;
	RepaintThread refreshThread;
	boolean mouseInside;
	Image backgroundImage;
	String labelsQuery;
	boolean labelsDirty = true;
	int backgroundAlignment = GenericGraph.TOP_LEFT;
	ValueAxis valueAxis;
	Legend defaultLegend;
	ToolTip toolTip;
	BottomTitle bottomTitle;
	LeftTitle leftTitle;
	RightTitle rightTitle;
	boolean highlighted;
	String svgSource;
	SvgNode svgDocument;
	Vector notes;
	Color titleColor = Color.black;
	boolean draggingEnabled;
	/**
	 * lastX and lastY are read by handleMouseClick as the point where a dragged legend is dropped.
	 */
	int lastX, lastY, pendingIndex, spare, tickCount;
	int legendPosition;
	int titleGap = 10;
	Rectangle boundsCache = null;
	Color draggingBoxColor = Color.blue;
	boolean noteSelected;
	Note selectedNote;
	boolean hasBorder = false;
	int cachedWidth, cachedHeight;
	boolean suspended;
	Vector serieListeners = new Vector();
	int noteOffsetX, noteOffsetY;
	boolean draggingActive;
	/**
	 * contentImage holds the rendered chart. bufferImage and dragImage are full-size copies of it
	 * onto which overlays are drawn, so the chart itself is never altered by them.
	 */
	Image contentImage, bufferImage, dragImage;
	Graphics offscreenGraphics;
	AbstractSerie selectedSerie;
	String titleText = "";
	boolean offScreenEnabled, bufferedImageEnabled;
	int bufferedImageType;
	/**
	 * Drop zones used while dragging a legend, recomputed from the panel size by updateDropZones
	 * each time a drag starts.
	 */
	private Rectangle rightZone = new Rectangle(0, 0, 0, 0);
	private Rectangle bottomZone = new Rectangle(0, 0, 0, 0);
	private Rectangle leftZone = new Rectangle(0, 0, 0, 0);
	/**
	 * Offset from the pointer to the legend's top-left corner at pickup, so the legend keeps its
	 * position relative to the pointer while moving.
	 */
	private int grabOffsetX, grabOffsetY;
	Cursor defaultCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

	// JDBC properties
	String driverClass, jdbcUrl, dbUser, dbPassword;

	XmlDataParser xmlParser;
	static int NO_QUALITY;

	/**
	 * The default legend is registered first so that it occupies index 0. enableEvents makes AWT
	 * deliver mouse and motion events to the processMouse* overrides even when no listener is
	 * attached.
	 */
	GenericGraph() {
		toolTip = new ToolTip(this);
		bottomTitle = new BottomTitle(this);
		leftTitle = new LeftTitle(this);
		rightTitle = new RightTitle(this);
		valueAxis = new ValueAxis();
		defaultLegend = new Legend();
		defaultLegend.setGraph(this);
		legends = new Vector();
		legends.addElement(defaultLegend);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	public void addSerieListener(SerieListener sl) {
		this.serieListeners.addElement(sl);
	}

	public void removeSerieListener(SerieListener sl) {
		this.serieListeners.removeElement(sl);
	}

	/**
	 * Marking every legend dirty forces them to rebuild their item lists to include the new serie.
	 */
	public synchronized void addSerie(AbstractSerie serie) {
		if (series.indexOf(serie) == -1) {
			series.addElement(serie);
			serie.setGraph(this);
			if (legends != null) {
				for (int i = 0; i < legends.size(); i++) {
					((Legend) legends.elementAt(i)).dirty = true;
				}
			}
			needsRedraw = true;
		}
	}

	public Vector getSeries() {
		return series;
	}

	/**
	 * Removal of an absent serie is a no-op and leaves the redraw flags untouched.
	 */
	public synchronized void removeSerie(AbstractSerie serie) {
		if (series.contains(serie)) {
			series.removeElement(serie);
			markLegendsDirty();
			needsRedraw = true;
		}
	}

	public synchronized void removeAllSeries() {
		series.removeAllElements();
		markLegendsDirty();
		needsRedraw = true;
	}

	/**
	 * The vector is created lazily here in case legends has been cleared. Duplicates are ignored.
	 */
	public synchronized void addLegend(Legend legend) {
		if (legends == null)
			legends = new Vector();
		if (legends.indexOf(legend) == -1) {
			legends.addElement(legend);
			legend.setGraph(this);
			needsRedraw = true;
		}
	}

	public synchronized void removeLegend(Legend legend) {
		// A legend at index 0, the default one, is never removed. A legend not in the list gives
		// -1 and removeElement then does nothing.
		if (!(legends.indexOf(legend) == 0)) {
			legends.removeElement(legend);
			needsRedraw = true;
		}
	}

	/**
	 * Valid indexes run from 0 to size-1, so with only the default legend, getLegend(1) throws
	 * GraphException.
	 */
	public Legend getLegend(int n) {
		if (n >= 0 && n <= legends.size() - 1)
			return (Legend) legends.elementAt(n);
		else
			throw new GraphException(decode(""));
	}

	// Series not held by any additional legend go to the default legend
	void assignSeriesToDefaultLegend() {
		// The default legend is emptied first so repeated calls do not accumulate duplicates. For
		// example, with series A, B and C, where legend 1 holds B, the default ends with A and C.
		if (defaultLegend.series != null)
			defaultLegend.series.removeAllElements();
		for (int i = 0; i < series.size(); i++) {
			AbstractSerie serie = (AbstractSerie) series.elementAt(i);
			boolean assigned = false;
			// The loop starts at 1 to skip the default legend itself.
			for (int j = 1; j < legends.size(); j++) {
				Vector vector = ((Legend) legends.elementAt(j)).series;
				if (vector != null && vector.indexOf(serie) != -1) {
					assigned = true;
					break;
				}
			}

			if (!assigned)
				defaultLegend.addSerie(serie);
		}

	}

	public synchronized void addNote(Note note) {
		if (notes == null)
			notes = new Vector();
		notes.addElement(note);
		needsRedraw = true;
	}

	public synchronized void removeNote(Note note) {
		if (notes != null) {
			notes.removeElement(note);
			needsRedraw = true;
		}
	}

	public synchronized void removeAllNotes() {
		if (notes != null) {
			notes.removeAllElements();
			needsRedraw = true;
		}
	}

	public void setOffScreenGraphEnabled(boolean flag) {
		offScreenEnabled = flag;
	}

	public void setBufferedImageEnabled(boolean flag, int i) {
		bufferedImageEnabled = flag;
		bufferedImageType = i;
	}

	public void setDraggingEnabled(boolean flag) {
		draggingEnabled = flag;
	}

	public void setTitleGap(int i) {
		titleGap = i;
	}

	/**
	 * Out-of-range alignments are coerced, so passing 5 stores TILE.
	 */
	public void setBackgroundImage(Image image, int alignment) {
		backgroundImage = image;
		if (alignment < 0 || alignment > 2)
			alignment = TILE;
		backgroundAlignment = alignment;
		needsRedraw = true;
	}

	public boolean isPainted() {
		return true;
	}

	public void setDefaultCursor(Cursor cur) {
		defaultCursor = cur;
		setCursor(cur);
	}

	/**
	 * Setting labelsDirty and dirtying the legends makes the labels get re-read and the legend
	 * items rebuilt on the next draw.
	 */
	public void setLabelsQuery(String query) {
		labelsQuery = query;
		needsRedraw = true;
		labelsDirty = true;
		markLegendsDirty();
	}

	public void setDriver(String driveClass) {
		driverClass = driveClass;
	}

	/**
	 * The values are stored as given and used by queryLabels for every connection it opens.
	 */
	public void setConnection(String url, String username, String password) {
		jdbcUrl = url;
		dbUser = username;
		dbPassword = password;
	}

	public void setTitle(String titleLines[]) {
		this.titleLines = titleLines;
		needsRedraw = true;
	}

	public void setTitleForeground(Color color) {
		titleColor = color;
	}

	public void setTitleFont(Font font) {
		titleFont = font;
		needsRedraw = true;
	}

	public void setValueFormat(String pattern) {
	}

	public void setLeftMargin(int newLeftMargin) {
		leftMargin = newLeftMargin;
		needsRedraw = true;
	}

	public void setRightMargin(int newRightMargin) {
		rightMargin = newRightMargin;
		needsRedraw = true;
	}

	public void setTopMargin(int newTopMargin) {
		topMargin = newTopMargin;
		needsRedraw = true;
	}

	public void setBottomMargin(int newBottomMargin) {
		bottomMargin = newBottomMargin;
		needsRedraw = true;
	}

	public void set3DEnabled(boolean flag) {
		threeD = flag;
		needsRedraw = true;
	}

	public Legend getLegend() {
		return defaultLegend;
	}

	public ToolTip getToolTip() {
		return toolTip;
	}

	public LeftTitle getLeftTitle() {
		return leftTitle;
	}

	public RightTitle getRightTitle() {
		return rightTitle;
	}

	public BottomTitle getBottomTitle() {
		return bottomTitle;
	}

	public void setLegendEnabled(boolean flag) {
		defaultLegend.setEnabled(flag);
		needsRedraw = true;
	}

	public void setDraggingBoxColor(Color color) {
		draggingBoxColor = color;
	}

	public void readXMLData(Reader reader) throws IOException {
		xmlParser.load(reader);
	}

	/**
	 * Reassigning each serie's own valuesQuery makes it reload its data. Series without a query
	 * are left untouched, and the graph repaints afterwards even when there are no series.
	 */
	public synchronized void refresh() {
		needsRedraw = true;
		if (series.size() != 0) {
			boolean flag = true;
			int i = 0;
			while (flag)
				if (i < series.size()) {
					AbstractSerie serie = (AbstractSerie) series.elementAt(i);
					if (serie.valuesQuery != null)
						serie.setValuesQuery(serie.valuesQuery);
					i++;
				} else {
					flag = false;
				}
		}
		repaint();
	}

	void svgChanged(String s) {
		svgSource = s;
	}

	/**
	 * With interactive false or no series, every mouse event is dropped before reaching listeners.
	 */
	protected void processMouseEvent(MouseEvent mouseevent) {
		if (interactive && series.size() != 0)
			super.processMouseEvent(mouseevent);
	}

	protected void processMouseMotionEvent(MouseEvent mouseevent) {
		if (interactive && series.size() != 0)
			super.processMouseMotionEvent(mouseevent);
	}

	String getSvgSource() {
		return svgSource;
	}

	SvgNode getSvgDocument() {
		return svgDocument;
	}

	/**
	 * The title is painted first, then legends from the last to the first, so the default legend
	 * at index 0 ends up on top. Legends that are disabled or have no series are skipped.
	 */
	void paintLegends(Graphics g) {
		paintTitle(g);
		if (legends != null) {
			boolean remaining = true;
			for (int index = legends.size() - 1; remaining;) {
				if (!(index >= 0)) {
					remaining = false;
					continue;
				}
				Legend legend = (Legend) legends.elementAt(index);
				if (legend.enabled && legend.series != null)
					legend.draw(g);
				index--;
			}
		}
	}

	/**
	 * A new image is allocated when none exists or when the size differs from cachedWidth and
	 * cachedHeight. The returned Graphics draws over a fresh copy of contentImage.
	 */
	Graphics prepareBuffer(Graphics g) {
		int width = getSize().width;
		int height = getSize().height;
		if (bufferImage == null || cachedWidth != width || cachedHeight != height) {
			bufferImage = createImage(getSize().width, getSize().height);
		}
		Graphics _bufferg = bufferImage.getGraphics();
		_bufferg.drawImage(contentImage, 0, 0, null);
		return _bufferg;
	}

	/**
	 * Notes are drawn in list order, so later notes cover earlier ones.
	 */
	void paintNotes(Graphics g) {
		if (notes != null) {
			boolean flag = true;
			for (int i = 0; flag;) {
				if (i < notes.size()) {
					Note note = (Note) notes.elementAt(i);
					note.draw(g);
					i++;
				} else {
					flag = false;
				}
			}
		}
	}

	/**
	 * The first double-click over a legend selects it and enters dragMode. A later double-click
	 * inside that same legend leaves dragMode, and one outside it is ignored. Single clicks while
	 * in dragMode drop the legend, either at a free location or into a drop zone.
	 */
	void handleMouseClick(MouseEvent mouseevent) {
		if (legends != null) {
			if (mouseevent.getClickCount() == 2) {
				Legend legend;
				if (!dragMode) {
					selectedLegend = null;
					for (int i = 0; i < legends.size(); i++) {
						legend = (Legend) legends.elementAt(i);
						if (legendClickable && legend.containsPoint(mouseevent.getPoint())) {
							selectedLegend = legend;
							break;
						}
					}
				} else if (!selectedLegend.containsPoint(mouseevent.getPoint())) {
					return;
				}

				if (selectedLegend == null) {
					return;
				}

				dragMode = !dragMode;

				if (dragMode) {
					draggingActive = true;
					updateDropZones();
					grabOffsetX = mouseevent.getX() - selectedLegend.getArea().x;
					grabOffsetY = mouseevent.getY() - selectedLegend.getArea().y;
					// dragImage must exist before paintDraggingBox runs, which is why it is
					// allocated when the drag starts.
					dragImage = createImage(getSize().width, getSize().height);
					repaint();
					return;
				}
				draggingActive = false;

			}
			if (dragMode) {
				// A legend in layoutMode 5 that is not anchored moves freely, and its top-left
				// corner lands at the drop point minus the grab offset.
				if (selectedLegend.layoutMode == 5
						&& selectedLegend.anchored == false) {
					selectedLegend.setLocation(lastX - grabOffsetX, lastY - grabOffsetY);
					needsRedraw = true;
					repaint();
					return;
				}
				
				boolean hasChanged =false;
				int currentPos= selectedLegend.getPosition();
				
				if (selectedLegend.containsPoint(mouseevent.getPoint()) && mouseevent.getClickCount() == 2){
					hasChanged = true;
				}else if (currentPos != 2 && rightZone.contains(lastX, lastY)) {
					hasChanged = true;
					selectedLegend.setPosition(2);
				}else if (currentPos != 0 && leftZone.contains(lastX, lastY)) {
					hasChanged = true;
					selectedLegend.setPosition(0);
				}else if (currentPos != 1 && currentPos != 3 && currentPos != 4 && bottomZone.contains(lastX, lastY)) {
					hasChanged = true;
					selectedLegend.setPosition(selectedLegend.southPosition);
				}
				
				if ( hasChanged) {
					repaint();
				}

			}
		}
	}

	/**
	 * The zones are 10% strips at the left and right and at the bottom of the panel. For example,
	 * at 500x400 the right zone is x=449, width 50, height 360, the left zone is width 50, height
	 * 360, and the bottom zone is x=49, y=359, width 400, height 40.
	 */
	void updateDropZones() {
		rightZone.x = (getSize().width * 90 / 100) - 1;
		rightZone.y = 0;
		rightZone.width = getSize().width - rightZone.x - 1;
		rightZone.height = (getSize().height * 90 / 100);

		leftZone.x = 0;
		leftZone.y = 0;
		leftZone.width = (getSize().width * 10 / 100);
		leftZone.height = (getSize().height * 90 / 100);

		bottomZone.x = leftZone.width - 1;
		bottomZone.y = (getSize().height * 90 / 100) - 1;
		bottomZone.width = (getSize().width * 80 / 100);
		bottomZone.height = getSize().height - 1 - bottomZone.y;
	}

	/**
	 * The preview is built on dragImage, with the chart, the notes and a double red outline around
	 * the selected legend, and is then copied to g in one step.
	 */
	void paintDraggingBox(Graphics g) {
		if (selectedLegend == null) {
			return;
		}

		Rectangle r = selectedLegend.getArea();
		Graphics imgEx = dragImage.getGraphics();
		Rectangle hotZone = null;
		imgEx.drawImage(contentImage, 0, 0, null);
		paintNotes(imgEx);
		imgEx.setColor(Color.red);
		imgEx.drawRect(r.x, r.y, r.width, r.height);
		imgEx.drawRect(r.x - 1, r.y - 1, r.width + 2, r.height + 2);
		
		if (selectedLegend.layoutMode == 5
				&& selectedLegend.anchored == false) {
			// When the pointer is outside the panel, no ghost rectangle is drawn.
			if (mouseX < 0 || mouseX > getSize().width || mouseY < 0
					|| mouseY > getSize().height) {
				g.drawImage(dragImage, 0, 0, null);
				return;
			}

			imgEx.setColor(Color.red);
			// The ghost rectangle shows where the legend would land, offset by the grab offset
			// just as the drop in handleMouseClick is.
			imgEx.drawRect(mouseX - grabOffsetX, mouseY - grabOffsetY, r.width,
					r.height);
			
			g.drawImage(dragImage, 0, 0, null);
			return;
			

		}

		// The zone rules mirror handleMouseClick, so the zone highlighted here is the one a click
		// at this point would drop into.
		int currentPos = selectedLegend.getPosition();
		
		if (currentPos != 2 && rightZone != null
				&& rightZone.contains(mouseX, mouseY)) {
			hotZone = rightZone;
		} else if (currentPos != 0 && leftZone != null
				&& leftZone.contains(mouseX, mouseY)) {
			hotZone = leftZone;
		} else if (currentPos != 1 && currentPos != 3 && currentPos != 4
				&& bottomZone != null && bottomZone.contains(mouseX, mouseY)) {
			hotZone = bottomZone;
		}

		imgEx.setColor(draggingBoxColor);
		if (hotZone != null) {
			imgEx.drawRect(hotZone.x, hotZone.y, hotZone.width, hotZone.height);
			// The inner rectangle, inset by 1, thickens the highlight to two pixels.
			imgEx.drawRect(hotZone.x + 1, hotZone.y + 1, hotZone.width - 2,
					hotZone.height - 2);
		}
		
		g.drawImage(dragImage, 0, 0, null);
		
	}

	/**
	 * The rectangle is created lazily and the same instance is returned on every call.
	 */
	Rectangle getCachedBounds() {
		if (boundsCache == null)
			boundsCache = new Rectangle(0, 0, 0, 0);
		return boundsCache;
	}

	/**
	 * Each non-null line is centred horizontally. Its baseline sits at topMargin plus maxAscent
	 * plus the heights of the lines above it. For example, with topMargin 10, ascent 9, descent 3
	 * and leading 1, the baselines fall at 19 and 32. Null lines take no space.
	 */
	void paintTitle(Graphics g) {
		int l = 0;
		Color color = g.getColor();
		Font font = g.getFont();
		g.setColor(titleColor);
		if (titleFont == null)
			titleFont = new Font(decode(""), Font.BOLD, 10);
		g.setFont(titleFont);
		if (titleLines != null) {
			FontMetrics fontmetrics = Toolkit.getDefaultToolkit().getFontMetrics(
					titleFont);
			boolean flag = true;
			for (int i = 0; flag;) {
				if (i >= titleLines.length) {
					flag = false;
					continue;
				}
				if (titleLines[i] != null) {
					int k = (getSize().width - fontmetrics.stringWidth(titleLines[i])) / 2;
					// The recorder is given the centre x, not the left x used by drawString.
					TextRecorder.record(
							titleLines[i],
							getSize().width / 2,
							topMargin + fontmetrics.getMaxAscent() + l,
							titleFont,
							titleColor);
					g.drawString(titleLines[i], k, topMargin + fontmetrics.getMaxAscent()
							+ l);
					l += fontmetrics.getMaxDescent() + fontmetrics.getLeading()
							+ fontmetrics.getMaxAscent();
				}
				i++;
			}
		}
		// The caller's colour and font are restored so later painting is unaffected.
		g.setColor(color);
		g.setFont(font);
	}

	void startRefreshThread() {
		refreshThread = new RepaintThread(this);
		// Minimum priority lets repainting yield to other threads.
		refreshThread.setPriority(Thread.MIN_PRIORITY);
		refreshThread.start();
	}

	/**
	 * Notes are scanned from last to first so the topmost note, which paintNotes draws last, wins.
	 * The selection is reset on each call.
	 */
	boolean hitTestNotes() {
		boolean flag = true;
		noteSelected = false;
		selectedNote = null;
		if (notes != null) {
			for (int i = notes.size() - 1; flag;)
				if (i >= 0) {
					Note note = (Note) notes.elementAt(i);
					if (note.containsPoint(mouseX, mouseY)) {
						noteSelected = true;
						selectedNote = note;
						// A note already being dragged is measured from dragLocation rather than
						// its resting location.
						if (note.dragLocation == null) {
							noteOffsetX = mouseX - note.location.x;
							noteOffsetY = mouseY - note.location.y;
						} else {
							noteOffsetX = mouseX - note.dragLocation.x;
							noteOffsetY = mouseY - note.dragLocation.y;
						}
						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						flag = false;
					}
					i--;
				} else {
					flag = false;
				}
		}
		return noteSelected;
	}

	void onSizeChanged() {
	}

	/**
	 * Slot 0 holds the header followed by the title. Because && binds tighter than ||, the first
	 * branch runs when a header exists, or when the mode is non-zero and the title is non-blank.
	 * For example, with 3 values, mode 1, title "Sales" and no header, the result has 4 slots and
	 * slot 0 is "Sales". Mode 2 yields a single slot.
	 */
	String[] buildLabels(double values[]) {
		String labels[] = null;
		if (toolTip.header != null
				|| toolTip.mode != 0
				&& !titleText.trim().equals("")) {
			int i;
			if (toolTip.mode == 2)
				i = 1;
			else
				i = values.length + 1;
			labels = new String[i];
			labels[0] = toolTip.mode != 0 ? titleText.trim()
					: "";
		} else if (values != null) {
			labels = new String[values.length];
		}
		if (labels == null)
			return null;
		if (labels[0] == null)
			labels[0] = "";
		labels[0] = (toolTip.header != null ? toolTip.header : "") + labels[0];
		return labels;
	}

	/**
	 * A new connection is opened on each call. The query must return exactly one column, and each
	 * row's first column becomes a label in row order. Closing the statement also closes its
	 * ResultSet, errors raised while closing are swallowed, and errors from the query propagate.
	 */
	String[] queryLabels() throws SQLException, ClassNotFoundException {
		Connection connection = null;
		Statement statement = null;
		String labels[] = null;
		try {
			
			Class.forName(driverClass);
			connection = DriverManager.getConnection(jdbcUrl, dbUser, dbPassword);
			statement = connection.createStatement();
			ResultSet rs = statement.executeQuery(labelsQuery);
			if (rs.getMetaData().getColumnCount() != 1) {
				throw new SQLException(decode(""));
			}
			Vector vector = new Vector();
			for (boolean flag = true; flag;)
				if (rs.next())
					vector.addElement(rs.getString(1));
				else
					flag = false;

			labels = new String[vector.size()];
			vector.copyInto(labels);
		} finally {
			try {
				if (statement != null) {
					statement.close();
				}

				if (connection != null) {
					connection.close();
				}
			} catch (SQLException sqlexception) {}
		}

		return labels;
		
	}

	boolean shouldDrawSerie(int i) {
		return false;
	}

	/**
	 * MediaTracker blocks until the image is loaded, and a load error raises GraphException. A
	 * width or height of -1 means the size is unknown, in which case nothing is drawn.
	 */
	void paintBackgroundImage(Graphics g) {
		MediaTracker mediatracker = new MediaTracker(this);
		mediatracker.addImage(backgroundImage, 0);
		try {
			mediatracker.waitForAll();
		} catch (InterruptedException interruptedexception) {
			interruptedexception.printStackTrace();
		}
		if (mediatracker.isErrorAny())
			throw new GraphException(decode(""));
		int imageWidth = backgroundImage.getWidth(null);
		int imageHeight = backgroundImage.getHeight(null);
		if (imageWidth != -1 && imageHeight != -1) {
			Rectangle bounds = getContentRect();
			int x = bounds.x;
			int y = bounds.y;
			int width = bounds.width;
			int height = bounds.height;
			if (backgroundAlignment == CENTER) {
				// CENTER centres the image in the content area. For example, a 100x50 image in a
				// 400x300 area is drawn at 150,125.
				x = (width - imageWidth) / 2 + x;
				y = (height - imageHeight) / 2 + y;
			}
			if (backgroundAlignment == TILE) {
				// TILE fills row by row from the origin across the full bounds, clipped to the
				// content area. The clip is then widened to the whole panel. TOP_LEFT draws once
				// at the content origin.
				g.setClip(x, y, width + 1, height + 1);
				bounds = getBounds();
				int tileX = 0;
				int tileY = 0;
				do {
					g.drawImage(backgroundImage, tileX, tileY, null);
					tileX += imageWidth;
					if (tileX >= bounds.width) {
						tileX = 0;
						tileY += imageHeight;
					}
				} while (tileY < bounds.height);
				g.setClip(0, 0, bounds.width, bounds.height);
			} else {
				g.drawImage(backgroundImage, x, y, null);
			}
		}
	}

	/**
	 * The content area here is the whole panel, and it is the area used to clip and centre the
	 * background image.
	 */
	Rectangle getContentRect() {
		return new Rectangle(0, 0, getSize().width, getSize().height);
	}

	// Instantiates an image class by reflection through its (int, int, int) constructor
	Image createReflectedImage(int i, int j, int k) {
		Image image = null;
		try {
			Constructor constructors[] = Class.forName(
					decode("")).getConstructors();
			Constructor constructor = null;
			boolean found = false;
			boolean searching = true;
			// The first public constructor taking three int parameters is chosen. Any exception
			// from the lookup or from newInstance is printed, and null is returned.
			for (int l = 0; searching; l++)
				if (l < constructors.length) {
					if (!found) {
						constructor = constructors[l];
						Class paramTypes[] = constructor.getParameterTypes();
						if (paramTypes.length == 3 && paramTypes[0].equals(Integer.TYPE)
								&& paramTypes[1].equals(Integer.TYPE)
								&& paramTypes[2].equals(Integer.TYPE))
							found = true;
					}
					if (found)
						searching = false;
				} else {
					searching = false;
				}

			if (constructor != null) {
				Object args[] = new Object[3];
				args[0] = new Integer(i);
				args[1] = new Integer(j);
				args[2] = new Integer(k);
				image = (Image) constructor.newInstance(args);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return image;
	}

	void markLegendsDirty() {
		if (legends != null) {
			boolean flag = true;
			for (int i = 0; flag;)
				if (i >= legends.size()) {
					flag = false;
				} else {
					Legend legend = (Legend) legends.elementAt(i);
					legend.dirty = true;
					i++;
				}

		}
	}

	// Dispatch the serie click event
	boolean dispatchSerieClick(Legend l, MouseEvent e) {
		if (l.itemBounds == null) {
			return false;
		}

		boolean clicked = false;

		for (int i = 0; i < l.itemBounds.length; i++) {
			Rectangle r = l.itemBounds[i];
			if (r != null && r.contains(e.getPoint())) {

				clicked = true;

				AbstractSerie s = (AbstractSerie) l.series.elementAt(i);
				SerieEvent evt = new SerieEvent(this, s, i, true, e.getX(), e
						.getY(), e.getClickCount());
				for (int j = 0; j < this.serieListeners.size(); j++) {
					SerieListener listener = (SerieListener) this.serieListeners
							.elementAt(j);
					if (e.getID() == MouseEvent.MOUSE_CLICKED) {
						listener.serieClicked(evt);
					}
					if (e.getID() == MouseEvent.MOUSE_RELEASED) {
						listener.serieReleased(evt);
					}
				}
				return clicked;

			}
		}

		return clicked;
	}

	/**
	 * All references are dropped before the superclass finalizer runs.
	 */
	protected void finalize() throws Throwable {
		series = null;
		titleLines = null;
		titleFont = null;
		labelsQuery = null;
		refreshThread = null;
		backgroundImage = null;
		valueAxis = null;
		defaultLegend = null;
		legends = null;
		toolTip = null;
		bottomTitle = null;
		leftTitle = null;
		rightTitle = null;
		svgDocument = null;
		notes = null;
		boundsCache = null;
		selectedNote = null;
		contentImage = null;
		bufferImage = null;
		dragImage = null;
		offscreenGraphics = null;
		selectedSerie = null;
		titleText = null;
		serieListeners = null;
		rightZone = null;
		bottomZone = null;
		leftZone = null;
		driverClass = null;
		jdbcUrl = null;
		dbUser = null;
		dbPassword = null;
		xmlParser = null;
		super.finalize();
	}

	// XOR-decodes an obfuscated string literal
	private static String decode(String s) {
		char[] cs = s.toCharArray();
		int length = cs.length;
		int i = 0;
		do {
			int key;
			switch (i % 5) {
			case 0:
				key = 16;
				break;
			case 1:
				key = 99;
				break;
			case 2:
				key = 63;
				break;
			case 3:
				key = 122;
				break;
			default:
				key = 126;
				break;
			}
			cs[i] = (char) (cs[i] ^ key);
			i++;
		} while (i < length);
		return new String(cs);
	}

}

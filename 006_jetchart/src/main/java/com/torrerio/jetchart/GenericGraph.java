/*
 * Provides the shared base panel for charts: it holds the series, legends, notes, titles, tooltips
 * and buffers, and most setters only record a value and raise needsLayout so the next paint lays
 * the graph out again. Painting is layered: backBuffer holds the rendered graph, prepareOffScreen
 * or paintDragBox copy it into another image, and titles, legends, notes, border and drag feedback
 * are drawn over it. Mouse events reach the superclass only while mouseEnabled is set and at least
 * one series exists. A double-click on a legend toggles an editing mode in which a later click
 * moves the legend, either freely or into a drop zone near the right, left or bottom edge. Axis
 * labels can be read by a JDBC query, which needs setDriver, setConnection and setLabelsQuery to
 * be called first.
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
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class GenericGraph extends GradientPanel {

	/**
	 * Composite surface returned by prepareOffScreen; it is recreated when it is null or the
	 * component size differs from lastWidth/lastHeight.
	 */
	java.awt.Image offScreenImage;
	/**
	 * Image type stored together with bufferedImageEnabled by setBufferedImageEnabled and passed
	 * as the third int to createImageInstance-style construction.
	 */
	int bufferedImageType;

	/**
	 * Series in insertion order; addSerie ignores a serie that is already present, so each entry
	 * appears once.
	 */
	Vector series = new Vector();

	AbstractSerie currentSerie;

	boolean draggingEnabled;

	/**
	 * Always element 0 of legends: removeLegend refuses to remove index 0, and
	 * assignSeriesToLegends puts into it every serie that no other legend claims.
	 */
	Legend defaultLegend;

	Cursor defaultCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

	int lastWidth, lastHeight;
	/**
	 * Image of the rendered graph, copied first by prepareOffScreen and paintDragBox so overlays
	 * are drawn on a fresh copy instead of accumulating on screen.
	 */
	java.awt.Image backBuffer;

	ToolTip toolTip;
	/**
	 * Fixed table of 30 slots; addTooltip fills the first null slot, and once all 30 are used
	 * further tooltips are dropped without error.
	 */
	ToolTipItem[] tooltipLabels;

	/**
	 * Background layouts for setBackgroundImage, which maps any value outside TILE..CENTER to
	 * TILE; the field default is TOP_LEFT.
	 */
	public static final int TILE = 0;
	public static final int TOP_LEFT = 1;
	public static final int CENTER = 2;

	String[] titleLines;
	boolean autoLayout;
	/**
	 * Default bold 10-point title font; paintTitle builds the same font again if titleFont has
	 * been set to null.
	 */
	Font titleFont = new Font(decodeString(""), Font.BOLD, 10);

	/**
	 * Pixel margins; paintTitle places the first title baseline at topMargin plus the font's
	 * maximum ascent.
	 */
	int topMargin = 10, leftMargin = 10, rightMargin = 10, bottomMargin = 10;
	boolean threeDEnabled;
	boolean legendDraggable = true;
	Image backgroundImage;
	int backgroundStyle = TOP_LEFT;
	/**
	 * Full-size scratch image allocated when legend editing starts; paintDragBox composes the
	 * graph, notes and highlight rectangles here before a single copy to the screen.
	 */
	java.awt.Image dragBuffer;
	Graphics cachedGraphics;

	String labelsQuery;
	/**
	 * Raised by setLabelsQuery so the labels are read again on the next layout.
	 */
	boolean labelsChanged = true;

	RepaintThread repaintThread;
	String dataSource;

	Flag repaintMonitor;

	BottomTitle bottomTitle;
	LeftTitle leftTitle;
	RightTitle rightTitle;

	int gapX, gapY;
	boolean dragging;

	int offsetX, offsetY, titleGap = 10;

	/**
	 * Created lazily by getCachedBounds; the same Rectangle instance is returned every time, so a
	 * change by one caller is seen by all.
	 */
	Rectangle cachedBounds = null;
	Color draggingBoxColor = Color.blue;
	Vector legends;

	/**
	 * Trimmed and used as the first tooltip line by buildTooltipLabels unless the tooltip type is
	 * VALUE.
	 */
	String tooltipText = "";

	/**
	 * Legend hit by the double-click that started editing; it stays selected until the next
	 * double-click inside it ends editing.
	 */
	Legend selectedLegend;
	boolean legendEditing;
	/**
	 * Drop point read by handleLegendClick: it places a floating legend or picks the drop zone.
	 */
	int pressX, pressY;
	/**
	 * When false, processMouseEvent and processMouseMotionEvent swallow every event, so registered
	 * listeners see nothing either.
	 */
	boolean mouseEnabled = true;
	boolean hovering;
	boolean clipping;

	DataParser xmlReader;
	Vector notes;
	Note selectedNote;

	boolean sizeChanged;

	/**
	 * Set when something has been modified that requires the graph to be
	 * laid out and repainted.
	 */
	boolean needsLayout = true;

	boolean skipLayout = false;

	boolean offScreenGraphEnabled;

	/** Recording of drawing commands; stays off. */
	boolean commandsEnabled;

	boolean repaintPending;

	/**
	 * Notified by fireSerieMouseEvent in registration order; Vector allows duplicates, so a
	 * listener added twice is called twice.
	 */
	Vector serieListeners = new Vector();
	/**
	 * Driver class name and connection values stored as given and used by every queryLabels call.
	 */
	String driverName;
	String connectionUrl;
	String connectionUser;
	String connectionPassword;

	/**
	 * Last pointer position; hitTestNotes tests notes against it and paintDragBox draws the
	 * floating ghost and drop-zone highlight from it.
	 */
	int mouseX;
	int mouseY;

	/**
	 * When its antiAlias flag is set, prepareOffScreen applies anti-aliasing to the offscreen
	 * graphics before anything is drawn on it.
	 */
	AbstractGraphicsPainter overlay;

	/**
	 * Drop zones for legend editing, recomputed from the component size by updateDropZones each
	 * time editing starts.
	 */
	private Rectangle rightDropZone = new Rectangle(0, 0, 0, 0);
	private Rectangle bottomDropZone = new Rectangle(0, 0, 0, 0);
	private Rectangle leftDropZone = new Rectangle(0, 0, 0, 0);

	/**
	 * Pointer position inside the selected legend at the start of editing, subtracted from later
	 * positions so the legend keeps the point where it was grabbed.
	 */
	private int dragOffsetX, dragOffsetY;
	int noteOffsetX, noteOffsetY;

	boolean bufferedImageEnabled;

	Color borderColor = Color.black;
	boolean borderEnabled;
	int borderThickness = 1;

	/**
	 * Creates the tooltip, titles, repaint flag and default legend, each bound to this graph, and
	 * makes the default legend element 0 of legends. enableEvents is needed so that
	 * processMouseEvent and processMouseMotionEvent receive mouse events even when no mouse
	 * listener has been registered.
	 */
	GenericGraph() {
		super();

		toolTip = new ToolTip(this);
		tooltipLabels = new ToolTipItem[30];
		bottomTitle = new BottomTitle(this);
		leftTitle = new LeftTitle(this);
		rightTitle = new RightTitle(this);
		repaintMonitor = new Flag();
		defaultLegend = new Legend();
		defaultLegend.setGraph(this);
		legends = new Vector();
		legends.addElement(defaultLegend);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK);
	}

	// --------------------------------------------------------------

	public void addSerieListener(SerieListener l) {
		serieListeners.addElement(l);
	}

	// --------------------------------------------------------------

	public void removeSerieListener(SerieListener l) {
		// Vector.removeElement removes only the first occurrence, so a listener registered twice
		// needs two calls.
		serieListeners.removeElement(l);
	}

	// --------------------------------------------------------------

	public synchronized void addSerie(AbstractSerie serie) {

		// Duplicate guard: a serie already in the list is neither added again nor attached a
		// second time, and layout is not requested.
		if (series.indexOf(serie) == -1) {
			series.addElement(serie);
			serie.attach(this);

			// Mark all legends dirty because of the new serie
			if (legends != null) {
				for (int i = 0; i < legends.size(); i++) {
					Legend legend = (Legend) legends.elementAt(i);
					legend.dirty = true;
				}
			}
			needsLayout = true;
		}
	}

	// --------------------------------------------------------------

	public Vector getSeries() {
		// Returns the live vector, not a copy; changes made through it skip the legend marking and
		// needsLayout that addSerie and removeSerie perform.
		return series;
	}

	// --------------------------------------------------------------

	public synchronized void removeSerie(AbstractSerie serie) {
		// A serie that is not in the list leaves both legends and layout untouched.
		if (series.contains(serie)) {
			series.removeElement(serie);
			markLegendsDirty();
			needsLayout = true;
		}
	}

	// --------------------------------------------------------------

	/**
	 * Mark legends as dirty.
	 */
	void markLegendsDirty() {
		// legends can be null after finalize has run, so the loop is guarded.
		if (legends == null) {
			return;
		}
		for (int i = 0; i < legends.size(); i++) {
			Legend legend = (Legend) legends.elementAt(i);
			legend.dirty = true;
		}
	}

	// --------------------------------------------------------------

	/** The values of a serie changed: the graph is laid out again. */
	void seriesChanged() {
		markLegendsDirty();
		needsLayout = true;
	}

	// --------------------------------------------------------------

	public synchronized void removeAllSeries() {
		series.removeAllElements();
		markLegendsDirty();
		needsLayout = true;
	}

	// --------------------------------------------------------------

	public synchronized void addLegend(Legend legend) {
		// Legends are unique: re-adding one already in the list does nothing. setGraph links the
		// legend back to this graph so it can draw against it.
		if (legends == null) {
			legends = new Vector();
		}
		if (legends.indexOf(legend) == -1) {
			legends.addElement(legend);
			legend.setGraph(this);
			needsLayout = true;
		}
	}

	// --------------------------------------------------------------

	public synchronized void removeLegend(Legend legend) {
		// Index 0 is the default legend and is never removed. A legend that is not in the list
		// gives -1, so removeElement does nothing but a layout is still requested.
		if (legends.indexOf(legend) == 0) {
			return;
		}
		legends.removeElement(legend);
		needsLayout = true;
	}

	// --------------------------------------------------------------

	public Legend getLegend(int index) {
		// Valid indexes are 0 to size-1; with only the default legend present, getLegend(1) throws
		// GraphException.
		if (index < 0 || index > legends.size() - 1) {
			throw new GraphException(decodeString("")); //$NON-NLS-1$
		}

		return (Legend) legends.elementAt(index);
	}

	// --------------------------------------------------------------

	/**
	 * Assign series to legends.
	 */
	void assignSeriesToLegends() {
		// Rebuilds the default legend's contents from scratch on each call. Example: series A, B,
		// C with legend 1 holding B leaves the default legend with A and C, in series order.
		if (defaultLegend.series != null) {
			defaultLegend.series.removeAllElements();
		}

		// First loop all series and check if series exists in a legend.
		for (int i = 0; i < series.size(); i++) {
			AbstractSerie serie = (AbstractSerie) series.elementAt(i);

			boolean exists = false;

			// Starts at 1 so the default legend, just emptied, is not searched.
			for (int j = 1; j < legends.size(); j++) {
				Legend legend = (Legend) legends.elementAt(j);

				if (legend.series != null && legend.series.indexOf(serie) != -1) {
					exists = true;
					break;
				}
			}

			// If series exists in a legend then next serie
			if (exists) {
				continue;
			}

			// Add serie to default legend
			defaultLegend.addSerie(serie);
		}

	}

	// --------------------------------------------------------------

	public synchronized void addNote(Note note) {
		// Created on first use; removeNote and removeAllNotes treat a null list as having no
		// notes.
		if (notes == null) {
			notes = new Vector();
		}

		// Duplicates are allowed. paintNotes draws in list order, so later notes appear on top,
		// which is why hitTestNotes searches from the end.
		notes.addElement(note);
		needsLayout = true;
	}

	// --------------------------------------------------------------

	public synchronized void removeNote(Note note) {
		if (notes != null) {
			notes.removeElement(note);
			needsLayout = true;
		}
	}

	// --------------------------------------------------------------

	public synchronized void removeAllNotes() {
		if (notes != null) {
			notes.removeAllElements();
			needsLayout = true;
		}
	}

	// --------------------------------------------------------------

	public void setOffScreenGraphEnabled(boolean offScreenGraphEnabled) {
		this.offScreenGraphEnabled = offScreenGraphEnabled;
	}

	// --------------------------------------------------------------

	public void setBufferedImageEnabled(boolean bufferedImageEnabled, int type) {
		this.bufferedImageEnabled = bufferedImageEnabled;
		this.bufferedImageType = type;
	}

	// --------------------------------------------------------------

	public void setDraggingEnabled(boolean draggingEnabled) {
		this.draggingEnabled = draggingEnabled;
	}

	// --------------------------------------------------------------

	public void setTitleGap(int titleGap) {
		this.titleGap = titleGap;
	}

	// --------------------------------------------------------------

	public void setBackgroundImage(Image backgroundImage, int backgroundStyle) {
		this.backgroundImage = backgroundImage;

		// Clamps the style into range; for example 7 or -1 becomes TILE.
		if (backgroundStyle < TILE || backgroundStyle > CENTER) {
			backgroundStyle = TILE;
		}

		this.backgroundStyle = backgroundStyle;
		needsLayout = true;
	}

	// --------------------------------------------------------------

	public boolean isPainted() {
		return true;
	}

	// --------------------------------------------------------------

	public void setDefaultCursor(Cursor defaultCursor) {
		this.defaultCursor = defaultCursor;
		setCursor(defaultCursor);
	}

	// --------------------------------------------------------------

	public void setLabelsQuery(String labelsQuery) {
		// Besides requesting layout, raises labelsChanged and marks legends dirty so new labels
		// are read and legend entries are rebuilt.
		this.labelsQuery = labelsQuery;
		needsLayout = true;
		labelsChanged = true;
		markLegendsDirty();
	}

	// --------------------------------------------------------------

	public void setDriver(String driverName) {
		this.driverName = driverName;
	}

	// --------------------------------------------------------------

	public void setConnection(String url, String user, String password) {
		this.connectionUrl = url;
		this.connectionUser = user;
		this.connectionPassword = password;
	}

	// --------------------------------------------------------------

	public void setTitle(String[] titleLines) {
		this.titleLines = titleLines;
		needsLayout = true;
	}

	// --------------------------------------------------------------

	java.awt.Color titleColor = java.awt.Color.black;

	/**
	 * Only the colour changes, which leaves text metrics the same, so no layout is requested,
	 * unlike setTitleFont.
	 */
	public void setTitleForeground(Color titleColor) {
		this.titleColor = titleColor;
	}

	// --------------------------------------------------------------

	public void setTitleFont(Font titleFont) {
		this.titleFont = titleFont;
		needsLayout = true;
	}

	// --------------------------------------------------------------

	public void setValueFormat(String valueFormat) {

	}

	// --------------------------------------------------------------

	public void setLeftMargin(int leftMargin) {
		this.leftMargin = leftMargin;
		needsLayout = true;
	}

	// --------------------------------------------------------------

	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
		needsLayout = true;
	}

	// --------------------------------------------------------------

	public void setTopMargin(int topMargin) {
		this.topMargin = topMargin;
		needsLayout = true;
	}

	// --------------------------------------------------------------

	public void setBottomMargin(int bottomMargin) {
		this.bottomMargin = bottomMargin;
		needsLayout = true;
	}

	// --------------------------------------------------------------

	public void set3DEnabled(boolean threeDEnabled) {
		this.threeDEnabled = threeDEnabled;
		needsLayout = true;
	}

	// --------------------------------------------------------------

	public Legend getLegend() {
		return defaultLegend;
	}

	// --------------------------------------------------------------

	public ToolTip getToolTip() {
		return toolTip;
	}

	// --------------------------------------------------------------

	public LeftTitle getLeftTitle() {
		return leftTitle;
	}

	// --------------------------------------------------------------

	public RightTitle getRightTitle() {
		return rightTitle;
	}

	// --------------------------------------------------------------

	public BottomTitle getBottomTitle() {
		return bottomTitle;
	}

	// --------------------------------------------------------------

	public void setLegendEnabled(boolean legendEnabled) {
		// Acts on the default legend only; other legends keep their own enabled state.
		defaultLegend.setEnabled(legendEnabled);
		needsLayout = true;
	}

	// --------------------------------------------------------------

	public void setDraggingBoxColor(Color draggingBoxColor) {
		this.draggingBoxColor = draggingBoxColor;
	}

	// --------------------------------------------------------------

	public void setBorderEnabled(boolean borderEnabled) {
		this.borderEnabled = borderEnabled;
	}

	// --------------------------------------------------------------

	public void setBorderColor(Color borderColor) {
		this.borderColor = borderColor;
	}

	// --------------------------------------------------------------

	public void setBorderThickness(int borderThickness) {
		// Values below 1 become 1, so drawBorder draws at least one rectangle whenever the border
		// is enabled.
		if (borderThickness < 1) {
			borderThickness = 1;
		}

		this.borderThickness = borderThickness;
	}

	// --------------------------------------------------------------

	public void readXMLData(Reader r) throws IOException {
		// Hands the reader to xmlReader's load; its IOException is passed to the caller.
		xmlReader.load(r);
	}

	// --------------------------------------------------------------

	public synchronized void refresh() {
		// Requests layout, then assigns each serie's valuesQuery to itself so whatever
		// setValuesQuery does on assignment runs again; series without a query are left alone.
		needsLayout = true;

		if (series.size() != 0) {
			for (int i = 0; i < series.size(); i++) {
				AbstractSerie serie = (AbstractSerie) series.elementAt(i);

				if (serie.valuesQuery != null) {
					serie.setValuesQuery(serie.valuesQuery);
				}
			}
		}

		repaint();
	}

	// --------------------------------------------------------------

	void setOverlay(AbstractGraphicsPainter overlay) {
		this.overlay = overlay;
		needsLayout = true;
	}

	// --------------------------------------------------------------

	void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	// --------------------------------------------------------------

	protected void processMouseEvent(MouseEvent e) {

		// Both conditions must hold; otherwise the event is dropped before listeners or the
		// superclass handle it.
		if (mouseEnabled && series.size() != 0) {
			super.processMouseEvent(e);
		}
	}

	// --------------------------------------------------------------

	protected void processMouseMotionEvent(MouseEvent e) {

		if (mouseEnabled && series.size() != 0) {
			super.processMouseMotionEvent(e);
		}
	}

	// --------------------------------------------------------------

	String getDataSource() {
		return dataSource;
	}

	// --------------------------------------------------------------

	void paintLegends(Graphics g) {

		// Draws the title first, then the legends from the last index to index 0, so the default
		// legend is painted last and lies on top. Hidden legends and legends with no series list
		// are skipped.
		paintTitle(g);

		if (legends != null) {
			for (int i = legends.size() - 1; i >= 0; i--) {
				Legend legend = (Legend) legends.elementAt(i);

				if (!legend.shown) {
					continue;
				}

				// Skip legends without assigned series
				if (legend.series == null) {
					continue;
				}

				legend.draw(g);
			}
		}
	}

	// --------------------------------------------------------------

	Graphics prepareOffScreen(Graphics graphics) {
		// Returns a Graphics on offScreenImage that already holds a copy of backBuffer, ready for
		// overlays. The passed Graphics is not used.
		int w = getSize().width;
		int h = getSize().height;

		// Create off screen buffer for drawing
		if (offScreenImage == null || lastWidth != w || lastHeight != h) {
			offScreenImage = createImage(getSize().width, getSize().height);
		}

		Graphics offScreenGr = offScreenImage.getGraphics();

		// Anti-aliasing is set before the copy and any overlay drawing so all of it is smoothed.
		if (overlay != null && overlay.antiAlias) {
			overlay.applyAntiAliasing(offScreenGr);
		}

		offScreenGr.drawImage(backBuffer, 0, 0, null);

		return offScreenGr;
	}

	// --------------------------------------------------------------

	void paintNotes(Graphics g) {
		if (notes != null) {
			for (int i = 0; i < notes.size(); i++) {
				Note note = (Note) notes.elementAt(i);
				note.draw(g);
			}
		}
	}

	// --------------------------------------------------------------

	void handleLegendClick(MouseEvent e) {

		// First double-click: finds the first legend in index order containing the point (only
		// while legendDraggable), enters editing, computes drop zones and the grab offset, and
		// allocates dragBuffer. A later double-click inside the selected legend leaves editing;
		// one outside it is ignored. While editing, a single click either moves a floating
		// unlocked legend or moves a docked one into the drop zone under pressX/pressY.
		if (legends != null) {
			boolean makeDraggable;

			if (e.getClickCount() == 2) {
				if (!legendEditing) {
					selectedLegend = null;

					for (int i = 0; i < legends.size(); i++) {
						Legend legend = (Legend) legends.elementAt(i);

						if (legendDraggable && legend.containsPoint(e.getPoint())) {
							selectedLegend = legend;
							break;
						}
					}
				} else if (!selectedLegend.containsPoint(e.getPoint())) {
					return;
				}

				if (selectedLegend == null) {
					return;
				}

				// Entering editing when it was off, leaving it when it was on.
				makeDraggable = !legendEditing;
				legendEditing = !legendEditing;

				if (makeDraggable) {
					dragging = true;
					updateDropZones();

					// Example: a click at (150, 80) on a legend whose bounds start at (120, 60)
					// stores the offset (30, 20); a later press at (200, 100) then places a
					// floating legend at (170, 80).
					dragOffsetX = e.getX() - selectedLegend.getLegendBounds().x;
					dragOffsetY = e.getY() - selectedLegend.getLegendBounds().y;

					dragBuffer = createImage(getSize().width, getSize().height);
					repaint();
					return;
				}

				// After leaving editing, legendEditing is false, so the check below returns and no
				// move happens on this click.
				dragging = false;
			}

			if (!legendEditing) {
				return;
			}

			// Floating legend (placement 5) is moved to the press location
			if (selectedLegend.placement == Legend.FLOATING && !selectedLegend.locked) {
				// The legend's top-left goes to the press point minus the grab offset, so it lands
				// where the pointer was released relative to the grab point.
				selectedLegend.setLocation(pressX - dragOffsetX, pressY
						- dragOffsetY);

				needsLayout = true;

				repaint();
				return;
			}

			// Determine if e dropped in a valid drop zone
			boolean repaintGraph = false;
			// Zones are checked in the order right, left, bottom; where zones touch, the first
			// match wins, and a legend already in a zone's position is never moved into that zone
			// again.
			int legendPos = selectedLegend.getPosition();

			if (selectedLegend.containsPoint(e.getPoint()) && e.getClickCount() == 2) {
				repaintGraph = true;
			} else if (legendPos != Legend.RIGHT
					&& rightDropZone.contains(pressX, pressY)) {
				// Valid for right
				selectedLegend.setPosition(2);
				repaintGraph = true;
			} else if (legendPos != Legend.LEFT
					&& leftDropZone.contains(pressX, pressY)) {
				// Valid for left
				selectedLegend.setPosition(0);
				repaintGraph = true;
			} else if (legendPos != Legend.BOTTOM_LEFT
					&& legendPos != Legend.BOTTOM
					&& legendPos != Legend.BOTTOM_RIGHT
					&& bottomDropZone.contains(pressX, pressY)) {
				// Valid for bottom
				selectedLegend.setPosition(selectedLegend.bottomPosition);
				repaintGraph = true;
			}

			if (repaintGraph) {
				repaint();
			}
		}
	}

	// --------------------------------------------------------------

	void updateDropZones() {
		// Zones are fixed fractions of the size. Example at 400x300: right is x 359, width 40,
		// height 270; left is width 40, height 270; bottom is x 39, y 269, width 320, height 30,
		// spanning between the side zones.
		rightDropZone.x = ((getSize().width * 90) / 100) - 1;
		rightDropZone.y = 0;
		rightDropZone.width = getSize().width - rightDropZone.x - 1;
		rightDropZone.height = (getSize().height * 90) / 100;

		leftDropZone.x = 0;
		leftDropZone.y = 0;
		leftDropZone.width = (getSize().width * 10) / 100;
		leftDropZone.height = (getSize().height * 90) / 100;

		bottomDropZone.x = leftDropZone.width - 1;
		bottomDropZone.y = ((getSize().height * 90) / 100) - 1;
		bottomDropZone.width = (getSize().width * 80) / 100;
		bottomDropZone.height = getSize().height - 1 - bottomDropZone.y;
	}

	// --------------------------------------------------------------

	void paintDragBox(Graphics g) {
		// Requires dragBuffer, which handleLegendClick allocates on entering editing. The buffer
		// gets the graph, the notes and a red two-pixel outline around the legend, then either a
		// ghost rectangle at the pointer (floating unlocked legend) or the outline of the drop
		// zone under the pointer, and is copied to g in one step.
		if (selectedLegend == null) {
			return;
		}

		Rectangle lb = selectedLegend.getLegendBounds();
		Rectangle dzb = null; // drop zone bounds
		Graphics bufferGr = dragBuffer.getGraphics();

		// Create copy of current graph
		bufferGr.drawImage(backBuffer, 0, 0, null);
		paintNotes(bufferGr);

		// Draw rectangle around legend for which dragging was initiated
		bufferGr.setColor(Color.red);

		bufferGr.drawRect(lb.x, lb.y, lb.width, lb.height);
		// The second rectangle lies one pixel outside the first, making the outline two pixels
		// thick.
		bufferGr.drawRect(lb.x - 1, lb.y - 1, lb.width + 2, lb.height + 2);

		if (selectedLegend.placement == Legend.FLOATING
				&& !selectedLegend.locked) {
			// Valid for floating
			if (mouseX < 0 || mouseX > getSize().width || mouseY < 0
					|| mouseY > getSize().height) {
				// Pointer outside the component: only the highlighted legend is shown, with no
				// ghost.
				g.drawImage(dragBuffer, 0, 0, null);
				return;
			}

			bufferGr.setColor(Color.red);

			// The ghost keeps the legend's size and the grab offset, showing where a click would
			// place it.
			bufferGr.drawRect(mouseX - dragOffsetX, mouseY - dragOffsetY,
					lb.width, lb.height);

			g.drawImage(dragBuffer, 0, 0, null);
			return;
		}

		// For all other legends the drop zone under the mouse is determined:
		// right unless position 2, left unless position 0, bottom unless
		// position 1, 3 or 4.

		int legendPos = selectedLegend.getPosition();

		if (legendPos != Legend.RIGHT && rightDropZone != null
				&& rightDropZone.contains(mouseX, mouseY)) {
			dzb = rightDropZone;
		} else if (legendPos != Legend.LEFT && leftDropZone != null
				&& leftDropZone.contains(mouseX, mouseY)) {
			dzb = leftDropZone;
		} else if (legendPos != Legend.BOTTOM_LEFT && legendPos != Legend.BOTTOM
				&& legendPos != Legend.BOTTOM_RIGHT && bottomDropZone != null
				&& bottomDropZone.contains(mouseX, mouseY)) {
			dzb = bottomDropZone;
		}

		bufferGr.setColor(draggingBoxColor);

		if (dzb != null) {
			bufferGr.drawRect(dzb.x, dzb.y, dzb.width, dzb.height);
			// Inner rectangle one pixel inside the first gives a two-pixel zone outline.
			bufferGr.drawRect(dzb.x + 1, dzb.y + 1, dzb.width - 2,
					dzb.height - 2);
		}

		g.drawImage(dragBuffer, 0, 0, null);
	}

	// --------------------------------------------------------------

	Rectangle getCachedBounds() {
		if (cachedBounds == null) {
			cachedBounds = new Rectangle(0, 0, 0, 0);
		}

		return cachedBounds;
	}

	// --------------------------------------------------------------

	void paintTitle(Graphics g) {
		// Colour and font are saved here and restored at the end so later painting on g is
		// unaffected.
		Color c = g.getColor();
		Font f = g.getFont();

		g.setColor(titleColor);

		if (titleFont == null) {
			titleFont = new Font(decodeString(""), Font.BOLD, 10);
		}

		g.setFont(titleFont);

		if (titleLines != null) {
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			FontMetrics fm = toolkit.getFontMetrics(titleFont);
			int top = 0;

			for (int i = 0; i < titleLines.length; i++) {
				if (titleLines[i] == null) {
					continue;
				}

				int x = (getSize().width - fm.stringWidth(titleLines[i])) / 2;

				ChartCommands
						.emitText(titleLines[i], getSize().width / 2, topMargin
								+ fm.getMaxAscent() + top, titleFont, titleColor);

				g.drawString(titleLines[i], x, topMargin + fm.getMaxAscent()
						+ top);

				// Increase position
				top += fm.getMaxDescent() + fm.getLeading() + fm.getMaxAscent();
			}
		}

		g.setColor(c);
		g.setFont(f);
	}

	// --------------------------------------------------------------

	void startRepaintThread() {
		// repaintPending is set before start so the new thread sees it; the thread runs at minimum
		// priority.
		repaintPending = true;
		repaintThread = new RepaintThread(this);
		repaintThread.setPriority(Thread.MIN_PRIORITY);
		repaintThread.start();
	}

	// --------------------------------------------------------------

	boolean noteHit;

	/**
	 * Searches from the last note back, matching paintNotes' drawing order so the topmost note
	 * wins. The grab offset is taken from dragBounds while a note is being dragged, else from
	 * bounds. The result is returned and also left in noteHit and selectedNote.
	 */
	boolean hitTestNotes() {

		noteHit = false;
		selectedNote = null;

		// Test all notes for the current mouse position
		if (notes != null) {
			for (int i = notes.size() - 1; i >= 0; i--) {
				Note note = (Note) notes.elementAt(i);

				if (note.contains(mouseX, mouseY)) {
					noteHit = true;
					selectedNote = note;

					if (note.dragBounds == null) {
						noteOffsetX = mouseX - note.bounds.x;
						noteOffsetY = mouseY - note.bounds.y;
					} else {
						noteOffsetX = mouseX - note.dragBounds.x;
						noteOffsetY = mouseY - note.dragBounds.y;
					}

					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					break;
				}
			}
		}

		return noteHit;
	}

	// --------------------------------------------------------------

	boolean isItemVisible(int index) {
		return false;
	}

	// --------------------------------------------------------------

	int findLegendItemAt(int legendIndex, Point p) {
		// Returns the index of the first item rectangle containing p, or -1 when none does or the
		// legend has no itemBounds; an invalid legendIndex throws GraphException through
		// getLegend.
		int i;
		int result = -1;
		Legend legend = getLegend(legendIndex);

		if (legend.itemBounds != null) {
			for (i = 0; i < legend.itemBounds.length; i++) {
				Rectangle rect = legend.itemBounds[i];

				if (rect != null) {
					if (rect.contains(p)) {
						result = i;
						break;
					}
				}
			}
		}

		return result;
	}

	// --------------------------------------------------------------

	void reset() {
	}

	// --------------------------------------------------------------

	String[] buildTooltipLabels(double[] values) {
		// With no label and either type VALUE or blank text, the array has one slot per value and
		// slot 0 starts null. Otherwise type LABEL gives one slot and other types values.length +
		// 1, with slot 0 set to the trimmed text (empty for VALUE). Slot 0 then gets the label as
		// a prefix; later slots stay null. Example: label "Q1: ", type LABEL, text " Sales " gives
		// ["Q1: Sales"].
		String[] toolTipLabels = null;

		if (toolTip.label == null && (toolTip.type == ToolTip.VALUE || tooltipText.trim().equals(""))) //$NON-NLS-1$
		{
			if (values != null) {
				toolTipLabels = new String[values.length];
			}
		} else {
			toolTipLabels = new String[toolTip.type == ToolTip.LABEL ? 1
					: values.length + 1];
			toolTipLabels[0] = toolTip.type != ToolTip.VALUE ? tooltipText
					.trim() : "";
		}

		if (toolTipLabels[0] == null) {
			toolTipLabels[0] = "";
		}

		toolTipLabels[0] = (toolTip.label != null ? toolTip.label
				: "")
				+ toolTipLabels[0];

		return toolTipLabels;
	}

	// --------------------------------------------------------------

	String[] queryLabels() throws SQLException, ClassNotFoundException {

		// Opens a new connection on every call after loading the driver class by name. The query
		// must return exactly one column, otherwise SQLException is thrown; each row's first
		// column becomes one label, SQL NULL giving a null entry and no rows a zero-length array.
		// The statement, and with it its result set, and then the connection are closed in
		// finally; close errors are printed, not thrown.
		Connection connection = null;
		Statement statement = null;
		String[] labels = null;

		try {
			Class.forName(driverName);

			connection = DriverManager.getConnection(connectionUrl,
					connectionUser, connectionPassword);

			statement = connection.createStatement();
			ResultSet rs = statement.executeQuery(labelsQuery);

			ResultSetMetaData md = rs.getMetaData();

			int j = md.getColumnCount();

			if (j != 1) {
				throw new SQLException(decodeString("")); //$NON-NLS-1$
			}

			Vector str = new Vector();

			while (rs.next()) {
				str.addElement(rs.getString(1));
			}

			labels = new String[str.size()];
			str.copyInto(labels);
		} finally {
			try {
				if (statement != null) {
					statement.close();
				}

				if (connection != null) {
					connection.close();
				}
			} catch (SQLException se) {
				se.printStackTrace();
			}
		}

		return labels;
	}

	// --------------------------------------------------------------

	void paintBackgroundImage(Graphics g) {
		// Blocks until the image has loaded; a load error throws GraphException, an interruption
		// is printed and drawing goes on, and an unknown size (-1) draws nothing. TOP_LEFT draws
		// at the plot origin.
		MediaTracker mt = new MediaTracker(this);
		mt.addImage(backgroundImage, 0);

		try {
			mt.waitForAll();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		if (mt.isErrorAny()) {
			throw new GraphException(decodeString("")); //$NON-NLS-1$
		}

		int imageWidth = backgroundImage.getWidth(null);
		int imageHeight = backgroundImage.getHeight(null);

		if (imageWidth == -1 || imageHeight == -1) {
			return;
		}

		Rectangle bounds = getPlotBounds();
		int x = bounds.x;
		int y = bounds.y;
		int w = bounds.width;
		int h = bounds.height;

		if (backgroundStyle == CENTER) {
			// Example: plot 400x300 at (0, 0) with a 100x50 image gives the position (150, 125).
			x = x + ((w - imageWidth) / 2);
			y = y + ((h - imageHeight) / 2);
		}

		if (backgroundStyle == TILE) {
			// Tiles are clipped to the plot bounds but laid from the component origin across its
			// whole size; a 100x50 image on 400x300 takes 4 per row over 6 rows. The clip is reset
			// to the full component after.
			g.setClip(x, y, w + 1, h + 1);
			bounds = getBounds();

			int currentX = 0;
			int currentY = 0;
			int width = bounds.width;
			int height = bounds.height;

			// Tile background over visible screen
			while (true) {
				g.drawImage(backgroundImage, currentX, currentY, null);
				currentX += imageWidth;

				if (currentX >= width) {
					currentX = 0;
					currentY += imageHeight;
				}

				if (currentY >= height) {
					break;
				}
			}

			g.setClip(0, 0, bounds.width, bounds.height);
			return;
		}

		g.drawImage(backgroundImage, x, y, null);
	}

	// --------------------------------------------------------------

	Rectangle getPlotBounds() {
		// The whole component area, origin (0, 0); the background image and its centring use this
		// rectangle.
		return new Rectangle(0, 0, getSize().width, getSize().height);
	}

	// --------------------------------------------------------------

	/** Creates an image through a reflectively found (int, int, int) constructor; null on failure. */
	Image createImageInstance(int w, int h, int imageType) {
		java.awt.Image result = null;

		try {
			Class imageClass = Class.forName(decodeString(""));
			Constructor[] constructors = imageClass.getConstructors();
			boolean matches = false;
			Constructor constructor = null;

			// A match is only acted on at the top of the next pass, so the loop breaks with
			// constructor still holding the matching entry.
			for (int i = 0; i < constructors.length; i++) {
				if (matches) {
					break;
				}

				constructor = constructors[i];

				Class[] args = constructor.getParameterTypes();

				if (args.length == 3 && args[0].equals(Integer.TYPE)
						&& args[1].equals(Integer.TYPE)
						&& args[2].equals(Integer.TYPE)) {
					matches = true;
				}
			}

			Object[] params = new Object[] { new Integer(w), new Integer(h),
					new Integer(imageType) };

			if (constructor != null) {
				result = (java.awt.Image) constructor.newInstance(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	// --------------------------------------------------------------

	boolean fireSerieMouseEvent(Legend legend, MouseEvent e) {

		// Only the first item rectangle containing the pointer counts, and its index is used to
		// pick the serie at the same index in the legend's series list. Clicked and released
		// events are forwarded to the listeners; for any hit the method returns true, even for
		// other event types or with no listeners.
		boolean consume = false;

		// Fire serie event for mouse clicked?
		if (legend.itemBounds != null) {
			for (int j = 0; j < legend.itemBounds.length; j++) {
				Rectangle rect = legend.itemBounds[j];

				if (rect == null || !rect.contains(e.getPoint())) {
					continue;
				}

				consume = true;
				AbstractSerie serie = (AbstractSerie) legend.series
						.elementAt(j);

				SerieEvent se = new SerieEvent(this, serie, j, true, e.getX(),
						e.getY(),
						e.getClickCount());

				for (int i = 0; i < serieListeners.size(); i++) {
					SerieListener sl = (SerieListener) serieListeners
							.elementAt(i);

					if (e.getID() == MouseEvent.MOUSE_CLICKED) {
						sl.serieClicked(se);
					} else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
						sl.serieReleased(se);
					}
				}

				break;
			}
		}

		return consume;
	}

	// --------------------------------------------------------------

	void addTooltip(String[] str, int x, int y, Color color) {
		// Fills the first free slot; see tooltipLabels for the 30-entry limit.
		for (int i = 0; i < tooltipLabels.length; i++) {
			if (tooltipLabels[i] == null) {
				tooltipLabels[i] = new ToolTipItem(toolTip, str, x, y,
						color);

				break;
			}
		}
	}

	// --------------------------------------------------------------

	void clearTooltips() {
		// Clears only when tooltipsDirty is set and resets the flag, so repeated calls without new
		// changes cost one check.
		if (tooltipsDirty) {
			tooltipsDirty = false;

			for (int i = 0; i < tooltipLabels.length; i++) {
				tooltipLabels[i] = null;
			}
		}
	}

	// --------------------------------------------------------------

	boolean tooltipsDirty;

	// --------------------------------------------------------------

	boolean labelVisible;

	// --------------------------------------------------------------

	void drawBorder(Graphics g) {
		// Draws borderThickness nested one-pixel rectangles, each inset by i. drawRect covers
		// width + 1 pixels, hence the 2i + 1: at 200x100 with thickness 2 the rectangles are (0,
		// 0, 199, 99) and (1, 1, 197, 97).
		if (!borderEnabled) {
			return;
		}

		g.setColor(borderColor);

		for (int i = 0; i < borderThickness; i++) {
			ChartCommands.emitBox(i, i, getSize().width - (2 * i + 1),
					getSize().height - (2 * i + 1), borderColor);

			g
					.drawRect(i, i, getSize().width - (2 * i + 1), getSize().height
							- (2 * i + 1));
		}
	}

	// --------------------------------------------------------------

	protected void finalize() throws Throwable {

		// Drops the graph's references to its helpers, images, listeners and connection settings
		// before the superclass finalizer runs.
		series = null;
		titleLines = null;
		titleFont = null;
		labelsQuery = null;
		repaintThread = null;
		backgroundImage = null;
		repaintMonitor = null;
		defaultLegend = null;
		legends = null;
		toolTip = null;
		bottomTitle = null;
		leftTitle = null;
		rightTitle = null;
		notes = null;
		cachedBounds = null;
		selectedNote = null;
		offScreenImage = null;
		backBuffer = null;
		dragBuffer = null;
		cachedGraphics = null;
		currentSerie = null;
		tooltipText = null;
		serieListeners = null;
		rightDropZone = null;
		bottomDropZone = null;
		leftDropZone = null;
		driverName = null;
		connectionUrl = null;
		connectionUser = null;
		connectionPassword = null;
		xmlReader = null;

		super.finalize();
	}

	// --------------------------------------------------------------
	String[] chunks = new String[18];

	// --------------------------------------------------------------

	void paintAttachments(GenericGraph graph, Graphics g) {
		// Draws the text assembled from chunks three times, in black, yellow and gray, centred
		// horizontally on the given graph, each row textHeight + 5 below the last. The first
		// baseline is ((height/2 - textHeight)/2) + textHeight + 20: at height 300 with textHeight
		// 13 that is 68 + 13 + 20 = 101.
		g.setFont(new Font(decodeString(""), Font.BOLD,
				10));

		FontMetrics fm = g.getFontMetrics();
		int textHeight = fm.getMaxAscent() + fm.getMaxDescent();
		int rows = 3;
		graph.getSeries();

		String s = graph.chunks[0] + graph.chunks[1] + graph.chunks[2]
				+ graph.chunks[11] + graph.chunks[3] + graph.chunks[2]
				+ graph.chunks[4] + graph.chunks[12] + graph.chunks[1]
				+ graph.chunks[5] + graph.chunks[6] + graph.chunks[4]
				+ graph.chunks[11] + graph.chunks[7] + graph.chunks[8]
				+ graph.chunks[9] + graph.chunks[6] + graph.chunks[5]
				+ graph.chunks[6] + graph.chunks[10] + graph.chunks[11]
				+ graph.chunks[13] + graph.chunks[11] + graph.chunks[4]
				+ graph.chunks[6] + graph.chunks[8] + graph.chunks[5]
				+ graph.chunks[7] + graph.chunks[11] + graph.chunks[14]
				+ graph.chunks[2] + graph.chunks[6] + graph.chunks[15]
				+ graph.chunks[8] + graph.chunks[16] + graph.chunks[17];

		int stringWidth = g.getFontMetrics().stringWidth(s);
		int x = (graph.getSize().width - stringWidth) / 2;
		int y = ((graph.getSize().height / 2 - textHeight) / 2) + textHeight
				+ 20;

		for (int i = 0; i < rows; i++) {

			if (i == 0) {
				g.setColor(Color.black);
			}

			if (i == 1) {
				g.setColor(Color.yellow);
			}

			if (i == 2) {
				g.setColor(Color.gray);
			}

			g.drawString(s.toUpperCase(), x, y);
			y += textHeight + 5;
		}
	}

	// Decodes an obfuscated string by XOR with a five-value key
	private static String decodeString(String s) {
		// Each character is XORed with the key for its index; since XOR is its own inverse,
		// applying the method twice returns the input.
		final char[] chars = s.toCharArray();

		boolean running = true;
		int k = 0, len = chars.length;

		// running starts true, so the test is k < len; for any non-empty input it stays true, and
		// every index is visited exactly once.
		while( running ? k < len : true ) {
			chars[ k ] ^= getKey( k );

			k++;

			running = len != 0;
		}

		return new String( chars );
	}


	/**
	 * The key repeats every five indexes, picked by k % 5; for example index 7 gives 7 % 5 = 2 and
	 * uses the third value.
	 */
	private static int getKey( int k ) {
		int r = 0;

		switch( k % 5 ) {
			case 0:
				r = 0x66;
				break;
			case 1:
				r = 0x28;
				break;
			case 2:
				r = 0x47;
				break;
			case 3:
				r = 0x23;
				break;
			default:
				r = 0x4f;
				break;
		}

		return r;
	} 

}

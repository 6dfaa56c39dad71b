/*
 * Implements a chart panel that keeps a list of series, optional notes, title lines, a legend,
 * tool tip and side titles, and paints them in layers over a cached chart image. Setters store
 * configuration and raise the dirty flag; changes to series or the labels query also raise the
 * legend's needsLayout flag. refresh re-applies each serie's values query and repaints. Mouse
 * events reach listeners only when mouse handling is on and a serie exists; a double click on the
 * legend enters an edit mode in which a click in the left, bottom or right drop strip moves the
 * legend there. Category labels can be loaded over JDBC from a single-column query using the
 * stored driver and connection settings.
 */
package com.torrerio.jetchart;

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
     * Placement modes for setBackgroundImage and paintBackgroundImage; setBackgroundImage turns
     * any value outside 0..2 into TILE.
     */
    public static final int TILE = 0;
    public static final int TOP_LEFT = 1;
    public static final int CENTER = 2;
    /**
     * Raised by the setters and mutators below whenever content or layout changes.
     */
    boolean dirty = true;
    boolean ready;
    boolean editMode;
    boolean mouseEnabled;
    /**
     * AbstractSerie objects in insertion order; addSerie keeps each instance at most once.
     */
    Vector series = new Vector();
    int leftMargin = 10;
    int rightMargin = 10;
    int topMargin = 10;
    int bottomMargin = 10;
    String[] titleLines;
    boolean labelsPending;
    /**
     * Style 1 is Font.BOLD, size 10 points; paintTitles recreates the same font if this is set to
     * null.
     */
    Font titleFont = new Font(decodeText(""), 1, 10);
    boolean threeD;
    boolean legendVisible = true;
    boolean resizing;
    /**
     * Latest pointer position, used for hit testing by findNoteAtMouse and paintDragTarget.
     */
    int mouseX;
    int mouseY;
    RepaintThread refreshThread;
    boolean loading;
    Image backgroundImage;
    String labelsQuery;
    boolean labelsDirty = true;
    /**
     * Defaults to TOP_LEFT, which draws the image at the panel's origin.
     */
    int backgroundMode = 1;
    Flag layoutHelper;
    Legend legend;
    ToolTip toolTip;
    BottomTitle bottomTitle;
    LeftTitle leftTitle;
    RightTitle rightTitle;
    ChartLayout dataHelper;
    /**
     * Null until the first addNote; every method here that reads it checks for null first.
     */
    Vector notes;
    Color titleColor = Color.black;
    boolean draggingEnabled;
    /**
     * Press location; handleMouseClick tests the drop areas against this point, not the release or
     * click point.
     */
    int pressX;
    int pressY;
    int lastX;
    int lastY;
    int dragStartX;
    int dragStartY;
    int titleGap = 10;
    /**
     * Created lazily by getScratchRect and then shared by every caller.
     */
    Rectangle scratchRect = null;
    Color draggingBoxColor = Color.blue;
    boolean noteHit;
    Note hitNote;
    boolean showDebug = false;
    int bufferWidth;
    int bufferHeight;
    boolean cacheValid;
    Vector serieListeners = new Vector();
    /**
     * Distance from the grabbed note's corner to the pointer, stored by findNoteAtMouse so a drag
     * can keep the same grab point.
     */
    int noteOffsetX;
    int noteOffsetY;
    boolean zoomed;
    Image cachedImage;
    Image offScreenImage;
    Image dragImage;
    Graphics graphicsCache;
    AbstractSerie selectedSerie;
    String tooltipFormat = "";
    boolean offScreenEnabled;
    /**
     * The three drop strips stay zero-sized, containing no point, until layoutDropAreas sizes them
     * on entry to edit mode.
     */
    private Rectangle rightDropArea = new Rectangle(0, 0, 0, 0);
    private Rectangle bottomDropArea = new Rectangle(0, 0, 0, 0);
    private Rectangle leftDropArea = new Rectangle(0, 0, 0, 0);
    Cursor defaultCursor = Cursor.getPredefinedCursor(0);
    String driver;
    String url;
    String user;
    String password;
    DataReader xmlParser;
    /**
     * Eighteen slots, indexes 0 to 17, that paintWatermark concatenates in a fixed order, reusing
     * some indexes.
     */
    String[] watermarkParts = new String[18];
    static boolean guard;
    boolean bufferedImageEnabled;
    int bufferedImageType;

    public GenericGraph() {
        this.toolTip = new ToolTip(this);
        this.bottomTitle = new BottomTitle(this);
        this.leftTitle = new LeftTitle(this);
        this.rightTitle = new RightTitle(this);
        this.layoutHelper = new Flag();
        this.setCursor(Cursor.getPredefinedCursor(0));
        // 48 is MOUSE_EVENT_MASK (16) plus MOUSE_MOTION_EVENT_MASK (32), so both processMouse
        // methods below are called even without listeners.
        this.enableEvents(48L);
    }

    public void addSerieListener(SerieListener serieListener) {
        this.serieListeners.addElement(serieListener);
    }

    public void removeSerieListener(SerieListener serieListener) {
        this.serieListeners.removeElement(serieListener);
    }

    /**
     * Adding an instance already in the list returns at once, raising no flags and calling
     * attachTo only once per instance.
     */
    public void addSerie(AbstractSerie abstractSerie) {
        if (this.series.indexOf(abstractSerie) != -1) {
            return;
        }
        this.series.addElement(abstractSerie);
        abstractSerie.attachTo(this);
        // Writes the legend's flag directly, so the legend field must be assigned before series
        // are added, removed or a labels query is set.
        this.legend.needsLayout = true;
        this.dirty = true;
    }

    /**
     * Returns the live Vector, not a copy; changes made through it do not raise dirty or the
     * legend flag.
     */
    public Vector getSeries() {
        return this.series;
    }

    public void removeSerie(AbstractSerie abstractSerie) {
        // Removing an absent serie changes nothing; a removed serie does not get a call back like
        // attachTo.
        if (!this.series.contains(abstractSerie)) {
            return;
        }
        this.series.removeElement(abstractSerie);
        this.legend.needsLayout = true;
        this.dirty = true;
    }

    public void removeAllSeries() {
        // Raises both flags even when the list was already empty.
        this.series.removeAllElements();
        this.legend.needsLayout = true;
        this.dirty = true;
    }

    public void addNote(Note note) {
        if (this.notes == null) {
            this.notes = new Vector();
        }
        this.notes.addElement(note);
        this.dirty = true;
    }

    public void removeNote(Note note) {
        if (this.notes == null) {
            return;
        }
        this.notes.removeElement(note);
        this.dirty = true;
    }

    public void removeAllNotes() {
        if (this.notes == null) {
            return;
        }
        this.notes.removeAllElements();
        this.dirty = true;
    }

    public void setOffScreenGraphEnabled(boolean bl) {
        this.offScreenEnabled = bl;
    }

    public void setBufferedImageEnabled(boolean bl, int n) {
        this.bufferedImageEnabled = bl;
        this.bufferedImageType = n;
    }

    public void setDraggingEnabled(boolean bl) {
        this.draggingEnabled = bl;
    }

    public void setTitleGap(int n) {
        this.titleGap = n;
    }

    /**
     * Example: a mode of 5 or -1 is stored as 0, so the image is tiled.
     */
    public void setBackgroundImage(Image image, int n) {
        this.backgroundImage = image;
        if (n < 0 || n > 2) {
            n = 0;
        }
        this.backgroundMode = n;
        this.dirty = true;
    }

    public boolean isPainted() {
        return true;
    }

    public void setDefaultCursor(Cursor cursor) {
        this.defaultCursor = cursor;
    }

    /**
     * Raising labelsDirty as well as dirty marks the labels as needing a new query, not just a
     * repaint.
     */
    public void setLabelsQuery(String string) {
        this.labelsQuery = string;
        this.dirty = true;
        this.labelsDirty = true;
        this.legend.needsLayout = true;
    }

    public void setDriver(String string) {
        this.driver = string;
    }

    /**
     * Parameters are, in order, JDBC URL, user and password, passed as given to
     * DriverManager.getConnection in queryLabels.
     */
    public void setConnection(String string, String string2, String string3) {
        this.url = string;
        this.user = string2;
        this.password = string3;
    }

    /**
     * Stores the array reference itself; each element is painted as one centered line by
     * paintTitles.
     */
    public void setTitle(String[] stringArray) {
        this.titleLines = stringArray;
        this.dirty = true;
    }

    /**
     * Unlike setTitleFont, this does not raise dirty.
     */
    public void setTitleForeground(Color color) {
        this.titleColor = color;
    }

    public void setTitleFont(Font font) {
        this.titleFont = font;
        this.dirty = true;
    }

    public void setValueFormat(String string) {
    }

    public void setLeftMargin(int n) {
        this.leftMargin = n;
        this.dirty = true;
    }

    public void setRightMargin(int n) {
        this.rightMargin = n;
        this.dirty = true;
    }

    public void setTopMargin(int n) {
        this.topMargin = n;
        this.dirty = true;
    }

    public void setBottomMargin(int n) {
        this.bottomMargin = n;
        this.dirty = true;
    }

    public void set3DEnabled(boolean bl) {
        this.threeD = bl;
        this.dirty = true;
    }

    public Legend getLegend() {
        return this.legend;
    }

    public ToolTip getToolTip() {
        return this.toolTip;
    }

    public LeftTitle getLeftTitle() {
        return this.leftTitle;
    }

    public RightTitle getRightTitle() {
        return this.rightTitle;
    }

    public BottomTitle getBottomTitle() {
        return this.bottomTitle;
    }

    public void setLegendEnabled(boolean bl) {
        this.legendVisible = bl;
        this.dirty = true;
    }

    public void setDraggingBoxColor(Color color) {
        this.draggingBoxColor = color;
    }

    public void readXMLData(Reader reader) throws IOException {
        // Needs xmlParser to be assigned; the reader is handed over unchanged and IOException
        // propagates.
        this.xmlParser.readFrom(reader);
    }

    /**
     * Re-applies each serie's own valuesQuery through setValuesQuery so whatever that setter does
     * runs again; series without a query are left alone, and a repaint is always requested.
     */
    public void refresh() {
        this.dirty = true;
        if (this.series.size() != 0) {
            for (int n = 0; n < this.series.size(); ++n) {
                AbstractSerie abstractSerie = (AbstractSerie) this.series.elementAt(n);
                if (abstractSerie.valuesQuery != null) {
                    abstractSerie.setValuesQuery(abstractSerie.valuesQuery);
                }
            }
        }
        this.repaint();
    }

    protected void processMouseEvent(MouseEvent mouseEvent) {
        // Events are dropped unless mouse handling is on and at least one serie exists; only then
        // does the superclass dispatch them to listeners.
        if (this.mouseEnabled) {
            if (this.series.size() == 0) {
                return;
            }
            super.processMouseEvent(mouseEvent);
        }
    }

    protected void processMouseMotionEvent(MouseEvent mouseEvent) {
        if (this.mouseEnabled) {
            if (this.series.size() == 0) {
                return;
            }
            super.processMouseMotionEvent(mouseEvent);
        }
    }

    void paintGraph(Graphics graphics) {
        // Titles are drawn first, so the legend paints over them where they overlap.
        this.paintTitles(graphics);
        if (!this.legendVisible) {
            return;
        }
        this.legend.draw(graphics);
    }

    /**
     * Reuses offScreenImage while its size matches the recorded buffer size, else creates one
     * sized to the panel; the cached chart is then copied in so callers draw on top of it.
     */
    Graphics getOffScreenGraphics(Graphics graphics) {
        int n = this.getSize().width;
        int n2 = this.getSize().height;
        if (this.offScreenImage == null || this.bufferWidth != n || this.bufferHeight != n2) {
            this.offScreenImage = this.createImage(this.getSize().width, this.getSize().height);
        }
        Graphics graphics2 = this.offScreenImage.getGraphics();
        graphics2.drawImage(this.cachedImage, 0, 0, null);
        return graphics2;
    }

    /**
     * Notes draw in list order, so later notes cover earlier ones, matching the reverse search in
     * findNoteAtMouse.
     */
    void paintNotes(Graphics graphics) {
        if (this.notes == null) {
            return;
        }
        for (int n = 0; n < this.notes.size(); ++n) {
            ((Note) this.notes.elementAt(n)).draw(graphics);
        }
    }

    void handleMouseClick(MouseEvent mouseEvent) {
        // A double click on the visible legend toggles edit mode; entering it lays out the drop
        // strips and allocates the drag buffer, leaving it clears zoomed and skips the branch
        // below.
        if (this.legendVisible && this.legend.containsPoint(mouseEvent.getPoint()) && mouseEvent.getClickCount() == 2) {
            this.editMode = !this.editMode;
            if (this.editMode) {
                this.zoomed = true;
                this.layoutDropAreas();
                this.dragImage = this.createImage(this.getSize().width, this.getSize().height);
                this.repaint();
                return;
            }
            this.zoomed = false;
        }
        // In edit mode a click moves the legend to the strip that holds the press point, unless
        // the legend is already there; position 2 is right, 0 is left, 1 is bottom, and only a
        // change triggers a repaint.
        if (this.editMode) {
            boolean bl2 = false;
            int n = this.legend.getPosition();
            if (this.legend.containsPoint(mouseEvent.getPoint()) && mouseEvent.getClickCount() == 2) {
                bl2 = true;
            } else if (n != 2 && this.rightDropArea.contains(this.pressX, this.pressY)) {
                bl2 = true;
                this.legend.setPosition(2);
            } else if (n != 0 && this.leftDropArea.contains(this.pressX, this.pressY)) {
                bl2 = true;
                this.legend.setPosition(0);
            } else if (n != 1 && this.bottomDropArea.contains(this.pressX, this.pressY)) {
                bl2 = true;
                this.legend.setPosition(1);
            }
            if (!bl2) return;
            this.repaint();
        }
    }

    /**
     * Example with a 200x100 panel: right strip x 179, y 0, 20x90; left strip 0,0, 20x90; bottom
     * strip x 19, y 89, 160x10, so the three strips hug the right, left and bottom tenths.
     */
    void layoutDropAreas() {
        Rectangle rectangle = this.rightDropArea;
        Rectangle rectangle2 = this.rightDropArea;
        int n = this.getSize().width;
        rectangle2.x = n * 90 / 100 - 1;
        rectangle.y = 0;
        this.rightDropArea.width = this.getSize().width - this.rightDropArea.x - 1;
        this.rightDropArea.height = this.getSize().height * 90 / 100;
        this.leftDropArea.x = 0;
        this.leftDropArea.y = 0;
        this.leftDropArea.width = this.getSize().width * 10 / 100;
        this.leftDropArea.height = this.getSize().height * 90 / 100;
        this.bottomDropArea.x = this.leftDropArea.width - 1;
        this.bottomDropArea.y = this.getSize().height * 90 / 100 - 1;
        this.bottomDropArea.width = this.getSize().width * 80 / 100;
        this.bottomDropArea.height = this.getSize().height - 1 - this.bottomDropArea.y;
    }

    /**
     * Draws into dragImage, not the screen: cached chart, then notes, then a two-pixel red frame
     * around the legend, then a two-pixel frame in draggingBoxColor around the strip under the
     * pointer; returns true only when such a strip was framed.
     */
    boolean paintDragTarget(Graphics graphics) {
        boolean bl2 = false;
        Rectangle rectangle = this.legend.getLegendBounds();
        Rectangle rectangle2 = null;
        Graphics graphics2 = this.dragImage.getGraphics();
        graphics2.drawImage(this.cachedImage, 0, 0, null);
        this.paintNotes(graphics2);
        graphics2.setColor(Color.red);
        graphics2.drawRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
        graphics2.drawRect(rectangle.x - 1, rectangle.y - 1, rectangle.width + 2, rectangle.height + 2);
        int n = this.legend.getPosition();
        // Skips the strip matching the legend's current position, the same rule handleMouseClick
        // uses, so a highlighted strip always means a real move.
        if (n != 2 && this.rightDropArea != null && this.rightDropArea.contains(this.mouseX, this.mouseY)) {
            rectangle2 = this.rightDropArea;
        } else if (n != 0 && this.leftDropArea != null && this.leftDropArea.contains(this.mouseX, this.mouseY)) {
            rectangle2 = this.leftDropArea;
        } else if (n != 1 && this.bottomDropArea != null && this.bottomDropArea.contains(this.mouseX, this.mouseY)) {
            rectangle2 = this.bottomDropArea;
        }
        graphics2.setColor(this.draggingBoxColor);
        if (rectangle2 != null) {
            graphics2.drawRect(rectangle2.x, rectangle2.y, rectangle2.width, rectangle2.height);
            graphics2.drawRect(rectangle2.x + 1, rectangle2.y + 1, rectangle2.width - 2, rectangle2.height - 2);
            bl2 = true;
        }
        graphics.drawImage(this.dragImage, 0, 0, null);
        return bl2;
    }

    /**
     * Always returns the same Rectangle instance, so a caller must copy it before another caller
     * can change it.
     */
    Rectangle getScratchRect() {
        if (this.scratchRect == null) {
            this.scratchRect = new Rectangle(0, 0, 0, 0);
        }
        return this.scratchRect;
    }

    /**
     * Each line is centered horizontally; example: panel width 300, line width 120 gives x 90, and
     * with ascent 10, descent 3, leading 1 the baselines fall at topMargin+10, topMargin+24 and so
     * on.
     */
    void paintTitles(Graphics graphics) {
        Color color = graphics.getColor();
        Font font = graphics.getFont();
        graphics.setColor(this.titleColor);
        if (this.titleFont == null) {
            this.titleFont = new Font(GenericGraph.decodeText(""), 1, 10);
        }
        graphics.setFont(this.titleFont);
        if (this.titleLines != null) {
            FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(this.titleFont);
            int n2 = 0;
            for (int n = 0; n < this.titleLines.length; ++n) {
                int n3 = (this.getSize().width - fontMetrics.stringWidth(this.titleLines[n])) / 2;
                graphics.drawString(this.titleLines[n], n3, this.topMargin + fontMetrics.getMaxAscent() + n2);
                n2 += fontMetrics.getMaxDescent() + fontMetrics.getLeading() + fontMetrics.getMaxAscent();
            }
        }
        // Restores the caller's color and font so later drawing is unaffected.
        graphics.setColor(color);
        graphics.setFont(font);
    }

    void startRefreshThread() {
        this.refreshThread = new RepaintThread(this);
        // Priority 1 is Thread.MIN_PRIORITY, so repainting yields to other work.
        this.refreshThread.setPriority(1);
        this.refreshThread.start();
    }

    boolean findNoteAtMouse() {
        this.noteHit = false;
        this.hitNote = null;
        if (this.notes == null) return this.noteHit;
        // topmost note (last added) wins
        for (int n = this.notes.size() - 1; n >= 0; --n) {
            Note note = (Note) this.notes.elementAt(n);
            if (note.hitTest(this.mouseX, this.mouseY)) {
                this.noteHit = true;
                this.hitNote = note;
                // A note with no location yet is measured from its initialLocation, so the grab
                // offset is right for a note that has never been moved.
                if (note.location == null) {
                    this.noteOffsetX = this.mouseX - note.initialLocation.x;
                    this.noteOffsetY = this.mouseY - note.initialLocation.y;
                } else {
                    this.noteOffsetX = this.mouseX - note.location.x;
                    this.noteOffsetY = this.mouseY - note.location.y;
                }
                // Cursor type 0 is Cursor.DEFAULT_CURSOR.
                this.setCursor(Cursor.getPredefinedCursor(0));
                break;
            }
        }
        return this.noteHit;
    }

    void onRefresh() {
    }

    /**
     * With no header and either labelMode 0 or a blank format, it returns an array of nulls sized
     * to the values, or null for null input; otherwise slot 0 gets the header plus the trimmed
     * format, followed by one empty slot per value, or no extra slots when labelMode is 2.
     */
    String[] buildTooltipLabels(double[] dArray) {
        String[] stringArray = null;
        if (this.toolTip.header == null && (this.toolTip.labelMode == 0 || this.tooltipFormat.trim().equals(""))) {
            if (dArray != null) {
                stringArray = new String[dArray.length];
            }
        } else {
            int n;
            // Example: header "Total: ", labelMode 1, format "x", three values gives a length-4
            // array whose slot 0 is "Total: x" and whose other slots are null.
            if (this.toolTip.labelMode == 2) {
                n = 1;
            } else {
                n = dArray.length + 1;
            }
            stringArray = new String[n];
            stringArray[0] = this.toolTip.labelMode != 0 ? this.tooltipFormat.trim() : "";
        }
        if (stringArray == null) {
            return null;
        }
        // Only the no-header branch leaves slot 0 null; it becomes "" and no header is added.
        if (stringArray[0] == null) {
            stringArray[0] = "";
            return stringArray;
        }
        stringArray[0] = new StringBuffer().append(this.toolTip.header != null ? this.toolTip.header : "").append(stringArray[0]).toString();
        return stringArray;
    }

    /**
     * Loads the driver class by name, connects, and runs labelsQuery; the result must have exactly
     * one column, whose values are returned in row order, giving an empty array for no rows.
     */
    String[] queryLabels() throws SQLException, ClassNotFoundException {
        Connection connection = null;
        Statement statement = null;
        String[] stringArray = null;
        try {
            Class.forName(this.driver);
            connection = DriverManager.getConnection(this.url, this.user, this.password);
            statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(this.labelsQuery);
            if (resultSet.getMetaData().getColumnCount() != 1) {
                throw new SQLException(GenericGraph.decodeText(""));
            }
            Vector vector = new Vector();
            while (resultSet.next()) {
                vector.addElement(resultSet.getString(1));
            }
            stringArray = new String[vector.size()];
            vector.copyInto(stringArray);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException sQLException) {
                // ignored while closing
            }
        }
        return stringArray;
    }

    boolean isHidden(int n) {
        return false;
    }

    void paintBackgroundImage(Graphics graphics) {
        // Blocks until the image is fully loaded; an interrupt is printed and drawing goes on,
        // while a load error throws GraphException.
        MediaTracker mediaTracker = new MediaTracker(this);
        mediaTracker.addImage(this.backgroundImage, 0);
        try {
            mediaTracker.waitForAll();
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
        if (mediaTracker.isErrorAny()) throw new GraphException(GenericGraph.decodeText(""));
        int n2 = this.backgroundImage.getWidth(null);
        int n3 = this.backgroundImage.getHeight(null);
        // A width or height of -1 means the size is not yet known, so nothing is drawn.
        if (n2 == -1 || n3 == -1) return;
        Rectangle rectangle = this.getFullBounds();
        int n4 = rectangle.x;
        int n5 = rectangle.y;
        int n6 = rectangle.width;
        int n7 = rectangle.height;
        // Centering example: bounds 200 wide and image 50 wide give x = (200-50)/2 = 75; a larger
        // image gets a negative offset and is cropped evenly.
        if (this.backgroundMode == 2) {
            n4 = (n6 - n2) / 2 + n4;
            n5 = (n7 - n3) / 2 + n5;
        }
        if (this.backgroundMode == 0) {
            graphics.setClip(n4, n5, n6, n7);
            Rectangle rectangle2 = this.getBounds();
            // Example: a 30x20 image on a 100x50 panel is drawn at x 0, 30, 60, 90 on rows y 0,
            // 20, 40, twelve copies, the last column and row cut by the clip.
            int n = 0;
            int n9 = 0;
            int n10 = rectangle2.width;
            int n11 = rectangle2.height;
            // tile row by row over the whole component
            do {
                graphics.drawImage(this.backgroundImage, n, n9, null);
                n += n2;
                if (n >= n10) {
                    n = 0;
                    n9 += n3;
                }
            } while (n9 < n11);
            // Resets the clip to the whole component so later drawing is not limited to the tiled
            // area.
            graphics.setClip(0, 0, rectangle2.width, rectangle2.height);
            return;
        }
        graphics.drawImage(this.backgroundImage, n4, n5, null);
    }

    /**
     * Uses the panel's own coordinates, origin 0,0, unlike getBounds, which is relative to the
     * parent.
     */
    Rectangle getFullBounds() {
        return new Rectangle(0, 0, this.getSize().width, this.getSize().height);
    }

    /**
     * Looks up a class by name through reflection, scans its public constructors for one taking
     * three ints, and calls it with n, n2, n3; any exception is printed and null is returned.
     */
    Image newInstanceImage(int n, int n2, int n3) {
        Image image = null;
        try {
            Constructor[] constructors = Class.forName(GenericGraph.decodeText("")).getConstructors();
            boolean found = false;
            Constructor constructor = null;
            // look for a constructor taking (int, int, int)
            for (int n5 = 0; n5 < constructors.length && !found; ++n5) {
                constructor = constructors[n5];
                Class[] parameterTypes = constructor.getParameterTypes();
                if (parameterTypes.length == 3 && parameterTypes[0].equals(int.class) && parameterTypes[1].equals(int.class) && parameterTypes[2].equals(int.class)) {
                    found = true;
                }
            }
            // Null here only when the class has no public constructors at all.
            if (constructor == null) return image;
            Object[] arguments = new Object[3];
            arguments[0] = new Integer(n);
            arguments[1] = new Integer(n2);
            arguments[2] = new Integer(n3);
            return (Image) constructor.newInstance(arguments);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return image;
    }

    /**
     * Drops references to every helper, buffer, listener list and connection setting before the
     * superclass finalizer runs.
     */
    protected void finalize() throws Throwable {
        this.series = null;
        this.titleLines = null;
        this.titleFont = null;
        this.labelsQuery = null;
        this.refreshThread = null;
        this.backgroundImage = null;
        this.layoutHelper = null;
        this.legend = null;
        this.toolTip = null;
        this.bottomTitle = null;
        this.leftTitle = null;
        this.rightTitle = null;
        this.dataHelper = null;
        this.notes = null;
        this.scratchRect = null;
        this.hitNote = null;
        this.cachedImage = null;
        this.offScreenImage = null;
        this.dragImage = null;
        this.graphicsCache = null;
        this.selectedSerie = null;
        this.tooltipFormat = null;
        this.serieListeners = null;
        this.rightDropArea = null;
        this.bottomDropArea = null;
        this.leftDropArea = null;
        this.driver = null;
        this.url = null;
        this.user = null;
        this.password = null;
        this.xmlParser = null;
        super.finalize();
    }

    // Draws the text assembled from watermarkParts three times: black, yellow, gray.
    void paintWatermark(GenericGraph genericGraph, Graphics graphics) {
        // Line height n is maximum ascent plus maximum descent of this bold 10-point font.
        graphics.setFont(new Font(GenericGraph.decodeText(""), 1, 10));
        FontMetrics fontMetrics = graphics.getFontMetrics();
        int n = fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent();
        genericGraph.getSeries();
        // Parts are joined in a fixed index order with repeats, then drawn in upper case.
        String string = new StringBuffer().append(genericGraph.watermarkParts[0]).append(genericGraph.watermarkParts[1]).append(genericGraph.watermarkParts[2]).append(genericGraph.watermarkParts[11]).append(genericGraph.watermarkParts[3]).append(genericGraph.watermarkParts[2]).append(genericGraph.watermarkParts[4]).append(genericGraph.watermarkParts[12]).append(genericGraph.watermarkParts[1]).append(genericGraph.watermarkParts[5]).append(genericGraph.watermarkParts[6]).append(genericGraph.watermarkParts[4]).append(genericGraph.watermarkParts[11]).append(genericGraph.watermarkParts[7]).append(genericGraph.watermarkParts[8]).append(genericGraph.watermarkParts[9]).append(genericGraph.watermarkParts[6]).append(genericGraph.watermarkParts[5]).append(genericGraph.watermarkParts[6]).append(genericGraph.watermarkParts[10]).append(genericGraph.watermarkParts[11]).append(genericGraph.watermarkParts[13]).append(genericGraph.watermarkParts[11]).append(genericGraph.watermarkParts[4]).append(genericGraph.watermarkParts[6]).append(genericGraph.watermarkParts[8]).append(genericGraph.watermarkParts[5]).append(genericGraph.watermarkParts[7]).append(genericGraph.watermarkParts[11]).append(genericGraph.watermarkParts[14]).append(genericGraph.watermarkParts[2]).append(genericGraph.watermarkParts[6]).append(genericGraph.watermarkParts[15]).append(genericGraph.watermarkParts[8]).append(genericGraph.watermarkParts[16]).append(genericGraph.watermarkParts[17]).toString();
        int n2 = (genericGraph.getSize().width - graphics.getFontMetrics().stringWidth(string)) / 2;
        // Example: panel height 200 and n 13 gives y = (100-13)/2 + 13 + 20 = 76; the three passes
        // then sit at 76, 94 and 112, each n+5 below the last.
        int n3 = (genericGraph.getSize().height / 2 - n) / 2 + n + 20;
        for (int n4 = 0; n4 < 3; ++n4) {
            if (n4 == 0) {
                graphics.setColor(Color.black);
            } else if (n4 == 1) {
                graphics.setColor(Color.yellow);
            } else if (n4 == 2) {
                graphics.setColor(Color.gray);
            }
            graphics.drawString(string.toUpperCase(), n2, n3);
            n3 += n + 5;
        }
    }

    // XORs each character with a repeating five-value key.
    private static String decodeText(String string) {
        char[] cArray = string.toCharArray();
        int n = cArray.length;
        int n2 = 0;
        do {
            // The key index cycles with position modulo 5, so the sixth character reuses the first
            // key; since XOR is its own inverse, the same routine both encodes and decodes.
            cArray[n2] = (char) (cArray[n2] ^ switch (n2 % 5) {
                case 0 -> 59;
                case 1 -> 126;
                case 2 -> 113;
                case 3 -> 111;
                default -> 76;
            });
            ++n2;
        } while (n2 < n);
        return new String(cArray);
    }
}

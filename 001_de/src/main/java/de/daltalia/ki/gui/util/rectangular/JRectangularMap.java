package de.daltalia.ki.gui.util.rectangular;

import de.daltalia.ki.gui.util.DisposeablePanel;
import de.daltalia.ki.util.rectangular.IRectangularMapModel;
import de.daltalia.ki.util.rectangular.TestDefaultRectangularMapModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import de.daltalia.ki.util.Assert;

public class JRectangularMap extends DisposeablePanel implements MouseListener, Scrollable {

	private int _rectangleWidth = 0;

	private int _rectangleHeight = 0;


	class IvjEventHandler implements de.daltalia.ki.util.rectangular.event.RectangularMapChangedListener, java.beans.PropertyChangeListener {

		public void mapChanged(de.daltalia.ki.util.rectangular.event.RectangularMapChangedEvent e) {
			// Events from a model other than the current one are ignored.
			if (e.getSource() == JRectangularMap.this.getRectangularMapModel())
				connEtoC3(e);
		}

		public void positionChanged(de.daltalia.ki.util.rectangular.event.RectangularMapChangedEvent e) {
			if (e.getSource() == JRectangularMap.this.getRectangularMapModel())
				connEtoC4(e);
		}

		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			// When this map's model property changes, the model is aligned; the other branches
			// resize the map when the column or row count changes.
			if (evt.getSource() == JRectangularMap.this && (evt.getPropertyName().equals("rectangularMapModel")))
				connPtoP1SetTarget();
			if (evt.getSource() == JRectangularMap.this.getRectangularMapModel() && (evt.getPropertyName().equals("colsCount")))
				connEtoC1(evt);
			if (evt.getSource() == JRectangularMap.this.getRectangularMapModel() && (evt.getPropertyName().equals("rowsCount")))
				connEtoC2(evt);
		}
	}

	private boolean ivjConnPtoP1Aligning = false;

	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private IRectangularMapModel ivjRectangularMapModel = null;

	/**
	 * The used cell renderer. See IRectangularMapCellRenderer.
	 */
	private IRectangularMapCellRenderer _rectangularMapCellRenderer = null;

	private boolean _drawingGrid = false;

	private IRectangularMapState ivjRectangularMapStateIntern = null;

	private Point _selectedPoint = new Point();

	private boolean _automaticUpdate = true;

/**
 * Creates a map showing a test model.
 */
public JRectangularMap() {
	super();
	initialize();
}

/**
 * Creates a map showing the given model.
 * @param rectangularMapModel the model to display
 */
public JRectangularMap(IRectangularMapModel rectangularMapModel) {
	initialize();
	setRectangularMapModel(rectangularMapModel);
}

/**
 * helpermethod for calculating the end x value of a given rectangle. Defines the last column to be painted or considered.
 * @param rectangle the rectangle to fit indices to.
 * @param maxIndexX the number of indices.
 * @param minIndexX the starting index value.
 * @return the last column to be painted or considered
 */
//SUPPRESS CHECKSTYLE NEXT 3 MagicNumber
final protected int calculateEndX(final Rectangle rectangle, final int maxIndexX, final int minIndexX) {
	// One past the column containing the right edge, used as an exclusive bound. It is capped at
	// the column count and never falls below the start index, so the loop can run zero times but
	// never backwards. Example with width 30: maxX=95 gives 1+3 = 4.
	int endX = 1 + (int) Math.floor(rectangle.getMaxX() / getRectangleWidth());
	return Math.max(Math.min(endX, maxIndexX), minIndexX);
}

/**
 * helperfunction for calculating the end y value of a given rectangle
 * @param rectangle the rectangle to fit indices to.
 * @param maxIndexY the number of rows.
 * @param minIndexY the starting index for the rows to be rendered.
 * @return The last row to be painted or considered.
 */
final protected int calculateEndY(final Rectangle rectangle, final int maxIndexY, final int minIndexY) {
	// Same rule as calculateEndX, computed from y+height. The division is done in double so that
	// floor applies to the real quotient.
	int endY = 1 + (int) Math.floor((rectangle.y + rectangle.height) / (double) getRectangleHeight());
	return Math.max(Math.min(endY, maxIndexY), minIndexY);
}

/**
 * This method calculates the minimum x of a given rectangle. Defines the first column to paint or consider.
 * @param rectangle the area to consider.
 * @return The first column to paint or consider.
 */
final protected int calculateStartX(final Rectangle rectangle) {
	// Subtracting one after ceil also takes the cell before the clip edge, so a clip starting
	// inside a cell is covered. Example with width 30: x=45 gives ceil(1.5)-1 = 1, and x=60 gives
	// 2-1 = 1, so one extra column may be included. The insets are not subtracted here.
	return Math.max(0, (int) (Math.ceil(rectangle.x / (double)getRectangleWidth()) - 1));
}

/**
 * This method calculates the first row to be painted or considered.
 * @param rectangle The current rectangle to painted or considered.
 * @return The first row to be painted or considered.
 */
final protected int calculateStartY(final Rectangle rectangle) {
	return Math.max(0, (int) (Math.ceil(rectangle.y / (double) getRectangleHeight()) - 1));
}

private void connEtoC1(PropertyChangeEvent arg1) {
	try {
		updateComponentSize();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC2(PropertyChangeEvent arg1) {
	try {
		updateComponentSize();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC3(de.daltalia.ki.util.rectangular.event.RectangularMapChangedEvent arg1) {
	try {
		this.rectangularMapModelMapChanged(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC4(de.daltalia.ki.util.rectangular.event.RectangularMapChangedEvent arg1) {
	// position changes are not handled separately
}

private void connEtoM6(IRectangularMapState arg1) {
	try {
		this.getRectangularMapStateIntern().setRectangularMap(this);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM7() {
	try {
		this.setRectangularMapModel( new TestDefaultRectangularMapModel() );
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connPtoP1SetSource() {
	try {
		// This re-entry guard is cleared in both the normal and the exception path, so one failure
		// cannot block later alignment.
		if (ivjConnPtoP1Aligning == false) {
			ivjConnPtoP1Aligning = true;
				if ((this.getRectangularMapModel() != null)) {
					this.setRectangularMapModel(this.getRectangularMapModel());
				}
			ivjConnPtoP1Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}

private void connPtoP1SetTarget() {
	try {
		if (ivjConnPtoP1Aligning == false) {
			ivjConnPtoP1Aligning = true;
			this.setRectangularMapModel(this.getRectangularMapModel());
			ivjConnPtoP1Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}

/**
 * This method converts the model column and row into a rectangle.
 * @param col The model column to convert.
 * @param row The model row to convert.
 * @return The converted rectangle.
 */
final public Rectangle convertPositionToRectangle(final int col, final int row) {
	Rectangle rectangle = new Rectangle();
	convertPositionToRectangle(col, row, rectangle);
	return rectangle;
}

/**
 * This method converts the model column and row into a rectangle.
 * @param col The model column to convert.
 * @param row The model row to convert.
 * @param rectangle The Rectangle to store the result in.
 */
public void convertPositionToRectangle(final int col, final int row, final Rectangle rectangle) {
	Insets borderInsets = getInsets();
	final int posX = borderInsets.left + col * getRectangleWidth();
	final int posY = borderInsets.top + row * getRectangleHeight();
	rectangle.setBounds(posX, posY, getRectangleWidth(), getRectangleHeight());
}

/**
 * Both listeners are removed from the model before the panel is disposed.
 */
public void dispose()
{
	if(getRectangularMapModel() != null)
	{
		getRectangularMapModel().removePropertyChangeListener(ivjEventHandler);
		getRectangularMapModel().removeRectangularMapChangedListener(ivjEventHandler);
	}
	super.dispose();
}

public int getColumnIndexAtX(final int mouseX)
{
	Insets borderInsets = getInsets();

	// Integer division truncates toward zero, so an x up to one cell left of the insets still
	// gives column 0. The check rejects col equal to the column count.
	final int col = (mouseX - borderInsets.left) / getRectangleWidth();

	if ((col >= getRectangularMapModel().getColsCount()) || (col < 0))
	{
		return -1;
	} else
	{
		return col;
	}
}

/**
 * A Dimension containing the preferred size
 * of the JViewport which displays this component.
 * (see Scrollable interface)
 */
public Dimension getPreferredScrollableViewportSize()
{
	return getPreferredSize();
}

/**
 * Getter for the rectangular height of one map cell.
 * @return The height of one cell / rectangle
 */
final public int getRectangleHeight() {
	return _rectangleHeight;
}

/**
 * Getter for the rectangular width of one map cell.
 * @return The width of one cell / rectangle
 */
final public int getRectangleWidth() {
	return _rectangleWidth;
}

/**
 * @return  the used cell renderer
 *
 */
public IRectangularMapCellRenderer getRectangularMapCellRenderer() {
	// The default renderer is created lazily on first use. Setting null brings it back on the next
	// call.
	if (_rectangularMapCellRenderer == null)
		_rectangularMapCellRenderer = new DefaultRectangularMapCellRenderer();
	return _rectangularMapCellRenderer;
}

/**
 * @return the rectangularMapModel
 *
 */
final public IRectangularMapModel getRectangularMapModel() {
	return ivjRectangularMapModel;
}

public IRectangularMapState getRectangularMapState() {
	return getRectangularMapStateIntern();
}

private IRectangularMapState getRectangularMapStateIntern() {
	return ivjRectangularMapStateIntern;
}

public int getRowIndexAtX(final int mouseX)
{
	Insets borderInsets = getInsets();

	// This uses the top inset and the cell height, so the argument acts as a y coordinate.
	final int row = (mouseX - borderInsets.top) / getRectangleHeight();

	if ((row >= getRectangularMapModel().getRowsCount()) || (row < 0))
	{
		return -1;
	} else
	{
		return row;
	}
}

/**
 * Returns the scroll distance for one block.
 * (see Scrollable interface)
 *
 * @param visibleRect the visible rect
 * @param orientation HORIZONTAL or VERTICAL
 * @param direction less than zero to scroll up or left
 */
public int getScrollableBlockIncrement(Rectangle visibleRect,
		int orientation,
		int direction)
{
	if (orientation == SwingConstants.HORIZONTAL)
	{
		// A block scroll moves one viewport minus one cell, so a column stays visible across the
		// jump.
		return visibleRect.width - getRectangleWidth();
	} else
	{
		// Example with height 30 and viewport 200: 200 - 22.5 truncates to 177.
		return (int) (visibleRect.height - (getRectangleHeight() * 0.75));
	}
}

/**
 * Is the JRectangularMap forced to track the height of its container?
 * (see Scrollable interface)
 */
public boolean getScrollableTracksViewportHeight()
{
	return false;
}

/**
 * Is the JRectangularMap forced to track the width of its container?
 * (see Scrollable interface)
 */
public boolean getScrollableTracksViewportWidth()
{
	return false;
}

/**
 * Returns the scroll distance for one unit.
 * (see Scrollable interface)
 *
 * @param visibleRect the visible rect
 * @param orientation HORIZONTAL or VERTICAL
 * @param direction less than zero to scroll up or left
 */
public int getScrollableUnitIncrement(Rectangle visibleRect,
		int orientation,
		int direction
)
{
	if (orientation == SwingConstants.HORIZONTAL)
	{
		return getRectangleWidth();
	} else
	{
		// A vertical unit is three quarters of a cell; with height 30 that is 22.
		return (int) (getRectangleHeight() * 0.75);
	}
}

public Point getSelectedPoint() {
	return _selectedPoint;
}

/**
 * Exception wrapping. Method is called if an exception occures.
 * @param exception the occured exception.
 */
private void handleException(final Throwable exception) {

	// Exceptions are only printed to standard out and never rethrown, so callers continue after a
	// failure.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}

/**
 * Initialize the connection between the JRectangularMap and its model.
 * This method is called inside intialize of the class.
 */
private void initConnections() throws java.lang.Exception {
	this.addPropertyChangeListener(ivjEventHandler);
	connPtoP1SetTarget();
}

/**
 * Initialize the JRectangularMap.
 * This method is called at the beginning of the constructor of the class
 */
private void initialize() {
	try {
		// The cell size is set before the model exists; updateComponentSize returns early while
		// the model is null.
		this.setRectangleWidth(30);
		this.setRectangleHeight(30);

		setName("JRectangularMap");
		setOpaque(true);
		setBorder(BorderFactory.createTitledBorder(""));
		this.setDoubleBuffered(true);
		setSize(151, 120);

		initConnections();
		// The default constructor ends up showing a test model. The model constructor then
		// replaces it.
		connEtoM7();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}

	this.addMouseListener(this);
}

/**
 * @return true if the map updates automaticly else false
 *
 */
public boolean isAutomaticUpdate() {

	return _automaticUpdate;
}

/**
 * @return true if the map is draws grid, else false
 *
 */
public boolean isDrawingGrid() {
	return _drawingGrid;
}

/**
 * Main function for test porpuses
 */
public static void main(java.lang.String[] args)
{
	try
	{

		JFrame aTrafficLightMap = new JFrame();
		final JRectangularMap aJRectangularMap = new JRectangularMap();
		aTrafficLightMap.setContentPane(aJRectangularMap);

		aTrafficLightMap.setSize(aJRectangularMap.getSize());
		aTrafficLightMap.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		});
		aTrafficLightMap.show();
		Insets insets = aTrafficLightMap.getInsets();
		// The frame is enlarged by its insets after show, because the insets are only known once
		// it is displayed.
		aTrafficLightMap.setSize(aTrafficLightMap.getWidth() + insets.left + insets.right, aTrafficLightMap.getHeight() + insets.top + insets.bottom);
		aTrafficLightMap.setVisible(true);
	} catch (Throwable exception)
	{
		System.err.println("Exception occurred in main() of JRectangularMap");
		exception.printStackTrace(System.out);
	}
}

public void mouseClicked(MouseEvent e) {
	if (getRectangularMapState() != null) {
		this.getRectangularMapState().mouseClicked(e);
	}
}

public void mouseEntered(MouseEvent e)
{
	if (getRectangularMapState() != null)
	{
		this.getRectangularMapState().mouseEntered(e);
	}
}

public void mouseExited(MouseEvent e)
{
	if (getRectangularMapState() != null)
	{
		this.getRectangularMapState().mouseExited(e);
	}
}

public void mousePressed(MouseEvent e) {
	if (getRectangularMapState() != null) {
		this.getRectangularMapState().mousePressed(e);
	}
}

public void mouseReleased(MouseEvent e) {
	if (getRectangularMapState() != null) {
		this.getRectangularMapState().mouseReleased(e);
	}
}

/**
 * This method paints an cellin the current graphics context.
 * @param g2d the graphics component to paint into.
 * @param cellRectangle the area where the cell has to been rendered.
 * @param currentCol the column to paint.
 * @param currentRow the current row to paint.
 */
protected void paintCell(final Graphics2D g2d, Rectangle cellRectangle, final int currentCol, final int currentRow) {
	boolean selected = (getSelectedPoint() != null && getSelectedPoint().x == currentCol && getSelectedPoint().y == currentRow);


	//syntax is: clip(Shape s)
	cellRectangle.grow(1, 1);
	g2d.clip(cellRectangle);
	cellRectangle.grow(-1, -1);

	final Component component = getRectangularMapCellRenderer().getRectangularMapCellRendererComponent(this, getRectangularMapModel().getObjectsAt(currentCol, currentRow), selected, false, currentCol, currentRow);
	if (component != null) {
		// A renderer component is added to this panel so that paintComponent has a parent to paint
		// in. It is only added once.
		if (component.getParent() != this) add(component);
		component.setBounds(cellRectangle);
		component.validate();
		if (component instanceof JComponent) {
			JComponent jcomponent = (JComponent) component;
			// Double buffering is turned off for the stamp paint, so the component draws straight
			// into g2d, and the previous flag is restored afterwards.
			boolean db = jcomponent.isDoubleBuffered();
			jcomponent.setDoubleBuffered(false);
			SwingUtilities.paintComponent(g2d, component, this, cellRectangle);
			jcomponent.setDoubleBuffered(db);
		} else {
		   	SwingUtilities.paintComponent(g2d, component, this, cellRectangle);
		}

		// After painting, the component is moved off-screen with zero size, so it does not show or
		// take mouse events as a real child.
		component.setBounds(-cellRectangle.width, -cellRectangle.height, 0, 0);
	} else {
		// A null component means the renderer draws the cell directly into the graphics.
		getRectangularMapCellRenderer().renderCellInGraphics(this, cellRectangle, g2d, selected, false, currentCol, currentRow);
	}
}

/**
 * this method paints the cell at the given column and row.
 * @param g2d the graphics component to paint into.
 * @param cellRectangle the area to paint the cell into.
 * @param oldClip the old clipbounds.
 * @param currentCol the current column to paint.
 * @param currentRow the current row to paint.
 */
protected void paintCol(final Graphics2D g2d, final Rectangle cellRectangle, final Shape oldClip, final int currentCol, final int currentRow)
{
	// Cells outside the original clip are skipped entirely. The finally block restores the clip
	// that paintCell narrows.
	if(oldClip.intersects(cellRectangle))
	{
		try	{
			if (isDrawingGrid()) {
				g2d.drawRect(cellRectangle.x, cellRectangle.y, cellRectangle.width, cellRectangle.height);
				// With a grid, the cell content is shrunk by one pixel on each side so it sits
				// inside the drawn outline. The rectangle is grown back so the caller's translate
				// stays aligned.
				cellRectangle.grow(-1, -1);
				paintCell(g2d, cellRectangle, currentCol, currentRow);
				cellRectangle.grow(1, 1);
			} else {
				// Without a grid, only the right and bottom pixel are dropped. The size is
				// restored afterwards.
				cellRectangle.setSize(cellRectangle.width - 1, cellRectangle.height - 1);
				paintCell(g2d, cellRectangle, currentCol, currentRow);
				cellRectangle.setSize(cellRectangle.width + 1, cellRectangle.height + 1);
			}
		} finally {
			g2d.setClip(oldClip);
		}
	}
}

protected void paintComponent(Graphics g)
{
	int currentRow, currentCol, colsEnd, rowsEnd, colsStart, rowsStart;

	super.paintComponent(g);

	if (getRectangularMapModel() == null)
		return;

	//cast because .clip() demands argument of the Shape-type
	Graphics2D g2d = (Graphics2D) g;
	final int colsMax = getRectangularMapModel().getColsCount();
	final int rowsMax = getRectangularMapModel().getRowsCount();

	final Shape oldClip = g2d.getClip();
	// clipBounds is a Rectangle which contains the possibly intersected area of the graphics context
	final Rectangle cellRectangle = oldClip.getBounds();

	colsStart = calculateStartX(cellRectangle);
	colsEnd = calculateEndX(cellRectangle, colsMax, colsStart);

	rowsStart = calculateStartY(cellRectangle);
	rowsEnd = calculateEndY(cellRectangle, rowsMax, rowsStart);

	// The cell rectangle is reused for every cell and moved with translate, so no new Rectangle is
	// allocated per cell.
	cellRectangle.setBounds(convertPositionToRectangle(colsStart, rowsStart));

	// The font size is a quarter of the cell width, for example 7.5 for width 30.
	g2d.setFont(this.getFont().deriveFont(getRectangleWidth() * 0.25f));

	for (currentRow = rowsStart; currentRow < rowsEnd; currentRow++)
	{
		int addContainer = 0;
		for (currentCol = colsStart; currentCol < colsEnd; currentCol++)
		{
			paintCol(g2d, cellRectangle, oldClip, currentCol, currentRow);
			cellRectangle.translate(getRectangleWidth(), 0);
			addContainer += getRectangleWidth();
		}
		// This moves back by the full width travelled in the row and down one row. It relies on
		// paintCol leaving the rectangle's size unchanged.
		cellRectangle.translate(-addContainer, (getRectangleHeight()));
	}
}

/**
 * this method will be called if the map of the model has changed.
 * A position change (type 1) repaints only that cell, everything else repaints the whole map.
 * @param arg the event describing the change.
 */
protected void rectangularMapModelMapChanged(de.daltalia.ki.util.rectangular.event.RectangularMapChangedEvent arg) {
	// Type 1 repaints only the cell named by the event. Any other type repaints the whole map.
	if (arg.getType() == 1) {
		updatePositionChanged(arg);
	} else {
		repaint();
	}
}

/**
 * Minimum, preferred, current and maximum sizes are all set the same, so layouts keep the map at
 * exactly its cell area.
 */
protected void setAllSizes(Dimension d)
{
	setMinimumSize(d);
	setPreferredSize(d);
	setSize(d);
	setMaximumSize(d);
}

/**
 * sets automatic update to true or false
 *
 */
public void setAutomaticUpdate(boolean automaticUpdate) {

	// The listener is only toggled on a real change, which avoids a second registration on the
	// model. With no model, only the flag is stored.
	if (isAutomaticUpdate() != automaticUpdate) {
		if (getRectangularMapModel() != null) {
			if (automaticUpdate) {
				getRectangularMapModel().addRectangularMapChangedListener(ivjEventHandler);
			} else {
				getRectangularMapModel().removeRectangularMapChangedListener(ivjEventHandler);
			}
		}
		_automaticUpdate = automaticUpdate;
	}

}

/**
 * @param drawingGrid true if the grid should be drawn.
 *
 */
public void setDrawingGrid(boolean drawingGrid) {
	if (drawingGrid != _drawingGrid) {
		boolean drawingOld = _drawingGrid;
		_drawingGrid = drawingGrid;
		firePropertyChange("drawingGrid", new Boolean(drawingOld), new Boolean(drawingGrid));
		repaint();
	}
}

/**
 * setter for the rectangle height
 * @param rectangleHeight
 */
public void setRectangleHeight(int rectangleHeight) {
	// Only this setter checks the flag first; the width setter always asserts.
	if (Assert.ASSERTION_ON) {
		Assert.assertTrue(rectangleHeight > 0);
	}

	int heightOld = _rectangleHeight;
	_rectangleHeight = rectangleHeight;

	// The component is resized before the property event, so listeners already see the new size.
	updateComponentSize();

	firePropertyChange("rectangleHeight", heightOld,rectangleHeight);
}

/**
 * setter for the rectangle width
 *
 */
public void setRectangleWidth(int rectangleWidth) {
	Assert.assertTrue(rectangleWidth > 0);

	int widthOld = _rectangleWidth;
	_rectangleWidth = rectangleWidth;

	updateComponentSize();

	firePropertyChange("rectangleWidth", widthOld, rectangleWidth);
}

/**
 * @param rectangularMapCellRenderer The used cell renderer. See  IRectangularMapCellRenderer.
 *
 */
public void setRectangularMapCellRenderer(
	IRectangularMapCellRenderer rectangularMapCellRenderer) {
	if (rectangularMapCellRenderer != _rectangularMapCellRenderer) {
		IRectangularMapCellRenderer rectangularMapCellRendererOld =
			_rectangularMapCellRenderer;
		_rectangularMapCellRenderer = rectangularMapCellRenderer;
		firePropertyChange("rectangularMapCellRenderer", rectangularMapCellRendererOld, rectangularMapCellRenderer);
		repaint();
	}
}

/**
 * Set the rectangularMapModel to a new value.
 * @param newValue IRectangularMapModel
 */
public void setRectangularMapModel(IRectangularMapModel newValue) {
	// Setting the same model again does nothing, which stops the listener swap and the property
	// event from repeating.
	if (ivjRectangularMapModel != newValue) {
		try {
			IRectangularMapModel old = getRectangularMapModel();
			// Listeners are moved from the old model to the new one, so only the current model
			// reaches the event handler.
			if (ivjRectangularMapModel != null) {
				ivjRectangularMapModel.removePropertyChangeListener(this.ivjEventHandler);
				ivjRectangularMapModel.removeRectangularMapChangedListener(this.ivjEventHandler);
			}
			ivjRectangularMapModel = newValue;
			if (ivjRectangularMapModel != null) {
				ivjRectangularMapModel.addPropertyChangeListener(this.ivjEventHandler);
				ivjRectangularMapModel.addRectangularMapChangedListener(this.ivjEventHandler);
			}
			// The aligning flag keeps this call, and the handler that reacts to the property event
			// below, from calling setRectangularMapModel again.
			connPtoP1SetSource();
			firePropertyChange("rectangularMapModel", old, newValue);
			// The changed listener is added above and then removed again when automatic updates
			// are off, so the registration always follows the flag.
			if (!isAutomaticUpdate() && ivjRectangularMapModel != null) {
				ivjRectangularMapModel.removeRectangularMapChangedListener(this.ivjEventHandler);
			}

			updateComponentSize();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
}

public void setRectangularMapState(IRectangularMapState state) {
	setRectangularMapStateIntern(state);
}

/**
 * Set the rectangularMapState to a new value.
 * @param newValue IRectangularMapState
 */
private void setRectangularMapStateIntern(IRectangularMapState newValue) {
	if (ivjRectangularMapStateIntern != newValue) {
		try {
			IRectangularMapState old = getRectangularMapStateIntern();
			ivjRectangularMapStateIntern = newValue;
			connEtoM6(ivjRectangularMapStateIntern);
			firePropertyChange("rectangularMapState", old, newValue);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	};

}

public void setSelectedPoint(Point selectedPoint) {
	// A point equal to the current one, outside the column and row counts, or negative, is
	// ignored. A null argument throws.
	if ((selectedPoint.x != getSelectedPoint().x) || (selectedPoint.y != getSelectedPoint().y)) {
		if ((selectedPoint.x < getRectangularMapModel().getColsCount()) && (selectedPoint.y < getRectangularMapModel().getRowsCount())) {
			if ((selectedPoint.x >= 0) && (selectedPoint.y >= 0)) {
				Point selectedPointOld = getSelectedPoint();
				_selectedPoint = selectedPoint;
				firePropertyChange("selectedPoint", selectedPointOld, selectedPoint);
				// Both the new and the old cell are repainted, so the selection mark moves.
				updatePositionChanged(selectedPoint.x,selectedPoint.y);
				updatePositionChanged(selectedPointOld.x,selectedPointOld.y);
			}
		}
	}
}

/**
 * This method resizes the component to fit all cells of the model plus the border insets.
 */
protected void updateComponentSize()
{
	if (getRectangularMapModel() == null)
		return;

	final Insets borderInsets = getInsets();
	// Example: insets 5 on each side, width 30, 10 columns gives 5+5+300 = 310.
	final double width = borderInsets.left + borderInsets.right + getRectangleWidth() * getRectangularMapModel().getColsCount();
	final double height = borderInsets.top + borderInsets.bottom + getRectangleHeight() * getRectangularMapModel().getRowsCount();
	setAllSizes(new Dimension((int)Math.ceil(width), (int)Math.ceil(height)));
}

protected void updatePositionChanged(int col, int row) {
	repaint(convertPositionToRectangle(col, row));
}

/*
 * Repaints the cell at the column and row of the given position changed event.
 */
protected void updatePositionChanged(de.daltalia.ki.util.rectangular.event.RectangularMapChangedEvent event) {
	updatePositionChanged(event.getCol(), event.getRow());
}
}

/*
 * Draws a map model's hexagonal cells in a scrollable Swing panel, with odd rows shifted right by
 * half a cell and rows spaced three quarters of a cell height apart. paintComponent turns the clip
 * into a range of rows and columns, moves a single hexagon polygon across that range, and lets the
 * tile renderer draw each cell or stamp its component into it. The inner EventHandler passes model
 * events and mouse clicks to on* methods, which catch any Throwable and hand it to
 * handleException. The model and renderer are created lazily as defaults when unset, and the
 * preferred size is recomputed from the cell size and the model's row and column counts whenever
 * either changes.
 */
package de.daltalia.ki.gui.util.hexagon;

public class HexagonalTilesPanel extends javax.swing.JPanel implements javax.swing.Scrollable
{
	private int diamondWidth = 32;

	private int diamondHeight = 32;

	EventHandler eventHandler;

	private IHexagonalMapModel hexagonalMapModel = null;

	private ITileRenderer tileRenderer = null;
    
	/**
	 * Events are passed on only when their source is the current model or this panel, so a model
	 * that has since been replaced cannot trigger repaints.
	 */
	class EventHandler implements HexagonalMapModelListener, java.awt.event.MouseListener
	{
		public void contentChanged(HexagonalMapModelEvent e)
		{		    
			if (e.getSource() == HexagonalTilesPanel.this.getHexagonalMapModel())
			    HexagonalTilesPanel.this.onContentChanged(e);
		}

		public void listOfTilesUpdate(HexagonalMapModelEvent e)
		{
			if (e.getSource() == HexagonalTilesPanel.this.getHexagonalMapModel())
			    HexagonalTilesPanel.this.onListOfTilesUpdate(e);
		}

		public void mouseClicked(java.awt.event.MouseEvent e)
		{
			if (e.getSource() == HexagonalTilesPanel.this)
			    HexagonalTilesPanel.this.onMouseClicked(e);
		}

		public void mouseEntered(java.awt.event.MouseEvent e)
		{
		}

		public void mouseExited(java.awt.event.MouseEvent e)
		{
		}

		public void mousePressed(java.awt.event.MouseEvent e)
		{
		}

		public void mouseReleased(java.awt.event.MouseEvent e)
		{
		}

		public void tileUpdate(HexagonalMapModelEvent e)
		{
			if (e.getSource() == HexagonalTilesPanel.this.getHexagonalMapModel())
			    HexagonalTilesPanel.this.onTileUpdate(e);

		}
	}

	/**
	 * Only this constructor calls initialize(), so only panels built this way register the mouse
	 * listener and get the initial 537x508 size.
	 */
	public HexagonalTilesPanel()
	{
		super();
		this.eventHandler = new EventHandler();
		initialize();
	}

	public HexagonalTilesPanel(java.awt.LayoutManager layout)
	{
		super(layout);
		this.eventHandler = new EventHandler();
	}

	public HexagonalTilesPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
		this.eventHandler = new EventHandler();
	}

	public HexagonalTilesPanel(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
		this.eventHandler = new EventHandler();
	}

	/**
	 * Opens a demo frame whose size is the panel's 537x508 from initialize(), which shows the
	 * default 3x3 model until one is set.
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			javax.swing.JFrame frame = new javax.swing.JFrame();
			HexagonalTilesPanel aHexagonalTilesPanel;
			aHexagonalTilesPanel = new HexagonalTilesPanel();
			frame.setContentPane(aHexagonalTilesPanel);
			frame.setSize(aHexagonalTilesPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				};
			});
			frame.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	public int getDiamondHeight()
	{
		return diamondHeight;
	}

	public void setDiamondHeight(int newDiamondHeight)
	{
		diamondHeight = newDiamondHeight;
		updateComponentSize();
	}

	public int getDiamondWidth()
	{
		return diamondWidth;
	}

	/**
	 * Changing the cell size changes the preferred size, so updateComponentSize recomputes it and
	 * revalidates.
	 */
	public void setDiamondWidth(int newDiamondWidth)
	{
		diamondWidth = newDiamondWidth;
		invalidate();
		updateComponentSize();
	}

	/**
	 * Public bean accessors whose property name matches the name used by firePropertyChange in the
	 * private setters.
	 */
	public IHexagonalMapModel getAnHexagonalMapModelThis()
	{
		return getHexagonalMapModel();
	}

	public ITileRenderer getAnTileRendererThis()
	{
		return getTileRenderer();
	}

	public java.awt.Dimension getPreferredScrollableViewportSize()
	{
		return getPreferredSize();
	}

	/**
	 * A block scroll moves by the visible extent minus one cell, so one column (or about one row
	 * pitch) from the previous view stays visible; vertically the step is truncated as a whole,
	 * e.g. height 300 with cells 32 high gives (int)(300 - 24) = 276.
	 */
	public int getScrollableBlockIncrement(java.awt.Rectangle visibleRect, int orientation, int direction)
	{
		if (orientation == javax.swing.SwingConstants.HORIZONTAL)
			return visibleRect.width - getDiamondWidth();
		else
			return (int) (visibleRect.height - getDiamondHeight() * 0.75);
	}

	/**
	 * Returning false keeps the panel at its preferred size, so an enclosing scroll pane scrolls
	 * it instead of squeezing it.
	 */
	public boolean getScrollableTracksViewportHeight()
	{
		return false;
	}

	public boolean getScrollableTracksViewportWidth()
	{
		return false;
	}

	/**
	 * One unit scroll moves one cell width horizontally or one row pitch vertically, e.g. (int)(32
	 * * 0.75) = 24.
	 */
	public int getScrollableUnitIncrement(java.awt.Rectangle visibleRect, int orientation, int direction)
	{
		if (orientation == javax.swing.SwingConstants.HORIZONTAL)
			return getDiamondWidth();
		else
			return (int) (getDiamondHeight() * 0.75);
	}

	public void hexagonalTilesPanel_ComponentResized(java.awt.event.ComponentEvent componentEvent)
	{
		System.out.println(componentEvent.getComponent());
	}

	public void hexagonalTilesPanel_MouseClicked(java.awt.event.MouseEvent mouseEvent)
	{
		// Already consumed clicks are skipped; the click is consumed after its hex coordinate is
		// printed so later listeners skip it too.
		if (!mouseEvent.isConsumed())
		{
			HexCoor hCoor = hexagonalTilesPanel_MouseCoorToHexArray(mouseEvent.getX(), mouseEvent.getY());
			System.out.println("x: " + hCoor.hexToArrayX() + " y: " + hCoor.hexToArrayY() + " hexX: " + hCoor.getX()
					+ " hexY: " + hCoor.getY());
			mouseEvent.consume();
		}

	}

	public HexCoor hexagonalTilesPanel_MouseCoorToHexArray(int mouseX, int mouseY)
	{
		System.out.println("mouseX: " + mouseX + " mouseY: " + mouseY);
		return HexCoor.screenToHex(mouseX, mouseY, getDiamondWidth(), getDiamondHeight());
	}

	public void hexagonalTilesPanel_MousePressedOrReleased(java.awt.event.MouseEvent mouseEvent)
	{
		if (!mouseEvent.isConsumed())
		{
			mouseEvent.consume();
		}

	}

	public void setAnHexagonalMapModelThis(IHexagonalMapModel model)
	{
		setHexagonalMapModel(model);
	}

	public void setAnTileRendererThis(ITileRenderer renderer)
	{
		setTileRenderer(renderer);
	}

	/**
	 * Gives the exclusive end column, clamped between startX and colsCount; e.g. clip x=70,
	 * width=100, cell width 32: 1 + floor(170/32) = 6.
	 */
	protected static int calculateEndX(java.awt.Rectangle oldClip, int diamondWidth, int colsCount, int startX)
	{
		int endX = 1 + (int) Math.floor(1.0 * (oldClip.x + oldClip.width) / diamondWidth);
		return Math.max(Math.min(endX, colsCount), startX);
	}

	protected static int calculateEndY(java.awt.Rectangle oldClip, int rowHeight, int rowsCount, int startY)
	{
		int endY = 1 + (int) Math.floor(1.0 * (oldClip.y + oldClip.height) / rowHeight);
		return Math.max(Math.min(endY, rowsCount), startY);
	}

	/**
	 * Backs up one column so that a shifted odd-row cell reaching into the clip from the left is
	 * painted; e.g. x=64, width 32: ceil(2) - 1 = 1, and column 1 on an odd row spans 48..80.
	 */
	protected static int calculateStartX(java.awt.Rectangle oldClip, int diamondWidth)
	{
		return Math.max(0, (int) (Math.ceil(1.0 * oldClip.x / diamondWidth) - 1));
	}

	/**
	 * Backs up one row because each hexagon is taller than the row pitch and the row above reaches
	 * into the clip; e.g. y=50, pitch 24: floor(2.08) - 1 = 1, and row 1 spans 24..56.
	 */
	protected static int calculateStartY(java.awt.Rectangle oldClip, int rowHeight)
	{
		return Math.max(0, (int) Math.floor(1.0 * oldClip.y / rowHeight) - 1);
	}

	private IHexagonalMapModel getHexagonalMapModel()
	{
		if (null == hexagonalMapModel)
		{
			// Default model: a 3x3 grid whose tiles are all null, so renderers must accept a null
			// tile.
			hexagonalMapModel = new AbstractHexagonalMapModel()
			{
				@Override
				public int getColsCount()
				{
					return 3;
				}

				@Override
				public int getRowsCount()
				{
					return 3;
				}

				@Override
				public ITile getTileAt(int x, int y)
				{
					return null;
				}
			};
			// The field is assigned before updateComponentSize runs; that method calls this getter
			// again, which now returns the field instead of building another default.
			hexagonalMapModel.addHexagonalMapModelListener(eventHandler);
			updateComponentSize();
		}
		return hexagonalMapModel;
	}

	private void setHexagonalMapModel(IHexagonalMapModel newValue)
	{
		if (this.hexagonalMapModel != newValue)
		{
			try
			{
				// If no model was set yet, this call first creates the default model, which then
				// becomes the old value and loses the listener.
				IHexagonalMapModel oldValue = getHexagonalMapModel();
				if (hexagonalMapModel != null)
				{
					this.hexagonalMapModel.removeHexagonalMapModelListener(eventHandler);
				}
				// Setting null clears the field, but updateComponentSize right after goes through
				// the getter and installs a fresh default model.
				this.hexagonalMapModel = newValue;
				if (hexagonalMapModel != null)
				{
					this.hexagonalMapModel.addHexagonalMapModelListener(eventHandler);
				}
				firePropertyChange("anHexagonalMapModelThis", oldValue, newValue);
				updateComponentSize();
			}
			catch (java.lang.Throwable e)
			{
				handleException(e);
			}
		}
	}

	private ITileRenderer getTileRenderer()
	{
		if (null == tileRenderer)
		{
			// A null renderer is replaced on first use, so passing null to setTileRenderer
			// restores a NullTileRenderer.
			tileRenderer = new NullTileRenderer();
		}
		return tileRenderer;
	}

	private void setTileRenderer(ITileRenderer newValue)
	{
		if (this.tileRenderer != newValue)
		{
			try
			{
				ITileRenderer oldValue = getTileRenderer();
				this.tileRenderer = newValue;
				firePropertyChange("anTileRendererThis", oldValue, newValue);
				updateComponentSize();
			}
			catch (java.lang.Throwable e)
			{
				handleException(e);
			}
		}
	}

	private void onMouseClicked(java.awt.event.MouseEvent event)
	{
		try
		{
			hexagonalTilesPanel_MouseClicked(event);
		}
		catch (java.lang.Throwable e)
		{
			handleException(e);
		}
	}

	private void onContentChanged(HexagonalMapModelEvent event)
	{
		try
		{
			updateContentChanged();
		}
		catch (java.lang.Throwable e)
		{
			handleException(e);
		}
	}

	private void onListOfTilesUpdate(HexagonalMapModelEvent event)
	{
		try
		{
			updateListOfTiles(event.getListOfTiles());
		}
		catch (java.lang.Throwable e)
		{
			handleException(e);
		}
	}

	private void onTileUpdate(HexagonalMapModelEvent event)
	{
		try
		{
			updateTile(event.getHexCoor());
		}
		catch (java.lang.Throwable e)
		{
			handleException(e);
		}
	}

	/**
	 * Creates a hexagon at the origin position, spanning diamondWidth by diamondHeight.
	 */
	protected java.awt.Polygon createPolygon()
	{
		int diamondWidth = this.getDiamondWidth();
		int diamondHeight = this.getDiamondHeight();

		java.awt.Polygon p = new java.awt.Polygon();

		// Integer division puts the vertices at quarter steps; for 32x32 they are (0,8), (16,0),
		// (32,8), (32,24), (16,32), (0,24), a pointed-top hexagon whose side edges match the 0.75
		// row pitch.
		p.addPoint(0 * diamondWidth / 4, 1 * diamondHeight / 4);
		p.addPoint(2 * diamondWidth / 4, 0 * diamondHeight / 4);
		p.addPoint(4 * diamondWidth / 4, 1 * diamondHeight / 4);
		p.addPoint(4 * diamondWidth / 4, 3 * diamondHeight / 4);
		p.addPoint(2 * diamondWidth / 4, 4 * diamondHeight / 4);
		p.addPoint(0 * diamondWidth / 4, 3 * diamondHeight / 4);

		return p;
	}

	/**
	 * Handles an uncaught exception
	 * 
	 * @param exception
	 */
	private void handleException(java.lang.Throwable exception)
	{

		// Every on* callback and the setters funnel failures here, so a failing renderer or model
		// only prints a stack trace and the listener call returns normally.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 */
	private void initConnections() throws java.lang.Exception
	{
		this.addMouseListener(eventHandler);
	}

	private void initialize()
	{
		try
		{
			setName("HexagonalTilesPanel");
			setOpaque(true);
			setLayout(new java.awt.BorderLayout());
			setDoubleBuffered(true);
			setSize(537, 508);
			initConnections();
		}
		catch (java.lang.Throwable exception)
		{
			handleException(exception);
		}

	}

	/**
	 * Completely renders single cell at specified coordinates
	 */
	protected void paintCell(java.awt.Graphics2D g2d, int x, int y, java.awt.Polygon polygon,
			java.awt.Rectangle polygonBounds)
	{
		ITile tile = getHexagonalMapModel().getTileAt(x, y);
		// The tile is drawn first, then the renderer may add a component that is painted over it.
		getTileRenderer().drawTile(g2d, polygon, tile, x, y);
		java.awt.Component component;
		component = getTileRenderer().getTileRendererComponent(this, polygon, tile, x, y, false, false);

		if (null == component)
		{
			return;
		}

		// The renderer may hand back the same component for every cell; it is added as a child
		// only once and is then moved to each cell's bounds in turn.
		if (component.getParent() != this)
		{
			add(component);
		}
		component.setBounds(polygonBounds);
		component.validate();

		boolean wasDoubleBuffered = false;

		// Double buffering is switched off while the component is stamped so it draws straight
		// into g2d at polygonBounds; the two following blocks restore its original setting.
		if (component instanceof javax.swing.JComponent && (((javax.swing.JComponent) component).isDoubleBuffered()))
		{
			wasDoubleBuffered = true;
			((javax.swing.JComponent) component).setDoubleBuffered(false);
		}

		javax.swing.SwingUtilities.paintComponent(g2d, component, this, polygonBounds);
		if (component instanceof javax.swing.JComponent && wasDoubleBuffered)
		{
			((javax.swing.JComponent) component).setDoubleBuffered(true);
		}
		if (component instanceof javax.swing.JComponent)
		{
			((javax.swing.JComponent) component).setDoubleBuffered(wasDoubleBuffered);
		}

		// After stamping, the child is parked off-screen with zero size, so when Swing paints the
		// panel's children it draws nothing of its own over the cells.
		component.setBounds(-polygonBounds.width, -polygonBounds.height, 0, 0);

	}

	/**
	 * Renders the cell outlined by the polygon if it lies within the clip
	 */
	protected void paintCol(java.awt.Graphics2D g2d, java.awt.Polygon polygon, java.awt.Rectangle oldClip, int x, int y)
	{
		java.awt.Rectangle polygonBounds = polygon.getBounds();
		// Cells whose bounding box misses the clip are skipped even inside the computed row and
		// column range.
		if (oldClip.intersects(polygonBounds))
		{
			g2d.drawPolygon(polygon);
			// clipRect narrows the existing clip to the cell's box so the renderer cannot paint
			// neighbouring cells; the clip is then reset for the next cell.
			g2d.clipRect(polygonBounds.x, polygonBounds.y, polygonBounds.width, polygonBounds.height);
			paintCell(g2d, x, y, polygon, polygonBounds);
			g2d.setClip(oldClip);
		}
	}

	/**
	 * Paints the cells that lie within the current clip, shifting every other row by half a cell.
	 * 
	 * @param g
	 *            the graphics context
	 */
	protected void paintComponent(java.awt.Graphics g)
	{
		super.paintComponent(g);

		java.awt.Graphics2D g2d = (java.awt.Graphics2D) g;

		java.awt.Polygon polygon = createPolygon();
		java.awt.Insets i = getInsets();
		IHexagonalMapModel hexagonalMapModel = getAnHexagonalMapModelThis();
		int colsCount = hexagonalMapModel.getColsCount();
		int rowsCount = hexagonalMapModel.getRowsCount();
		java.awt.Rectangle oldClip = g2d.getClipBounds();
		int diamondWidth = getDiamondWidth();
		int diamondHeight = getDiamondHeight();
		// Row pitch is three quarters of the cell height, rounded; e.g. 32 gives 24 and half width
		// 16.
		int rowHeight = (int) Math.rint(diamondHeight * 0.75);
		int halfWidth = (int) Math.rint(diamondWidth * 0.5);
		int startX = calculateStartX(oldClip, diamondWidth);
		int endX = calculateEndX(oldClip, diamondWidth, colsCount, startX);
		int startY = calculateStartY(oldClip, rowHeight);
		int endY = calculateEndY(oldClip, rowHeight, rowsCount, startY);
		// The polygon starts at the first visible cell; when startY is even, half a width is added
		// here and taken off again by the first loop step, so even rows sit at offset 0 and odd
		// rows at +halfWidth.
		polygon.translate(i.left + startX * diamondWidth, i.top + startY * rowHeight);
		polygon.translate(startY % 2 == 0 ? halfWidth : 0, 0);
		// Text size is a quarter of the cell height, e.g. 8 points for 32-pixel cells.
		g2d.setFont(getFont().deriveFont((float) (polygon.getBounds().getHeight() * 0.25)));
		for (int y = startY; y < endY; y++)
		{
			polygon.translate((y % 2 == 0 ? -1 : 1) * halfWidth, 0);
			int rowWidth = 0;
			for (int x = startX; x < endX; x++)
			{
				paintCol(g2d, polygon, oldClip, x, y);
				polygon.translate(diamondWidth, 0);
				rowWidth += diamondWidth;
			}

			// Moves back to the row's first column and down one pitch; the loop's alternating
			// half-width shift then sets the next row's offset.
			polygon.translate(-rowWidth, rowHeight);
		}
	}

	/**
	 * Places a polygon from createPolygon at cell (dx, dy) with the same odd-row offset that
	 * paintComponent uses.
	 */
	protected void translatePolygon(java.awt.Polygon polygon, long dx, long dy)
	{
		java.awt.Insets i = getInsets();
		int rowHeight = (int) Math.rint(getDiamondHeight() * 0.75);
		int halfWidth = (int) Math.rint(getDiamondWidth() * 0.5);
		polygon.translate((int) (i.left + dx * getDiamondWidth() + (dy % 2 == 0 ? 0 : halfWidth)),
				(int) (i.top + dy * rowHeight));
	}

	protected void updateComponentSize()
	{
		java.awt.Insets i = getInsets();
		// Adds half a cell of width for the shifted odd rows plus one pixel; for 3 columns of
		// width 32: 1 + ceil(32 * 3.5) = 113 plus insets.
		int x = i.left + i.right + 1 + (int) Math.ceil(getDiamondWidth() * (getHexagonalMapModel().getColsCount() + 0.5));
		// For 3 rows of height 32: 1 + ceil(24 * 3.3) = 81 plus insets.
		int y = i.top + i.bottom + 1 + (int) Math.ceil(getDiamondHeight() * 0.75 * (getHexagonalMapModel().getRowsCount() + 0.3));
		java.awt.Dimension newDim = new java.awt.Dimension(x, y);
		setPreferredSize(newDim);
		setMaximumSize(newDim);
		revalidate();
	}

	protected void updateContentChanged()
	{
		// A content change repaints the whole panel rather than single cells.
		invalidate();
		repaint();
	}

	protected void updateListOfTiles(java.util.Iterator it)
	{
		// Each element must be a HexCoor; any other object throws ClassCastException, which
		// onListOfTilesUpdate catches after earlier cells have already been queued for repaint.
		while (it.hasNext())
		{
			updateTile((HexCoor) it.next());
		}
	}

	protected void updateTile(int x, int y)
	{
		IHexagonalMapModel model = getHexagonalMapModel();
		ITile tile = model.getTileAt(x, y);
		updateTile(tile, x, y);

	}

	protected void updateTile(HexCoor hCoor)
	{
		// Converts the hex coordinate to the array column and row that the model and painting use.
		updateTile(hCoor.hexToArrayX(), hCoor.hexToArrayY());
	}

	protected void updateTile(ITile tile, long x, long y)
	{
		// Repaints only the cell's bounding rectangle; paintComponent then repaints every cell
		// whose box meets that clip.
		java.awt.Polygon polygon = createPolygon();
		translatePolygon(polygon, x, y);
		repaint(polygon.getBounds());
	}

}

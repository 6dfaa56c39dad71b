package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.Reader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A Graph displays bar and line charts. Series are assigned to graph sets,
 * each of which has its own scale. Series that are not added to any graph set
 * belong to the default graph set of the graph.
 */
public class Graph extends GenericGraph
{
	/**
	 * Date increment type used when generating date labels: days.
	 */
	public final static int DAY_INCREMENT = 0;

	/**
	 * Date increment type used when generating date labels: weeks.
	 */
	public final static int WEEK_INCREMENT = 1;

	/**
	 * Date increment type used when generating date labels: months.
	 */
	public final static int MONTH_INCREMENT = 2;

	/**
	 * Date increment type used when generating date labels: years.
	 */
	public final static int YEAR_INCREMENT = 3;

	/**
	 * Low mouse sensitivity level.
	 */
	public final static int LOW = 0;

	/**
	 * Medium mouse sensitivity level.
	 */
	public final static int MEDIUM = 1;

	/**
	 * High mouse sensitivity level. This is the default value of the mouse sensitivity level.
	 */
	public final static int HIGH = 2;

	/**
	 * Shift scope limited to the series of each graph set.
	 */
	public final static int GRAPHSET_SCOPE = 0;

	/**
	 * Shift scope covering all series of the graph.
	 */
	public final static int GRAPH_SCOPE = 1;

	public final static int PARENT_AREA = 0;
	public final static int GRAPH_AREA = 1;

	/**
	 * Vertical depth (in pixels) of the graph.
	 */
	int vDepth = 10;

	/**
	 * Horizontal depth (in pixels) of the graph.
	 */
	int hDepth = 5;

	boolean serieDraggingEnabled;

	/**
	 * <code>boolean</code> that determines whether a serie is being dragged.
	 */
	boolean dragging;

	/**
	 * <code>boolean</code> that indicates that dragging has ended and the graph
	 * must be repainted once more.
	 */
	boolean dragEnded;

	boolean repaintNeeded;

	/**
	 * <code>boolean</code> that indicates that the status of the labels has been set.
	 */
	boolean labelsStatusChanged;

	boolean autoDrawEnabled;

	boolean monthLabelsEnabled;

	boolean autoScalePositioningEnabled;

	float scalesGap;

	/**
	 * The font used to display labels of this Graph.
	 */
	Font labelsFont = new Font( _t( "" ), Font.BOLD, 10 );

	/**
	 * <code>AbstractSerie</code> that is currently highlighted within the graph.
	 */
	AbstractSerie highlightedSerie;

	/**
	 * <code>boolean</code> that determines if at least one visible serie of the
	 * graph can be highlighted.
	 */
	private boolean hasActiveSerie;

	boolean zoomEnabled;

	boolean selectionEnabled;

	private Color zoomAreaColor = Color.yellow;

	boolean zoomAreaVisible;

	boolean zoomSelectionPending;

	boolean zoomResetPending;

	int zoomAreaStart;

	int zoomAreaEnd;

	int visibleStartIndex;

	int visibleEndIndex;

	boolean hadDrag;

	boolean refreshPending;

	final int singleStep = 1;

	final int doubleStep = 2;

	boolean multipleHighlightEnabled;

	boolean multipleSerieEventsEnabled;

	/**
	 * Flag that indicates whether the graph is drawn horizontally.
	 */
	boolean horizontalGraphEnabled;

	boolean legendsEnabled;

	boolean threeDSeriesInLineEnabled = true;

	boolean verticalLabelsEnabled;

	boolean verticalLabelsOpacityEnabled;

	boolean autoLabelSpacingEnabled = true;

	boolean zoomAreaSplitEnabled;

	boolean rangeZoomEnabled;

	String startDate;
	int dateIncrement;
	int dateIncrementCount = 1;
  int labelsAxisStartGap = 10;
  int labelsAxisEndGap = 10;

	static final int STATE_IDLE = 0, STATE_ACTIVE = 1, STATE_HOVER = 2,
		STATE_PRESSED = 3, STATE_DISABLED = 4;

	int labelSections, labelsStep = 1;
	GraphEventListener graphEventListener;
	BarLayout layout;
	ScrollingLabel scrollingLabel;
	Wall wall;
	GraphSet defaultGraphSet;
	Vector graphSets;
	Vector zoomListeners;
	Vector sortedSeries;
	int[] labelsStatus, labelsStatusBackup;
	int mouseSensitivity = HIGH;
	int hitTolerance = 2, hitToleranceScale = 5;
	GraphSerie hoveredSerie, draggedSerie;
	int labelMaxLength, labelMaxWidth;
	String[] labels, labelsBase;
	TextLines[] labelTexts, labelTextsBase;
	String[] startDateLabels;
	String startDateBackup;
	int dataSetFrom = -1, dataSetTo = -1;
	boolean rangeChanged;
	int itemCount;
	int shiftScope = 0;
	int seriesTitleShiftScope = 0;
	int backgroundImageArea = 0;
	int gradientColorsArea = 0;

	/**
	 * <code>boolean</code> that indicates if trend lines can be drawn by the mouse within this graph.
	 */
	boolean trendLinesDrawingEnabled;

	/**
	 * <code>boolean</code> that indicates that a trend line is being drawn within this graph.
	 */
	boolean drawingTrendLine;

	boolean trendLineDirty;

	// mouse state kept by the GraphEventListener
	boolean mouseDown, overResizableSerie;

	// bars are hit, selected and tracked by their whole column rather than their own bounds
	boolean selectByColumn, trackByColumn;
	int columnWidth, columnOffset;

	/**
	 * <code>GraphSet</code> to whose bounds the trend line being drawn is clipped.
	 */
	GraphSet clipGraphSet;

	/**
	 * The X,Y-coordinates of the first point of a trend line.
	 */
	int trendX1, trendY1;

	/**
	 * The X,Y-coordinates of the last point of a trend line.
	 */
	int trendX2, trendY2;

	/**
	 * The <code>Color</code> of the trend lines of this graph.
	 */
	Color trendLineColor = Color.black;

	/**
	 * Creates a Graph object with default settings.
	 */
	public Graph()
	{
		init();
		super.chunks[0] = "";
	}

	/**
	 * Creates a Graph object with the specified labels.
	 */
	public Graph( String[] labels )
	{
		this.labels = labels;
		super.chunks[0] = "";
		init();
	}

	/**
	 * Adds the specified serie to this graph.
	 */
	public void addSerie( AbstractSerie serie )
	{
		super.addSerie( serie );
		invalidateScales();
	}

	/**
	 * Removes the specified serie from this graph.
	 */
	public void removeSerie( AbstractSerie serie )
	{
		super.removeSerie( serie );
		invalidateScales();
	}

	/**
	 * Removes all of the series from this graph.
	 */
	public void removeAllSeries()
	{
		super.removeAllSeries();
	}

	/**
	 * Adds the specified graph set to this graph.
	 */
	public synchronized void addGraphSet( GraphSet set )
	{
		if ( graphSets.indexOf( set ) == -1 )
		{
			graphSets.addElement( set );
			set.setGraph( this );
			needsLayout = true;
		}
	}

	/**
	 * Removes the specified graph set from this graph. The default graph set is never
	 * removed. The series associated to the scale of the removed graph set are not removed.
	 */
	public synchronized void removeGraphSet( GraphSet set )
	{
		if ( graphSets.indexOf( set ) != 0 )
		{
			for( int i = 0; i < series.size(); i++ )
			{
				GraphSerie serie = (GraphSerie)series.elementAt( i );
				if ( serie.scale == set.scale )
					serie.scale = null;
			}
			graphSets.removeElement( set );
			needsLayout = true;
		}
	}

	/**
	 * Returns the graph set at the specified <code>index</code> position
	 * of this graph.
	 */
	public GraphSet getGraphSet( int index )
	{
		if ( index < 0 || index > graphSets.size() - 1 )
			throw new GraphException( _t( "" ) );

		return (GraphSet)graphSets.elementAt( index );
	}

	/**
	 * Adds a specified <code>ZoomListener</code> to this graph.
	 */
	public void addZoomListener( ZoomListener listener )
	{
		zoomListeners.addElement( listener );
	}

	/**
	 * Removes the specified <code>ZoomListener</code> from this graph.
	 */
	public void removeZoomListener( ZoomListener listener )
	{
		zoomListeners.removeElement( listener );
	}

	/**
	 * Retrieves this graph's event listener.
	 */
	public GraphEventListener getGraphEventListener()
	{
		return graphEventListener;
	}

	/**
	 * Enables or disables the automatic spacing of the base axis labels.
	 */
	public void setAutoLabelSpacingEnabled( boolean enabled )
	{
		autoLabelSpacingEnabled = enabled;
		needsLayout = true;
	}

	/**
	 * Enables or disables the drawing of trend lines with the mouse within this graph.
	 */
	public void setTrendLinesDrawingEnabled( boolean enabled )
	{
		trendLinesDrawingEnabled = enabled;
	}

	/**
	 * Sets the {@link java.awt.Color} to use for the trend lines drawn within this graph
	 * (the default trend line color is black).
	 */
	public void setTrendLineColor( Color color )
	{
		trendLineColor = color;
	}

	/**
	 * Retrieves a <code>boolean</code> that indicates if a trend line is being drawn at the moment within this graph.
	 */
	public boolean isDrawingTrendLine()
	{
		return drawingTrendLine;
	}

  /**
   * Removes all trend lines of the graph sets of this graph.
   */
  public synchronized void removeAllTrendLines()
  {
  	for ( int i = 0; i < graphSets.size(); i++ )
  	{
  		GraphSet set = (GraphSet)graphSets.elementAt( i );
  		if ( set != null )
  			set.removeAllTrendLines();
  		needsLayout = true;
  	}
  }

	/**
	 * Loads XML chart data from a specified <code>Reader</code> object.
	 */
	public void readXMLData( Reader reader ) throws IOException
	{
		if ( xmlReader == null )
			xmlReader = new GraphXmlHandler( this );
		super.readXMLData( reader );
	}

	/**
	 * Returns the wall of this graph.
	 */
	public Wall getWall()
	{
		return wall;
	}

	/**
	 * Enables or disables the automatic positioning of the scales.
	 */
	public void setAutoScalePositioningEnabled( boolean enabled )
	{
		autoScalePositioningEnabled = enabled;
		needsLayout = true;
	}

	/**
	 * Sets the gap between scales used with automatic scale positioning.
	 */
	public void setScalesGap( float gap )
	{
		scalesGap = gap;
		needsLayout = true;
	}

	/**
	 * Sets the shift scope, either <code>GRAPHSET_SCOPE</code> or <code>GRAPH_SCOPE</code>.
	 * Any other value sets the scope to <code>GRAPHSET_SCOPE</code>.
	 */
	public void setShiftScope( int scope )
	{
		if ( scope < 0 || scope > 1 )
			scope = 0;
		shiftScope = scope;
		needsLayout = true;
	}

	/**
	 * Sets the shift scope of the series titles, either <code>GRAPHSET_SCOPE</code> or
	 * <code>GRAPH_SCOPE</code>. Any other value sets the scope to <code>GRAPHSET_SCOPE</code>.
	 */
	public void setSeriesTitleShiftScope( int scope )
	{
		if ( scope < 0 || scope > 1 )
			scope = 0;
		seriesTitleShiftScope = scope;
		needsLayout = true;
	}

	/**
	 * Sets the query used for retrieving the labels of this graph.
	 */
	public void setLabelsQuery( String s )
	{
		super.setLabelsQuery( s );
	}

	/**
	 * Sets the labels of this graph.
	 */
	public synchronized void setLabels( String[] labels )
	{
		this.labels = labels;
		needsLayout = true;
		labelsChanged = true;
		splitLabels();
		labelsBase = labels;
	}

	/**
	 * Sets the labels of this graph from a part of the specified array, starting at
	 * <code>beginningIndex</code> and containing at most <code>length</code> elements.
	 */
	public synchronized void setLabels( String[] labels, int beginningIndex,
		int length )
	{
		if ( labels != null )
		{
			if ( beginningIndex < 0 )
				beginningIndex = 0;
			if ( length <= 0 )
				length = 1;
			labels = subArray( labels, beginningIndex, length );
		}
		setLabels( labels );
	}

	/**
	 * Returns the labels of this graph.
	 */
	public String[] getLabels()
	{
		return labels;
	}

	/**
	 * Sets the font of the labels.
	 */
	public void setLabelsFont( Font font )
	{
		labelsFont = font;
		needsLayout = true;
	}

	/**
	 * Sets the number of label sections.
	 */
	public void setLabelSections( int sections )
	{
		labelSections = sections;
	}

	/**
	 * Sets the labels step. Values below 1 are set to 1.
	 */
	public void setLabelsStep( int step )
	{
		if ( step < 1 )
			step = 1;
		labelsStep = step;
	}

	/**
	 * Sets the status of the labels. Values other than 0 and 1 are set to 1.
	 */
	public void setLabelsStatus( int[] labelsStatus )
	{
		if ( labelsStatus != null )
		{
			for ( int i = 0; i < labelsStatus.length; i++ )
			{
				if ( labelsStatus[i] != 0 && labelsStatus[i] != 1 )
					labelsStatus[i] = 1;
			}
			labelsStatusChanged = true;
		}
		this.labelsStatus = labelsStatus;
		labelsStatusBackup = labelsStatus;
	}

  /**
   * Sets the gap (in pixels) before the first base axis label. Negative values are ignored.
   */
  public void setLabelsAxisStartGap( int gap )
  {
  	if ( gap < 0 )
  		return;
    labelsAxisStartGap = gap;
    needsLayout = true;
  }

  /**
   * Sets the gap (in pixels) after the last base axis label. Negative values are ignored.
   */
  public void setLabelsAxisEndGap( int gap )
  {
  	if ( gap < 0 )
  		return;
    labelsAxisEndGap = gap;
    needsLayout = true;
  }

	/**
	 * Enables or disables serie dragging with the mouse within the graph.
	 */
	public void setSerieDraggingEnabled( boolean enabled )
	{
		serieDraggingEnabled = enabled;
	}

	/**
	 * Enables or disables zooming within the graph.
	 */
	public void setZoomEnabled( boolean enabled )
	{
		zoomEnabled = enabled;
	}

	/**
	 * Sets the color of the zoom area. The default value is yellow.
	 */
	public void setZoomAreaColor( Color color )
	{
		zoomAreaColor = color;
	}

	/**
	 * Enables or disables drawing the zoom area separately within each graph set.
	 */
	public void setZoomAreaSplitEnabled( boolean enabled )
	{
		zoomAreaSplitEnabled = enabled;
	}

	/**
	 * Sets the start date used for generating date labels.
	 */
	public void setStartDate( String date )
	{
		needsLayout = true;
		startDate = date;
		labelsChanged = true;
	}

	/**
	 * Sets the start date used for generating date labels to the specified date
	 * plus the specified number of days. If <code>days</code> is not positive,
	 * the date is used as it is.
	 */
	public void setStartDate( String date, int days )
	{
		if ( days <= 0 )
		{
			setStartDate( date );
			return;
		}

		setStartDate( addDaysToDate( date, days ) );
	}

	/**
	 * Sets the date increment used for generating date labels. Invalid values
	 * are set to <code>DAY_INCREMENT</code>.
	 */
	public void setDateIncrement( int dateIncrement )
	{
		if ( dateIncrement < DAY_INCREMENT || dateIncrement > YEAR_INCREMENT )
			dateIncrement = DAY_INCREMENT;
		this.dateIncrement = dateIncrement;
		dateIncrementCount = 1;
		needsLayout = true;
		labelsChanged = true;
	}

	/**
	 * Sets the date increment and the number of increments per label used for
	 * generating date labels.
	 */
	public void setDateIncrement( int dateIncrement, int dateIncrementCount )
	{
		if ( dateIncrement < DAY_INCREMENT || dateIncrement > YEAR_INCREMENT )
			dateIncrement = DAY_INCREMENT;
		this.dateIncrement = dateIncrement;
		if ( dateIncrementCount < 1 )
			this.dateIncrementCount = 1;
		else
			this.dateIncrementCount = dateIncrementCount;
		needsLayout = true;
		labelsChanged = true;
	}

	/**
	 * Sets whether month labels are used for date labels.
	 */
	public void setMonthLabelsEnabled( boolean enabled )
	{
		if ( monthLabelsEnabled != enabled )
		{
			needsLayout = true;
			labelsChanged = true;
		}
		monthLabelsEnabled = enabled;
	}

	/**
	 * Enables or disables the highlighting of multiple series within this graph.
	 */
	public void setMultipleHighlightEnabled( boolean enabled )
	{
		multipleHighlightEnabled = enabled;
	}

	/**
	 * Enables or disables serie events for multiple series within this graph.
	 */
	public void setMultipleSerieEventsEnabled( boolean enabled )
	{
		multipleSerieEventsEnabled = enabled;
	}

	/**
	 * Sets the mouse sensitivity level. Use the {@link #LOW}, {@link #MEDIUM},
	 * or {@link #HIGH} constant values; any other value sets {@link #LOW}. The
	 * default value is {@link #HIGH}.
	 */
	public void setMouseSensitivity( int level )
	{
		if ( level < 0 || level > 2 )
			level = 0;
		mouseSensitivity = level;
		switch ( level )
		{
			case 0:
				hitTolerance = 0;
				hitToleranceScale = 1;
				break;
			case 1:
				hitTolerance = 1;
				hitToleranceScale = 3;
				break;
			case 2:
				hitTolerance = 2;
				hitToleranceScale = 5;
				break;
			default:
		}
	}

	/**
	 * Sets the vertical depth of the graph, limited to the range 0 to 30.
	 */
	public void setVDepth( int depth )
	{
		if ( depth < 0 )
			depth = 0;
		if ( depth > 30 )
			depth = 30;
		vDepth = depth;
		needsLayout = true;
	}

	/**
	 * Sets the horizontal depth of the graph, limited to the range 0 to 30.
	 */
	public void setHDepth( int depth )
	{
		if ( depth < 0 )
			depth = 0;
		if ( depth > 30 )
			depth = 30;
		hDepth = depth;
		needsLayout = true;
	}

	/**
	 * Sets whether the graph should be drawn horizontally.
	 */
	public void setHorizontalGraphEnabled( boolean enabled )
	{
		horizontalGraphEnabled = enabled;
		needsLayout = true;
		invalidateScales();
	}

	/**
	 * Retrieves a <code>boolean</code> which value is <code>true</code> if this graph is drawn horizontally.
	 */
	public boolean isHorizontalGraphEnabled()
	{
		return horizontalGraphEnabled;
	}

	/**
	 * Sets whether 3D series are drawn in line. The default value is <code>true</code>.
	 */
	public void set3DSeriesInLineEnabled( boolean enabled )
	{
		threeDSeriesInLineEnabled = enabled;
		needsLayout = true;
	}

	/**
	 * Sets whether base axis labels should be vertical.
	 */
	public void setVerticalLabelsEnabled( boolean enabled )
	{
		verticalLabelsEnabled = enabled;
		needsLayout = true;
	}

	/**
	 * Specifies whether the vertical labels are drawn opaque.
	 */
	public void setVerticalLabelsOpacityEnabled( boolean enabled )
	{
		verticalLabelsOpacityEnabled = enabled;
	}

	/**
	 * Retrieves the scrolling label of this graph.
	 */
	public ScrollingLabel getScrollingLabel()
	{
		return scrollingLabel;
	}

	/**
	 * Sets the range of data elements displayed by this graph. The range is
	 * ignored unless <code>0 &lt;= from &lt;= to</code>.
	 */
	public synchronized void setDataSetRange( int from, int to )
	{
		if ( to >= from && from >= 0 && to >= 0 )
		{
			dataSetFrom = from;
			dataSetTo = to;
			invalidateScales();
			needsLayout = true;
			rangeChanged = true;
		}
	}

	/**
	 * Specifies the area used for drawing the background image of this Graph,
	 * either {@link #PARENT_AREA} or {@link #GRAPH_AREA}. Any other value sets
	 * {@link #PARENT_AREA}, which is the default value.
	 */
	public void setBackgroundImageArea( int area )
	{
  	if ( area < 0 || area > 1 )
  		area = 0;
  	backgroundImageArea = area;
		needsLayout = true;
	}

	/**
	 * Specifies the area used for drawing the color gradient of this Graph,
	 * either {@link #PARENT_AREA} or {@link #GRAPH_AREA}. Any other value sets
	 * {@link #PARENT_AREA}, which is the default value.
	 */
	public void setGradientColorsArea( int area )
	{
  	if ( area < 0 || area > 1 )
  		area = 0;
  	gradientColorsArea = area;
		needsLayout = true;
	}

	/**
	 * Reloads the labels query, if any, and refreshes this graph.
	 */
	public synchronized void refresh()
	{
		invalidateScales();
		if ( labelsQuery != null )
			setLabelsQuery( labelsQuery );
		splitLabels();
		super.refresh();
	}

	/**
	 * Paints this graph by calling <code>paint</code>.
	 */
	public void _update( Graphics graphics )
	{
		paint( graphics );
	}

	/**
	 * Paints this graph, recalculating its layout when needed.
	 */
	public synchronized void paintComponent( Graphics g )
	{
		int width = getSize().width;
		int height = getSize().height;

		if ( overlay != null && overlay.antiAlias )
			overlay.applyAntiAliasing( g );

		if ( series.size() == 0 )
		{
			super.paintComponent( g );
			if ( backgroundImage != null )
				paintBackgroundImage( g );
			return;
		}

		checkDirty();

		if ( needsLayout )
			reloadSeriesData();

		if ( !hasData() )
		{
			super.paintComponent( g );
			if ( backgroundImage != null )
				paintBackgroundImage( g );
			return;
		}

		if ( needsLayout )
		{
			checkSeries();

			assignScales();

			if ( !checkSeriesUnique() )
				throw new GraphException( _t( "" ) );

			if ( !layout.collectSets() )
				throw new GraphException( _t( "" ) );
		}

		// the off-screen image is recreated whenever the size changes
		if ( lastWidth != width || lastHeight != height )
		{
			backBuffer = createImage( getSize().width, getSize().height );
			needsLayout = true;
		}

		boolean paintAll = !( zoomEnabled && zoomAreaVisible || !dragging &&
				!hasActiveSerie );

 		if ( needsLayout || repaintNeeded || paintAll || labelsStatusChanged || offScreenGraphEnabled )
		{
			if ( repaintNeeded )
				repaintNeeded = false;

			if ( needsLayout && labelsChanged )
			{
				labels = labelsBase;
				loadLabels();
				splitLabels();
				itemCount = layout.getMaxPointCount( true );
				if ( labels != null )
					itemCount = Math.max( itemCount, labels.length );
				visibleStartIndex = 0;
				visibleEndIndex = itemCount;
			}

			if ( needsLayout )
				layoutGraph();

			if ( !offScreenGraphEnabled )
			{
				cachedGraphics = backBuffer.getGraphics();
				if ( overlay != null && overlay.antiAlias )
					overlay.applyAntiAliasing( cachedGraphics );
			}
			else
			{
				cachedGraphics = g;
			}

			if ( gradientColorsArea == 0 )
				gradientArea = null;
			else
			{
				int pad = 0;
				if ( threeDEnabled )
					pad = ( horizontalGraphEnabled ? hDepth : vDepth ) * layout.getBarCount();
				gradientArea = new Rectangle( layout.innerRect.x + pad, layout.innerRect.y - pad,
					layout.outerRect.width, layout.innerRect.height );
			}

			super.paintComponent( cachedGraphics );
			if ( backgroundImage != null )
				paintBackgroundImage( cachedGraphics );

			bottomTitle.paint( cachedGraphics );
			leftTitle.paint( cachedGraphics );
			if ( !horizontalGraphEnabled )
				rightTitle.paint( cachedGraphics );

			layout.paint( cachedGraphics );

			for ( int i = 0; i < series.size(); i++ )
			{
				GraphSerie serie = (GraphSerie)series.elementAt( i );
				if ( !layout.isEmptySerie( serie ) && serie.shadowEnabled )
					serie.paintShadow();
			}
			paintSeries( cachedGraphics );
			layout.paintLegend( cachedGraphics );
			paintAttachments( this, cachedGraphics );
		}

		Graphics graphics2;
		if ( !offScreenGraphEnabled )
			graphics2 = getPaintGraphics( cachedGraphics );
		else
			graphics2 = g;

		paintDecorations( graphics2 );

		if ( !drawingTrendLine && !trendLineDirty )
		{
			if ( toolTip.multipleToolTipsPosition == ToolTip.GRAPHSET_CENTER )
			{
				for ( int k = 0; k < graphSets.size(); k++ )
				{
					GraphSet graphSet = (GraphSet)graphSets.elementAt( k );
					toolTip.setItems( graphSet.labelItems );
					toolTip.size = graphSet.bounds.getSize();
					if ( !horizontalGraphEnabled )
						graphics2.translate( 0, graphSet.bounds.y );
					else
						graphics2.translate( graphSet.bounds.x, 0 );

					toolTip.drawToolTip( graphics2 );

					if ( !horizontalGraphEnabled )
						graphics2.translate( 0, -graphSet.bounds.y );
					else
						graphics2.translate( -graphSet.bounds.x, 0 );
				}
			}
			else
			{
				toolTip.size = getSize();
				toolTip.setItems( tooltipLabels );
			}
			toolTip.drawToolTip( graphics2 );

			paintScrollingLabel( graphics2 );
			paintScrollingBars( graphics2 );
		}

		if ( trendLinesDrawingEnabled )
		{
			if ( drawingTrendLine )
				graphics2.setClip( clipGraphSet.bounds );
			else
				graphics2.setClip( 0, 0, getSize().width, getSize().height );

			if ( trendX1 != 0 && trendY1 != 0 && trendX2 != 0 && trendY2 != 0 )
			{
				graphics2.setColor( trendLineColor );
				graphics2.drawLine( trendX1, trendY1, trendX2, trendY2 );
			}
		}

		if ( zoomEnabled && zoomAreaVisible )
			paintZoomArea( graphics2 );

		if ( !offScreenGraphEnabled )
		{
			if ( ( !zoomEnabled || !zoomAreaVisible ) && ( dragging ||
					hasActiveSerie ) )
				g.drawImage( backBuffer, 0, 0, this );
			else
				g.drawImage( offScreenImage, 0, 0, null );
		}

		needsLayout = false;
		labelsStatusChanged = false;

		if ( hadDrag && refreshPending )
			refreshPending = false;

		// one more repaint after a drag has ended
		if ( dragEnded )
		{
			dragging = false;
			dragEnded = false;
			repaintNeeded = true;
			repaint();
		}

		labelsChanged = false;
		rangeChanged = false;
		lastWidth = width;
		lastHeight = height;
		trendLineDirty = false;
	}

	/**
	 * Paints the value labels of the bar series over all the bars.
	 */
	void paintSeries( Graphics g )
	{
		for ( int i = 0; i < series.size(); i++ )
		{
			GraphSerie serie = (GraphSerie)series.elementAt( i );
			if ( !layout.isEmptySerie( serie ) && serie.markLegendEnabled &&
					( serie.type == 1 || serie.type == 2 ) )
				serie.drawValues();
		}
	}

	/**
	 * Shows the tool tip of the point under the mouse once the tool tip's delay has passed.
	 */
	void reset()
	{
		updateToolTip();
	}

	/**
	 * Hides the tool tips shown.
	 */
	void hideToolTip()
	{
		tooltipsDirty = true;
		clearItems();
	}

	/**
	 * Paints the legends, the title, the notes and the border over the chart.
	 */
	void paintDecorations( Graphics g )
	{
		paintLegends( g );
		paintNotes( g );
		drawBorder( g );
		if ( legendEditing )
			paintDragBox( g );
	}

	/**
	 * Clears the label items of the grid, or of all graph sets when the grid
	 * has a graph set scope, if a clear is pending.
	 */
	void clearItems()
	{
		if ( tooltipsDirty )
		{
			tooltipsDirty = false;

			if ( toolTip.multipleToolTipsPosition == ToolTip.GRAPH_CENTER )
			{
				for ( int i = 0; i < tooltipLabels.length; i++ )
					tooltipLabels[i] = null;
				return;
			}

			for ( int i = 0; i < graphSets.size(); i++ )
			{
				ToolTipItem[] items = ( (GraphSet)graphSets.elementAt( i ) ).labelItems;
				for ( int j = 0; j < items.length; j++ )
					items[j] = null;
			}
		}
	}

	/**
	 * Splits the labels into lines and computes the maximum label length
	 * and the maximum number of lines of the labels.
	 */
	void splitLabels()
	{
		if ( labels == null )
			return;

		labelMaxWidth = 0;
		labelMaxLength = 0;
		// each label becomes its longest line; the whole texts stay in labelsBase
		labels = labels.clone();
		labelTexts = new TextLines[labels.length];
		for ( int i = 0; i < labels.length; i++ )
		{
			TextLines lines = new TextLines( labels[i] );
			labelTexts[i] = lines;
			labels[i] = lines.getLongestLine();
			labelMaxWidth = Math.max( labelMaxWidth, lines.getLines().length );
			labelMaxLength = Math.max( labelMaxLength, labels[i].length() );
		}
		labelTextsBase = labelTexts;
	}

	/**
	 * Returns the layout of this graph.
	 */
	BarLayout getChartLayout()
	{
		return layout;
	}

	/**
	 * Paints the scrolling label.
	 */
	private void paintScrollingLabel( Graphics graphics )
	{
		scrollingLabel.labels = labels;
		scrollingLabel.visible = layout.isScrollingEnabled( 1 );
		scrollingLabel.suppressed = threeDEnabled;
		scrollingLabel.vertical = horizontalGraphEnabled;
		scrollingLabel.axisRect = layout.outerRect;
		scrollingLabel.chartRect = layout.innerRect;
		scrollingLabel.xPos = mouseX;
		scrollingLabel.xPosAlt = mouseY;
		scrollingLabel.hitRects = layout.labelBounds;
		scrollingLabel.labelYs = layout.getLabelPositions();
		scrollingLabel.blank = needsLayout;
		scrollingLabel.paint( graphics );
	}

	/**
	 * Paints the scrolling bar of each graph set.
	 */
	private void paintScrollingBars( Graphics graphics )
	{
		boolean scrollable = layout.isScrollingEnabled( 2 );
		for ( int k = 0; k < graphSets.size(); k++ )
		{
			GraphSet graphSet = (GraphSet)graphSets.elementAt( k );
			ScrollingBar scrollingBar = graphSet.getScrollingBar();

			scrollingBar.trackRect = layout.outerRect;
			scrollingBar.barRect = layout.innerRect;
			scrollingBar.pressed = threeDEnabled;
			scrollingBar.vertical = horizontalGraphEnabled;

			Scale scale = graphSet.scale;
			scrollingBar.startInset = ( int ) ( !horizontalGraphEnabled ? scrollingBar.barRect.height * scale.startPoint :
					scrollingBar.trackRect.width * scale.startPoint );
			scrollingBar.endInset = ( int ) ( !horizontalGraphEnabled ? scrollingBar.barRect.height * scale.endPoint :
					scrollingBar.trackRect.width * scale.endPoint );
			scrollingBar.scrollable = scrollable;
			scrollingBar.pointX = mouseX;
			scrollingBar.pointY = mouseY;
			scrollingBar.indexes = layout.getLabelPositions();
			scrollingBar.hitAreas = layout.labelBounds;
			scrollingBar.paint( graphics );
		}
	}

	/**
	 * Draws the zoom area in XOR mode.
	 */
	private void paintZoomArea( Graphics graphics )
	{
		Color color = graphics.getColor();
		graphics.setColor( getBackground() );
		graphics.setXORMode( zoomAreaColor );

		Rectangle areaRect = layout.outerRect;
		Rectangle chartRect = layout.innerRect;
		int start = zoomAreaStart <= zoomAreaEnd ? zoomAreaStart : zoomAreaEnd;
		int end = zoomAreaStart <= zoomAreaEnd ? zoomAreaEnd : zoomAreaStart;
		int axisStart = !horizontalGraphEnabled ? areaRect.x : chartRect.y;
		int axisLength = !horizontalGraphEnabled ? areaRect.width : chartRect.height;
		if ( start < axisStart )
			start = axisStart;
		if ( end > axisStart + axisLength )
			end = axisStart + axisLength;
		int extent = Math.abs( end - start );

		if ( zoomAreaSplitEnabled )
		{
			for ( int i = 0; i < layout.graphSets.size(); i++ )
			{
				Rectangle bounds = ( (GraphSet)layout.graphSets.elementAt( i ) ).bounds;
				if ( !horizontalGraphEnabled )
					graphics.fillRect( start, bounds.y, extent, bounds.height );
				else
					graphics.fillRect( bounds.x, start, bounds.width, extent );
			}
		}
		else if ( !horizontalGraphEnabled )
		{
			// one box covering the vertical extent of all graph sets
			int top = 0, bottom = 0;
			for ( int j = 0; j < layout.graphSets.size(); j++ )
			{
				GraphSet graphSet = (GraphSet)layout.graphSets.elementAt( j );
				if ( j == 0 )
				{
					top = graphSet.bounds.y;
					bottom = graphSet.bounds.y + graphSet.bounds.height;
				}
				else
				{
					if ( graphSet.bounds.y < top )
						top = graphSet.bounds.y;
					if ( graphSet.bounds.y + graphSet.bounds.height > bottom )
						bottom = graphSet.bounds.y + graphSet.bounds.height;
				}
			}
			graphics.fillRect( start, top, extent, bottom - top );
		}
		else
		{
			// one box covering the horizontal extent of all graph sets
			int left = 0, right = 0;
			for ( int j = layout.graphSets.size() - 1; j >= 0; j-- )
			{
				GraphSet graphSet = (GraphSet)layout.graphSets.elementAt( j );
				if ( j == graphSets.size() - 1 )
				{
					left = graphSet.bounds.x;
					right = graphSet.bounds.x + graphSet.bounds.width;
				}
				else
				{
					if ( graphSet.bounds.x < left )
						left = graphSet.bounds.x;
					if ( graphSet.bounds.x + graphSet.bounds.width > right )
						right = graphSet.bounds.x + graphSet.bounds.width;
				}
			}
			graphics.fillRect( left, start, right - left, extent );
		}
		graphics.setColor( color );
		graphics.setPaintMode();
	}

	/**
	 * Recalculates the layout of this graph: target zones, zooming, data range,
	 * series order, legends and axis titles.
	 */
	private void layoutGraph()
	{
		Vector visibleSets = layout.graphSets;
		for ( int i = 0; i < visibleSets.size(); i++ )
		{
			Vector zones = ( (GraphSet)visibleSets.elementAt( i ) ).targetZones;
			if ( zones != null )
			{
				for ( int j = 0; j < zones.size(); j++ )
				{
					TargetZone zone = (TargetZone)zones.elementAt( j );
					zone.extendTo( itemCount );
					zone.extendStretch( itemCount );
				}
			}
		}

		resetHighlight();
		if ( zoomEnabled && ( zoomResetPending || zoomSelectionPending ) )
			applyZoom();

		if ( rangeChanged )
			applyDataSetRange();

		// each value shown is the value of that index in the data set range
		for ( int i = 0; i < series.size(); i++ )
		{
			GraphSerie serie = (GraphSerie)series.elementAt( i );
			int count = serie.values != null ? serie.values.length :
					serie.multipleValues != null ? serie.multipleValues.length : 0;
			serie.dataIndexes = new int[count];
			for ( int k = 0; k < count; k++ )
				serie.dataIndexes[k] = Math.max( dataSetFrom, 0 ) + k;
		}

		hasActiveSerie = false;
		for ( int i = 0; i < series.size(); i++ )
		{
			AbstractSerie serie = (GraphSerie)series.elementAt( i );
			if ( !layout.isEmptySerie( serie ) && serie.highlightEnabled )
			{
				hasActiveSerie = true;
				break;
			}
		}

		if ( legends != null )
		{
			assignSeriesToLegends();
			for ( int i = 0; i < legends.size(); i++ )
				updateLegend( (Legend)legends.elementAt( i ) );
		}

		if ( shiftScope == 1 )
			sortSeries( false );
		sortSeries( true );
		layout.validateValues();
		layout.layout();
		layout.computeLabelBounds();

		layout.updateLegendBounds();
		tooltipText = "";
		layoutBottomTitle();
		layoutLeftTitle();
		layoutRightTitle();
		updateGridOrientation();
	}

	/**
	 * Applies a pending zoom reset or zoom selection and notifies the zoom listeners.
	 */
	private void applyZoom()
	{
		if ( zoomSelectionPending )
		{
			for ( int i = 0; i < series.size(); i++ )
			{
				GraphSerie serie = (GraphSerie)series.elementAt( i );
				if ( !layout.isEmptySerie( serie ) )
					serie.resetZoom();
			}

			for ( int i = 0; i < graphSets.size(); i++ )
			{
				Vector setSeries = ( (GraphSet)graphSets.elementAt( i ) ).series;
				if ( setSeries != null )
				{
					for ( int j = 0; j < setSeries.size(); j++ )
					{
						GraphSerie serie = (GraphSerie)setSeries.elementAt( j );
						if ( serie.type != 2 && serie.values != null &&
								serie.values.length != 0 && serie.regressionLine != null )
							serie.regressionLine.restoreOriginal();
					}
				}
			}

			for ( int i = 0; i < graphSets.size(); i++ )
			{
				GraphSet graphSet = (GraphSet)graphSets.elementAt( i );
				Vector zones = graphSet.targetZones;
				if ( zones != null )
				{
					for ( int k = 0; k < zones.size(); k++ )
						( (TargetZone)zones.elementAt( k ) ).restoreSaved();
				}

				Vector zones2 = graphSet.labelsZones;
				if ( zones2 != null )
				{
					for ( int k = 0; k < zones2.size(); k++ )
						( (LabelsZone)zones2.elementAt( k ) ).restoreIndexes();
				}
			}

			resetRange();

			String[] sublabels = labelsQuery == null && startDate != null ? startDateLabels : labelsBase;
			int max = layout.getMaxPointCount( true );
			if ( sublabels != null )
				max = Math.max( max, sublabels.length );

			ZoomEvent zoomevent = new ZoomEvent( this, dataSetFrom,
					dataSetTo + 1 - dataSetFrom, max, 1 );

			for ( int i = 0; i < zoomListeners.size(); i++ )
				( (ZoomListener)zoomListeners.elementAt( i ) ).chartZoomed( zoomevent );

			labelsStatus = labelsStatusBackup;
			invalidateScales();
			zoomSelectionPending = false;
		}

		if ( zoomResetPending )
		{
			if ( dataSetFrom == -1 )
				dataSetFrom = 0;

			dataSetFrom += visibleStartIndex;
			dataSetTo = dataSetFrom + ( visibleEndIndex - visibleStartIndex );

			if ( labels != null )
				layout.applyDateRange();

			String[] sublabels = labelsQuery == null && startDate != null ? startDateLabels : labelsBase;
			int max = layout.getMaxPointCount( true );
			if ( sublabels != null )
				max = Math.max( max, sublabels.length );

			ZoomEvent zoomevent = new ZoomEvent( this, dataSetFrom,
					dataSetTo + 1 - dataSetFrom, max, 0 );

			for ( int i = 0; i < zoomListeners.size(); i++ )
				( (ZoomListener)zoomListeners.elementAt( i ) ).chartZoomed( zoomevent );

			layout.trimVisibleRange();

			for ( int i = 0; i < series.size(); i++ )
			{
				GraphSerie serie = (GraphSerie)series.elementAt( i );
				if ( layout.isEmptySerie( serie ) )
					continue;

				serie.zoomValues();
				serie.zoomLabels();
				serie.zoomColors();
				serie.zoomMarkers();
				if ( serie.type == 1 || serie.type == 2 )
					serie.zoomMultipleValues();
			}

			for ( int i = 0; i < graphSets.size(); i++ )
			{
				Vector setSeries = ( (GraphSet)graphSets.elementAt( i ) ).series;
				if ( setSeries != null )
				{
					for ( int j = 0; j < setSeries.size(); j++ )
					{
						GraphSerie serie = (GraphSerie)setSeries.elementAt( j );
						if ( serie.type != 2 && serie.values != null &&
								serie.values.length != 0 && serie.regressionLine != null )
							serie.regressionLine.trimToRange( visibleStartIndex, visibleEndIndex );
					}
				}
			}

			for ( int i = 0; i < graphSets.size(); i++ )
			{
				Vector zones = ( (GraphSet)graphSets.elementAt( i ) ).targetZones;
				if ( zones != null )
				{
					for ( int k = 0; k < zones.size(); k++ )
						( (TargetZone)zones.elementAt( k ) ).clipToRange( visibleStartIndex,
								visibleEndIndex );
				}
			}

			for ( int i = 0; i < graphSets.size(); i++ )
			{
				Vector zones = ( (GraphSet)graphSets.elementAt( i ) ).labelsZones;
				if ( zones != null )
				{
					for ( int k = 0; k < zones.size(); k++ )
						( (LabelsZone)zones.elementAt( k ) ).clipIndexes( visibleStartIndex,
								visibleEndIndex );
				}
			}

			zoomResetPending = false;
		}
	}

	/**
	 * Restores the full labels and the full visible range.
	 */
	private void resetRange()
	{
		if ( labelsQuery != null )
		{
			labels = labelsBase;
		}
		else if ( startDate != null )
		{
			startDate = startDateBackup;
			labels = startDateLabels;
			if ( monthLabelsEnabled )
				layout.resetDateRange();
		}
		else
			labels = labelsBase;

		labelTexts = labelTextsBase;
		visibleStartIndex = 0;
		int max = layout.getMaxPointCount( true );
		if ( labels != null )
			max = Math.max( max, labels.length );
		visibleEndIndex = max - 1;

		if ( !rangeChanged )
		{
			dataSetFrom = 0;
			dataSetTo = max - 1;
		}
	}

	/**
	 * Loads the labels from the labels query or, when there is no query,
	 * generates date labels if a start date is set.
	 */
	private void loadLabels()
	{
		if ( labelsQuery == null )
		{
			if ( startDate == null )
				return;
			loadDateLabels();
			return;
		}
		loadQueryLabels();
	}

	/**
	 * Reloads the values of all series if at least one serie has a pending query.
	 */
	private void reloadSeriesData()
	{
		boolean value = false;
		for ( int i = 0; i < series.size(); i++ )
		{
			if ( ( (AbstractSerie)series.elementAt( i ) ).queryDirty )
			{
				value = true;
				break;
			}
		}

		if ( value )
		{
			for ( int i = 0; i < series.size(); i++ )
			{
				GraphSerie gSerie = (GraphSerie)series.elementAt( i );

				if ( gSerie.valuesQuery != null )
				{
					try
					{
						gSerie.loadValues( this );
					}
					catch( Exception exception )
					{
						exception.printStackTrace();
						return;
					}
				}
				else
				{
					gSerie.values = gSerie.originalValues;
					gSerie.multipleValues = gSerie.originalMultipleValues;
				}
				gSerie.queryDirty = false;
			}
		}
	}

	/**
	 * Loads the labels from the labels query.
	 */
	private void loadQueryLabels()
	{
		try
		{
			labels = queryLabels();
			labelsBase = labels;
			visibleStartIndex = 0;
			visibleEndIndex = labelsBase.length - 1;
		}
		catch( Exception exception )
		{
			exception.printStackTrace();
		}
	}

	/**
	 * Generates the date labels from the start date.
	 */
	private void loadDateLabels()
	{
		startDateBackup = startDate;
		startDateLabels = layout.computeDateLabels();
		labels = startDateLabels;
		visibleStartIndex = 0;
		visibleEndIndex = startDateLabels.length - 1;
	}

	/**
	 * Performs initializations.
	 */
	private void init()
	{
		super.chunks[1] = "";
		super.chunks[12] = "";

		if ( labels != null )
		{
			labelsBase = labels;
			visibleStartIndex = 0;
			visibleEndIndex = labels.length - 1;
			dataSetFrom = 0;
			dataSetTo = labels.length - 1;
		}

		layout = new BarLayout( this );

		graphEventListener = new GraphEventListener( this );
		scrollingLabel = new ScrollingLabel();
		wall = new Wall();
		graphSets = new Vector();
		defaultGraphSet = new GraphSet();
		defaultGraphSet.setGraph( this );
		graphSets.addElement( defaultGraphSet );
		zoomListeners = new Vector();
		sortedSeries = new Vector();
	}

	/**
	 * Clears the highlight of all series and hides the scrolling label and
	 * the scrolling bars' labels.
	 */
	void resetHighlight()
	{
		if ( highlightedSerie != null )
		{
			for ( int i = 0; i < series.size(); i++ )
				( (AbstractSerie)series.elementAt( i ) ).hasMarkers = false;
		}
		scrollingLabel.hidden = true;

		for ( int i = 0; i < layout.graphSets.size(); i++ )
			( (GraphSet)layout.graphSets.elementAt( i ) ).getScrollingBar().dragging = true;
	}

	/**
	 * Clears the hover marks of the series as the mouse moves; the scrolling label follows the
	 * mouse again.
	 */
	void resetHover()
	{
		if ( highlightedSerie != null )
		{
			for ( int i = 0; i < series.size(); i++ )
				( (AbstractSerie)series.elementAt( i ) ).highlighted = false;
		}
		scrollingLabel.hidden = false;
	}

	/**
	 * Fires serie events to the registered SerieListeners, or passes the event
	 * to the legends, depending on the received mouse event.
	 */
	void fireSerieEvents( MouseEvent event )
	{
		if ( series.size() == 0 )
			return;

		fireMouseMoved( event );
		if ( currentSerie != null || draggedSerie != null )
		{
			fireSerieClicked( event );
			fireSerieDragged( event );
			return;
		}

		if ( legends != null && ( event.getID() == MouseEvent.MOUSE_CLICKED ||
				event.getID() == MouseEvent.MOUSE_RELEASED ) )
		{
			for ( int i = 0; i < legends.size(); i++ )
			{
				if ( fireSerieMouseEvent( (Legend)legends.elementAt( i ), event ) )
					return;
			}
		}
	}

	/**
	 * Fires the event that corresponds to a MouseMoved action.
	 */
	private void fireMouseMoved( MouseEvent event )
	{
		if ( hoveredSerie == null || event.getID() != MouseEvent.MOUSE_MOVED ||
				hoveredSerie.dataIndexes == null )
		{
			return;
		}

		int index = hoveredSerie.hoveredIndex;
		if ( index != -1 )
			index = hoveredSerie.dataIndexes[index];

		SerieEvent serieEvent = new SerieEvent( this, hoveredSerie, index,
				false, event.getX(), event.getY(), event.getClickCount() );

		for ( int i = 0; i < serieListeners.size(); i++ )
			( (SerieListener)serieListeners.elementAt( i ) ).mouseMoved( serieEvent );
	}

	/**
	 * Fires the event that corresponds to a MouseClicked or MouseReleased action,
	 * unless the mouse is over a legend that captures the events.
	 */
	private void fireSerieClicked( MouseEvent event )
	{
		if ( currentSerie == null || ( (GraphSerie)currentSerie ).clickedIndex == -1 )
			return;

		boolean compact = layout.isCompact();
		boolean legendHit = false;
		if ( legends != null )
		{
			for ( int i = 0; i < legends.size(); i++ )
			{
				Legend legend = (Legend)legends.elementAt( i );
				if ( legend.contains( event.getPoint() ) && legend.captureEvents )
				{
					legendHit = true;
					break;
				}
			}
		}

		if ( !compact && legendHit )
			return;

		int index = ( (GraphSerie)currentSerie ).clickedIndex;
		index = ( ( GraphSerie )currentSerie ).dataIndexes[index];

		SerieEvent serieEvent = new SerieEvent( this, currentSerie, index, false,
				event.getX(), event.getY(), event.getClickCount() );

		for ( int i = 0; i < serieListeners.size(); i++ )
		{
			SerieListener serieListener = (SerieListener)serieListeners.elementAt( i );
			if ( event.getID() == MouseEvent.MOUSE_CLICKED )
				serieListener.serieClicked( serieEvent );
			else if ( event.getID() == MouseEvent.MOUSE_RELEASED )
				serieListener.serieReleased( serieEvent );
		}
	}

	/**
	 * Fires the event that corresponds to a MouseDragged or MouseReleased action.
	 */
	private void fireSerieDragged( MouseEvent event )
	{
		if ( event.getID() != MouseEvent.MOUSE_DRAGGED && event.getID() !=
				MouseEvent.MOUSE_RELEASED || draggedSerie == null || draggedSerie.selectedIndex ==
				-1 || !dragging )
		{
			return;
		}

		int index = draggedSerie.selectedIndex;
		index = draggedSerie.dataIndexes[index];

		SerieEvent serieEvent = new SerieEvent( this, draggedSerie, index,
				false, event.getX(), event.getY(), event.getClickCount() );

		for ( int i = 0; i < serieListeners.size(); i++ )
		{
			SerieListener serieListener = (SerieListener)serieListeners.elementAt( i );
			if ( event.getID() == MouseEvent.MOUSE_DRAGGED )
				serieListener.serieDragged( serieEvent );
			else
				serieListener.serieReleased( serieEvent );
		}
	}

	/**
	 * Fills the sorted series of each visible graph set when
	 * <code>perGraphSet</code> is <code>true</code>; otherwise fills the
	 * sorted series of the whole graph.
	 */
	private void sortSeries( boolean perGraphSet )
	{
		if ( perGraphSet )
		{
			for ( int i = 0; i < layout.graphSets.size(); i++ )
			{
				GraphSet graphSet = (GraphSet)layout.graphSets.elementAt( i );
				Vector setSorted = graphSet.pendingSeries;
				setSorted.removeAllElements();
				Vector baseSeries = layout.getSeriesWithBar( graphSet );
				sortSeries( setSorted, graphSet.series, baseSeries );
			}
			return;
		}

		sortedSeries.removeAllElements();
		Vector baseSeries = layout.getAllBarSeries();
		sortSeries( sortedSeries, series, baseSeries );
	}

	/**
	 * Sorts a specified <code>Vector</code> of series into another <code>Vector</code>.
	 *
	 * @param sortedSeries <code>Vector</code> to which sorted series will be added.
	 * @param series <code>Vector</code> to sort.
	 * @param baseSeries <code>Vector</code> of base series; may be <code>null</code>.
	 */
	private void sortSeries( Vector sortedSeries, Vector series, Vector baseSeries )
	{
		Vector[] groups = new Vector[3];
		boolean[] hasType1 = new boolean[1];
		boolean[] hasType2 = new boolean[1];

		for ( int i = 0; i < series.size(); i++ )
			classifySerie( (GraphSerie)series.elementAt( i ), hasType1, hasType2, groups );

		if ( !horizontalGraphEnabled )
		{
			orderVertical( sortedSeries, groups, baseSeries );
			return;
		}

		orderHorizontal( sortedSeries, groups, baseSeries );
	}

	/**
	 * Puts a serie into one of three groups: series of type 1 go to the middle group;
	 * other series except type 2 go to the first group until a serie of type 1 or 2
	 * has been met, and to the last group after that.
	 */
	private void classifySerie
			( GraphSerie serie, boolean[] hasType1, boolean[] hasType2, Vector[] groups )
	{
		if ( serie.type != 1 && serie.type != 2 )
		{
			if ( !hasType1[0] && !hasType2[0] )
			{
				if ( groups[0] == null )
					groups[0] = new Vector();
				groups[0].addElement( serie );
				return;
			}
			if ( groups[2] == null )
				groups[2] = new Vector();
			groups[2].addElement( serie );
			return;
		}

		if ( serie.type == 1 )
		{
			if ( groups[1] == null )
				groups[1] = new Vector();
			groups[1].addElement( serie );
			hasType1[0] = true;
			return;
		}

		if ( serie.type == 2 )
			hasType2[0] = true;
	}

	/**
	 * Orders the grouped series for a vertical graph.
	 */
	private void orderVertical( Vector paintSeries, Vector[] groups, Vector baseSeries )
	{
		Vector first = groups[0];
		Vector middle = groups[1];
		Vector last = groups[2];

		if ( first != null )
		{
			for ( int i = 0; i < first.size(); i++ )
				paintSeries.addElement( first.elementAt( i ) );
		}
		addVerticalSeries( paintSeries, middle, baseSeries );
		if ( last != null )
		{
			for ( int i = 0; i < last.size(); i++ )
				paintSeries.addElement( last.elementAt( i ) );
		}
	}

	/**
	 * Adds the base series, then the specified series, in reverse order when
	 * 3D series are drawn in line.
	 */
	private void addVerticalSeries( Vector paintSeries, Vector middle, Vector baseSeries )
	{
		addIndexedSeries( paintSeries, baseSeries );

		if ( middle == null )
			return;

		if ( !threeDEnabled || ( threeDEnabled && !threeDSeriesInLineEnabled ) )
		{
			for ( int i = 0; i < middle.size(); i++ )
				paintSeries.addElement( middle.elementAt( i ) );
		}
		else
		{
			for ( int i = middle.size() - 1; i >= 0; i-- )
				paintSeries.addElement( middle.elementAt( i ) );
		}
	}

	/**
	 * Orders the grouped series for a horizontal graph.
	 */
	private void orderHorizontal( Vector paintSeries, Vector[] groups, Vector baseSeries )
	{
		Vector first = groups[0];
		Vector middle = groups[1];
		Vector last = groups[2];

		if ( first != null )
		{
			for ( int i = 0; i < first.size(); i++ )
				paintSeries.addElement( first.elementAt( i ) );
		}
		addHorizontalSeries( paintSeries, middle, baseSeries );
		if ( last != null )
		{
			for ( int i = 0; i < last.size(); i++ )
				paintSeries.addElement( last.elementAt( i ) );
		}
	}

	/**
	 * Adds the specified series and the base series; the base series come first
	 * when 3D series are drawn in line, last otherwise.
	 */
	private void addHorizontalSeries( Vector paintSeries, Vector middle, Vector baseSeries )
	{
		if ( threeDSeriesInLineEnabled && baseSeries != null )
		{
			for ( int i = 0; i < baseSeries.size(); i++ )
				paintSeries.addElement( baseSeries.elementAt( i ) );
		}

		if ( middle != null )
		{
			if ( threeDEnabled && threeDSeriesInLineEnabled )
			{
				for ( int i = middle.size() - 1; i >= 0; i-- )
					paintSeries.addElement( middle.elementAt( i ) );
			}
			else
			{
				for ( int i = 0; i < middle.size(); i++ )
					paintSeries.addElement( middle.elementAt( i ) );
			}
		}

		if ( !threeDSeriesInLineEnabled && baseSeries != null )
		{
			for ( int i = 0; i < baseSeries.size(); i++ )
				paintSeries.addElement( baseSeries.elementAt( i ) );
		}
	}

	/**
	 * Highlights the series under the mouse. In 3D mode only the first serie
	 * found is highlighted.
	 */
	void updateHighlight()
	{
		if ( highlightedSerie != null )
			highlightedSerie.highlighted = false;

		if ( layout.graphSets == null )
			return;

		for ( int i = 0; i < layout.graphSets.size(); i++ )
		{
			Vector setSeries = ( (GraphSet)layout.graphSets.elementAt( i ) ).pendingSeries;

			for ( int k = setSeries.size() - 1; k >= 0; k-- )
			{
				AbstractSerie serie = (AbstractSerie)setSeries.elementAt( k );
				if ( serie.highlightEnabled && serie.isInside( 2, mouseX, mouseY ) )
				{
					serie.highlighted = true;
					highlightedSerie = serie;
					if ( threeDEnabled )
						return;
				}
			}
		}
	}

	/**
	 * Shows the tooltip of the topmost serie under the mouse, per graph set
	 * or for the whole graph depending on the shift scope.
	 */
	void updateToolTip()
	{
		hideToolTip();
		if ( shiftScope == 0 )
		{
			if ( layout.graphSets == null )
				return;

			for ( int i = 0; i < layout.graphSets.size(); i++ )
			{
				Vector setSeries = ( (GraphSet)layout.graphSets.elementAt( i ) ).pendingSeries;

				for ( int k = setSeries.size() - 1; k >= 0; k-- )
				{
					GraphSerie serie = (GraphSerie)setSeries.elementAt( k );
					if ( serie.toolTipEnabled && showToolTip( serie ) &&
							( threeDEnabled || !toolTip.multipleEnabled ) )
						break;
				}
			}
			return;
		}

		for ( int i = sortedSeries.size() - 1; i >= 0; i-- )
		{
			GraphSerie serie = (GraphSerie)sortedSeries.elementAt( i );
			if ( serie.toolTipEnabled && showToolTip( serie ) &&
					( threeDEnabled || !toolTip.multipleEnabled ) )
				break;
		}
	}

	/**
	 * Shows the tooltip of the specified serie if the mouse is over it, and returns
	 * <code>true</code> in that case.
	 */
	private boolean showToolTip( GraphSerie serie )
	{
		boolean hit = serie.isInside( 1, mouseX, mouseY );
		if ( hit )
		{
			int x = mouseX;
			int y = mouseY;
			if ( !threeDEnabled && toolTip.multipleEnabled )
			{
				x = serie.toolTipX;
				y = serie.toolTipY;
			}

			String[] lines = getToolTipLines( serie );
			Color color = serie.legendEnabled ? serie.color : null;

			if ( toolTip.multipleToolTipsPosition == ToolTip.GRAPHSET_CENTER )
			{
				for ( int i = 0; i < graphSets.size(); i++ )
				{
					GraphSet graphSet = (GraphSet)graphSets.elementAt( i );
					if ( graphSet.series.indexOf( serie ) != -1 )
					{
						if ( !horizontalGraphEnabled )
							y -= graphSet.bounds.y;
						else
							x -= graphSet.bounds.x;
						graphSet.addLabel( lines, x, y, color );
						return hit;
					}
				}
				return hit;
			}

			addTooltip( lines, x, y, color );
		}

		return hit;
	}

	/**
	 * Returns the tooltip lines of the specified serie: its tooltip text split
	 * at line breaks, or its formatted values when it has no tooltip text.
	 */
	String[] getToolTipLines( GraphSerie serie )
	{
		String[] lines;
		String hintText = serie.getToolTipText();
		if ( hintText != null )
		{
			StringTokenizer tokenizer = new StringTokenizer( hintText, "\n" );
			lines = new String[tokenizer.countTokens()];
			int i = 0;
			while ( tokenizer.hasMoreElements() )
			{
				lines[i] = (String)tokenizer.nextElement();
				i++;
			}
		}
		else
		{
			lines = formatToolTipValues( serie );
		}

		return lines;
	}

	/**
	 * Returns the tooltip lines made of the formatted tooltip values of the specified serie.
	 */
	private String[] formatToolTipValues( GraphSerie serie )
	{
		String[] titles = null;
		if ( layout.isRangeType( serie ) )
			titles = serie.valueTitles;

		double[] values = serie.getToolTipValues();
		String[] lines = super.buildTooltipLabels( values );

		if ( toolTip.type != ToolTip.LABEL )
		{
			DecimalFormat decFormat = null;
			NumberFormat defaultFormat = NumberFormat.getInstance( getLocale() );

			if ( serie.valueFormat != null && defaultFormat instanceof DecimalFormat )
			{
				decFormat = (DecimalFormat)defaultFormat;
				decFormat.applyPattern( serie.valueFormat );
			}

			for ( int i = values.length - 1; i >= 0; i-- )
			{
				String text = decFormat != null ? decFormat.format( values[i] ) : Double.
						toString( values[i] );

				// the first line holds a title when there are more lines than values
				int offset = lines.length == values.length ? 0 : 1;
				if ( layout.isRangeType( serie ) )
				{
					if ( serie.type == 6 || serie.type != 7 && serie.type != 9 || i != 2 )
						lines[i + offset] = titles[i] + text;
				}
				else
				{
					lines[i + offset] = text;
				}
			}
		}

		return lines;
	}

	/**
	 * Returns <code>true</code> if the legend of the serie at the specified index is disabled.
	 */
	boolean isLegendDisabled( int indexSerie )
	{
		return !( (AbstractSerie)series.elementAt( indexSerie ) ).legendEnabled;
	}

	/**
	 * Forces the layout of the scales of the graph sets of this chart
	 * to be recalculated.
	 */
	void seriesChanged()
	{
		super.seriesChanged();
		invalidateScales();
	}

	void invalidateScales()
	{
		for ( int i = 0; i < graphSets.size(); i++ )
			( (GraphSet)graphSets.elementAt( i ) ).scale.layoutValid = false;
	}

	/**
	 * Updates the titles, colors and marker settings of the specified legend
	 * from its series.
	 */
	private void updateLegend( Legend legend )
	{
		Vector legendSeries = legend.series;
		if ( legendSeries == null )
			return;

		legend.titles = new TextLines[legendSeries.size()];
		legend.colors = new Color[legendSeries.size()];
		legend.markerColors = new Color[legendSeries.size()];
		legend.markers = new boolean[legendSeries.size()];
		legend.markerStyles = new boolean[legendSeries.size()];
		legend.markerSizes = new int[legendSeries.size()];

		legend.empty = true;
		if ( threeDEnabled )
		{
			if ( legend.hasMarkers )
			{
				legend.hasMarkers = false;
				legend.layoutChanged = true;
			}
		}
		else
		{
			legend.hasMarkers = false;
			for ( int i = 0; i < legendSeries.size(); i++ )
			{
				GraphSerie serie = (GraphSerie)legendSeries.elementAt( i );
				if ( serie.markerType == 1 && serie.markersEnabled )
				{
					legend.hasMarkers = true;
					legend.layoutChanged = true;
					break;
				}
			}
		}

		for ( int i = 0; i < legendSeries.size(); i++ )
		{
			GraphSerie serie = (GraphSerie)legendSeries.elementAt( i );
			if ( !layout.isEmptySerie( serie ) && serie.legendMode == 0 && serie.legendEnabled &&
					!serie.title.equals( "" ) )
			{
				legend.empty = false;

				if ( serie.legendMode != 0 )
					legend.layoutChanged = true;

				legend.titles[i] = new TextLines( serie.title );
				legend.colors[i] = serie.color;

				if ( ( serie.type == 0 || serie.type == 8 || serie.type == 9 ) &&
						!threeDEnabled )
				{
					legend.markerSizes[i] = serie.markerType == 1 && serie.markersEnabled ? serie.markerSize : 0;
					legend.markers[i] = serie.markerType == 1 && serie.markersEnabled;
					legend.markerStyles[i] = serie.markerStyle != 0;
					legend.markerColors[i] = serie.markerColor;
				}
			}
		}
		legend.invalid = false;
	}

	/**
	 * Positions the bottom axis title.
	 */
	private void layoutBottomTitle()
	{
		bottomTitle.offsetX = layout.outerRect.x;
		bottomTitle.width = layout.outerRect.width;
		int axisHeight = layout.isCompact() ? 0 : layout.getLegendWidth( this );
		bottomTitle.yPos = getSize().height - bottomMargin - axisHeight;
	}

	/**
	 * Positions the left axis title.
	 */
	private void layoutLeftTitle()
	{
		leftTitle.titleY = layout.innerRect.y;
		int axisWidth = layout.isCompact() ? 0 : layout.getLegendHeight( this );
		leftTitle.titleX = leftMargin + axisWidth;
		leftTitle.areaHeight = layout.innerRect.height;
	}

	/**
	 * Positions the right axis title.
	 */
	private void layoutRightTitle()
	{
		rightTitle.offsetY = layout.innerRect.y;
		int axisWidth = layout.isCompact() ? 0 : layout.getLegendDescent( this );
		rightTitle.rightMargin = rightMargin + axisWidth;
		rightTitle.areaHeight = layout.innerRect.height;
	}

	/**
	 * Passes the orientation of this graph to the toolTip.
	 */
	private void updateGridOrientation()
	{
		toolTip.vertical = horizontalGraphEnabled;
	}

	/**
	 * Retrieves the graphics used for drawing: the superclass graphics while zooming
	 * or when nothing is dragged or highlighted, the specified one otherwise.
	 */
	Graphics getPaintGraphics( Graphics g )
	{
		Graphics destinationGraphics;

		if ( zoomEnabled && zoomAreaVisible || !dragging && !hasActiveSerie )
			destinationGraphics = super.prepareOffScreen( g );
		else
			destinationGraphics = g;

		return destinationGraphics;
	}

	/**
	 * Adds the specified series to <code>destSeries</code>, storing in each serie
	 * its index within <code>orgSeries</code>.
	 *
	 * @param destSeries <code>Vector</code> to which series will be added.
	 * @param orgSeries <code>Vector</code> that contains the series to copy; may be <code>null</code>.
	 */
	private void addIndexedSeries( Vector destSeries, Vector orgSeries )
	{
		if ( orgSeries != null )
		{
			for ( int i = 0; i < orgSeries.size(); i++ )
			{
				( (GraphSerie)orgSeries.elementAt( i ) ).sortIndex = i;
				destSeries.addElement( orgSeries.elementAt( i ) );
			}
		}
	}

	/**
	 * Returns <code>false</code> if a serie of this graph occurs more than once
	 * in the graph sets.
	 */
	private boolean checkSeriesUnique()
	{
		for ( int j = 0; j < series.size(); j++ )
		{
			GraphSerie serie = (GraphSerie)series.elementAt( j );
			int count = 0;

			for ( int k = 0; k < graphSets.size(); k++ )
			{
				GraphSet graphSet = (GraphSet)graphSets.elementAt( k );

				if ( graphSet.series != null )
				{
					for ( int h = 0; h < graphSet.series.size(); h++ )
					{
						GraphSerie serie2 = (GraphSerie)graphSet.series.elementAt( h );
						if ( serie == serie2 )
							count++;
						if ( count > 1 )
							return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Assigns each serie the scale of its graph set. Series that are in no graph set
	 * are added to the default graph set.
	 */
	private void assignScales()
	{
		if ( defaultGraphSet.series == null )
			defaultGraphSet.series = new Vector();
		defaultGraphSet.series.removeAllElements();

		for ( int i = 0; i < series.size(); i++ )
		{
			GraphSerie serie = (GraphSerie)series.elementAt( i );
			serie.scale = null;
			for ( int k = 0; k < graphSets.size(); k++ )
			{
				GraphSet graphSet = (GraphSet)graphSets.elementAt( k );
				if ( graphSet.getSerieIndex( serie ) != -1 )
				{
					serie.scale = graphSet.scale;
					break;
				}
			}
		}

		for ( int i = 0; i < series.size(); i++ )
		{
			GraphSerie serie = (GraphSerie)series.elementAt( i );
			if ( serie.scale == null )
			{
				if ( defaultGraphSet.series.indexOf( serie ) == -1 )
					defaultGraphSet.series.addElement( serie );
				serie.scale = defaultGraphSet.scale;
			}
		}
	}

	/**
	 * Disables 3D, horizontal drawing and shadows when a multi value serie or a
	 * serie of type 12 is present, and records whether a serie can be highlighted.
	 */
	private void checkSeries()
	{
		for ( int i = 0; i < series.size(); i++ )
		{
			GraphSerie serie = (GraphSerie)series.elementAt( i );
			if ( layout.isRangeType( serie ) || serie.type == 12 )
			{
				threeDEnabled = false;
				horizontalGraphEnabled = false;
				serie.shadowEnabled = false;
			}
			if ( serie.highlightEnabled )
				hasActiveSerie = true;
		}
	}

	/**
	 * Returns <code>true</code> if a serie with an enabled legend has no title.
	 */
	private boolean hasUntitledSerie()
	{
		boolean result = false;

		for ( int j = 0; j < series.size(); j++ )
		{
			GraphSerie serie = (GraphSerie)series.elementAt( j );
			if ( serie.legendEnabled && serie.title == null )
			{
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Applies the data set range to the labels, series, zones and regression lines.
	 */
	private void applyDataSetRange()
	{
		int beginningIndex = dataSetFrom;
		int endingIndex = dataSetTo;

		String[] sublabels = labelsQuery == null && startDate != null ? startDateLabels : labelsBase;
		int labelsLength = layout.getMaxPointCount( true );
		if ( sublabels != null )
			labelsLength = Math.max( labelsLength, sublabels.length );

		if ( beginningIndex < 0 )
			beginningIndex = 0;
		if ( endingIndex > labelsLength )
			endingIndex = labelsLength - 1;

		if ( endingIndex >= beginningIndex )
		{
			setLabelRange( beginningIndex, endingIndex, sublabels );
			labelsStatus = layout.copyIntRange( beginningIndex, labelsStatusBackup );
			if ( labelsQuery == null && startDate != null && monthLabelsEnabled )
				layout.setDateRangeOffset( beginningIndex, endingIndex );

			for ( int i = 0; i < series.size(); i++ )
			{
				GraphSerie serie = (GraphSerie)series.elementAt( i );
				serie.setRange( beginningIndex, endingIndex );
				serie.shiftMarkers( beginningIndex );
				serie.shiftColors( beginningIndex );
				if ( serie.type == 1 || serie.type == 2 )
					serie.shiftMultipleValues( beginningIndex );
			}

			for ( int i = 0; i < layout.graphSets.size(); i++ )
			{
				Vector targetZones = ( (GraphSet)layout.graphSets.elementAt( i ) ).getTargetZones();
				if ( targetZones != null )
				{
					for ( int j = 0; j < targetZones.size(); j++ )
						( (TargetZone)targetZones.elementAt( j ) ).restrictRange( beginningIndex,
								endingIndex );
				}
			}

			for ( int i = 0; i < layout.graphSets.size(); i++ )
			{
				Vector labelsZones = ( (GraphSet)layout.graphSets.elementAt( i ) ).
						getLabelsZones();
				if ( labelsZones != null )
				{
					for ( int j = 0; j < labelsZones.size(); j++ )
						( (LabelsZone)labelsZones.elementAt( j ) ).resetAndClipIndexes( beginningIndex,
								endingIndex );
				}
			}

			for ( int i = 0; i < layout.graphSets.size(); i++ )
			{
				Vector setSeries = ( (GraphSet)layout.graphSets.elementAt( i ) ).series;
				for ( int j = 0; j < setSeries.size(); j++ )
				{
					GraphSerie serie = (GraphSerie)setSeries.elementAt( j );
					if ( !layout.isRangeType( serie ) && serie.type != 2 && serie.values != null &&
							serie.values.length != 0 && serie.regressionLine != null )
						serie.regressionLine.setRange( beginningIndex, endingIndex );
				}
			}
		}
	}

	/**
	 * Sets the labels of this graph to the labels that fall into the range
	 * specified by the beginning and ending indexes.
	 */
	private void setLabelRange( int beginningIndex, int endingIndex, String[] labels2 )
	{
		String[] sublabels = null;
		TextLines[] quickLabels = null;

		if ( labels2 != null )
		{
			Vector vector = new Vector( labels2.length );
			Vector tmp = new Vector( labels2.length );

			for ( int i = beginningIndex; i <= endingIndex; i++ )
			{
				if ( i < labels2.length )
				{
					vector.addElement( labels2[i] );
					tmp.addElement( labelTextsBase[i] );
				}
			}

			if ( vector.size() != 0 )
			{
				sublabels = new String[vector.size()];
				quickLabels = new TextLines[tmp.size()];
				for ( int i = 0; i < vector.size(); i++ )
				{
					sublabels[i] = (String)vector.elementAt( i );
					quickLabels[i] = (TextLines)tmp.elementAt( i );
				}
			}
		}

		this.labels = sublabels;
		labelTexts = quickLabels;
	}

	/**
	 * Adds the specified number of days to a date in MMddyyyy format and returns
	 * the result in the same format.
	 *
	 * @param date The date to which days are added.
	 * @param days The number of days to add to the specified date.
	 * @return the updated date.
	 */
	private String addDaysToDate( String date, int days )
	{
		int day = Integer.valueOf( date.substring( 2, 4 ) ).intValue();
		int month = Integer.valueOf( date.substring( 0, 2 ) ).intValue() - 1;
		int year = Integer.valueOf( date.substring( 4 ) ).intValue();

		Calendar calendar = Calendar.getInstance();
		calendar.set( Calendar.DATE, day );
		calendar.set( Calendar.MONTH, month );
		calendar.set( Calendar.YEAR, year );

		calendar.add( Calendar.DATE, days );

		day = calendar.get( Calendar.DATE );
		month = calendar.get( Calendar.MONTH ) + 1;
		year = calendar.get( Calendar.YEAR );

		String dayStr = ( day < 10 ? "0" : "" ) + Integer.toString( day );
		String monthStr = ( month < 10 ? "0" : "" ) + Integer.toString( month );
		String yearStr = Integer.toString( year );

		return monthStr + dayStr + yearStr;
	}

	/**
	 * Returns a sub-array of a specified String array.
	 */
	String[] subArray( String[] array, int beginningIndex, int length )
	{
		if ( length > array.length - beginningIndex )
			length = array.length - beginningIndex;

		String[] sub = new String[length];

		for ( int i = 0, j = beginningIndex; j < beginningIndex + length; i++, j++ )
			sub[i] = array[j];

		return sub;
	}

	/**
	 * Returns <code>true</code> if at least one serie of this graph has values.
	 */
	boolean hasData()
	{
		boolean result = false;

		for ( int i = 0; i < series.size(); i++ )
		{
			GraphSerie serie = (GraphSerie)series.elementAt( i );

			if ( serie.valuesQuery != null )
			{
				if ( layout.isRangeType( serie ) )
					result = serie.queryMultipleValues != null;
				else
					result = serie.queryValues != null;
			}
			else if ( layout.isRangeType( serie ) )
				result = serie.originalMultipleValues != null;
			else
				result = serie.originalValues != null;

			if ( result )
				break;
		}

		return result;
	}

	/**
	 * Returns the area in which the background image is drawn.
	 */
	Rectangle getPlotBounds()
	{
		if ( backgroundImageArea == 0 )
			return super.getPlotBounds();

		Rectangle graphBounds = layout.getOuterRect();
		Rectangle axisBounds = layout.getInnerRect();

		int fullDepth = layout.getBarCount();
		int depth = horizontalGraphEnabled ? hDepth : vDepth;

		int xCoord = graphBounds.x;
		int yCoord = axisBounds.y;

		if ( threeDEnabled )
		{
			xCoord += depth * fullDepth;
			yCoord -= depth * fullDepth;
		}

		return new Rectangle( xCoord, yCoord, graphBounds.width,
			axisBounds.height );
	}

	/**
	 * Marks the layout as invalid when the scrolling label, a graph set, a scale,
	 * a serie or the event listener has changed, then clears their change flags.
	 */
	private void checkDirty()
	{
		if ( !needsLayout )
		{
			if ( scrollingLabel.dirty )
				needsLayout = true;

			for ( int i = 0; i < graphSets.size(); i++ )
			{
				GraphSet graphSet = (GraphSet)graphSets.elementAt( i );
				if ( graphSet.changed || graphSet.scale.needsUpdate )
					needsLayout = true;
			}

			for ( int i = 0; i < series.size(); i++ )
			{
				if ( ( (AbstractSerie)series.elementAt( i ) ).dirty )
					needsLayout = true;
			}

			if ( graphEventListener.dirty )
				needsLayout = true;
		}

		scrollingLabel.dirty = false;
		for ( int i = 0; i < graphSets.size(); i++ )
		{
			GraphSet set = (GraphSet)graphSets.elementAt( i );
			set.changed = false;
			set.scale.needsUpdate = false;
		}

		for ( int i = 0; i < series.size(); i++ )
			( (AbstractSerie)series.elementAt( i ) ).dirty = false;

		graphEventListener.dirty = false;
	}

	/**
	 * Releases the references held by this graph.
	 */
	protected void finalize() throws Throwable
	{
		labelsFont = null;
		highlightedSerie = null;
		zoomAreaColor = null;
		startDate = null;

		graphEventListener = null;
		layout = null;
		scrollingLabel = null;
		wall = null;
		defaultGraphSet = null;
		graphSets = null;
		zoomListeners = null;
		sortedSeries = null;
		labelsStatus = null;
		labelsStatusBackup = null;
		hoveredSerie = null;
		labels = null;
		labelsBase = null;
		labelTexts = null;
		labelTextsBase = null;
		startDateLabels = null;
		startDateBackup = null;

		super.finalize();
	}

	/**
	 * Decodes an encoded string constant.
	 */
	private static String _t( String t )
	{
		if (t.length() == 0) return t;
		char[] chars = t.toCharArray();
		int size = chars.length;
		int j = 0;

		do
		{
			chars[j] = (char)( chars[j] ^ ( ( j % 5 ) == 0 ? 14 :
					( ( j % 5 ) == 1 ? 85 :
					( ( j % 5 ) == 2 ? 42 :
					( ( j % 5 ) == 3 ? 96 : 64 ) ) ) ) );
			j++;
		}
		while ( j < size );

		return new String( chars );
	}
}

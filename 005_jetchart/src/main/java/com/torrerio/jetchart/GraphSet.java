/*
 * Holds the content and settings of one chart plotting area: series, target lines and zones,
 * labels zones, trend lines, axes, grid, wall, scale and scrolling bar, plus layout state such as
 * bounds and stack positions. Series, target lines, labels zones and target zones share one list
 * pattern. Each Vector is created on the first add, and null or duplicate entries are ignored.
 * Each Vector goes back to null once it is emptied, so callers of the getters must expect null.
 * Trend-line and stacked-width changes instead set needsLayout on the Graph that setGraph
 * attached.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.Vector;

public class GraphSet  {
    SeriesBase seriesBase;
    /**
     * Null until the first addSerie and null again after the last serie is removed; getSerieIndex
     * answers -1 while it is null.
     */
    Vector series;
    Vector pendingSeries;
    Vector targetLines;
    Vector targetZones;
    Vector labelsZones;
    /**
     * Unlike the other lists, this one is not set back to null: removeAllTrendLines only empties
     * it, and addTrendLine does not check for duplicates.
     */
    Vector trendLines;
    Color trendLinesColor = Color.black;
    int trendLinesThickness = 1;
    Grid grid;
    GridCrossedLines gridCrossedLines;
    Scale scale;
    Wall wall;
    XAxis xAxis;
    /**
     * The constructor sets visibleFlag on topXAxis and rightYAxis but leaves xAxis and yAxis as
     * created.
     */
    XAxis topXAxis;
    YAxis yAxis;
    YAxis rightYAxis;
    Graph graph;
    ScrollingBar scrollingBar;
    boolean topAxisVisible;
    boolean bottomAxisVisible;
    boolean leftAxisVisible;
    boolean rightAxisVisible;
    boolean labelsEnabled = true;
    boolean labelsMarksEnabled = true;
    Color labelsMarksColor = Color.black;
    Color labelsColor = Color.black;
    Image[] images;
    Rectangle bounds;
    boolean stackCounted = true;
    boolean stackWidthCounted = true;
    int[] stackPositions;
    int stackedBarsWidth = 10;
    /**
     * Set by every add that stores an element and every remove call on an existing list, and by
     * setLabelsEnabled; the color, marks and trend-line setters leave it untouched.
     */
    boolean changed;
    /**
     * Thirty slots, fixed by the constructor; addLabel fills the first null one.
     */
    ToolTipItem[] labelItems;

    /**
     * Builds every helper object up front, so getGrid, getScale, the axis getters and the others
     * return objects, while the series, target, labels and trend lists start as null.
     */
    public GraphSet() {
            this.seriesBase = new SeriesBase();
            this.grid = new Grid();
            this.gridCrossedLines = new GridCrossedLines();
            this.scale = new Scale();
            this.wall = new Wall();
            this.xAxis = new XAxis();
            this.topXAxis = new XAxis();
            this.topXAxis.visibleFlag = true;
            this.yAxis = new YAxis();
            this.rightYAxis = new YAxis();
            this.rightYAxis.visibleFlag = true;
            this.scrollingBar = new ScrollingBar();
            this.bounds = new Rectangle();
            this.pendingSeries = new Vector();
            this.labelItems = new ToolTipItem[30];
        }

    /**
     * Duplicates are found with Vector.indexOf, which compares by equals, so an equal but distinct
     * serie is also ignored.
     */
    public void addSerie(GraphSerie serie)
    {
        if(serie == null)
            return;
            if(this.series == null)
                this.series = new Vector();
            if(this.series.indexOf(serie) != -1)
                return;
            this.series.addElement(serie);
            this.changed = true;
        }

        /**
         * Sets changed even when the serie was not in the list.
         */
        public void removeSerie(GraphSerie serie)
        {
            if(serie == null || this.series == null)
                return;
            this.series.removeElement(serie);
            if(this.series.size() == 0)
                this.series = null;
            this.changed = true;
        }

        public void removeAllSeries()
        {
            if(this.series == null)
                return;
            this.series.removeAllElements();
            this.series = null;
            this.changed = true;
        }

        public void addTargetLine(TargetLine line)
        {
            if(line == null)
                return;
            if(this.targetLines == null)
                this.targetLines = new Vector();
            if(this.targetLines.indexOf(line) != -1)
                return;
            this.targetLines.addElement(line);
            this.changed = true;
        }

        public void removeTargetLine(TargetLine line)
        {
            if(line == null || this.targetLines == null)
                return;
            this.targetLines.removeElement(line);
            if(this.targetLines.size() == 0)
                this.targetLines = null;
            this.changed = true;
        }

        public void removeAllTargetLines()
        {
            if(this.targetLines == null)
                return;
            this.targetLines.removeAllElements();
            this.targetLines = null;
            this.changed = true;
        }

        /**
         * Also points zone.graphSet at this set; removal leaves that back link in place.
         */
        public void addLabelsZone(LabelsZone zone)
        {
            if(zone == null)
                return;
            if(this.labelsZones == null)
                this.labelsZones = new Vector();
            if(this.labelsZones.indexOf(zone) != -1)
                return;
            zone.graphSet = this;
            this.labelsZones.addElement(zone);
            this.changed = true;
        }

        public void removeLabelsZone(LabelsZone zone)
        {
            if(zone == null || this.labelsZones == null)
                return;
            this.labelsZones.removeElement(zone);
            if(this.labelsZones.size() == 0)
                this.labelsZones = null;
            this.changed = true;
        }

        public void removeAllLabelsZones()
        {
            if(this.labelsZones == null)
                return;
            this.labelsZones.removeAllElements();
            this.labelsZones = null;
            this.changed = true;
        }

        /**
         * Like addLabelsZone, stores this set in zone.graphSet before adding.
         */
        public void addTargetZone(TargetZone zone)
        {
            if(zone == null)
                return;
            if(this.targetZones == null)
                this.targetZones = new Vector();
            if(this.targetZones.indexOf(zone) != -1)
                return;
            zone.graphSet = this;
            this.targetZones.addElement(zone);
            this.changed = true;
        }

        public void removeTargetZone(TargetZone zone)
        {
            if(zone == null || this.targetZones == null)
                return;
            this.targetZones.removeElement(zone);
            if(this.targetZones.size() == 0)
                this.targetZones = null;
            this.changed = true;
        }

        public void removeAllTargetZones()
        {
            if(this.targetZones == null)
                return;
            this.targetZones.removeAllElements();
            this.targetZones = null;
            this.changed = true;
        }

        /**
         * Position follows insertion order and shifts down after a removal; -1 means absent or no
         * series at all.
         */
        public int getSerieIndex(GraphSerie serie)
        {
            int index = -1;
            if(this.series != null)
                index = this.series.indexOf(serie);
            return index;
        }

        /**
         * Hands out the live Vector itself, or null when there are no series.
         */
        public Vector getSeries()
        {
            return this.series;
        }

        public Vector getTargetLines()
        {
            return this.targetLines;
        }

        public Vector getLabelsZones()
        {
            return this.labelsZones;
        }

        public Vector getTargetZones()
        {
            return this.targetZones;
        }

        public SeriesBase getSeriesBase()
        {
            return this.seriesBase;
        }

        public Grid getGrid()
        {
            return this.grid;
        }

        public Scale getScale()
        {
            return this.scale;
        }

        public XAxis getXAxis()
        {
            return this.xAxis;
        }

        public YAxis getYAxis()
        {
            return this.yAxis;
        }

        public YAxis getRYAxis()
        {
            return this.rightYAxis;
        }

        public XAxis getTXAxis()
        {
            return this.topXAxis;
        }

        public Wall getWall()
        {
            return this.wall;
        }

        public GridCrossedLines getGridCrossedLines()
        {
            return this.gridCrossedLines;
        }

        public ScrollingBar getScrollingBar()
        {
            return this.scrollingBar;
        }

        public void setLabelsEnabled(boolean enabled)
        {
            this.labelsEnabled = enabled;
            this.changed = true;
        }

        public void setLabelsColor(Color color)
        {
            this.labelsColor = color;
        }

        public void setLabelsMarksEnabled(boolean enabled)
        {
            this.labelsMarksEnabled = enabled;
        }

        public void setLabelsMarksColor(Color color)
        {
            this.labelsMarksColor = color;
        }

        public void setTrendLinesColor(Color color)
        {
            this.trendLinesColor = color;
        }

        public void setTrendLinesThickness(int thickness)
        {
            this.trendLinesThickness = thickness;
        }

        /**
         * Does not set changed; the Graph is flagged for layout only if setGraph attached one.
         */
        public void removeAllTrendLines()
        {
            if(this.trendLines == null)
                return;
            this.trendLines.removeAllElements();
            if(this.graph != null)
                this.graph.needsLayout = true;
        }

        /**
         * Negative widths fall back to the default, zero is kept; e.g. -3 stores 10.
         */
        public void setStackedBarsWidth(int width)
        {
            if(width < 0)
                width = 10;
            this.stackedBarsWidth = width;
            if(this.graph != null)
                this.graph.needsLayout = true;
        }

        /**
         * Appends without a duplicate check and without marking changed or needsLayout.
         */
        void addTrendLine(RangeSelection trendLine)
        {
            if(trendLine == null)
                return;
            if(this.trendLines == null)
                this.trendLines = new Vector();
            this.trendLines.addElement(trendLine);
        }

        // Stores the label in the first free slot
        void addLabel(String[] lines, int x, int y, Color color)
        {
            int flowFlag = GradientPanel.flowFlag;
            // With GradientPanel.flowFlag at zero, the loop scans all 30 slots, creates a
            // ToolTipItem on the Graph's toolTip in the first null slot and returns. When every
            // slot is taken the label is dropped. With any other flowFlag only slot 0 is examined.
            // graph must be set first, since graph.toolTip is read.
            for(int slot = 0; slot < this.labelItems.length; slot++)
            {
                if(this.labelItems[slot] == null)
                {
                    this.labelItems[slot] = new ToolTipItem(this.graph.toolTip, lines, x, y, color);
                    if(flowFlag == 0)
                        return;
                }
                if(flowFlag != 0)
                    break;
            }
        }

        /**
         * Needed before addLabel, and the layout-flagging setters skip their flag while it is
         * null.
         */
        void setGraph(Graph graph)
        {
            this.graph = graph;
        }

        /**
         * Clears references to helpers and lists, then hands over to the superclass.
         */
        protected void finalize() throws Throwable
        {
            this.seriesBase = null;
            this.series = null;
            this.pendingSeries = null;
            this.targetLines = null;
            this.targetZones = null;
            this.grid = null;
            this.gridCrossedLines = null;
            this.scale = null;
            this.wall = null;
            this.xAxis = null;
            this.yAxis = null;
            this.rightYAxis = null;
            this.graph = null;
            this.scrollingBar = null;
            this.labelsMarksColor = null;
            this.labelsColor = null;
            this.images = null;
            this.bounds = null;
            this.stackPositions = null;
            super.finalize();
        }


}

import com.torrerio.jetchart.AreaSerie;
import com.torrerio.jetchart.Axis;
import com.torrerio.jetchart.BarSerie;
import com.torrerio.jetchart.CandleStickSerie;
import com.torrerio.jetchart.Graph;
import com.torrerio.jetchart.GraphException;
import com.torrerio.jetchart.GraphSerie;
import com.torrerio.jetchart.Grid;
import com.torrerio.jetchart.ImageSerie;
import com.torrerio.jetchart.Legend;
import com.torrerio.jetchart.LineSerie;
import com.torrerio.jetchart.Note;
import com.torrerio.jetchart.OHLCBarSerie;
import com.torrerio.jetchart.OHLCLineSerie;
import com.torrerio.jetchart.OHLCSerie;
import com.torrerio.jetchart.OHLCStickSerie;
import com.torrerio.jetchart.PointSerie;
import com.torrerio.jetchart.SideTitle;
import com.torrerio.jetchart.StackBarSerie;
import com.torrerio.jetchart.ToolTip;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * graph applet class. It consists of the graph itself plus there are
 * several parameters that we can pass to the applet through the
 * applet tag on the html file where it is included.
 * 
 * @see Graph
 */
public class GraphApplet extends Applet {

/**
 * init method. Graph is created from the parameters passed from
 * the applet tag on the html page.
 */
public void init() {

    // layout for the component
    this.setLayout(new BorderLayout());

    // graph
    graph = new Graph();

    // graph parameters
    getParameters();

    // graph to add to the applet
    add("Center", graph);

}

/**
 * getParameters method. This method extracts the different parameters
 * that we pass to the applet in the html file. The parameters
 * read are for the graph and for the series.
 */
private void getParameters() {

    // This runs first so that showBorder and borderColor are set before the applet is laid out and
    // painted.
    getAppletParameters();

    // read and set the different graph parameters
    getGraphParameters();

    // read and set the different xaxis parameters
    getXAxisParameters();

    // read and set the different yaxis parameters
    getYAxisParameters();

    // read and set the different grid parameters
    getGridParameters();

    // read and set the different legend parameters
    getLegendParameters();

    // read and set the different tooltip parameters
    getToolTipParameters();

    String serieId;
    String parameter;

    // series (max 20)
    for (int i = 1; i <= 20; i++) {

        serieId = Integer.toString(i);
        
        // read and set the different parameters for the serie
        if ( (parameter = getParameter("serie" + i)) != null ) {
            getGraphSerieParameters(serieId, parameter);
        }

    }
    
    // notes from a parameter
    for (int i = 1; i <= 20; i++) {

        serieId = Integer.toString(i);
        
        // read and set the different parameters for the note
        if ( (parameter = getParameter("note" + i)) != null ) {
            getNoteParameters(serieId, tokenizeParam(parameter));
        }

    }
}

/**
 * getAppletParameters method. This method extracts the different parameters
 * that we pass to the applet in the html file. The border around the
 * applet can have a border which by default is blue.
 */
private void getAppletParameters() {

    // border around applet
    if ( (paramValue = getParameter("showborder")) != null) {
        // Yes/no flags are trimmed and compared without case, so only "yes" turns the option on;
        // any other value, including a typo, turns it off.
        showBorder = ((paramValue.trim()).toLowerCase()).equals("yes");
    }

    // border color: hex rgb value
    if ( (paramValue = getParameter("bordercolor")) != null) {
        // The value is given without the leading "#", which is added here for Color.decode;
        // "0000FF" becomes "#0000FF". A malformed value throws NumberFormatException.
        borderColor = Color.decode("#" + paramValue);
    }

}

/**
 * getGraphParameters method. This method extracts the different parameters
 * that we pass to the applet in the html file that refer to the
 * graph.
 */
private void getGraphParameters() {

    // labels of the X axis
    if ( (paramValue = getParameter("labels")) != null) {
        String[] labels = tokenizeParam(paramValue);
        graph.setLabels(labels);
    }

    // graph color
    if ( (paramValue = getParameter("color")) != null) {
        graph.setBackground(Color.decode("#" + paramValue));
    }

    // gradient colors
    if ( (paramValue = getParameter("gradientcolors")) != null) {
        // The two gradient colors are split at the first comma; a value with no comma makes
        // indexOf return -1 and substring throw.
        graph.setGradientColors(
            Color.decode("#" + paramValue.substring(0, paramValue.indexOf(",")).trim()),
            Color.decode("#" + paramValue.substring(paramValue.indexOf(",") + 1).trim()));
    }

    // gradient orientation
    if ( (paramValue = getParameter("gradientorientation")) != null) {
        // Numeric parameters are not trimmed, so surrounding spaces make Integer.valueOf throw
        // NumberFormatException.
        graph.setGradientOrientation(Integer.valueOf(paramValue).intValue());
    }

    // top margin
    if ( (paramValue = getParameter("topmargin")) != null) {
        graph.setTopMargin(Integer.valueOf(paramValue).intValue());
    }

    // right margin
    if ( (paramValue = getParameter("rightmargin")) != null) {
        graph.setRightMargin(Integer.valueOf(paramValue).intValue());
    }

    // bottom margin
    if ( (paramValue = getParameter("bottommargin")) != null) {
        graph.setBottomMargin(Integer.valueOf(paramValue).intValue());
    }

    // left margin
    if ( (paramValue = getParameter("leftmargin")) != null) {
        graph.setLeftMargin(Integer.valueOf(paramValue).intValue());
    }

    // draggable
    if ( (paramValue = getParameter("draggable")) != null) {
        graph.setDraggingEnabled(((paramValue.trim()).toLowerCase()).equals("yes"));
    }
    
    // 3D
    if ( (paramValue = getParameter("3D")) != null) {
        graph.set3DEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }

    // depth
    if ( (paramValue = getParameter("depth")) != null) {
        // One depth value is used for both the horizontal and vertical 3D depth.
        int depth = Integer.valueOf(paramValue).intValue();
        graph.setHDepth(depth);
        graph.setVDepth(depth);
    }

    // horizontal
    if ( (paramValue = getParameter("horizontal")) != null) {
        graph.setHorizontalGraphEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }
    
    // show Values
    if ( (paramValue = getParameter("showValues")) != null) {
        // the values flag sizes the scale's margin, its labels flag draws the numbers
        graph.getGraphSet(0).getScale().setValuesEnabled((paramValue.trim().toLowerCase()).equals("yes"));
        graph.getGraphSet(0).getScale().setLabelsEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }

    // show labels
    if ( (paramValue = getParameter("showlabels")) != null) {
        graph.getGraphSet(0).setLabelsEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }
    
    // series in line in 3D effect
    if ( (paramValue = getParameter("3DSeriesInLine")) != null) {
        graph.set3DSeriesInLineEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }

    // title
    if ( (paramValue = getParameter("title")) != null) {
        graph.setTitle(getTitle(paramValue));
    }

    // title color
    if ( (paramValue = getParameter("titleColor")) != null) {
        graph.setTitleForeground(Color.decode("#" + paramValue));
    }
    
    // title font
    if ( (paramValue = getParameter("titleFont")) != null) {
        graph.setTitleFont(getFont(paramValue));
    }

    // value format
    if ( (paramValue = getParameter("valueFormat")) != null) {
        // the scale's numbers; each serie's tool tips take it in getGraphSerieParameters
        graph.getGraphSet(0).getScale().setValueFormat(paramValue);
    }
    
    // show grid
    if ( (paramValue = getParameter("showgrid")) != null) {
        graph.getGraphSet(0).getGrid().setEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }
    
    // show legend
    if ( (paramValue = getParameter("showLegend")) != null) {
        graph.setLegendEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }

    // show tool tip
    if ( (paramValue = getParameter("showToolTip")) != null) {
        graph.getToolTip().setEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }

    // tool tip delay
    if ( (paramValue = getParameter("tooltipdelay")) != null) {
        graph.getToolTip().setDelay(Integer.valueOf(paramValue).intValue());
    }
    
    // set tool tip timer enabled/disabled
    if ( (paramValue = getParameter("tooltiptimeroff")) != null) {
        // The parameter is phrased as "off", so "yes" disables the timer and any other value
        // enables it.
        graph.getToolTip().setTimerEnabled(
            ! (paramValue.trim().toLowerCase()).equals("yes"));
    }
    
    // show multiple tooltips
    if ( (paramValue = getParameter("showmultipletooltips")) != null) {
        graph.getToolTip().setMultipleEnabled(
            (paramValue.trim().toLowerCase()).equals("yes"));
    }
    
    // the labels stand along the left axis of a horizontal graph, the values along the bottom
    SideTitle labelsTitle = graph.getBottomTitle();
    SideTitle valuesTitle = graph.getLeftTitle();
    if (graph.isHorizontalGraphEnabled()) {
        labelsTitle = graph.getLeftTitle();
        valuesTitle = graph.getBottomTitle();
    }

    // labels title
    if ( (paramValue = getParameter("labelstitle")) != null) {
        labelsTitle.setText(paramValue);
    }

    // labels title color
    if ( (paramValue = getParameter("labelstitlecolor")) != null) {
        labelsTitle.setForeground(Color.decode("#" + paramValue));
    }

    // labels title background color
    if ( (paramValue = getParameter("labelstitlebackcolor")) != null) {
        labelsTitle.setBackground(Color.decode("#" + paramValue));
        // the background shows behind an opaque title
        labelsTitle.setOpacityEnabled(true);
    }

    // labels title font
    if ( (paramValue = getParameter("labelstitlefont")) != null) {
        labelsTitle.setFont(getFont(paramValue));
    }
    
    // value labels title
    if ( (paramValue = getParameter("valuestitle")) != null) {
        valuesTitle.setText(paramValue);
    }

    // values title color
    if ( (paramValue = getParameter("valuestitlecolor")) != null) {
        valuesTitle.setForeground(Color.decode("#" + paramValue));
    }

    // values title background color
    if ( (paramValue = getParameter("valuestitlebackcolor")) != null) {
        valuesTitle.setBackground(Color.decode("#" + paramValue));
        // the background shows behind an opaque title
        valuesTitle.setOpacityEnabled(true);
    }

    // values title font
    if ( (paramValue = getParameter("valuestitlefont")) != null) {
        valuesTitle.setFont(getFont(paramValue));
    }
    
    // start on axis
    if ( (paramValue = getParameter("startonaxis")) != null) {
        // The first label stands on the axis when there is no gap before it.
        if ((paramValue.trim().toLowerCase()).equals("yes")) {
            graph.setLabelsAxisStartGap(0);
        }
    }

    // start date
    if ( (paramValue = getParameter("startdate")) != null) {
        graph.setStartDate(paramValue);
    }

    // label sections
    if ( (paramValue = getParameter("labelsections")) != null) {
        graph.setLabelSections(Integer.valueOf(paramValue).intValue());
    }

    // locale
    if ( (paramValue = getParameter("locale")) != null) {
        String[] localeParts = tokenizeParam(paramValue);
        // The locale needs two comma-separated tokens, language and country; a single token throws
        // ArrayIndexOutOfBoundsException.
        graph.setLocale(new Locale(localeParts[0], localeParts[1], ""));
    }

    // date increment
    if ( (paramValue = getParameter("dateincrement")) != null) {
        int increment;
        int calendarParameter;
        String[] dataIncrementParts = tokenizeParam(paramValue);
        // Two tokens give an increment and a calendar field; one token gives only the increment.
        // Any other count is ignored without error.
        if (dataIncrementParts.length == 2) {
            increment = Integer.valueOf(dataIncrementParts[0]).intValue();
            calendarParameter = Integer.valueOf(dataIncrementParts[1]).intValue();
            graph.setDateIncrement(increment, calendarParameter);
        } else if (dataIncrementParts.length == 1) {
            increment = Integer.valueOf(dataIncrementParts[0]).intValue();
            graph.setDateIncrement(increment);
        }
    }
    
    // tooltip type
    if ( (paramValue = getParameter("tooltiptype")) != null) {
        graph.getToolTip().setType(Integer.valueOf(paramValue).intValue());
    }
    
    // auto range off
    if ( (paramValue = getParameter("autorangeoff")) != null) {
        graph.getGraphSet(0).getScale().setAutoScaleEnabled(
            ! (paramValue.trim().toLowerCase()).equals("yes"));
    }
    
    // fixed increment value
    if ( (paramValue = getParameter("rangeincrement")) != null) {
        graph.getGraphSet(0).getScale().setIncrement(Double.valueOf(paramValue).doubleValue());
    }

    // minimum range value
    if ( (paramValue = getParameter("minrangevalue")) != null) {
        graph.getGraphSet(0).getScale().setMinValue(Double.valueOf(paramValue).doubleValue());
    }

    // maximum range value
    if ( (paramValue = getParameter("maxrangevalue")) != null) {
        graph.getGraphSet(0).getScale().setMaxValue(Double.valueOf(paramValue).doubleValue());
    }

    // show label mark
    if ( (paramValue = getParameter("showlabelmark")) != null) {
        graph.getGraphSet(0).setLabelsMarksEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }

    // show value mark
    if ( (paramValue = getParameter("showvaluemark")) != null) {
        graph.getGraphSet(0).getScale().setMarksEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }

    // auto label spacing off
    if ( (paramValue = getParameter("autolabelspacingoff")) != null) {
        // As with the tooltip timer, "yes" here disables automatic label spacing.
        graph.setAutoLabelSpacingEnabled(
            ! (paramValue.trim().toLowerCase()).equals("yes"));
    }
    
}

/**
 * getGridParameter method. This method extracts the different parameters
 * that we pass to the applet in the html file that refer to the
 * grid.
 */
private void getGridParameters() {

    Grid grid = graph.getGraphSet(0).getGrid();
    
    // crossed grid
    if ( (paramValue = getParameter("crossedgrid")) != null) {
        graph.getGraphSet(0).getGridCrossedLines().setEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }

    // grid color
    if ( (paramValue = getParameter("gridcolor")) != null) {
        grid.setColor(Color.decode("#" + paramValue));
    }

}

/**
 * getLegendParameter method. This method extracts the different parameters
 * that we pass to the applet in the html file that refer to the
 * legend.
 */
private void getLegendParameters() {

    Legend legend = graph.getLegend();

    // font - format: "name,size,style"
    if ( (paramValue = getParameter("legendfont")) != null) {
        legend.setFont(getFont(paramValue));
    }
    
    // orientation
    if ( (paramValue = getParameter("legendOrientation")) != null) {
        legend.setOrientation(Integer.valueOf(paramValue).intValue());
    }
    
    // position
    if ( (paramValue = getParameter("legendPosition")) != null) {
        legend.setPosition(Integer.valueOf(paramValue).intValue());
    }
    
    // background color
    if ( (paramValue = getParameter("legendBackColor")) != null) {
        legend.setBackground(Color.decode("#" + paramValue));
    }

    // color
    if ( (paramValue = getParameter("legendColor")) != null) {
        legend.setForeground(Color.decode("#" + paramValue));
    }

    // horizontal gap
    if ( (paramValue = getParameter("legendHGap")) != null) {
        legend.setHGap(Integer.valueOf(paramValue).intValue());
    }
    
    // vertical gap
    if ( (paramValue = getParameter("legendVGap")) != null) {
        legend.setVGap(Integer.valueOf(paramValue).intValue());
    }

    // opaque
    if ( (paramValue = getParameter("legendOpaque")) != null) {
        legend.setOpacityEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }
    
    // auto orientation off
    if ( (paramValue = getParameter("legendautoorientationoff")) != null) {
        // "yes" disables automatic legend orientation, because the parameter is phrased as "off".
        legend.setAutoOrientationEnabled(
            ! ((paramValue.trim()).toLowerCase()).equals("yes"));
    }
    
}

/**
 * getToolTipParameters method. This method extracts the different parameters
 * that we pass to the applet in the html file that refer to the
 * tool tips.
 */
private void getToolTipParameters() {

    ToolTip toolTip = graph.getToolTip();

    // tooltip label
    if ( (paramValue = getParameter("tooltiplabel")) != null) {
        toolTip.setLabel(paramValue);
    }

    // font - format: "name,size,style"
    if ( (paramValue = getParameter("tooltipfont")) != null) {
        toolTip.setFont(getFont(paramValue));
    }
        
    // foreground color
    if ( (paramValue = getParameter("tooltipcolor")) != null) {
        toolTip.setForeground(Color.decode("#" + paramValue));
    }
    
    // background color
    if ( (paramValue = getParameter("tooltipbackcolor")) != null) {
        toolTip.setBackground(Color.decode("#" + paramValue));
    }
    
    // opaque
    if ( (paramValue = getParameter("tooltipopaque")) != null) {
        toolTip.setOpacityEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }
    
    // pointer
    if ( (paramValue = getParameter("tooltippointer")) != null) {
        toolTip.setPointerType(Integer.valueOf(paramValue).intValue());
    }
    
    // pointer color
    if ( (paramValue = getParameter("tooltippointercolor")) != null) {
        toolTip.setPointerColor(Color.decode("#" + paramValue));
    }
    
    // gap
    if ( (paramValue = getParameter("tooltipgap")) != null) {
        toolTip.setGap(Integer.valueOf(paramValue).intValue());
    }
    
    // border
    if ( (paramValue = getParameter("showtooltipborder")) != null) {
        toolTip.setBorderEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }
    
}

/**
 * getXAxisParameter method. This method extracts the different parameters
 * that we pass to the applet in the html file that refer to the
 * X axis of the graph.
 */
private void getXAxisParameters() {

    Axis xAxis = graph.getGraphSet(0).getXAxis();

    // font - format: "name,size,style"
    if ( (paramValue = getParameter("xaxisfont")) != null) {
        graph.setLabelsFont(getFont(paramValue));
    }

    // color
    if ( (paramValue = getParameter("xaxiscolor")) != null) {
        xAxis.setColor(Color.decode("#" + paramValue));
    }

    // 3D color
    if ( (paramValue = getParameter("xaxis3dcolor")) != null) {
        xAxis.set3DColor(Color.decode("#" + paramValue));
    }

}

/**
 * getYAxisParameter method. This method extracts the different parameters
 * that we pass to the applet in the html file that refer to the
 * Y axis of the graph.
 */
private void getYAxisParameters() {

    Axis yAxis = graph.getGraphSet(0).getYAxis();

    // font - format: "name,size,style"
    if ( (paramValue = getParameter("yaxisfont")) != null) {
        graph.getGraphSet(0).getScale().setFont(getFont(paramValue));
    }

    // color
    if ( (paramValue = getParameter("yaxiscolor")) != null) {
        yAxis.setColor(Color.decode("#" + paramValue));
    }

    // 3D color
    if ( (paramValue = getParameter("yaxis3dcolor")) != null) {
        yAxis.set3DColor(Color.decode("#" + paramValue));
    }

}

/**
 * getGraphSerieParameters method.This method extracts the different
 * parameters that refer to a graph serie.
 *
 * @param serieId a String containing the id of the serie
 * @param param a String containing the parameters for the serie
 */
private void getGraphSerieParameters(String serieId, String param) {

    GraphSerie serie = null;

    // The "serieN" value must hold at least three comma-separated tokens, type, name and color;
    // fewer throw ArrayIndexOutOfBoundsException.
    String[] initialSerieParameters = getInitialSerieParameters(param);
    String serieType = initialSerieParameters[0];
    String serieName = initialSerieParameters[1];
    Color serieColor = Color.decode("#" + initialSerieParameters[2]);

    // values
    double[] values = null;
    if ( (paramValue = getParameter("serie" + serieId + "_values")) != null) {
        values = getSerieValues(paramValue);
    }
    
    // serie object
    serie = createGraphSerie(serieType, serieName, serieColor, values, serieId);

    // value format of the serie's tool tips and value labels
    if ( (paramValue = getParameter("valueFormat")) != null) {
        serie.setValueFormat(paramValue);
    }

    // font
    if ( (paramValue = getParameter("serie" + serieId + "_font")) != null) {
        serie.setFont(getFont(paramValue));
    }
    
    // show mark legend
    if ( (paramValue = getParameter("serie" + serieId + "_showmarklegend")) != null) {
        serie.setMarkLegendEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }

    // legend mark color
    if ( (paramValue = getParameter("serie" + serieId + "_marklegendcolor")) != null) {
        serie.setMarkLegendForeground(Color.decode("#" + paramValue));
    }
    
    // legend mark background color
    if ( (paramValue = getParameter("serie" + serieId + "_marklegendbackcolor")) != null) {
        serie.setMarkLegendBackground(Color.decode("#" + paramValue));
    }
    
    // legend mark opaque
    if ( (paramValue = getParameter("serie" + serieId + "_marklegendopaque")) != null) {
        serie.setMarkLegendOpacityEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }
    
    // highlight on
    if ( (paramValue = getParameter("serie" + serieId + "_highlighton")) != null) {
        serie.setHighlightEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }
    
    // highlight
    if ( (paramValue = getParameter("serie" + serieId + "_highlightcolor")) != null) {
        serie.setHighlightColor(Color.decode("#" + paramValue));
    }
    
    // start point
    if ( (paramValue = getParameter("serie" + serieId + "_startpoint")) != null) {
        serie.setStartPoint(Integer.valueOf(paramValue).intValue());
    }
    
    // line serie specific parameters
    if ((serie instanceof LineSerie) && !(serie instanceof ImageSerie)) {
        getLineSerieParameters(serie, serieId);
    }
    
    // bar serie specific parameters
    else if (serie instanceof BarSerie) {
        // StackBarSerie is a BarSerie, so stacked bars take this branch too; getBarSerieParameters
        // handles the stacked case separately.
        getBarSerieParameters(serie, serieId);
    }
    
    // area serie specific parameters
    else if (serie instanceof AreaSerie) {
        getAreaSerieParameters(serie, serieId);
    }

    // point serie specific parameters
    else if (serie instanceof PointSerie) {
        getPointSerieParameters(serie, serieId);
    }

    // image serie specific parameters
    else if (serie instanceof ImageSerie) {
        getImageSerieParameters(serie, serieId);
    }
    
    // OHLC serie specific parameters
    else if (serie instanceof OHLCSerie) {
        getOHLCSerieParameters(serie, serieId);
    }
    
} // getGraphSerieParameters

/**
 * createGraphSerie method. This method creates the appropiate serie
 * depending on the 'serieType' parameter.
 *
 * @param serieType a String containing the type of the serie
 * @param serieName a String containing the name of the serie
 * @param serieColor a Color containing the color of the serie
 * @param values a double[] containing the values of the serie
 * @param serieId a String containing the id of the serie
 * @return a GraphSerie containing a graph serie
 */
private GraphSerie createGraphSerie(
    String serieType, String serieName, Color serieColor, double[] values, String serieId) {

    GraphSerie serie = null;
    String serieTypeLowerCase = serieType.toLowerCase();

    if (serieTypeLowerCase.equals("bar")) {
        serie = new BarSerie(values, serieName);
    }
    else if (serieTypeLowerCase.equals("line")) {
        serie = new LineSerie(values, serieName);
    }
    else if (serieTypeLowerCase.equals("area")) {
        serie = new AreaSerie(values, serieName);
    }
    else if (serieTypeLowerCase.equals("stackbar")) {
        serie = new StackBarSerie(values, serieName);
    }
    else if (serieTypeLowerCase.equals("point")) {
        serie = new PointSerie(values, serieName);
    }
    else if (serieTypeLowerCase.equals("image")) {
        serie = new ImageSerie(values);
        serie.setTitle(serieName);
    }
    else if (serieTypeLowerCase.equals("ohlc")) {
        // Integer division truncates, so this test is true only when the count is not a multiple
        // of 4; 10 values give 10/4*4 = 8, which differs from 10 and throws. A series with no
        // "_values" parameter leaves values null, and this line then throws a
        // NullPointerException.
        if ((values.length / 4 * 4) != values.length) {
            throw new GraphException("Number of values must be a multiple of 4.");
        }
        // Each group of four consecutive values becomes one row, in the order given; 8 values make
        // 2 rows, values[0..3] and values[4..7].
        double[][] ohlcValues = new double[values.length / 4][4];
        int count = 0;
        for (int i = 0; i < ohlcValues.length; i++) {
            double[] ohlcValue = new double[4];
            ohlcValue[0] = values[count];
            ohlcValue[1] = values[count + 1];
            ohlcValue[2] = values[count + 2];
            ohlcValue[3] = values[count + 3];
            ohlcValues[i] = ohlcValue;
            count += 4;
        }
        // The "_type" parameter chooses the serie: 6 and 7 bars, 8 and 9 a line, 10 and 11
        // candlesticks; bars when it is not given.
        int ohlcType = 6;
        if ( (paramValue = getParameter("serie" + serieId + "_type")) != null) {
            ohlcType = Integer.valueOf(paramValue).intValue();
        }
        if (ohlcType == 8 || ohlcType == 9) {
            serie = new OHLCLineSerie(ohlcValues, serieName);
        } else if (ohlcType == 10 || ohlcType == 11) {
            serie = new CandleStickSerie(ohlcValues, serieName);
        } else {
            serie = new OHLCBarSerie(ohlcValues, serieName);
        }
    }
    // An unrecognised type leaves serie null, so no color is set and nothing is added to the
    // graph; the caller then dereferences the null result, which fails on its first setter call.
    if (serie != null) {
        serie.setColor(serieColor);
        graph.addSerie(serie);
    }

    return serie;

} // createGraphSerie

/**
 * getInitialSerieParameters method. This method extracts from the
 * 'param' String the characteristics of the serie: type, name and color.
 *
 * @param param String containing the initial serie parameters
 * @return a String[] containing the serie parameters
 */
private String[] getInitialSerieParameters(String param) {

    return tokenizeParam(param);

}

/**
 * getLineSerieParameters method. This method extracts the different
 * parameters that refer to a line serie.
 *
 * @param serie a GraphSerie with the line serie
 * @param serieId a String containing the id of the serie
 */
private void getLineSerieParameters(GraphSerie serie, String serieId) {

    LineSerie lineSerie = (LineSerie)serie;

    String prefix = "serie" + serieId + "_";

    // show marks
    if ( (paramValue = getParameter(prefix + "showmarks")) != null) {
        lineSerie.setMarksEnabled(
            (paramValue.trim().toLowerCase()).equals("yes"));
    }

    // marks colors
    if ( (paramValue = getParameter(prefix + "marksColor")) != null) {
        lineSerie.setMarksColor(Color.decode("#" + paramValue));
    }

    // thickness
    if ( (paramValue = getParameter(prefix + "thickness")) != null) {
        lineSerie.setThickness(Integer.valueOf(paramValue).intValue());
    }

}

/**
 * getBarSerieParameters method. This method extracts the different
 * parameters that refer to a bar serie.
 *
 * @param serie a GraphSerie with a bar serie
 * @param serieId a String containing the id of the serie
 */
private void getBarSerieParameters(GraphSerie serie, String serieId) {

    BarSerie barSerie = (BarSerie)serie;

    // width
    if ( (paramValue = getParameter("serie" + serieId + "_width")) != null) {
        if (!(barSerie instanceof StackBarSerie)) {
            barSerie.setWidth(Integer.valueOf(paramValue).intValue());
        } else {
            // The stacked bar width belongs to the graph set, so the last series that sets it
            // decides the value for every StackBarSerie.
            graph.getGraphSet(0).setStackedBarsWidth(Integer.valueOf(paramValue).intValue());
        }
    }

    // colors
    if ( (paramValue = getParameter("serie" + serieId + "_colors")) != null) {
        // Colors are given as a comma-separated list of hex values, each prefixed with "#" before
        // decoding; "FF0000,00FF00" gives two colors.
        String[] barColors = tokenizeParam(paramValue);
        Color[] colors = new Color[barColors.length];
        for (int i = 0; i < barColors.length; i++) colors[i] = Color.decode("#" + barColors[i]);
        barSerie.setColors(colors);
    }

}

/**
 * getAreaSerieParameters method. This method extracts the different
 * parameters that refer to a area serie.
 *
 * @param serie a GraphSerie with an area serie
 * @param serieId a String containing the id of the serie
 */
private void getAreaSerieParameters(GraphSerie serie, String serieId) {

    AreaSerie areaSerie = (AreaSerie)serie;

    // show lines
    if ( (paramValue = getParameter("serie" + serieId + "_showlines")) != null) {
        areaSerie.setAreaLinesEnabled(
            (paramValue.trim().toLowerCase()).equals("yes"));
    }

}

/**
 * getPointSerieParameters method. This method extracts the different
 * parameters that refer to a point serie.
 *
 * @param serie a GraphSerie with a point serie
 * @param serieId a String containing the id of the serie
 */
private void getPointSerieParameters(GraphSerie serie, String serieId) {

    PointSerie pointSerie = (PointSerie)serie;

    // shape
    if ( (paramValue = getParameter("serie" + serieId + "_shape")) != null) {
        pointSerie.setShape(Integer.valueOf(paramValue).intValue());
    }

}

/**
 * getImageSerieParameters method. This method extracts the different
 * parameters that refer to an image serie.
 *
 * @param serie a GraphSerie with an image serie
 * @param serieId a String containing the id of the serie
 */
private void getImageSerieParameters(GraphSerie serie, String serieId) {

    // images
    if ( (paramValue = getParameter("serie" + serieId + "_images")) != null) {
        ( (ImageSerie)serie).setImages(getImg(paramValue));
    }

}

/**
 * getOHLCSerieParameters method. This method extracts the different
 * parameters that refer to an OHLC serie.
 *
 * @param serie a GraphSerie with an OHLC serie
 * @param serieId a String containing the id of the serie
 */
private void getOHLCSerieParameters(GraphSerie serie, String serieId) {

    String prefix = "serie" + serieId + "_";
    OHLCSerie ohlcSerie = (OHLCSerie)serie;

    // type
    if ( (paramValue = getParameter(prefix + "type")) != null) {
        ohlcSerie.setType(Integer.valueOf(paramValue).intValue());
    }

    // width, bearish and bullish colors: bars and candlesticks
    if (ohlcSerie instanceof OHLCStickSerie) {
        OHLCStickSerie stickSerie = (OHLCStickSerie)ohlcSerie;

        // width
        if ( (paramValue = getParameter(prefix + "width")) != null) {
            stickSerie.setWidth(Integer.valueOf(paramValue).intValue());
        }

        // bearish color
        if ( (paramValue = getParameter(prefix + "bearishcolor")) != null) {
            stickSerie.setBearishColor(Color.decode("#" + paramValue));
        }

        // bullish color
        if ( (paramValue = getParameter(prefix + "bullishcolor")) != null) {
            stickSerie.setBullishColor(Color.decode("#" + paramValue));
        }
    }

    // dashsize: the ticks of the bars, the dashes of the line
    if ( (paramValue = getParameter(prefix + "dashsize")) != null) {
        if (ohlcSerie instanceof OHLCBarSerie) {
            ((OHLCBarSerie)ohlcSerie).setDashSize(Integer.valueOf(paramValue).intValue());
        } else if (ohlcSerie instanceof OHLCLineSerie) {
            ((OHLCLineSerie)ohlcSerie).setDashSize(Integer.valueOf(paramValue).intValue());
            // the line is dashed only in its dashed style
            ((OHLCLineSerie)ohlcSerie).setStyle(1);
        }
    }

    // tooltip text
    if ( (paramValue = getParameter(prefix + "tooltiptext")) != null) {
        ohlcSerie.setToolTipText(tokenizeParam(paramValue));
    }

    // line thickness
    if ( (paramValue = getParameter(prefix + "linethickness")) != null
        && ohlcSerie instanceof OHLCLineSerie) {
        ((OHLCLineSerie)ohlcSerie).setThickness(Integer.valueOf(paramValue).intValue());
    }

    // show line marks
    if ( (paramValue = getParameter(prefix + "showlinemarks")) != null) {
        ohlcSerie.setMarksEnabled(
            (paramValue.trim().toLowerCase()).equals("yes"));
    }

}

/**
 * getSerieValues method. This method gets the values of a serie.
 *
 * @param param a String containing the values of a serie
 * @return a double[] which contains the values of the serie.
 */
private double[] getSerieValues(String param) {

    String[] strValues = tokenizeParam(param);
    double[] values = new double[strValues.length];
    for (int j = 0; j < strValues.length; j++) {
        values[j] = Double.valueOf(strValues[j]).doubleValue();
    }

    return values;

}

/**
 * getImg method. This method gets Image objects from the files
 * indicated in the String.
 *
 * @param param String with files which contain the images
 * @return a Image[] containing the images
 */
private Image[] getImg(String param) {

    String[] imgFiles = tokenizeParam(param);

    Image[] images = new Image[imgFiles.length];
    for (int i = 0; i < imgFiles.length; i++){
        // Image file names are resolved against the applet's code base.
        images[i] = getImage(getCodeBase(), imgFiles[i]);
    }

    return images;

}

/**
 * getNoteParameters method. This method creates a new
 * note and sets its parameters.
 *
 * @param noteId a String containing the id of the note
 * @param noteLines a String[] containing the lines of text of the note
 */
private void getNoteParameters(String noteId, String[] noteLines) {

    Note note = new Note(noteLines, 0, 0);

    // note location
    if ( (paramValue = getParameter("note" + noteId + "_location")) != null) {
        // The location needs two integer tokens, x and y; without this parameter the note stays at
        // (0,0) as created.
        String[] locationValues = tokenizeParam(paramValue);
        note.setLocation(
            Integer.valueOf(locationValues[0]).intValue(),
            Integer.valueOf(locationValues[1]).intValue());
    }

    // font
    if ( (paramValue = getParameter("note" + noteId + "_font")) != null) {
        note.setFont(getFont(paramValue));
    }
    
    // color
    if ( (paramValue = getParameter("note" + noteId + "_color")) != null) {
        note.setForeground(Color.decode("#" + paramValue));
    }

    // back color
    if ( (paramValue = getParameter("note" + noteId + "_backcolor")) != null) {
        note.setBackground(Color.decode("#" + paramValue));
    }
    
    // opaque
    if ( (paramValue = getParameter("note" + noteId + "_opaque")) != null) {
        note.setOpacityEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }

    // border
    if ( (paramValue = getParameter("note" + noteId + "_showborder")) != null) {
        note.setBorderEnabled((paramValue.trim().toLowerCase()).equals("yes"));
    }
    
    // The note is added only after all of its settings are applied.
    graph.addNote(note);

}

/**
 * getTitle method. This method gets the single or multiple-lines of data
 * from a parameter.
 *
 * @param param a String containing the single or multiple-lines of data
 * @return a String[] containing the single or multiple-lines of data
 */
private String[] getTitle(String param) {

    return tokenizeParam(param);

}

/**
 * getFont method. This method gets the font from a parameter.
 *
 * @param param a String containing the parameters for the font
 * @return a Font with the parameter of the font
 */
private Font getFont(String param) {

    String[] fontParams = tokenizeParam(param);
    String name = null;
    int style, size;
    style = size = 0;
    // Tokens map by position to name, size and style; missing trailing tokens keep size and style
    // at 0, and tokens after the third are ignored. "Serif,12,1" gives name "Serif", size 12,
    // style 1.
    for (int j = 0; j < fontParams.length; j++) {
        switch (j) {
            case 0 : name = fontParams[j]; break;
            case 1 : size = Integer.valueOf(fontParams[j]).intValue(); break;
            case 2 : style = Integer.valueOf(fontParams[j]).intValue(); break;
        }
    }

    // The Font constructor takes style before size, the reverse of the parameter order
    // "name,size,style".
    return new Font(name, style, size);

}

/**
 * tokenizeParam method. This method returns a String array containing all the
 * tokens from the String 'param'. The token delimeter is the ','.
 *
 * @param param a String to be tokenized
 * @return a String[] containing the tokens of the 'param' string
 */
private String[] tokenizeParam(String param) {

    // Only commas separate tokens; StringTokenizer drops empty tokens, so "a,,b" gives two
    // entries, and an empty or all-comma string gives an empty array. Each token is trimmed.
    StringTokenizer st = new StringTokenizer(param, ",");
    // The array is sized from countTokens before reading, so the loop fills every slot exactly
    // once.
    String[] values = new String[st.countTokens()];
    int j = 0;

    while (st.hasMoreElements()) {
        values[j] = st.nextToken().trim();
        j++;
    }

    return values;

}

/**
 * getInsets method. It returns the insets for the applet that
 * match the parameter for no border or not.
 * 
 * @return the Insets for the applet
 */
public Insets getInsets() {

    // The 2-pixel insets match the two nested rectangles drawn in paint, so the child graph is
    // laid out inside the border instead of covering it.
    if (showBorder)
        return new Insets(2, 2, 2, 2);
    else
        return super.getInsets(); // default insets

}  // getInsets

/**
 * paint method. It draws the border for the applet.
 * 
 * @param g a Graphics object
 */
public void paint(Graphics g) {

    if (showBorder) {
        g.setColor(borderColor);
        // The outer rectangle spans the full size; width and height are reduced by one because
        // drawRect covers width+1 by height+1 pixels. For a 200x100 applet this draws from (0,0)
        // to (199,99).
        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
        // The inner rectangle is inset by one pixel on each side, so its size is reduced by three:
        // for 200x100 it runs from (1,1) to (198,98), making a 2-pixel border that fills the
        // insets.
        g.drawRect(1, 1, getSize().width - 3, getSize().height - 3);
    }

}

// graph to be added
private Graph graph;

// for the border of the applet (if present)
private boolean showBorder = true;
/**
 * The border is shown in blue unless "bordercolor" is given, and it is drawn by default because
 * showBorder starts as true.
 */
private Color borderColor = Color.blue;

// foreground & background colors
private Color foreground = Color.yellow;
/**
 * These two colors are not read anywhere in this class.
 */
private Color background = Color.black;

// parameter value
private String paramValue;

} // GraphApplet

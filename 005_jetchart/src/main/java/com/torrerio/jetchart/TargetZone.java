package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 This class provides a zone on a graph for marking target
 values. The zone lies between an array of low values and an
 array of high values. When both arrays hold a single value, the
 zone is painted as a constant band across the chart.
 <p>
 The zone has a light gray default color.
 TargetZone also has methods for choosing its border and fill colors, using
 <pre> <b>zone.setUpperBorderColor(color)</b> </pre>
 <pre> <b>zone.setLowerBorderColor(color)</b> </pre>
 and
 <pre> <b>zone.setColor(color)</b> </pre>
 <p>The following methods are provided by the class TargetZone:
 <ul>
 <li><b>void setColor(java.awt.Color _color)</b><br>
 Specifies the color to fill the whole zone with.
 <li><b>void setUpperBorderColor(java.awt.Color _color)</b><br>
 Specifies the color for the upper border line of the zone
 <li><b>void setLowerBorderColor(java.awt.Color _color)</b><br>
 Specifies the color for the lower border line of the zone
 <li><b>void setBorderEnabled(boolean borderOn)</b><br>
 Enables painting of borders to make them visible.
 <li><b>void setStretchEnabled(boolean stretch)</b><br>
 Stretches the zone to the end of the chart
 when the zone's arrays are shorter than the number of values shown.
 <li><b>static void setPosition(int posit)</b><br>
 Determines if the zone should be painted in front or behind
 the chart values. This <i>static</i> method should be called at
 the level of the TargetZone <i>class</i>, not the level of the
 <i>individual instances</i> of TargetZone.<br>
 For example:
 <pre> <i>TargetZone.setPosition(TargetZone.BEHIND);</i></pre>
 The <tt>posit</tt> parameter can be one of the following
 values:
 <ul>
 <li><b>TargetZone.FRONT:</b> Zones are painted in front of
 chart values. This is the default.
 <li><b>TargetZone.BEHIND:</b> Zones are painted behind the
 chart values.
 </ul>
 </ul>
 */

public class TargetZone {

public static final int FRONT = 0;
public static final int BEHIND = 1;

static int position = 0;
/**
 * There are three levels of arrays. The original arrays are the values as set. The saved arrays
 * are those values trimmed or padded by extendTo and extendStretch. The current arrays are the
 * saved ones narrowed by restrictRange or clipToRange. Painting reads the current arrays.
 */
double[] lowValues;
double[] highValues;
double[] savedLowValues;
double[] savedHighValues;
double[] originalLowValues;
double[] originalHighValues;
int[] polyX;
int[] polyY;
Color fillColor = Color.lightGray;
Color upperBorderColor = Color.black;
Color lowerBorderColor = Color.black;
GraphSet graphSet;
boolean ready;
boolean borderEnabled = true;
boolean stretchEnabled;
Rectangle horizontalBounds;
Rectangle verticalBounds;
private int startPos;
private int endPos;

/** Creates a TargetZone with no specified lower or upper boundaries. */
public TargetZone() {
}

/** Creates a TargetZone with the specified lower and upper boundaries.
 @param _lowValues The low values of the TargetZone.
 @param _highValues The high values of the TargetZone.
 */
public TargetZone(double[] _lowValues, double[] _highValues){
    // The swap writes into the caller's arrays, and the arrays are then kept without copying, so
    // later changes by the caller show through. The swap happens only when each array holds
    // exactly one value.
    if (_lowValues.length==1 && _highValues.length==1 && _lowValues[0]>_highValues[0]){
        double temp = _lowValues[0];
        _lowValues[0] = _highValues[0];
        _highValues[0] = temp;
    }
    lowValues = _lowValues;
    highValues = _highValues;
    init();
    }

/** Sets the low values and high values of a TargetZone. A single low value
   greater than a single high value is swapped with it.
   @param _lowValues The low values of the TargetZone.
   @param _highValues The high values of the TargetZone.
*/
public void setValues(double[] _lowValues, double[] _highValues){
    if (_lowValues.length==1 && _highValues.length==1 &&
               _lowValues[0]>_highValues[0]){
        double temp = _lowValues[0];
        _lowValues[0] = _highValues[0];
        _highValues[0] = temp;
    }
    lowValues = _lowValues;
    highValues = _highValues;
    init();
}

/** Sets the color for painting the TargetZone. */
public void setColor(Color color){
    fillColor = color;
}

/** Sets the color for painting the upper border of the TargetZone. */
public void setUpperBorderColor(Color color){
    upperBorderColor = color;
}

/** Sets the color for painting the lower border of the TargetZone. */
public void setLowerBorderColor(Color color){
    lowerBorderColor = color;
}

/** Determines if the TargetZone's border is displayed. */
public void setBorderEnabled(boolean _enabled){
    borderEnabled = _enabled;
}

/** Determines if the TargetZone stretches to the entire size of
     the window, in case where the size of low and high value arrays are smaller than
     the display's window.
*/
public void setStretchEnabled(boolean _enabled){
    stretchEnabled = _enabled;
}

/** Specifies if the target zone paints in front or behind the other graph
 items, such as the graph's lines and bars.
 <ul>
 <li><b>BEHIND:</b> Target zones are painted behind the chart values.
 <li><b>FRONT:</b> Target zones are painted in front of the chart values.
 This is the default.
 </ul>
<p><b>Example</b>
<pre>   TargetZone.setPosition(TargetZone.BEHIND);</pre>
*/
public static void setPosition(int posit) {
    // Values other than FRONT or BEHIND fall back to FRONT. The setting is static and applies to
    // every zone.
    if (posit<0 || posit>1) posit = 0;
    position = posit;
}

/**
 * Lengths are equalized first, so both arrays hold n values and the polygon arrays get 2n points:
 * n for the upper edge and n for the lower edge. ready stays false until this runs, and extendTo
 * and extendStretch do nothing before then.
 */
void init(){
    equalizeLengths();
    originalLowValues = lowValues;
    originalHighValues = highValues;
    savedLowValues = lowValues;
    savedHighValues = highValues;
    polyX = new int[lowValues.length+highValues.length];
    polyY = new int[lowValues.length+highValues.length];
    // The set is flagged as changed only when the zone is attached to a graph set that has a
    // graph.
    if (graphSet != null && graphSet.graph != null)
        graphSet.changed = true;
    ready = true;
}

void restoreSaved(){
    highValues = savedHighValues;
    lowValues = savedLowValues;
    // The polygon holds two points per value, and both arrays have the same length after
    // equalizing.
    polyX = new int[highValues.length*2];
    polyY = new int[lowValues.length*2];
}

void restrictRange(int startIndex, int endIndex){
        lowValues = subArray(savedLowValues,startIndex,endIndex);
        highValues = subArray(savedHighValues,startIndex,endIndex);
        polyX = new int[highValues.length*2];
        polyY = new int[highValues.length*2];
}

/**
 * endIndex is clamped to the last element, and a start beyond the end gives an empty array. For
 * example, with length 5, start 2 and end 9, the result holds elements 2 to 4, which is 3 values.
 */
private double[] subArray(double[] values, int startIndex, int endIndex) {
    if (endIndex>values.length-1) endIndex = values.length-1;
    int num = endIndex-startIndex+1;
    if (num < 0) num = 0;
    double result[]  = new double[num];
    int indx = 0;
    for (int i=startIndex; i<=endIndex; i++) {
        if (i>values.length-1) break;
        result[indx] = values[i];
        indx++;
    }
    return result;
}

void clipToRange(int startIndex, int endIndex){
    Object lowValues1 = null;
    Object highValues1 = null;
    endIndex = graphSet.graph.visibleEndIndex;

    // The window comes from the graph's startIndex and endIndex. An empty zone is left as it is. A
    // start past the last value leaves the zone with no points.
    if (highValues.length==0) return;
    if (graphSet.graph.visibleStartIndex>highValues.length-1) {
        highValues1 = new double[0];
        lowValues1 = new double[0];
    } else {

        if (graphSet.graph.visibleEndIndex>highValues.length-1)
            endIndex = highValues.length-1;
        lowValues1 = new double[endIndex+1-graphSet.graph.visibleStartIndex];
        highValues1 = new double[endIndex+1-graphSet.graph.visibleStartIndex];
        int i1 = 0;
        for (int i=graphSet.graph.visibleStartIndex; i<=endIndex; i++){
            if (i>=highValues.length)
                break;
            ((double[])highValues1)[i1] = highValues[i];
            ((double[])lowValues1)[i1] = lowValues[i];
            i1++;
        }
    }
    highValues = (double[]) highValues1;
    lowValues = (double[]) lowValues1;
    polyX = new int[highValues.length*2];
    polyY = new int[lowValues.length*2];
}

void paint(Graphics g){
    // A single value without stretching is drawn as a full-width band. The band uses startPos,
    // endPos and the bounds set by computePositions, which must run before paint.
    if (!stretchEnabled && originalLowValues.length==1) {
        paintBand(g);
        return;
    }
    buildPolygon();
    // The outline is also drawn in the fill color, so that edge pixels left out by fillPolygon are
    // covered too.
    g.setColor(fillColor);
    ChartCommands.emitPolygon(polyX, polyY, false, fillColor);
    g.drawPolygon(polyX,polyY,polyX.length);

    ChartCommands.emitPolygon(polyX, polyY, true, fillColor);
    g.fillPolygon(polyX,polyY,polyX.length);

    if (borderEnabled){
        g.setColor(upperBorderColor);
        ChartCommands.emitPolyline(polyX, polyY, upperBorderColor);
        // The first half of the points is the upper edge, from the high values. The second half is
        // the lower edge, from the low values.
        g.drawPolyline(polyX,polyY,polyX.length/2);
        int[] lowerPolyX = new int[polyX.length/2];
        int[] lowerPolyY = new int[polyY.length/2];
        int i1 = 0;
        for (int i=polyX.length/2; i<polyX.length; i++,i1++){
            lowerPolyX[i1] = polyX[i];
            lowerPolyY[i1] = polyY[i];
        }
        g.setColor(lowerBorderColor);
        ChartCommands.emitPolyline(lowerPolyX, lowerPolyY, lowerBorderColor);
        g.drawPolyline(lowerPolyX,lowerPolyY,lowerPolyX.length);
    }
}

// toPixel's first argument: 1 maps onto the vertical axis, 0 onto the horizontal one
void computePositions() {
    boolean rotated = graphSet.graph.horizontalGraphEnabled;
    Scale scale = graphSet.scale;
    BarLayout layout = graphSet.graph.layout;
    horizontalBounds = layout.getOuterRect();
    verticalBounds = layout.getInnerRect();
    float scaleStart = scale.startPoint;
    float scaleEnd = scale.endPoint;
    // In the rotated layout the value axis is horizontal and runs from the right edge, so the
    // start and end of the pixel range are swapped.
    float scaleStartY = (!rotated)? layout.percentToPixelY(verticalBounds,scaleStart):
            layout.percentToPixelX(horizontalBounds,scaleStart);
    float scaleEndY = (!rotated)? layout.percentToPixelY(verticalBounds,scaleEnd):
            layout.percentToPixelX(horizontalBounds,scaleEnd);
    int j = 0;
    if (!rotated){
        startPos = layout.toPixel(1,verticalBounds.y+scaleStartY,verticalBounds.y+scaleEndY,
                        originalLowValues[0],scale);
        endPos = layout.toPixel(1,verticalBounds.y+scaleStartY,verticalBounds.y+scaleEndY,
                        originalHighValues[0],scale);
    } else {
        startPos = layout.toPixel(0,horizontalBounds.x+horizontalBounds.width-scaleEndY,
            horizontalBounds.x+horizontalBounds.width-scaleStartY,originalLowValues[0],scale);
        endPos = layout.toPixel(0,horizontalBounds.x+horizontalBounds.width-scaleEndY,
            horizontalBounds.x+horizontalBounds.width-scaleStartY,originalHighValues[0],scale);
    } 
    for (int i=0; i<highValues.length; i++,j++){
        if (!rotated)
            polyY[j] = layout.toPixel(1,verticalBounds.y+scaleStartY,verticalBounds.y+scaleEndY,
                    highValues[i],scale);
        else
            polyX[j] = layout.toPixel(0,horizontalBounds.x+horizontalBounds.width-scaleEndY,
                    horizontalBounds.x+horizontalBounds.width-scaleStartY,highValues[i],scale);
    }
    // The low values are walked backwards, so the outline runs right along the top and back left
    // along the bottom, closing into one polygon.
    for (int i=lowValues.length-1; i>=0; i--,j++){
        if (!rotated)
            polyY[j] = layout.toPixel(1,verticalBounds.y+scaleStartY,verticalBounds.y+scaleEndY,
                    lowValues[i],scale);
        else
            polyX[j] = layout.toPixel(0,horizontalBounds.x+horizontalBounds.width-scaleEndY,
                    horizontalBounds.x+horizontalBounds.width-scaleStartY,lowValues[i],scale);
    }
}

/**
 * The tick positions fill the other coordinate in the same forward-then-backward order as
 * computePositions. The positions array needs at least n entries.
 */
private void buildPolygon() {
    BarLayout layout = graphSet.graph.layout;
    int[] positions = layout.getTickPositions();
    int num = (!graphSet.graph.horizontalGraphEnabled)? polyY.length/2: polyX.length/2;
    int j = 0;
    for (int i=0; i<num; i++, j++){
        if (graphSet.graph.horizontalGraphEnabled == false){
            polyX[j] = positions[i];
        }
        else
            polyY[j] = positions[i];
    }
    for (int i=num-1; i>=0; i--, j++)
        if (graphSet.graph.horizontalGraphEnabled == false){
            polyX[j] = positions[i];
        }
        else
            polyY[j] = positions[i];
}

/**
 * The longer array is cut to the length of the shorter one. For example, with 5 high and 3 low
 * values, only the first 3 high values are kept.
 */
private void equalizeLengths(){
    if (highValues.length == lowValues.length) return;
    if (highValues.length < lowValues.length){
        double[] temp = new double[highValues.length];
        for (int i=0; i<highValues.length; i++)
            temp[i] = lowValues[i];
        lowValues = temp;
        return;
    }
    double[] temp = new double[lowValues.length];
    for (int i=0; i<lowValues.length; i++)
        temp[i] = highValues[i];
    highValues = temp;
}

/**
 * This only shrinks, or restores the full length after an earlier shrink. It copies the first
 * newNumValues original values, and the originals stay intact, so a later larger count can
 * restore them.
 */
void extendTo(int newNumValues){
    if (!ready) return;
    if (newNumValues >= originalHighValues.length) {
        if (savedHighValues.length >= originalHighValues.length) return;
        newNumValues = originalHighValues.length;
    }
    savedHighValues = new double[newNumValues];
    savedLowValues = new double[newNumValues];
    for (int i=0; i<newNumValues; i++){
        savedHighValues[i] = originalHighValues[i];
        savedLowValues[i] = originalLowValues[i];
    }
    highValues = savedHighValues;
    lowValues = savedLowValues;
    polyX = new int[lowValues.length+highValues.length];
    polyY = new int[lowValues.length+highValues.length];
}

/**
 * This pads by repeating the last original value. For example, {1,2,3} stretched to 5 gives
 * {1,2,3,3,3}. It applies only when stretching is on and more values are shown than were given.
 */
void extendStretch(int newNumValues){
    if (!ready || !stretchEnabled || newNumValues <= originalHighValues.length) return;
    savedHighValues = new double[newNumValues];
    savedLowValues = new double[newNumValues];
    int i;
    for (i=0; i<originalHighValues.length; i++){
        savedHighValues[i] = originalHighValues[i];
    }
    for (i=originalHighValues.length; i<newNumValues; i++){
        savedHighValues[i] = originalHighValues[originalHighValues.length-1];
    }
    for (i=0; i<originalLowValues.length; i++){
        savedLowValues[i] = originalLowValues[i];
    }
    for (i=originalLowValues.length; i<newNumValues; i++){
        savedLowValues[i] = originalLowValues[originalLowValues.length-1];
    }
    highValues = savedHighValues;
    lowValues = savedLowValues;
    polyX = new int[lowValues.length+highValues.length];
    polyY = new int[lowValues.length+highValues.length];
}

private void paintBand(Graphics g){
    g.setColor(fillColor);
    if (graphSet.graph.horizontalGraphEnabled == false){
        int x =  horizontalBounds.x;
        // Pixel y grows downward, so the high value (endPos) is the top edge and startPos - endPos
        // is the band height.
        int y =  endPos;
        // The extra pixel makes the band reach the last column of the outer rectangle.
        int width = horizontalBounds.width+1;
        int height = startPos-endPos;
        ChartCommands.emitBoxAlt(x, y, width, height, fillColor);
        g.fillRect(x,y,width,height);
        if (!borderEnabled) return;
        g.setColor(upperBorderColor);
        ChartCommands.emitMarker(x, endPos, x+width-1, endPos, 1, upperBorderColor);
        g.drawLine(x, endPos, x+width-1, endPos);
        g.setColor(lowerBorderColor);
        ChartCommands.emitMarker(x, startPos, x+width-1, startPos, 1, lowerBorderColor);
        g.drawLine(x, startPos, x+width-1, startPos);
    }
    else{
        int x =  startPos;
        int y =  verticalBounds.y;
        int width = endPos-startPos;
        int height = verticalBounds.height;
        ChartCommands.emitBoxAlt(x, y, width, height, fillColor);
        g.fillRect(x,y,width,height);
        if (!borderEnabled) return;
        g.setColor(upperBorderColor);
        // In the rotated layout the high value is on the right, so the upper border is the
        // right-hand line.
        ChartCommands.emitMarker(x+width, y, x+width, y+height, 1, upperBorderColor);
        g.drawLine(x+width, y, x+width, y+height);
        g.setColor(lowerBorderColor);
        ChartCommands.emitMarker(x, y, x, y+height, 1, lowerBorderColor);
        g.drawLine(x, y, x, y+height);
    }
}

protected void finalize() throws Throwable {
    lowValues = null;
    highValues = null;
    savedLowValues = null;
    savedHighValues = null;
    originalLowValues = null;
    originalHighValues = null;
    polyX = null;
    polyY = null;
    fillColor = null;
    upperBorderColor = null;
    lowerBorderColor = null;
    graphSet = null;
    super.finalize();
}

}

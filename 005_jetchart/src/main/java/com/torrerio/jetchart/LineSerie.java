package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Objects of this class represent a serie of data points that are connected with lines or segments.
 *
 */
public class LineSerie extends GraphSerie {
    private int[] xPoints; // valid coordinates of data points
    private int[] yPoints;
    private int[] pointIndices; // indices of valid data points
    private boolean coordinatesSet; // rebuild the point arrays from the coordinates status before drawing lines
    int thickness; // thickness of line

    private int dashSize; // dash size
    private int dashSpace; // space size

    /**
     * Constructs <code>LineSerie</code> without any data points.
     */
    public LineSerie() {
        thickness = 1;
        dashSize = 10;
        dashSpace = 5;
        initDefaults();
    }


    /**
     * Constructs <code>LineSerie</code> with specified data points.
     *
     * @param y Y coordinates of data points.
     */
    public LineSerie(double[] y) {
        super(y);
        thickness = 1;
        dashSize = 10;
        dashSpace = 5;
        initDefaults();
    }


    /**
     * Constructs <code>LineSerie</code> with specified data points and serie name.
     *
     * @param y Y coordinates of data points.
     * @param name Serie name.
     */
    public LineSerie(double[] y, String name) {
        super(y,name);
        thickness = 1;
        dashSize = 10;
        dashSpace = 5;
        initDefaults();
    }

    /**
     * Sets the style of lines connecting points in this serie.
     *
     * @param value   One of two possible values:<ul>
     *                <li><code>0</code> indicates that lines connecting points are solid line segments
     *                according to thickness parameter.
     *                <li><code>1</code> indicates that lines connecting points are dashed. The <code>setDashSize</code>
     *                and <code>setDashSpace</code> methods can be used to control the size of dashes and the space between
     *                them.</ul>
     *                Other values are replaced by <code>0</code>.
     */
    public void setStyle(int value) {
        if (value < 0 || value > 1) {
            value = 0;
        }
        style = value;
    }

    /**
     * Sets the size of dashes in dashed line. Valid only if line style is dashed.
     *
     * @param value Dash size; values not greater than 0 are replaced by 10.
     */
    public void setDashSize(int value) {
        if (value <= 0) {
            value = 10;
        }
        dashSize = value;
    }


    /**
     * Sets the space between dashes in dashed line. Valid only if line style is dashed.
     *
     * @param value Space size; values not greater than 0 are replaced by 5.
     */
    public void setDashSpace(int value) {
        if (value <= 0) {
            value = 5;
        }
        dashSpace = value;
    }

    /**
     * Sets the width of lines connection points.
     *
     * @param value The default value is 1.
     */
    public void setThickness(int value) {
        if (value < 1) {
            value = 1;
        }
        thickness = value;
    }


    /**
     * Sets the coordinates status for all data points of the serie.
     *
     * @param visibility the coordinates status of the data points.
     * @param coordinatesSet whether the connected points are taken from the coordinates status.
     */
    public void setCoordinatesStatus(int[] visibility, boolean coordinatesSet) {
        super.setCoordinatesStatus(visibility);
        this.coordinatesSet = coordinatesSet;
    }


    /**
     * Sets the style of data points marks as they appear in legend.
     *
     * @param value   <code>0</code> or <code>1</code>; other values are replaced by <code>0</code>.
     */
    public void setLegendStyle(int value) {
        if (value < 0 || value > 1) {
            value = 0;
        }
        legendStyle = value;
    }


    /**
     * Painting method.
     *
     * @param g Graphics context.
     */
    void paint(Graphics g) {
        if (values != null) {
            super.paint(g);
            paintPoints();

            if (chart.commandsEnabled) {
                exportLabels();
            }
        }
    }


    /**
     * Initializes default values.
     */
    private void initDefaults() {
        mode = 0;
        showLines = true;
        showPoints = true;
        showValues = true;
    }


    /**
     * Paints data points marks.
     */
    void paintPoints() {
        // loop through all data points
        for (int i = 0; i < xCoords.length; i++) {
            // exclude invalid data points
            if (Double.isNaN(values[i]) == false) {
                // exclude points before startIndex
                if (i >= startIndex) {
                    // check coordinates status
                    if (visibility == null || i >= visibility.length || visibility[i] != 0) {
                        // draw marker shapes
                        if (markersEnabled && !chart.threeDEnabled) {
                            graphics.setColor(markerColor);
                            switch (markerStyle) {
                                case 0: // filled rectangle
                                    ChartCommands.emitBoxAlt(
                                            xCoords[i] - markerSize / 2,
                                            yCoords[i] - markerSize / 2,
                                            markerSize,
                                            markerSize,
                                            markerColor);
                                    graphics.fillRect(
                                            xCoords[i] - markerSize / 2,
                                            yCoords[i] - markerSize / 2,
                                            markerSize,
                                            markerSize);
                                    break;

                                case 1: // rectangle outline
                                    ChartCommands.emitBox(
                                                    xCoords[i] - markerSize / 2,
                                                    yCoords[i] - markerSize / 2,
                                                    markerSize,
                                                    markerSize,
                                                    markerColor);
                                    graphics.drawRect(
                                            xCoords[i] - markerSize / 2,
                                            yCoords[i] - markerSize / 2,
                                            markerSize,
                                            markerSize);
                                    break;

                                case 2: // filled triangle
                                case 3: // triangle outline
                                    int[] xpos =
                                            {
                                                    xCoords[i] - markerSize / 2,
                                                    xCoords[i],
                                                    xCoords[i] + markerSize / 2,};
                                    int[] ypos =
                                            {
                                                    yCoords[i] + markerSize / 2,
                                                    yCoords[i] - markerSize / 2,
                                                    yCoords[i] + markerSize / 2,};
                                    switch (markerStyle) {
                                        case 2:
                                            graphics.fillPolygon(xpos, ypos, 3);
                                            break;

                                        case 3:
                                            graphics.drawPolygon(xpos, ypos, 3);
                                            break;

                                    }
                                    break;

                                case 4: // filled diamond
                                case 5: // diamond outline
                                    xpos = new int[]
                                            {
                                                    xCoords[i] - markerSize / 2,
                                                    xCoords[i],
                                                    xCoords[i] + markerSize / 2,
                                                    xCoords[i],
                                                    xCoords[i] - markerSize / 2,};
                                    ypos = new int[]
                                            {
                                                    yCoords[i],
                                                    yCoords[i] - markerSize / 2,
                                                    yCoords[i],
                                                    yCoords[i] + markerSize / 2,
                                                    yCoords[i],};

                                    switch (markerStyle) {
                                        case 4:
                                            graphics.fillPolygon(xpos, ypos, 5);
                                            break;

                                        case 5:
                                            graphics.drawPolygon(xpos, ypos, 5);
                                            break;

                                    }
                                    break;

                                case 6: // filled circle
                                    graphics.fillOval(
                                                    xCoords[i] - markerSize / 2,
                                                    yCoords[i] - markerSize / 2,
                                                    markerSize,
                                                    markerSize);
                                    break;

                                case 7: // circle outline
                                    graphics.drawOval(
                                                    xCoords[i] - markerSize / 2,
                                                    yCoords[i] - markerSize / 2,
                                                    markerSize,
                                                    markerSize);
                                    break;

                                case 8: // cross
                                    graphics.drawLine(
                                                xCoords[i] - markerSize / 2,
                                                yCoords[i] - markerSize / 2,
                                                xCoords[i] + markerSize / 2,
                                                yCoords[i] + markerSize / 2);
                                    graphics.drawLine(
                                                xCoords[i] + markerSize / 2,
                                                yCoords[i] - markerSize / 2,
                                                xCoords[i] - markerSize / 2,
                                                yCoords[i] + markerSize / 2);
                                    break;

                            }
                        }

                        // Draw data point label
                        drawLabel(i, xCoords[i] - 2 + depthOffset, yCoords[i] - 2 - depthOffset, markerStyle);

                    }
                }
            }
        }
    }

    /**
     * Drawing data connection lines method.
     */
    void render() {
        graphics.setColor(color);

        // Build master temporary array for data points that will be connected.
        xPoints = xCoords;
        yPoints = yCoords;
        if (coordinatesSet) {
            buildPointArrays();
        }

        // Flat lines
        if (!chart.threeDEnabled) {
            DashPainter dashPainter = null;
            if (style == 1) {
                dashPainter = new DashPainter();
                dashPainter.setColor(color);
                dashPainter.setDashLength(dashSize);
                dashPainter.setGapLength(dashSpace);
            }

            for (int i = 0; i < xPoints.length; i++) {

                // Skip points before startIndex
                if (coordinatesSet ? pointIndices[i] >= startIndex : i >= startIndex) {

                    // Draw line between valid data points
                    if (coordinatesSet || isSegmentValid(i)) {
                        if (i < xPoints.length - 1) {
                            if (style == 0) {
                                chart.layout.drawLine(graphics,
                                        xPoints[i], yPoints[i],
                                        xPoints[i + 1], yPoints[i + 1],
                                        thickness,
                                        !chart.horizontalGraphEnabled);
                            } else {
                                dashPainter.drawDashedLine(graphics, xPoints[i], yPoints[i], xPoints[i + 1], yPoints[i + 1], false);
                            }
                        }
                    }
                }
            }
            return;
        }

        // Draw the 3D faces of the line segments
        int[] xArr = new int[4];
        int[] yArr = new int[4];
        int s = 0;  // s is depth of the faces
        if (!chart.horizontalGraphEnabled) {
            s = chart.vDepth;
        } else {
            s = chart.hDepth;
        }
        int x1 = 0, x2 = 0, y1 = 0, y2 = 0;

        // Horizontal charts paint the faces from the first point on
        if(chart.horizontalGraphEnabled) {
            for (int i = 0; i < xPoints.length - 1; i++) {

                // Skip points before startIndex
                if (coordinatesSet ? pointIndices[i] >= startIndex : i >= startIndex) {

                    if (coordinatesSet || isSegmentValid(i)) {
                        x1 = xPoints[i] + depthOffset;
                        x2 = xPoints[i + 1] + depthOffset;
                        y1 = yPoints[i] - depthOffset;
                        y2 = yPoints[i + 1] - depthOffset;

                        xArr[0] = x1;
                        yArr[0] = y1;
                        xArr[1] = x2;
                        xArr[2] = xArr[1] + s;
                        yArr[1] = y2;
                        yArr[2] = yArr[1] - s;
                        xArr[3] = x1 + s;
                        yArr[3] = y1 - s;

                        graphics.setColor(color);
                        graphics.fillPolygon(xArr, yArr, 4);
                        graphics.setColor(Color.black);
                        graphics.drawPolygon(xArr, yArr, 4);
                    }
                }
            }
            return;
        }

        // Vertical charts paint the faces from the last point back
        for(int i = xPoints.length-1; i > 0; i--) {
            // Skip points up to startIndex
            if (coordinatesSet ? pointIndices[i] > startIndex : i > startIndex) {
                if (coordinatesSet || isSegmentValidBack(i, values.length - 1)) {
                    x1 = xPoints[i] + depthOffset;
                    x2 = xPoints[i - 1] + depthOffset;
                    y1 = yPoints[i] - depthOffset;
                    y2 = yPoints[i - 1] - depthOffset;

                    xArr[0] = x1;
                    yArr[0] = y1;
                    xArr[1] = x2;
                    xArr[2] = xArr[1] + s;
                    xArr[3] = x1 + s;
                    yArr[1] = y2;
                    yArr[2] = y2 - s;
                    yArr[3] = y1 - s;

                    graphics.setColor(color);
                    graphics.fillPolygon(xArr, yArr, 4);
                    graphics.setColor(Color.black);
                    graphics.drawPolygon(xArr, yArr, 4);
                }
            }
        }
    }

    /**
     * Checks whether line segment connecting point with index index with its next neighbor is valid.
     * Valid segment is such that neither of its points has coordinates status 0 and both are valid data points.
     *
     * @param index Point index.
     * @return True if segment is valid, false otherwise.
     */
    private boolean isSegmentValid(int index) {
        boolean valid = true;

        if (visibility != null) {
            // coordinates status check
            if (index < visibility.length) {
                if (visibility[index] == 0) {
                    valid = false;
                }
                if (index + 1 < visibility.length) {
                    if (visibility[index + 1] == 0) {
                        valid = false;
                    }
                }
            }
        }

        // Data point check
        // - current point
        if (Double.isNaN(values[index])) {
            valid = false;
        }
        // - next point
        if (index + 1 < values.length) {
            if (Double.isNaN(values[index + 1])) {
                valid = false;
            }
        }

        return valid;
    }

    /**
     * Checks whether line segment connecting point with index index with its previous neighbor is valid.
     */
    private boolean isSegmentValidBack(int index, int max) {
        boolean valid = true;

        if(visibility != null) {
            //coordinates status
            if (index < visibility.length) {
                if (visibility[index] == 0) {
                    valid = false;
                }
            }
            if (index - 1 < visibility.length) {
                if (visibility[index - 1] == 0) {
                    valid = false;
                }
            }
        }

        // Data point check
        // current point
        if(Double.isNaN(values[index])) {
            valid = false;
        }
        // previous point
        if (index - 1 >= 0 && Double.isNaN(values[index - 1])) {
            valid = false;
        }

        return valid;
    }

    /**
     * Builds arrays of data points and their respective indices in original data set for connecting lines.
     * The method incorporates coordinates status and validity of data points.
     */
    private void buildPointArrays() {
        // calculate required size of arrays
        int size = 0;
        int maxIndex;

        // data point is valid if it has status 1 (or no coordinates status) and has valid data point at same index
        if (visibility != null) {
            maxIndex = Math.min(visibility.length, xCoords.length);
        } else {
            maxIndex = xCoords.length;
        }

        for (int i = 0; i < maxIndex; i++) {
            if (visibility != null) {
                if (visibility[i] == 1 && !Double.isNaN(values[i])) {
                    size++;
                }
            } else if (!Double.isNaN(values[i])) {
                size++;
            }
        }

        // Points beyond the coordinates status need only a valid data point
        if (visibility != null) {
            if (xCoords.length > visibility.length) {
                for (int i = visibility.length; i < xCoords.length; i++) {
                    if (!Double.isNaN(values[i])) {
                        size++;
                    }
                }
            }
        }

        // initialize arrays
        xPoints = new int[size];
        yPoints = new int[size];
        pointIndices = new int[size];
        size = 0;

        // add valid data points
        for (int i = 0; i < maxIndex; i++) {
            if (visibility != null) {
                if (visibility[i] == 1 && !Double.isNaN(values[i])) {
                    xPoints[size] = xCoords[i];
                    yPoints[size] = yCoords[i];
                    pointIndices[size] = i;
                    size++;
                }
            } else if (!Double.isNaN(values[i])) {
                xPoints[size] = xCoords[i];
                yPoints[size] = yCoords[i];
                pointIndices[size] = i;
                size++;
            }
        }

        // Points beyond the coordinates status need only a valid data point
        if (visibility != null) {
            if (xCoords.length > visibility.length) {
                for (int i = visibility.length; i < xCoords.length; i++) {
                    if (!Double.isNaN(values[i])) {
                        xPoints[size] = xCoords[i];
                        yPoints[size] = yCoords[i];
                        pointIndices[size] = i;
                        size++;
                    }
                }
            }
        }
    }


    protected void finalize() throws Throwable {
        xPoints = null;
        yPoints = null;
        pointIndices = null;
        super.finalize();
    }
}

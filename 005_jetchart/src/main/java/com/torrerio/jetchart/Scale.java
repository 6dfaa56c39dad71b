/*
 * Holds the settings for one chart axis and paints its tick labels and tick marks. Many setters
 * store a value and set needsUpdate, and the range and auto-scale setters also clear layoutValid;
 * the colour, format, visibility and enable setters only store the value. drawLabels reads tick
 * pixel positions from autoScale[0] and, for each tick, calls a left, right, inner, centre, bottom
 * or top routine chosen by labelsHidden, position and hPosition. Label text comes from labels when
 * it is set, otherwise from leftLabels, rightLabels or centerLabels. parseDate converts a date
 * string to epoch milliseconds.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Scale  {
    
    /**
     * Placements for a vertical axis. setPosition accepts LEFT through INNER_LEFT_RIGHT (0 to 5),
     * and setVPosition also accepts CENTER (6).
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;
    public static final int INNER_LEFT = 3;
    public static final int INNER_RIGHT = 4;
    public static final int INNER_LEFT_RIGHT = 5;
    
    public static final int CENTER = 6;
    
    /**
     * Placements for a horizontal axis. setHPosition accepts 7 to 9, so TOP_BOTTOM (8) passes its
     * range check even though it is declared first.
     */
    public static final int BOTTOM = 7;
    public static final int TOP_BOTTOM = 8;
    public static final int TOP = 9;
    
    /**
     * Durations in milliseconds, for example HOUR = 60 * MINUTE = 3,600,000.
     */
    public static final int SECOND = 1000;
    public static final int MINUTE = 60000;
    public static final int HOUR = 3600000;
    public static final long DAY = 86400000;
    
    /**
     * NaN marks an unset minimum or maximum. NaN never equals itself, so test these fields with
     * Double.isNaN, not ==.
     */
    public static final double NAN = Double.NaN;
    
    /**
     * Two-slot layout result. In this class only slot 0 is read, and drawLabels casts it to int[]
     * holding one pixel coordinate per tick.
     */
    Object[] autoScale;
    
    boolean autoAdjust = true;
    boolean autoAdjustEnabled;
    
    boolean labelsEnabled = true;
    boolean enabled = true;
    boolean marksEnabled = true;

    boolean verticalLabels;
    
    double[] values;
    
    double maxValue = NAN;
    double minValue = NAN;
    double increment = 1.0;
    /**
     * Copies of the last values passed to setMaxValue and setMinValue. They are written together
     * with maxValue and minValue.
     */
    double maxValueOriginal = NAN;
    double minValueOriginal = NAN;
    
    Font font;
    Locale locale;
    Color color;
    Color marksColor;
    
    Color background = Color.white;
    
    /**
     * Shared by setPosition and setVPosition, so whichever setter runs last wins.
     */
    int position = LEFT;
    int hPosition = BOTTOM;
    
    Double maxValueObject;
    Double minValueObject;
    
    String valueFormat = decryptString("");
    
    boolean layoutValid;
    
    String[] labels;
    /**
     * When this is null, every tick is shown. When it is an empty array, no label or mark is
     * shown. Otherwise only the listed tick indexes are shown.
     */
    int[] visibleIndexes;
    
    /**
     * drawLabels permanently lowers startPoint to endPoint whenever startPoint is larger.
     */
    float startPoint;
    float endPoint = 1.0f;
    
    boolean logEnabled;
    
    boolean logIncrementEnabled = true;
    double logBase = 10.0;
    boolean innerLogTicksEnabled;
    int innerLogTicksCount = 0;
    
    /**
     * Pixel shift that moves drawing right by offset and up by offset. Several label paths apply
     * it only when offsetEnabled is set, but right, inner-right and top marks always apply it.
     */
    int offset;

    Rectangle plotRect;
    Rectangle labelRect;
    
    /**
     * Chooses the axis branch in drawLabels. When true, the bottom and top routines driven by
     * hPosition run; when false, the side and centre routines driven by position run.
     */
    boolean labelsHidden;
    boolean opacityEnabled;
    
    boolean offsetEnabled;

    String[] rightLabels;
    String[] leftLabels;
    String[] centerLabels;
    
    /**
     * When set, left and bottom labels are read from the far end of labels: tick i uses labels[n -
     * 1 - i], where n is the number of ticks.
     */
    boolean reversed;
    
    boolean vPolarEnabled = true;
    boolean hPolarEnabled = true;
    
    /**
     * Added to the tick index in the id strings that drawBottomLabel emits.
     */
    int labelIndexBase;
    
    boolean needsUpdate;
    
    GenericGraph graph;
    
    
    /**
     * Date-time scaling
     **/
    
    String startDate;
    String endDate;
    
    String dateLabelsPattern;
    
    // Format used for parsing dates
    String dateFormatPattern;    
    DateFormat dateFormat;
    String[] dateLabels;

    boolean monthIncrementEnabled;
    int dayOfMonthIncrement = 1;

    boolean yearIncrementEnabled;
    int monthOffset = 0;
    
    DateFormat dateLabelsFormat;

    // Rotation of vertical labels in radians (270 degrees)
    double angle = 3.0 * Math.PI / 2.0;
    
    /**
     * The defaults are a bold 10-point font, black text and marks, and an empty two-slot
     * autoScale.
     */
    Scale() {
        font = new Font(decryptString(""), Font.BOLD, 10);
        color = Color.black;
        marksColor = Color.black;
        autoScale = new Object[2];
    }
    
    public void setDateLabelsFormat(String pattern) {
        dateLabelsPattern = pattern;
        needsUpdate = true;
    }
    
    public void setDateLabelsFormat(DateFormat dateFormat) {
        this.dateLabelsFormat = dateFormat;
        needsUpdate = true;
    }
    
    public void setDateFormat(String pattern) {
        dateFormatPattern = pattern;
        needsUpdate = true;
    }
    
    public void setDateFormat(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
        needsUpdate = true;
    }

    public void setDateLabels(String[] dateLabels) {
        this.dateLabels = dateLabels;
        needsUpdate = true;
    }
        
    public void setStartDate(String startDate) {
        this.startDate = startDate;
        needsUpdate = true;
    }
    
    public void setEndDate(String endDate) {
        this.endDate = endDate;
        needsUpdate = true;
    }

    public void setMonthIncrementEnabled(boolean value) {
        monthIncrementEnabled = value;
        needsUpdate = true;
    }
    
    /**
     * Values below 1 are raised to 1, so 0 or -3 both store 1.
     */
    public void setDayOfMonthIncrement(int value) {
        if (value < 1) {
            value = 1;
        }
        dayOfMonthIncrement = value;
        needsUpdate = true;
    }

    public void setYearIncrementEnabled(boolean value) {
        yearIncrementEnabled = value;
        needsUpdate = true;
    }

    /**
     * Stored zero-based. For example, 3 stores monthOffset 2, while 0 or 13 fall back to 1 and
     * store 0.
     */
    public void setMonthOfYearIncrement(int month) {
        if (month < 1 || month > 12) {
            month = 1;
        }
        monthOffset = month - 1;
        needsUpdate = true;
    }

    public void setLogEnabled(boolean value) {
        logEnabled = value;
        needsUpdate = true;
    }
    
    /**
     * Bases below 2 are replaced by 10, so 1 stores 10.0; 2 stores 2.0.
     */
    public void setLogBase(int value) {
        if (value < 2) {
            value = 10;
        }
        logBase = value;
        needsUpdate = true;
    }
    
    public void setLogIncrementEnabled(boolean value) {
        logIncrementEnabled = value;
        needsUpdate = true;
    }
    
    public void setInnerLogTicksEnabled(boolean enabled) {
        innerLogTicksEnabled = enabled;
        needsUpdate = true;
    }
    
    public void setInnerLogTicksCount(int count) {
        innerLogTicksCount = count;
        needsUpdate = true;
    }

    public void setStartPoint(float value) {
        startPoint = value;
        needsUpdate = true;
    }

    public void setEndPoint(float value) {
        endPoint = value;
        needsUpdate = true;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
        needsUpdate = true;
    }

    public void setVerticalLabelsEnabled(boolean value) {
        verticalLabels = value;
        needsUpdate = true;
    }
    
    public void setVisibleLabelsIndexes(int[] indexes) {
        visibleIndexes = indexes;
    }    

    /**
     * Out-of-range values reset to LEFT. CENTER (6) is rejected here and is accepted only by
     * setVPosition.
     */
    public void setPosition(int position) {
        if (position < LEFT || position > INNER_LEFT_RIGHT) {
            position = LEFT;
        }
        this.position = position;
        needsUpdate = true;
    }
    
    public void setVPosition(int position) {
        if (position < LEFT || position > CENTER) {
            position = LEFT;
        }
        this.position = position;
        needsUpdate = true;
    }
    
    public void setHPosition(int position) {
        if (position < BOTTOM || position > TOP) {
            position = BOTTOM;
        }
        this.hPosition = position;
        needsUpdate = true;
    }
    
    public void setVPolarEnabled(boolean value) {
        vPolarEnabled = value;
        needsUpdate = true;
    }
    
    public void setHPolarEnabled(boolean value) {
        hPolarEnabled = value;
        needsUpdate = true;
    }
    
    /**
     * Writes autoAdjust, which is a different flag from the autoAdjustEnabled field set by
     * setAutoAdjustmentEnabled.
     */
    public void setAutoScaleEnabled(boolean autoScaleEnabled) {
        autoAdjust = autoScaleEnabled;
        layoutValid = false;
        needsUpdate = true;
    }

    public void setAutoAdjustmentEnabled(boolean state) {
        autoAdjustEnabled = state;
        layoutValid = false;
        needsUpdate = true;        
    }
    
    public void setMaxValue(double value) {
        maxValue = value;
        maxValueOriginal = value;
        layoutValid = false;
        needsUpdate = true;
    }

    public void setMinValue(double value) {
        minValue = value;
        minValueOriginal = value;
        layoutValid = false;
        needsUpdate = true;
    }

    public void setIncrement(double value) {
        increment = value;
        needsUpdate = true;
    }

    public void setValueFormat(String format) {
        valueFormat = format;
    }

    public void setFont(Font font) {
        this.font = font;
        needsUpdate = true;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setMarksColor(Color color) {
        marksColor = color;
    }
    
    public void setLabelsEnabled(boolean value) {
        labelsEnabled = value;
    }
    
    public void setValuesEnabled(boolean value) {
        enabled = value;
    }

    public void setMarksEnabled(boolean marksState) {
        marksEnabled = marksState;
    }

    public void setBackground(Color bg) {
        background = bg;
    }

    public void setOpacityEnabled(boolean value) {
        opacityEnabled = value;
    }
    
    /**
     * Linear scan that returns on the first match. visibleIndexes must be non-null; drawLabels
     * checks this before calling.
     */
    boolean isIndexVisible(int index) {
        for (int i = 0; i < visibleIndexes.length; i++) {
            if (index == visibleIndexes[i]) {
                return true;
            }            
        }
        return false;
    }
    
    /**
     * Requires autoScale[0] to hold an int[], and requires graph and plotRect to be set; top marks
     * also read labelRect. Each tick goes through two independent passes, labels then marks, and
     * both use the same visibility test.
     */
    void drawLabels(Graphics g) {
        g.setFont(font);
        g.setColor(color);
        FontMetrics fontMetrics = g.getFontMetrics(font);

        int[] positions = (int[]) autoScale[0];

        if (startPoint > endPoint) {
            startPoint = endPoint;
        }

        // Created only when verticalLabels is set and no overlay is enabled. The bottom and top
        // routines use it only on their last, non-overlay rotated paths, and verticalLabels
        // guarantees it exists there.
        RotatedTextRenderer drawText = null;

        if ((null == graph.overlay
            || (null != graph.overlay
                && !graph.overlay.enabled))
            && verticalLabels) {

            drawText = new RotatedTextRenderer(graph);
        }

        for (int i = 0; i < positions.length; i++) {
            /* paint the labels */
            g.setColor(color);
            // The colour is reset on every pass because drawCenterLabel can switch to the
            // background colour and black, and the mark pass switches to marksColor.
            if (labelsEnabled) {
                if (visibleIndexes == null || (visibleIndexes.length != 0 && isIndexVisible(i))) {
                    if (!labelsHidden) {
			            // LEFT_RIGHT draws on both sides; INNER_LEFT_RIGHT works the same way on
			            // the inner edges.
			            boolean leftRight = position == LEFT_RIGHT;
                        if (position == LEFT || leftRight) {
                            drawLeftLabel(g, i, positions, fontMetrics);
                        }
                        if (position == RIGHT || leftRight) {
                            drawRightLabel(g, i, positions, fontMetrics);
                        }
                        boolean innerLeftRight = position == INNER_LEFT_RIGHT;
                        if (position == INNER_LEFT || innerLeftRight) {
                            drawInnerLeftLabel(g, i, positions, fontMetrics);
                        }
                        if (position == INNER_RIGHT || innerLeftRight) {
                            drawInnerRightLabel(g, i, positions, fontMetrics);
                        }
                        if (position == CENTER) {
                            drawCenterLabel(g, i, positions, fontMetrics);
                        }
                    } else {
                        boolean topBottom = hPosition == TOP_BOTTOM;
                        if (hPosition == BOTTOM || topBottom) {
                            drawBottomLabel(g, i, positions, fontMetrics, drawText);
                        }
                        if (hPosition == TOP || topBottom) {
                            drawTopLabel(g, i, positions, fontMetrics, drawText);
                        }
                    }
                    
                }
            }
            
            if (marksEnabled) {
                if (visibleIndexes == null || (visibleIndexes.length != 0 && isIndexVisible(i))) {
                    g.setColor(marksColor);
                    // Each mark is a 3 by 3 square centred on the tick coordinate, hence the -1
                    // offset on each axis. CENTER gets no mark.
                    if (!labelsHidden) {

			            boolean leftRight = position == LEFT_RIGHT;
                        if (position == LEFT || leftRight) {
                            g.fillRect(plotRect.x - 1,
                                positions[i] - 1, 3, 3);
                        }

			            boolean innerLeftRight = position == INNER_LEFT_RIGHT;
                        if (position == INNER_LEFT || innerLeftRight) {
                            int x = plotRect.x;
                            int y = positions[i];
                            if (offsetEnabled) {
                                x += offset;
                                y -= offset;
                            }
                            g.fillRect(x - 1, y - 1, 3, 3);
                        }
                        
                        // Right and inner-right marks use identical coordinates: the plot's right
                        // edge, shifted by offset.
                        if (position == RIGHT || leftRight) {
                            g.fillRect(plotRect.x + plotRect.width - 1 + offset,
                                positions[i] - 1 - offset, 3, 3);
                        }
                        
                        if (position == INNER_RIGHT || innerLeftRight) {
                            g.fillRect(plotRect.x + plotRect.width - 1 + offset,
                                positions[i] - 1 - offset, 3, 3);
                        }    
                    } else {
                        boolean topBottom = hPosition == TOP_BOTTOM;
                        if (hPosition == BOTTOM || topBottom) {
                            // For a horizontal axis the tick coordinate is x. Bottom marks sit on
                            // plotRect.y, and top marks sit on labelRect.y.
                            g.fillRect(positions[i] - 1, plotRect.y - 1, 3, 3);
                        }

                        if (hPosition == TOP || topBottom) {
                            g.fillRect(positions[i] - 1 + offset,
                                labelRect.y - 1 - offset, 3, 3);
                        }
                    }
                }
            }
        }
    }

    private void drawLeftLabel(Graphics g, int i, int[] positions,
        FontMetrics fontMetrics) {
        String label = null;
        int y = positions[i];
        // Moves the baseline so the text's full height is centred on the tick. For example, ascent
        // 10 and descent 3 give (13 / 2) - 3 = 3, so the text spans y - 7 to y + 6.
        int baseOffset = (fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2
               - fontMetrics.getMaxDescent();
        if (labels != null) {
            if (!reversed) {
                if (i < labels.length && labels[i] != null) {
                    label = labels[i];
                }
            } else {
                if (positions.length - 1 - i < labels.length 
                    && labels[positions.length - 1 - i] != null) {
                    
                    label = labels[positions.length - 1 - i];
                }
            }
        } else {
            // Without labels, the text is taken from leftLabels[i] with no bounds or null check on
            // the array itself.
            label = leftLabels[i];
        }
        if (label != null) {
            // The emitted command gets the unshifted anchor x, while the drawn text is
            // right-aligned to end 5 px left of the plot.
            ChartCommands.emitText(label, plotRect.x - 5, y + baseOffset, font, color);
            g.drawString(label, plotRect.x - 5 - fontMetrics.stringWidth(label),
                y + baseOffset);
        }
    }

    private void drawRightLabel(Graphics g, int i, int[] positions, FontMetrics fontMetrics) {
        int y = positions[i];
        int baseOffset = (fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2
               - fontMetrics.getMaxDescent();
        int x = plotRect.x + plotRect.width + 5;
        y += baseOffset;
        if (offsetEnabled) {
            x += offset;
            y -= offset;
        }
        String label = null;
        if (labels != null) {
            // Right labels always read labels from the end, whatever reversed says. For example,
            // with 5 ticks, i = 0 uses labels[4].
            int index = (positions.length - i) - 1;
            if (index < labels.length && labels[index] != null) {
                label = labels[index];
            }
        } else {
            label = rightLabels[i];
        }
        if (label != null) {
            g.drawString(label, x, y);
        }
    }

    /**
     * Left-aligned 5 px inside the plot's left edge. Like right labels, it falls back to
     * rightLabels.
     */
    private void drawInnerLeftLabel(Graphics g, int i, int[] positions, FontMetrics fontMetrics) {
        int y = positions[i];
        int baseOffset = (fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2
               - fontMetrics.getMaxDescent();
        String label = null;
        if (labels != null) {
            int index = (positions.length - i) - 1;
            if (index < labels.length && labels[index] != null) {
                label = labels[index];
            }
        } else {
            label = rightLabels[i];
        }
        if (label != null) {
            int x = plotRect.x + 5;
            y += baseOffset;
            if (offsetEnabled) {
                x += offset;
                y -= offset;
            }
            g.drawString(label, x, y);
        }
    }

    /**
     * Right-aligned so the text ends 5 px inside the plot's right edge. It falls back to
     * leftLabels.
     */
    private void drawInnerRightLabel(Graphics g, int i, int[] positions, FontMetrics fontMetrics) {
        int y = positions[i];
        int baseOffset = (fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2
               - fontMetrics.getMaxDescent();
        int x = plotRect.x + plotRect.width - 5;
        y += baseOffset;
        if (offsetEnabled) {
            x += offset;
            y -= offset;
        }
        String label = null;
        if (labels != null) {
            int index = (positions.length - i) - 1;
            if (index < labels.length && labels[index] != null) {
                label = labels[index];
            }
        } else {
            label = leftLabels[i];
        }
        if (label != null) {
            ChartCommands.emitText(label, x, y, font, color);
            g.drawString(label, x - fontMetrics.stringWidth(label), y);
        }
    }

    /**
     * The text is centred horizontally on plotRect.x and always indexed from the end of labels.
     */
    private void drawCenterLabel(Graphics g, int i, int[] positions, FontMetrics fontMetrics) {
        int y = positions[i];
        String label = null;
        int baseOffset = (fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2
           - fontMetrics.getMaxDescent();
        if (labels != null) {
            if (positions.length - 1 - i < labels.length 
                && labels[positions.length - 1 - i] != null) {
                
                label = labels[positions.length - 1 - i];
            }
        } else {
            label = centerLabels[i];
        }
        
        if (label != null) {
            if (opacityEnabled) {
                // The box is 2 px taller and 4 px wider than the text. For example, a 12 px high,
                // 30 px wide label gets a 14 by 34 box starting 17 px left of plotRect.x.
                int labelHeight = fontMetrics.getHeight() + 2;
                int labelWidth = fontMetrics.stringWidth(label) + 4;
                int rectX = plotRect.x - labelWidth / 2;
                int rectY = y - labelHeight / 2;
                g.setColor(background);
                g.fillRect(rectX, rectY, labelWidth, labelHeight);
                g.setColor(Color.black);
                g.drawRect(rectX, rectY, labelWidth, labelHeight);
            }
            g.setColor(color);
            ChartCommands.emitTextAlt(label, plotRect.x, y + baseOffset, 
                font, color);
            g.drawString(label, plotRect.x - fontMetrics.stringWidth(label) / 2,
                    y + baseOffset);
        }
    }

    private void drawBottomLabel(Graphics g, int i, int[] positions, FontMetrics fontMetrics,
        RotatedTextRenderer rtext) {

        // Starts as an empty string, so a missing labels entry measures as width 0 instead of
        // failing in stringWidth.
        String label = "";

        int requiredWidth = 0;
        int height = 0;
        int width;
        int x;
        int y;

        if (labels != null) {
            if (!reversed) {
                if (i < labels.length && labels[i] != null) {
                    label = labels[i];
                }
            } else {
                if (positions.length - 1 - i < labels.length 
                    && labels[positions.length - 1 - i] != null) {
                    
                    label = labels[positions.length - 1 - i];
                }
            }
        } else {
            label = centerLabels[i];
        }

        width = fontMetrics.stringWidth(label);

        if (!verticalLabels) {           
            // Horizontal text is centred on the tick, with its top about 5 px below plotRect.y.
            x = positions[i] - width / 2;
            y = plotRect.y + 5 + fontMetrics.getMaxAscent()
                - fontMetrics.getLeading();
            ChartCommands.emitTextAlt(label, positions[i], y, font, color);
            g.drawString(label, x, y);
            return;
        }

        // Exact floating comparison, so only an angle of exactly PI/2 takes this branch. The
        // default of 3 * PI / 2 falls through to the code after it.
        if (angle == Math.PI / 2.0) {
    
            // In command mode the label is only emitted as a command running from the component's
            // bottom edge up to the axis. The zero-size rectangle is the only thing drawn.
            if (graph.commandsEnabled) {
                x = positions[i] + (fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2
                       - fontMetrics.getMaxDescent();
                ChartCommands.emitFullText(label, x, graph.getSize().height, x, plotRect.y
                    + 5, font, color, decryptString("") + i + labelIndexBase, 100, decryptString(""));                
                
                g.drawRect(0, 0, 0, 0);
                return;
            }
            
            if (null != graph.overlay && graph.overlay.enabled) {                
                // The overlay receives a baseline x centred on the tick and a y one label-width
                // below the axis, and it rotates the text by -90.
                graph.overlay.drawRotatedText(g, label,
                    positions[i] + (fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2
                       - fontMetrics.getMaxDescent(),
                    plotRect.y + fontMetrics.stringWidth(label) + 5, -90);
                return;
            }
    
            rtext.setText(label);
            
            Image image = rtext.renderText(font, color, 
                graph.getBackground(), false, Math.PI / 2.0);
            // The rendered image is centred on the tick and its top edge is placed 5 px below
            // plotRect.y.
            g.drawImage(image, positions[i] - image.getWidth(null) / 2, plotRect.y + 5, null);
            return;
        
        }
        
        
        // Other angles emit the reverse direction, from the axis down to the component's bottom,
        // with 0 in place of 100.
        if (graph.commandsEnabled) {
            x = positions[i] - ((fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2
               - fontMetrics.getMaxDescent());
            ChartCommands.emitFullText(label, x, plotRect.y + 5, x, graph.getSize().height,
                font, color, decryptString("") + i + labelIndexBase, 0, decryptString(""));  
            
            g.drawRect(0, 0, 0, 0);
            return;
        }
        
        if (null != graph.overlay && graph.overlay.enabled) {                
            graph.overlay.drawRotatedText(g, label,
                positions[i] - ((fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2
                   - fontMetrics.getMaxDescent()), plotRect.y + 5, 90);
            return;
        }        

        rtext.setText(label);

        Image image = rtext.renderText(font, color, 
            graph.getBackground(), false, angle);

        g.drawImage(image, positions[i] - image.getWidth(null) / 2, plotRect.y + 5, null);
    }

    private void drawTopLabel(Graphics g, int i, int[] positions, FontMetrics fontMetrics, 
        RotatedTextRenderer rtext) {

        // Top labels ignore reversed and read labels in tick order.
        String label = "";

        int height = 0;
        int width;
        int x;
        int y;

        if (labels != null) {
            if (i < labels.length && labels[i] != null) {
                label = labels[i];
            }
        } else {
            label = centerLabels[i];
        }
        width = fontMetrics.stringWidth(label);

        if (!verticalLabels) {
            x = positions[i] - width / 2;
            // Horizontal text sits with its descent 5 px above labelRect.y.
            y = labelRect.y - 5 - fontMetrics.getMaxDescent();
            if (offsetEnabled) {
                x += offset;
                y -= offset;
            }
            g.drawString(label, x, y);
            return;
        }

        if (angle == Math.PI / 2.0) {
        
            x = positions[i] + (fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2
                    - fontMetrics.getMaxDescent();
            // In this branch the command is emitted before the overlay check, so it is sent
            // whether or not an overlay then draws the text.
            ChartCommands.emitFullText(label, x, labelRect.y - 5, x, 0, font, color, 
                decryptString("") + i, 0, decryptString(""));

            if (null != graph.overlay && graph.overlay.enabled) {
                x = positions[i] + (fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2
                    - fontMetrics.getMaxDescent();
                y = labelRect.y - 5;
                if (offsetEnabled) {
                    x += offset;
                    y -= offset;
                }
                graph.overlay.drawRotatedText(g, label, x, y, -90);
                return;
            }    

            rtext.setText(label);
            Image image = rtext.renderText(font, color, 
                graph.getBackground(), false, Math.PI / 2.0);
            x = positions[i] - image.getWidth(null) / 2;
            y = labelRect.y - 5;
            if (offsetEnabled) {
                x += offset;
                y -= offset;
            }
            // The image is drawn its own height above y, so its bottom edge lands 5 px above
            // labelRect.y.
            g.drawImage(image, x, y - image.getHeight(null), null);
            return;
        }
        
        x = positions[i] - ((fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2 - fontMetrics.getMaxDescent());
        if (offsetEnabled) {
            x += offset;
        }
        // The vertical shift is folded into the end point here: -offset when offsetEnabled,
        // otherwise 0.
        ChartCommands.emitFullText(label, x, 0, x, labelRect.y - 5
            + (offsetEnabled ? -offset : 0), font, color, 
            decryptString("") + i, 100, decryptString(""));

        if (null != graph.overlay && graph.overlay.enabled) {
            x = positions[i] - ((fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent()) / 2
               - fontMetrics.getMaxDescent());
            // Starts the rotated text one label-width plus 5 px above labelRect.y, so text of that
            // length ends 5 px above the axis.
            y = labelRect.y - width - 5;
            if (offsetEnabled) {
                x += offset;
                y -= offset;
            }
            graph.overlay.drawRotatedText(g, label, x, y, 90);
            return;
        }

        rtext.setText(label);

        Image image = rtext.renderText(font, color, graph.getBackground(), false, angle);
        x = positions[i] - image.getWidth(null) / 2;
        y = labelRect.y - 5;
        if (offsetEnabled) {
            x += offset;
            y -= offset;
        }
        g.drawImage(image, x, y - image.getHeight(null), null);
    }

    long parseDate(String string) throws ParseException {
        // Uses dateFormat when it is set, otherwise a SHORT date-time format for locale.
        // dateFormatPattern is applied only in the second case, and only if the format is a
        // SimpleDateFormat.
        DateFormat sdf = dateFormat == null ? DateFormat.getDateTimeInstance(
            DateFormat.SHORT, DateFormat.SHORT, locale) : dateFormat;
            
        SimpleDateFormat simpleDateFormat = null;
        if (sdf instanceof SimpleDateFormat) {
            simpleDateFormat = (SimpleDateFormat) sdf;
            if (dateFormat == null && dateFormatPattern != null) {
                simpleDateFormat.applyPattern(dateFormatPattern);
            }
        }
        // The ParsePosition form of parse returns null on failure instead of throwing, so the null
        // check below turns that into a ParseException carrying the position index.
        ParsePosition parsePosition = new ParsePosition(0);
        Date date = simpleDateFormat != null ? simpleDateFormat.parse(string,
            parsePosition) : sdf.parse(string, parsePosition);

        if (date == null) {
            throw new ParseException(decryptString(""),
                parsePosition.getIndex());
        }
        return date.getTime();
    }

	protected void finalize() throws Throwable {
		super.finalize();
	}

    /**
     * Each character is XORed with one of five constants chosen by its index modulo 5, so applying
     * the method twice restores the input. Empty input returns at once.
     */
    private static String decryptString(String string) {
        if (string.length() == 0) return string;
        char[] chars = string.toCharArray();
        int p = chars.length;
        // The first character is always processed, even for an empty input
        int i = 0;
        do {
            chars[i] ^= (char) (i % 5 == 0 ? 0x27 : (i % 5 == 1 ? 0x20
                : (i % 5 == 2 ? 0x73 : (i % 5 == 3 ? 0x7b : 0x3a))));
            i++;
        } while (i < p);
        return new String(chars);
    }
}

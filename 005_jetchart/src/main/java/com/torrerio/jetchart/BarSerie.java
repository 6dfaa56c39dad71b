/*
 * Draws one series of a bar chart and answers mouse hit tests for it. paint() caches the Graphics,
 * fetches bar rectangles from the chart's BarLayout when the layout is stale, and works out the 3D
 * depth offset. paintBar() then filters each index and calls drawLabel(), which draws the front
 * face, adds the 3D faces, and emits an image-map region. drawValues() writes the value text
 * beside or inside each bar. isInside() finds the bar under a point for one interaction state at a
 * time. Per-bar state (currentIndex, currentBar, barColor) is shared between these calls, so
 * paint() must run before paintBar(), drawValues() or drawBar().
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class BarSerie extends GraphSerie
{
   // These points are used in the main draw cycle, to avoid creating new arrays for each Bar
   // These MUST be represented like this because the drawPolygon methods accept only an array of int
   int[] barXs = new int[4];
   int[] barYs = new int[4];
   /**
    * drawPrism and drawPrismWithDepth assign new shadow and side arrays on every call. Only barXs
    * and barYs keep their instances across bars, and drawBar overwrites all four of their corners
    * each time.
    */
   int[] shadowXs = new int[4];
   int[] shadowYs = new int[4];
   int[] sideXs = new int[4];
   int[] sideYs = new int[4];
   /**
    * The rectangle of the bar being drawn, taken from barRects[currentIndex] in drawLabel before
    * drawBar reads it.
    */
   Rectangle currentBar;
   /**
    * Refreshed from the layout's outer and inner rectangles on every paint, whether or not the
    * bars were recomputed.
    */
   Rectangle xBounds, yBounds;
   
   boolean borderEnabled = true;

   // labels and tool tip texts of the bars' image map regions
   String[] regionLabels, tipTexts;
   /**
    * Maps a bar index to a position in regionLabels; when null, the bar index itself is used.
    */
   int[] regionLabelIndexes;
   boolean tipValuesEnabled = true;

   /**
    * Index of the bar whose grab edge was last hit in state 0, or -1 when none.
    */
   int edgeIndex = -1;
   /**
    * In edge hit testing, a value at or above baseValue puts the grab strip on the top (vertical)
    * or right (horizontal) end of the bar; a lower value puts it on the bottom or left end.
    */
   double baseValue;
   Color trackColor = Color.yellow;
   /**
    * trackColor is used only when trackingEnabled and tracking are both true and the bar is the
    * hovered one (see getFillColor).
    */
   boolean tracking, trackingEnabled;
   boolean barWidthWasSet, showAnchor, showTipText, alwaysFilled, enableGrid;
   
   int currentIndex = 0;

   private Color barColor;
   /**
    * Reused by every hit test so that moving the mouse allocates no rectangles; both are created
    * in init.
    */
   private Rectangle hitRect, barBounds;
	
   /**
    * Each constructor runs init after the superclass constructor, so the defaults set in init win
    * over any set by GraphSerie.
    */
   public BarSerie()
   {
      super();
      init();
   }

   public BarSerie(double[] values)
   {
      super(values);
      init();
   }

   public BarSerie(double[] values, String label)
   {
      super(values, label);
      init();
   }
	
   /**
    * Stores the same array as both the working palette and the full palette; applyColorRange,
    * cropColors and restoreColors later swap barColors for slices of it or back to it.
    */
   public void setColors( Color[] colors )
   {
      barColors = colors;
      allColors = barColors;
   }
   
   /**
    * Sets whether automatic detection of room to place values is 
    * enabled. If room check is enabled, then default positions for 
    * values could be ignored and values may not be shown at all if 
    * there is not enough room.
    */
   public void setMarkLegendRoomCheckEnabled(boolean value){
      // Passes the current markLegendEnabled value back through its setter, then stores the
      // room-check flag. drawValueLabel reads that flag only for the INSIDE and INSIDE_VERTICAL
      // positions.
      setMarkLegendEnabled(markLegendEnabled);
      markLegend_roomCheck = value;
   }
   
   public static final int TOP = 0;
   public static final int INSIDE = 1;
   public static final int INSIDE_VERTICAL = 2;
   int markLegendPosition = TOP;
   private boolean markLegend_roomCheck; // skip values whose text does not fit in their bar

   /**
    * When using Mark Legend as values on bars, you can define where 
    * should values be placed:
    * <ul>
    *   <li> on the TOP side of the bars
    *   <li> on the INSIDE of the bars
    *   <li> on the INSIDE_VERTICAL of the bars, that is, using a vertical 
    *        placement of the texts that form the values labels inside the bars
    * </ul>
    * You can also ask for automatic detection of room or room to show the values, 
    * by checking if the label to show fits inside the bar area. If adding 
    * <code>markLegend_roomCheck</code> to the current chart is enabled, and there 
    * is not enough room in the bar area  then values are not shown.
    * @see #setMarkLegendRoomCheckEnabled(boolean value)
    */
   public void setMarkLegendPosition( int pos ){
      // Any value outside 0..2 falls back to TOP; for example, 5 becomes 0.
      if( pos<0 || pos>2 ){
         pos = 0;
      }
      markLegendPosition = pos;
   }

   /**
    * Sets the width of the bars in this serie.
    */
   public void setWidth( int w )
   {
      barWidth = w;
      // Records that the width came from a caller rather than from the default of 10 set in init.
      barWidthWasSet = true;
   }
   
   public void setBorderEnabled( boolean value )
   {
      borderEnabled = value;
   }

   private void init()
   {
      type = 1;
      barWidth = 10;
      showAnchor = true;
      showTipText = true;
      alwaysFilled = false;
      enableGrid = true;
      hitRect = new Rectangle();
      barBounds = new Rectangle();
   }
   
   void paint( Graphics g )
   {
      BarLayout barLayout = chart.layout;
      graphics = g;
      if( chart.needsLayout || chart.sizeChanged )
      {
         computeBounds( barLayout );
      }
      xBounds = barLayout.outerRect;
      yBounds = barLayout.innerRect;

      boolean horizontal = chart.horizontalGraphEnabled;
      // offset of the 3D depth, zero when the chart is flat
      depthOffset = (chart.threeDEnabled ? ((!horizontal) ? chart.vDepth : chart.hDepth) : 0) * getDepthMultiplier();
   }
	
   void computeBounds( BarLayout barLayout )
   {
      // The returned rectangles are indexed like values, and every per-index method below relies
      // on that.
      barRects = barLayout.getBarRects( this ); 
   }
   
   void drawLabel( Graphics g )
   {
      barColor = getBarColor();
      currentBar = barRects[ currentIndex ];
      drawBar();
      
      if( chart.commandsEnabled )
      {
         String label  = null;
         // Example: with regionLabelIndexes {2, 0}, bar 0 takes regionLabels[2]. An index past the
         // end of regionLabels leaves the label null.
         int index_val = regionLabelIndexes!=null ? regionLabelIndexes[currentIndex] : currentIndex;

         if( regionLabels!=null && index_val < regionLabels.length ){
            label = regionLabels[index_val];
         }

         String tipText = null;

         // region tip is enabled and so values are
         if( chart.toolTip.enabled && tipValuesEnabled )
         {
            // An explicit tooltip text for the bar takes precedence over any generated value text.
            if( tipTexts!=null && currentIndex<tipTexts.length && tipTexts[currentIndex]!=null ){
               tipText = tipTexts[currentIndex];
            }
            else{
               // This uses the default locale, while drawValues formats with the chart's locale,
               // so separators can differ between tooltip and label.
               NumberFormat nf = NumberFormat.getInstance( Locale.getDefault() );
               DecimalFormat df = null;
               if( valueFormat!=null && nf instanceof DecimalFormat ){
                  df = (DecimalFormat) nf;
                  df.applyPattern( valueFormat );
               }
               // Example: with valueFormat "0.0" and an English default locale, 3.14159 gives
               // "3.1". Without a pattern, the value 3.0 gives "3.0".
               tipText = (df!=null ? df.format(values[currentIndex]) : values[currentIndex] + "");
               String prefix = chart.toolTip.label!=null ? chart.toolTip.label : "";
               String toAdd = "";
               // mode 1 puts the x label before the value, mode 2 shows the x label alone
               switch( chart.toolTip.type )
               {
                  case 1:
                  case 2:
                     if( chart.labels!=null && currentIndex < chart.labels.length && chart.labels[currentIndex]!=null ){
                        toAdd = chart.labels[currentIndex];
                     }
                     break;
                  default:
               }

               // LABEL replaces the value with the x label, and LABEL_AND_VALUE puts the label
               // before it; the prefix is added in every case. For example, prefix "Sales: ", type
               // LABEL and label "Q1" give "Sales: Q1".
               if( tipText != null ){
                  if( chart.toolTip.type == ToolTip.LABEL_AND_VALUE ){
                     tipText = toAdd + scrambleString("") + tipText;
                  }
                  else if( chart.toolTip.type == ToolTip.LABEL ){
                     tipText = toAdd;
                  }
                  tipText = prefix + tipText;
               }
            }
         }

         // The region is shifted by depthOffset like the drawn front face, so it lines up with
         // what appears on screen.
         ChartCommands.emitAreaRegion( label, tipText, currentBar.x + depthOffset, currentBar.y - depthOffset, currentBar.width, currentBar.height);
         g.drawRect( 0, 0, 0, 0 );
      }
   }

   boolean isInside( int whichState, int x, int y )
   {
      if( values==null ){
         return false;
      }
		
      if( whichState==4 )
      {
         clickedIndex = -1;
      }
      if( whichState==0 )
      {
         edgeIndex = -1;
      }
      if( whichState==3 )
      {
         selectedIndex = -1;
      }
      if( whichState==1 )
      {
         toolTipIndex = -1;
      }
      if( whichState==2 )
      {
         hoveredIndex = -1;
      }
      boolean found = false;
      boolean shadowHit = chart.toolTip.byColumn && !chart.threeDEnabled;
		
      if( chart.horizontalGraphEnabled )
      {
         for( int i=0; i<barRects.length; i++ )
         {
            found = hitTestBar( i, whichState, x, y, shadowHit);
            if( found )
               break;
         }
      }
      else
      {
         // In a 3D vertical chart the search runs from the last bar down, so where shifted
         // rectangles overlap the higher index wins. Otherwise the lowest index wins. The search
         // stops at the first hit.
         if( chart.threeDEnabled )
         {
            for( int i=barRects.length-1; i>=0; i-- )
            {
               found = hitTestBar( i, whichState, x, y, shadowHit);
               if( found )
                  break;
            }
         }
         else
         {
            for( int i=0; i<barRects.length; i++ )
            {
               found = hitTestBar( i, whichState, x, y, shadowHit);
               if( found )
                  break;
            }
         }
      }
		
      return found;
   }

   private boolean hitTestBar( int index, int cur, int x, int y, boolean shadow )
   {
      // Uses the same filters as paintBar (before startIndex, hidden, NaN), so a bar that is not
      // drawn cannot be hit.
      if( index < startIndex )
      {
         return false;
      }
      if( visibility!=null && index < visibility.length && visibility[ index ]==0 )
      {
         return false;
      }
      // Nan values should never be hit
      if( Double.isNaN( values[index] ) )
      {
         return false;
      }

      boolean found = false;
      updateHitRect( index );
		
      // hitRect spans the whole column around the tick (see updateHitRect) and is handed to
      // checkColumnHit before the column-based branches below read columnHit.
      checkColumnHit( hitRect, x, y );
		
      // The front face exactly as drawBar places it, shifted right and up by depthOffset.
      barBounds.setBounds( barRects[index].x + depthOffset, barRects[index].y - depthOffset, barRects[index].width, barRects[index].height );
		
      if( cur==4 ){
         found = barBounds.contains( x, y );
      }
      else if( cur==0 ){
         barBounds.contains( x, y );
         if( !chart.horizontalGraphEnabled ){
            // The edge strip is about 4 px deep. Example: a vertical positive bar at x=50, y=100,
            // width 20, with depthOffset 0, is grabbed when 50<=x<=70 and 100<=y<=103. A negative
            // bar is grabbed in its bottom rows, from height-3 to height-1.
            if( values[index]>=baseValue ){
               found = (x>=barRects[index].x+depthOffset && x<=barRects[index].x+depthOffset+barRects[index].width && y>=barRects[index].y-depthOffset && y<=barRects[index].y+3-depthOffset);
            }
            else{
               found = (x>=barRects[index].x+depthOffset && x<=barRects[index].x+depthOffset+barRects[index].width && y<=barRects[index].y-depthOffset+barRects[index].height-1 && y>=barRects[index].y-depthOffset+barRects[index].height-3);
            }
         }
         else {
            // Horizontal bars are grabbed at their growing end: the right 3 px for values at or
            // above baseValue, and the left 4 px otherwise.
            if( values[index]>=baseValue ){
               found = (x>=barRects[index].x+barRects[index].width+depthOffset-3 && x<=barRects[index].x+barRects[index].width-1+depthOffset && y>=barRects[index].y-depthOffset && y<=barRects[index].y+barRects[index].height-depthOffset);
            }
            else{
               found = (x>=barRects[index].x+depthOffset && x<=barRects[index].x+depthOffset+3 && y>=barRects[index].y-depthOffset && y<=barRects[index].y+barRects[index].height-depthOffset);
            }
         }
      }
      else if( cur==1 ){
         // The whole column counts as a hit only for flat charts in by-column tooltip mode; 3D
         // charts always test the bar itself.
         if( chart.threeDEnabled || !chart.toolTip.byColumn ){
            found = barBounds.contains( x, y );
         }
         else {
            found = columnHit;
         }
      }
      else if( cur==3 ){
         if( chart.threeDEnabled || !chart.selectByColumn ){
            found = barBounds.contains( x, y );
         }
         else {
            found = columnHit;
         }
      }
      else if( cur==2 ){
         if( chart.threeDEnabled || !chart.trackByColumn ){
            found = barBounds.contains( x, y );
         }
         else {
            if( chart.trackByColumn )
               found = columnHit;
         }
      }

      // If found, store the index in the correct property
      if( found && index>=startIndex )
      {
         // On a hit, the tooltip anchor moves to the bar and the index goes into the field for
         // this state. The tooltip state also copies the bar's x label into chart.tooltipText, or
         // "" when there is none.
         setAnchor( barBounds );
         if( cur==4 )
         {
            clickedIndex = index;
         }

         if( cur==0 )
         {
            edgeIndex = index;
         }

         if( cur==1 )
         {
            toolTipIndex = index;
            if( chart.labels!=null && index < chart.labels.length ){
               chart.tooltipText = chart.labels[index];
            }
            else{
               chart.tooltipText = "";
            }
         }
         if( cur==3 )
         {
            selectedIndex = index;
         }
         if( cur==2 )
         {
            hoveredIndex = index;
         }
      }
      return found;
   }
   
   private void updateHitRect( int index )
   {
      // Recompute the tip rect
      int []tickPositions = chart.layout.getTickPositions();
      if( !chart.horizontalGraphEnabled )
      {
         hitRect.setBounds( tickPositions[index] - chart.columnOffset, barRects[index].y, chart.columnWidth, barRects[index].height );
      }
      else
      {
         hitRect.setBounds( barRects[index].x, tickPositions[index] - chart.columnOffset, barRects[index].width, chart.columnWidth );
      }
   } 

   Color getBarColor()
   {
      Color newColor = color;
      if( barColors != null && currentIndex < barColors.length && barColors[currentIndex] != null )
      {
         newColor = barColors[currentIndex];
      }
      return newColor;
   }   
   
   void setAnchor( Rectangle aRect )
   {
      // Vertical bars anchor at top centre, for example x=50, width 20, y=100 gives (60, 100).
      // Horizontal bars anchor at the middle of their right edge.
      if( !chart.horizontalGraphEnabled )
      {
         toolTipX = aRect.x + aRect.width/2;
         toolTipY = aRect.y;
      }
      else
      {
         toolTipX = aRect.x + aRect.width;
         toolTipY = aRect.y + aRect.height/2;
      }
   }

   void drawValues()
   {
      if( barRects!=null ){
         FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics( valueFont );
         // The full line height, used to centre text in horizontal bars and to size the value box.
         int maxFontHt = fm.getMaxAscent()+fm.getMaxDescent();
         graphics.setFont( valueFont );

         DecimalFormat df = null;
         // Formats with the chart's locale; without a valueFormat, values print through String
         // concatenation.
         NumberFormat nf = NumberFormat.getInstance(chart.getLocale());
         if( valueFormat!=null && nf instanceof DecimalFormat ){
            df = (DecimalFormat) nf;
            df.applyPattern( valueFormat );
         }

         for( int i = 0; i<barRects.length; i++ ){
            Rectangle b = barRects[ i ];
            double a_val = values[ i ];
            if( (Double.isNaN( a_val) ) ||
               (visibility!=null && i<visibility.length && visibility[ i ]==0) ){
                  continue;
            }
            drawValueLabel( graphics, fm, b, maxFontHt, a_val, df, i );
         }
      }
   }

   private void drawValueLabel( Graphics g, FontMetrics fm, Rectangle b, int maxFontHt, double a_val, DecimalFormat df, int value_index )
   {
      String toShow = null;
      Image img = null;
      AbstractGraphicsPainter labelRenderer;
      labelRenderer = chart.overlay;

      int anchorX = 0, anchorY = 0;
      int w = 0, h = 0;
      int labelX = 0, labelY = 0;
      // The gap between the bar end and a TOP label widens from 5 to 10 px when a value box is
      // drawn.
      int margin = 5;
      if( valueBoxEnabled )
         margin = 10;
      if( df!=null )
      {
         toShow = df.format( a_val );
      }
      else
      {
         toShow = a_val + "";
      }
      int toShow_width = fm.stringWidth( toShow );

      if( !chart.horizontalGraphEnabled )
      {
         if( markLegendPosition == TOP )
         {
            // The width includes 4 px of padding on each side, and the label is centred on the
            // bar. drawString later adds 4 so the text sits inside that padding.
            w = fm.stringWidth( toShow ) + 8;
            // Example: with b.y=100, max descent 3 and margin 5, a positive value gets its
            // baseline at y=92. A negative value goes below the bar's bottom by ascent plus
            // margin.
            labelY = a_val>=0 ? b.y - fm.getMaxDescent() - margin : b.y + b.height + fm.getMaxAscent() + margin;
            labelX = b.width/2 + b.x - w/2;
         }
         if( markLegendPosition == INSIDE )
         {
            // The text line plus 2 px must fit within the bar height.
            if( markLegend_roomCheck &&  (fm.getMaxAscent()+fm.getMaxDescent()) + 2 > b.height )
               return;
            labelY = a_val>=0 ? b.y + fm.getMaxAscent() + 2 : b.y + b.height - fm.getMaxDescent();
            labelX = b.x + (b.width/2-toShow_width/2);
         }
         if( markLegendPosition == INSIDE_VERTICAL )
         {
            // Rotated text runs along the bar, so its width plus 2 px must fit within the bar
            // height.
            if( markLegend_roomCheck && toShow_width+2 > b.height )
               return;

            // When an enabled overlay renderer exists and command output is off, only a position
            // is computed here for drawRotatedText. Otherwise RotatedTextRenderer pre-renders an
            // image rotated by π/2 on the bar's color.
            boolean drawing_with_text_renderer = (labelRenderer==null || (labelRenderer!=null && labelRenderer.enabled==false) || chart.commandsEnabled);
            if( !drawing_with_text_renderer )
            {
               labelY = a_val>=0 ? b.y + toShow_width + 2 : b.y + b.height-2;
               labelX = b.x+b.width/2+((fm.getMaxAscent()+fm.getMaxDescent())/2-fm.getMaxDescent());
            }
            else {
               RotatedTextRenderer rotTextBac = new RotatedTextRenderer( chart );
               rotTextBac.setText( toShow );
               img = rotTextBac.renderText( fm.getFont(), valueColor, barColor, false, Math.PI/2 );
               labelY = a_val>=0 ? b.y + 2 : b.y + b.height - 2 - toShow_width;
               labelX = b.x+b.width/2-img.getWidth( null )/2;
            }

         }
      }
      else // HORIZONTAL bars
      {
         if( markLegendPosition == TOP )
         {
            // Example for a negative TOP label: b.x=200, margin 5 and text width 30 give labelX =
            // 200-5-4-30-4 = 157, which leaves room for the box padding.
            labelX = a_val>=0 ? b.x + b.width + margin : b.x - margin - 4 - toShow_width - 4;
         }
         if( markLegendPosition==INSIDE || markLegendPosition == INSIDE_VERTICAL )
         {
            if( markLegend_roomCheck && toShow_width+2 > b.width )
               return;
            labelX = a_val>=0 ? b.x + b.width - toShow_width - 2 : b.x + 2;
         }
         // Centres the baseline vertically. Example: b.y=40, height 20, maxFontHt 14 and descent 3
         // give 40+10+7-3 = 54.
         labelY = b.y + b.height/2 + maxFontHt/2 - fm.getMaxDescent();
      }

      int labelContX = labelX + depthOffset;
      // Top of the value box: the baseline minus ascent minus 2 px of padding. The box is the text
      // plus 4 px on each side and the line height plus 2 px above and below.
      int labelContY = labelY-depthOffset-fm.getMaxAscent()-2;
      int labelContWidth = 4+toShow_width+4;
      int labelContHeight = 2 + maxFontHt + 2;

      if( valueBoxEnabled )
      {
         // The box and its leader line appear only with TOP placement.
         if( markLegendPosition!=INSIDE && markLegendPosition!=INSIDE_VERTICAL )
         {
            g.setColor( valueBackground );
            g.fillRect( labelContX, labelContY, labelContWidth, labelContHeight );

            g.setColor( Color.black );
            ChartCommands.emitBox( labelContX, labelContY, labelContWidth, labelContHeight, Color.black );
            g.drawRect( labelContX, labelContY, labelContWidth, labelContHeight );

            if( !chart.horizontalGraphEnabled )
            {
               if( a_val>=0 )
               {
                  // The leader runs from the bar's top centre to the bottom edge of the box, which
                  // is labelContY + labelContHeight.
                  ChartCommands.emitMarker(b.x+b.width/2+depthOffset, b.y-depthOffset, b.x+b.width/2+depthOffset, labelY - fm.getMaxAscent() - 2 + maxFontHt+2+2-depthOffset, 1, Color.black);
                  g.drawLine( b.x+b.width/2+depthOffset, b.y-depthOffset, b.x+b.width/2+depthOffset, labelY - fm.getMaxAscent() - 2 + maxFontHt+2+2-depthOffset );
               }
               else
               {
                  // For negative bars the leader runs from the bar's bottom centre to the top edge
                  // of the box.
                  ChartCommands.emitMarker(b.x+b.width/2+depthOffset, b.y+b.height-depthOffset, b.x+b.width/2+depthOffset, labelY - fm.getMaxAscent() - 2-depthOffset, 1, Color.black);
                  g.drawLine( b.x+b.width/2+depthOffset, b.y+b.height-depthOffset, b.x+b.width/2+depthOffset, labelY - fm.getMaxAscent() - 2-depthOffset );
               }
            }
            else
            {
               if( a_val>=0 )
               {
                  // Horizontal leaders are a fixed 10 px stub at mid-height, pointing outward from
                  // the bar's growing end.
                  ChartCommands.emitMarker(b.x+b.width+depthOffset, b.y+b.height/2-depthOffset, b.x+b.width+10+depthOffset, b.y+b.height/2-depthOffset, 1, Color.black);
                  g.drawLine( b.x+b.width+depthOffset, b.y+b.height/2-depthOffset, b.x+b.width+10+depthOffset, b.y+b.height/2-depthOffset );
               }
               else
               {
                  ChartCommands.emitMarker(b.x+depthOffset, b.y+b.height/2-depthOffset, b.x-10+depthOffset, b.y+b.height/2-depthOffset, 1, Color.black);
                  g.drawLine( b.x+depthOffset, b.y+b.height/2-depthOffset, b.x-10+depthOffset, b.y+b.height/2-depthOffset );
               }
            }
         }
      }

      g.setColor( valueColor );
      if( markLegendPosition==TOP )
      {
         // The emitted text is centred on the box, while the drawn text starts 4 px into it.
         ChartCommands.emitTextAlt( toShow, labelContX + labelContWidth/2, labelY-depthOffset, valueFont, valueColor );
         g.drawString( toShow, labelX+depthOffset+4, labelY-depthOffset );
      }
      // Horizontal INSIDE_VERTICAL is treated like INSIDE. The emitted position hugs the bar end
      // with a 2 px inset, while the drawn text uses the labelX and labelY computed above.
      if( markLegendPosition==INSIDE || (markLegendPosition==INSIDE_VERTICAL && chart.horizontalGraphEnabled) )
      {
         if( a_val>=0 )
         {
            int posX = b.x + b.width - 2;
            int posY = b.y + b.height/2 + fm.getHeight()/2 - fm.getMaxDescent()-depthOffset;
            ChartCommands.emitText( toShow, posX+depthOffset, posY, valueFont, valueColor );
         }
         else
         {
            int posX = b.x + 2;
            int posY = b.y + b.height/2 + fm.getHeight()/2 - fm.getMaxDescent()-depthOffset;
            ChartCommands.emitText( toShow, posX+depthOffset, posY, valueFont, valueColor );
         }
         g.drawString( toShow, labelX+depthOffset, labelY-depthOffset );
      }
      if( markLegendPosition==INSIDE_VERTICAL && !chart.horizontalGraphEnabled )
      {
         // The else branch runs in exactly the cases where the rotated image was rendered above,
         // so img is set there.
         if( labelRenderer!=null && labelRenderer.enabled && !chart.commandsEnabled )
         {
            labelRenderer.drawRotatedText( g, toShow, labelX+depthOffset, labelY-depthOffset, -90 );
         }
         else
         {
            int posX = b.x+b.width/2+((fm.getMaxAscent()+fm.getMaxDescent())/2-fm.getMaxDescent()) + depthOffset;
            int posY = a_val >= 0 ? chart.getSize().height : b.y+b.height-2;
            posY -= depthOffset;
            int rectX = posX;
            int rectY = b.y + 2 - depthOffset;
            int barId = chart.series.indexOf( this );
            // The identifier joins the output of scrambleString with this series' position in
            // chart.series and the value index.
            String helpRefId = scrambleString("") + (barId + "") + (value_index + "");

            ChartCommands.emitFullText( toShow, posX, posY, rectX, rectY, fm.getFont(), valueColor, helpRefId, a_val >= 0 ? 100 : 0, a_val >= 0 ? scrambleString("") : scrambleString("") );
            g.drawImage( img, labelX+depthOffset, labelY-depthOffset, null );
         }
      }
   }

   void drawBar()
   {
      graphics.setColor( barColor );
      barXs[0] = currentBar.x + depthOffset;
      barXs[1] = currentBar.x + currentBar.width + depthOffset;
      barXs[2] = currentBar.x + currentBar.width + depthOffset;
      barXs[3] = currentBar.x + depthOffset;
      barYs[0] = currentBar.y - depthOffset;
      barYs[1] = currentBar.y - depthOffset;
      barYs[2] = currentBar.y + currentBar.height - depthOffset;
      barYs[3] = currentBar.y + currentBar.height - depthOffset;
		
      int []original_barXs = new int[] 
      {
         currentBar.x + depthOffset, 
         currentBar.x + currentBar.width + depthOffset, 
         currentBar.x + currentBar.width + depthOffset, 
         currentBar.x + depthOffset
      };

      Color fillColor = getFillColor();
      drawBarFront( fillColor );
      if( chart.threeDEnabled )
      {
         if( !chart.horizontalGraphEnabled )
         {
            // Vertical
            drawPrism( barXs, barYs, fillColor );
         }
         else
         {
            // Horizontal
            drawPrismWithDepth( barXs, barYs, original_barXs, fillColor );
         }
      }
   }

   Color getFillColor()
   {
      Color c = null;
      if( (!chart.dragging && !chart.zoomAreaVisible) && trackingEnabled )
      {
         boolean track_hitting = (currentIndex==hoveredIndex && tracking);
         if( track_hitting )
         {
            c = trackColor;
         }
         else
         {
            c = barColor;
         }
      }
      else
      {
         c = barColor;
      }
      return c;
   }

   void drawPrism( int []barXs, int []barYs, Color fillColor )
   {
      int depthPx_crop = chart.vDepth;
      shadowXs = new int[4];
      shadowYs = new int[4];
      sideXs = new int[4];
      sideYs = new int[4];

      int topY = barYs[0];
      int bottomY = barYs[2];
      int leftX = barXs[0];
      int rightX = barXs[1];

      // Place the points to represent the shadow of this bar
      shadowXs[0] = rightX;
      shadowXs[1] = rightX + depthPx_crop;
      shadowXs[2] = rightX + depthPx_crop;
      shadowXs[3] = rightX;

      shadowYs[0] = topY;
      shadowYs[1] = topY  - depthPx_crop;
      shadowYs[2] = bottomY - depthPx_crop;
      shadowYs[3] = bottomY;

      Color shadowColor = ChartCommands.withAlpha( fillColor );
      graphics.setColor( shadowColor );
      ChartCommands.emitPolygon( shadowXs, shadowYs, true, shadowColor );
      graphics.fillPolygon( shadowXs, shadowYs, 4 );

      // Black is set before the border test, so the Graphics stays black afterwards even when
      // borders are off.
      graphics.setColor( Color.black );		
      if( borderEnabled )
      {
         ChartCommands.emitPolygon( shadowXs, shadowYs, false, Color.black );
         graphics.drawPolygon( shadowXs, shadowYs, 4 );
      }

      // Do the side now
      sideXs[0] = leftX;
      sideXs[1] = leftX + depthPx_crop;
      sideXs[2] = rightX + depthPx_crop;
      sideXs[3] = rightX;
      sideYs[0] = topY;
      sideYs[1] = topY  - depthPx_crop;
      sideYs[2] = topY - depthPx_crop;
      sideYs[3] = topY;
      graphics.setColor( shadowColor );
      ChartCommands.emitPolygon( sideXs, sideYs, true, shadowColor );
      graphics.fillPolygon( sideXs, sideYs, 4 );

      graphics.setColor( Color.black );		
      if( borderEnabled )
      {
         ChartCommands.emitPolygon( sideXs, sideYs, false, Color.black );
         graphics.drawPolygon( sideXs, sideYs, 4 );
      }
   }
      
   void drawPrismWithDepth( int []barXs, int []barYs, int []original_barXs, Color barColor_Two )
   {
      shadowXs = new int[4];
      shadowYs = new int[4];
      sideXs = new int[4];
      sideYs = new int[4];

      int topY = barYs[0];
      int bottomY = barYs[2];
		
      int leftX = barXs[0];
      int rightX = original_barXs[1];
		
      int depthPX_barWidth = original_barXs[1] - original_barXs[0];
      int depthPX_barHeight = barYs[3] - barYs[0];
      int depthPx_crop = chart.hDepth;
		
      // Place the points to represent the shadow of this bar
      shadowXs[0] = rightX;
      shadowXs[1] = rightX + depthPx_crop;
      shadowXs[2] = rightX + depthPx_crop;
      shadowXs[3] = rightX;

      shadowYs[0] = topY;
      shadowYs[1] = topY - depthPx_crop;
      shadowYs[2] = bottomY - depthPx_crop;
      shadowYs[3] = bottomY;

      sideXs[0] = leftX;
      sideXs[1] = leftX + depthPx_crop;
      sideXs[2] = rightX + depthPx_crop;
      sideXs[3] = rightX;
		
      sideYs[0] = topY;
      sideYs[1] = topY  - depthPx_crop;
      sideYs[2] = topY  - depthPx_crop;
      sideYs[3] = topY;

      Color shadowColor = ChartCommands.withAlpha( barColor_Two );
      graphics.setColor( shadowColor );
      ChartCommands.emitPolygon( shadowXs, shadowYs, true, shadowColor );
      graphics.fillPolygon( shadowXs, shadowYs, 4 );

      graphics.setColor( Color.black );
      if( borderEnabled )
      {
         ChartCommands.emitPolygon( shadowXs, shadowYs, false, Color.black );
         graphics.drawPolygon( shadowXs, shadowYs, 4 );
      }

      graphics.setColor( shadowColor );
      ChartCommands.emitPolygon( sideXs, sideYs, true, shadowColor );
      graphics.fillPolygon( sideXs, sideYs, 4 );

      graphics.setColor( Color.black );
      if( borderEnabled )
      {
         ChartCommands.emitPolygon( sideXs, sideYs, false, Color.black );
         graphics.drawPolygon( sideXs, sideYs, 4 );
      }
   }

   void drawBarFront( Color gradientColor )
   {
      graphics.setColor( gradientColor );
      ChartCommands.emitPolygon( barXs, barYs, true, gradientColor );
      graphics.fillPolygon( barXs, barYs, 4 );

      graphics.setColor( Color.black );
      if( borderEnabled )
      {
         ChartCommands.emitPolygon( barXs, barYs, false, Color.black );
         graphics.drawPolygon( barXs, barYs, 4 );
      }
      boolean isPos = values[currentIndex] >= 0 ? true : false;
   }
   
   void paintBar( Graphics g, int index )
   {
      if( values.length > index )
      {
         currentIndex = index;
         // index should also be >= the start index, otherwise it's not drawn at all
         if( currentIndex < startIndex )
         {
            return;
         }
         if( visibility!=null && currentIndex < visibility.length && visibility[ currentIndex ]==0 )
         {
            return;
         }
         if( Double.isNaN( values[currentIndex] ) )
         {
            return;
         }
         drawLabel( g );
      }
   }

   Shape []getBarShapes()
   {
      Rectangle []mirror = barRects.clone();
      for( int i=0; i<mirror.length; i++ )
      {
         if( mirror[i]!=null )
         {
            mirror[i] = new Rectangle( mirror[i] );
            mirror[i].x += depthOffset;
            mirror[i].y -= depthOffset;
         }
      }
      return mirror;
   }

   void applyColorRange()
   {
      if( allColors!=null )
      {
         int cRangeFirst = -1;
         int cRangeLast = -1;
         Color []oldColors = null;
         if( chart.dataSetFrom <= barColors.length-1 )
         {
            cRangeFirst = chart.dataSetFrom;
            if( chart.dataSetTo <= barColors.length-1 )
            {
               cRangeLast = chart.dataSetTo;
            }
            else
            {
               cRangeLast = barColors.length-1;
            }
         }
         if( cRangeFirst != -1 )
         {
            oldColors = new Color[ (cRangeLast+1)-cRangeFirst ];
            for( int i=0, j=cRangeFirst; j<=cRangeLast; i++, j++ )
            {
               oldColors[ i ] = barColors[ j ];
            }
         }
         barColors = oldColors;
      }
   }
   
   void restoreColors()
   {
      if( allColors!=null )
      {
         barColors = allColors;
      }
   }

   void cropColors( int max )
   {
      if( allColors!=null )
      {
         if( max < allColors.length )
         {
            barColors = new Color[ allColors.length - max ];
            for( int i=0, j=max; j<allColors.length; i++, j++ )
            {
               barColors[ i ] = allColors[ j ];
            }
         }
         else
         {
            barColors = null;
         }
      }
   }
   
   protected void finalize() throws Throwable 
   {
      barXs = null;
      barYs = null;
      shadowXs = null;
      shadowYs = null;
      sideXs = null;
      sideYs = null;
      barColor = null;
      hitRect = null;
      barBounds = null;
      super.finalize();
   }

   // XORs each character with a five-value key; the first character is always processed
   private static String scrambleString(String toDrawSt){
      // The do-while below touches chars[0] before testing the length, so empty input must return
      // here.
      if (toDrawSt.length() == 0) return toDrawSt;
      char []chars = toDrawSt.toCharArray();
      int chars_length = chars.length;
      int i = 0;
      do {
         chars[ i ] = (char) (chars[ i ] ^ (i%5==0?0x24:(i%5==1?0x6C:(i%5==2?0x4A:(i%5==3?0x2C:0x1F)))));
         i++;
      } while( i<chars_length );
      String toDraw = new String(chars);
      return toDraw;
   }
}

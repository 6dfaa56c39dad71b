/*
 * Draws a project chart: it passes time-bar and time-flag drawing to those objects, stacks one
 * framed row per task from top to bottom, and lays out a legend of status markers. taskFrameWidth
 * and taskFrameHeight measure rows the same way drawTasks builds them, with VisualTask at the same
 * caption font size, so a caller can size the task frame before drawing. squareSize, diamondSize
 * and iNIL are shared by the legend and the unset-end test.
 */
import java.awt.Color;
import java.awt.Graphics;

class VisualProject {

  int origin;
  double scale;

  int squareSize = 10;
  int diamondSize = 10;
  final int iNIL = -1;

  final int taskCaptionFontSize = 14;

  /**
   * An end mark equal to iNIL (-1) counts as unset and is replaced by timeNow; any other value is
   * left unchanged.
   */
  void setNILs(Task task, int timeNow)
  {
     //
     // For an unset end mark, set end mark
     // as now(timeNow)
     //
     if (task.getCurrentEnd() == iNIL)
     {
        task.setCurrentEnd(timeNow);
     }
  }

  void drawTimeBar(Graphics g, int offset, int width, int top,
     int frameHeight, int barThickness,
     CoordinateMapper mapper,TimeFrame vt)
  {
    vt.draw(g, offset, width, top, frameHeight, barThickness,
      mapper);
  }


  void drawTimeFlag(Graphics g, TimeFlag vtf, CoordinateMapper mapper)
  {
    vtf.draw(g, mapper);
  }

  void drawTasks(Graphics g, int left, int top, int frameWidth,
    int right, int end,
    CoordinateMapper mapper, Task[] tasks, HotSpot hotSpot)
  {
    // x stays fixed, so every row starts at the left frame edge, while y grows by each row's
    // height.
    int x = left;
    int y = top;

    for (int i = 0; i < tasks.length; i++)
    {
      //
      // tasks are vertically aligned on the left frame side
      //
      VisualTask t = new VisualTask( x,y,taskCaptionFontSize,tasks[i]);
      // stretch makes the row exactly right pixels wide, so the width that the hotspot registers
      // below is right and not the caption width.
      t.stretch(right); // make bars full width
      t.draw(g, mapper,hotSpot);

      //
      // final formatting
      //
      //
      // frame rectangle around task
      //
      Color pColor = g.getColor();
      g.setColor(CustomColor.x666666);
      g.drawRect(x, y, frameWidth, t.height());
      g.setColor(pColor);

      // hotSpot may be null; then rows are drawn without clickable caption links.
      if (hotSpot!=null) {
      	hotSpot.add(x,y, t.width(), t.height(),t.getCaptionLink());
      }

      // Rows are stacked without gaps: with row heights 50 and 60 the rows start at top, top+50
      // and top+110.
      y +=
        t.height(); // next task line to be drawn y pixels below this task
    }
  }
  /**
   * Returns the widest unstretched row, meaning margins plus caption width; an empty array gives
   * 0.
   */
  public int taskFrameWidth(Task[] tasks) {
    int w=0;
    for (int i = 0; i < tasks.length; i++) {
      VisualTask t = new VisualTask(0,0,taskCaptionFontSize,tasks[i]);
      if (w<t.width()) {
        w=t.width();
      }
    }
    return w;
  }
  /**
   * Sums the row heights, which equals the total y advance of drawTasks for the same tasks; an
   * empty array gives 0.
   */
  public int taskFrameHeight(Task[] tasks) {
    int h=0;
    for (int i = 0; i < tasks.length; i++) {
      VisualTask t = new VisualTask(0,0,taskCaptionFontSize,tasks[i]);
        h+=t.height();
    }
    return h;
  }
  void drawLegend(Graphics g, int left, int top, int spaceAvailable)
  {
    //
    // constant parameters
    //
    int leftMargin = 0;
    int rightMargin = 10;
    int verticalMargin1 = 30;
    int verticalMargin2 = 15;
    //
    // Legendenelemente ( farbig Quadrat/Diamond / Text )
    //
    //  0) planned
    //  1) not started
    //  2) late
    //  3) alert
    //  4) complete
    //  5) in progress, on time
     //
    VisualLegend vl[] = new VisualLegend[6];
    Abc vt[] = new Abc[6];
    LegendMark lm[] = new LegendMark[6];
    //
    lm[0] = new Square(squareSize, CustomColor.x666666);
    vt[0] = new Abc("previsto",CustomColor.x666666);
    //
    vl[0] = new VisualLegend(left + leftMargin, top + verticalMargin1, lm[0], vt[0]);
    vl[0].draw(g);
    //
    lm[1] = new Diamond(diamondSize, CustomColor.xFF3300, iNIL);
    vt[1] = new Abc("nao iniciado",CustomColor.x666666);
    vl[1] = new VisualLegend(lm[1], vt[1]);
    //
    lm[2] = new Square(squareSize, CustomColor.xFF3300);
    vt[2] = new Abc("atrasado",CustomColor.x666666);
    vl[2] = new VisualLegend(lm[2], vt[2]);
    //
    lm[3] = new Square(squareSize, CustomColor.xFFCC00);
    vt[3] = new Abc("em alerta",CustomColor.x666666);
    vl[3] = new VisualLegend(lm[3], vt[3]);
    //
    lm[4] = new Square(squareSize, CustomColor.x009900);
    vt[4] = new Abc("concluido",CustomColor.x666666);
    vl[4] = new VisualLegend(lm[4], vt[4]);
    //
    lm[5] = new Square(squareSize, CustomColor.x99CCFF);
    vt[5] = new Abc("em andamento, no prazo",CustomColor.x666666);
    vl[5] = new VisualLegend(lm[5], vt[5]);
    //
    //  gleichmaessige Verteilung der Elemente in horizontaler Richtung
    //
    int widthLegends =
      0;
    int first = 1;
    int last  = 5;
    for (int i = first; i <= last; i++) {
        widthLegends+=vl[i].width();
    }
    // Five entries leave last - first = 4 gaps, found with integer division: with spaceAvailable
    // 600 and entry widths summing to 400, (600 - 10 - 400) / 4 = 47 px per gap.
    int horizontalMargin =
    (spaceAvailable - (leftMargin + rightMargin) - widthLegends) / (last - first);
    int x = left + leftMargin;
    for (int i = first; i <= last; i++)
    {
      vl[i].setPosition(x, top + verticalMargin1 + verticalMargin2);
      vl[i].draw(g);
      x += vl[i].width() + horizontalMargin;
    }
  }
}

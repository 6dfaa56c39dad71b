import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * not the same as class Task containing the task data;
 * rather, VisualTask also contains the drawing parameters for one
 * task line on the project and is derived (extends) Task
 */
public
class VisualTask extends Task
{
  Point position;
  Abc name;
  int width;
  int height;


  final int leftMargin = 5;
  int rightMargin = 10;
  final int verticalMargin = 18;


  /*
   * constructor
   */
  VisualTask(int x, int y, int fontsize,Task t) {
    position = new Point(x, y);
    name = new Abc(t.getCaption(), fontsize);

    // Row height is the caption height plus 18 pixels above and below, e.g. 16 gives 52.
    height = 2 * verticalMargin + name.height();

    //
    // Ausgabe
    //
    Point p = new Point(x + leftMargin, y + height / 2);
    name.setColor(CustomColor.x666666);
    name.setPosition(p);
    name.setAlign(-1, 0);

    // Natural width before any stretch: 5 + caption width + 10.
    width = leftMargin + name.width() + rightMargin;

    //
    // task functionality
    //
    caption = t.caption;
    caption_link =t.caption_link;
    status = t.status;
    estimate =  t.estimate;
    current =   t.current;
    current_link = t.current_link;

  }

  /*
   * width in pixel
   */
  public int width()
  {
    return width;
  }

  /*
   * height in pixel
   */
  public int height()
  {
    return height;
  }

  /*
   * stretch to the given width in pixel
   */
  public void stretch(int w)
  {
    width = w;
    // Keep rightMargin consistent with the new width; it becomes negative if w is narrower than
    // the caption plus left margin.
    rightMargin = width-leftMargin - name.width();
  }

  /*
   * draw visual task element
   */
  void draw(Graphics g, CoordinateMapper mapper,HotSpot hotSpot)
  {
    //
    // Beschriftung
    //
    name.draw(g);

    Color pColor = g.getColor();
    g.setColor(CustomColor.x666666);
    //
    // linke Linie
    //
    g.drawLine(position.x, position.y, position.x, position.y + height);
    //
    // obere Linie
    //
    g.drawLine(position.x, position.y, position.x + width, position.y);
    //
    // untere Linie
    //
    g.drawLine(position.x,  position.y + height,
      position.x + width,  position.y + height);
    //
    // eigentliche Aufgaben
    //
    super.drawBars(g, position.y, height,mapper,hotSpot);
    g.setColor(pColor);
  }
}

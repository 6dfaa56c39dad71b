import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

/**
 * class YearSet contains tags with caption and position for years and month,
 * together with drawing routines for a year
 */
// Jahreselement sind :Jahreskopfzeile + Monate
public class YearSet {

  Tag year;
  Vector months; // element type Tag

  final int FONT_SIZE = 12;
  int iINIT;

  int max = 0;
  int min = 0;
  boolean rangeSet = false;

  YearSet() {
    year = new Tag();
    months = new Vector();
  }

  public int getFontSize() { return FONT_SIZE; }
  public int getMin() { return min; }
  public int getMax() { return max; }

  //
  //  min & maximum month position for drawing the year element tag
  //
  void updateMinMax(int pos)
  {
    // The first month position sets both ends of the range; later positions widen it.
    if (!rangeSet)
    {
      max = pos;
      min = pos;
      rangeSet = true;
    }
    else
    {
      if (max < pos)
      {
        max = pos;
      }
      if (min > pos)
      {
        min = pos;
      }
    }
  }

  public void addMonth(String caption, int pos)
  {
    Tag tag = new Tag();
    tag.caption = caption;
    tag.pos = pos;
    months.addElement(tag);

    updateMinMax(pos);
  }


  public void setYear(String caption)
  {
    year.caption = caption;
  }

  public void calcYearPosition()
  {
    // Year caption centres between the first and last month positions, e.g. min 10 and max 41 give
    // 25.
    double tp = (max+min)/2.0;
    year.pos = (int) tp;
  }


  public void draw(Graphics g, int top, int bottom,CoordinateMapper mapper)
  {
    final int vmYEAR = 10; // vm yearn element to bar top
    final int vmMON = 10; // vm month element to bar bottom


    // Nothing is drawn without a mapper, because positions are in user units.
    if (mapper == null) return;

    //
    // zeichne das Jahr ...
    //
    calcYearPosition();

    int pos = mapper.user2Screen(year.pos);

    //
    // Positionieren des Jahr Kopfes ( Text )
    //
    Point position = new Point(pos, top + vmYEAR);

    Abc name = new Abc(year.caption, position,FONT_SIZE);
    name.setAlign( 0, 1);
    name.setStyle(Font.BOLD);
    name.draw(g);

    //
    // ... und die  Monate, genannt Datum
    //
    for (int i = 0; i < months.size(); i++)
    {
      Tag monat = (Tag) months.elementAt(i);
      pos = mapper.user2Screen(monat.pos);
      // Month captions sit vmMON above top + bottom, so bottom is treated as a height relative to
      // top.
      position = new Point(pos, top + bottom - vmMON);
      name = new Abc(monat.caption, position,FONT_SIZE);
      name.setAlign(0,0);
      name.draw(g);
    }
  }

}

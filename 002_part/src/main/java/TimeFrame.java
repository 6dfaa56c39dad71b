/*
 * Paints the alternating background stripes of the time area, then lets each YearSet draw its own
 * marks. Border widths and stripes are set before draw. drawStripes places a border stripe left of
 * the start date, then one stripe per set. It finishes with either a piece up to the end date or a
 * right border.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class TimeFrame {

    int stripeHeight;
    int leftBorder, rightBorder;
    int leftBorderWidth, rightBorderWidth;

    TimeFrame() {
    }

    Vector stripes = new Vector();

    void addStripe(YearSet yearSet){
	stripes.addElement(yearSet);
    }

    void setStripeHeight(int height){
	stripeHeight = height;
    }

    void setLeftBorderPosition(int pX){
	leftBorder = pX;
    }

    void setLeftBorderWidth(int width){
	leftBorderWidth = width;
    }

    void setRightBorderPosition(int pX){
	rightBorder = pX;
    }

    void setRightBorderWidth(int width){
	rightBorderWidth = width;
    }

    void draw(Graphics g,
	      int y0, int y1, int height,
	      int startDate, int endDate,
	      CoordinateMapper coord){

	drawStripes(g, startDate, endDate, y0, height, coord);

	for(int i = 0; i < stripes.size(); i++){
	    YearSet year = (YearSet) stripes.elementAt(i);
	    year.draw(g, y0, y1, coord);
	}	// for
    }


    void drawStripes(Graphics g,
		     int startDate, int endDate,
		     int y0, int height,
		     CoordinateMapper coord){

	int pX0, pX1, width;
	boolean light = true;
	Color lightColor = CustomColor.xCCCCCC,
	      darkColor = CustomColor.x999999;
	Color oldColor = g.getColor();

	int TIME_FRAME_Y0 = y0;
	int TIME_FRAME_HEIGHT = height;
	int pX_START = coord.user2Screen(startDate),
	    pX_END = coord.user2Screen(endDate);
	int LEFT_STRIPE = leftBorderWidth;

	// The left border stripe and the first year stripe are both light.
	pX0 = pX_START - LEFT_STRIPE;
	if(light)
	    g.setColor(lightColor);
	else
	    g.setColor(darkColor);
	g.fillRect(pX0, TIME_FRAME_Y0,
		   LEFT_STRIPE, TIME_FRAME_HEIGHT);
	pX1 = pX0 + LEFT_STRIPE;
	int n = stripes.size();
	for(int i = 0; i < n; i++){
	    int startYear, endYear;

	    // A stripe ends halfway between this set's max and the next set's min, both read after
	    // calcYearPosition; with max 100 and min 120 the boundary is at the mapped 110.
	    if(i+1 < n){
		YearSet yA = (YearSet) stripes.elementAt(i);
		yA.calcYearPosition();

		YearSet yB = (YearSet) stripes.elementAt(i + 1);
		yB.calcYearPosition();

		startYear = yA.max;
		endYear = yB.min;

		width = coord.user2Screen((startYear + endYear)/2) -
			 pX1;
	    }
	    else{
		YearSet yLast = (YearSet) stripes.elementAt(i);

		endYear = yLast.max;
		width = coord.user2Screen(endYear) - pX1;
	    }

	    if(light)
		g.setColor(lightColor);
	    else
		g.setColor(darkColor);
	    g.fillRect(pX1, TIME_FRAME_Y0, width, TIME_FRAME_HEIGHT);
	    light = !light;
	    pX1 = pX1 + width;
	}

	// The closing piece keeps the colour of the last stripe; with no stripes it is dark, after the
	// light left border.
	boolean dark = !light;

	if(pX1 != pX_END){
	    width = pX_END - pX1;
	    if(dark)
		g.setColor(lightColor);
	    else
		g.setColor(darkColor);
	    g.fillRect(pX1, TIME_FRAME_Y0,
			width, TIME_FRAME_HEIGHT);
	}
	else {
	    // The right border stripe is drawn only when the stripes already end exactly at the end
	    // date.
	    int RIGHT_STRIPE = rightBorderWidth;

	    if(dark)
		g.setColor(lightColor);
	    else
		g.setColor(darkColor);
	    g.fillRect(pX1, TIME_FRAME_Y0,
			RIGHT_STRIPE, TIME_FRAME_HEIGHT);
	}

	g.setColor(oldColor);
    }

}

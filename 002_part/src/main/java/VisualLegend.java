/*
 * Places a legend mark and its caption side by side on one line and draws them.
 */
import java.awt.Graphics;
import java.awt.Point;

class VisualLegend {

    Point position;	//	x,y screen
    Abc caption;
    LegendMark mark;

    final int CAPTION_DX = 10;

    VisualLegend(int x, int y,
		 LegendMark mark,
		 Abc caption){
	position = new Point(x, y);
	this.caption = caption;
	this.mark = mark;
	updatePositions();
    }

    /**
     * Leaves the position unset; call setPosition before draw.
     */
    VisualLegend(
		 LegendMark mark,
		 Abc caption){
	this.caption = caption;
	this.mark = mark;
    }

    void setPosition(int x, int y){
	position = new Point(x, y);
	updatePositions();
    }

    /**
     * The mark is centred vertically on y and the caption starts 10 pixels to its right: a
     * 15-pixel square at (20, 100) goes to (20, 93) and the caption to (45, 107).
     */
    void updatePositions(){
	Point anchor = new Point(
			position.x,
                        position.y - mark.height() / 2
				);
	mark.setPosition(anchor);

	anchor = new Point(
			position.x + mark.width() + CAPTION_DX,
                        position.y + mark.height() / 2
			   	); 
	caption.setPosition(anchor);
    }

    int height(){
	return Math.max(mark.height(), caption.height());
    }

    int width(){
	return mark.width() + caption.width() + CAPTION_DX;
    }

    void draw(Graphics g){
	mark.draw(g);
	caption.draw(g);
    }

}

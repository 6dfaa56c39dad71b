/*
 * Holds one schedule row: a caption and a current bar, each with a link, plus an estimated bar and
 * a status word. drawBars paints the estimate bar in grey in the upper part of the row. It then
 * uses the status to stop, draw a start diamond, or draw the current bar in a status colour in the
 * lower part. It adds clickable regions when a HotSpot is given.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/*
**  Represents a Task, composed of its description label and
**  estimate/current pairs
*/

public class Task {

    String caption;
    Link caption_link;
    String status;

    PlainTimeBar estimate;

    PlainTimeBar current;
    Link current_link;

    /**
     * Status words, matched case-insensitively in drawBars and status2Color.
     */
    final String
	NAO_INICIADO = "marca",
	EM_ALERTA = "alerta",
	ATRASADO = "atrasado",
	CONCLUIDO = "concluido",
	EM_ANDAMENTO = "em andamento",
	VAZIO = "nada";

    /**
     * The links and bars are created here so the setters can write into them at once.
     */
    Task() {
	caption = null;
	caption_link = new Link();

	status = null;

	estimate = new PlainTimeBar();

	current = new PlainTimeBar();
	current_link = new Link();
    }

    public void setCaption(String caption){
	this.caption = caption;
    }

    public String getCaption(){
	return caption;
    }

    public void setCaptionURL(String url){
	caption_link.setURL(url);
    }

    public String getCaptionURL(){
	return caption_link.getURL();
    }

    public Link getCaptionLink(){
	return caption_link;
    }

    public void setCaptionFrame(String frame){
	caption_link.setFrame(frame);
    }

    public String getCaptionFrame(){
	return caption_link.getFrame();
    }

    public void setCurrentURL(String url){
	this.current_link.setURL(url);
    }

    public String getCurrentURL(){
	return current_link.getURL();
    }

    public Link getCurrentLink(){
	return current_link;
    }

    public void setCurrentFrame(String frame){
	current_link.setFrame(frame);
    }

    public String getCurrentFrame(){
	return current_link.getFrame();
    }


    public void setStatus(String status){
	this.status = status;
    }

    public void setEstimatedStart(int d){
	estimate.startPos = d;
    }

    public void setEstimatedEnd(int d){
	estimate.endPos = d;
    }

    public void setCurrentStart(int d){
	current.startPos = d;
    }

    public void setCurrentEnd(int d){
	current.endPos = d;
    }

    public int getCurrentEnd(){
	return current.endPos;
    }

    public void drawBars(Graphics g, int top, int height,
			 CoordinateMapper coord, HotSpot hot){

	int X_ADJUST, Y_ADJUST;
	int barX, barY, barWidth, barHeight;
	Point topLeft = null;


	if(coord == null) return;

	/*
	**  Draw DA bar
	*/
	Y_ADJUST = 14;
	X_ADJUST = 10;

	// Rows keep a 14-pixel margin: with top 100 and height 60, the estimate bar fills y 114 to
	// 124, and the lower bar or diamond sits at 100 + 60 - 14 - 10 = 136.
	int margin = Y_ADJUST;

	int daBarX = coord.user2Screen(estimate.startPos);

	barX = daBarX;
	topLeft = new Point(barX, top + margin);

	// Width is the pixel distance between the mapped dates, so a bar that ends before it starts
	// gets a negative width.
	barWidth = coord.user2Screen(estimate.endPos) -
		    coord.user2Screen(estimate.startPos);

	barHeight = X_ADJUST;
	Color dCor = CustomColor.x666666;

	Bar bar = new Bar(topLeft, barWidth, barHeight, dCor);

	bar.draw(g);

	// Status "nada" shows only the estimate bar.
	if(status.equalsIgnoreCase(VAZIO)){
		return;
	}

	// A not-started task gets a diamond at the estimated start, on the lower line, whose click
	// region uses the current link.
	if(status.equalsIgnoreCase(NAO_INICIADO)){
		topLeft = new Point(barX, top + height - margin - barHeight);

		Diamond diamond = new Diamond(topLeft);
		diamond.setAlign(0);
		diamond.draw(g);
		if(hot != null){
			hot.add(diamond.x(), diamond.y(), diamond.width(),
					diamond.height(), getCurrentLink());
		}
		return;
	}

	/*
	**  Draw CURRENT (EV) marks
	*/
	barX = coord.user2Screen(current.startPos);
	barY = top + height - margin - barHeight;
	topLeft = new Point(barX, barY);

	barWidth = coord.user2Screen(current.endPos) -
			coord.user2Screen(current.startPos);

	Color fillCor = status2Color();
	bar = new Bar(topLeft, barWidth, barHeight, fillCor);

	bar.draw(g);
	if(hot != null){
		hot.add(barX, barY, barWidth, barHeight, getCurrentLink());
	}
    }

    /**
     * Statuses that match none of these fall back to the same grey as the estimate bar.
     */
    private Color status2Color(){

	if(status.equalsIgnoreCase(ATRASADO))
	    return CustomColor.xFF3300;
	else if(status.equalsIgnoreCase(EM_ALERTA))
	    return CustomColor.xFFCC00;
	else if(status.equalsIgnoreCase(CONCLUIDO))
	    return CustomColor.x009900;
	else if(status.equalsIgnoreCase(EM_ANDAMENTO))
	    return CustomColor.x99CCFF;

	return CustomColor.x666666;	//	none
    }

}

/*
 * Stacks labels and vertical gaps into a block and draws them one under another. The add methods
 * append a type, a command and a size measure in step and track the widest label. draw shifts the
 * block by the frame alignment and places each label by the label alignment. It moves down by each
 * label's height or gap and stores every drawn position in the measure. width and height then look
 * up a label's measured size, as drawProject does for click regions.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

/*
**  Draw label list
*/

class TextGroup{

    /**
     * The three vectors are read at the same index; spacing entries add a measure too, so the
     * indexes line up.
     */
    Vector types;
    Vector cmds;	//	labels and spacings
    Vector measures;

    final int UPPER_MARGIN = 5, SIDE_MARGIN = 5;

    int iINIT;
    /**
     * maxWidth is the widest label added so far; gaps never change it.
     */
    int frameAlign, labelAlign, maxWidth;

    TextGroup(){

	maxWidth = 0;

	types = new Vector();
	cmds = new Vector();
	measures = new Vector();
    }

    public void add(String label, int size, Color color, int style,
		    String fontName){
	CommandType type = new CommandType(1);
	Abc measure = new Abc(label, size, style, fontName);
	CmdLabel cmd = new CmdLabel(label, size, color, style, fontName);

	types.addElement(type);
	cmds.addElement(cmd);
	measures.addElement(measure);

	Abc abc = new Abc(label, size, style, fontName);
	int _width = abc.width();

	if(maxWidth == 0)
	    maxWidth = _width;
	else if(maxWidth < _width)
	    maxWidth = _width;
    }

    /**
     * Default label style: black, plain, Dialog font.
     */
    public void add(String label, int size){
	add(label, size, Color.black, Font.PLAIN, "Dialog");
    }

    /**
     * Adds a gap of size pixels; draw only moves down by it.
     */
    public void add(int size){
	CommandType type = new CommandType(2);
	CmdSpacing cmd = new CmdSpacing(size);

	types.addElement(type);
	cmds.addElement(cmd);
	measures.addElement(new Abc("", size, Font.PLAIN, "Dialog"));
    }

    public void setFrameAlign(int align){
	this.frameAlign = align;
    }

    public void setLabelAlign(int align){
	this.labelAlign = align;
    }

    void draw(Graphics g, int dX, int dY){
 
	int tempX = dX;
	int tempY = dY;
	int offsetX = 0;

	// Alignment 0 centres the block on dX, 1 places it so the widest label ends 10 pixels left of
	// dX, and any other value starts it at dX; with maxWidth 120 and alignment 1, dX 795 becomes
	// 665.
	switch(frameAlign){
	case 0:
	    offsetX = (maxWidth / 2) + SIDE_MARGIN;
	    tempX -= offsetX;
	    break;
	case 1:
	    offsetX = maxWidth + SIDE_MARGIN + 5;
	    tempX -= offsetX;
	    break;
	}

	int n = cmds.size();

	for(int i = 0; i < n; i++){
	    CommandType type = (CommandType) types.elementAt(i);
	    Abc measure = (Abc) measures.elementAt(i);

	    switch(type.type()){
	    case 1:

		offsetX = tempX;
		CmdLabel cmd = (CmdLabel) cmds.elementAt(i);
		Abc abc = new Abc(cmd.label(), cmd.size(), cmd.style());
		abc.setType(cmd.type());

		// Label alignment inside the block: 0 centres on the middle of the widest label, 1 aligns
		// on its right edge, anything else aligns left.
		switch(labelAlign){
		case 0:
		    offsetX += maxWidth / 2;
		    abc.setAlign(0, 1);
		    break;
		case 1:
		    offsetX += maxWidth;
		    abc.setAlign(1, 1);
		    break;
		default:
		    abc.setAlign(-1, 1);
		    break;
		}

		abc.setPosition(new Point(offsetX, tempY));
		abc.setColor(cmd.color());
		abc.draw(g);
		// Keeps the measure's position in step with the drawn label, so later width and height
		// lookups describe what is on screen.
		measure.setPosition(offsetX, tempY);
		tempY += abc.height();
		break;

	    case 2:

		CmdSpacing tabSpacing = (CmdSpacing) cmds.elementAt(i);
		measure.setPosition(tempX, tempY);
		tempY += tabSpacing.size();
		break;

	    default:
		System.err.println("unknown command type");
		break;
	    }
	}
    }

    /**
     * Returns the width of the first label equal to the argument, or 0 if none matches. It skips
     * commands that are not labels.
     */
    int width(String label){
	int i, cmdNum, labelWidth = 0;

	cmdNum = cmds.size();

	for(i = 0; i < cmdNum; i++){
	    if(!(cmds.elementAt(i) instanceof CmdLabel)) continue;
	    CmdLabel cmd = (CmdLabel) cmds.elementAt(i);
	    if(cmd.label.equals(label)){
		Abc measure = (Abc) measures.elementAt(i);
		labelWidth = measure.width();
		break;
	    }
	}
	return labelWidth;
    }

    /**
     * Height of the first label equal to the argument, or 0 when none matches; spacing entries are
     * skipped.
     */
    int height(String label){

	int i, cmdNum, labelHeight = 0;

	cmdNum = cmds.size();

	for(i = 0; i < cmdNum; i++){
	    if(!(cmds.elementAt(i) instanceof CmdLabel)) continue;
	    CmdLabel cmd = (CmdLabel) cmds.elementAt(i);
	    if(cmd.label.equals(label)){
		Abc measure = (Abc) measures.elementAt(i);
		labelHeight = measure.height();
		break;
	    }
	}
	return labelHeight;
    }

}

/**
 * Wraps a command kind; an unknown value prints an error and leaves type at 0.
 */
class CommandType {
    int type;	
    CommandType(int type){
	if ( type != CommandTypeConstant.LABEL &&
	     type != CommandTypeConstant.SPACING ) {
	    System.out.println("CommandType error: unknown type");
	    return;
	}
	this.type = type;
    }
 
    public int type () {
	return type;
    }
}

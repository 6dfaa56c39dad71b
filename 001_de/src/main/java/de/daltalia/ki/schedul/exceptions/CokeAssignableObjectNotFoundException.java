package de.daltalia.ki.schedul.exceptions;

/** Will be thrown, if no object was found for certain kind of class name.
 */
public class CokeAssignableObjectNotFoundException extends CokeNoSuitableObjectFound {

    /**
     * Both constructors only forward to the superclass; the class adds no state.
     */
    public CokeAssignableObjectNotFoundException() {
        super();
    }
	
    public CokeAssignableObjectNotFoundException(String s) {
        super(s);
    }
	
	/**
	 * Adds nothing to the inherited text; overriding keeps the output identical.
	 */
	public String toString() {
		return super.toString();
	}
}

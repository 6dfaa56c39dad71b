/*
 * CokeException subtype whose two constructors only forward an optional message upward.
 */
package de.daltalia.ki.schedul.exceptions;

public class CokeNoAssignmentFound extends CokeException {

    public CokeNoAssignmentFound() {
        super();
    }

    public CokeNoAssignmentFound(String s) {
        super(s);
    }
}

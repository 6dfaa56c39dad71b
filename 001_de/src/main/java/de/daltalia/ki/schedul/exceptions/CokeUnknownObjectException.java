/*
 * CokeException subtype whose two constructors only forward an optional message upward.
 */
package de.daltalia.ki.schedul.exceptions;

public class CokeUnknownObjectException extends CokeException {

    public CokeUnknownObjectException() {
        super();
    }

    public CokeUnknownObjectException(String s) {
        super(s);
    }
}

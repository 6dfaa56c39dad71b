/*
 * Checked CokeException subtype whose two constructors only pass an optional message upward.
 */
package de.daltalia.ki.schedul.exceptions;

public class CokeAlreadyFinishedException extends CokeException {

    public CokeAlreadyFinishedException() {
        super();
    }

    public CokeAlreadyFinishedException(String s) {
        super(s);
    }
}

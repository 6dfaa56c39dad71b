/*
 * Checked root exception that the other Coke exceptions in this package extend.
 */
package de.daltalia.ki.schedul.exceptions;

public class CokeException extends Exception {

    public CokeException() {
        super();
    }

    public CokeException(String s) {
        super(s);
    }
}

/*
 * CokeException subtype for the no-active-selector case; both constructors only forward the
 * optional message.
 */
package de.daltalia.ki.schedul.exceptions;

/** no active proposal - determiner found.
 */
public class CokeNoActiveSelectorFound extends CokeException {

    public CokeNoActiveSelectorFound() {
        super();
    }

    public CokeNoActiveSelectorFound(String s) {
        super(s);
    }
}

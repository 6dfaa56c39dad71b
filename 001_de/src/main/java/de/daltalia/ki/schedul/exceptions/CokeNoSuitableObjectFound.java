/*
 * CokeException subtype and parent of CokeAssignableObjectNotFoundException; constructors forward
 * an optional message.
 */
package de.daltalia.ki.schedul.exceptions;

public class CokeNoSuitableObjectFound extends CokeException {

    public CokeNoSuitableObjectFound() {
        super();
    }

    public CokeNoSuitableObjectFound(String s) {
        super(s);
    }
}

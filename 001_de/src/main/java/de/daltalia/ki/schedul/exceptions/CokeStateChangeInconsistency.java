package de.daltalia.ki.schedul.exceptions;

/**
 * Inconsistent operation on ISolutionStateChange objects (often - apply/unapply)
 */
public class CokeStateChangeInconsistency extends CokeException {

    /**
     * Thrown by ElementarySolutionStateChange.unapply when the demander's current supplier differs
     * from the recorded new supplier.
     */
    public CokeStateChangeInconsistency() {
        super();
    }

    public CokeStateChangeInconsistency(String s) {
        super(s);
    }
}

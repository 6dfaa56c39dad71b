/*
 * CokeException subtype for the no-active-proposal case; both constructors only forward the
 * optional message.
 */
package de.daltalia.ki.schedul.exceptions;

/**
 * No active proposal was found.
 */
public class CokeNoActiveProposalFound extends CokeException {
    
    public CokeNoActiveProposalFound() {
        super();
    }
    
    public CokeNoActiveProposalFound(String s) {
        super(s);
    }
}

/* Stand-in for the JTAPI type of this name (not served by Maven Central): only what 008_jtest uses. */
package javax.telephony;

public interface Terminal {
    void addCallObserver(CallObserver observer);

    /** The observers of calls at this terminal, or null when there are none. */
    CallObserver[] getCallObservers();

    void removeCallObserver(CallObserver observer);
}

/* Stand-in for the JTAPI event type of this name (not served by Maven Central). */
package javax.telephony.events;

public interface CallActiveEv extends CallEv {
    int ID = 101;
}

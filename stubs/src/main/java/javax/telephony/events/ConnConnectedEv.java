/* Stand-in for the JTAPI event type of this name (not served by Maven Central). */
package javax.telephony.events;

public interface ConnConnectedEv extends CallEv {
    int ID = 105;
}

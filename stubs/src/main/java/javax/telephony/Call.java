/* Stand-in for the JTAPI type of this name (not served by Maven Central): only what 008_jtest uses. */
package javax.telephony;

public interface Call {
    /** Places the call from origterm/origaddr to the dialed number; returns both ends. */
    Connection[] connect(Terminal origterm, Address origaddr, String dialedDigits);
}

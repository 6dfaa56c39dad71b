/* Stand-in for the JTAPI type of this name (not served by Maven Central): only what 008_jtest uses. */
package javax.telephony;

public interface Connection {
}

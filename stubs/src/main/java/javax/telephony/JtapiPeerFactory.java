/* Stand-in for the JTAPI type of this name (not served by Maven Central): only what 008_jtest uses. */
package javax.telephony;

public class JtapiPeerFactory {

    /**
     * Creates the peer class of that name; for a null or empty name, the class named by the
     * system property jtapi.peer (default DefaultJtapiPeer).
     */
    public static JtapiPeer getJtapiPeer(String name) {
        if (name == null || name.isEmpty()) name = System.getProperty("jtapi.peer", "DefaultJtapiPeer");
        try {
            return (JtapiPeer) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new PlatformException("JtapiPeer " + name + " unavailable: " + e);
        }
    }
}

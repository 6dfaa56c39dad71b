/* Stand-in for the JTAPI type of this name (not served by Maven Central): only what 008_jtest uses. */
package javax.telephony;

public interface Provider {
    int IN_SERVICE = 0x10;
    int OUT_OF_SERVICE = 0x11;
    int SHUTDOWN = 0x12;

    int getState();

    /** Throws IllegalArgumentException for a number the provider does not know. */
    Address getAddress(String number);

    /** Throws IllegalArgumentException for a number the provider does not know. */
    Terminal getTerminal(String name);

    Call createCall();

    void addObserver(ProviderObserver observer);

    /** The provider observers, or null when there are none. */
    ProviderObserver[] getObservers();

    void removeObserver(ProviderObserver observer);

    void shutdown();
}

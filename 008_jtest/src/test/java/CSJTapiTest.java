/*
 * Runs the CSJTapi applet inside AppletRunner, with the loopback JTAPI provider knowing only 4001
 * and 4002, and checks what it prints. setUp swaps System.out for an in-memory buffer, so each
 * test can assert on the log text the applet sends through the page window. Two tests change the
 * jtapi.peer property, dispose the first frame and call setUp again to rebuild the applet. waitFor
 * polls that buffer for events that the provider delivers later on its own timer thread.
 */
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.telephony.JtapiPeer;
import javax.telephony.Provider;

import jtest.CSJTapi;
import junit.framework.TestCase;

/**
 * The applet jtest.CSJTapi in the browser stand-in, on the loopback JTAPI provider; its log is
 * what the page's window prints (needs a display: run under xvfb-run).
 */
public class CSJTapiTest extends TestCase {

    CSJTapi applet;
    Frame frame;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Captured once per test instance, before any setUp runs, so tearDown restores the real stream
     * even when a test calls setUp a second time.
     */
    PrintStream stdout = System.out;

    protected void setUp() throws Exception {
        // The loopback provider reads this property when it is created; any other number makes its
        // party lookup throw IllegalArgumentException.
        System.setProperty("jtapi.addresses", "4001,4002");
        System.setOut(new PrintStream(out, true));
        Map<String, String> params = new HashMap<>();
        params.put("onLogCallBack", "appendLog");
        applet = new CSJTapi();
        // The base URL is the working folder, and start() has already run init() and start() on
        // the applet when setUp returns.
        frame = new AppletRunner(applet, new File(".").getAbsoluteFile().toURI().toURL(), params).start();
    }

    protected void tearDown() {
        System.setOut(stdout);
        frame.dispose();
    }

    String waitFor(String text) throws InterruptedException {
        // Polls at most 100 times at 50 ms each, so it gives up after about 5 seconds.
        for (int i = 0; i < 100 && !out.toString().contains(text); i++) Thread.sleep(50);
        assertTrue(out.toString(), out.toString().contains(text));
        return out.toString();
    }

    public void testInitListsServicesAndPaintsTitle() {
        assertEquals("LOOPBACK", applet.getServices());
        assertTrue(out.toString().startsWith("JtapiPeer created successfully from null."));
        BufferedImage image = new BufferedImage(300, 20, BufferedImage.TYPE_INT_RGB);
        applet.paint(image.getGraphics());
        int inked = 0;
        // Row y=10 is sampled across all 300 pixels, and every pixel that is not opaque black
        // counts as ink.
        for (int x = 0; x < 300; x++) inked += image.getRGB(x, 10) == 0xff000000 ? 0 : 1;
        assertTrue("the title is not drawn", inked > 20);
    }

    public void testPeerNamedBySettingMustExist() throws Exception {
        System.setProperty("jtapi.peer", "NoSuchJtapiPeer");
        try {
            frame.dispose();
            // The frame built before the property was set is disposed first, then a fresh applet
            // is made; the finally clause clears the property even if setUp throws.
            setUp();
        } finally {
            System.clearProperty("jtapi.peer");
        }
        assertTrue(out.toString().contains("Error: JtapiPeer could not be created. Verify your Jtapi client install."));
        assertEquals("", applet.getServices());
    }

    public void testLogInWaitsUntilInService() {
        applet.logIn();
        // The check runs right after logIn returns, so it passes only if logIn itself waited for
        // the in-service event that the loopback sends about 200 ms after creation.
        assertTrue(out.toString(), out.toString().endsWith("Provider is in service.\n\n"));
    }

    /** A peer whose provider never comes into service, as with a wrong login. */
    public static class OutOfServicePeer implements JtapiPeer {
        public String[] getServices() {
            return null;
        }

        public Provider getProvider(String providerString) {
            // In the proxy, getState always answers OUT_OF_SERVICE, and every other Provider
            // method returns null.
            return (Provider) Proxy.newProxyInstance(Provider.class.getClassLoader(), new Class[] {Provider.class},
                    (proxy, method, args) -> method.getName().equals("getState") ? Provider.OUT_OF_SERVICE : null);
        }
    }

    public void testLogInGivesUpOnAProviderThatStaysOutOfService() throws Exception {
        System.setProperty("jtapi.peer", "CSJTapiTest$OutOfServicePeer");
        try {
            frame.dispose();
            setUp();
        } finally {
            System.clearProperty("jtapi.peer");
        }
        // A daemon thread that is joined for at most 15 s turns a logIn that never returns into a
        // failed assertion, rather than a hung run.
        Thread login = new Thread(applet::logIn);
        login.setDaemon(true);
        login.start();
        login.join(15000);
        assertFalse("logIn() still waits", login.isAlive());
        assertTrue(out.toString(), out.toString().contains("login() caught java.lang.Exception: provider not in service"));
        assertFalse(out.toString().contains("Provider is in service."));
    }

    public void testCallIsLoggedThenProviderShutsDown() throws Exception {
        applet.logIn();
        applet.makeCall("4001", "4002");
        String log = waitFor("Shutting down provider...");
        // The offset 34 is the length of "Making call from 4001 to 4002...\n\n" (32 characters
        // plus two newlines), and the cut stops before "\nShutting", so the final event line keeps
        // its newline.
        String received = log.substring(log.indexOf("Making call from 4001 to 4002...\n\n") + 34, log.indexOf("\nShutting"));
        // The expected lines follow the loopback's batches at 0, 300, 600 and 700 ms, in order.
        assertEquals("Received Call Active Event\n"
                + "Received Connection Created Event\n"
                + "Received Connection Connected Event\n"
                + "Received TerminalConnection Created Event\n"
                + "Received TerminalConnection Active Event\n"
                + "Received Connection Created Event\n"
                + "Received Connection In Progress Event\n"
                + "Received Connection Alerting Event\n"
                + "Received Connection Connected Event\n"
                + "Received Connection Disconnected Event\n"
                + "Received TerminalConnection Dropped Event\n"
                + "Received Connection Disconnected Event\n"
                + "Received Call Invalid Event\n"
                + "Received Call Observation Ended Event\n", received);
        applet.makeCall("4001", "4002");
        assertTrue(out.toString().endsWith("Unable to make call - provider was not created successfully.\n\n"));
    }

    public void testCallFromOrToUnknownNumberIsRefused() {
        applet.logIn();
        // Neither 9999 nor 7777 is listed in jtapi.addresses, and the first check also requires
        // that no "Making call" line was printed.
        applet.makeCall("9999", "4002");
        assertTrue(out.toString().contains("Please verify that the dialing extension number is correct."));
        assertFalse(out.toString().contains("Making call"));
        applet.makeCall("4001", "7777");
        assertTrue(out.toString().contains("Please verify that the phone that you're dialing from is ready to initiate calls."));
    }
}

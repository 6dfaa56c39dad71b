/*
 * Runs the applet class main inside AppletRunner with parameters for an 800 × 720 chart of
 * projeto.txt, and serves images through an ImageServer whose port is passed to the applet as
 * socketport. setUp starts the server thread before the applet so the port is already open.
 * System.out is redirected into out, and the tests read the showStatus and showDocument lines from
 * it. A test either uses the started applet, or disposes the frame, changes params and calls start
 * again. tearDown restores stdout and closes the frame and the server.
 */
import java.awt.Event;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

import junit.framework.TestCase;

/**
 * The applet main in the browser stand-in (needs a display: run under xvfb-run).
 */
public class GanttAppletTest extends TestCase {

    main applet;
    Frame frame;
    ServerSocket server;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Captured when the test object is built, before any redirection, so tearDown can put the real
     * stream back.
     */
    PrintStream stdout = System.out;
    Map<String, String> params = new HashMap<>();

    protected void setUp() throws Exception {
        // Port 0 lets the system pick a free port.
        server = new ServerSocket(0);
        // serve blocks until the socket is closed in tearDown; the exception that ends it is
        // ignored, and the daemon flag keeps the thread from holding the JVM open.
        Thread t = new Thread(() -> {
            try {
                ImageServer.serve(server);
            } catch (Exception closed) {
            }
        });
        t.setDaemon(true);
        t.start();
        params.put("width", "800");
        params.put("height", "720");
        params.put("Location", "projeto.txt");
        params.put("wwwrootdir", "target/www");
        params.put("basedir", "test");
        params.put("socketport", "" + server.getLocalPort());
        params.put("wakeuptime", "5");
        start();
    }

    void start() throws Exception {
        applet = new main();
        // The redirection comes before the runner starts, so output printed while the applet
        // starts already lands in out.
        System.setOut(new PrintStream(out, true));
        frame = new AppletRunner(applet, new File(".").getAbsoluteFile().toURI().toURL(), params).start();
        // Polls up to 100 times at 50 ms each, about 5 seconds, for bImage, the sign that the
        // chart was painted.
        for (int i = 0; i < 100 && applet.bImage == null; i++) Thread.sleep(50);
        assertNotNull("the chart was not painted", applet.bImage);
    }

    protected void tearDown() throws Exception {
        System.setOut(stdout);
        frame.dispose();
        server.close();
    }

    public void testUnreadableSourceDrawsNothing() throws Exception {
        frame.dispose();
        params.put("Location", "nosuchfile.txt");
        start();
        assertTrue(applet.hotspot.spots.isEmpty());
        // An opaque white pixel at the centre of the off-screen image means no chart was drawn
        // over the background.
        assertEquals(0xffffffff, ((java.awt.image.BufferedImage) applet.m_OffImage).getRGB(400, 360));
    }

    public void testBrokenBackgroundImageStillDrawsTheChart() throws Exception {
        frame.dispose();
        params.put("bgimage", "nosuch.gif");
        start();
        assertNull(applet.bgImage);
        assertFalse(applet.hotspot.spots.isEmpty());
    }

    public void testClickOnLinkOpensItsPage() {
        HRectangle project = (HRectangle) applet.hotspot.spots.elementAt(0);
        // Aims 3 pixels inside the top left corner of the first link's rectangle.
        int x = project.r.x + 3, y = project.r.y + 3;
        applet.dispatchEvent(new java.awt.event.MouseEvent(applet, java.awt.event.MouseEvent.MOUSE_MOVED,
                0, 0, x, y, 0, false));
        assertTrue(out.toString(), out.toString().contains("showStatus http://example.org/obra.html"));
        assertTrue(applet.mouseDown(null, x, y));
        assertTrue(out.toString().contains("showDocument http://example.org/obra.html _blank"));
        // A click at 1,1 must not be taken as a link.
        assertFalse(applet.mouseDown(null, 1, 1));
    }

    public void testResizeRebuildsLinks() throws Exception {
        // on the event thread, so a repaint of the resized applet doesn't rebuild the links meanwhile
        java.awt.EventQueue.invokeAndWait(() -> {
            int links = applet.hotspot.spots.size();
            applet.setSize(600, 720);
            // Painting at the new size must rebuild the off-screen image 600 wide and make the
            // same number of links again.
            applet.update(new java.awt.image.BufferedImage(600, 720, 1).getGraphics());
            assertEquals(links, applet.hotspot.spots.size());
            assertEquals(600, applet.m_OffImage.getWidth(null));
        });
    }

    public void testImageButtonExportsThroughServer() throws Exception {
        assertTrue(applet.action(new Event(applet.bImage, Event.ACTION_EVENT, "Imagem"), "Imagem"));
        String line = out.toString().trim();
        // The URL must be a numbered PNG file under target/www/test, with the window name
        // appletImage.
        assertTrue(line, line.matches("(?s).*showDocument file:\\S+/target/www/test/\\d+\\.png appletImage"));
        // The 13 skips the text "showDocument "; the URL ends at the last space, which comes
        // before the window name.
        String url = line.substring(line.lastIndexOf("showDocument ") + 13, line.lastIndexOf(' '));
        java.awt.image.BufferedImage png = ImageIO.read(new java.net.URL(url));
        assertEquals(800, png.getWidth());
        assertEquals(720, png.getHeight());
        Share share = new Share();
        // Drawing the applet's data again gives share the cursor band that find searches, so the
        // exported PNG can be checked for the colour of the running bar.
        share.drawProject(new java.awt.image.BufferedImage(800, 720, 1).getGraphics(), new java.awt.Dimension(800, 720),
                new java.io.StringBufferInputStream(applet.data), null);
        assertNotNull(GanttChartTest.find(png, share, CustomColor.x99CCFF));
    }
}

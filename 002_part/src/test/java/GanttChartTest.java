import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringBufferInputStream;
import java.net.URL;

import junit.framework.TestCase;

/**
 * The chart's data, drawing and links, through Share, Project and HotSpot as the applet uses them.
 */
public class GanttChartTest extends TestCase {

    static final URL BASE = url(new File("."));

    static URL url(File f) {
        try {
            return f.getAbsoluteFile().toURI().toURL();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String sample() {
        Share share = new Share();
        assertTrue(share.readProject(BASE, "projeto.txt"));
        return share.getData();
    }

    public void testReadAndParseSample() {
        Project project = new Project();
        assertTrue(project.readDataSource(new StringBufferInputStream(sample())));
        assertEquals("Obra Piloto", project.getProjectName());
        assertEquals("_blank", project.getProjectNameLink().getFrame());
        Task[] tasks = project.getTasks();
        assertEquals(7, tasks.length);
        assertEquals("Fundacao", tasks[1].caption);
        // an empty caption URL has no frame line, and the current URL's frame follows it
        assertNull(tasks[1].getCaptionURL());
        assertEquals("http://example.org/fundacao.html", tasks[1].getCurrentURL());
        assertEquals("_top", tasks[1].getCurrentLink().getFrame());
        assertEquals(-1, tasks[1].getCurrentEnd());
        assertEquals("nada", tasks[6].status);
        assertEquals(1, project.getTimeFrame().stripes.size());
        // dates are converted from seconds to days
        assertEquals(1767225600 / 86400, project.getStartDate());
    }

    public void testRefusedSourceAndMalformedLine() {
        Share share = new Share();
        assertFalse(share.readProject(BASE, "./projeto.txt"));
        assertFalse(share.readProject(BASE, "Missing.txt"));
        String broken = sample().replaceFirst("\"Fundacao\"", "Fundacao");
        assertFalse(new Project().readDataSource(new StringBufferInputStream(broken)));
        // months that no <YEAR> line closes make the parse fail at the end of the file
        String open = sample().replace("<2026>\n", "");
        assertFalse(new Project().readDataSource(new StringBufferInputStream(open)));
    }

    public void testBrokenConnectionEndsTheRead() throws Exception {
        URL broken = new URL(null, "broken:/", new java.net.URLStreamHandler() {
            protected java.net.URLConnection openConnection(URL u) {
                return new java.net.URLConnection(u) {
                    public void connect() {
                    }

                    public java.io.InputStream getInputStream() {
                        return new java.io.InputStream() {
                            public int read() throws java.io.IOException {
                                throw new java.io.IOException("connection reset");
                            }
                        };
                    }
                };
            }
        });
        Share share = new Share();
        boolean[] read = {true};
        Thread t = new Thread(() -> read[0] = share.readProject(broken, "projeto.txt"));
        t.setDaemon(true);
        t.start();
        t.join(5000);
        assertFalse("the read of a broken connection hangs", t.isAlive());
        assertFalse(read[0]);
    }

    /** Bounds of the pixels of one colour between the ruler and the legend. */
    static Rectangle find(BufferedImage image, Share share, Color color) {
        Rectangle r = null;
        for (int y = share.cursorY0(); y < share.cursorY1(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                if ((image.getRGB(x, y) & 0xffffff) == (color.getRGB() & 0xffffff)) {
                    if (r == null) r = new Rectangle(x, y, 1, 1);
                    else r.add(x + 1, y + 1);
                }
        return r;
    }

    public void testDrawChartIntoImage() {
        BufferedImage image = new BufferedImage(800, 720, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        Share share = new Share();
        HotSpot hot = new HotSpot();
        share.drawProject(g, new Dimension(800, 720), new StringBufferInputStream(sample()), hot);
        Rectangle done = find(image, share, CustomColor.x009900);
        Rectangle running = find(image, share, CustomColor.x99CCFF);
        Rectangle alert = find(image, share, CustomColor.xFFCC00);
        assertNotNull(done);
        assertNotNull(running);
        assertNotNull(alert);
        // one row per task, in the file's order
        assertTrue(done.y < running.y && running.y < alert.y);
        assertTrue(done.x < running.x && running.x < alert.x);
        // tasks still running (NIL current end) are drawn up to today
        assertEquals(running.x + running.width, alert.x + alert.width);
        assertTrue(share.cursorX1() > running.x + running.width);

        // the running bar is a link to its page, in its frame
        Link link = hot.isHot(running.x + 2, running.y + 2);
        assertEquals("http://example.org/fundacao.html", link.getURL());
        assertEquals("_top", link.getFrame());
        assertNull(hot.isHot(running.x + 2, alert.y + 2));
    }
}

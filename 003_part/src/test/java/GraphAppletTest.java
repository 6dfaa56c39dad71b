import com.torrerio.jetchart.AreaSerie;
import com.torrerio.jetchart.BarSerie;
import com.torrerio.jetchart.CandleStickSerie;
import com.torrerio.jetchart.Graph;
import com.torrerio.jetchart.GraphException;
import com.torrerio.jetchart.ImageSerie;
import com.torrerio.jetchart.LineSerie;
import com.torrerio.jetchart.OHLCBarSerie;
import com.torrerio.jetchart.OHLCLineSerie;
import com.torrerio.jetchart.PointSerie;
import com.torrerio.jetchart.StackBarSerie;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import junit.framework.TestCase;

/**
 * GraphApplet with the parameters of the example page sales.html in the browser stand-in (needs a
 * display: run under xvfb-run).
 */
public class GraphAppletTest extends TestCase {

    Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    AppletRunner runner;

    protected void setUp() throws Exception {
        String html = new String(Files.readAllBytes(new File("sales.html").toPath()), "ISO-8859-1");
        Matcher param = Pattern.compile("<param\\b([^>]*)>").matcher(html);
        while (param.find()) {
            Map<String, String> p = AppletRunner.attributes(param.group(1));
            params.put(p.get("name"), p.get("value"));
        }
        params.put("width", "720");
        params.put("height", "480");
    }

    protected void tearDown() {
        if (runner != null && runner.frame != null) runner.frame.dispose();
    }

    Graph start() throws Exception {
        GraphApplet applet = new GraphApplet();
        runner = new AppletRunner(applet, new File(".").getAbsoluteFile().toURI().toURL(), params);
        runner.start();
        return (Graph) applet.getComponent(0);
    }

    BufferedImage paint(final Graph graph) throws Exception {
        final BufferedImage image = new BufferedImage(716, 476, BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                graph.paint(image.getGraphics());
            }
        });
        return image;
    }

    /** Paints the graph once it has been laid out in its window. */
    BufferedImage painted(Graph graph) throws Exception {
        BufferedImage image = paint(graph);
        for (int tries = 0; tries < 50 && count(image, 0x4060A0) == 0; tries++) {
            Thread.sleep(100);
            image = paint(graph);
        }
        return image;
    }

    static int count(BufferedImage image, int rgb) {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if ((image.getRGB(x, y) & 0xFFFFFF) == rgb) n++;
        return n;
    }

    public void testPageParametersReachTheGraph() throws Exception {
        Graph graph = start();
        Vector series = graph.getSeries();
        Class[] types = { BarSerie.class, StackBarSerie.class, LineSerie.class, AreaSerie.class,
                PointSerie.class, ImageSerie.class, CandleStickSerie.class };
        assertEquals(types.length, series.size());
        for (int i = 0; i < types.length; i++) assertEquals(types[i], series.get(i).getClass());
        assertEquals(28.0, ((BarSerie) series.get(0)).getValues()[3], 0);
        double[][] rows = ((CandleStickSerie) series.get(6)).getMultipleValues();
        assertEquals(6, rows.length);
        assertEquals(49.0, rows[5][3], 0);
        assertEquals(3, graph.getLegend().getPosition());

        BufferedImage image = painted(graph);
        // the bars, stacked bars and area fill far more than their legend boxes
        assertTrue(count(image, 0x4060A0) > 1000);
        assertTrue(count(image, 0xA0C0E0) > 500);
        assertTrue(count(image, 0x80C080) > 5000);
        // the note at note1_location, opaque in its back colour
        assertEquals(0xE0FFE0, image.getRGB(540, 74) & 0xFFFFFF);
    }

    /**
     * Moves the mouse just below the first pixel of the colour and paints the graph before the
     * window's own paint draws and consumes the tool tip.
     */
    BufferedImage hover(final Graph graph, int rgb) throws Exception {
        BufferedImage image = painted(graph);
        int x = 0, y = 0;
        search: for (y = 0; y < image.getHeight(); y++)
            for (x = 0; x < image.getWidth(); x++)
                if ((image.getRGB(x, y) & 0xFFFFFF) == rgb) break search;
        assertTrue(y < image.getHeight());
        final MouseEvent move = new MouseEvent(graph, MouseEvent.MOUSE_MOVED,
                System.currentTimeMillis(), 0, x, y + 2, 0, false);
        final BufferedImage shown = new BufferedImage(716, 476, BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                graph.dispatchEvent(move);
                graph.paint(shown.getGraphics());
            }
        });
        return shown;
    }

    /** Black pixels left of the value axis (the first column with 300) and of its marks. */
    static int scaleText(BufferedImage image) {
        int n = 0, last = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            int column = 0;
            for (int y = 0; y < image.getHeight(); y++)
                if ((image.getRGB(x, y) & 0xFFFFFF) == 0) column++;
            if (column > 300) break;
            n += last = column;
        }
        return n - last;
    }

    public void testHoverOverACandleShowsItsToolTip() throws Exception {
        Graph graph = start();
        assertEquals(0, count(painted(graph), 0xFFFFC0));
        // over a rising candle (green, a colour nothing else on the page has): the box in
        // tooltipbackcolor, with the candle's label and its four values
        assertTrue(count(hover(graph, 0x00FF00), 0xFFFFC0) > 500);
    }

    public void testValueFormatShowValuesStackBarWidthAndDashSize() throws Exception {
        // the price as a line, in a colour of its own
        params.put("serie7", "ohlc,Price,FF00FF");
        params.put("serie7_type", "8");
        Graph graph = start();
        BufferedImage plain = painted(graph);
        int plainTip = count(hover(graph, 0x4060A0), 0xFFFFC0);
        runner.frame.dispose();

        params.put("valueFormat", "0.00");
        params.put("serie2_width", "30");
        params.put("serie7_dashsize", "3");
        graph = start();
        BufferedImage image = painted(graph);
        // "60.00" takes more room than "60" on the scale, "40.00" than "40" in the tool tip
        assertTrue(scaleText(image) > scaleText(plain) + 200);
        assertTrue(count(hover(graph, 0x4060A0), 0xFFFFC0) > plainTip);
        // the stacked bars three times as wide, the line dashed
        assertTrue(count(image, 0xA0C0E0) > 2 * count(plain, 0xA0C0E0));
        assertTrue(count(image, 0xFF00FF) < count(plain, 0xFF00FF) * 3 / 4);
        runner.frame.dispose();

        // no numbers left of the value axis
        params.put("showValues", "no");
        assertEquals(0, scaleText(painted(start())));
    }

    public void testOhlcTypeChoosesTheSerie() throws Exception {
        params.put("serie7_type", "8");
        assertEquals(OHLCLineSerie.class, start().getSeries().get(6).getClass());
        runner.frame.dispose();
        params.remove("serie7_type");
        assertEquals(OHLCBarSerie.class, start().getSeries().get(6).getClass());
    }

    public void testOhlcValuesNotInFoursFail() throws Exception {
        params.put("serie7_values", "40,44,37,42,42,46");
        try {
            start();
            fail("six values make one row and a half");
        } catch (GraphException e) {
        }
    }
}

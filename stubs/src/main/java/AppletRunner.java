/*
 * Stand-in for the web browser that hosts the applets of 002_part, 003_part and 008_jtest:
 * an AppletStub and AppletContext that loads an applet class, hands it the page's parameters,
 * shows it in a Frame, prints what the applet asks the browser to show, and lets lines on
 * standard input call the applet's public methods (as the page's JavaScript would).
 *
 *   AppletRunner <AppletClass|page.html> [codebase=folder] [name=value ...]
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletRunner implements AppletStub, AppletContext {

    final Applet applet;
    final URL base;
    final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    Frame frame;
    String lastStatus;

    public AppletRunner(Applet applet, URL base, Map<String, String> params) {
        this.applet = applet;
        this.base = base;
        this.params.putAll(params);
        applet.setStub(this);
    }

    /** Puts the applet in a Frame, then calls init(), shows the Frame and calls start(). */
    public Frame start() {
        frame = new Frame(applet.getClass().getName());
        frame.add(applet);
        applet.setPreferredSize(new Dimension(Integer.parseInt(params.getOrDefault("width", "400")),
                Integer.parseInt(params.getOrDefault("height", "300"))));
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        applet.init();
        frame.pack();
        frame.setVisible(true);
        frame.validate();
        applet.start();
        return frame;
    }

    /** Calls the applet's public method named by the line's first word with the other words. */
    public Object call(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        Object[] args = new Object[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        for (Method m : applet.getClass().getMethods()) {
            if (m.getName().equals(words[0]) && m.getParameterCount() == args.length
                    && Arrays.stream(m.getParameterTypes()).allMatch(t -> t == String.class)) {
                return m.invoke(applet, args);
            }
        }
        throw new NoSuchMethodException(line);
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String className = args[0];
        File folder = new File(".");
        if (className.toLowerCase().endsWith(".html") || className.toLowerCase().endsWith(".htm")) {
            File page = new File(className);
            folder = page.getAbsoluteFile().getParentFile();
            String html = new String(Files.readAllBytes(page.toPath()), "ISO-8859-1");
            Matcher tag = Pattern.compile("<applet\\b([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
            if (!tag.find()) throw new IllegalArgumentException("no <applet> tag in " + page);
            Map<String, String> attrs = attributes(tag.group(1));
            className = attrs.get("code").replaceFirst("\\.class$", "");
            for (String key : new String[] {"width", "height"})
                if (attrs.containsKey(key)) params.put(key, attrs.get(key));
            Matcher param = Pattern.compile("<param\\b([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
            while (param.find()) {
                Map<String, String> p = attributes(param.group(1));
                params.put(p.get("name"), p.getOrDefault("value", ""));
            }
        }
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        if (params.containsKey("codebase")) folder = new File(params.get("codebase"));
        URL base = folder.getCanonicalFile().toURI().toURL();
        Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
        AppletRunner runner = new AppletRunner(applet, base, params);
        runner.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            try {
                Object result = runner.call(line);
                if (result != null) System.out.println(result);
            } catch (Exception e) {
                System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
            }
        }
    }

    static Map<String, String> attributes(String text) {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Matcher m = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))").matcher(text);
        while (m.find())
            map.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4));
        return map;
    }

    // AppletStub
    public boolean isActive() { return true; }
    public URL getDocumentBase() { return base; }
    public URL getCodeBase() { return base; }
    public String getParameter(String name) { return params.get(name); }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) { applet.setSize(width, height); }

    // AppletContext
    public AudioClip getAudioClip(URL url) { return null; }
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    /**
     * The name is ignored and the one hosted applet is always returned; AppletContext.getApplet
     * returns null when no applet on the page has that name.
     */
    public Applet getApplet(String name) { return applet; }
    public Enumeration<Applet> getApplets() {
        Vector<Applet> v = new Vector<>();
        v.add(applet);
        return v.elements();
    }
    /**
     * The URL is only printed, whereas a browser's AppletContext would load that page in place of
     * the applet's.
     */
    public void showDocument(URL url) { System.out.println("showDocument " + url); }
    public void showDocument(URL url, String target) { System.out.println("showDocument " + url + " " + target); }
    public void showStatus(String status) {
        if (!status.equals(lastStatus)) System.out.println("showStatus " + status);
        lastStatus = status;
    }
    /**
     * The stream is dropped, so getStream gives null even for a key just set; a browser's
     * AppletContext keeps streams under their keys.
     */
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}

/*
 * Stand-in for the browser's JavaScript window that an applet reaches through
 * JSObject.getWindow (the JDK's jdk.jsobject module no longer has getWindow). The window prints
 * what the applet passes to call(...), argument by argument as it is, to standard output, as the
 * page's function would show it. Load it with java --limit-modules java.se so that the JDK's
 * own netscape.javascript package is not in the module graph.
 */
package netscape.javascript;

import java.applet.Applet;

public abstract class JSObject {

    public abstract Object call(String methodName, Object... args);

    /** The window of the page that holds the applet. */
    public static JSObject getWindow(Applet applet) {
        return new JSObject() {
            public Object call(String methodName, Object... args) {
                for (Object arg : args) System.out.print(arg);
                System.out.flush();
                return null;
            }
        };
    }
}

/*
 * Walks up the parent chain to the nearest enclosing Frame, returning the component itself if it
 * is one, or null at the top.
 */
import java.awt.Component;
import java.awt.Frame;

public class FrameGrabber {
  public static Frame getFrame(Component c) {
    if(c instanceof Frame) {
      return (Frame)c;
    } else {
      Component p = c;
      do {
        p = p.getParent();
        if(p == null) {
          return null;
        }
        if(p instanceof Frame) {
          return (Frame)p;
        }
      } while(true);
    }
  }
}

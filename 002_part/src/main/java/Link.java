/**
 * Holds a URL and target frame name; setURL turns an empty string into null, which callers test to
 * decide whether a frame name follows.
 */
public class Link {
  String url;
  String target;

    Link() {
	url = null;
	target = null;
    }

    Link(String url, String target) {
	this.url = url;
	this.target = target;
    }

    void setURL(String href) {
	if (href.equals("")) {
	    url = null;
	} else {
	    url = href;
	}
    }

    void setFrame (String targetFrame) {
	target = targetFrame;
    }

    String getURL() {
	return url;
    }

    String getFrame() {
	return target;
    }

}

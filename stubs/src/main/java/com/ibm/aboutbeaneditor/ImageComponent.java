package com.ibm.aboutbeaneditor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Stand-in for the about-bean image component (outside code, not published): shows an image at
 * its own size, with a raised frame unless told otherwise. A null image shows nothing.
 */
public class ImageComponent extends Component {
	private final Image image;
	private final boolean framed;

	public ImageComponent(Image image) {
		this(image, true);
	}

	public ImageComponent(Image image, boolean framed) {
		this.image = image;
		this.framed = framed;
	}

	public Dimension getPreferredSize() {
		if (image == null) {
			return new Dimension(0, 0);
		}
		return new Dimension(Math.max(0, image.getWidth(this)), Math.max(0, image.getHeight(this)));
	}

	public void paint(Graphics g) {
		if (image != null) {
			g.drawImage(image, 0, 0, this);
			if (framed) {
				g.draw3DRect(0, 0, getWidth() - 1, getHeight() - 1, true);
			}
		}
	}
}

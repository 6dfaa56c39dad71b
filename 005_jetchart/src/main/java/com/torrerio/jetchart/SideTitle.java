package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public abstract class SideTitle {
	GenericGraph graph;
	boolean dirty = true;
	// gap title to axis
	int gap = 10;
	Font font;
	String text;
	Color foreground;
	// behind the title when it is opaque; null for the graph's background
	Color background;
	// image for (active) side title
	Image image;
	boolean opacityEnabled;

	SideTitle(GenericGraph chart) {
		graph = chart;
		foreground = Color.black;
		font = new Font(xorDecode(""), Font.BOLD, 10);
	}

	public void setFont(Font f) {
		font = f;
		graph.needsLayout = true;
		dirty = true;
	}
	
	public void setText(String t) {
		text = t;
		graph.needsLayout = true;
		dirty = true;
	}
	
	public void setForeground(Color f) {
	  foreground = f;	
	}
	
	public void setBackground(Color b) {
	  background = b;
	  dirty = true;
	}

	Color getBackground() {
	  return background != null ? background : graph.getBackground();
	}

	public void setGap(int g) {
		gap = g;
	}
	
	public void setOpacityEnabled(boolean o) {
	  opacityEnabled = o;	
	}

	/**
	 * Subclasses must overwrite this with a method that paints the side title.
	 * @param g Graphics to paint to.
	 */
	abstract void paint(Graphics g);
	
	protected void finalize() throws Throwable {
		graph = null;
	  font = null;
	  text = null;
	  foreground = null;
	  image = null;
  	super.finalize();
  }
	   private static final char[] xorChars = {16, 76, 108, 72, 8};
	    private static String xorDecode(String value) {
	        char[] charArray = value.toCharArray();
	        for (int i = 0, n = charArray.length; i < n; i++)
	            charArray[i] = (char)(charArray[i] ^ xorChars[i % 5]);
	        return new String(charArray);
	    }	

}

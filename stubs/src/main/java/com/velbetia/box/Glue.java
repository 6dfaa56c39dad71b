package com.velbetia.box;

import java.awt.Dimension;
import javax.swing.Box;

/**
 * Stand-in for the velbetia box glue bean (outside code, not published): an invisible filler that
 * takes up the spare room in a box layout, like Box.createGlue().
 */
public class Glue extends Box.Filler {
	public Glue() {
		super(new Dimension(0, 0), new Dimension(0, 0), new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
	}
}

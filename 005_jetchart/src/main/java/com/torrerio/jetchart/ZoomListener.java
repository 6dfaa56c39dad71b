package com.torrerio.jetchart;

import java.util.EventListener;

/**
 * Told when the shown range of a graph is zoomed or reset.
 */
public interface ZoomListener extends EventListener {

	void chartZoomed(ZoomEvent e);
}

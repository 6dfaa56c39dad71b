package com.torrerio.jetchart;

import java.util.EventListener;

/**
 * Receives the mouse events on the series of a graph and on their legend items.
 */
public interface SerieListener extends EventListener {

	void serieClicked(SerieEvent e);

	void serieReleased(SerieEvent e);

	void serieDragged(SerieEvent e);

	void mouseMoved(SerieEvent e);
}

package com.torrerio.jetchart;

import java.util.EventObject;

/**
 * A mouse event on a serie: the serie, the index of its value (or of its legend item) and where
 * the mouse was.
 */
public class SerieEvent extends EventObject {

	private AbstractSerie serie;
	private int index, x, y, clickCount;
	private boolean legend;

	public SerieEvent(GenericGraph source, AbstractSerie serie, int index, boolean legend, int x,
			int y, int clickCount) {
		super(source);
		this.serie = serie;
		this.index = index;
		this.legend = legend;
		this.x = x;
		this.y = y;
		this.clickCount = clickCount;
	}

	public AbstractSerie getSerie() {
		return serie;
	}

	public int getIndex() {
		return index;
	}

	/** True when the event happened on the serie's legend item rather than on its values. */
	public boolean isLegendEvent() {
		return legend;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getClickCount() {
		return clickCount;
	}
}

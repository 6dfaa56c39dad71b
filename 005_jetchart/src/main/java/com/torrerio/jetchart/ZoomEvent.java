package com.torrerio.jetchart;

import java.util.EventObject;

/**
 * The range a graph shows after a zoom: the first shown index, how many are shown and how many
 * there are.
 */
public class ZoomEvent extends EventObject {

	/** The shown range was zoomed into. */
	public static final int ZOOM = 0;

	/** The shown range was reset to the whole data. */
	public static final int RESET = 1;

	private int from, count, total, type;

	public ZoomEvent(Graph source, int from, int count, int total, int type) {
		super(source);
		this.from = from;
		this.count = count;
		this.total = total;
		this.type = type;
	}

	public int getFrom() {
		return from;
	}

	public int getCount() {
		return count;
	}

	public int getTotal() {
		return total;
	}

	public int getType() {
		return type;
	}
}

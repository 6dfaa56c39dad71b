package de.daltalia.ki.gui.util.hexagon;

/**
 * Run on each array position a walk over the hexagons visits.
 */
public interface IProcessFunction {
	void process(long x, long y);
}

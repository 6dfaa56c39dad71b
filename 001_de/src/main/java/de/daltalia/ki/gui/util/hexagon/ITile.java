package de.daltalia.ki.gui.util.hexagon;

/**
 * Marks the objects a hexagonal map model holds in its cells.
 */
public interface ITile {
}

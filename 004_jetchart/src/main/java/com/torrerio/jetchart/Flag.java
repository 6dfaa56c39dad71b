package com.torrerio.jetchart;

/**
 * Mutable boolean flag, initially set.
 */
class Flag {
    /**
     * A new Flag starts out enabled.
     */
    boolean enabled = true;
}

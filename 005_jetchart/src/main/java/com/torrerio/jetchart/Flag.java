package com.torrerio.jetchart;

/***********************************************************************************************
 *
 *  A shared boolean flag, also used as a monitor.
 *
 **********************************************************************************************/
class Flag {
    boolean enabled = true;
}

/*
 * Holds a single mutable enabled switch that starts out true.
 */
package com.torrerio.jetchart;

class EnabledFlag {

	boolean enabled=true;
	
	EnabledFlag(){
		
	}
	
}

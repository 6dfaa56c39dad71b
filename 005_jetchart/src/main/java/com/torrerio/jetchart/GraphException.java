package com.torrerio.jetchart;

/**
 * Thrown when a graph is given settings or data it cannot use.
 */
public class GraphException extends RuntimeException {

	public GraphException(String message) {
		super(message);
	}
}

package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Keeps the pixels of one colour and makes all others transparent.
 */
class ColorKeyFilter extends RGBImageFilter {

	private int key;

	ColorKeyFilter(Color key) {
		this.key = key.getRGB() & 0xffffff;
		canFilterIndexColorModel = true;
	}

	public int filterRGB(int x, int y, int rgb) {
		return (rgb & 0xffffff) == key ? rgb : 0;
	}
}

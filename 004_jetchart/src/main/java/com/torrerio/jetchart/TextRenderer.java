/*
 * Draws a string into an off-screen image and can turn it a quarter turn either way. render sizes
 * the image from the font metrics and draws the text. For angles of exactly π/2 or 3π/2, it copies
 * the pixels into a transposed array and builds an h-by-w image from it. Unless flag is set, it
 * reads the drawn color back from a 1×1 image and makes other pixels see-through: through a
 * ColorFilter on plain images, or through reflected pixel calls on buffered ones. Those calls
 * share paramTypes, which the constructor fills.
 */
package com.torrerio.jetchart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.FilteredImageSource;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.lang.reflect.Method;

class TextRenderer
{
	private String text;
	private Font font;
	private GenericGraph graph;
	private Color color;
	private boolean flag;
	/**
	 * Signature of the seven-argument reflected pixel calls, matching the argument order x, y,
	 * width, height, array, offset, scan size used in setPixels and tint.
	 */
	private Class[] paramTypes;
	static Class cachedClass;
	
	
	TextRenderer(GenericGraph grapher)
	{
		graph = grapher;
		paramTypes = new Class[7];
		paramTypes[0] = int.class;
		paramTypes[1] = int.class;
		paramTypes[2] = int.class;
		paramTypes[3] = int.class;
		// Resolved by name only on first use and kept in the static cachedClass for later
		// instances; a missing class becomes NoClassDefFoundError from loadClass.
		paramTypes[4] = (cachedClass == null)
				? (cachedClass = loadClass(unscramble("")))
				: cachedClass;
		paramTypes[5] = int.class;
		paramTypes[6] = int.class;
	}
	
	void setText(String s)
	{
		this.text = s;
	}
	
	Image render(Font f, Color c, boolean flag, double rads)
	{
		boolean doBranch = GenericGraph.skipBranches;
		
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(f);
		int w = fm.stringWidth(text);
		// Height covers max ascent plus max descent, and the text baseline sits at y = max ascent,
		// so no glyph is cut off.
		int h = fm.getMaxAscent() + fm.getMaxDescent();
		
		Image img = null;
		Graphics g = null;
		if ( !graph.bufferedImageEnabled )
		{
			img = graph.createImage(w, h);
			g = img.getGraphics();
		}
		else
		{
			img = graph.newInstanceImage(w, h,
					graph.bufferedImageType);
			g = img.getGraphics();
			
			g.setColor(graph.getBackground());
			g.fillRect(0, 0, img.getWidth(null), img.getHeight(null));
		}
		
		g.setColor(c);
		g.setFont(f);
		g.drawString(text, 0, fm.getMaxAscent());
		
		Image finalImg = null;
		// Only these two exact values, 3π/2 and π/2 radians, are rotated; any other angle keeps
		// the text image as drawn.
		if ( rads == 4.71238898038469
				|| rads == 1.5707963267948966 )
		{
			int[] pixels = new int[w * h];
			PixelGrabber pg = new PixelGrabber(img, 0, 0, w, h, pixels, 0, w);
			try
			{
				pg.grabPixels();
			}
			catch ( InterruptedException ie )
			{
				ie.printStackTrace();
			}
			
			int[] aux = new int[w * h];
			int k = 0;
			if ( rads == 1.5707963267948966 )
			{
				// Reads columns from the right edge, each from top to bottom, giving an image h
				// wide and w tall; for w=3 and h=2, aux begins pixels[2], pixels[5], pixels[1],
				// pixels[4].
				int i = w - 1;
				if ( !doBranch )
				{
					while ( i >= 0 )
					{
						int j = 0;
						if ( !doBranch )
						{
							while ( j < h )
							{
								aux[k] = pixels[i + w * j];
								k++;
								j++;
							}
							if ( !doBranch )
							{
								i--;
							}
						}
					}
				}
			}
			else if ( rads == 4.71238898038469 )
			{
				// The mirror of the case above: columns run from left to right, each read bottom
				// to top, so w=3 and h=2 give pixels[3], pixels[0], pixels[4], pixels[1].
				int i = 0;
				if ( !doBranch )
				{
					while ( i < w )
					{
						int j = h - 1;
						if ( !doBranch )
						{
							while ( j >= 0 )
							{
								aux[k] = pixels[i + w * j];
								k++;
								j--;
							}
							if ( !doBranch )
							{
								i++;
							}
						}
					}
				}
			}
			if ( !graph.bufferedImageEnabled )
			{
				// Width and height swap here: the new image is h wide, with scan size h matching
				// the order in which aux was filled.
				finalImg = graph.createImage(new MemoryImageSource(h, w, aux, 0, h));
			}
			else
			{
				finalImg = graph.newInstanceImage(h, w, 
						graph.bufferedImageType);
				setPixels(finalImg, h, w, aux);
			}
		}
		else
		{
			finalImg = img;
		}
		
		// With flag set, the text image comes back as drawn, background included.
		if ( flag )
		{
			return finalImg;
		}
		
		Image acceleratedImg = null;
		if ( !graph.bufferedImageEnabled )
		{
			// A 1×1 image filled with c and read back gives the color exactly as this image type
			// stores it, and that stored value is what the filter or tint compares against.
			acceleratedImg = graph.createImage(1, 1);
		}
		else
		{
			acceleratedImg = graph.newInstanceImage(1, 1,
					graph.bufferedImageType);
		}
		Graphics g1 = acceleratedImg.getGraphics();
		g1.setColor(c);
		g1.fillRect(0, 0, 1, 1);
		
		int[] pixels1 = new int[1];
		PixelGrabber pg1 = new PixelGrabber(acceleratedImg, 0, 0, 1, 1,
				pixels1, 0, 1);
		int red = 0, green = 0, blue = 0;
		try
		{
			pg1.startGrabbing();
			ColorModel model = pg1.getColorModel();
			red = model.getRed(pixels1[0]);
			green = model.getGreen(pixels1[0]);
			blue = model.getBlue(pixels1[0]);
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		Image img2 = null;
		if ( !graph.bufferedImageEnabled )
		{
			ColorFilter filter = new ColorFilter(
					new Color(red, green, blue));
			img2 = graph.createImage(new FilteredImageSource(
					finalImg.getSource(), filter));
		}
		else
		{
			// Buffered images are changed in place by tint and returned as the same object.
			img2 = tint(new Color(red, green, blue), finalImg);
		}
		
		return img2;
	}
	
	
	/**
	 * Copies the pixel array into the image through reflection.
	 */
	private void setPixels(Image im, int w, int h, int[] aux)
	{
		try
		{
			// The method is looked up by name with paramTypes and called with origin 0,0, the
			// given size, offset 0 and scan size w; any failure is only printed and the image
			// keeps its old pixels.
			Method m = im.getClass().getMethod(unscramble(""), paramTypes);
			Object[] args =
			{new Integer(0), new Integer(0), new Integer(w), new Integer(h), aux,
					new Integer(0), new Integer(w)};
			m.invoke(im, args);
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Makes every pixel that differs from the given color fully transparent.
	 */
	private Image tint(Color c, Image source)
	{
		boolean doBranch = GenericGraph.skipBranches;
		
		Method pixelReader = null;
		Method pixelWriter = null;
		int[] pixelArray = null;
		Object[] args = null;
		try
		{
			pixelReader = source.getClass().getMethod(unscramble(""), paramTypes);
			pixelWriter = source.getClass().getMethod(unscramble(""), paramTypes);
			int w = source.getWidth(null);
			int h = source.getHeight(null);
			pixelArray = new int[w * h];
			Object[] args2 =
			{new Integer(0), new Integer(0), new Integer(w), new Integer(h),
					pixelArray, new Integer(0), new Integer(w)};
			args = args2;
			pixelReader.invoke(source, args);
			// A pixel whose full ARGB value differs from c.getRGB() loses its alpha byte through
			// the 0xFFFFFF mask, so 0xFF102030 becomes 0x00102030; exact matches stay opaque. The
			// same args write the changed array back to the region it was read from.
			int rgb = c.getRGB();
			int i = 0;
			if ( !doBranch )
			{
				while ( i < pixelArray.length )
				{
					if ( rgb != pixelArray[i] )
					{
						pixelArray[i] &= 16777215;
					}
					i++;
				}
				pixelWriter.invoke(source, args);
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		return source;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable
	{
		text = null;
		font = null;
		graph = null;
		color = null;
		
		super.finalize();
	}
	
	static Class loadClass(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Decodes a string scrambled with a rolling XOR over five keys.
	 */
	private static String unscramble(String ds)
	{
		char[] cs = ds.toCharArray();
		int len = cs.length;
		int i = 0;
		do
		{
			int key;
			switch ( i % 5 )
			{
				case 0:
					key = 100;
					break;
				
				case 1:
					key = 58;
					break;
				
				case 2:
					key = 91;
					break;
				
				case 3:
					key = 107;
					break;
				
				default:
					key = 60;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
			i++;
		}
		while ( i < len );
		return new String(cs);
	}
	
}

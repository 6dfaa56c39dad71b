/*
 * Renders a string as an image, turns it a quarter or three-quarter turn when asked, and for
 * non-shadow output keeps only pixels in the text color visible. The constructor fixes the
 * seven-argument signature that setPixels and tintImage look up by reflection on the image class.
 * graph.bufferedImageEnabled picks how images are made and so which pixel path runs. setText must
 * come before render, since width comes from the stored text.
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

class RotatedTextImage {

	private String text;
	private Font font;
	private GenericGraph graph;
	private Color color;
	private boolean flag;
	private Class[] imageMethodTypes;
	/**
	 * Cached in a static field, so the class is resolved by name once and reused by every
	 * instance.
	 */
	static Class pixelArrayClass;
	
	RotatedTextImage(GenericGraph graph){
		this.graph = graph;
		imageMethodTypes = new Class[]{Integer.TYPE, Integer.TYPE,
			Integer.TYPE,  Integer.TYPE,
			pixelArrayClass == null ? (pixelArrayClass = cls$(decode(""))) : pixelArrayClass, Integer.TYPE, Integer.TYPE};
	}
	
	void setText(String text){
		this.text = text;
	}
	
	Image render(Font font, Color color, Color bg, boolean isShadow, double angle){
		
		Toolkit tk = Toolkit.getDefaultToolkit();
		FontMetrics fm = tk.getFontMetrics(font);
		int width = fm.stringWidth(text);
		// The image is one line tall, and the text baseline sits at the maximum ascent so nothing
		// is clipped.
		int height = fm.getMaxAscent()+fm.getMaxDescent();
		Image img=null;
		if(!graph.bufferedImageEnabled) 
			img = graph.createImage(width, height);
		else
			img = graph.createReflectedImage(width, height, graph.bufferedImageType);
		Graphics g = img.getGraphics();
		g.setColor(bg);
		g.fillRect(0,0,img.getWidth(null), img.getHeight(null));
		g.setColor(color);
		g.setFont(font);
		g.drawString(text, 0, fm.getMaxAscent());		
		Image img3=null;
		// Only these two exact angles turn the image; any other angle keeps the unrotated image.
		if(angle==Math.PI/2 || angle==3*Math.PI/2){ 			
			int[] pixels = new int[width*height];
			final PixelGrabber pg = new PixelGrabber(img, 0, 0, width, height, pixels, 0, width);
			try{
				// If the wait is interrupted, the trace is printed and the copy goes on with
				// whatever pixels arrived.
				pg.grabPixels();
			}catch(InterruptedException e){
				e.printStackTrace();
			}
			// copy the pixels column by column into a height x width buffer
			int[] pixels2 = new int[width*height];
			int cnt2=0;
			// At a quarter turn the last source column becomes the first output row, read top to
			// bottom. With width 3 and height 2, output row 0 holds source pixels (2,0) and (2,1).
			// At three quarters, output row i is source column i read bottom to top.
			if(angle==Math.PI/2){			
				for(int i=width-1; i>=0; i--){
					for(int i2=0; i2<height; i2++){
						pixels2[cnt2++] = pixels[width*i2+i];
					}
				}
			}else if(angle==3*Math.PI/2){
				for(int i=0; i<width; i++){
					for(int i2=height-1; i2>=0; i2--){
						pixels2[cnt2++] = pixels[width*i2+i];
					}
				}				
			}
			// The output is height wide and width tall, with a row stride of height.
			if(!graph.bufferedImageEnabled) 
				img3 = graph.createImage(new MemoryImageSource(height, width, pixels2, 0, height));
			else{
				img3 = graph.createReflectedImage(height, width, graph.bufferedImageType);
				setPixels(img3, height, width, pixels2);
			}
		}else{
			img3 = img;
		}
		
		if(isShadow) return img3;
		
		Image img4=null;		
		Image img5 = null;
		// The text color is painted into a 1x1 image and read back through its color model, so the
		// comparison uses the color as such an image stores it.
		if(!graph.bufferedImageEnabled) 
			img4 = graph.createImage(1, 1);
		else
			img4 = graph.createReflectedImage(1, 1, graph.bufferedImageType);
		g = img4.getGraphics();
		g.setColor(color);
		g.fillRect(0,0,1,1);
		int j=0,r=0,b=0,g2=0;
		int[] pixels3 = new int[1];
		PixelGrabber pg2 = new PixelGrabber(img4, 0, 0, 1, 1, pixels3, 0, 1);		
		try{
			 pg2.startGrabbing();
			 ColorModel cm = pg2.getColorModel(); 
			 j = pixels3[0];
			 r = cm.getRed(j);
			 g2 = cm.getGreen(j);
			 b = cm.getBlue(j);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		if(!graph.bufferedImageEnabled){
			ColorFilter cf = new ColorFilter(new Color(r, g2, b));
			img5 = graph.createImage(new FilteredImageSource(img3.getSource(), cf));
		}else{
			// The buffered path changes the pixels of img3 itself and returns that same image.
			img5 = tintImage(new Color(r, g2, b), img3);
		}

		return img5;
	}	
	
	private void setPixels(Image img, int width, int height, int[] pixels2){
		try{
			Class c = img.getClass();
			Method m = c.getMethod(decode(""), imageMethodTypes);
			// Arguments follow the prepared signature: origin 0,0, the size, the pixel array,
			// offset 0 and a row stride equal to the width.
			m.invoke(img, new Object[]{Integer.valueOf(0), Integer.valueOf(0), 
										Integer.valueOf(width), Integer.valueOf(height), pixels2, Integer.valueOf(0), Integer.valueOf(width)});
		}catch(Exception e){
			e.printStackTrace();
		}				
	}
	
	private Image tintImage(Color color, Image source){	
		
		Method m = null;
		int j=0;
		int[] pixels2;
		Object[] params=null;
		// The loop body runs once: it breaks after success and after any exception, and source is
		// returned either way.
		while(true){
			try{
				m = source.getClass().getMethod(decode(""), imageMethodTypes);
				Method m2 = source.getClass().getMethod(decode(""), imageMethodTypes);
				int width = source.getWidth(null);
				int height = source.getHeight(null);
				int[] pixels = new int[width*height];
				// pixels2 is the same array held in params, so the masking below changes what the
				// second call receives.
				pixels2 = pixels;
				params = new Object[]{Integer.valueOf(0), Integer.valueOf(0), 
					Integer.valueOf(width), Integer.valueOf(height), pixels, Integer.valueOf(0), Integer.valueOf(width)};
				m.invoke(source, params);
				// A Color built from r, g and b is opaque, so only fully opaque pixels of exactly
				// that color keep their alpha.
				j = color.getRGB();
				// clear the alpha of every pixel that differs from the given color
				for(int i=0; i<pixels2.length; i++){
					if(j != pixels2[i]) pixels2[i] &= 0x00FFFFFF;
				}
				m2.invoke(source, params);
				break;
			}catch(Exception e){
				e.printStackTrace();
				break;
			}
		}
		return source;
	}
	
	protected void finalize() throws Throwable {
		text=null;
		font=null;
		graph=null;
		color=null;
		super.finalize();
	}
	
	static Class cls$(String name) {
		try{
			return Class.forName(name);		
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	
	
	// XOR-decodes an obfuscated string; strings of one char or less skip the length check before the first step
	private static String decode(String s){
		char[] chars = s.toCharArray();
		int len = chars.length;
		int i = 0;
		boolean check = len>1;
		while(true){
			if(check && i>=len) return new String(chars);
			char key;
			// The key cycles through five characters by index modulo 5, and each character is
			// XORed in place with its key.
			switch(i%5){
				case 0: key = 'h'; break;
				case 1: key = '/'; break;
				case 2: key = 'o'; break;
				case 3: key = 'P'; break;
				default: key = '|'; break;
			}
			chars[i] = (char)(chars[i]^key);
			i++;
			check = true;
		}
	}	

}

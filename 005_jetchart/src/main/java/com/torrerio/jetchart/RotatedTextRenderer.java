/*
 * Renders a text string into an off-screen image, optionally turned a quarter turn either way, for
 * drawing labels at an angle. renderText draws the text horizontally on a filled background and
 * rotates the pixels by hand for the two supported angles. When the transparent flag is false, it
 * then removes the background by keying on the colour the text actually rendered as. There are two
 * image paths: standard AWT images with MemoryImageSource and an image filter, or images from
 * graph.createImageInstance whose pixels are read and written by reflection. setText must be
 * called before renderText.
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

class RotatedTextRenderer {
   
    private GenericGraph graph;
    private Color color;
    private String text;
    private Font font;
    private boolean visible;
   
    
    RotatedTextRenderer(GenericGraph graph) {
        this.graph = graph;
        try {
            // Builds the seven-parameter signature (four ints, a pixel array type loaded by name,
            // two ints) that setPixels and tintImage pass to getMethod, matching the seven
            // arguments they supply.
            paramTypes = new Class[] {
                Integer.TYPE, 
                Integer.TYPE, 
                Integer.TYPE, 
                Integer.TYPE, 
                (pixelArrayClass == null) ? 
                    (pixelArrayClass = loadClass(decodeString(""))) : 
                    pixelArrayClass,
                Integer.TYPE, 
                Integer.TYPE
            };
        } catch (NoClassDefFoundError e) {
            // the class name is hidden: the default rendering needs no such class
        }        
    }

    private Class[] paramTypes;
    /**
     * Shared by every instance; filled on first successful construction.
     */
    static Class pixelArrayClass;
    
    
    void setText(String text) {
        this.text = text;
    }    
    
    /**
     * Returns an image sized to the text, or with width and height swapped after a quarter turn;
     * other angle values skip rotation and keep the horizontal image.
     */
    Image renderText(Font font, Color textColor, Color bgColor, boolean transparent, double radians) {
        Image rotatedImage = null;        
        FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
        int textWidth = fontMetrics.stringWidth(text);
        // The height uses the maximum ascent plus the maximum descent so that any glyph fits; the
        // baseline is then drawn at the maximum ascent.
        int textHeight = fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent();

        // ------------------------------------
        // create horizontal text image
        // ------------------------------------
        Image image = null;        
        // the custom image class has a hidden name: without it the default images are made
        boolean customImages = graph.bufferedImageEnabled
            && graph.createImageInstance(1, 1, graph.bufferedImageType) != null;
        if (!customImages) {
            image = graph.createImage(textWidth, textHeight);
        }
        else {
            image = graph.createImageInstance(textWidth, textHeight, graph.bufferedImageType);    
        }
                
        // create & draw horizontal text image
        Graphics g = image.getGraphics();
        if (graph.overlay != null) {
            graph.overlay.applyAntiAliasing(g);
        }
        g.setColor(bgColor);
        // Fills the whole image with bgColor first, so every pixel not covered by the text holds
        // the background colour.
        g.fillRect(0, 0, image.getWidth(null), image.getHeight(null));
        g.setColor(textColor);
        g.setFont(font); 
        g.drawString(text, 0, fontMetrics.getMaxAscent());
                    
        // ------------------------------------    
        // rotate by 90 or 270 degrees
        // ------------------------------------    
        int[] pixels = null;
        // Exact comparisons with pi/2 and 3*pi/2, so a nearly equal angle is not rotated.
        if (radians == 1.5707963267948966 || radians == 4.71238898038469) { 
            int w = textWidth;
            int h = textHeight;
            Image imageSource = image;
            pixels = new int[w * h];
            PixelGrabber pg = new PixelGrabber(imageSource, 0, 0, w, h, pixels, 0, w);
            try {
                pg.grabPixels();
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
            int[] rotatedPixels = new int[w * h];
            int index = 0;
            // Reads the source columns from right to left, with each column becoming an output
            // row. For a 3x2 image "abc/def", this gives rows "cf", "be", "ad": a
            // counter-clockwise turn.
            if (radians == 1.5707963267948966) {            
                for (int i = w - 1; i >= 0; i--) {
                    for (int j = 0; j < h; j++) {
                        rotatedPixels[index] = pixels[j * w + i];
                        index++;
                    }
                }
            }
            else if (radians == 4.71238898038469) {
                // Reads the columns from left to right and each column bottom to top; "abc/def"
                // becomes "da", "eb", "fc": a clockwise turn.
                for (int i = 0; i < w; i++) {
                    for (int j = h - 1; j >= 0; j--) {
                        rotatedPixels[index] = pixels[j * w + i];
                        index++;
                    }             
                }
            }            
            if (!customImages) {
                // The rotated buffer is h wide and w tall, so width and height swap places here.
                image = graph.createImage(new MemoryImageSource(h, w, rotatedPixels, 0, h));    
            }
            else {
                image = graph.createImageInstance(h, w, graph.bufferedImageType);
                this.setPixels(image, h, w, rotatedPixels);
            }
        }
        
        if (transparent) {
            // With transparent set, the background fill stays in the image.
            return image;
        }                
                
        
        // -----------------------------------
        // create 1x1 image (for finding the rendered text color)
        // -----------------------------------
        Image imageTmp = null;        
        // Fills a 1x1 image with the text colour, so the value read back reflects how that image
        // type stores the colour rather than the requested one.
        if (!customImages) {         
            imageTmp = graph.createImage(1, 1);
        }
        else {
            imageTmp = graph.createImageInstance(1, 1, graph.bufferedImageType);
        }
        Graphics g2 = imageTmp.getGraphics();
        if (graph.overlay != null) {
            graph.overlay.applyAntiAliasing(g2);
        }        
        g2.setColor(textColor);
        g2.fillRect(0, 0, 1, 1);
        
        // get rendered text color
        int[] pixelsTmp = new int[1];
        int textRed = 0;
        int textGreen = 0;
        int textBlue = 0;
        PixelGrabber pixelGrabber = new PixelGrabber(imageTmp, 0, 0, 1, 1, pixelsTmp, 0, 1);
        try {          
            pixelGrabber.startGrabbing();
            ColorModel model = pixelGrabber.getColorModel();
            textRed = model.getRed(pixelsTmp[0]);
            textGreen = model.getGreen(pixelsTmp[0]);
            textBlue = model.getBlue(pixelsTmp[0]);            
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The standard path filters the image through ColorKeyFilter; the custom path edits its
        // pixels in place with tintImage.
        if (!customImages) {
            // ------------------------------------
            // apply filter keyed on the text color
            // ------------------------------------
            ColorKeyFilter filter = new ColorKeyFilter(new Color(textRed, textGreen, textBlue));
            rotatedImage = graph.createImage(new FilteredImageSource(image.getSource(), filter)); 
        }
        else {
            // make everything but the text color transparent
            rotatedImage = tintImage(new Color(textRed, textGreen, textBlue), image);
        }
        
        return rotatedImage;
    }
    
    
    /**
     * Writes pixels into the image through a reflected method looked up with paramTypes, passing
     * offset 0 and a scan width of w; any reflection failure is printed and the image is left as
     * it was.
     */
    private void setPixels(Image image, int w, int h, int[] pixels) {
        try {
            Method pixelSetter = image.getClass().getMethod(decodeString(""), paramTypes);
            pixelSetter.invoke(image, new Object[] {
                new Integer(0), 
                new Integer(0), 
                new Integer(w), 
                new Integer(h), 
                pixels, 
                new Integer(0), 
                new Integer(w)
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
            
    /**
     * Reads every pixel of srcImage, keeps the exact key colour opaque and clears the alpha of all
     * others, then writes them back into the same image, which is also returned.
     */
    private Image tintImage(Color col, Image srcImage) {
        
        Image image = srcImage;
        try {
            // prepare reflection
            Method grabPixels = image.getClass().getMethod(decodeString(""), paramTypes);
            Method setPixels = image.getClass().getMethod(decodeString(""), paramTypes);
            
            // prepare pixels
            int w = image.getWidth(null);
            int h = image.getHeight(null);        
            int[] pixels = new int[w * h];
            
            grabPixels.invoke(
                    image, 
                    new Object[] {
                        new Integer(0), 
                        new Integer(0), 
                        new Integer(w), 
                        new Integer(h), 
                        pixels, 
                        new Integer(0), 
                        new Integer(w)
                    }
            );
            
            // clear the alpha of every pixel that differs from the key color
            int colRGB = col.getRGB();
            for (int i = 0; i < pixels.length; i++) {
                // Only an exact ARGB match survives; 0xFF336699 becomes 0x00336699 unless it
                // equals the key.
                if (colRGB != pixels[i]) {
                    pixels[i] = pixels[i] & 0x00FFFFFF; 
                }
            } 
                                        
            setPixels.invoke(
                    image, 
                    new Object[] {
                        new Integer(0), 
                        new Integer(0), 
                        new Integer(w), 
                        new Integer(h), 
                        pixels, 
                        new Integer(0), 
                        new Integer(w)
                    }
            );    
                    
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        return image;

    }

    /**
     * Drops all object references before the superclass finalizer runs.
     */
    protected void finalize() throws Throwable {
        
        this.text = null;
        this.font = null;
        this.graph = null;
        this.color = null;
        
        super.finalize();        
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, which the constructor catches.
     */
    static Class loadClass(String s) 
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    
    // XOR-decodes an obfuscated string constant
    private static String decodeString(String s)
    {
        // XORs each character with one of five keys chosen by position modulo 5; applying it twice
        // restores the input.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch(i % 5)
            {
                default:
                    key = 72;
                    break;
    
                case 0:
                    key = 109;
                    break;
    
                case 1:
                    key = 24;
                    break;
    
                case 2:
                    key = 92;
                    break;
    
                case 3:
                    key = 53;
                    break;    
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars);
    }
    
    
}

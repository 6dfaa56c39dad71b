/*
 * Chart series that paints a picture centred on each point given by xCoords and yCoords, and
 * builds image-map areas from those pictures' bounds. Construction sets type 4 and turns markers
 * on, and images come from the constructor or setImages. loadImages blocks on a MediaTracker until
 * the images load, render draws them through the inherited graphics object (remapping indexes when
 * the chart is zoomed to a data range), and paint adds labels after the superclass paint. Each
 * getSerieMap overload passes computeShapes' rectangles to buildSerieMap, differing only in
 * dataset and status arguments.
 */
package com.torrerio.jetchart;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Shape;

public class ImageSerie extends GraphSerie
{
    public ImageSerie()
    {
        initDefaults();
    }

    public ImageSerie(double data[])
    {
        super(data);
        initDefaults();
    }

    public ImageSerie(double data[], Image images[])
    {
        this(data);
        // Stored as given; it may be shorter than the data, and null entries get no picture.
        this.images = images;
    }

    public void setImages(Image images[])
    {
        this.images = images;
    }

    public String getSerieMap(String hrefs[], int dataset, String target_frame)
    {
        Shape smap[] = computeShapes();
        // Status is off and no per-point status texts are passed.
        return buildSerieMap(smap, hrefs, dataset, target_frame, false, null);
    }

    public String getSerieMap(String hrefs[], String target_frame, boolean status)
    {
        Shape smap[] = computeShapes();
        return buildSerieMap(smap, hrefs, 0, target_frame, status, null);
    }

    public String getSerieMap(String hrefs[], String target_frame, String status[])
    {
        Shape smap[] = computeShapes();
        // Status is on and each area takes the matching string from status.
        return buildSerieMap(smap, hrefs, 0, target_frame, true, status);
    }

    // Bounding rectangles of the images, used as map areas
    private Shape[] computeShapes()
    {
        int guard = GradientPanel.flowGuard;
        // One slot per value; points without an image, or beyond the images array, stay null.
        Shape smap[] = new Shape[values.length];
        for(int i = 0; i < values.length; i++)
        {
            if(i < images.length)
            {
                Image image = images[i];
                if(image != null || guard != 0)
                {
                    int width = image.getWidth(null);
                    int height = image.getHeight(null);
                    // Centred on the point, shifted right and up by depthOffset: a 20x10 image at
                    // (100, 50) with depthOffset 4 gives x 94, y 41. Images should be loaded
                    // first, since AWT reports -1 for an unknown width or height.
                    smap[i] = new Rectangle(xCoords[i] - width / 2 + depthOffset, yCoords[i] - height / 2 - depthOffset, width, height);
                }
            }
            if(guard != 0)
                break;
        }
        return smap;
    }

    private void initDefaults()
    {
        type = 4;
        markersEnabled = true;
        hasMarkers = true;
    }

    void paint(Graphics g)
    {
        super.paint(g);
        // Labels are drawn after the superclass paint so they sit on top, and are exported only
        // when the chart records commands.
        drawImageLabels();
        if(chart.commandsEnabled)
        {
            exportLabels();
        }
    }

    void render()
    {
        int guard = GradientPanel.flowGuard;
        if(images == null)
            return;
        int ind[] = null;
        boolean zoomed = false;
        zoom:
        {
            // A dataSetFrom of -1 means no zoom, so value i uses image i.
            if(chart.dataSetFrom == -1)
            {
                zoomed = false;
                if(guard == 0)
                    break zoom;
            }
            // maps visible positions to absolute image indexes
            ind = new int[(chart.dataSetTo - chart.dataSetFrom) + 1];
            int count = 0;
            // Fills ind with dataSetFrom through dataSetTo: 5 to 7 gives {5, 6, 7}, so the first
            // visible value draws images[5].
            int index = chart.dataSetFrom;
            while(true)
            {
                if(index > chart.dataSetTo)
                {
                    zoomed = true;
                    break;
                }
                ind[count] = index;
                count++;
                index++;
                if(guard != 0)
                    break;
            }
        }
        for(int i = 0; i < values.length; i++)
        {
            // Skips NaN values, values before startIndex and values whose visibility flag is zero.
            if((!Double.isNaN(values[i]) || guard != 0) && (i >= startIndex || guard != 0)
                    && (visibility == null || i >= visibility.length || visibility[i] != 0 || guard != 0))
            {
                int index = zoomed ? ind[i] : i;
                // The first mapped index past the image array ends rendering for all remaining
                // values, not just this one.
                if(index >= images.length && guard == 0)
                    return;
                if(images[index] != null || guard != 0)
                {
                    int width = images[index].getWidth(null);
                    int height = images[index].getHeight(null);
                    // Same placement as computeShapes, so map areas line up with the drawn
                    // pictures.
                    graphics.drawImage(images[index], xCoords[i] - width / 2 + depthOffset, yCoords[i] - height / 2 - depthOffset, null);
                }
            }
            if(guard != 0)
                break;
        }
    }

    void loadImages()
    {
        int guard = GradientPanel.flowGuard;
        // Without a graph component there is nothing to attach the MediaTracker to, so loading is
        // skipped.
        if(graph == null)
            return;
        // Each non-null image is registered under its own array index as the tracker ID.
        MediaTracker mt = new MediaTracker(graph);
        int i = 0;
        while(i < images.length)
        {
            if(guard != 0)
                return;
            if(images[i] != null || guard != 0)
                mt.addImage(images[i], i);
            i++;
            if(guard != 0)
                break;
        }

        try
        {
            // Blocks the caller until every registered image finishes loading or fails; an
            // interruption is printed and otherwise ignored.
            mt.waitForAll();
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    void drawImageLabels()
    {
        for(int i = 0; i < xCoords.length; i++)
        {
            // Label anchor sits 2 pixels left of and above the point, with the same depth shift as
            // the image.
            drawLabel(i, xCoords[i] - 2 + depthOffset, yCoords[i] - 2 - depthOffset, markerStyle);
            if(GradientPanel.flowGuard != 0)
                break;
        }
    }
}

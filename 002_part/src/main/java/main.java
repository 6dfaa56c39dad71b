/*
 * Applet that reads project data through Share and paints it into an off-screen image sized to the
 * applet. That image is rebuilt only when the size changes and the background image has finished
 * loading. imageUpdate forces a rebuild once loading ends. Each later repaint copies the buffer to
 * the screen and adds a vertical cursor line inside the chart bounds. HotSpot links drive the hand
 * cursor and page navigation. The "Imagem" button sends the stored project data and applet
 * parameters to a server socket and opens the image URL that comes back.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringBufferInputStream;
import java.net.Socket;
import java.net.URL;

public class main extends Applet implements ImageObserver
{

  Project project;
  /**
   * Replaced on every rebuild, then filled by share.drawProject; mouseMove and mouseDown look up
   * links in it.
   */
  HotSpot hotspot;

  String dataSource;
  URL documentBase;
  Share share;

  /**
   * Last mouse position, set by mouseMove and used by update to place the cursor line.
   */
  int cursorX,cursorY;
  /**
   * Chart bounds taken from share after drawing; the cursor line appears only when the mouse is
   * strictly inside them.
   */
  int cursorX0,cursorX1;
  int cursorY0,cursorY1;

  //
  // Doublebuffering
  //
  Image       m_OffImage;
  Graphics    m_OffGraphics;
  /**
   * Starting at 0x0 makes the first update build the buffer for any non-empty applet size.
   */
  Dimension   m_LastSize = new Dimension(0,0);

  //
  // image export button
  //
  Button    bImage;
  /**
   * While false, update adds the "Imagem" export button.
   */
  public boolean isPrintCapable = false;


  //
  //decoration
  //
  Image       bgImage;
  boolean     bgImageLoaded;

  Frame  appletFrame;

  void loadBackgroundImage()
  {
   // The image location comes from the "bgimage" parameter, resolved against the document base.
   bgImage = getImage( getDocumentBase(), getParameter("bgimage"));

   bgImageLoaded = false;
  }

  public boolean imageUpdate( Image img, int infoflags, int x, int y , int w, int h )
  {
    // Once the background is fully loaded or has failed, zeroing the last size forces update to
    // rebuild the off-screen image; returning false stops further notifications.
    if( (infoflags & (ALLBITS | ERROR | ABORT)) != 0)
    {
      if( (infoflags & (ERROR | ABORT)) != 0)
        bgImage = null; // fall back to a plain white background
      bgImageLoaded = true;
      m_LastSize.width  = 0; // ensure to redraw background image now
      m_LastSize.height = 0;
      repaint();
      return false;
    }
    return true;
  }

  void observeBackgroundImage(Graphics g)
  {
    if (bgImage==null)
    {
      bgImageLoaded = true;
      return;
    }
    // drawImage returns true only when the whole image is available; otherwise the flag stays
    // false until imageUpdate sets it.
    bgImageLoaded = g.drawImage( bgImage, 0, 0, this);
  }

  void drawBackground(Graphics g)
  {
    int width  = size().width;
    int height = size().height;
    if ( bgImage == null )
    {
      //
      // clear background 'to white
      //
      Color color = g.getColor();

      g.setColor(Color.white);
      g.fillRect( 0, 0, width, height);

      g.setColor(color);
      return;
    }
    // The image is tiled by stepping its own size across the applet: a 100x100 image on an 800x600
    // applet gives 8 by 6 tiles.
    int h = bgImage.getHeight(this);
    int w = bgImage.getWidth(this);

    for (int x=0; x<width; x+=w)
      for (int y=0; y<height; y+=h)
        g.drawImage(bgImage,x,y,this);
  }

 /*
  * main applet init
  */
  public void init()
  {
    //
    // applet parameter
    //
    Integer.parseInt(getParameter("height"));
    dataSource = getParameter("Location");
    documentBase = getDocumentBase();

    // Each missing required parameter is reported on standard error and init stops before share
    // and hotspot are created.
    if (dataSource == null)
    {
      System.err.println("erro: Parametro 'Location' nao definido");
      return;
    }
    if (getParameter("wwwrootdir") == null)
    {
      System.err.println(
        "erro: Parametro 'wwwrootdir' nao definido");
      return;
    }
    if (getParameter("basedir") == null)
    {
      System.err.println("erro: Parametro 'basedir' nao definido");
      return;
    }

    //
    // application
    //
    cursorX = 0;
    cursorY = 0;

    share = new Share();

    // With no layout manager, the button keeps the absolute bounds set by reshape in update.
    setLayout(null); // no layout manager


    hotspot = new HotSpot();

    loadBackgroundImage();

    //
    // get my frame
    //
    appletFrame = FrameGrabber.getFrame(this);

    validate();
  }


  //
  // updateDisplay
  //
  public void start(Graphics g)
  {
    update(g);
  }

  //
  //  updateCanvas
  //
  public void update(Graphics g)
  {
    //
    // build new project drawing if applet size has changed
    //
    if ((m_LastSize.width != size().width)
      || (m_LastSize.height != size().height))
    {
      // Storing a copy means only a real size change, or the zeroing in imageUpdate, triggers the
      // next rebuild.
      m_LastSize = new Dimension(size());
      if (m_OffGraphics != null)
        m_OffGraphics.dispose();
      m_OffImage = createImage(size().width, size().height);
      m_OffGraphics = m_OffImage.getGraphics();
      // If the background is still loading, the rebuild stops here, and imageUpdate later forces
      // it again.
      observeBackgroundImage(m_OffGraphics);
      if (bgImageLoaded)
      {
        drawBackground(m_OffGraphics);

        hotspot = new HotSpot(); // links of the previous size are dropped
        // On a successful read the raw text is kept in data so that the export button can send it.
        if (share.readProject(documentBase, dataSource))
        {
          data = share.getData();

          StringBufferInputStream source =
            new StringBufferInputStream(data);

          //
          // get and paint after project data is read
          //
          share.drawProject(m_OffGraphics, size(),source, hotspot);
        }

        cursorX0 = share.cursorX0();
        cursorY0 = share.cursorY0();

        cursorX1 = share.cursorX1();
        cursorY1 = share.cursorY1();

        validate();
      }
    }

    if (bgImageLoaded)
    {
      //
      // draw
      //
      g.drawImage(m_OffImage, 0, 0, null);

      // cursor
      //
      if (cursorX > cursorX0 && cursorX < cursorX1 &&
          cursorY > cursorY0 && cursorY < cursorY1)
      {

        Color pColor = g.getColor();
        g.setColor(Color.black);
        g.drawLine(cursorX, cursorY0, cursorX,  cursorY1);
        g.setColor(pColor);
      }
      //
      // without print capability the screen shows an image button
      //
      if (!isPrintCapable)
      {
        // The button is created once; later updates reuse it.
        if (bImage == null)
        {
          //
          // add Button 'Imagem'
          //
          bImage = new Button("Imagem");
          bImage.setBackground(Color.lightGray);
          bImage.setForeground(Color.black);
          add(bImage);

          bImage.location();
          bImage.size();

          // Places a 70x25 button 10 px from the left and 10 px above the bottom: at height 400
          // its top is at 365.
          bImage.reshape(
            10, size().height - 25 - 10, 70, 25);
        }
      }
    }
    else
    {
      drawCenteredString("Carregando Cronograma...",
        size().width, size().height, g);
    }
  }


  //
  // drawCenteredString
  //
  void drawCenteredString(String s, int w, int h, Graphics g)
  {
    FontMetrics fm = g.getFontMetrics();
    // Centering works like this: with w=300 and text width 100, x is 100; with h=200, ascent 12
    // and descent 3, the baseline is 12 + 185/2 = 104.
    g.drawString(s, (w - fm.stringWidth(s)) / 2,
      (fm.getAscent() + (h - (fm.getAscent() + fm.getDescent())) / 2));
  }

  //
  // paint
  //
  public void paint(Graphics g) // Dispatcher Methode
  {
    // Sends every paint through update, so the buffered drawing is used in both cases.
    update(g);
  }

  // ------------------------------------------------

  /*
   * User Interface
   */
  public boolean mouseMove(Event evt, int x, int y)
  {
    //
    // where url -> hand cursor
    //
    Link link = hotspot.isHot(x, y);
    // The hand cursor and the status text appear only when the link has a URL.
    if (link != null)
    {
      String url = link.getURL();
      if (url == null)
      {
        appletFrame.setCursor(Frame.DEFAULT_CURSOR);
        showStatus("");
      }
      else
      {
        appletFrame.setCursor(Frame.HAND_CURSOR);
        showStatus(url);
      }
    }
    else
    {
      appletFrame.setCursor(Frame.DEFAULT_CURSOR);
      showStatus("");
    }
    cursorX = x;
    cursorY = y;

    // Repainting on every move lets the cursor line follow the mouse.
    repaint();
    return true;
  }

  //
  //  mouseDown
  //
  public boolean mouseDown(Event evt, int x, int y)
  {
    //
    // hyperlink: load new page in dedicated frame
    //
    Link link = hotspot.isHot(x, y);
    // A hit opens the link in its own target frame; a bad URL is only printed, and the click still
    // counts as handled.
    if (link != null)
    {
      try
      {
        URL url = new URL(link.getURL());
        getAppletContext().showDocument(url, link.getFrame());
      }
      catch (Exception  e)
      {
        e.printStackTrace();
      }
      return true;
    }
    return false;
  }

  /*
   * Button 'Imagem'
   */
  public boolean action(Event evt, Object arg)
  {
    Button button = null;
    // Events that come from anything other than a button are consumed without action.
    if (evt.target instanceof Button)
    {
      button = (Button)evt.target;
    }
    else
    {
      return true;
    }

    String host;
    int port,wakeuptime;

    String s = button.getLabel();
    if ( s.equals("Imagem"))
    {
      Socket socket = null;
      try
      {
        host = getCodeBase().getHost();
        // A missing or non-numeric "socketport" or "wakeuptime" throws NumberFormatException,
        // which is caught below.
        port = Integer.parseInt(getParameter("socketport"));

        wakeuptime =  Integer.parseInt(getParameter("wakeuptime"));

        //
        // wake the server
        //
        socket = new Socket(host, port);

        // The server has to read the values in exactly this write order: three strings, host, then
        // four ints.
        ObjectOutputStream outStream =
          new ObjectOutputStream(socket.getOutputStream());

        //
        // send data ...
        //  the project data
        //  wwwrootdir
        //  basedir
        //  host and socketport
        //  applet width and height
        //  wakeup time
        //
        outStream.writeUTF(this.data);
        outStream.writeUTF(getParameter("wwwrootdir"));
        outStream.writeUTF(getParameter("basedir"));
        outStream.writeUTF(host);
        outStream.writeInt(port);
        outStream.writeInt(size().width);
        outStream.writeInt(size().height);
        outStream.writeInt(wakeuptime);
        outStream.flush();

        //
        // ... and wait for input
        //
        ObjectInputStream inStream =
          new ObjectInputStream(socket.getInputStream());


        //
        // get send back data
        //   status  1 = error, otherwise the url of the image follows
        //
        int status  = inStream.readInt();
        // Status 1 means a server error; any other value is followed by the image URL, which opens
        // in the "appletImage" frame.
        if (status != 1)
        {
          //
          // get relocated url
          //
          String redirectedUrl = inStream.readUTF();
          getAppletContext().showDocument(
            new URL(redirectedUrl), "appletImage");
        }
        else
        {
          System.out.println("error on server");
        }
      }
      catch (IOException ioe)
      {
        ioe.printStackTrace();
      }
      catch (SecurityException se)
      {
        se.printStackTrace();
      }
      catch (NumberFormatException nfe)
      {
        nfe.printStackTrace();
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
      finally
      {
        // The socket is closed on both success and failure; errors during close are ignored.
        if (socket != null)
        {
          try
          {
            socket.close();
          }
          catch (IOException ioe)
          {
          }
        }
      }
    }
    return true;
  }

  static final int BUFFER_SIZE = 1024;
  /**
   * Set by update after a successful read and sent by action.
   */
  String data; // project data
}

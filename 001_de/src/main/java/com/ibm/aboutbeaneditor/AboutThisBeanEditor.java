package com.ibm.aboutbeaneditor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.ImageProducer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.net.URL;
import java.util.Vector;

/**
 * <p>Title: AboutThisBeanEditor</p>
 * <p>Description: A class for displaying an "about this bean" custom editor.
 * The string passed in as a "value" names the bean class and tells which
 * help images and information are shown.
 * The format of the string is one of:</p>
 * <pre>
 *   AboutString = ClassName^Image.gif{^Image.gif}
 *                 ClassName^DisplayName^Version{^Image}^Path
 * </pre>
 * <p>Where:</p>
 * <dl>
 *   <dt>ClassName</dt>
 *   <dd>The fully qualified name of the bean's class. Images are loaded
 *       from its "helpresources/" folder.</dd>
 *   <dt>DisplayName</dt>
 *   <dd>Name of the bean shown at the top of the about page.</dd>
 *   <dt>Version</dt>
 *   <dd>User defined string giving the bean's version number to be displayed.</dd>
 *   <dt>Image</dt>
 *   <dd>Image to be displayed on a tab page. The first one is shown on the
 *       about page. If none are listed, images named after the bean
 *       (About.gif, Features.gif, Wiring.gif) are used.</dd>
 *   <dt>Path</dt>
 *   <dd>Where more information about the bean can be found.</dd>
 *   <dt>{}</dt>
 *   <dd>Means there can be zero, one, or more of the enclosed item.</dd>
 * </dl>
 */
public class AboutThisBeanEditor extends Panel
  implements PropertyEditor, ComponentListener {
  static final String COPYRIGHT = "(C)Copyright IBM Corp. 1996, 1998";

  private ExtTabPanel tabPane;
  private PropertyChangeSupport propSupport = new PropertyChangeSupport(this);
  private String beanName = "";
  private String aboutThisBeanString;
  private ImageComponent infoImage;
  private Label pathLabel1 = new Label();
  private Label pathLabel2 = new Label();
  private Label nameLabel = new Label();
  private Label versionLabel = new Label();
  private ScrollPane wiringPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
  private boolean onlyImages = false;

  /**
   * Default Constructor.
   */
  public AboutThisBeanEditor() {
    super();
    initialize();
  }

  public void addNotify() {
    // The tab pane is built on first attach rather than in the constructor because setValue must
    // run first to supply the about string.
    if (tabPane == null) {
      initializeTabPane();
    }
    Container parentWindow = this;
    // Climb the parent chain to the enclosing window so its title can name the bean.
    while (parentWindow != null && !(parentWindow instanceof Window)) {
      parentWindow = ((Component)parentWindow).getParent();
    }
    if (parentWindow instanceof Frame) {
      ((Frame)parentWindow).setResizable(true);
      ((Frame)parentWindow).setTitle("About the " + beanName + " bean");
    } else if (parentWindow instanceof Dialog) {
      ((Dialog)parentWindow).setTitle("About the " + beanName + " bean");
    }
    super.addNotify();
  }
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    propSupport.addPropertyChangeListener(listener);
  }

  /**
   * Empty.
   * @param e ComponentEvent
   */
  public void componentHidden(ComponentEvent e) {}

  /**
   * Empty.
   * @param e ComponentEvent
   */
  public void componentMoved(ComponentEvent e) {}

  /**
   * Resize all the children AWT components to match the resized outer
   * class. No layout manager is used; the components are positioned
   * and sized here.
   * @param e ComponentEvent
   */
  public void componentResized(ComponentEvent e) {
    // Initialize variables.
    Dimension componentDim = getSize();
    // Make indentation variable in resized components.
    Insets in = tabPane.getInsets();
    // Resize the tab pane to fill the outer class.
    tabPane.setBounds(0, 0, componentDim.width, componentDim.height);
    // Get the new size of the tab pane.
    componentDim = tabPane.getSize();
    // Every tab panel is sized to the tab pane minus its insets; the extra pixel in width matches
    // the +1 used on the inner components below.
    for (int ii = 0; ii < tabPane.getTabsCount(); ii++) {
      // Get the panel of the current tab and resize it.
      Component panel = tabPane.getTabPanel(ii);
      panel.setSize(componentDim.width - (in.left + in.right) + 1,
                    componentDim.height - (in.top + in.bottom));
    }
    // Get the resized panel size.
    Dimension tabDim = tabPane.getTabPanel(0).getSize();
    // Make an indent variable and fill it with a useful value.
    int x1 = in.left / 2;
    // The header labels, icon, path labels and wiring pane exist only on the about page format, so
    // their layout is skipped in the image-only format.
    if (!onlyImages) {
      // Get height of text label and position it and resize it.
      FontMetrics fmL = nameLabel.getFontMetrics(nameLabel.getFont());
      int nHeight = fmL.getHeight();
      int nWidth = fmL.stringWidth(nameLabel.getText()) + 10;
      nameLabel.setBounds(x1, x1, nWidth, nHeight);
      // Get height of text label and positition it and resize it.
      fmL = versionLabel.getFontMetrics(versionLabel.getFont());
      FontMetrics nameFm = nameLabel.getFontMetrics(nameLabel.getFont());
      // The version label is placed so its baseline lines up with the name label's baseline: name
      // top plus name height minus name descent gives the baseline, then the version ascent is
      // taken off.
      versionLabel.setBounds(x1 + nWidth,
                             x1 + nHeight - nameFm.getDescent() - fmL.getAscent(),
                             tabDim.width - 2*x1 - nWidth, fmL.getHeight());
      // Calc and save indentation for the wiring bitmap.
      int x5 = x1 + nHeight + 5;
      // Get height of text label.
      fmL = pathLabel1.getFontMetrics(pathLabel1.getFont());
      nHeight = fmL.getHeight();
      // Get the size of the icon (assume it is square).
      int nWidth1 = infoImage.getSize().width;
      pathLabel1.setSize(tabDim.width - (2*x1 + nWidth1 + 5),
                         nHeight + 2);
      // Divide path name into 2 labels (if it is needed).
      dividePathText();
      // Set location of indented label text.
      if (pathLabel2.isVisible()) {
        // Two-line path: line one sits two line heights plus 5 pixels above the bottom, line two
        // one height plus 3 pixels above it.
        pathLabel1.setLocation(x1 + nWidth1 + 4, tabDim.height - 2*nHeight - 5);
        pathLabel2.setLocation(x1 + nWidth1 + 4, tabDim.height - nHeight - 3);
      } else {
        // One-line path is centered on the icon, using half of the indent plus icon width as the
        // offset from the bottom.
        pathLabel1.setLocation(x1 + nWidth1 + 4,
                               tabDim.height - ((x1 + nWidth1) / 2) - fmL.getAscent());
      }
      // Position image in an indented position.
      infoImage.setLocation(x1,
         pathLabel1.getLocation().y + ((nHeight - nWidth1) / 2 + 1));
      // Make wiring picture scroll pane bottom align with text labels.
      wiringPane.setBounds(x1, x5,
                           tabDim.width - 2*x1 + 1,
                           pathLabel1.getLocation().y - x5 - x1);
      wiringPane.validate();
      wiringPane.doLayout();
      pathLabel1.repaint();
      pathLabel2.repaint();
      nameLabel.repaint();
      versionLabel.repaint();
    }
    // Get the positions of the picture and text on the panels
    // and resize and position them the way we want.
    int startNdx = 1;
    if (onlyImages) {
      startNdx = 0;
    }
    for (int ii = startNdx; ii < tabPane.getTabsCount(); ii++) {
      Panel panel1 = (Panel)tabPane.getTabPanel(ii);
      // Get the text component of the tab panel.
      Component imageComp = panel1.getComponent(0);
      // If only one compoennt then we only have a picture.
      if (panel1.getComponentCount() ==  1) {
        imageComp.setBounds(x1, x1, tabDim.width - (2*x1) + 1,
                            tabDim.height - (2*x1));
      // Resize the text and picture components.
      } else {
        // With text and picture, the text takes one third of the width and the picture the rest.
        imageComp.setBounds(x1, x1, tabDim.width/3, tabDim.height - 2*x1);
        // Get the picture component of the tab panel.
        imageComp = panel1.getComponent(1);
        imageComp.setBounds((2*x1) + tabDim.width/3, x1,
                            tabDim.width -(3*x1) - tabDim.width/3 + 3,
                            tabDim.height - (2*x1));
      }
      // Call the resized notification.
      imageComp.validate();
      imageComp.doLayout();
    }
  }

  /**
   * <p>Empty.</p>
   * @param e ComponentEvent.
   */
  public void componentShown(ComponentEvent e) {}

  /**
   * <p>Takes the path text and splits it into two parts if needed.</p>
   * <p>Attempts to break the text on the spaces between the words in the
   * text.</p>
   */
  private void dividePathText()
  {
    String itsPath = pathLabel1.getText();
    // The path may already be split by an earlier resize, so both labels are joined back before
    // measuring again; otherwise repeated resizes would lose the second part.
    if (pathLabel2.getText().length() > 0) {
      itsPath += " " + pathLabel2.getText();
    }
    FontMetrics fmL = pathLabel1.getFontMetrics(pathLabel1.getFont());
    int nWidth = pathLabel1.getSize().width;
    // If display width greater than text width then set the one line.
    if (fmL.stringWidth(itsPath) < nWidth) {
      pathLabel1.setText(itsPath);
      pathLabel2.setText("");
      pathLabel2.setVisible(false);
      return;
    }
    // Text is wider then display -- attempt to split the sentance
    // into to reasonably sized parts.
    // Split the path on a space. Scan from the end backwards.
    int pos = itsPath.lastIndexOf(' ');
    // Walk back one space at a time until the first part fits the label width; pos - 1 keeps
    // lastIndexOf from finding the same space again.
    while (pos != -1 && fmL.stringWidth(itsPath.substring(0, pos)) > nWidth) {
      pos = itsPath.lastIndexOf(' ', pos - 1);
    }
    // No space gives a short enough first part, then split on the first space.
    if (pos == -1) {
      // When no split fits, the first space is used so the first line is as short as possible. If
      // the text has no space at all pos stays -1 and substring(0, -1) throws.
      pos = itsPath.indexOf(' ');
    }
    // Set the new parts.
    pathLabel1.setText(itsPath.substring(0, pos));
    pathLabel2.setText(itsPath.substring(pos + 1));
    pathLabel2.setSize(pathLabel1.getSize());
    pathLabel2.setVisible(true);
  }
  /**
   * <p>Property editor method. Returns the text shown for this property.</p>
   * @return java.lang.String "About this bean...".
   */
  public String getAsText() {
    return "About this bean...";
  }
  /**
   * <p>PropertyEditor method.</p>
   * @return Component
   */
  public Component getCustomEditor() {
    return this;
  }
  /**
   * <p>Property editor method. Returns java statments to execute
   * (not used for "About this bean").</p>
   * @return java.lang.String "".
   */
  public String getJavaInitializationString() {
    return "";
  }

  /**
   * <p>Gets a good page name based on the name of the image resource file.
   * Things that are not "nice" are converted. This is works best with the
   * file names starting with the "beanName".</p>
   * @param imageName String image file name
   * @return String
   */
  private String getPageLabel(String imageName)
  {
    // If found extension then remove it and the "." prefix.
    int nPnt = imageName.lastIndexOf('.');
    if (nPnt > -1) {
      imageName = imageName.substring(0, nPnt);
    }
    // Remove "beanName".
    nPnt = imageName.indexOf(beanName);
    if (nPnt == 0) {
      imageName = imageName.substring(beanName.length());
    }
    // Remove optional "_" prefix.
    nPnt = imageName.indexOf('_');
    if (nPnt == 0) {
      imageName = imageName.substring(1);
    }
    // Replace "_" with " ".
    imageName = imageName.replace('_', ' ');
    return imageName;
  }
  /**
   * <p>Gets the panel to display.</p>
   * @param descText java.lang.String
   * @param pageImage Image
   * @return Panel
   */
  private Panel getPanel(String descText, Image pageImage)
  {
    Panel newPnl = new Panel(null);
    // The != "" test compares references, not contents, so only the literal empty string is
    // skipped; a null first would be needed for a null value to be safe, but && still reaches the
    // null test only after the reference comparison, which does not dereference.
    if (descText != "" && descText != null) {
      TextArea txtDescription = new TextArea(descText, 20, 70, TextArea.SCROLLBARS_VERTICAL_ONLY);
      txtDescription.setEditable(false);
      newPnl.add(txtDescription);
    }
    if (pageImage != null) {
      ScrollPane scrl = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
      scrl.setBackground(Color.white);
      scrl.add(new ImageComponent(pageImage));
      newPnl.add(scrl);
      scrl.getHAdjustable().setUnitIncrement(15);
      scrl.getVAdjustable().setUnitIncrement(15);
      // The scroll pane starts hidden; it is expected to be shown when its tab is selected.
      scrl.setVisible(false);
    }
    return newPnl;
  }
  /**
   * <p>PropertyEditor method.</p>
   * @return java.lang.String[] null.
   */
  public String[] getTags() {
    return null;
  }
  /**
   * <p>Property editor method.</p>
   * @return Object value of the editor ("about this bean").
   */
  public Object getValue() {
    return aboutThisBeanString;
  }
  /**
   * <p>Initialize this class and its children AWT components.</p>
   * <p>The tab pane and its pages are created later, when the
   * component is added to a container.</p>
   */
  private void initialize() {
    // Use a null layout manager; the components are positioned
    // in componentResized.
    setLayout(null);
    setBackground(Color.lightGray);
    this.setSize(new Dimension(570, 330));
    // Add listener so we can resize the components when the
    // component size is changed.
    addComponentListener(this);
  }
  /**
   * <p>Initialize the TabPane object.</p>
   */
  private void initializeTabPane() {
    // Create a tab pane object to display the about this bean info.
    tabPane = new ExtTabPanel();
    add(tabPane);
    // Find the end of the bean class name.
    int nBegin = aboutThisBeanString.indexOf('^');
    // Set a "reasonable" default.
    Class beanClass = this.getClass();
    try {
      // Any failure to load the named class leaves beanClass as this editor's class, so images are
      // then looked up next to this class rather than in a "helpresources/" folder. A missing
      // caret gives nBegin of -1 and substring throws, which lands here too.
      beanClass = Class.forName(
        aboutThisBeanString.substring(0, nBegin));
    }
    catch(Exception e1) {
    }
    // Get the display name of the bean.
    beanName = beanClass.getName().substring(
        beanClass.getName().lastIndexOf('.') + 1);
    // First we need to determine if this "about bean" uses
    // the multiple image tab pages, or the about page format.
    // Setup variables used when processing both format types.
    Vector tabPages = new Vector();
    int nBegin2 = aboutThisBeanString.indexOf('^', nBegin + 1);
    // Determine what format the about panel will be drawn.
    if (nBegin <= 0 || nBegin2 <= 0 ||
        !(aboutThisBeanString.substring(nBegin2-4, nBegin2).equalsIgnoreCase(".gif"))) {
          // Process the About this bean using the about page format.
          onlyImages = false;
    }
    else {
      // There is only pictures listed so create the list of image files.
      onlyImages = true;
      // Each image name runs from one caret to the next; for "a.B^x.gif^y.gif" this collects
      // "x.gif" and the tail after the loop adds "y.gif". The loop stops when indexOf returns -1,
      // so a trailing caret gives an empty last name.
      do {
        // Add the image file name to the list.
        tabPages.addElement(aboutThisBeanString.substring(nBegin + 1, nBegin2));
        // Move to next file name.
        nBegin = nBegin2;
      } while ((nBegin2 = aboutThisBeanString.indexOf('^', nBegin + 1)) > 0);
      // Add the last image file name to the list.
      tabPages.addElement(aboutThisBeanString.substring(nBegin + 1));
      // Create the scrolling panels and populate them with the pictures.
      for (int ii = 0; ii < tabPages.size(); ii++) {
        // Get the next image file name.
        String imageFile = (String)tabPages.elementAt(ii);
        // Create the image.
        Image pageImage = loadImage(beanClass, imageFile);
        if (pageImage != null) {
          // Add the image page to the tab pane.
          tabPane.addTabPanel(getPageLabel(imageFile), true,
            getPanel("", pageImage));
        }
        // Size the main panel based on size of image.
        if (ii == 0) {
          // The first image sizes the whole editor even when it failed to load; pageImage may be
          // null here, and the margin adds twice the left inset plus 4 pixels for the focus
          // rectangle.
          ImageComponent img = new ImageComponent(pageImage);
          Dimension dm = img.getPreferredSize();
          Insets is = tabPane.getInsets();
          // Add space for margin (2 * left) + The dotted focus rectangle (2 * left).
          setSize(dm.width + is.left * 2 + is.right + 4,
                  dm.height + is.left + is.top + is.bottom + 4);
        }
      }
      // Make the first panel displayed.
      tabPane.setCurrentPanelNdx(0);
      // Resize all the children to match.
      componentResized(new ComponentEvent(this,
        ComponentEvent.COMPONENT_RESIZED));
      // We are done.
      return;
    }
    // Process as about page format
    // Add image to first page.
    Panel firstPnl = new Panel(null);
    // The info icon is this editor's own image; if it cannot be loaded, the editor's class name is
    // shown in the second path label instead.
    Image deskImage = loadImage(this.getClass(), "Info16.gif");
    if (deskImage == null) {
      pathLabel2.setText(this.getClass().getName());
    }
    // The icon size is used as the square size of the icon in the layout of the about page.
    infoImage = new ImageComponent(deskImage, false);
    infoImage.setSize(infoImage.getPreferredSize().width, infoImage.getPreferredSize().height);
    firstPnl.add(infoImage);
    // Set the bean display name, and add it to the panel.
    if (nBegin > 0 && nBegin2 > 0) {
      nameLabel.setText(aboutThisBeanString.substring(nBegin + 1, nBegin2) + " Bean");
    }
    firstPnl.add(nameLabel);
    // Find end of the version.
    nBegin = aboutThisBeanString.indexOf('^', nBegin2 + 1);
    // Add the version to the panel.
    if (nBegin > 0) {
      versionLabel.setText("Version " + aboutThisBeanString.substring(nBegin2 + 1, nBegin));
    }
    // Collect the image names; the last part is the path.
    while ((nBegin2 = aboutThisBeanString.indexOf('^', nBegin + 1)) > 0) {
      tabPages.addElement(aboutThisBeanString.substring(nBegin + 1, nBegin2));
      nBegin = nBegin2;
    }
    pathLabel1.setText("More info in " + aboutThisBeanString.substring(nBegin + 1));
    // Add the path to the panel.
    firstPnl.add(versionLabel);
    firstPnl.add(pathLabel1);
    firstPnl.add(pathLabel2);
    // Set the fonts on the about bean panel.
    pathLabel1.setFont(new Font("Dialog", Font.PLAIN, 11));
    pathLabel2.setFont(new Font("Dialog", Font.PLAIN, 11));
    nameLabel.setFont(new Font("TimesRoman", Font.BOLD, 26));
    versionLabel.setFont(new Font("TimesRoman", Font.BOLD, 14));
    // Get the user's "wiring example" image.
    if (!tabPages.isEmpty()) {
      // Load the first listed image.
      String imageFile = (String)tabPages.elementAt(0);
      Image wiringAndUserImage = loadImage(beanClass, imageFile);
      if (wiringAndUserImage != null) {
        wiringPane.setBackground(Color.white);
        wiringPane.add(new ImageComponent(wiringAndUserImage));
        wiringPane.getHAdjustable().setUnitIncrement(15);
        wiringPane.getVAdjustable().setUnitIncrement(15);
      }
      // Add the scrolling wiringPane to the panel.
      firstPnl.add(wiringPane);
      // Add the about this bean panel to the tab pane.
      tabPane.addTabPanel(getPageLabel(imageFile), true, firstPnl);
      // Add the additional user defined tab pages.
      for (int ii = 1; ii < tabPages.size(); ii++) {
        // Get the file name.
        String imageFile2 = (String)tabPages.elementAt(ii);
        // Create the image.
        Image pageImage = loadImage(beanClass, imageFile2);
        // Add tab page to tab pane.
        if (pageImage != null) {
          tabPane.addTabPanel(getPageLabel(imageFile2), true,
            getPanel("", pageImage));
        }
      }
    }
    else {
      // No images listed, so use the default images named after the bean.
      Image defaultImage = loadImage(beanClass, beanName + "About.gif");
      if (defaultImage != null) {
        wiringPane.setBackground(Color.white);
        wiringPane.add(new ImageComponent(defaultImage));
        wiringPane.getHAdjustable().setUnitIncrement(15);
        wiringPane.getVAdjustable().setUnitIncrement(15);
      }
      // Add to the panel a scrolling picture area with the wiring
      // example.
      firstPnl.add(wiringPane);
      // Add the about this bean panel to the tab pane.
      tabPane.addTabPanel("About bean", true, firstPnl);
      // Add features page to array of pages.
      defaultImage = loadImage(beanClass, beanName + "Features.gif");
      if (defaultImage != null) {
        tabPane.addTabPanel("Features", true, getPanel("", defaultImage));
      }
      // Add wiring page to array of pages.
      defaultImage = loadImage(beanClass, beanName + "Wiring.gif");
      if (defaultImage != null) {
        tabPane.addTabPanel("Wiring Example", true, getPanel("", defaultImage));
      }
    }
    // Make the first panel displayed.
    tabPane.setCurrentPanelNdx(0);
    // Resize all the children to match.
    componentResized(new ComponentEvent(this,
      ComponentEvent.COMPONENT_RESIZED));
  }
  /**
   * <p>IsPaintable method that indicates the PropertyEditor
   * supports painting itsself.</p>
   * @return boolean true.
   */
  public boolean isPaintable() {
    return true;
  }
  /**
   * <p>Loads an image based on the bean and image name.</p>
   * @param beanClass java.lang.Class. Bean class
   * @param imageName java.lang.String. Image name to load
   * @return Image, or null if it could not be loaded.
   */
  private Image loadImage(Class beanClass, String imageName)
  {
    try {
      // This editor's own images are next to its class; bean images
      // are in the bean's "helpresources/" folder.
      URL url = null;
      // Comparing to this editor's class separates its own images from bean images; the fallback
      // class from a failed Class.forName also takes this branch.
      if (beanClass == this.getClass()) {
        url = beanClass.getResource(imageName);
      } else {
        url = beanClass.getResource(
          "helpresources/" + imageName);
      }
      // Load the image.
      Toolkit toolkit;
      toolkit = Toolkit.getDefaultToolkit();
      // A missing resource gives a null URL, and that exception, like any other, makes the method
      // return null.
      return toolkit.createImage((ImageProducer)url.getContent());
    }
    catch (Exception ex) {
    }
    return null;
  }
  /**
   * <p>PropertyEditor method that paints this property in a shortened form.</p>
   * @param graphics Graphics where the painting is to take place.
   * @param rectangle Rectangle in which the painting is to take place.
   */
  public void paintValue(Graphics graphics, Rectangle rectangle) {
    // Centers the text vertically in the rectangle: half the spare height plus the ascent gives
    // the baseline.
    int ty = rectangle.y + ((rectangle.height - graphics.getFontMetrics().getHeight())/2) +
      graphics.getFontMetrics().getAscent();
    graphics.drawString("About this bean...", rectangle.x + 2, ty);
  }
  /**
   * <p>Removes a property change listener.</p>
   * @param listener PropertyChangeListener
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    propSupport.removePropertyChangeListener(listener);
  }
  /**
   * <p>PropertyEditor method.</p>
   * @param text String (Not used).
   */
  public void setAsText(String text) {
  }
  /**
   * <p>PropertyEditor method. Sets the property edit value.</p>
   * @param value Object. Value of the property from the parent scope.
   */
  public void setValue(Object value) {
    // A value that is not a String throws ClassCastException; the value is only parsed later in
    // addNotify.
    this.aboutThisBeanString = (String)value;
  }
  /**
   * <p>PropertyEditor method that indicates if the class has a custom antry form.</p>
   * @return boolean true.
   */
  public boolean supportsCustomEditor() {
    return true;
  }
}

package de.daltalia.ki.gui.util;

import de.daltalia.ki.util.Utils;
import de.daltalia.ki.util.tree.IObjectTreeNode;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.ImageObserver;
import java.beans.PropertyVetoException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.EventListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.DesktopManager;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.tree.TreePath;

import de.daltalia.ki.util.Assert;

public class SwingMoreUtilities {

  public static final ImageObserver NULL_IMAGE_OBSERVER = new ImageObserver () {

      public boolean imageUpdate (Image img, int infoflags, int x, int y, int width, int height) {
        return false;
      }
    };

    public static Image scaleImageIfToLarge (Image image, int maxWidth, int maxHeight, ImageObserver observer) {
    // The size is -1 while the image is not loaded yet, so an unloaded image is returned unscaled.
    int imageWidth = image.getWidth(observer);
    int imageHeight = image.getHeight(observer);
    if (imageWidth > maxWidth) {
      if (imageHeight > maxHeight) {
        // When both sides are too large, the side that exceeds its limit by the larger ratio is fitted. Passing
        // -1 for the other side keeps the aspect ratio.
        if ((double) imageWidth / maxWidth > (double) imageHeight / maxHeight) {
          return image.getScaledInstance(maxWidth, -1, Image.SCALE_SMOOTH);
        } else {
          return image.getScaledInstance(-1, maxHeight, Image.SCALE_SMOOTH);
        }
      } else {
        return image.getScaledInstance(maxWidth, -1, Image.SCALE_SMOOTH);
      }
    } else if (imageHeight > maxHeight) {
      Assert.assertTrue(imageWidth <= maxWidth);
      return image.getScaledInstance(-1, maxHeight, Image.SCALE_SMOOTH);
    } else {
      return image;
    }
  }


    public static Image scaleImage (Image image, int width, int height, ImageObserver observer) {
      return image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    }
	
	public static void closeRootWindow(Component aComponent) {
		RootPaneContainer rootPaneContainer = getRootPaneContainer(aComponent);
		// The result is null when the component has no root pane container above it.
		if (Assert.ASSERTION_ON) {
			Assert.assertNotNull(rootPaneContainer);
		}
		if (rootPaneContainer instanceof JFrame) {
			JFrame jFrame = (JFrame) rootPaneContainer;
			int closeOperation = jFrame.getDefaultCloseOperation();
			// Follows the frame's own default close operation, so this behaves like closing the
			// window by hand.
			switch(closeOperation) {
				case JFrame.DISPOSE_ON_CLOSE:
					jFrame.dispose();
					break;
				case JFrame.EXIT_ON_CLOSE:
					System.exit(0);
					break;
				case JFrame.HIDE_ON_CLOSE:
					jFrame.hide();
					break;
				case JFrame.DO_NOTHING_ON_CLOSE:
					break;
				default:
					Assert.fail();
			}
		} else if (rootPaneContainer instanceof JInternalFrame) {
			try {
				((JInternalFrame) rootPaneContainer).setClosed(true);
			} catch (PropertyVetoException e) {
			}
		} else {
			if (rootPaneContainer instanceof Window) {
				((Window) rootPaneContainer).dispose();
			} else {
				Assert.fail();
			} 
		}
	}

	/** Returns an ImageIcon, or null if the path was invalid. */
	public static ImageIcon createImageIcon(Class anClass, String fileName) {
		return createImageIcon(anClass, fileName, null);
	}

	/** Returns an ImageIcon, or null if the path was invalid. */
	public static ImageIcon createImageIcon(Class anClass, String fileName, String description) {
		java.net.URL url = anClass.getResource(fileName);
		if (url == null) {
			// Fails when assertions are enabled; otherwise the caller gets null.
			Assert.fail("Could not load Icon: fileName='" + fileName + "'; class='" + anClass.getName() + "'");
			return null;
		}
	
		if (description == null) {
			return new ImageIcon(url);
		} else {
			return new ImageIcon(url, description);
		}
	}

	public static JOptionPane getExceptionOptionPane(String preamble, Throwable exception) {
		// Convert exception in a panel:
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		if (preamble != null) {
			printWriter.println(preamble);
			printWriter.println();
		}
		printWriter.println(exception.toString());
		printWriter.println();
		exception.printStackTrace(printWriter);
						
		JScrollPane scrollPane = new JScrollPane();
		JTextArea textArea = new JTextArea();
		// Flushes before reading so the stack trace is in the buffer.
		printWriter.flush();
		String text = stringWriter.toString();
		textArea.setText(text);
		textArea.setColumns(80);
		textArea.setEditable(false);
		textArea.setLineWrap(false);
		textArea.setRows(20);
		scrollPane.setViewportView(textArea);
		scrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	
		return new JOptionPane(scrollPane);

	}
	
	public static JOptionPane getExceptionOptionPane(Throwable exception) {
		return getExceptionOptionPane(null, exception);
	}

	/**
	 * Class used for resource lookup, loaded on first use and then reused.
	 */
	static Class cachedClass;

	/**
	 * Returns the icon of a standard toolbar button, scaled to size x size pixels
	 * @param size
	 * @param name e.g. "About24"
	 * @return the scaled icon
	 */
	public static ImageIcon getJavaSunIcon(int size, String name) {
		if (!name.endsWith(".gif")) {
			// Adds the size unless the name already ends with it, so "About" and "About24" both
			// become "About24.gif" for size 24.
			if (!name.endsWith(size + "")) {
				name += Integer.toString(size);
			}
			name += ".gif";
		}
		Class iconClass = cachedClass;
		if (iconClass == null) {
			try {
				iconClass = Class.forName("de.daltalia.ki.gui.util.SwingMoreUtilities");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			cachedClass = iconClass;
		}
		URL iconURL = iconClass.getResource("/jlfgr/toolbarButtonGraphics/" + name);
		Assert.assertNotNull("Image not found: /jlfgr/toolbarButtonGraphics/" + name, iconURL);
		// Compares the file-name part of the URL with the requested name, so a match that differs
		// only in letter case is reported even on case-insensitive file systems.
		Assert.assertEquals("Case error", name.substring(name.lastIndexOf('/') + 1), iconURL.getFile().substring(iconURL.getFile().lastIndexOf('/') + 1));
		Image image = Toolkit.getDefaultToolkit().getImage(iconURL);
		// Always scales to a square of size x size, whatever the source dimensions.
		Image scaledImage = image.getScaledInstance(size, size, java.awt.Image.SCALE_SMOOTH);		return new ImageIcon(scaledImage);
	}
	
	/**
	 * @param eventListenerList to read the event-listener from
	 * @param eventListenerClass type of the desired listener
	 * @return all the listeners from the passed eventlistenerlist, if they are of the desired type
	 * see also javax.swing.event.EventListenerList#getListenerList()
	 */
	public static EventListener[] getListener(final EventListenerList eventListenerList, final Class eventListenerClass) {
		List list = new LinkedList();
		final Object[] listenerList = eventListenerList.getListenerList();
		// The listener list holds pairs of class and listener. Only an exact class match counts,
		// so subclasses of the requested type are not returned.
		for (int i = 0; i < listenerList.length; i += 2) {
			if (listenerList[i] == eventListenerClass) {
				list.add((EventListener) listenerList[i + 1]);
			}
		}
		return (EventListener[]) list.toArray(new EventListener[list.size()]);
	}
	/**
	 * goes up in the parent-chain until it finds a rootpanecontainer
	 * @param aComponent
	 * @return the rootpane-container of aComponent, or null if none was found
	 */	
	public static RootPaneContainer getRootPaneContainer(Component aComponent) {
		// Starts at the parent, so the component itself is never returned even when it is a
		// RootPaneContainer.
		for (Container p = aComponent.getParent(); p != null; p = p.getParent()) {
			if (p instanceof RootPaneContainer) {
				return (RootPaneContainer) p;
			}
		}
		return null;
	}
	/**
	 * make a JInternalFrame visible inside the passed desktop pane
	 * @param internalFrame
	 * @param desktopPane
	 */
	public static void makeVisible(JInternalFrame internalFrame, JDesktopPane desktopPane) {
		try {
			// Added only once; a frame already in another desktop pane fails the assertion below.
			if (internalFrame.getDesktopPane() == null) {
				desktopPane.add(internalFrame);
			}
			Assert.assertSame(desktopPane, internalFrame.getDesktopPane());
			DesktopManager desktopManager = desktopPane.getDesktopManager();
			// Reopens a frame that was closed before. A veto ends the method quietly, skipping the
			// remaining steps.
			internalFrame.setClosed(false);
			internalFrame.show();
			internalFrame.setVisible(true);
			desktopManager.deiconifyFrame(internalFrame);
			desktopManager.openFrame(internalFrame);
			desktopManager.activateFrame(internalFrame);
		} catch (PropertyVetoException e) {
		}
	}
	/**
	 * @param comp         will be placed anywhere on the screen
	 * @param horizontalPercent placed left or right on the screen
	 * @param verticalPercent   placed top or bottom on the screen
	 */		
	public static void positionFrameOnScreen(Component comp, double horizontalPercent, double verticalPercent) {
		Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension f = comp.getSize();
		// Clamped at zero, so a component larger than the screen is placed at 0,0. For example,
		// 0.5 on a 1920 screen with an 800 wide frame gives x = 560.
		int w = Math.max(s.width - f.width, 0);
		int h = Math.max(s.height - f.height, 0);
		        
		int x = (int)(horizontalPercent * w);
		int y = (int)(verticalPercent * h);
						
		comp.setBounds(x, y, f.width, f.height);
	}
	/** 
	 * Randomly positions a component on the screen
	 * @param comp to position
	 */

	public static void positionFrameRandomly(Component comp) {
		positionFrameOnScreen(comp, Math.random(), Math.random());
	}
	/**
	 * iterates through the containers children (recursively) and sets them isEnabled
	 * @param aContainer
	 * @param isEnabled
	 */
	public static void setEnableAllComponentsRecursive(Container aContainer, boolean isEnabled) {
		for (int i = 0; i < aContainer.getComponentCount(); i++) {
			Component currComponent = aContainer.getComponent(i);
			// Components already in the target state are skipped together with their children, so
			// the children keep their own state.
			if (currComponent.isEnabled() == isEnabled) {
				continue;
			}
			if (currComponent instanceof Container) {
				// Children are changed before their parent.
				setEnableAllComponentsRecursive((Container) currComponent, isEnabled);
			}
			currComponent.setEnabled(isEnabled);		
		}
	}
	/**
	 * Shows an exception in an option pane.
	 *
	 * @param title title of the dialog
	 * @param exception the exception to show
	 */
	public static void showException(final String title, final Throwable exception, final Component onComponent) {
		showException(title, null, exception, onComponent);
	}
	/**
	 * Shows an exception in an option pane.
	 *
	 * @param title title of the dialog
	 * @param preamble a preamble to explain the exception (e.g. trying blabla failed)
	 * @param exception the exception to show
	 */
	public static void showException(final String title, final String preamble, final Throwable exception, final Component onComponent) {
		// The dialog is modal, so it must be opened on the event thread. Other threads block until
		// the user closes it.
		if (SwingUtilities.isEventDispatchThread()) {
			showExceptionIntern(title, preamble, exception, onComponent);
		} else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						showExceptionIntern(title, preamble, exception, onComponent);
					}
				});
			} catch (InvocationTargetException invocationException) {
				// Re-thrown unchecked, carrying the exception raised inside the dialog code.
				throw new RuntimeException(invocationException.getTargetException());
			} catch (InterruptedException interruptedException) {
				throw new RuntimeException(interruptedException);
			}
		}
	}

	private static void showExceptionIntern(String title, String preamble, Throwable exception, Component onComponent){
		final JOptionPane optionPane = getExceptionOptionPane(preamble, exception);
		final JDialog dialog = optionPane.createDialog(onComponent, title);
		dialog.setVisible(true);
	}	
	/**
	 * determines whether the passed option was chosen in the option pane
	 * @param optionPane
	 * @param option
	 */	
	public static boolean userChoiceOption(JOptionPane optionPane, int option) {
		final Object result = optionPane.getValue();
		// The pane was never answered, for example because it was closed without a choice.
		if (result == JOptionPane.UNINITIALIZED_VALUE) {
			return false;
		}
		// default behaviour if ESC is pressed on dialog
		if (result == null) {
			return false;
		}
		// Assumes the value is an Integer, as with the standard option types. Custom option
		// objects would fail the cast.
		if (option == ((Integer) result).intValue()) {
			return true;
		}
		return false;
	}
	/**
	 * Blocks the current-thread and dispatches all AWTEvents until the component is either
	 * no longer visible or has been notified
	 * @param component
	 */
	public static void waitForNotifyOrInvisibility(Component component) {
		// A component that is visible but not showing would never be closed by the user. Its
		// hidden ancestors are shown so the wait can end.
		if (component.isVisible() && !component.isShowing()) {
			for (Container parent = component.getParent(); parent != null; parent = parent.getParent()) {
				if (!parent.isVisible()) {
					parent.setVisible(true);
				}
			}
		}
		try {
			// On the event thread, waiting would freeze the user interface. Events are dispatched
			// by hand instead until the component is hidden.
			if (SwingUtilities.isEventDispatchThread()) {
				final EventQueue theQueue = component.getToolkit().getSystemEventQueue();
				while (component.isVisible()) {
					// Blocks until the next event arrives.
					AWTEvent event    = theQueue.getNextEvent();
					Object   src =  event.getSource();
					if (src instanceof Component) {
						((Component) src).dispatchEvent(event);
					} else if (src instanceof MenuComponent) {
						((MenuComponent) src).dispatchEvent(event);
					} else {
						System.err.println("unable to dispatch event: " + event);
					}
				}
			} else {
				synchronized (component) {
					while (component.isVisible()) {
						// Only ends when some other code calls notify on the component after
						// hiding it; hiding alone does not wake this thread.
						component.wait();
					}
				}
			}
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Scrolls the node into the visible area and selects it
	 * @param tree
	 * @param treePath
	 * @param shouldScroll
	 */
	public static final void setSelectionPath(JTree tree, TreePath treePath, boolean shouldScroll) {
		tree.setSelectionPath(treePath);
		if (shouldScroll) {
			tree.scrollPathToVisible(treePath);
		}
	}
	
	/**
	 * select the node in the tree
	 * @param tree
	 * @param treeNode the treeNode to select
	 * @param shouldScroll if the selected node should be visible after the selection
	 */
	public static final void setSelectionPath(final JTree tree, final IObjectTreeNode treeNode, boolean shouldScroll) {
		setSelectionPath(tree, new TreePath(treeNode.getPath()), shouldScroll);
	}
	
	/**
	 * takes the passed window and places it at the center of the screen
	 * @param comp
	 */
	public static final void centerWindow(Window comp) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension componentSize = new Dimension(
			comp.getWidth(),
			comp.getHeight());
		// The window is limited to the screen size, so the location computed below is never
		// negative.
		if (componentSize.height > screenSize.height) {
			componentSize.height = screenSize.height;
		}
		if (componentSize.width > screenSize.width) {
			componentSize.width = screenSize.width;
		}
		comp.setLocation((screenSize.width - componentSize.width)/2, 
			(screenSize.height - componentSize.height)/2);
		// The window keeps its size here, unless it was larger than the screen.
		comp.setSize(componentSize);
	}

	/**
	 * if the current thread is in the swing thread, it creates a new thread for the runnable
	 */
	public static void invokeNotInSwingThread(String threadName, Runnable runnable) {
		// Keeps long work off the event thread. On any other thread the runnable runs right away
		// and synchronously.
		if (SwingUtilities.isEventDispatchThread()) {
			Utils.invokeLater(threadName, runnable);
		} else {
			runnable.run();
		}
	}}

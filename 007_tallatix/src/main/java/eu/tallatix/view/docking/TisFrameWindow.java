/*
 * Builds a JWindow whose root content pane holds one BorderPanel. That panel lays out an optional
 * title bar at the top, the content panel in the middle and a south strip with the resize corner
 * at the bottom right. Callers add their components through getContentPane, which is redirected to
 * the inner content panel. The listener from createMouseInputListeners is attached in the
 * constructor and detached by cleanup, which dispose also runs.
 */
package eu.tallatix.view.docking;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

/**
 * Undecorated window with its own frame: a border panel holding a title bar (title and close
 * button), the content pane and a resize corner. The style bits choose the parts: TITLE,
 * CLOSE_BUTTON, BORDER and RESIZABLE. By default dragging the window moves it; subclasses may hand
 * in other mouse listeners.
 */
public class TisFrameWindow extends JWindow
{
    public static final int TITLE = 0x0001;
    public static final int CLOSE_BUTTON = 0x0010;
    public static final int BORDER = 0x1000;
    public static final int RESIZABLE = 0x2000;

    protected BorderPanel borderPanel;
    private int style;
    private JLabel titleLabel = null;
    /**
     * Holds the caller's components; the root pane's own content pane holds borderPanel instead.
     */
    private JPanel contentPanel;
    private MouseInputListener mouseInputListener;

    public TisFrameWindow(Window parent, int style)
    {
        super(parent);
        // Must be set before the BorderPanel is created, since its constructor reads the style
        // bits.
        this.style = style;
        // Created before borderPanel because the BorderPanel constructor adds it to its center.
        contentPanel = new JPanel(new BorderLayout());
        borderPanel = new BorderPanel();
        // Goes through the root pane because getContentPane now returns contentPanel.
        getRootPane().getContentPane().setLayout(new BorderLayout());
        getRootPane().getContentPane().add(borderPanel, BorderLayout.CENTER);
        borderPanel.setResizable((style & RESIZABLE) != 0);
        // A subclass may return null to attach nothing; the reference is kept so cleanup can
        // remove the same listener.
        mouseInputListener = createMouseInputListeners();
        if (mouseInputListener != null)
        {
            addMouseListener(mouseInputListener);
            addMouseMotionListener(mouseInputListener);
        }
    }

    /**
     * Flat button without focus, as used in the title bar.
     */
    public JButton createBaseButton()
    {
        JButton button = new JButton();
        button.setFocusable(false);
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setMargin(new Insets(0, 0, 0, 0));
        return button;
    }

    public JButton createCloseButton()
    {
        JButton button = createBaseButton();
        button.setText("x");
        return button;
    }

    public LayoutManager createLimitedBorderLayout()
    {
        return new LimitedBorderLayout();
    }

    /**
     * Moves the window by dragging.
     */
    protected MouseInputListener createMouseInputListeners()
    {
        return new MouseInputAdapter()
        {
            // Offset of the pressed point within the window; it is null between drags, so a drag
            // that did not start with a press here is ignored.
            private Point press = null;

            public void mousePressed(MouseEvent e)
            {
                press = e.getPoint();
                toFront();
            }

            public void mouseDragged(MouseEvent e)
            {
                if (press != null)
                {
                    Point p = e.getPoint();
                    // Subtracting the press offset keeps the grabbed point under the cursor:
                    // pressed at (10, 5) and dragged to screen (300, 200), the window moves to
                    // (290, 195).
                    SwingUtilities.convertPointToScreen(p, e.getComponent());
                    setLocation(p.x - press.x, p.y - press.y);
                }
            }

            public void mouseReleased(MouseEvent e)
            {
                press = null;
            }
        };
    }

    protected JLabel createTitleLabel()
    {
        JLabel label = new JLabel();
        label.setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 3));
        return label;
    }

    /**
     * Detaches the window's own mouse listeners.
     */
    public void cleanup()
    {
        if (mouseInputListener != null)
        {
            removeMouseListener(mouseInputListener);
            removeMouseMotionListener(mouseInputListener);
            // Clearing the field makes a second call, such as the one from dispose after an
            // explicit cleanup, do nothing.
            mouseInputListener = null;
        }
    }

    /**
     * Lets go of the content too, so a panel left in a closed window no longer counts as floating.
     */
    public void dispose()
    {
        cleanup();
        // Removes only the caller's components, since getContentPane returns contentPanel; the
        // frame parts stay.
        getContentPane().removeAll();
        super.dispose();
    }

    /**
     * Called by the close button; disposes the window.
     */
    public void doClose()
    {
        dispose();
    }

    public BorderPanel getBorderPanel()
    {
        return borderPanel;
    }

    /**
     * The area inside the frame.
     */
    public Container getContentPane()
    {
        // contentPanel is still null while the JWindow constructor runs, so calls made then reach
        // the root pane's content pane.
        return contentPanel != null ? contentPanel : super.getContentPane();
    }

    public String getTitle()
    {
        // Without the TITLE bit there is no label, so this returns null and setTitle does nothing.
        return titleLabel == null ? null : titleLabel.getText();
    }

    public void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
        // Lays out the border panel at once for the new size.
        validate();
    }

    public void setTitle(String title)
    {
        if (titleLabel != null)
            titleLabel.setText(title);
    }

    /**
     * Title bar, content and resize corner inside a border.
     */
    public class BorderPanel extends JPanel
    {
        private JPanel southPanel = new JPanel(new BorderLayout());
        private TisResizer resizer = new TisResizer(12);

        public BorderPanel()
        {
            super(new BorderLayout());
            if ((style & BORDER) != 0)
                setBorder(BorderFactory.createRaisedBevelBorder());
            // Either bit yields a title bar; with only CLOSE_BUTTON it holds just the button at
            // the east.
            if ((style & (TITLE | CLOSE_BUTTON)) != 0)
            {
                JPanel titleBar = new JPanel(new BorderLayout());
                titleBar.setOpaque(false);
                if ((style & TITLE) != 0)
                {
                    titleLabel = createTitleLabel();
                    titleBar.add(titleLabel, BorderLayout.CENTER);
                }
                if ((style & CLOSE_BUTTON) != 0)
                {
                    JButton close = createCloseButton();
                    close.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        {
                            doClose();
                        }
                    });
                    titleBar.add(close, BorderLayout.EAST);
                }
                add(titleBar, BorderLayout.NORTH);
            }
            add(contentPanel, BorderLayout.CENTER);
            southPanel.setOpaque(false);
            // Placed east in the south strip, so the resize corner sits at the bottom right.
            southPanel.add(resizer, BorderLayout.EAST);
            add(southPanel, BorderLayout.SOUTH);
        }

        public void setResizable(boolean resizable)
        {
            // Hides the whole south strip, resize corner included; the window constructor calls
            // this with the RESIZABLE bit.
            southPanel.setVisible(resizable);
        }
    }
}

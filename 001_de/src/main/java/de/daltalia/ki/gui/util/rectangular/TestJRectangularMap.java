/*
 * Builds a Swing panel that shows a JRectangularMap in a scroll pane, with two sliders and a check
 * box above it, and keeps each control and one map property in step in both directions. Child
 * components are made lazily by their getters on first call. initialize lays out the panel, then
 * initConnections registers one shared listener and pushes the controls' starting values into the
 * map. A control's change reaches the map through a SetTarget method, and a map change goes back
 * to the control through a SetSource method; an aligning flag per pair stops the copy from echoing
 * back.
 */
package de.daltalia.ki.gui.util.rectangular;

import com.ibm.easyswing.BoundJCheckBox;
import com.velbetia.box.Glue;

import de.daltalia.ki.gui.util.bound.BoundJSlider;

public class TestJRectangularMap extends javax.swing.JPanel
{
	/**
	 * The map whose rectangleWidth, rectangleHeight and drawingGrid properties are tied to
	 * JSlider2, JSlider1 and JCheckBox1.
	 */
	private JRectangularMap ivjJRectangularMap1 = null;
	private javax.swing.JScrollPane ivjJScrollPane1 = null;
	/**
	 * True while a height copy between JSlider1 and the map is running, so that the change event
	 * fired by that copy does not start the reverse copy.
	 */
	private boolean ivjConnPtoP2Aligning = false;
	/**
	 * Same guard as ivjConnPtoP2Aligning, for the width link between JSlider2 and the map.
	 */
	private boolean ivjConnPtoP3Aligning = false;
	/**
	 * One handler serves every property and ancestor event in the panel; initConnections registers
	 * it on each source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JLabel ivjJLabel1 = null;
	private javax.swing.JLabel ivjJLabel2 = null;
	private javax.swing.JPanel ivjJPanel1 = null;
	private javax.swing.JPanel ivjJPanel2 = null;
	private javax.swing.JPanel ivjJPanel3 = null;
	private BoundJSlider ivjJSlider1 = null;
	private BoundJSlider ivjJSlider2 = null;
	private Glue ivjBoxLayoutGlue1 = null;
	/**
	 * Same guard, for the grid link between JCheckBox1 and the map.
	 */
	private boolean ivjConnPtoP4Aligning = false;
	private BoundJCheckBox ivjJCheckBox1 = null;
	private javax.swing.JPanel ivjJPanel4 = null;
	/**
	 * Dispatches each event by comparing its source with the lazily built components and matching
	 * its property name.
	 */
	class IvjEventHandler implements java.beans.PropertyChangeListener, javax.swing.event.AncestorListener
	{
		public void ancestorAdded(javax.swing.event.AncestorEvent event)
		{
			// Ancestor events from other components are ignored; this panel's events go on to an
			// empty hook through connEtoC1.
			if (event.getSource() == TestJRectangularMap.this)
				connEtoC1(event);
		}

		public void ancestorMoved(javax.swing.event.AncestorEvent event)
		{
		}

		public void ancestorRemoved(javax.swing.event.AncestorEvent event)
		{
			if (event.getSource() == TestJRectangularMap.this)
				connEtoC2(event);
		}

		public void propertyChange(java.beans.PropertyChangeEvent evt)
		{
			// Each source and property-name pair is distinct, so at most one of these tests
			// matches a given event. A change to the width slider's value is copied into the map's
			// width.
			if (evt.getSource() == TestJRectangularMap.this.getJSlider2() && (evt.getPropertyName().equals("value")))
			{
				connPtoP3SetTarget();
			}
			// A change to the map's width is copied back into the width slider.
			if (evt.getSource() == TestJRectangularMap.this.getJRectangularMap1() && (evt.getPropertyName().equals("rectangleWidth")))
			{
				connPtoP3SetSource();
			}
			if (evt.getSource() == TestJRectangularMap.this.getJSlider1() && (evt.getPropertyName().equals("value")))
			{
				connPtoP2SetTarget();
			}
			if (evt.getSource() == TestJRectangularMap.this.getJRectangularMap1() && (evt.getPropertyName().equals("rectangleHeight")))
			{
				connPtoP2SetSource();
			}
			// The check box's selected state drives the map's drawingGrid, and the test below
			// copies it back.
			if (evt.getSource() == TestJRectangularMap.this.getJCheckBox1() && (evt.getPropertyName().equals("selected")))
			{
				connPtoP4SetTarget();
			}
			if (evt.getSource() == TestJRectangularMap.this.getJRectangularMap1() && (evt.getPropertyName().equals("drawingGrid")))
			{
				connPtoP4SetSource();
			}
		}
	};

	public TestJRectangularMap()
	{
		super();
		initialize();
	}

	/**
	 * Unlike the no-argument constructor, this one and the two below skip initialize, so the panel
	 * gets no child components and no listeners.
	 */
	public TestJRectangularMap(java.awt.LayoutManager layout)
	{
		super(layout);
	}

	public TestJRectangularMap(java.awt.LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
	}

	public TestJRectangularMap(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
	}

	public static void main(java.lang.String[] args)
	{
		try
		{
			javax.swing.JFrame frame = new javax.swing.JFrame();
			TestJRectangularMap aTestJRectangularMap;
			aTestJRectangularMap = new TestJRectangularMap();
			frame.setContentPane(aTestJRectangularMap);
			// The size taken here is the 207 by 188 set in initialize.
			frame.setSize(aTestJRectangularMap.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					e.getWindow().dispose();
					System.exit(0);
				};
			});
			frame.show();
			// Insets are read only after the frame is shown. Growing the frame by them keeps the
			// content area at the panel's size: with a top inset of 30 and 8 on the other sides,
			// 207 by 188 becomes 223 by 226.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	public void removeNotify()
	{
		super.removeNotify();
	}

	public void testJRectangularMap_AncestorAdded(javax.swing.event.AncestorEvent ancestorEvent)
	{
	}

	public void testJRectangularMap_AncestorRemoved(javax.swing.event.AncestorEvent ancestorEvent)
	{
	}

	/**
	 * The glue takes the spare width in JPanel4, so the check box stays at the left edge.
	 */
	private Glue getBoxLayoutGlue1()
	{
		if (ivjBoxLayoutGlue1 == null)
		{
			try
			{
				ivjBoxLayoutGlue1 = new Glue();
				ivjBoxLayoutGlue1.setName("BoxLayoutGlue1");
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjBoxLayoutGlue1;
	}

	private BoundJCheckBox getJCheckBox1()
	{
		if (ivjJCheckBox1 == null)
		{
			try
			{
				ivjJCheckBox1 = new BoundJCheckBox();
				ivjJCheckBox1.setName("JCheckBox1");
				ivjJCheckBox1.setAlignmentX(javax.swing.JComponent.LEFT_ALIGNMENT);
				ivjJCheckBox1.setText("Grid");
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJCheckBox1;
	}

	private javax.swing.JLabel getJLabel1()
	{
		if (ivjJLabel1 == null)
		{
			try
			{
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("Width:");
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	private javax.swing.JLabel getJLabel2()
	{
		if (ivjJLabel2 == null)
		{
			try
			{
				ivjJLabel2 = new javax.swing.JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("Height:");
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}

	private javax.swing.JPanel getJPanel1()
	{
		if (ivjJPanel1 == null)
		{
			try
			{
				ivjJPanel1 = new javax.swing.JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(getJPanel1BoxLayout());
				// The field is assigned before these calls, so calling getJPanel1 again here
				// returns the panel being built rather than building a second one. The add order
				// sets the rows from top to bottom: width, height, grid.
				getJPanel1().add(getJPanel2(), getJPanel2().getName());
				getJPanel1().add(getJPanel3(), getJPanel3().getName());
				getJPanel1().add(getJPanel4(), getJPanel4().getName());
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	/**
	 * Builds a new layout on every call. It is safe only because it is called from getJPanel1
	 * after the field is set, so its own call to getJPanel1 returns the existing panel.
	 */
	private javax.swing.BoxLayout getJPanel1BoxLayout()
	{
		javax.swing.BoxLayout ivjJPanel1BoxLayout = null;
		try
		{
			ivjJPanel1BoxLayout = new javax.swing.BoxLayout(getJPanel1(), javax.swing.BoxLayout.Y_AXIS);
		} catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjJPanel1BoxLayout;
	}

	private javax.swing.JPanel getJPanel2()
	{
		if (ivjJPanel2 == null)
		{
			try
			{
				ivjJPanel2 = new javax.swing.JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setLayout(new javax.swing.BoxLayout(getJPanel2(), javax.swing.BoxLayout.X_AXIS));
				getJPanel2().add(getJLabel1(), getJLabel1().getName());
				getJPanel2().add(getJSlider2(), getJSlider2().getName());
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}

	private javax.swing.JPanel getJPanel3()
	{
		if (ivjJPanel3 == null)
		{
			try
			{
				ivjJPanel3 = new javax.swing.JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setLayout(new javax.swing.BoxLayout(getJPanel3(), javax.swing.BoxLayout.X_AXIS));
				getJPanel3().add(getJLabel2(), getJLabel2().getName());
				getJPanel3().add(getJSlider1(), getJSlider1().getName());
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanel3;
	}

	private javax.swing.JPanel getJPanel4()
	{
		if (ivjJPanel4 == null)
		{
			try
			{
				ivjJPanel4 = new javax.swing.JPanel();
				ivjJPanel4.setName("JPanel4");
				ivjJPanel4.setLayout(new javax.swing.BoxLayout(getJPanel4(), javax.swing.BoxLayout.X_AXIS));
				getJPanel4().add(getJCheckBox1(), getJCheckBox1().getName());
				getJPanel4().add(getBoxLayoutGlue1(), getBoxLayoutGlue1().getName());
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanel4;
	}

	private JRectangularMap getJRectangularMap1()
	{
		if (ivjJRectangularMap1 == null)
		{
			try
			{
				ivjJRectangularMap1 = new JRectangularMap();
				ivjJRectangularMap1.setName("JRectangularMap1");
				// Initial bounds only; the scroll pane's viewport places the map from then on.
				ivjJRectangularMap1.setBounds(0, 0, 160, 120);
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJRectangularMap1;
	}

	private javax.swing.JScrollPane getJScrollPane1()
	{
		if (ivjJScrollPane1 == null)
		{
			try
			{
				ivjJScrollPane1 = new javax.swing.JScrollPane();
				ivjJScrollPane1.setName("JScrollPane1");
				getJScrollPane1().setViewportView(getJRectangularMap1());
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane1;
	}

	private BoundJSlider getJSlider1()
	{
		if (ivjJSlider1 == null)
		{
			try
			{
				ivjJSlider1 = new BoundJSlider();
				ivjJSlider1.setName("JSlider1");
				// Minimum 10 and starting value 30; initConnections later pushes this 30 into the
				// map's height.
				ivjJSlider1.setMinimum(10);
				ivjJSlider1.setValue(30);
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJSlider1;
	}

	private BoundJSlider getJSlider2()
	{
		if (ivjJSlider2 == null)
		{
			try
			{
				ivjJSlider2 = new BoundJSlider();
				ivjJSlider2.setName("JSlider2");
				// Same settings as the height slider; this value becomes the map's starting width.
				ivjJSlider2.setMinimum(10);
				ivjJSlider2.setValue(30);
			} catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJSlider2;
	}

	/**
	 * connEtoC1:  (TestJRectangularMap.ancestor.ancestorAdded(javax.swing.event.AncestorEvent) --> TestJRectangularMap.testJRectangularMap_AncestorAdded(Ljavax.swing.event.AncestorEvent;)V)
	 * @param arg1 javax.swing.event.AncestorEvent
	 */
	private void connEtoC1(javax.swing.event.AncestorEvent arg1)
	{
		try
		{
			testJRectangularMap_AncestorAdded(arg1);
		} catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2:  (TestJRectangularMap.ancestor.ancestorRemoved(javax.swing.event.AncestorEvent) --> TestJRectangularMap.testJRectangularMap_AncestorRemoved(Ljavax.swing.event.AncestorEvent;)V)
	 * @param arg1 javax.swing.event.AncestorEvent
	 */
	private void connEtoC2(javax.swing.event.AncestorEvent arg1)
	{
		try
		{
			testJRectangularMap_AncestorRemoved(arg1);
		} catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP2SetSource:  (JSlider1.value <--> JRectangularMap1.rectangleHeight)
	 */
	private void connPtoP2SetSource()
	{
		try
		{
			// If a SetTarget copy is already running, the event comes from that copy, and copying
			// back would loop.
			if (!ivjConnPtoP2Aligning)
			{
				ivjConnPtoP2Aligning = true;
				// Setting the slider fires a value event; connPtoP2SetTarget sees the flag still
				// set and returns at once.
				getJSlider1().setValue(getJRectangularMap1().getRectangleHeight());
				ivjConnPtoP2Aligning = false;
			}
		} catch (Throwable ivjExc)
		{
			// The flag is cleared on failure too; if it stayed true, the height link would stop
			// working for good.
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP2SetTarget:  (JSlider1.value <--> JRectangularMap1.rectangleHeight)
	 */
	private void connPtoP2SetTarget()
	{
		try
		{
			if (!ivjConnPtoP2Aligning)
			{
				ivjConnPtoP2Aligning = true;
				// The map's height change event reaches connPtoP2SetSource while the flag is set,
				// so nothing is copied back.
				getJRectangularMap1().setRectangleHeight(getJSlider1().getValue());
				ivjConnPtoP2Aligning = false;
			}
		} catch (Throwable ivjExc)
		{
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP3SetSource:  (JSlider2.value <--> JRectangularMap1.rectangleWidth)
	 */
	private void connPtoP3SetSource()
	{
		try
		{
			if (!ivjConnPtoP3Aligning)
			{
				ivjConnPtoP3Aligning = true;
				// Map width to width slider, guarded the same way as the height pair.
				getJSlider2().setValue(getJRectangularMap1().getRectangleWidth());
				ivjConnPtoP3Aligning = false;
			}
		} catch (Throwable ivjExc)
		{
			ivjConnPtoP3Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP3SetTarget:  (JSlider2.value <--> JRectangularMap1.rectangleWidth)
	 */
	private void connPtoP3SetTarget()
	{
		try
		{
			if (!ivjConnPtoP3Aligning)
			{
				ivjConnPtoP3Aligning = true;
				// Width slider to map width; the map's resulting width event is ignored by
				// connPtoP3SetSource while the flag is set.
				getJRectangularMap1().setRectangleWidth(getJSlider2().getValue());
				ivjConnPtoP3Aligning = false;
			}
		} catch (Throwable ivjExc)
		{
			ivjConnPtoP3Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP4SetSource:  (JCheckBox1.selected <--> JRectangularMap1.drawingGrid)
	 */
	private void connPtoP4SetSource()
	{
		try
		{
			if (!ivjConnPtoP4Aligning)
			{
				ivjConnPtoP4Aligning = true;
				// Map grid flag to check box; the check box's selected event is blocked by the
				// flag.
				getJCheckBox1().setSelected(getJRectangularMap1().isDrawingGrid());
				ivjConnPtoP4Aligning = false;
			}
		} catch (Throwable ivjExc)
		{
			ivjConnPtoP4Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP4SetTarget:  (JCheckBox1.selected <--> JRectangularMap1.drawingGrid)
	 */
	private void connPtoP4SetTarget()
	{
		try
		{
			if (!ivjConnPtoP4Aligning)
			{
				ivjConnPtoP4Aligning = true;
				// Check box state to the map's grid flag.
				getJRectangularMap1().setDrawingGrid(getJCheckBox1().isSelected());
				ivjConnPtoP4Aligning = false;
			}
		} catch (Throwable ivjExc)
		{
			ivjConnPtoP4Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception)
	{
		// Only prints the stack trace and returns. A getter whose construction failed then returns
		// whatever its field holds, which may still be null.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections.
	 */
	private void initConnections() throws Exception
	{
		// Listeners are added before the initial pushes, so those pushes already pass through the
		// handler and the aligning flags.
		getJSlider2().addPropertyChangeListener(ivjEventHandler);
		getJRectangularMap1().addPropertyChangeListener(ivjEventHandler);
		getJSlider1().addPropertyChangeListener(ivjEventHandler);
		getJCheckBox1().addPropertyChangeListener(ivjEventHandler);
		this.addAncestorListener(ivjEventHandler);
		// The controls' values win at start: the map's width and height become 30, and drawingGrid
		// becomes the check box's initial state.
		connPtoP3SetTarget();
		connPtoP2SetTarget();
		connPtoP4SetTarget();
	}

	private void initialize()
	{
		try
		{
			setName("TestJRectangularMap");
			// BorderLayout gives the scroll pane all the room the North control panel leaves.
			setLayout(new java.awt.BorderLayout());
			setSize(207, 188);
			add(getJScrollPane1(), "Center");
			add(getJPanel1(), "North");
			// Runs last, because the connections need every component that was built and added
			// above.
			initConnections();
		} catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
}

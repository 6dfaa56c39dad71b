/*
 * A runnable demo that shows dockable panels nested under a command-bar factory manager.
 * createFactoryManager, which the superclass calls with a command pool and a context, builds a
 * principal CommandBarFactoryManager. It adds a child DockablePanelFactoryManager that owns three
 * panel factories, each registering one of the nested JPanel classes. It also seeds a default
 * docking layout for the "editCb" entry in the context, but only when the context holds none yet.
 * main sets the system look and feel and opens the window. The three static panel classes are
 * plain Swing content with fixed size hints.
 */
package eu.tallatix.view.docking.commandbar.test;

import eu.tallatix.base.context.simple.ISimpleContext;
import eu.tallatix.base.text.DefaultMultiLanguageTextFacets;
import eu.tallatix.view.docking.AbstractDockablePanel;
import eu.tallatix.view.docking.DockablePanelFactoryInfo;
import eu.tallatix.view.docking.DockablePanelFactoryManager;
import eu.tallatix.view.docking.DockingInfo;
import eu.tallatix.view.docking.TisDockablePanelFactory;
import eu.tallatix.view.docking.commandbar.CommandBarFactoryManager;
import eu.tallatix.view.docking.commandbar.ICommandFacetsPool;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;

/**
 * Tests dockable panels and sub-dockable panels.
 * 
 */
public class DockableContentTest extends TisCommandBarTest {
	
	/**
	 * Constructor for DockableContentTest.
	 * @param arg0 window title
	 */
	public DockableContentTest(String arg0) {
		super(arg0);
	}

	/**
	 * @see eu.tallatix.view.docking.commandbar.test.TisCommandBarTest#createFactoryManager(eu.tallatix.view.docking.commandbar.ICommandFacetsPool, eu.tallatix.base.context.simple.ISimpleContext)
	 */
	protected DockablePanelFactoryManager createFactoryManager(
		ICommandFacetsPool pool,
		ISimpleContext context) {
		// create principal factory manager
		DockablePanelFactoryManager dfm 
		   = new CommandBarFactoryManager("cbfm", pool);
		// The context is stored on the principal manager only; the child manager gets no context
		// of its own here.
		dfm.setContext(context);
		DefaultMultiLanguageTextFacets supported1
	  	  = new DefaultMultiLanguageTextFacets();
		// All three factories receive this same text-facets object, so they share the "Document
		// Tree" label.
		supported1.setTextFacet("label", "Document Tree");
		// create another DFM for the panel factories
		DockablePanelFactoryManager dfm2 
		  = new DockablePanelFactoryManager("dpfm");
		// create dockable panel factory
		TisDockablePanelFactory dpf1
		  = new TisDockablePanelFactory("panels1", supported1, dfm2);
		DockablePanelFactoryInfo last1
		  = new DockablePanelFactoryInfo("panels1", "test1");
		// Registers the panel by its Class, not by an instance, keyed by this factory info.
		dpf1.addDockablePanelFactoryInfo(last1, DockableContentTest.TestPanel1.class);
		// create another dockable panel factory
		TisDockablePanelFactory dpf2
		  = new TisDockablePanelFactory("panels2", supported1, dfm2);
		DockablePanelFactoryInfo last2
		  = new DockablePanelFactoryInfo("panels2", "test2");
		dpf2.addDockablePanelFactoryInfo(last2, DockableContentTest.TestPanel2.class);
		// create another dockable panel factory
		TisDockablePanelFactory dpf3
		  = new TisDockablePanelFactory("panels3", supported1, dfm2, 4);
		DockablePanelFactoryInfo last3
		  = new DockablePanelFactoryInfo("panels3", "test3");
		dpf3.addDockablePanelFactoryInfo(last3, DockableContentTest.TestPanel3.class);
		// add the second factory manager as child of the principal one
		dfm.addChildDockablePanelFactoryManager(dfm2);
		// store standard configuration into the context
		//   - if no stored values exist
		DockablePanelFactoryInfo existinginfo
		  = new DockablePanelFactoryInfo("editCb", "editCb");
		// Reading before writing keeps any layout already saved in the context. The default below
		// is stored only on a first run, so a saved arrangement is not overwritten.
		DockingInfo di = AbstractDockablePanel.restoreDockingInfo(context, existinginfo);
		if (di == null) 
		{
			AbstractDockablePanel.storeDockingInfo(context, existinginfo, 
			        new DockingInfo(8, new Integer(1)));
		}
		// return dockable panel factory manager
		return dfm;
	}	
      	
	public static void createSampleWindow() {
		DockableContentTest test = new DockableContentTest("JCommandBar Beans - Sample Application");
		test.setVisible(true);
		test.toFront();
	}
      	
	/**     
	 * Main method for test application.
	 */
	public static void main(String[] args) {
		// If the system look and feel cannot be set, the exception is swallowed and Swing's
		// current look and feel stays in use.
		try {
			// Set System L&F
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e) {
			// ignored
		}
		createSampleWindow();
	}	 	
	
     /**
      * A tree in a bordered panel. The size getters return fixed values whatever the content, so a
      * layout sees 220x193 as preferred, 400x350 as maximum and 50x65 as minimum.
      */
     public static class TestPanel1 extends JPanel {

	public TestPanel1() {
		super();
		this.setName("TestPanel1");
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		this.add(new JTree(), BorderLayout.CENTER);
	}

	/**
	 * @see java.awt.Component#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
	  return new Dimension(220,193);
	}
	
	/**
	 * @see java.awt.Component#getMaximumSize()
	 */
	public Dimension getMaximumSize() {
	  return new Dimension(400,350);
	}

	/**
	 * @see java.awt.Component#getMinimumSize()
	 */
	public Dimension getMinimumSize() {
	  return new Dimension(50, 65);
	}

     }

     public static class TestPanel2 extends JPanel {

	public TestPanel2() {
		super();
		this.setName("TestPanel2");
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		JTextArea tArea = new JTextArea();
		tArea.setText("Let any of your JPanels be a dockable panel!");
		tArea.setLineWrap(true);
		tArea.setWrapStyleWord(true);
		// Gives the text area the panel's font instead of the text area's own default font.
		tArea.setFont(this.getFont());
		this.add(new JScrollPane(tArea));
	}	
	
	/**
	 * @see java.awt.Component#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
	  return new Dimension(200,200);
	}
	
	/**
	 * @see java.awt.Component#getMaximumSize()
	 */
	public Dimension getMaximumSize() {
	  return new Dimension(300,300);
	}

	/**
	 * @see java.awt.Component#getMinimumSize()
	 */
	public Dimension getMinimumSize() {
	  return new Dimension(90, 90);
	}

     }

    /**
     * Stacks three label and text-field pairs vertically. Like TestPanel2, it reports fixed
     * 200x200, 300x300 and 90x90 size hints.
     */
    public static class TestPanel3 extends JPanel {

	public TestPanel3() {
		super();
		this.setName("TestPanel3");
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		this.add(new JLabel("Ability:"));
		this.add(new JTextField("let me float"));
		this.add(new JLabel("Preference:"));
		this.add(new JTextField("let me dock"));
		this.add(new JLabel("Conclusion:"));
		this.add(new JTextField("i am flexible!"));
	}	

	/**
	 * @see java.awt.Component#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
	  return new Dimension(200,200);
	}
	
	/**
	 * @see java.awt.Component#getMaximumSize()
	 */
	public Dimension getMaximumSize() {
	  return new Dimension(300,300);
	}

	/**
	 * @see java.awt.Component#getMinimumSize()
	 */
	public Dimension getMinimumSize() {
	  return new Dimension(90, 90);
	}

     }

 
}

package de.daltalia.ki.gui.util.lookAndFeel;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import junit.framework.Assert;

/**
 * This class manages an application's Look and Feel (LNF). It provides a set of
 * controls (i.e. menu and button bar) that let a user change the LNF. 
 * 
 * The LNF change will effect all registered frames and their children. If
 * the update immediately flag is set all frames (registered and unregistered)
 * will be updated at once. If the update all policy is set all frames (registered and
 * unregisterd) will be affected. By default only the registered frames will
 * be affected.
 */
public class LookAndFeelManager 
{

	/**
	 * Frame update policy indicating that all frames 
	 * should be updated. See setFrameUpdatePolicy.
	 */
	public static String ALL_FRAMES = "ALL_FRAMES";
	
	/**
	 * Frame update policy indicating that only registered frames
	 * should be updated. See setFrameUpdatePolicy.
	 */
	public static String REGISTERED_FRAMES = "REGISTERED_FRAMES";
	
	// A zero insets object
	private static Insets zeroInsets = new Insets(0,0,0,0);
		
	// Keeps track of the single instance of the LookAndFeelManager
	protected static LookAndFeelManager lookAndFeelManager;
	
	// A flag indicating whether all frames (registered and non-registered)
	// should be updated right away when the flag or the ALL_FRAMES policy
	// is set, and registered frames when they get registered.
	protected boolean updateImmediately = false;
	
	// Indicates which frames are changed during an update - registered frames
	// (the default) or all frames (registered and non-registered)
	protected String frameUpdatePolicy = REGISTERED_FRAMES;
	
	// A single UpdateLookAndFeel action that is used by all controls provided
	// by this LookAndFeelManager
	protected UpdateLookAndFeelAction updateLookAndFeelAction = new UpdateLookAndFeelAction(this);
	
	// The menu item that is used to change the LNF
	protected JMenu lookAndFeelMenu;
	
	// The button panel used to change the LNF
	protected JPanel lookAndFeelButtonPanel;
	
	// A list with all registered frames
	private ArrayList registeredFrames = new ArrayList();
	
	/**
	 * The action that responds to clicks on any of the LNF controls and
	 * updates the LNF accordingly.
	 */
	static class UpdateLookAndFeelAction extends AbstractAction
	{
		final LookAndFeelManager manager;
		/**
		 * Create a new instance of this class
		 */
		public UpdateLookAndFeelAction(LookAndFeelManager manager)
		{
			super("UpdateLookAndFeelAction");
			this.manager = manager;
		}
		/**
		 * @see javax.swing.Action#actionPerformed
		 */
		public void actionPerformed(ActionEvent ae)
		{
			// The cast assumes every source is a button whose action command is set to a Look and
			// Feel class name, as the menu items built in createLookAndFeelControls are; a
			// different source type throws ClassCastException.
			manager.updateLookAndFeel(((AbstractButton)ae.getSource()).getActionCommand());
		}
	}
	
	/**
	 * Create a new instance of the LookAndFeelManager
	 */
	protected LookAndFeelManager()
	{
		super();
	}
	
	/**
	 * Create the controls used to switch the Look and Feel
	 */
	protected void createLookAndFeelControls() 
	{
		lookAndFeelMenu = new JMenu("Look And Feel");
		lookAndFeelButtonPanel = new JPanel();
		lookAndFeelButtonPanel.setLayout(new BoxLayout(lookAndFeelButtonPanel, BoxLayout.X_AXIS));
		lookAndFeelButtonPanel.setBorder(BorderFactory.createEtchedBorder());

		// get a list of supported Look and Feel classes
		UIManager.LookAndFeelInfo[] landfInfo = UIManager.getInstalledLookAndFeels();
		
		// now go through the supported Look and Feel classes
		ButtonGroup landfMIGroup = new ButtonGroup();
		// Each installed LNF gets one radio menu item and one toggle button; with no installed
		// LNFs both controls stay empty.
		for(int i=0; i < landfInfo.length; i++ ) 
		{
			// see if we have an additional icon for this LNF
			Icon icon = null;
			// Slashes and spaces in the LNF name become underscores to form a resource name next
			// to this class, e.g. "Windows Classic" looks up "Windows_Classic.gif"; a missing file
			// leaves the item without an icon.
			URL url = getClass().getResource(landfInfo[i].getName().replace('/','_').replace(' ','_')+".gif");
			if (url != null)
				icon = new ImageIcon(url);
			
			// create a menu item for the LNF
			JRadioButtonMenuItem mi = new JRadioButtonMenuItem(
					landfInfo[i].getName(), 
					icon, 
					false);
			
			mi.setActionCommand(landfInfo[i].getClassName());
			mi.addActionListener(updateLookAndFeelAction);
			landfMIGroup.add(mi);
			
			// see if the menu item should be selected
			mi.setSelected(UIManager.getLookAndFeel().getClass().getName().equals(landfInfo[i].getClassName()));
			
			lookAndFeelMenu.add(mi);
			
			// create a button for the LNF
			JToggleButton b = new JToggleButton(landfInfo[i].getName());
			
			// use the icon if we have one
			if (icon != null)
			{
				b.setToolTipText(b.getText());
				b.setText("");
				b.setIcon(icon);
			}
			
			// This overwrites the tooltip set above, so every button ends up with the LNF name as
			// tooltip, icon or not.
			b.setToolTipText(landfInfo[i].getName());
			b.setMargin(zeroInsets);
			// Sharing the menu item's model keeps the button and the radio item in step, so
			// selecting either shows as selected in both; the button thereby joins the menu item's
			// ButtonGroup through that model.
			b.setModel(mi.getModel());
			
			// add the button to the panel
			lookAndFeelButtonPanel.add(b);
		}
	}
	
	/**
	 * Get the default instance of the LookAndFeelManager
	 */
	public static LookAndFeelManager getDefaultLookAndFeelManager()
	{
		// Lazy creation without synchronization, so callers are expected to stay on one thread
		// such as the event dispatch thread.
		if (lookAndFeelManager == null)
			lookAndFeelManager = new LookAndFeelManager();
		
		return lookAndFeelManager;
	}
	
	/**
	 * @return the id of the current frame update policy
	 */
	public String getFrameUpdatePolicy()
	{
		return frameUpdatePolicy;
	}
	
	/**
	 * @return the look and feel button panel
	 */
	public JPanel getLookAndFeelButtonPanel()
	{
		// The menu and the panel are built together, so asking for either one creates both, and
		// the second getter reuses them.
		if (lookAndFeelButtonPanel == null)
			createLookAndFeelControls();
			
		return lookAndFeelButtonPanel;
	}
	
	/**
	 * @return the look and feel menu
	 */
	public JMenu getLookAndFeelMenu()
	{
		if (lookAndFeelMenu == null)
			createLookAndFeelControls();
			
		return lookAndFeelMenu;
	}
	
	/**
	 * @return true if the update immediately flag has been set, false otherwise
	 */
	public boolean isUpdateImmediately()
	{
		return updateImmediately;
	}
	
	/**
	 * Register a frame with the LNF manager. This allows the LNF
	 * manager to automatically update the look and feel of all
	 * registered frames if the policy is to update only registered
	 * frames.
	 * 
	 * @param frame a Frame
	 */
	public void registerFrame(Frame frame)
	{
		// Assert is the JUnit assertion class, so a null frame fails with an AssertionFailedError
		// rather than being skipped.
		Assert.assertNotNull(frame);
		
		// see if this frame is already registered
		if (!registeredFrames.contains(frame))
		{
			// The contains check keeps the list free of duplicates, so a frame is updated once per
			// pass.
			registeredFrames.add(frame);
			
			// if we update all frames immediately, it
			// makes sense to update the newly registered
			// frame too.
			if (isUpdateImmediately())
				updateLookAndFeelOfChildWindows(frame);
			
		}
	}
	
	/**
	 * Sets the frame Look and Feel update policy. Use the constants
	 * ALL_FRAMES and REGISTERED_FRAMES to determine which
	 * frames to changed if a Look and Feel change occurs.
	 * If the update immediately flag is set and the policy is
	 * ALL_FRAMES, all frames are updated right away.
	 * 
	 * @param frameUpdatePolicy the policy to use (ALL_FRAMES or REGISTERED_FRAMES)
	 * @see javax.swing.UIManager#setLookAndFeel
	 */
	public void setFrameUpdatePolicy(String frameUpdatePolicy)
	{
		// A null policy throws NullPointerException here before validation; only the two constant
		// values are accepted.
		if ( !(   frameUpdatePolicy.equals(ALL_FRAMES)
			   || frameUpdatePolicy.equals(REGISTERED_FRAMES))
			)
			throw new IllegalArgumentException(new StringBuffer()
					.append("The frameUpdatePolicy must be one of (")
					.append(ALL_FRAMES)
					.append(",")
					.append(REGISTERED_FRAMES)
					.append(")")
					.toString());
		
		// Storing the policy happens before the forced update so that later calls to update see
		// the new policy.
		this.frameUpdatePolicy = frameUpdatePolicy;
		
		// see if we need to force an update
		if (   frameUpdatePolicy.equals(ALL_FRAMES)
			&& isUpdateImmediately()
			)
			updateImmediately();						
	}
	
	/**
	 * Sets the update immediately flag. If the flag is set to true
	 * all frames (registered and non-registered) are updated right
	 * away, and frames registered later are updated on registration.
	 */
	public void setUpdateImmediately(boolean updateImmediately)
	{
		this.updateImmediately = updateImmediately;
		
		// see if we need to force an update
		if (isUpdateImmediately())
			updateImmediately();
	}
	
	/**
	 * Unregister a frame. This prevents an automatic update of the
	 * frame's LookAndFeel when the frame update policy is REGISTERED_FRAMES.
	 * 
	 * @param frame the frame to unregister
	 */
	public void unregisterFrame(Frame frame)
	{
		// remove the frame
		registeredFrames.remove(frame);		
	}
	
	/**
	 * Updates the UI for all frames determined by the current
	 * frame update policy.
	 */
	public void update()
	{
		// which frames do we want to update?
		Frame[] frames = (Frame[])null;
		if (getFrameUpdatePolicy().equals(REGISTERED_FRAMES))
		{
			// get all registered frames
			Object[] o = registeredFrames.toArray();
			// toArray never returns null for an ArrayList, so in practice the copy branch always
			// runs; with no registered frames it yields an empty array.
			if (o == null)
				frames = new Frame[0];
			else 
			{
				frames = new Frame[o.length];
				// Copying element by element is needed because the Object array from toArray
				// cannot be cast to Frame[].
				System.arraycopy(o,0,frames,0,frames.length);
			}	
		}
		else
		{
			// get all available frames
			frames = Frame.getFrames();
		}
		
		// now update the UI
		for(int i=0; i<frames.length; i++)
			updateLookAndFeelOfChildWindows(frames[i]);
	}
	
	/**
	 * Update the Look and Feel for all currently show frames 
	 * (registered and non-registered)
	 */
	protected void updateImmediately()
	{
		// This ignores the policy and the registration list, touching every frame this application
		// has created, shown or not.
		Frame[] frames = Frame.getFrames();
		for(int i=0; i<frames.length; i++)
			updateLookAndFeelOfChildWindows(frames[i]);
	}
	
	/**
	 * Sets the Look and Feel and updates the UI accordingly
	 * 
	 * @param landfClassName the classname of the Look and Feel to set
	 */
	protected void updateLookAndFeel(String landfClassName)
	{
		try {
			// The new LNF must be installed before the update, since updateComponentTreeUI
			// reinstalls UI delegates from the current LNF.
			UIManager.setLookAndFeel(landfClassName);
			
			update();
		}
		catch( Exception e ) 
		{
			// Any failure, such as an unknown class name, is only reported; the previous LNF stays
			// installed and no frame is updated.
			System.err.println(new StringBuffer()
							.append("Could not switch look and feel to ")
							.append(landfClassName)
							.toString()
							);
			e.printStackTrace();
		}
	}

	/**
	 * Updates the UI of the whole component tree of the given window
	 * and then recursively of every window it owns.
	 *
	 * @param window the window we are trying to change the Look and Feel of
	 */
	protected void updateLookAndFeelOfChildWindows(Window window)
	{
		// Recursion over owned windows reaches dialogs and their own dialogs; a window never owns
		// itself, so the recursion ends.
		Assert.assertNotNull(window); 
		
		// Now update the root
		SwingUtilities.updateComponentTreeUI(window);
		
		// Now get the children of this window
		Window[] children = window.getOwnedWindows();

		// Update the children
		for(int i=0; i<children.length; i++)
			updateLookAndFeelOfChildWindows(children[i]);
	}

}

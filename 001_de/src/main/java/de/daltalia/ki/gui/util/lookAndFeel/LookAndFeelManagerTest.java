package de.daltalia.ki.gui.util.lookAndFeel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTree;

/**
 * Just a quick test for the LookAndFeelManager.
 */
public class LookAndFeelManagerTest 
{
	public static void main(String[] args)
	{
		// Create the frame we will use to try the
		// LookAndFeelManager
		final JFrame mainFrame = new JFrame("Main Frame");
		
		// Add the look and feel button panel to the content pane
		mainFrame.getContentPane().add(
				LookAndFeelManager.getDefaultLookAndFeelManager().getLookAndFeelButtonPanel(),
				BorderLayout.NORTH);
		
		// Add a JTree inside a JScrollPane to see how the
		// UI change effects all this stuff :-)
		mainFrame.getContentPane().add(new JScrollPane(new JTree()), BorderLayout.CENTER);
		mainFrame.setBounds(100,100,300,500);
		
		// Add a menu to the main frame that is capable of changing the LNF
		JMenuBar mb = new JMenuBar();
		

		// Add an options menu which lets us play around with
		// the LookAndFeelManager
		JMenu optionsMenu = new JMenu("Options");
		
		// These two items let the registration state of the main frame be toggled to see how
		// REGISTERED_FRAMES affects it.
		JMenuItem regMain = new JMenuItem("Register Main Frame");
		regMain.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae)
			{
				// Register main frame
				LookAndFeelManager.getDefaultLookAndFeelManager().registerFrame(mainFrame);
			}
		});
		optionsMenu.add(regMain);
		
		JMenuItem unregMain = new JMenuItem("Unregister Main Frame");
		unregMain.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae)
			{
				// Unregister main frame
				LookAndFeelManager.getDefaultLookAndFeelManager().unregisterFrame(mainFrame);
			}
		});
		optionsMenu.add(unregMain);
		
		optionsMenu.addSeparator();
		
		// Update applies the currently installed LNF again according to the policy, useful after
		// registering a frame.
		JMenuItem update = new JMenuItem("Update");
		update.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae)
			{
				LookAndFeelManager.getDefaultLookAndFeelManager().update();
			}
		});
		optionsMenu.add(update);
		
		optionsMenu.addSeparator();
		
		JCheckBoxMenuItem allPolicy = new JCheckBoxMenuItem(
				"Update All Frames policy"
				,LookAndFeelManager.getDefaultLookAndFeelManager().getFrameUpdatePolicy().equals(LookAndFeelManager.ALL_FRAMES)
				);
		// The checkbox maps directly onto the two policies, selected meaning ALL_FRAMES.
		allPolicy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae)
			{
				if (((JCheckBoxMenuItem)ae.getSource()).isSelected())
				{
					// Change to allframes policy
					LookAndFeelManager.getDefaultLookAndFeelManager().setFrameUpdatePolicy(
							LookAndFeelManager.ALL_FRAMES
							);
				
				}
				else 
				{
					// Change to registered frames policy
					LookAndFeelManager.getDefaultLookAndFeelManager().setFrameUpdatePolicy(
							LookAndFeelManager.REGISTERED_FRAMES
							);
				}
			}
		});
		optionsMenu.add(allPolicy);
		
		JCheckBoxMenuItem immediatePolicy = new JCheckBoxMenuItem(
				"Update Immediately"
				,LookAndFeelManager.getDefaultLookAndFeelManager().isUpdateImmediately()
				);
		// Turning this on updates all frames at once, then every later registration updates the
		// new frame too.
		immediatePolicy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae)
			{
				LookAndFeelManager.getDefaultLookAndFeelManager().setUpdateImmediately(
						((JCheckBoxMenuItem)ae.getSource()).isSelected()
						);
			}
		});
		optionsMenu.add(immediatePolicy);
		optionsMenu.addSeparator();
		
		JMenuItem exit = new JMenuItem("Exit");
		exit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae)
			{
				System.exit(0);
			}
		});
		optionsMenu.add(exit);
		
		mb.add(optionsMenu);
		
		// Add the look and feel menu 
		mb.add(LookAndFeelManager.getDefaultLookAndFeelManager().getLookAndFeelMenu());
		mainFrame.setJMenuBar(mb);

		
		// Show the main frame
		mainFrame.setVisible(true);
		mainFrame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent we)
			{
				System.exit(0);
			}
		});
		
		// Create a second frame to show how the LNF effects
		// more than one JFrame
		JFrame otherFrame = new JFrame("Other Frame");
		otherFrame.getContentPane().add(new JScrollPane(new JTree()), BorderLayout.CENTER);
		otherFrame.setBounds(500,100, 300,500);
		otherFrame.setVisible(true);
		
		// This second frame is registered so LNF changes
		// effect it; the main frame can be registered via the menu
		LookAndFeelManager.getDefaultLookAndFeelManager().registerFrame(otherFrame);
		
		// We have 2 Trees so lets have 2 Dialogs
		
		JDialog jdMain = new JDialog(mainFrame, "MainFrame Dialog", false); // Non-Modal
		jdMain.getContentPane().add(new JTree());
		jdMain.pack();
		jdMain.setLocation(300,300);
		jdMain.setVisible(true);
		
		// jdOther follows otherFrame's LNF changes, while jdMain only changes when the main frame
		// is registered or the ALL_FRAMES policy applies.
		JDialog jdOther = new JDialog(otherFrame, "OtherFrame Dialog", false); // Non-Modal
		jdOther.getContentPane().add(new JTree());
		jdOther.pack();
		jdOther.setLocation(600,300);
		jdOther.setVisible(true);
	}
}

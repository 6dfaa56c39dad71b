/*
 * Builds a window for an assignment problem. The problem itself supplies the panel through
 * getSpecificGUIPanel, and any panel can then be put into a new frame.
 * openFrame(IAssignmentProblem) passes through getProblemRepresentationPanel into
 * openFrame(JPanel), which hands back the same panel it received.
 */
package de.daltalia.ki.schedul.representation.gui;

import de.daltalia.ki.schedul.representation.IAssignmentProblem;

import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/*
 * Erzeugt die grafische Darstellung eines Zuordnungsproblems und zeigt sie in einem eigenen Fenster an.
 */

public class ProblemGUIFactory
{	
	private static ProblemGUIFactory instance;

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static ProblemGUIFactory getInstance() 
	{
		if (instance == null)
			instance = new ProblemGUIFactory();
		return instance;
	}

	public JPanel getProblemRepresentationPanel(IAssignmentProblem problemInstance)
	{   
	    JPanel panel = problemInstance.getSpecificGUIPanel(problemInstance);
	    return panel;
	}

	public JPanel openFrame(IAssignmentProblem problemInstance)
	{ 
	    JPanel problemPanel = getProblemRepresentationPanel(problemInstance);
	    return this.openFrame(problemPanel);
	}

	public JPanel openFrame(JPanel problemPanel)
	{
		try 
		{
			JFrame frame = new JFrame();
			frame.setContentPane(problemPanel);
			
			frame.setSize(problemPanel.getSize());
			// Schliessen des Fensters beendet das Programm
			frame.addWindowListener(new WindowAdapter() 
			{
				public void windowClosing(WindowEvent e) 
				{
					System.exit(0);
				}
			});
			
			frame.show();
			// Insets are read only after the frame is shown, and then added to the size. For
			// example, a 400x300 panel with 4-pixel side and bottom borders and a 30-pixel top
			// becomes 408x334.
			Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
			
		} 
		catch(Throwable exception) 
		{
			// Any failure while building the window is printed and swallowed, so the caller still
			// gets the panel back.
			System.err.println("In main() von javax.swing.JPanel trat eine Ausnahmebedingung auf");
			exception.printStackTrace(System.out);
		}
		return problemPanel;
	}
}

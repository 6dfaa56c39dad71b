/*
 * Panel drawn by the "GripperUI" delegate, whose orientation, unless set explicitly, is the
 * perpendicular of its AbstractDockablePanel parent.
 */
package eu.tallatix.view.docking;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class TisGripper extends JPanel
{
	/**
	 * -12345 marks "not set". getOrientation returns it unchanged when the parent is not an
	 * AbstractDockablePanel.
	 */
	private int	orientation	= -12345;

	public int getOrientation()
	{
		if (orientation == -12345)
		{
			if (getParent() instanceof AbstractDockablePanel)
			{
				return ((AbstractDockablePanel)getParent()).getOrientation() == SwingConstants.HORIZONTAL ? SwingConstants.VERTICAL
						: SwingConstants.HORIZONTAL;
			}
		}

		return orientation;
	}

	public String getUIClassID()
	{
		return "GripperUI";
	}

	public void setOrientation(int orientation)
	{
		this.orientation = orientation;
	}

	public void setVisible(boolean aFlag)
	{
		super.setVisible(aFlag);
	}

	public void updateUI()
	{
		// Runs before super.updateUI, which looks up the delegate by getUIClassID.
		BasicGripperUI.installGripperUI();
		super.updateUI();
	}
}

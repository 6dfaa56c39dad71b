/*
 * Frame window for floating panels, with a close button using 10x10 normal and pressed close icons
 * and a bold 10-point Dialog title label.
 */
package eu.tallatix.view.docking;

import java.awt.Font;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;

public class TisFloatingWindow extends TisFrameWindow
{
	public TisFloatingWindow(Window parent)
	{
		super(parent, 12305);
	}

	public JButton createCloseButton()
	{
		JButton b = createBaseButton();
		b.setIcon(new CloseIcon(10, 10, 0));
		b.setPressedIcon(new CloseIcon(10, 10, 1));
		return b;
	}

	protected JLabel createTitleLabel()
	{
		JLabel label = super.createTitleLabel();
		label.setFont(new Font("Dialog", Font.BOLD, 10));
		return label;
	}
}

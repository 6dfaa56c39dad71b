package de.daltalia.ki.gui.util.mdi;

import java.awt.Container;
import javax.swing.DefaultDesktopManager;
import javax.swing.JDesktopPane;

/**
 * A desktop for internal frames whose manager can bring it back to its normal size, that of its
 * parent, before the frames are laid out anew.
 */
public class MDIDesktopPane extends JDesktopPane {
	private final MDIDesktopManager _manager = new MDIDesktopManager();

	public MDIDesktopPane() {
		setDesktopManager(_manager);
	}

	public MDIDesktopManager getMDIDesktopManager() {
		return _manager;
	}

	public class MDIDesktopManager extends DefaultDesktopManager {
		public void setNormalSize() {
			final Container parent = getParent();
			if (parent != null) {
				setPreferredSize(parent.getSize());
				setSize(parent.getSize());
				revalidate();
			}
		}
	}
}

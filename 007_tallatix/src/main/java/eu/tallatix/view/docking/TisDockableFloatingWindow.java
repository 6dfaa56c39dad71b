/*
 * Shows one dockable panel's component in a floating window, restoring the floating location and
 * size saved in its DockingInfo and wiring the panel's own mouse listener to the window. After it
 * is shown, every bounds change writes back to the docking info. Closing goes through the dock
 * panel container when one is reachable and disposes the window otherwise.
 */
package eu.tallatix.view.docking;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

public class TisDockableFloatingWindow extends TisFloatingWindow {
	private MouseInputListener listener;
	private IDockablePanel 		dockable = null; 

	public TisDockableFloatingWindow(Window anOwner, IDockablePanel dockable) {
		super(anOwner);
		setDockablePanel(dockable);
	}
	
	/**
	 * Detaches the panel's listener and drops the panel before the parent cleanup runs.
	 */
	public void cleanup() {
		removeMouseListener(listener);
		removeMouseMotionListener(listener);
		listener = null;
		dockable = null; 
		super.cleanup();
	}
	
	/**
	 * The listener created here only brings the window to front on a press.
	 */
	protected MouseInputListener createMouseInputListeners() {
	    return new MouseInputAdapter() {
			public void mousePressed(MouseEvent e) { 
				toFront();
			}			
	    };

	}
	
	/**
	 * Without a panel, factory manager or container, the window just disposes itself.
	 */
	public void doClose() {
		IDockPanelContainer dockPanelContainer = null;
		
		if(dockable == null || dockable.getDockablePanelFactoryManager() == null) {
			dockPanelContainer = null;
		}
		else {
			dockPanelContainer = dockable.getDockablePanelFactoryManager().getDockPanelContainer();
		}
		
		if(dockPanelContainer != null) {
			dockPanelContainer.showDockablePanel(dockable.getDockablePanelFactoryInfo(), false);
		}
		else {
			dispose();
		}
	}	
	
	public void setBounds(int aX, int aY, int aW, int aH) {
		super.setBounds(aX, aY, aW, aH);
		
		// Skipped while hidden, so setting up the window does not write setup sizes into the
		// docking info.
		if(isVisible() && dockable != null) {
			dockable.updateDockingInfo();
		}
	}
	
	public void setDockablePanel(IDockablePanel aPanel) {
		// Stores the original panel for docking info and closing, but shows the given panel's
		// component, which may be a clone.
		dockable = aPanel.getOriginal();
		DockingInfo info = aPanel.getDockingInfo();
		Dimension size = null;
		Point location = null;

		if(info != null) {
			location = info.getFloatingLocation();
			size = info.getFloatingSize();
			if(location != null) {
				// Copies, so that moving the window later cannot alter the Point and Dimension
				// held by the docking info.
				location = new Point(location);
			}
			if(size != null) {
				size = new Dimension(size);
			}
		}
		
		if(aPanel.getTitle() != null) {
			setTitle(aPanel.getTitle());
		}
		
		listener = aPanel.getDockablePanelListener();
		addMouseListener(listener);
		addMouseMotionListener(listener);
		
		if(aPanel.isCustomAdjustable(SwingConstants.VERTICAL)
			|| aPanel.isCustomAdjustable(SwingConstants.HORIZONTAL)) {
			getBorderPanel().setResizable(true);
		}
		else {
			getBorderPanel().setResizable(false);
		}
		
		if(location != null) {
			setLocation(location);
		}

		if(size != null) {
			// The saved size is applied as the preferred size only long enough for setSize below
			// to pick it up, then cleared so that later layouts are not pinned to it.
			borderPanel.setPreferredSize(size);
		}

		getContentPane().setLayout(createLimitedBorderLayout());
		getContentPane().add(aPanel.getComponent(), BorderLayout.CENTER);
		
		// Set final size
		setSize(getPreferredSize());
		if(size != null) {
			borderPanel.setPreferredSize(null);
		}
	}
}

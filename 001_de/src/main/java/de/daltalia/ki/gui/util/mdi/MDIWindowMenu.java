/*
 * Builds a Swing "Window" menu for a desktop of internal frames and refills it every time it
 * opens. The fill is a fixed list of arrangement actions, a check item for each visible frame, and
 * then the close and minimize actions. It empties itself again when deselected. Static helpers
 * either cascade the visible frames in 20-pixel steps or tile them into a grid, whose column and
 * row counts are picked by scoring every grid that has enough cells. The cascade and tiling
 * helpers first call setNormalSize on the desktop manager and restore each placed frame from its
 * icon.
 */
package de.daltalia.ki.gui.util.mdi;

import de.daltalia.ki.gui.util.SwingMoreUtilities;
import de.daltalia.ki.gui.util.actions.AbstractBoundAction;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class MDIWindowMenu extends JMenu {
	/** Of type JMenuItem */
	private final List _beforeMenuList = new LinkedList();
	/** Of type JMenuItem */
	private final List _afterMenuList = new LinkedList();

	private static class ChildMenuItem extends JCheckBoxMenuItem {
		private JInternalFrame _frame;

		/**
		 * One listener is shared by all frame items and finds its frame through the event source.
		 * If setSelected is vetoed, setIcon(false) is skipped and the exception is only printed.
		 */
		private static final ActionListener _action = new ActionListener() {
			public void actionPerformed(final ActionEvent ae) {
				final JInternalFrame frame = ((ChildMenuItem) ae.getSource()).getFrame();
				frame.moveToFront();
				try {
					frame.setSelected(true);
					frame.setIcon(false);
				} catch (final PropertyVetoException e) {
					e.printStackTrace(System.err);
				}
			}
		};

		/**
		 * The title and icon are read once here; because the menu is rebuilt on each opening, each
		 * opening shows the current values.
		 */
		public ChildMenuItem(final JInternalFrame frame, final boolean selected) {
			super(frame.getTitle(), frame.getFrameIcon());
			setSelected(selected);
			_frame = frame;
			AbstractBoundAction.setActionAndFont(this, _action, true);
		}

		public JInternalFrame getFrame() {
			return _frame;
		}
	}

	public MDIWindowMenu(final MDIDesktopPane desktop) {
		super();
		setText("Window");
		_beforeMenuList.add(AbstractBoundAction.createJMenuItem(new AbstractBoundAction("Cascade", SwingMoreUtilities.getJavaSunIcon(16, "general/TileCascade")) {

			@Override
			public void doit() {
				cascadeFrames(desktop);
			}
		}, true));

		_beforeMenuList.add(AbstractBoundAction.createJMenuItem(new AbstractBoundAction("Tile Hor&Vert", SwingMoreUtilities.getJavaSunIcon(16, "general/TileHorVert")) {
			@Override
			public void doit() {
				tileHorAndVertFrames(desktop);
			}

		}, true));

		_beforeMenuList.add(AbstractBoundAction.createJMenuItem(new AbstractBoundAction("Tile Horizontal", SwingMoreUtilities.getJavaSunIcon(16, "general/TileHor")) {
			@Override
			public void doit() {
				tileHorFrames(desktop);
			}
		}, true));

		_beforeMenuList.add(AbstractBoundAction.createJMenuItem(new AbstractBoundAction("Tile Vertical", SwingMoreUtilities.getJavaSunIcon(16, "general/TileVert")) {

			@Override
			public void doit() {
				tileVertFrames(desktop);
			}
		}, true));

		_afterMenuList.add(AbstractBoundAction.createJMenuItem(new AbstractBoundAction("Close All") {

			@Override
			public void doit() {
				closeAllFrames(desktop);
			}
		}, true));

		_afterMenuList.add(AbstractBoundAction.createJMenuItem(new AbstractBoundAction("Minimize All") {

			@Override
			public void doit() {
				minimizeAllFrames(desktop, true);
			}
		}, true));

		addMenuListener(new MenuListener() {
			public void menuCanceled(final MenuEvent e) {

			}

			// This pairs with buildChildMenus on selection; without removeAll, every opening would
			// append the same items again.
			public void menuDeselected(final MenuEvent e) {
				removeAll();
			}

			public void menuSelected(final MenuEvent e) {
				buildChildMenus(desktop);
			}
		});
	}

	/**
	 * Items are added in this order: arrangement actions, a separator only if a frame is visible,
	 * frame items in getAllFrames order, a separator in every case, and then the close and
	 * minimize actions. With no visible frame, all action items are disabled.
	 */
	private void buildChildMenus(final MDIDesktopPane desktop) {
		final JInternalFrame[] array = desktop.getAllFrames();

		boolean oneFrameVisible = false;
		for (int i = 0; i < array.length; i++) {
			if (array[i].isVisible()) {
				oneFrameVisible = true;
				break;
			}
		}
		for (final Iterator it = _beforeMenuList.iterator(); it.hasNext();) {
			final JMenuItem currJMenuItem = (JMenuItem) it.next();
			currJMenuItem.setEnabled(oneFrameVisible);
			add(currJMenuItem);
		}
		if (oneFrameVisible)
			addSeparator();
		for (int i = 0; i < array.length; i++) {
			if (array[i].isVisible()) {
				// Only the selected frame gets the check mark.
				add(new ChildMenuItem(array[i], array[i].isSelected()));
			}
		}
		addSeparator();
		for (final Iterator it = _afterMenuList.iterator(); it.hasNext();) {
			final JMenuItem currJMenuItem = (JMenuItem) it.next();
			currJMenuItem.setEnabled(oneFrameVisible);
			add(currJMenuItem);
		}

	}

	/**
	 * Each visible frame is handled by its default close operation: HIDE_ON_CLOSE hides and
	 * repaints it, and EXIT_ON_CLOSE and DISPOSE_ON_CLOSE both request setClosed(true).
	 * DO_NOTHING_ON_CLOSE matches no case, so that frame stays. A veto is swallowed, so the loop
	 * goes on to the next frame.
	 */
	public static void closeAllFrames(final JDesktopPane desktop) {
		final JInternalFrame[] array = desktop.getAllFrames();

		for (int i = 0; i < array.length; i++) {
			if (array[i].isVisible()) {
				try {
					switch (array[i].getDefaultCloseOperation()) {
					case JInternalFrame.HIDE_ON_CLOSE:
						array[i].hide();
						array[i].repaint();
						break;
					case JInternalFrame.EXIT_ON_CLOSE:
						array[i].setClosed(true);
						break;
					case JInternalFrame.DISPOSE_ON_CLOSE:
						array[i].setClosed(true);
						break;
					}
				} catch (final PropertyVetoException e) {

				}
			}
		}

	}

	/**
	 * iconState true minimizes each visible frame and false restores it; a vetoed frame is
	 * skipped.
	 */
	public static void minimizeAllFrames(final JDesktopPane desktop, final boolean iconState) {
		final JInternalFrame[] array = desktop.getAllFrames();
		for (int i = 0; i < array.length; i++) {
			if (array[i].isVisible()) {
				try {
					array[i].setIcon(iconState);
				} catch (final PropertyVetoException e) {
				}
			}
		}
	}

	/**
	 * @param width
	 * @param height
	 * @param allFrames
	 * @return a number between 0 and 1 describing the quality of the arrangement, 1 is perfect
	 */
	private static double calculateQuality(final double cols, final double rows, final double width, final double height, final JInternalFrame[] allFrames) {
		// freeSpaceRatio is frames per cell, which is 1 when no cell is empty. aspectRatio is
		// 2/(r+1/r) for the cell's width-to-height ratio r, which is 1 for a square cell. For
		// example, 3 frames on an 800x600 desktop in 2x2 cells give a ratio of 0.75, 400x300
		// cells, an aspect of 2/(1.333+0.75)=0.96, and a quality of 0.9216*0.4219≈0.389. Cubing
		// the fill ratio weighs empty cells more heavily than cell shape.
		final double freeSpaceRatio = allFrames.length / (cols * rows);
		final double aspectRatio = 2 / (width / height + height / width);
		return aspectRatio * aspectRatio * freeSpaceRatio * freeSpaceRatio * freeSpaceRatio;
	}

	static void cascadeFrames(final MDIDesktopPane desktop) {
		final int FRAME_OFFSET = 20;
		desktop.getMDIDesktopManager().setNormalSize();
		final JInternalFrame[] allFrames = getVisibleFrames(desktop);
		final java.awt.Insets desktopInsets = desktop.getInsets();
		final int desktopWidth = desktop.getWidth() - desktopInsets.left - desktopInsets.right;
		final int desktopHeight = desktop.getHeight() - desktopInsets.top - desktopInsets.bottom;
		// Each added frame shrinks every frame by one offset, so the frame placed last ends at the
		// desktop's inner bottom-right corner.
		final int frameHeight = desktopHeight - (allFrames.length - 1) * FRAME_OFFSET;
		final int frameWidth = desktopWidth - (allFrames.length - 1) * FRAME_OFFSET;

		int x = 0, y = 0;
		// Placement runs from the last array element to the first, so the last element sits at the
		// origin and element 0 gets the largest offset.
		for (int i = allFrames.length - 1; i >= 0; i--) {
			allFrames[i].setSize(frameWidth, frameHeight);
			allFrames[i].setLocation(x, y);
			try {
				allFrames[i].setIcon(false);
			} catch (final PropertyVetoException e) {
			}
			x += FRAME_OFFSET;
			y += FRAME_OFFSET;
		}
	}

	static void tileHorAndVertFrames(final MDIDesktopPane desktop) {
		// Try to find row and column arrangement to get the desktop as well filled as possible.
		final JInternalFrame[] allFrames = getVisibleFrames(desktop);
		// Double.MIN_VALUE is the smallest positive double, so any positive score beats it. With
		// no visible frames the loops never run, cols and rows stay -1, and nothing is placed.
		double currMaxQuality = Double.MIN_VALUE;
		double currMaxCols = -1;
		double currMaxRows = -1;
		// Only grids with at least as many cells as frames are scored. The strict > keeps the
		// first best grid, scanning columns and then rows, when scores tie.
		for (double cols = 1; cols <= allFrames.length; ++cols) {
			for (double rows = 1; rows <= allFrames.length; ++rows) {
				if (cols * rows >= allFrames.length) {
					final double width = desktop.getWidth() / cols;
					final double height = desktop.getHeight() / rows;
					final double quality = calculateQuality(cols, rows, width, height, allFrames);
					if (quality > currMaxQuality) {
						currMaxCols = cols;
						currMaxRows = rows;
						currMaxQuality = quality;
					}
				}
			}
		}
		tileInColAndRows(desktop, currMaxCols, currMaxRows);
	}

	/**
	 * Visible frames keep their getAllFrames order, which fixes the cells they fill.
	 */
	private static JInternalFrame[] getVisibleFrames(final JDesktopPane desktop) {
		final List visible = new LinkedList();
		final JInternalFrame[] array = desktop.getAllFrames();
		for (int i = 0; i < array.length; i++) {
			if (array[i].isVisible())
				visible.add(array[i]);
		}
		return (JInternalFrame[]) visible.toArray(new JInternalFrame[visible.size()]);
	}

	/**
	 * One column with one row per frame stacks the frames from top to bottom.
	 */
	static void tileHorFrames(final MDIDesktopPane desktop) {
		// There is only one column of frames
		tileInColAndRows(desktop, 1, getVisibleFrames(desktop).length);
	}

	private static void tileInColAndRows(final MDIDesktopPane desktop, final double cols, final double rows) {
		desktop.getMDIDesktopManager().setNormalSize();
		final JInternalFrame[] allFrames = getVisibleFrames(desktop);
		final java.awt.Insets desktopInsets = desktop.getInsets();
		final int desktopWidth = desktop.getWidth() - desktopInsets.left - desktopInsets.right;
		final int desktopHeight = desktop.getHeight() - desktopInsets.top - desktopInsets.bottom;
		// Sizes are floored and each step adds width+1, leaving a 1-pixel gap. For example, 3
		// columns on a 1000-pixel inner width give width 333 at x = 0, 334 and 668.
		final int width = (int) (Math.floor(desktopWidth / cols));
		final int height = (int) (Math.floor(desktopHeight / rows));

		int x = 0, y = 0;
		int i = 0;
		// Cells fill row by row; the return stops once every frame is placed, so any leftover
		// cells stay empty.
		for (int row = 0; row < rows; ++row) {
			x = 0;
			for (int col = 0; col < cols; ++col) {
				allFrames[i].setLocation(x, y);
				allFrames[i].setSize(width, height);
				try {
					allFrames[i].setIcon(false);
				} catch (final PropertyVetoException e) {
				}
				x += width + 1;
				++i;
				if (i >= allFrames.length) {
					return;
				}
			}
			y += height + 1;
		}
	}

	/**
	 * One row with one column per frame puts the frames side by side.
	 */
	static void tileVertFrames(final MDIDesktopPane desktop) {
		// There is only one row of frames
		tileInColAndRows(desktop, getVisibleFrames(desktop).length, 1);
	}
}

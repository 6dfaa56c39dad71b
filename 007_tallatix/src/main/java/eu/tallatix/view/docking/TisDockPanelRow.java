/*
 * Lays out a row of dockable panels inside a TisDockPanel, placing them one after another along
 * the dock panel's orientation (0 means along x) and giving them all the same cross extent. Panels
 * are added, removed or replaced through the public methods, and component hide/show events are
 * forwarded back into the row. A call to setBounds carves off room for the optional main splitter
 * and then runs layoutMoving. layoutMoving collects per-panel Space records into cached arrays,
 * shrinks the non-adjustable panels, stretches the adjustable ones, clamps offsets and, while a
 * panel is being dragged, shifts or swaps it. Dragging the splitter fires a "splitDelta" property
 * change, which resizes every panel's cross extent.
 */
package eu.tallatix.view.docking;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

public class TisDockPanelRow implements PropertyChangeListener  {
	
	/**
	 * Sizes of one panel, or a sum over several panels, measured along the row axis; added marks
	 * panels new since the last layout and hidden marks invisible ones.
	 */
	@SuppressWarnings("hiding")
	public class Space {
		public int size = 0;
		public int prefSize = 0;
		public int minSize = 0;
		public int maxSize = 0;
		public boolean adjustable = false;
		public boolean added = false;
		public boolean hidden = false;
		
		public Space() {}
		public Space(boolean h) { this(); hidden = h; }
		/**
		 * The copy takes every field except hidden, which the six-argument constructor always sets
		 * to false.
		 */
		public Space(Space s) {
			this(s.size, s.prefSize, s.minSize, s.maxSize, s.adjustable, s.added);
		}
		public Space(int s, int ps, int mis, int mas, boolean a, boolean ad) {
			size = s;
			prefSize = ps;
			minSize = mis;
			maxSize = mas;
			adjustable = a;
			added = ad;
			hidden = false;
		}
	}
	
	private TisDockPanel dockPanel;
	
	/**
	 * Panels in row order; the index of each panel here is also its index in every cache array, so
	 * any reordering must go through swapSpaces.
	 */
	private Vector panels = new Vector(5);
	/**
	 * Panels added or shown since the last layout pass; layoutMoving clears it at the end of each
	 * pass, so the added state lasts a single pass.
	 */
	private Vector addedPanels = new Vector(5);
	/**
	 * Area given to the panels, which after setBounds excludes the strip used by the main
	 * splitter.
	 */
	private Rectangle bounds = new Rectangle();
	private boolean atEnd = true;
	private ComponentAdapter listener;
	private TisSplitter mainSplitter;

	// cache
	private Dimension prefSizes[] = null;
	private Dimension minSizes[] = null;
	private Dimension maxSizes[] = null;
	private Rectangle rowBounds[] = null;
	/**
	 * Per-index Space records and offsets from the row start, rebuilt on each layout pass but
	 * sized only when the cache is created.
	 */
	private Space spaces[] = null;
	private int[] offsets = null;
	/**
	 * A null total means the cache is invalid and the next layout pass must allocate the arrays
	 * again.
	 */
	private Space total = null;
	private Space unaddedSpace = null;
	private Space addedSpace = null;

	public TisDockPanelRow(TisDockPanel dockPanel) {
		this.dockPanel = dockPanel;
		int pos = dockPanel.getPosition();
		// the splitter sits at the end of the row for positions 8 and 2
		atEnd = pos == 8 || pos == 2;
		// Registered on each panel's component so that hiding or showing it relayouts the row;
		// events from components no longer in the row are ignored.
		listener = new ComponentAdapter() {
			public void componentHidden(ComponentEvent evt) {
				IDockablePanel p = findPanel((Component)evt.getSource());
				if (p != null) onPanelHidden(p);
			}
			public void componentShown(ComponentEvent evt) {
				IDockablePanel p = findPanel((Component)evt.getSource());
				if (p != null) onPanelShown(p);
			}
		};
	}

	/**
	 * Clears the cache because the arrays are sized by panel count; no layout is done here, and
	 * the new panel is placed on the next setBounds or show/hide event.
	 */
	public void addDockablePanel(int position, IDockablePanel dp) {
		reset();
		// Lets fix the fullrow problem by putting the panel first
		if (dp.needsFullRow()) position = 0;
		// The slot is the first panel found past the position, so a full-row panel, moved to
		// position 0, lands in front of every panel lying past 0.
		int index = indexAt(position);
		panels.add(index, dp);
		addedPanels.add(dp);
		// The position becomes the coordinate along the row axis, and the cross coordinate is the
		// row's current origin.
		dp.setLocation(getOrientation() == 0
				? new Point(position, bounds.y) : new Point(bounds.x, position));
		adjustMainSplitter();
		dp.getComponent().addComponentListener(listener);
	}
	
	/**
	 * Adds the splitter's thickness to the cross extent when the splitter is visible; taking the
	 * maximum keeps the value from dropping if the sum overflows or the thickness is negative.
	 */
	private Dimension adjustForSplitter(Dimension dim) {
		if (mainSplitter != null && mainSplitter.isVisible()) {
			if (getOrientation() == 0) {
				dim.height = Math.max(dim.height, dim.height + mainSplitter.getHeight());
			} else {
				dim.width = Math.max(dim.width, dim.width + mainSplitter.getWidth());
			}			
		}
		return dim;
	}
	
	/**
	 * Any exception during layout drops the cache, so the next pass rebuilds everything from the
	 * panels instead of reusing half-updated arrays.
	 */
	private void layout(Rectangle bounds) {
		try {
			layoutMoving(bounds, null, 0);
		} catch (Exception e) {
			reset();
			e.printStackTrace();
		}
	}

	/**
	 * Computes and applies the bounds of every visible panel. Positions are kept as offsets from
	 * the row start, and the total, addedSpace and unaddedSpace sums feed shrinkRow, stretchRow,
	 * clampOffsets and shiftPanel. A nonzero positionDelta together with movingPanel turns this
	 * into a drag step.
	 */
	private void layoutMoving(Rectangle bounds, IDockablePanel movingPanel, int positionDelta) {
		int o = getOrientation();
		int size = o == 0
			? bounds.width : bounds.height;
		int count = panels.size();
		int start, delta;
		boolean fullRow = false;
		boolean allAdded = true;
		boolean moving = positionDelta != 0;
		int movingIndex = -1;
		// Arrays come from the last pass unless reset cleared them; entries are then reused by
		// index.
		boolean initCache = total == null;

		// set up cache
		if (initCache) {
			prefSizes = new Dimension[count];
			minSizes = new Dimension[count];
			maxSizes = new Dimension[count];
			rowBounds = new Rectangle[count];
			spaces = new Space[count];
			offsets = new int[count];
		}
		total = new Space();
		unaddedSpace = new Space();
		addedSpace = new Space();
		start = (o == 0 ? bounds.x : bounds.y);

		// determine pref, min and max sizes, size and maybe the full row flag
		delta = 0;
		for (int i = 0; i < count; i++) {
			IDockablePanel p = (IDockablePanel)panels.get(i);
			Dimension d = p.getPreferredSize();
			// The cached sizes and bounds of a panel are reread only when the cache is new or its
			// preferred size changed; otherwise the bounds from the previous pass are kept.
			if (initCache || !d.equals(prefSizes[i])) {
                prefSizes[i] = p.getPreferredSize();
                minSizes[i] = p.getMinimumSize();
                maxSizes[i] = p.getMaximumSize();
                rowBounds[i] = p.getComponent().getBounds();
				DockingInfo di = p.getDockingInfo();
				// A size remembered from docking at this same dock position replaces the
				// component's current extent.
				if (di != null && di.getDockedPosition() == dockPanel.getPosition()
						&& di.getDockedSize() != null) {
					Dimension dds = di.getDockedSize();
					rowBounds[i].width = dds.width;
					rowBounds[i].height = dds.height;
				}
			}
			spaces[i] = new Space();
			spaces[i].adjustable = p.isCustomAdjustable(o);
			// Once any panel needs the full row the flag stays set, and panels from that one
			// onward take the whole row length.
			fullRow = fullRow ? true : p.needsFullRow();
			if (p == movingPanel) movingIndex = i;
			// A single added panel sets total.added, which forces shrinkRow and stretchRow to run
			// below.
			if (addedPanels.contains(p)) {
				spaces[i].added = true;
				total.added = true;
			} else {
				allAdded = false;
			}
			// determine the position and sizes
			if (o == 0) {
				rowBounds[i].y = bounds.y;
				rowBounds[i].height = bounds.height;
				int minSize = minSizes[i].width;
				int prefSize = prefSizes[i].width;
				int maxSize = Math.min(maxSizes[i].width, Short.MAX_VALUE);
				int size2 = fullRow ? bounds.width
					: Math.min(maxSize, Math.max(rowBounds[i].width, minSize));
				// A panel never starts before the end of the previous visible panel: with start
				// 10, a first panel at x 5 width 100 moves to x 10 (offset 0), and a second at x
				// 80 moves to x 110 (offset 100).
				rowBounds[i].x = Math.max(rowBounds[i].x, delta + start);
				rowBounds[i].width = size2;
				offsets[i] = rowBounds[i].x - start;
				delta = rowBounds[i].x - start;
				// A hidden panel keeps a zero Space and does not advance delta, so it takes no
				// room in the row.
				if (p.getComponent().isVisible()) {
					delta += size2;
					spaces[i].maxSize = maxSize;
					spaces[i].minSize = minSize;
					spaces[i].prefSize = prefSize;
					spaces[i].size = size2;
					total.maxSize += maxSize;
					total.minSize += minSize;
					total.prefSize += prefSize;
					total.size += size2;
					// Adjustable sizes are summed separately for newly added and older panels, so
					// stretchRow can decide whether the older ones alone can absorb the free room.
					if (spaces[i].adjustable) {
						Space s = spaces[i].added?addedSpace:unaddedSpace;
						s.maxSize += maxSize;
						s.minSize += minSize;
						s.prefSize += prefSize;
						s.size += size2;
						total.adjustable = true;
						s.adjustable = true;
					}
				} else {
					spaces[i].hidden = true;
				}
			} else {
				rowBounds[i].x = bounds.x;
				rowBounds[i].width = bounds.width;
				int minSize = minSizes[i].height;
				int prefSize = prefSizes[i].height;
				int maxSize = Math.min(maxSizes[i].height, Short.MAX_VALUE);
				int size2 = fullRow ? bounds.height
					: Math.min(maxSize, Math.max(rowBounds[i].height, minSize));
				rowBounds[i].y = Math.max(rowBounds[i].y, delta + start);
				rowBounds[i].height = size2;
				offsets[i] = rowBounds[i].y - start;
				delta = rowBounds[i].y - start;
				if (p.getComponent().isVisible()) {
					delta += size2;
					spaces[i].maxSize = maxSize;
					spaces[i].minSize = minSize;
					spaces[i].prefSize = prefSize;
					spaces[i].size = size2;
					total.maxSize += maxSize;
					total.minSize += minSize;
					total.prefSize += prefSize;
					total.size += size2;
					if (spaces[i].adjustable) {
						Space s = spaces[i].added ? addedSpace : unaddedSpace;
						s.maxSize += maxSize;
						s.minSize += minSize;
						s.prefSize += prefSize;
						s.size += size2;
						total.adjustable = true;
						s.adjustable = true;
					}
				} else {
					spaces[i].hidden = true;
				}
			}
		}
		// stretch or shrink the size of the row if necessary
		if (!fullRow) {
			boolean addMode = !allAdded;
			// Resizing is skipped when the cache was reused, nothing was added and the panels
			// already fill exactly the row length.
			if (initCache || total.added || total.size != size) {
				shrinkRow(size, total, unaddedSpace, addedSpace, spaces, addMode);
				stretchRow(size, total, unaddedSpace, addedSpace, spaces, addMode);			
			}
			// Clamping runs even when no resizing was needed, since stored positions from an
			// earlier pass may leave gaps or overlaps.
			clampOffsets(size, total, spaces, offsets);
		}
		// shift space and offsets and resize to make sure the moving panel fits in the new position
		if (!fullRow && moving && movingIndex >= 0) {
			shiftPanel(size, total, spaces, offsets, movingIndex, positionDelta);
			
		}
		// set the actual bounds
		for (int i = 0; i < rowBounds.length; i++) {
			if (o == 0) {
				rowBounds[i].x = offsets[i] + bounds.x;
				if (!spaces[i].hidden) rowBounds[i].width = spaces[i].size;
			} else {
				rowBounds[i].y = offsets[i] + bounds.y;
				if (!spaces[i].hidden) rowBounds[i].height = spaces[i].size;				
			}
		}
		// The added state is used only in this pass.
		addedPanels.clear();
		for (int i = 0; i < count; i++) {
			// Hidden panels keep their old component bounds.
			if (spaces[i].hidden) continue;
			IDockablePanel p = (IDockablePanel)panels.get(i);
			p.setBounds(rowBounds[i]);
			p.getComponent().validate();
		}
	}

	/**
	 * Keeps one splitter while any panel is adjustable across the row, shows it only while such a
	 * panel is visible, and refreshes the dock panel only when something changed.
	 */
	public void adjustMainSplitter() {
		boolean changed = false;
		boolean enabled = false, visible = false;
		int ro = getReverseOrientation();
		for (int i = panels.size() - 1; i >= 0; i--) {
			IDockablePanel p = (IDockablePanel)panels.get(i);
			if (p.isCustomAdjustable(ro)) {
				enabled = true;
				if (p.getComponent().isVisible()) {
					visible = true;
				}
			}
		}
		if (enabled && !hasMainSplitter()) {
			mainSplitter = new TisSplitter(getOrientation());
			mainSplitter.addPropertyChangeListener(this);
			dockPanel.add(mainSplitter);
			changed = true;
		} else if (!enabled && hasMainSplitter()) {
			dockPanel.remove(mainSplitter);
			mainSplitter.removePropertyChangeListener(this);
			mainSplitter = null;
			changed = true;
		}
		// mainSplitter is non-null here because the branch above created it whenever enabled was
		// set.
		if (enabled && mainSplitter.isVisible() != visible) {
			mainSplitter.setVisible(visible);
			changed = true;
		}
		if (changed) {
			dockPanel.refresh();
		}
	}
	
	/**
	 * Moves the dragged panel by delta along the row. With free room it only changes offsets; with
	 * none it trades size between the dragged panel and the panels before it. Afterwards it may
	 * swap the panel with a neighbour.
	 */
	private void shiftPanel(
			int containerSize,
			Space groupSpace,
			Space rowSpaces[],
			int[] offsets,
			int movingIndex,
			int delta) {
		int avail = containerSize - groupSpace.size;
		// side is the free gap in front of the moving panel: its offset minus the sizes before it,
		// so a left move is capped by side and a right move by the remaining free room.
		if (avail > 0) {
			int side = offsets[movingIndex];
			for (int i = 0; i < movingIndex; i++) side -= rowSpaces[i].size;
			if (delta < 0) {
				offsets[movingIndex] -= Math.min(-delta, side);
			} else if (delta > 0) {
				offsets[movingIndex] += Math.min(delta, avail - side);
			}
			// Neighbours on the side of the move are pushed along so that no panel overlaps the
			// next one.
			if (delta < 0) {
				for (int i = movingIndex - 1; i >= 0; i--) {
					offsets[i] = Math.min(offsets[i], offsets[i+1] - rowSpaces[i].size);
				}
			} else if (delta > 0) {
				for (int i = movingIndex + 1; i < offsets.length; i++) {
					offsets[i] = Math.max(offsets[i], offsets[i-1] + rowSpaces[i-1].size);
				}				
			}
		} else {
			// Without free room, a left move grows the moving panel (up to its max if adjustable,
			// else its pref) and shrinks the panels before it, nearest first, down to their
			// minimum sizes.
			if (delta < 0) {
				int side = offsets[movingIndex];
				for (int i = 0; i < movingIndex; i++) side -= rowSpaces[i].minSize;
				int movingDelta = Math.min(Math.min(side, -delta),
						rowSpaces[movingIndex].adjustable
						? rowSpaces[movingIndex].maxSize - rowSpaces[movingIndex].size
						: rowSpaces[movingIndex].prefSize - rowSpaces[movingIndex].size);
				rowSpaces[movingIndex].size += movingDelta;
				offsets[movingIndex] -= movingDelta;
				for (int i = movingIndex - 1; i >= 0 && movingDelta > 0; i--) {
					int availDelta = Math.min(rowSpaces[i].size - rowSpaces[i].minSize, movingDelta);
					rowSpaces[i].size -= availDelta;
					movingDelta -= availDelta;
					// A panel that shrank by availDelta still has to shift by what the earlier
					// panels must absorb, so its offset moves by the remainder.
					offsets[i] -= movingDelta;
				}
			} else if (delta > 0) {
				// A right move shrinks the moving panel from its leading edge and lets the panels
				// before it grow by the same amount, each limited by its max or pref.
				int side = 0;
				for (int i = 0; i < movingIndex; i++) side += rowSpaces[i].adjustable
					? rowSpaces[i].maxSize - rowSpaces[i].size
					: rowSpaces[i].prefSize - rowSpaces[i].size;
				int movingDelta = Math.min(Math.min(side, delta),
						rowSpaces[movingIndex].size - rowSpaces[movingIndex].minSize);
				rowSpaces[movingIndex].size -= movingDelta;
				offsets[movingIndex] += movingDelta;
				for (int i = movingIndex - 1; i >= 0 && movingDelta > 0; i--) {
					int availDelta = Math.min(movingDelta,
						rowSpaces[i].adjustable
						? rowSpaces[i].maxSize - rowSpaces[i].size
						: rowSpaces[i].prefSize - rowSpaces[i].size);
					rowSpaces[i].size += availDelta;
					movingDelta -= availDelta;
					offsets[i] += movingDelta;
				}
			}
		}
		// Swap the moving panel with its neighbour if necessary
		if (delta < 0 && movingIndex > 0 && rowSpaces[movingIndex-1].size / 2 < -delta) {
			swapSpaces(movingIndex - 1, movingIndex);
		} else if (delta > 0 && movingIndex < rowSpaces.length - 1 && rowSpaces[movingIndex+1].size / 2 < delta - rowSpaces[movingIndex].size) {
			swapSpaces(movingIndex, movingIndex+1);
		}
	}
	
	/**
	 * Walks left to right, keeping each offset between the end of the previous panel and that end
	 * plus the unused free room. Example: container 300, sizes 100 and 100, offsets 50 and 120
	 * give 50 and 150. A negative free room pulls the first panel back by the overflow and packs
	 * the rest behind it.
	 */
	private void clampOffsets(
			int containerSize,
			Space groupSpace,
			Space rowSpaces[],
			int[] offsets) {
		int extra = containerSize - groupSpace.size;
		int to = 0;
		for (int i = 0; i < offsets.length; i++) {
			int from = to;
			offsets[i] = Math.min(to + extra, Math.max(to, offsets[i]));
			extra -= offsets[i] - from;
			to = offsets[i] + rowSpaces[i].size;
		}
	}
	
	/**
	 * Spreads the room left by the non-adjustable panels over the adjustable ones, capped by their
	 * combined maximum. It returns without change when nothing is adjustable or the room is below
	 * their combined minimum.
	 */
	private void stretchRow(
			int containerSize,
			Space groupSpace,
			Space unaddedSpace,
			Space addedSpace,
			Space rowSpaces[],
			boolean addMode) {
		int avail = Math.min(addedSpace.maxSize + unaddedSpace.maxSize,
				containerSize - (groupSpace.size - unaddedSpace.size - addedSpace.size));
		if (!groupSpace.adjustable || avail < unaddedSpace.minSize + addedSpace.minSize) {
			// no stretch needed or possible
			return;
		}
		boolean addOnly = false;
		Space s;
		// When the older adjustable panels alone can take the room left after the added ones keep
		// their size, only they resize; otherwise the added panels join one combined group and
		// every adjustable visible panel resizes.
		if (avail - addedSpace.size <= unaddedSpace.maxSize
				&& avail - addedSpace.size >= unaddedSpace.minSize) {
			s = new Space(unaddedSpace);
			avail -= addedSpace.size;
		} else {
			// place the added panels too, treating them as one group space
			addOnly = true;
			s = new Space(unaddedSpace);
			s.maxSize += addedSpace.maxSize;
			s.minSize += addedSpace.minSize;
			s.prefSize += addedSpace.prefSize;
			s.size += addedSpace.size;
		}
		int delta = 0;
		int value;
		// The first pass gives out room by preferred size and carries any surplus over a panel's
		// max in delta; the second pass hands that leftover to panels that still have headroom.
		for (int s1 = 0; s1 <= 1; s1++) {
			if (s1 > 0 && delta == 0) return;
			for (int i = 0; i < rowSpaces.length; i++) {
				Space rs = rowSpaces[i];
				if (!rs.adjustable || rs.hidden || (!addOnly && rs.added)) continue;
				if (s1 == 0) {
					// Each share is taken from what is left: with room 300 and prefs 100 and 200,
					// the first gets 300*100/300 = 100, and the last, with no pref left after it,
					// gets the remaining 200.
					value = (s.prefSize - rs.prefSize <= 0)
						? avail : avail * rs.prefSize / s.prefSize;
					s.prefSize -= rs.prefSize;
					if (value + delta > avail) {
						value = Math.min(value, avail);
						delta = avail - value;
					}
					if (value > rs.maxSize) {
						delta += value - rs.maxSize;
						value = rs.maxSize;
					} else if (delta > 0 && value < rs.maxSize) {
						int delta1 = Math.min(value + delta, rs.maxSize);
						delta -= delta1 - value;
						value = delta1;
					}
					avail -= value;
				} else {
					value = Math.min(rs.size + delta, rs.maxSize);
					delta -= value - rs.size;
				}
				int delta1 = value - rs.size;
				rs.size = value;
				groupSpace.size += delta1;
				if (rs.added) {
					addedSpace.size += delta1;
				} else {
					unaddedSpace.size += delta1;
				}
			}
		}
	}
	
	/**
	 * Fits the non-adjustable visible panels into the room left after the adjustable panels'
	 * minimum sizes, going from the last panel to the first.
	 */
	private void shrinkRow(
			int containerSize,
			Space groupSpace,
			Space unaddedSpace,
			Space addedSpace,
			Space rowSpaces[],
			boolean addMode) {
		int avail, size, prefSize, delta, value;
		for (int s1 = 0; s1 <= 1; s1++) {
			// The first pass sizes each panel in proportion to its pref (when addMode) or its
			// current size, clamped between its min and pref; the second pass grows or shrinks
			// panels by the remaining difference and stops once it reaches zero.
			avail = containerSize - unaddedSpace.minSize - addedSpace.minSize;
			size = groupSpace.size - addedSpace.size - unaddedSpace.size;
			prefSize = groupSpace.prefSize - addedSpace.prefSize - unaddedSpace.prefSize;
			for (int i = rowSpaces.length - 1; i >= 0; i--) {
				delta = avail - size;
				if (s1 > 0 && delta == 0) return;
				Space rs = rowSpaces[i];
				if (rs.adjustable || rs.hidden) continue;
				int cs = rs.size;
				int ps = addMode ? rs.prefSize : rs.size;
				// Example for the first pass: room 200 and two sizes of 150 (min 50, pref 150)
				// give the last panel 200*150/300 = 100 and the first 100*150/150 = 100.
				int tps = addMode ? prefSize : size;
				size -= rs.size;
				if (delta > 0) {
					rs.size = s1 == 0
						? Math.min(rs.prefSize, Math.max(rs.minSize,
								tps <= 0 ? avail : avail * ps / tps))
						: Math.max(Math.max(rs.size, ps), Math.min(delta, ps));
				} else {
					rs.size = s1 == 0
						? Math.min(rs.prefSize, Math.max(rs.minSize,
								tps <= 0 ? avail : avail * ps / tps))
						: Math.max(rs.minSize, rs.size + delta);
				}
				avail -= rs.size;
				prefSize -= rs.prefSize;
				groupSpace.size += rs.size - cs;
			}
		}
	}
	

	/**
	 * Makes the next layout pass reallocate the cache and run shrinkRow and stretchRow.
	 */
	private void reset() {
		prefSizes = null;
		minSizes = null;
		maxSizes = null;
		rowBounds = null;
		spaces = null;
		offsets = null;
		total = null;
		unaddedSpace = null;
		addedSpace = null;
	}

	public boolean containsDockablePanel(IDockablePanel dp) {
		return panels.contains(dp);
	}
	
	private void onPanelHidden(IDockablePanel p) {
		dockPanel.repaint(bounds);
		adjustMainSplitter();
		layout(bounds);
		dockPanel.resetMovingDockable();
	}
	
	/**
	 * A shown panel counts as added for the next pass, so its remembered size is kept while the
	 * other panels make room for it.
	 */
	private void onPanelShown(IDockablePanel p) {
		dockPanel.repaint(bounds);
		addedPanels.add(p);
		adjustMainSplitter();
		layout(bounds);
		dockPanel.resetMovingDockable();
	}

	private IDockablePanel findPanel(Component c) {
		IDockablePanel dp;
		for (int i = 0; i < panels.size(); i++) {
			dp = (IDockablePanel)panels.get(i);
			if (dp.getComponent() == c) return dp;
		}
		return null;
	}
	
	public IDockablePanel getDockablePanelAt(int index) {
		return (IDockablePanel)panels.get(index);
	}

	public int getDockablePanelCount() { return panels.size(); }

	/**
	 * Returns the index of the first panel that lies past pos: added panels by their start, others
	 * by their midpoint. A panel at x 100 width 60 gives index i for pos 120 since 130 > 120; past
	 * every panel, the end index is returned.
	 */
	private int indexAt(int pos) {
		for (int i = 0; i < panels.size(); i++) {
			IDockablePanel dp = (IDockablePanel)panels.get(i);
			int s = getOrientation() == 0
				? dp.getX() : dp.getY();
			int z = getOrientation() == 0
				? dp.getWidth() : dp.getHeight();
			if (addedPanels.contains(dp)) {
				if (s > pos) return i;
			} else if (s + z/2 > pos) return i;
		}
		return panels.size();
	}
	
	/**
	 * Sums the visible panels' maxima along the row axis and takes the largest across it, then
	 * adds the splitter thickness.
	 */
	public Dimension getMaximumSize() {
		Dimension dim = new Dimension(0, 0);
		for (IDockablePanel dp : (Vector<IDockablePanel>)panels) {
			if (dp.getComponent().isVisible()) {
				Dimension d = dp.getComponent().getMaximumSize();
				if (getOrientation() == 0) {
					dim.height = Math.max(dim.height, d.height);
					dim.width = Math.max(dim.width, dim.width + d.width);
				} else {
					dim.width = Math.max(dim.width, d.width);
					dim.height = Math.max(dim.height, dim.height + d.height);
				}
			}
		}
		return adjustForSplitter(dim);
	}

	public Dimension getMinimumSize() {
		Dimension dim = new Dimension(0, 0);
		for (IDockablePanel dp : (Vector<IDockablePanel>)panels) {
			if (dp.getComponent().isVisible()) {
				Dimension d = dp.getComponent().getMinimumSize();
				if (getOrientation() == 0) {
					dim.height = Math.max(dim.height, d.height);
					dim.width += d.width;
				} else {
					dim.width = Math.max(dim.width, d.width);
					dim.height += d.height;
				}
			}
		}
		return adjustForSplitter(dim);
	}

	public int getOrientation() { return dockPanel.getOrientation(); }

	public Dimension getPreferredSize() { return getPreferredSize(true); }

	/**
	 * A size docked at this same position replaces the preferred size; without a main splitter
	 * only its row-axis extent is used. The splitter is added only when some panel is visible and
	 * includeSplitter is set.
	 */
	public Dimension getPreferredSize(boolean includeSplitter) {
		Dimension dim = new Dimension(0, 0);
		boolean visible = false;
		for (IDockablePanel dp : (Vector<IDockablePanel>)panels) {
			if (dp.getComponent().isVisible()) {
				visible = true;
				Dimension d = dp.getComponent().getPreferredSize();
				Dimension ds = d;
				if (dp.getDockingInfo() != null && dp.getDockingInfo().getDockedPosition() == dockPanel.getPosition()
						&& dp.getDockingInfo().getDockedSize() != null) {
					ds = dp.getDockingInfo().getDockedSize();
				}
				if (d != ds && !hasMainSplitter()) {
					if (getOrientation() == 0) ds.height = d.height;
					else ds.width = d.width;
				}
				if (getOrientation() == 0) {
					dim.height = Math.max(dim.height, ds.height);
					dim.width = dim.width + ds.width;
				} else {
					dim.width = Math.max(dim.width, ds.width);
					dim.height = dim.height + ds.height;
				}
			}
		}
		if (visible && includeSplitter) {
			dim = adjustForSplitter(dim);
		}
		return dim;
	}

	public int getReverseOrientation() { return dockPanel.getReverseOrientation(); }

	/**
	 * Along the row axis the result grows to the dock panel's size, and across it is capped by it;
	 * slim decides whether the splitter thickness is included.
	 */
	public Dimension getRowSize(boolean slim) {
		Dimension pref = getPreferredSize(slim);
		Dimension actual = dockPanel.getSize();
		if (getOrientation() == 0) {
			pref.width = (actual.width > pref.width) ? actual.width : pref.width;
			pref.height = Math.min(pref.height, actual.height);
		} else {
			pref.height = (actual.height > pref.height) ? actual.height : pref.height;
			pref.width = Math.min(pref.width, actual.width);
		}
		return pref;
	}

	public boolean hasMainSplitter() { if (mainSplitter != null) return true; else return false; }

	/**
	 * An empty row or a panel already here is always accepted; a full-row panel never shares a
	 * row, and the first panel is the one checked for that. Otherwise a panel fits only if its
	 * cross adjustability matches whether the row has a splitter.
	 */
	public boolean isDockablePanelAllowed(IDockablePanel dp) {
		if (containsDockablePanel(dp) || panels.size() == 0) {
			return true;
		} else if (dp.needsFullRow() || ((IDockablePanel)panels.get(0)).needsFullRow()) {
			return false;
		} else {
			boolean isAdjustable = dp.isCustomAdjustable(getReverseOrientation());
			boolean hasSplitter = hasMainSplitter();
			return (isAdjustable && hasSplitter || !isAdjustable && !hasSplitter);
		}
 	}
	
	public boolean isEmpty() { if (panels.size() == 0) return true; else return false; }
	
	public void moveDockablePanel(IDockablePanel dp, int delta) {
		layoutMoving(bounds, dp, delta);
	}
	
	private boolean isCustomAdjustableInRow(IDockablePanel dpt) {
		return dpt.isCustomAdjustable(getOrientation());		
	}
	
	/**
	 * Applies a splitter drag by setting the cross extent of every panel to one new size, then
	 * revalidating the dock panel's parent.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName() == "splitDelta") {
			int delta = ((Integer)evt.getNewValue()).intValue();
			Dimension pref = getPreferredSize(false);
			Dimension min = getMinimumSize();
			Dimension max = getMaximumSize();
			int size = 0, minSize = 0, maxSize = 0;
			if (getOrientation() == 0) {
				size = pref.height;
				minSize = min.height;
				maxSize = max.height;
			} else {
				size = pref.width;
				minSize = min.width;
				maxSize = max.width;
			}
			// The drag sign depends on the splitter's side: at the end, a preferred height of 120
			// and delta 15 give 135, then clamped between the row's min and max.
			size += atEnd ? delta : -delta;
			size = Math.max(minSize, Math.min(maxSize, size));
			for (int i = panels.size() - 1; i >= 0; i--) {
				IDockablePanel dp = (IDockablePanel)panels.get(i);
				Dimension dps = dp.getSize();
				if (getOrientation() == 0) dps.height = size;
				else dps.width = size;
				dp.setSize(dps);
			}
			dockPanel.invalidate();
			if (dockPanel.getParent() != null) dockPanel.getParent().validate();
		}
	}
	
	/**
	 * Every remaining panel is marked as added, so the next layout pass treats them all as new
	 * after the cache reset.
	 */
	public void removeDockablePanel(IDockablePanel dp) {
		reset();
		panels.remove(dp);
		dp.getComponent().removeComponentListener(listener);
		addedPanels.clear();
		addedPanels.addAll(panels);
		adjustMainSplitter();
	}
	
	/**
	 * The new panel takes the old one's slot and bounds; the cache is kept because the count is
	 * unchanged. If oldPanel is not in the row the vector is untouched but the rest still runs.
	 */
	public void replaceDockablePanel(IDockablePanel oldPanel, IDockablePanel newPanel) {
		int index = panels.indexOf(oldPanel);
		if (index != -1) panels.set(index, newPanel);
		newPanel.setDockPanel(dockPanel);
		newPanel.setBounds(oldPanel.getBounds());
		newPanel.mergeClone();
		oldPanel.getComponent().removeComponentListener(listener);
		newPanel.getComponent().addComponentListener(listener);
	}

	/**
	 * Removes the splitter strip from the cross axis before laying out: horizontal with y 0, h 100
	 * and a splitter 5 high puts it at y 95 when atEnd, leaving panels y 0 and h 95; otherwise the
	 * splitter takes y 0 and panels start at y 5.
	 */
	public void setBounds(int x, int y, int w, int h) {
		boolean horizontal = getOrientation() == 0;
		bounds.setLocation(x, y);
		bounds.setSize(w, h);
		if (hasMainSplitter()) {
			if (horizontal) {
				int dh = mainSplitter.getHeight();
				mainSplitter.setBounds(x, atEnd ? y + h - dh : y, w, dh);
				bounds.y = atEnd ? bounds.y : bounds.y + dh;
				bounds.height -= dh;
			} else {
				int dw = mainSplitter.getWidth();
				mainSplitter.setBounds(atEnd ? x + w - dw : x, y, dw, h);
				bounds.x = atEnd ? bounds.x : bounds.x + dw;
				bounds.width -= dw;
			}
		}
		layout(bounds);
	}
	
	private void swapInts(int[] array, int i, int j) {
		int o = array[i];
		array[i] = array[j];
		array[j] = o;
	}

	private void swapObjects(Object[] array, int i, int j) {
		Object o = array[i];
		array[i] = array[j];
		array[j] = o;
	}

	private void swapVector(Vector vector, int i, int j) {
		Object o = vector.get(i);
		vector.set(i, vector.get(j));
		vector.set(j, o);
	}
	
	/**
	 * Swaps two neighbouring panels in the vector and in every cache array so indexes stay
	 * aligned; offset i is kept for the panel now first, and the other panel is placed right after
	 * it.
	 */
	private void swapSpaces(int i, int j) {
		swapObjects(prefSizes, i, j);
		swapObjects(minSizes, i, j);
		swapObjects(maxSizes, i, j);
		swapObjects(rowBounds, i, j);
		swapObjects(spaces, i, j);
		swapVector(panels, i, j);
		offsets[j] = offsets[i] + spaces[i].size;
	}
	
}

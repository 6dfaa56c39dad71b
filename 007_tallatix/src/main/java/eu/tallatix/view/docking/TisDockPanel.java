/*
 * Keeps docked panels in a stack of rows along one edge, lays the rows out and moves panels
 * between rows while they are dragged. The rows vector runs in parallel with rowsBounds: setBounds
 * fills each rectangle, and the drag code reads them to find the row under a point. The
 * dockDockablePanel variants pick or create a row, add the component and call orderChanged. Each
 * drag step goes through moveDockablePanel, which tries processRowChange and otherwise moves the
 * panel inside its row, tracking the dragged panel until resetMovingDockable clears it.
 */
package eu.tallatix.view.docking;

import eu.tallatix.base.context.simple.ISimpleContext;
import eu.tallatix.view.IObjectConnector;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class TisDockPanel extends JPanel implements IDockPanel {
	/**
	 * Fixed by setPosition: it decides the row stacking axis and, through fStdDirection, whether
	 * rows stack forward from 0 or backward from the far edge.
	 */
	private int 							iPosition; 
	private int 							iOrientation; 
	private boolean 						fStdDirection = true;
	private ISimpleContext 					context = null;
	private IObjectConnector 				connector = null;
	private DockablePanelFactoryManager 	dockablePanelFactoryManager;
	
	/**
	 * Parallel to rowsBounds: createRow and removeRow always change both at the same index, so
	 * index i in one matches index i in the other.
	 */
	private Vector rows = new Vector();
	private Vector rowsBounds = new Vector();
	/**
	 * Panel being dragged and its accumulated offsets; cleared whenever that panel is found
	 * hidden, undocked or replaced.
	 */
	private IDockablePanel movingDockable = null;
	private int movingRowDelta = 0;
	private int movingPosDelta = 0;

	/**
	 * Thickness given to the cross axis when there are no rows or every row reports zero there, so
	 * an empty dock stays 2 pixels thick.
	 */
	public static int MIN_WIDTH = 2;

	public TisDockPanel(int aPosition) {
		super();
		setPosition(aPosition);
		initialize();
	}
	
	/**
	 * A negative idx appends. The new rectangle is empty until the next setBounds, so drag
	 * hit-tests against it fail until then.
	 */
	public TisDockPanelRow createRow(int idx) {
		int index = idx < 0 ? rows.size() : idx;
		TisDockPanelRow row = new TisDockPanelRow(this);
		rows.add(index, row);
		rowsBounds.add(index, new Rectangle()); // placeholder
		return row;
	}
	
	public boolean dockDockablePanel(IDockablePanel aDockable) {
		return dockDockablePanel(aDockable, (DockingInfo)null);
	}
	
	/**
	 * Restores a panel from saved DockingInfo. The info counts only if it was recorded for this
	 * same position; otherwise the panel goes into a new last row at offset 0.
	 */
	public boolean dockDockablePanel(IDockablePanel aDockable, DockingInfo info) {
		aDockable.setDockPanel(this);

		TisDockPanelRow targetRow = null;
		int rowIndex = -1;
		int rowPos = 0;
		int rowCount = getRows().size();
		boolean validInfo = info != null && info.isValid() && info.getDockedPosition() == getPosition();
		
		// (Re)set size
		if(validInfo && info.getDockedSize() != null) {
			aDockable.setSize(info.getDockedSize());
		}
		
		if(validInfo) {
			rowPos = info.getOffset() != null ? info.getOffset().intValue() : 0;
		}
		
		// Try to get the correct row
		if(aDockable.isCustomAdjustable(getReverseOrientation())) {
			targetRow = getCustomAdjustableRowFor(aDockable);
		}
		else if(validInfo) {
			Integer iRowIndex = info.getRow();
			Integer iRowCount = info.getDockedCount();
			
			if(iRowIndex != null && iRowIndex.intValue() >= 0 && iRowIndex.intValue() < rowCount) {
				rowIndex = iRowIndex.intValue();

				// A saved count of 1 or less means the panel had a row to itself, so a fresh row
				// is inserted at that index and the old occupant moves one down.
				if(iRowCount != null && iRowCount.intValue() <= 1) {
					targetRow = createRow(rowIndex);
				}
				else if(aDockable.needsFullRow() || ((TisDockPanelRow)getRows().get(rowIndex)).hasMainSplitter()) {
					targetRow = createRow(rowIndex);
				}
				else {
					targetRow = (TisDockPanelRow)getRows().get(rowIndex);
				}
			}
			else {
				targetRow = createRow(rowCount);
			}
		}
				
		if(targetRow == null) {
			targetRow = createRow(rowCount);
		}
		
		targetRow.addDockablePanel(rowPos, aDockable);
		add(aDockable.getComponent());
		refresh();

		// Clones stand in for a panel during a drag, so they must not overwrite the saved docking
		// info or the default order.
		if(!aDockable.isClone()) {
			// Update docking parameters
			aDockable.updateDockingInfo();
			orderChanged();
		}
	
		return true;
	}
	
	/**
	 * Drop variant: with no custom-adjustable row, the panel always gets a new row. The offset
	 * inside that row is the drop point's coordinate along the dock's axis.
	 */
	public boolean dockDockablePanel(IDockablePanel aDockable, Point dropPos) {
		aDockable.setDockPanel(this);

		// Initial values
		TisDockPanelRow targetRow = null;
		
		DockingInfo info = aDockable.getDockingInfo();
		boolean validInfo = info != null && info.isValid() && info.getDockedPosition() == getPosition();
		
		// (Re)set size
		if(validInfo && info.getDockedSize() != null) {
			aDockable.setSize(info.getDockedSize());
		}
		
		// Try to get the correct row
		if(aDockable.isCustomAdjustable(getReverseOrientation())) {
			targetRow = getCustomAdjustableRowFor(aDockable);
		} 
				
		if(targetRow == null) {
			int rowIndex = rows.size();
			// getNearestRowIndex returns a negative index when the drop point lies on the leading
			// side of row 0 (before its middle in the standard direction, at or past it in the
			// reverse one), so the new row goes first instead of last.
			if(rows.size() > 0 && getNearestRowIndex(0, dropPos) < 0) {
				rowIndex = 0;
			}
			targetRow = createRow(rowIndex);
		}
		
		targetRow.addDockablePanel((getOrientation() == SwingConstants.HORIZONTAL ? dropPos.x : dropPos.y), aDockable);
		add(aDockable.getComponent());
		refresh();

		if(!aDockable.isClone()) {
			// Update docking parameters
			aDockable.updateDockingInfo();
			orderChanged();
		}
	
		return true;
	}
		
	public Component getComponent() {
		return this;
	}
	
	/**
	 * Falls back to the factory manager's context only while no context was set here.
	 */
	public ISimpleContext getContext() {
		if(context == null && getDockablePanelFactoryManager() != null) {
			return getDockablePanelFactoryManager().getContext();
		}
		return context;
	}
	
	/**
	 * Returns null for a panel that is not custom-adjustable. Otherwise it scans from the last row
	 * back for a row with a main splitter and appends a new row if none has one. A null argument
	 * also takes the search path.
	 */
	public TisDockPanelRow getCustomAdjustableRowFor(IDockablePanel aDockable) {
		TisDockPanelRow result = null;
		
		if(aDockable == null || aDockable.isCustomAdjustable(getReverseOrientation())) {
			// Search rows starting with the last one
			boolean found = false;
			int rowIndex = rows.size() - 1;
			
			for(;!found && rowIndex >= 0; rowIndex--) {
				result = (TisDockPanelRow)rows.get(rowIndex);
				if(result.hasMainSplitter()) {
					found = true;
				}
			}
			
			if(!found) {
				result = createRow(rows.size());
			}
		}
		
		return result;
	}
	
	public DockablePanelFactoryManager getDockablePanelFactoryManager() {
		return dockablePanelFactoryManager;
	}
	
	/**
	 * Same as the preferred size, except unlimited along the dock's main axis so the dock can
	 * stretch along its edge.
	 */
	public java.awt.Dimension getMaximumSize() {
		Dimension result = getPreferredSize();
		
		if(getOrientation() == SwingConstants.HORIZONTAL) {
			result.width = Short.MAX_VALUE;
		}
		else {
			result.height = Short.MAX_VALUE;
		}
		
		return result;
	}
	
	/**
	 * For a horizontal dock the width is the widest row and the height is the sum of row heights;
	 * for a vertical dock the roles swap.
	 */
	public java.awt.Dimension getMinimumSize() {
		Dimension result = new Dimension(0, 0);

		for (Iterator it = rows.iterator(); it.hasNext();) {
			TisDockPanelRow row = (TisDockPanelRow)it.next();
			Dimension dim = row.getMinimumSize();

			if(getOrientation() == SwingConstants.HORIZONTAL) {
				result.width = Math.max(result.width, dim.width);
				result.height += dim.height;
			}
			else {
				result.height = Math.max(result.height, dim.height);
				result.width += dim.width;
			}
		}	
		
		if(getOrientation() == SwingConstants.HORIZONTAL) {
			result.height = result.height > 0 ? result.height : MIN_WIDTH;
		}
		else {
			result.width = result.width > 0 ? result.width : MIN_WIDTH;
		}
		
		
		return result;
	}

	/**
	 * Returns the index just before or after rowIndex, depending on which half of that row's
	 * bounds the point is in; the result may be -1 or rows.size(). Reverse direction swaps the
	 * sides because rows are stacked backward.
	 */
	private int getNearestRowIndex(int rowIndex, Point point) {
		int Result = -1;
		
		TisDockPanelRow row = (TisDockPanelRow)rows.get(rowIndex);
		Rectangle rowBounds = (Rectangle)rowsBounds.get(rowIndex);
		rowBounds.contains(point);
		
		if(getOrientation() == SwingConstants.HORIZONTAL) {
			if(point.y < rowBounds.y + (rowBounds.height / 2)) {
				Result = fStdDirection ? rowIndex - 1 : rowIndex + 1;
			}
			else {
				Result = fStdDirection ? rowIndex + 1 : rowIndex - 1;
			}
		}
		else {
			if(point.x < rowBounds.x + (rowBounds.width / 2)) {
				Result = fStdDirection ? rowIndex - 1 : rowIndex + 1;
			}
			else {
				Result = fStdDirection ? rowIndex + 1 : rowIndex - 1;
			}
		}
		
		return Result;
	}
	
	public IObjectConnector getObjectConnector() {
		if(connector == null && getDockablePanelFactoryManager() != null) {
			return getDockablePanelFactoryManager().getObjectConnector();
		}
		return connector;
	}
	
	public int getOrientation() {
		return iOrientation;
	}
	
	
	public int getPosition() {
		return iPosition;
	}
	
	public java.awt.Dimension getPreferredSize() {
		Dimension result = new Dimension(0, 0);

		// Clears drag state here as well as in setBounds, since a hidden moving panel means the
		// drag has ended.
		if(movingDockable != null && !movingDockable.getComponent().isVisible()) {
			resetMovingDockable();
		}

		for (Iterator it = rows.iterator(); it.hasNext();) {
			TisDockPanelRow row = (TisDockPanelRow)it.next();
			Dimension dim = row.getPreferredSize();

			if(getOrientation() == SwingConstants.HORIZONTAL) {
				result.width = Math.max(result.width, dim.width);
				result.height += dim.height;
			}
			else {
				result.height = Math.max(result.height, dim.height);
				result.width += dim.width;
			}
		}	
		
		if(getOrientation() == SwingConstants.HORIZONTAL) {
			result.height = result.height > 0 ? result.height : MIN_WIDTH;
		}
		else {
			result.width = result.width > 0 ? result.width : MIN_WIDTH;
		}
		
		return result;
	}

	public int getReverseOrientation() {
		return getOrientation() == SwingConstants.VERTICAL ? 
			SwingConstants.HORIZONTAL : SwingConstants.VERTICAL;
	}

	/**
	 * Returns null when the panel is in none of the rows.
	 */
	public TisDockPanelRow getRowFor(IDockablePanel aDockable) {
		int idx = getRowIndexFor(aDockable);
		return idx >= 0 ? (TisDockPanelRow)rows.get(idx) : null;
	}
	
	/**
	 * Linear search; the loop leaving idx equal to rows.size() is how "not found" is turned into
	 * -1.
	 */
	public int getRowIndexFor(IDockablePanel aDockable) {
		int idx;
		for(idx = 0; idx < rows.size(); idx++) {
			TisDockPanelRow row = (TisDockPanelRow)rows.get(idx);
			if(row.containsDockablePanel(aDockable)) {
				 break;
			}
		}
		
		return idx < rows.size() ? idx : -1;
	}

	public Vector getRows() {
		return rows;
	}

	public Vector getRowsBounds() {
		return rowsBounds;
	}

	public void initialize() {
		// Null layout: setBounds positions the rows itself.
		setLayout(null);
	}

	public boolean isInsideDockArea(Point pos) {
		return contains(pos);
	}
	
	/**
	 * The undock area starts 20 pixels outside the panel on every side. During a drag the point is
	 * first shifted by movingRowDelta on the cross axis, so row-change compensation also moves
	 * that border.
	 */
	public boolean isInsideUndockArea(Point pos) {
		Point correctedPos = new Point(pos);
		
		if(movingDockable != null) {
			if(getOrientation() == SwingConstants.HORIZONTAL) {
				correctedPos.y += movingRowDelta;
			}
			else {
				correctedPos.x += movingRowDelta;
			}
		}
		
		return !(correctedPos.x >= -20 && correctedPos.x <= getWidth() + 20
			&& correctedPos.y >= -20 && correctedPos.y <= getHeight() + 20);
	}

	/**
	 * With initial set it only calls orderChanged. Otherwise pos and startPos are shifted by
	 * movingRowDelta on the cross axis for the row-change test. If no row change happens, the
	 * panel is moved within its row by the distance between startPos and its current location. A
	 * row change that alters this panel's size nudges movingRowDelta by 3 pixels at a time, and it
	 * returns to 0 once the size is unchanged.
	 */
	public void moveDockablePanel(IDockablePanel aDockable, Point pos, Point startPos, boolean initial) {
		// Cleanup state if moving done
		if(initial) {
			orderChanged();
		}
		else {
			// The cross axis, along which rows stack; a horizontal dock stacks rows vertically.
			int orientation = getOrientation() == SwingConstants.HORIZONTAL ? 
				SwingConstants.VERTICAL : SwingConstants.HORIZONTAL;
			
			// A new panel being dragged starts with zero offsets.
			if(movingDockable != aDockable) {
				movingDockable = aDockable;
				movingRowDelta = 0;
				movingPosDelta = 0;
			}

			boolean addDelta = false;
			Point pos2 = new Point(pos);
			Point startPos2 = new Point(startPos);
			// Size before the row change, compared below with the size after it.
			Dimension size = getSize();

			if(orientation == SwingConstants.VERTICAL) {
				pos2.y += movingRowDelta;
				startPos2.y += movingRowDelta;
				addDelta = pos2.y < startPos2.y;					
			}
			else {
				pos2.x += movingRowDelta;
				startPos2.x += movingRowDelta;
				addDelta = pos2.x < startPos2.x;					
			}

			if(!processRowChange(aDockable, pos2, startPos2)) {
				// Normal move action with row independent restrictions
				int movePos = orientation == SwingConstants.VERTICAL 
					? startPos.x - (aDockable.getX() + movingPosDelta)
					: startPos.y - (aDockable.getY() + movingPosDelta);

				// Assumes the panel is in a row; getRowFor returns null otherwise.
				getRowFor(aDockable).moveDockablePanel(aDockable, movePos);
			}
			else {
				// try to compensate with a row change with the rowChanged factors
				// This causes the undock area to be enlareged if needed to make the panel movable
				Dimension curSize = getSize();
				
				if(fStdDirection && addDelta && (curSize.height < size.height || curSize.width < size.width)) {
					movingRowDelta -= 3;
				}
				else if(fStdDirection && !addDelta && (curSize.height > size.height || curSize.width > size.width)) {
					movingRowDelta += 3;
				}

				if(!fStdDirection && !addDelta && (curSize.height < size.height || curSize.width < size.width)) {
					movingRowDelta += 3;					
				}
				else if(!fStdDirection && addDelta && (curSize.height > size.height || curSize.width > size.width)) {
					movingRowDelta -= 3;
				}											

				if(curSize.width == size.width && curSize.height == size.height) {
					movingRowDelta = 0;
				}
			}
		}
	}

	/**
	 * Reorders the factory manager's default list so that it follows the on-screen order of the
	 * panels, then refreshes every panel's docking info. It walks rows and panels from last to
	 * first, and each panel's entry must sit at or before the one seen just before it. Example:
	 * list [B, A] with A docked before B; B is at index 0, then A is found at 1 > 0, so it moves
	 * to index 0, giving [A, B]. An unknown entry goes in at the last index seen, or at the end. A
	 * factory manager must be set.
	 */
	public void orderChanged() {
		List defaultDockablePanelFactoryInfos = getDockablePanelFactoryManager().getDefaultDockablePanelFactoryInfos();
		List rows = getRows();
		boolean changed = false;
		int lastIndex = -1;
		
		for(int rowIndex = rows.size() - 1; rowIndex >= 0; rowIndex--) {
			TisDockPanelRow row = (TisDockPanelRow)rows.get(rowIndex);
			
			for(int paneIndex = row.getDockablePanelCount() - 1; paneIndex >= 0; paneIndex--) {
				IDockablePanel pane = row.getDockablePanelAt(paneIndex);
				DockablePanelFactoryInfo info = pane.getDockablePanelFactoryInfo();
				int index = defaultDockablePanelFactoryInfos.indexOf(info);
				
				if(index < 0 || index >= defaultDockablePanelFactoryInfos.size()) {
					// Default panel not yet within list
					index = lastIndex >= 0 ? lastIndex : defaultDockablePanelFactoryInfos.size(); 
					defaultDockablePanelFactoryInfos.add(index, info);
					changed = true;
				}
				else if(lastIndex >= 0 && index > lastIndex) {
					// wrong position; correct it
					defaultDockablePanelFactoryInfos.remove(index);
					defaultDockablePanelFactoryInfos.add(lastIndex, info);
					index = lastIndex;
					changed = true;
				}
				
				lastIndex = index;				
				pane.updateDockingInfo();
			}
		}
		
		// The list is written back only when something moved or was added.
		if(changed) {
			getDockablePanelFactoryManager().setDefaultDockablePanelFactoryInfos(defaultDockablePanelFactoryInfos);
		}
	}

	/**
	 * Tries to move a dragged panel to another row or to a new row, using the rectangles from the
	 * last setBounds. It returns false, changing nothing, when the point is off the dock on the
	 * cross axis, inside the current row plus 2 pixels each side, the row has a main splitter, a
	 * lone panel would leave an outermost row outward, or the panel stays in its row.
	 */
	public boolean processRowChange(IDockablePanel aDockable, Point pos, Point startPos) {
		// Panel must be present
		int rowIndex = getRowIndexFor(aDockable);
		if(rowIndex >= 0) {			
			// Preparations
			TisDockPanelRow row = (TisDockPanelRow)rows.get(rowIndex);
			Rectangle rowBounds = (Rectangle)rowsBounds.get(rowIndex);
			Rectangle boundsWithTolerance = new Rectangle(rowBounds);
			int orientation = getOrientation() == SwingConstants.HORIZONTAL ? 
				SwingConstants.VERTICAL : SwingConstants.HORIZONTAL;
			
			// tolerance for next check
			if(orientation == SwingConstants.VERTICAL) {
				boundsWithTolerance.y -= 2;
				boundsWithTolerance.height += 4;					
			}
			else {
				boundsWithTolerance.x -= 2;
				boundsWithTolerance.width += 4;					
			}

			// No vertical change if out of range
			if((orientation == SwingConstants.VERTICAL && (startPos.x < 0 || startPos.x > getSize().width))
				|| (orientation != SwingConstants.VERTICAL && (startPos.y < 0 || startPos.y > getSize().height))) {
				return false;
			}
			
			// No change if within range of current row or if row is locked
			if(boundsWithTolerance.contains(startPos) || row.hasMainSplitter()) {
				return false;
			}
			
			// Get new row index if within row bounds of another row
			boolean rowChanged = false;
			int newRowIndex = -1;
			// A point within 5 pixels of another row's edge, or in a row that refuses the panel,
			// asks for a new row next to it rather than joining it. Without the margin a panel
			// could never be dropped between rows.
			for(int idx = 0; idx < rowsBounds.size(); idx++) {
				if(((Rectangle)rowsBounds.get(idx)).contains(startPos)) {
					newRowIndex = idx;
					boundsWithTolerance = new Rectangle((Rectangle)rowsBounds.get(idx));
					if(orientation == SwingConstants.VERTICAL) {
						boundsWithTolerance.y += 5;
						boundsWithTolerance.height -= 10;					
					}
					else {
						boundsWithTolerance.x += 5;
						boundsWithTolerance.width -= 10;					
					}

					// New row may not accept the panel
					if(!((TisDockPanelRow)rows.get(idx)).isDockablePanelAllowed(aDockable)) { 
						rowChanged = true;
						newRowIndex = getNearestRowIndex(idx, startPos);
						// A negative neighbour means the new row goes before idx; inserting at idx
						// itself pushes idx down.
						if(newRowIndex < idx) { // row added at beginning
							newRowIndex = idx;
						}
						break;
					}
					
					// Point within bounds but with a tolerance for new panels 
					if((!boundsWithTolerance.contains(startPos) && row.getDockablePanelCount() > 1)) {
						rowChanged = true;
						newRowIndex = getNearestRowIndex(idx, startPos);
						if(newRowIndex < idx) { // row added at beginning
							newRowIndex = idx;
						}
						break;
					}
					break;
				}
			}			

			// Point not in bounds of a row
			if(newRowIndex == -1) {
				if((orientation == SwingConstants.VERTICAL
					&& (startPos.y > rowBounds.y && fStdDirection
						|| startPos.y < rowBounds.y && !fStdDirection))
					||	(orientation != SwingConstants.VERTICAL
						&& (startPos.x > rowBounds.x && fStdDirection 
							|| startPos.x < rowBounds.x && !fStdDirection)) 	) {
					newRowIndex = rows.size();
				}
				rowChanged = true;
			}
			
			// A single panel in an outermost row cannot leave it outward
			if(row.getDockablePanelCount() == 1 && ((rowIndex == 0 && newRowIndex <= 0)
				|| (rowIndex == rows.size() - 1 && newRowIndex >= rowIndex))) {
				return false;
			}
			
			// Panel stays within its own row
			if(rowIndex == newRowIndex && (!rowChanged || row.getDockablePanelCount() <= 1)) {
				return false;
			}

			// Panel within different row, old row may be removed 
			if(row.getDockablePanelCount() == 1) {
				if(rowIndex < newRowIndex) {
					newRowIndex--;
				}
				removeRow(rowIndex);
			}
			row.removeDockablePanel(aDockable);

			// Add panel to new row
			TisDockPanelRow newRow = null;
			if(rowChanged) {
				newRow = createRow(newRowIndex < 0 ? 0 : newRowIndex); 
			}
			else {
				newRow = (TisDockPanelRow)rows.get(newRowIndex);
			}
			newRow.addDockablePanel(orientation == SwingConstants.VERTICAL ? startPos.x : startPos.y, aDockable);
			
			refresh();

			return true;
		}

		return false;
	}
	
	public void refresh() {
		// Invalidates and revalidates the parent so that the new preferred size reaches the dock's
		// container.
		invalidate();
		if(getParent() != null) {
			getParent().validate();
		}
	}
	
	public void removeRow(int index) {
		if(index >= 0 && index < rows.size()) {
			rows.remove(index);
			rowsBounds.remove(index);
		}
	}

	/**
	 * Ends the drag state that getPreferredSize, setBounds and moveDockablePanel use.
	 */
	public void resetMovingDockable() {
		movingDockable = null;
		movingPosDelta = 0;
		movingRowDelta = 0;
	}
	
	/**
	 * Swaps the drag clone back for the original in the clone's row. The clone must be docked
	 * here, or getRowFor returns null. The original stays hidden while it is added and swapped in,
	 * and the clone's component is removed afterward.
	 */
	public void restoreDockablePanel(IDockablePanel aDockable) {
		// Replace clone with original
		IDockablePanel clone = aDockable.getClone();
		aDockable.getComponent().setVisible(false);
		add(aDockable.getComponent());
		getRowFor(clone).replaceDockablePanel(clone, aDockable);		
		if(movingDockable != null && (movingDockable == clone || !movingDockable.getComponent().isVisible())) {
			resetMovingDockable();
		}
		
		aDockable.getComponent().setVisible(true);
		remove(clone.getComponent());
		clone.getComponent().setVisible(false);
		aDockable.setBounds(aDockable.getBounds());
		
		// Update if needed
		if(!aDockable.isClone()) {
			aDockable.updateDockingInfo();
		}
		
		validate();
		orderChanged();
	}

	/**
	 * Lays rows out before the panel itself is resized, storing each row's bounds in rowsBounds
	 * for hit-testing. Rows take their preferred thickness and the full length of the dock. In
	 * reverse direction stacking starts at the far edge: for a horizontal dock with h = 100 and
	 * row heights 30 and 20, row 0 gets y = 70 and row 1 gets y = 50.
	 */
	public void setBounds(int x, int y, int b, int h) {
		int orientation = getOrientation();
		int currentX = orientation == SwingConstants.HORIZONTAL 
			? (fStdDirection ? 0 : h) : (fStdDirection ? 0 : b);
		
		if(movingDockable != null && !movingDockable.getComponent().isVisible()) {
			resetMovingDockable();
		}

		// Lay out the rows
		for(int i=0; i < rows.size(); i++) {
			TisDockPanelRow newRow = (TisDockPanelRow)rows.get(i);
			Rectangle rowBounds = (Rectangle)rowsBounds.get(i);
			Dimension prefSize = newRow.getPreferredSize();

			// Get position and size for child element
			if(orientation == SwingConstants.HORIZONTAL) {
				rowBounds.x = 0;
				rowBounds.y = fStdDirection ? currentX : currentX - prefSize.height;
				rowBounds.width = b;
				rowBounds.height = prefSize.height;
				newRow.setBounds(rowBounds.x, rowBounds.y, rowBounds.width, rowBounds.height);
				currentX += fStdDirection ? prefSize.height : - prefSize.height;
			}
			else {
				rowBounds.x = fStdDirection ? currentX : currentX - prefSize.width;
				rowBounds.y = 0;
				rowBounds.width = prefSize.width;
				rowBounds.height = h;
				newRow.setBounds(rowBounds.x, rowBounds.y, rowBounds.width, rowBounds.height);
				currentX += fStdDirection ? prefSize.width : - prefSize.width;
			}
		}
		
		super.setBounds(x, y, b, h);
	}
	
	public void setContext(ISimpleContext aContext) {
		context = aContext;
	}

	public void setDockablePanelFactoryManager(DockablePanelFactoryManager aDockablePanelFactoryManager) {
		dockablePanelFactoryManager = aDockablePanelFactoryManager;
	}
	
	public void setObjectConnector(IObjectConnector aConnector) {
		connector = aConnector;
	}
	
	protected void setPosition(int position) {
		iPosition = position;
		// Positions 8 and 1 give a horizontal dock; positions 8 and 2 stack in the standard
		// direction. Any other value gives a vertical dock stacking backward.
		iOrientation = iPosition == 8 
			|| iPosition == 1 ? SwingConstants.HORIZONTAL : SwingConstants.VERTICAL;
		fStdDirection = iPosition == 8 || iPosition == 2;
	}

	
	/**
	 * Returns false and changes nothing if the panel is not docked here. A row left empty is
	 * removed.
	 */
	public boolean undockDockablePanel(IDockablePanel aDockable) {
		boolean result = false;
		TisDockPanelRow oldRow = getRowFor(aDockable);
		int rowIndex = getRowIndexFor(aDockable);
		
		if(oldRow != null) {
			if(aDockable == movingDockable) {
				resetMovingDockable();
			}

			oldRow.removeDockablePanel(aDockable);
			if(oldRow.isEmpty()) {
				removeRow(rowIndex);
			}
			aDockable.setDockPanel(null);
			remove(aDockable.getComponent());
			refresh();
			repaint();
			result = true;
		}
		
		return result;
	}

	/**
	 * Records position, row index, offset along the dock's axis, panel count of the row and size;
	 * dockDockablePanel with DockingInfo reads these back to restore the panel. Clones and panels
	 * docked elsewhere are skipped.
	 */
	public void updateDockingInfoFor(IDockablePanel aDockable) {
		if(!aDockable.isClone()) {
			int rowIndex = getRowIndexFor(aDockable);
			
			if(rowIndex >= 0) {
				TisDockPanelRow row = (TisDockPanelRow)getRows().get(rowIndex);
				DockingInfo info = aDockable.getDockingInfo();
				Rectangle bounds = aDockable.getBounds();
				int rowOffset = getOrientation() == SwingConstants.HORIZONTAL ? bounds.x : bounds.y;
				info.update(getPosition(), new Integer(rowIndex), new Integer(rowOffset), 
					new Integer(row.getDockablePanelCount()), aDockable.getSize());
			}
		}
	}
}

/*
 * Shows an editable list of objects in a scroll pane, with a south button bar for New and Remove
 * and an optional pair of arrow buttons for reordering. The inner IvjEventHandler receives button
 * clicks, double clicks, popup clicks, selection changes and property changes from the list, and
 * turns them into the panel's create, remove, edit and popup hooks or re-fires them from the
 * panel. New items come from the object factory and go into the list's IMutableListModel; most
 * editing methods do nothing unless the list reports itself editable. Drag and drop and the
 * clipboard use an inner TransferHandler that deep-copies the selected items and appends incoming
 * items to the target panel's model.
 */
package de.daltalia.ki.gui.util;

import de.daltalia.ki.gui.util.bound.ClickedOnElementEvent;
import de.daltalia.ki.gui.util.bound.ClickedOnElementListener;
import de.daltalia.ki.gui.util.dnd.JDnDBetterBoundJList;
import de.daltalia.ki.gui.util.dnd.ObjectDataFlavor;
import de.daltalia.ki.util.IRemoveable;
import de.daltalia.ki.util.copy.ICopyable;
import de.daltalia.ki.util.factory.IObjectFactory;
import de.daltalia.ki.util.list.DefaultMutableListModel;
import de.daltalia.ki.util.list.IMutableListModel;
import de.daltalia.ki.util.list.IMutableListModelAndFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.TransferHandler;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicArrowButton;

import junit.framework.Assert;

public class JEditMutableListPanel extends DisposeablePanel
{
	/**
	 * Source of new items for createItem; when null, pressing New adds nothing.
	 */
	private IObjectFactory _objectFactory;
	/**
	 * Bridge from the list's selection model to this panel's own listeners, created on the first
	 * addListSelectionListener call and never removed.
	 */
	private ListSelectionListener selectionListener;
	/**
	 * Support for drag and drop.
	 */
	private static final class JEditMutableListPanelTransferHandler extends TransferHandler
	{
		private final DataFlavor  _dataFlavor;
		/**
		 * Carries deep copies of the items that were selected when the transfer started, so later
		 * edits to the source list do not change what gets pasted or dropped.
		 */
		private static final class CopyArrayTransferable implements Transferable, ClipboardOwner
		{
			/**
			 * Set to null once ownership is lost, after any IRemoveable copies have been removed.
			 */
			private Object[]       _oArray;
			private final DataFlavor[]     _flavors;
			
			public CopyArrayTransferable(final DataFlavor dataFlavor, final Object[] array)
			{
				this._oArray       = deepCopyArray(array);
				this._flavors      = new DataFlavor[]{dataFlavor};
			}
			/**
			 * Clones the array so the copy keeps the runtime element type, then replaces each slot
			 * with that element's own copy. One map is passed to every element's copy call within
			 * a single invocation. An element that is not ICopyable fails the cast, and any
			 * throwable, checked or not, is passed on unchanged through rethrow.
			 */
			private static Object[] deepCopyArray(final Object[] oArray)
			{
				try
				{
					final Object[] copyArray = oArray.clone();
					final Map					 map				 = new HashMap();
					for (int i=0;i<oArray.length;i++)
					{
						copyArray[i] = ((ICopyable) oArray[i]).copy(map);	
					}
					return copyArray;
				}
				catch (final Throwable thrown)
				{
					// rethrow never returns; putting throw in front of the call only tells the
					// compiler that this branch ends here.
					throw rethrow(thrown);
				}
			}

			/**
			 * Each call returns a new deep copy of the stored array, so two drops of the same
			 * transferable give two independent sets of objects.
			 */
			public synchronized Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException, IOException
			{
				if (this.isDataFlavorSupported(flavor))
				{
					return deepCopyArray(_oArray);
				}
				throw new UnsupportedFlavorException(flavor);
			}

			public synchronized DataFlavor[] getTransferDataFlavors()
			{
				return this._flavors;
			}

			public boolean isDataFlavorSupported(final DataFlavor flavor)
			{
				return flavor.equals(_flavors[0]);
			}

			/**
			 * Called by the clipboard when other contents replace these; the assertion fails with
			 * a JUnit error if the clipboard reports a different transferable.
			 */
			public void lostOwnership(final Clipboard clipboard, final Transferable contents)
			{
				Assert.assertSame(this,contents);
				this.lostOwnershipIntern();
			}
			private void lostOwnershipIntern()
			{
				// The null check makes this idempotent, so a later finalize after a lost-ownership
				// call does not remove the copies a second time.
				if (_oArray != null)removeCopiedArray(_oArray);
				_oArray = null;
			}
			private void removeCopiedArray(final Object[] oArray)
			{
				for (int i=0;i<oArray.length;i++)
				{
					if (oArray[i] instanceof IRemoveable)((IRemoveable) oArray[i]).remove();
				}
			}
			@Override
			protected void finalize() throws Throwable
			{
				this.lostOwnershipIntern();
				super.finalize();
			}

			/**
			 * Rethrows the given throwable unchecked.
			 */
			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
			{
				throw (T) thrown;
			}
		}
		/**
		 * 
		 * @param dataFlavor
		 */
		public JEditMutableListPanelTransferHandler(final DataFlavor dataFlavor)
		{
			this._dataFlavor = dataFlavor;
		}
		/**
		 * 
		 * @param clazz
		 */
		public JEditMutableListPanelTransferHandler(final Class clazz)
		{
			this(ObjectDataFlavor.getDataFlavor(clazz));
			Assert.assertTrue(clazz.isArray());
		}
		@Override
    	protected Transferable createTransferable(JComponent c)
		{
			// Climbs from the list through its viewport and scroll pane to the panel; if no
			// ancestor is a JEditMutableListPanel, the parent chain reaches null and the assertion
			// fails.
			while (!(c instanceof JEditMutableListPanel))
			{
				Assert.assertNotNull(c);
				c = (JComponent) c.getParent();
			}
			
			final JEditMutableListPanel editMutableListPanel = (JEditMutableListPanel) c;
			if (editMutableListPanel.isSelectionEmpty())
			{
				// Returning null here means no transfer is started when nothing is selected.
				return null;
			}
			else
			{
				final Object[] selectedValues = editMutableListPanel.getSelectedValues();
				
				return new CopyArrayTransferable(this._dataFlavor, selectedValues);
			}
		}
		@Override
    	public boolean importData(JComponent c, final Transferable t)
		{
			// Same climb as in createTransferable, so the drop goes into the panel that contains
			// the target list.
			while (!(c instanceof JEditMutableListPanel))
			{
				Assert.assertNotNull(c);
				c = (JComponent) c.getParent();
			}
			final JEditMutableListPanel dstEditMutableListPanel = (JEditMutableListPanel) c;

			try
			{
				// The flavor is checked before editability, and both checks return false so the
				// transfer reports failure without touching the model.
				if (!t.isDataFlavorSupported(this._dataFlavor))
					return false;
				if (!dstEditMutableListPanel.isEditable())
					return false;
				final Object[] oArray = (Object[]) t.getTransferData(_dataFlavor);

				for (int i=0;i<oArray.length;i++){
					// Items are appended at the end regardless of where they are dropped. This
					// goes through the model directly, after the same isEditable check that
					// addItem applies.
					dstEditMutableListPanel.getMutableListModel().add(oArray[i]);
				}
			}
			catch (final UnsupportedFlavorException ufe)
			{
				// A failed read of the transfer data is logged and reported as a failed import
				// instead of being thrown.
				ufe.printStackTrace(System.err);
				return false;
			}
			catch (final IOException ioe)
			{
				ioe.printStackTrace(System.err);
				return false;
			}

			// Also reached for an empty array, in which case nothing was added but the import
			// still counts as successful.
			return true;
		}

		@Override
		public boolean canImport(JComponent c, DataFlavor[] transferFlavors) {
			return super.canImport(c, transferFlavors);
		}
		@Override
		public int getSourceActions(JComponent c)
		{
			// MOVE is offered, but exportDone is not overridden here, so this handler itself never
			// removes items from the source list after a move.
			return COPY_OR_MOVE;
		}
	}
	/**
	 * Re-fires selection model events from this panel, keeping the first index, last index and
	 * adjusting flag of the original event.
	 */
	private class ListSelectionHandler implements ListSelectionListener, Serializable
	{
		ListSelectionHandler(){}
		public void valueChanged(ListSelectionEvent e)
		{
			fireSelectionValueChanged(
				e.getFirstIndex(),
				e.getLastIndex(),
				e.getValueIsAdjusting());
		}

	}
	/**
	 * Single listener object for both buttons and for the list's click, selection and property
	 * events; each callback checks the event source before acting.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JButton ivjJButtonNew = null;
	private javax.swing.JButton ivjJButtonRemove = null;
	private javax.swing.JPanel ivjJPanelButtons = null;
	private de.daltalia.ki.gui.util.dnd.JDnDBetterBoundJList ivjJList = null;
	private javax.swing.JScrollPane ivjJScrollPaneJList = null;
	/**
	 * Tracks whether the button bar is currently added to the panel; it starts true because
	 * initialize adds it.
	 */
	private boolean fieldButtonPaneAvailible = true;
	/**
	 * Tracks whether the arrow box is in the button bar; it starts false because initialize never
	 * adds it.
	 */
	private boolean _arrowsAvailible = false;

	class IvjEventHandler
		implements de.daltalia.ki.gui.util.bound.ClickedOnElementListener, ActionListener, PropertyChangeListener, ListSelectionListener
	{
		public void actionPerformed(ActionEvent e){
			// Both buttons share this handler, so the source decides between creating and
			// removing.
			if (e.getSource() == JEditMutableListPanel.this.getJButtonNew())
				addNewItem(e);
			else if (e.getSource() == JEditMutableListPanel.this.getJButtonRemove())
				pressedRemoveButton();
		}

		public void doubleClick(ClickedOnElementEvent event){
			if (event.getSource() == JEditMutableListPanel.this.getJList())
				editItemIntern();
		}

		public void popupClick(ClickedOnElementEvent event){
			if (event.getSource() == JEditMutableListPanel.this.getJList())
				popupItemIntern();
		}

		/**
		 * Forwards nine named bound properties of the list as properties of the panel, keeping the
		 * old and new values, so code can observe the panel instead of reaching for the inner
		 * list.
		 */
		public void propertyChange(java.beans.PropertyChangeEvent evt){
			if (evt.getSource() == JEditMutableListPanel.this.getJList() && (evt.getPropertyName().equals("dnDListenerAdapter")))
			{
				JEditMutableListPanel.this.firePropertyChange("dnDListenerAdapter", evt.getOldValue(), evt.getNewValue());
			}
			if (evt.getSource() == JEditMutableListPanel.this.getJList() && (evt.getPropertyName().equals("cellRenderer")))
			{
				JEditMutableListPanel.this.firePropertyChange("cellRenderer", evt.getOldValue(), evt.getNewValue());
			}
			if (evt.getSource() == JEditMutableListPanel.this.getJList() && (evt.getPropertyName().equals("clickedPoint")))
			{
				JEditMutableListPanel.this.firePropertyChange("clickedPoint", evt.getOldValue(), evt.getNewValue());
			}
			if (evt.getSource() == JEditMutableListPanel.this.getJList() && (evt.getPropertyName().equals("selectedIndex")))
			{
				JEditMutableListPanel.this.firePropertyChange("selectedIndex", evt.getOldValue(), evt.getNewValue());
			}
			if (evt.getSource() == JEditMutableListPanel.this.getJList() && (evt.getPropertyName().equals("model")))
			{
				JEditMutableListPanel.this.firePropertyChange("model", evt.getOldValue(), evt.getNewValue());
			}
			if (evt.getSource() == JEditMutableListPanel.this.getJList() && (evt.getPropertyName().equals("selectedValue")))
			{
				JEditMutableListPanel.this.firePropertyChange("selectedValue", evt.getOldValue(), evt.getNewValue());
			}
			if (evt.getSource() == JEditMutableListPanel.this.getJList() && (evt.getPropertyName().equals("clickedValue")))
			{
				JEditMutableListPanel.this.firePropertyChange("clickedValue", evt.getOldValue(), evt.getNewValue());
			}
			if (evt.getSource() == JEditMutableListPanel.this.getJList() && (evt.getPropertyName().equals("selectionEmpty")))
			{
				JEditMutableListPanel.this.firePropertyChange("selectionEmpty", evt.getOldValue(), evt.getNewValue());
			}
			if (evt.getSource() == JEditMutableListPanel.this.getJList() && (evt.getPropertyName().equals("selectionModel")))
			{
				JEditMutableListPanel.this.firePropertyChange("selectionModel", evt.getOldValue(), evt.getNewValue());
			}
		}

		/**
		 * Selection events coming straight from the list go to the eventJListValueChanged hook,
		 * which is separate from the panel listeners fed by ListSelectionHandler.
		 */
		public void valueChanged(ListSelectionEvent e){
			if (e.getSource() == JEditMutableListPanel.this.getJList())
				eventJListValueChanged(e);
		}
	} 
	/**
	 * JEditMutableListPanel constructor comment.
	 */
	public JEditMutableListPanel() 
	{
		super();
		initialize();
	}

	/**
	 * Inserts the specified element into this list.
	 * 
	 * @param newObject
	 */
	public void addItem(Object newObject)
	{
		// Assumes the model is an IMutableListModel; with any other ListModel getMutableListModel
		// returns null and the add throws. The new item is selected right after it is added.
		if (isEditable()) 
		{
			getMutableListModel().add(newObject);
			setSelectedValue(newObject);
		}
	}

	/**
	 * Adds a listener to the list that's notified each time a change
	 * to the selection occurs.
	 * @param listener the ListSelectionListener
	 */
	public void addListSelectionListener(ListSelectionListener listener)	
	{
		// The bridge is attached to whichever selection model the list has at the time of the
		// first registration.
		if(selectionListener==null)
		{
			selectionListener= new ListSelectionHandler();	
			getSelectionModel().addListSelectionListener( selectionListener );
		}
		listenerList.add(ListSelectionListener.class, listener);
	}

	/**
	 * Creates a new item; with shift held down the new item is edited afterwards.
	 */
	protected void addNewItem(java.awt.event.ActionEvent evt) {
		try {
			// The modifier test is non-zero only when shift was held, which asks for the new item
			// to be edited right away. Exceptions thrown by the factory are printed and swallowed
			// so the button click never fails.
			addNewItem((evt.getModifiers() & ActionEvent.SHIFT_MASK)!=0);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a new item, adds it to the list and optionally edits it.
	 */
	protected void addNewItem(boolean editAfterCreate) throws Exception
	{
		// Nothing is created when the list is not editable, and a null result from the factory is
		// ignored, so editItem is never called with null from here.
		if (isEditable()) 
		{
			Object newItem = createItem();
			if (newItem != null) {
				addItem(newItem);
				if (editAfterCreate) 
				{
					editItem(newItem);
				}
			}
		}
	}

	/**
	 * Selection Clear
	 */
	public void clearSelection() {
		getJList().clearSelection();
	}
	/**
	 * Creates a new object with the object factory.
	 * @return The new object, or null if no object factory is set.
	 * @throws Exception
	 */
	public Object createItem() throws Exception 
	{	
		// The getter is read twice; subclasses overriding getObjectFactory should return the same
		// factory on both calls.
		if(getObjectFactory()!=null) 
		{
			return getObjectFactory().createObject();
		}
		else
		{
			return null;
		}
	}
	/* (non-Javadoc)
	 * @see de.daltalia.ki.gui.util.DisposeablePanel#dispose()
	 */
	@Override
	public void dispose()
	{
		// The inner list is disposed before the panel's own dispose runs.
		getJList().dispose();
		super.dispose();
	}
	/**
	 * Nothing.
	 * This method can be overridden in subclasses, when an specific editor should be started. 
	 */
	public void editItem(Object o) {
	}

	protected void editItemIntern() {
		editItem(getJList().getClickedValue());
	}
	/**
	 * Gives the transfer handler and the list the same flavor, so exported and accepted data
	 * agree.
	 */
	public void enableDnDSupport(final DataFlavor dataFlavor)
	{
		getJList().setTransferHandler(new JEditMutableListPanelTransferHandler(dataFlavor));
		getJList().enableDnDSupport(dataFlavor);
	}
	/**
	 * Alles in Ordnung, nichts zu tun!!
	 */
	protected void eventJListValueChanged(ListSelectionEvent listSelectionEvent) {
	}

	/**
	 * Walks the listener list from its end in pairs of class and listener, so listeners are called
	 * in reverse order of registration. With [LSL, a, LSL, b], i starts at 2 and calls b, then i
	 * is 0 and calls a. Only one event object is built, and only if at least one listener matches;
	 * its source is this panel.
	 */
	protected void
	fireSelectionValueChanged(int firstIndex, int lastIndex, boolean isAdjusting)
	{ 
		Object[] listeners = listenerList.getListenerList();
		ListSelectionEvent e = null;

		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == ListSelectionListener.class) {
				if (e == null) {
					e = new ListSelectionEvent(this, firstIndex, lastIndex, isAdjusting);
				}
				((ListSelectionListener)listeners[i+1]).valueChanged(e);
			}
		}
	}	
	/**
	 * Returns the object used to render the list elements.
	 * @see de.daltalia.ki.gui.util.dnd.JDnDBetterBoundJList#getCellRenderer()
	 */
	public ListCellRenderer getCellRenderer()
	{
		return getJList().getCellRenderer();
	}
	/**
	 * Returns the clicked point relative to this panel.
	 */
	public java.awt.Point getClickedPoint()
	{
		// The list records the click in its own coordinates; converting it to panel coordinates
		// gives popupItem a position relative to the panel.
		return SwingUtilities.convertPoint(getJList(), getJList().getClickedPoint(), this);
	}
	public Object getClickedValue()
	{
		return getJList().getClickedValue();
	}
	public DataFlavor getDataFlavor()
	{
		return getJList().getDataFlavor();
	}
	/**
	 * Returns the count of items in this list.
	 */
	public int getItemCount() {
		return getJList().getItemCount();
	}

	/**
	 * Return the JButtonNew property value.
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButtonNew() {
		if (ivjJButtonNew == null) {
			ivjJButtonNew = new javax.swing.JButton();
			ivjJButtonNew.setName("JButtonNew");
			ivjJButtonNew.setMnemonic('n');
			ivjJButtonNew.setText("New");
		}
		return ivjJButtonNew;
	}
	/**
	 * Return the JButtonRemove property value.
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButtonRemove() {
		if (ivjJButtonRemove == null) {
			ivjJButtonRemove = new javax.swing.JButton();
			ivjJButtonRemove.setName("JButtonRemove");
			ivjJButtonRemove.setMnemonic('r');
			ivjJButtonRemove.setText("Remove");
		}
		return ivjJButtonRemove;
	}
	/**
	 * Return the JList property value.
	 * @return de.daltalia.ki.gui.util.dnd.JDnDBetterBoundJList
	 */
	protected JDnDBetterBoundJList getJList() {
		if (ivjJList == null) {
			ivjJList = new de.daltalia.ki.gui.util.dnd.JDnDBetterBoundJList();
			ivjJList.setName("JList");
			// The list's bounds are set once here before it goes into the scroll pane.
			ivjJList.setBounds(0,0,185,196);
		}
		return ivjJList;
	}
	/**
	 * Return the JPanelButtons property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanelButtons() {
		if (ivjJPanelButtons == null) {
			ivjJPanelButtons = new javax.swing.JPanel(new FlowLayout(FlowLayout.RIGHT,5,2));
			ivjJPanelButtons.setName("JPanelButtons");
			// New and Remove go in at indices 0 and 1 of the right-aligned flow, which is why the
			// arrow box added later always sits at index 2.
			getJPanelButtons().add(getJButtonNew(), getJButtonNew().getName());
			getJPanelButtons().add(getJButtonRemove(), getJButtonRemove().getName());
		}
		return ivjJPanelButtons;
	}


	/**
	 * Removes the arrow buttons from the buttons panel.
	 * 
	 */
	private void removeArrowsToJPanelButtons() 
	{
		// Relies on the arrow box being the third child of the button bar, as placed by
		// addArrowsToJPanelButtons.
		getJPanelButtons().remove(2); 
	}
	
	/**
	 * Adds two arrow buttons to the buttons panel so they can be used for changing the order of the list.
	 * 
	 */
	private void addArrowsToJPanelButtons() 
	{
		BasicArrowButton upBasicArrowButton     = new BasicArrowButton(BasicArrowButton.NORTH);
		BasicArrowButton downBasicArrowButton   = new BasicArrowButton(BasicArrowButton.SOUTH);
		// Up moves the selection one step toward index 0 and down one step toward the end, both
		// through changeOrder.
		upBasicArrowButton.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){changeOrder(-1);}});
		downBasicArrowButton.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){changeOrder(+1);}});
		Box updownPanel = Box.createVerticalBox();
		updownPanel.add(upBasicArrowButton);
		updownPanel.add(downBasicArrowButton);
		// Limits the arrow box height to the New button's height minus half its bottom inset,
		// using integer division; a 26 pixel button with a bottom inset of 5 gives 26 - 2 = 24.
		updownPanel.setPreferredSize(new Dimension(updownPanel.getPreferredSize().width, (getJButtonNew().getPreferredSize().height- getJButtonNew().getInsets().bottom / 2)));
		getJPanelButtons().add(updownPanel); 
	}

	/**
	 * @param delta
	 */
	protected void changeOrder(int delta) 
	{
		
		if (!isSelectionEmpty())// this will work also if multiple selections are possible, as changeIndex is used and not a swap operation is made. therefore it will work for multiple selections only for ordered multiple selections. 
			{
				IMutableListModel mutableList = getMutableListModel();
				// get the selected items and their indices
				Object[] selectedValues;   
				selectedValues = getSelectedValues();
				if (delta>0)// if we move the objects down, we have to move the last objects first.
				{
					// Reverses the array in place; for a length of 3 the bound is 1.5, so i takes
					// 0 and 1 and the second pass swaps the middle element with itself.
					for(int i=0; i< selectedValues.length * 0.5;i++)
					{
						Object dummy=selectedValues[i];
						selectedValues[i] = selectedValues[selectedValues.length - i - 1];
						selectedValues[selectedValues.length - i - 1] = dummy;
					}
				}
				// move the items up or down in order.
				for(int i=0; i< selectedValues.length;i++)
				{
					Object selectedValue = selectedValues[i];
					// get selected items index.
					int oldIndex = mutableList.indexOf(selectedValue);
					// Moving past either end wraps around. With three items and the selected one
					// at index 2, moving down gives 3, which is not below the size 3, so the item
					// is sent to index 0; moving index 0 up gives -1, so it goes to index 2.
					if (oldIndex + delta >= mutableList.size() ) 
					{
						// change index to first position
						mutableList.changeIndex(selectedValue, 0);
					}
					else
					if (oldIndex + delta <0) 
					{
						// change index to last position
						mutableList.changeIndex(selectedValue, mutableList.size() - 1);
					}
					else
					{
						// change index
						mutableList.changeIndex(selectedValue, oldIndex + delta);
					}
				}
				// set the items as the new selected ones
				int[] selectedIndices = new int[selectedValues.length];
				// Indices are looked up again after every item has moved, because earlier moves
				// shift later items, so the old positions can no longer be used.
				for(int i=0;i<selectedValues.length;i++)
				{
					selectedIndices[i] = mutableList.indexOf(selectedValues[i]);
				}
				getJList().setSelectedIndices(selectedIndices);
			}
	}
	/**
	 * Return the JScrollPaneJList property value.
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getJScrollPaneJList() {
		if (ivjJScrollPaneJList == null) {
			ivjJScrollPaneJList = new javax.swing.JScrollPane();
			ivjJScrollPaneJList.setName("JScrollPaneJList");
			getJScrollPaneJList().setViewportView(getJList());
		}
		return ivjJScrollPaneJList;
	}

	/**
	 * Delegates to the inner list; the panel keeps no copy of the data itself.
	 */
	public Object[] getListDataAsArray()
	{
		return getJList().getListDataAsArray();
	}
	/* (non-Javadoc)
	 * @see de.daltalia.ki.gui.util.dnd.JDnDBetterBoundJList#getModel()
	 */
	public ListModel getModel()
	{
		return getJList().getModel();
	}
	public IMutableListModel getMutableListModel()
	{
		// Returns null rather than throwing when the model is some other ListModel; the add,
		// remove and reorder paths do not check for this.
		final ListModel listModel = getModel();
		if (listModel instanceof IMutableListModel)
		{
			return (IMutableListModel) listModel;
		}
		else
		{
			return null;
		}
	}
	public IObjectFactory getObjectFactory()
	{
		return _objectFactory;
	}
	public int getSelectedIndex()
	{
		return getJList().getSelectedIndex();
	}
	public Object getSelectedValue()
	{
		return getJList().getSelectedValue();
	}
	public Object[] getSelectedValues()
	{
		return getJList().getSelectedValues();
	}
	public boolean isSelectionEmpty()
	{
		return getJList().isSelectionEmpty();
	}
	public int getSelectionMode()
	{
		return getJList().getSelectionMode();
	}
	
	public ListSelectionModel getSelectionModel() {
		return getJList().getSelectionModel();
	}
	/**
	 * Connects the event handler to the buttons and the list.
	 */
	private void initConnections() {

		// Must run before setModel in initialize so that the model change is already forwarded as
		// a panel property.
		getJButtonNew().addActionListener(ivjEventHandler);
		getJButtonRemove().addActionListener(ivjEventHandler);
		getJList().addPropertyChangeListener(ivjEventHandler);
		getJList().addClickedOnElementListener(ivjEventHandler);
		getJList().addListSelectionListener(ivjEventHandler);
	}
	/**
	 * Initializes the panel.
	 */
	private void initialize() {
		setName("EditList");
		setLayout(new java.awt.BorderLayout());
		setSize(188, 237);

		add(getJPanelButtons(), "South");
		add(getJScrollPaneJList(), "Center");
		initConnections();
		// Every new panel starts with an empty DefaultMutableListModel, so the editing methods
		// have a mutable model until a caller replaces it.
		setModel(new de.daltalia.ki.util.list.DefaultMutableListModel());
		// Both the list and the panel are registered so tooltips work over either one.
		javax.swing.ToolTipManager.sharedInstance().registerComponent(this.getJList());
		javax.swing.ToolTipManager.sharedInstance().registerComponent(this);
	}
	public boolean isButtonPaneAvailible()
	{
		return fieldButtonPaneAvailible;
	}
	public boolean isArrowsAvailible()
	{
		return this._arrowsAvailible ;
	}
	/**
	 * Delegated to the list; it guards add, remove, new, popup and drop import.
	 */
	public boolean isEditable() {
		return getJList().isEditable();
	}

	public int locationToIndex(java.awt.Point point)
	{
		return getJList().locationToIndex(point);
	}
	public void popupItem(Object o, int x, int y) {
	}
	protected void popupItemIntern() {
		// Popups are shown only while the list is editable; the clicked value and panel-relative
		// point are passed to the popupItem hook.
		if (isEditable()) {
			java.awt.Point point = getClickedPoint();
			popupItem(getClickedValue(), point.x, point.y);
		}
	}
	/**
	 * Removes the selected items and selects a neighbouring item.
	 */
	protected void pressedRemoveButton() {
		// The lowest selected index is read before removal, because it is needed afterwards to
		// choose the item to select next.
		int firstMinSelectionIndex  = getJList().getMinSelectionIndex();
		Object[] selectedValues = getJList().getSelectedValues();
		for(int i=0;i<selectedValues.length;i++)
		{
			removeItem(selectedValues[i]);
		}
		if (getJList().isSelectionEmpty())
		{
			if(getModel().getSize()==0)
			{
				clearSelection();
			}
			else
			{
				// Selects the item just above the first removed one, clamped to the list. With
				// [A,B,C,D] and B,C selected the index is 1, the list becomes [A,D], and min(1,
				// max(0,0)) selects A. With no prior selection the index is -1, so the first item
				// is chosen.
				setSelectedValue(getModel().getElementAt(Math.min(getModel().getSize()-1,  Math.max(firstMinSelectionIndex - 1,0))));
			}
		}
	}

	/**
	 * Removes the specified element from the list.
	 * 
	 * @param obj
	 */
	public void removeItem(Object obj) {
		if (isEditable()) {
			// Assumes an IMutableListModel, like addItem does.
			getMutableListModel().remove(obj);
		}
	}

	/**
	 * Removes a listener from the listener list.
	 */
	public void removeListSelectionListener(ListSelectionListener listener)	
	{
		// The bridge stays on the selection model even after the last listener is removed; it then
		// simply finds no one to notify.
		listenerList.remove(ListSelectionListener.class, listener);
	}


	public void setButtonPaneAvailible(boolean flag)
	{
		// Does nothing when the flag is unchanged, so the bar is never added twice and never
		// removed while absent.
		if (flag != fieldButtonPaneAvailible)
		{
			if (flag)
			{
				add(getJPanelButtons(), "South");
				invalidate();
			}else
			{
				remove(getJPanelButtons());
				invalidate();
			}
			boolean oldFlag = fieldButtonPaneAvailible;
			fieldButtonPaneAvailible = flag;
			// Fired only after the field is updated, so listeners that read isButtonPaneAvailible
			// see the new value.
			firePropertyChange("buttonPaneAvailible", new Boolean (oldFlag), new Boolean (flag));
		}
	}


	public void setCellRenderer(ListCellRenderer cellRenderer)
	{
		getJList().setCellRenderer(cellRenderer);
	}


	public void setEditable(boolean editable) {
		boolean oldValue = isEditable();
		// Also shows or hides the button bar, so a non-editable panel has no New or Remove
		// buttons.
		getJList().setEditable(editable);
		setButtonPaneAvailible(editable);
		// The old value is read before the list changes; firePropertyChange skips equal old and
		// new values, so an unchanged flag notifies nobody.
		firePropertyChange("editable", new Boolean (oldValue), new Boolean (editable));
	}

	public void setListData(Iterator it) throws java.lang.IllegalArgumentException {	
		getJList().setListData(it);
	}	
	/**
	 * Sets the content of the list.
	 * @param list the list with the content
	 */
	public void setListData(List list) throws java.lang.IllegalArgumentException {
		getJList().setListData(list);
	}	
	public void setListDataAsIterator(Iterator iterator) throws java.lang.IllegalArgumentException
	{
		getJList().setListData(iterator);
	}
	public void setModel(ListModel model) {
		getJList().setModel(model);
	}
	public void setMutableListModel(IMutableListModel newMutableListModel)
	{
		setModel(newMutableListModel);
	}
	public void setMutableListModelAndFactory(IMutableListModelAndFactory mutableListModelAndFactory)
	{
		// The model is set before the factory; each is replaced independently.
		setMutableListModel(mutableListModelAndFactory.getMutableListModel());
		setObjectFactory(mutableListModelAndFactory.getObjectFactory());
	}
	public void setObjectFactory(IObjectFactory newObjectFactory)
	{
		this._objectFactory = newObjectFactory;
	}
	public void setSelectedIndex(int index) {
		getJList().setSelectedIndex(index);
	}
	public void setSelectedValue(Object value) {
		getJList().setSelectedValue(value);
	}
	public void setSelectionMode(int selectionMode)
	{
		getJList().setSelectionMode(selectionMode);
	}
	public void setSelectionModel(ListSelectionModel selectionModel) {
		getJList().setSelectionModel(selectionModel);
	}
	
	public void setArrowsAvailible(boolean flag)
	{
		boolean oldFlag = isArrowsAvailible();
		// Acts only on a change, so removeArrowsToJPanelButtons is never called without an arrow
		// box at index 2; unlike the button bar flag, no property change is fired.
		if (oldFlag != flag)
		{
			if (flag)
			{
				addArrowsToJPanelButtons();
			}else
			{
				removeArrowsToJPanelButtons();
			}
			_arrowsAvailible = flag;
		}	
	}
}

/*
 * A Swing list that can serve as a drag-and-drop source and target for its own model entries, plus
 * an editable flag that the drop adapter checks before it accepts a drag. Calling enableDnDSupport
 * stores an optional flavor and attaches an adapter to this list. getDataFlavor then picks the
 * flavor that adapter uses for transfers. The main method shows the list with three strings in a
 * frame.
 */
package de.daltalia.ki.gui.util.dnd;

import de.daltalia.ki.gui.util.bound.BetterBoundJList;

import java.awt.datatransfer.DataFlavor;

public class JDnDBetterBoundJList extends BetterBoundJList {

	private boolean _editable = true;

	private DataFlavor _dataFlavor = null;

	public JDnDBetterBoundJList() {
		super();
		initialize();
	}

	/**
	 * The adapter is not stored here; its constructor registers itself on this list as drag
	 * gesture listener and drop target listener.
	 */
	public void enableDnDSupport(DataFlavor dataFlavor) {
		_dataFlavor = dataFlavor;

		new MutableListModelInJDnDBetterBoundJListDnDListenerAdapter(this);
	}

	public DataFlavor getDataFlavor() {
		// A stored flavor wins; otherwise the first element's class decides, so a model holding
		// "1","2","3" yields the String flavor, and an empty model yields the Serializable flavor.
		if (_dataFlavor != null)
			return _dataFlavor;
		else if (getModel().getSize() > 0)
			return ObjectDataFlavor.getDataFlavor(getModel().getElementAt(0)
					.getClass());
		else
			return ObjectDataFlavor
					.getDataFlavor(serializableClass != null ? serializableClass
							: (serializableClass = getClassForName("java.io.Serializable")));
	}

	/**
	 * Filled lazily by getDataFlavor the first time an empty model needs the Serializable flavor.
	 */
	static Class serializableClass;

	private static Class getClassForName(java.lang.String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			JDnDBetterBoundJList aDnDBetterBoundJList;
			aDnDBetterBoundJList = new JDnDBetterBoundJList();
			javax.swing.DefaultListModel defaultListModel = new javax.swing.DefaultListModel();
			defaultListModel.addElement("1");
			defaultListModel.addElement("2");
			defaultListModel.addElement("3");
			aDnDBetterBoundJList.setModel(defaultListModel);
			frame.setContentPane(aDnDBetterBoundJList);
			frame.setSize(aDnDBetterBoundJList.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// Insets are read after show() so the frame's decorations are counted; the 142 by 195
			// list size from initialize stays free for content.
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame
					.getHeight()
					+ insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of de.daltalia.ki.gui.util.DnDBetterBoundJList");
			exception.printStackTrace(System.out);
		}
	}

	private void handleException(java.lang.Throwable exception) {

		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes name and size.
	 */
	private void initialize() {
		try {
			setName("DnDBetterBoundJList");
			setSize(142, 195);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}

	/**
	 * @return boolean
	 */
	public boolean isEditable() {
		return _editable;
	}

	/**
	 * @param editable
	 *            boolean
	 */
	public void setEditable(boolean editable) {
		boolean oldValue = _editable;
		_editable = editable;
		// The values are boxed, and no event fires when old and new are equal.
		firePropertyChange("editable", new Boolean(oldValue), new Boolean(
				editable));
	}
}

package de.daltalia.ki.gui.util.bound;

import de.daltalia.ki.gui.util.IDisposeable;
import de.daltalia.ki.util.Utils;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFormattedTextField;
import javax.swing.JFrame;

import de.daltalia.ki.util.Assert;

/**
 * Text field that fires a "text" property change when the user commits an edit with ENTER or by
 * leaving the field, and selects all text on focus gain.
 */
public class BetterBoundJTextField extends JFormattedTextField implements IDisposeable {
	class IvjEventHandler implements ActionListener, FocusListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Events are only handled when they come from this field itself.
			if (e.getSource() == BetterBoundJTextField.this)
				connEtoC3(e);
		}

		@Override
		public void focusGained(FocusEvent e) {
			if (e.getSource() == BetterBoundJTextField.this)
				connEtoC1(e);
		}

		@Override
		public void focusLost(FocusEvent e) {
			if (e.getSource() == BetterBoundJTextField.this)
				connEtoC4(e);
		}
	}

	private boolean _disposed = false;

	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private String ivjOldValue = null;

	/**
	 * BetterBoundJTextField constructor comment.
	 */
	public BetterBoundJTextField() {
		super();
		initialize();
	}

	/**
	 * connEtoC1: (focus.focusGained --> selectAll())
	 */
	private void connEtoC1(FocusEvent arg1) {
		try {
			this.selectAll();
		} catch (Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3:
	 * (BetterBoundJTextField.action.actionPerformed(java.awt.event.ActionEvent) --> BetterBoundJTextField.setOldValueAndFirePropertyChangeEvent()V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC3(ActionEvent arg1) {
		try {
			this.setOldValueAndFirePropertyChangeEvent();
		} catch (Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4:
	 * (BetterBoundJTextField.focus.focusLost(java.awt.event.FocusEvent) --> BetterBoundJTextField.setOldValueAndFirePropertyChangeEvent()V)
	 * 
	 * @param arg1
	 *            java.awt.event.FocusEvent
	 */
	private void connEtoC4(FocusEvent arg1) {
		try {
			this.setOldValueAndFirePropertyChangeEvent();
		} catch (Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	@Override
	public void dispose() {
		// The old value is set before the assertion, so it changes even when dispose is called
		// twice.
		ivjOldValue = "";

		// Disposing twice fails the assertion only while assertions are switched on; otherwise the
		// second call has no further effect.
		if (Assert.ASSERTION_ON) {
			Assert.assertEquals(false, isDisposed());
		}

		_disposed = true;
	}

	protected void eventActionPerformed() {
	}

	/**
	 * Gets the oldValue property (java.lang.String) value.
	 * 
	 * @return The oldValue property value.
	 * @see #setOldValue
	 */
	private String getOldValue() {
		return ivjOldValue;
	}

	/**
	 * Called whenever the part throws an exception; the exception is ignored.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 *                The exception description.
	 */
	private void initConnections() throws Exception {
		this.addFocusListener(this.ivjEventHandler);
		this.addActionListener(this.ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try
		{
			this.setName("BetterBoundJTextField");
			// Size only matters when the field is shown on its own, as main does; layout managers
			// normally override it.
			this.setSize(202, 31);
			// Listeners are registered last, after name and size are set; any failure here is
			// swallowed by handleException.
			this.initConnections();
		}
		catch (Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	public boolean isDisposed() {
		return _disposed;
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(String[] args) {
		try {
			JFrame frame = new JFrame();
			BetterBoundJTextField aBetterBoundJTextField;
			aBetterBoundJTextField = new BetterBoundJTextField();

			frame.setContentPane(aBetterBoundJTextField);
			frame.setSize(aBetterBoundJTextField.getSize());
			frame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				};
			});

			frame.show();
			// Insets are only known once the frame is shown, so the frame is grown afterwards to
			// give the field its full size inside the border.
			Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of BetterBoundJTextField");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Selects the whole text, leaving the caret at the start.
	 */
	public void selectAll() {
		if (this.getDocument() != null) {
			// Caret goes to the end first, then moves to 0, so the selection covers the whole text
			// with the caret left at the start.
			this.setCaretPosition(this.getDocument().getLength());
			this.moveCaretPosition(0);
		}
	}

	/**
	 * Sets the oldValue property (java.lang.String) value.
	 * 
	 * @param newValue
	 *            The new value for the property.
	 * @see #getOldValue
	 */
	@SuppressWarnings("ReferenceEquality")
	private void setOldValue(String newValue) {
		// Reference comparison: two different String objects with equal content still count as a
		// change and fire an event.
		if (ivjOldValue != newValue) {
			try {
				String oldValue = this.getOldValue();
				// Stored before firing, so listeners that call back already see the new value.
				ivjOldValue = newValue;

				this.firePropertyChange("text", oldValue, newValue);
			} catch (Throwable ivjExc) {
				this.handleException(ivjExc);
			}
		}
	}

	/**
	 * Stores the current text as old value and fires a "text" property change if it differs.
	 */
	protected void setOldValueAndFirePropertyChangeEvent() {
		String oldText = getOldValue();
		String newText = this.getText();
		// Content comparison, unlike setOldValue; listeners are only told about a real change.
		if (!Utils.equals(oldText, newText)) {
			ivjOldValue = newText;
			// Stored before firing, so listeners that call back already see the new value.
			this.firePropertyChange("text", oldText, newText);
		}
	}

	@Override
	public void setText(String t) {
		super.setText(t);
		// Keeps programmatic text in step with the old value, so a later focus loss does not
		// report it as a user edit.
		setOldValue(t);
	}
}

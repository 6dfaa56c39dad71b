package com.ibm.easyswing;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
* BoundJTextField extends javax.swing.JTextField and makes its text a bound
* property: changes of the text fire a "text" property change event.
*
* @see javax.swing.JTextField
*
*/

public class BoundJTextField extends JTextField implements DocumentListener {

	/**
	 * Last text seen by checkTextChanges; it starts as the text left by the constructor, so the
	 * initial document fires nothing.
	 */
	private String currentText = super.getText();

	private String oldLast = "";

	private String currentTextLast = "";

	/**
	 * True only while setText runs, so that one call fires at most one event.
	 */
	private boolean setText = false;

	/**
	 * Records whether an event has already fired during the current setText.
	 */
	private boolean fired = false;

	/**
	* Constructs a new TextField. A default model is created, the initial string is null,
	* and the number of columns is set to 0.
	*
	* @see javax.swing.JTextField#JTextField()
	*
	*/
	public BoundJTextField() {
		super();
	}

	/**
	* Constructs a new empty TextField with the specified number of columns.
	* A default model is created and the initial string is set to null.
	*
	* @param columns The number of columns.
	*
	* @see javax.swing.JTextField#JTextField(int)
	*
	*/
	public BoundJTextField(int columns) {
		super(columns);
	}

	/**
	* Constructs a new TextField initialized with the specified text. A default model is created and the number of columns is 0.
	*
	* @param text The text to be displayed, or null.
	*
	* @see javax.swing.JTextField#JTextField(String)
	*
	*/
	public BoundJTextField(String text) {
		super(text);
	}

	/**
	* Constructs a new TextField initialized with the specified text and columns. A default model is created.
	*
	* @param text The text to be displayed, or null.
	* @param columns The number of columns.
	*
	* @see javax.swing.JTextField#JTextField(String,int)
	*
	*/
	public BoundJTextField(String text, int columns) {
		super(text, columns);
	}

	/**
	* Constructs a new TextField that uses the given text storage model and the given number of columns. If the document is null, a default model is created.
	*
	* @param doc The document of the new object.
	* @param text The text to be displayed, or null.
	* @param columns The number of columns.
	*
	* @see javax.swing.JTextField#JTextField(Document,String,int)
	*
	*/
	public BoundJTextField(Document doc, String text, int columns) {
		super(doc, text, columns);
	}

	public void changedUpdate(DocumentEvent event) {
		checkTextChanges();
	}

	// Fires a "text" change when the text differs; during setText only the first change is fired.
	private void checkTextChanges() {
		String newText = super.getText();
		String oldText = currentText;
		// Compares with the value last seen, so repeated document events with unchanged text fire
		// nothing.
		if ((currentText == null && newText != null) || (currentText != null && !currentText.equals(newText))) {
			currentText = newText;
			if (!setText) {
				firePropertyChange("text", oldText, currentText);
			} else {
				// super.setText may remove and then insert text, giving two document events; setText
				// fires one event once both have run, e.g. "ab" to "cd" fires "ab" to "cd".
				fired = true;
			}
		}
	}

	/**
	* Returns information about the bean for AboutThisBeanEditor.
	*
	* @return A message with information about the bean.
	*
	*/
	public String getAboutThisBean() {
		// Fields are separated by '^': class name, display name, version, help path.
		return this.getClass().getName()+"^"+"BoundJTextField"+"^"+"2.0"+"^"+"/easyswing/docs/index.html";
	}

	public void insertUpdate(DocumentEvent event) {
		checkTextChanges();
	}

	/**
	* Does nothing; exists so that aboutThisBean is a read/write property
	* for AboutThisBeanEditor.
	*
	* @param s A message with information about the bean.
	*
	*/
	public void setAboutThisBean(String s) {
	}

	public void removeUpdate(DocumentEvent event) {
		checkTextChanges();
	}

	public void setDocument(Document doc) {
		if (doc == null) {
			// Null is replaced with a default model, so a listener is always attached.
			doc = createDefaultModel();
		}

		Document old = getDocument();
		if (old != null) {
			// Detaches from the old document so it no longer sends events to this field.
			old.removeDocumentListener(this);
		}
		super.setDocument(doc);
		doc.addDocumentListener(this);
	}

	public void setText(String t) {
		oldLast = getText();
		// Skipping equal text avoids a remove and reinsert; a null t goes on to super.setText.
		if (oldLast.equals(t)) {
			return;
		}
		setText = true;
		super.setText(t);
		// Reset after the call so the next setText can fire again.
		boolean changed = fired;
		String before = oldLast;
		fired = false;
		setText = false;
		if (changed) {
			firePropertyChange("text", before, currentText);
		}
	}
}

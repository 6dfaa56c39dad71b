package de.daltalia.ki.gui.util;

import de.daltalia.ki.util.name.IDocumentable;
import de.daltalia.ki.util.name.INamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * This class is a cell renderer for JList. It displays the name of 
 * an object which implements the INamed-interface.
 */
public class NamedCellRenderer extends DefaultListCellRenderer {
	
	/**
	 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(JList, Object, int, boolean, boolean)
	 */
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// Opaque only when selected, so the selection background shows and unselected cells let
		// the list background through.
		setOpaque(isSelected);
		if (! (value instanceof INamed)) {
			// Values that are not INamed get the default rendering with no tooltip or icon.
			return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);	
		}

		INamed named = (INamed) value;
		// Goes through the overridable getName so subclasses can change the displayed text.
		Component comp = getListCellRendererComponentForNamed(list, getName(named), named, index, isSelected, cellHasFocus);

		// Add Icon:
		if (comp instanceof JLabel) {
			((JLabel) comp).setIcon(getIcon(named));
		}

		return comp;
	}
	
	protected Component getListCellRendererComponentForNamed(JList list, String name, INamed value, int index, boolean isSelected, boolean cellHasFocus) {
		if (name == null) {
			// A null name is shown as a placeholder so the length check below never sees null.
			name = "<no name>";
		}

		// Crop long names:
		final int MAX_SIZE = 100;
		String shortName = name;
		if (name.length() > MAX_SIZE) {
			// Keeps the total at 100 characters: 97 kept plus "...". A 150-character name shows
			// its first 97.
			shortName = name.substring(0, MAX_SIZE - 3) + "...";
		}
	
		Component comp = super.getListCellRendererComponent(list, shortName, index, isSelected, cellHasFocus);

		if (comp instanceof JComponent) {
			((JComponent) comp).setToolTipText(getToolTipText(value, name));
		}
		return comp;
	}
	
	protected String getName(INamed value) {
		return value.getName();	
	}

	protected String getToolTipText(INamed value, String name) {
		// Breaks every 100 characters; the name and the documentation are escaped, and only the
		// surrounding tags are raw HTML.
		String nameStrong = "<html><strong>" + insertLineBreaks(name, false) + "</strong>";
		
		if (value instanceof IDocumentable) {
			String documentation = getDocumentation((IDocumentable) value);
			// Empty or null documentation leaves only the bold name in the tooltip.
			if (documentation != null && documentation.length() > 0) {
				return nameStrong + "<P>" + insertLineBreaks(documentation, false);
			} else {
				return nameStrong;
			}
		} else {
			return nameStrong;
		}
	}
	
	protected String getDocumentation(IDocumentable documentable) {
		return documentable.getDocumentation();
	}

	protected Icon getIcon(INamed value) {
		// No icon by default; subclasses return one per value.
		return null;
	}
	
	
	/**
	 * add HTML-line-breaks ("<br>") to the string.
	 * @return the string with line breaks
	 * @param text
	 */
	public static final String insertLineBreaks(String text) {
		return insertLineBreaks(text, true);	
	}
	/**
	 * add HTML-line-breaks ("<br>") to the string.
	 * @return the string with line breaks
	 * @param text
	 * @param insertHTML inserting the initial html tag?
	 */
	public static final String insertLineBreaks(String text, boolean insertHTML) {
		return insertLineBreaks(text, 100, insertHTML);	
	}
	/**
	 * add HTML-line-breaks ("<br>") to the string.
	 * @return the string with line breaks
	 * @param text
	 * @param delta size of the line, before the breaks are inserted
	 */
	public static final String insertLineBreaks(String text, int delta) {
		return insertLineBreaks(text, delta, true);	
	}
	/**
	 * add HTML-line-breaks ("<br>") to the string.
	 * @return the string with line breaks
	 * @param text
	 * @param delta size of the line, before the breaks are inserted
	 * @param insertHTML inserting the initial html tag?
	 */
	public static String insertLineBreaks(String text, int delta, boolean insertHTML) {
		StringBuffer buff = new StringBuffer();
		if (insertHTML) {
			buff.append("<html>");
		}
	
		// Cuts at fixed character positions, not at word boundaries. With delta 100, a
		// 250-character text becomes 0-99, 100-199 and 200-249, with a break after the first two
		// only. delta must be positive or the loop never ends.
		for (int i = 0; i < text.length(); i += delta) {
			// Each piece is escaped on its own, so an escape sequence is never split by a break.
			appendQuotedString(text.substring(i, Math.min(text.length(), i + delta)), buff);
			if (i + delta < text.length()) {
				buff.append("<br>\n");
			}	
		}
		return buff.toString();
	}
	
	/**
	 * Generates a html string out of the passed string
	 * @param str
	 * @return the html string
	 */
	public static String getQuotedString(String str) {
		// Text already starting with "<html>" is taken as finished HTML and returned unescaped.
		if (str.startsWith("<html>")) {
			return str;
		}
		StringBuffer buff = new StringBuffer();
		appendQuotedString(str, buff);
		return buff.toString();
	}
	/**
	 * Insert the passed string as html-string to the string-buffer
	 * @param str
	 * @param buff
	 */
	public static void appendQuotedString(String str, StringBuffer buff) {
		// Text already marked as HTML is copied unchanged. Inside insertLineBreaks this only
		// applies to the first piece.
		if (str.startsWith("<html>")) {
			buff.append(str);
			return;
		}

		// The ampersand is handled as an ordinary character here, so escaping never runs over its
		// own output.
		for (int i = 0; i < str.length(); i++) {
			switch (str.charAt(i)) {
				case '&' : {
					buff.append("&amp;");
				} break;

				case '>' : {
					buff.append("&gt;");
				} break;

				case '<' : {
					buff.append("&lt;");
				} break;

				case '"' : {
					buff.append("&quot;");
				} break;

				case '\'' : {
					buff.append("&#39;");
				} break;
				case '\n' : {
					buff.append("<br>");
				} break;
				case '/' : {
					// Every slash gets a non-breaking space in front of it, which changes the
					// rendered text.
					buff.append("&nbsp;/");
				} break;
				default:
					buff.append(str.charAt(i));
			}
	   }		
	}
}

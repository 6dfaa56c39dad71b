/*
 * Filters keys as they are typed, one character at a time, so the field never shows a character
 * outside the allowed set.
 */
package eu.tallatix.view.docking.commandbar.beans;

import java.awt.TextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Text field for ids: letters, digits, '_', '-', '.' and blanks.
 */
public class IdTextField extends TextField
{
    public IdTextField()
    {
        addKeyListener(new KeyAdapter()
        {
            public void keyTyped(KeyEvent e)
            {
                char c = e.getKeyChar();
                // Control characters such as backspace pass, so editing still works.
                if (!Character.isLetterOrDigit(c) && "_-. ".indexOf(c) < 0 && !Character.isISOControl(c))
                    e.consume();
            }
        });
    }
}

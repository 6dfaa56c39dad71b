/*
 * Consumes each typed key that is neither a digit nor a control character, so signs and separators
 * can't be typed while backspace and delete still work.
 */
package eu.tallatix.view.docking.commandbar.beans;

import java.awt.TextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Text field that takes digits only.
 */
public class IntegerTextField extends TextField
{
    public IntegerTextField()
    {
        addKeyListener(new KeyAdapter()
        {
            public void keyTyped(KeyEvent e)
            {
                char c = e.getKeyChar();
                if (!Character.isDigit(c) && !Character.isISOControl(c))
                    e.consume();
            }
        });
    }
}

package de.daltalia.ki.schedul.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** can be used instead of an actionlistener.  It offers the
 *	possibility to return a contextobject.
 *
 */

public abstract class AbstractContextActionListener implements ActionListener{
/**
 * Set once in the constructor and never changed, so every event handled by this listener sees the
 * same context object.
 */
private Object kontextObject;

public AbstractContextActionListener(Object thisKontextObject) {
	kontextObject=thisKontextObject;	
}

public Object getContextObject() {
	return kontextObject;
}

public abstract void actionPerformed(ActionEvent e);
}

/*
 * Declares a radio button type that inherits all behaviour from BoundJRadioButton, adding nothing.
 */
package de.daltalia.ki.gui.util.bound;

import com.ibm.easyswing.BoundJRadioButton;

public class BetterBoundJRadioButton extends BoundJRadioButton {
}

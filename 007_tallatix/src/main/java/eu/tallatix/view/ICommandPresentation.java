package eu.tallatix.view;

import java.awt.event.ActionListener;

/**
 * A view object that triggers a command through action events and shows whether the command can
 * run and whether it is selected.
 */
public interface ICommandPresentation
{
   void addActionListener(ActionListener listener);

   void removeActionListener(ActionListener listener);

   void setEnabled(boolean enabled);

   void setSelected(boolean selected);
}

package eu.tallatix.view;

/**
 * Ties view objects (buttons, combos, ...) to the command with the given id, so that the object
 * triggers the command and shows its state.
 */
public interface IObjectConnector
{
   void connectObject(String commandId, Object object);

   void disconnectObject(String commandId, Object object);
}

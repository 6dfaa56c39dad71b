package eu.tallatix.view;

/**
 * Holder of an object connector.
 */
public interface IObjectConnectorSupport
{
   IObjectConnector getObjectConnector();

   void setObjectConnector(IObjectConnector objectConnector);
}

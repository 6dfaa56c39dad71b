/*
 * Connects a web page to a JTAPI telephony provider through an applet: init() looks up the default
 * peer and records its service names, and the page then calls logIn(), makeCall() and logOut(),
 * with each status message passed back to a JavaScript function named by an applet parameter.
 * logIn() blocks until providerChangedEvent() reports that the provider is in service, and
 * makeCall() relies on the _provider it leaves behind. Call events arrive in callChangedEvent(),
 * which logs them and hands three kinds to handleEvent(); when observation of a call ends, that
 * path calls logOut().
 */
package jtest;

import java.applet.Applet;
import java.awt.Graphics;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.CallObserver;
import javax.telephony.Connection;
import javax.telephony.JtapiPeer;
import javax.telephony.JtapiPeerFactory;
import javax.telephony.PlatformException;
import javax.telephony.Provider;
import javax.telephony.ProviderObserver;
import javax.telephony.Terminal;
import javax.telephony.events.CallActiveEv;
import javax.telephony.events.CallEv;
import javax.telephony.events.CallInvalidEv;
import javax.telephony.events.CallObservationEndedEv;
import javax.telephony.events.ConnAlertingEv;
import javax.telephony.events.ConnConnectedEv;
import javax.telephony.events.ConnCreatedEv;
import javax.telephony.events.ConnDisconnectedEv;
import javax.telephony.events.ConnFailedEv;
import javax.telephony.events.ConnInProgressEv;
import javax.telephony.events.ConnUnknownEv;
import javax.telephony.events.Ev;
import javax.telephony.events.ProvEv;
import javax.telephony.events.ProvInServiceEv;
import javax.telephony.events.TermConnActiveEv;
import javax.telephony.events.TermConnCreatedEv;
import javax.telephony.events.TermConnDroppedEv;
import javax.telephony.events.TermConnPassiveEv;
import javax.telephony.events.TermConnRingingEv;
import javax.telephony.events.TermConnUnknownEv;

import netscape.javascript.JSObject;

public class CSJTapi extends Applet
implements ProviderObserver, CallObserver
{

    /**
     * Set by initJtapi(); it stays null when the peer lookup fails, and logIn() then does nothing.
     */
    private JtapiPeer           _jtapi;
    /**
     * Name of the page's JavaScript function that receives log text; null when the applet tag has
     * no onLogCallBack parameter.
     */
    private String              _onLogCallBack;
    /**
     * Set by logIn() and cleared by logOut(); makeCall() refuses to dial while it is null.
     */
    private Provider            _provider;
    /**
     * Terminal of the last makeCall(); logOut() removes a call observer from it.
     */
    private Terminal            _terminal;

    /**
     * Comma-separated service names, or "" when the peer reports none or the lookup failed.
     */
    private String          _services;

    public void init()
    {   
        _onLogCallBack = getParameter("onLogCallBack");
        _services = "";

        // Without a peer, _services keeps the empty string assigned above.
        if ( !initJtapi() )		 return;

        try 
        {
            String[] services = _jtapi.getServices();
            if ( services != null )
            {
                for( int i=0; i<services.length; i++ )
                {
                    // The == test is true on the first pass because _services still holds the same
                    // interned "" literal; services {"A","B"} give "A", then "A,B".
                    if ( _services == "" )
                        _services = services[i];
                    else
                        _services += "," + services[i];
                }
            }
        }
        catch (Exception e) 
        {
            log("JtapiPeer.getServices() caught Exception\n");
            log("Message: " + e.getMessage() + "\n\n");
        }


    }

    public void stop()
    {
    }

    public void paint(Graphics g)
    {
        g.drawString("DemoDialer Avaya Jtapi v0.0.0.1", 5, 15);
    }
  

    public boolean initJtapi()
    {
        try 
        {
            // A null name asks the factory for its default peer.
            _jtapi = JtapiPeerFactory.getJtapiPeer(null);
            log("JtapiPeer created successfully from null.\n\n");
            // A failed lookup returns false, so init() stops and _jtapi stays null; logIn() then
            // checks _jtapi for null and does nothing.
            return true;
        }
        catch (Exception e) 
        {
            log("JtapiPeerFactory.getJtapiPeer caught Exception.\n");
            log("Message: " + e.getMessage() + "\n\n");
            log("Error: JtapiPeer could not be created. Verify your Jtapi client install.\n\n");
        }

        return false;
    }

    public String getServices() 
    { 
        return _services; 
    }

    public void log(String logString)
    {
        // Without a callback name, every message is silently discarded.
        if ( _onLogCallBack != null && !_onLogCallBack.isEmpty() )
        {
            // Looks up the browser window that holds the applet and calls the named global
            // function with the text as its only argument.
            JSObject window = JSObject.getWindow(this);
            window.call(_onLogCallBack, logString);
        }
    }

    /**
     * The from extension names both the originating Address and the Terminal; to is passed
     * unchanged as the dialed string.
     */
    public void makeCall(String from, String to)
    {
        Address address              = null;
        Call call                    = null;
        Connection connections[]     = null;

        try 
        {
            if ( _provider != null )
            {
                try
                {
                    address = _provider.getAddress(from);
                    log("Address " + from + " created successfully.\n\n");
                    _terminal = _provider.getTerminal(from);
                    log("Terminal " + from + " created successfully.\n\n");

                }
                catch( Exception e )
                {
                    log("\nPlease verify that the dialing extension number is correct.\n\n");
                    // Rethrown so that the outer catch also logs the exception itself, after this
                    // hint.
                    throw e;
                }

                log("Adding a callObserver to the terminal.\n\n");
                try 
                {
                    // Registering here means callChangedEvent() receives the events for calls at
                    // this terminal, including the one created next.
                    _terminal.addCallObserver( this );
                    call = _provider.createCall();
                }
                catch( Exception e )
                {
                    throw e;
                }

                try 
                {
                    log("Making call from " + from + " to " + to +  "...\n\n");
                    // The returned connections are kept only in this local variable.
                    connections = call.connect( _terminal, address, to );
                }
                catch( Exception e )
                {
                    log("\nPlease verify that the phone that you're dialing from is ready to initiate calls.\n\n");
                    throw e;
                }
            }
            else
            {
                // Reached when logIn() was never called, when the peer was missing, or after
                // logOut() has cleared the provider.
                log("Unable to make call - provider was not created successfully.\n\n");
            }
        }
        catch (Exception e) 
        {
            log("makecall() caught " + e + "\n");
            log("Message: " + e.getMessage() + "\n\n");
        }
    }


    /**
     * synchronized because wait() below requires this object's monitor; wait() releases that
     * monitor so providerChangedEvent() can enter and call notify().
     */
    public synchronized void logIn ()
    {
        String providerString = "AVAYA#EXAMPLESWITCH#CSTA#AES;loginID=<LOGIN_ID>;passwd=<PASSWORD>";
        // Print the provider part only, without the credentials
        System.err.println( providerString.substring(0, providerString.indexOf(';')) );
        // With no peer, the method returns without logging anything.
        if (_jtapi != null )
        {
            try 
            {
                _provider = _jtapi.getProvider(providerString);
                System.err.println("Provider created successfully.\n\n");
                System.err.println("Waiting for the provider to initialize...\n");

                // The observer is registered before waiting so that the in-service event reaches
                // providerChangedEvent().
                _provider.addObserver(this);

                // The only wake-up is the notify() in providerChangedEvent on ProvInServiceEv. A
                // provider that is not in service ten seconds on fails the login.
                wait(10000);
                if (_provider.getState() != Provider.IN_SERVICE)
                    throw new Exception("provider not in service (state " + _provider.getState() + ")");
            }
            catch (Exception e) 
            {
                log("login() caught " + e + "\n");
                log("Message: " + e.getMessage() + "\n\n");
                // _provider keeps the value that getProvider returned, so logOut() later sees a
                // provider that is not in service and only clears the reference.
                return;
            }

            log("Provider is in service.\n\n");
        }
    }


    /**
     * Removes the first registered provider observer and the first call observer on the terminal,
     * then shuts the provider down.
     */
    public void logOut()
    {
        ProviderObserver observer[] = null;
        CallObserver     observer_[]  = null;

             if (_provider != null)
             {
                 // A provider that is not in service skips observer removal and shutdown; only the
                 // reference is cleared below.
                 if (_provider.getState() == Provider.IN_SERVICE )
                 {
                     observer = _provider.getObservers();

                    if (observer != null )
                    {
                        _provider.removeObserver(observer[0]);
                    }

                     if (_terminal != null)
                     {
                         observer_ = _terminal.getCallObservers();
                     }

                    if (observer_ != null )
                    {
                        _terminal.removeCallObserver(observer_[0] );
                    }
                     log("\nShutting down provider...\n\n");

                    try 
                    {
                        _provider.shutdown();
                    }
                    catch (PlatformException e) 
                    {
                        log("provider.shutdown() caught PlatformException\n");
                        log("Message: " + e.getMessage() + "\n\n");
                    }

                }

                // After this, makeCall() reports that there is no provider until logIn() succeeds
                // again.
                _provider = null;
            }
        }
  
    // Wakes the thread waiting in logIn() once the provider is in service.
   synchronized public void providerChangedEvent(ProvEv[] eventList) 
   {
      // Every provider event except ProvInServiceEv is ignored.
      for (int i=0; i<eventList.length; i++) 
      {
        switch (eventList[i].getID()) 
        {
            case ProvInServiceEv.ID:
                notify();
                break;
            default:
                break;
        } 
    } 
}

  /**
   * Each event is logged as "Received " followed by its description in two callback calls;
   * observation-ended, terminal-connection-active and terminal-connection-dropped events are also
   * forwarded to handleEvent().
   */
  public void callChangedEvent(CallEv[] eventList) 
  {
      int i = 0;
      for (i=0; i<eventList.length; i++) 
      {
          log("Received ");
          switch (eventList[i].getID()) 
          {
            case CallActiveEv.ID:
                log("Call Active Event\n");
                break;

            case CallInvalidEv.ID:
                log("Call Invalid Event\n");
                break;

            case CallObservationEndedEv.ID:
                log("Call Observation Ended Event\n");
                handleEvent(eventList[i]);
                break;

            case ConnAlertingEv.ID:
                log("Connection Alerting Event\n");
                break;

            case ConnConnectedEv.ID:
                log("Connection Connected Event\n");
                break;

            case ConnCreatedEv.ID:
                log("Connection Created Event\n");
                break;

            case ConnDisconnectedEv.ID:
                log("Connection Disconnected Event\n");
                break;

            case ConnFailedEv.ID:
                log("Connection Failed Event\n");
                break;

            case ConnInProgressEv.ID:
                log("Connection In Progress Event\n");
                break;

            case ConnUnknownEv.ID:
                log("Connection Unknown Event\n");
                break;

            case TermConnActiveEv.ID:
                log("TerminalConnection Active Event\n");
                handleEvent(eventList[i]);
                break;

            case TermConnCreatedEv.ID:
                log("TerminalConnection Created Event\n");
                break;

            case TermConnDroppedEv.ID:
                log("TerminalConnection Dropped Event\n");
                handleEvent(eventList[i]);
                break;

            case TermConnPassiveEv.ID:
                log("TerminalConnection Passive Event\n");
                break;

            case TermConnRingingEv.ID:
                log("TerminalConnection Ringing Event\n");
                break;

            case TermConnUnknownEv.ID:
                log("TerminalConnection Unknown Event\n");
                break;

            default:
                // Unmatched events are logged by their numeric ID.
                log("Unknown CallEv: " + eventList[i].getID() + "\n");
                break;
            }
        }
    }

    /**
     * IDs not listed here fall through with no effect.
     */
    public void handleEvent( Ev event )
    {
        switch (event.getID())
        {
            case TermConnActiveEv.ID:
                handleConnActive();
                break;

            case TermConnDroppedEv.ID:
                handleConnDropped();
                break;
            case CallObservationEndedEv.ID:
                // Ending observation of a call tears down the provider, so a further call needs
                // logIn() first.
                logOut();
                break;

        }
    }

    /**
     * Empty hooks called for terminal-connection active and dropped events; any work for those
     * states would go here.
     */
    public void handleConnActive()
    {
    }
    public void handleConnDropped()
    {
    }

}

/*
 * Stand-in for a JTAPI telephony server: the JtapiPeer that JtapiPeerFactory creates when the
 * system property jtapi.peer is not set. Its provider is a loopback switch on this machine that
 * knows the numbers listed (comma separated) in the system property jtapi.addresses. It goes in
 * service shortly after it is created; a call it places rings at the dialed number, is answered
 * and ends, and each step reaches the call observers of the calling terminal as JTAPI events, on
 * the provider's own event thread.
 */
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.CallObserver;
import javax.telephony.Connection;
import javax.telephony.JtapiPeer;
import javax.telephony.Provider;
import javax.telephony.ProviderObserver;
import javax.telephony.Terminal;
import javax.telephony.events.*;

public class DefaultJtapiPeer implements JtapiPeer {

    public String[] getServices() {
        return new String[] {"LOOPBACK"};
    }

    /** The provider string (service and login) is not read: the loopback switch has no login. */
    public Provider getProvider(String providerString) {
        return new Loopback();
    }

    /** A number of the switch: its address, its phone and its end of a call. */
    static class Party implements Address, Terminal, Connection {
        final String number;
        final List<CallObserver> callObservers = new ArrayList<>();

        Party(String number) {
            this.number = number;
        }

        public synchronized void addCallObserver(CallObserver observer) {
            if (!callObservers.contains(observer)) callObservers.add(observer);
        }

        public synchronized CallObserver[] getCallObservers() {
            return callObservers.isEmpty() ? null : callObservers.toArray(new CallObserver[0]);
        }

        public synchronized void removeCallObserver(CallObserver observer) {
            callObservers.remove(observer);
        }

        public String toString() {
            return number;
        }
    }

    static class Loopback implements Provider {
        final Timer events = new Timer("loopback provider events", true);
        final Map<String, Party> parties = new HashMap<>();
        final List<ProviderObserver> observers = new ArrayList<>();
        int state = OUT_OF_SERVICE;

        Loopback() {
            for (String number : System.getProperty("jtapi.addresses", "").split(","))
                if (!number.trim().isEmpty()) parties.put(number.trim(), new Party(number.trim()));
            later(200, () -> {
                ProviderObserver[] told;
                synchronized (this) {
                    state = IN_SERVICE;
                    told = observers.toArray(new ProviderObserver[0]);
                }
                for (ProviderObserver observer : told) tellInService(observer);
            });
        }

        void later(long millis, Runnable job) {
            events.schedule(new TimerTask() {
                public void run() {
                    job.run();
                }
            }, millis);
        }

        void tellInService(ProviderObserver observer) {
            observer.providerChangedEvent(new ProvEv[] {new ProvInServiceEv() { public int getID() { return ID; } }});
        }

        public synchronized int getState() {
            return state;
        }

        Party party(String number) {
            Party party = parties.get(number);
            if (party == null) throw new IllegalArgumentException("Number " + number + " is not known to this provider");
            return party;
        }

        public Address getAddress(String number) {
            return party(number);
        }

        public Terminal getTerminal(String name) {
            return party(name);
        }

        /** An observer added once the provider is in service is told so, as the first observers were. */
        public synchronized void addObserver(ProviderObserver observer) {
            observers.add(observer);
            if (state == IN_SERVICE) later(0, () -> tellInService(observer));
        }

        public synchronized ProviderObserver[] getObservers() {
            return observers.isEmpty() ? null : observers.toArray(new ProviderObserver[0]);
        }

        public synchronized void removeObserver(ProviderObserver observer) {
            observers.remove(observer);
        }

        public synchronized void shutdown() {
            state = SHUTDOWN;
            events.cancel();
        }

        public Call createCall() {
            return (origterm, origaddr, dialedDigits) -> {
                Party from = (Party) origterm;
                Party to = party(dialedDigits);
                // the calling end is set up and the called phone rings
                tell(from, 0, new CallActiveEv() { public int getID() { return ID; } },
                        new ConnCreatedEv() { public int getID() { return ID; } },
                        new ConnConnectedEv() { public int getID() { return ID; } },
                        new TermConnCreatedEv() { public int getID() { return ID; } },
                        new TermConnActiveEv() { public int getID() { return ID; } },
                        new ConnCreatedEv() { public int getID() { return ID; } },
                        new ConnInProgressEv() { public int getID() { return ID; } },
                        new ConnAlertingEv() { public int getID() { return ID; } });
                // the called phone answers
                tell(from, 300, new ConnConnectedEv() { public int getID() { return ID; } });
                // the called phone hangs up, then the caller's end is dropped and the call is over
                tell(from, 600, new ConnDisconnectedEv() { public int getID() { return ID; } },
                        new TermConnDroppedEv() { public int getID() { return ID; } },
                        new ConnDisconnectedEv() { public int getID() { return ID; } },
                        new CallInvalidEv() { public int getID() { return ID; } });
                tell(from, 700, new CallObservationEndedEv() { public int getID() { return ID; } });
                return new Connection[] {from, to};
            };
        }

        /** Delivers the events, after the given time, to the terminal's call observers of that moment. */
        void tell(Party terminal, long millis, CallEv... batch) {
            later(millis, () -> {
                CallObserver[] told = terminal.getCallObservers();
                if (told != null) for (CallObserver observer : told) observer.callChangedEvent(batch);
            });
        }
    }
}

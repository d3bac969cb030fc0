package app.view;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * One shared event bus (Otto), created when this class is first loaded. Events are posted from any
 * thread (push messages arrive on a background thread).
 */
public final class EventLogger {
    public static final Bus bus = new Bus(ThreadEnforcer.ANY);

    /** Posts the event to every subscriber registered on the bus. */
    public static void log(Object event) {
        bus.post(event);
    }
}

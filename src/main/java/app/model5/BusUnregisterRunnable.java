/*
 * Runs one of two deferred actions chosen by kind: kind 0 calls a no-argument function, and any
 * other kind unregisters the target handler object from the shared bus in EventLogger.
 * Unregistering looks up the target's annotated producers and subscribers through the bus finder,
 * checks that each is currently registered, marks it invalid and removes it from the bus maps.
 */
package app.model5;

import app.exchange.token.ExchangeNotificationHandler;
import kotlin.jvm.functions.Function0;
import app.view.EventLogger;

import eventbus.EventBus;
import eventbus.EventHandler;
import eventbus.EventProducer;
import eventbus.HandlerFinder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import io.reactivex.rxjava3.functions.Action;

public final class BusUnregisterRunnable implements Action {
    /**
     * Must match the target's type: 0 for a Function0, anything else for an
     * ExchangeNotificationHandler, or the cast in run throws.
     */
    public final int kind;
    public final Object target;

    public BusUnregisterRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    final Function0 tmp0 = (Function0) target;
                    tmp0.invoke();
                    return;
                }
            default:
                {
                    final ExchangeNotificationHandler cardViewJobController = (ExchangeNotificationHandler) target;
                    EventBus bus = EventLogger.bus;
                    // The bus's enforcer check runs before either map is read or changed.
                    bus.enforcer.enforce(bus);

                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) ((HandlerFinder.Annotated) bus.finder).findAllProducers(cardViewJobController)).entrySet()) {
                        Class eventType = (Class) entry.getKey();
                        EventProducer existingProducer = (EventProducer) bus.producers.get(eventType);
                        EventProducer newProducer = (EventProducer) entry.getValue();
                        // A producer is only removed if the bus holds an equal one for that event
                        // type; a mismatch throws midway, leaving producers of earlier types
                        // already removed.
                        if (newProducer == null || !newProducer.equals(existingProducer)) {
                            throw new IllegalArgumentException("Missing event producer for an annotated method. Is "
                                    + String.valueOf(ExchangeNotificationHandler.class) + " registered?");
                        }
                        ((EventProducer) bus.producers.remove(eventType)).valid = false;
                    }

                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) ((HandlerFinder.Annotated) bus.finder).findAllSubscribers(cardViewJobController)).entrySet()) {
                        Class eventType = (Class) entry.getKey();
                        Set subscribers = (Set) bus.handlers.get(eventType);
                        Collection foundSubscribers = (Collection) entry.getValue();
                        // Every handler found on the target must already be in the bus set for
                        // that event type, otherwise the call throws.
                        if (subscribers == null || !subscribers.containsAll(foundSubscribers)) {
                            throw new IllegalArgumentException("Missing event handler for an annotated method. Is "
                                    + String.valueOf(ExchangeNotificationHandler.class) + " registered?");
                        }

                        // Only the target's own handlers are marked invalid; handlers of other
                        // objects for the same event type stay registered.
                        for (EventHandler eventHandler : (Set<EventHandler>) subscribers) {
                            if (foundSubscribers.contains(eventHandler)) {
                                eventHandler.valid = false;
                            }
                        }
                        subscribers.removeAll(foundSubscribers);
                    }
                    return;
                }
        }
    }
}

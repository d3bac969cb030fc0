/*
 * Logs an event when run. The holder first prepares the event, then logEventInternal records it
 * with the stored flags, timestamp and enabled values, passing a fixed false in the fifth
 * position. After FlagProviderD.refresh(), a second event is logged only if the SEND_FLAG config
 * value is true. The steps run in the order written, so the refresh always comes before that
 * config check.
 */
package app.measurement.internal;

import shared.FlagProviderD;

public final class SetMeasurementTask implements Runnable {

    public final CastFunction event;
    public final MeasurementImplHolder service;
    public final int flags;
    public final CastFunction secondEvent;
    public final long timestamp;
    public final boolean enabled;

    public SetMeasurementTask(
            MeasurementImplHolder holder,
            CastFunction event,
            int flags,
            long timestamp,
            boolean enabled,
            CastFunction secondEvent
    ) {
        this.service = holder;
        this.event = event;
        this.flags = flags;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.secondEvent = secondEvent;
    }

    @Override
    public final void run() {
        MeasurementImplHolder holder = service;
        holder.prepareEvent(event);
        MeasurementImplHolder.logEventInternal(holder, event, flags, timestamp, false, enabled);
        FlagProviderD.refresh();
        if (holder.app.config.getBoolean(null, ServiceFlags.SEND_FLAG)) {
            MeasurementImplHolder.logSecondEvent(holder, event, secondEvent);
        }
    }
}

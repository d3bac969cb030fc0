/*
 * Click handler for an event reminder button, holding the binder, the event, a cancel checker and
 * the isOnAirRemind flag given at construction. Each click first logs a fixed code through the
 * binder's action logger, then takes one of two paths. If isOnAirRemind is set, the checker
 * decides between running the binder's reminderSettings use case and showing a dialog. Otherwise
 * the binder's reminderStore runs for the event with no detail source.
 */
package app.event;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.di.factory.EventDetailBySourceLoader;
import app.dispatch5.TwoArgUseCase;
import app.feed.model.EventReminderCancelChecker;
import net.dorviria.domain.onAir.EventId;

public final class EventReminderClickListener implements View.OnClickListener {
    public final EventId eventId;
    public final EventReminderCancelChecker eventReminderCancelChecker;
    /**
     * Fixed at construction; a listener built with the wrong flag takes the wrong path on every
     * click.
     */
    public final boolean isOnAirRemind;
    public final EventReminderButtonBinder binder;

    public EventReminderClickListener(EventReminderButtonBinder eventReminderButtonBinder, boolean isOnAirRemind, EventId eventId, EventReminderCancelChecker eventReminderCancelChecker) {
        this.binder = eventReminderButtonBinder;
        this.isOnAirRemind = isOnAirRemind;
        this.eventId = eventId;
        this.eventReminderCancelChecker = eventReminderCancelChecker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventReminderButtonBinder eventReminderButtonBinder = this.binder;
        boolean isOnAirRemind = this.isOnAirRemind;
        EventId eventId = this.eventId;
        EventReminderCancelChecker eventReminderCancelChecker = this.eventReminderCancelChecker;
        // These checks throw on a null binder, event or checker before any logging happens.
        Intrinsics.checkNotNullParameter(eventReminderButtonBinder, "this$0");
        Intrinsics.checkNotNullParameter(eventId, "$eventId");
        Intrinsics.checkNotNullParameter(eventReminderCancelChecker, "$eventReminderCancelChecker");
        // Logged on every click before any branching, so both paths are recorded the same way.
        eventReminderButtonBinder.actionLogger.logIntCode(990001002);
        if (isOnAirRemind) {
            // The checker is consulted again on each click, so the outcome can change between
            // clicks.
            EventReminderCancelChecker.CancelState checkCancelable = eventReminderCancelChecker.checkCancelable();
            switch (checkCancelable) {
                case CANCELABLE:
                    eventReminderButtonBinder.reminderSettings.execute(eventId);
                    return;
                default:
                    // Any state other than CANCELABLE reaches this line, and the dialog receives
                    // that exact state.
                    eventReminderButtonBinder.actions.showRemoveRemindProhibitedDialog(checkCancelable);
                    return;
            }
        }
        // Reached only when isOnAirRemind is false, because both branches above return.
        eventReminderButtonBinder.reminderStore.execute(eventId, EventDetailBySourceLoader.EventDetailSource.NoneSource.INSTANCE);
    }
}

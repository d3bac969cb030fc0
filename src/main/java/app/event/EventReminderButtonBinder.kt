package app.event

import android.view.View
import app.actionlog.ActionLogger
import app.di.factory.EventDetailBySourceLoader
import app.di.factory.EventDetailWithPersonLoader
import app.feed.model.EventReminderCancelChecker
import net.dorviria.domain.onAir.EventId

/**
 * Holds what the event reminder button needs: reminderStore sets a reminder (joins the event),
 * reminderSettings cancels it, and actions shows why a reminder cannot be cancelled.
 */
class EventReminderButtonBinder(
    @JvmField val actionLogger: ActionLogger,
    @JvmField val reminderStore: EventDetailBySourceLoader,
    @JvmField val reminderSettings: EventDetailWithPersonLoader,
    @JvmField val actions: ReminderActions,
) {
    /** Shows whether a reminder is set; a tap sets it, or cancels it when the checker allows. */
    fun bind(button: View, willRemind: Boolean, eventId: EventId, cancelChecker: EventReminderCancelChecker) {
        button.isSelected = willRemind
        button.setOnClickListener(EventReminderClickListener(this, willRemind, eventId, cancelChecker))
    }

    interface ReminderActions {
        fun showRemoveRemindProhibitedDialog(result: EventReminderCancelChecker.CancelState)
    }
}

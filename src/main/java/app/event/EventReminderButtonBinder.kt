package app.event

import app.actionlog.ActionLogger
import app.di.factory.EventDetailBySourceLoader
import app.di.factory.EventDetailWithPersonLoader
import app.feed.model.EventReminderCancelChecker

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
    interface ReminderActions {
        fun showRemoveRemindProhibitedDialog(result: EventReminderCancelChecker.CancelState)
    }
}

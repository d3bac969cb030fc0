package app.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.requirement.company.EventAction
import app.actionlog.ActionLogger

/**
 * What the event application buttons need: the logger and context for opening the application
 * page, and the reminder button's binder.
 */
class EventCardDependencies(
    @JvmField val actionLogger: ActionLogger,
    @JvmField val context: Context,
    @JvmField val remindBinder: EventReminderButtonBinder,
) {
    /** The apply button: opens the event's application page in the browser. */
    fun applyToEvent(action: EventAction.EventApplication) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(action.applicationUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

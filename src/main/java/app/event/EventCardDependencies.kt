package app.event

import android.content.Context
import app.actionlog.ActionLogger

/**
 * What the event application buttons need: the logger and context for opening the application
 * page, and the reminder button's binder.
 */
class EventCardDependencies(
    @JvmField val actionLogger: ActionLogger,
    @JvmField val context: Context,
    @JvmField val remindBinder: EventReminderButtonBinder,
)

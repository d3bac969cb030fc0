/*
 * Three kinds of event action button, each carrying the event id: watch now with a liked flag,
 * like-and-remind, or an application with its URL.
 */
package app.requirement.company

import app.feed.model.EventReminderCancelChecker
import net.dorviria.domain.onAir.EventId

sealed class EventAction {

    data class WatchNow(val eventId: EventId, val liked: Boolean) : EventAction()

    /**
     * Both variants that carry willRemind also carry an EventReminderCancelChecker alongside that
     * flag.
     */
    data class LikeAndRemind(
        val eventId: EventId,
        val liked: Boolean,
        val willRemind: Boolean,
        val remindCancelChecker: EventReminderCancelChecker,
    ) : EventAction()

    data class EventApplication(
        val eventId: EventId,
        val willRemind: Boolean,
        val applicationUrl: String,
        val remindCancelChecker: EventReminderCancelChecker,
    ) : EventAction()
}

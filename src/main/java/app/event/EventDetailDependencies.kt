package app.event

import app.actionlog.ActionLogger
import app.di.factory.EventDetailByIdLoader
import app.di.factory.EventDetailLoader
import app.requirement.company.EventAction

/**
 * What the like-and-remind button area of an event detail needs: the logger, the reminder button's
 * binder, and the like and unlike use cases of its like button.
 */
class EventDetailDependencies(
    @JvmField val actionLogger: ActionLogger,
    @JvmField val remindBinder: EventReminderButtonBinder,
    @JvmField val likeEventUseCase: EventDetailByIdLoader,
    @JvmField val deleteLikeEventUseCase: EventDetailLoader,
) {
    /** The like button while the event is not liked: likes it. */
    fun like(action: EventAction.LikeAndRemind) = likeEventUseCase.execute(action.eventId)

    /** The like button while the event is liked: takes the like back. */
    fun switchLike(action: EventAction.LikeAndRemind) = deleteLikeEventUseCase.execute(action.eventId)
}

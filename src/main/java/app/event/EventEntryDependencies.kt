package app.event

import app.actionlog.ActionLogger
import app.di.factory.EventDetailByIdLoader
import app.di.factory.EventDetailLoader
import app.requirement.company.EventAction

/**
 * What the watch-now button area needs: the logger, the screen's entry actions, and the like and
 * unlike use cases of its like button.
 */
class EventEntryDependencies(
    @JvmField val actionLogger: ActionLogger,
    @JvmField val actions: EventEntryActions,
    @JvmField val likeEventUseCase: EventDetailByIdLoader,
    @JvmField val deleteLikeEventUseCase: EventDetailLoader,
) {
    /** The watch-now button: entering the event goes through the screen's entry dialog. */
    fun watchNow() = actions.showEventEntry()

    /** The like button while the event is not liked: likes it. */
    fun like(action: EventAction.WatchNow) = likeEventUseCase.execute(action.eventId)

    /** The like button while the event is liked: takes the like back. */
    fun switchLike(action: EventAction.WatchNow) = deleteLikeEventUseCase.execute(action.eventId)

    interface EventEntryActions {
        fun showEventEntry()
    }
}

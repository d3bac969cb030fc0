package app.event

import app.actionlog.ActionLogger
import app.di.factory.EventDetailByIdLoader
import app.di.factory.EventDetailLoader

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
    interface EventEntryActions {
        fun showEventEntry()
    }
}

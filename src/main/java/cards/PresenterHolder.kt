package cards

import app.actionlog.ActionLogger

/**
 * Holds the listener that rows of a list call back into (the career list's add-card and row-menu
 * taps); get() is null when no listener was given. The action logger travels with it for the
 * screen's click logs.
 */
class PresenterHolder<T : Any>(
    private val listener: T?,
    val actionLogger: ActionLogger
) {
    fun get(): T? = listener
}

package app.deeplink

/**
 * Lifecycle log lines in the order they were written, keyed by the time of each; [app.person6.MyPersonIdRawValue]
 * adds them, newest first, to the error it raises when no user id is known.
 */
class LifeCycleLogger {
    val logs: MutableMap<Long, String> = LinkedHashMap()
}

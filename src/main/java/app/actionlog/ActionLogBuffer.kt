/*
 * Holds an ActionLogger together with an insertion-ordered, duplicate-free set of pending items.
 */
package app.actionlog

class ActionLogBuffer(val actionLogger: ActionLogger) {

    val pendingItems = LinkedHashSet<Any>()
}

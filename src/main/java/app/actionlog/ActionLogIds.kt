package app.actionlog

/**
 * Logs a plain action id (a screen's or button's numeric action log code).
 */
fun ActionLogger.log(actionId: Long) = logActionId(actionId)

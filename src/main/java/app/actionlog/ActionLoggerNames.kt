package app.actionlog

/** The name some screens use for [ActionLogger.logIntCode]. */
fun ActionLogger.log(code: Int) = logIntCode(code)

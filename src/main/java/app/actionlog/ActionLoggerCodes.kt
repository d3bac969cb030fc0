package app.actionlog

/** Sends an Int action code (the name the profile editors use for [ActionLogger.logIntCode]). */
fun ActionLogger.sendIntCode(code: Int) = logIntCode(code)

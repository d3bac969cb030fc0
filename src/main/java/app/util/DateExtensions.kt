package app.util

import app.time.toDateTime
import app.core.sd.DateParser
import java.text.ParseException
import java.util.Date

/**
 * Reads an API time: an ISO 8601 date-time ("2020-04-01T10:00:00+09:00"), or a plain calendar
 * date ("2020-04-01") as the start of that day. Any other text throws ParseException.
 */
fun String.toDate(): Date =
    try {
        toDateTime()
    } catch (e: ParseException) {
        DateParser.dateFormat().parse(this) ?: throw e
    }

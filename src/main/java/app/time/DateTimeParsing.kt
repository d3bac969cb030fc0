package app.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses an ISO 8601 timestamp as the API sends it ("2020-01-02T03:04:05+09:00" or with "Z").
 * Throws ParseException when the string is not one.
 */
fun String.toDateTime(): Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US).parse(this)!!

package app.core.sd

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses the API's calendar dates ("yyyy-MM-dd").
 */
object DateParser {
    /**
     * A new format on each call, since SimpleDateFormat is not thread-safe.
     */
    @JvmStatic
    fun dateFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Null, empty or unparsable text gives null, so an absent date leaves the field empty.
     */
    @JvmStatic
    fun parse(text: String?): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            dateFormat().parse(text)
        } catch (e: ParseException) {
            null
        }
    }
}

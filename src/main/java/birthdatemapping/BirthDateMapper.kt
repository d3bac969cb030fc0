package birthdatemapping

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A birth date as the profile API's birthday field takes it, e.g. "1990-03-05" (ASCII digits). */
class BirthDateMapper {
    fun map(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
}

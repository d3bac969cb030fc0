package app.core.lib

import java.util.Calendar

/** Calendar helpers of the career date screens. */
object DateFormats {

    /** The last day of [month] (1 to 12) of [year]: 2024, 2 gives 29. */
    @JvmStatic
    fun lastDayOfMonth(year: Int, month: Int): Int =
        Calendar.getInstance().run {
            clear()
            set(year, month - 1, 1)
            getActualMaximum(Calendar.DAY_OF_MONTH)
        }
}

/*
 * Date helpers: month lengths, a same-day check against the device clock, ISO 8601 text, and
 * display formats whose patterns come from string resources in the app's current locale. The
 * top-level functions do the work, and DateFormatter only forwards to them for static callers.
 * Each call builds a new Calendar or SimpleDateFormat, so no formatter state is shared.
 */
package app.deeplink

import android.content.Context
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import app.events.isJapanRegion
import app.locale.LocaleHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.eightapp.R

/**
 * Takes a 1-based month and sets day 1 of the following month, because the 0-based Calendar month
 * equal to it already names the next month, then steps back a day. For example, month 2 sets the
 * first of March, and one day back gives 29 in a leap year.
 */
fun getDaysInMonth(year: Int, @IntRange(from = 1, to = 12) month: Int): Int {
    val calendar = Calendar.getInstance()
    // December has no next 0-based month, so it rolls to January of the following year.
    if (month == 12) {
        // calendar accepts month values from 0 to 11
        calendar[year + 1, 0] = 1
    } else {
        calendar[year, month] = 1
    }
    calendar.add(Calendar.DATE, -1)
    return calendar.get(Calendar.DATE)
}

/**
 * Compares year, month and day of month in the default time zone, so any two times on the same
 * calendar day match.
 */
fun isSameDay(datetime: Date): Boolean {
    val c1 = Calendar.getInstance().apply {
        time = datetime
    }
    val c2 = Calendar.getInstance().apply {
        time = Date()
    }
    return listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DATE).all { calAttr ->
        c1.get(calAttr) == c2.get(calAttr)
    }
}

fun Date.formatIso8601(): String {
    // The Android branch writes the offset with pattern letter Z and the other branch uses X.
    // Locale.JAPAN keeps the output independent of the device locale.
    val format = if (RuntimeChecks.isAndroid) {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPAN)
    } else {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.JAPAN)
    }

    return format.format(this)
}

/**
 * The pattern comes from a string resource, and the locale from LocaleHelper sets month and day
 * names.
 */
fun Context.createSimpleDateFormat2(@StringRes formatId: Int): SimpleDateFormat {
    return SimpleDateFormat(this.getString(formatId), LocaleHelper.currentLocale(this))
}

/**
 * Needs both a Japan region and a locale equal to Locale.JAPAN, so a null locale gives false.
 */
fun isJapanese(locale: Locale?, context: Context): Boolean {
    return context.isJapanRegion() && locale == Locale.JAPAN
}

fun Date.formatDate(context: Context): String {
    return formatCommonDate2(context)
}

fun Date.formatFeedListDate(context: Context): String {
    return context.createSimpleDateFormat2(R.string.feed_list_item_nikkei_date_format).format(this)
}

fun Date.formatMessageTime(context: Context): String {
    return context.createSimpleDateFormat2(R.string.message_time_3).format(this)
}

fun Date.formatCommonDate5(context: Context): String {
    return context.createSimpleDateFormat2(R.string.common_date_format_5).format(this)
}

fun Date.formatCommonDate1(context: Context): String {
    return context.createSimpleDateFormat2(R.string.common_date_format_1).format(this)
}

fun Date.formatCommonDate2(context: Context): String {
    return context.createSimpleDateFormat2(R.string.common_date_format_2).format(this)
}

fun Date.formatCommonDate4(context: Context): String {
    return context.createSimpleDateFormat2(R.string.common_date_format_4).format(this)
}

/** The date formats of the app, as its callers name them (the functions above do the work). */
object DateFormatter {
    /**
     * Uses the default display format; the one-argument overload gives ISO text instead.
     */
    @JvmStatic
    fun format(date: Date, context: Context): String = date.formatDate(context)

    /** ISO 8601 text, as the API takes dates. */
    @JvmStatic
    fun format(date: Date): String = date.formatIso8601()

    @JvmStatic
    fun formatIso(date: Date): String = date.formatIso8601()

    @JvmStatic
    fun formatDate(date: Date, context: Context): String = date.formatDate(context)

    @JvmStatic
    fun formatLong(date: Date, context: Context): String = date.formatCommonDate1(context)

    @JvmStatic
    fun formatShort(date: Date, context: Context): String = date.formatCommonDate4(context)

    @JvmStatic
    fun formatYearMonth(date: Date, context: Context): String = date.formatCommonDate5(context)

    @JvmStatic
    fun isToday(date: Date): Boolean = isSameDay(date)

    @JvmStatic
    fun isJapanese(locale: Locale?, context: Context): Boolean = app.deeplink.isJapanese(locale, context)

    /**
     * Both this and getLastDayOfMonth return the same value and take a 1-based month.
     */
    @JvmStatic
    fun daysInMonth(year: Int, month: Int): Int = getDaysInMonth(year, month)

    @JvmStatic
    fun getLastDayOfMonth(year: Int, month: Int): Int = getDaysInMonth(year, month)
}

/** The date format of the given format string resource, in the app's current locale. */
fun createSimpleDateFormat(context: Context, @StringRes formatId: Int): SimpleDateFormat = context.createSimpleDateFormat2(formatId)

/** Whether this date falls on the current day. */
fun Date.isToday(): Boolean = isSameDay(this)

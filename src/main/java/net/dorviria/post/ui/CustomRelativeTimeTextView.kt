/*
 * Shows how long ago a time was. A difference from zero up to one minute, inclusive, shows a "just
 * now" string. Any other difference, including a future time, is formatted by DateUtils at minute
 * resolution, with flags for time, date, year and 24-hour display, plus a numeric or abbreviated
 * date chosen by DateFormatSettings.
 */
package net.dorviria.post.ui

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import com.github.curioustechizen.ago.RelativeTimeTextView
import datetime.DateFormatSettings
import net.eightapp.R

class CustomRelativeTimeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : RelativeTimeTextView(context, attrs, defStyle) {

  override fun getRelativeTimeDisplayString(time: Long, now: Long): CharSequence {
    val diff = now - time
    // Both ends are inclusive: a diff of 60000 ms still counts as just now, while 60001 ms or a
    // negative diff goes to DateUtils.
    val justNow = 0..DateUtils.MINUTE_IN_MILLIS

    return if (diff in justNow) {
      resources.getString(R.string.common_date_just_now)
    } else {
      DateUtils.getRelativeTimeSpanString(
        time,
        now,
        DateUtils.MINUTE_IN_MILLIS,
        getFlags().reduce { a, b ->
          a or b
        }
      )
    }
  }

  /**
   * The list is rebuilt on every call, so a change to the date setting shows up at the next
   * render.
   */
  private fun getFlags(): List<Int> {
    return listOf(
      DateUtils.FORMAT_SHOW_TIME,
      DateUtils.FORMAT_SHOW_DATE,
      DateUtils.FORMAT_SHOW_YEAR,
      DateUtils.FORMAT_24HOUR,
      if (DateFormatSettings.isNumericDate(context)) DateUtils.FORMAT_NUMERIC_DATE else DateUtils.FORMAT_ABBREV_ALL
    )
  }
}

/*
 * Formats a news timestamp relative to the current time, showing "just now" within one minute and
 * a dated span otherwise.
 */
package net.dorviria.component.main.news

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import com.github.curioustechizen.ago.RelativeTimeTextView
import net.eightapp.R
import util.DeviceUtils

/**
 * ニュースの時刻テキスト。
 */
class NewsRelativeTimeTextView : RelativeTimeTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getRelativeTimeDisplayString(time: Long, curTime: Long): CharSequence {
        // 経過時間が1分以内の場合は、時刻ではなく"たった今"を表示する
        val needJustNow = (curTime - time) in 0..DateUtils.MINUTE_IN_MILLIS
        if (needJustNow) {
            return resources.getString(R.string.common_date_just_now)
        } else {
            // 年を含む日付で表示する
            val flags = listOf(DateUtils.FORMAT_SHOW_DATE, DateUtils.FORMAT_SHOW_YEAR,
                if (DeviceUtils.isLargeScreen(context)) {
                    DateUtils.FORMAT_NUMERIC_DATE
                } else {
                    DateUtils.FORMAT_ABBREV_RELATIVE
                })
                .reduce { acc, i -> acc or i }
            return DateUtils.getRelativeTimeSpanString(time, curTime, DateUtils.MINUTE_IN_MILLIS.toLong(), flags)
        }
    }

}

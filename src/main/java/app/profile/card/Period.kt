/*
 * Formats an optional date range as display text, using string resources for the separator and for
 * placeholders.
 */
package app.profile.card

import android.content.Context
import app.deeplink.formatDate
import core.option.None
import core.option.Option
import core.option.Some
import java.util.Date
import net.eightapp.R

data class Period(
        val fromDate: Option<Date>,
        val toDate: Option<Date>
) {

    /**
     * Only when both ends are None does it show the not-set text; a single missing end renders as
     * a placeholder, so a set start with no end gives <start date><period_from
     * string><placeholder>.
     */
    fun format(context: Context): String =
            if (fromDate is None && toDate is None) {
                context.getString(R.string.common_unset_usage_period_not_set)
            } else {
                "${formatFromDate(context)}${context.getString(R.string.common_unset_usage_period_from)}${formatToDate(context)}"
            }

    fun formatFromDate(context: Context): String =
            when (fromDate) {
                is Some -> fromDate.value.formatDate(context)
                is None -> context.getString(R.string.common_unset_placeholder)
            }

    fun formatToDate(context: Context): String =
            when (toDate) {
                is Some -> toDate.value.formatDate(context)
                is None -> context.getString(R.string.common_unset_placeholder)
            }
}

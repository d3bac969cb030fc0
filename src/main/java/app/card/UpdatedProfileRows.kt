package app.card

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.deeplink.DateFormatter
import app.post.item.WeeklyUpdatedProfilesPostItem.UpdatedInfo
import app.view.inflateView
import net.eightapp.R

/*
 * One row of the weekly updated profiles post, by kind of update: the row has the person's icon,
 * name, company and the update's title (filled by the binder), then the previous value (hidden when
 * there is none) and the new one. Each row is inflated unattached; the caller adds it to this group.
 */

/** A value that changed: the previous value, when known, and the new one. */
fun ViewGroup.oldAndNewView(info: UpdatedInfo.OldAndNew): View = updatedProfileRow(info.old, info.new)

/** A free text, shown in at most [UpdatedInfo.FreeText.maxLines] lines. */
fun ViewGroup.freeTextView(info: UpdatedInfo.FreeText): View = updatedProfileRow(null, info.text).also {
    it.findViewById<TextView>(R.id.updated_value_new).maxLines = info.maxLines
}

/** A card with its career period: the period, then the company with department and title. */
fun ViewGroup.card2View(info: UpdatedInfo.Card): View {
    val from = DateFormatter.format(info.careerFrom, context)
    val to = info.careerTo?.let { DateFormatter.format(it, context) }.orEmpty()
    return updatedProfileRow("$from - $to", cardText(info.companyName, info.departmentAndTitle.format(context)))
}

/** A card without dates: the company with department and title. */
fun ViewGroup.cardWithoutDateView(info: UpdatedInfo.CardWithoutDate): View =
    updatedProfileRow(null, cardText(info.companyName, info.departmentAndTitle.format(context)))

private fun cardText(companyName: String, departmentAndTitle: String): String =
    listOf(companyName, departmentAndTitle).filter { it.isNotEmpty() }.joinToString(" ")

private fun ViewGroup.updatedProfileRow(old: String?, new: String): View {
    val row = inflateView(this, R.layout.post_item_weekly_updated_profile_element, false)
    row.findViewById<TextView>(R.id.updated_value_old).apply {
        text = old
        visibility = if (old.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    row.findViewById<TextView>(R.id.updated_value_new).text = new
    return row
}

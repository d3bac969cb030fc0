/*
 * Fills one career history row of a person's detail from a TaltaTiaItem. bind sets the texts and
 * loads or clears the card image, and formatPeriod builds the period text from the item's dates.
 */
package net.dorviria.common.ui.personDetail

import android.content.Context
import android.view.View
import app.colleague.ProfileItem
import app.deeplink.formatDate
import app.gesture.loadCardImage
import app.view.CardImageLoader
import careeractions.CardImageListener
import core.option.Some
import itemviews.CareerHistoryViews
import net.eightapp.R

/**
 * Binds one row of a person's career history: company, period (from - to, or from - now for the
 * current card), department and title, and the card image, whose tap opens the card's images.
 */
class CareerHistoryBinder(
    private val context: Context,
    private val imageLoader: CardImageLoader,
    private val listener: CardImageListener
) {

    fun bind(holder: CareerHistoryViews, item: ProfileItem.TaltaTiaItem) {
        holder.companyName.text = item.companyName
        holder.careerPeriod.text = formatPeriod(item)
        val department = item.departmentAndTitle.department
        holder.department.text = department
        holder.department.visibility = if (department.isEmpty()) View.GONE else View.VISIBLE
        val title = item.departmentAndTitle.title
        holder.title.text = title
        holder.title.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        val cardImage = item.cardImage
        if (cardImage != null) {
            imageLoader.loadCardImage(cardImage, holder.cardImage)
        } else {
            // Clearing the bitmap stops a reused holder from keeping the previous row's card
            // image.
            holder.cardImage.setImageBitmap(null)
        }
        holder.cardImage.setOnClickListener {
            // With no front detail image, the back one is passed as both arguments.
            listener.showCardImage(item.frontDetailImage ?: item.backDetailImage, item.backDetailImage)
        }
    }

    private fun formatPeriod(item: ProfileItem.TaltaTiaItem): String {
        val period = item.period
        // An unset from date becomes the unset placeholder, so a current card without dates reads
        // placeholder, separator, "now".
        val from = (period.fromDate as? Some)?.value?.formatDate(context)
            ?: context.getString(R.string.common_unset_placeholder)
        // isCurrentCard is checked first, so a current card reads "now" even when a toDate is set.
        val to = when {
            period.isCurrentCard -> context.getString(R.string.people_details_career_period_now)
            period.toDate is Some -> (period.toDate as Some).value.formatDate(context)
            else -> context.getString(R.string.common_unset_placeholder)
        }
        return "$from${context.getString(R.string.common_unset_usage_period_from)}$to"
    }
}

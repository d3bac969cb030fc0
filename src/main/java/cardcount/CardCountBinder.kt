/*
 * Fills the card count line of a person's card carousel with localized plural text built from the
 * item's count.
 */
package cardcount

import android.content.Context
import app.colleague.ProfileCardItem
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.eightapp.R

/** Binds the "N cards" line above a person's card carousel. */
class CardCountBinder(private val context: Context) {

    fun bind(holder: ProfileCardDetailViewHolder.CardCount, item: ProfileCardItem.CardCount) {
        // The count is passed twice: first it picks the plural form for the locale, then it fills
        // the number into the chosen text.
        holder.cardCountText.text = context.resources.getQuantityString(
            R.plurals.people_details_card_list_count_message,
            item.count,
            item.count
        )
    }
}

package app.listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import app.actionlog.ActionLogger
import app.navigation3.NavigationIntents
import net.dorviria.common.ui.personDetail.callPhoneNumber
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber

/**
 * What a person-detail screen hands to its rows and menus: the person shown, the screen's
 * activity and fragment manager, its intents and logger. Built anew per binder.
 */
class ContextHolder(
    val personId: PersonId,
    val activity: Activity,
    val navigationIntents: NavigationIntents,
    val fragmentManager: FragmentManager,
    val actionLogger: ActionLogger
) {
    /**
     * Opens the dialer with [phoneNumber] filled in; the user places the call. [fromMenu] tells
     * whether the number was picked in the phone menu (true) or tapped on its row (false); the
     * dialer opens either way.
     */
    fun notifySelected(fromMenu: Boolean, phoneNumber: PhoneNumber) {
        activity.callPhoneNumber(phoneNumber.number)
    }

    /** Lets the user pick a mail app, under [title], to write to [address]. */
    fun openMailApp(address: String, title: String) {
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")), title))
    }

    /**
     * Opens the card's two sides full screen; a card without a front image shows the placeholder
     * for it.
     */
    fun openCard(card: app.colleague.ProfileItem.CardListItem.CardEntry) {
        activity.startActivity(
            navigationIntents.profileIntents.cardImages(
                card.frontCardImage ?: net.dorviria.domain.card.CardImage.NoImage,
                card.backCardImage
            )
        )
    }
}

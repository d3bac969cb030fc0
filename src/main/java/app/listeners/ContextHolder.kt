package app.listeners

import android.app.Activity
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
     * A phone number was picked in the phone menu. With [call] the dialer opens with it filled
     * in; the user places the call.
     */
    fun notifySelected(call: Boolean, phoneNumber: PhoneNumber) {
        if (call) activity.callPhoneNumber(phoneNumber.number)
    }
}

/*
 * Decides how a person's avatar is marked during an on-air event: owner and speaker add a fixed
 * badge drawable, participants keep only the icon, and one case has none.
 */
package app.feed.model

import androidx.annotation.DrawableRes
import net.eightapp.R
import net.dorviria.domain.user.UserIcon

sealed class OnAirIcon {

    data class Owner(val userIcon: UserIcon) : OnAirIcon() {
        @DrawableRes
        val iconRes: Int = R.drawable.icon_onair_owner
    }

    data class Speaker(val userIcon: UserIcon) : OnAirIcon() {
        @DrawableRes
        val iconRes: Int = R.drawable.icon_onair_speaker
    }

    data class Participant(val userIcon: UserIcon) : OnAirIcon()

    object NoOnAirIcon : OnAirIcon()
}

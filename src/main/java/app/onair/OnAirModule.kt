package app.onair

import android.content.Context
import android.content.Intent
import app.navigation3.NavigationIntents
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.user.UserIcon

/**
 * Intents of the full-screen image viewers: a user icon, or a card's two sides. The extra keys are
 * the ones the viewer activities read.
 */
class OnAirModule(private val context: Context) : NavigationIntents.ImageIntents {

    override fun userIcon(userIcon: UserIcon): Intent =
        Intent(context, ScaleUserIconImageActivity::class.java)
            .putExtra("RECEIVE_KEY_SCALABLE_USER_ICON", userIcon)

    override fun cardImages(front: CardImage, back: CardImage): Intent =
        Intent(context, ScaleCardImageActivity::class.java)
            .putExtra("RECEIVE_KEY_FRONT_CARD_IMAGE", front)
            .putExtra("RECEIVE_KEY_BACK_CARD_IMAGE", back)
}

package itemviews

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** The views of a card info row (a phone number, mail address, address or URL of the card). */
interface CardInfoViews {
    val rootView: View
    val icon: ImageView
    val infoText: TextView
    val tagText: TextView
}

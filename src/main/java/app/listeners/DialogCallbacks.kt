package app.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** Views of a card info row: the clickable row, its icon, the info text and its tag text. */
interface DialogCallbacks {
    val rootView: View
    val icon: ImageView
    val infoText: TextView
    val tagText: TextView
}

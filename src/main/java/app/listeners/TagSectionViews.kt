package app.listeners

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

/** Views of a tag section header row: title, message, add button, expand arrow and the row. */
interface TagSectionViews {
    val tagSectionTitle: TextView
    val tagSectionMessage: TextView
    val addButton: ImageButton
    val arrowIcon: ImageView
    val rootView: View
}

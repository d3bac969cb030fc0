/*
 * Holds a tag row's root view and looks up its checkbox image and name views lazily, on first
 * access.
 */
package app.tag.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.eightapp.R

class TagViewHolder(view: View) {
    val rootView: View by lazy { view }
    val checkboxImageView: ImageView by lazy { view.findViewById(R.id.checkbox_image) }
    val tagNameView: TextView by lazy { view.findViewById(R.id.tag_name) }
}

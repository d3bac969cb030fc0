/*
 * Finds a short system post's icon and title by id in an inflated view, each on first read.
 */
package app.post.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.eightapp.R

class SystemPostViewHolder(val view: View) {
    val systemIcon: ImageView by lazy { view.findViewById<ImageView>(R.id.system_icon) }
    val postTitle: TextView by lazy { view.findViewById<TextView>(R.id.post_title) }
}

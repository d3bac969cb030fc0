/*
 * Holds a group header's icon, name and expand arrow, each found in the given view on first access
 * and then reused.
 */
package app.tag.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.eightapp.R

class GroupHeaderViewHolder(view: View) {

    val groupIcon: ImageView by lazy { view.findViewById<ImageView>(R.id.tag_image) }
    val groupName: TextView by lazy { view.findViewById<TextView>(R.id.group_name) }
    val expandImage: ImageView by lazy { view.findViewById<ImageView>(R.id.expand_image) }

}

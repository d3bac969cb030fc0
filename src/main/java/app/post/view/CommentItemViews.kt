/*
 * Finds the comment button and bottom border inside itemView, each lookup running on first read
 * and then cached.
 */
package app.post.view

import android.view.View
import android.widget.TextView
import net.eightapp.R

class CommentItemViews(
    val itemView: View
) {
    val commentButton: TextView by lazy { itemView.findViewById<TextView>(R.id.comment_button) }
    val borderBottom: View by lazy { itemView.findViewById<View>(R.id.border_bottom) }

}

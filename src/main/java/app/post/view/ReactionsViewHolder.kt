/*
 * Holds a post's reaction bar: like, comment and share buttons, their matching message texts and
 * two bottom borders, each found by id in the wrapped view on first read and then cached.
 */
package app.post.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.eightapp.R

class ReactionsViewHolder(val view: View) {
    val reactionsArea: ConstraintLayout by lazy { view.findViewById<ConstraintLayout>(R.id.reactions_area) }
    val likeButton: TextView by lazy { view.findViewById<TextView>(R.id.like_button) }
    val commentButton: TextView by lazy { view.findViewById<TextView>(R.id.comment_button) }
    val shareButton: TextView by lazy { view.findViewById<TextView>(R.id.share_button) }
    val likePersonMessage: TextView by lazy { view.findViewById<TextView>(R.id.like_person_message) }
    val commentMessage: TextView by lazy { view.findViewById<TextView>(R.id.comment_message) }
    /**
     * The property name differs from its id, share_count_message, so search by the id when editing
     * the layout.
     */
    val shareMessage: TextView by lazy { view.findViewById<TextView>(R.id.share_count_message) }
    val borderBottomUpper: View by lazy { view.findViewById<View>(R.id.border_bottom_upper) }
    val borderBottom: View by lazy { view.findViewById<View>(R.id.border_bottom) }
}

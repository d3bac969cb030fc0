/*
 * Finds a full system post's icon, title and relative posted time in an inflated view, each once
 * and lazily; the posted time is the only member SystemPostViewHolder lacks.
 */
package app.post.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView
import net.eightapp.R

class SystemPostFullViewHolder(val view: View) {
    val systemIcon: ImageView by lazy { view.findViewById<ImageView>(R.id.system_icon) }
    val postTitle: TextView by lazy { view.findViewById<TextView>(R.id.post_title) }
    val postedAt: RelativeTimeTextView by lazy { view.findViewById<RelativeTimeTextView>(R.id.posted_at) }
}

/*
 * Caches a period post's icon, title and posted time from an inflated item view, each found on
 * first read.
 */
package app.post.view

import android.view.View
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.post.ui.CustomRelativeTimeTextView
import net.eightapp.R

class PeriodViewHolder(val view: View) {
    val periodIcon: CircleImageView by lazy { view.findViewById<CircleImageView>(R.id.period_icon) }
    val postTitle: TextView by lazy { view.findViewById<TextView>(R.id.post_title) }
    /**
     * Typed as CustomRelativeTimeTextView rather than RelativeTimeTextView, so the layout's
     * posted_at must be that class.
     */
    val postedAt: CustomRelativeTimeTextView by lazy { view.findViewById<CustomRelativeTimeTextView>(R.id.posted_at) }
}

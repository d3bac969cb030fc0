/*
 * Adapts an inflated post header to CompanyHeader: headerView returns the wrapped view itself, and
 * icon, name and posted time are found by id on first read and cached.
 */
package app.post.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView
import net.eightapp.R

class PostHeaderViewHolder(val view: View) : CompanyHeader {
    override val headerView: View
        get() = view
    override val companyIcon: ImageView by lazy { view.findViewById<ImageView>(R.id.company_icon) }
    override val companyName: TextView by lazy { view.findViewById<TextView>(R.id.company_name) }
    override val postedAt: RelativeTimeTextView by lazy { view.findViewById<RelativeTimeTextView>(R.id.posted_at) }
    /**
     * menuButton is not part of CompanyHeader, so code holding only the interface cannot reach it.
     */
    val menuButton: ImageView by lazy { view.findViewById<ImageView>(R.id.menu_button) }
}

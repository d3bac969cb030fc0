/*
 * Adapts an inflated user post header to PersonHeader: headerView returns the wrapped view, and
 * icon, name and posted time are found by id and cached on first read.
 */
package app.post.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R

class UserPostViewHolder(val view: View) : PersonHeader {
    override val headerView: View
        get() = view
    override val userIcon: CircleImageView by lazy { view.findViewById<CircleImageView>(R.id.user_icon) }
    override val name: TextView by lazy { view.findViewById<TextView>(R.id.name) }
    val companyNameDepartmentTitle: TextView by lazy { view.findViewById<TextView>(R.id.company_name_department_title) }
    /**
     * departmentText returns the single combined company, department and title text, so setting it
     * through PersonHeader replaces all three parts.
     */
    override val departmentText: TextView
        get() = companyNameDepartmentTitle
    override val postedAt: RelativeTimeTextView by lazy { view.findViewById<RelativeTimeTextView>(R.id.posted_at) }
    /**
     * menuButton exists only on this class, not on PersonHeader.
     */
    val menuButton: ImageView by lazy { view.findViewById<ImageView>(R.id.menu_button) }
}

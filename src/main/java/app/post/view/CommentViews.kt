/*
 * Gives typed access to the views of one comment inside itemView, such as the user and company
 * icons, the texts and the more link. Each findViewById runs on first read and its result is kept,
 * so binding the same row again does no further lookups.
 */
package app.post.view

import android.view.View
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.CompanyIconView

class CommentViews(val itemView: View) {
    val userIcon: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.comment_user_icon) }
    val companyIcon: CompanyIconView by lazy { itemView.findViewById<CompanyIconView>(R.id.comment_company_icon) }
    val name: TextView by lazy { itemView.findViewById<TextView>(R.id.comment_name) }
    val message: TextView by lazy { itemView.findViewById<TextView>(R.id.comment_message) }
    val companyNameDepartmentTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.company_name_department_title) }
    val more: TextView by lazy { itemView.findViewById<TextView>(R.id.comment_more) }
}

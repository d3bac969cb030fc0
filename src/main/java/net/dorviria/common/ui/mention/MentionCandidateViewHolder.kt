/*
 * Holds one inflated candidate row. Its three text views are looked up lazily on first access, so
 * each findViewById runs at most once per holder, and the ContextHelper is built from the parent's
 * context for the adapter's formatting.
 */
package net.dorviria.common.ui.mention

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import text2.ContextHelper
import app.view.UiUtils

class MentionCandidateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    UiUtils.inflateView(parent, R.layout.listitem_mention_candidate, attachToRoot = false)
) {
    val userNameView: TextView by lazy { itemView.findViewById<TextView>(R.id.user_name) }
    val companyNameView: TextView by lazy { itemView.findViewById<TextView>(R.id.company_name) }
    val departmentTitleView: TextView by lazy { itemView.findViewById<TextView>(R.id.department_and_title) }
    val formatter = ContextHelper(parent.context)
}

/*
 * Serves a post's before-link section to AdsFooter users: container maps to the company list and
 * detailButton to the link button, and the layout comes from UiUtils.inflateView only when one of
 * these is first read.
 */
package app.post.view

import android.view.ViewGroup
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.view.UiUtils
import com.google.android.material.button.MaterialButton
import net.eightapp.R

class CompanyListViewHolder(group: ViewGroup) : AdsFooter {
    val rootView: View by lazy { UiUtils.inflateView(group, R.layout.post_item_nikkei_before_link_content, true) }
    override val container: LinearLayout
        get() = companyList
    val companyList: LinearLayout by lazy { rootView.findViewById<LinearLayout>(R.id.company_list) }
    /**
     * detailButton and linkButton return the same cached button, so a listener set through either
     * name lands on one view.
     */
    override val detailButton: MaterialButton
        get() = linkButton
    val linkButton: MaterialButton by lazy { rootView.findViewById<MaterialButton>(R.id.link_to_nikkei_button) }
    val companyNumberLink: TextView by lazy { rootView.findViewById<TextView>(R.id.company_number_link) }
}

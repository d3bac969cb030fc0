package app.provider2

import app.post.holder.ActivityModule
import postactions.PostItemActions
import android.widget.TextView
import app.post.item.NikkeiPostItem
import app.postdetail.NikkeiBeforeLinkViewHolder

/**
 * Passes the post item actions straight to ActivityModule.
 */
internal class PostItemFooterBinder(postItemActions: PostItemActions) : ActivityModule(postItemActions) {
    /**
     * Before the Nikkei account is linked the post only names the companies its news is about:
     * one text row per company, replacing the rows of an earlier bind. The holder's link button
     * is not bound here (the linking screen, NikkeiWebViewActivity, is not in the tree yet).
     */
    fun bindBeforeLink(holder: NikkeiBeforeLinkViewHolder, companies: List<NikkeiPostItem.Company>) {
        val companyList = holder.companyList
        companyList.removeAllViews()
        companies.forEach { company ->
            companyList.addView(TextView(companyList.context).apply { text = company.name })
        }
    }
}

package app.provider2

import app.post.holder.ActivityModule
import postactions.PostItemActions
import android.widget.TextView
import app.post.item.NikkeiPostItem
import app.postdetail.NikkeiBeforeLinkViewHolder
import net.dorviria.ui.nikkei.NikkeiWebViewActivity

/**
 * Passes the post item actions straight to ActivityModule.
 */
internal class PostItemFooterBinder(postItemActions: PostItemActions) : ActivityModule(postItemActions) {
    /**
     * Before the Nikkei account is linked the post only names the companies its news is about:
     * one text row per company, replacing the rows of an earlier bind. The holder's link button
     * opens the Nikkei ID sign-in page (NikkeiWebViewActivity) that links the account.
     */
    fun bindBeforeLink(holder: NikkeiBeforeLinkViewHolder, companies: List<NikkeiPostItem.Company>) {
        val companyList = holder.companyList
        companyList.removeAllViews()
        companies.forEach { company ->
            companyList.addView(TextView(companyList.context).apply { text = company.name })
        }
        holder.linkButton.setOnClickListener { it.context.startActivity(NikkeiWebViewActivity.newIntentForPreConnection(it.context)) }
    }
}

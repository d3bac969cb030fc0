package app.post.holder

import android.widget.TextView
import app.post.item.NikkeiPostItem
import app.post.view.AdsFooter
import net.dorviria.ui.nikkei.NikkeiWebViewActivity
import postactions.PostItemActions

/**
 * Base of the post item holders: keeps the item actions that their click handlers call.
 */
open class ActivityModule(val postItemActions: PostItemActions) {
    /**
     * Before the Nikkei account is linked a Nikkei post only names the companies its news is about
     * (the feed's row and the post detail): one text row per company, replacing the rows of an
     * earlier bind. The link button opens the Nikkei ID sign-in page (NikkeiWebViewActivity) that
     * links the account.
     */
    fun bindBeforeLink(holder: AdsFooter, companies: List<NikkeiPostItem.Company>) {
        val companyList = holder.container
        companyList.removeAllViews()
        companies.forEach { company ->
            companyList.addView(TextView(companyList.context).apply { text = company.name })
        }
        holder.detailButton.setOnClickListener { it.context.startActivity(NikkeiWebViewActivity.newIntentForPreConnection(it.context)) }
    }
}

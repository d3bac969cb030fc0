/*
 * Binds a linked-company news article. Common fields come from NewsArticleBinder with no tracking
 * tag, followed by the company name, the person names and a share button that logs sharePosition
 * before it shares the URL. The company name is colored and clickable only when the article
 * carries a company id. Without one it turns gray and its click handler is removed.
 */
package post.binder

import androidx.core.content.ContextCompat
import app.actionlog.ActionLogger
import app.post.item.LinkedCompanyNewsPostItem
import app.post.view.NewsItemHolder
import core.option.None
import core.option.Some
import javax.inject.Inject
import net.eightapp.R
import postactions.PostItemActions

class TrendNewsBinder @Inject
constructor(
    private val postItemActions: PostItemActions,
    private val postItemArticleBinder: NewsArticleBinder,
    private val actionLogger: ActionLogger
) {

    fun bind(
        holder: NewsItemHolder.LinkedCompanyNewsHolder, article: LinkedCompanyNewsPostItem.Article,
        i: Int, companyPosition: Int, sharePosition: Int
    ) {
        // With a null tag, the row click logs only the integer code i.
        postItemArticleBinder.bind(holder, article, i, null)

        holder.companyNameText.text = article.companyName
        holder.personNamesText.text = article.personNames

        holder.shareButton.setOnClickListener {
            actionLogger.logIntCode(sharePosition)
            postItemActions.shareUrl(article.url)
        }

        val context = holder.itemView.context
        val companyId = article.companyId
        // Both branches set the color and the listener, so a recycled holder never keeps the
        // previous article's state; a row rebound from an article with a company to one without
        // loses its click handler.
        when (companyId) {
            None -> {
                holder.companyNameText.setTextColor(ContextCompat.getColor(context, R.color.very_dark_gray))
                holder.companyNameText.setOnClickListener(null)
            }

            is Some -> {
                holder.companyNameText.setTextColor(ContextCompat.getColor(context, R.color.eight_blue))
                holder.companyNameText.setOnClickListener {
                    // companyPosition is the action log code, logged before the company page opens.
                    actionLogger.logIntCode(companyPosition)
                    postItemActions.openCompanyPage(companyId.value)
                }
            }
        }
    }


}

/*
 * Fills the post-detail row for a linked-company news post. The header is bound, the message text
 * is hidden, and the item list is rebuilt from nothing. Each article becomes a news holder filled
 * by the trend news binder. Each target-news entry becomes an inflated section with a header
 * naming the company and one row per related company article. All article rows are added first,
 * then all target-news sections, each in list order.
 */
package di.providers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.post.item.LinkedCompanyNewsPostItem
import app.post.item2.PostItemIconTitleTimeBinder
import app.post.view.NewsItemHolder
import app.provider2.ArticleBinder
import app.view.ViewUtils
import app.view.inflateView
import core.option.Some
import net.eightapp.R
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailListPostItemViewHolder
import net.dorviria.domain.company.CompanyId
import post.binder.TrendNewsBinder

internal class PostDetailListPostItemBinder(
        private val postItemHeaderSystemBinder: PostItemIconTitleTimeBinder,
        private val postItemLinkedCompanyNewsItemBinder: TrendNewsBinder,
        private val postDetailWelrerioTargetNewsBinder: ArticleBinder
) {
    fun bind(viewHolder: PostDetailListPostItemViewHolder, postItem: LinkedCompanyNewsPostItem) {
        postItemHeaderSystemBinder.bind(viewHolder.headerSystemArea, postItem)
        ViewUtils.setVisible(viewHolder.message.textView, false)
        // A recycled view holder still holds the previous post's rows; without this clear, the new
        // rows would be appended after them.
        viewHolder.itemList.removeAllViews()

        postItem.articles.forEach { news ->
            val holder = NewsItemHolder.LinkedCompanyNewsHolder(viewHolder.itemList)
            postItemLinkedCompanyNewsItemBinder.bind(holder, news,
                    160011010,
                    160011012,
                    160011011)
            viewHolder.itemList.addView(holder.itemView)
        }

        postItem.welrerioTargetNews.forEach { news ->
            with(postDetailWelrerioTargetNewsBinder) {
                val itemView = viewHolder.itemList.inflateView(R.layout.post_detail_part_welrerio_target_news, false)
                val headerTitle = itemView.findViewById<TextView>(R.id.header_title)
                val articleList: ViewGroup = itemView.findViewById<LinearLayout>(R.id.article_list)
                // The company name fills the header string's format argument.
                headerTitle.text = context.getString(R.string.welrerio_target_news_header_title, news.companyName)
                news.relatedCompanies.forEach { article ->
                    val relatedArticleView = articleList.inflateView(R.layout.post_detail_part_welrerio_target_related_company_article, false)
                    relatedArticleView.findViewById<TextView>(R.id.title).text = article.title
                    relatedArticleView.findViewById<TextView>(R.id.company_name).apply {
                        text = article.companyName
                        // With no company id (not Some), the name is shown disabled. The let then
                        // yields null, so the elvis branch runs and clears the click listener.
                        isEnabled = article.companyId is Some<CompanyId>
                        // setOnClickListener returns Unit, which is not null, so the elvis branch
                        // runs only when getOrNull gives null.
                        article.companyId.getOrNull()?.let { companyId ->
                            setOnClickListener { articleBinder.postItemActions.openCompanyPage(companyId) }
                        } ?: setOnClickListener(null)
                    }
                    // A tap anywhere else on the row opens the article's URL; the company-name tap
                    // opens the company page instead.
                    relatedArticleView.setOnClickListener { articleBinder.postItemActions.openUrl(article.url) }
                    articleList.addView(relatedArticleView)
                }
                viewHolder.itemList.addView(itemView)
            }
        }
    }
}

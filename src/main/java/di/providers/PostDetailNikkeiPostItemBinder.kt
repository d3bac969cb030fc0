/*
 * Binds a Nikkei post row in the post detail. The header and the mention-aware message are bound
 * first in every case. The body then depends on isNikkeiAccountLinked. When linked, the Nikkei
 * logo is shown and the companies are bound with a menu action for this post. When not linked, the
 * logo is hidden and the before-link content is bound.
 */
package di.providers

import app.post.item.NikkeiPostItem
import app.post.item2.PostItemPeriodBinder
import app.provider2.PostItemFooterBinder
import app.provider2.PostItemMessageBinder
import app.provider2.PostItemViewBinder
import app.provider2.ShowPostMenuAction
import app.view.ViewUtils
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailNikkeiPostItemViewHolder

internal class PostDetailNikkeiPostItemBinder(
        private val postItemHeaderNikkeiBinder: PostItemPeriodBinder,
        private val postDetailMessageBinder: PostItemMessageBinder,
        private val postDetailNikkeiBeforeLinkContentBinder: PostItemFooterBinder,
        private val postDetailNikkeiAfterLinkContentBinder: PostItemViewBinder
) {
    fun bind(viewHolder: PostDetailNikkeiPostItemViewHolder, postItem: NikkeiPostItem) {
        // Read once and used for the holder, the logo and the choice of branch, so all three
        // agree.
        val isAfterLink = postItem.isNikkeiAccountLinked
        postItemHeaderNikkeiBinder.bind(viewHolder.headerNikkeiArea, postItem)
        postDetailMessageBinder.bindMentions(viewHolder.message, postItem)

        viewHolder.apply(isAfterLink)

        val nikkeiLogo = viewHolder.colors.nikkeiLogo
        ViewUtils.setVisible(nikkeiLogo, isAfterLink)
        if (isAfterLink) {
            postDetailNikkeiAfterLinkContentBinder.bindCompanies(viewHolder.colors, postItem.companies, postItem.deliveryPeriodKind, ShowPostMenuAction(postDetailNikkeiAfterLinkContentBinder, postItem))
        } else {
            // distinctBy keeps the first company for each name. For example, companies named A, B,
            // A show as A, B.
            postDetailNikkeiBeforeLinkContentBinder.bindBeforeLink(viewHolder.contentArea, postItem.companies.distinctBy { it.name })
        }
    }
}

/*
 * Binds a recommended-requirements post row. The message is bound at once, but the requirements
 * list follows a per-post flow only while the row is attached to the window. The attach listener
 * does the subscribing and disposing; this binder only replaces that listener on each bind.
 */
package di.providers

import android.view.View
import app.velroren.PostRecommendedRequirements
import app.factory.CompanyLogoBinder
import app.image.glide.ImageLoader2
import postactions.PostItemActions
import app.provider2.PostItemMessageBinder
import app.post.item.RecommendedFenraBexPostItem
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailRecommendedFenraBexPostItemViewHolder

internal class PostDetailRecommendedFenraBexBinder(
    private val postDetailMessageBinder: PostItemMessageBinder,
    val imageLoader: ImageLoader2,
    private val recommendedFenraBexItemsStoreFactory: PostRecommendedRequirements,
    val companyLogoIconImageBinder: CompanyLogoBinder,
    val postItemActions: PostItemActions
) {
    fun bind(viewHolder: PostDetailRecommendedFenraBexPostItemViewHolder, postItem: RecommendedFenraBexPostItem) {
        with(postDetailMessageBinder) {
            bindMentions(viewHolder.messageHolder.value, postItem)
        }

        // Looked up by post id on every bind, so a recycled row follows the new post's flow.
        val recommendedFlow = recommendedFenraBexItemsStoreFactory.get(postItem.postId)
        viewHolder.itemView
            .let {
                // Removes the listener left by an earlier bind, so the old post's flow is not
                // subscribed again when the view reattaches. On the first bind the tag is not a
                // listener and the cast yields null.
                it.removeOnAttachStateChangeListener(it.tag as? View.OnAttachStateChangeListener)
            }
        // The listener is kept in the tag so that a rebind can detach it again
        val attachListener = RecommendedHiringAttachListener(viewHolder, recommendedFlow, this)
        viewHolder.itemView.tag = attachListener
        viewHolder.itemView.addOnAttachStateChangeListener(attachListener)
    }
}

/*
 * Binds a requirement post row with an icon header, a message, the company name, a title, an image
 * or a fallback drawable, and the company logo. A tap opens the published URL route for the post
 * type. The image view's tag holds the pending image load. Each bind therefore clears any earlier
 * load before it starts a new one or sets the no-image drawable.
 */
package post.item.binding

import app.factory.CompanyLogoBinder
import app.image.glide.loadImageWithPlaceholder
import app.image.glide.ImageLoader2
import app.post.item.PostItemListener
import app.post.item.RequirementPostItem
import app.post.item2.PostItemIconTitleBinder
import app.post.item2.PostMessageBinder
import app.view.setupImpressionTracking
import postactions.PostItemActions
import net.eightapp.R
import net.dorviria.post.ui.viewHolders.FenraBexPostItemViewHolder

class FenraBexPostItemBinder(
    private val headerSystem2Binder: PostItemIconTitleBinder,
    private val messageBinder: PostMessageBinder,
    private val imageLoader: ImageLoader2,
    private val postItemActions: PostItemActions,
    private val postItemImpressionLogger: PostItemListener,
    private val companyLogoIconImageBinder: CompanyLogoBinder,
) {
    fun bind(viewHolder: FenraBexPostItemViewHolder, postItem: RequirementPostItem) {
        headerSystem2Binder.bind(viewHolder.headerHolder.value, postItem)

        messageBinder.bindMessage(viewHolder.messageAreaHolder.value, postItem.message, false)

        viewHolder.companyName.value.text = postItem.companyName
        viewHolder.title.value.text = postItem.fenraBexTitle

        // cancel a load still bound to this recycled image view
        val tag = viewHolder.getImage().tag
        // Only a tag of type ImageLoader2.ImageResponse is treated as a load, and any other tag is
        // ignored.
        val loadRequest = if (tag is ImageLoader2.ImageResponse) tag else null
        loadRequest?.clear()

        // The tag is reset before the branch, so a post without an image leaves no stale response
        // behind.
        viewHolder.getImage().tag = null
        val image = postItem.image.getOrNull()
        if (image == null) {
            viewHolder.getImage().setImageResource(R.drawable.pa_hiring_no_image)
        } else {
            // The returned response is kept in the tag so the next bind of this recycled view can
            // clear it.
            viewHolder.getImage().tag = imageLoader.loadImageWithPlaceholder(
                image,
                viewHolder.getImage(),
                null,
                null,
            )
        }

        companyLogoIconImageBinder.bindCompanyLogo(viewHolder.companyIcon.value, postItem.companyIcon)

        viewHolder.itemView.setOnClickListener { v ->
            postItemActions.openRoute(postItem.publishedUrl, postItem.postType)
        }

        setupImpressionTracking(
            viewHolder.itemView,
            viewHolder.container
        ) { postItemImpressionLogger.onPostItem(postItem) }
    }
}

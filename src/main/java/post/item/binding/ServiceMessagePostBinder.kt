/*
 * Binds a service message post. A tap on the item passes the message id and transition content to
 * handleServiceMessage. The header, the message and the article image and title are filled in
 * next. The share button's label and click both depend on the transition content: a URL is logged
 * with a position code and then opened, while embedded content gets a PostContentClickListener.
 * The impression logger receives the item when it is seen. The binder holds no disposal state of
 * its own.
 */
package post.item.binding

import app.image.glide.ScaledImageCallback
import android.view.View
import app.post.item.PostItemListener
import app.post.item.ServiceMessagePostItem
import app.post.item.ServiceMessagePostItem.TransitionContent.EmbedContent as PostContent
import app.post.item.ServiceMessagePostItem.TransitionContent.Url as UrlContent
import app.post.item2.PostContentClickListener
import app.post.item2.PostItemDependencies
import app.post.item2.PostItemIconTitleTimeBinder
import app.post.item2.PostMessageBinder
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.ServiceMessagePostItemViewHolder
import postactions.PostItemActions

class ServiceMessagePostBinder(
    val postItemHeaderSystemBinder: PostItemIconTitleTimeBinder,
    val postItemMessageBinder: PostMessageBinder,
    val postItemServiceMessageContentBinder: PostItemDependencies,
    val postItemActions: PostItemActions,
    val postItemImpressionLogger: PostItemListener,
) {
    fun bindServiceMessage(viewHolder: ServiceMessagePostItemViewHolder, postItem: ServiceMessagePostItem) {
        viewHolder.itemView.setOnClickListener(
            View.OnClickListener { postItemActions.handleServiceMessage(postItem.serviceMessageId, postItem.transitionContent) }
        )

        // The header binder gets the whole post item.
        postItemHeaderSystemBinder.bind(viewHolder.headerSystemArea, postItem)

        // メッセージ部分の表示
        postItemMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)

        // サービスメッセージ記事部分の表示
        val viewContent = viewHolder.contentArea
        val serviceMessageImageCallback = ScaledImageCallback(viewContent.serviceMessageTitleImage, viewContent.serviceMessageTitleImage)
        // The article image is loaded through a scaled-image callback on the title image view.
        postItemServiceMessageContentBinder.eightImageLoader.loadInto(postItem.articleImageUrl, serviceMessageImageCallback)

        viewContent.serviceMessageArticleTitle.text = postItem.description

        val transitionContent = postItem.transitionContent
        // The label comes from the transition content's own resource id.
        viewContent.shareButton.setText(transitionContent.labelResId)
        // As an expression, this when must cover every TransitionContent case, so these two
        // branches handle them all.
        viewContent.shareButton.setOnClickListener(
            when (transitionContent) {
                is UrlContent -> View.OnClickListener {
                    // The position code is logged with the message id before the link opens.
                    postItemServiceMessageContentBinder.actionLogger.logPosition(postItem.serviceMessageId.value, 111_010_510)
                    postItemServiceMessageContentBinder.postItemActions.openUrl(transitionContent.url)
                }
                is PostContent -> PostContentClickListener(postItemServiceMessageContentBinder, postItem, transitionContent)
            }
        )
        // The impression logger receives the post item when it is seen.
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) {
            this.postItemImpressionLogger.onPostItem(postItem)
        }
    }
}

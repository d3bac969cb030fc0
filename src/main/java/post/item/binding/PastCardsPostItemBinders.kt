package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemListDependencies
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import postactions.CardPostItemActions
import app.post.item.PastCardsChangedPostItem
import app.profile.card.CardImageUrlSource
import app.view.setVisibleOrGone
import app.view.setupImpressionTracking
import net.dorviria.domain.card.CardImage
import net.dorviria.post.ui.viewHolders.PastCardsChangedPostItemViewHolder

/**
 * Dependencies for a past-cards post row. Like the other holder classes it only stores references,
 * and every field is fixed at construction.
 */
class PastCardsPostItemBinders(
  val postItemSubMessageBinder: PostDeliveredReasonBinder,
  val postHeaderPersonBinder: PostItemPersonHeaderBinder,
  val postItemMentionableMessageBinder: PostMessageBinder,
  val postItemReactionsBinder: PostItemBinder,
  val postItemCommentBinder: PostCommentBinder,
  val postItemPastCardsChangedContentBinder: PostItemListDependencies,
  val postItemListActions: CardPostItemActions,
  val postItemImpressionLogger: PostItemListener,
) {
    /**
     * Binds a person's changed past cards: why it is delivered, the person header, the message, the newest past
     * card's image (the career image of the author's card, as the post detail shows each of them, here at the
     * default size; no image when there is none), a second card behind it when there are several, and the
     * confirm button that opens the post where all of them are listed; then the reactions and the first comment.
     * A tap opens the post; the impression is reported once the row is seen.
     */
    fun bind(viewHolder: PastCardsChangedPostItemViewHolder, postItem: PastCardsChangedPostItem) {
        viewHolder.itemView.setOnClickListener { postItemListActions.openPost(postItem.postId) }
        postItemSubMessageBinder.bind(viewHolder.subMessage, postItem)
        postHeaderPersonBinder.bind(viewHolder.headerPersonArea, postItem)
        postItemMentionableMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        viewHolder.contentArea.run {
            val newest = postItem.pastCards.firstOrNull()
            val url = newest?.let {
                CardImageUrlSource.CareerImageSource(postItem.source.publisher.personId).cardUrl(it.cardId).url
            }
            postItemPastCardsChangedContentBinder.cardImageLoader.loadCardImageWithShimmer(
                if (url.isNullOrBlank()) CardImage.NoImage else CardImage.Url(url),
                cardImage.imageView,
                cardImage.shimmerLayout
            )
            backImage.setVisibleOrGone(postItem.isMultiCard)
            confirmPastCardsButton.setOnClickListener {
                postItemPastCardsChangedContentBinder.postItemListActions.openPost(postItem.postId)
            }
        }
        postItemReactionsBinder.bind(viewHolder.reactionsArea, postItem)
        postItemCommentBinder.bind(viewHolder.commentItemArea, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) { postItemImpressionLogger.onPostItem(postItem) }
    }
}

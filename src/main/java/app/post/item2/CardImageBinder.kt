package app.post.item2

import app.image.glide.ImageLoadHelper
import app.image.glide.ImageLoader2
import app.image.glide.ImageLoader2.ImageResponse
import app.listeners.ActionClickListener2
import app.post.item.FeedItem
import app.post.view.CardImageHolder
import postactions.CardPostItemActions
import app.view.setVisibleOrGone
import net.eightapp.R
import net.dorviria.domain.card.CardImage

/**
 * Binds the card image and message button of a person feed item.
 */
class CardImageBinder(private val eightImageLoader: ImageLoader2, private val actions: CardPostItemActions) {
    fun bind(cardImageContent: CardImageHolder.CardImageViews, postItem: FeedItem.PersonFeedItem) {
        cardImageContent.cardImageView.apply {
            // Each branch clears the request held in the view tag first, so a late result from an
            // earlier bind cannot overwrite this image.
            when (val cardImage: CardImage = postItem.postedAt) {
                is CardImage.Url -> {
                    (tag as? ImageResponse)?.clear()
                    // The new request is kept in the tag so the next bind can clear it.
                    tag = ImageLoadHelper.loadImageWithPlaceholder(eightImageLoader, cardImage, this, null, null)
                }

                is CardImage.NoImage -> {
                    (tag as? ImageResponse)?.clear()
                    setImageResource(R.drawable.img_business_card_noimage_s)
                }
            }
            setOnClickListener(ActionClickListener2(postItem, actions::onEightPersonClick))
        }

        cardImageContent.messageButton.run {
            // The message button is hidden for the viewer's own posts.
            setVisibleOrGone(!postItem.author.person.isMe)
            setOnClickListener(ActionClickListener2(postItem, actions::onMessageButtonClickListener))
        }
    }
}

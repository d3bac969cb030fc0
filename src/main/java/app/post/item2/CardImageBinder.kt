/*
 * Binds a person's business card image and message button into a feed row. A URL image is loaded
 * through the image loader, and otherwise a fixed no-image drawable is shown. In both cases a tap
 * opens the person's card. The image view's tag holds the response of the previous load, so a
 * recycled row can release it before it is bound again.
 */
package app.post.item2

import app.image.glide.loadImageWithPlaceholder
import app.image.glide.ImageLoader2
import app.image.glide.ImageLoader2.ImageResponse
import app.post.item.FeedItem
import app.post.view.CardImageHolder
import postactions.CardPostItemActions
import app.view.setVisibleOrGone
import net.eightapp.R
import net.dorviria.domain.card.CardImage

class CardImageBinder(private val eightImageLoader: ImageLoader2, private val actions: CardPostItemActions) {
    fun bind(cardImageContent: CardImageHolder.CardImageViews, postItem: FeedItem.PersonFeedItem) {
        cardImageContent.cardImage.apply {
            when (val cardImage: CardImage = postItem.cardImage) {
                is CardImage.Url -> {
                    (tag as? ImageResponse)?.clear()
                    tag = eightImageLoader.loadImageWithPlaceholder(cardImage, this, null, null)
                }

                is CardImage.NoImage -> {
                    (tag as? ImageResponse)?.clear()
                    setImageResource(R.drawable.img_business_card_noimage_s)
                }
            }
            setOnClickListener { actions.openPersonCard(postItem.personId, postItem.cardId) }
        }

        cardImageContent.messageButton.run {
            // The message button is hidden when the publisher is the current user.
            setVisibleOrGone(!postItem.publisher.publisher.isMe)
            setOnClickListener { actions.openPersonDetail(postItem.personId) }
        }
    }
}

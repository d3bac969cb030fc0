/*
 * Shows a card image in an ImageView: a URL image is loaded through the image loader with a
 * placeholder, and a card with no image gets a fixed drawable instead. The view's tag carries the
 * load response, so the next bind on the same view can find that load and clear it first.
 */
package di.providers

import android.widget.ImageView
import app.image.glide.loadImageWithPlaceholder
import app.image.glide.ImageLoader2
import net.eightapp.R
import net.dorviria.domain.card.CardImage

/**
 * CardImageのバインド
 */
class CardImageBinder(
    private val eightImageLoader: ImageLoader2,
) {
    /**
     * カードの画像表示
     */
    fun bindCardImage(view: ImageView, image: CardImage) {
        when (val tag = view.tag) {
            is ImageLoader2.ImageResponse -> {
                tag.clear()
            }
        }

        when (image) {
            is CardImage.Url -> {
                val imageResponse = eightImageLoader.loadImageWithPlaceholder(image, view, null, null)
                // Kept on the view so that a later bind reaches this response through the tag
                // check at the top of the method.
                view.tag = imageResponse
            }
            is CardImage.NoImage -> {
                view.setImageResource(R.drawable.img_business_card_noimage_s)
            }
        }
    }
}

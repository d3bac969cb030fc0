/*
 * Wraps a FrameLayout and, only when cardImageViews is first read, inflates the card image content
 * layout into it, then finds the image and message button inside.
 */
package app.post.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import app.view.inflateView
import net.eightapp.R

class CardImageHolder(val frame: FrameLayout) {
    class CardImageViews(val itemView: View) {
        val cardImage: ImageView by lazy { itemView.findViewById<ImageView>(R.id.card_image) }
        val messageButton: Button by lazy { itemView.findViewById<Button>(R.id.message_button) }
    }

    /**
     * Built once; every later read returns the same views.
     */
    val cardImageViews: CardImageViews by lazy {
        CardImageViews(inflateView(frame, R.layout.post_item_card_image_content, true))
    }
}

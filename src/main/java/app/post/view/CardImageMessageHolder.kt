/*
 * Inflates the card image content layout into the given FrameLayout as soon as the holder is
 * constructed, while the image and button lookups wait until first read.
 */
package app.post.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import app.view.inflateView
import net.eightapp.R

class CardImageMessageHolder(layout : FrameLayout){
    val itemView: View = inflateView(layout, R.layout.post_item_card_image_content, true)
    val cardImage: ImageView by lazy { itemView.findViewById<ImageView>(R.id.card_image) }
    val messageButton: Button by lazy { itemView.findViewById<Button>(R.id.message_button) }
}

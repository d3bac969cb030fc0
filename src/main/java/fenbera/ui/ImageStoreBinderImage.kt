package fenbera.ui

import android.view.View
import app.gesture.cancelImageLoad
import app.gesture.loadCardImage
import net.dorviria.common.ui.views.DorviRiaView
import scan.FenbeRaImages

/**
 * Shows the scanned card's front image in the detail screen's card view. The previous load is
 * cancelled first, and the new load is kept in the image view's tag so the next call can cancel it.
 */
fun ImageStoreBinder.setImage(view: View, images: FenbeRaImages) {
    val cardView = view as DorviRiaView
    cardView.cancelImageLoad()
    cardView.imageView.tag = imageLoader.loadCardImage(images.frontImage, cardView)
}

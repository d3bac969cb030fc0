package fenbera.ui

import android.content.Context
import android.view.View
import app.dispatch.UpdateFenbeRaUseCase
import app.gesture.*
import app.upload.intent.CardScanActionLogger
import app.view.CardImageLoader
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.friendCardScan.PhotoId
import scan.ScanMode
import scan.SequentialFenbeRa

class CardImageBinder(
        private val context: Context,
        private val action: CardImageActions,
        private val cardScanType: ScanMode,
        private val useCase: UpdateFenbeRaUseCase,
        private val cardImageLoader: CardImageLoader,
        private val actionLogger: CardScanActionLogger
) {
    /**
     * Any pending load is cancelled first so a recycled view cannot show a previous card's image.
     */
    fun bindImage(view: DorviRiaView, image: CardImage?) {
        view.cancelImageLoad()
        if (image == null) {
            // A null image hides the view; it is not made visible again here when a later image
            // arrives.
            view.visibility = View.GONE
            return
        }

        // The load handle is stored in the tag so the next bind can cancel it.
        view.imageView.tag = cardImageLoader.loadCardImage(image, view)
    }

    interface CardImageActions {
        fun openCardDetailActivity(card: SequentialFenbeRa)

        fun delete(photoId: PhotoId)
    }
}

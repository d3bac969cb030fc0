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
import app.deeplink.DateFormatter
import core.option.Some
import java.util.Date
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaViewHolder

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
            // A null image hides the view; it is made visible again here when a later image
            // arrives.
            view.visibility = View.GONE
            return
        }

        view.visibility = View.VISIBLE
        // The load handle is stored in the tag so the next bind can cancel it.
        view.imageView.tag = cardImageLoader.loadCardImage(image, view)
    }

    /**
     * Binds one sequential-scan row: both card images (a card without a back hides that view), the
     * scan date and the invitation frame, shown only for cards marked to invite. A tap on the card
     * opens its detail, the delete button deletes it, and a tap on the invitation frame takes the
     * card out of the invitation.
     */
    fun bind(holder: SequentialFenbeRaViewHolder, card: SequentialFenbeRa) {
        bindImage(holder.cardFrontImage, card.frontCardImage)
        bindImage(holder.cardBackImage, card.backCardImage.getOrNull())
        holder.dateText.text = DateFormatter.format(Date(card.createdAt), context)
        holder.invitationCheckFrame.visibility = if (card.shouldInvite) View.VISIBLE else View.GONE
        holder.tapArea.setOnClickListener { action.openCardDetailActivity(card) }
        holder.deleteButton.setOnClickListener { action.delete(card.photoId) }
        holder.invitationCheckFrame.setOnClickListener {
            useCase.execute(UpdateFenbeRaUseCase.OperationType.DELETE, cardScanType, Some(card.photoId))
        }
    }

    interface CardImageActions {
        fun openCardDetailActivity(card: SequentialFenbeRa)

        fun delete(photoId: PhotoId)
    }
}

package fields

import scan.ScanDetailItem
import transition.Transition2

/**
 * The field rows of a scanned card's detail screen (app.friendcard.PhotoScanResultList).
 */
object FieldFactory {

    /**
     * The row of [field] with its [value] ("" while the card is still being entered). The fields
     * every card gets entered ([ScanDetailItem.ScanDetailField.isFullEntry]), and every field of a
     * card with a full entry, are entered by the staff (no promotion); the other fields of a card
     * without a full entry offer the premium promotion of [tip] (its URL may be absent).
     */
    @JvmStatic
    fun createField(
        field: ScanDetailItem.ScanDetailField,
        value: String,
        tip: Transition2?,
        isFullEntry: Boolean,
    ): ScanDetailItem.TitledItem = ScanDetailItem.TitledItem.TitledActionItem(
        field,
        value,
        if (isFullEntry || field.isFullEntry) {
            ScanDetailItem.Promotion.NoPromotion
        } else {
            ScanDetailItem.Promotion.Part(tip?.transitionUrl)
        }
    )
}

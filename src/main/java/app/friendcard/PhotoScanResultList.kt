/*
 * Builds the detail rows for the photo with this id. It rebuilds them after the repository, the
 * promotion or the entry status changes, but only once all three have emitted. A missing photo
 * gives an empty list. get and size read only the list set by the stream, and every emission is
 * reported as Unchanged through one shared subscription.
 */
package app.friendcard

import app.sqlite.PhotoDataStore as PhotoDataDao
import app.items.ItemIterator
import app.items.ItemList
import app.photo.PhotoDataList as PhotoDataRepository
import fields.FieldFactory
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.friendCardScan.PhotoId
import scan.ScanDetailItem
import scan.ScanDetailItemSource as ScanDetailItemList

internal class PhotoScanResultList(
        private val id: PhotoId,
        private val photoStore: PhotoDataDao,
        photoCardFactory: PhotoDataRepository,
        fenbeRaStatusSource: FenbeRaStatusSource,
        promotionSource: PremiumPromotionHolder
) : ScanDetailItemList {

    private var items = listOf<ScanDetailItem>()
    private val resultsFlow = Observable.combineLatest(
            photoCardFactory.changes(),
            promotionSource.observeChanges(),
            fenbeRaStatusSource.observeChanges()
    ) { _, promotion, fenbeRaStatus -> promotion to fenbeRaStatus }
            .doOnNext { (promotion, fenbeRaStatus) ->
                // The action row, the correction hint (when there is one), then every field, still
                // empty (the photo is entered after it is sent), all with the hint's promotion.
                items = photoStore.findPhoto(id)?.let {
                    // For example, with a full entry and no hint the list is PrimaryAction
                    // followed by one empty field per ScanDetailField.
                    val hint = promotion.getOrNull()
                    listOfNotNull(
                            if (fenbeRaStatus.isFullEntry) ScanDetailItem.ActionRow.PrimaryAction else ScanDetailItem.ActionRow.SecondaryAction,
                            hint
                    ) + ScanDetailItem.ScanDetailField.values().map { FieldFactory.createField(it, "", hint?.tip, fenbeRaStatus.isFullEntry) }
                }.orEmpty()
            }
            .map<ItemList.Change> { ItemList.Change.Unchanged }
            .share()

    /**
     * Throws for an index past the end of the last built list, which is empty before the stream
     * emits.
     */
    override fun get(index: Int): ScanDetailItem {
        return items[index]
    }

    override val size: Int
        get() = items.size

    override fun changes(): Observable<ItemList.Change> = resultsFlow

    override fun iterator(): Iterator<ScanDetailItem> = ItemIterator(this)
}

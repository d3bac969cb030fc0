package app.friendcard

import app.dao.PhotoDataDao
import app.items.ItemList
import app.repository.PhotoDataRepository
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.friendCardScan.PhotoId
import scan.ScanDetailItem
import scan.ScanDetailItemList

internal class PhotoScanResultList(
        private val photoId: PhotoId,
        private val photoDataDao: PhotoDataDao,
        photoDataRepository: PhotoDataRepository,
        fenbeRaStatusActions: FenbeRaStatusActions,
        premiumPromotionHolder: PremiumPromotionHolder
) : ScanDetailItemList {

    private var items = listOf<ScanDetailItem>()
    /**
     * The repository value is ignored; its emissions only trigger a fresh lookup of this photo.
     */
    private val resultsFlow = Observable.combineLatest(
            photoDataRepository.observeActions(),
            premiumPromotionHolder.observeActions(),
            fenbeRaStatusActions.observeActions()
    ) { _, promotion, fenbeRaStatus -> promotion to fenbeRaStatus }
            .doOnNext { (promotion, fenbeRaStatus) ->
                items = photoDataDao.findById(photoId)?.let { photoData ->
                    listOfNotNull(
                            ScanDetailItem.Header(photoData, fenbeRaStatus),
                            promotion.getOrNull()
                    )
                }.orEmpty()
            }
            .map { ItemList.Change.Unchanged }
            .share()

    /**
     * Index must be below size; items is swapped on each emission, so get and size should be read
     * between emissions.
     */
    override fun get(index: Int): ScanDetailItem {
        return items[index]
    }

    override val size: Int
        get() = items.size

    override fun observeActions(): Observable<ItemList.Change> = resultsFlow
}

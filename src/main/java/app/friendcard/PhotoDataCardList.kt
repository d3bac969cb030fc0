/*
 * Presents the repository's photo data as SequentialFenbeRa cards, each built on get from the
 * entry at that index. The shared action stream merges premium status actions, reported as
 * Unchanged, with the repository's own actions. size comes straight from the repository. Each
 * card's status is taken from the factory with the premium value current at that call.
 */
package app.friendcard

import app.items.ItemList
import premium.PremiumStatusStore
import app.repository.PhotoDataRepository
import core.option.toOption
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.friendCardScan.PhotoId
import scan.FenbeRaList
import scan.SequentialFenbeRa

class PhotoDataCardList(premiumStatusStore: PremiumStatusStore, fenbeRaStatusFactory: FenbeRaStatusFactory, photoData: PhotoDataRepository) : FenbeRaList {
    private val premiumStatusStore: PremiumStatusStore = premiumStatusStore
    private val fenbeRaStatusFactory: FenbeRaStatusFactory = fenbeRaStatusFactory
    private val photoData: PhotoDataRepository = photoData

    /**
     * share() keeps one subscription to both sources for all observers.
     */
    private val flow = Observable.merge(
            premiumStatusStore.observeActions().map { ItemList.Change.Unchanged },
            photoData.observeActions()
    ).share()

    override val size: Int get() = photoData.size

    operator override fun get(index: Int): SequentialFenbeRa {
        val photoData = this.photoData.get(index)
        val fenbeRaStatus = fenbeRaStatusFactory.get(PhotoId(photoData.photoId), premiumStatusStore.value)

        return SequentialFenbeRa(
                photoId = PhotoId(photoData.photoId),
                isDoubleSided = photoData.isDoubleSided,
                frontImage = CardImage.fromPath(photoData.frontUrl),
                backImage = photoData.backUrl.let { backUrl -> if (backUrl.isNullOrEmpty()) null else CardImage.fromPath(backUrl) }.toOption(),
                createdAt = photoData.createdAt,
                isFullEntry = fenbeRaStatus.isFullEntry,
                fenbeRaStatus = fenbeRaStatus,
                isCandidate = photoData.isCandidate)
    }

    override fun observeActions(): Observable<ItemList.Change> = flow
}

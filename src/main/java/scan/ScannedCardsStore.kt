package scan

import app.friendcard.FenbeRaStatusFactory
import app.items.ItemIterator
import app.items.ItemList
import core.option.toOption
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.friendCardScan.PhotoId
import premium.PremiumStatusStore

/**
 * The sequentially scanned friend cards not yet sent: the friend-card photos of the photo store
 * (app.photo.PhotoDataList over [Card.CardKind.Friend]), each with its entry tier, which depends on
 * the premium status and on where the card sits among the scanned cards
 * ([FenbeRaStatusFactory.resolveStatus]). A premium status change reports the whole list as
 * changed, since every card's tier may change with it (as the other versions' PhotoDataCardList).
 */
class ScannedCardsStore(
    private val photoData: ItemList<net.dorviria.datasource.sqlite.PhotoData>,
    private val premiumStatusStore: PremiumStatusStore,
    private val fenbeRaStatusFactory: FenbeRaStatusFactory,
) : MemoDraftSource {

    private val flow: Observable<ItemList.Change> = Observable.merge(
        premiumStatusStore.observeChanges().map<ItemList.Change> { ItemList.Change.Unchanged },
        photoData.changes()
    ).share()

    override fun changes(): Observable<ItemList.Change> = flow

    override val size: Int get() = photoData.size

    /** The tier is worked out on each call from the current premium status, so it is never stale. */
    override fun get(index: Int): SequentialFenbeRa {
        val photo = photoData[index]
        val photoId = PhotoId(photo.photoId)
        val tier = fenbeRaStatusFactory.resolveStatus(photoId, premiumStatusStore.getValue())
        return SequentialFenbeRa(
            photoId = photoId,
            isDoubleSide = photo.isDoubleSide,
            frontCardImage = CardImage.fromPath(photo.frontPath),
            backCardImage = photo.backPath?.takeUnless { it.isEmpty() }?.let { CardImage.fromPath(it) }.toOption(),
            createdAt = photo.createdAt,
            isFullEntry = tier.isFullEntry,
            fenbeRaStatus = tier,
            shouldInvite = photo.shouldInvite,
        )
    }

    override fun iterator(): Iterator<SequentialFenbeRa> = ItemIterator(this)
}

/*
 * Builds the detail-item source for a scan entry. It chooses a photo-backed or Realm-backed result
 * list by the id's type and wires each list with a tier status source and a premium promotion
 * holder. Every find call assembles new objects and caches nothing between calls. The status
 * sources combine person-card events and premium status, then hand both to FenbeRaStatusFactory to
 * compute the entry's tier.
 */
package app.friendcard

import app.model5.RealmProvider
import app.photo.PhotoDataList
import app.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId
import net.dorviria.domain.friendCardScan.FenbeRaId
import premium.PersonDaoKind
import premium.PremiumStatusStoreFactory
import promotion.PromotionRepositoryFactory
import scan.ScanDetailItemSource
import scan.FenbeRaLookup

class FenbeRaModelFactoryImpl(
    private val photoDataDao: PhotoDataStore,
    private val personDao: PersonDao,
    private val realmManager: RealmProvider,
    private val fenbeRaStatusFactory: FenbeRaStatusFactory,
    private val premiumStatusStoreFactory: PremiumStatusStoreFactory,
) : FenbeRaLookup {
    /**
     * This is built once per factory from the Realm provider and shared by every
     * PremiumPromotionHolder this factory creates.
     */
    private val realmPersonQuery = PromotionRepositoryFactory(realmManager)

    /**
     * Only PhotoId and OcrId are handled; any other FenbeRaId subtype throws
     * IllegalStateException.
     */
    override fun find(fenbeRaId: FenbeRaId): ScanDetailItemSource =
        when (fenbeRaId) {
            is PhotoId -> PhotoScanResultList(
                id = fenbeRaId,
                photoStore = photoDataDao,
                photoCardFactory = PhotoDataList(photoDataDao, Card.CardKind.Friend),
                fenbeRaStatusSource = createStatusSource(fenbeRaId),
                promotionSource = PremiumPromotionHolder(
                    realmPersonQuery,
                    premiumStatusStoreFactory.create(PersonDaoKind.PERSON_DAO),
                    createStatusSource(fenbeRaId),
                ),
            )
            is OcrId -> OcrScanResultList(
                id = fenbeRaId,
                realmProvider = realmManager,
                fenbeRaStatusSource = createStatusSource(fenbeRaId),
                promotionSource = PremiumPromotionHolder(
                    realmPersonQuery,
                    premiumStatusStoreFactory.create(PersonDaoKind.PERSON_DAO),
                    createStatusSource(fenbeRaId),
                ),
            )
            else -> throw IllegalStateException()
        }

    /**
     * This creates a new FenbeRaStatusSource on each call and asks the premium factory for a store
     * each time. As a result, find builds two separate status sources per entry: one for the list
     * and one inside the promotion holder. Each source has its own shared tier observable.
     */
    fun createStatusSource(id: FenbeRaId) =
        FenbeRaStatusSource(
            personDao = personDao,
            fenbeRaStatusFactory = fenbeRaStatusFactory,
            premiumStatusStore = premiumStatusStoreFactory.create(PersonDaoKind.PERSON_DAO),
            fenbeRaId = id,
        )
}

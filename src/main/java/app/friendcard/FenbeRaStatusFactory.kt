/*
 * Decides which tier a scan entry falls into. Premium users get PREMIUM. Otherwise the entry's
 * place after the existing persons decides whether it is within the first 20. The entry's index
 * comes from the friend-card photo list for photo ids or from the Realm Session table for OCR ids.
 */
package app.friendcard

import app.model.Session
import app.model5.RealmProvider
import app.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId
import net.dorviria.domain.friendCardScan.FenbeRaId
import premium.PremiumStatus
import scan.EntryTier

class FenbeRaStatusFactory(
    private val allPersonCountStore: PersonCount,
    private val photoDataDao: PhotoDataStore,
    private val realmManager: RealmProvider,
) {
    fun resolveStatus(
        fenbeRaId: FenbeRaId,
        premiumStatus: PremiumStatus,
    ): EntryTier {
        if (premiumStatus.isPremium) {
            return EntryTier.PREMIUM
        }

        val personCount = allPersonCountStore.getValue()

        // Once more than 20 persons exist, no entry can fall within the limit, so the list lookup
        // is skipped.
        if (personCount > 20) {
            return EntryTier.OVER_21
        }

        val fenbeRaPosition =
            when (fenbeRaId) {
                is PhotoId -> {
                    val list = photoDataDao.listPhotosByCardKind(Card.CardKind.Friend)
                    list.indexOfFirst { it.photoId == fenbeRaId.rawValue }
                }
                is OcrId -> {
                    realmManager.readQuery { realm ->
                        realm
                            .where(Session::class.java)
                            .findAll()
                            .indexOfFirst {
                                it.userId == fenbeRaId.value
                            }
                    }
                }
            }

        // For example, 15 persons and an entry at index 3 give 15 + 3 + 1 = 19, which is UNDER_21,
        // while index 5 gives 21, which is OVER_21. An entry that is not found has index -1, so
        // its position equals personCount, which is at most 20 here and yields UNDER_21.
        val position = personCount + fenbeRaPosition + 1

        return if (position <= 20) EntryTier.UNDER_21 else EntryTier.OVER_21
    }
}

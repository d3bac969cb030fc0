/*
 * Picks the image store for a scan entry by the runtime type of its id. PhotoId entries get a
 * holder backed by the SQLite photo store and friend-card list, and OcrId entries get a
 * Realm-backed holder.
 */
package app.friendcard

import app.model5.RealmProvider
import app.photo.PhotoDataList
import app.sqlite.PhotoDataStore
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId
import net.dorviria.domain.friendCardScan.FenbeRaId
import scan.FenbeRaImagesLookup
import scan.FenbeRaImagesStore

class FenbeRaItemFactory(
    private val photoDataDao: PhotoDataStore,
    private val photoCardFactory: PhotoDataList,
    private val realmManager: RealmProvider,
) : FenbeRaImagesLookup {
    /**
     * Any other FenbeRaId subtype throws IllegalStateException, so a new id type must get its own
     * branch here.
     */
    override fun find(fenbeRaId: FenbeRaId): FenbeRaImagesStore =
        when (fenbeRaId) {
            is PhotoId -> PhotoScanResultHolder(fenbeRaId, photoDataDao, photoCardFactory)
            is OcrId -> OcrScanResultHolder(fenbeRaId, realmManager)
            else -> throw IllegalStateException()
        }
}

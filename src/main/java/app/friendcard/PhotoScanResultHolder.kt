package app.friendcard

import app.dao.PhotoDataDao
import app.repository.PhotoDataRepository
import core.option.Option
import core.option.toOption
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.friendCardScan.PhotoId
import scan.FenbeRaImages
import scan.FenbeRaImagesStore

internal class PhotoScanResultHolder(
        private val photoId: PhotoId,
        private val photoDataDao: PhotoDataDao,
        photoDataRepository: PhotoDataRepository
) : FenbeRaImagesStore {
    private var current: FenbeRaImages? = null

    /**
     * current is only refreshed while the shared flow has a subscriber.
     */
    private val flow = photoDataRepository.observeActions()
            .doOnNext { current = photoDataDao.findById(photoId)?.toFenbeRaImages() }
            .share()

    override fun getValue(): Option<FenbeRaImages> =
        current.toOption()

    /**
     * Each emission maps to the cached value, which is None when the photo is missing.
     */
    override fun observeActions(): Observable<Option<FenbeRaImages>> = flow.map { value }
}

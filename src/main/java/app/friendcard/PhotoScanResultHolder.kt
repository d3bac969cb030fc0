/*
 * Holds the images of the photo with photoId, looked up in the photo store on each repository
 * change. current is null when the photo is not found. getValue returns that cached value, so it
 * stays empty until the shared stream has emitted once.
 */
package app.friendcard

import app.sqlite.PhotoDataStore as PhotoDataDao
import app.photo.PhotoDataList as PhotoDataRepository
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

    private val flow = photoDataRepository.changes()
            .doOnNext { current = photoDataDao.findPhoto(photoId)?.toFenbeRaImages() }
            .share()

    override fun getValue(): Option<FenbeRaImages> =
        current.toOption()

    override fun observeChanges(): Observable<Option<FenbeRaImages>> = flow.map { getValue() }
}

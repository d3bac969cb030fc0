package app.photo

import app.items.ItemIterator
import app.items.ItemList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.BackpressureStrategy
import app.scheduling.Schedulers
import app.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PhotoData
import java.util.concurrent.atomic.AtomicReference

class PhotoDataList(
    val photoDataDao: PhotoDataStore,
    val cardKind: Card.CardKind
) : ItemList<PhotoData> {

    /**
     * Starts empty so get and size work before the first query result arrives; the release
     * callback resets it to empty.
     */
    val photoDataHolder = AtomicReference<List<PhotoData>>(emptyList())
    /**
     * Query runs on a new thread and is shared, so several subscribers do not query again; each
     * starts with Unchanged.
     */
    val photoDataFlow: Observable<ItemList.Change> = Observable.using(
        { Observable.fromPublisher(photoDataDao.observeChanges().toFlowable(BackpressureStrategy.LATEST)) },
        // The store's changes are subscribed to before the first query (merged, not started with it): a row
        // stored between the query and the subscription would otherwise never be reported.
        { storeChanges -> storeChanges.map { true }.mergeWith(Observable.just(false)).map<ItemList.Change> { stored ->
            val before = photoDataHolder.get()
            updatePhotoDataHolder(photoDataDao.listPhotosByCardKind(cardKind))
            // A row the store adds is reported as inserted at its position (the manual capture waits for it).
            val inserted = photoDataHolder.get().indexOfFirst { it !in before }
            if (stored && photoDataHolder.get().size == before.size + 1 && inserted >= 0) ItemList.Change.ItemInserted(inserted) else ItemList.Change.Unchanged
        } },
        { photoDataHolder.set(emptyList()) },
    )
        .subscribeOn(Schedulers.newThread)
        .share()
        .startWithItem(ItemList.Change.Unchanged)

    private fun updatePhotoDataHolder(
        photoData: List<PhotoData>
    ) {
        this.photoDataHolder.set(photoData)
    }

    override fun changes(): Observable<ItemList.Change> = photoDataFlow

    /**
     * Reads the latest snapshot; an index from an older size can go out of bounds after an update.
     */
    override fun get(index: Int): PhotoData {
        return photoDataHolder.get()[index]
    }

    override val size: Int
        get() = photoDataHolder.get().size

    override fun iterator(): Iterator<PhotoData> {
        return ItemIterator(this)
    }
}

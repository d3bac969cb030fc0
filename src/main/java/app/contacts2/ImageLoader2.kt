/*
 * Lists friend-card photos that are still uploading, refreshed from photo store change events.
 * Each relevant event runs the database query on the IO scheduler, then stores the result on the
 * main thread and emits Unchanged. Until something subscribes to changes() and an event arrives,
 * items stays empty, and reads always return whatever was last stored.
 */
package app.contacts2

import android.content.Context
import app.sqlite.PhotoDataStore.PhotoDataEvent
import app.contacts.ContactList
import app.contacts.ContactListItem
import app.items.ItemIterator
import app.items.ItemList
import app.rx.dispatch.observeOnMainThread
import app.sqlite.PhotoDataStore
import company.list.ContactFilter

class ImageLoader2(
    private val context: Context,
    private val photoDataDao: PhotoDataStore
) : ContactList {

    private var items: List<ContactListItem> = emptyList()

    /**
     * LATEST backpressure keeps only the newest pending event while a query runs. PhotoFilesEvent
     * events are dropped and trigger no reload.
     */
    private val itemsFlow: io.reactivex.rxjava3.core.Observable<ItemList.Change> = io.reactivex.rxjava3.core.Observable.fromPublisher(photoDataDao.observeChanges().toFlowable(io.reactivex.BackpressureStrategy.LATEST)).filter { it !is PhotoDataEvent.PhotoFilesEvent }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).map { loadUploadingItems() }.observeOnMainThread().doOnNext({ items = it }).map<ItemList.Change> { ItemList.Change.Unchanged }.share()

    /**
     * Friend-card photos still uploading (a non-empty work UUID), read under the store's lock:
     * none gives an empty list; otherwise the "uploading" header, then one card per photo.
     */
    private fun loadUploadingItems(): List<ContactListItem> {
        val photos = ArrayList<net.dorviria.datasource.sqlite.PhotoData>()
        // The query runs while holding the store object's monitor and inside a transaction that
        // the finally block always ends. The use block closes the cursor even if reading fails.
        synchronized(photoDataDao) {
            val db = photoDataDao.dbHelper.database
            try {
                db.beginTransaction()
                db.query("PHOTODATA", null, "CARD_KIND = ? AND WORK_UUID != ''",
                    arrayOf(net.dorviria.datasource.sqlite.Card.CardKind.Friend.value.toString()), null).use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            photos.add(photoDataDao.readPhotoData(cursor))
                        } while (cursor.moveToNext())
                    }
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        if (photos.isEmpty()) return emptyList()
        val header = ContactListItem.PersonInitialItem.UploadingCards(context.getString(net.eightapp.R.string.contact_index_uploading))
        return listOf<ContactListItem>(header) + photos.map { data ->
            val image = if (data.frontPath.isBlank()) net.dorviria.domain.card.CardImage.NoImage
                else net.dorviria.domain.card.CardImage.Url(android.net.Uri.fromFile(java.io.File(data.frontPath)).toString())
            ContactListItem.UploadingCard(image)
        }
    }

    override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> {
        return itemsFlow
    }

    override fun isSelectable(): Boolean
        = false

    override fun get(index: Int): ContactListItem {
        return items[index]
    }

    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<ContactListItem> {
        return ItemIterator(this)
    }
}

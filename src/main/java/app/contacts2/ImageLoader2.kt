package app.contacts2

import android.content.Context
import app.changes.ChangeMappers
import app.contacts.ContactList
import app.contacts.ContactListItem
import app.items.ItemIterator
import app.items.ItemList
import app.rx.dispatch.observeOnMainThread
import app.sqlite.PhotoDataStore
import company.list.ContactFilter
import company2.SwitchFunction

class ImageLoader2(
    private val context: Context,
    private val photoDataDao: PhotoDataStore
) : ContactList {

    /**
     * Empty until the first photo change passes through.
     */
    private var items: List<ContactListItem> = emptyList()

    private val itemsFlow: io.reactivex.rxjava3.core.Observable<ItemList.Change> = photoDataDao.observeChanges().filter(ContactFilter.photoChange).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).map(SwitchFunction(this, 4)).observeOnMainThread().doOnNext({ items = it }).map(ChangeMappers.photosChanged).G()

    override fun observeItems(): io.reactivex.rxjava3.core.Observable<ItemList.Change> {
        return android.support.v4.media.a_2.i(itemsFlow, itemsFlow)
    }

    /**
     * Photo items can never be selected.
     */
    override val isSelectable: Boolean
        get() = false

    override fun get(index: Int): ContactListItem {
        return items[index]
    }

    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<ContactListItem> {
        return ItemIterator(this)
    }
}

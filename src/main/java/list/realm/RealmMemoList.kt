/*
 * Presents the PersonRecord rows of a Realm as a CountryLookup, turning each record's name and
 * alias into a Country. The results live in one field that callbacks of a shared store-event
 * stream set and clear. Every read goes through that field.
 */
package list.realm

import app.country.Country
import app.country.CountryLookup
import app.items.ItemIterator
import app.items.ItemList
import app.model.PersonRecord
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmResults

class RealmMemoList(provider: RealmProvider) : CountryLookup {
    /**
     * Null until the stream's callback supplies results. While it is null, size is 0, findByCode
     * returns null and get throws.
     */
    private var items: RealmResults<PersonRecord>? = null

    /**
     * share() lets all callers of changes() use one upstream subscription, so a single set of
     * results feeds this object.
     */
    private val sharedUpdates = provider.asArrayStoreEventObservable(
        { realm -> realm.where(PersonRecord::class.java).findAll() },
        { items = it },
        { items = null }
    ).share()

    override operator fun get(position: Int): Country {
        val items = this.items
        if (items != null) {
            val item: PersonRecord? = items[position]
            if (item != null) {
                return Country(item.name, item.alias)
            }
        }
        throw IllegalArgumentException()
    }

    /**
     * Linear scan that matches on name; the first matching record wins.
     */
    override fun findByCode(code: String): Country? {
        val items = this.items ?: return null
        for (item in items) {
            if (item.name == code) {
                return Country(item.name, item.alias)
            }
        }
        return null
    }

    override fun changes(): Observable<ItemList.Change> = sharedUpdates

    override val size: Int
        get() {
            val items = this.items
            return if ((items == null)) 0 else items.size
        }

    override fun iterator(): Iterator<Country> {
        return ItemIterator(this)
    }
}

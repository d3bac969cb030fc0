/*
 * Turns the candidate ids and the selected set into list rows for the UI. Whenever either storage
 * emits, every candidate's record is reloaded on the io scheduler and built into an item marked
 * selected if its id is in the set. The list is stored in items on the main thread. After that,
 * only ItemList.Change.Unchanged is emitted. get, size and iterator read items, so they reflect
 * the last completed rebuild.
 */
package app.concurrent.tasks

import app.items.ItemIterator
import app.items.ItemList
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.PersonDao
import app.contact.card.cardImageFor
import app.model4.ShareScope

class InvitationCandidatePersonList(
    private val storage: CandidatePersonsStorage,
    private val selectedPersonsStorage: SelectedPersonsStorage,
    private val personDao: PersonDao,
) : InvitationPersonItemSource {
    /**
     * Each storage emission rebuilds the full list from both current values, not from the emitted
     * value.
     */
    override fun changes(): Observable<ItemList.Change> {
        return Observable.merge(
            storage.observeChanges(),
            selectedPersonsStorage.observeChanges()
        ).observeOn(Schedulers.io())
            .map {
                val selectedPersonIds = selectedPersonsStorage.getValue()
                // Each candidate id must have a stored record, because a null from reloadPerson
                // throws and ends this stream with an error.
                storage.getValue().map { personId ->
                    personDao.reloadPerson(personId)!!.let { record ->
                        InvitationCandidatePersonItem(
                            personId = personId,
                            personKind = ShareScope.fromValue(record.personKind.value),
                            cardImage = cardImageFor(record),
                            companyName = record.firstCard.companyName,
                            department = record.firstCard.department,
                            title = record.firstCard.title,
                            nameOrUpdatingStatus = record.firstCard.fullName,
                            selected = selectedPersonIds.contains(personId)
                        )
                    }
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { items = it }
            .map {
                // Items were already replaced before this point, so observers re-read the list
                // through get and size.
                ItemList.Change.Unchanged
            }
    }

    /**
     * Empty until the first rebuild, so get with any position throws before then.
     */
    private var items: List<InvitationCandidatePersonItem> = emptyList()

    override fun get(position: Int): InvitationCandidatePersonItem {
        return items[position]
    }

    override val size: Int get() {
        return items.size
    }

    override fun iterator(): Iterator<InvitationCandidatePersonItem> {
        return ItemIterator(this)
    }
}

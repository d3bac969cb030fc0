package app.person3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.sqlite.ZalmeVoDao
import app.sqlite.MemoStore
import app.zalmevo.Memo
import net.dorviria.domain.person.PersonId
import app.items.ItemIterator
import observablelist.ObservableList
import persondomain.MemoCollection
import rxextensions.eager

/**
 * Text and image memos for one person, exposed as a list that is reset on each change.
 */
internal class MemoList(
    private val personId: PersonId,
    private val memoDao: MemoStore,
    private val zalmeVoDao: ZalmeVoDao
) : MemoCollection {
    private var memos: List<Memo> = emptyList()
    /**
     * The Initial event makes the list load once before any store event; each change reloads
     * everything and emits Reset.
     */
    private val sharedUpdates: Observable<ObservableList.Change> = memoDao
        .observe()
        .filter { it.personId == personId }
        .startWith(MemoStore.Event.Initial)
        .subscribeOn(Schedulers.io())
        .map { memoDao.findByPersonId(personId) + zalmeVoDao.findByPersonId(personId) }
        .eager()
        .doOnNext { memos = it }
        .map<ObservableList.Change> { ObservableList.Change.Reset }
        .share()

    override fun observeChanges() = sharedUpdates
    /**
     * Throws for an index at or beyond the size of the last loaded list.
     */
    override fun get(index: Int) = memos[index]
    override fun getSize() = memos.size
    override fun iterator() = ItemIterator(this)
}

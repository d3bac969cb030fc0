/*
 * Holds one person's memos for display and turns memo-store events into full reloads of the list.
 * Loading runs on an IO thread, while the cached list is replaced on the main thread. `get` and
 * `size` read only that cached list, so they see a change only once `changes()` has emitted it.
 */
package app.person3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.sqlite.ZalmeVoDao
import app.sqlite.MemoStore
import app.zalmevo.Memo
import net.dorviria.domain.person.PersonId
import app.items.ItemIterator
import app.items.ItemList as ObservableList
import app.person.detail2.PersonDetailStore as MemoCollection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.memo.lookup.MemoLookup

internal class MemoList(
    private val personId: PersonId,
    private val memoDao: MemoStore,
    private val zalmeVoDao: ZalmeVoDao
) : MemoCollection {
    /**
     * Starts empty, so `size` is 0 and `get` throws until the first load emits. After that it
     * holds whatever the last lookup returned.
     */
    private var memos: List<Memo> = emptyList()
    /**
     * The list loads once before any store event; each change of this person's memos reloads
     * everything and emits Unchanged (a full redraw).
     */
    private val sharedUpdates: Observable<ObservableList.Change> = memoDao
        .observe()
        .filter {
            // The event is kept only when it touches this person. An Added batch counts if any one
            // memo in it belongs to the person, so a batch of three memos with one matching still
            // triggers a reload.
            when (it) {
                is MemoStore.MemoEvent.Added -> it.memos.any { memo -> memo.personId == personId.value }
                is MemoStore.MemoEvent.Updated -> it.memo.personId == personId.value
                is MemoStore.MemoEvent.Deleted -> it.memo.personId == personId.value
                // A clear affects every person, so it always triggers a reload.
                MemoStore.MemoEvent.MemoCleared -> true
            }
        }
        .map { Unit }
        .startWithItem(Unit)
        .subscribeOn(Schedulers.io())
        .map { MemoLookup(memoDao, zalmeVoDao).findByPersonId(personId) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { memos = it }
        .map<ObservableList.Change> { ObservableList.Change.Unchanged }
        .share()

    /**
     * This one shared upstream means several subscribers cause a single lookup per event and a
     * single write of `memos`.
     */
    override fun changes() = sharedUpdates
    override fun get(index: Int) = memos[index]
    override val size get() = memos.size
    override fun iterator() = ItemIterator(this)
}

/*
 * Tracks how many memos one person has. observeChanges turns memo events into a recount, drops
 * unchanged counts, delivers through observeOnUi and records each count in state, which getValue
 * returns.
 */
package app.result

import app.colleague.MemoCountStore
import app.sqlite.MemoStore
import app.display.DisplayCount
import app.rx.dispatch.observeOnUi
import io.reactivex.rxjava3.internal.functions.Functions
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.core.Observable
class PersonMemoStore(
    val personId: PersonId,
    val memoDao: MemoStore
) : MemoCountStore {

    /**
     * Stays 0 until a count has been delivered, and only updates while a subscriber holds the
     * stream.
     */
    var state: DisplayCount = DisplayCount(0)

    override fun observeChanges(): Observable<DisplayCount> {
        // The seeded MemoCleared forces one count as soon as a subscriber connects.
        val events = memoDao.observe().startWithItem(MemoStore.MemoEvent.MemoCleared)
        val relevant = ObservableFilter(events) {
            it is MemoStore.MemoEvent.MemoCleared || it is MemoStore.MemoEvent.Added || it is MemoStore.MemoEvent.Deleted
        }
        val counts = ObservableMap(relevant, io.reactivex.rxjava3.functions.Function<MemoStore.MemoEvent, DisplayCount> {
            // Counts by querying memos again on each add, delete or clear (an edit keeps the
            // count); the change payload itself is not used.
            DisplayCount(memoDao.getMemos(personId.value).size)
        })
        val distinct = counts.distinctUntilChanged().observeOnUi()
        // Each call builds a new chain, so share only joins subscribers of the same returned
        // Observable.
        return ObservableDoOnEach(
            distinct,
            io.reactivex.rxjava3.functions.Consumer<DisplayCount> { state = it },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        ).share()
    }

    override fun getValue(): DisplayCount = state
}

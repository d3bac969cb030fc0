package app.result

import app.colleague.MemoCountStore
import app.sqlite.MemoStore
import app.display.DisplayCount
import app.rx.dispatch.observeOnUi
import io.reactivex.rxjava3.internal.functions.Functions as RxFunctions
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter as FilteredObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as MappedObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as ObservableWithCallbacks
import io.reactivex.rxjava3.core.Observable as Observable2
class PersonMemoStore(
    val personId: PersonId,
    val memoDao: MemoStore
) : MemoCountStore {

    /**
     * Zero until the first emission is consumed.
     */
    var state: DisplayCount = DisplayCount(0)

    override fun observeChanges(): Observable2<DisplayCount> {
        // The starting MemoCleared event makes a subscriber get a count at once, without waiting
        // for the first database event.
        val events = memoDao.observe().startWithItem(MemoStore.MemoEvent.MemoCleared)
        val relevant = FilteredObservable(events) {
            it is MemoStore.MemoEvent.MemoCleared || it is MemoStore.MemoEvent.Added || it is MemoStore.MemoEvent.Deleted
        }
        val counts = MappedObservable(relevant, io.reactivex.rxjava3.functions.Function<MemoStore.MemoEvent, DisplayCount> {
            // Counts by querying memos again on each add, delete or clear (an edit keeps the
            // count); the change payload itself is not used.
            DisplayCount(memoDao.getMemos(personId.value).size)
        })
        // Equal consecutive counts are dropped, so UI observers see only real changes.
        val distinct = counts.distinctUntilChanged().observeOnUi()
        return ObservableWithCallbacks(
            distinct,
            io.reactivex.rxjava3.functions.Consumer<DisplayCount> { state = it },
            RxFunctions.emptyConsumer(),
            RxFunctions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        ).share()
    }

    override fun getValue(): DisplayCount = state
}

/*
 * Presents the memo drafts as an indexed list of candidate states and rebuilds it whenever the
 * draft storage emits. Each change is reported only as Unchanged, so observers get no position
 * details and must re-read the items.
 */
package app.friendcard

import android.net.Uri
import app.items.ItemIterator
import app.items.ItemList
import app.mapping.MapperFunction
import io.reactivex.rxjava3.core.Observable
import scan.MemoCandidateSource
import scan.MemoCandidateState

class ZalmeVoCandidateList(
    private val storage: MemoDraftListStorage,
) : MemoCandidateSource {
    /**
     * This is built at construction and refreshed only while itemsObservable has a subscriber.
     */
    private var items = buildItems()

    /**
     * An empty draft list yields a single HiddenState. Otherwise there is one Content per draft
     * followed by a trailing IdleState, so two drafts give three items. Each draft is read through
     * its first image memo, and a draft without image memos throws here.
     */
    fun buildItems(): List<MemoCandidateState> {
        val drafts = storage.getValue()

        if (drafts.isEmpty()) {
            return listOf(MemoCandidateState.HiddenState)
        }

        val zalmeVoItems =
            drafts.map {
                MemoCandidateState.Content(
                    imageDraftid = it.imageMemos[0].draftImageId,
                    text = it.text,
                    path = Uri.parse(it.imageMemos[0].path),
                )
            }

        return zalmeVoItems + MemoCandidateState.IdleState
    }

    private val itemsObservable =
        storage
            .observeChanges()
            .doOnNext { items = buildItems() }
            .map<ItemList.Change> { ItemList.Change.Unchanged }
            .share()

    override fun changes(): Observable<ItemList.Change> = itemsObservable

    override fun get(index: Int): MemoCandidateState = items[index]

    override val size: Int get() = items.size

    override fun iterator(): Iterator<MemoCandidateState> = ItemIterator(this)
}

/*
 * Turns the repository's detail stream for one event into a shared stream of entry info, and keeps
 * the latest value so it can be read synchronously.
 */
package event.info

import app.requirement.company.EventRepository
import app.rx.dispatch.mapNotNull
import app.webview.ValueSource
import net.dorviria.domain.onAir.EventId

class EventEntryInfoHolder(
    val eventId: EventId,
    repository: EventRepository
) : ValueSource<EventEntryInfo> {

    var info: EventEntryInfo? = null

    /**
     * Throws if no value has been emitted yet, so callers must read only after observeChanges has
     * delivered one.
     */
    override fun getValue(): EventEntryInfo = info!!

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<EventEntryInfo> = lazyInfo.value

    // Shared stream of entry info; every emitted value is kept in info
    val lazyInfo = lazy {
        val events = repository.observeDetail(eventId).toObservable()
            .mapNotNull(EventEntryExtractor)
        val entries = events
            .map { event ->
            EventEntryInfo(event.viewingUrl, event.privacyPolicy.map(HtmlSpannedConverter))
        }
        // Because doOnNext comes before share, info is set once per emission for all subscribers,
        // before any of them receives the value.
        entries.doOnNext { info = it }.share()
    }
}

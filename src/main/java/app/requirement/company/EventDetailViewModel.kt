/*
 * Turns a repository event stream and an externally supplied backdrop state into a stream of
 * Option<EventDetail>, and caches the newest value for synchronous reads. Each event is combined
 * with the latest distinct backdrop and converted through toEventDetail. The result is delivered
 * on the Android main thread and stored in detailState before downstream subscribers see it. The
 * stream is shared and runs only while subscribed, so getValue stays None until someone subscribes
 * to observeChanges and a first pair arrives.
 */
package app.requirement.company

import app.requirement.Event
import app.rx.dispatch.mapNotNull
import app.webview.ValueSource
import core.option.None
import core.option.Option
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.detail.EventDetailBackdropState
import net.dorviria.domain.onAir.detail.EventDetailViewType
import user.settings.UserSettings

class EventDetailViewModel(
    eventId: EventId,
    eventRepository: EventRepository,
    val viewType: EventDetailViewType,
    backdropState: ValueSource<EventDetailBackdropState>,
    val applicationFlagRepository: UserSettings
) : ValueSource<Option<EventDetail>> {

    /**
     * Written only by the doOnNext step, and it keeps the last detail after all subscribers leave.
     */
    private var detailState: Option<EventDetail> = None

    private val detailStateFlow: io.reactivex.rxjava3.core.Observable<Option<EventDetail>> = run {

        // getOrNull with mapNotNull drops empty Options, so a missing event emits nothing here.
        val event: io.reactivex.rxjava3.core.Observable<Event> =
            eventRepository.observeDetail(eventId).toObservable().mapNotNull { it.getOrNull() }

        // バックドロップの状態は外部から与えられるものを観測する
        val backdropState = backdropState.observeChanges().startWithItem(backdropState.getValue())

        // combineLatest waits for both sources, then recomputes on either side. For example, event
        // E1 followed by backdrop change B2 yields toEventDetail for (E1, B2) with no new
        // repository emission.
        val state =
            io.reactivex.rxjava3.core.Observable
                .combineLatest(
                    event,
                    backdropState.distinctUntilChanged(),
                    { current: Event, backdrop: EventDetailBackdropState ->
                        current.toEventDetail(backdrop, viewType, applicationFlagRepository)
                    }
                )

        // 最新の詳細を保持する; the screen binds each detail on the main thread
        state.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext { detail: Option<EventDetail> -> detailState = detail }
            .publish()
            .refCount()
    }

    /**
     * Subscribing here starts the repository and backdrop observation, and later subscribers join
     * the same upstream via refCount.
     */
    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<Option<EventDetail>> {
        return detailStateFlow
    }

    /**
     * Plain read of the cache, and it does not subscribe to anything.
     */
    override fun getValue() = detailState

    /** The detail stream (observeChanges), under the name the detail screen reads it by. */
    val updates: io.reactivex.rxjava3.core.Observable<Option<EventDetail>> get() = detailStateFlow

    /** The latest detail (getValue), under the name the detail screen reads it by. */
    val state: Option<EventDetail> get() = detailState

}

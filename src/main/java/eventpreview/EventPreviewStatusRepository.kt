package eventpreview

import app.requirement.company.EventRepository
import core.option.Some
import eventpreview2.EventPreviewSource
import eventpreview2.EventPreviewState
import eventpreview2.PreviewStatus
import eventpreview2.PreviewStatusStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.onAir.EventId

/**
 * The preview of a shared or liked event in the feed: the preview's load status as the status
 * store holds it (Loading, Deleted, NetworkError; set by app.ui.profile.EventSharePostContentUseCase),
 * and once the event is loaded, the stored event (each change of it) as its preview.
 */
class EventPreviewStatusRepository(
    private val previewStatusStore: PreviewStatusStore,
    private val eventRepository: EventRepository,
) : EventPreviewSource {

    // The status changes come from the event loads' threads and the stored event from a reading
    // thread; the stored event is followed (a Realm change listener) and each state handed on on the
    // main thread, where the preview's views are bound.
    override fun getPreview(eventId: EventId): Observable<EventPreviewState> =
        previewStatusStore.observeStatus(eventId).toObservable().observeOn(AndroidSchedulers.mainThread()).switchMap { status ->
            when (status) {
                PreviewStatus.Loading -> Observable.just(EventPreviewState.Loading)
                PreviewStatus.Deleted -> Observable.just(EventPreviewState.Deleted)
                PreviewStatus.NetworkError -> Observable.just(EventPreviewState.NetworkError)
                PreviewStatus.EventPreview -> eventRepository.observeDetail(eventId).toObservable()
                    .filter { it is Some }
                    .map<EventPreviewState> { EventPreviewState.EventPreview((it as Some).value) }
            }
        }.observeOn(AndroidSchedulers.mainThread())
}

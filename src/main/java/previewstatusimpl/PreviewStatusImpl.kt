package previewstatusimpl

import com.jakewharton.rxrelay3.PublishRelay
import eventpreview2.PreviewStatus
import eventpreview2.PreviewStatusStore
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import net.dorviria.domain.onAir.EventId
import java.util.concurrent.ConcurrentHashMap

/**
 * The preview status of each event's preview in the feed, kept in memory: an event whose preview
 * has not reported yet is Loading. observeStatus emits the current status, then each change.
 */
class PreviewStatusImpl : PreviewStatusStore {

    private val statuses = ConcurrentHashMap<EventId, PreviewStatus>()
    private val changes = PublishRelay.create<Pair<EventId, PreviewStatus>>().toSerialized()

    override fun getStatus(eventId: EventId): PreviewStatus = statuses[eventId] ?: PreviewStatus.Loading

    override fun setStatus(eventId: EventId, status: PreviewStatus) {
        statuses[eventId] = status
        changes.accept(eventId to status)
    }

    override fun observeStatus(eventId: EventId): Flowable<PreviewStatus> =
        changes.filter { it.first == eventId }
            .map { it.second }
            .startWith(io.reactivex.rxjava3.core.Observable.fromCallable { getStatus(eventId) })
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)

    override fun clear() {
        statuses.clear()
    }
}

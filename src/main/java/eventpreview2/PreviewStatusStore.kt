/*
 * Keeps a PreviewStatus per event id that can be read, set, observed as a Flowable, and cleared.
 */
package eventpreview2

import net.dorviria.domain.onAir.EventId
import io.reactivex.rxjava3.core.Flowable

interface PreviewStatusStore {
    fun getStatus(eventId: EventId): PreviewStatus
    fun setStatus(eventId: EventId, status: PreviewStatus)
    fun observeStatus(eventId: EventId): Flowable<PreviewStatus>
    fun clear()
}

package eventpreview2

import net.dorviria.domain.onAir.EventId
import zb.f_2

/**
 * Keeps a preview status per event id; clear() drops every stored status.
 */
interface PreviewStatusStore {
    fun getStatus(eventId: EventId): PreviewStatus
    fun setStatus(eventId: EventId, status: PreviewStatus)
    fun observeStatus(eventId: EventId): f_2<PreviewStatus>
    fun clear()
}

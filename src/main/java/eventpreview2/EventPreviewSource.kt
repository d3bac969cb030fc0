package eventpreview2

import net.dorviria.domain.onAir.EventId
import zb.m_2

/**
 * Yields the whole preview state for one event, including loading, error and deleted outcomes.
 */
interface EventPreviewSource {
    fun getPreview(eventId: EventId): m_2<EventPreviewState>
}

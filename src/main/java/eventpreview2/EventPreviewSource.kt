/*
 * Exposes, per event id, an Observable stream of preview states.
 */
package eventpreview2

import net.dorviria.domain.onAir.EventId
import io.reactivex.rxjava3.core.Observable

interface EventPreviewSource {
    fun getPreview(eventId: EventId): Observable<EventPreviewState>
}

/*
 * Tells the server that the event is attended and, once that call completes, emits the given
 * viewing URL unchanged; a failed call emits the error instead of the URL.
 */
package app.di.factory

import api.client.ApiProvider
import api.client.EventApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import net.dorviria.domain.onAir.EventId

class ViewingUrlLoader(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<EventApi>
) : TwoArgUseCase<EventId, String, String> {

    override fun getSingle(
        eventId: EventId,
        viewingUrl: String,
    ) = apiProvider.get().attendEvent(eventId.value)
        .toSingle { viewingUrl }
}

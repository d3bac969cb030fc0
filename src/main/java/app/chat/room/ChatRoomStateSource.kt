/*
 * Derives whether reply-template previews for one room are displayed, from that room's name stream
 * and visibility stream. observeChanges combines the two streams into a PreviewVisibility and
 * records each result in a field. getValue reads that field, so it only follows the streams while
 * observeChanges is subscribed.
 */
package app.chat.room

import app.chat.room2.RoomNameStore
import app.chat.room2.RoomVisibilityProvider
import app.chat4.PreviewVisibility
import app.webview.ValueSource
import net.dorviria.domain.chat.RoomId

class ChatRoomStateSource(
    private val roomId: RoomId,
    private val chatRoomInputRepository: RoomNameStore,
    private val hiringReplyTemplateAvailableRepository: RoomVisibilityProvider
) : ValueSource<PreviewVisibility> {
    /**
     * Builds one instance per room; the two stores come from whatever implements the factory.
     */
    interface Factory {
        fun create(roomId: RoomId): ChatRoomStateSource
    }

    /**
     * Holds Hidden until the first combined value passes through doOnNext, so getValue returns
     * Hidden before any subscription has delivered.
     */
    private var state: PreviewVisibility =
        PreviewVisibility.Hidden

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<PreviewVisibility> {
        // combineLatest waits until both sources have emitted once; after that, a new value from
        // either side recomputes the result with the other side's latest value, e.g. name "hi"
        // with visibility true gives Hidden, and null name with true gives Display.
        val combined = io.reactivex.rxjava3.core.Observable.combineLatest(
            chatRoomInputRepository.observeName(roomId).toObservable(),
            hiringReplyTemplateAvailableRepository.observeVisibility(roomId).toObservable()
        ) { input, templateAvailable ->
            val showDraftAlert = !input.isNullOrEmpty()
            // The reply templates show only while the input is empty and templates are available;
            // a non-empty draft hides them.
            when {
                showDraftAlert && templateAvailable -> PreviewVisibility.Hidden
                showDraftAlert -> PreviewVisibility.Hidden
                templateAvailable -> PreviewVisibility.Display
                else -> PreviewVisibility.Hidden
            }
        }
        // Remember the latest visibility so value reflects the last emission
        return io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(combined.doOnNext { state = it })
    }

    override fun getValue(): PreviewVisibility = state
}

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
     * Lets callers build one source per room.
     */
    interface Factory {
        fun create(roomId: RoomId): ChatRoomStateSource
    }

    /**
     * Stays Hidden until observeChanges() is subscribed and emits.
     */
    private var state: PreviewVisibility =
        PreviewVisibility.Hidden

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<PreviewVisibility> {
        val combined = io.reactivex.rxjava3.core.Observable.combineLatest(
            chatRoomInputRepository.observeName(roomId).toObservable(),
            hiringReplyTemplateAvailableRepository.observeVisibility(roomId).toObservable()
        ) { input, templateAvailable ->
            val showDraftAlert = !input.isNullOrEmpty()
            // A non-empty draft shows Visible, or Partial when templates are also available;
            // otherwise Hidden.
            when {
                showDraftAlert && templateAvailable -> PreviewVisibility.Display
                showDraftAlert -> PreviewVisibility.Display
                templateAvailable -> PreviewVisibility.Hidden
                else -> PreviewVisibility.Hidden
            }
        }
        // Remember the latest visibility so value reflects the last emission
        return io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(combined.doOnNext { state = it })
    }

    override fun getValue(): PreviewVisibility = state
}

package unread

import io.reactivex.rxjava3.subjects.BehaviorSubject
import net.dorviria.domain.unreadMessage.UnreadMessage

/**
 * Holds the latest unread message state of the main screen; null until one is set (the unread
 * message sync updates it to NotDisplay once the count has been shown).
 */
class UnreadMessageSource {
    private val state = BehaviorSubject.create<UnreadMessage>()

    fun update(value: UnreadMessage) = state.onNext(value)

    fun latest(): UnreadMessage? = state.value
}

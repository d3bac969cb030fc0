package app.feed3

import android.os.Bundle
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.webview.ValueSource
import net.dorviria.domain.mention.MentionableMessage

/**
 * The event share composer's item store: its message (see messageSource); disposable.
 */
class NoOpListener : AutoDisposable by AutoDisposeDelegate() {

    /**
     * The event share composer's item store: where its message comes from (the composer's mention
     * editor, set by the screen's graph).
     */
    lateinit var messageSource: ValueSource<MentionableMessage>

    /** The message as typed, with its mentions (what is sent). */
    val mentionableMessage: MentionableMessage get() = messageSource.getValue()

    /** Keeps the message in [outState] under [key] across recreation. */
    fun saveMentionableMessage(outState: Bundle, key: String) {
        outState.putParcelable(key, mentionableMessage)
    }
}

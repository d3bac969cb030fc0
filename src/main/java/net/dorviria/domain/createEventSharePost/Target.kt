package net.dorviria.domain.createEventSharePost

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.post.PostId

/**
 * What the event share composer (CreateEventSharePostActivity, extra EXTRA_KEY_TARGET) works on:
 * a new share of an event, or an edit of an existing event share post. shareTargetPostId is the
 * post being edited; a new share has none yet.
 */
sealed class Target : Parcelable {
    abstract val shareTargetPostId: PostId?

    @Parcelize
    data class NewCreate(val eventId: EventId) : Target() {
        override val shareTargetPostId: PostId? get() = null
    }

    @Parcelize
    data class Edit(override val shareTargetPostId: PostId) : Target()
}

package app.requirement

import android.content.Context

/**
 * Title shown above an event's participant list (and in its pinned copy); an empty title hides
 * both views.
 */
interface EventParticipantLabel {
    fun isEmpty(): Boolean

    fun toText(context: Context): CharSequence
}

package net.dorviria.domain.onAir.edit

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import net.dorviria.domain.onAir.EventId

/**
 * Each subclass carries the affected event id, so a caller can refresh that event.
 */
sealed class EventEditResult: Parcelable {
    @Parcelize
    data class Created(val eventId: EventId): EventEditResult()
    @Parcelize
    data class Edited(val eventId: EventId): EventEditResult()
    @Parcelize
    data class Deleted(val eventId: EventId): EventEditResult()

    companion object {
        /** The extra of an edit screen's result intent that holds the result. */
        const val KEY_EDIT_RESULT = "KEY_EDIT_RESULT"
    }
}

/*
 * Parcelable pair of an event ID and a date, generated by @Parcelize.
 */
package net.dorviria.domain.onAir.detail

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import net.dorviria.domain.onAir.EventId
import java.util.Date

@Parcelize
data class RequiredSetViewingURLInfo(val eventId: EventId, val date: Date): Parcelable

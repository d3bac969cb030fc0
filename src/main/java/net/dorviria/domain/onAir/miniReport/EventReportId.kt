/*
 * Parcelable wrapper around a numeric report id, generated by @Parcelize.
 */
package net.dorviria.domain.onAir.miniReport

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventReportId(val id: Long): Parcelable

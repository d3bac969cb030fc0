/*
 * Wraps a Long identifier so it can be passed through a Parcel: writeToParcel stores the single
 * long, and CREATOR reads it back into a new instance.
 */
package net.dorviria.domain.onAir.report

import android.os.Parcel
import android.os.Parcelable

data class WelriNorReportId(val id: Long) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WelriNorReportId> {
        override fun createFromParcel(parcel: Parcel): WelriNorReportId = WelriNorReportId(parcel.readLong())
        override fun newArray(size: Int): Array<WelriNorReportId?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeLong(id)
}

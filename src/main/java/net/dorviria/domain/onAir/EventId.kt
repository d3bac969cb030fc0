/*
 * Wraps a numeric event identifier so it can travel in a Parcel as a single long, restored through
 * CREATOR.
 */
package net.dorviria.domain.onAir

import android.os.Parcel
import android.os.Parcelable

data class EventId(val value: Long) : Parcelable {

    constructor(input: Parcel) : this(input.readLong())

    override fun writeToParcel(output: Parcel, i: Int) {
        output.writeLong(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventId> {
            override fun createFromParcel(input: Parcel) = EventId(input)
            override fun newArray(size: Int) = arrayOfNulls<EventId>(size)
        }
    }
}

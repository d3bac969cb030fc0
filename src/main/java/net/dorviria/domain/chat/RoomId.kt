package net.dorviria.domain.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Id of a chat room. Parcels as a single long, read back in the same order it is written.
 */
data class RoomId(@JvmField val value: Long) : Parcelable {

    constructor(input: Parcel) : this(input.readLong())

    override fun writeToParcel(output: Parcel, i: Int) {
        output.writeLong(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomId> {
            override fun createFromParcel(input: Parcel) = RoomId(input)
            override fun newArray(size: Int) = arrayOfNulls<RoomId>(size)
        }
    }
}

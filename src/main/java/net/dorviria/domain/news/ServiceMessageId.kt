/*
 * Wraps a numeric message identifier so it can travel in a Parcel as a single long, restored
 * through CREATOR.
 */
package net.dorviria.domain.news

import android.os.Parcel
import android.os.Parcelable

data class ServiceMessageId(val value: Long) : Parcelable {

    constructor(input: Parcel) : this(input.readLong())

    override fun writeToParcel(output: Parcel, i: Int) {
        output.writeLong(value)
    }

    override fun describeContents() = 0

    /**
     * Returns only the number, e.g. "42" rather than the data-class form
     * "ServiceMessageId(value=42)".
     */
    override fun toString(): String = value.toString()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceMessageId> {
            override fun createFromParcel(input: Parcel) = ServiceMessageId(input)
            override fun newArray(size: Int) = arrayOfNulls<ServiceMessageId>(size)
        }
    }
}

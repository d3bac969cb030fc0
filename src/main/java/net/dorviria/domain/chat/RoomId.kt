package net.dorviria.domain.chat

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Id of a chat room. Equality and hashing go by value alone, as with PersonId; Parcelable so that
 * screens and receivers can take it as an extra.
 */
@SuppressLint("ParcelCreator")
class RoomId(val value: Long) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomId) return false
        return this.value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomId> = RoomIdCreator()
    }

    class RoomIdCreator : Parcelable.Creator<RoomId> {
        override fun createFromParcel(parcel: Parcel): RoomId = RoomId(parcel.readLong())

        override fun newArray(size: Int): Array<RoomId?> = arrayOfNulls(size)
    }
}

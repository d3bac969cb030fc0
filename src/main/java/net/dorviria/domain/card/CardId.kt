/*
 * Wraps a Long identifier as a Parcelable with value-based equality, hashing and string form. Two
 * CardIds holding the same number are therefore interchangeable as map keys.
 */
package net.dorviria.domain.card

import android.os.Parcel
import android.os.Parcelable

class CardId(val value: Long) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardId) return false
        return value == other.value
    }

    override fun hashCode() = value.hashCode()

    override fun toString() = value.toString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    companion object CREATOR : Parcelable.Creator<CardId> {
        /**
         * Reads back the single long that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): CardId = CardId(parcel.readLong())
        override fun newArray(size: Int): Array<CardId?> = arrayOfNulls(size)
    }
}

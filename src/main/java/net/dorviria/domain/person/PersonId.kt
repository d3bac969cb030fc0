/*
 * Wraps a Long so a person's identifier can be compared by value and carried through a Parcel.
 * Equality, hash and string form all come from the wrapped number, and writeToParcel and
 * PersonIdCreator must agree on exactly one long.
 */
package net.dorviria.domain.person

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class PersonId(val value: Long) : Parcelable {
    /**
     * A plain class would compare by reference, so this is what lets two instances built from the
     * same number match as map keys or list entries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonId) return false
        return this.value == other.value
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        return this.value.toString()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(value)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonId> = PersonIdCreator()
    }
    class PersonIdCreator : Parcelable.Creator<PersonId> {
        override fun createFromParcel(parcel: Parcel): PersonId {
            return PersonId(parcel.readLong())
        }

        override fun newArray(size: Int): Array<PersonId?> = arrayOfNulls(size)
    }

}

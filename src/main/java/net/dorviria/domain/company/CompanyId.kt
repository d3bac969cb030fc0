package net.dorviria.domain.company

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Id of a company, as the API and the Realm models store it (a string). Equality and hashing go by
 * value alone, as with PersonId; Parcelable so that screens can take it as an extra.
 */
@SuppressLint("ParcelCreator")
class CompanyId(@JvmField val value: String) : Parcelable {
    val rawValue: String get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanyId) return false
        return this.value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyId> = CompanyIdCreator()
    }

    class CompanyIdCreator : Parcelable.Creator<CompanyId> {
        override fun createFromParcel(parcel: Parcel): CompanyId = CompanyId(parcel.readString()!!)

        override fun newArray(size: Int): Array<CompanyId?> = arrayOfNulls(size)
    }
}

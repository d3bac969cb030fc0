package net.dorviria.domain.company

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * A company's id as the server gives it (a string). rawValue is the same string, under the name
 * the realm queries use.
 */
@SuppressLint("ParcelCreator")
class CompanyId(val value: String) : Parcelable {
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
        override fun createFromParcel(parcel: Parcel): CompanyId = CompanyId(parcel.readString() ?: "")

        override fun newArray(size: Int): Array<CompanyId?> = arrayOfNulls(size)
    }
}

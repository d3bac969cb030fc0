package net.dorviria.domain.company

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * A company's id as the server gives it. Equality follows rawValue; toString gives the bare
 * string. Parcelable, so ids travel in intents and saved state.
 */
@SuppressLint("ParcelCreator")
data class CompanyId(val rawValue: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rawValue)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyId> = CompanyIdCreator()
    }
    class CompanyIdCreator : Parcelable.Creator<CompanyId> {
        override fun createFromParcel(parcel: Parcel): CompanyId = CompanyId(parcel.readString()!!)

        override fun newArray(size: Int): Array<CompanyId?> = arrayOfNulls(size)
    }
    override fun toString(): String = rawValue
}

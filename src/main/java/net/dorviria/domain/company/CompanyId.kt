package net.dorviria.domain.company

import android.os.Parcel
import android.os.Parcelable

/**
 * Id of a company. Parcels as a single string; equality follows the string.
 */
data class CompanyId(@JvmField val value: String) : Parcelable {

    val rawValue: String
        get() = value

    constructor(input: Parcel) : this(input.readString()!!)

    override fun writeToParcel(output: Parcel, i: Int) {
        output.writeString(value)
    }

    override fun describeContents() = 0

    override fun toString(): String = value

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanyId> {
            override fun createFromParcel(input: Parcel) = CompanyId(input)
            override fun newArray(size: Int) = arrayOfNulls<CompanyId>(size)
        }
    }
}

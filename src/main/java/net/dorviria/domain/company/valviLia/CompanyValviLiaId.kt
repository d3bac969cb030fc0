package net.dorviria.domain.company.valviLia

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Id of a company visit notice (the API's company_visit_notice_id, a number). Parcelable so that a
 * news item can hand it to the visit notice screen as an intent extra.
 */
@SuppressLint("ParcelCreator")
data class CompanyValviLiaId(val value: Long) : Parcelable {

    constructor(input: Parcel) : this(input.readLong())

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeLong(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanyValviLiaId> {
            override fun createFromParcel(input: Parcel) = CompanyValviLiaId(input)
            override fun newArray(size: Int) = arrayOfNulls<CompanyValviLiaId>(size)
        }
    }
}

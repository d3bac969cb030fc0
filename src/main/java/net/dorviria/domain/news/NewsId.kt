/*
 * Wraps a string identifier so it can travel in a Parcel. The string is written alone and read
 * back through CREATOR, which calls the Parcel constructor.
 */
package net.dorviria.domain.news

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class NewsId(val rawValue: String) : Parcelable {

    /**
     * The non-null assertion throws if the parcel holds a null string at this position.
     */
    constructor(input: Parcel) : this(input.readString()!!)

    override fun writeToParcel(output: Parcel, i: Int) {
        output.writeString(rawValue)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsId> {
            override fun createFromParcel(input: Parcel) = NewsId(input)
            override fun newArray(size: Int) = arrayOfNulls<NewsId>(size)
        }
    }
}

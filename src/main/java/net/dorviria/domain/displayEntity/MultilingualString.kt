/*
 * Parcels the two texts as strings, Japanese then English; the Parcel constructor reads them back
 * in that same order, so both sides must change together.
 */
package net.dorviria.domain.displayEntity

import android.os.Parcel
import android.os.Parcelable

/** A text the server sends in Japanese and English; the display picks one by locale. */
data class MultilingualString(
    val japanese: String,
    val english: String,
) : Parcelable {

    /**
     * A null read back becomes an empty string, so both fields stay non-null.
     */
    constructor(input: Parcel) : this(input.readString() ?: "", input.readString() ?: "")

    override fun writeToParcel(output: Parcel, i: Int) {
        output.writeString(japanese)
        output.writeString(english)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultilingualString> {
            override fun createFromParcel(input: Parcel) = MultilingualString(input)
            override fun newArray(size: Int) = arrayOfNulls<MultilingualString>(size)
        }
    }
}

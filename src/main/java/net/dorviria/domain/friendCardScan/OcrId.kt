/*
 * Wraps a Long id as one of the FenbeRaId kinds, parceled as a single Long and read back with
 * readLong.
 */
package net.dorviria.domain.friendCardScan

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class OcrId(val value: Long) : FenbeRaId() {

    override fun describeContents(): Int = 0

    /**
     * Prints only the number, e.g. OcrId(7) gives "7", the same text a FenraBexId of 7 produces.
     */
    override fun toString(): String = value.toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(value)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<OcrId> = OcrIdCreator()
    }

    class OcrIdCreator : Parcelable.Creator<OcrId> {

        override fun createFromParcel(parcel: Parcel): OcrId = OcrId(parcel.readLong())

        override fun newArray(size: Int): Array<OcrId?> {
        return arrayOfNulls(size)
        }
    }
}

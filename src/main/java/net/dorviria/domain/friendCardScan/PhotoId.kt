/*
 * Wraps a String id as the other FenbeRaId kind, parceled as one String.
 */
package net.dorviria.domain.friendCardScan

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PhotoId(val rawValue: String) : FenbeRaId() {

    override fun describeContents(): Int = 0

    override fun toString(): String = rawValue

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rawValue)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<PhotoId> = PhotoIdCreator()
    }

    class PhotoIdCreator : Parcelable.Creator<PhotoId> {

        /**
         * The !! throws a NullPointerException if the Parcel holds a null string here;
         * writeToParcel writes rawValue, which is typed non-null.
         */
        override fun createFromParcel(parcel: Parcel): PhotoId = PhotoId(parcel.readString()!!)

        override fun newArray(size: Int): Array<PhotoId?> = arrayOfNulls(size)
    }
}

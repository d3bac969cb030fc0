/*
 * Wraps a Long id so it can be passed through an Android Parcel as one written Long.
 */
package net.dorviria.domain.fenraBex

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class FenraBexId(val value: Long) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Gives the bare number, so FenraBexId(42) prints "42" rather than the data-class form.
     */
    override fun toString(): String = value.toString()

    /**
     * One Long is the whole layout, read back by FenraBexIdCreator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(value)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<FenraBexId> = FenraBexIdCreator()
    }

    class FenraBexIdCreator : Parcelable.Creator<FenraBexId> {

        /**
         * Reads with readLong to match the writeLong in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): FenraBexId = FenraBexId(
                parcel.readLong()
        )

        override fun newArray(size: Int): Array<FenraBexId?> {
            return arrayOfNulls(size)
        }
    }
}

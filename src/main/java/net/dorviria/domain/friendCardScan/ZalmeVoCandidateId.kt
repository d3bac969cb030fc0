/*
 * Wraps an Int id so it can travel in a Parcel as one Int.
 */
package net.dorviria.domain.friendCardScan

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 画像メモ候補ID
 */
@SuppressLint("ParcelCreator")
data class ZalmeVoCandidateId(val value: Int):Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Returns the bare number, e.g. "3" for ZalmeVoCandidateId(3).
     */
    override fun toString(): String = value.toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The width matters: the creator reads with readInt, and changing either side to a Long
        // would shift every later read from the same Parcel.
        out.writeInt(value)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<ZalmeVoCandidateId> = ZalmeVoCandidateIdCreator()
    }

    class ZalmeVoCandidateIdCreator : Parcelable.Creator<ZalmeVoCandidateId> {

        override fun createFromParcel(parcel: Parcel): ZalmeVoCandidateId = ZalmeVoCandidateId(
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<ZalmeVoCandidateId?> {
        return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs a candidate image id with a file path and parcels the pair so it can be nested inside
 * MemoDraft's parcel, one entry per image draft.
 */
package net.dorviria.domain.memo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.friendCardScan.ZalmeVoCandidateId

@SuppressLint("ParcelCreator")
class ZalmeVoDraft(
    val draftImageId: ZalmeVoCandidateId,
    val path: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "ZalmeVoDraft(draftImageId=$draftImageId, path=$path)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalmeVoDraft) return false
        if (draftImageId != other.draftImageId) return false
        if (path != other.path) return false
        return true
    }

    /**
     * Combines the id and path with multiplier 31, over the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = draftImageId.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    /**
     * The id's fields come first, then path; ZalmeVoDraftCreator reads in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        draftImageId.writeToParcel(out, flags)
        out.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZalmeVoDraft> = ZalmeVoDraftCreator()
    }

    class ZalmeVoDraftCreator : Parcelable.Creator<ZalmeVoDraft> {
        /**
         * Kotlin evaluates arguments left to right, so the id's fields are consumed before
         * readString picks up the path. A null path throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): ZalmeVoDraft =
            ZalmeVoDraft(ZalmeVoCandidateId.CREATOR.createFromParcel(parcel), parcel.readString()!!)
        override fun newArray(size: Int): Array<ZalmeVoDraft?> = arrayOfNulls(size)
    }
}

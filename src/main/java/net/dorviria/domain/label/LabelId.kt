/*
 * Wraps a Long label id that also serves as a TagId and parcels as one Long. Values of 1 and above
 * are ordinary ids, while the companion names 1 plus several fixed negative values.
 */
package net.dorviria.domain.label

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.tag.TagId

@SuppressLint("ParcelCreator")
data class LabelId(val value: Long):TagId,Parcelable {
    // 1以上なら有効なID
    val isValid: Boolean = value >= 1L

    override fun describeContents(): Int = 0

    override fun toString(): String = value.toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(value)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<LabelId> = LabelIdCreator()

        val ONE = LabelId(1L)
        val MINUS_TWO = LabelId(-2L)
        val MINUS_THREE = LabelId(-3L)
        /**
         * These two are the fixed ids of Label.Recently and Label.Eight.
         */
        val RECENTLY = LabelId(-4L)
        val EIGHT = LabelId(-5L)
        val MINUS_SIX = LabelId(-6L)
        val MINUS_EIGHT = LabelId(-8L)
    }

    class LabelIdCreator : Parcelable.Creator<LabelId> {

        override fun createFromParcel(parcel: Parcel): LabelId = LabelId(parcel.readLong())

        override fun newArray(size: Int): Array<LabelId?> {
            return arrayOfNulls(size)
        }
    }
}

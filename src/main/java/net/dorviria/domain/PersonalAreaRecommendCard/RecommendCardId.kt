/*
 * Wraps a card id as a Parcelable so it can travel between Android components. The parcel holds
 * only the one long, and writeToParcel and createFromParcel must keep agreeing on that.
 */
package net.dorviria.domain.PersonalAreaRecommendCard

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class RecommendCardId(val cardId: Long) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Gives the bare number, so 42 prints as "42" rather than in the data-class form.
     */
    override fun toString(): String = cardId.toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(cardId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendCardId> = object : Parcelable.Creator<RecommendCardId> {
            override fun createFromParcel(parcel: Parcel): RecommendCardId = RecommendCardId(parcel.readLong())

            override fun newArray(size: Int): Array<RecommendCardId?> = arrayOfNulls(size)
        }
    }
}

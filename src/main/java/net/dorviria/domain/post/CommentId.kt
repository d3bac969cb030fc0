/*
 * Wraps a comment's string identifier, compared by value as a data class, and sends it through a
 * Parcel as a single string.
 */
package net.dorviria.domain.post

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CommentId(val rawValue: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rawValue)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentId> = CommentIdCreator()
    }

    class CommentIdCreator : Parcelable.Creator<CommentId> {
        override fun createFromParcel(parcel: Parcel): CommentId {
            // The !! throws if the parcel held a null string; writeToParcel never writes one
            // because rawValue is non-null.
            return CommentId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CommentId?> = arrayOfNulls(size)
    }
}

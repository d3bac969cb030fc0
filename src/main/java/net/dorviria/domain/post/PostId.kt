/*
 * Wraps a post's string identifier as a value-compared data class that crosses a Parcel as one
 * string.
 */
package net.dorviria.domain.post

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PostId(val rawValue: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rawValue)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostId> = PostIdCreator()
    }
    class PostIdCreator : Parcelable.Creator<PostId> {
        override fun createFromParcel(parcel: Parcel): PostId {
            return PostId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PostId?> = arrayOfNulls(size)
    }
    /**
     * Overrides the data class default so string templates and logs show the bare id rather than
     * PostId(rawValue=...).
     */
    override fun toString(): String = rawValue
}

/*
 * Wraps a memo's numeric Long id in its own type and parcels it as a single long.
 */
package net.dorviria.domain.memo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class MemoId(val value: Long) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Equality and hash both depend on value alone, so two MemoId objects with the same number act
     * as the same map key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemoId) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = value.hashCode()
    /**
     * Prints only the number, for example 42 rather than MemoId(value=42).
     */
    override fun toString(): String = value.toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemoId> = MemoIdCreator()
    }

    class MemoIdCreator : Parcelable.Creator<MemoId> {
        override fun createFromParcel(parcel: Parcel): MemoId = MemoId(parcel.readLong())
        override fun newArray(size: Int): Array<MemoId?> = arrayOfNulls(size)
    }
}

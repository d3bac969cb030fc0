/*
 * Wraps a Long token identifier with value-based equals, hashCode and toString. It crosses a
 * Parcel as one long, which the creator reads back at the same width.
 */
package net.dorviria.domain.welrerioVirtualCytaTia

import android.os.Parcel
import android.os.Parcelable

class WelrerioTokenId(val value: Long): Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Written by hand because a plain class would otherwise compare by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelrerioTokenId) return false
        return this.value == other.value
    }
    override fun hashCode(): Int {
        return this.value.hashCode()
    }
    override fun toString(): String {
        return this.value.toString()
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // ReceivedInfo relies on this writing exactly one long before the card data.
        out.writeLong(value)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelrerioTokenId> = WelrerioTokenIdCreator()
    }
    class WelrerioTokenIdCreator : Parcelable.Creator<WelrerioTokenId> {
        override fun createFromParcel(parcel: Parcel): WelrerioTokenId {
            return WelrerioTokenId(parcel.readLong())
        }
        override fun newArray(size: Int): Array<WelrerioTokenId?> = arrayOfNulls(size)
    }
}

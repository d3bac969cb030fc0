/*
 * Groups a received virtual card with its token id and parcels the pair by delegating to each
 * part's own parcel code, token first and card second.
 */
package net.dorviria.domain.welrerioVirtualCytaTia

import android.os.Parcel
import android.os.Parcelable

class WelrerioVirtualCardReceived {
    data class ReceivedInfo(val tokenId: WelrerioTokenId, val virtualCard: WelrerioVirtualCard) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // No per-field marker is written: the layout is the token's long followed directly by
            // the card's fields, which matches the read order in ReceivedInfoCreator.
            tokenId.writeToParcel(out, flags)
            virtualCard.writeToParcel(out, flags)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReceivedInfo> = ReceivedInfoCreator()
        }
        class ReceivedInfoCreator : Parcelable.Creator<ReceivedInfo> {
            override fun createFromParcel(parcel: Parcel): ReceivedInfo {
                return ReceivedInfo(
                    WelrerioTokenId.CREATOR.createFromParcel(parcel),
                    WelrerioVirtualCard.CREATOR.createFromParcel(parcel)
                )
            }
            override fun newArray(size: Int): Array<ReceivedInfo?> = arrayOfNulls(size)
        }
    }
}

/*
 * Sealed base for parcelable ad content. Every subtype exposes a title, advertiser, landing page
 * URL, button title, privacy policy URL and an optional document URL. The subtype here adds a
 * request id, a session and a long id. It writes all nine fields in a fixed order, and its CREATOR
 * reads them back in that same order.
 */
package net.dorviria.domain.ad

import android.os.Parcel
import android.os.Parcelable

sealed class GarnoRexData : Parcelable {
    abstract val title: String
    abstract val advertiser: String
    abstract val landingPageURL: String
    abstract val applicationButtonTitle: String
    abstract val privacyPolicyUrl: String
    /**
     * The only nullable field, so it is the one value read back without a non-null assertion.
     */
    abstract val documentUrl: String?

    data class EightGarnoRexData(
            override val title: String,
            override val advertiser: String,
            override val landingPageURL: String,
            override val applicationButtonTitle: String,
            override val privacyPolicyUrl: String,
            override val documentUrl: String?,
            val requestId: String,
            val session: String,
            val lgoId: Long
    ) : GarnoRexData() {

        override fun describeContents() = 0

        // This order must match createFromParcel exactly. Moving a line shifts every later read
        // onto the wrong field.
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(title)
                writeString(advertiser)
                writeString(landingPageURL)
                writeString(applicationButtonTitle)
                writeString(privacyPolicyUrl)
                writeString(documentUrl)
                writeString(requestId)
                writeString(session)
                writeLong(lgoId)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EightGarnoRexData> = object : Parcelable.Creator<EightGarnoRexData> {
                override fun createFromParcel(parcel: Parcel): EightGarnoRexData {
                    // Each !! throws NullPointerException if that slot held null. Only the sixth
                    // read, documentUrl, accepts null.
                    return EightGarnoRexData(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readLong()
                    )
                }

                // Used by Parcel when it reads arrays of this type. Its slots start null until
                // they are filled.
                override fun newArray(size: Int): Array<EightGarnoRexData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

/*
 * Holds a virtual card's text fields and image bytes and moves them through a Parcel.
 * writeToParcel emits four strings and then two byte arrays, and the creator reads them in that
 * exact order, so reordering either side misaligns every later field.
 */
package net.dorviria.domain.welrerioVirtualCytaTia

import android.os.Parcel
import android.os.Parcelable

data class WelrerioVirtualCard(
    val fullName: String,
    val companyName: String,
    val department: String,
    val title: String,
    val frontCardImageByteArray: ByteArray,
    val profileImageByteArray: ByteArray?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fullName)
        out.writeString(companyName)
        out.writeString(department)
        out.writeString(title)
        out.writeByteArray(frontCardImageByteArray)
        // writeByteArray accepts null and createByteArray returns it, so an absent profile image
        // survives the round trip.
        out.writeByteArray(profileImageByteArray)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelrerioVirtualCard> = WelrerioVirtualCardCreator()
    }

    class WelrerioVirtualCardCreator : Parcelable.Creator<WelrerioVirtualCard> {
        override fun createFromParcel(parcel: Parcel): WelrerioVirtualCard {
            // The !! on the front image throws on a null array, while the profile image may stay
            // null.
            return WelrerioVirtualCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createByteArray()!!,
                parcel.createByteArray()
            )
        }
        override fun newArray(size: Int): Array<WelrerioVirtualCard?> = arrayOfNulls(size)
    }
}

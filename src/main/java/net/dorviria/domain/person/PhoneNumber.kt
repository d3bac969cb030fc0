/*
 * Pairs a number string with a PhoneNumberKind and carries the pair through a Parcel. It writes
 * the kind by its enum name and then the number, the same order in which the creator reads them
 * back.
 */
package net.dorviria.domain.person

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import app.person2.PhoneNumberKind

@SuppressLint("ParcelCreator")
data class PhoneNumber(
    val type: PhoneNumberKind,
    val number: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Because the kind travels as its name, valueOf in createFromParcel throws if that name
        // matches no PhoneNumberKind constant.
        out.writeString(type.name)
        out.writeString(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumber> = PhoneNumberCreator()
    }

    class PhoneNumberCreator : Parcelable.Creator<PhoneNumber> {
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            return PhoneNumber(
                PhoneNumberKind.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PhoneNumber?> = arrayOfNulls(size)
    }

}

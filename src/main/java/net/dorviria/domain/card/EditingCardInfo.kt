/*
 * Holds the fields of a business card being edited and parcels them as one flat record.
 * writeToParcel hands the id, phone numbers and career dates to their own writers and writes the
 * strings directly. createFromParcel reads them back through the matching CREATORs in the same
 * sequence, so the two lists must change together. Only the two career dates are mutable.
 */
package net.dorviria.domain.card

import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.onboarding.CareerDate
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber

data class EditingCardInfo(
    val personId: PersonId,
    val name: String,
    val nameReading: String,
    val companyName: String,
    val companyNameReading: String,
    val department: String,
    val title: String,
    val mail: String,
    val companyPhoneNumber: PhoneNumber,
    val departmentPhoneNumber: PhoneNumber,
    val titlePhoneNumber: PhoneNumber,
    val directPhoneNumber: PhoneNumber,
    val companyFaxNumber: PhoneNumber,
    val phoneNumber: PhoneNumber,
    val postCode: String,
    val address: String,
    val url: String,
    var dateFrom: CareerDate,
    var dateTo: CareerDate
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format. createFromParcel reads by position with no tags, so
     * adding, removing or reordering a line without mirroring it below shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        personId.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(nameReading)
        dest.writeString(companyName)
        dest.writeString(companyNameReading)
        dest.writeString(department)
        dest.writeString(title)
        dest.writeString(mail)
        companyPhoneNumber.writeToParcel(dest, flags)
        departmentPhoneNumber.writeToParcel(dest, flags)
        titlePhoneNumber.writeToParcel(dest, flags)
        directPhoneNumber.writeToParcel(dest, flags)
        companyFaxNumber.writeToParcel(dest, flags)
        phoneNumber.writeToParcel(dest, flags)
        dest.writeString(postCode)
        dest.writeString(address)
        dest.writeString(url)
        // dateFrom and dateTo are var, so the values written are whatever they hold at the moment
        // of parceling.
        dateFrom.writeToParcel(dest, flags)
        dateTo.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<EditingCardInfo> {
        /**
         * Arguments are evaluated left to right, matching both the constructor order and the write
         * order above. A null string from a misaligned parcel fails the !! check with
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = EditingCardInfo(
            PersonId.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            PhoneNumber.CREATOR.createFromParcel(parcel),
            PhoneNumber.CREATOR.createFromParcel(parcel),
            PhoneNumber.CREATOR.createFromParcel(parcel),
            PhoneNumber.CREATOR.createFromParcel(parcel),
            PhoneNumber.CREATOR.createFromParcel(parcel),
            PhoneNumber.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            CareerDate.CREATOR.createFromParcel(parcel),
            CareerDate.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<EditingCardInfo?> = arrayOfNulls(size)
    }
}

/*
 * Says what a label is being attached to: a card scan of a given ScanMode, or a person by
 * PersonId. Each case parcels one field and reads it back through its own CREATOR, with no tag
 * written for the case itself.
 */
package net.dorviria.domain.label

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.person.PersonId
import scan.ScanMode

/**
 * ラベル付与対象
 */
sealed class LabelAttachTarget : Parcelable {
    @SuppressLint("ParcelCreator")
    data class FenbeRa(val cardScanType: ScanMode) : LabelAttachTarget() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stores the enum constant's name, not its ordinal, so reordering ScanMode constants
            // does not change what is read back.
            out.writeString(cardScanType.name)
        }

        companion object {
            @JvmField
            final val CREATOR: Parcelable.Creator<FenbeRa> = FenbeRaCreator()
        }

        class FenbeRaCreator : Parcelable.Creator<FenbeRa> {

            override fun createFromParcel(parcel: Parcel): FenbeRa = FenbeRa(
                    ScanMode.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<FenbeRa?> {
                return arrayOfNulls(size)
                }
        }
    }

    @SuppressLint("ParcelCreator")
    data class Person(val personId: PersonId) : LabelAttachTarget() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The layout is whatever PersonId writes, and PersonCreator must read it back through
            // PersonId.CREATOR.
            personId.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            final val CREATOR: Parcelable.Creator<Person> = PersonCreator()
        }

        class PersonCreator : Parcelable.Creator<Person> {

            override fun createFromParcel(parcel: Parcel): Person = Person(
                    PersonId.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Person?> {
                return arrayOfNulls(size)
                }
        }
    }
}

/*
 * Defines an immutable, parcelable record of one card's person, company, contact, career and
 * status fields, so a card can be passed between Android components. Building a Card, directly or
 * by unparcelling, runs the init block, which fills in imageUrl from cardKind and the two ids.
 * writeToParcel and CardCreator.createFromParcel must handle the fields in exactly the same order.
 * Enum fields are written by constant name and read back with valueOf, and booleans are written as
 * 1 or 0 ints.
 */
package net.dorviria.datasource.sqlite

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.profile.card.DeliveryStatus
import app.profile.card.EntryStatus
import app.profile.card.JobType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each constructor property is written to and read from the parcel, so adding one means editing
 * both writeToParcel and CardCreator in the same position.
 */
@SuppressLint("ParcelCreator")
data class Card(
        val personId: Long,
        val cardId: Long,
        val cardKind: CardKind,
        val fullName: String,
        val fullNameReading: String,
        val email: String,
        val companyName: String,
        val companyNameReading: String,
        val department: String,
        val title: String,
        val postalCode: String,
        val address: String,
        val companyPhoneNumber: String,
        val departmentNumber: String,
        val directLineNumber: String,
        val companyFaxNumber: String,
        val mobilePhoneNumber: String,
        val url: String,
        val careerDateFrom: String,
        val careerDateTo: String,
        val cardDisplayNum: Int,
        val createdAt: String,
        val updatedAt: String,
        val entryStatus: EntryStatus,
        val reEntryFlag: Int,
        val fullEntryStatus: Int,
        val companyId: String,
        val cardDeliveryStatus: DeliveryStatus,
        val jobStatus: JobType,
        val isPrimary: Boolean,
        val isActivated: Boolean
) : Parcelable {

    /**
     * Not a constructor property, so it is not parcelled, and it is true for every instance.
     */
    val isReady: Boolean = true
    /**
     * Not parcelled either: the init block computes it again each time a Card is built, including
     * in createFromParcel.
     */
    val imageUrl: String

    init {
        val createdAtDate: Date = try {
            val inFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            inFormat.parse(createdAt)
        } catch (e: ParseException) {
            Date(0)
        }
        val fin = entryStatus.compareTo(EntryStatus.FINISHED_ENTRY)
        imageUrl = when (cardKind) {
            CardKind.Profile -> {
                "eight_api:///my_card_images/$cardId"
            }
            CardKind.Eight -> {
                "eight_api:///p/$personId/career_images/$cardId.json"
            }
            CardKind.Friend -> {
                "eight_api:///people/$personId/personal_cards/display_card_image"
            }
        }
    }

    /**
     * Each value is a stable integer code, and the codes skip 2, so only 0, 1 and 3 map to a kind.
     */
    enum class CardKind(val value: Int) {
        Profile(0),
        Eight(1),
        Friend(3);

        companion object {

            @JvmStatic
            fun of(value: Int): CardKind {
                // Throws IllegalArgumentException for any code with no matching constant, e.g.
                // of(2).
                return values().firstOrNull { it.value == value }
                        ?: throw IllegalArgumentException("Unknown kind (value: $value).")
            }
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Card> = CardCreator()
    }

    class CardCreator : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // Reads run in the same order as writeToParcel writes. Enum names go through valueOf,
            // which throws if a constant has been renamed or removed, and !! throws if a string
            // slot holds null.
            return Card(
                    personId = parcel.readLong(),
                    cardId = parcel.readLong(),
                    cardKind = CardKind.valueOf(parcel.readString()!!),
                    fullName = parcel.readString()!!,
                    fullNameReading = parcel.readString()!!,
                    email = parcel.readString()!!,
                    companyName = parcel.readString()!!,
                    companyNameReading = parcel.readString()!!,
                    department = parcel.readString()!!,
                    title = parcel.readString()!!,
                    postalCode = parcel.readString()!!,
                    address = parcel.readString()!!,
                    companyPhoneNumber = parcel.readString()!!,
                    departmentNumber = parcel.readString()!!,
                    directLineNumber = parcel.readString()!!,
                    companyFaxNumber = parcel.readString()!!,
                    mobilePhoneNumber = parcel.readString()!!,
                    url = parcel.readString()!!,
                    careerDateFrom = parcel.readString()!!,
                    careerDateTo = parcel.readString()!!,
                    cardDisplayNum = parcel.readInt(),
                    createdAt = parcel.readString()!!,
                    updatedAt = parcel.readString()!!,
                    entryStatus = EntryStatus.valueOf(parcel.readString()!!),
                    reEntryFlag = parcel.readInt(),
                    fullEntryStatus = parcel.readInt(),
                    companyId = parcel.readString()!!,
                    cardDeliveryStatus = DeliveryStatus.valueOf(parcel.readString()!!),
                    jobStatus = JobType.valueOf(parcel.readString()!!),
                    isPrimary = parcel.readInt() != 0,
                    isActivated = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes Booleans as 1 or 0 and enums by name. Reordering any write without matching the read
     * in CardCreator shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(personId)
        out.writeLong(cardId)
        out.writeString(cardKind.name)
        out.writeString(fullName)
        out.writeString(fullNameReading)
        out.writeString(email)
        out.writeString(companyName)
        out.writeString(companyNameReading)
        out.writeString(department)
        out.writeString(title)
        out.writeString(postalCode)
        out.writeString(address)
        out.writeString(companyPhoneNumber)
        out.writeString(departmentNumber)
        out.writeString(directLineNumber)
        out.writeString(companyFaxNumber)
        out.writeString(mobilePhoneNumber)
        out.writeString(url)
        out.writeString(careerDateFrom)
        out.writeString(careerDateTo)
        out.writeInt(cardDisplayNum)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(entryStatus.name)
        out.writeInt(reEntryFlag)
        out.writeInt(fullEntryStatus)
        out.writeString(companyId)
        out.writeString(cardDeliveryStatus.name)
        out.writeString(jobStatus.name)
        out.writeInt((if (isPrimary) 1 else 0))
        out.writeInt((if (isActivated) 1 else 0))
    }

}

/*
 * Holds a from/to pair of dates and carries it between Android components as a Parcelable.
 * writeToParcel writes both dates as serialized values, and CREATOR reads them back in the same
 * order. Equality and hashing use both dates, so two periods with equal bounds compare equal and
 * hash alike.
 */
package net.dorviria.component.invitation

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

@SuppressLint("ParcelCreator")
class InvitationPeriod(
    val from: Date,
    val to: Date
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "InvitationPeriod(from=$from, to=$to)"

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvitationPeriod) return false

        if (from != other.from) return false
        if (to != other.to) return false

        return true
    }

    override fun hashCode(): Int {
        var result = from.hashCode()
        result = 31 * result + to.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeSerializable(from)
        writeSerializable(to)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<InvitationPeriod> {
            // The reads must keep the write order of writeToParcel: from first, then to; swapping
            // either side would swap the dates.
            override fun createFromParcel(parcel: Parcel): InvitationPeriod {
                return InvitationPeriod(
                    from = parcel.readSerializable() as Date,
                    to = parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<InvitationPeriod?> {
                return arrayOfNulls(size)
            }
        }
    }
}

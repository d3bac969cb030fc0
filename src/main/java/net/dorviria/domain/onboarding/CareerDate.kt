/*
 * Holds a year, a 1-based month and a day, with year -1 meaning unset, and turns it into a Date or
 * display text. The nested factory builds instances from a Date or as the unset value. Parcel
 * reads and writes use the same year, month, day order.
 */
package net.dorviria.domain.onboarding

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.deeplink.DateFormatter
import net.eightapp.R
import java.util.Calendar
import java.util.Date

class CareerDate(
    var year: Int,
    var month: Int,
    var day: Int
) : Parcelable {

    companion object {
        @JvmField
        val factory: CareerDateFactory = CareerDateFactory()

        @JvmField
        val CREATOR: Parcelable.Creator<CareerDate> = object : Parcelable.Creator<CareerDate> {
            override fun createFromParcel(parcel: Parcel): CareerDate = CareerDate(parcel)
            // Array slots are filled with unset dates rather than left null.
            override fun newArray(size: Int): Array<CareerDate?> = Array<CareerDate?>(size) { CareerDate(-1, -1, -1) }
        }
    }

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt())

    fun toDate(): Date? = when {
        isUnset() -> null
        else -> Calendar.getInstance().run {
            set(year, month - 1, day)
            time
        }
    }

    fun formatWithPlaceholder(context: Context, @StringRes strResId: Int): String {
        val day =
            when {
                // An unset date uses placeholder text, which is then put into the strResId string
                // in the same way as a real date.
                isUnset() -> context.getString(
                    R.string.profile_old_business_card_comment_add_start_month_end_month_place_holder)
                else -> DateFormatter.formatLong(requireNotNull(toDate()), context)
            }

        return context.getString(strResId, day)
    }

    fun format(context: Context): String {
        return when {
            isUnset() -> context.getString(R.string.v8_activity_card_edit_default_career_string)
            else -> DateFormatter.formatShort(requireNotNull(toDate()), context)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only year is checked, so month and day do not affect the result once year is -1.
     */
    fun isUnset(): Boolean {
        return this.year == -1
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
        dest.writeInt(day)
    }

    class CareerDateFactory {

        /** nullable. return empty date if date is null.*/
        fun fromDate(date: Date?): CareerDate = when {
            date == null -> empty()
            else -> Calendar.getInstance().run {
                time = date
                val year = this.get(Calendar.YEAR)
                // calendarのmonthは0オリジンなので+1が必要
                val month = this.get(Calendar.MONTH) + 1
                val day = this.get(Calendar.DATE)
                CareerDate(year, month, day)
            }
        }

        fun empty(): CareerDate = CareerDate(-1, -1, -1)
    }
}

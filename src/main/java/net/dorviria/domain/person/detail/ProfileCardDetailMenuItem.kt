/*
 * Defines the fixed set of entries in a profile card detail menu, each a singleton holding the
 * string resource for its label. Every entry is Parcelable on its own: it writes one int marker,
 * and its creator reads that int back and returns the same singleton. Unparcelling therefore never
 * makes a second instance, so identity checks and when branches keep working.
 */
package net.dorviria.domain.person.detail

import android.os.Parcel
import android.os.Parcelable

import net.eightapp.R

/**
 * A string resource id; callers resolve it against resources to show the label.
 */
sealed class ProfileCardDetailMenuItem(
    val labelResId: Int
): Parcelable {

    object UpdateRequest: ProfileCardDetailMenuItem(R.string.people_details_three_point_icon_update_request) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The object holds no state, so this placeholder int carries no meaning by its value.
            out.writeInt(1)
        }

        /**
         * Declared inside the object, so Java sees it as a static field of UpdateRequest, which is
         * the form Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateRequest> = UpdateRequestCreator()
        class UpdateRequestCreator : Parcelable.Creator<UpdateRequest> {
            override fun createFromParcel(parcel: Parcel): UpdateRequest {
                // Consumes the marker so the parcel position matches what writeToParcel advanced,
                // then returns the singleton instead of building a new object.
                parcel.readInt()
                return UpdateRequest
            }
            override fun newArray(size: Int): Array<UpdateRequest?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same single-int layout as UpdateRequest; only the label resource differs.
     */
    object Delete: ProfileCardDetailMenuItem(R.string.people_details_three_point_icon_delete) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Delete> = DeleteCreator()
        class DeleteCreator : Parcelable.Creator<Delete> {
            override fun createFromParcel(parcel: Parcel): Delete {
                parcel.readInt()
                return Delete
            }
            override fun newArray(size: Int): Array<Delete?> = arrayOfNulls(size)
        }
    }

    /**
     * Follows the same pattern: the marker is written and read but ignored, and the singleton
     * comes back.
     */
    object Report: ProfileCardDetailMenuItem(R.string.people_details_three_point_icon_report_user) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Report> = ReportCreator()
        class ReportCreator : Parcelable.Creator<Report> {
            override fun createFromParcel(parcel: Parcel): Report {
                parcel.readInt()
                return Report
            }
            override fun newArray(size: Int): Array<Report?> = arrayOfNulls(size)
        }
    }

    /**
     * Share and NotShare differ only in their label resources; both parcel as one ignored int.
     */
    object Share: ProfileCardDetailMenuItem(R.string.people_details_card_date_eightuser_company_premium_share) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Share> = ShareCreator()
        class ShareCreator : Parcelable.Creator<Share> {
            override fun createFromParcel(parcel: Parcel): Share {
                parcel.readInt()
                return Share
            }
            override fun newArray(size: Int): Array<Share?> = arrayOfNulls(size)
        }
    }

    /**
     * Like the other entries, returns itself from createFromParcel after reading the marker.
     */
    object NotShare: ProfileCardDetailMenuItem(R.string.people_details_card_date_eightuser_company_premium_not_shared) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotShare> = NotShareCreator()
        class NotShareCreator : Parcelable.Creator<NotShare> {
            override fun createFromParcel(parcel: Parcel): NotShare {
                parcel.readInt()
                return NotShare
            }
            override fun newArray(size: Int): Array<NotShare?> = arrayOfNulls(size)
        }
    }
}

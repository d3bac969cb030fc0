/*
 * Lists the positions of an event detail backdrop, including settling states, and parcels each one
 * by its constant name.
 */
package net.dorviria.domain.onAir.detail

import android.os.Parcel
import android.os.Parcelable

enum class EventDetailBackdropState : Parcelable {
    EXPANDED,
    COLLAPSED,
    HALF_EXPANDED,
    SETTLING_EXPANDED,
    SETTLING_COLLAPSED,
    SETTLING_HALF_EXPANDED;

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Storing the name means renaming a constant makes valueOf fail when reading parcels that
        // hold the old name.
        out.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventDetailBackdropState> {
            // valueOf throws on an unknown name, and the assertion throws on a null string.
            override fun createFromParcel(input: Parcel) = valueOf(input.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<EventDetailBackdropState>(size)
        }
    }
}

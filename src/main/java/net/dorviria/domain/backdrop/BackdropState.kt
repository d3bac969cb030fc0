/*
 * Backdrop state enum that writes itself into a parcel as its constant name and restores itself
 * with valueOf.
 */
package net.dorviria.domain.backdrop

import android.os.Parcel
import android.os.Parcelable

/**
 * バックドロップの現在の状態。
 */
enum class BackdropState : Parcelable {
    EXPANDED,
    COLLAPSED,
    HIDDEN,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BackdropState> {
        override fun createFromParcel(parcel: Parcel): BackdropState {
            val name = parcel.readString()
            // A null string fails the !! check, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return BackdropState.valueOf(name!!)
        }

        override fun newArray(size: Int): Array<BackdropState?> = arrayOfNulls(size)
    }
}

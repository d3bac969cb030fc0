package net.dorviria.domain.capture

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class CameraResult(
    val frontPath: String,
    val isSmartCaptureResult: Boolean
) : Parcelable {
    /** The name the onboarding screens read: true when smart capture cropped the card itself. */
    val flag: Boolean get() = isSmartCaptureResult

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(frontPath)
        // A Boolean travels as an Int here: 1 for true, 0 for false; the reader treats any nonzero
        // value as true.
        dest.writeInt(if (isSmartCaptureResult) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CameraResult> {
        /**
         * Fields must be read in the same order writeToParcel wrote them: path first, then the
         * smart capture flag.
         */
        override fun createFromParcel(parcel: Parcel) = CameraResult(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<CameraResult>(size)
    }
}

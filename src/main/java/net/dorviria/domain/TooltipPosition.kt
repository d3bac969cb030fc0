/*
 * Gives a tooltip's placement as four margins plus horizontal and vertical gravity, and can be
 * sent through Android parcels. writeToParcel and createFromParcel must use the same order: start,
 * end, top and bottom as ints, then the two gravity names as strings.
 */
package net.dorviria.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TooltipPosition(
        val startMargin: Int,
        val endMargin: Int,
        val topMargin: Int,
        val bottomMargin: Int,
        val horizontalGravity: HorizontalGravity,
        val verticalGravity: VerticalGravity
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TooltipPosition> = object : Parcelable.Creator<TooltipPosition> {
            // Gravities are rebuilt with valueOf on the written name, so a name that matches no
            // constant throws IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = TooltipPosition(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), HorizontalGravity.valueOf(parcel.readString()), VerticalGravity.valueOf(parcel.readString()))
            override fun newArray(size: Int) = arrayOfNulls<TooltipPosition>(size)
        }
    }

    enum class HorizontalGravity {
        START,
        CENTER,
        END
    }

    enum class VerticalGravity {
        TOP,
        CENTER,
        BOTTOM
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(startMargin)
        out.writeInt(endMargin)
        out.writeInt(topMargin)
        out.writeInt(bottomMargin)
        // Writes the constant name, not its ordinal, so reordering constants still reads back
        // correctly.
        out.writeString(horizontalGravity.name)
        out.writeString(verticalGravity.name)
    }
}

/*
 * Models three footer choices (none, an apply button, or a reply button tied to a chat room) and
 * lets each choice cross an Android Parcel. The two objects write a single placeholder Int, and
 * their creators read it and drop it so the read position stays in step. ReplyButton hands its
 * whole layout to RoomId. Nothing written marks which subtype produced the data, so a reader must
 * already pick the matching CREATOR.
 */
package net.dorviria.domain.fenraBex

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.chat.RoomId

@SuppressLint("ParcelCreator")
sealed interface FenraBexDetailFooterType : Parcelable {

    object None : FenraBexDetailFooterType {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The 1 carries no data; NoneCreator reads it back and ignores it, and ApplyButton
            // writes the same bytes.
            out.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<None> = NoneCreator()

        class NoneCreator : Parcelable.Creator<None> {

            override fun createFromParcel(parcel: Parcel): None {
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
                }
        }
    }

    data class ReplyButton(val roomId: RoomId) : FenraBexDetailFooterType {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Adds no bytes of its own: the layout is exactly what RoomId writes, and
            // ReplyButtonCreator reads it back through RoomId.CREATOR.
            roomId.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            final val CREATOR: Parcelable.Creator<ReplyButton> = ReplyButtonCreator()
        }

        class ReplyButtonCreator : Parcelable.Creator<ReplyButton> {

            override fun createFromParcel(parcel: Parcel): ReplyButton = ReplyButton(
                    RoomId.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ReplyButton?> {
                return arrayOfNulls(size)
                }
        }
    }

    object ApplyButton : FenraBexDetailFooterType {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        final val CREATOR: Parcelable.Creator<ApplyButton> = ApplyButtonCreator()

        class ApplyButtonCreator : Parcelable.Creator<ApplyButton> {

            override fun createFromParcel(parcel: Parcel): ApplyButton {
                parcel.readInt()
                return ApplyButton
            }

            override fun newArray(size: Int): Array<ApplyButton?> {
                return arrayOfNulls(size)
                }
        }
    }
}

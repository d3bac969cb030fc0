/*
 * Sealed set of the detail views an event screen can show: three stateless singletons and one case
 * that carries an optional tag name. Each subtype has its own CREATOR. The singletons write a
 * marker int and are restored as the same object instance. ShowEventEnded writes only its string.
 */
package net.dorviria.domain.onAir.detail

import android.os.Parcel
import android.os.Parcelable

sealed class EventDetailViewType : Parcelable {

    object Default : EventDetailViewType() {

        @Suppress("unused_parameter")
        override fun writeToParcel(output: Parcel, i: Int) {
            // The value 1 is a placeholder that gives the parcel some content; the reader skips it
            // without checking it.
            output.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Default> {
            override fun createFromParcel(input: Parcel): Default {
                // Reads the marker only to move the parcel position past what writeToParcel wrote,
                // then returns the singleton rather than a new instance.
                input.readInt()
                return Default
            }

            override fun newArray(size: Int) = arrayOfNulls<Default>(size)
        }
    }

    object ShowParticipants : EventDetailViewType() {

        @Suppress("unused_parameter")
        override fun writeToParcel(output: Parcel, i: Int) {
            output.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowParticipants> {
            override fun createFromParcel(input: Parcel): ShowParticipants {
                input.readInt()
                return ShowParticipants
            }

            override fun newArray(size: Int) = arrayOfNulls<ShowParticipants>(size)
        }
    }

    object ShowNowOnAirEvent : EventDetailViewType() {

        @Suppress("unused_parameter")
        override fun writeToParcel(output: Parcel, i: Int) {
            output.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowNowOnAirEvent> {
            override fun createFromParcel(input: Parcel): ShowNowOnAirEvent {
                input.readInt()
                return ShowNowOnAirEvent
            }

            override fun newArray(size: Int) = arrayOfNulls<ShowNowOnAirEvent>(size)
        }
    }

    data class ShowEventEnded(val createdTagName: String?) : EventDetailViewType() {

        /**
         * readString may return null, which createdTagName accepts, so an absent tag name
         * round-trips as null.
         */
        constructor(input: Parcel) : this(input.readString())

        override fun writeToParcel(output: Parcel, i: Int) {
            output.writeString(createdTagName)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowEventEnded> {
                override fun createFromParcel(input: Parcel) = ShowEventEnded(input)
                override fun newArray(size: Int) = arrayOfNulls<ShowEventEnded>(size)
            }
        }
    }
}

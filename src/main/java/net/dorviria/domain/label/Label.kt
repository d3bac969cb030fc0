/*
 * Models a label as either a user-defined one with a positive stored id or one of two built-in
 * labels whose ids are fixed negative constants. Each subtype parcels itself and reads back
 * through its own CREATOR. UserDefined writes its id and then its name, while the built-ins write
 * only the name and take their id from the class. No subtype tag is written, so the reader must
 * know which CREATOR to use.
 */
package net.dorviria.domain.label

import android.os.Parcel
import android.os.Parcelable

/**
 * ラベル
 */
sealed class Label : Parcelable {
    abstract val id: LabelId
    abstract val name: String

    /** The label's id, under the name the SQLite side uses. */
    val labelId: LabelId
        get() = id

    data class UserDefined(override val id: LabelId, override val name: String) : Label()
    {
        init {
            // Checked on every construction, including createFromParcel, so LabelId(0) or any
            // negative id such as LabelId.RECENTLY throws IllegalArgumentException.
            require(id.isValid) { "Invalid ID is given (must be greater or equal than ${LabelId.ONE})." }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            id.writeToParcel(out, flags)
            out.writeString(name)
        }

        companion object {
            @JvmField
            final val CREATOR: Parcelable.Creator<UserDefined> = UserDefinedCreator()
        }

        class UserDefinedCreator : Parcelable.Creator<UserDefined> {

            /**
             * Reads the id first and the name second, the same order writeToParcel writes them.
             */
            override fun createFromParcel(parcel: Parcel): UserDefined = UserDefined(
                    LabelId.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<UserDefined?> {
                return arrayOfNulls(size)
                }
        }
    }

    data class Recently(override val name: String = ""):Label() {
        /**
         * Fixed at -4 and never parceled; it is outside the constructor, so two Recently values
         * compare equal whenever their names match.
         */
        override val id: LabelId = LabelId.RECENTLY

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            final val CREATOR: Parcelable.Creator<Recently> = RecentlyCreator()
        }

        class RecentlyCreator : Parcelable.Creator<Recently> {

            override fun createFromParcel(parcel: Parcel): Recently = Recently(parcel.readString()!!)

            override fun newArray(size: Int): Array<Recently?> {
                return arrayOfNulls(size)
                }
        }
    }

    data class Eight(override val name: String = "") : Label() {
        /**
         * Likewise fixed, at -5, and left out of the Parcel.
         */
        override val id: LabelId = LabelId.EIGHT

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            final val CREATOR: Parcelable.Creator<Eight> = EightCreator()
        }

        class EightCreator : Parcelable.Creator<Eight> {

            override fun createFromParcel(parcel: Parcel): Eight = Eight(parcel.readString()!!)

            override fun newArray(size: Int): Array<Eight?> {
                return arrayOfNulls(size)
                }
        }
    }
}

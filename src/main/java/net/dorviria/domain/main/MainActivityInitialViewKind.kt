/*
 * Describes which screen the main activity opens on, as a sealed set of parcelable cases that can
 * travel inside an Intent or saved state. Home and Career carry optional arguments, while Camera,
 * Contacts and MyPage are singletons with nothing to carry. Each case writes only its own fields
 * and has its own CREATOR, and no case tag is written. A parcel must therefore be read back
 * through the CREATOR of the case that wrote it, and each writer and its creator must keep the
 * same field order.
 */
package net.dorviria.domain.main

import android.os.Parcel
import android.os.Parcelable
import app.syvabex.CareerEventType
import net.dorviria.domain.post.PostId
import app.requirement.ActionLogCategory

sealed class MainActivityInitialViewKind : Parcelable {
    class Home(
        val postId: PostId? = null,
    ) : MainActivityInitialViewKind() {
        override fun toString() = "Home(pickUpPostId=$postId)"

        override fun describeContents(): Int = 0
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Home) return false
            if (postId != other.postId) return false
            return true
        }

        /**
         * A null postId hashes to 0 through Kotlin's nullable hashCode extension, which matches
         * equals treating two null ids as equal.
         */
        override fun hashCode(): Int = postId.hashCode()

        /**
         * Writes a presence flag before the id: 0 alone for null, or 1 followed by whatever PostId
         * writes. HomeCreator reads the flag first to decide whether to call PostId.CREATOR.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (postId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                postId.writeToParcel(out, flags)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field on Home, which is where the Android
             * framework looks it up by reflection.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Home> = HomeCreator()
        }

        class HomeCreator : Parcelable.Creator<Home> {
            override fun createFromParcel(parcel: Parcel): Home = Home(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PostId.CREATOR.createFromParcel(parcel)
                }
            )
            override fun newArray(size: Int): Array<Home?> = arrayOfNulls(size)
        }
    }

    object Camera : MainActivityInitialViewKind() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes one marker int so the singleton still has a body, and CameraCreator must read
            // it back to keep the parcel position aligned.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Camera> = CameraCreator()

        class CameraCreator : Parcelable.Creator<Camera> {
            override fun createFromParcel(parcel: Parcel): Camera {
                parcel.readInt() // consumes the marker written by writeToParcel
                // Returning the object itself keeps identity, so comparisons and when-branches
                // against Camera still match after unparceling.
                return Camera
            }

            override fun newArray(size: Int): Array<Camera?> = arrayOfNulls(size)
        }
    }

    object Contacts : MainActivityInitialViewKind() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This is the same one-int marker as Camera, and ContactsCreator consumes it.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Contacts> = ContactsCreator()

        class ContactsCreator : Parcelable.Creator<Contacts> {
            override fun createFromParcel(parcel: Parcel): Contacts {
                parcel.readInt() // consumes the marker written by writeToParcel
                return Contacts
            }

            override fun newArray(size: Int): Array<Contacts?> = arrayOfNulls(size)
        }
    }

    class Career(
        val tabKind: ActionLogCategory? = null,
        val welriNorInitialListItemPositionKind: CareerEventType = CareerEventType.None,
    ) : MainActivityInitialViewKind() {
        override fun toString() = "Career(tabKind=$tabKind, welriNorInitialListItemPositionKind=$welriNorInitialListItemPositionKind)"

        override fun describeContents(): Int = 0
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Career) return false
            if (tabKind != other.tabKind) return false
            if (welriNorInitialListItemPositionKind != other.welriNorInitialListItemPositionKind) return false
            return true
        }

        /**
         * Combines both fields with the usual multiplier 31. A null tabKind counts as 0, so
         * Career() hashes to 31 * 0 plus the hash of CareerEventType.None.
         */
        override fun hashCode(): Int {
            var result = tabKind?.hashCode() ?: 0
            result = 31 * result + welriNorInitialListItemPositionKind.hashCode()
            return result
        }

        /**
         * Enums are stored by constant name, with a 0 or 1 flag only for the nullable tabKind.
         * Renaming a constant makes valueOf throw IllegalArgumentException when a parcel holding
         * the old name is read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (tabKind == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(tabKind.name)
            }
            out.writeString(welriNorInitialListItemPositionKind.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Career> = CareerCreator()
        }

        class CareerCreator : Parcelable.Creator<Career> {
            /**
             * Reads in write order: the flag, the optional tab name, then the event type name. A
             * null string fails at !! with a NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): Career = Career(
                tabKind = if (parcel.readInt() == 0) null else ActionLogCategory.valueOf(parcel.readString()!!),
                welriNorInitialListItemPositionKind = CareerEventType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<Career?> = arrayOfNulls(size)
        }
    }

    object MyPage : MainActivityInitialViewKind() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a one-int marker, which MyPageCreator reads back and discards.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MyPage> = MyPageCreator()

        class MyPageCreator : Parcelable.Creator<MyPage> {
            override fun createFromParcel(parcel: Parcel): MyPage {
                parcel.readInt() // consumes the marker written by writeToParcel
                return MyPage
            }

            override fun newArray(size: Int): Array<MyPage?> = arrayOfNulls(size)
        }
    }
}

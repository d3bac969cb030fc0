/*
 * Models a business card image as either a loadable URL or no image, and builds one from a local
 * file path. fromPath maps an empty path to NoImage and otherwise wraps the path's file URI string
 * in Url. Each variant parcels itself through its own CREATOR.
 */
package net.dorviria.domain.card

import android.text.TextUtils
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import image.loadable.LoadableImage
import java.io.File
import net.eightapp.R

sealed class CardImage : Parcelable {

    data class Url(
        override val url: String
    ) : CardImage(), LoadableImage {
        private val placeholderResId = R.drawable.img_business_card_noimage_s

        override val placeHolderImageResId: Int = 0
        override val errorImageResId: Int = placeholderResId

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<Url> {
            override fun createFromParcel(parcel: Parcel): Url = Url(parcel.readString()!!)
            override fun newArray(size: Int): Array<Url?> = arrayOfNulls(size)
        }
    }

    object NoImage : CardImage() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // NoImage carries no data. This int exists only so its CREATOR has a value to consume,
            // and createFromParcel reads and discards it to keep the parcel position aligned.
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoImage> {
            override fun createFromParcel(parcel: Parcel): NoImage {
                parcel.readInt()
                return NoImage
            }

            override fun newArray(size: Int): Array<NoImage?> = arrayOfNulls(size)
        }
    }

    companion object Factory {
        fun fromPath(path: String): CardImage = if (TextUtils.isEmpty(path)) {
            NoImage
        } else {
            val uri = Uri.fromFile(File(path))
            CardImage.Url(uri.toString())
        }
    }
}

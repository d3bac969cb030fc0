/*
 * Parcelable choices for a user's icon: a remote URL, no image, the current user, or an in-memory
 * bitmap.
 */
package net.dorviria.domain.user

import android.os.Parcelable
import image.loadable.LoadableImage
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.eightapp.R

sealed class UserIcon: Parcelable {
    @Parcelize
    data class Url(override val url: String) : UserIcon(), LoadableImage {
        /**
         * Excluded from parcelling, so these values are rebuilt from the constant after
         * unparcelling.
         */
        @IgnoredOnParcel
        override val placeHolderImageResId: Int = R.drawable.icon_user_noimg

        @IgnoredOnParcel
        override val errorImageResId: Int = R.drawable.icon_user_noimg

        /**
         * Overrides the generated form, though it prints the same single url field.
         */
        override fun toString(): String = "Url(url=$url)"
    }

    @Parcelize
    object NoImage: UserIcon()

    @Parcelize
    object Me: UserIcon()

    /**
     * Carries the bitmap itself in the parcel.
     */
    @Parcelize
    data class Bitmap(val bitmap: android.graphics.Bitmap): UserIcon()
}

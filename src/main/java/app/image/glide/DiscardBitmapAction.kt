/*
 * Bitmap callback that ignores its argument; it is loadImageFile's default onSuccess.
 */
package app.image.glide

import android.graphics.Bitmap

object DiscardBitmapAction : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {}
}

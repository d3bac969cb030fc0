/*
 * ImageClearer that cancels and clears any Glide load bound to its ImageView.
 */
package app.image.glide

import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideImageClearer(private val imageView: ImageView) : ImageClearer {
    override fun clear() {
        Glide.with(imageView).clear(imageView)
    }
}

package app.image.request

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Told how one image load ended: with the loaded resource, or with Glide's error (null when Glide
 * gives none).
 */
interface ImageRequestListener<T> : RequestListener<T> {
    fun onResourceReady(resource: T)

    fun onLoadFailed(e: GlideException?)

    // Glide's callbacks pass on to the two above; false lets Glide still set the target.
    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        onResourceReady(resource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        onLoadFailed(e)
        return false
    }
}

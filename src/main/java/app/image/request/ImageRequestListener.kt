package app.image.request

import com.bumptech.glide.load.engine.GlideException

/**
 * Told how one image load ended: with the loaded resource, or with Glide's error (null when Glide
 * gives none).
 */
interface ImageRequestListener<T> {
    fun onResourceReady(resource: T)

    fun onLoadFailed(e: GlideException?)
}

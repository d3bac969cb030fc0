/*
 * Adapts two optional callbacks to ImageRequestListener<Drawable>. onResourceReady runs
 * successCallback, and onLoadFailed runs errorCallback and ignores the exception. A null callback
 * is skipped.
 */
package app.image.glide

import android.graphics.drawable.Drawable
import app.image.request.ImageRequestListener
import com.bumptech.glide.load.engine.GlideException

class GlideLoadCallback(
    private val errorCallback: (() -> Unit)?,
    private val successCallback: (() -> Unit)?
) : ImageRequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable) {
        successCallback?.invoke()
    }

    override fun onLoadFailed(e: GlideException?) {
        errorCallback?.invoke()
    }

}

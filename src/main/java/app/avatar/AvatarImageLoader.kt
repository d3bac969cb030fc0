/*
 * Extension functions on ImageLoader2 that load avatar images into an ImageView, falling back to a
 * placeholder drawable chosen by thread kind. An empty URL skips loading and shows the placeholder
 * from placeholderResourceFor. Otherwise loadCached's callback shows the bitmap, a loading
 * drawable or an error drawable. loadPrivateAvatar is loadAvatarImage with the kind fixed to
 * PRIVATE.
 */
package app.avatar

import android.widget.ImageView
import app.image.glide.ImageLoader2
import app.model.ThreadRecord
import com.android.volley.VolleyError
import net.eightapp.R

fun ImageLoader2.loadAvatarImage(url: String, view: ImageView, roomKind: ThreadRecord.ThreadKind): ImageLoader2.ImageResponse? {
    // Returns null here because no request is started; a response object comes back only from
    // loadCached.
    return if (url.isEmpty()) {
        view.setImageResource(roomKind.placeholderResourceFor())
        null
    } else {
        loadCached(url, object : ImageLoader2.ImageLoadCallback {
            override fun onImageResponse(response: ImageLoader2.ImageResponse, isImmediate: Boolean) {
                // A response whose bitmap is null shows the loading drawable instead.
                response.bitmap?.let { view.setImageBitmap(it) } ?: view.setImageResource(R.drawable.profile_image_loading)
            }

            override fun onErrorResponse(error: VolleyError) {
                view.setImageResource(R.drawable.ic_icon_group_no_img_m)
            }
        }, false)
    }
}

fun ImageLoader2.loadPrivateAvatar(url: String, view: ImageView): ImageLoader2.ImageResponse? {
    return loadAvatarImage(url, view, ThreadRecord.ThreadKind.PRIVATE)
}

fun ThreadRecord.ThreadKind.placeholderResourceFor() = when (this) {
    ThreadRecord.ThreadKind.GROUP -> R.drawable.icon_group_no_image_light_gray
    ThreadRecord.ThreadKind.PRIVATE -> R.drawable.icon_user_noimg
    ThreadRecord.ThreadKind.CORPORATION -> R.drawable.icon_company_noimg
    // UNKNOWN has no placeholder, so an empty URL combined with this kind throws.
    ThreadRecord.ThreadKind.UNKNOWN -> throw IllegalStateException()
}

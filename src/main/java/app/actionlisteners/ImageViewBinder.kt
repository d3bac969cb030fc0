/*
 * Shows a stamp image in an ImageView at the stamp's size scaled by screen density, loading it
 * through ImageLoader2. Each bind clears the view, cancels the request kept in the view's tag by
 * the previous bind, resizes the view, and stores the new request in the tag. The load callback
 * sets the bitmap, or a no-network drawable on error.
 */
package app.actionlisteners

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.image.glide.ImageLoader2
import app.model.StampImage
import com.android.volley.VolleyError
import net.eightapp.R

class ImageViewBinder(val imageView: ImageView, val eightImageLoader: ImageLoader2) {

    /**
     * Stamp width and height are multiplied by this; for example, 40 at density 2.0 gives 80 px.
     */
    val density = imageView.context.resources.displayMetrics.density

    fun bind(stampImage: StampImage){
        imageView.visibility = View.VISIBLE
        // Clears the previous stamp's picture so it does not stay visible while the new one loads.
        imageView.setImageDrawable(null)
        // cancel the request still attached to this view from an earlier bind
        val tag = imageView.tag
        if (tag is ImageLoader2.ImageResponse) {
            tag.clear()
        }

        // toInt truncates, so 25 at density 1.5 gives 37, not 38.
        val height = (stampImage.height * density).toInt()
        val width = (stampImage.width * density).toInt()
        imageView.layoutParams.height = height
        imageView.layoutParams.width = width
        imageView.requestLayout()

        // Storing the returned response as the tag is what lets the next bind cancel it.
        imageView.tag = eightImageLoader.loadSized(
            stampImage.imageUrl,
            object : ImageLoader2.ImageLoadCallback {
                override fun onImageResponse(response: ImageLoader2.ImageResponse, isImmediate: Boolean) {
                    val bitmap: Bitmap? = response.bitmap
                    // A null bitmap leaves the view empty.
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap)
                    }
                }

                override  fun onErrorResponse(error: VolleyError) {
                    imageView.setImageResource(R.drawable.no_image_bc_network)
                }
            },
            width,
            height
        )

    }

}

/*
 * Extension functions on ImageLoader2 that fill an ImageView from a LoadableImage or a file. The
 * URL variants first set a starting view state and return null without loading when the URL is
 * empty. Otherwise they call loadSized with 0 and 0 and a callback that shows the bitmap or the
 * image's error resource. loadImageFile decodes with RxJava and returns the Disposable from
 * subscribe.
 */
@file:JvmName("ImageLoadHelper")

package app.image.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.android.volley.VolleyError
import image.loadable.LoadableImage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.supercharge.shimmerlayout.ShimmerLayout
import java.io.File

fun ImageLoader2.loadImageWithShimmer(image: LoadableImage, imageView: ImageView, shimmerLayout: ShimmerLayout): ImageLoader2.ImageResponse? {
    // The old drawable is cleared before the URL check, so an empty URL also leaves the view
    // blank.
    imageView.setImageDrawable(null)
    if (image.url.isEmpty()) {
        return null
    }
    // The shimmer starts only once a load will run. It is stopped in onErrorResponse, or in
    // onImageResponse only when the bitmap is non-null.
    shimmerLayout.startShimmerAnimation()
    return loadSized(
        image.url,
        object : ImageLoader2.ImageLoadCallback {
            override fun onImageResponse(response: ImageLoader2.ImageResponse, isImmediate: Boolean) {
                response.bitmap?.let {
                    imageView.setImageBitmap(it)
                    shimmerLayout.stopShimmerAnimation()
                }
            }

            override fun onErrorResponse(error: VolleyError) {
                imageView.setImageResource(image.errorImageResId)
                shimmerLayout.stopShimmerAnimation()
            }
        },
        0,
        0
    )
}

fun ImageLoader2.loadImageWithPlaceholder(
    image: LoadableImage,
    imageView: ImageView,
    onSuccess: ((Bitmap) -> Unit)? = null,
    onError: (() -> Unit)? = null
): ImageLoader2.ImageResponse? {
    // The placeholder is set before the URL check, so an empty URL keeps the placeholder and
    // returns null.
    imageView.setImageResource(image.placeHolderImageResId)
    if (image.url.isEmpty()) {
        return null
    }
    return loadSized(
        image.url,
        object : ImageLoader2.ImageLoadCallback {
            override fun onImageResponse(response: ImageLoader2.ImageResponse, isImmediate: Boolean) {
                response.bitmap?.let {
                    // onSuccess sees the bitmap before the view shows it; likewise onError runs
                    // before the error image is set.
                    onSuccess?.invoke(it)
                    imageView.setImageBitmap(it)
                }
            }

            override fun onErrorResponse(error: VolleyError) {
                onError?.invoke()
                imageView.setImageResource(image.errorImageResId)
            }
        },
        0,
        0
    )
}

fun ImageLoader2.loadImage(image: LoadableImage, imageView: ImageView) =
    loadImageWithPlaceholder(image, imageView)

/**
 * Decoding runs on the io scheduler and the callbacks on the main thread. doFinally makes
 * onFinally run after success, error or disposal.
 */
fun ImageLoader2.loadImageFile(
    imageFile: File?,
    imageView: ImageView,
    onSuccess: (Bitmap) -> Unit = DiscardBitmapAction,
    onError: (() -> Unit)? = null,
    onFinally: () -> Unit = NoOpAction
) = Single.fromCallable { BitmapFactory.decodeFile(imageFile?.absolutePath) }
    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .doFinally { onFinally() }
    .subscribe(
        { bitmap ->
            imageView.setImageBitmap(bitmap)
            onSuccess(bitmap)
        },
        {
            onError?.invoke()
        }
    )

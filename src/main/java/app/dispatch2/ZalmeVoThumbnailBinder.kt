/*
 * When invoked, loads the large image of a memo item into the thumbnail view and sizes the request
 * from the item's thumbnail dimensions. The view passed to invoke is not read; the image goes to
 * the view given at construction.
 */
package app.dispatch2

import android.view.View
import android.widget.ImageView
import app.image.glide.ProgressImageCallback
import app.zalmevo.ZalmeVo
import net.eightapp.R

internal class ZalmeVoThumbnailBinder(
        private val thumbnailView: ImageView,
        private val personDetailParams: PersonDetailParams,
        private val zalmeVo: ZalmeVo
) : (View) -> Unit {

    override fun invoke(view: View) {
        val progressImageCallback =
                ProgressImageCallback(R.drawable.no_image_ogp, thumbnailView, null)
        val density =
                personDetailParams.context.resources.displayMetrics.density
        // Thumbnail size times density, truncated: 100 at density 2.75 gives 275, and 101 gives
        // 277 (277.75 truncated).
        val width =
                (zalmeVo.thumbnailWidth * density).toInt()
        val height =
                (zalmeVo.thumbnailHeight * density).toInt()
        personDetailParams.imageLoader
                .loadSized("${personDetailParams.memoRepository.apiEndPoint}" +
                        "/personal_memos/image_memos/${zalmeVo.imageId.rawValue}/image" +
                        "?size=${PersonDetailParams.ImageSize.LARGE.value}",
                        progressImageCallback,
                        width,
                        height)
    }
}

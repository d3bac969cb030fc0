/*
 * Draws a picked draft image into the owner's attached image view when invoked with a view. It
 * first checks that the uri can still be opened and resets the composer model if not. It then
 * decodes a bitmap scaled to the inner area's measured width, reads the image orientation, and
 * builds an image matrix that centres, rotates and scales the bitmap to fill that width. The inner
 * area must already be measured, since a zero width gives a zero scale and a zero-height view.
 */
package app.sharedpost

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import app.deeplink.ImageScaler
import app.feed3.PostComposer

class ImagePreviewLoader (private val owner: CreatePostView, private val source: PostComposer.PostState.Draft.NewDraft) : (View)->Unit {

    override fun invoke(view: View) {

        // The picked uri may no longer be readable
        try {
            // Opening and closing the stream only probes access; a SecurityException resets the
            // model and nothing is drawn.
            owner.rootView.context.contentResolver.openInputStream(source.uri).use {
                // Just try to open for capturing exception
            }
        } catch (e: SecurityException) {
            owner.model.resetState()
            return
        }

        val bitmap = ImageScaler.decodeScaled(
            owner.rootView.context.contentResolver,
            source.uri,
            owner.optionalInnerArea.measuredWidth
        )

        val orientation = ImageScaler.readOrientation(owner.rootView.context, source.uri)
        val rect = RectF(0F, 0F, bitmap.width.toFloat(), bitmap.height.toFloat())
        val matrix = Matrix().also {
            it.postRotate(orientation.angle)
        }
        // Mapping the bitmap bounds through the rotation gives the displayed size: at 90 degrees,
        // a 400x300 bitmap becomes 300 wide and 400 tall.
        matrix.mapRect(rect)

        // An area width of 600 and a rotated width of 300 give a scale of 2, so the view height
        // becomes 400 * 2 = 800.
        val scale = owner.optionalInnerArea.measuredWidth.toFloat() / rect.width()

        val imageRect = RectF( 0F, 0F, owner.optionalInnerArea.measuredWidth.toFloat(), rect.height() * scale )

        owner.attachedImage.setImageBitmap(bitmap)
        owner.attachedImage.layoutParams.height = imageRect.height().toInt()
        // Order matters: the translate puts the bitmap centre on the target centre, then the
        // rotate and the scale both pivot on that centre, so the image stays centred.
        owner.attachedImage.imageMatrix = Matrix().also {
            it.postTranslate(imageRect.centerX() - bitmap.width / 2f, imageRect.centerY() - bitmap.height / 2f)
            it.postRotate(orientation.angle, imageRect.centerX(), imageRect.centerY())
            it.postScale(scale, scale, imageRect.centerX(), imageRect.centerY())
        }
    }
}

/*
 * Runs after a quick-scan save. It maps the detected regions out of preview space, prepares the
 * fragment, then adds one animated card per saved image.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import android.graphics.Bitmap
import app.ui.animation.CardAnimator
import app.imaging.DetectedImage
import kotlinx.coroutines.CoroutineScope

class QuickScanSaveContinuation(
    private val fragment: QuickScanFragment,
    private val result: DetectedImage,
    private val cardAnimator: CardAnimator,
    private val images: List<Pair<String, Bitmap>>
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // A null mapping returns false before anything is prepared or animated.
        val regions = fragment.transRegionFromPreviewArea(result) ?: return false
        fragment.feature.prepare()
        fragment.subscribePhotoDataUpdates()

        // Image i uses region i, so regions needs at least as many entries as images.
        images.forEachIndexed { i, (path, bmp) ->
            cardAnimator.addCard(bmp, path, regions[i])
        }
        cardAnimator.addCardViews(fragment.binding.rootLayout)

        return true
    }
}

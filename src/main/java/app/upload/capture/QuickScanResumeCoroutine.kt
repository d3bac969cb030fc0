/*
 * Suspends for 1400 milliseconds, then sets visibilityWithFadeAnimation to 8. Cancellation during
 * the delay skips the assignment.
 */
package app.upload.capture

import kotlinx.coroutines.delay
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanViewModel

class QuickScanResumeCoroutine(private val viewModel: QuickScanViewModel) {
    suspend operator fun invoke() {
        delay(1400)
        viewModel.visibilityWithFadeAnimation = 8
    }
}

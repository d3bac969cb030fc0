/*
 * Suspending call that asks the view model's camera manager to auto-focus.
 */
package app.upload.capture

import net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel

class CameraAutoFocusCoroutine(private val viewModel: CameraViewModel) {
    suspend operator fun invoke() {
        viewModel.cameraController.cameraManager.autoFocus()
    }
}

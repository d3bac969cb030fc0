package camera2

import camera3.CameraManager
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel

/**
 * A [CameraControl] that the capture screen wires up itself, once it is injected: the screen
 * hands over its camera view model (which takes the picture with detection) and its camera
 * manager before any fragment calls in.
 */
interface CameraOperator : CameraControl {
    fun initCameraOperator(viewModel: CameraViewModel, cameraManager: CameraManager)
}

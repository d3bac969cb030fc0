package camera2

import camera3.CameraManager
import camera3.FlashController
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel

/**
 * The camera operations a capture screen hands to its fragments. The screen sets
 * [globalFlashController] (its camera view model, which takes the picture with detection) and
 * [cameraManager] once it is injected (initCameraOperator), before any fragment calls in.
 */
class CameraControlImpl : CameraOperator {

    lateinit var globalFlashController: CameraViewModel

    lateinit var cameraManager: CameraManager

    override fun initCameraOperator(viewModel: CameraViewModel, cameraManager: CameraManager) {
        globalFlashController = viewModel
        this.cameraManager = cameraManager
    }

    /** The light last asked for; the camera keeps its own mode until one is set. */
    private var light: CameraManager.FlashMode = CameraManager.FlashMode.OFF

    override fun startPreview() {
        cameraManager.startPreview()
    }

    override suspend fun takePicture() {
        globalFlashController.takePicture()
    }

    override suspend fun autoFocus() {
        cameraManager.doAutoFocus()
    }

    /**
     * Applies [light] through the open camera's flash control; without an open camera (no flash
     * control yet) only the choice is kept.
     */
    override fun setLight(light: CameraManager.FlashMode) {
        this.light = light
        val flash = cameraManager.flashControl ?: return
        when (light) {
            CameraManager.FlashMode.ON -> flash.turnOn()
            CameraManager.FlashMode.AUTO -> flash.setAuto()
            CameraManager.FlashMode.OFF, CameraManager.FlashMode.DISABLED -> flash.turnOff()
        }
    }

    /** The camera's current light, or the last one asked for when no camera is open. */
    fun currentLight(): CameraManager.FlashMode {
        val flash = cameraManager.flashControl ?: return light
        return when (flash.getMode()) {
            FlashController.FlashMode.ON -> CameraManager.FlashMode.ON
            FlashController.FlashMode.AUTO -> CameraManager.FlashMode.AUTO
            FlashController.FlashMode.OFF -> CameraManager.FlashMode.OFF
        }
    }
}

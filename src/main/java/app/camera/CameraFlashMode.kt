/*
 * Flash modes for capture, each tied by name to the camera library's flash mode.
 */
package app.camera

import camera3.CameraManager

enum class CameraFlashMode {
    ON, OFF, AUTO;

    /**
     * A constant with no same-named library mode throws while the enum initializes.
     */
    val light: CameraManager.FlashMode = CameraManager.FlashMode.values()
        .firstOrNull { it.name == this.name }
            ?: throw NotImplementedError("An operation is not implemented: ")

    fun isValidForSmartCapture() = this != AUTO

    companion object {
        val smartCaptureDefault = OFF
        val manualCaptureDefault = AUTO
    }
}

package camera2

import camera3.CameraManager

/**
 * What a capture screen lets its fragments do with the camera.
 */
interface CameraControl {
    fun startPreview()

    suspend fun takePicture()

    suspend fun autoFocus()

    fun setLight(light: CameraManager.FlashMode)
}

package camera3

import android.hardware.Camera

/**
 * One-shot preview callback set by [CameraManager.startPreview]: the first frame marks the
 * preview as running and hands every following frame to the manager's preview callback.
 */
class CastFunction(private val manager: CameraManager) : Camera.PreviewCallback {
    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        manager.previewing.set(true)
        camera.setPreviewCallback { frame, cam -> manager.previewCallback(frame, cam) }
        manager.previewCallback(data, camera)
    }
}

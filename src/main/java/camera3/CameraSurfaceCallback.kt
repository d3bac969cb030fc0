/*
 * Ties the camera's lifetime to a SurfaceHolder. surfaceCreated opens and sets up the camera,
 * surfaceChanged sizes the preview to the surface, and surfaceDestroyed releases everything
 * through CameraManager.release. Listener callbacks are launched in the given scope instead of
 * being called inline, so the surface callbacks do not wait on them. The camera is stored in the
 * manager only after setup succeeds, and surfaceChanged relies on this to skip sizing when no
 * camera is open.
 */
package camera3

import android.hardware.Camera
import android.view.SurfaceHolder
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CameraSurfaceCallback(
  private val manager: CameraManager,
  private val scope: CoroutineScope,
  private val listener: CameraManager.Listener
) : SurfaceHolder.Callback {

  override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    val camera = manager.camera.get() ?: return

    // The preview is stopped so that the parameters below are changed while it is not running.
    manager.stopPreview()

    // When the manager has no configurator, a PreviewSizeConfigurator is used for this call.
    val adjuster = manager.settings ?: PreviewSizeConfigurator()

    // Adjust configurations
    adjuster.apply {
      setWidth(width)
      setHeight(height)
    }

    val params = camera.parameters
    val newParams = adjuster.adjustParameters(params)

    scope.launch {
      listener.onSizesChosen(
        CameraManager.toSize(manager, newParams.previewSize),
        CameraManager.toSize(manager, newParams.pictureSize)
      )
    }

    // Set before startPreview so that the first frames are wrapped with the new dimensions.
    manager.previewSize = CameraManager.toSize(manager, newParams.previewSize)
    camera.parameters = newParams

    manager.startPreview()
  }

  override fun surfaceCreated(holder: SurfaceHolder) {
    var opened: Camera? = null
    try {
      val camera = Camera.open()
      opened = camera
      // Camera.open() returns null when the device has no back-facing camera.
      if (camera == null) {
        throw IOException("No back-facing camera found.")
      }

      camera.setPreviewDisplay(holder)
      CameraHelper.setCameraDisplayOrientation(manager.windowManager, camera)

      manager.apply {
        applyAdjusters(
          camera,
          arrayOf(
            FocusModeAdjuster(),
            FlashOffAdjuster()
          )
        )

        focusHandle = CameraFocus.createFocusHandler(camera)

        val params = camera.parameters
        // Pick the first preferred flash mode the camera supports
        val flashSupport = if (params == null) {
          NoOpFlashController()
        } else {
          // If the parameters are missing, or no entry of FLASH_MODES is supported, a
          // NoOpFlashController is used.
          params
            .supportedFlashModes
            ?.let { supported -> FLASH_MODES.firstOrNull { supported.contains(it) } }
            ?.let { FlashMode -> CameraFlashController(camera, FlashMode) }
            ?: NoOpFlashController()
        }

        flashControl = flashSupport

        this.camera.set(camera)
      }

      scope.launch {
        listener.onCameraReady()
      }
    } catch (ignored: Throwable) {
      // The opened camera is released here only if it was never stored; otherwise
      // CameraManager.release releases it, and it must not be released twice.
      if (manager.camera.get() !== opened) {
        opened?.release()
      }
      CameraManager.release(manager)
      scope.launch {
        listener.onCameraError()
      }
    }
  }

  override fun surfaceDestroyed(holder: SurfaceHolder) {
    CameraManager.release(manager)
  }
}

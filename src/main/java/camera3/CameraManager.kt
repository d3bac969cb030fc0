/*
 * Holds the shared state of one android.hardware.Camera and runs preview, auto-focus and picture
 * capture on it. Other code fills in the camera reference, preview size, focus handle and flash
 * controller, and release() clears them again. Preview frames are wrapped with the current
 * previewSize and pushed into the listener's frame channel. Auto-focus requests can go through the
 * actor, which serves them one at a time. The busy flag links takePicture to doAutoFocus: while a
 * capture is pending, only the capture's own focus request runs and every other request answers
 * false.
 */
package camera3

import android.content.Context
import android.hardware.Camera
import android.media.AudioManager
import android.view.WindowManager
import app.imaging.FrameInput
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class CameraManager(
  val context: Context,
  val windowManager: WindowManager,
  val settings: CameraConfigurator?
) {

  interface Listener {
    fun frames(): SendChannel<FrameInput>
    fun onSizesChosen(previewSize: PreviewSize, pictureSize: PreviewSize)
    suspend fun onCameraReady()
    suspend fun onCameraError()
  }

  enum class FlashMode {
    ON,
    OFF,
    AUTO,
    DISABLED;

    companion object
  }

  lateinit var listener: Listener
  var previewSize: PreviewSize? = null
  var focusHandle: CameraFocus.FocusHandler? = null
  var flashControl: FlashController? = null

  val camera = AtomicReference<Camera?>()
  val previewing = AtomicBoolean(false)
  val busy = AtomicBoolean(false)

  /**
   * A frame is dropped when the data is null or no preview size has been chosen yet, since its
   * width and height come from previewSize.
   */
  val previewCallback: (ByteArray?, Camera) -> Unit = { data, _ ->
    if (data != null) {
      previewSize?.let { size ->
          val frame = FrameInput(data, size.width, size.height, FrameInput.FrameSource.FROM_PREVIEW)
          // trySend never suspends the camera thread; if the channel cannot take the frame, the
          // frame is lost.
          listener.frames().trySend(frame)
      }
    }
  }

  // Answers every received channel with the result of one auto-focus run
  val autoFocusActor: SendChannel<SendChannel<Boolean>> = GlobalScope.actor(Dispatchers.Default) {
    // Requests are handled in arrival order, and the next one waits until the current focus run
    // finishes or times out.
    for (receipt in channel) {
      receipt.send(doAutoFocus())
    }
  }

  fun startPreview() {
    if (busy.get()) return
    if (previewing.get()) return
    camera.get()?.setOneShotPreviewCallback(CastFunction(this))
    camera.get()?.startPreview()
  }

  /**
   * Clears the frame callback before stopping, so no more frames reach the listener once the
   * preview ends.
   */
  fun stopPreview() {
    if (!previewing.get()) return
    val cam = camera.get() ?: return
    cam.setPreviewCallback(null)
    cam.stopPreview()
    previewing.set(false)
  }

  // While a picture is taken other requests get false; the picture's own focus (forPicture) runs.
  suspend fun doAutoFocus(forPicture: Boolean = false): Boolean {
    if (busy.get() && !forPicture) return false
    focusHandle?.let { autoFocusHandle ->
      return withTimeoutOrNull(5_000L) {
        suspendCancellableCoroutine { receipt: CancellableContinuation<Boolean> ->
          val completed = AtomicBoolean(false)
          try {
            autoFocusHandle.startAutoFocus { success, camera ->
              if (!completed.getAndSet(true)) {
                receipt.resume(success)
              }
            }
          } catch (e: Throwable) {
            if (!completed.getAndSet(true)) {
              receipt.resume(false)
            }
          }
        }
      } ?: false
    }
    // Without a focus handle there is nothing to run, so the answer is false.
    return false
  }

  suspend fun takePicture(
    autoFocus: Boolean,
    onPicture: (ByteArray?, Camera) -> Unit,
    delayMillis: Long
  ) {
    // Returns without taking a picture when the preview is not running.
    if (!previewing.get()) return
    // getAndSet lets only one caller through; the flag is cleared when the picture arrives, or at
    // once when a step throws.
    if (busy.getAndSet(true)) return

    try {
      val cam = camera.get()
      checkNotNull(cam) { "Camera has not initialized" }

      if (autoFocus) {
        doAutoFocus(forPicture = true)
      }
      if (delayMillis > 0) {
        delay(delayMillis)
      }

      val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
      val mode = audio.ringerMode

      // No shutter callback while the ringer is silent or on vibrate
      val shutter = if (mode == AudioManager.RINGER_MODE_SILENT ||
        mode == AudioManager.RINGER_MODE_VIBRATE
      ) {
        null
      } else {
        Camera.ShutterCallback { NoOpAction.invoke() }
      }

      // The busy flag is cleared before onPicture runs, so onPicture can start another capture.
      cam.takePicture(shutter, null) { pictureBuf, camera -> busy.set(false); onPicture(pictureBuf, camera) }
    } catch (e: Throwable) {
      busy.set(false)
      throw e
    }
  }

  companion object {

    fun release(manager: CameraManager) {
      // Each cleanup step swallows RuntimeException so the later steps, and finally the camera
      // release, still run.
      manager.stopPreview()
      try {
        manager.focusHandle?.cancel()
        manager.focusHandle = null
      } catch (ne: RuntimeException) {}
      try {
        manager.flashControl?.turnOff()
        manager.flashControl = null
      } catch (ne: RuntimeException) {}
      // getAndSet(null) hands the camera to just one caller, so two overlapping releases call
      // release() on it once.
      manager.camera.getAndSet(null)?.release()
    }

    fun toSize(manager: CameraManager, size: Camera.Size): PreviewSize {
      return PreviewSize(size.width, size.height)
    }
  }
}
